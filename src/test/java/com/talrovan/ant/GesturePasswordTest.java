/*
 * Drives the gesture lock screen through its modes by building LockPatternActivity with a
 * from-type extra (0 sets a pattern, 1 modifies it, 2 signs in with it) and drawing strokes on its
 * grid with synthetic touch events. After each stroke the tests check titles, toasts, finishing
 * and the pattern saved under the admin's key. A pattern is stored as the drawn cell indexes
 * joined into one string, so drawing cells 0, 1, 2, 4 saves "0124". Each test signs in first
 * through signIn, and tests that need an existing pattern write it straight into SPUtil before
 * opening the screen.
 */
package com.talrovan.ant;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.talrovan.ant.activity.HomeActivity;
import com.talrovan.ant.activity.LockPatternActivity;
import com.talrovan.ant.activity.LoginActivity;
import com.talrovan.ant.activity.ManagementTypeDetailActivity;
import com.talrovan.ant.utils.Constants;
import com.talrovan.ant.utils.SPConstants;
import com.talrovan.ant.utils.SPUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The gesture password (LockPatternActivity) set, used to sign in, modified and forgotten. */
public class GesturePasswordTest extends AppTestCase {
    /**
     * Key of the admin's saved pattern: the gesture key with the user id appended, the same form
     * HomeShellTest and ManagementTest build with "_1" for admin.
     */
    private static final String ADMIN_GESTURE = SPConstants.KEY_USER_GESTURE_PASSWORD + "_1";

    /** Draws through the given cells (0..8, row by row) on the activity's 3x3 grid. */
    private static void draw(Activity activity, int... cells) {
        View grid = activity.findViewById(R.id.lockView);
        // Robolectric may leave the view unlaid out, and with width 0 every computed point would
        // be (0, 0); the fixed 300x300 layout makes each cell 100 pixels square.
        if (grid.getWidth() == 0) {
            grid.layout(0, 0, 300, 300);
        }
        // Runs one step past the last cell: step 0 is ACTION_DOWN, middle steps are ACTION_MOVE,
        // and the extra step repeats the last cell as ACTION_UP, so draw(a, 4) sends DOWN then UP
        // on cell 4 and draw(a, 0, 1, 2) sends DOWN, MOVE, MOVE, UP.
        for (int i = 0; i <= cells.length; i++) {
            // Clamps the index for that extra step, which would otherwise read past the end of
            // cells.
            int cell = cells[Math.min(i, cells.length - 1)];
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == cells.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Cell centre from its column (cell % 3) and row (cell / 3): on the 300x300 grid cell
            // 5 is column 2, row 1, giving x = 2.5 * 100 = 250 and y = 1.5 * 100 = 150.
            float x = (cell % 3 + 0.5f) * grid.getWidth() / 3, y = (cell / 3 + 0.5f) * grid.getHeight() / 3;
            long now = SystemClock.uptimeMillis();
            grid.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        }
    }

    private static LockPatternActivity open(Intent intent) {
        return Robolectric.buildActivity(LockPatternActivity.class, intent).setup().get();
    }

    private static LockPatternActivity open(int fromType) {
        return open(new Intent().putExtra(Constants.GESTURE_PASSWORD_FROM_TYPE, fromType));
    }

    /**
     * Consumes one started intent and joins its short class name with its from-type extra, -1 when
     * absent, so a sign-in lock screen reads ".activity.LockPatternActivity2" and a login screen
     * started without the extra reads ".activity.LoginActivity-1".
     */
    private static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next.getComponent().getShortClassName() + next.getIntExtra(Constants.GESTURE_PASSWORD_FROM_TYPE, -1);
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** A later launch: a new AppApplication, as after the process ended, with what sign-in saved. */
    private static void relaunch() {
        AppApplication relaunched = new AppApplication();
        // attachBaseContext is protected, so it is called reflectively to give the new application
        // the running one's base context, and with it the same stored preferences, before onCreate
        // runs.
        ReflectionHelpers.callInstanceMethod(ContextWrapper.class, relaunched, "attachBaseContext",
                ReflectionHelpers.ClassParameter.from(Context.class, RuntimeEnvironment.getApplication().getBaseContext()));
        relaunched.onCreate();
    }

    /**
     * The admin's saved pattern, or "" when none is stored.
     */
    private static String gesture() {
        return (String) SPUtil.get(AppApplication.getInstance(), ADMIN_GESTURE, "");
    }

