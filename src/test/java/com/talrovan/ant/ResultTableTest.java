/*
 * Opens QueryChildTypeDetailActivity with the ManageBaseData a filter would pass, then checks the
 * columns, rows, footer sums and toolbar button it builds from the service's table replies. table
 * and open are also used by other tests: they build the intent, start the activity and wait until
 * the header shows or a toast arrives. texts, row and rowCount read the screen back as strings,
 * fresh row views and a count. The tests cover the filter hand-over, sideways scrolling, opening a
 * row's detail, reloading on update_data, where sums sit, sign colours and empty replies.
 */
package com.talrovan.ant;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talrovan.ant.activity.ChildTypeDetailActivity;
import com.talrovan.ant.activity.DataDetailActivity;
import com.talrovan.ant.activity.QueryChildTypeDetailActivity;
import com.talrovan.ant.bean.DataDetailObj;
import com.talrovan.ant.bean.ManageBaseData;
import com.talrovan.ant.bean.MessageEvent;
import com.talrovan.ant.utils.DateUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The result tables of QueryChildTypeDetailActivity against the service stand-in's table data. */
public class ResultTableTest extends AppTestCase {

    static Intent intent(ManageBaseData data) {
        // The data is stored under the simple class name of ManageBaseData as its key.
        return new Intent().putExtra(ManageBaseData.class.getSimpleName(), data);
    }

    /** Epoch seconds of a day, as the filter sends it. */
    static String seconds(String day) {
        // dateToStamp yields milliseconds here, so dividing by 1000 gives the seconds that
        // requests carry, which the StartDate and EndDate checks compare against.
        return String.valueOf(DateUtils.dateToStamp(day) / 1000);
    }

    /** Opens the table for the data the filter would hand over and waits for its answer. */
    static QueryChildTypeDetailActivity open(Intent intent) {
        // Clearing toasts first means lastToast reports only a toast raised by this table.
        ShadowToast.reset();
        QueryChildTypeDetailActivity table = Robolectric.buildActivity(QueryChildTypeDetailActivity.class, intent).setup().get();
        // A reply with rows shows the header, while an empty one leaves the header GONE and raises
        // a toast, so either one ends the wait.
        waitUntil(() -> table.findViewById(R.id.head_layout).getVisibility() == View.VISIBLE || lastToast() != null);
        return table;
    }

