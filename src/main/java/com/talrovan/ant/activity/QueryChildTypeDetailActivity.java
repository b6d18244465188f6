/*
 * Shows a horizontally scrollable detail table for one management query. The ManageBaseData passed
 * in the launch Intent decides which remote query loadData sends, and each query's success path
 * hands the returned JSON string to parseResultJson. That parser fills parallel lists with a
 * leading row-number column: header titles, field keys, per-row cells, footer totals and per-row
 * ids. bindTables then pushes these lists into the fixed header, the footer and a
 * ContentRowAdapter on the ListView, and a row tap turns that row into DataDetailObj entries for
 * DataDetailActivity. Parsing only appends to the lists, so an "update_data" MessageEvent clears
 * them and hides the table before querying again.
 */
package com.talrovan.ant.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talrovan.ant.AppApplication;
import com.talrovan.ant.R;
import com.talrovan.ant.ViewUtils.CustomHScrollView;
import com.talrovan.ant.ViewUtils.ToolbarTopView;
import com.talrovan.ant.api.ModelService;
import com.talrovan.ant.base.BaseActivity;
import com.talrovan.ant.bean.AllocateEnvelope;
import com.talrovan.ant.bean.AllocateResultEnvelope;
import com.talrovan.ant.bean.DataDetailObj;
import com.talrovan.ant.bean.GetDeliveryEnvelope;
import com.talrovan.ant.bean.GetDeliveryResult;
import com.talrovan.ant.bean.GetEmployeeEnvelope;
import com.talrovan.ant.bean.GetEmployeeResult;
import com.talrovan.ant.bean.GetFromStoreInvoiceChargeEnvelope;
import com.talrovan.ant.bean.GetFromStoreInvoiceChargeResult;
import com.talrovan.ant.bean.GetFromStoreProfitEnvelope;
import com.talrovan.ant.bean.GetFromStoreProfitResult;
import com.talrovan.ant.bean.GetFundAccountEnvelope;
import com.talrovan.ant.bean.GetFundAccountResult;
import com.talrovan.ant.bean.GetInventoryEnvelope;
import com.talrovan.ant.bean.GetInventoryResult;
import com.talrovan.ant.bean.GetInvoiceByDateKeywordEnvelope;
import com.talrovan.ant.bean.GetInvoiceByDateKeywordResultEnvelope;
import com.talrovan.ant.bean.GetKPIEnvelope;
import com.talrovan.ant.bean.GetKPIResult;
import com.talrovan.ant.bean.GetManifestHeaderByDateResultEnvelope;
import com.talrovan.ant.bean.GetManifestHeaderEnvelope;
import com.talrovan.ant.bean.GetToStoreChargeEnvelope;
import com.talrovan.ant.bean.GetToStoreChargeResult;
import com.talrovan.ant.bean.GetToStoreProfitEnvelope;
import com.talrovan.ant.bean.GetToStoreProfitResult;
import com.talrovan.ant.bean.GetTransferEnvelope;
import com.talrovan.ant.bean.GetTransferResultEnvelope;
import com.talrovan.ant.bean.GetUnAuditEnvelope;
import com.talrovan.ant.bean.GetUnAuditResult;
import com.talrovan.ant.bean.ManageBaseData;
import com.talrovan.ant.bean.MessageEvent;
import com.talrovan.ant.bean.ProfitDetail;
import com.talrovan.ant.bean.WayBillBean;
import com.talrovan.ant.interfaceImpl.ManagementType;
import com.talrovan.ant.utils.TipMsgHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;
import com.talrovan.ant.adapter.ContentRowAdapter;
import com.talrovan.ant.utils.DetailDataHolder;
import com.talrovan.ant.api.RequestCallback;

/**
 * 查询明细页
 */
public class QueryChildTypeDetailActivity extends BaseActivity {
    /**
     * Has no adapter until bindTables runs after a successful parse, and onMessageEvent sets it
     * back to null for a reload.
     */
    private ListView listView;
    /**
     * Header and footer rows each hold a fixed first cell plus a scrolling strip; bindTables makes
     * both visible and onMessageEvent hides them again during a reload.
     */
    private RelativeLayout headLayout;
    private RelativeLayout bottomLayout;
    /**
     * Both scroll views are found by the same id, but inside different layouts, so they are two
     * separate views; both are also handed to ContentRowAdapter.
     */
    private CustomHScrollView headScrollView;
    private CustomHScrollView bottomScrollView;

    /**
     * Assigned only for profit queries and for child 0 of business queries. bindTables checks the
     * same two conditions before calling setVisibility, so it is not used while null there.
     */
    private TextView topRightTextView;
    /**
     * Query parameters read from the launch Intent. When the Intent carries none this stays null,
     * loadData returns at once and no table is built.
     */
    private ManageBaseData manageBaseData;
    /**
     * Typed copies of the content rows for the two toolbar drill-down screens, set by
     * parseDetailItems and kept until a later non-empty parse replaces them.
     */
    private List<WayBillBean> wayBillBeans;
    private List<ProfitDetail> profitDetails;

    //标题列
    private List<String> titles = new ArrayList<>();
    //标题字段(需要查看详情的标题字段)
    private List<String> titleKeys = new ArrayList<>();
    //行列表
    private List<List<String>> rowCells = new ArrayList<>();
    //底部合计行列表
    private List<String> footerValues = new ArrayList<>();
    //表标识
    private List<Integer> customerSubjectFlags = new ArrayList<>();
    /**
     * Holds one entry per content row when the server's TitleSort includes StoreId, whether or not
     * that column is shown; buildDetailList reads it by row position.
     */
    private List<String> storeIds = new ArrayList<>();
    /**
     * Filled the same way from the SettlementDiaryId key, one entry per content row when that key
     * is in TitleSort.
     */
    private List<String> settlementDiaryIds = new ArrayList<>();

    /**
     * The ManageBaseData is stored under its class's simple name, which is the key readIntentData
     * reads back, so the two must stay in step. A null caller returns without launching anything.
     */
    public static void start(Activity baseActivity, ManageBaseData manageBaseData){
        if (baseActivity == null){
            return;
        }
        Intent intent = new Intent(baseActivity,QueryChildTypeDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ManageBaseData.class.getSimpleName(),manageBaseData);
        intent.putExtras(bundle);
        baseActivity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_child_type_detail);

