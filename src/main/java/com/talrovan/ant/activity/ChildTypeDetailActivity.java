/*
 * Shows a filter screen for one management report tab and then opens the detail screen that runs
 * the query. The ManageBaseData passed in by start() decides, through its tab manage type and
 * child type, which selectors stay visible. Those selectors are the sending dot, the arrive list,
 * the date range, the whole-car toggle and the keyword box. The arrive list is filled in one of
 * several ways: from the line stores, from a fixed list of inventory types or staff statuses, or
 * from fund roles fetched remotely. onCreate must run initData, initViews and initDefaults in that
 * order, because each step reads what the one before it set. query() writes the chosen filters
 * back into that same ManageBaseData object and passes it to the next activity.
 */
package com.talrovan.ant.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talrovan.ant.AppApplication;
import com.talrovan.ant.R;
import com.talrovan.ant.ViewUtils.DatePopupView;
import com.talrovan.ant.ViewUtils.SelectStorePopupView;
import com.talrovan.ant.ViewUtils.ToolbarTopView;
import com.talrovan.ant.api.ModelService;
import com.talrovan.ant.base.BaseActivity;
import com.talrovan.ant.bean.GetFundRolesEnvelope;
import com.talrovan.ant.bean.GetFundRolesResult;
import com.talrovan.ant.bean.ManageBaseData;
import com.talrovan.ant.bean.StoreInRoleData;
import com.talrovan.ant.bean.UserInfo;
import com.talrovan.ant.common.AppSetting;
import com.talrovan.ant.interfaceImpl.ManagementType;
import com.talrovan.ant.utils.DateUtils;
import com.talrovan.ant.utils.TipMsgHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.talrovan.ant.api.RequestCallback;

public class ChildTypeDetailActivity extends BaseActivity {

    //路由选择
    private LinearLayout sendSelectLayout;
    private TextView sendText,sendPositionText,arriveText,arrivePositionText,startTimeText,endTimeText;
    private LinearLayout arriveSelectLayout,startTimeLayout,endTimeLayout,showWholeLayout,queryLayout;
    private ImageView checkIcon;
    private EditText queryEdit;
    private TextView queryText;

    private ManageBaseData manageData;
    /**
     * Current selections shown in the two position labels; query() copies their ids and names into
     * manageData.
     */
    private StoreInRoleData sendStore,arriveStore;
    private UserInfo userInfo;
    /**
     * arriveStores is shared by several tab types: it may hold line stores, inventory types, staff
     * statuses or fund roles, and position i in the picker maps to element i.
     */
    private List<StoreInRoleData> sendStores,arriveStores;
    /**
     * Both dates are kept as yyyy-MM-dd strings, the pattern that DatePopupView receives and that
     * compareDate in query() parses.
     */
    private String startDate,endDate;
    private boolean showWhole;//显示整车标识

