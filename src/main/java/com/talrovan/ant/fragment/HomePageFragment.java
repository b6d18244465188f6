package com.talrovan.ant.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talrovan.ant.AppApplication;
import com.talrovan.ant.R;
import com.talrovan.ant.ViewUtils.MarqueeTextView;
import com.talrovan.ant.activity.ChildTypeDetailActivity;
import com.talrovan.ant.activity.HomeActivity;
import com.talrovan.ant.activity.ManagementTypeDetailActivity;
import com.talrovan.ant.activity.OtherMangementDetailActivity;
import com.talrovan.ant.api.ModelService;
import com.talrovan.ant.base.BaseFragment;
import com.talrovan.ant.bean.ClearReadCountEnvelope;
import com.talrovan.ant.bean.ClearReadCountResult;
import com.talrovan.ant.bean.GetUnReadAnnounceEnvelope;
import com.talrovan.ant.bean.GetUnReadAnnounceResult;
import com.talrovan.ant.bean.GetUnReadEnvelope;
import com.talrovan.ant.bean.GetUnReadResult;
import com.talrovan.ant.bean.ManageBaseData;
import com.talrovan.ant.bean.NoticeEntity;
import com.talrovan.ant.interfaceImpl.ManagementType;
import com.talrovan.ant.utils.ManageUtils;
import com.talrovan.ant.utils.ScreenUtils;
import com.talrovan.ant.utils.TipMsgHelper;

import java.util.ArrayList;
import java.util.List;

import com.talrovan.ant.api.RequestCallback;

/**
 * 首页
 */
