/*
 * Shows people's positions as labelled markers on a map, in one of two modes chosen by whether a
 * MapLocation came in the launch extras. Without one, it asks the server for the location list of
 * the current user's role. With one, it asks for that person's location detail, and tapping a
 * marker opens the trajectory screen. Both requests parse the same JSON reply shape and pass the
 * content array to addMarkers, which draws each point and then centres the map on the device
 * position held by AppApplication. The map view's lifecycle is forwarded from onResume, onPause
 * and onDestroy.
 */
package com.talrovan.ant.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.talrovan.ant.AppApplication;
import com.talrovan.ant.R;
import com.talrovan.ant.ViewUtils.ToolbarTopView;
import com.talrovan.ant.api.ApiService;
import com.talrovan.ant.api.ModelService;
import com.talrovan.ant.base.BaseActivity;
import com.talrovan.ant.bean.LocationInfo;
import com.talrovan.ant.bean.ManageBaseData;
import com.talrovan.ant.bean.MapLocation;
import com.talrovan.ant.bean.UserLocationDetailEnvelope;
import com.talrovan.ant.bean.UserLocationDetailResult;
import com.talrovan.ant.bean.UserLocationListEnvelope;
import com.talrovan.ant.bean.UserLocationListResult;
import com.talrovan.ant.utils.GpsUtils;
import com.talrovan.ant.utils.LogUtils;
import com.talrovan.ant.utils.TipMsgHelper;

import java.util.List;

import com.talrovan.ant.api.RequestCallback;

/**
 * 其他/管理界面
 */

public class OtherMangementDetailActivity extends BaseActivity {

    /**
     * Assigned in initViews, so the lifecycle methods below rely on onCreate having run first.
     */
    private MapView mapView;
    /**
     * Menu entry this screen was opened from; when present it supplies the title and the
     * trajectory shortcut in the toolbar.
     */
    private ManageBaseData manageData;
    /**
     * Selected person passed in by the caller; a non-null value switches the screen into detail
     * mode and also provides the search date copied onto tapped markers.
     */
    private MapLocation mapLocation;
    /**
     * Stops repeated taps from opening the trajectory screen more than once: the first handled tap
     * clears it, and only onResume sets it back, which happens after returning from the launched
     * screen.
     */
    private boolean markerClickable = true;

    /**
     * Either argument may be null and is then left out of the extras, so loadArguments reads it
     * back as null; both sides use the classes' simple names as keys. A null activity starts
     * nothing.
     */
    public static void start(Activity activity, ManageBaseData manageData, MapLocation mapLocation) {
        if (activity == null) {return;}

        Intent intent = new Intent(activity, OtherMangementDetailActivity.class);
        Bundle bundle = new Bundle();
        if (manageData != null) {
            bundle.putSerializable(ManageBaseData.class.getSimpleName(), manageData);
        }
        if (mapLocation != null) {
            bundle.putSerializable(MapLocation.class.getSimpleName(), mapLocation);
        }
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_management);

