/*
 * Lists the management items of one category and opens the chosen item. The category and an unread
 * finance count come in through launch, and readIntentExtras stores them in fields. loadManageData
 * fills manageDataList from ManageUtils for that category, and setupRecyclerView then hands that
 * list to the adapter. The calls must run in this order, because the adapter only gets the list
 * that manageDataList holds at that moment. A tap checks permission, may start a finance "mark
 * read" request that clears the item's count, and then opens NoticeDetailActivity or
 * ChildTypeDetailActivity.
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

import com.alibaba.fastjson.JSONObject;
import com.talrovan.ant.AppApplication;
import com.talrovan.ant.R;
import com.talrovan.ant.ViewUtils.ToolbarTopView;
import com.talrovan.ant.adapter.ManagementTypeAdapter;
import com.talrovan.ant.api.ModelService;
import com.talrovan.ant.base.BaseActivity;
import com.talrovan.ant.bean.ClearReadCountEnvelope;
import com.talrovan.ant.bean.ClearReadCountResult;
import com.talrovan.ant.bean.ManageBaseData;
import com.talrovan.ant.interfaceImpl.ManagementType;
import com.talrovan.ant.utils.Constants;
import com.talrovan.ant.utils.ManageUtils;
import com.talrovan.ant.utils.TipMsgHelper;

import java.util.ArrayList;
import java.util.List;

import com.talrovan.ant.api.RequestCallback;

//管理分类总览
public class ManagementTypeDetailActivity extends BaseActivity {

    /**
     * A null activity is ignored without a message. The two ints go into extras under the keys
     * that readIntentExtras reads back, so the key strings must stay the same in both places.
     */
    public static void launch(Activity activity, int type,int financeCount){
        if(null == activity){
            return;
        }

        Intent intent = new Intent(activity,ManagementTypeDetailActivity.class);
        Bundle extras = new Bundle();
        extras.putInt(Constants.TAB_MANGEMENT_TYPE, type);
        extras.putInt("financeCount", financeCount);
        intent.putExtras(extras);
        activity.startActivity(intent);
    }

    /**
     * Holds one of the ManagementType constants. With no extras it stays 0, and if 0 matches no
     * branch in loadManageData the list stays empty.
     */
    private int managementType;

    // 管理项数据
    private List<ManageBaseData> manageDataList = new ArrayList<>();

    private RecyclerView recyclerView;
    private ManagementTypeAdapter adapter;

    /**
     * Unread count shown on the finance item at index 2. It is reset to 0 once the server confirms
     * the mark-read request.
     */
    private int financeCount = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_management_type_detail);

        // readIntentExtras must run first, because the toolbar title and the data branch both
        // depend on managementType.
        readIntentExtras();
        initViews();
        loadManageData();
        setupRecyclerView();
    }

    private void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        if(null != bundle){
            managementType = bundle.getInt(Constants.TAB_MANGEMENT_TYPE);
            // getInt returns 0 when the key is absent, so a missing count acts like no unread
            // entries.
            financeCount = bundle.getInt("financeCount");
        }
    }

    private void initViews() {

        // 标题栏与返回按钮
        ToolbarTopView toolbarTopView = findViewById(R.id.toolbar_top_layout);
        String title = ManageUtils.getManagementTitle(this, managementType);
        toolbarTopView.setTopTitle(title);
        toolbarTopView.setOnBackClickListener(v -> finish());

        recyclerView = findViewById(R.id.recycle_view);
    }

    /**
     * 加载数据
     */
    private void loadManageData() {

        // When the type matches no branch, the empty list built at field initialization is kept.
        if (managementType == ManagementType.DELIVERY) { // 交付
            manageDataList = ManageUtils.getDeliverManageData(this);
        } else if (managementType == ManagementType.BUSINESS) { // 业务
            manageDataList = ManageUtils.getBusinessManageData(this);
        } else if (managementType == ManagementType.PROFIT) {
            manageDataList = ManageUtils.getProfitManageData(this);
        } else if (managementType == ManagementType.FINANCE) {
            manageDataList = ManageUtils.getFinanceData(this);
            // The count only overwrites the default when it is positive. Index 2 is taken to be
            // the finance diary entry, so getFinanceData must return at least three items, or
            // get(2) throws.
            if (financeCount > 0) {
                manageDataList.get(2).setCount(financeCount);
            }
        } else if (managementType == ManagementType.KPI) {
            manageDataList = ManageUtils.getKPIData(this);
        }else if (managementType == ManagementType.NOTICE) {
            manageDataList = ManageUtils.getNotice(this);
        }
    }

    /**
     * 将财务日志置为已读
     */
    private void markFinanceDiaryRead() {
        // The request model carries role id, client id, the constant 1 and the user name, all read
        // from the application singleton.
        ClearReadCountEnvelope clearReadMsg = new ClearReadCountEnvelope(new ClearReadCountEnvelope.Body(
                new ClearReadCountEnvelope.Body.Model(AppApplication.getInstance().getRoleId(),
                        AppApplication.getInstance().getClientId(),
                        1,
                        AppApplication.getInstance().getUserInfo().getUserName())));

        ModelService.getRemoteData(apiService -> apiService.SetFinanceDiarySettlemenRead(clearReadMsg), new RequestCallback<ClearReadCountResult>() {
            @Override
            public void onStart() {
                ManagementTypeDetailActivity.this.showLoadingDialog();
            }

            @Override
            public void onFailure(String errorMsg) {
                ManagementTypeDetailActivity.this.dismissLoadingDialog();
                TipMsgHelper.ShowLMsg(ManagementTypeDetailActivity.this, errorMsg);
            }

            @Override
            public void onFinish() {
                ManagementTypeDetailActivity.this.dismissLoadingDialog();
            }

            @Override
            public void onSuccess(ClearReadCountResult result) {

                if (null == result) {
                    return;
                }

                // The reply is a JSON string nested in the result body. Only a "code" of 200
                // counts as success, and any other code leaves the count unchanged.
                String retMsg = result.getResultBody().getResponse().getResult();
                if (!TextUtils.isEmpty(retMsg)) {
                    JSONObject response = JSONObject.parseObject(retMsg);

                    int code = response.getIntValue("code");
                    if (code == 200) {
                        // The list entry and the field are both cleared, so a second tap on the
                        // same item no longer sends the request.
                        ManagementTypeDetailActivity.this.manageDataList.get(2).setCount(0);
                        ManagementTypeDetailActivity.this.financeCount = 0;

                        if (null != adapter) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }

                ManagementTypeDetailActivity.this.dismissLoadingDialog();
            }

        });
    }

    /**
     * 初始化预置列表
     */
    private void setupRecyclerView() {
        adapter = new ManagementTypeAdapter(manageDataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);

        // Runs for each tap: permission check, optional mark-read, then navigation, in that order.
        adapter.setItemClickListener(position -> {

            // 通知类无需权限校验
            if (managementType != ManagementType.NOTICE) {
                // Permission is looked up by the item's child title. Notice items skip the check.
                boolean hasRight = ManageUtils.hasRightPermission(manageDataList.get(position).getTabChildTitle());
                if (!hasRight) {
                    TipMsgHelper.ShowLMsg(ManagementTypeDetailActivity.this, R.string.str_no_right_permission);
                    return;
                }
            }

            // The mark-read request starts, and navigation below goes ahead at once without
            // waiting for its reply.
            if (managementType == ManagementType.FINANCE && position == 2 && manageDataList.get(position).getCount() > 0) {
                markFinanceDiaryRead();
            }

            // The first notice item opens the unread list: noticeType 0 with no ManageBaseData
            // makes NoticeDetailActivity load unread notices.
            if (managementType == ManagementType.NOTICE && position == 0) {
                NoticeDetailActivity.launch(this, 0, null);
            } else {
                ChildTypeDetailActivity.start(ManagementTypeDetailActivity.this, manageDataList.get(position));
            }
        });
    }
}
