/*
 * Follows the home tiles into the management screens: the overview list a tile opens, the filter
 * screen a row opens, and the result screen the filter's query button opens. Along the way it
 * checks rights refusals, unread counts and the ManageBaseData the filter sends. The static
 * helpers are shared with other tests: home signs in with both store lists loaded, open clicks a
 * view and builds whatever activity that click started, row finds a list row by title, and
 * pickDate and popupList drive the filter's popups. Each hop builds the next activity from the
 * intent the previous one started, so a screen gets exactly the extras its caller passed.
 */
package com.talrovan.ant;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.talrovan.ant.activity.ChildTypeDetailActivity;
import com.talrovan.ant.activity.DeliveryDetailActivity;
import com.talrovan.ant.activity.HomeActivity;
import com.talrovan.ant.activity.ManagementTypeDetailActivity;
import com.talrovan.ant.activity.QueryChildTypeDetailActivity;
import com.talrovan.ant.bean.ManageBaseData;
import com.talrovan.ant.utils.SPConstants;
import com.talrovan.ant.utils.SPUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;
import java.time.ZoneId;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The management overview and the query filter, from the home tiles. */
public class ManagementTest extends AppTestCase {

    /** Signs in a user whose gesture is set and opens home with both store lists loaded. */
    static ActivityController<HomeActivity> home(String account, String userId) {
        // Storing a pattern under the user id first makes sign-in start home instead of the lock
        // setup.
        SPUtil.put(RuntimeEnvironment.getApplication(), SPConstants.KEY_USER_GESTURE_PASSWORD + "_" + userId, "0124");
        Intent next = shadowOf(signIn(account, "123456")).getNextStartedActivity();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, next).setup();
        // Filters fill their store pickers from these lists, so tests wait until both are loaded.
        waitUntil(() -> AppApplication.getInstance().getLoginStores() != null
                && AppApplication.getInstance().getLineStores() != null);
        return home;
    }

    /** Clicks a view and builds the activity it starts (null when it starts none). */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Activity from, View clicked) {
        // Pops every intent still queued, so the one read after the click can only come from the
        // click.
        while (shadowOf(from).getNextStartedActivity() != null) {
            // drops what the screen started before (e.g. the permission request)
        }
        clicked.performClick();
        // Runs posted work so a click handled through the looper has started its activity before
        // the queue is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        Class<T> type;
        try {
            // Loads the class named in the intent; the unchecked cast fails only at the caller's
            // assignment when T does not match.
            type = (Class<T>) Class.forName(next.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        // setup takes the new activity through create, start and resume, so its views exist and
        // its first requests have been made when it is returned.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** The row of a list screen whose title (tv_type_title or tv_title) is the given text. */
    static View row(Activity screen, String title) {
        RecyclerView list = screen.findViewById(R.id.recycle_view);
        // Only rows the RecyclerView has laid out are its children, so a row scrolled out of view
        // is not found and ends in the AssertionError below.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Overview rows carry their title in tv_type_title, other lists in tv_title; whichever
            // the row has is compared.
            View text = row.findViewById(R.id.tv_type_title) != null ? row.findViewById(R.id.tv_type_title)
                    : row.findViewById(R.id.tv_title);
            if (title.equals(((android.widget.TextView) text).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row " + title);
    }

    static ListView popupList() {
        // The most recently shown popup holds a ListView as its whole content; choices are then
        // made with performItemClick by position.
        return (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    static void pickDate(Activity filter, int layoutId, String date) {
        // Opens the date popup, whose LinearLayout content holds the DatePicker first and the
        // confirm button second.
        filter.findViewById(layoutId).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        LinearLayout content = (LinearLayout) popup.getContentView();
        LocalDate day = LocalDate.parse(date);
        ((DatePicker) content.getChildAt(0)).updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        content.getChildAt(1).performClick();
    }

    static String seconds(String date) {
        // Epoch seconds of local midnight on that date, the form the query carries; with a UTC
        // default zone "2024-05-01" gives 1714521600.
        return String.valueOf(LocalDate.parse(date).atStartOfDay(ZoneId.systemDefault()).toEpochSecond());
    }

    static ManageBaseData query(Activity screen) {
        // The query travels as a Serializable extra keyed by the simple class name
        // "ManageBaseData".
        return (ManageBaseData) screen.getIntent().getSerializableExtra(ManageBaseData.class.getSimpleName());
    }

    @Test
    public void financeOverviewShowsDiaryCountAndOpensTheFilter() {
        ActivityController<HomeActivity> homeScreen = home("admin", "1");
        HomeActivity home = homeScreen.get();
        // Waits for the home badge so the diary count 3 is loaded before the overview is opened.
        waitUntil(() -> "3".equals(text(home.getWindow().getDecorView(), R.id.tv_staff_number)));
        ManagementTypeDetailActivity overview = open(home, home.findViewById(R.id.ll_finance));
        assertEquals("3", text(row(overview, "日常费用管理"), R.id.tv_count));

        ChildTypeDetailActivity filter = open(overview, row(overview, "日常费用管理"));
        // Opening the diary row marks it read: the count in the overview row is hidden and a read
        // request with type "1" is sent.
        waitUntil(() -> row(overview, "日常费用管理").findViewById(R.id.tv_count).getVisibility() == View.GONE);
        assertEquals("1", service.received("SetFinanceDiarySettlemenRead").get(0).get("type"));
        // The filter's query carries management type 4 and child type 2, and the send store starts
        // on "北京总部".
        assertEquals(4, query(filter).getTabManageType());
        assertEquals(2, query(filter).getTabChildType());
        assertEquals("北京总部", text(filter.getWindow().getDecorView(), R.id.tv_select_send_position));

        // Pausing and resuming home makes it load the count again, now 0, so the badge and a newly
        // opened overview row stay hidden.
        homeScreen.pause().resume();
        waitUntil(() -> home.findViewById(R.id.fl_staff_number).getVisibility() == View.GONE);
        ManagementTypeDetailActivity again = open(home, home.findViewById(R.id.ll_finance));
        assertEquals(View.GONE, row(again, "日常费用管理").findViewById(R.id.tv_count).getVisibility());
    }

    @Test
    public void filterWithStoresAndDatesOpensTheResultTable() {
        HomeActivity home = home("admin", "1").get();
        ManagementTypeDetailActivity overview = open(home, home.findViewById(R.id.ll_business));
        ChildTypeDetailActivity filter = open(overview, row(overview, "发车"));
        View screen = filter.getWindow().getDecorView();
        LocalDate today = LocalDate.now();
        // The date range starts as yesterday to today.
        assertEquals(today.minusDays(1).toString(), text(screen, R.id.tv_start_time));
        assertEquals(today.toString(), text(screen, R.id.tv_end_time));

        filter.findViewById(R.id.ll_select_send).performClick();
        // Picks the second send store; the arrive picker then offers 4 entries, and the third is
        // chosen.
        shadowOf(popupList()).performItemClick(1);
        filter.findViewById(R.id.ll_select_arrive).performClick();
        assertEquals(4, popupList().getCount());
        shadowOf(popupList()).performItemClick(2);
        pickDate(filter, R.id.ll_start_time, "2024-05-01");
        pickDate(filter, R.id.ll_end_time, "2024-05-31");
        // Toggling ll_show_whole sets the query's load type to "整车发运", and the keyword is sent
        // trimmed: " YD2024 " becomes "YD2024".
        filter.findViewById(R.id.ll_show_whole).performClick();
        ((android.widget.EditText) filter.findViewById(R.id.et_query_content)).setText(" YD2024 ");
        assertEquals("上海站", text(screen, R.id.tv_select_send_position));
        assertEquals("广州站", text(screen, R.id.tv_select_arrive_position));
        assertEquals("2024-05-01", text(screen, R.id.tv_start_time));

        QueryChildTypeDetailActivity result = open(filter, filter.findViewById(R.id.tv_query));
        ManageBaseData sent = query(result);
        // Store choices reach the query as ids, "2" for 上海站 and "3" for 广州站, and the dates as the
        // seconds that seconds() computes.
        assertEquals("2", sent.getFromStoreId());
        assertEquals("3", sent.getToStoreId());
        assertEquals(seconds("2024-05-01"), sent.getStartTime());
        assertEquals(seconds("2024-05-31"), sent.getEndTime());
        assertEquals("整车发运", sent.getLoadType());
        assertEquals("YD2024", sent.getKeyWord());
    }

    @Test
    public void childrenWithoutRightAreRefused() {
        HomeActivity home = home("clerk", "2").get();
        // For the clerk the business tile opens nothing and toasts, while delivery opens and
        // refuses row by row: "自提" is refused and "中转" opens its filter.
        assertNull(open(home, home.findViewById(R.id.ll_business)));
        assertEquals("您没有该功能的权限", lastToast());

        ManagementTypeDetailActivity delivery = open(home, home.findViewById(R.id.ll_delivery));
        assertNull(open(delivery, row(delivery, "自提")));
        assertEquals("您没有该功能的权限", lastToast());
        assertEquals(ChildTypeDetailActivity.class, open(delivery, row(delivery, "中转")).getClass());

        ManagementTypeDetailActivity finance = open(home, home.findViewById(R.id.ll_finance));
        assertNull(open(finance, row(finance, "应收管理")));
        assertEquals("您没有该功能的权限", lastToast());
    }

    @Test
    public void startAfterEndIsRefusedAndFundRolesFillTheArrivePicker() {
        HomeActivity home = home("admin", "1").get();
        ManagementTypeDetailActivity delivery = open(home, home.findViewById(R.id.ll_delivery));
        ChildTypeDetailActivity filter = open(delivery, row(delivery, "发货"));
        pickDate(filter, R.id.ll_start_time, "2024-05-21");
        pickDate(filter, R.id.ll_end_time, "2024-05-20");
        // A start after the end opens nothing and toasts; an equal start and end, both 2024-05-21,
        // is accepted and opens the delivery detail screen.
        assertNull(open(filter, filter.findViewById(R.id.tv_query)));
        assertEquals("开始日期必须小于结束日期", lastToast());
        pickDate(filter, R.id.ll_end_time, "2024-05-21");
        assertEquals(DeliveryDetailActivity.class, open(filter, filter.findViewById(R.id.tv_query)).getClass());

        ManagementTypeDetailActivity finance = open(home, home.findViewById(R.id.ll_finance));
        ChildTypeDetailActivity funds = open(finance, row(finance, "资金库存"));
        View screen = funds.getWindow().getDecorView();
        // For the fund stock filter the arrive picker is filled from GetFundRoles, sent with
        // RoleId "1" for admin, and "财务部" is preselected; choosing "出纳部" sends "4" as toStoreId.
        waitUntil(() -> "财务部".equals(text(screen, R.id.tv_select_arrive_position)));
        assertEquals("1", service.received("GetFundRoles").get(0).get("RoleId"));
        funds.findViewById(R.id.ll_select_arrive).performClick();
        assertEquals("出纳部", popupList().getAdapter().getItem(1));
        shadowOf(popupList()).performItemClick(1);
        QueryChildTypeDetailActivity result = open(funds, funds.findViewById(R.id.tv_query));
        assertEquals("4", query(result).getToStoreId());

        // no fund role comes back, so no arrive store is chosen and 查询 opens nothing
        service.data.getJSONObject("roles").getJSONObject("1").remove("FundRoles");
        ChildTypeDetailActivity none = open(finance, row(finance, "资金库存"));
        // The second GetFundRoles request returns no roles and the screen toasts "暂无数据"; both are
        // awaited because the request is asynchronous.
        waitUntil(() -> service.received("GetFundRoles").size() == 2 && "暂无数据".equals(lastToast()));
        assertNull(open(none, none.findViewById(R.id.tv_query)));
    }
}
