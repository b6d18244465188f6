/*
 * Drives the flow from a finance or staff query result table to one row's DataDetailActivity. It
 * approves or refuses rows and checks the request fields DlyAppService records, the toasts shown,
 * and how the table reloads afterwards. Every screen goes through open, so closeScreens can
 * destroy it after the test. Each openRow call replaces table, and tableIds and tableRow always
 * read the newest query screen's list. Requests are read through last, which waits for at least
 * one call of the named operation.
 */
package com.talrovan.ant;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.InputType;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.talrovan.ant.ViewUtils.ImageDialog;
import com.talrovan.ant.activity.DataDetailActivity;
import com.talrovan.ant.activity.QueryChildTypeDetailActivity;
import com.talrovan.ant.bean.ManageBaseData;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A row's detail and its actions, opened from the result table, against the service stand-in. */
public class DataDetailTest extends AppTestCase {

    private ListView table;
    /**
     * Controllers in opening order. closeScreens walks them after each test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Destroys the screens this test opened, so that none stays subscribed to the next test's events. */
    @After
    public void closeScreens() {
        for (ActivityController<?> controller : opened) {
            // setup() leaves each activity resumed, so pause, stop and destroy follow the
            // lifecycle down from there.
            controller.pause().stop().destroy();
        }
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() runs create, start, resume and makes the activity visible, so its onCreate and
        // onResume work has run before the test touches its views.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Opens the result table of a finance (4) or staff (5) child and taps one of its rows. */
    private DataDetailActivity openRow(int type, int child, String toStoreId, int row) {
        ManageBaseData data = new ManageBaseData();
        data.setTabManageType(type);
        data.setTabChildType(child);
        data.setTabChildTitle("查询");
        data.setFromStoreId("1");
        // The tests pass "1" for finance children and "0" for the staff child.
        data.setToStoreId(toStoreId);
        data.setKeyWord("");
        Bundle extras = new Bundle();
        extras.putSerializable(ManageBaseData.class.getSimpleName(), data);
        QueryChildTypeDetailActivity query = open(QueryChildTypeDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QueryChildTypeDetailActivity.class).putExtras(extras));
        table = query.findViewById(R.id.list_view);
        // The adapter stays null until the query screen binds rows, so this blocks until the first
        // table is shown.
        waitUntil(() -> table.getAdapter() != null);
        // The tap makes the query screen call startActivity. Robolectric records the intent
        // instead of launching it, and getNextStartedActivity removes it from that record so open
        // can build the detail screen from it.
        shadowOf(table).performItemClick(row);
        return open(DataDetailActivity.class, shadowOf(query).getNextStartedActivity());
    }

    /** The first cells (the row's id) of the rows the table shows, none while it reloads. */
    private List<String> tableIds() {
        List<String> ids = new ArrayList<>();
        // The loop re-checks the adapter on every step, so a null adapter during a reload yields
        // an empty list instead of throwing.
        for (int i = 0; table.getAdapter() != null && i < table.getAdapter().getCount(); i++) {
            // Each item is a row list, and index 1 is read as the id, so index 0 is skipped.
            ids.add(((List<?>) table.getAdapter().getItem(i)).get(1).toString());
        }
        return ids;
    }

    /** The cells of the table's row at position, "" while the table reloads. */
    private String tableRow(int position) {
        ListAdapter rows = table.getAdapter();
        // Returns "" both for a null adapter and for a position past the end, so contains() checks
        // inside waitUntil just keep polling.
        return rows != null && rows.getCount() > position ? rows.getItem(position).toString() : "";
    }

