/*
 * Keeps the session in one process-wide object. onCreate stores it in the static instance,
 * restores the saved user and rights through SPUtil, and then registers with the push service.
 * Screens reach the object through getInstance() and use its getters and setters for the user,
 * rights, store lists and location. Of these, only setRightPermissions also writes to storage; the
 * other setters change memory only. The store lists and location therefore start out null on every
 * launch, and clearLoginData wipes memory and both saved keys.
 */
package com.talrovan.ant;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.talrovan.ant.bean.LocationInfo;
import com.talrovan.ant.bean.RightPermission;
import com.talrovan.ant.bean.StoreInRoleData;
import com.talrovan.ant.bean.UserInfo;
import com.talrovan.ant.utils.ActivityManager;
import com.talrovan.ant.utils.LocationService;
import com.talrovan.ant.utils.LogUtils;
import com.talrovan.ant.utils.SPConstants;
import com.talrovan.ant.utils.SPUtil;

import java.util.List;

/**
 * Holds the signed-in user and what the screens share while the app runs.
 */
public class AppApplication extends Application {
    /**
     * Assigned in onCreate, so getInstance() returns null until the application object has been
     * created.
     */
    private static AppApplication instance;
    private static final String KEY_RIGHT_PERMISSIONS = "right_permissions";

    /**
     * Records the open activities, so exitApp can finish all of them in one call.
     */
    private final ActivityManager appManager = new ActivityManager();
    /**
     * Not created in onCreate; getLocationService creates it on first use.
     */
    private LocationService locationService;
    private UserInfo userInfo;
    private List<RightPermission> rightPermissions;
    private List<StoreInRoleData> loginStores;
    private List<StoreInRoleData> lineStores;
    private LocationInfo locationInfo;

    public static AppApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before anything else, so code that the rest of onCreate sets off can already
        // reach the instance.
        instance = this;
        // The user and rights saved at sign-in come back on a later launch.
        String savedUser = (String) SPUtil.get(this, SPConstants.KEY_LOGIN_USER_INFO_DATA, "");
        // An empty string is both the default read here and the value clearLoginData writes, so
        // either case leaves userInfo null.
        if (!TextUtils.isEmpty(savedUser)) {
            userInfo = JSON.parseObject(savedUser, UserInfo.class);
        }
        String savedRights = (String) SPUtil.get(this, KEY_RIGHT_PERMISSIONS, "");
        // The same rule applies to the rights: on a first launch or after sign-out, the saved
        // value is empty and rightPermissions stays null.
        if (!TextUtils.isEmpty(savedRights)) {
            rightPermissions = JSON.parseArray(savedRights, RightPermission.class);
        }
        // Must run before getCloudPushService() is used, both in the registration below and in
        // getClientId.
        PushServiceFactory.init(this);
        // Registration reports back through the callback, and both outcomes are only logged.
        PushServiceFactory.getCloudPushService().register(this, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                LogUtils.logd("PUSH", "register success: " + response);
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                LogUtils.logd("PUSH", "register failed: " + errorCode + " " + errorMessage);
            }
        });
    }

    public ActivityManager getAppManager() {
        return appManager;
    }

    public void exitApp() {
        appManager.finishAllActivity();
    }

    public LocationService getLocationService() {
        // Lazy creation: the first caller builds the service and every later caller gets the same
        // object.
        if (locationService == null) {
            locationService = new LocationService(this);
        }
        return locationService;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * The role id of the signed-in user, sent as RoleId in the requests.
     */
    public int getRoleId() {
        // Reads through getUserInfo(), so a user must be signed in before this is called.
        return Integer.valueOf(getUserInfo().getRoleId());
    }

    /**
     * The push device id, sent as deviceid in the requests.
     */
    public String getClientId() {
        return PushServiceFactory.getCloudPushService().getDeviceId();
    }

    public List<RightPermission> getRightPermissions() {
        return rightPermissions;
    }

    public void setRightPermissions(List<RightPermission> rightPermissions) {
        this.rightPermissions = rightPermissions;
        // Writing to storage as well as memory lets onCreate restore the rights on the next
        // launch.
        SPUtil.saveObject(this, KEY_RIGHT_PERMISSIONS, rightPermissions);
    }

    public List<StoreInRoleData> getLoginStores() {
        return loginStores;
    }

    public void setLoginStores(List<StoreInRoleData> loginStores) {
        this.loginStores = loginStores;
    }

    public List<StoreInRoleData> getLineStores() {
        return lineStores;
    }

    public void setLineStores(List<StoreInRoleData> lineStores) {
        this.lineStores = lineStores;
    }

    /**
     * Each call replaces the whole LocationInfo with a new one built from the three strings as
     * given.
     */
    public void setLocation(String lat, String lng, String address) {
        locationInfo = new LocationInfo(lat, lng, address);
    }

    /**
     * Null until a location has been set.
     */
    public LocationInfo getLocationInfo() {
        return locationInfo;
    }

    /**
     * Signs out: forgets the user, rights, stores and location, and the saved user and rights.
     */
    public void clearLoginData() {
        // Because memory is reset and empty strings are written to both keys, the next onCreate
        // finds nothing to restore.
        userInfo = null;
        rightPermissions = null;
        loginStores = null;
        lineStores = null;
        locationInfo = null;
        SPUtil.put(this, SPConstants.KEY_LOGIN_USER_INFO_DATA, "");
        SPUtil.put(this, KEY_RIGHT_PERMISSIONS, "");
    }
}
