/*
 * Shows a delivery or finance query as a table whose header and footer stay fixed while their
 * cells scroll sideways together with the list. Lifecycle setup reads the ManageBaseData argument,
 * binds the views and then starts one of four remote queries chosen by tab type and child type. A
 * successful reply goes through parseJsonStringResult, which fills three shared lists: column
 * titles, one row of strings per record, and footer totals. updateAdapterData then draws the
 * header, footer and rows from those lists. A row click opens DataDetailActivity with that row as
 * title/value pairs.
 */
package com.talrovan.ant.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talrovan.ant.AppApplication;
import com.talrovan.ant.R;
import com.talrovan.ant.ViewUtils.CustomHScrollView;
import com.talrovan.ant.activity.DataDetailActivity;
import com.talrovan.ant.api.ModelService;
import com.talrovan.ant.base.BaseFragment;
import com.talrovan.ant.bean.DataDetailObj;
import com.talrovan.ant.bean.GetDeliveryEnvelope;
import com.talrovan.ant.bean.GetDeliveryResult;
import com.talrovan.ant.bean.GetFromStoreChargeEnvelope;
import com.talrovan.ant.bean.GetFromStoreChargeResult;
import com.talrovan.ant.bean.GetOtherCAEnvelope;
import com.talrovan.ant.bean.GetOtherCAResult;
import com.talrovan.ant.bean.GetToStoreChargeEnvelope;
import com.talrovan.ant.bean.GetToStoreChargeResult;
import com.talrovan.ant.bean.ManageBaseData;
import com.talrovan.ant.interfaceImpl.ManagementType;
import com.talrovan.ant.utils.TipMsgHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import com.talrovan.ant.adapter.ContentRowAdapter;
import com.talrovan.ant.api.RequestCallback;

public class DeliveryDetailFragment extends BaseFragment {

    private ListView listView;

    private RelativeLayout headLayout; // 右侧水平滚动listView的表头容器

    private RelativeLayout bottomLayout; // 右侧水平滚动listView的底部合计容器

    private CustomHScrollView headScrolView;

    private CustomHScrollView bottomScrolView;

    private ManageBaseData manageBaseData;

    /**
     * Query filter sent with every request; stays 0 unless setFillChargeType is called before
     * loadData runs in onActivityCreated.
     */
    private int fillChargeType;

    /**
     * Each shown column adds one entry here and one to totalList, so the two lists keep equal
     * length, with index 0 reserved for the row-number column.
     */
    private List<String> titleList = new ArrayList<>();//标题

    /**
     * One list per record; each row holds its 1-based number first and then one value per shown
     * column, so a row has as many entries as titleList.
     */
    private List<List<String>> contentList = new ArrayList<>();//内容

    private List<String> totalList = new ArrayList<>();//合计

