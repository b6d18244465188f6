/*
 * Starts LoginActivity in Robolectric and checks each outcome of signing in: the first-run
 * agreement dialog and password eye, the checks made before any request, the GPS prompt, a refused
 * password, and where a successful sign-in leads. Success is read from the started intent, the
 * toast, the VilidateUser request, the user and permissions held by AppApplication, and the
 * account saved through SPUtil. The saved isfirst flag and a saved gesture decide which dialog or
 * screen follows.
 */
package com.talrovan.ant;

import android.app.Dialog;
import android.content.Intent;
import android.location.LocationManager;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.talrovan.ant.activity.HomeActivity;
import com.talrovan.ant.activity.LockPatternActivity;
import com.talrovan.ant.activity.LoginActivity;
import com.talrovan.ant.utils.Constants;
import com.talrovan.ant.utils.GpsCloseTipsDialog;
import com.talrovan.ant.utils.SPConstants;
import com.talrovan.ant.utils.SPUtil;
import com.talrovan.ant.utils.UserTipsDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Signing in through LoginActivity, the launcher. */
public class SignInTest extends AppTestCase {

    /**
     * Each call builds a new activity through setup, so it reads whatever preferences earlier
     * steps saved.
     */
    private static LoginActivity launch() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static void type(LoginActivity login, String account, String password) {
        ((EditText) login.findViewById(R.id.et_user_account)).setText(account);
        ((EditText) login.findViewById(R.id.et_user_password)).setText(password);
        // Tapping tv_login runs the screen's own checks, so the result is read from toasts,
        // dialogs or the started activity.
        login.findViewById(R.id.tv_login).performClick();
    }

    @Test
    public void newUserSignsInAndIsAskedForAGesture() {
        LoginActivity login = launch();
        // On a first launch the agreement dialog shows at once, and it is dismissed so the form
        // can be used.
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement instanceof UserTipsDialog && agreement.isShowing());
        agreement.dismiss();

        EditText password = login.findViewById(R.id.et_user_password);
        // Each tap of the eye toggles between showing and hiding the password.
        login.findViewById(R.id.iv_eye).performClick();
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        login.findViewById(R.id.iv_eye).performClick();
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);

        // rb_check is the agreement tick that signing in requires, as the second test shows.
        login.findViewById(R.id.rb_check).performClick();
        type(login, "admin", "123456");
        // The login screen finishes once the reply is handled, so the checks below wait for that.
        waitUntil(login::isFinishing);

        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(LockPatternActivity.class.getName(), next.getComponent().getClassName());
        // With no saved gesture, the next screen is LockPatternActivity with from-type 0.
        assertEquals(0, next.getIntExtra(Constants.GESTURE_PASSWORD_FROM_TYPE, -1));
        assertEquals("登录成功", lastToast());
        assertEquals("admin", service.received("VilidateUser").get(0).get("UserName"));
        AppApplication app = AppApplication.getInstance();
        assertEquals("admin", app.getUserInfo().getUserName());
        assertFalse(app.getRightPermissions().isEmpty());
        assertEquals("admin", SPUtil.get(app, SPConstants.KEY_LOGIN_USER_ACCOUNT_INFO, ""));
        // the account is filled in on the next visit
        assertEquals("admin", text(launch().getWindow().getDecorView(), R.id.et_user_account));
    }

    @Test
    public void errorsKeepTheUserOnSignIn() {
        // Marking the app as not on its first run suppresses the agreement dialog, so no dialog
        // exists.
        SPUtil.put(RuntimeEnvironment.getApplication(), "isfirst", false);
        LoginActivity login = launch();
        assertEquals(null, ShadowDialog.getLatestDialog());

        type(login, "admin", "123456");
        // Without the agreement tick, the request is never sent.
        assertEquals("请同意阅读用户协议和隐私协议", lastToast());

        login.findViewById(R.id.rb_check).performClick();
        type(login, "admin", "");
        // An empty password is refused before any request is made.
        assertEquals("账号和密码不能为空", lastToast());

        // With GPS off, signing in shows GpsCloseTipsDialog instead of sending the request.
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        type(login, "admin", "123456");
        assertTrue(ShadowDialog.getLatestDialog() instanceof GpsCloseTipsDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Toasts are cleared so that the wait below catches only the toast from the reply.
        ShadowToast.reset();
        type(login, "admin", "wrong");
        waitUntil(() -> lastToast() != null);
        assertEquals("用户名或密码错误", lastToast());
        assertFalse(login.isFinishing());
        // Only this last attempt reached the service; the three before it stopped before sending.
        assertEquals(1, service.received("VilidateUser").size());
        // A refused password leaves no user info set.
        assertEquals(null, AppApplication.getInstance().getUserInfo());
    }

    @Test
    public void userWithAGestureGoesStraightHome() {
        // A gesture saved under KEY_USER_GESTURE_PASSWORD plus _2 is found when clerk signs in, so
        // LockPatternActivity is skipped.
        SPUtil.put(RuntimeEnvironment.getApplication(), SPConstants.KEY_USER_GESTURE_PASSWORD + "_2", "0124");
        LoginActivity login = signIn("clerk", "123456");
        assertTrue(login.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
