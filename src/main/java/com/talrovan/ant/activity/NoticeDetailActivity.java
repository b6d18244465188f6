/*
 * Shows either the unread or the read notices of the current user and opens a notice when it is
 * tapped. onCreate reads noticeType and an optional ManageBaseData, then initViews picks one of
 * two remote loads: 0 loads unread notices, and any other value loads read notices filtered by the
 * keyword and time range in ManageBaseData. Both loads parse the "data.content" array of the JSON
 * reply into noticeList and build the adapter on the first non-empty result. Tapping an unread
 * notice sends a mark-read request and, without waiting for it, opens WeDetailActivity with that
 * notice.
 */
package com.talrovan.ant.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talrovan.ant.AppApplication;
import com.talrovan.ant.R;
import com.talrovan.ant.ViewUtils.ToolbarTopView;
import com.talrovan.ant.adapter.NoticeDetailAdapter;
import com.talrovan.ant.api.ModelService;
import com.talrovan.ant.base.BaseActivity;
import com.talrovan.ant.bean.GetReadAnnounceEnvelope;
import com.talrovan.ant.bean.GetReadAnnounceResult;
import com.talrovan.ant.bean.GetUnReadAnnounceEnvelope;
import com.talrovan.ant.bean.GetUnReadAnnounceResult;
import com.talrovan.ant.bean.ManageBaseData;
import com.talrovan.ant.bean.NoticeEntity;
import com.talrovan.ant.bean.SetAnnounceReadEnvelope;
import com.talrovan.ant.bean.SetAnnounceReadResult;
import com.talrovan.ant.utils.TipMsgHelper;

import java.util.List;

import com.talrovan.ant.api.RequestCallback;

// 通知详细
public class NoticeDetailActivity extends BaseActivity {

    /**
     * noticeType 0 selects the unread list and any other value selects the read list. manageData
     * is optional and only used by the read list, which loads nothing without it.
     */
    public static void launch(Activity activity, int noticeType, @Nullable ManageBaseData manageData) {

        if (null == activity) {
            return;
        }

        Intent intent = new Intent(activity, NoticeDetailActivity.class);
        Bundle extras = new Bundle();
        extras.putInt("noticeType", noticeType);
        if (null != manageData) {
            // The key is the simple class name of ManageBaseData, and readIntentExtras looks it up
            // with the same expression.
            extras.putSerializable(ManageBaseData.class.getSimpleName(), manageData);
        }

        intent.putExtras(extras);

        activity.startActivity(intent);
    }

    private RecyclerView recyclerView;
    private NoticeDetailAdapter adapter;

    /**
     * Defaults to 0, the unread list, when no extras arrive.
     */
    private int noticeType;
    /**
     * Null when launch got no ManageBaseData. In that case loadReadNotices returns without sending
     * a request.
     */
    private ManageBaseData manageData;

