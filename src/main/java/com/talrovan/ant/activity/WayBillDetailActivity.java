/*
 * Shows waybill freight totals and waybill counts, per day or per month, as bar or line charts.
 * onCreate takes the bill list from the DetailDataHolder singleton, wires the toolbar switch
 * (day/month) and the radio group (bar/line), and starts LoadDataThread. That thread sums the
 * bills into four LinkedHashMaps off the UI thread and then calls refreshCharts on the UI thread.
 * refreshCharts builds the four charts of the current mode once, and updateChartVisibility shows
 * the two that match viewMode and tabIndex. The setup methods share the min/max fields and the
 * point lists, so their calls must follow computeAmountRange and computeQtyRange.
 */
package com.talrovan.ant.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.talrovan.ant.R;
import com.talrovan.ant.ViewUtils.ToolbarTopView;
import com.talrovan.ant.base.BaseActivity;
import com.talrovan.ant.bean.ManageBaseData;
import com.talrovan.ant.bean.WayBillBean;
import com.talrovan.ant.utils.DateUtils;
import com.talrovan.ant.utils.UIUtils;
import com.kyleduo.switchbutton.SwitchButton;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.talrovan.ant.utils.DetailDataHolder;

public class WayBillDetailActivity extends BaseActivity {

    /**
     * Charts without "Way" in the name get the amount maps, and charts with it get the count maps.
     * updateChartVisibility shows one of each at a time.
     */
    private BarChart barChart, monthBarChart, barWayChart, monthBarWayChart;
    private LineChart lineChart, monthLineChart, lineWayChart, monthLineWayChart;
    /**
     * Keys are "yyyy-MM-dd" day strings. Values are summed getTotalCarriage, in the order each day
     * was first met in the sorted bill list.
     */
    private LinkedHashMap<String, Float> dailyAmounts = new LinkedHashMap<>();
    /**
     * Same sums as dailyAmounts but keyed by "yyyy-MM". It is filled in the same loop pass, so it
     * is empty exactly when dailyAmounts is empty.
     */
    private LinkedHashMap<String, Float> monthAmounts = new LinkedHashMap<>();
    /**
     * Number of bills per day. Bills with zero freight still count here, so this map can hold days
     * that dailyAmounts lacks.
     */
    private LinkedHashMap<String, Float> dailyQtys = new LinkedHashMap<>();
    private LinkedHashMap<String, Float> monthQtys = new LinkedHashMap<>();
    /**
     * Each setup call replaces one of these lists. The x-axis formatters read the field at draw
     * time, not a copy, so the latest setup for a given mode and data kind decides the labels of
     * both its charts.
     */
    private List<ChartPoint> dailyAmountPoints, monthAmountPoints, dailyWayPoints, monthWayPoints;
    /**
     * Stays null when the intent has no extras. aggregateBills then returns at once and no chart
     * is ever built.
     */
    private List<WayBillBean> bills;

    /**
     * Set once a mode's four charts are built. refreshCharts then skips setup, so each mode is
     * built at most once per activity and later toggles only change visibility.
     */
    private boolean dailyLoaded, monthLoaded;
    private int viewMode = 0; // 0-日,1-月
    private int tabIndex = 0; // 0-柱状图,1-折线图
    /**
     * Shared by the daily and monthly setup. computeAmountRange and computeQtyRange set them
     * from 0 for the mode they are called for.
     */
    private double minAmount, maxAmount, minQty, maxQty;

