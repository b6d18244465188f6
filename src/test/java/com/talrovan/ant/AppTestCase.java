package com.talrovan.ant;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talrovan.ant.activity.LoginActivity;
import com.talrovan.ant.utils.SPUtil;

import com.talrovan.ant.common.AppSetting;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import dlyapp.DlyAppService;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests: a fresh service stand-in for each test, with AppSetting.BASE_URL pointed
 * at it, GPS on, and waiting for the app's calls to come back on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    /** A service answer of code 200 whose table lists (title, TitleSort, content) are empty. */
    protected static final String EMPTY_TABLE = "{\"code\":200,\"msg\":\"ok\",\"data\":{\"title\":[],\"TitleSort\":[],\"content\":[]}}";
    /** A service answer of code 200 whose content list is empty. */
    protected static final String EMPTY_CONTENT = "{\"code\":200,\"msg\":\"ok\",\"data\":{\"content\":[]}}";

    protected DlyAppService service;

    @Before
    public void startService() {
        service = DlyAppService.start();
        AppSetting.BASE_URL = service.baseUrl();
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void stopService() {
        service.stop();
    }

    protected static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    /** Sets the position the device's GPS holds, with the city and street (null for none) it carries. */
    protected static void setGpsPosition(double lat, double lng, String city, String street) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        Bundle address = new Bundle();
        address.putString("city", city);
        address.putString("street", street);
        location.setExtras(address);
        shadowOf(locationManager()).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /** Runs the main looper until the condition holds, 10 s at most. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * Signs in through LoginActivity as a returning, signed-out user who has agreed to the terms; leaves the
     * user, rights and account where sign-in keeps them and returns the activity it left.
     */
    protected static LoginActivity signIn(String account, String password) {
        AppApplication.getInstance().clearLoginData();
        SPUtil.put(RuntimeEnvironment.getApplication(), "isfirst", false);
        SPUtil.put(RuntimeEnvironment.getApplication(), "user_tip", true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_user_account)).setText(account);
        ((EditText) login.findViewById(R.id.et_user_password)).setText(password);
        login.findViewById(R.id.tv_login).performClick();
        waitUntil(() -> login.isFinishing() || lastToast() != null && !lastToast().isEmpty());
        return login;
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
