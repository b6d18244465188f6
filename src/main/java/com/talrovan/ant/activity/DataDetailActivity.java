/*
 * Shows a list of label/content rows handed in by another screen and lets the user act on the
 * record they describe. The first row's management and child type choose the mode: approve or
 * withdraw a finance settlement entry, approve or reject an invoice charge, or approve a staff
 * member. onCreate reads the extras, sets the mode flags and record ids from the rows, builds the
 * views, then binds the rows to a RecyclerView. The bottom buttons send one remote request chosen
 * by those flags. Each request parses a JSON result string and on code 200 posts an update_data
 * event and hides the buttons.
 */
package com.talrovan.ant.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talrovan.ant.AppApplication;
import com.talrovan.ant.R;
import com.talrovan.ant.ViewUtils.ImageDialog;
import com.talrovan.ant.ViewUtils.RefuseCommentDialog;
import com.talrovan.ant.ViewUtils.SelectStorePopupView;
import com.talrovan.ant.ViewUtils.ToolbarTopView;
import com.talrovan.ant.adapter.DataDetailAdapter;
import com.talrovan.ant.api.ModelService;
import com.talrovan.ant.base.BaseActivity;
import com.talrovan.ant.bean.AuditEmployeeEnvelope;
import com.talrovan.ant.bean.AuditEmployeeResult;
import com.talrovan.ant.bean.ChargeAuditNotPassEnvelope;
import com.talrovan.ant.bean.ChargeAuditNotPassResult;
import com.talrovan.ant.bean.DataDetailObj;
import com.talrovan.ant.bean.FinanceDiaryCancelEnvelope;
import com.talrovan.ant.bean.FinanceDiaryCancelResult;
import com.talrovan.ant.bean.FinanceDiaryEnvelope;
import com.talrovan.ant.bean.FinanceDiaryResult;
import com.talrovan.ant.bean.GetCustomerInvoiceChargeSubjectEnvelope;
import com.talrovan.ant.bean.GetCustomerInvoiceChargeSubjectResult;
import com.talrovan.ant.bean.GetFinanceDiaryEnvelope;
import com.talrovan.ant.bean.GetFinanceDiaryResult;
import com.talrovan.ant.bean.InvoiceChargeAuditEnvelope;
import com.talrovan.ant.bean.InvoiceChargeAuditResult;
import com.talrovan.ant.bean.LocationInfo;
import com.talrovan.ant.bean.MessageEvent;
import com.talrovan.ant.bean.SubjectChargeType;
import com.talrovan.ant.interfaceImpl.ManagementType;
import com.talrovan.ant.utils.TipMsgHelper;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import com.talrovan.ant.api.RequestCallback;

public class DataDetailActivity extends BaseActivity {

    private ToolbarTopView toolbarTopView;
    /**
     * Rows shown by the adapter. Also the working model for invoice-charge input: extra rows are
     * appended, inserted and removed here, and the submit step finds the amount and remark fields
     * by their index from the end of this list.
     */
    private List<DataDetailObj> dataList;
    private String title;
    private RecyclerView recyclerView;
    private LinearLayout bottomLayout;     // 底部按钮
    private TextView applyTextView;        // 提交
    private TextView refuseTextView;       // 撤回
    /**
     * Set in loadArguments, read once in initViews to show or hide the bottom bar. Only the
     * finance child types 2 and 3 and the staff child type 0 set it.
     */
    private boolean bottomVisible;         // 底部按钮是否显示
    private String settlementDiaryId;      // 账目编号id
    private String storeId;                // 仓库id
    /**
     * Highest-priority mode flag: when true, both the apply and the refuse button go to the
     * invoice-charge requests, whatever else is set.
     */
    private boolean invoiceCharge;         // 发票收费
    private String invoiceCode;
    private String chargeId;
    /**
     * Copied from the first row in invoice-charge mode. The value 1 skips the editable charge rows
     * and makes submit send zero amount, no subject and an empty remark; any other value requires
     * the user's input.
     */
    private int customerSubjectFlag;
    /**
     * Built lazily in buildAbnormalItems. Index 0 is the option that demands a subject and amount
     * on submit, and showSelectPopup compares against the second option's literal text, so the
     * order and wording must stay in step with those checks.
     */
    private List<String> receiveOptions;   // 向客户收取
    /**
     * Subject names in the same order as subjectChargeTypes, used as the choices for the
     * charge-type popup; a name is mapped back to its code on submit.
     */
    private List<String> subjectNames;     // 费用类型
    private List<SubjectChargeType> subjectChargeTypes;
    private DataDetailAdapter adapter;
    /**
     * Cache of decoded images. Once it holds any bitmap, loadImages reuses it instead of
     * requesting the pictures again.
     */
    private List<Bitmap> bitmaps = new ArrayList<>();
    /**
     * True only for staff child type 0. It hides the refuse button, so in this mode
     * showRefuseDialog is never reached and only auditEmployee can run.
     */
    private boolean employeeAudit;
    /**
     * Filled from the row whose title key is StaffId. It must parse as an int, because
     * auditEmployee passes it through Integer.valueOf.
     */
    private String staffId;