    public void setFillChargeType(int fillChargeType) {
        this.fillChargeType = fillChargeType;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent, so it takes no layout params from the
        // container.
        return inflater.inflate(R.layout.fragment_delivery_detail, null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: loadData needs manageBaseData from the arguments, and the reply handlers
        // draw into the views bound by initViews.
        loadIntentData();
        initViews();
        loadData();
    }

    private void loadIntentData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The argument is stored under the class's simple name, so the caller must use the
            // same key; without arguments manageBaseData stays null and loadData does nothing.
            manageBaseData = (ManageBaseData) bundle.getSerializable(ManageBaseData.class.getSimpleName());
        }
    }

    private void initViews() {
        listView = findViewById(R.id.list_view);
        headLayout = findViewById(R.id.head_layout);
        // A clickable layout takes ACTION_DOWN in its own onTouchEvent, so the rest of the
        // gesture, including moves, is delivered to it and its touch listener.
        headLayout.setFocusable(true);
        headLayout.setClickable(true);
        headScrolView = headLayout.findViewById(R.id.h_scrollView);
        bottomLayout = findViewById(R.id.bottom_layout);
        bottomLayout.setFocusable(true);
        bottomLayout.setClickable(true);
        bottomScrolView = bottomLayout.findViewById(R.id.h_scrollView);

        // The header, the list and the footer each get their own listener instance, and each
        // forwards its touches to both scroll views.
        headLayout.setOnTouchListener(new TouchScrollSyncListener());
        listView.setOnTouchListener(new TouchScrollSyncListener());
        bottomLayout.setOnTouchListener(new TouchScrollSyncListener());
    }

    private void loadData() {
        if (manageBaseData == null) {
            return;
        }
        // Only DELIVERY child 0 and FINANCE children 0, 3 and 4 start a request; any other tab
        // type or child type leaves the table empty.
        int type = manageBaseData.getTabManageType();
        if (type == ManagementType.DELIVERY) {
            if (manageBaseData.getTabChildType() == 0) {//交付查询
                loadDeliveryData();
            }
        } else if (type == ManagementType.FINANCE) {
            if (manageBaseData.getTabChildType() == 0) {//收付查询
                loadReceiveAndPayData();
            } else if (manageBaseData.getTabChildType() == 3) {//发运查询
                loadSendChargeData();
            } else if (manageBaseData.getTabChildType() == 4) {//到达查询
                loadArriveChargeData();
            }
        }
    }

    /**
     * 请求交付数据
     */
    private void loadDeliveryData() {
        // Sends the role id, source store, a fixed 4, the date range, fillChargeType and the
        // keyword.
        GetDeliveryEnvelope request = new GetDeliveryEnvelope(new GetDeliveryEnvelope.Body(
                new GetDeliveryEnvelope.Body.Model(AppApplication.getInstance().getRoleId(), manageBaseData.getFromStoreId(),
                        4/*目前用4*/, manageBaseData.getStartTime(), manageBaseData.getEndTime(), fillChargeType, manageBaseData.getKeyWord())));
        ModelService.getRemoteData(service -> service.GetDeliveryHeaderByDateKeyword(request), new RequestCallback<GetDeliveryResult>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onError(String errorMessage) {
                dismissLoadingDialog();
                // getUserVisibleHint limits the error message to the moment the fragment is shown
                // to the user, so a hidden page does not show one.
                if (getUserVisibleHint()) {
                    TipMsgHelper.ShowLMsg(getActivity(), errorMessage);
                }
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(GetDeliveryResult result) {
                if (result == null) {
                    return;
                }
                String str = result.getResultBody().getResponse().getResult();
                if (!TextUtils.isEmpty(str)) {
                    // fastjson's getIntValue gives 0 when "code" is missing, so such a reply takes
                    // the no-content branch.
                    int code = JSONObject.parseObject(str).getIntValue("code");
                    if (code == 200) {
                        parseJsonStringResult(str);
                    } else {
                        if (getUserVisibleHint())
                            TipMsgHelper.ShowLMsg(getActivity(), R.string.str_no_content);
                    }
                }
                dismissLoadingDialog();
            }
        });
    }

    /**
     * 收付
     */
    private void loadReceiveAndPayData() {
        // fillChargeType is passed one lower for this query, so a value of 1 is sent as 0.
        GetOtherCAEnvelope request = new GetOtherCAEnvelope(new GetOtherCAEnvelope.Body(
                new GetOtherCAEnvelope.Body.Model(AppApplication.getInstance().getRoleId(), manageBaseData.getFromStoreId(),
                        fillChargeType - 1, manageBaseData.getStartTime(), manageBaseData.getEndTime(), manageBaseData.getKeyWord())));
        ModelService.getRemoteData(service -> service.GetOtherCA(request), new RequestCallback<GetOtherCAResult>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onError(String errorMessage) {
                dismissLoadingDialog();
                if (getUserVisibleHint()) {
                    TipMsgHelper.ShowLMsg(getActivity(), errorMessage);
                }
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(GetOtherCAResult result) {
                if (result == null) {
                    return;
                }
                // Same reply handling as the delivery query: an empty result string is ignored
                // silently, code 200 builds the table, and any other code shows the no-content
                // message.
                String str = result.getResultBody().getResponse().getResult();
                if (!TextUtils.isEmpty(str)) {
                    int code = JSONObject.parseObject(str).getIntValue("code");
                    if (code == 200) {
                        parseJsonStringResult(str);
                    } else {
                        if (getUserVisibleHint())
                            TipMsgHelper.ShowLMsg(getActivity(), R.string.str_no_content);
                    }
                }
                dismissLoadingDialog();
            }
        });
    }

    /**
     * 发运
     */
    private void loadSendChargeData() {
        // The shipping query filters by the source store id.
        GetFromStoreChargeEnvelope request = new GetFromStoreChargeEnvelope(new GetFromStoreChargeEnvelope.Body(
                new GetFromStoreChargeEnvelope.Body.Model(AppApplication.getInstance().getRoleId(), manageBaseData.getFromStoreId(),
                        fillChargeType, manageBaseData.getStartTime(), manageBaseData.getEndTime(), manageBaseData.getKeyWord())));
        ModelService.getRemoteData(service -> service.GetFromStoreInvoiceCharge(request), new RequestCallback<GetFromStoreChargeResult>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onError(String errorMessage) {
                dismissLoadingDialog();
                if (getUserVisibleHint()) {
                    TipMsgHelper.ShowLMsg(getActivity(), errorMessage);
                }
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(GetFromStoreChargeResult result) {
                if (result == null) {
                    return;
                }
                String str = result.getResultBody().getResponse().getResult();
                if (!TextUtils.isEmpty(str)) {
                    int code = JSONObject.parseObject(str).getIntValue("code");
                    if (code == 200) {
                        parseJsonStringResult(str);
                    } else {
                        if (getUserVisibleHint()) {
                            TipMsgHelper.ShowLMsg(getActivity(), R.string.str_no_content);
                        }
                    }
                }
                dismissLoadingDialog();
            }
        });
    }

    /**
     * 到达
     */
    private void loadArriveChargeData() {
        // The arrival query filters by the destination store id, while the other three queries use
        // the source store id.
        GetToStoreChargeEnvelope request = new GetToStoreChargeEnvelope(new GetToStoreChargeEnvelope.Body(
                new GetToStoreChargeEnvelope.Body.Model(AppApplication.getInstance().getRoleId(), manageBaseData.getToStoreId(),
                        fillChargeType, manageBaseData.getStartTime(), manageBaseData.getEndTime(), manageBaseData.getKeyWord())));
        ModelService.getRemoteData(service -> service.GetToStoreInvoiceCharge(request), new RequestCallback<GetToStoreChargeResult>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onError(String errorMessage) {
                dismissLoadingDialog();
                if (getUserVisibleHint()) {
                    TipMsgHelper.ShowLMsg(getActivity(), errorMessage);
                }
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(GetToStoreChargeResult result) {
                if (result == null) {
                    return;
                }
                String str = result.getResultBody().getResponse().getResult();
                if (!TextUtils.isEmpty(str)) {
                    int code = JSONObject.parseObject(str).getIntValue("code");
                    if (code == 200) {
                        parseJsonStringResult(str);
                    } else {
                        if (getUserVisibleHint())
                            TipMsgHelper.ShowLMsg(getActivity(), R.string.str_no_content);
                    }
                }
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Builds the table from the "data" object. Columns follow the key order in TitleSort, and
     * labels come from the first object of "title". Nothing is drawn unless all three of title,
     * TitleSort and content are arrays and title is not empty.
     */
    private void parseJsonStringResult(String jsonString) {

        // The reply string is parsed a second time here, because the caller only read its code.
        JSONObject dataObject = JSONObject.parseObject(jsonString).getJSONObject("data");
        if (dataObject != null) {
            JSONArray titleArr = dataObject.getJSONArray("title");
            JSONArray titleSortArr = dataObject.getJSONArray("TitleSort");
            JSONArray contentArr = dataObject.getJSONArray("content");
            if (titleArr != null && titleSortArr != null && contentArr != null && titleArr.size() > 0) {
                // A view made again loads again, so the table of the last load goes first.
                titleList.clear();
                contentList.clear();
                totalList.clear();
                // Must run before the column loop: it creates every row list that
                // contentList.get(i) then appends to, and it puts the row-number entries at index
                // 0.
                configBaseListData(contentArr.size());
                JSONObject titleObject = titleArr.getJSONObject(0);
                // For each key in TitleSort order, the label's last character decides the column:
                // an empty label or one ending in "@" is skipped, "#" means shown with a footer
                // total, and anything else means shown without one. With TitleSort ["w","n","h"]
                // and title {"w":"Weight#","n":"Note","h":"Id@"}, the titles become [序号, Weight,
                // Note].
                if (titleSortArr.size() > 0) {
                    for (int j = 0; j < titleSortArr.size(); j++) {
                        String titleKey = titleSortArr.getString(j);
                        String title = titleObject.getString(titleKey);

                        boolean isNeedAddContent = false;//是否需要添加内容
                        boolean isNeedCalculateTotal = false;//是否需要添加总计
                        if (TextUtils.isEmpty(title)) {

                        } else if (title.endsWith("@")) {

                        } else if (title.endsWith("#")) {//需要合计
                            isNeedAddContent = true;
                            isNeedCalculateTotal = true;
                            title = title.substring(0, title.length() - 1);
                        } else {
                            isNeedAddContent = true;
                        }
                        if (isNeedAddContent) {
                            titleList.add(title);
                        }
                        double totalValue = 0;
                        for (int i = 0; i < contentArr.size(); i++) {
                            JSONObject jsonBodyObj = contentArr.getJSONObject(i);
                            // A record without the key adds null to its row, so rows stay aligned
                            // with titleList and the detail view shows that cell as null.
                            String value = jsonBodyObj.getString(titleKey);//有的可能为null
                            if (isNeedAddContent)
                                contentList.get(i).add(value);
                            // Empty or missing values add nothing to the sum; others must parse as
                            // a double.
                            if (isNeedCalculateTotal && !TextUtils.isEmpty(value))
                                totalValue += Double.valueOf(value);
                        }
                        if (isNeedCalculateTotal) {
                            DecimalFormat df = new DecimalFormat("0.00");
                            // For example, 12.5 + 3 gives "15.50", 0.2 + 0.3 gives "0.50" and no total "0.00".
                            totalList.add(df.format(totalValue));
                        } else if (isNeedAddContent) {
                            // Shown columns without a total get an empty footer entry, so the
                            // footer keeps pace with the header.
                            totalList.add("");
                        }
                    }
                }
            }

            // Runs for any non-null data object; when the array check above fails, the lists keep
            // whatever they held before.
            updateAdapterData();
        }
    }

    /**
     * 配置基础列表数据
     */
    private void configBaseListData(int size) {
        // Fixed first column: the header shows 序号 and the footer shows 合计:, matching the row
        // numbers added below.
        titleList.add("序号");
        totalList.add("合计:");

        for (int i = 0; i < size; i++) {
            List<String> content = new ArrayList<>();
            // Numbers start at 1, so with 3 records the rows begin "1", "2" and "3".
            content.add((i + 1) + "");
            contentList.add(content);
        }
    }

    /**
     * 更新列表数据
     */
    private void updateAdapterData() {
        // Header and footer are made visible only once a reply has been parsed.
        headLayout.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.VISIBLE);
        updateHeaderData();
        updateBottomData();

        // The adapter also gets the header and footer scroll views, together with the row lists
        // and the tab type.
        ContentRowAdapter contentRowAdapter = new ContentRowAdapter(getActivity(), contentList, -1, manageBaseData.getTabManageType(), headScrolView, bottomScrolView);
        listView.setAdapter(contentRowAdapter);
        // position indexes contentList directly, since the ListView has no header views.
        listView.setOnItemClickListener((parent, view, position, id) -> onClickItem(position));
    }

    /**
     * 列表item点击事件
     */
    private void onClickItem(int position) {
        String title;
        // Picks the detail screen title from tab type and child type; combinations not listed here
        // pass a null title.
        if (manageBaseData.getTabManageType() == ManagementType.BUSINESS) {
            if (manageBaseData.getTabChildType() == 0)
                title = getString(R.string.str_way_bill_detail);
            else if (manageBaseData.getTabChildType() == 1)
                title = getString(R.string.str_send_car_manage_detail);
            else if (manageBaseData.getTabChildType() == 2)
                title = getString(R.string.str_outsource_detail);
            else if (manageBaseData.getTabChildType() == 3)
                title = getString(R.string.str_transport_detail);
            else
                title = null;
        } else if (manageBaseData.getTabManageType() == ManagementType.DELIVERY) {
            if (manageBaseData.getTabChildType() == 0)
                title = getString(R.string.str_delivery_detail);
            else
                title = null;
        } else if (manageBaseData.getTabManageType() == ManagementType.FINANCE) {
            // For finance, the child tab's title gets 查询详情 appended, so a tab titled 收付 gives
            // 收付查询详情.
            title = manageBaseData.getTabChildTitle() + "查询详情";
        } else {
            title = null;
        }
        DataDetailActivity.start(getActivity(), getDataList(position), title);
    }

    /**
     * 提供给DataDetailActivity使用的列表数据
     */
    private List<DataDetailObj> getDataList(int position) {
        List<DataDetailObj> list = new ArrayList<>();
        // Starts at index 1 to skip the row number. titleList[i] pairs with row[i] because both
        // lists gain one entry per shown column. Titles [序号, Weight, Note] with row
        // ["2","12.5",null] give Weight/12.5 and Note/null.
        List<String> row = contentList.get(position);
        for (int i = 1; i < titleList.size(); i++) {
            DataDetailObj obj = new DataDetailObj();
            obj.setTitle(titleList.get(i));
            obj.setContent(row.get(i));
            list.add(obj);
        }
        return list;
    }

    /**
     * 更新表头数据
     */
    private void updateHeaderData() {
        // Index 0 goes into the fixed title cell; every later title is added as an inflated cell
        // in the scrolling row.
        TextView tvTitle = headLayout.findViewById(R.id.tv_title);
        LinearLayout scrollRootLayout = headLayout.findViewById(R.id.ll_scroll_root_layout);
        if (titleList != null && titleList.size() > 0) {
            tvTitle.setText(titleList.get(0));
            for (int i = 1; i < titleList.size(); i++) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_textview, null);
                TextView tvNum = view.findViewById(R.id.tv_title);
                if (tvNum != null)
                    tvNum.setText(titleList.get(i));
                // Cells are appended after whatever the row already holds.
                scrollRootLayout.addView(view);
            }
        }
    }

    /**
     * 更新底部合计数据
     */
    private void updateBottomData() {
        TextView tvTitle = bottomLayout.findViewById(R.id.tv_title);
        LinearLayout scrollRootLayout = bottomLayout.findViewById(R.id.ll_scroll_root_layout);
        // The footer's second entry is replaced by the row count, so 3 records show "3行" there.
        // This replaces the first data column's total or empty entry.
        if (totalList.size() > 1)
            totalList.set(1, contentList.size() + "行");//第二项显示行数
        if (totalList != null && totalList.size() > 0) {
            // Same layout as the header: the label 合计: stays fixed and each later entry is added
            // to the scrolling row, keeping footer cells under their header cells.
            tvTitle.setText(totalList.get(0));
            for (int i = 1; i < totalList.size(); i++) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_textview, null);
                TextView tvNum = view.findViewById(R.id.tv_title);
                if (tvNum != null)
                    tvNum.setText(totalList.get(i));
                scrollRootLayout.addView(view);
            }
        }
    }

    /**
     * Keeps the header and footer scrolling in step. Each touch on the header, the list or the
     * footer is passed to both horizontal scroll views.
     */
    class TouchScrollSyncListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The scroll view is looked up on each event; it is the same view held in
            // headScrolView.
            HorizontalScrollView headScrollView = headLayout.findViewById(R.id.h_scrollView);
            headScrollView.onTouchEvent(event);
            HorizontalScrollView bottomScrollView = bottomLayout.findViewById(R.id.h_scrollView);
            bottomScrollView.onTouchEvent(event);
            // Returning false lets the touched view handle the event as usual, so the list still
            // scrolls vertically and still reports item clicks.
            return false;
        }
    }
}