    @Test
    public void newUserSetsAGestureAndGoesHome() {
        // The lock screen is built from the intent sign-in started for a user without a pattern,
        // so the test follows the real path into setup mode.
        LockPatternActivity lock = open(shadowOf(signIn("admin", "123456")).getNextStartedActivity());
        assertEquals("设置手势密码", text(lock, R.id.tv_top_guest_title));
        // A one-cell stroke is not taken as the first pattern: the prompt stays on the first-draw
        // text.
        draw(lock, 4);
        assertEquals("请绘制解锁图案", text(lock, R.id.tv_top_guest_sub_title));
        draw(lock, 0, 1, 2, 4);
        assertEquals("请再次绘制解锁图案", text(lock, R.id.tv_top_guest_sub_title));
        // The confirming stroke matches the first, so the pattern is saved, the screen finishes
        // and home is started.
        draw(lock, 0, 1, 2, 4);
        assertEquals("0124", gesture());
        assertTrue(lock.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(lock).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laterLaunchAsksForTheGestureOverHome() {
        signIn("admin", "123456");
        SPUtil.put(AppApplication.getInstance(), ADMIN_GESTURE, "0124");
        // Only what sign-in and the line above saved carries over into the new application object.
        relaunch();
        // With a pattern stored, LoginActivity finishes at once, having started both the sign-in
        // lock screen (from-type 2) and home; the two intents are consumed one after the other
        // below.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(login.isFinishing());
        assertEquals(".activity.LockPatternActivity2", started(login));
        Intent home = shadowOf(login).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());

        // In sign-in mode the bottom links are shown, and drawing the stored pattern finishes the
        // screen.
        LockPatternActivity lock = open(2);
        assertEquals(View.VISIBLE, lock.findViewById(R.id.ll_bottom).getVisibility());
        assertEquals("手势登录", text(lock, R.id.tv_top_guest_title));
        draw(lock, 0, 1, 2, 4);
        assertTrue(lock.isFinishing());

        // the rights came back with the user: a tile the user has a right to opens its screen
        HomeActivity shell = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        assertTrue(ManagementTest.open(shell, shell.findViewById(R.id.ll_finance)) instanceof ManagementTypeDetailActivity);
    }

    @Test
    public void wrongAndMismatchedPatternsAreRefused() {
        signIn("admin", "123456");
        LockPatternActivity setup = open(0);
        // Three cells are enough for a first pattern; the second stroke differs in its last cell,
        // so the screen toasts, goes back to the first-draw prompt and saves nothing.
        draw(setup, 0, 1, 2);
        draw(setup, 0, 1, 5);
        assertEquals("两次绘制不一致，请重新绘制", lastToast());
        assertEquals("请绘制解锁图案", text(setup, R.id.tv_top_guest_sub_title));
        assertEquals("", gesture());
        assertFalse(setup.isFinishing());

        // From here a stored pattern exists for the sign-in and modify modes.
        SPUtil.put(AppApplication.getInstance(), ADMIN_GESTURE, "0124");
        LockPatternActivity login = open(2);
        draw(login, 0, 1, 2);
        assertEquals("手势密码错误", lastToast());
        assertFalse(login.isFinishing());

        // Modify mode checks the old pattern first; once it matches, a single stroke of the new
        // pattern saves it, with no confirming stroke.
        LockPatternActivity modify = open(1);
        assertEquals("请绘制原手势密码", text(modify, R.id.tv_top_guest_sub_title));
        draw(modify, 0, 1, 2);
        assertEquals("原手势密码错误", lastToast());
        draw(modify, 0, 1, 2, 4);
        assertEquals("请绘制新手势密码", text(modify, R.id.tv_top_guest_sub_title));
        draw(modify, 6, 7, 8);
        assertEquals("修改成功", lastToast());
        assertEquals("678", gesture());
        assertTrue(modify.isFinishing());
    }

    @Test
    public void gestureLoginScreenLinksAndBack() {
        signIn("admin", "123456");
        SPUtil.put(AppApplication.getInstance(), ADMIN_GESTURE, "0124");
        // A controller is kept so this screen can be stopped and restarted around the modify
        // screen its link starts.
        ActivityController<LockPatternActivity> login = Robolectric.buildActivity(LockPatternActivity.class,
                new Intent().putExtra(Constants.GESTURE_PASSWORD_FROM_TYPE, 2)).setup();
        login.get().findViewById(R.id.tv_modify_password).performClick();
        assertEquals(".activity.LockPatternActivity1", started(login.get()));
        // Stops the sign-in screen as if covered by the modify screen, which then replaces the
        // stored pattern with "678".
        login.pause().stop();
        LockPatternActivity modify = open(1);
        draw(modify, 0, 1, 2, 4);
        draw(modify, 6, 7, 8);
        // back on the gesture-login screen, the new pattern signs in
        login.restart().resume();
        draw(login.get(), 6, 7, 8);
        assertTrue(login.get().isFinishing());

        LockPatternActivity lock = open(2);
        // The first back press only toasts; the second, with no time passed, finishes the screen.
        lock.onBackPressed();
        assertEquals("再按一次退出程序", lastToast());
        assertFalse(lock.isFinishing());
        lock.onBackPressed();
        assertTrue(lock.isFinishing());

        lock = open(2);
        // Forgetting the pattern deletes it, closes the lock screen and starts the login screen
        // without a from-type; a new LoginActivity then stays open instead of finishing as it did
        // with a pattern stored.
        lock.findViewById(R.id.tv_forget_password).performClick();
        assertEquals("", gesture());
        assertTrue(lock.isFinishing());
        assertEquals(".activity.LoginActivity-1", started(lock));
        assertFalse(Robolectric.buildActivity(LoginActivity.class).setup().get().isFinishing());
    }
}
