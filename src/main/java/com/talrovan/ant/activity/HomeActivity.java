/*
 * Main screen after login: it hosts three bottom-navigation tabs, preloads two store lists and,
 * once permissions are granted, starts location tracking and account binding. onCreate builds the
 * tab fragments and shows the first, fires the two store requests, whose successful JSON results
 * are stored on the AppApplication singleton, and then checks permissions. Missing permissions are
 * requested; any denial opens a dialog that either exits the app or opens the system settings
 * page, and returning from there re-runs the check. Once all are granted, startLocation registers
 * locationListener, which stores each usable fix and uploads it; onDestroy unregisters the
 * listener and stops the service.
 */
package com.talrovan.ant.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.Poi;
import com.talrovan.ant.AppApplication;
import com.talrovan.ant.R;
import com.talrovan.ant.api.ModelService;
import com.talrovan.ant.base.BaseActivity;
import com.talrovan.ant.bean.AliyunBindEnvelope;
import com.talrovan.ant.bean.AliyunBindResult;
import com.talrovan.ant.bean.AuthenticBody;
import com.talrovan.ant.bean.AuthenticDotEnvelope;
import com.talrovan.ant.bean.AuthenticDotResultEnvelope;
import com.talrovan.ant.bean.AuthenticModel;
import com.talrovan.ant.bean.LineStoreInRoleEnvelope;
import com.talrovan.ant.bean.LineStoreResultEnvelope;
import com.talrovan.ant.bean.LoginHeader;
import com.talrovan.ant.bean.LoginHeaderModel;
import com.talrovan.ant.bean.StoreRoleResult;
import com.talrovan.ant.bean.UserLocationEnvelope;
import com.talrovan.ant.bean.UserLocationResult;
import com.talrovan.ant.common.AppSetting;
import com.talrovan.ant.fragment.HomePageFragment;
import com.talrovan.ant.fragment.MyPersonalFragment;
import com.talrovan.ant.fragment.SelfQueryDetailFragment;
import com.talrovan.ant.interfaceImpl.SelfQueryType;
import com.talrovan.ant.utils.Constants;
import com.talrovan.ant.utils.LocationService;
import com.talrovan.ant.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import com.talrovan.ant.utils.BottomNavHelper;
import com.talrovan.ant.api.RequestCallback;

/**
 * 首页
 */

public class HomeActivity extends BaseActivity{

    private BottomNavigationView bottomNavigationView;
    /**
     * Tab fragments in bottom-menu order: index 0 home, 1 bill-number query, 2 personal. The
     * navigation listener picks from this list by index.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * The fragment now on screen; switchFragment hides it before showing or adding another, and is
     * the only place that sets it.
     */
    private Fragment currentFragment;

