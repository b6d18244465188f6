/*
 * Exercises HomeActivity after sign-in: what the application holds once home loads (store lists,
 * location, push binding), tab switching, the runtime permission flow and the double back press,
 * and the delivery of push broadcasts to the receiver in the manifest. signInToHome is also the
 * entry HomePageTest uses; it stores a gesture first so that sign-in goes straight to home.
 * Progress that depends on the fake service is awaited with waitUntil, and the requests the app
 * sent are read back through service.received.
 */
package com.talrovan.ant;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.util.Log;
import android.widget.TextView;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.talrovan.ant.activity.HomeActivity;
import com.talrovan.ant.bean.StoreInRoleData;
import com.talrovan.ant.component.MyMessageIntentService;
import com.talrovan.ant.component.MyMessageReceiver;
import com.talrovan.ant.fragment.HomePageFragment;
import com.talrovan.ant.fragment.MyPersonalFragment;
import com.talrovan.ant.fragment.SelfQueryDetailFragment;
import com.talrovan.ant.utils.SPConstants;
import com.talrovan.ant.utils.SPUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home shell (HomeActivity) and push messages. */
public class HomeShellTest extends AppTestCase {
    /**
     * The permissions home is expected to request; tests grant all of them, or compare the length
     * of home's request with this array.
     */
    static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CALL_PHONE, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE};

    /** Signs in as a user with a gesture password (so sign-in goes straight home) and opens home. */
    static ActivityController<HomeActivity> signInToHome(String account) {
        // The gesture key ends in the user id, 1 for admin and 2 for any other account.
        SPUtil.put(RuntimeEnvironment.getApplication(), SPConstants.KEY_USER_GESTURE_PASSWORD + "_"
                + ("admin".equals(account) ? 1 : 2), "0125");
        // Resets toasts so lastToast in the caller sees only those raised after this sign-in.
        ShadowToast.reset();
        Intent next = shadowOf(signIn(account, "123456")).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(HomeActivity.class, next).setup();
    }

    @Test
    public void homeAfterSignInKeepsStoresAndUploadsAndBindsTheLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        setGpsPosition(23.13, 113.26, "广州市", "中山路");

        signInToHome("clerk");
        AppApplication app = AppApplication.getInstance();
        // Store lists, the location upload and the push binding arrive asynchronously; all four
        // must be present before checks start.
        waitUntil(() -> app.getLineStores() != null && app.getLoginStores() != null
                && !service.received("UserLocation").isEmpty() && !service.received("AliyunBindAccountRecord").isEmpty());

        // The clerk's login stores and line stores are separate lists: one store for login, two
        // for lines.
        assertEquals("上海站", app.getLoginStores().stream().map(StoreInRoleData::getStoreName).collect(Collectors.joining(",")));
        assertEquals("上海站,成都站", app.getLineStores().stream().map(StoreInRoleData::getStoreName).collect(Collectors.joining(",")));
        assertEquals("23.13", app.getLocationInfo().getLat());
        // The address is the city and street of the fix joined with no separator: "广州市" + "中山路".
        assertEquals("广州市中山路", app.getLocationInfo().getAddress());
        String deviceId = PushServiceFactory.getCloudPushService().getDeviceId();
        Map<String, String> upload = service.received("UserLocation").get(0);
        // The upload carries user name, role id, longitude, address and push device id, compared
        // as one space-joined string so a failure shows every field at once.
        assertEquals("clerk 2 113.26 广州市中山路 " + deviceId, upload.get("UserName") + " " + upload.get("RoleId") + " "
                + upload.get("lng") + " " + upload.get("address") + " " + upload.get("deviceid"));
        Map<String, String> bind = service.received("AliyunBindAccountRecord").get(0);
        assertEquals("clerk " + deviceId, bind.get("UserName") + " " + bind.get("deviceid"));
        // The push account bound is the user id "2", not the user name.
        assertEquals("2", PushServiceFactory.getCloudPushService().getAccount());
    }

    @Test
    public void pushedMessagesReachTheReceiverRegisteredInTheManifest() {
        // Two broadcasts with the push SDK's receive action: a notification with title, summary
        // and an extraMap JSON, then a copy turned into a message with content.
        Intent push = new Intent("com.alibaba.sdk.android.push.RECEIVE").putExtra("type", "notification")
                .putExtra("title", "到货").putExtra("summary", "单号1001").putExtra("extraMap", "{\"no\":\"1001\"}");
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(push).putExtra("type", "message").putExtra("content", "请签收"));
        shadowOf(Looper.getMainLooper()).idle();

        // The receiver writes to Log under tag "receiver", which ShadowLog captures; each extraMap
        // entry appears as a "Key=... , Value=..." line.
        String logged = ShadowLog.getLogsForTag("receiver").stream().map(l -> l.msg).collect(Collectors.joining("\n"));
        assertTrue(logged, logged.contains("Key=no , Value=1001"));
        assertTrue(logged, logged.contains("收到一条推送通知 ： 到货, summary:单号1001"));
        assertTrue(logged, logged.contains("收到一条推送消息 ： 到货, content:请签收"));
        // Besides the logs, the package manager must resolve the action to MyMessageReceiver and
        // to MyMessageIntentService as declared in the manifest.
        assertEquals(MyMessageReceiver.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .queryBroadcastReceivers(push, 0).get(0).activityInfo.name);
        assertEquals(MyMessageIntentService.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentServices(push, 0).get(0).serviceInfo.name);
    }

    @Test
    public void tabsPermissionDialogAndDoubleBack() {
        ActivityController<HomeActivity> controller = signInToHome("admin");
        HomeActivity home = controller.get();
        BottomNavigationView nav = home.findViewById(R.id.bottom_navigation_view);

        // The help-query tab is reached by clicking its menu item and the others through
        // selectTab; after each switch visible returns the first unhidden fragment.
        home.findViewById(R.id.tab_help_query).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(visible(home) instanceof SelfQueryDetailFragment);
        home.selectTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(visible(home) instanceof MyPersonalFragment);
        assertEquals(R.id.tab_my, nav.getSelectedItemId());
        home.selectTab(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(visible(home) instanceof HomePageFragment);

        // Nothing was granted: home asks, and a refusal shows the permission dialog.
        assertEquals(PERMISSIONS.length, shadowOf(home).getLastRequestedPermission().requestedPermissions.length);
        // Results default to 0, which is PERMISSION_GRANTED, so only the second entry,
        // WRITE_EXTERNAL_STORAGE, is refused; 126 is passed as the request code.
        int[] results = new int[PERMISSIONS.length];
        results[1] = PackageManager.PERMISSION_DENIED;
        home.onRequestPermissionsResult(126, PERMISSIONS, results);
        // The refusal opens a dialog whose message contains "无此权限".
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().contains("无此权限"));
        dialog.dismiss();
        // Granted later: location starts and the device is bound, but a position with no address
        // is kept and not uploaded.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        // A fix with null city and street: the stored address comes back empty, giving "30.5 "
        // below, and no UserLocation request is sent.
        setGpsPosition(30.5, 114.3, null, null);
        // All results 0, so this time every permission counts as granted.
        home.onRequestPermissionsResult(126, PERMISSIONS, new int[PERMISSIONS.length]);
        waitUntil(() -> AppApplication.getInstance().getLocationInfo() != null
                && !service.received("AliyunBindAccountRecord").isEmpty());
        assertEquals("30.5 ", AppApplication.getInstance().getLocationInfo().getLat() + " "
                + AppApplication.getInstance().getLocationInfo().getAddress());
        assertTrue(service.received("UserLocation").isEmpty());

        // recreated (e.g. turned), home shows one page, not a new one over the restored ones
        home = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        // After recreate, the restored fragments and the new start must leave one page unhidden,
        // not two.
        assertEquals(1, home.getSupportFragmentManager().getFragments().stream().filter(f -> !f.isHidden()).count());

        home.onBackPressed();
        assertEquals(home.getString(R.string.exit_if_press_back_again), lastToast());
        assertFalse(home.isFinishing());
        // 1100 ms after the first press the exit window has closed, so the next press counts as a
        // first press again and only the third, straight after it, finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        home.onBackPressed();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    /**
     * The first fragment that is not hidden, or null when all are hidden.
     */
    private static Object visible(HomeActivity home) {
        return home.getSupportFragmentManager().getFragments().stream().filter(f -> !f.isHidden())
                .findFirst().orElse(null);
    }
}
