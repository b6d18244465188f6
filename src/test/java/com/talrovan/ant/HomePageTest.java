/*
 * Checks the two pages of the home shell that the fake service feeds: the home page's unread
 * badges, notice marquee and feature tiles, and the my page's cache size, cache clearing, sign-out
 * and info links. Tests sign in through HomeShellTest.signInToHome. They change service.data or
 * install a handler with service.on to alter what the fake service answers, then switch tabs with
 * selectTab so the home page fetches again. Tile clicks go through open, which returns only the
 * intent the click started, so a refused tile shows up as null plus a toast.
 */
package com.talrovan.ant;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.talrovan.ant.ViewUtils.MarqueeTextView;
import com.talrovan.ant.activity.ChildTypeDetailActivity;
import com.talrovan.ant.activity.HomeActivity;
import com.talrovan.ant.activity.LoginActivity;
import com.talrovan.ant.activity.ManagementTypeDetailActivity;
import com.talrovan.ant.activity.OtherMangementDetailActivity;
import com.talrovan.ant.activity.PolicyActivity;
import com.talrovan.ant.activity.WeDetailActivity;
import com.talrovan.ant.fragment.SelfQueryDetailFragment;
import com.talrovan.ant.utils.Constants;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home page (HomePageFragment) and the my page (MyPersonalFragment). */
public class HomePageTest extends AppTestCase {

    /**
     * Opens home for the account and waits until the marquee has text, so the notice list has come
     * back before any assertion runs.
     */
    private static ActivityController<HomeActivity> homeShowingNotices(String account) {
        ActivityController<HomeActivity> home = HomeShellTest.signInToHome(account);
        waitUntil(() -> ((MarqueeTextView) home.get().findViewById(R.id.marqueeTv)).getText().length() > 0);
        return home;
    }

    /** Clicks the view and returns the activity that started, or null. */
    private static Intent open(HomeActivity home, int id) {
        // Clearing first keeps an intent queued earlier, such as one from setup, from being taken
        // as this click's result.
        shadowOf(home).clearNextStartedActivities();
        home.findViewById(id).performClick();
        // Idles the main looper so work the click posts runs before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void homePageShowsUnreadCountsAndNoticesAndRefusesTilesWithoutRights() {
        HomeActivity home = homeShowingNotices("clerk").get();
        // The badge appears only after the unread count arrives asynchronously, hence the wait
        // before reading "1".
        waitUntil(() -> home.findViewById(R.id.fl_notice_number).getVisibility() == View.VISIBLE);
        assertEquals("1", text(home.getWindow().getDecorView(), R.id.tv_notice_number));
        assertEquals(View.GONE, home.findViewById(R.id.fl_staff_number).getVisibility());
        String marquee = text(home.getWindow().getDecorView(), R.id.marqueeTv);
        // The marquee must carry the titles of the clerk's two notices and must not carry
        // "系统升级公告".
        assertTrue(marquee, marquee.contains("端午放假通知") && marquee.contains("安全生产月活动"));
        assertFalse(marquee.contains("系统升级公告"));

        // ll_profit starts nothing for the clerk; the refusal is a toast instead.
        assertNull(open(home, R.id.ll_profit));
        assertEquals(home.getString(R.string.str_no_right_permission), lastToast());
    }

    @Test
    public void tilesFollowRightsAndTheSearchBarAndNoticeTile() {
        HomeActivity clerk = homeShowingNotices("clerk").get();
        // the unread count has come back, so the notice tile has a count to clear
        waitUntil(() -> clerk.findViewById(R.id.fl_notice_number).getVisibility() == View.VISIBLE);
        // Finance is granted through one of its children only; stock (no children) not at all.
        assertEquals(ManagementTypeDetailActivity.class.getName(), open(clerk, R.id.ll_finance).getComponent().getClassName());
        assertNull(open(clerk, R.id.ll_stock));
        // The notice tile marks the unread notices read.
        Intent notices = open(clerk, R.id.ll_notice);
        assertEquals(7, notices.getIntExtra(Constants.TAB_MANGEMENT_TYPE, -1));
        // The read request is sent asynchronously, so the test waits until one has been recorded
        // before reading its type and user name.
        waitUntil(() -> !service.received("SetFinanceDiarySettlemenRead").isEmpty());
        assertEquals("2 clerk", service.received("SetFinanceDiarySettlemenRead").get(0).get("type") + " "
                + service.received("SetFinanceDiarySettlemenRead").get(0).get("UserName"));

        // The search bar switches the bottom navigation to the help-query tab, and the first
        // unhidden fragment is then SelfQueryDetailFragment.
        clerk.findViewById(R.id.fl_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.tab_help_query, ((BottomNavigationView) clerk.findViewById(R.id.bottom_navigation_view)).getSelectedItemId());
        assertTrue(clerk.getSupportFragmentManager().getFragments().stream().filter(f -> !f.isHidden())
                .findFirst().get() instanceof SelfQueryDetailFragment);

        HomeActivity admin = homeShowingNotices("admin").get();
        // The admin's staff badge shows the diary's unread count, 3, and the finance tile passes
        // the same number on as "financeCount".
        waitUntil(() -> admin.findViewById(R.id.fl_staff_number).getVisibility() == View.VISIBLE);
        assertEquals("3", text(admin.getWindow().getDecorView(), R.id.tv_staff_number));
        assertEquals(ChildTypeDetailActivity.class.getName(), open(admin, R.id.ll_stock).getComponent().getClassName());
        assertEquals(OtherMangementDetailActivity.class.getName(), open(admin, R.id.ll_other).getComponent().getClassName());
        assertEquals(3, open(admin, R.id.ll_finance).getIntExtra("financeCount", -1));
        // Once the diary is read, the page shown again hides the badge and hands on no old count.
        service.data.getJSONObject("roles").getJSONObject("1").getJSONObject("UnRead").put("1", 0);
        // Leaving tab 0 and returning to it makes the page fetch the counts again from the changed
        // data, so the badge hides and "financeCount" becomes 0.
        admin.selectTab(1);
        admin.selectTab(0);
        waitUntil(() -> admin.findViewById(R.id.fl_staff_number).getVisibility() == View.GONE);
        assertEquals(0, open(admin, R.id.ll_finance).getIntExtra("financeCount", -1));
        // an empty answer means nothing unread, so the notice badge goes too
        assertEquals(View.VISIBLE, admin.findViewById(R.id.fl_notice_number).getVisibility());
        // From here the unread query answers with an empty data array.
        service.on("GetFinanceDiarySettlemenUnRead", r -> "{\"code\":200,\"msg\":\"ok\",\"data\":[]}");
        admin.selectTab(1);
        admin.selectTab(0);
        waitUntil(() -> admin.findViewById(R.id.fl_notice_number).getVisibility() == View.GONE);
    }