    /**
     * Returns silently for a null activity. The ManageBaseData is put into the extras under its
     * class's simple name, but loadBills only checks that extras exist and reads the bills from
     * DetailDataHolder.
     */
    public static void launch(Activity activity, ManageBaseData baseData) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, WayBillDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ManageBaseData.class.getSimpleName(), baseData);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waybill_detail);
        loadBills();
        initViews();
        loadData();
    }

    /**
     * Reads the shared holder rather than the bundle. The extras check only gates whether the
     * holder is consulted at all.
     */
    private void loadBills() {
        if (getIntent().getExtras() != null) {
            bills = DetailDataHolder.getInstance().getWayBillBeans();
        }
    }

    /**
     * Finds the eight chart views and hooks the two controls. The radio group changes only
     * visibility, while the switch goes through refreshCharts, which may also build the newly
     * selected mode's charts.
     */
    private void initViews() {
        ToolbarTopView toolbarTopView = findViewById(R.id.toolbar_top_layout);
        toolbarTopView.setOnBackClickListener(v -> finish());
        toolbarTopView.setTopTitle("运单透视");
        // The switch may be absent. Then nothing can leave the daily mode.
        SwitchButton rightSwitch = toolbarTopView.getSwitchButton();
        if (rightSwitch != null) {
            rightSwitch.setVisibility(View.VISIBLE);
            // isChecked is ignored: every checked change flips viewMode, so the mode stays in step
            // with the switch only while each change reaches the listener.
            rightSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> toggleViewMode());
        }
        barChart = findViewById(R.id.bar_chart);
        lineChart = findViewById(R.id.line_chart);
        monthLineChart = findViewById(R.id.month_line_chart);
        monthBarChart = findViewById(R.id.month_bar_chart);
        barWayChart = findViewById(R.id.bar_way_chart);
        lineWayChart = findViewById(R.id.line_way_chart);
        monthLineWayChart = findViewById(R.id.month_line_way_chart);
        monthBarWayChart = findViewById(R.id.month_bar_way_chart);
        RadioGroup radioGroup = findViewById(R.id.radio_group);
        // rb_chart selects bars (tabIndex 0), and any other checked id selects lines (tabIndex 1).
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_chart) {
                tabIndex = 0;
            } else {
                tabIndex = 1;
            }
            updateChartVisibility();
        });

    }

    /**
     * Makes the amount chart and the count chart for the chosen type and mode visible and hides
     * the other six. For example, tabIndex 1 with viewMode 1 leaves only monthLineChart and
     * monthLineWayChart shown.
     */
    private void updateChartVisibility() {
        if (tabIndex == 0) {
            if (viewMode == 0) {
                barChart.setVisibility(View.VISIBLE);
                barWayChart.setVisibility(View.VISIBLE);
                lineChart.setVisibility(View.GONE);
                lineWayChart.setVisibility(View.GONE);
                monthBarChart.setVisibility(View.GONE);
                monthBarWayChart.setVisibility(View.GONE);
                monthLineChart.setVisibility(View.GONE);
                monthLineWayChart.setVisibility(View.GONE);
            } else {
                monthBarChart.setVisibility(View.VISIBLE);
                monthBarWayChart.setVisibility(View.VISIBLE);
                monthLineChart.setVisibility(View.GONE);
                monthLineWayChart.setVisibility(View.GONE);
                barChart.setVisibility(View.GONE);
                barWayChart.setVisibility(View.GONE);
                lineChart.setVisibility(View.GONE);
                lineWayChart.setVisibility(View.GONE);
            }
        } else {
            if (viewMode == 0) {
                barChart.setVisibility(View.GONE);
                barWayChart.setVisibility(View.GONE);
                lineChart.setVisibility(View.VISIBLE);
                lineWayChart.setVisibility(View.VISIBLE);
                monthBarChart.setVisibility(View.GONE);
                monthBarWayChart.setVisibility(View.GONE);
                monthLineChart.setVisibility(View.GONE);
                monthLineWayChart.setVisibility(View.GONE);
            } else {
                barChart.setVisibility(View.GONE);
                barWayChart.setVisibility(View.GONE);
                lineChart.setVisibility(View.GONE);
                lineWayChart.setVisibility(View.GONE);
                monthBarChart.setVisibility(View.GONE);
                monthBarWayChart.setVisibility(View.GONE);
                monthLineChart.setVisibility(View.VISIBLE);
                monthLineWayChart.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Flips between 0 and 1 and defers to refreshCharts. The first switch to monthly mode builds
     * the monthly charts there, and later switches only re-show them.
     */
    private void toggleViewMode() {
        if (viewMode == 0) {
            viewMode = 1;
        } else {
            viewMode = 0;
        }
        refreshCharts();
    }

    private void loadData() {
        new LoadDataThread().start();
    }

    /**
     * The constructor runs on the caller's thread, here the UI thread in loadData. The loading
     * dialog therefore appears before start, and run only touches views through runOnUiThread.
     */
    public class LoadDataThread extends Thread {

        public LoadDataThread() {
            showLoadingDialog();
        }

        @Override
        public void run() {
            try {
                // Runs on the background thread, so the maps are filled before the UI-thread
                // lambda reads them.
                aggregateBills();

                // The refresh happens only after aggregation returns without throwing; a throw
                // only dismisses the dialog.
                runOnUiThread(() -> {
                    dismissLoadingDialog();
                    refreshCharts();
                });
            } catch (Exception e) {
                // Any exception from sorting or date parsing lands here. The maps may then be
                // partly filled and no chart is drawn.
                e.printStackTrace();
                runOnUiThread(WayBillDetailActivity.this::dismissLoadingDialog);
            }
        }
    }

    /**
     * Sorts bills in place by create date through DateUtils.compareDate, then makes two passes.
     * The first sums freight per day and per month, and the second counts bills per day and per
     * month. The maps are never cleared, so this relies on being called once.
     */
    private void aggregateBills() {
        if (bills == null || bills.size() == 0) {
            return;
        }
        // Sorting first makes the LinkedHashMap insertion order, and so the chart x order, follow
        // the comparator's date order.
        Collections.sort(bills, (o1, o2) -> DateUtils.compareDate(o1.getCreateDate(), o2.getCreateDate()));
        for (int i = 0; i < bills.size(); i++) {
            WayBillBean e = bills.get(i);
            String dateStr = e.getCreateDate();
            // Bills without a create date are left out of every map.
            if (TextUtils.isEmpty(dateStr)) {
                continue;
            }
            // The month key must be derived with the same DateUtils conversion as the day key, so
            // that one bill's freight lands in matching day and month buckets.
            String month = DateUtils.getStringToString(dateStr, "yyyy-MM");
            String day = DateUtils.getStringToString(dateStr, "yyyy-MM-dd");
            float amount = (float) e.getTotalCarriage();
            // Zero-freight bills add no amount entry. For example, two bills of 100 and 50 on day
            // A and one bill of 0 on day B give dailyAmounts {A: 150} with no entry for B.
            if (amount == 0) {
                continue;
            }
            // Linear search for an existing key. put on an existing key keeps its original
            // position in the LinkedHashMap, and the break right after put ends the iteration, so
            // the order stays by first occurrence.
            if (dailyAmounts.size() > 0) {
                boolean isHaveKey = false;
                for (Map.Entry<String, Float> item : dailyAmounts.entrySet()) {
                    if (TextUtils.equals(item.getKey(), day)) {
                        isHaveKey = true;
                        // UIUtils.add combines the running total with this bill's amount.
                        dailyAmounts.put(day, UIUtils.add(item.getValue(), amount));
                        break;
                    }
                }
                if (!isHaveKey) {
                    dailyAmounts.put(day, amount);
                }
            } else {
                dailyAmounts.put(day, amount);
            }

            if (monthAmounts.size() > 0) {
                boolean isHaveKey = false;
                for (Map.Entry<String, Float> stringFloatEntry : monthAmounts.entrySet()) {
                    if (TextUtils.equals(stringFloatEntry.getKey(), month)) {
                        isHaveKey = true;
                        monthAmounts.put(month, UIUtils.add(stringFloatEntry.getValue(), amount));
                        break;
                    }
                }
                if (!isHaveKey) {
                    monthAmounts.put(month, amount);
                }
            } else {
                monthAmounts.put(month, amount);
            }
        }
        // Second pass over the same sorted list, so the count maps get the same key order as the
        // amount maps, plus any days or months whose bills all had zero freight.
        for (int j = 0; j < bills.size(); j++) {
            WayBillBean e = bills.get(j);
            String dateStr = e.getCreateDate();
            if (TextUtils.isEmpty(dateStr)) {
                continue;
            }
            String month = DateUtils.getStringToString(dateStr, "yyyy-MM");
            String day = DateUtils.getStringToString(dateStr, "yyyy-MM-dd");
            // Every dated bill's qty is overwritten with 1 on the bean itself, so each bill counts
            // once. For example, three bills on day A and one on day B give dailyQtys {A: 3, B:
            // 1}.
            e.setQty(1);
            float qty = e.getQty();
            if (qty == 0) {
                continue;
            }
            if (dailyQtys.size() > 0) {
                boolean isHaveKey = false;
                for (Map.Entry<String, Float> item : dailyQtys.entrySet()) {
                    if (TextUtils.equals(item.getKey(), day)) {
                        isHaveKey = true;
                        dailyQtys.put(day, UIUtils.add(item.getValue(), qty));
                        break;
                    }
                }
                if (!isHaveKey) {
                    dailyQtys.put(day, qty);
                }
            } else {
                dailyQtys.put(day, qty);
            }

            if (monthQtys.size() > 0) {
                boolean isHaveKey = false;
                for (Map.Entry<String, Float> stringFloatEntry : monthQtys.entrySet()) {
                    if (TextUtils.equals(stringFloatEntry.getKey(), month)) {
                        isHaveKey = true;
                        monthQtys.put(month, UIUtils.add(stringFloatEntry.getValue(), qty));
                        break;
                    }
                }
                if (!isHaveKey) {
                    monthQtys.put(month, qty);
                }
            } else {
                monthQtys.put(month, qty);
            }
        }
    }

    /**
     * Gated on the amount maps only. Bills with dates but all zero freight leave the amount maps
     * empty, so their counts are never charted either.
     */
    private void refreshCharts() {
        if (viewMode == 0) {
            if (dailyAmounts.size() > 0) {
                updateChartVisibility();
                if (!dailyLoaded) {
                    // Ranges must be computed before the setup calls, because the setups receive
                    // the min/max fields as arguments.
                    computeAmountRange(true);
                    computeQtyRange(true);
                    // The bar and line setups for the same map both rebuild dailyAmountPoints or
                    // dailyWayPoints, and both charts' formatters read that field. Both calls must
                    // therefore get the same map for their labels to match.
                    setupDailyBarChart(barChart, dailyAmounts, minAmount, maxAmount, false);
                    setupDailyBarChart(barWayChart, dailyQtys, minQty, maxQty, true);
                    setupDailyLineChart(lineChart, dailyAmounts, minAmount, maxAmount, false);
                    setupDailyLineChart(lineWayChart, dailyQtys, minQty, maxQty, true);
                    dailyLoaded = true;
                }
            }
        } else {
            if (monthAmounts.size() > 0) {
                updateChartVisibility();
                if (!monthLoaded) {
                    computeAmountRange(false);
                    computeQtyRange(false);
                    // Monthly counterpart of the daily block, with the same rule that bar and line
                    // setups for one map share the month point lists.
                    setupMonthlyBarChart(monthBarChart, monthAmounts, minAmount, maxAmount, false);
                    setupMonthlyBarChart(monthBarWayChart, monthQtys, minQty, maxQty, true);
                    setupMonthlyLineChart(monthLineChart, monthAmounts, minAmount, maxAmount, false);
                    setupMonthlyLineChart(monthLineWayChart, monthQtys, minQty, maxQty, true);
                    monthLoaded = true;
                }
            }
        }
    }

    /**
     * Scans the chosen amount map for its extremes and writes minAmount and maxAmount. 500 is
     * added above the maximum, and 500 below the minimum only when the minimum is negative.
     */
    private void computeAmountRange(boolean isDaily) {
        Iterable<Map.Entry<String, Float>> entries = isDaily ? dailyAmounts.entrySet() : monthAmounts.entrySet();
        // The scan starts from 0 rather than from the first value, so the range always includes
        // zero, and the monthly call does not start from the padded daily range. Example: daily
        // totals 120, 800 and -300 give min -800 and max 1300.
        double maxValue = 0;
        double minValue = 0;
        for (Map.Entry<String, Float> entry : entries) {
            double v = entry.getValue();
            if (v > maxValue) {
                maxValue = v;
            }
            if (v < minValue) {
                minValue = v;
            }
        }
        // With no negative totals the minimum stays exactly 0, so bars start at the axis floor.
        if (minValue < 0) {
            minValue = minValue - 500;
        }
        minAmount = minValue;
        maxAmount = maxValue + 500;
    }

    /**
     * Same scheme as computeAmountRange with 20 as the padding. Counts are at least 1, so minQty
     * stays 0. For example, daily counts 3, 7 and 1 give minQty 0 and maxQty 27.
     */
    private void computeQtyRange(boolean isDaily) {
        Iterable<Map.Entry<String, Float>> entries = isDaily ? dailyQtys.entrySet() : monthQtys.entrySet();
        double maxValue = 0;
        double minValue = 0;
        for (Map.Entry<String, Float> entry : entries) {
            double v = entry.getValue();
            if (v > maxValue) {
                maxValue = v;
            }
            if (v < minValue) {
                minValue = v;
            }
        }
        if (minValue < 0) {
            minValue = minValue - 20;
        }
        minQty = minValue;
        maxQty = maxValue + 20;
    }

    /**
     * Builds a daily line chart from the map in insertion order, with the y axis fixed to
     * min..max. With isWayData true, the points go to dailyWayPoints, as used for the count maps.
     * Otherwise they go to dailyAmountPoints.
     */
    private void setupDailyLineChart(LineChart lineChart, LinkedHashMap<String, Float> linkedHashMap, double min, double max, boolean isWayData) {
        lineChart.getDescription().setEnabled(false);
        lineChart.setTouchEnabled(true);
        lineChart.setDragDecelerationFrictionCoef(0.9f);
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(false);
        lineChart.setDrawGridBackground(false);
        lineChart.setHighlightPerDragEnabled(true);
        lineChart.setDrawGridBackground(false);
        lineChart.setExtraBottomOffset(20);
        lineChart.setDoubleTapToZoomEnabled(false);
        lineChart.setScaleYEnabled(false);
        lineChart.setScaleXEnabled(false);
        // At most six x units show at once. Zooming by size/6 spreads the rest behind horizontal
        // dragging. For example, 18 days give scaleX 3, and 4 days give about 0.67.
        float visibleLength = 6f;
        lineChart.setVisibleXRangeMaximum(visibleLength);
        lineChart.setTouchEnabled(true);
        lineChart.setDragEnabled(true);
        float scaleX = linkedHashMap.size() / visibleLength;
        lineChart.zoom(scaleX, 1f, 0, 0);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setTextColor(getResources().getColor(R.color.color_text_black));
        xAxis.setTextSize(10f);
        xAxis.setLabelCount(8);
        // Each point is placed at index + 0.5 by bindLineData, so with granularity 1 and a minimum
        // of 0 each label sits in the middle of its own unit slot.
        xAxis.setCenterAxisLabels(true);
        xAxis.setGranularity(1);
        xAxis.setAxisMinValue(0f);
        xAxis.setLabelRotationAngle(-45);
        YAxis yAxisLeft = lineChart.getAxisLeft();
        yAxisLeft.setDrawLabels(true);
        yAxisLeft.setSpaceTop(25f);
        yAxisLeft.setSpaceBottom(25f);
        yAxisLeft.setDrawAxisLine(true);
        yAxisLeft.setDrawGridLines(false);
        yAxisLeft.setDrawZeroLine(true);
        yAxisLeft.setZeroLineColor(Color.GRAY);
        yAxisLeft.setZeroLineWidth(0.7f);
        // The y range is fixed to the values from computeAmountRange or computeQtyRange instead of
        // being fitted to the data.
        yAxisLeft.setAxisMinimum((float) min);
        yAxisLeft.setAxisMaximum((float) max);
        yAxisLeft.setGranularity(1);
        // The legend is disabled here, so the styling below only matters if it is enabled again.
        lineChart.getAxisRight().setEnabled(false);
        lineChart.getLegend().setEnabled(false);
        Legend legend = lineChart.getLegend();
        legend.setTextColor(ContextCompat.getColor(this, R.color.color_text_black));
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setFormSize(9f);
        legend.setTextSize(10f);
        legend.setTextColor(Color.BLACK);
        legend.setFormToTextSpace(10f);

        // Indexes run from 0 in map order and become the x slot of each point and the key to its
        // label.
        int index = 0;
        if (isWayData) {
            dailyWayPoints = new ArrayList<>();
        } else {
            dailyAmountPoints = new ArrayList<>();
        }
        for (Map.Entry<String, Float> entry : linkedHashMap.entrySet()) {
            if (isWayData) {
                dailyWayPoints.add(new ChartPoint(index, entry.getValue(), entry.getKey()));
            } else {
                dailyAmountPoints.add(new ChartPoint(index, entry.getValue(), entry.getKey()));
            }
            index++;
        }
        // The value is truncated and clamped into 0..size-1. For example, with 4 points, 2.5 maps
        // to 2, -0.5 to 0 and 9 to 3. The list must not be empty, which refreshCharts ensures
        // through its size check.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (isWayData) {
                    return dailyWayPoints.get(Math.min(Math.max((int) value, 0), dailyWayPoints.size() - 1)).label;
                } else {
                    return dailyAmountPoints.get(Math.min(Math.max((int) value, 0), dailyAmountPoints.size() - 1)).label;
                }
            }
        });
        bindLineData(lineChart, isWayData ? dailyWayPoints : dailyAmountPoints);
    }

    /**
     * Turns points into entries at x = index + 0.5. When the chart already holds data, only the
     * first data set's values are swapped and both notify calls refresh the ranges. Otherwise a
     * new orange data set is created.
     */
    private void bindLineData(LineChart lineChart, List<ChartPoint> points) {
        ArrayList<Entry> lineValues = new ArrayList<>();
        for (int i = 0; i < points.size(); i++) {
            ChartPoint p = points.get(i);
            lineValues.add(new Entry(p.index + 0.5f, p.value));
        }
        // On a chart that already holds data, only the values change: the styling set in the else
        // branch is kept from the first call.
        if (lineChart.getData() != null && lineChart.getData().getDataSetCount() > 0) {
            LineDataSet lineDataSet = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            lineDataSet.setValues(lineValues);
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
        } else {
            LineDataSet lineDataSet = new LineDataSet(lineValues, "利润");
            lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            lineDataSet.setColor(Color.rgb(254, 100, 0));
            lineDataSet.setCircleColor(Color.rgb(254, 100, 0));
            lineDataSet.setLineWidth(2f);
            lineDataSet.setCircleRadius(3f);
            lineDataSet.setFillAlpha(65);
            lineDataSet.setFillColor(Color.rgb(254, 100, 0));
            lineDataSet.setHighLightColor(Color.rgb(254, 100, 0));
            lineDataSet.setDrawCircleHole(false);
            LineData data = new LineData(lineDataSet);
            data.setValueTextColor(Color.BLACK);
            data.setValueTextSize(10f);
            lineChart.setData(data);
        }
    }

    /**
     * Same as setupDailyLineChart, but the points go to monthWayPoints or monthAmountPoints, so
     * monthly labels stay apart from daily ones.
     */
    private void setupMonthlyLineChart(LineChart lineChart, LinkedHashMap<String, Float> linkedHashMap, double min, double max, boolean isWayData) {
        // Configuration identical to setupDailyLineChart. The zoom comes from the month count, so
        // three months give scaleX 0.5.
        lineChart.getDescription().setEnabled(false);
        lineChart.setTouchEnabled(true);
        lineChart.setDragDecelerationFrictionCoef(0.9f);
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(false);
        lineChart.setDrawGridBackground(false);
        lineChart.setHighlightPerDragEnabled(true);
        lineChart.setDrawGridBackground(false);
        lineChart.setExtraBottomOffset(20);
        lineChart.setDoubleTapToZoomEnabled(false);
        lineChart.setScaleYEnabled(false);
        lineChart.setScaleXEnabled(false);
        float visibleLength = 6f;
        lineChart.setVisibleXRangeMaximum(visibleLength);
        lineChart.setTouchEnabled(true);
        lineChart.setDragEnabled(true);
        float scaleX = linkedHashMap.size() / visibleLength;
        lineChart.zoom(scaleX, 1f, 0, 0);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setTextColor(getResources().getColor(R.color.color_text_black));
        xAxis.setTextSize(10f);
        xAxis.setLabelCount(8);
        xAxis.setCenterAxisLabels(true);
        xAxis.setGranularity(1);
        xAxis.setAxisMinValue(0f);
        xAxis.setLabelRotationAngle(-45);
        YAxis yAxisLeft = lineChart.getAxisLeft();
        yAxisLeft.setDrawLabels(true);
        yAxisLeft.setSpaceTop(25f);
        yAxisLeft.setSpaceBottom(25f);
        yAxisLeft.setDrawAxisLine(true);
        yAxisLeft.setDrawGridLines(false);
        yAxisLeft.setDrawZeroLine(true);
        yAxisLeft.setZeroLineColor(Color.GRAY);
        yAxisLeft.setZeroLineWidth(0.7f);
        yAxisLeft.setAxisMinimum((float) min);
        yAxisLeft.setAxisMaximum((float) max);
        yAxisLeft.setGranularity(1);
        lineChart.getAxisRight().setEnabled(false);
        lineChart.getLegend().setEnabled(false);
        Legend legend = lineChart.getLegend();
        legend.setTextColor(ContextCompat.getColor(this, R.color.color_text_black));
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setFormSize(9f);
        legend.setTextSize(10f);
        legend.setTextColor(Color.BLACK);
        legend.setFormToTextSpace(10f);

        // Same indexing as the daily version. The month lists are separate, so building the
        // monthly charts does not disturb the daily labels.
        int index = 0;
        if (isWayData) {
            monthWayPoints = new ArrayList<>();
        } else {
            monthAmountPoints = new ArrayList<>();
        }
        for (Map.Entry<String, Float> entry : linkedHashMap.entrySet()) {
            if (isWayData) {
                monthWayPoints.add(new ChartPoint(index, entry.getValue(), entry.getKey()));
            } else {
                monthAmountPoints.add(new ChartPoint(index, entry.getValue(), entry.getKey()));
            }
            index++;
        }
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Same truncate-and-clamp lookup as the daily formatter, applied to the month
                // point lists.
                if (isWayData) {
                    return monthWayPoints.get(Math.min(Math.max((int) value, 0), monthWayPoints.size() - 1)).label;
                } else {
                    return monthAmountPoints.get(Math.min(Math.max((int) value, 0), monthAmountPoints.size() - 1)).label;
                }
            }
        });
        bindMonthLineData(lineChart, isWayData ? monthWayPoints : monthAmountPoints);
    }

    /**
     * Same conversion and update rule as bindLineData, applied to monthly points.
     */
    private void bindMonthLineData(LineChart lineChart, List<ChartPoint> points) {
        ArrayList<Entry> lineValues = new ArrayList<>();
        for (int i = 0; i < points.size(); i++) {
            ChartPoint p = points.get(i);
            lineValues.add(new Entry(p.index + 0.5f, p.value));
        }
        if (lineChart.getData() != null && lineChart.getData().getDataSetCount() > 0) {
            LineDataSet lineDataSet = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            lineDataSet.setValues(lineValues);
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
        } else {
            LineDataSet lineDataSet = new LineDataSet(lineValues, "利润");
            lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            lineDataSet.setColor(Color.rgb(254, 100, 0));
            lineDataSet.setCircleColor(Color.rgb(254, 100, 0));
            lineDataSet.setLineWidth(2f);
            lineDataSet.setCircleRadius(3f);
            lineDataSet.setFillAlpha(65);
            lineDataSet.setFillColor(Color.rgb(254, 100, 0));
            lineDataSet.setHighLightColor(Color.rgb(254, 100, 0));
            lineDataSet.setDrawCircleHole(false);
            LineData data = new LineData(lineDataSet);
            data.setValueTextColor(Color.BLACK);
            data.setValueTextSize(10f);
            lineChart.setData(data);
        }
    }

    /**
     * Bar counterpart of setupDailyLineChart. It writes dailyWayPoints or dailyAmountPoints and
     * installs a formatter reading the same field, so it must get the same map as the line setup
     * that follows for the same isWayData.
     */
    private void setupDailyBarChart(BarChart barChart, LinkedHashMap<String, Float> linkedHashMap, double min, double max, boolean isWayData) {
        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(true);
        barChart.getDescription().setEnabled(false);
        barChart.setPinchZoom(true);
        barChart.setDrawGridBackground(false);
        barChart.setExtraBottomOffset(20);
        barChart.setDoubleTapToZoomEnabled(false);
        barChart.setScaleYEnabled(false);
        barChart.setScaleXEnabled(false);
        float visibleLength = 6f;
        barChart.setVisibleXRangeMaximum(visibleLength);
        barChart.setTouchEnabled(true);
        barChart.setDragEnabled(true);
        // For example, 12 days give scaleX 2, so half the bars show at a time.
        float scaleX = linkedHashMap.size() / visibleLength;
        barChart.zoom(scaleX, 1f, 0, 0);

        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setTextColor(getResources().getColor(R.color.color_text_black));
        xAxis.setTextSize(10f);
        xAxis.setLabelCount(8);
        xAxis.setCenterAxisLabels(true);
        xAxis.setGranularity(1);
        xAxis.setAxisMinValue(0f);
        xAxis.setLabelRotationAngle(-45);
        YAxis yAxisLeft = barChart.getAxisLeft();
        yAxisLeft.setDrawLabels(true);
        yAxisLeft.setSpaceTop(25f);
        yAxisLeft.setSpaceBottom(25f);
        yAxisLeft.setDrawAxisLine(true);
        yAxisLeft.setDrawGridLines(false);
        yAxisLeft.setDrawZeroLine(true);
        yAxisLeft.setZeroLineColor(Color.GRAY);
        yAxisLeft.setZeroLineWidth(0.7f);
        yAxisLeft.setAxisMinimum((float) min);
        yAxisLeft.setAxisMaximum((float) max);
        yAxisLeft.setGranularity(1);
        barChart.getAxisRight().setEnabled(false);
        barChart.getLegend().setEnabled(false);
        Legend legend = barChart.getLegend();
        legend.setTextColor(ContextCompat.getColor(this, R.color.color_text_black));
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setFormSize(9f);
        legend.setTextSize(10f);
        legend.setTextColor(Color.BLACK);
        legend.setFormToTextSpace(10f);
        // Rebuilds the daily list that setupDailyLineChart also rebuilds and reads, in the same
        // index order.
        int index = 0;
        if (isWayData) {
            dailyWayPoints = new ArrayList<>();
        } else {
            dailyAmountPoints = new ArrayList<>();
        }
        for (Map.Entry<String, Float> entry : linkedHashMap.entrySet()) {
            if (isWayData) {
                dailyWayPoints.add(new ChartPoint(index, entry.getValue(), entry.getKey()));
            } else {
                dailyAmountPoints.add(new ChartPoint(index, entry.getValue(), entry.getKey()));
            }
            index++;
        }
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (isWayData) {
                    return dailyWayPoints.get(Math.min(Math.max((int) value, 0), dailyWayPoints.size() - 1)).label;
                } else {
                    return dailyAmountPoints.get(Math.min(Math.max((int) value, 0), dailyAmountPoints.size() - 1)).label;
                }
            }
        });
        bindBarData(barChart, isWayData ? dailyWayPoints : dailyAmountPoints);
    }

    /**
     * Builds one bar per point at x = index + 0.5 and colours it by sign: orange for zero or
     * above, green below zero. The same colour list is used for the value text.
     */
    private void bindBarData(BarChart barChart, List<ChartPoint> points) {
        ArrayList<BarEntry> barValues = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        int negativeColor = Color.rgb(110, 190, 102);
        int positiveColor = Color.rgb(254, 100, 0);
        for (int i = 0; i < points.size(); i++) {
            ChartPoint p = points.get(i);
            // With a bar width of 0.6, the bar at index 2 spans x 2.2 to 2.8 and stays inside its
            // label slot.
            barValues.add(new BarEntry(p.index + 0.5f, p.value));
            if (p.value >= 0) {
                colors.add(positiveColor);
            } else {
                colors.add(negativeColor);
            }
        }
        // The colour list is applied only when the data set is created. Updating an existing chart
        // keeps the earlier colours even if signs changed.
        if (barChart.getData() != null && barChart.getData().getDataSetCount() > 0) {
            BarDataSet barDataSet = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            barDataSet.setValues(barValues);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            BarDataSet barDataSet = new BarDataSet(barValues, "利润");
            barDataSet.setColors(colors);
            barDataSet.setValueTextColors(colors);
            BarData data = new BarData(barDataSet);
            data.setValueTextSize(10f);
            // Bar values are printed with one decimal, so a count of 3 reads "3.0".
            data.setValueFormatter(new DecimalValueFormatter());
            data.setBarWidth(0.6f);
            barChart.setData(data);
            barChart.invalidate();
        }
    }

    /**
     * Monthly bar version, sharing monthWayPoints and monthAmountPoints with setupMonthlyLineChart.
     */
    private void setupMonthlyBarChart(BarChart barChart, LinkedHashMap<String, Float> linkedHashMap, double min, double max, boolean isWayData) {
        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(true);
        barChart.getDescription().setEnabled(false);
        barChart.setPinchZoom(true);
        barChart.setDrawGridBackground(false);
        barChart.setExtraBottomOffset(20);
        barChart.setDoubleTapToZoomEnabled(false);
        barChart.setScaleYEnabled(false);
        barChart.setScaleXEnabled(false);
        float visibleLength = 6f;
        barChart.setVisibleXRangeMaximum(visibleLength);
        barChart.setTouchEnabled(true);
        barChart.setDragEnabled(true);
        // For example, 3 months give scaleX 0.5, which is below 1, so all bars fit without
        // dragging.
        float scaleX = linkedHashMap.size() / visibleLength;
        barChart.zoom(scaleX, 1f, 0, 0);

        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setTextColor(getResources().getColor(R.color.color_text_black));
        xAxis.setTextSize(10f);
        xAxis.setLabelCount(8);
        xAxis.setCenterAxisLabels(true);
        xAxis.setGranularity(1);
        xAxis.setAxisMinValue(0f);
        xAxis.setLabelRotationAngle(-45);
        YAxis yAxisLeft = barChart.getAxisLeft();
        yAxisLeft.setDrawLabels(true);
        yAxisLeft.setSpaceTop(25f);
        yAxisLeft.setSpaceBottom(25f);
        yAxisLeft.setDrawAxisLine(true);
        yAxisLeft.setDrawGridLines(false);
        yAxisLeft.setDrawZeroLine(true);
        yAxisLeft.setZeroLineColor(Color.GRAY);
        yAxisLeft.setZeroLineWidth(0.7f);
        yAxisLeft.setAxisMinimum((float) min);
        yAxisLeft.setAxisMaximum((float) max);
        yAxisLeft.setGranularity(1);
        barChart.getAxisRight().setEnabled(false);
        barChart.getLegend().setEnabled(false);
        Legend legend = barChart.getLegend();
        legend.setTextColor(ContextCompat.getColor(this, R.color.color_text_black));
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setFormSize(9f);
        legend.setTextSize(10f);
        legend.setTextColor(Color.BLACK);
        legend.setFormToTextSpace(10f);
        int index = 0;
        if (isWayData) {
            monthWayPoints = new ArrayList<>();
        } else {
            monthAmountPoints = new ArrayList<>();
        }
        for (Map.Entry<String, Float> entry : linkedHashMap.entrySet()) {
            if (isWayData) {
                monthWayPoints.add(new ChartPoint(index, entry.getValue(), entry.getKey()));
            } else {
                monthAmountPoints.add(new ChartPoint(index, entry.getValue(), entry.getKey()));
            }
            index++;
        }
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (isWayData) {
                    return monthWayPoints.get(Math.min(Math.max((int) value, 0), monthWayPoints.size() - 1)).label;
                } else {
                    return monthAmountPoints.get(Math.min(Math.max((int) value, 0), monthAmountPoints.size() - 1)).label;
                }
            }
        });
        bindMonthBarData(barChart, isWayData ? monthWayPoints : monthAmountPoints);
    }

    /**
     * Same sign-based colouring and update rule as bindBarData, except that a new data set gets an
     * empty label.
     */
    private void bindMonthBarData(BarChart barChart, List<ChartPoint> points) {
        ArrayList<BarEntry> barValues = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        int negativeColor = Color.rgb(110, 190, 102);
        int positiveColor = Color.rgb(254, 100, 0);
        for (int i = 0; i < points.size(); i++) {
            ChartPoint p = points.get(i);
            barValues.add(new BarEntry(p.index + 0.5f, p.value));
            if (p.value >= 0) {
                colors.add(positiveColor);
            } else {
                colors.add(negativeColor);
            }
        }
        if (barChart.getData() != null && barChart.getData().getDataSetCount() > 0) {
            BarDataSet barDataSet = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            barDataSet.setValues(barValues);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            BarDataSet barDataSet = new BarDataSet(barValues, "");
            barDataSet.setColors(colors);
            barDataSet.setValueTextColors(colors);
            BarData data = new BarData(barDataSet);
            data.setValueTextSize(10f);
            data.setValueFormatter(new DecimalValueFormatter());
            data.setBarWidth(0.6f);
            barChart.setData(data);
            barChart.invalidate();
        }
    }

    /**
     * One chart position: label is the map key, value the summed amount or count, and index the
     * 0-based slot, which the bind methods shift by 0.5.
     */
    class ChartPoint {
        final String label;
        final float value;
        final float index;

        ChartPoint(float index, float value, String label) {
            this.label = label;
            this.value = value;
            this.index = index;
        }
    }

    /**
     * Used for bar value labels. Both overrides format the value the same way, so the text does
     * not depend on which formatter entry point the chart library calls.
     */
    class DecimalValueFormatter extends ValueFormatter implements IValueFormatter {

        /**
         * Each BarData gets its own instance, so no DecimalFormat is shared between charts.
         */
        private final DecimalFormat mFormat;

        public DecimalValueFormatter() {
            // One decimal place. For example, 1234.56 prints as "1234.6", 3 as "3.0" and 0.5 as
            // "0.5".
            this.mFormat = new DecimalFormat("#####0.0");
        }

        @Override
        public String getFormattedValue(float value) {
            return mFormat.format(value);
        }

        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            return mFormat.format(value);
        }
    }
}