    /**
     * Does nothing for a null activity. The list goes through the Bundle as a Serializable, so the
     * cast throws ClassCastException for a List implementation that is not Serializable.
     */
    public static void start(Activity activity, List<DataDetailObj> dataList, String title) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, DataDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putSerializable("data_list", (Serializable) dataList);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_detail);

        // Order matters: initViews reads title, bottomVisible and employeeAudit set here, and
        // initList needs the recyclerView found by initViews.
        loadArguments();
        initViews();
        initList();
    }

    private void loadArguments() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString("title");
            // The mode is taken from the first row only. For an empty or missing list no flag is
            // set, the bottom bar stays hidden, and initList builds nothing.
            dataList = (List<DataDetailObj>) bundle.getSerializable("data_list");
            if (dataList != null && dataList.size() > 0){
                if(dataList.get(0).getMangementType()==ManagementType.FINANCE){
                    // Child type 2 is a settlement entry. Its ids come from the first row's
                    // getters and may later be overwritten by keyed rows in extractDetailValues.
                    if(dataList.get(0).getChildType()==2){
                        bottomVisible = true;
                        storeId = dataList.get(0).getStoreId();
                        settlementDiaryId = dataList.get(0).getSettlementDiaryId();
                        // 点击查看图片
                        DataDetailObj dataDetailObj = new DataDetailObj();
                        dataDetailObj.setTitle("图片");
                        dataDetailObj.setContent("点击查看图片");
                        dataDetailObj.setLookImage(true);
                        // The synthetic picture row goes at the end of the list. Its lookImage
                        // flag is what makes a tap on it call loadImages.
                        dataList.add(dataDetailObj);
                    }else if(dataList.get(0).getChildType()==3) { // 发票收费
                        // Starts the subject request; its success path appends the four charge
                        // rows, and it refreshes the adapter only if initList has already created
                        // one.
                        loadChargeSubjects();
                        invoiceCharge = true;
                        customerSubjectFlag = dataList.get(0).getIsCustomerSubject();
                        bottomVisible = true;
                    }
                }else if(dataList.get(0).getMangementType()==ManagementType.STAFF){
                    if(dataList.get(0).getChildType()==0){    // 审核员工
                        bottomVisible = true;
                        employeeAudit = true;
                    }
                }
                // Runs for every mode, so keyed rows can supply ids even where no mode flag was
                // set.
                extractDetailValues();
            }
        }
    }

    /**
     * Scans all rows and copies the content of rows with known title keys into the id fields.
     * TextUtils.equals tolerates a null key. If a key appears twice, the later row wins, and ids
     * with no matching row keep their previous value, possibly null.
     */
    private void extractDetailValues(){
        for(int i=0; i<dataList.size(); i++){
            DataDetailObj dataDetailObj = dataList.get(i);
            if(TextUtils.equals(dataDetailObj.getTitleKey(), "SettlementDiaryId")){
                settlementDiaryId = dataDetailObj.getContent();
            }
            if(TextUtils.equals(dataDetailObj.getTitleKey(), "StoreId")){
                storeId = dataDetailObj.getContent();
            }
            if(TextUtils.equals(dataDetailObj.getTitleKey(), "StaffId")){
                staffId = dataDetailObj.getContent();
            }

            if(TextUtils.equals(dataDetailObj.getTitleKey(), "ChargeId")) { // 发票收费
                chargeId = dataDetailObj.getContent();
            }

            if(TextUtils.equals(dataDetailObj.getTitleKey(), "InvoiceCode")) { // 发票收费
                invoiceCode = dataDetailObj.getContent();
            }
        }
    }

    private void initViews() {
        toolbarTopView = findViewById(R.id.toolbar_top_layout);
        toolbarTopView.setOnBackClickListener(v -> {
            finish();
        });
        toolbarTopView.setTopTitle(title);

        recyclerView = findViewById(R.id.recycle_view);
        // 底部布局
        bottomLayout = findViewById(R.id.ll_bottom);
        if (bottomLayout != null) {
            // Applied only at setup; the success callbacks later hide the bar again so the same
            // action cannot be sent twice.
            bottomLayout.setVisibility(bottomVisible ? View.VISIBLE : View.GONE);
        }
        // 去处理按钮
        applyTextView = findViewById(R.id.tv_apply);
        if (applyTextView != null) {
            applyTextView.setOnClickListener(view -> {
                onApplyClick();
            });
        }
        // 不处理（撤回、拒绝）按钮
        refuseTextView = findViewById(R.id.tv_refuse);
        if (refuseTextView != null) {
            if(employeeAudit){
                // The listener is still attached below, but a GONE view receives no taps.
                refuseTextView.setVisibility(View.GONE);
            }
            refuseTextView.setOnClickListener(view -> {
                showRefuseDialog();
            });
        }
    }

    private void initList(){
        if (dataList != null && dataList.size() > 0) {
            adapter = new DataDetailAdapter(dataList);
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
            recyclerView.setAdapter(adapter);
            // Positions index dataList directly, so rows inserted or removed by showSelectPopup
            // stay aligned only because every change is followed by notifyDataSetChanged.
            adapter.setItemClickListener(position -> {
                DataDetailObj dataDetailObj = dataList.get(position);
                if (dataDetailObj.isLookImage()) {
                    loadImages();
                }else if(dataDetailObj.isAbnormalCharge()){
                    int chargeType = dataDetailObj.getChargeType();
                    if(chargeType == 0 || dataDetailObj.getChargeType() == 1){
                        // Type 1 picks from subjectNames and type 0 from receiveOptions; only type
                        // 0 changes which rows exist.
                        boolean useSubjects = dataDetailObj.getChargeType() == 1;
                        showSelectPopup(position, useSubjects);
                    }
                }
            });
        }
    }

    /**
     * 去处理
     */
    private void onApplyClick(){
        // Flags are checked in priority order. When no flag is set this falls through to
        // applySettlement, but that path is reachable only through a visible bar, which the
        // settlement child type turns on.
        if (invoiceCharge) {
            submitInvoiceCharge();
        } else if(employeeAudit){
            auditEmployee();
        }else{
            applySettlement();
        }
    }

    /**
     * 审核员工
     */
    private void auditEmployee(){
        // Returns silently when staffId is empty or no location is known. The location gates the
        // request but is not sent in it.
        if(TextUtils.isEmpty(staffId)){
            return;
        }
        if (AppApplication.getInstance().getLocationInfo() == null) {
            return;
        }
        AuditEmployeeEnvelope.Body.Model model = new AuditEmployeeEnvelope.Body.Model(AppApplication.getInstance().getUserInfo().getUserName(),
                Integer.valueOf(staffId));
        AuditEmployeeEnvelope.Body body = new AuditEmployeeEnvelope.Body(model);
        AuditEmployeeEnvelope envelope = new AuditEmployeeEnvelope(body);
        ModelService.getRemoteData(apiService -> apiService.AuditEmployee(envelope), new RequestCallback<AuditEmployeeResult>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onError(String error) {
                dismissLoadingDialog();
                TipMsgHelper.ShowLMsg(DataDetailActivity.this, error);
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(AuditEmployeeResult auditEmployeeResult) {
                if (auditEmployeeResult == null) {
                    return;
                }
                // The service wraps a JSON string in its envelope. fastjson's getIntValue yields 0
                // for a missing code, so a result without a code counts as failure.
                String resultString = auditEmployeeResult.getResultBody().getResponse().getResult();
                if (!TextUtils.isEmpty(resultString)) {
                    JSONObject jsonObject = JSONObject.parseObject(resultString);
                    int code = jsonObject.getIntValue("code");
                    if (code == 200) {
                        // 更新数据
                        EventBus.getDefault().post(new MessageEvent("update_data"));
                        TipMsgHelper.ShowLMsg(DataDetailActivity.this, R.string.str_apply_success);
                        bottomLayout.setVisibility(View.GONE);
                    } else {
                        TipMsgHelper.ShowLMsg(DataDetailActivity.this, R.string.str_fail);
                    }
                }
                dismissLoadingDialog();
            }
        });
    }

    /**
     * 提交账目审核
     */
    private void applySettlement(){
        // Both ids must be present and storeId must be numeric for Integer.valueOf. The location
        // supplies the latitude, longitude and address sent with the approval.
        if (TextUtils.isEmpty(storeId) || TextUtils.isEmpty(settlementDiaryId)) {
            return;
        }

        LocationInfo locationInfo = AppApplication.getInstance().getLocationInfo();
        if (locationInfo == null) {
            return;
        }

        FinanceDiaryEnvelope.Body.Model model = new FinanceDiaryEnvelope.Body.Model(AppApplication.getInstance().getRoleId(),
                Integer.valueOf(storeId), settlementDiaryId,
                AppApplication.getInstance().getUserInfo().getUserName(), AppApplication.getInstance().getClientId(),
                locationInfo.getLat(), locationInfo.getLng(), locationInfo.getAddress());
        FinanceDiaryEnvelope.Body body = new FinanceDiaryEnvelope.Body(model);
        FinanceDiaryEnvelope envelope = new FinanceDiaryEnvelope(body);
        ModelService.getRemoteData(apiService -> apiService.FinanceDiarySettlemenAudit(envelope), new RequestCallback<FinanceDiaryResult>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onError(String error) {
                dismissLoadingDialog();
                TipMsgHelper.ShowLMsg(DataDetailActivity.this, error);
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(FinanceDiaryResult financeDiaryResult) {
                if (financeDiaryResult == null) {
                    return;
                }

                String resultString = financeDiaryResult.getResultBody().getResponse().getResult();
                if (!TextUtils.isEmpty(resultString)) {
                    JSONObject jsonObject = JSONObject.parseObject(resultString);
                    int code = jsonObject.getIntValue("code");
                    if (code == 200) {
                        // 更新数据
                        EventBus.getDefault().post(new MessageEvent("update_data"));
                        TipMsgHelper.ShowLMsg(DataDetailActivity.this, R.string.str_apply_success);
                        bottomLayout.setVisibility(View.GONE);
                    } else {
                        // A non-200 code here shows the no-content message rather than a generic
                        // failure text; an empty result string shows nothing at all.
                        TipMsgHelper.ShowLMsg(DataDetailActivity.this, R.string.str_no_content);
                    }
                }
                dismissLoadingDialog();
            }
        });
    }

    /**
     * 显示拒绝理由对话框
     */
    private void showRefuseDialog() {
        // The dialog hands back the comment as an Object that is cast to String. Invoice mode
        // rejects the charge and every other mode withdraws the settlement entry; staff mode never
        // gets here because its refuse button is hidden.
        RefuseCommentDialog refuseCommentDialog = new RefuseCommentDialog(this, comment -> {
            if (invoiceCharge) {
                chargeAuditNotPass((String) comment);
            } else {
                cancelSettlement((String) comment);
            }
        });
        refuseCommentDialog.show();
    }

    /**
     * 取消审核
     */
    private void cancelSettlement(String comment) {
        // Same guards and request fields as applySettlement, plus the user's refusal comment; the
        // success message is a literal string instead of a resource.
        if (TextUtils.isEmpty(storeId) || TextUtils.isEmpty(settlementDiaryId)) {
            return;
        }

        LocationInfo locationInfo = AppApplication.getInstance().getLocationInfo();
        if (locationInfo == null) {
            return;
        }

        FinanceDiaryCancelEnvelope.Body.Model model = new FinanceDiaryCancelEnvelope.Body.Model(AppApplication.getInstance().getRoleId(),
                Integer.valueOf(storeId), settlementDiaryId,
                AppApplication.getInstance().getUserInfo().getUserName(), comment,
                AppApplication.getInstance().getClientId(), locationInfo.getLat(), locationInfo.getLng(), locationInfo.getAddress());
        FinanceDiaryCancelEnvelope.Body body = new FinanceDiaryCancelEnvelope.Body(model);
        FinanceDiaryCancelEnvelope envelope = new FinanceDiaryCancelEnvelope(body);
        ModelService.getRemoteData(apiService -> apiService.FinanceDiarySettlemenCancelAudit(envelope), new RequestCallback<FinanceDiaryCancelResult>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onError(String error) {
                dismissLoadingDialog();
                TipMsgHelper.ShowLMsg(DataDetailActivity.this, error);
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(FinanceDiaryCancelResult financeDiaryCancelResult) {
                if (financeDiaryCancelResult == null) {
                    return;
                }

                String resultString = financeDiaryCancelResult.getResultBody().getResponse().getResult();
                if (!TextUtils.isEmpty(resultString)) {
                    JSONObject jsonObject = JSONObject.parseObject(resultString);
                    int code = jsonObject.getIntValue("code");
                    if (code == 200) {
                        // 更新数据
                        EventBus.getDefault().post(new MessageEvent("update_data"));
                        TipMsgHelper.ShowLMsg(DataDetailActivity.this, "提交成功");
                        bottomLayout.setVisibility(View.GONE);
                    } else {
                        TipMsgHelper.ShowLMsg(DataDetailActivity.this, R.string.str_no_content);
                    }
                }
                dismissLoadingDialog();
            }
        });
    }

    /**
     * 查看图片
     */
    private void loadImages() {
        // Needs the same settlement ids as the approval. Cached bitmaps short-circuit the network
        // call, so pictures are fetched at most once per screen unless every one fails to decode.
        if (TextUtils.isEmpty(storeId) || TextUtils.isEmpty(settlementDiaryId)) {
            return;
        }
        if (bitmaps != null && bitmaps.size() > 0) {
            showImageDialog();
            return;
        }

        GetFinanceDiaryEnvelope.Body.Model model = new GetFinanceDiaryEnvelope.Body.Model(AppApplication.getInstance().getRoleId(),
                Integer.valueOf(storeId), settlementDiaryId);
        GetFinanceDiaryEnvelope.Body body = new GetFinanceDiaryEnvelope.Body(model);
        GetFinanceDiaryEnvelope envelope = new GetFinanceDiaryEnvelope(body);
        ModelService.getRemoteData(apiService -> apiService.GetFinanceDiarySettlemenPic(envelope), new RequestCallback<GetFinanceDiaryResult>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onError(String error) {
                dismissLoadingDialog();
                TipMsgHelper.ShowLMsg(DataDetailActivity.this, error);
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(GetFinanceDiaryResult getFinanceDiaryResult) {
                if (getFinanceDiaryResult == null) {
                    return;
                }

                String resultString = getFinanceDiaryResult.getResultBody().getResponse().getResult();
                if (!TextUtils.isEmpty(resultString)) {
                    JSONObject jsonObject = JSONObject.parseObject(resultString);
                    int code = jsonObject.getIntValue("code");
                    if (code == 200) {
                        // data is expected to be an array of Base64 strings, one per picture. Each
                        // is decoded into the shared cache before the dialog opens, and an empty
                        // array opens no dialog.
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        if (jsonArray != null && jsonArray.size() > 0) {
                            for (int i = 0; i < jsonArray.size(); i++) {
                                decodeImage(jsonArray.getString(i));
                            }
                            showImageDialog();
                        }
                    } else {
                        TipMsgHelper.ShowLMsg(DataDetailActivity.this, R.string.str_no_content);
                    }
                }
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Uses Base64.DEFAULT. Bytes that BitmapFactory cannot decode give null and are skipped, so
     * the cache may hold fewer images than the server sent.
     */
    public void decodeImage(String base64Str){
        byte[] decode = Base64.decode(base64Str, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        if (bitmap != null) {
            bitmaps.add(bitmap);
        }
    }

    private void showImageDialog() {
        ImageDialog imageDialog = new ImageDialog(DataDetailActivity.this, bitmaps);
        imageDialog.show();
    }

    /**
     * 费用类型
     */
    private void loadChargeSubjects() {
        // Sends an empty model, so the subject list does not depend on the current invoice.
        GetCustomerInvoiceChargeSubjectEnvelope.Body.Model model = new GetCustomerInvoiceChargeSubjectEnvelope.Body.Model();
        GetCustomerInvoiceChargeSubjectEnvelope.Body body = new GetCustomerInvoiceChargeSubjectEnvelope.Body(model);
        GetCustomerInvoiceChargeSubjectEnvelope envelope = new GetCustomerInvoiceChargeSubjectEnvelope(body);
        ModelService.getRemoteData(apiService -> apiService.GetCustomerInvoiceChargeSubject(envelope), new RequestCallback<GetCustomerInvoiceChargeSubjectResult>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onError(String error) {
                dismissLoadingDialog();
                TipMsgHelper.ShowLMsg(DataDetailActivity.this, error);
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(GetCustomerInvoiceChargeSubjectResult getCustomerInvoiceChargeSubjectResult) {
                if (getCustomerInvoiceChargeSubjectResult == null) {
                    return;
                }
                String resultString = getCustomerInvoiceChargeSubjectResult.getResultBody().getResponse().getResult();
                if (!TextUtils.isEmpty(resultString)) {
                    JSONObject jsonObject = JSONObject.parseObject(resultString);
                    int code = jsonObject.getIntValue("code");
                    if (code == 200) {
                        // Expected shape: data.content is an array of subject objects parsed into
                        // SubjectChargeType. A non-200 code or a missing array leaves
                        // subjectChargeTypes unchanged and adds no rows, with no message.
                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        if (dataObject != null) {
                            JSONArray jsonArray = dataObject.getJSONArray("content");
                            if (jsonArray != null && jsonArray.size() > 0) {
                                subjectChargeTypes = JSONObject.parseArray(jsonArray.toString(), SubjectChargeType.class);
                                if (subjectChargeTypes != null && subjectChargeTypes.size() > 0) {
                                    // With flag 1 no input rows are added, which matches
                                    // submitInvoiceCharge ignoring input in that case.
                                    if(customerSubjectFlag != 1){
                                        buildAbnormalItems();
                                    }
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
     * Appends four rows to the end of dataList whose chargeType equals their order: 0 charge
     * choice, 1 subject, 2 amount, 3 remark. The remark always stays last and the amount second to
     * last while present, which showSelectPopup and submitInvoiceCharge rely on. Example: with 5
     * detail rows the new rows land at indexes 5 to 8.
     */
    private void buildAbnormalItems() {
        // Both lists are created only if still null, so a second call keeps them but would append
        // another four rows.
        if (receiveOptions == null) {
            receiveOptions = new ArrayList<>();
            receiveOptions.add("向客户收取");
            receiveOptions.add("不向客户收取");
        }
        if (subjectNames == null) {
            subjectNames = new ArrayList<>();
            for (int i = 0; i < subjectChargeTypes.size(); i++) {
                SubjectChargeType item = subjectChargeTypes.get(i);
                subjectNames.add(item.getSubjectName());
            }
        }
        // The loop index doubles as the charge type, so the item click handler opens a chooser
        // only for the first two rows.
        for (int j = 0; j < 4; j++) {
            DataDetailObj dataDetailObj = new DataDetailObj();
            dataDetailObj.setAbnormalCharge(true);
            dataDetailObj.setChargeType(j);
            if (j == 0) {
                dataDetailObj.setTitle("是否向客户收取");
                dataDetailObj.setContent("请选择收取类型");
            } else if (j == 1) {
                dataDetailObj.setTitle("费用类型");
                dataDetailObj.setContent("请选择费用类型");
            } else if (j == 2) {
                dataDetailObj.setTitle("收取金额");
                dataDetailObj.setContent("请输入金额");
            } else {
                dataDetailObj.setTitle("备注");
                dataDetailObj.setContent("请填写备注");
            }
            if (dataList != null) {
                dataList.add(dataDetailObj);
            }
        }
        if (dataList != null && adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * @param position    position
     * @param useSubjects 是否使用费用类型
     */
    private void showSelectPopup(int position, boolean useSubjects) {
        SelectStorePopupView selectStorePopupView = new SelectStorePopupView(this, 0, (operation, content) -> {
            DataDetailObj data = dataList.get(position);
            data.setContent(content);
            data.setHasAlreadlyInput(true);

            if (!useSubjects) {
                boolean hasSubjects = false;
                // The subject and amount rows are taken to be present when the second-to-last row
                // carries the amount title, since the remark row is always last.
                if (dataList.size() > 2 && TextUtils.equals(dataList.get(dataList.size() - 2).getTitle(), "收取金额")) {
                    hasSubjects = true;
                }
                if (TextUtils.equals(content, "不向客户收取")) {
                    if (hasSubjects) {
                        // Removing at size-2 twice drops amount and then subject. Example with 9
                        // rows (charge 5, subject 6, amount 7, remark 8): remove 7, the size
                        // becomes 8, remove 6, leaving charge at 5 and remark at 6.
                        dataList.remove(dataList.size() - 2);
                        dataList.remove(dataList.size() - 2);
                    }
                } else {
                    if (!hasSubjects) {
                        // add 费用类型
                        DataDetailObj subjectDetailObj = new DataDetailObj();
                        subjectDetailObj.setAbnormalCharge(true);
                        subjectDetailObj.setChargeType(1);
                        subjectDetailObj.setTitle("费用类型");
                        subjectDetailObj.setContent("请选择费用类型");
                        // Inserting at size-1 each time keeps the remark last. Example with 7 rows
                        // (charge 5, remark 6): the subject goes to 6, then the amount to 7, and
                        // the remark moves to 8, restoring the original four-row order.
                        dataList.add(dataList.size() - 1, subjectDetailObj);
                        // add 金额
                        DataDetailObj amountDetailObj = new DataDetailObj();
                        amountDetailObj.setAbnormalCharge(true);
                        amountDetailObj.setChargeType(2);
                        amountDetailObj.setTitle("收取金额");
                        amountDetailObj.setContent("请输入金额");
                        dataList.add(dataList.size() - 1, amountDetailObj);
                    }
                }
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }, useSubjects ? subjectNames.toArray(new String[subjectNames.size()]) : receiveOptions.toArray(new String[receiveOptions.size()]));
        selectStorePopupView.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 提交发票收费
     */
    private void submitInvoiceCharge() {
        boolean hasSubject = false;
        int subjectCode = 0;
        if (dataList==null || dataList.size() == 0) {
            return;
        }
        String chargeType = "";
        String subjectName = "";
        String amount = "";
        String comment = "";
        if (customerSubjectFlag != 1) {
            for (int i = 0; i < dataList.size(); i++) {
                DataDetailObj dataDetailObj = dataList.get(i);
                if (dataDetailObj.isAbnormalCharge() && dataDetailObj.isHasAlreadlyInput()) {
                    if (dataDetailObj.getChargeType() == 0) {
                        chargeType = dataDetailObj.getContent();
                    } else if (dataDetailObj.getChargeType() == 1) {
                        subjectName = dataDetailObj.getContent();
                    }
                }
            }
            if (TextUtils.isEmpty(chargeType)) {
                TipMsgHelper.ShowLMsg(DataDetailActivity.this, "向客户收取类型不能为空");
                return;
            }
            // Only the first receive option requires a subject and an amount; with the other
            // option hasSubject stays false and the amount is forced to "0".
            if (TextUtils.equals(chargeType, receiveOptions.get(0))) {
                hasSubject = true;
                if (TextUtils.isEmpty(subjectName)) {
                    TipMsgHelper.ShowLMsg(DataDetailActivity.this, "费用类型不能为空");
                    return;
                }else{
                    // 取第一个名称相同的费用类型的编码
                    for(int i=0; i<subjectChargeTypes.size(); i++){
                        SubjectChargeType subjectChargeType = subjectChargeTypes.get(i);
                        if(TextUtils.equals(subjectChargeType.getSubjectName(), subjectName)){
                            String code = subjectChargeType.getSubjectCode();
                            if(!TextUtils.isEmpty(code)){
                                subjectCode = Integer.valueOf(code);
                            }
                            break;
                        }
                    }

                    // The amount is read from the live EditText at the second-to-last position,
                    // which the row ordering guarantees is the amount row whenever hasSubject is
                    // true. getViewByPosition can give null, leaving amount empty and triggering
                    // the message below.
                    EditText amountEditText = (EditText) adapter.getViewByPosition(recyclerView, dataList.size() - 2, R.id.et_input);
                    if (amountEditText != null) {
                        amount = amountEditText.getText().toString().trim();
                    }
                    if (TextUtils.isEmpty(amount)) {
                        TipMsgHelper.ShowLMsg(DataDetailActivity.this, "收取金额不能为空");
                        return;
                    }

                }
            }
            // The remark row is always last. Its text is required in every case where the flag is
            // not 1.
            EditText commentEditText = (EditText) adapter.getViewByPosition(recyclerView, dataList.size() - 1, R.id.et_input);
            if (commentEditText != null) {
                comment = commentEditText.getText().toString().trim();
            }
            if (TextUtils.isEmpty(comment)) {
                TipMsgHelper.ShowLMsg(DataDetailActivity.this, "备注内容不能为空");
                return;
            }
        } else {
            hasSubject = false;
            amount = "";
            comment = "";
            subjectCode = 0;
        }
        // The ids come from rows keyed InvoiceCode and ChargeId; without them nothing is sent and
        // no message is shown.
        if (TextUtils.isEmpty(invoiceCode) || TextUtils.isEmpty(chargeId)) {
            return;
        }

        String chargeAmount;
        // Example: flag 0, first option chosen, amount "12.5" gives chargeAmount "12.5"; flag 1 or
        // the second option gives "0". Double.valueOf throws NumberFormatException for text that
        // is not a number.
        if(customerSubjectFlag == 1 || !hasSubject){
            chargeAmount = "0";
        }else{
            chargeAmount = amount;
        }
        // The subject flag is sent as 1 or 0, and the subject code is zeroed whenever hasSubject
        // is false, so a code found earlier cannot leak into a no-charge request.
        InvoiceChargeAuditEnvelope.Body.Model model = new InvoiceChargeAuditEnvelope.Body.Model(customerSubjectFlag, invoiceCode, chargeId, hasSubject?1:0,
                hasSubject?subjectCode:0, AppApplication.getInstance().getUserInfo().getUserName(),
                comment, BigDecimal.valueOf(Double.valueOf(chargeAmount)));
        InvoiceChargeAuditEnvelope.Body body = new InvoiceChargeAuditEnvelope.Body(model);
        InvoiceChargeAuditEnvelope envelope = new InvoiceChargeAuditEnvelope(body);
        ModelService.getRemoteData(apiService -> apiService.InvoiceChargeAudit(envelope), new RequestCallback<InvoiceChargeAuditResult>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onError(String error) {
                dismissLoadingDialog();
                TipMsgHelper.ShowLMsg(DataDetailActivity.this, error);
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(InvoiceChargeAuditResult invoiceChargeAuditResult) {
                if (invoiceChargeAuditResult == null) {
                    return;
                }
                String resultString = invoiceChargeAuditResult.getResultBody().getResponse().getResult();
                if (!TextUtils.isEmpty(resultString)) {
                    JSONObject jsonObject = JSONObject.parseObject(resultString);
                    int code = jsonObject.getIntValue("code");
                    if (code == 200) {
                        // 更新数据
                        EventBus.getDefault().post(new MessageEvent("update_data"));
                        TipMsgHelper.ShowLMsg(DataDetailActivity.this, R.string.str_apply_success);
                        bottomLayout.setVisibility(View.GONE);
                    } else {
                        TipMsgHelper.ShowLMsg(DataDetailActivity.this, R.string.str_fail);
                    }
                }
                dismissLoadingDialog();
            }
        });
    }

    /**
     * 发票收费提交审核不通过
     */
    private void chargeAuditNotPass(String comment) {
        // Rejects the invoice charge with the refusal comment and the current user name; the same
        // ids as submitInvoiceCharge are required, and without them nothing is sent.
        if (TextUtils.isEmpty(invoiceCode) || TextUtils.isEmpty(chargeId)) {
            return;
        }

        ChargeAuditNotPassEnvelope.Body.Model model = new ChargeAuditNotPassEnvelope.Body.Model(invoiceCode, chargeId,
                comment, AppApplication.getInstance().getUserInfo().getUserName());
        ChargeAuditNotPassEnvelope.Body body = new ChargeAuditNotPassEnvelope.Body(model);
        ChargeAuditNotPassEnvelope envelope = new ChargeAuditNotPassEnvelope(body);
        ModelService.getRemoteData(apiService -> apiService.InvoiceChargeAuditNotPass(envelope), new RequestCallback<ChargeAuditNotPassResult>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onError(String error) {
                dismissLoadingDialog();
                TipMsgHelper.ShowLMsg(DataDetailActivity.this, error);
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(ChargeAuditNotPassResult chargeAuditNotPassResult) {
                if (chargeAuditNotPassResult == null) {
                    return;
                }
                String resultString = chargeAuditNotPassResult.getResultBody().getResponse().getResult();
                if (!TextUtils.isEmpty(resultString)) {
                    JSONObject jsonObject = JSONObject.parseObject(resultString);
                    int code = jsonObject.getIntValue("code");
                    if (code == 200) {
                        // 更新数据
                        EventBus.getDefault().post(new MessageEvent("update_data"));
                        TipMsgHelper.ShowLMsg(DataDetailActivity.this, "提交成功");
                        // As in the other actions, success notifies listeners and hides both
                        // buttons, so the charge cannot be approved after being rejected on this
                        // screen.
                        bottomLayout.setVisibility(View.GONE);
                    } else {
                        TipMsgHelper.ShowLMsg(DataDetailActivity.this, "提交失败");
                    }
                }
                dismissLoadingDialog();
            }
        });
    }
}