    @Test
    public void noUnreadNoticesAndTheMarqueeStopsWithThePage() {
        // Before sign-in, every notice is marked read by "2", the id signInToHome pairs with
        // clerk, and role 2's unread count is zeroed, so the clerk starts with nothing unread.
        service.data.getJSONArray("notices").forEach(n -> ((JSONObject) n).getJSONArray("ReadBy").add("2"));
        service.data.getJSONObject("roles").getJSONObject("2").getJSONObject("UnRead").put("2", 0);
        ActivityController<HomeActivity> controller = homeShowingNotices("clerk");
        HomeActivity home = controller.get();
        MarqueeTextView marquee = home.findViewById(R.id.marqueeTv);
        // With nothing unread the marquee shows the placeholder "暂无通知" and the notice badge stays
        // hidden.
        assertEquals("暂无通知", marquee.getText().toString());
        assertEquals(View.GONE, home.findViewById(R.id.fl_notice_number).getVisibility());
        // A TextView marquee scrolls only while the view is selected, so selection is what is
        // checked: set while the page is shown, cleared once the activity is destroyed.
        assertTrue(marquee.isSelected());
        controller.pause().stop().destroy();
        assertFalse(marquee.isSelected());
    }

    @Test
    public void myPageClearsTheCacheAndSignsOut() throws Exception {
        HomeActivity home = HomeShellTest.signInToHome("admin").get();
        // A 2048-byte file in the app cache folder must show as "2.0KB", that is 2048 / 1024 with
        // one decimal.
        File cache = new File(home.getCacheDir(), Constants.APP_CACHE_FILE_DIR);
        cache.mkdirs();
        Files.write(new File(cache, "a.tmp").toPath(), new byte[2048]);
        home.selectTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2.0KB", text(home.getWindow().getDecorView(), R.id.tv_cache_size));

        home.findViewById(R.id.ll_clear_cache).performClick();
        // Runs the looper 500 ms ahead so work the clear posts within that time has run before the
        // toast and the new "0.0B" size are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(home.getString(R.string.str_clear_cache_success), lastToast());
        assertEquals("0.0B", text(home.getWindow().getDecorView(), R.id.tv_cache_size));

        assertEquals(LoginActivity.class.getName(), open(home, R.id.tv_exit_login).getComponent().getClassName());
        assertTrue(home.isFinishing());
        // Sign-out clears the user in memory, and running onCreate again still finds none, so
        // sign-out also cleared what a new start would restore.
        assertNull(AppApplication.getInstance().getUserInfo());
        AppApplication.getInstance().onCreate();
        assertNull(AppApplication.getInstance().getUserInfo());
    }

    @Test
    public void myPageVersionEmptyCacheAndItsPages() {
        HomeActivity home = HomeShellTest.signInToHome("clerk").get();
        home.selectTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        // Version and cache text are set once tab 2 is shown; an empty cache is written through
        // str_already_use_cache as "0", not as "0.0B".
        assertEquals("1.0", text(home.getWindow().getDecorView(), R.id.tv_version_number));
        assertEquals(home.getString(R.string.str_already_use_cache, "0"), text(home.getWindow().getDecorView(), R.id.tv_cache_size));
        // The about link passes WE_DETAIL_FROM_TYPE 0 and the contact link 1 to WeDetailActivity;
        // the user and privacy links pass "type" 0 and 1, the latter to PolicyActivity.
        assertEquals(0, open(home, R.id.ll_about_us).getIntExtra(Constants.WE_DETAIL_FROM_TYPE, -1));
        Intent contact = open(home, R.id.ll_contact_us);
        assertEquals(WeDetailActivity.class.getName() + " 1", contact.getComponent().getClassName() + " "
                + contact.getIntExtra(Constants.WE_DETAIL_FROM_TYPE, -1));
        assertEquals(0, open(home, R.id.ll_user).getIntExtra("type", -1));
        Intent privacy = open(home, R.id.ll_private);
        assertEquals(PolicyActivity.class.getName() + " 1", privacy.getComponent().getClassName() + " "
                + privacy.getIntExtra("type", -1));
    }
}
