/*
 * Shows location records in one of two modes, chosen by whether a MapLocation extra arrived:
 * without one it lists every located user for the current role, and with one it shows that user's
 * trajectory with a date picker. Both modes send an envelope through ModelService.getRemoteData
 * and parse the JSON string in the response with fastjson. When the code is 200, they turn
 * data.content into MapLocation objects and pass them to showLocations. showLocations sorts the
 * list newest first, which in trajectory mode also fixes the date bounds the picker enforces, then
 * fills one shared adapter. Picking a valid day writes its timestamp into the location and repeats
 * the detail request.
 */
package com.talrovan.ant.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talrovan.ant.AppApplication;
import com.talrovan.ant.R;
import com.talrovan.ant.ViewUtils.DatePopupView;
import com.talrovan.ant.ViewUtils.ToolbarTopView;
import com.talrovan.ant.adapter.SearchDetailAdapter;
import com.talrovan.ant.api.ModelService;
import com.talrovan.ant.base.BaseActivity;
import com.talrovan.ant.bean.MapLocation;
import com.talrovan.ant.bean.UserLocationDetailEnvelope;
import com.talrovan.ant.bean.UserLocationDetailResult;
import com.talrovan.ant.bean.UserLocationListEnvelope;
import com.talrovan.ant.bean.UserLocationListResult;
import com.talrovan.ant.common.RecyclerViewSpacesItemDecoration;
import com.talrovan.ant.utils.DateUtils;
import com.talrovan.ant.utils.TipMsgHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.talrovan.ant.api.RequestCallback;