    /** The table of one area/child for store 1 (to-store 1) over the given days. */
    static QueryChildTypeDetailActivity table(int type, int child, String title, String from, String to) {
        // Both store ids are 1, and from and to go out as epoch seconds through seconds.
        ManageBaseData data = new ManageBaseData();
        data.setTabManageType(type);
        data.setTabChildType(child);
        data.setTabChildTitle(title);
        data.setFromStoreId("1");
        data.setToStoreId("1");
        data.setKeyWord("");
        data.setLoadType("");
        data.setStartTime(seconds(from));
        data.setEndTime(seconds(to));
        return open(intent(data));
    }

    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Collects the text of every TextView depth first in child order, so the list follows the
        // on-screen column order; any other leaf view adds nothing.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    static View row(QueryChildTypeDetailActivity table, int position) {
        ListView list = table.findViewById(R.id.list_view);
        // Asks the adapter for a new view with no recycled one, so a row can be read even when it
        // is not on screen.
        return list.getAdapter().getView(position, null, list);
    }

    /** The rows the table shows, 0 while it reloads. */
    static int rowCount(QueryChildTypeDetailActivity table) {
        ListAdapter rows = ((ListView) table.findViewById(R.id.list_view)).getAdapter();
        return rows == null ? 0 : rows.getCount();
    }

    @Test
    public void filterOpensInventoryTableWithRowsAndSums() {
        signIn("admin", "123456");
        ManageBaseData data = new ManageBaseData();
        // Only area 2 and its title are set; the filter fills in the rest, which reaches
        // GetInventory as FromStoreId 1 and StockType 0.
        data.setTabManageType(2);
        data.setTabChildTitle("库存管理");
        ChildTypeDetailActivity filter = Robolectric.buildActivity(ChildTypeDetailActivity.class, intent(data)).setup().get();
        filter.findViewById(R.id.tv_query).performClick();
        // The filter's own started intent is passed on unchanged, so the hand-over itself is what
        // gets tested.
        QueryChildTypeDetailActivity table = open(shadowOf(filter).getNextStartedActivity());

        Map<String, String> request = service.received("GetInventory").get(0);
        assertEquals(asList("1", "0"), asList(request.get("FromStoreId"), request.get("StockType")));
        assertEquals(asList("序号", "运单号", "网点", "库存类型", "货物名称", "入库日期", "件数"), texts(table.findViewById(R.id.head_layout)));
        assertEquals(2, rowCount(table));
        assertEquals(asList("1", "YD20240603004", "北京总部", "发站库存", "茶叶", "2024-06-03 10:05:00", "8"), texts(row(table, 0)));
        List<String> footer = texts(table.findViewById(R.id.bottom_layout));
        // The footer begins with the label and the row count 2行, and position 6 holds the 件数 sum:
        // 13.00 is the first row's 8 plus the second row's 5, shown with two decimals.
        assertEquals(asList("合计:", "2行", "13.00"), asList(footer.get(0), footer.get(1), footer.get(6)));
        // The inventory table has no perspective button.
        assertEquals(View.GONE, table.findViewById(R.id.tv_right_text).getVisibility());

        // A sideways swipe on the rows scrolls header, rows and footer together.
        ListView list = table.findViewById(R.id.list_view);
        long t = SystemClock.uptimeMillis();
        // A down at x 300 followed by moves to 200 and then 100 makes a 200-pixel leftward drag at
        // y 20.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 300}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_UP, 100}}) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], e[1], 20, 0));
        }
        // Idling the main looper runs any posted scrolling before the offsets are read.
        shadowOf(Looper.getMainLooper()).idle();
        int x = table.findViewById(R.id.head_layout).findViewById(R.id.h_scrollView).getScrollX();
        assertTrue(x > 0);
        // Child 1 of each row view scrolls sideways together with the header and the footer, so
        // all of them must carry the same offset x.
        assertEquals(asList(x, x, x), asList(table.findViewById(R.id.bottom_layout).findViewById(R.id.h_scrollView).getScrollX(),
                ((ViewGroup) list.getChildAt(0)).getChildAt(1).getScrollX(), ((ViewGroup) list.getChildAt(1)).getChildAt(1).getScrollX()));
    }

    @Test
    public void rowOpensItsDetailAndUpdateDataReloads() {
        signIn("admin", "123456");
        // Area 4, child 2 is read through GetUnAuditFinanceDiarySettlement, and its footer holds
        // 1570.50 at position 6, under 金额.
        QueryChildTypeDetailActivity table = table(4, 2, "日常费用管理", "2024-05-06", "2024-06-04");
        assertEquals("1570.50", texts(table.findViewById(R.id.bottom_layout)).get(6));

        ListView list = table.findViewById(R.id.list_view);
        // Clicking position 1 starts DataDetailActivity with the row passed as a list of fields
        // and a title made of the table title plus 查询详情.
        list.performItemClick(row(table, 1), 1, 1);
        Intent detail = shadowOf(table).getNextStartedActivity();
        assertEquals(DataDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("日常费用管理查询详情", detail.getStringExtra("title"));
        @SuppressWarnings("unchecked")
        List<DataDetailObj> fields = (List<DataDetailObj>) detail.getSerializableExtra("data_list");
        // Seven fields come through; the first carries its column key plus the store and diary
        // ids, and field 5 is this row's amount of 320.5.
        assertEquals(7, fields.size());
        DataDetailObj first = fields.get(0);
        assertEquals(asList("结算单号", "JS240602002", "SettlementDiaryId", "1", "JS240602002"),
                asList(first.getTitle(), first.getContent(), first.getTitleKey(), first.getStoreId(), first.getSettlementDiaryId()));
        assertEquals(asList("金额", "320.5"), asList(fields.get(5).getTitle(), fields.get(5).getContent()));
        // The first field also carries area 4 and child 2, the ones the table was opened with.
        assertEquals(asList(4, 2), asList(first.getMangementType(), first.getChildType()));

        // An audit elsewhere takes the first diary out of the un-audited list, then says so.
        service.tables.getJSONObject("GetUnAuditFinanceDiarySettlement").getJSONArray("rows").getJSONObject(0).put("AuditStatus", "已审核");
        // The update_data event makes the table send its request again, so the wait needs both the
        // second request and the single remaining row.
        EventBus.getDefault().post(new MessageEvent("update_data"));
        waitUntil(() -> service.received("GetUnAuditFinanceDiarySettlement").size() == 2 && rowCount(table) == 1);
        assertEquals(asList("序号", "结算单号", "日期", "网点", "科目", "经办人", "金额", "备注"), texts(table.findViewById(R.id.head_layout)));
        List<String> footer = texts(table.findViewById(R.id.bottom_layout));
        // The total falls from 1570.50 to the remaining diary's 320.50, and that diary's number
        // moves up to row 0.
        assertEquals(asList("合计:", "1行", "320.50"), asList(footer.get(0), footer.get(1), footer.get(6)));
        assertEquals("JS240602002", texts(row(table, 0)).get(1));
    }

    @Test
    public void sumsStandUnderTheirOwnColumns() {
        signIn("admin", "123456");
        JSONObject diaries = service.tables.getJSONObject("GetUnAuditFinanceDiarySettlement");
        // Moving StoreId to index 5 of sort puts the hidden 网点ID@ column before 金额#, so the footer
        // has to leave the hidden column out just as the header does.
        diaries.getJSONArray("sort").remove("StoreId");
        diaries.getJSONArray("sort").add(5, "StoreId"); // the hidden 网点ID@ now comes before 金额#
        diaries.getJSONArray("rows").getJSONObject(0).put("Amount", 0.2);
        diaries.getJSONArray("rows").getJSONObject(1).put("Amount", 0.3);
        QueryChildTypeDetailActivity table = table(4, 2, "日常费用管理", "2024-05-06", "2024-06-04");
        List<String> header = texts(table.findViewById(R.id.head_layout));
        List<String> footer = texts(table.findViewById(R.id.bottom_layout));
        assertEquals(header.size(), footer.size());
        // 0.2 + 0.3 gives 0.50, found at the index where the header has 金额.
        assertEquals("0.50", footer.get(header.indexOf("金额")));

        // a table with no column shows its row numbers only
        diaries.put("sort", new JSONArray());
        // With an empty sort, each row holds only its 1-based number, so position 1 shows 2.
        table = table(4, 2, "日常费用管理", "2024-05-06", "2024-06-04");
        assertEquals(asList("序号", "合计:"), asList(texts(table.findViewById(R.id.head_layout)).get(0),
                texts(table.findViewById(R.id.bottom_layout)).get(0)));
        assertEquals(asList("2"), texts(row(table, 1)));

        // an answer with empty lists shows no row
        service.on("GetUnAuditFinanceDiarySettlement", r -> EMPTY_TABLE);
        assertEquals(0, rowCount(table(4, 2, "日常费用管理", "2024-05-06", "2024-06-04")));
    }

    @Test
    public void profitTableColoursProfitBySign() {
        signIn("admin", "123456");
        JSONObject loss = service.tables.getJSONObject("GetFromStoreProfit").getJSONArray("rows").getJSONObject(2);
        // Row 2 becomes a loss of -40, so the table has rows of both signs.
        loss.put("StandProfit", -40);
        QueryChildTypeDetailActivity table = table(3, 0, "发站利润", "2024-05-06", "2024-06-04");
        assertEquals(View.VISIBLE, table.findViewById(R.id.tv_right_text).getVisibility());
        assertEquals("利润透视", text(table.findViewById(R.id.toolbar_top_layout), R.id.tv_right_text));
        // The profit cell is child 6 of child 0 of child 1 of the row view.
        TextView gain = (TextView) ((ViewGroup) ((ViewGroup) ((ViewGroup) row(table, 0)).getChildAt(1)).getChildAt(0)).getChildAt(6);
        TextView lost = (TextView) ((ViewGroup) ((ViewGroup) ((ViewGroup) row(table, 2)).getChildAt(1)).getChildAt(0)).getChildAt(6);
        assertEquals(asList("210", "-40"), asList(gain.getText().toString(), lost.getText().toString()));
        // A positive profit is drawn in rgb 254,100,0 and a loss in rgb 110,190,102.
        assertEquals(asList(Color.rgb(254, 100, 0), Color.rgb(110, 190, 102)), asList(gain.getCurrentTextColor(), lost.getCurrentTextColor()));
        // The profit total of 390.50, which includes the -40, sits at footer position 7.
        assertEquals("390.50", texts(table.findViewById(R.id.bottom_layout)).get(7));
    }

    @Test
    public void requestMatchingNothingShowsNoContent() {
        signIn("admin", "123456");
        // January 2023 has no waybills, so the reply holds no rows.
        QueryChildTypeDetailActivity table = table(1, 0, "运单列表", "2023-01-01", "2023-01-31");
        Map<String, String> request = service.received("GetInvoiceByDateKeyword").get(0);
        // The date range still goes out as epoch seconds of both days.
        assertEquals(asList(seconds("2023-01-01"), seconds("2023-01-31")), asList(request.get("StartDate"), request.get("EndDate")));
        assertEquals("暂无数据", lastToast());
        assertEquals(View.GONE, table.findViewById(R.id.head_layout).getVisibility());
        // With no rows, neither the header nor the perspective button shows.
        assertEquals(View.GONE, table.findViewById(R.id.tv_right_text).getVisibility());
    }
}