    /** The detail row at position, scrolled into view. */
    private static View row(DataDetailActivity detail, int position) {
        RecyclerView rows = detail.findViewById(R.id.recycle_view);
        // RecyclerView only keeps holders for laid-out positions. Scrolling and then idling the
        // main looper lays the target out, so findViewHolderForAdapterPosition does not return
        // null.
        rows.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int rowCount(DataDetailActivity detail) {
        // Counts adapter items, not attached child views, so rows scrolled out of view are
        // included.
        return ((RecyclerView) detail.findViewById(R.id.recycle_view)).getAdapter().getItemCount();
    }

    private static void choose(int item) {
        // Reads the most recent PopupWindow, so choose must directly follow the tap that opened
        // it. Its content view is cast to ListView.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        shadowOf((ListView) popup.getContentView()).performItemClick(item);
    }

    private static Dialog refuse(DataDetailActivity detail, String reason) {
        detail.findViewById(R.id.tv_refuse).performClick();
        // The newest dialog is taken to be the reason dialog the refuse tap just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_teacher_comment)).setText(reason);
        // tv_right submits. The dialog is returned so callers can check whether it stayed open.
        dialog.findViewById(R.id.tv_right).performClick();
        return dialog;
    }

    private Map<String, String> last(String op) {
        // Returns once any request for op is recorded. It does not wait for later calls, so a
        // caller expecting a second one must wait on the size itself.
        waitUntil(() -> !service.received(op).isEmpty());
        List<Map<String, String>> requests = service.received(op);
        return requests.get(requests.size() - 1);
    }

    @Test
    public void settlementImagesAuditAndCancel() {
        signIn("admin", "123456");
        // The location is set before the detail opens, and the audit carries these three values as
        // lat, lng and address.
        AppApplication.getInstance().setLocation("39.9", "116.4", "北京市东城区");
        // Finance child 2 for store "1", row 0: the first diary of the unaudited settlement list.
        DataDetailActivity detail = openRow(4, 2, "1", 0);
        assertEquals("JS240601001", text(row(detail, 0), R.id.tv_content));
        // The last detail row is the picture link, addressed from the end because the row count
        // depends on the answer.
        View images = row(detail, rowCount(detail) - 1);
        assertEquals("点击查看图片", text(images, R.id.tv_content));
        images.performClick();
        // The image dialog is awaited instead of asserted at once, because it appears only after
        // the looper has been run.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ImageDialog);
        // The banner's first child is taken as its ViewPager. One page means one picture came
        // back.
        ViewPager pages = (ViewPager) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.banner)).getChildAt(0);
        assertEquals(1, pages.getAdapter().getCount());
        ShadowDialog.getLatestDialog().dismiss();
        // The second tap shows a dialog again, while the request count below stays at 1, so the
        // pictures fetched the first time are reused.
        images.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("JS240601001", last("GetFinanceDiarySettlemenPic").get("SettlementDiaryId"));
        assertEquals(1, service.received("GetFinanceDiarySettlemenPic").size());

