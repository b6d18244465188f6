package com.talrovan.ant.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.TextOptions;
import com.baidu.mapapi.model.LatLng;
import com.talrovan.ant.AppApplication;
import com.talrovan.ant.R;
import com.talrovan.ant.api.ModelService;
import com.talrovan.ant.base.BaseFragment;
import com.talrovan.ant.bean.GetInvoiceLocationEnvelope;
import com.talrovan.ant.bean.GetInvoiceLocationResultEnvelope;
import com.talrovan.ant.bean.MapLocation;
import com.talrovan.ant.bean.MapLocationResult;
import com.talrovan.ant.utils.TipMsgHelper;

import java.util.ArrayList;
import java.util.List;

import com.talrovan.ant.api.RequestCallback;

public class MapModelFragment extends BaseFragment {
    private MapView mapView;
    //定位服务的客户端
    private LocationClient locationClient;
    private String wayBillNo;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_map_model, null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadIntentData();
        initViews();
        loadData();
        location();
    }

    private void loadIntentData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            wayBillNo = bundle.getString("way_bill_no");
        }
    }

    private void initViews() {
        mapView = findViewById(R.id.map_view);
        mapView.getMap().setMyLocationEnabled(true);
        MapStatus.Builder builder = new MapStatus.Builder();
        //设置缩放比例
        builder.zoom(7.0f);
        //给地图设置状态
        mapView.getMap().setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    private void loadData() {
        GetInvoiceLocationEnvelope requestEnvelop = new GetInvoiceLocationEnvelope
                (new GetInvoiceLocationEnvelope.Body(new GetInvoiceLocationEnvelope.Body.Model(
                        AppApplication.getInstance().getRoleId(),wayBillNo)));
        ModelService.getRemoteData(mService -> mService.GetInvoiceLocationByInvoiceCode(requestEnvelop), new RequestCallback<GetInvoiceLocationResultEnvelope>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onFailure(String errorMessage) {
                dismissLoadingDialog();
                TipMsgHelper.ShowLMsg(getActivity(), errorMessage);
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(GetInvoiceLocationResultEnvelope envelope) {
                if (envelope == null) {
                    return;
                }
                String backResult = envelope.getResultBody().getResponse().getResult();
                if (!TextUtils.isEmpty(backResult)) {
                    MapLocationResult mapLocationResult = JSONObject.parseObject(backResult, MapLocationResult.class);
                    if (mapLocationResult != null && mapLocationResult.isSuccess()) {
                        List<MapLocation> mapLocations = mapLocationResult.getData();
                        if (mapLocations != null && mapLocations.size() > 0) {
                            updateMapData(mapLocations);
                        }
                    } else {
                        TipMsgHelper.ShowLMsg(getActivity(), R.string.str_no_content);
                    }
                }
                dismissLoadingDialog();
            }
        });
    }

    private void updateMapData(List<MapLocation> mapLocations) {
        drawLine(mapLocations);
        for (int i = 0; i < mapLocations.size(); i++) {
            MapLocation mapLocation = mapLocations.get(i);
            if (mapLocation != null) {
                drawPoint(mapLocation);
            }
        }

    }

    private void drawPoint(MapLocation mapLocation) {
        if (TextUtils.equals(mapLocation.getOrderNum(), "4") || TextUtils.isEmpty(mapLocation.getLat()) || TextUtils.isEmpty(mapLocation.getLng())) {
            return;
        }
        double latValue = Double.valueOf(mapLocation.getLat());
        double lonValue = Double.valueOf(mapLocation.getLng());
        LatLng latLng = new LatLng(latValue, lonValue);
        BitmapDescriptor bitmapDescriptor = null;
        if (TextUtils.equals(mapLocation.getOrderNum(), "1")) {
            bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.qi);
        } else if (TextUtils.equals(mapLocation.getOrderNum(), "2")) {
            bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.tubiaozhizuomoban);
        } else if (TextUtils.equals(mapLocation.getOrderNum(), "3")) {
            bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.zhongdian);
        }
        OverlayOptions markerOptions = new MarkerOptions()
                .position(latLng)
                .icon(bitmapDescriptor)
                .draggable(true) //设置手势拖拽
                .flat(true);    //设置平贴地图
        mapView.getMap().addOverlay(markerOptions);
        OverlayOptions textOption = new TextOptions()
                .text(mapLocation.getTraceNotes())
                .bgColor(ContextCompat.getColor(getActivity(), R.color.color_text_white))
                .fontSize(26)
                .fontColor(ContextCompat.getColor(getActivity(), R.color.color_text_black))
                .position(latLng);
        mapView.getMap().addOverlay(textOption);
    }

    private void drawLine(List<MapLocation> mapLocations) {
        List<LatLng> latLngs = new ArrayList<>();
        for (int i = 0; i < mapLocations.size(); i++) {
            MapLocation mapLocation = mapLocations.get(i);
            if (mapLocation != null && !TextUtils.equals(mapLocation.getOrderNum(), "4") && !TextUtils.isEmpty(mapLocation.getLat()) && !TextUtils.isEmpty(mapLocation.getLng())) {
                double latValue = Double.valueOf(mapLocation.getLat());
                double lonValue = Double.valueOf(mapLocation.getLng());
                latLngs.add(new LatLng(latValue, lonValue));
            }
        }
        if (latLngs.size() > 1) {
            // 画线
            OverlayOptions polyline = new PolylineOptions()
                    .width(6)
                    .color(ContextCompat.getColor(getActivity(), R.color.color_bg_main))
                    .points(latLngs)
                    .visible(true);
            mapView.getMap().addOverlay(polyline);
        }
    }

    private void location() {
        //实例化LocationClient类
        locationClient = new LocationClient(getActivity());
        LocationClientOption option = new LocationClientOption();
        //开启GPS定位
        option.setOpenGps(true);
        //加入坐标类型
        option.setCoorType("bd09ll");
        //每1秒更新一次定位信息
        option.setScanSpan(1000);
        //将定位模式的信息设置到当前定位服务的设置信息
        locationClient.setLocOption(option);
        MyLocationListener myLocationListener = new MyLocationListener();
        locationClient.registerLocationListener(myLocationListener);
        locationClient.start();
    }

    //定义一个内部类来实现监听器的接口
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null && mapView != null) {
                mapView.getMap().setMyLocationData(new MyLocationData.Builder()
                        .latitude(location.getLatitude()).longitude(location.getLongitude()).build());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时必须调用mapView. onResume()
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        //在activity执行onPause时必须调用mapView. onPause()
        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        locationClient.stop();
        mapView.getMap().setMyLocationEnabled(false);
        //在activity执行onDestroy时必须调用mapView.onDestroy()
        mapView.onDestroy();
    }

}
