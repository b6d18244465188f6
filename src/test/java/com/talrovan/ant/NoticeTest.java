/*
 * Drives the notice screens from the home screen with the service whose received requests the
 * tests inspect, and reuses home, open, row, pickDate and seconds from ManagementTest. The first
 * test follows an unread notice from the home marquee and badge into its detail, and checks that
 * reading it is reported once and that the badge then clears. The second walks the read list
 * through its filter: first an empty query, then a date range, then a keyword. Each test waits
 * with waitUntil before it asserts, because the screens fill from replies that arrive later.
 */
package com.talrovan.ant;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.talrovan.ant.activity.ChildTypeDetailActivity;
import com.talrovan.ant.activity.HomeActivity;
import com.talrovan.ant.activity.ManagementTypeDetailActivity;
import com.talrovan.ant.activity.NoticeDetailActivity;
import com.talrovan.ant.activity.WeDetailActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static com.talrovan.ant.ManagementTest.home;
import static com.talrovan.ant.ManagementTest.open;
import static com.talrovan.ant.ManagementTest.pickDate;
import static com.talrovan.ant.ManagementTest.row;
import static com.talrovan.ant.ManagementTest.seconds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Notices: the unread list from the notice overview, the read list from its filter. */
public class NoticeTest extends AppTestCase {

    /**
     * Counts the child views the RecyclerView has laid out, not its adapter's item count, so it
     * reads 0 until rows are bound and laid out.
     */
    private static int rows(NoticeDetailActivity notices) {
        return ((RecyclerView) notices.findViewById(R.id.recycle_view)).getChildCount();
    }

    @Test
    public void openingAnUnreadNoticeMarksItRead() {
        ActivityController<HomeActivity> homeController = home("admin", "1");
        HomeActivity home = homeController.get();
        View homeScreen = home.getWindow().getDecorView();
        // The marquee and the badge fill from separate replies, so both are awaited before the
        // badge count is read; 2 is the number of unread notices at the start.
        waitUntil(() -> text(homeScreen, R.id.marqueeTv).contains("端午放假通知")
                && home.findViewById(R.id.fl_notice_number).getVisibility() == View.VISIBLE);
        assertEquals("2", text(homeScreen, R.id.tv_notice_number));

        ManagementTypeDetailActivity overview = open(home, home.findViewById(R.id.ll_notice));
        NoticeDetailActivity notices = open(overview, row(overview, "未读"));
        // Waits for both unread notices to appear before a row is picked.
        waitUntil(() -> rows(notices) == 2);
        WeDetailActivity detail = open(notices, row(notices, "端午放假通知"));
        assertEquals("端午放假通知", text(detail.getWindow().getDecorView(), R.id.tv_top_title));
        assertEquals("端午节放假三天，请各网点提前安排发货。", text(detail.getWindow().getDecorView(), R.id.tv_content));
        // the app has handled the reply (marked the notice read) once its loading dialog is gone
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The first SetAnnounceRead request carries AnnounceId 1 for the notice just opened.
        assertEquals("1", service.received("SetAnnounceRead").get(0).get("AnnounceId"));

        // Opening the same notice a second time must not send another SetAnnounceRead, so the
        // count stays at 1.
        open(notices, row(notices, "端午放假通知"));
        assertEquals(1, service.received("SetAnnounceRead").size());

        // Pausing and resuming the home screen makes it ask again, and with no unread notice left
        // the marquee drops the title and the badge hides.
        homeController.pause().resume();
        // the marquee and the badge come back from two requests, in either order
        waitUntil(() -> !text(homeScreen, R.id.marqueeTv).contains("端午放假通知")
                && home.findViewById(R.id.fl_notice_number).getVisibility() == View.GONE);
        assertEquals(View.GONE, home.findViewById(R.id.fl_notice_number).getVisibility());
    }

    @Test
    public void readListFollowsTheFilterAndMayBeEmpty() {
        HomeActivity home = home("admin", "1").get();
        ManagementTypeDetailActivity overview = open(home, home.findViewById(R.id.ll_notice));
        ChildTypeDetailActivity filter = open(overview, row(overview, "已读"));
        // A query before any date is picked finds nothing and raises the 暂无数据 toast; this screen
        // is kept so the end of the test can check that later queries leave it empty.
        NoticeDetailActivity empty = open(filter, filter.findViewById(R.id.tv_query));
        waitUntil(() -> "暂无数据".equals(lastToast()));

        // With May 2024 picked, the second GetReadAnnounce request (index 1, after the empty one)
        // carries the start day as epoch seconds.
        pickDate(filter, R.id.ll_start_time, "2024-05-01");
        pickDate(filter, R.id.ll_end_time, "2024-05-31");
        NoticeDetailActivity read = open(filter, filter.findViewById(R.id.tv_query));
        waitUntil(() -> rows(read) == 2);
        assertEquals(seconds("2024-05-01"), service.received("GetReadAnnounce").get(1).get("StartDate"));
        assertEquals("2024-05-10 16:20", text(row(read, "年中盘点安排"), R.id.tv_time));
        // A read notice opens the same detail screen but sends no SetAnnounceRead.
        assertTrue(open(read, row(read, "安全生产月活动")) instanceof WeDetailActivity);
        assertTrue(service.received("SetAnnounceRead").isEmpty());

        ((android.widget.EditText) filter.findViewById(R.id.et_query_content)).setText("盘点");
        // The keyword 盘点 narrows the same date range to a single notice.
        NoticeDetailActivity found = open(filter, filter.findViewById(R.id.tv_query));
        waitUntil(() -> rows(found) == 1);
        assertEquals("年中盘点安排", text(found.getWindow().getDecorView(), R.id.tv_title));
        // Each query opens its own NoticeDetailActivity, so the first, empty one still has no
        // rows.
        assertEquals(0, rows(empty));
    }
}
