/*
 * Checks the profit and waybill chart screens that a result table opens from its toolbar button,
 * and reads back every chart point. addRow edits service.tables before ResultTableTest.table opens
 * the table. perspective taps the button and builds the started activity from its intent, and
 * points and visibility then read the charts back. Expected points are row sums per day and per
 * month. The radio buttons and the switch choose which charts are visible.
 */
package com.talrovan.ant;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.talrovan.ant.activity.ProfitDetailActivity;
import com.talrovan.ant.activity.QueryChildTypeDetailActivity;
import com.talrovan.ant.activity.WayBillDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The profit and waybill perspectives drawn from the rows of their result table. */
public class PerspectiveTest extends AppTestCase {

    /** Adds a copy of a table's row with other values, as more rows of the stand-in's table. */
    private void addRow(String op, int copyOf, String dateKey, String date, String valueKey, double value) {
        // Changes the rows held in service.tables so that later replies for op include the added
        // row; call it before the table is opened.
        JSONArray rows = service.tables.getJSONObject(op).getJSONArray("rows");
        // Cloning row copyOf keeps all its other columns, so the new row differs only in its date
        // and value.
        JSONObject row = (JSONObject) rows.getJSONObject(copyOf).clone();
        row.put(dateKey, date);
        row.put(valueKey, value);
        rows.add(row);
    }

    /** Taps the table's perspective button and opens the screen it starts, once its charts are set. */
    private static <T extends Activity> T perspective(QueryChildTypeDetailActivity table, Class<T> type, int chart) {
        table.findViewById(R.id.tv_right_text).performClick();
        // Robolectric records the started intent instead of launching it, so the screen is built
        // by hand from that intent.
        Intent intent = shadowOf(table).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        // The charts get their data only after a reply, so the screen is handed back once the
        // given chart has data.
        waitUntil(() -> ((Chart<?>) screen.findViewById(chart)).getData() != null);
        return screen;
    }

    /** Each point of a chart's first data set as "x-axis label=value". */
    private static List<String> points(Activity screen, int id) {
        Chart<?> chart = screen.findViewById(id);
        List<String> points = new ArrayList<>();
        for (Entry e : chart.getData().getDataSetByIndex(0).getValues()) {
            // The x value is turned back into its axis label, so a point reads like
            // 2024-05-20=200.0.
            points.add(chart.getXAxis().getValueFormatter().getFormattedValue(e.getX()) + "=" + e.getY());
        }
        return points;
    }

    /**
     * Returns the visibility of each view in the order of ids, so a whole set of charts can be
     * compared in one assertion.
     */
    private static List<Integer> visibility(Activity screen, int... ids) {
        List<Integer> visibility = new ArrayList<>();
        for (int id : ids) {
            visibility.add(screen.findViewById(id).getVisibility());
        }
        return visibility;
    }

    @Test
    public void profitPerspectiveSumsProfitByDayAndMonth() {
        signIn("admin", "123456");
        // Two more rows on 2024-05-20, with profits -20.5 and 0, go into that day's sum, which is
        // 200.0 with them included.
        addRow("GetFromStoreProfit", 1, "TS_ID", "2024-05-20 18:00:00", "StandProfit", -20.5);
        addRow("GetFromStoreProfit", 1, "TS_ID", "2024-05-25 08:00:00", "StandProfit", 0);
        QueryChildTypeDetailActivity table = ResultTableTest.table(3, 0, "发站利润", "2024-05-06", "2024-06-04");
        ProfitDetailActivity screen = perspective(table, ProfitDetailActivity.class, R.id.bar_chart);

        // Only days that have rows get a point, and the bar and line charts carry the same daily
        // series.
        List<String> daily = asList("2024-05-06=210.0", "2024-05-20=200.0", "2024-06-03=60.0");
        assertEquals(daily, points(screen, R.id.bar_chart));
        assertEquals(daily, points(screen, R.id.line_chart));
        int[] charts = {R.id.bar_chart, R.id.line_chart, R.id.month_bar_chart, R.id.month_line_chart};
        // The day bar chart shows first, and rb_line swaps it for the day line chart.
        assertEquals(asList(View.VISIBLE, View.GONE, View.GONE, View.GONE), visibility(screen, charts));
        screen.findViewById(R.id.rb_line).performClick();
        assertEquals(asList(View.GONE, View.VISIBLE, View.GONE, View.GONE), visibility(screen, charts));

        // The switch turns to months: 2024-05 is 210.0 + 200.0 = 410.0, and 2024-06 is the 60.0 of
        // 2024-06-03. The line kind picked before stays picked, so the month line chart is the one
        // shown.
        screen.findViewById(R.id.switch_button).performClick();
        List<String> monthly = asList("2024-05=410.0", "2024-06=60.0");
        assertEquals(monthly, points(screen, R.id.month_line_chart));
        assertEquals(monthly, points(screen, R.id.month_bar_chart));
        assertEquals(asList(View.GONE, View.GONE, View.GONE, View.VISIBLE), visibility(screen, charts));
        screen.findViewById(R.id.rb_chart).performClick();
        assertEquals(asList(View.GONE, View.GONE, View.VISIBLE, View.GONE), visibility(screen, charts));
    }