        // Approve sends FinanceDiarySettlemenAudit with the diary id, store, signed-in user and
        // the location set above.
        detail.findViewById(R.id.tv_apply).performClick();
        Map<String, String> audit = last("FinanceDiarySettlemenAudit");
        assertEquals("JS240601001 1 admin 39.9 116.4 北京市东城区", audit.get("SettlementDiaryId") + " " + audit.get("StoreId")
                + " " + audit.get("AuditUser") + " " + audit.get("lat") + " " + audit.get("lng") + " " + audit.get("address"));
        // After approval the table reloads without the audited diary, so only JS240602002 remains.
        waitUntil(() -> "[JS240602002]".equals(tableIds().toString()));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.str_apply_success), lastToast());
        // The action bar is hidden once approval succeeds.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_bottom).getVisibility());

        // A new detail is opened for the new row 0 and refused with a reason, which is sent as
        // Notes.
        refuse(openRow(4, 2, "1", 0), "金额不符");
        Map<String, String> cancel = last("FinanceDiarySettlemenCancelAudit");
        assertEquals("JS240602002 金额不符", cancel.get("SettlementDiaryId") + " " + cancel.get("Notes"));
        // the refused diary leaves the table, which then finds no rows
        waitUntil(() -> "暂无数据".equals(lastToast()));
        // showedToast searches every toast shown, because the latest toast is now the no-data one.
        assertTrue(ShadowToast.showedToast("提交成功"));
        assertEquals("[]", tableIds().toString());
    }

    @Test
    public void invoiceChargeAuditAndNotPass() {
        signIn("admin", "123456");
        // Finance child 3: invoice charges. Its editable rows exist only after
        // GetCustomerInvoiceChargeSubject is answered and the count passes 8.
        DataDetailActivity detail = openRow(4, 3, "1", 0);
        waitUntil(() -> !service.received("GetCustomerInvoiceChargeSubject").isEmpty() && rowCount(detail) > 8);
        // The last four rows are, in order, a receive choice, a subject choice, an amount input
        // and a comment input, reached as n-4 to n-1.
        int n = rowCount(detail);
        // the comment row takes text, also when bound to a recycled amount row
        RecyclerView rows = detail.findViewById(R.id.recycle_view);
        // Binds the comment position into the amount row's holder to mimic recycling. The input
        // type must switch back to plain text.
        RecyclerView.ViewHolder amount = rows.findContainingViewHolder(row(detail, n - 2));
        rows.getAdapter().onBindViewHolder(amount, n - 1);
        assertEquals(InputType.TYPE_CLASS_TEXT, ((EditText) amount.itemView.findViewById(R.id.et_input)).getInputType());
        // Rebinding every holder undoes the forced bind before the real inputs are filled in.
        rows.getAdapter().notifyDataSetChanged();
        row(detail, n - 4).performClick();
        // Item 0 here and item 1 in the subject list are sent as CustomerReceive 1 and
        // SettlementSubject 2, as the audit assertion checks.
        choose(0);
        row(detail, n - 3).performClick();
        choose(1);
        assertEquals("包装费", text(row(detail, n - 3), R.id.tv_content));
        ((EditText) row(detail, n - 2).findViewById(R.id.et_input)).setText("30");
        ((EditText) row(detail, n - 1).findViewById(R.id.et_input)).setText("客户同意");
        detail.findViewById(R.id.tv_apply).performClick();
        Map<String, String> audit = last("InvoiceChargeAudit");
        // The amount typed as "30" arrives as 30.0, so it is parsed as a number before sending.
        assertEquals("501 1 2 30.0 客户同意", audit.get("ChargeId") + " " + audit.get("CustomerReceive") + " "
                + audit.get("SettlementSubject") + " " + audit.get("Charge") + " " + audit.get("CustomerNotReceiveNote"));
        waitUntil(() -> tableRow(0).contains("已通过"));

        // Row 1, charge 502, is refused, and its reason is sent as Reason.
        refuse(openRow(4, 3, "1", 1), "无依据");
        Map<String, String> notPass = last("InvoiceChargeAuditNotPass");
        assertEquals("502 无依据", notPass.get("ChargeId") + " " + notPass.get("Reason"));
        // The refused charge stays in the reloaded table with its status changed, unlike the
        // refused settlement diary above.
        waitUntil(() -> tableRow(1).contains("未通过"));
    }

    @Test
    public void employeeAuditLeavesThePendingList() {
        signIn("admin", "123456");
        AppApplication.getInstance().setLocation("39.9", "116.4", "北京市东城区");
        // Staff child 0 with toStoreId "0": the pending employee list.
        DataDetailActivity detail = openRow(5, 0, "0", 0);
        // This detail offers no refuse action.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_refuse).getVisibility());
        detail.findViewById(R.id.tv_apply).performClick();
        assertEquals("2001 admin", last("AuditEmployee").get("StaffId") + " " + last("AuditEmployee").get("UserName"));
        // 2001 leaves the reloaded list, so only 2002 remains.
        waitUntil(() -> "[2002]".equals(tableIds().toString()));
        // the reloaded table's header and footer hold its columns once
        View screen = (View) table.getParent();
        // 6 is the column count. A reload that added its columns again would double it.
        assertEquals(6, ((ViewGroup) screen.findViewById(R.id.head_layout).findViewById(R.id.ll_scroll_root_layout)).getChildCount());
        assertEquals(6, ((ViewGroup) screen.findViewById(R.id.bottom_layout).findViewById(R.id.ll_scroll_root_layout)).getChildCount());

        // approving the last pending employee: the reload finds no rows and no old row is shown
        openRow(5, 0, "0", 0).findViewById(R.id.tv_apply).performClick();
        // Waiting for size 2 catches this second audit specifically, since last(op) would already
        // be satisfied by the first one.
        waitUntil(() -> service.received("AuditEmployee").size() == 2 && "暂无数据".equals(lastToast()));
        // No child views in the list means no row from before the reload is still shown.
        assertEquals(0, table.getChildCount());
        // The footer is hidden when the reload finds no rows.
        assertEquals(View.GONE, ((View) table.getParent()).findViewById(R.id.bottom_layout).getVisibility());
    }

    @Test
    public void emptyReasonMissingLocationAndFailureCode() {
        signIn("admin", "123456");
        // No location is set before these first actions.
        DataDetailActivity detail = openRow(4, 2, "1", 0);
        // A reason of one space counts as empty. The toast appears and the dialog stays open.
        Dialog dialog = refuse(detail, " ");
        assertEquals("拒绝操作理由不能为空", lastToast());
        assertTrue(dialog.isShowing());
        // tv_left closes the reason dialog without submitting.
        dialog.findViewById(R.id.tv_left).performClick();
        detail.findViewById(R.id.tv_apply).performClick();
        refuse(detail, "金额不符");
        // The looper is idled before the checks, so any posted work has run before the lists are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(service.received("FinanceDiarySettlemenAudit").isEmpty());
        assertTrue(service.received("FinanceDiarySettlemenCancelAudit").isEmpty());

        AppApplication.getInstance().setLocation("39.9", "116.4", "北京市东城区");
        // tables holds the service's data. Row 0 of the settlement list is removed before
        // approving, so the audit names a diary the service no longer lists.
        service.tables.getJSONObject("GetUnAuditFinanceDiarySettlement").getJSONArray("rows").remove(0);
        detail.findViewById(R.id.tv_apply).performClick();
        waitUntil(() -> !service.received("FinanceDiarySettlemenAudit").isEmpty() && "暂无数据".equals(lastToast()));
        // Unlike after the successful approval in the first test, the action bar stays visible.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_bottom).getVisibility());
    }
}
