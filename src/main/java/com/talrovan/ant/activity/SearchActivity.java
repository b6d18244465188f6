/*
 * Searches the current role's located users by text and lists them newest first. onCreate runs an
 * empty search to show the full list, the keyboard's search action sends the trimmed input, and
 * the delete icon clears the input and searches again with empty text. Each reply is parsed from a
 * JSON string, and the results are sorted by last location time and shown through one adapter
 * created on first use. Tapping a row opens OtherMangementDetailActivity in detail mode, with that
 * row's MapLocation and a search date taken from its last location time.
 */
package com.talrovan.ant.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talrovan.ant.AppApplication;
import com.talrovan.ant.R;
import com.talrovan.ant.adapter.SearchDetailAdapter;
import com.talrovan.ant.api.ApiService;
import com.talrovan.ant.api.ModelService;
import com.talrovan.ant.base.BaseActivity;
import com.talrovan.ant.bean.MapLocation;
import com.talrovan.ant.bean.UserLocationListEnvelope;
import com.talrovan.ant.bean.UserLocationListResult;
import com.talrovan.ant.common.RecyclerViewSpacesItemDecoration;
import com.talrovan.ant.utils.DateUtils;
import com.talrovan.ant.utils.TipMsgHelper;
import com.talrovan.ant.utils.UIUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.talrovan.ant.api.RequestCallback;

/**
 * 搜索界面
 */

public class SearchActivity extends BaseActivity {

    private EditText searchInput;
    private ImageView deleteButton;
    private RecyclerView recyclerView;
    private SearchDetailAdapter resultAdapter;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SearchActivity.class);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        initViews();

        // Empty text fetches the unfiltered list as soon as the screen opens.
        search("");
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////////////

    private void initViews() {
        ImageView ivBack = findViewById(R.id.iv_back_btn);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        deleteButton = findViewById(R.id.iv_delete);
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearSearch();
            }
        });
        searchInput = findViewById(R.id.et_content);
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action runs a query; returning false for other actions leaves
                // them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    UIUtils.hideSoftKeyboard(SearchActivity.this, searchInput);
                    search(searchInput.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });

        recyclerView = findViewById(R.id.recycle_view);

    }

    private void clearSearch() {
        // Hides the keyboard before clearing the text and sending the empty search again.
        UIUtils.hideSoftKeyboard(SearchActivity.this, searchInput);
        searchInput.setText("");
        search("");
    }

    private void search(String searchContent) {
        // The query text goes in the same envelope field that is left empty for the unfiltered
        // list, together with the current role id.
        UserLocationListEnvelope.Body.Model model = new UserLocationListEnvelope.Body.Model(
                AppApplication.getInstance().getRoleId(), searchContent);
        UserLocationListEnvelope.Body body = new UserLocationListEnvelope.Body(model);
        final UserLocationListEnvelope dataEnvelope = new UserLocationListEnvelope(body);

        ModelService.getRemoteData((ApiService apiService) -> apiService.GetUserLocationList(dataEnvelope),
                new RequestCallback<UserLocationListResult>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onError(String msg) {
                dismissLoadingDialog();
                TipMsgHelper.ShowLMsg(SearchActivity.this, msg);
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(UserLocationListResult data) {

                if (data == null) {
                    return;
                }
                // The screen stays as it was if the result string is empty or does not parse to a
                // JSON object; only a parsed object clears or replaces the list.
                String result = data.getResultBody().getResponse().getResult();
                if (!TextUtils.isEmpty(result)) {
                    JSONObject jsonObject = JSONObject.parseObject(result);

                    // A non-200 code clears the list, and so does a 200 code with empty content,
                    // so no earlier result stays on screen.
                    if (jsonObject != null) {
                        if (jsonObject.getIntValue("code") == 200) {
                            if (resultAdapter != null) {
                                resultAdapter.replaceData(new ArrayList<MapLocation>());
                            }
                            JSONObject dataJson = jsonObject.getJSONObject("data");
                            if (dataJson != null) {
                                JSONArray contentJsonArray = dataJson.getJSONArray("content");
                                if (contentJsonArray != null) {
                                    List<MapLocation> mapLocations =
                                            JSONObject.parseArray(contentJsonArray.toString(), MapLocation.class);
                                    if (mapLocations != null && mapLocations.size() > 0) {
                                        showResults(mapLocations);
                                    }
                                }
                            }
                        } else {
                            if (resultAdapter != null) {
                                resultAdapter.replaceData(new ArrayList<MapLocation>());
                            }
                        }
                    }
                }

                dismissLoadingDialog();
            }
        });
    }

    /**
     * Sorts the list in place first. The adapter, layout manager and spacing decoration are set up
     * only on the first non-empty result, and later results go through replaceData, so the
     * decoration is added only once.
     */
    private void showResults(final List<MapLocation> mapLocations) {

        sortByLastTime(mapLocations);

        if (resultAdapter == null) {
            resultAdapter = new SearchDetailAdapter(mapLocations);
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            recyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(5, 5, 0, 0));
            recyclerView.setAdapter(resultAdapter);
            // Hides the keyboard before leaving, then passes the row with a null menu entry, so
            // the detail screen makes its per-person request.
            resultAdapter.setItemClickListener(position -> {
                UIUtils.hideSoftKeyboard(SearchActivity.this, searchInput);

                MapLocation mapLocation = mapLocations.get(position);
                // 转换为秒级时间戳
                String searchDate = String.valueOf(DateUtils.dateToStamp(mapLocation.getLastLocationTime()));
                // Drops the last three characters, so a 13-digit value becomes 10 digits; a string
                // of 3 characters or fewer is used unchanged.
                if (searchDate.length() > 3) {
                    mapLocation.setSearchDate(searchDate
                            .substring(0, searchDate.length() - 3));
                } else {
                    mapLocation.setSearchDate(searchDate);
                }
                OtherMangementDetailActivity.start(SearchActivity.this,
                        null, mapLocation);
            });
        } else {
            resultAdapter.replaceData(mapLocations);
        }
    }

    /**
     * Rewrites each entry's lastLocationTime before sorting, so both the comparator and the list
     * rows see one format. The comparator passes o2 before o1, which reverses compareDate's order.
     * The list and its entries are changed in place.
     */
    private void sortByLastTime(List<MapLocation> mapLocations) {
        if (mapLocations == null || mapLocations.size() == 0) {
            return;
        }

        for (int i = 0; i < mapLocations.size(); i++) {
            MapLocation mapLocation = mapLocations.get(i);
            String time = mapLocation.getLastLocationTime();
            // Entries with no last location time fall back to getTS_ID, which is then reformatted
            // as if it were a time.
            if (TextUtils.isEmpty(time)) {
                time = mapLocation.getTS_ID();
            }
            // 设置时间格式：yyyy-MM-dd HH:mm:ss
            mapLocation.setLastLocationTime(DateUtils.getStringToString(time, "yyyy-MM-dd HH:mm:ss"));
        }
        // 降序排列，时间晚的排最前面
        Collections.sort(mapLocations, (o1, o2) ->
                DateUtils.compareDate(o2.getLastLocationTime(),
                        o1.getLastLocationTime(),
                        "yyyy-MM-dd HH:mm:ss"));
    }

}