    @Test
    public void waybillPerspectiveSumsAmountAndCountByDayAndMonth() {
        signIn("admin", "123456");
        // The 79.5 row lands on 2024-05-20 and a zero-carriage row lands on 2024-05-06; the count
        // of 2.0 on 2024-05-06 shows that a zero row still counts as a waybill.
        addRow("GetInvoiceByDateKeyword", 1, "CreateDate", "2024-05-20 18:00:00", "TotalCarriage", 79.5);
        addRow("GetInvoiceByDateKeyword", 0, "CreateDate", "2024-05-06 18:00:00", "TotalCarriage", 0);
        QueryChildTypeDetailActivity table = ResultTableTest.table(1, 0, "运单列表", "2024-05-06", "2024-06-04");
        // The waybill table's toolbar button is labelled 运单透视.
        assertEquals("运单透视", text(table.findViewById(R.id.toolbar_top_layout), R.id.tv_right_text));
        WayBillDetailActivity screen = perspective(table, WayBillDetailActivity.class, R.id.bar_chart);

        List<String> amounts = asList("2024-05-06=360.0", "2024-05-20=500.0", "2024-06-03=150.0");
        List<String> counts = asList("2024-05-06=2.0", "2024-05-20=2.0", "2024-06-03=1.0");
        // Each chart kind has an amount chart and a count chart, and the bar and line versions
        // hold the same series.
        assertEquals(asList(amounts, counts), asList(points(screen, R.id.bar_chart), points(screen, R.id.bar_way_chart)));
        assertEquals(asList(amounts, counts), asList(points(screen, R.id.line_chart), points(screen, R.id.line_way_chart)));
        int[] charts = {R.id.bar_chart, R.id.bar_way_chart, R.id.line_chart, R.id.line_way_chart,
                R.id.month_bar_chart, R.id.month_bar_way_chart, R.id.month_line_chart, R.id.month_line_way_chart};
        int v = View.VISIBLE, g = View.GONE;
        // The day bar charts show first, both the amount chart and the count chart.
        assertEquals(asList(v, v, g, g, g, g, g, g), visibility(screen, charts));
        screen.findViewById(R.id.rb_line).performClick();
        assertEquals(asList(g, g, v, v, g, g, g, g), visibility(screen, charts));

        screen.findViewById(R.id.switch_button).performClick();
        // Months add up the days: for 2024-05 the amount is 360.0 + 500.0 = 860.0 and the count is
        // 2 + 2 = 4, while 2024-06 keeps 150.0 and 1.
        List<String> monthAmounts = asList("2024-05=860.0", "2024-06=150.0");
        List<String> monthCounts = asList("2024-05=4.0", "2024-06=1.0");
        assertEquals(asList(monthAmounts, monthCounts), asList(points(screen, R.id.month_line_chart), points(screen, R.id.month_line_way_chart)));
        assertEquals(asList(monthAmounts, monthCounts), asList(points(screen, R.id.month_bar_chart), points(screen, R.id.month_bar_way_chart)));
        // The line kind stays picked after switching, so only the two month line charts are
        // visible.
        assertEquals(asList(g, g, g, g, g, g, v, v), visibility(screen, charts));
    }
}