    /**
     * A null context returns silently. The data travels as a Serializable under the class's simple
     * name, and initData reads it back with the same key.
     */
    public static void start(Activity context, ManageBaseData manageData){
        if (context==null) return;
        Intent intent = new Intent(context, ChildTypeDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ManageBaseData.class.getSimpleName(),manageData);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_child_type_detail);
        // initData must run first because initViews reads manageData's type. initViews may replace
        // arriveStores before initDefaults picks its first entry as the default.
        initData();
        initViews();
        initDefaults();
    }

    private void initData(){
        Bundle bundle=getIntent().getExtras();
        if (bundle!=null){
            manageData=(ManageBaseData)bundle.getSerializable(ManageBaseData.class.getSimpleName());
        }
        userInfo= AppApplication.getInstance().getUserInfo();
        sendStores= AppApplication.getInstance().getLoginStores();

        // Line stores are loaded for every tab except STOCK, STAFF and FINANCE child 1, whose
        // arrive lists are built later in initViews.
        if (manageData.getTabManageType()!= ManagementType.STOCK && manageData.getTabManageType()!= ManagementType.STAFF
                &&!(manageData.getTabManageType()==ManagementType.FINANCE&&manageData.getTabChildType()==1))
            arriveStores= AppApplication.getInstance().getLineStores();
    }

    private void initViews(){
        ToolbarTopView toolbarTopView=findViewById(R.id.toolbar_top_layout);
        toolbarTopView.setOnBackClickListener(view->this.finish());
        if (manageData!=null)
            toolbarTopView.setTopTitle(manageData.getTabChildTitle());

        sendSelectLayout=findViewById(R.id.ll_select_send);
        // The five click listeners below all send their clicks to onClick, which dispatches by
        // view id.
        sendSelectLayout.setOnClickListener(this);
        sendText=findViewById(R.id.tv_select_send);
        sendPositionText=findViewById(R.id.tv_select_send_position);
        arriveSelectLayout=findViewById(R.id.ll_select_arrive);
        arriveSelectLayout.setOnClickListener(this);
        arriveText=findViewById(R.id.tv_select_arrive);
        arrivePositionText=findViewById(R.id.tv_select_arrive_position);
        startTimeLayout=findViewById(R.id.ll_start_time);
        startTimeLayout.setOnClickListener(this);
        startTimeText=findViewById(R.id.tv_start_time);
        endTimeLayout=findViewById(R.id.ll_end_time);
        endTimeLayout.setOnClickListener(this);
        endTimeText=findViewById(R.id.tv_end_time);
        showWholeLayout=findViewById(R.id.ll_show_whole);
        showWholeLayout.setOnClickListener(this);
        queryLayout=findViewById(R.id.ll_query_content);
        checkIcon=findViewById(R.id.iv_check);
        queryEdit=findViewById(R.id.et_query_content);
        queryText=findViewById(R.id.tv_query);
        queryText.setOnClickListener(this);

        // Chooses which selectors to show for each tab. For example, BUSINESS child 0 or 2 keeps
        // only the dot picker and the dates, child 3 also keeps the arrive picker, and any other
        // BUSINESS child also keeps the whole-car toggle.
        if (manageData.getTabManageType()==ManagementType.BUSINESS){
            if (manageData.getTabChildType()==0 || manageData.getTabChildType()==2){
                sendText.setText(getString(R.string.str_select_dot));
                showWholeLayout.setVisibility(View.GONE);
                arriveSelectLayout.setVisibility(View.GONE);
            }
            else if (manageData.getTabChildType()==3){
                showWholeLayout.setVisibility(View.GONE);
            }
        }else if (manageData.getTabManageType()==ManagementType.DELIVERY){
            sendText.setText(getString(R.string.str_select_dot));
            showWholeLayout.setVisibility(View.GONE);
            arriveSelectLayout.setVisibility(View.GONE);
        }else if (manageData.getTabManageType()==ManagementType.STOCK){//库存
            sendText.setText(getString(R.string.str_select_dot));
            arriveText.setText(getString(R.string.str_inventory_type));
            showWholeLayout.setVisibility(View.GONE);
            startTimeLayout.setVisibility(View.GONE);
            endTimeLayout.setVisibility(View.GONE);
            // Replaces the arrive list with three inventory types, so the arrive picker chooses an
            // inventory type instead of a store.
            initInventoryTypes();
        }else if (manageData.getTabManageType()==ManagementType.PROFIT){
            if (manageData.getTabChildType()==0){
                sendText.setText(getString(R.string.str_select_dot));
                arriveSelectLayout.setVisibility(View.GONE);
            }else{
                // For PROFIT children other than 0, the dot is picked through the arrive picker
                // with its label changed. sendStore keeps its default and is still written as the
                // from-store in query().
                arriveText.setText(getString(R.string.str_select_dot));
                sendSelectLayout.setVisibility(View.GONE);
            }
            showWholeLayout.setVisibility(View.GONE);
        }else if (manageData.getTabManageType()==ManagementType.FINANCE){//财务
            if (manageData.getTabChildType()==0 || manageData.getTabChildType()==2){
                sendText.setText(getString(R.string.str_select_dot));
                arriveSelectLayout.setVisibility(View.GONE);
                if (manageData.getTabChildType()==2){
                    startTimeLayout.setVisibility(View.GONE);
                    endTimeLayout.setVisibility(View.GONE);
                }
            }
            else if (manageData.getTabChildType()==4 || manageData.getTabChildType()==3){
                sendText.setText(getString(R.string.str_select_dot));
                arriveSelectLayout.setVisibility(View.GONE);
                startTimeLayout.setVisibility(View.GONE);
                endTimeLayout.setVisibility(View.GONE);
            }else if (manageData.getTabChildType()==1){
                arriveText.setText("资金部门");
                sendSelectLayout.setVisibility(View.GONE);
                queryLayout.setVisibility(View.GONE);

                // The request runs asynchronously, and initDefaults deliberately leaves
                // arriveStore unset for this tab. Until a successful response selects the first
                // role, query() stops at its arriveStore check.
                loadFundRoles();
            }
            showWholeLayout.setVisibility(View.GONE);
        }else if (manageData.getTabManageType()== ManagementType.KPI){
            sendText.setText(getString(R.string.str_select_dot));
            arriveSelectLayout.setVisibility(View.GONE);
            showWholeLayout.setVisibility(View.GONE);
        }else if (manageData.getTabManageType()== ManagementType.STAFF){//员工
            sendText.setText(getString(R.string.str_select_dot));
            arriveText.setText("员工状态");
            showWholeLayout.setVisibility(View.GONE);
            startTimeLayout.setVisibility(View.GONE);
            endTimeLayout.setVisibility(View.GONE);
            // The staff status picked here is later copied into tabChildType by query().
            initStaffStatus();
        }else if (manageData.getTabManageType()==ManagementType.NOTICE){
            sendSelectLayout.setVisibility(View.GONE);
            arriveSelectLayout.setVisibility(View.GONE);
            showWholeLayout.setVisibility(View.GONE);
        }
    }

    //获取资金部门
    private void loadFundRoles() {
        // The request body carries only the current role id from the application.
        GetFundRolesEnvelope envelope = new GetFundRolesEnvelope(new GetFundRolesEnvelope.Body(
                new GetFundRolesEnvelope.Body.Model(AppApplication.getInstance().getRoleId()))
        );

        // onStart shows the loading dialog, and both onError and onFinish dismiss it.
        ModelService.getRemoteData(service -> service.GetFundRoles(envelope),new RequestCallback<GetFundRolesResult>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onError(String errMsg) {
                dismissLoadingDialog();
                TipMsgHelper.ShowLMsg(ChildTypeDetailActivity.this,errMsg);
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(GetFundRolesResult result) {
                if(result == null)
                    return;

                // The actual payload is a JSON string nested inside the response; an empty string
                // skips parsing altogether.
                String json = result.getResultBody().getResponse().getResult();
                if(!TextUtils.isEmpty(json)) {
                    JSONObject jsonObject = JSONObject.parseObject(json);
                    // When the code is not 200, a no-content tip is shown. When the code is 200
                    // but data is missing or empty, no tip is shown and arriveStores is left as it
                    // was.
                    if (jsonObject.getIntValue("code") == 200) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");

                        if (jsonArray != null && jsonArray.size() > 0) {
                            // A fresh list is built on each successful response. Entries with an
                            // empty RoleId are skipped, while RoleName may be null. For example,
                            // data [{RoleId:"5",RoleName:"A"},{RoleId:"",RoleName:"B"}] gives a
                            // single entry with id 5.
                            arriveStores = new ArrayList<>();

                            for (int i = 0; i < jsonArray.size(); i++) {
                                JSONObject itemObj = jsonArray.getJSONObject(i);
                                if(itemObj != null) {
                                    String roleId = itemObj.getString("RoleId");
                                    String roleName = itemObj.getString("RoleName");

                                    if (!TextUtils.isEmpty(roleId)) {
                                        StoreInRoleData roleData = new StoreInRoleData();

                                        roleData.setStoreId(roleId);
                                        roleData.setStoreName(roleName);
                                        arriveStores.add(roleData);
                                    }
                                }
                            }

                            if(arriveStores != null && arriveStores.size() > 0) {
                                // Selects the first role directly from the list rather than a
                                // copy, then updates the labels.
                                arriveStore = arriveStores.get(0);
                                refreshViews();
                            }
                        }
                    } else {
                        TipMsgHelper.ShowLMsg(ChildTypeDetailActivity.this, R.string.str_no_content);
                    }
                }

                // Dismisses the loading dialog once the response has been handled, whether or not
                // any roles were added.
                dismissLoadingDialog();
            }
        });
    }

    //库存类型
    private void initInventoryTypes(){
        // Fixed inventory types with ids 0 (all), 1 (sending-station stock) and 2 (arrival-station
        // stock). The chosen id reaches manageData as toStoreId.
        arriveStores=new ArrayList<>();
        StoreInRoleData storeInRoleData=new StoreInRoleData();
        storeInRoleData.setStoreName("全部");
        storeInRoleData.setStoreId("0");
        arriveStores.add(storeInRoleData);

        StoreInRoleData storeInRoleData1=new StoreInRoleData();
        storeInRoleData1.setStoreName("发站库存");
        storeInRoleData1.setStoreId("1");
        arriveStores.add(storeInRoleData1);

        StoreInRoleData storeInRoleData2=new StoreInRoleData();
        storeInRoleData2.setStoreName("到站库存");
        storeInRoleData2.setStoreId("2");
        arriveStores.add(storeInRoleData2);
    }

    //员工状态
    private void initStaffStatus(){
        // Fixed staff statuses with ids 0 (pending entry) and 1 (employed). Integer.valueOf in
        // query() turns the chosen id into the tab child type.
        arriveStores=new ArrayList<>();
        StoreInRoleData storeInRoleData=new StoreInRoleData();
        storeInRoleData.setStoreName("待入职员工");
        storeInRoleData.setStoreId("0");
        arriveStores.add(storeInRoleData);

        StoreInRoleData storeInRoleData1=new StoreInRoleData();
        storeInRoleData1.setStoreName("在职员工");
        storeInRoleData1.setStoreId("1");
        arriveStores.add(storeInRoleData1);
    }

    private void initDefaults(){
        // The default sending store is built from the logged-in user's store rather than from an
        // entry of sendStores.
        sendStore=new StoreInRoleData();
        sendStore.setStoreId(userInfo.getStoreId());
        sendStore.setStoreName(userInfo.getStoreName());

        if (arriveStores!=null && arriveStores.size() > 0) {
            // The fund-role tab is skipped here because loadFundRoles chooses the first role
            // itself when its response arrives.
            if (!(manageData.getTabManageType()==ManagementType.FINANCE&&manageData.getTabChildType()==1)) {
                arriveStore = new StoreInRoleData();
                // The first arrive entry is copied field by field, so the default is a separate
                // object. Picker choices, by contrast, store the list element itself.
                arriveStore.setStoreId(arriveStores.get(0).getStoreId());
                arriveStore.setStoreName(arriveStores.get(0).getStoreName());
            }
        }

        // The default range runs from DateUtils.getPrevDate of now up to today. Both ends are
        // formatted with the same pattern that query() later compares.
        startDate= DateUtils.getDateStr(DateUtils.getPrevDate(new Date()),"yyyy-MM-dd");
        endDate=DateUtils.getDateStr(new Date(),"yyyy-MM-dd");
        refreshViews();
    }

    /**
     * Each label is updated only once a value exists, so until then it keeps its layout text.
     * loadFundRoles calls this again after its asynchronous selection.
     */
    private void refreshViews(){
        if (sendStore!=null)
            sendPositionText.setText(sendStore.getStoreName());
        if (arriveStore!=null)
            arrivePositionText.setText(arriveStore.getStoreName());

        if (!TextUtils.isEmpty(startDate))
            startTimeText.setText(startDate);
        if (!TextUtils.isEmpty(endDate))
            endTimeText.setText(endDate);
    }

    @Override
    public void onClick(View view) {
        int id=view.getId();
        if (id ==R.id.ll_select_send){
            showStorePicker(true);
        }else if (id ==R.id.ll_select_arrive){
            showStorePicker(false);
        }else if (id ==R.id.ll_start_time){
            showDatePicker(true);
        }else if (id ==R.id.ll_end_time){
            showDatePicker(false);
        }else if (id ==R.id.ll_show_whole){//选择整车
            toggleShowWhole();
        }else if (id ==R.id.tv_query){//查询
            query();
        }
    }
    /**
     * Opens a popup for either the sending list or the arrive list, and stores the chosen element
     * for the matching side.
     */
    private void showStorePicker(boolean isSend){//选择机构
        // Neither picker opens if either list is null, for example on the fund-role tab before its
        // response has filled arriveStores.
        if(arriveStores==null||sendStores==null) return;
        String[] items;
        if (isSend){
            // Labels are built in list order, so the position the popup reports indexes straight
            // back into the same list.
            items=new String [sendStores.size()];
            for (int i = 0; i < sendStores.size(); i++)
                items[i]=sendStores.get(i).getStoreName();
        }else{
            items=new String[arriveStores.size()];
            for (int i = 0; i < arriveStores.size(); i++)
                items[i]=arriveStores.get(i).getStoreName();
        }

        new SelectStorePopupView(this, 0, (position, item) -> {
            if (isSend)
                sendStore=sendStores.get(position);
            else
                arriveStore=arriveStores.get(position);
            refreshViews();
        },items).showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM,0,0);
    }
    private void showDatePicker(boolean isStart){//日期选择
        // The popup opens at the current value for its end. The returned string is stored as
        // given, and the order of the two dates is only checked in query().
        new DatePopupView(this, isStart?startDate:endDate, date -> {
            if (isStart)
                startDate=date;
            else
                endDate=date;

            refreshViews();
        }).showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM,0,0);
    }

    /**
     * Flips the flag and the check icon together. The flag is read only by query(), where it sets
     * the load type.
     */
    private void toggleShowWhole(){
        if (showWhole){
            showWhole=false;
            checkIcon.setImageResource(R.drawable.icon_choose_normal);
        }else{
            showWhole=true;
            checkIcon.setImageResource(R.drawable.icon_choose_hightlight);
        }
    }

    private void query() {
        if (manageData==null) return;

        // Only a result of 1 blocks the query, so any other result, including equal dates, is
        // allowed through.
        int compareResult = DateUtils.compareDate(startDate,endDate,"yyyy-MM-dd");
        if(compareResult == 1) {
            TipMsgHelper.ShowLMsg(this,"开始日期必须小于结束日期");
            return;
        }

        // The keyword is trimmed, and an empty string is still written as the keyword.
        String keyWord=queryEdit.getText().toString().trim();
        manageData.setKeyWord(keyWord);
        // The load type is an empty string unless whole-car is checked.
        manageData.setLoadType(showWhole? AppSetting.ONLY_SHOW_WHOLE_CAR:"");

        //先转换成时间戳字符串
        String startTimeStamp = String.valueOf(DateUtils.dateToStamp(startDate));
        // Drops the last three digits of the stamp; for example, 1234567890123 becomes 1234567890.
        // Strings of three characters or fewer are kept as they are. These fields are written even
        // if the arriveStore check below then stops the query.
        startTimeStamp = startTimeStamp.length() > 3 ? startTimeStamp.substring(0,startTimeStamp.length()-3) : startTimeStamp;
        manageData.setStartTime(startTimeStamp);
        String endTimeStamp = String.valueOf(DateUtils.dateToStamp(endDate));
        endTimeStamp = endTimeStamp.length() > 3 ? endTimeStamp.substring(0,endTimeStamp.length()-3) : endTimeStamp;
        manageData.setEndTime(endTimeStamp);

        // Both selections are dereferenced here. arriveStore is null when the fund roles did not
        // load or the arrive list is empty, and then nothing is queried.
        if (arriveStore==null) return;
        // sendStore needs no null check because initDefaults always sets it and the picker only
        // replaces it with list elements.
        manageData.setFromStoreId(sendStore.getStoreId());
        manageData.setFromStoreName(sendStore.getStoreName());
        manageData.setToStoreId(arriveStore.getStoreId());
        manageData.setToStoreName(arriveStore.getStoreName());

        // The STAFF tab reuses tabChildType to carry the chosen status, 0 or 1. Integer.valueOf
        // needs the numeric ids set in initStaffStatus.
        if (manageData.getTabManageType()==ManagementType.STAFF)//员工
            manageData.setTabChildType(Integer.valueOf(arriveStore.getStoreId()));

        // Chooses the next screen. DELIVERY child 0 and FINANCE child 0 open the delivery detail,
        // NOTICE child 1 opens the notice detail with 1, and every other case, STAFF included,
        // opens the generic query detail.
        if ((manageData.getTabManageType()==ManagementType.DELIVERY && manageData.getTabChildType()==0)
                ||(manageData.getTabManageType()==ManagementType.FINANCE&&manageData.getTabChildType()==0)){
            DeliveryDetailActivity.start(this,manageData);
        }else if (manageData.getTabManageType()==ManagementType.NOTICE && manageData.getTabChildType()==1){ //通知
            NoticeDetailActivity.launch(this, 1, manageData);
        }else{
            QueryChildTypeDetailActivity.start(this,manageData);
        }
    }
}