    /**
     * Every permission listed here must be granted before location starts; checkPermissions
     * requests only the ones not yet granted.
     */
    private String[] permissions = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE };

    /**
     * Filled by checkPermissions with each permission found missing, and handed to
     * requestPermissions as an array.
     */
    private List<String> unrequestedPermissions = new ArrayList<>();
    /**
     * Matched in onRequestPermissionsResult so that only this activity's request triggers the
     * grant handling.
     */
    private int permissionRequestCode = 126;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The tab fragments are created anew below, so none is restored over them from a saved
        // state.
        super.onCreate(null);
        setContentView(R.layout.activity_home);
        setControExitPermisson(true);

        initBottomNavigation();
        initData();
        checkPermissions();
    }

    @Override
    protected void onDestroy() {
        LocationService locationService = AppApplication.getInstance().getLocationService();
        // Pairs with registerListener in startLocation. stop() ends updates on the service held by
        // AppApplication.
        locationService.unregisterListener(locationListener);
        locationService.stop();
        LogUtils.logd("TTT","停止定位");
        super.onDestroy();
    }

    private void initBottomNavigation() {
        bottomNavigationView = findViewById(R.id.bottom_navigation_view);
        BottomNavHelper.setup(bottomNavigationView);
        // Returns true for every item, so the tapped item is always shown as selected; ids other
        // than the three tabs switch nothing.
        bottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            if (item.getItemId() == R.id.tab_home) {
                switchFragment(fragments.get(0));
            } else if (item.getItemId() == R.id.tab_help_query) {
                switchFragment(fragments.get(1));
            } else if (item.getItemId() == R.id.tab_my) {
                switchFragment(fragments.get(2));
            }
            return true;
        });

        // Fragments are appended in the order of the menu ids checked above, because the listener
        // picks them by position.
        HomePageFragment homePageFragment = new HomePageFragment();
        fragments.add(homePageFragment);

        SelfQueryDetailFragment queryFragment = new SelfQueryDetailFragment();
        // The query type is passed under Constants.SELF_HELP_QUERY_TYPE.
        queryFragment.setArguments(createQueryArguments(SelfQueryType.BILL_NUMBER_QUERY));
        fragments.add(queryFragment);

        MyPersonalFragment myFragment = new MyPersonalFragment();
        fragments.add(myFragment);

        // Shows home on first launch; currentFragment is still null here, so it is only added.
        switchFragment(fragments.get(0));
    }

    private Bundle createQueryArguments(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(Constants.SELF_HELP_QUERY_TYPE, type);
        return bundle;
    }

    /**
     * 切换Fragment，存在则显示和隐藏，不存在则添加
     */
    private void switchFragment(Fragment fragment) {
        // A null fragment is ignored. An already-added fragment is shown, hiding the current one,
        // and gets onResume called by hand, since hide and show leave the fragment's lifecycle
        // state unchanged. A new fragment is added into frame_layout instead.
        if (fragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // 判断该Fragment是否已添加
            if (fragment.isAdded()) {
                if (currentFragment != null) {
                    transaction.hide(currentFragment).show(fragment);
                } else {
                    transaction.show(fragment);
                }
                fragment.onResume();
            } else {
                if (currentFragment != null) {
                    transaction.hide(currentFragment).add(R.id.frame_layout, fragment);
                } else {
                    transaction.add(R.id.frame_layout, fragment);
                }
            }
            currentFragment = fragment;
            // commitAllowingStateLoss lets the switch run even after the activity state has been
            // saved, accepting that the change may be lost if that state is restored.
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * 主动选择tab
     */
    public void selectTab(int index){
        // index is a menu position (0 to 2), not an item id. Setting the selected id fires the
        // navigation listener, which then calls switchFragment.
        bottomNavigationView.setSelectedItemId(bottomNavigationView.getMenu().getItem(index).getItemId());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so later getIntent() calls see the newest one instead of the
        // launch intent.
        setIntent(intent);
    }

    private void initData() {
        loadAuthenticStores();
        loadLineStores();
    }

    /**
     * 获取用户绑定点下的所有网点
     */
    private void loadAuthenticStores() {

        String roleId = AppApplication.getInstance().getUserInfo().getRoleId();
        // Skips the request when there is no role id; Integer.valueOf below throws
        // NumberFormatException on non-numeric text.
        if (TextUtils.isEmpty(roleId)) {
            return;
        }

        AuthenticModel model = new AuthenticModel(AppSetting.APP_REQUEST_KEY, Integer.valueOf(roleId));
        AuthenticBody authenticBody = new AuthenticBody(model);

        LoginHeader header = new LoginHeader(new LoginHeaderModel());
        AuthenticDotEnvelope authenticDotEnvelope = new AuthenticDotEnvelope(header, authenticBody);

        ModelService.getRemoteData(service -> service.GetLoginStoresInRole(authenticDotEnvelope), new RequestCallback<AuthenticDotResultEnvelope>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(AuthenticDotResultEnvelope response) {
                // The response wraps a JSON string that is parsed into StoreRoleResult. The data
                // is stored only when the string is non-empty and success is true; otherwise the
                // stores already held on AppApplication stay as they were.
                if (response != null) {
                    String storeResult = response.getAuthenticDotResultBody()
                            .getAuthenticResponse()
                            .getGetLoginStoresInRoleResult();
                    if (!TextUtils.isEmpty(storeResult)) {
                        StoreRoleResult result = JSONObject.parseObject(storeResult, StoreRoleResult.class);
                        if (result.isSuccess()) {
                            AppApplication.getInstance().setLoginStores(result.getData());
                        }
                    }
                }
            }

            @Override
            public void onError(String msg) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 获取线路下的所有网点
     */
    private void loadLineStores() {
        // Builds the nested envelope from AppApplication's role id, with no empty check before
        // sending.
        LineStoreInRoleEnvelope envelope = new LineStoreInRoleEnvelope(new LineStoreInRoleEnvelope.Body(new LineStoreInRoleEnvelope.Body.Model(AppApplication.getInstance().getRoleId())));
        ModelService.getRemoteData(service -> service.GetLineStoresInRole(envelope), new RequestCallback<LineStoreResultEnvelope>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(LineStoreResultEnvelope response) {
                // Handled the same way as the authentic-store response, but the parsed data goes
                // to setLineStores.
                if (response != null) {
                    String storeResult = response.getLineStoreResultBody()
                            .getLineStoreResponse()
                            .getGetLineStoresInRoleResult();
                    if (!TextUtils.isEmpty(storeResult)) {
                        StoreRoleResult result = JSONObject.parseObject(storeResult, StoreRoleResult.class);
                        if (result.isSuccess()) {
                            AppApplication.getInstance().setLineStores(result.getData());
                        }
                    }
                }
            }

            @Override
            public void onError(String msg) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    // ########################################################   权限设置   ########################################################

    private BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {
        // Runs for each location result delivered by the service once startLocation has registered
        // this listener.
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Failed results (server error, network exception, no criteria) are dropped here, so
            // nothing is stored or uploaded for them.
            if (null != location && location.getLocType() != BDLocation.TypeServerError
                    && location.getLocType() != BDLocation.TypeNetWorkException
                    && location.getLocType() != BDLocation.TypeCriteriaException) {
                // Only address is stored and uploaded; locationLog feeds a detailed debug log.
                StringBuilder address = new StringBuilder();
                // locationLog only builds a detailed debug log. address holds the address that is
                // stored and uploaded.
                StringBuffer locationLog = new StringBuffer(256);
                locationLog.append("time : ");
                locationLog.append(location.getTime());
                locationLog.append("\nlocType : ");// 定位类型
                locationLog.append(location.getLocType());
                locationLog.append("\nlocType description : ");// *****对应的定位类型说明*****
                locationLog.append(location.getLocTypeDescription());
                locationLog.append("\nlatitude : ");// 纬度
                locationLog.append(location.getLatitude());
                locationLog.append("\nlontitude : ");// 经度
                locationLog.append(location.getLongitude());
                locationLog.append("\nradius : ");// 半径
                locationLog.append(location.getRadius());
                locationLog.append("\nCountryCode : ");// 国家码
                locationLog.append(location.getCountryCode());
                locationLog.append("\nCountry : ");// 国家名称
                locationLog.append(location.getCountry());
                locationLog.append("\ncitycode : ");// 城市编码
                locationLog.append(location.getCityCode());
                locationLog.append("\ncity : ");// 城市
                locationLog.append(location.getCity());
                locationLog.append("\nDistrict : ");// 区
                locationLog.append(location.getDistrict());
                locationLog.append("\nStreet : ");// 街道
                locationLog.append(location.getStreet());
                locationLog.append("\naddr : ");// 地址信息
                locationLog.append(location.getAddrStr());
                locationLog.append("\nUserIndoorState: ");// *****返回用户室内外判断结果*****
                locationLog.append(location.getUserIndoorState());
                locationLog.append("\nDirection(not all devices have value): ");
                locationLog.append(location.getDirection());// 方向
                locationLog.append("\nlocationdescribe: ");
                locationLog.append(location.getLocationDescribe());// 位置语义化信息
                locationLog.append("\nPoi: ");// POI信息
                // POI names are joined with a semicolon after each, e.g. two POIs named A and B
                // give "A;B;".
                if (location.getPoiList() != null && !location.getPoiList().isEmpty()) {
                    for (int i = 0; i < location.getPoiList().size(); i++) {
                        Poi poi = location.getPoiList().get(i);
                        locationLog.append(poi.getName() + ";");
                    }
                }
                // Adds extra fields to the log depending on how the fix was obtained: GPS, network
                // or offline.
                if (location.getLocType() == BDLocation.TypeGpsLocation) {// GPS定位结果
                    locationLog.append("\nspeed : ");
                    locationLog.append(location.getSpeed());// 速度
                    locationLog.append("\nsatellite : ");
                    locationLog.append(location.getSatelliteNumber());// 卫星数目
                    locationLog.append("\nheight : ");
                    locationLog.append(location.getAltitude());// 海拔高度
                    locationLog.append("\ngps status : ");
                    locationLog.append(location.getGpsAccuracyStatus());// *****gps质量判断*****
                    locationLog.append("\ndescribe : ");
                    locationLog.append("gps定位成功");
                } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {// 网络定位结果
                    if (location.hasAltitude()) {// *****如果有海拔高度*****
                        locationLog.append("\nheight : ");
                        locationLog.append(location.getAltitude());
                    }
                    locationLog.append("\noperationers : ");// 运营商信息
                    locationLog.append(location.getOperators());
                    locationLog.append("\ndescribe : ");
                    locationLog.append("网络定位成功");
                } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {// 离线定位结果
                    locationLog.append("\ndescribe : ");
                    locationLog.append("离线定位成功，离线定位结果也是有效的");
                } else if (location.getLocType() == BDLocation.TypeServerError) {
                    locationLog.append("\ndescribe : ");
                    locationLog.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
                } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                    locationLog.append("\ndescribe : ");
                    locationLog.append("网络不同导致定位失败，请检查网络是否通畅");
                } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                    locationLog.append("\ndescribe : ");
                    locationLog.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
                }

                // The address is the plain concatenation of province, city, district, street and
                // location description, with no separators between them.
                address.append(location.getProvince());
                address.append(location.getCity());
                address.append(location.getDistrict());
                address.append(location.getStreet());
                address.append(location.getLocationDescribe());

                // Coordinates are stored as strings built by concatenation, e.g. 30.5 becomes
                // "30.5". They are stored even when the address is empty; only the upload below
                // requires a non-empty address.
                AppApplication.getInstance().setLocation(location.getLatitude()+"",location.getLongitude()+"",address.toString());

                LogUtils.logd("TTT", locationLog.toString());
                LogUtils.logd("TTT", address.toString());

                if(!TextUtils.isEmpty(address.toString())){
                    uploadUserLocation(location.getLatitude(),location.getLongitude(),address.toString());
                }

            }
        }
    };

    private void checkPermissions() {
        // Collects every permission in the list that is not yet granted.
        for (int i = 0; i < permissions.length; i++) {
            int hasPermission = ContextCompat.checkSelfPermission(this, permissions[i]);
            if (hasPermission != PackageManager.PERMISSION_GRANTED) {
                unrequestedPermissions.add(permissions[i]);
            }
        }
        // When nothing is missing, location starts at once; otherwise the result arrives later in
        // onRequestPermissionsResult.
        if(unrequestedPermissions.isEmpty()){
            startLocation();
        } else {
            // 申请未授权的权限
            ActivityCompat.requestPermissions(HomeActivity.this, unrequestedPermissions.toArray(new String[unrequestedPermissions.size()]),
                    permissionRequestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == permissionRequestCode) {
            // A single denied result shows the dialog and returns before super is called and
            // before location starts. Only when every result is granted does startLocation run; an
            // empty grantResults array also counts as granted, since the loop never runs.
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    showPermissionDialog();
                    return;
                }
            }
            // 权限申请成功
            startLocation();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void showPermissionDialog() {
        // Not cancelable, so the user must choose: cancel exits the app through AppApplication,
        // confirm opens this app's system settings page.
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("消息")
                .setMessage("当前应用无此权限，该功能暂时无法使用。如若需要，请单击确定按钮进行权限授权！")
                .setNegativeButton("取消", (dialog, which) -> {

                    // 关闭应用
                    dialog.dismiss();
                    AppApplication.getInstance().exitApp();

                }).setPositiveButton("确定", (dialog, which) -> {

                    // 进入权限设置
                    dialog.dismiss();
                    openAppSettings();
                });
        builder.setCancelable(false);
        builder.show();
    }

    // Intent跳转到应用设置详情页
    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse("package:" + getPackageName());
        intent.setData(uri);
        // Request code 100 is matched in onActivityResult, which runs checkPermissions again when
        // the user comes back.
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            // 从权限页再度回到应用后继续检测权限
            checkPermissions();
        }
    }

    private void startLocation(){
        LocationService locationService = AppApplication.getInstance().getLocationService();
        locationService.registerListener(locationListener);
        // Applies the service's default client option before start().
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        locationService.start();
        LogUtils.logd("TTT","开始定位");

        TelephonyManager tm = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        // The two bindings are skipped when a TelephonyManager exists but READ_PHONE_STATE is not
        // granted; with no TelephonyManager they still run. Location has already started in either
        // case.
        if (tm != null && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        bindAliyunAccount();
        bindPushAccount();

    }

    private void bindAliyunAccount() {

        // Sends nothing without a client id. The request carries the role id, client id and user
        // name, and its response and errors are ignored.
        if (TextUtils.isEmpty(AppApplication.getInstance().getClientId())) {
            return;
        }

        AliyunBindEnvelope envelope = new AliyunBindEnvelope(new AliyunBindEnvelope.Body(new AliyunBindEnvelope.Body.Model(AppApplication.getInstance().getRoleId(), AppApplication.getInstance().getClientId(), AppApplication.getInstance().getUserInfo().getUserName())));

        ModelService.getRemoteData(service -> service.AliyunBindAccountRecord(envelope), new RequestCallback<AliyunBindResult>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(AliyunBindResult response) {

            }

            @Override
            public void onError(String msg) {

            }

            @Override
            public void onComplete() {

            }
        });

    }

    private void bindPushAccount(){

        LogUtils.logd("BIND","start");

        LogUtils.logd("BIND","参数=" + AppApplication.getInstance().getUserInfo().getRoleId());
        // Binds the push service account to the user's role id; only success is logged, and
        // failure is ignored.
        PushServiceFactory.getCloudPushService().bindAccount(AppApplication.getInstance().getUserInfo().getRoleId(), new CommonCallback() {
            @Override
            public void onSuccess(String responseData) {
                LogUtils.logd("BIND","bindAliyunSdkInfo=success");
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
            }
        });

    }

    /**
     * Returns early when the client id or the address is empty. Otherwise it sends role id, client
     * id, user name, the coordinates as String.valueOf text (e.g. 30.5 becomes "30.5") and the
     * address; the response is ignored.
     */
    private void uploadUserLocation(double latitude, double longitude, String address){

        if (TextUtils.isEmpty(AppApplication.getInstance().getClientId())) {
            return;
        }

        if(TextUtils.isEmpty(address)){
            return;
        }

        UserLocationEnvelope envelope = new UserLocationEnvelope(new UserLocationEnvelope.Body(new UserLocationEnvelope.Body.Model(
                AppApplication.getInstance().getRoleId(),
                AppApplication.getInstance().getClientId(),
                AppApplication.getInstance().getUserInfo().getUserName(),
                String.valueOf(latitude),
                String.valueOf(longitude),
                address)));

        ModelService.getRemoteData(service -> service.UserLocation(envelope), new RequestCallback<UserLocationResult>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(UserLocationResult response) {

            }

            @Override
            public void onError(String msg) {

            }

            @Override
            public void onComplete() {

            }
        });

    }

}
