/*
 * Opens DeliveryDetailActivity with a delivery (0) or finance (4) filter. It waits until each tab
 * has sent its request and no shown dialog is still showing. Then it reads each tab's header,
 * footer and list rows from the fragments that the ViewPager's adapter returns. Every open call
 * replaces screen, so tabTitles, tab and the detail launch read the last opened screen. Rows are
 * compared by the toString of each adapter item.
 */
package com.talrovan.ant;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.talrovan.ant.activity.DataDetailActivity;
import com.talrovan.ant.activity.DeliveryDetailActivity;
import com.talrovan.ant.bean.ManageBaseData;
import com.talrovan.ant.utils.DateUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The delivery detail's tabs, each a table of its own rows from the service stand-in. */
public class DeliveryDetailTest extends AppTestCase {

    private DeliveryDetailActivity screen;

    /** Opens the delivery detail as the filter does, waits for every tab's answer. */
    private void open(int type, String title, String start, String end) {
        ManageBaseData data = new ManageBaseData();
        data.setTabManageType(type);
        data.setTabChildType(0);
        data.setTabChildTitle(title);
        data.setFromStoreId("1");
        data.setToStoreId("1");
        data.setKeyWord("");
        // Start and end are sent as text of dateToStamp divided by 1000. The integer division
        // drops any sub-second part.
        data.setStartTime(String.valueOf(DateUtils.dateToStamp(start) / 1000));
        data.setEndTime(String.valueOf(DateUtils.dateToStamp(end) / 1000));
        Bundle extras = new Bundle();
        extras.putSerializable(ManageBaseData.class.getSimpleName(), data);
        screen = Robolectric.buildActivity(DeliveryDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DeliveryDetailActivity.class).putExtras(extras)).setup().get();
        // The tab count is read from the built screen: two tabs for delivery and three for finance
        // in these tests.
        int tabs = ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabCount();
        // Delivery tabs each call GetDeliveryHeaderByDateKeyword. Every other type calls
        // GetOtherCA.
        String op = type == 0 ? "GetDeliveryHeaderByDateKeyword" : "GetOtherCA";
        // Counts add up over the whole test, so one test can open each type only once before this
        // exact-size wait fails to match.
        waitUntil(() -> service.received(op).size() == tabs
                && ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    private String tabTitles() {
        TabLayout tabs = screen.findViewById(R.id.tab_layout);
        List<CharSequence> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTabAt(i).getText());
        }
        return titles.toString();
    }

    private View tab(int position) {
        ViewPager pager = screen.findViewById(R.id.view_pager);
        // The view comes from the fragment the adapter's getItem returns. getView is null if that
        // fragment's view was never created.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    /** The fixed cell and the scrolling cells of the header or footer (head_layout / bottom_layout). */
    private static String line(View tab, int layout) {
        View line = tab.findViewById(layout);
        // Starts with the fixed cell, then adds each scrolling cell after a '|', giving for
        // example 序号|运单号|日期 for the delivery header.
        StringBuilder cells = new StringBuilder(text(line, R.id.tv_title));
        ViewGroup scrolling = line.findViewById(R.id.ll_scroll_root_layout);
        for (int i = 0; i < scrolling.getChildCount(); i++) {
            cells.append('|').append(text(scrolling.getChildAt(i), R.id.tv_title));
        }
        return cells.toString();
    }

    private static String rows(View tab) {
        ListView list = tab.findViewById(R.id.list_view);
        List<Object> rows = new ArrayList<>();
        // Needs an adapter to be set. The finance tab with no rows has none and is checked with
        // assertNull instead.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(list.getAdapter().getItem(i));
        }
        return rows.toString();
    }

    @Test
    public void deliveryTabsShowTheirOwnRows() {
        signIn("admin", "123456");
        open(0, "发货", "2024-05-06", "2024-06-04");
        assertEquals("[未填费用, 已填费用]", tabTitles());
        assertEquals("序号|运单号|日期|网点|收货人|交付方式|件数|送货费|补费", line(tab(0), R.id.head_layout));
        // Each tab lists only its own row: YD20240506003 in the first tab and YD20240520001 in the
        // second.
        assertEquals("[[1, YD20240506003, 2024-05-10 09:30:00, 北京总部, 陈刚, 送货, 12, 50, 0]]", rows(tab(0)));
        assertEquals("[[1, YD20240520001, 2024-05-24 10:15:00, 北京总部, 周丽, 送货, 30, 80, 20]]", rows(tab(1)));
        // The footer holds the label, the row count 1行, blank cells for the text columns, then
        // two-decimal sums: 30, 80 and 20 become 30.00, 80.00 and 20.00.
        assertEquals("合计:|1行|||||30.00|80.00|20.00", line(tab(1), R.id.bottom_layout));
        // the two tabs ask at once, so their requests may come in either order
        List<Map<String, String>> sent = new ArrayList<>(service.received("GetDeliveryHeaderByDateKeyword"));
        // Sorting by HasCharge puts the "0" request first, whatever order the two arrived in.
        sent.sort(Comparator.comparing(request -> request.get("HasCharge")));
        // The first tab sends HasCharge 0. The second sends HasCharge 1 with DeliveryChargeType 4.
        assertEquals("0 1 4", sent.get(0).get("HasCharge") + " " + sent.get(1).get("HasCharge") + " "
                + sent.get(1).get("DeliveryChargeType"));

        // finance tabs answered with empty lists show no row
        service.on("GetOtherCA", r -> EMPTY_TABLE);
        open(4, "应收管理", "2024-05-20", "2024-06-04");
        // Empty lists give an adapter with no items, so rows() returns [].
        assertEquals("[]", rows(tab(0)));
    }

    @Test
    public void financeTabWithNoRowsAndARowsDetail() {
        signIn("admin", "123456");
        open(4, "应收管理", "2024-05-20", "2024-06-04");
        assertEquals("[全部, 待审核, 已审核]", tabTitles());
        assertEquals("[[1, SF240528002, 2024-05-28 15:00:00, 北京总部, 付款, 房租, 4500, 已审核]]", rows(tab(0)));
        // The middle tab gets no adapter at all and hides its header, while the first and last
        // tabs show the same audited row.
        assertNull(((ListView) tab(1).findViewById(R.id.list_view)).getAdapter());
        assertEquals(View.GONE, tab(1).findViewById(R.id.head_layout).getVisibility());
        assertEquals("[[1, SF240528002, 2024-05-28 15:00:00, 北京总部, 付款, 房租, 4500, 已审核]]", rows(tab(2)));

        // The tap starts DataDetailActivity, and its recorded intent is used to build the detail
        // screen.
        shadowOf((ListView) tab(0).findViewById(R.id.list_view)).performItemClick(0);
        DataDetailActivity detail = Robolectric.buildActivity(DataDetailActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        // The title is the filter's child title followed by the fixed detail suffix.
        assertEquals("应收管理查询详情", text(detail.findViewById(R.id.toolbar_top_layout), R.id.tv_top_title));
        // getChildAt(0) is the first laid-out row, which is the first item here because the list
        // starts at the top.
        View first = ((ViewGroup) detail.findViewById(R.id.recycle_view)).getChildAt(0);
        assertEquals("单号 SF240528002", text(first, R.id.tv_title) + " " + text(first, R.id.tv_content));
        // This detail shows no action bar, unlike the settlement and charge details in
        // DataDetailTest.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_bottom).getVisibility());
    }
}