public class LocationTrajectoryActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private SearchDetailAdapter adapter;
    /**
     * Set only from the launching intent; null selects list mode, and in trajectory mode the
     * picker rewrites its search date before each reload.
     */
    private MapLocation location;
    /**
     * Newest location day of the first trajectory load, as yyyy-MM-dd; stays empty in list mode
     * and is never recomputed once set, so the picker's upper bound stays fixed while the user
     * browses days.
     */
    private String maxDate;
    /**
     * Lower bound for the picker, derived from maxDate by DateUtils.getMonthAgo with -3; only set
     * when maxDate is non-empty.
     */
    private String minDate;

    /**
     * Passing null starts list mode; the location is stored under its class simple name, the same
     * key readIntentExtras reads back.
     */
    public static void start(Activity activity, MapLocation location) {
        Intent intent = new Intent(activity, LocationTrajectoryActivity.class);
        if (location != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(MapLocation.class.getSimpleName(), location);
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_trajectory);
        // The extra must be read before initToolbar and loadData, since both branch on location,
        // and initToolbar binds recyclerView before any response can reach showLocations.
        readIntentExtras();
        initToolbar();
        loadData();
    }

    /**
     * 读取activity参数
     */
    private void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            this.location = (MapLocation) bundle.getSerializable(MapLocation.class.getSimpleName());
        }
    }

    /**
     * 初始化toolbar
     */
    private void initToolbar() {
        ToolbarTopView toolbarTopView = findViewById(R.id.toolbar_view);
        toolbarTopView.setOnBackClickListener(view -> finish());
        // The right icon opens search in list mode and the date picker in trajectory mode; the
        // picker does nothing until a first detail load has set maxDate.
        toolbarTopView.setRightImageViewClickListener(view -> {
            if (location == null) {
                SearchActivity.start(this);
            } else {
                showDatePicker();
            }
        });
        if (location == null) {
            toolbarTopView.setTopTitle("定位追踪");
        } else {
            toolbarTopView.setTopTitle(location.getAuditUser());
            toolbarTopView.getRightImageView().setImageResource(R.drawable.icon_date);
        }
        this.recyclerView = findViewById(R.id.recycle_view);
    }

    /**
     * 加载定位数据
     */
    private void loadData() {
        if (location == null) {
            loadAllLocations();
        } else {
            loadDetail();
        }
    }

    /**
     * 加载所有的定位用户
     */
    private void loadAllLocations() {
        // Requests the list for the role id held by AppApplication; the second model argument is
        // sent empty.
        UserLocationListEnvelope envelope = new UserLocationListEnvelope(
                new UserLocationListEnvelope.Body(
                        new UserLocationListEnvelope.Body.Model(AppApplication.getInstance().getRoleId(), "")));
        ModelService.getRemoteData(service -> service.GetUserLocationList(envelope), new RequestCallback<UserLocationListResult>() {
            @Override
            public void onError(String errmsg) {
                dismissLoadingDialog();
                TipMsgHelper.ShowLMsg(LocationTrajectoryActivity.this, errmsg);
            }

            @Override
            public void onComplete() {
                dismissLoadingDialog();
            }

            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(UserLocationListResult result) {
                if (result == null) {
                    return;
                }
                // The payload is a JSON string shaped like {code, data:{content:[...]}}; a missing
                // level stops parsing and leaves the rows as they were.
                String jsonResult = result.getResultBody().getResponse().getResult();
                if (!TextUtils.isEmpty(jsonResult)) {
                    JSONObject detail = JSONObject.parseObject(jsonResult);
                    if (detail != null) {
                        int code = detail.getIntValue("code");
                        if (code == 200) {
                            JSONObject data = detail.getJSONObject("data");
                            if (data != null) {
                                JSONArray content = data.getJSONArray("content");
                                if (content != null) {
                                    List<MapLocation> list = JSONObject.parseArray(content.toString(), MapLocation.class);
                                    // In list mode an empty content array leaves the previous rows
                                    // on screen; only a non-200 code clears them.
                                    if (list != null && list.size() > 0) {
                                        showLocations(list);
                                    }
                                }
                            }
                        } else {
                            // adapter is null until the first successful showLocations, so there
                            // may be nothing to clear yet.
                            if (adapter != null) {
                                adapter.replaceData(new ArrayList<>());
                            }
                        }
                    }
                }
                dismissLoadingDialog();
            }
        });
    }

    /**
     * 加载指定用户的定位轨迹
     */
    private void loadDetail() {
        // Without a role id no request is sent and the rows stay as they are; the id must be a
        // decimal integer string, since Integer.valueOf throws NumberFormatException otherwise.
        if (TextUtils.isEmpty(location.getRoleId())) {
            return;
        }
        UserLocationDetailEnvelope envelope = new UserLocationDetailEnvelope(
                new UserLocationDetailEnvelope.Body(
                        new UserLocationDetailEnvelope.Body.Model(Integer.valueOf(location.getRoleId()),
                                location.getAuditUser(), location.getSearchDate())));
        ModelService.getRemoteData(service -> service.GetUserLocationDetail(envelope), new RequestCallback<UserLocationDetailResult>() {
            @Override
            public void onError(String errmsg) {
                dismissLoadingDialog();
                TipMsgHelper.ShowLMsg(LocationTrajectoryActivity.this, errmsg);
            }

            @Override
            public void onComplete() {
                dismissLoadingDialog();
            }

            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(UserLocationDetailResult result) {
                if (result == null) {
                    return;
                }
                String jsonResult = result.getResultBody().getResponse().getResult();
                if (!TextUtils.isEmpty(jsonResult)) {
                    JSONObject detail = JSONObject.parseObject(jsonResult);
                    if (detail != null) {
                        int code = detail.getIntValue("code");
                        if (code == 200) {
                            // A day with no points shows none, not the points of the day before.
                            if (adapter != null) {
                                adapter.replaceData(new ArrayList<>());
                            }
                            JSONObject data = detail.getJSONObject("data");
                            if (data != null) {
                                JSONArray content = data.getJSONArray("content");
                                if (content != null) {
                                    List<MapLocation> list = JSONObject.parseArray(content.toString(), MapLocation.class);
                                    if (list != null && list.size() > 0) {
                                        showLocations(list);
                                    }
                                }
                            }
                        } else {
                            if (adapter != null) {
                                adapter.replaceData(new ArrayList<>());
                            }
                        }
                    }
                }
                dismissLoadingDialog();
            }
        });
    }

    /**
     * 显示定位列表
     */
    private void showLocations(List<MapLocation> locationList) {
        // Sorting runs first because it also rewrites each item's time string in place and, in
        // trajectory mode, sets the picker bounds from the newest item.
        sortLocations(locationList);
        // The first non-empty result builds the adapter and wires the RecyclerView once; later
        // results only swap data, so item decorations are not stacked.
        if (adapter == null) {
            adapter = new SearchDetailAdapter(locationList);
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            recyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(5, 5, 0, 0));
            recyclerView.setAdapter(adapter);
            // Taps only act in list mode: the tapped user's last location time becomes a timestamp
            // passed as search date to the detail screen.
            adapter.setItemClickListener(position -> {
                if (location != null) {
                    return;
                }
                MapLocation requestLocation = locationList.get(position);
                String time = String.valueOf(DateUtils.dateToStamp(requestLocation.getLastLocationTime()));
                // Drops the last three digits of the timestamp string, e.g. 1712345678901 becomes
                // 1712345678; strings of three or fewer characters are sent unchanged.
                if (time.length() > 3) {
                    time = time.substring(0, time.length() - 3);
                }
                requestLocation.setSearchDate(time);
                OtherMangementDetailActivity.start(this, null, requestLocation);
            });
        } else {
            adapter.replaceData(locationList);
        }
    }

    /**
     * 降序排序，当前时间最近的往前排
     */
    private void sortLocations(List<MapLocation> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        // Each time is normalised to yyyy-MM-dd HH:mm:ss, falling back to getTS_ID when the last
        // location time is empty, so the comparator sees one format.
        for (int i = 0; i < list.size(); i++) {
            MapLocation mapLocation = list.get(i);
            String time = mapLocation.getLastLocationTime();
            if (TextUtils.isEmpty(time)) {
                time = mapLocation.getTS_ID();
            }
            mapLocation.setLastLocationTime(DateUtils.getStringToString(time, "yyyy-MM-dd HH:mm:ss"));
        }
        // Passing (t, s) instead of (s, t) reverses DateUtils.compareDate's order, putting the
        // newest time at index 0.
        Collections.sort(list, (s, t) -> DateUtils.compareDate(t.getLastLocationTime(),
                s.getLastLocationTime(), "yyyy-MM-dd HH:mm:ss"));
        // Only the first trajectory load sets the bounds: the yyyy-MM-dd part of the newest item's
        // time becomes maxDate.
        if (location != null && TextUtils.isEmpty(maxDate)) {
            maxDate = DateUtils.getStringToString(list.get(0).getLastLocationTime(), "yyyy-MM-dd");
            if (!TextUtils.isEmpty(maxDate)) {
                minDate = DateUtils.getMonthAgo(maxDate, -3);
            }
        }
    }

    /**
     * 展示时间选择器
     */
    private void showDatePicker() {
        // maxDate stays empty until a detail load returns at least one location, and minDate
        // depends on it, so the picker cannot open before then.
        if (TextUtils.isEmpty(maxDate)) {
            return;
        }
        DatePopupView datePopupView = new DatePopupView(this, maxDate, date -> {
            // A day after maxDate or before minDate is rejected with a message and no request;
            // only days inside the range reach loadDetail.
            if (DateUtils.compareDate(date, maxDate) > 0) {
                TipMsgHelper.ShowMsg(this, "选择日期不能大于最后定位日期");
            } else if (DateUtils.compareDate(date, minDate) < 0) {
                TipMsgHelper.ShowMsg(this, "最长过滤时间为3个月");
            } else {
                // Uses the same three-digit trim as a list tap, and the result replaces the search
                // date that loadDetail reads when it builds its envelope.
                String time = String.valueOf(DateUtils.dateToStamp(date));
                if (time.length() > 3) {
                    time = time.substring(0, time.length() - 3);
                }
                location.setSearchDate(time);
                loadDetail();
            }
        });
        datePopupView.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