public class HomePageFragment extends BaseFragment {
    private LinearLayout searchLayout;
    private MarqueeTextView marqueeTextView;
    private FrameLayout financeNumberFl, noticeNumberFl;
    private TextView financeNumberView, noticeNumberView;
    private int noticeCount=0,financeCount = 0;
    private List<String> bannerPaths = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_page, null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();

    }

    @Override
    public void onResume() {
        super.onResume();
        loadNoticeCount();
        loadUnReadNoticeData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        marqueeTextView.releaseResources();
    }

    private void initViews() {
        searchLayout = findViewById(R.id.fl_search);
        searchLayout.setOnClickListener(this);
        marqueeTextView = findViewById(R.id.marqueeTv);
        LinearLayout lineLayout1 = findViewById(R.id.ll_line1),
                lineLayout2 = findViewById(R.id.ll_line2),
                lineLayout3 = findViewById(R.id.ll_line3);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lineLayout1.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth(getActivity());
        layoutParams.height = layoutParams.width * 2 / 6;
        lineLayout1.setLayoutParams(layoutParams);
        lineLayout2.setLayoutParams(layoutParams);
        lineLayout3.setLayoutParams(layoutParams);


        findViewById(R.id.ll_delivery).setOnClickListener(v -> enterManagementDetailActivity(ManagementType.DELIVERY));
        findViewById(R.id.ll_business).setOnClickListener(v -> enterManagementDetailActivity(ManagementType.BUSINESS));
        findViewById(R.id.ll_stock).setOnClickListener(v -> enterManagementDetailActivity(ManagementType.STOCK));
        findViewById(R.id.ll_profit).setOnClickListener(v -> enterManagementDetailActivity(ManagementType.PROFIT));
        findViewById(R.id.ll_finance).setOnClickListener(v -> enterManagementDetailActivity(ManagementType.FINANCE));
        findViewById(R.id.ll_staff).setOnClickListener(v -> enterManagementDetailActivity(ManagementType.STAFF));
        findViewById(R.id.ll_kpi).setOnClickListener(v -> enterManagementDetailActivity(ManagementType.KPI));
        findViewById(R.id.ll_notice).setOnClickListener(v -> enterManagementDetailActivity(ManagementType.NOTICE));
        findViewById(R.id.ll_other).setOnClickListener(v -> enterManagementDetailActivity(ManagementType.OTHER));
        financeNumberFl = findViewById(R.id.fl_staff_number);
        financeNumberView = findViewById(R.id.tv_staff_number);
        noticeNumberFl = findViewById(R.id.fl_notice_number);
        noticeNumberView = findViewById(R.id.tv_notice_number);
    }

    private void initMarqueeTextViewData(String[] arrays) {
        marqueeTextView.setTextArraysAndClickListener(arrays, view -> {

        });
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fl_search) {
            switchQueryView();
        }
    }

    public void enterManagementDetailActivity(int manageType) {
        if (!ManageUtils.hasRightPermission(ManageUtils.getManagementTitle(getActivity(), manageType)) && !ManageUtils.hasChildRightPermission(getActivity(), manageType)) {
            TipMsgHelper.ShowLMsg(getActivity(), R.string.str_no_right_permission);
            return;
        }
        if (manageType == ManagementType.STOCK) {
            ManageBaseData manageBaseData = new ManageBaseData();
            manageBaseData.setTabManageType(manageType);
            manageBaseData.setTabChildTitle(getString(R.string.str_stock_management));
            ChildTypeDetailActivity.start(getActivity(), manageBaseData);
        } else if (manageType == ManagementType.STAFF) {
            ManageBaseData manageBaseData = new ManageBaseData();
            manageBaseData.setTabManageType(manageType);
            manageBaseData.setTabChildTitle(getString(R.string.str_staff_management));
            ChildTypeDetailActivity.start(getActivity(), manageBaseData);
        } else if (manageType == ManagementType.OTHER) {
            ManageBaseData manageBaseData = new ManageBaseData();
            manageBaseData.setTabManageType(manageType);
            manageBaseData.setTabChildTitle(getString(R.string.str_other_management));
            OtherMangementDetailActivity.start(getActivity(), manageBaseData, null);
        } else {
            if (manageType == ManagementType.NOTICE) {// 查看公告
                clearUnReadCount();
            }
            ManagementTypeDetailActivity.launch(getActivity(), manageType, financeCount);
        }
    }

    private void switchQueryView() {
        HomeActivity homeActivity = (HomeActivity) getActivity();
        if (homeActivity != null) {
            homeActivity.selectTab(1);
        }
    }

    /**
     * 获取未读公告数量和未结算账单数量
     */
    private void loadNoticeCount() {
        GetUnReadEnvelope requestEnvelop = new GetUnReadEnvelope(new GetUnReadEnvelope.Body(
                new GetUnReadEnvelope.Body.Model(AppApplication.getInstance().getRoleId(), AppApplication.getInstance().getClientId())));
        ModelService.getRemoteData(mService -> mService.GetFinanceDiarySettlemenUnRead(requestEnvelop), new RequestCallback<GetUnReadResult>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onFailure(String errorMessage) {
                dismissLoadingDialog();
                TipMsgHelper.ShowLMsg(getActivity(), errorMessage);
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(GetUnReadResult envelope) {
                if (envelope == null) {
                    return;
                }
                String backResult = envelope.getResultBody().getResponse().getResult();
                if (!TextUtils.isEmpty(backResult)) {
                    JSONObject jsonObject = JSONObject.parseObject(backResult);
                    int code = jsonObject.getIntValue("code");
                    if (code == 200) {
                        String json = jsonObject.getString("data");
                        if (!TextUtils.isEmpty(json)) {
                            JSONArray jsonArray = JSONObject.parseArray(json);
                            // An empty array means nothing is unread, so both counts read 0.
                            JSONObject jsonData = jsonArray.size() > 0 ? jsonArray.getJSONObject(0) : new JSONObject();
                            if (jsonData != null) {
                                int unreadFinanceCount = jsonData.getIntValue("UnReadFinanceDiarySettlementNum");
                                financeCount = unreadFinanceCount;
                                if (unreadFinanceCount > 0) {
                                    financeNumberFl.setVisibility(View.VISIBLE);
                                    financeNumberView.setText(String.valueOf(unreadFinanceCount));
                                } else {
                                    financeNumberFl.setVisibility(View.GONE);
                                }
                                int unreadNoticeCount = jsonData.getIntValue("UnReadAnnounceNum");
                                noticeCount = unreadNoticeCount;
                                if (unreadNoticeCount > 0) {
                                    noticeNumberFl.setVisibility(View.VISIBLE);
                                    noticeNumberView.setText(String.valueOf(unreadNoticeCount));
                                } else {
                                    noticeNumberFl.setVisibility(View.GONE);
                                }
                            }
                        }
                    }

                }
                dismissLoadingDialog();
            }
        });
    }

    /**
     * 将公告未阅读设置未已阅读
     */
    private void clearUnReadCount() {
        if (noticeCount<=0) {
            return;
        }
        ClearReadCountEnvelope envelope = new ClearReadCountEnvelope(new ClearReadCountEnvelope.Body(
                new ClearReadCountEnvelope.Body.Model(AppApplication.getInstance().getRoleId(), AppApplication.getInstance().getClientId(), 2,
                        AppApplication.getInstance().getUserInfo().getUserName())));
        ModelService.getRemoteData(mService -> mService.SetFinanceDiarySettlemenRead(envelope), new RequestCallback<ClearReadCountResult>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onFailure(String errorMessage) {
                dismissLoadingDialog();
                TipMsgHelper.ShowLMsg(getActivity(), errorMessage);
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(ClearReadCountResult result) {
                if (result == null) {
                    return;
                }
                String backResult = result.getResultBody().getResponse().getResult();
                if (!TextUtils.isEmpty(backResult)) {
                    JSONObject jsonObject = JSONObject.parseObject(backResult);
                    jsonObject.getIntValue("code");
                }
                dismissLoadingDialog();
            }
        });
    }

    /**
     * 获取未读通知公告数据
     */
    private void loadUnReadNoticeData() {
        String corporationId = AppApplication.getInstance().getUserInfo().getCorporationId();
        String userId = AppApplication.getInstance().getUserInfo().getUserId();
        GetUnReadAnnounceEnvelope requestEnvelop = new GetUnReadAnnounceEnvelope
                (new GetUnReadAnnounceEnvelope.Body(new GetUnReadAnnounceEnvelope.Body.Model(AppApplication.getInstance().getRoleId(), corporationId, userId,"")));
        ModelService.getRemoteData(mService -> mService.GetUnReadAnnounce(requestEnvelop), new RequestCallback<GetUnReadAnnounceResult>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onFailure(String errorMessage) {
                dismissLoadingDialog();
                TipMsgHelper.ShowLMsg(getActivity(), errorMessage);
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(GetUnReadAnnounceResult result) {
                if (result == null) {
                    return;
                }
                String backResult = result.getResultBody().getResponse().getResult();
                if (!TextUtils.isEmpty(backResult)) {
                    JSONObject jsonObject = JSONObject.parseObject(backResult);
                    int code = jsonObject.getIntValue("code");
                    if (code == 200) {
                        JSONObject object = jsonObject.getJSONObject("data");
                        if (object != null) {
                            JSONArray jsonArray = object.getJSONArray("content");
                            String[] textArrays = null;
                            if (jsonArray != null && jsonArray.size() > 0) {
                                List<NoticeEntity> noticeList = JSONObject.parseArray(jsonArray.toString(), NoticeEntity.class);
                                if (noticeList != null && noticeList.size() > 0) {
                                    textArrays = new String[noticeList.size()];
                                    for (int i = 0; i < noticeList.size(); i++) {
                                        textArrays[i] = noticeList.get(i).getTitle();
                                    }
                                }
                            } else {
                                textArrays = new String[]{"暂无通知"};
                            }
                            initMarqueeTextViewData(textArrays);
                        }
                    }
                }
                dismissLoadingDialog();
            }
        });
    }

    private void initBannerData() {
    }

}
