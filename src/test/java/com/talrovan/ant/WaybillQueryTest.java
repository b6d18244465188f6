/*
 * Tests the waybill query tab and the result screen it opens. openQueryTab signs in, builds home,
 * discards any activity start recorded during home's setup, and switches to the query tab. query
 * fills in the number, taps the query button, and builds the result activity from the recorded
 * intent, if there is one. The result screen's step list, map overlays and receipt layout fill in
 * asynchronously, so each test waits on all of them before asserting.
 */
package com.talrovan.ant;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.talrovan.ant.activity.HomeActivity;
import com.talrovan.ant.activity.QueryTabDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The waybill query tab and its result tabs (text, map, receipt). */
public class WaybillQueryTest extends AppTestCase {
    /**
     * Set by openQueryTab; query reads its views, so openQueryTab must run first.
     */
    private HomeActivity home;

    /** Signs in, opens home on its query tab and leaves no started activity pending. */
    private void openQueryTab() {
        signIn("admin", "123456");
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Clearing here means the intent query finds can only come from the tap on the query
        // button.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        home.findViewById(R.id.tab_help_query).performClick();
        // The tab's content appears asynchronously, so the query button is looked up only once it
        // exists.
        waitUntil(() -> home.findViewById(R.id.tv_query) != null);
    }

    /** Types the text and taps 查询; returns the result screen it opened, or null. */
    private QueryTabDetailActivity query(String text) {
        ((EditText) home.findViewById(R.id.et_query)).setText(text);
        home.findViewById(R.id.tv_query).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A null intent means the tap opened no result screen.
        return intent == null ? null : Robolectric.buildActivity(QueryTabDetailActivity.class, intent).setup().get();
    }

    private static BaiduMap map(QueryTabDetailActivity result) {
        return ((MapView) result.findViewById(R.id.map_view)).getMap();
    }

    private static LinearLayout receipt(QueryTabDetailActivity result) {
        return result.findViewById(R.id.ll_root_layout);
    }

    @Test
    public void knownWaybillShowsStepsPointsAndReceipt() {
        // Permission and GPS position are set before home is built, and the result map later shows
        // that position as its location data.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        setGpsPosition(31.0, 121.0, null, null);
        openQueryTab();
        QueryTabDetailActivity result = query("YD20240520001");
        RecyclerView steps = result.findViewById(R.id.recycle_view);
        // The steps, receipt rows, markers and device position fill in independently, so all four
        // are awaited together.
        waitUntil(() -> steps.getChildCount() > 0 && receipt(result).getChildCount() > 0
                && !map(result).getOverlays().isEmpty() && map(result).getLocationData() != null);
        assertEquals("YD20240520001", text(result.getWindow().getDecorView(), R.id.tv_way_bill_no));
        assertEquals("YD20240520001", service.received("GetTraceByInvoiceCode").get(0).get("InvoiceCode"));

        // The adapter holds four steps even if fewer are laid out; the first laid-out row is the
        // signing step.
        assertEquals(4, steps.getAdapter().getItemCount());
        View first = steps.getChildAt(0);
        assertEquals("已签收，签收人：王先生 2024-05-21 15:20:00", text(first, R.id.tv_title) + " " + text(first, R.id.tv_time));

        // a line, then a marker and a text for each of the three points; the device where the GPS is
        assertEquals(7, map(result).getOverlays().size());
        // Only the markers are kept, in the order they were added, giving the latitudes of the
        // three trace points.
        assertEquals("[39.915, 36.651, 31.23]", map(result).getOverlays().stream().filter(o -> o instanceof Marker)
                .map(o -> String.valueOf(((Marker) o).getPosition().latitude)).collect(Collectors.toList()).toString());
        assertEquals(31.0, map(result).getLocationData().latitude, 1e-9);

        // The receipt layout has four rows, and the row at index 1 shows the receipt state.
        assertEquals(4, receipt(result).getChildCount());
        View state = receipt(result).getChildAt(1);
        assertEquals("回单状态 已回单", text(state, R.id.tv_title) + " " + text(state, R.id.tv_content));
    }

    @Test
    public void emptyFieldShowsItsHintAndUnknownWaybillShowsNoContent() {
        openQueryTab();
        // Input made only of spaces counts as empty: no screen opens and the toast repeats the
        // field's hint.
        assertNull(query("   "));
        assertEquals("请输入运单号", lastToast());
        assertEquals("请输入运单号", ((EditText) home.findViewById(R.id.et_query)).getHint().toString());

        // Toasts are counted from this point so that only those caused by the unknown number are
        // awaited.
        int toasts = ShadowToast.shownToastCount();
        QueryTabDetailActivity result = query("YD0");
        // Waits for three more toasts before checking the last of them and the empty screen.
        waitUntil(() -> ShadowToast.shownToastCount() == toasts + 3);
        assertEquals("暂无数据", lastToast());
        // With no data, the step list is never given an adapter.
        assertNull(((RecyclerView) result.findViewById(R.id.recycle_view)).getAdapter());
        assertEquals(0, map(result).getOverlays().size());
        assertEquals(0, receipt(result).getChildCount());

        // a receipt answered with empty lists shows no row
        service.on("GetAckRecTraceByInvoiceCode", r -> EMPTY_TABLE);
        QueryTabDetailActivity known = query("YD20240520001");
        // Waits for the second receipt request and for every dialog to close, so the row count is
        // read only after the empty answer has been applied.
        waitUntil(() -> service.received("GetAckRecTraceByInvoiceCode").size() == 2
                && ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        assertEquals(0, receipt(known).getChildCount());
    }
}