        // Arguments must be read before initViews and before the load choice below, since both
        // branch on manageData and mapLocation.
        loadArguments();
        initViews();
        if (mapLocation != null) {
            loadUserLocationDetail();
        } else {
            loadUserLocationList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        markerClickable = true;

        GpsUtils.isOPen(OtherMangementDetailActivity.this);
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Turns off the my-location layer enabled in initViews before the map view is destroyed.
        mapView.getMap().setMyLocationEnabled(false);
        mapView.onDestroy();
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////////////

    private void loadArguments() {
        Bundle args = getIntent().getExtras();
        if (args != null) {
            manageData = (ManageBaseData) args.getSerializable(ManageBaseData.class.getSimpleName());
            mapLocation = (MapLocation) args.getSerializable(MapLocation.class.getSimpleName());
        }
    }

    private void initViews() {
        ToolbarTopView toolbarTopView = findViewById(R.id.toolbar_top_layout);
        toolbarTopView.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // When both arguments are present the menu title wins, yet the hidden right icon and the
        // detail request still follow mapLocation.
        if (manageData != null) {
            toolbarTopView.setTopTitle(manageData.getTabChildTitle());
            toolbarTopView.setTopRightText("定位追踪");
            toolbarTopView.setRightTextOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes a null location to the trajectory screen, and that screen decides
                    // what to show for it.
                    LocationTrajectoryActivity.start(OtherMangementDetailActivity.this, null);
                }
            });
        } else if (mapLocation != null) {
            toolbarTopView.setTopTitle(mapLocation.getAuditUser());
        }
        if (mapLocation != null) {
            toolbarTopView.getRightImageView().setVisibility(View.GONE);
        }

        mapView = findViewById(R.id.map_view);
        // 开启我的位置
        mapView.getMap().setMyLocationEnabled(true);
        // 设置地图显示大小
        MapStatus.Builder mapStatusBuilder = new MapStatus.Builder();
        // Starting zoom of 7; moveToMyLocation later zooms in relative to this level.
        mapStatusBuilder.zoom(7.0f);
        mapView.getMap().setMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatusBuilder.build()));

        ImageView ivLocation = findViewById(R.id.iv_map_location);
        ivLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moveToMyLocation();
            }
        });

    }

    private void loadUserLocationList() {
        // Sends the current role id with empty search text, the same envelope SearchActivity sends
        // for its unfiltered list.
        UserLocationListEnvelope.Body.Model model = new UserLocationListEnvelope.Body.Model(
                AppApplication.getInstance().getRoleId(), "");
        UserLocationListEnvelope.Body body = new UserLocationListEnvelope.Body(model);
        final UserLocationListEnvelope dataEnvelope = new UserLocationListEnvelope(body);

        ModelService.getRemoteData((ApiService apiService) -> apiService.GetUserLocationList(dataEnvelope),
                new RequestCallback<UserLocationListResult>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onError(String msg) {
                dismissLoadingDialog();
                TipMsgHelper.ShowLMsg(OtherMangementDetailActivity.this, msg);
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(UserLocationListResult data) {

                if (data == null) {
                    return;
                }
                // The reply carries a JSON string that must have code 200 and a data.content
                // array. Any other shape, an empty string or an empty array draws nothing and
                // shows no message.
                String result = data.getResultBody().getResponse().getResult();
                if (!TextUtils.isEmpty(result)) {
                    JSONObject jsonObject = JSONObject.parseObject(result);

                    if (jsonObject != null && jsonObject.getIntValue("code") == 200) {
                        JSONObject dataJson = jsonObject.getJSONObject("data");
                        if (dataJson != null) {
                            JSONArray contentJsonArray = dataJson.getJSONArray("content");
                            if (contentJsonArray != null) {
                                List<MapLocation> mapLocations =
                                        JSONObject.parseArray(contentJsonArray.toString(), MapLocation.class);
                                if (mapLocations != null && mapLocations.size() > 0) {
                                    addMarkers(mapLocations);
                                }
                            }
                        }
                    }
                }

                dismissLoadingDialog();
            }
        });


    }

    private void loadUserLocationDetail() {
        // An empty role id skips the request and leaves the map without markers; text that is not
        // a whole number makes Integer.valueOf throw NumberFormatException.
        if (TextUtils.isEmpty(mapLocation.getRoleId())) {return;}
        // Detail request for one person, built from the role id, audit user and search date that
        // the caller put on the MapLocation.
        UserLocationDetailEnvelope.Body.Model model = new UserLocationDetailEnvelope.Body.Model(Integer.valueOf(mapLocation.getRoleId()),
                mapLocation.getAuditUser(), mapLocation.getSearchDate());
        UserLocationDetailEnvelope.Body body = new UserLocationDetailEnvelope.Body(model);
        final UserLocationDetailEnvelope dataEnvelope = new UserLocationDetailEnvelope(body);

        ModelService.getRemoteData((ApiService apiService) -> apiService.GetUserLocationDetail(dataEnvelope),
                new RequestCallback<UserLocationDetailResult>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onError(String msg) {
                dismissLoadingDialog();
                TipMsgHelper.ShowLMsg(OtherMangementDetailActivity.this, msg);
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(UserLocationDetailResult data) {

                if (data == null) {
                    return;
                }
                // Same parsing path as the list request; only the request sent differs.
                String result = data.getResultBody().getResponse().getResult();
                if (!TextUtils.isEmpty(result)) {
                    JSONObject jsonObject = JSONObject.parseObject(result);

                    if (jsonObject != null && jsonObject.getIntValue("code") == 200) {
                        JSONObject dataJson = jsonObject.getJSONObject("data");
                        if (dataJson != null) {
                            JSONArray contentJsonArray = dataJson.getJSONArray("content");
                            if (contentJsonArray != null) {
                                List<MapLocation> mapLocations =
                                        JSONObject.parseArray(contentJsonArray.toString(), MapLocation.class);
                                if (mapLocations != null && mapLocations.size() > 0) {
                                    addMarkers(mapLocations);
                                }
                            }
                        }
                    }
                }

                dismissLoadingDialog();
            }
        });


    }

    /**
     * Null entries are skipped, and the map is recentred once after all markers are added rather
     * than once per marker.
     */
    private void addMarkers(List<MapLocation> mapLocations) {
        for (int i = 0; i < mapLocations.size(); i++) {
            MapLocation mapLocation = mapLocations.get(i);
            if (mapLocation != null) {
                addMarker(mapLocation);
            }
        }
        // 聚焦到自己的位置
        moveToMyLocation();
    }

    /**
     * Points with an empty latitude or longitude are skipped; text that is not a number makes
     * Double.valueOf throw NumberFormatException.
     */
    private void addMarker(MapLocation mapLocation) {
        if (TextUtils.isEmpty(mapLocation.getLat()) || TextUtils.isEmpty(mapLocation.getLng())) {return;}
        Double latitude = Double.valueOf(mapLocation.getLat());
        Double longitude = Double.valueOf(mapLocation.getLng());

        LatLng bdPoint = new LatLng(latitude, longitude);

        // The marker icon is a bitmap rendered from an inflated layout that shows the person's
        // nickname.
        View view = LayoutInflater.from(this).inflate(R.layout.item_map_layout, null);
        TextView tvName = view.findViewById(R.id.tv_map_name);
        if (tvName != null) {
            tvName.setText(mapLocation.getNickName());
        }
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromView(view);
        // The MapLocation travels with the marker in its extra bundle, so a tap can recover which
        // person was chosen.
        Bundle extraInfo = new Bundle();
        extraInfo.putSerializable(MapLocation.class.getSimpleName(), mapLocation);

        MarkerOptions option = new MarkerOptions()
                .position(bdPoint)
                .extraInfo(extraInfo)
                .icon(bitmap)
                .draggable(true)
                .flat(true);
        // 在地图上添加Marker，并显示
        mapView.getMap().addOverlay(option);

        // Taps do something only in detail mode. The listener is set again for each marker, and
        // because it reads the tapped marker's own bundle, one listener serves all of them.
        if (this.mapLocation != null) {
            mapView.getMap().setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    if (markerClickable) {
                        markerClickable = false;

                        Bundle bundle = marker.getExtraInfo();
                        openTrajectory(bundle);
                        LogUtils.logd("TTT", "出发了");
                    }
                    // Returning true marks the tap as handled, even when it was ignored because
                    // markerClickable was false.
                    return true;
                }
            });
        }
    }

    /**
     * Returns without moving the map when the app holds no location or its latitude or longitude
     * is empty.
     */
    private void moveToMyLocation() {
        LocationInfo locationInfo = AppApplication.getInstance().getLocationInfo();
        if (locationInfo == null || TextUtils.isEmpty(locationInfo.getLat()) || TextUtils.isEmpty(locationInfo.getLng())) {
            return;
        }
        Double latitude = Double.valueOf(locationInfo.getLat());
        Double longitude = Double.valueOf(locationInfo.getLng());
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(new LatLng(latitude, longitude));
        // 移动我的位置在地图中间
        mapView.getMap().animateMapStatus(mapStatusUpdate);
        // 更改地图缩放
        mapStatusUpdate = MapStatusUpdateFactory.zoomBy(1.0f);
        // zoomBy is relative: from the initial 7 the first call aims at 8, and each tap on the
        // location icon adds another level.
        mapView.getMap().animateMapStatus(mapStatusUpdate);
        // 设置我的位置数据
        MyLocationData.Builder builder = new MyLocationData.Builder();
        builder.latitude(latitude);
        builder.longitude(longitude);
        MyLocationData locData = builder.build();
        // Feeds the same coordinates to the my-location layer, so its dot matches the point just
        // centred.
        mapView.getMap().setMyLocationData(locData);
    }

    private void openTrajectory(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        MapLocation mapLocation = (MapLocation) bundle.getSerializable(MapLocation.class.getSimpleName());
        if (mapLocation == null) {
            return;
        }

        // Gives the tapped marker's object the date from this screen's argument, so the trajectory
        // screen uses the same search date as the detail request. this.mapLocation is non-null
        // here because the tap listener exists only in detail mode.
        mapLocation.setSearchDate(this.mapLocation.getSearchDate());

        LocationTrajectoryActivity.start(OtherMangementDetailActivity.this,
                mapLocation);
    }

}