        // readIntentData must run first, because initViews reads manageBaseData to pick the
        // toolbar title and the optional right-hand button.
        readIntentData();
        initViews();

        // Requests go out only after the views exist, since the callbacks show dialogs and fill
        // the header, footer and list.
        loadData();

        // After this, an "update_data" MessageEvent reaches onMessageEvent, which clears the table
        // and calls loadData again.
        addEventBusReceiver();
    }

    private void readIntentData(){
        // getExtras returns null when nothing was put into the Intent, leaving manageBaseData
        // null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            manageBaseData = (ManageBaseData) bundle.getSerializable(ManageBaseData.class.getSimpleName());
        }
    }

    private void initViews(){
        ToolbarTopView topView = findViewById(R.id.toolbar_top_layout);
        if (manageBaseData != null){
            topView.setTopTitle(manageBaseData.getTabChildTitle());
        }

        // The back arrow only finishes this screen; nothing is passed back to the caller.
        topView.setOnBackClickListener(v-> finish());

        // Profit queries get a "利润透视" button. Its click passes the parsed profit rows through the
        // DetailDataHolder singleton rather than the Intent, and does nothing until at least one
        // row has been parsed.
        if (manageBaseData != null && manageBaseData.getTabManageType() == ManagementType.PROFIT){
            topRightTextView = topView.getTopRightTextView();
            topRightTextView.setText("利润透视");
            topRightTextView.setOnClickListener(v->{
                if (profitDetails!=null && profitDetails.size()>0){
                    DetailDataHolder.getInstance().setProfitDetails(profitDetails);
                    ProfitDetailActivity.start(this,manageBaseData);
                }

            });
        } else if (manageBaseData != null && manageBaseData.getTabManageType() == ManagementType.BUSINESS && manageBaseData.getTabChildType() == 0){
            // Business child 0 gets a "运单透视" button that hands the parsed waybill list to
            // WayBillDetailActivity the same way, also only once the list is non-empty.
            topRightTextView = topView.getTopRightTextView();
            topRightTextView.setText("运单透视");
            topRightTextView.setOnClickListener(v->{
                if (wayBillBeans!=null && wayBillBeans.size()>0){
                    DetailDataHolder.getInstance().setWayBillBeans(wayBillBeans);
                    WayBillDetailActivity.launch(this,manageBaseData);
                }
            });
        }

        listView = findViewById(R.id.list_view);

        headLayout = findViewById(R.id.head_layout);
        // A clickable view consumes the down event, so the rest of a drag keeps reaching its touch
        // listener, which forwards each event to both scroll views.
        headLayout.setFocusable(true);
        headLayout.setClickable(true);
        // The lookup is scoped to the header layout, so it finds the header's h_scrollView and not
        // the footer's, which has the same id.
        headScrollView = headLayout.findViewById(R.id.h_scrollView);

        bottomLayout = findViewById(R.id.bottom_layout);
        bottomLayout.setFocusable(true);
        bottomLayout.setClickable(true);
        bottomScrollView = bottomLayout.findViewById(R.id.h_scrollView);

        // Three listener instances share the same forwarding, so a drag on the header, the list or
        // the footer scrolls header and footer together.
        headLayout.setOnTouchListener(new ScrollSyncTouchListener());
        listView.setOnTouchListener(new ScrollSyncTouchListener());
        bottomLayout.setOnTouchListener(new ScrollSyncTouchListener());
    }

    private void loadData(){
        // Without query parameters nothing is requested and the table stays hidden.
        if (manageBaseData == null) return;

        // Dispatches on tab type, then on child index. A child index with no branch, such as 4
        // under BUSINESS or 0 under DELIVERY, sends no request and leaves the table empty.
        if (manageBaseData.getTabManageType() == ManagementType.BUSINESS){
            if (manageBaseData.getTabChildType() == 0){
                loadInvoiceData();
            }else if (manageBaseData.getTabChildType() == 1){
                loadManifestHeaderData();
            } else if (manageBaseData.getTabChildType() == 2){
                // Business child 2 and delivery child 1 share one request, and only the flag
                // passed in differs.
                loadTransferData(true);
            } else if (manageBaseData.getTabChildType() == 3){
                loadAllocateData();
            }
        } else if (manageBaseData.getTabManageType() == ManagementType.DELIVERY){
            if (manageBaseData.getTabChildType() == 2){
                loadDeliveryData();
            } else if (manageBaseData.getTabChildType() == 1){
                loadTransferData(false);
            }
        } else if (manageBaseData.getTabManageType() == ManagementType.STOCK){
            // Stock queries ignore the child index and always ask for inventory.
            loadInventoryData();
        } else if (manageBaseData.getTabManageType() == ManagementType.PROFIT){
            // Profit child 0 asks by from-store; any other child index asks by to-store.
            if (manageBaseData.getTabChildType() == 0){
                loadFromStoreProfitData();
            }else {
                loadToStoreProfitData();
            }
        } else if (manageBaseData.getTabManageType() == ManagementType.FINANCE){
            if (manageBaseData.getTabChildType() == 2){
                loadUnAuditData();
            } else if (manageBaseData.getTabChildType() == 1){
                loadFundAccountData();
            }else if (manageBaseData.getTabChildType() == 3){
                loadFromStoreChargeData();
            } else if (manageBaseData.getTabChildType() == 4){
                loadToStoreChargeData();
            }
        } else if (manageBaseData.getTabManageType() == ManagementType.KPI){
            // KPI and staff queries take no branch on the child index here; loadKpiData sends it
            // as a request field instead.
            loadKpiData();
        } else if (manageBaseData.getTabManageType() == ManagementType.STAFF){
            loadEmployeeData();
        }
    }

    //查询运单
    private void loadInvoiceData(){
        // The query sits inside nested Envelope, Body and Model objects. The role id comes from
        // the application singleton and the store, date range and keyword from manageBaseData; no
        // to-store id is sent.
        GetInvoiceByDateKeywordEnvelope envelope = new GetInvoiceByDateKeywordEnvelope(new GetInvoiceByDateKeywordEnvelope.Body(
                new GetInvoiceByDateKeywordEnvelope.Body.Model(AppApplication.getInstance().getRoleId(),manageBaseData.getFromStoreId(),manageBaseData.getStartTime(),manageBaseData.getEndTime(),manageBaseData.getKeyWord())));

        // ModelService runs the call and reports through the callback. onStart shows the loading
        // dialog, and both onError and onComplete dismiss it, so the dialog closes however the
        // request ends.
        ModelService.getRemoteData(api -> api.GetInvoiceByDateKeyword(envelope), new RequestCallback<GetInvoiceByDateKeywordResultEnvelope>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onError(String msg) {
                dismissLoadingDialog();
                // The error text from ModelService is shown as is; the table keeps whatever it
                // showed before.
                TipMsgHelper.ShowLMsg(QueryChildTypeDetailActivity.this,msg);
            }

            @Override
            public void onComplete() {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(GetInvoiceByDateKeywordResultEnvelope result) {
                // A null envelope ends here with no tip and no parsing.
                if(result == null) {
                    return;
                }

                // The real payload is a JSON string nested in the response. An empty string is
                // skipped without a tip, and only the dialog is dismissed.
                String  json=result.getGetInvoiceResultBody().getGetInvoiceResponse().getResult();
                if (!TextUtils.isEmpty(json)){
                    JSONObject jsonObject = JSONObject.parseObject(json);
                    // Only code 200 counts as data. getIntValue gives 0 when the field is missing,
                    // so a reply without a code is reported as no content.
                    int statusCode = jsonObject.getIntValue("code");
                    if (statusCode == 200){
                        // parseResultJson parses the same string again and builds the whole table
                        // from it.
                        parseResultJson(json);
                    }else {
                        TipMsgHelper.ShowLMsg(QueryChildTypeDetailActivity.this,R.string.str_no_content);
                    }
                }

                // Dismisses the dialog right after parsing, even before onComplete arrives.
                dismissLoadingDialog();
            }
        });
    }

    //查询发车管理
    private void loadManifestHeaderData(){
        // Unlike the invoice query, this one also sends the to-store id and the load type from
        // manageBaseData.
        GetManifestHeaderEnvelope envelope = new GetManifestHeaderEnvelope(new GetManifestHeaderEnvelope.Body(
                new GetManifestHeaderEnvelope.Body.Model(AppApplication.getInstance().getRoleId(),manageBaseData.getFromStoreId(),manageBaseData.getToStoreId(),
                manageBaseData.getStartTime(),manageBaseData.getEndTime(),manageBaseData.getLoadType(),manageBaseData.getKeyWord())));

        ModelService.getRemoteData(api -> api.GetManifestHeaderByDateKeyword(envelope), new RequestCallback<GetManifestHeaderByDateResultEnvelope>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onError(String msg) {
                dismissLoadingDialog();
                TipMsgHelper.ShowLMsg(QueryChildTypeDetailActivity.this,msg);
            }

            @Override
            public void onComplete() {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(GetManifestHeaderByDateResultEnvelope result) {
                if(result == null) {
                    return;
                }

                // The manifest reply is reached through getManifestResultBody, read here as a
                // field rather than called, then through its own response getter.
                String json = result.getManifestResultBody.getGetManifestResponse().getGetManifestHeaderByDateKeywordResult();
                if (!TextUtils.isEmpty(json)){
                    JSONObject jsonObject = JSONObject.parseObject(json);
                    int statusCode = jsonObject.getIntValue("code");
                    if (statusCode == 200){
                        parseResultJson(json);
                    }else {
                        TipMsgHelper.ShowLMsg(QueryChildTypeDetailActivity.this,R.string.str_no_content);
                    }
                }

                dismissLoadingDialog();
            }
        });
    }

    //查询中转管理和发件管理
    private void loadTransferData(boolean isOutsource){
        int roleId = AppApplication.getInstance().getRoleId();
        String fromStoreId = manageBaseData.getFromStoreId();
        // true is the request for tab 1 child 2, and false the request for tab 0 child 1. The two
        // differ only in the transit type, 8 or 7.
        int transitType = isOutsource ? 8 : 7;
        String startTime = manageBaseData.getStartTime();
        String endTime = manageBaseData.getEndTime();
        String keyWord = manageBaseData.getKeyWord();

        // Built step by step, but it carries the same role, from-store, date range and keyword
        // fields as the other queries, plus the transit type.
        GetTransferEnvelope.Body.Model model = new GetTransferEnvelope.Body.Model(roleId,fromStoreId,transitType,startTime,endTime,keyWord);
        GetTransferEnvelope.Body body = new GetTransferEnvelope.Body(model);
        GetTransferEnvelope envelope = new GetTransferEnvelope(body);

        ModelService.getRemoteData(api -> api.GetTransferHeaderByDateKeyword(envelope), new RequestCallback<GetTransferResultEnvelope>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onError(String msg) {
                dismissLoadingDialog();
                TipMsgHelper.ShowLMsg(QueryChildTypeDetailActivity.this,msg);
            }

            @Override
            public void onComplete() {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(GetTransferResultEnvelope result) {
                if(result == null) {
                    return;
                }

                // The payload is read through getBody and getResponse; the status check that
                // follows matches the other queries.
                String json = result.getBody().getResponse().getResult();
                if (!TextUtils.isEmpty(json)){
                    JSONObject jsonObject = JSONObject.parseObject(json);
                    int statusCode = jsonObject.getIntValue("code");

                    if (statusCode == 200){
                        parseResultJson(json);
                    }else {
                       TipMsgHelper.ShowLMsg(QueryChildTypeDetailActivity.this,R.string.str_no_content);
                    }
                }

                dismissLoadingDialog();
            }
        });
    }

    //查询调拨管理
    private void loadAllocateData(){
        // Allocation queries send both store ids together with the date range and keyword.
        AllocateEnvelope allocateEnvelope = new AllocateEnvelope(new AllocateEnvelope.Body(
                new AllocateEnvelope.Body.Model(AppApplication.getInstance().getRoleId(),manageBaseData.getFromStoreId(),manageBaseData.getToStoreId(),
                manageBaseData.getStartTime(),manageBaseData.getEndTime(),manageBaseData.getKeyWord())));

        ModelService.getRemoteData(api -> api.GetAllocateHeaderByDateKeyword(allocateEnvelope), new RequestCallback<AllocateResultEnvelope>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onError(String msg) {
                dismissLoadingDialog();
                TipMsgHelper.ShowLMsg(QueryChildTypeDetailActivity.this,msg);
            }

            @Override
            public void onComplete() {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(AllocateResultEnvelope allocateResultEnvelope) {
                if(allocateResultEnvelope == null) {
                    return;
                }

                // The payload sits under getResultBody, as in the other queries that follow.
                String json = allocateResultEnvelope.getResultBody().getResponse().getResult();
                if (!TextUtils.isEmpty(json)){
                    JSONObject jsonObject = JSONObject.parseObject(json);
                    int statusCode = jsonObject.getIntValue("code");

                    if (statusCode == 200){
                        parseResultJson(json);
                    }else {
                        TipMsgHelper.ShowLMsg(QueryChildTypeDetailActivity.this,R.string.str_no_content);
                    }
                }

                dismissLoadingDialog();
            }
        });
    }

    //提货自取管理
    private void loadDeliveryData(){
        // The 5 and the 0 are fixed values in the request and are not read from manageBaseData;
        // from-store, date range and keyword are.
        GetDeliveryEnvelope envelope = new GetDeliveryEnvelope(new GetDeliveryEnvelope.Body(
                new GetDeliveryEnvelope.Body.Model(AppApplication.getInstance().getRoleId(),manageBaseData.getFromStoreId(),5,
                manageBaseData.getStartTime(),manageBaseData.getEndTime(),0,manageBaseData.getKeyWord())));

        ModelService.getRemoteData(api -> api.GetDeliveryHeaderByDateKeyword(envelope), new RequestCallback<GetDeliveryResult>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onError(String msg) {
                dismissLoadingDialog();
                TipMsgHelper.ShowLMsg(QueryChildTypeDetailActivity.this,msg);
            }

            @Override
            public void onComplete() {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(GetDeliveryResult result) {
                if(result == null) {
                    return;
                }

                String json = result.getResultBody().getResponse().getResult();
                if (!TextUtils.isEmpty(json)){
                    JSONObject jsonObject = JSONObject.parseObject(json);
                    int statusCode = jsonObject.getIntValue("code");

                    if (statusCode == 200){
                        parseResultJson(json);
                    }else {
                        TipMsgHelper.ShowLMsg(QueryChildTypeDetailActivity.this,R.string.str_no_content);
                    }
                }

                dismissLoadingDialog();
            }
        });
    }

    //库存管理
    private void loadInventoryData(){
        // Inventory is asked for by from-store, to-store and keyword only, with no date range.
        GetInventoryEnvelope envelope = new GetInventoryEnvelope(new GetInventoryEnvelope.Body(
                new GetInventoryEnvelope.Body.Model(AppApplication.getInstance().getRoleId(),manageBaseData.getFromStoreId(),manageBaseData.getToStoreId(),manageBaseData.getKeyWord())));

        ModelService.getRemoteData(api -> api.GetInventory(envelope), new RequestCallback<GetInventoryResult>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onError(String msg) {
                dismissLoadingDialog();
                TipMsgHelper.ShowLMsg(QueryChildTypeDetailActivity.this,msg);
            }

            @Override
            public void onComplete() {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(GetInventoryResult result) {
                if(result == null) {
                    return;
                }

                String json = result.getResultBody().getResponse().getResult();
                if (!TextUtils.isEmpty(json)){
                    JSONObject jsonObject = JSONObject.parseObject(json);
                    int statusCode = jsonObject.getIntValue("code");

                    if (statusCode == 200){
                        parseResultJson(json);
                    }else {
                        TipMsgHelper.ShowLMsg(QueryChildTypeDetailActivity.this,R.string.str_no_content);
                    }
                }

                dismissLoadingDialog();
            }
        });
    }

    //查询始发点利润
    private void loadFromStoreProfitData(){
        // Profit at the starting store is filtered by the from-store id; the to-store id is not
        // sent.
        GetFromStoreProfitEnvelope envelope = new GetFromStoreProfitEnvelope(new GetFromStoreProfitEnvelope.Body(
                new GetFromStoreProfitEnvelope.Body.Model(AppApplication.getInstance().getRoleId(),manageBaseData.getFromStoreId(),manageBaseData.getStartTime(),manageBaseData.getEndTime(),manageBaseData.getKeyWord())));

        ModelService.getRemoteData(api -> api.GetFromStoreProfit(envelope), new RequestCallback<GetFromStoreProfitResult>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onError(String msg) {
                dismissLoadingDialog();
                TipMsgHelper.ShowLMsg(QueryChildTypeDetailActivity.this,msg);
            }

            @Override
            public void onComplete() {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(GetFromStoreProfitResult result) {
                if(result == null) {
                    return;
                }

                String json = result.getResultBody().getResponse().getResult();
                if (!TextUtils.isEmpty(json)){
                    JSONObject jsonObject = JSONObject.parseObject(json);
                    int statusCode = jsonObject.getIntValue("code");

                    if (statusCode == 200){
                        parseResultJson(json);
                    }else {
                        TipMsgHelper.ShowLMsg(QueryChildTypeDetailActivity.this,R.string.str_no_content);
                    }
                }

                dismissLoadingDialog();
            }
        });
    }

    //查询到达点利润
    private void loadToStoreProfitData(){
        // Profit at the arrival store is filtered by the to-store id; the from-store id is not
        // sent.
        GetToStoreProfitEnvelope envelope = new GetToStoreProfitEnvelope(new GetToStoreProfitEnvelope.Body(
                new GetToStoreProfitEnvelope.Body.Model(AppApplication.getInstance().getRoleId(),manageBaseData.getToStoreId(),manageBaseData.getStartTime(),manageBaseData.getEndTime(),manageBaseData.getKeyWord())));

        ModelService.getRemoteData(api -> api.GetToStoreProfit(envelope), new RequestCallback<GetToStoreProfitResult>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onError(String msg) {
                dismissLoadingDialog();
                TipMsgHelper.ShowLMsg(QueryChildTypeDetailActivity.this,msg);
            }

            @Override
            public void onComplete() {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(GetToStoreProfitResult result) {
                if(result == null) {
                    return;
                }

                String json = result.getResultBody().getResponse().getResult();
                if (!TextUtils.isEmpty(json)){
                    JSONObject jsonObject = JSONObject.parseObject(json);
                    int statusCode = jsonObject.getIntValue("code");

                    if (statusCode == 200){
                        parseResultJson(json);
                    }else {
                        TipMsgHelper.ShowLMsg(QueryChildTypeDetailActivity.this,R.string.str_no_content);
                    }
                }

                dismissLoadingDialog();
            }
        });
    }

    //查询未审核的结算日记
    private void loadUnAuditData(){
        // Un-audited settlements are asked for by from-store and keyword only, with no date range.
        GetUnAuditEnvelope envelope = new GetUnAuditEnvelope(new GetUnAuditEnvelope.Body(
                new GetUnAuditEnvelope.Body.Model(AppApplication.getInstance().getRoleId(),manageBaseData.getFromStoreId(),manageBaseData.getKeyWord())));

        ModelService.getRemoteData(api -> api.GetUnAuditFinanceDiarySettlement(envelope), new RequestCallback<GetUnAuditResult>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onError(String msg) {
                dismissLoadingDialog();
                TipMsgHelper.ShowLMsg(QueryChildTypeDetailActivity.this,msg);
            }

            @Override
            public void onComplete() {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(GetUnAuditResult result) {
                if(result == null) {
                    return;
                }

                String json = result.getResultBody().getResponse().getResult();
                if (!TextUtils.isEmpty(json)){
                    JSONObject jsonObject = JSONObject.parseObject(json);
                    int statusCode = jsonObject.getIntValue("code");

                    if (statusCode == 200){
                        parseResultJson(json);
                    }else {
                        TipMsgHelper.ShowLMsg(QueryChildTypeDetailActivity.this,R.string.str_no_content);
                    }
                }

                dismissLoadingDialog();
            }
        });
    }

    //查询资金账户对账
    private void loadFundAccountData(){
        // Fund account checks send the to-store id and the date range but no keyword.
        GetFundAccountEnvelope envelope = new GetFundAccountEnvelope(new GetFundAccountEnvelope.Body(
                new GetFundAccountEnvelope.Body.Model(AppApplication.getInstance().getRoleId(),manageBaseData.getToStoreId(),manageBaseData.getStartTime(),manageBaseData.getEndTime())));

        ModelService.getRemoteData(api -> api.GetFundAccountCheck(envelope), new RequestCallback<GetFundAccountResult>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onError(String msg) {
                dismissLoadingDialog();
                TipMsgHelper.ShowLMsg(QueryChildTypeDetailActivity.this,msg);
            }

            @Override
            public void onComplete() {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(GetFundAccountResult result) {
                if(result == null) {
                    return;
                }

                String json = result.getResultBody().getResponse().getResult();
                if (!TextUtils.isEmpty(json)){
                    JSONObject jsonObject = JSONObject.parseObject(json);
                    int statusCode = jsonObject.getIntValue("code");

                    if (statusCode == 200){
                        parseResultJson(json);
                    }else {
                        TipMsgHelper.ShowLMsg(QueryChildTypeDetailActivity.this,R.string.str_no_content);
                    }
                }

                dismissLoadingDialog();
            }
        });
    }

    //查询员工绩效明细
    private void loadKpiData(){
        // The child index is shifted by one for the server, so child 0 asks for type 1 and child 2
        // asks for type 3.
        GetKPIEnvelope envelope = new GetKPIEnvelope(new GetKPIEnvelope.Body(
                new GetKPIEnvelope.Body.Model(AppApplication.getInstance().getRoleId(),manageBaseData.getFromStoreId(),(manageBaseData.getTabChildType()+1),
                manageBaseData.getStartTime(),manageBaseData.getEndTime(),manageBaseData.getKeyWord())));

        ModelService.getRemoteData(api -> api.GetKPI(envelope), new RequestCallback<GetKPIResult>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onError(String msg) {
                dismissLoadingDialog();
                TipMsgHelper.ShowLMsg(QueryChildTypeDetailActivity.this,msg);
            }

            @Override
            public void onComplete() {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(GetKPIResult result) {
                if(result == null) {
                    return;
                }

                String json = result.getResultBody().getResponse().getResult();
                if (!TextUtils.isEmpty(json)){
                    JSONObject jsonObject = JSONObject.parseObject(json);
                    int statusCode = jsonObject.getIntValue("code");

                    if (statusCode == 200){
                        parseResultJson(json);
                    }else {
                        TipMsgHelper.ShowLMsg(QueryChildTypeDetailActivity.this,R.string.str_no_content);
                    }
                }

                dismissLoadingDialog();
            }
        });
    }

    //查询员工管理明细
    private void loadEmployeeData(){
        // A to-store id of exactly "0" selects the status "待审核"; any other value, null included,
        // selects "已审核".
        String operateStatus = TextUtils.equals(manageBaseData.getToStoreId(), "0") ? "待审核" : "已审核";
        GetEmployeeEnvelope envelope = new GetEmployeeEnvelope(new GetEmployeeEnvelope.Body(
                new GetEmployeeEnvelope.Body.Model(AppApplication.getInstance().getRoleId(),manageBaseData.getFromStoreId(),operateStatus,manageBaseData.getKeyWord())));

        ModelService.getRemoteData(api -> api.GetEmployee(envelope), new RequestCallback<GetEmployeeResult>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onError(String msg) {
                dismissLoadingDialog();
                TipMsgHelper.ShowLMsg(QueryChildTypeDetailActivity.this,msg);
            }

            @Override
            public void onComplete() {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(GetEmployeeResult result) {
                if(result == null) {
                    return;
                }

                String json = result.getResultBody().getResponse().getResult();
                if (!TextUtils.isEmpty(json)){
                    JSONObject jsonObject = JSONObject.parseObject(json);
                    int statusCode = jsonObject.getIntValue("code");

                    if (statusCode == 200){
                        parseResultJson(json);
                    }else {
                        TipMsgHelper.ShowLMsg(QueryChildTypeDetailActivity.this,R.string.str_no_content);
                    }
                }

                dismissLoadingDialog();
            }
        });
    }

    //查询到达点运单费用
    private void loadToStoreChargeData(){
        // The to-store id must hold a decimal integer here, since Integer.valueOf throws
        // NumberFormatException on anything else, null included.
        GetToStoreChargeEnvelope envelope = new GetToStoreChargeEnvelope(new GetToStoreChargeEnvelope.Body(
                new GetToStoreChargeEnvelope.Body.Model(AppApplication.getInstance().getRoleId(),manageBaseData.getFromStoreId(),Integer.valueOf(manageBaseData.getToStoreId()),
                manageBaseData.getStartTime(),manageBaseData.getEndTime(),manageBaseData.getKeyWord())));

        ModelService.getRemoteData(api -> api.GetToStoreInvoiceCharge(envelope), new RequestCallback<GetToStoreChargeResult>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onError(String msg) {
                dismissLoadingDialog();
                TipMsgHelper.ShowLMsg(QueryChildTypeDetailActivity.this,msg);
            }

            @Override
            public void onComplete() {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(GetToStoreChargeResult result) {
                if(result == null) {
                    return;
                }

                String json = result.getResultBody().getResponse().getResult();
                if (!TextUtils.isEmpty(json)){
                    JSONObject jsonObject = JSONObject.parseObject(json);
                    int statusCode = jsonObject.getIntValue("code");

                    if (statusCode == 200){
                        parseResultJson(json);
                    }else {
                        TipMsgHelper.ShowLMsg(QueryChildTypeDetailActivity.this,R.string.str_no_content);
                    }
                }

                dismissLoadingDialog();
            }
        });
    }

    //查询始发点运单费用
    private void loadFromStoreChargeData(){
        // From-store charges are asked for by from-store and keyword only, with no date range.
        GetFromStoreInvoiceChargeEnvelope envelope = new GetFromStoreInvoiceChargeEnvelope(new GetFromStoreInvoiceChargeEnvelope.Body(
                new GetFromStoreInvoiceChargeEnvelope.Body.Model(AppApplication.getInstance().getRoleId(),manageBaseData.getFromStoreId(),manageBaseData.getKeyWord())));

        ModelService.getRemoteData(api -> api.GetFromStoreInvoiceCharge(envelope), new RequestCallback<GetFromStoreInvoiceChargeResult>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onError(String msg) {
                dismissLoadingDialog();
                TipMsgHelper.ShowLMsg(QueryChildTypeDetailActivity.this,msg);
            }

            @Override
            public void onComplete() {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(GetFromStoreInvoiceChargeResult result) {
                if(result == null) {
                    return;
                }

                String json = result.getResultBody().getResponse().getResult();
                if (!TextUtils.isEmpty(json)){
                    JSONObject jsonObject = JSONObject.parseObject(json);
                    int statusCode = jsonObject.getIntValue("code");

                    if (statusCode == 200){
                        parseResultJson(json);
                    }else {
                        TipMsgHelper.ShowLMsg(QueryChildTypeDetailActivity.this,R.string.str_no_content);
                    }
                }

                dismissLoadingDialog();
            }
        });
    }


    /**
     * Expects a reply of the form {code, data: {title: [{key: text}], TitleSort: [keys], content:
     * [{key: value}]}}. It appends to the class lists without clearing them, so a second call
     * without onMessageEvent's clearing would add a second set of columns and rows.
     */
    private void parseResultJson(String json){
        JSONObject resultObj = JSONObject.parseObject(json);
        JSONObject dataObj = resultObj.getJSONObject("data");

        // Without a data object nothing is parsed and the table is not bound at all.
        if (dataObj != null){
            JSONArray titleArray = dataObj.getJSONArray("title");
            JSONArray titleSortArray = dataObj.getJSONArray("TitleSort");
            JSONArray contentArray = dataObj.getJSONArray("content");

            // If any of the three arrays is missing or title is empty, the lists stay empty, but
            // bindTables below still runs: header and footer become visible with no cells, and the
            // list gets an empty adapter.
            if (titleArray != null && titleSortArray != null && contentArray != null && titleArray.size() > 0){
                // Typed beans for the toolbar drill-downs come from the raw content before any
                // column is filtered out.
                parseDetailItems(contentArray);

                // Row numbers go in first, so index 0 of titles, footerValues and every row list
                // is the row-number column, and each shown column added below sits at the same
                // index in all three.
                addRowNumbers(contentArray.size());

                // Only the first object of the title array is read; it maps each field key to its
                // header text.
                JSONObject titleObj = titleArray.getJSONObject(0);
                if (titleSortArray.size() > 0){
                    for (int i = 0; i<titleSortArray.size(); i++){
                        // TitleSort fixes the column order. A key with no entry in the title
                        // object gives a null header and is treated as a hidden column.
                        String keyStr = titleSortArray.getString(i);
                        String value = titleObj.getString(keyStr);

                        //该列是否在列表中显示
                        boolean showColumn = true;
                        //该列是否需要累加
                        boolean needSum = false;
                        // Header markers: text ending in "@" hides the column, and text ending in
                        // "#" shows it with a footer total. For example "Amount#" becomes header
                        // "Amount" with a sum, "Amount@" is left out, and plain "Amount" is shown
                        // with a blank footer cell.
                        if (!TextUtils.isEmpty(value) && !value.endsWith("@")){
                            if (value.endsWith("#")){
                                //该列需要累加，并且列表中显示
                                needSum = true;
                                value = value.substring(0,value.length()-1);
                            }

                            // titles and titleKeys grow together, but titles already holds the
                            // row-number header, so titleKeys lags by one: titles.get(i) belongs
                            // to titleKeys.get(i-1).
                            titles.add(value);
                            titleKeys.add(keyStr);
                        }else {
                            //标题为空或以@结尾的列不在列表中显示
                            showColumn = false;
                        }

                        //行数据累加合计值
                        double columnTotal = 0;
                        // All rows are read even for a hidden column, because the id columns below
                        // are collected whether shown or not.
                        for (int k = 0; k<contentArray.size(); k++){
                            JSONObject rowObj = contentArray.getJSONObject(k);
                            String cellValue = rowObj.getString(keyStr);
                            if (showColumn){
                                // addRowNumbers made one list per content row, so index k is
                                // present and each shown cell lands under its header.
                                rowCells.get(k).add(cellValue);
                            }

                            if (needSum){
                                // Each cell of a summed column is parsed as a decimal; rows "10.5"
                                // and "5" give a total of 15.5.
                                columnTotal = columnTotal + Double.valueOf(cellValue);
                            }
                            // These three keys each give one value per row when they appear in
                            // TitleSort. A key missing from TitleSort leaves its list empty, which
                            // buildDetailList allows for.
                            if (TextUtils.equals(keyStr,"IsCustomerSubject")){
                                customerSubjectFlags.add(rowObj.getIntValue(keyStr));
                            }

                            if (TextUtils.equals(keyStr,"SettlementDiaryId")){
                                settlementDiaryIds.add(rowObj.getString(keyStr));
                            }
                            if (TextUtils.equals(keyStr,"StoreId")){
                                storeIds.add(rowObj.getString(keyStr));
                            }
                        }

                        if (needSum){
                            // "0.00" formats 15.5 as "15.50", 0.5 as "0.50" and 0 as "0.00".
                            DecimalFormat decimalFormat = new DecimalFormat("0.00");
                            footerValues.add(decimalFormat.format(columnTotal));

                        }else if (showColumn){
                            // A footer entry is added only for a shown column, so each sum stays
                            // under its own header.
                            footerValues.add("");
                        }
                    }

                }

            }

            // Runs once data exists, even when the arrays were incomplete and the lists are still
            // empty.
            bindTables();

        }

    }

    /**
     * Adds the row-number header "序号" and the footer label "合计:", then one row list per content
     * row that starts with its 1-based number. For example, count 3 gives rows ["1"], ["2"] and
     * ["3"].
     */
    private void addRowNumbers(int count){
        titles.add("序号");
        footerValues.add("合计:");
        for (int i = 0; i < count; i++){
            List<String> lineList = new ArrayList<>();
            lineList.add((i+1)+"");
            rowCells.add(lineList);
        }
    }

    /**
     * The toolbar button is made visible only here, once a reply has been parsed, under the same
     * conditions that created it in initViews.
     */
    private void bindTables(){
        if (manageBaseData.getTabManageType() == ManagementType.PROFIT){
            topRightTextView.setVisibility(View.VISIBLE);
        } else if (manageBaseData.getTabManageType() == ManagementType.BUSINESS && manageBaseData.getTabChildType() == 0){
            topRightTextView.setVisibility(View.VISIBLE);
        }
        // Header and footer show only after a parse; onMessageEvent hides them again while a
        // reload runs.
        headLayout.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.VISIBLE);
        fillHeaderTitles();
        fillFooterValues();

        // The adapter gets the rowCells list itself, the profit column index (-1 when there is
        // none), the tab type and both scroll views.
        ContentRowAdapter listViewAdapter = new ContentRowAdapter(this,rowCells,findProfitColumnIndex(),manageBaseData.getTabManageType(),headScrollView,bottomScrollView);
        listView.setAdapter(listViewAdapter);
        // The click position indexes rowCells directly, since the list shows one item per row
        // list.
        listView.setOnItemClickListener((parent, view, position, id) -> openRowDetail(position));
    }


    //寻找利润字段的位置(因为加了一列序号)
    private int findProfitColumnIndex(){
        // Only profit tables mark a profit column; every other type gets -1.
        if (manageBaseData.getTabManageType() != ManagementType.PROFIT){
            return -1;
        }

        // The first key that is StandProfit or DeliveryProfit wins. The returned index is one
        // higher because of the row-number column, so keys [InvoiceNo, StandProfit] give 2. With
        // neither key present the result is -1.
        for (int i = 0; i < titleKeys.size(); i++){
            if (TextUtils.equals(titleKeys.get(i),"StandProfit")){
               return i+1;
            }else if (TextUtils.equals(titleKeys.get(i),"DeliveryProfit")){
                return i+1;
            }
        }

        return -1;
    }

    //查看明细
    private void openRowDetail(int position){
        // title stays null for a tab and child pair with no branch below, and is passed on as
        // null.
        String title = null;
        if (manageBaseData.getTabManageType() == ManagementType.BUSINESS){
            if (manageBaseData.getTabChildType() == 0){
                title = getString(R.string.str_way_bill_detail);
            }else if (manageBaseData.getTabChildType() == 1){
                title = getString(R.string.str_send_car_manage_detail);
            }else if (manageBaseData.getTabChildType() == 2){
                title = getString(R.string.str_outsource_detail);
            }else if (manageBaseData.getTabChildType() == 3){
                title = getString(R.string.str_transport_detail);
            }
        } else if (manageBaseData.getTabManageType() == ManagementType.DELIVERY){
            if (manageBaseData.getTabChildType() == 2){
                title = getString(R.string.str_self_mention_detail);
            }else if (manageBaseData.getTabChildType() == 1){
                title = getString(R.string.str_transfer_detail);
            }
        } else if (manageBaseData.getTabManageType() == ManagementType.STOCK){
            title = getString(R.string.str_stock_detail);
        } else if (manageBaseData.getTabManageType() == ManagementType.PROFIT){
            // Profit child 0 gets the starting-store title; every other child gets the arrival
            // title, matching the request split in loadData.
            title = manageBaseData.getTabChildType() == 0 ? getString(R.string.str_send_profit_detail) : getString(R.string.str_arrive_profit_detail);
        } else if (manageBaseData.getTabManageType() == ManagementType.FINANCE || manageBaseData.getTabManageType() == ManagementType.KPI){
            // Finance and KPI titles are built from the tab's own child title rather than from a
            // string resource.
            title = manageBaseData.getTabChildTitle()+"查询详情";
        } else if (manageBaseData.getTabManageType() == ManagementType.STAFF){
            // Staff titles are built the same way from the child title.
            title = manageBaseData.getTabChildTitle()+"查询详情";
        }

        // The detail screen gets one entry per shown column of the tapped row.
        DataDetailActivity.start(this,buildDetailList(position),title);
    }

    //构建详情列表
    private List<DataDetailObj> buildDetailList(int position){
        // Builds one DataDetailObj per shown column, pairing each header with the tapped row's
        // cell and its field key.
        List<DataDetailObj> detailList = new ArrayList<>();
        List<String> cellList = rowCells.get(position);
        // Starts at 1 to skip the row-number column. Titles ["序号","A","B"] with row ["1","x","y"]
        // give two entries, (A, x, titleKeys[0]) and (B, y, titleKeys[1]).
        for (int i = 1; i < titles.size(); i++){
            DataDetailObj detailObj = new DataDetailObj();
            detailObj.setTitle(titles.get(i));
            detailObj.setContent(cellList.get(i));
            detailObj.setTitleKey(titleKeys.get(i-1));
            // The per-row flag and ids are copied onto every entry of the row. The bounds checks
            // allow for lists left empty when TitleSort lacked the key.
            if (customerSubjectFlags != null && position < customerSubjectFlags.size()){
                detailObj.setIsCustomerSubject(customerSubjectFlags.get(position));
            }
            if (storeIds != null && position < storeIds.size()){
                detailObj.setStoreId(storeIds.get(position));
            }
            if (settlementDiaryIds != null && position < settlementDiaryIds.size()){
                detailObj.setSettlementDiaryId(settlementDiaryIds.get(position));
            }

            // Tab type and child index travel with each entry, so the detail screen knows which
            // query the row came from.
            detailObj.setMangementType(manageBaseData.getTabManageType());
            detailObj.setChildType(manageBaseData.getTabChildType());

            detailList.add(detailObj);
        }
        return detailList;
    }


    //填充头部标题
    private void fillHeaderTitles(){
        // titles.get(0) fills the fixed first cell and each later title gets its own inflated
        // item_textview in the scrolling strip, so the strip has one cell per shown column, in the
        // order of each row.
        TextView firstColumnTVTitle = headLayout.findViewById(R.id.tv_title);
        LinearLayout linearLayout = headLayout.findViewById(R.id.ll_scroll_root_layout);
        // A reload fills the header and the footer again, so the cells of the last load go first.
        linearLayout.removeAllViews();

        if (titles != null && titles.size()>0){
            firstColumnTVTitle.setText(titles.get(0));
            for (int i = 1; i < titles.size(); i++){
                View columnItemView = LayoutInflater.from(this).inflate(R.layout.item_textview,null);
                TextView columnTVTitle = columnItemView.findViewById(R.id.tv_title);
                if (columnTVTitle != null){
                    columnTVTitle.setText(titles.get(i));
                }
                linearLayout.addView(columnItemView);
            }
        }
    }

    //填充底部合计列
    private void fillFooterValues(){
        // Fills the footer the same way as the header: the fixed first cell gets
        // footerValues.get(0) and each later value gets one inflated cell in the scrolling strip.
        TextView firstColumnTVTitle = bottomLayout.findViewById(R.id.tv_title);
        LinearLayout linearLayout = bottomLayout.findViewById(R.id.ll_scroll_root_layout);
        linearLayout.removeAllViews();

        // Index 0 holds "合计:" and index 1 is the footer of the first shown column. That entry is
        // replaced by the row count, so 12 rows gives "12行". With no shown column there is none.
        if (footerValues.size() > 1)
            footerValues.set(1,rowCells.size()+"行");

        // With the alignment kept by parseResultJson, each footer cell below sits under the header
        // of the same column.
        if (footerValues != null && footerValues.size()>0){
            firstColumnTVTitle.setText(footerValues.get(0));

            for (int i = 1; i < footerValues.size(); i++){
                View columnItemView = LayoutInflater.from(this).inflate(R.layout.item_textview,null);
                TextView columnTVTitle = columnItemView.findViewById(R.id.tv_title);
                if (columnTVTitle != null){
                    columnTVTitle.setText(footerValues.get(i));
                }

                linearLayout.addView(columnItemView);
            }
        }
    }

    /**
     * EventBus delivers this on the main thread, so the views can be changed directly. Actions
     * other than "update_data" are ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        if (messageEvent == null) return;

        if (TextUtils.equals(messageEvent.getUpdateAction(),"update_data")){
            // Every list that parseResultJson appends to is cleared here, since the parser never
            // clears them itself and a reload would otherwise add a second set of columns and
            // rows.
            footerValues.clear();
            titles.clear();
            titleKeys.clear();
            rowCells.clear();
            customerSubjectFlags.clear();
            storeIds.clear();
            settlementDiaryIds.clear();
            // The old rows, header and footer go too, as before a first load, so a reload that
            // finds no rows shows none.
            headLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
            // Dropping the adapter removes the old rows from the screen before the new reply
            // arrives.
            listView.setAdapter(null);
            // Repeats the original request with the same manageBaseData; the table is rebuilt only
            // if the reply passes the status check.
            loadData();
        }
    }

    /**
     * Keeps typed copies of the raw content rows for the two toolbar drill-downs, under the same
     * conditions that create the buttons in initViews. An empty or missing array leaves the
     * earlier lists in place.
     */
    private void parseDetailItems(JSONArray contentArray){
        if (contentArray!=null && contentArray.size()>0){
            if (manageBaseData.getTabManageType() == ManagementType.PROFIT){
                // fastjson turns the array back into text and maps each row object onto the bean
                // by field name.
                profitDetails =  JSONObject.parseArray(contentArray.toString(), ProfitDetail.class);
            }else if (manageBaseData.getTabManageType() == ManagementType.BUSINESS && manageBaseData.getTabChildType() == 0){
                wayBillBeans = JSONObject.parseArray(contentArray.toString(), WayBillBean.class);
            }
        }
    }

    /**
     * 同步头部与底部横向滚动的触摸监听
     *
     */
    class ScrollSyncTouchListener implements View.OnTouchListener {

        /**
         * Forwards every touch on the header, list or footer to both horizontal scroll views,
         * looked up again on each event, so header and footer scroll together.
         */
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            CustomHScrollView headScrollView = headLayout.findViewById(R.id.h_scrollView);
            headScrollView.onTouchEvent(motionEvent);

            CustomHScrollView bottomScrollView = bottomLayout.findViewById(R.id.h_scrollView);
            bottomScrollView.onTouchEvent(motionEvent);

            // Returning false leaves the event to the touched view as well, so the list still
            // scrolls vertically and rows still get their clicks.
            return false;
        }
    }
}
