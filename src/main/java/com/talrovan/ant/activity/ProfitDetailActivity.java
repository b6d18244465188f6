/*
 * Turns a list of profit detail records into daily and monthly profit totals and shows them as bar
 * or line charts. start() puts the ManageBaseData in the intent, while readArguments takes the
 * detail list from the DetailDataHolder singleton. After the views are wired, a LoadProfitThread
 * sums the profits into two LinkedHashMaps off the main thread, then posts refreshCharts back to
 * the UI thread. refreshCharts builds the bar and line charts for the current day or month mode
 * only once, after computeRange has set the shared minValue and maxValue. Later changes to the
 * switch or radio group only move visibility among the four charts.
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
import com.talrovan.ant.bean.ProfitDetail;
import com.talrovan.ant.utils.DateUtils;
import com.talrovan.ant.utils.UIUtils;
import com.kyleduo.switchbutton.SwitchButton;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.talrovan.ant.utils.DetailDataHolder;

public class ProfitDetailActivity extends BaseActivity {
    private ManageBaseData manageData;
    private List<ProfitDetail> details;
    /**
     * Keyed by the day string from DateUtils. Keys are inserted in the order of the sorted
     * details, and the charts use that order for their x positions. The loading thread writes both
     * maps; the UI thread reads them only after runOnUiThread.
     */
    private LinkedHashMap<String, Float> dailyProfits = new LinkedHashMap<>();
    private LinkedHashMap<String, Float> monthlyProfits = new LinkedHashMap<>();
    /**
     * Set after the first build of the daily charts, so toggling back to daily only changes
     * visibility and does not set the charts up again; monthlyLoaded does the same for the monthly
     * pair.
     */
    private boolean dailyLoaded;
    private boolean monthlyLoaded;
    private BarChart barChart;
    private LineChart lineChart;
    private LineChart monthLineChart;
    private BarChart monthBarChart;
    /**
     * When true, aggregateProfits sums the delivery profit instead of the standard profit.
     * initViews sets it before startLoading, so the worker thread sees the final value.
     */
    private boolean deliveryMode;
    private int tabIndex = 0;
    private int viewMode;
    /**
     * Rebuilt by each setup method and read later by the x-axis formatters whenever a chart draws
     * its labels.
     */
    private List<ChartPoint> dailyPoints, monthlyPoints;
    /**
     * Shared by both modes. computeRange overwrites them just before a pair of charts is set up,
     * and each chart copies them into its left axis, so a chart keeps the limits of its own mode.
     */
    private double minValue, maxValue;

    /**
     * Returns without doing anything when context is null. Only ManageBaseData travels in the
     * intent; the detail list is read from DetailDataHolder in readArguments.
     */
    public static void start(Activity context, ManageBaseData manageData) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, ProfitDetailActivity.class);
        Bundle bundle = new Bundle();
        // The key is the class's simple name, the same key readArguments uses to read it back.
        bundle.putSerializable(ManageBaseData.class.getSimpleName(), manageData);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profit_detail);
        // readArguments must come first because initViews reads manageData. initViews must come
        // before startLoading so that deliveryMode is set before the worker thread aggregates.
        readArguments();
        initViews();
        startLoading();
    }

    private void readArguments() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            manageData = (ManageBaseData) bundle.getSerializable(ManageBaseData.class.getSimpleName());
            // The details are read only when the intent carries extras; otherwise the list stays
            // null and aggregateProfits returns early.
            details = DetailDataHolder.getInstance().getProfitDetails();
        }
    }

    private void initViews() {
        ToolbarTopView toolbarTopView=findViewById(R.id.toolbar_top_layout);
        toolbarTopView.setOnBackClickListener(v -> {
            this.finish();
        });
        // The title is the tab child title with "分析" appended.
        toolbarTopView.setTopTitle(manageData.getTabChildTitle() + "分析");
        SwitchButton switchButton=toolbarTopView.getSwitchButton();
        if (switchButton != null) {
            switchButton.setVisibility(View.VISIBLE);
            switchButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
                toggleMode();
            });
        }
        // A tab child type of 1 selects delivery profits; any other type keeps the standard
        // profit.
        if (manageData.getTabChildType() == 1) {
            deliveryMode = true;
        }
        // There are four chart views, one for each combination of bar or line with day or month.
        // updateChartVisibility shows exactly one of them.
        barChart = findViewById(R.id.bar_chart);
        lineChart = findViewById(R.id.line_chart);
        monthLineChart = findViewById(R.id.month_line_chart);
        monthBarChart = findViewById(R.id.month_bar_chart);
        RadioGroup radioGroup = findViewById(R.id.radio_group);
        // rb_chart selects the bar charts (tabIndex 0), and any other button selects the line
        // charts. No chart is rebuilt here.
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
     * Exactly one of the four charts is visible at a time. tabIndex picks bar (0) or line (1), and
     * viewMode picks daily (0) or monthly (1).
     */
    private void updateChartVisibility() {
        if (tabIndex == 0) {
            if (viewMode == 0) {
                barChart.setVisibility(View.VISIBLE);
                lineChart.setVisibility(View.GONE);
                monthBarChart.setVisibility(View.GONE);
                monthLineChart.setVisibility(View.GONE);
            } else {
                monthBarChart.setVisibility(View.VISIBLE);
                monthLineChart.setVisibility(View.GONE);
                barChart.setVisibility(View.GONE);
                lineChart.setVisibility(View.GONE);
            }

        } else {
            if (viewMode == 0) {
                barChart.setVisibility(View.GONE);
                lineChart.setVisibility(View.VISIBLE);
                monthBarChart.setVisibility(View.GONE);
                monthLineChart.setVisibility(View.GONE);
            } else {
                barChart.setVisibility(View.GONE);
                lineChart.setVisibility(View.GONE);
                monthBarChart.setVisibility(View.GONE);
                monthLineChart.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The switch's checked state is ignored. Every change flips viewMode between daily (0) and
     * monthly (1).
     */
    private void toggleMode() {
        if (viewMode == 0) {
            viewMode = 1;
        } else {
            viewMode = 0;
        }
        refreshCharts();
    }

    /**
     * Each call starts a new worker thread, and that thread's constructor shows the loading
     * dialog.
     */
    private void startLoading() {
        new LoadProfitThread().start();
    }

    /**
     * One x position on a chart: index is the slot in map order, stored as a float so it can go
     * straight into chart entries, and label is the map key shown under it.
     */
    class ChartPoint {
        final float value, index;
        final String label;

        ChartPoint(float index, float value, String label) {
            this.label = label;
            this.value = value;
            this.index = index;
        }
    }

    /**
     * Runs on the worker thread. It sorts the shared detail list in place, then adds each record's
     * profit into one daily key and one monthly key. For example, two records on the same day with
     * profits 30 and -10 give one daily entry of 20, and that 20 also counts toward the monthly
     * entry for that month.
     */
    private void aggregateProfits() {
        if(details==null||details.size()==0){
            return;
        }
        //排序
        Collections.sort(this.details, (d1, d2) -> {
            return DateUtils.compareDate(d1.getTS_ID(), d2.getTS_ID());
        });
        float profit;
        ProfitDetail detail;
        String time, monthTime, dayTime;
        for (int i = 0; i < details.size(); i++) {
            detail = details.get(i);
            time = detail.getTS_ID();
            // Records with an empty TS_ID are skipped before any date conversion.
            if (TextUtils.isEmpty(time)) {
                continue;
            }
            monthTime = DateUtils.getStringToString(time, "yyyy-MM");
            dayTime = DateUtils.getStringToString(time, "yyyy-MM-dd");
            //利润为零的记录不参与统计
            profit = (float) detail.getStandProfit();
            // The standard profit is read first and then replaced in delivery mode, so only one of
            // the two values is ever summed.
            if (deliveryMode) {
                profit = (float) detail.getDeliveryProfit();
            }
            // A record whose selected profit is exactly zero adds nothing. A day whose records are
            // all zero gets no key at all, so that day has no slot on the daily charts.
            if (profit == 0) {
                continue;
            }

            boolean hasAddSourceDayData = false;
            boolean hasAddSourceMonthData = false;
            // The loop compares each key with dayTime and stops at the first match, which gives
            // the same result as a key lookup. On a match the value is summed through UIUtils.add;
            // otherwise the day is added as a new key with this profit.
            if (dailyProfits.size() > 0) {
                Iterator<Map.Entry<String, Float>> it = dailyProfits.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, Float> entry = it.next();
                    if (TextUtils.equals(entry.getKey(), dayTime)) {
                        float sourceDayValue = entry.getValue();
                        float currentDayValue = UIUtils.add(sourceDayValue, profit);
                        hasAddSourceDayData = true;
                        dailyProfits.put(dayTime, currentDayValue);
                        break;
                    }
                }
            }
            if (!hasAddSourceDayData) {
                dailyProfits.put(dayTime, profit);
            }
            // Same lookup-or-insert step for the month key, so each month's total is the sum of
            // all its non-zero records.
            if (monthlyProfits.size() > 0) {
                Iterator<Map.Entry<String, Float>> it = monthlyProfits.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, Float> entry = it.next();
                    if (TextUtils.equals(entry.getKey(), monthTime)) {
                        float sourceMonthValue = entry.getValue();
                        float currentMonthValue = UIUtils.add(sourceMonthValue, profit);
                        hasAddSourceMonthData = true;
                        monthlyProfits.put(monthTime, currentMonthValue);
                        break;
                    }
                }
            }
            if (!hasAddSourceMonthData) {
                monthlyProfits.put(monthTime, profit);
            }
        }
    }

    /**
     * An empty map for the current mode leaves visibility and charts untouched, so the axis
     * formatters never run with an empty point list. When data exists, the chart pair is built
     * only on the first visit to that mode.
     */
    private void refreshCharts() {
        if (viewMode == 0) {
            if (dailyProfits.size() > 0) {
                updateChartVisibility();
                if (!dailyLoaded) {
                    // 只在第一次加载数据的时候执行一次
                    computeRange(true);
                    setupDailyBar();
                    setupDailyLine();
                    dailyLoaded = true;
                }
            }
        } else {
            if (monthlyProfits.size() > 0) {
                updateChartVisibility();
                if (!monthlyLoaded) {
                    computeRange(false);
                    setupMonthlyBar();
                    setupMonthlyLine();
                    monthlyLoaded = true;
                }
            }
        }
    }

    // 计算Y轴范围，并在上下留出余量
    private void computeRange(boolean daily) {
        // minValue and maxValue start at 0 for each chart set, so the range found here always
        // includes zero and the daily padding is not padded again for the months. For
        // example, daily totals of 1200 and -300 give a minimum of -300 - 500 = -800 and a maximum
        // of 1200 + 500 = 1700. All-positive totals keep the minimum at 0.
        Map<String, Float> profitsMap = daily ? dailyProfits : monthlyProfits;
        minValue = 0;
        maxValue = 0;
        Set<Map.Entry<String, Float>> set = profitsMap.entrySet();
        float profit;
        for (Map.Entry<String, Float> entry : set) {
            profit = entry.getValue();
            if (profit > maxValue) {
                maxValue = profit;
            }
            if (profit < minValue) {
                minValue = profit;
            }
        }
        if (minValue < 0) {
            minValue -= 500;
        }
        maxValue += 500;
    }

    /**
     * Configures the daily line chart's touch behaviour, axes and legend. It then rebuilds
     * dailyPoints from the map in key order, installs a label formatter and hands the points to
     * fillDailyLine.
     */
    private void setupDailyLine() {
        lineChart.getDescription().setEnabled(false);
        lineChart.setTouchEnabled(true);
        lineChart.setDragDecelerationFrictionCoef(0.9f);
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(false);
        lineChart.setDrawGridBackground(false);
        lineChart.setHighlightPerDragEnabled(true);

        lineChart.setDrawGridBackground(false);

        lineChart.setExtraBottomOffset(20f);
        lineChart.setDoubleTapToZoomEnabled(false);
        lineChart.setScaleYEnabled(false);
        lineChart.setScaleXEnabled(false);
        lineChart.setVisibleXRangeMaximum(6);
        lineChart.setTouchEnabled(true);
        lineChart.setDragEnabled(true);
        // Zooms horizontally from the left edge in proportion to the number of days, so that about
        // six days fit on screen and the rest are reached by dragging. For example, 18 days give a
        // ratio of 3, and 3 days give 0.5.
        float ratio = dailyProfits.size() / 6f;
        lineChart.zoom(ratio, 1, 0.0f, 0.0f);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setTextColor(getResources().getColor(R.color.color_text_black));
        xAxis.setTextSize(10f);
        xAxis.setLabelCount(8);
        // Labels are centred with granularity 1 and entries sit at index + 0.5, so each date label
        // lines up under its own point.
        xAxis.setCenterAxisLabels(true);
        xAxis.setGranularity(1);
        xAxis.setAxisMinValue(0);
        xAxis.setLabelRotationAngle(-45);
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setDrawLabels(true);
        leftAxis.setSpaceTop(25f);
        leftAxis.setSpaceBottom(25f);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawZeroLine(true);
        leftAxis.setZeroLineColor(Color.GRAY);
        leftAxis.setZeroLineWidth(0.7f);
        // The left-axis limits come from computeRange(true), which runs just before this method in
        // refreshCharts.
        leftAxis.setAxisMinimum((float) minValue);
        leftAxis.setAxisMaximum((float) maxValue);
        leftAxis.setGranularity(1);
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);
        // The legend is disabled, so the styling that follows has an effect only if it is enabled
        // again.
        Legend l = lineChart.getLegend();
        l.setEnabled(false);
        l.setTextColor(ContextCompat.getColor(this, R.color.color_text_black));
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(9f);
        l.setTextSize(10f);
        l.setTextColor(Color.BLACK);
        l.setFormToTextSpace(10f);

        // Index counts up from 0 in map order, giving each day one unit-wide slot.
        dailyPoints = new ArrayList<>();
        Set<Map.Entry<String, Float>> set = this.dailyProfits.entrySet();
        int index = 0;
        for (Map.Entry<String, Float> entry : set) {
            dailyPoints.add(new ChartPoint(index, entry.getValue(), entry.getKey()));
            index++;
        }
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The axis value is truncated to a slot and clamped to the list bounds. For
                // example, a label at 2.5 reads slot 2, and a value of 7.2 with six points reads
                // slot 5. The list is never empty here, because refreshCharts builds charts only
                // from a non-empty map.
                int slot = (int) value;
                if (slot < 0) {
                    slot = 0;
                } else if (slot >= dailyPoints.size()) {
                    slot = dailyPoints.size() - 1;
                }
                return dailyPoints.get(slot).label;
            }
        });
        fillDailyLine(dailyPoints);
    }

    /**
     * Turns the points into line entries. If the chart already holds a data set, its values are
     * replaced and the chart is notified; otherwise a new, styled data set becomes the chart's
     * data.
     */
    private void fillDailyLine(List<ChartPoint> data) {
        ArrayList<Entry> entries = new ArrayList<>();
        ChartPoint point;
        for (int i = 0; i < data.size(); i++) {
            point = data.get(i);
            // Adding 0.5 puts the point in the middle of its slot: index 0 becomes x = 0.5, inside
            // the range 0 to 1.
            entries.add(new Entry(point.index + 0.5f, point.value));
        }
        LineDataSet set1;
        if (lineChart.getData() != null &&
                lineChart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            set1.setValues(entries);
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
        } else {
            set1 = new LineDataSet(entries, "利润");
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(Color.rgb(254, 100, 0));
            set1.setCircleColor(Color.rgb(254, 100, 0));
            set1.setLineWidth(2f);
            set1.setCircleRadius(3f);
            set1.setFillAlpha(65);
            set1.setFillColor(Color.rgb(254, 100, 0));
            set1.setHighLightColor(Color.rgb(254, 100, 0));
            set1.setDrawCircleHole(false);
            LineData data1 = new LineData(set1);
            data1.setValueTextColor(Color.BLACK);
            data1.setValueTextSize(10f);
            lineChart.setData(data1);
        }
    }

    /**
     * Monthly counterpart of setupDailyLine. It uses monthlyProfits and monthLineChart, and its
     * axis limits come from computeRange(false).
     */
    private void setupMonthlyLine() {
        monthLineChart.getDescription().setEnabled(false);
        monthLineChart.setTouchEnabled(true);
        monthLineChart.setDragDecelerationFrictionCoef(0.9f);
        monthLineChart.setDragEnabled(true);
        monthLineChart.setScaleEnabled(false);
        monthLineChart.setDrawGridBackground(false);
        monthLineChart.setHighlightPerDragEnabled(true);

        monthLineChart.setDrawGridBackground(false);

        monthLineChart.setExtraBottomOffset(20f);
        monthLineChart.setDoubleTapToZoomEnabled(false);
        monthLineChart.setScaleYEnabled(false);
        monthLineChart.setScaleXEnabled(false);
        monthLineChart.setVisibleXRangeMaximum(6);
        monthLineChart.setTouchEnabled(true);
        monthLineChart.setDragEnabled(true);
        // For example, 12 months give a ratio of 2, so about six months show before dragging.
        float ratio = monthlyProfits.size() / 6f;
        monthLineChart.zoom(ratio, 1, 0.0f, 0.0f);

        XAxis xAxis = monthLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setTextColor(getResources().getColor(R.color.color_text_black));
        xAxis.setTextSize(10f);
        xAxis.setLabelCount(8);
        xAxis.setCenterAxisLabels(true);
        xAxis.setGranularity(1);
        xAxis.setAxisMinValue(0);
        xAxis.setLabelRotationAngle(-45);
        YAxis leftAxis = monthLineChart.getAxisLeft();
        leftAxis.setDrawLabels(true);
        leftAxis.setSpaceTop(25f);
        leftAxis.setSpaceBottom(25f);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawZeroLine(true);
        leftAxis.setZeroLineColor(Color.GRAY);
        leftAxis.setZeroLineWidth(0.7f);
        leftAxis.setAxisMinimum((float) minValue);
        leftAxis.setAxisMaximum((float) maxValue);
        leftAxis.setGranularity(1);
        YAxis rightAxis = monthLineChart.getAxisRight();
        rightAxis.setEnabled(false);
        Legend l = monthLineChart.getLegend();
        l.setEnabled(false);
        l.setTextColor(ContextCompat.getColor(this, R.color.color_text_black));
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(9f);
        l.setTextSize(10f);
        l.setTextColor(Color.BLACK);
        l.setFormToTextSpace(10f);
        monthlyPoints = new ArrayList<>();
        Set<Map.Entry<String, Float>> set = this.monthlyProfits.entrySet();
        int index = 0;
        for (Map.Entry<String, Float> entry : set) {
            monthlyPoints.add(new ChartPoint(index, entry.getValue(), entry.getKey()));
            index++;
        }
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Same truncate-and-clamp lookup as the daily formatter, but over monthlyPoints.
                int slot = (int) value;
                if (slot < 0) {
                    slot = 0;
                } else if (slot >= monthlyPoints.size()) {
                    slot = monthlyPoints.size() - 1;
                }
                return monthlyPoints.get(slot).label;
            }
        });
        fillMonthlyLine(monthlyPoints);
    }

    /**
     * Same entry layout and reuse-or-create logic as fillDailyLine, applied to monthLineChart.
     */
    private void fillMonthlyLine(List<ChartPoint> data) {
        ArrayList<Entry> entries = new ArrayList<>();
        ChartPoint point;
        for (int i = 0; i < data.size(); i++) {
            point = data.get(i);
            entries.add(new Entry(point.index + 0.5f, point.value));
        }
        LineDataSet set1;
        if (monthLineChart.getData() != null &&
                monthLineChart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) monthLineChart.getData().getDataSetByIndex(0);
            set1.setValues(entries);
            monthLineChart.getData().notifyDataChanged();
            monthLineChart.notifyDataSetChanged();
        } else {
            set1 = new LineDataSet(entries, "利润");
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(Color.rgb(254, 100, 0));
            set1.setCircleColor(Color.rgb(254, 100, 0));
            set1.setLineWidth(2f);
            set1.setCircleRadius(3f);
            set1.setFillAlpha(65);
            set1.setFillColor(Color.rgb(254, 100, 0));
            set1.setHighLightColor(Color.rgb(254, 100, 0));
            set1.setDrawCircleHole(false);
            LineData data1 = new LineData(set1);
            data1.setValueTextColor(Color.BLACK);
            data1.setValueTextSize(10f);
            monthLineChart.setData(data1);
        }
    }


    /**
     * Bar counterpart of setupDailyLine. It also rebuilds dailyPoints, and because both daily
     * formatters read that field, both charts take labels from the newest list, built from the
     * same map with the same content.
     */
    private void setupDailyBar() {
        barChart.setDrawBarShadow(false);

        barChart.setDrawValueAboveBar(true);

        barChart.getDescription().setEnabled(false);

        barChart.setPinchZoom(true);

        barChart.setDrawGridBackground(false);

        barChart.setExtraBottomOffset(20f);

        barChart.setDoubleTapToZoomEnabled(false);
        barChart.setScaleYEnabled(false);
        barChart.setScaleXEnabled(false);
        barChart.setVisibleXRangeMaximum(6);
        barChart.setTouchEnabled(true);
        barChart.setDragEnabled(true);
        // Same proportional zoom as the line chart, so the bar and line views show the same number
        // of days.
        float ratio = dailyProfits.size() / 6f;
        barChart.zoom(ratio, 1, 0.0f, 0.0f);

        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setTextColor(getResources().getColor(R.color.color_text_black));
        xAxis.setTextSize(10f);
        xAxis.setLabelCount(8);
        xAxis.setCenterAxisLabels(true);
        xAxis.setGranularity(1);
        xAxis.setAxisMinValue(0);
        xAxis.setLabelRotationAngle(-45);
        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setDrawLabels(true);
        leftAxis.setSpaceTop(25f);
        leftAxis.setSpaceBottom(25f);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawZeroLine(true);
        leftAxis.setZeroLineColor(Color.GRAY);
        leftAxis.setZeroLineWidth(0.7f);
        leftAxis.setAxisMinimum((float) minValue);
        leftAxis.setAxisMaximum((float) maxValue);
        leftAxis.setGranularity(1);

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
        dailyPoints = new ArrayList<>();
        Set<Map.Entry<String, Float>> set = this.dailyProfits.entrySet();
        int index = 0;
        for (Map.Entry<String, Float> entry : set) {
            dailyPoints.add(new ChartPoint(index, entry.getValue(), entry.getKey()));
            index++;
        }
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int slot = (int) value;
                if (slot < 0) {
                    slot = 0;
                } else if (slot >= dailyPoints.size()) {
                    slot = dailyPoints.size() - 1;
                }
                return dailyPoints.get(slot).label;
            }
        });
        fillDailyBar(dailyPoints);
    }

    private void fillDailyBar(List<ChartPoint> data) {
        ArrayList<BarEntry> entries = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<Integer>();
        // Non-negative values use positiveColor and negative ones negativeColor. The colors list
        // stays index-aligned with the entries, so each bar and its value text share one color.
        int negativeColor = Color.rgb(110, 190, 102);
        int positiveColor = Color.rgb(254, 100, 0);
        ChartPoint point;
        for (int i = 0; i < data.size(); i++) {
            point = data.get(i);
            // Bars use the same index + 0.5 x position as the line points, so both chart types
            // place a given day in the same slot.
            entries.add(new BarEntry(point.index + 0.5f, point.value));
            if (point.value >= 0) {
                colors.add(positiveColor);
            } else {
                colors.add(negativeColor);
            }
        }
        BarDataSet set;
        if (barChart.getData() != null &&
                barChart.getData().getDataSetCount() > 0) {
            set = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            set.setValues(entries);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            set = new BarDataSet(entries, "利润");
            set.setColors(colors);
            set.setValueTextColors(colors);
            BarData data1 = new BarData(set);
            data1.setValueTextSize(10f);
            data1.setValueFormatter(new DecimalValueFormatter());
            // A width of 0.6 inside a one-unit slot centred at index + 0.5 makes the bar for index
            // 0 span 0.2 to 0.8, leaving a gap between neighbouring bars.
            data1.setBarWidth(0.6f);
            barChart.setData(data1);
            barChart.invalidate();
        }
    }

    /**
     * Monthly counterpart of setupDailyBar, filling monthBarChart from monthlyProfits.
     */
    private void setupMonthlyBar() {
        monthBarChart.setDrawBarShadow(false);

        monthBarChart.setDrawValueAboveBar(true);

        monthBarChart.getDescription().setEnabled(false);

        monthBarChart.setPinchZoom(true);

        monthBarChart.setDrawGridBackground(false);

        monthBarChart.setExtraBottomOffset(20f);

        monthBarChart.setDoubleTapToZoomEnabled(false);
        monthBarChart.setScaleYEnabled(false);
        monthBarChart.setScaleXEnabled(false);
        monthBarChart.setVisibleXRangeMaximum(6);
        monthBarChart.setTouchEnabled(true);
        monthBarChart.setDragEnabled(true);
        float ratio = monthlyProfits.size() / 6f;
        monthBarChart.zoom(ratio, 1, 0.0f, 0.0f);

        XAxis xAxis = monthBarChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setTextColor(getResources().getColor(R.color.color_text_black));
        xAxis.setTextSize(10f);
        xAxis.setLabelCount(8);
        xAxis.setCenterAxisLabels(true);
        xAxis.setGranularity(1);
        xAxis.setAxisMinValue(0);
        xAxis.setLabelRotationAngle(-45);
        YAxis leftAxis = monthBarChart.getAxisLeft();
        leftAxis.setDrawLabels(true);
        leftAxis.setSpaceTop(25f);
        leftAxis.setSpaceBottom(25f);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawZeroLine(true);
        leftAxis.setZeroLineColor(Color.GRAY);
        leftAxis.setZeroLineWidth(0.7f);
        leftAxis.setAxisMinimum((float) minValue);
        leftAxis.setAxisMaximum((float) maxValue);
        leftAxis.setGranularity(1);
        monthBarChart.getAxisRight().setEnabled(false);
        monthBarChart.getLegend().setEnabled(false);
        Legend l = monthBarChart.getLegend();
        l.setTextColor(ContextCompat.getColor(this, R.color.color_text_black));
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(9f);
        l.setTextSize(10f);
        l.setTextColor(Color.BLACK);
        l.setFormToTextSpace(10f);

        monthlyPoints = new ArrayList<>();
        Set<Map.Entry<String, Float>> set = this.monthlyProfits.entrySet();
        int index = 0;
        for (Map.Entry<String, Float> entry : set) {
            monthlyPoints.add(new ChartPoint(index, entry.getValue(), entry.getKey()));
            index++;
        }
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int slot = (int) value;
                if (slot < 0) {
                    slot = 0;
                } else if (slot >= monthlyPoints.size()) {
                    slot = monthlyPoints.size() - 1;
                }
                return monthlyPoints.get(slot).label;
            }
        });
        fillMonthlyBar(monthlyPoints);
    }

    /**
     * Uses the same colour rule as fillDailyBar: monthly totals of 120 and -40 get positiveColor
     * and negativeColor, and a total of exactly 0 counts as positive.
     */
    private void fillMonthlyBar(List<ChartPoint> data) {
        ArrayList<BarEntry> entries = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<Integer>();
        int negativeColor = Color.rgb(110, 190, 102);
        int positiveColor = Color.rgb(254, 100, 0);
        ChartPoint point;
        for (int i = 0; i < data.size(); i++) {
            point = data.get(i);
            entries.add(new BarEntry(point.index + 0.5f, point.value));
            if (point.value >= 0) {
                colors.add(positiveColor);
            } else {
                colors.add(negativeColor);
            }
        }
        BarDataSet set;
        if (monthBarChart.getData() != null &&
                monthBarChart.getData().getDataSetCount() > 0) {
            set = (BarDataSet) monthBarChart.getData().getDataSetByIndex(0);
            set.setValues(entries);
            monthBarChart.getData().notifyDataChanged();
            monthBarChart.notifyDataSetChanged();
        } else {
            set = new BarDataSet(entries, "利润");
            set.setColors(colors);
            set.setValueTextColors(colors);
            BarData data1 = new BarData(set);
            data1.setValueTextSize(10f);
            // Value labels above the bars go through DecimalValueFormatter, so each total is shown
            // with one decimal place.
            data1.setValueFormatter(new DecimalValueFormatter());
            data1.setBarWidth(0.6f);
            monthBarChart.setData(data1);
            monthBarChart.invalidate();
        }
    }

    /**
     * Shows one decimal place, so 1234.56 becomes "1234.6" and 0.5 becomes "0.5".
     */
    class DecimalValueFormatter extends ValueFormatter implements IValueFormatter {

        private final DecimalFormat mFormat;

        DecimalValueFormatter() {
            // The pattern always prints at least one integer digit and exactly one fraction digit,
            // so -12 becomes "-12.0".
            mFormat = new DecimalFormat("#####0.0");

        }

        @Override
        public String getFormattedValue(float value) {
            return mFormat.format(value);
        }

        /**
         * The four-argument overload formats only the value and ignores the entry, the data set
         * index and the viewport.
         */
        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            return mFormat.format(value);
        }
    }

    /**
     * The constructor runs on whichever thread creates the object, which is the UI thread in
     * startLoading, so the loading dialog appears before the background work starts.
     */
    public class LoadProfitThread extends Thread {
        public LoadProfitThread() {
            showLoadingDialog();
        }

        @Override
        public void run() {
            try {
                // Aggregation runs on this worker thread, and the dialog and chart work are posted
                // to the UI thread because views must be changed there.
                ProfitDetailActivity.this.aggregateProfits();
                runOnUiThread(()->{
                    ProfitDetailActivity.this.dismissLoadingDialog();
                    ProfitDetailActivity.this.refreshCharts();
                });
            } catch (Exception exp) {
                exp.printStackTrace();
                runOnUiThread(ProfitDetailActivity.this::dismissLoadingDialog);
            }
        }
    }
}