    // 通知列表
    private List<NoticeEntity> noticeList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_detail);

        readIntentExtras();
        initViews();
    }

    /**
     * 读取请求数据
     */
    private void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            noticeType = bundle.getInt("noticeType");
            manageData = (ManageBaseData) bundle.getSerializable(ManageBaseData.class.getSimpleName());
        }
    }

    /**
     * 初始化列表视图
     */
    private void initViews() {
        ToolbarTopView toolbarTopView = findViewById(R.id.toolbar_top_layout);
        toolbarTopView.setOnBackClickListener(v -> finish());
        recyclerView = findViewById(R.id.recycle_view);

        // The load is chosen here, so readIntentExtras must already have set noticeType and
        // manageData.
        if (noticeType == 0) {
            loadUnreadNotices();
            toolbarTopView.setTopTitle(getString(R.string.str_unread));
        } else {
            loadReadNotices();
            toolbarTopView.setTopTitle(getString(R.string.str_already_read));
        }
    }

    /**
     * 通知列表适配器
     */
    private void setupAdapter() {

        // The adapter is built only once. A later call does nothing, so a noticeList reassigned
        // after that is not passed to any adapter.
        if (null == adapter) {
            adapter = new NoticeDetailAdapter(noticeList);
            recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
            recyclerView.setAdapter(adapter);

            adapter.setItemClickListener(position -> {
                // The item is read from noticeList at tap time, using the position the adapter
                // reports.
                NoticeEntity dataItem = noticeList.get(position);

                // Only unread items send a request. Already-read items go straight to the detail
                // screen.
                if (null != dataItem && !dataItem.isRead()) {  // 将消息置为已读
                    markNoticeRead(dataItem);
                }

                // Opens the detail screen right away with mode value 2, whatever the outcome of
                // the mark-read request.
                WeDetailActivity.startWithNotice(this, 2, dataItem);
            });
        }
    }

    /**
     * 获取未读取的通知
     */
    private void loadUnreadNotices() {
        // The model carries role id, corporation id, user id and an empty string as its fourth
        // argument.
        GetUnReadAnnounceEnvelope unReadReqMsg = new GetUnReadAnnounceEnvelope(new GetUnReadAnnounceEnvelope.Body(
                new GetUnReadAnnounceEnvelope.Body.Model(AppApplication.getInstance().getRoleId(),
                        AppApplication.getInstance().getUserInfo().getCorporationId(),
                        AppApplication.getInstance().getUserInfo().getUserId(),
                        "")));

        ModelService.getRemoteData(apiService -> apiService.GetUnReadAnnounce(unReadReqMsg), new RequestCallback<GetUnReadAnnounceResult>() {
            @Override
            public void onStart() {
                NoticeDetailActivity.this.showLoadingDialog();
            }

            @Override
            public void onFailure(String errorMsg) {
                NoticeDetailActivity.this.dismissLoadingDialog();
                TipMsgHelper.ShowLMsg(NoticeDetailActivity.this, errorMsg);
            }

            @Override
            public void onFinish() {
                NoticeDetailActivity.this.dismissLoadingDialog();
            }

            @Override
            public void onSuccess(GetUnReadAnnounceResult result) {
                if (null == result) {
                    return;
                }

                // The reply holds a JSON string with "code" and "data.content". Only code 200 is
                // parsed further.
                String retMsg = result.getResultBody().getResponse().getResult();
                if (!TextUtils.isEmpty(retMsg)) {
                    JSONObject response = JSONObject.parseObject(retMsg);

                    int code = response.getIntValue("code");
                    if (code == 200) {
                        JSONObject dataObject = response.getJSONObject("data");
                        if (dataObject != null) {
                            JSONArray contentArray = dataObject.getJSONArray("content");
                            // A missing or empty "content" array leaves noticeList and the adapter
                            // unset and shows no message. Only a non-200 code shows
                            // str_no_content.
                            if (contentArray != null && contentArray.size() > 0) {

                                // The array is serialized back to text and parsed into
                                // NoticeEntity objects, so its field names must map onto
                                // NoticeEntity.
                                NoticeDetailActivity.this.noticeList = JSONObject.parseArray(contentArray.toString(), NoticeEntity.class);

                                if (null != NoticeDetailActivity.this.noticeList && noticeList.size() > 0) {
                                    NoticeDetailActivity.this.setupAdapter();
                                }
                            }
                        }
                    } else {
                        TipMsgHelper.ShowLMsg(NoticeDetailActivity.this, R.string.str_no_content);
                    }
                }

                // The dialog is also dismissed in onFinish, so it is closed both after handling
                // and at the end of the request.
                NoticeDetailActivity.this.dismissLoadingDialog();
            }
        });
    }

    /**
     * 加载已读的通知消息
     */
    private void loadReadNotices() {

        // Without filter data the screen stays empty and no loading dialog appears.
        if (null == manageData) {
            return;
        }

        // Besides the user identifiers, the request carries the keyword, start time and end time
        // from manageData as filters.
        GetReadAnnounceEnvelope announceReadMsg = new GetReadAnnounceEnvelope(new GetReadAnnounceEnvelope.Body(
                new GetReadAnnounceEnvelope.Body.Model(AppApplication.getInstance().getRoleId(),
                        AppApplication.getInstance().getUserInfo().getCorporationId(),
                        AppApplication.getInstance().getUserInfo().getUserId(),
                        manageData.getKeyWord(),
                        manageData.getStartTime(),
                        manageData.getEndTime())));

        ModelService.getRemoteData(apiService -> apiService.GetReadAnnounce(announceReadMsg),
                new RequestCallback<GetReadAnnounceResult>() {
                    @Override
                    public void onStart() {
                        NoticeDetailActivity.this.showLoadingDialog();
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        NoticeDetailActivity.this.dismissLoadingDialog();
                        TipMsgHelper.ShowLMsg(NoticeDetailActivity.this, errorMsg);
                    }

                    @Override
                    public void onFinish() {
                        NoticeDetailActivity.this.dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(GetReadAnnounceResult result) {
                        if (null == result) {
                            return;
                        }

                        String retMsg = result.getResultBody().getResponse().getResult();
                        if (!TextUtils.isEmpty(retMsg)) {
                            JSONObject response = JSONObject.parseObject(retMsg);

                            int code = response.getIntValue("code");
                            // The parsing follows the same path as loadUnreadNotices: code 200,
                            // then "data.content" parsed into noticeList, then setupAdapter on a
                            // non-empty result.
                            if (code == 200) {
                                JSONObject dataObject = response.getJSONObject("data");
                                if (dataObject != null) {
                                    JSONArray contentArray = dataObject.getJSONArray("content");
                                    if (contentArray != null && contentArray.size() > 0) {

                                        NoticeDetailActivity.this.noticeList = JSONObject.parseArray(contentArray.toString(), NoticeEntity.class);

                                        if (null != NoticeDetailActivity.this.noticeList && noticeList.size() > 0) {
                                            NoticeDetailActivity.this.setupAdapter();
                                        }
                                    }
                                }
                            } else {
                                TipMsgHelper.ShowLMsg(NoticeDetailActivity.this, R.string.str_no_content);
                            }
                        }

                        NoticeDetailActivity.this.dismissLoadingDialog();
                    }
                });
    }

    /**
     * 标记消息为已读
     *
     * @param dataItem 消息对象
     */
    private void markNoticeRead(NoticeEntity dataItem) {
        // The model carries role id, the notice's announce id, the user id and the user name.
        SetAnnounceReadEnvelope announceReadMsg = new SetAnnounceReadEnvelope(new SetAnnounceReadEnvelope.Body(
                new SetAnnounceReadEnvelope.Body.Model(AppApplication.getInstance().getRoleId(),
                        dataItem.getAnnounceId(),
                        AppApplication.getInstance().getUserInfo().getUserId(),
                        AppApplication.getInstance().getUserInfo().getUserName())));

        ModelService.getRemoteData(apiService -> apiService.SetAnnounceRead(announceReadMsg),
                new RequestCallback<SetAnnounceReadResult>() {
                    @Override
                    public void onStart() {
                        NoticeDetailActivity.this.showLoadingDialog();
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        NoticeDetailActivity.this.dismissLoadingDialog();
                        TipMsgHelper.ShowLMsg(NoticeDetailActivity.this, errorMsg);
                    }

                    @Override
                    public void onFinish() {
                        NoticeDetailActivity.this.dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(SetAnnounceReadResult result) {

                        String retMsg = result.getResultBody().getResponse().getResult();
                        if (!TextUtils.isEmpty(retMsg)) {
                            JSONObject response = JSONObject.parseObject(retMsg);

                            int code = response.getIntValue("code");
                            if (code == 200) {
                                // The flag is only set on the local item, so a later tap on it no
                                // longer resends the request.
                                dataItem.setIsRead(true);
                            }
                        }

                        NoticeDetailActivity.this.dismissLoadingDialog();
                    }
                });
    }

}
