/*
 * Shows the receipt trace of one waybill as a column of title and value rows. After the activity
 * is created, the waybill number is read from the "way_bill_no" argument, the root layout is
 * looked up, and a request carrying the app's role id and that number is sent through
 * ModelService. The reply's result string is parsed as JSON. On code 200, the key order in
 * "TitleSort" picks labels from the first "title" object and values from the first "content"
 * object into two parallel lists. updateViewData then inflates one row per label into the root
 * layout.
 */
package com.talrovan.ant.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talrovan.ant.AppApplication;
import com.talrovan.ant.R;
import com.talrovan.ant.api.ModelService;
import com.talrovan.ant.base.BaseFragment;
import com.talrovan.ant.bean.GetAckRecTraceEnvelope;
import com.talrovan.ant.bean.GetAckRecTraceResultEnvelope;
import com.talrovan.ant.utils.TipMsgHelper;

import java.util.ArrayList;
import java.util.List;

import com.talrovan.ant.api.RequestCallback;

/**
 * 回单查询模式的Fragment对象
 */

public class ReceiptModelFragment extends BaseFragment {

    /**
     * 运单号
     */
    private String wayBillNo;

    /**
     * 根布局
     */
    private LinearLayout rootLayout;

    /**
     * 标题和内容列表信息
     */
    private List<String> titleList = new ArrayList<>();
    /**
     * Parallel to titleList: index i holds the value stored under the same TitleSort key as title
     * i. A key absent from the content object puts null here.
     */
    private List<String> contentList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The views inside are looked up only after this returns, in onActivityCreated.
        return inflater.inflate(R.layout.fragment_receipt_model, null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The order matters here. The waybill number must be set before loadData builds the
        // request, and rootLayout must be found before a reply can add rows to it.
        loadIntentData();
        initViews();
        loadData();
    }

    /**
     * 加载Intent传递过来的数据
     */
    private void loadIntentData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Stays null when no arguments were given, and the request is then built with that
            // null number.
            wayBillNo = bundle.getString("way_bill_no");
        }
    }

    /**
     * 初始化UI视图层信息
     */
    private void initViews() {
        rootLayout = findViewById(R.id.ll_root_layout);
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // The envelope nests Body and Model. The model carries the role id held by the application
        // object, plus the waybill number.
        GetAckRecTraceEnvelope envelope = new GetAckRecTraceEnvelope(new GetAckRecTraceEnvelope.Body(new GetAckRecTraceEnvelope.Body.Model(AppApplication.getInstance().getRoleId(), wayBillNo)));
        // The lambda picks which service call to make, and the callback below reacts to its
        // stages.
        ModelService.getRemoteData(service -> service.GetAckRecTraceByInvoiceCode(envelope), new RequestCallback<GetAckRecTraceResultEnvelope>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onError(String errorMsg) {
                dismissLoadingDialog();
                // The loading dialog is hidden first, so the error tip is not covered by it.
                TipMsgHelper.ShowLMsg(getActivity(), errorMsg);
            }

            @Override
            public void onComplete() {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(GetAckRecTraceResultEnvelope resultEnvelope) {
                // A null reply returns here without touching the rows and without dismissing the
                // dialog on this path.
                if (resultEnvelope == null) {
                    return;
                }
                // The useful payload is a JSON string inside the envelope body. An empty string
                // skips parsing and only hides the dialog.
                String result = resultEnvelope.getResultBody().getResponse().getResult();
                if (!TextUtils.isEmpty(result)) {
                    JSONObject rootObject = JSONObject.parseObject(result);
                    int code = rootObject.getIntValue("code");
                    // Any other code, such as 500, shows the no-content tip and adds no rows.
                    if (code == 200) {
                        JSONObject dataObject = rootObject.getJSONObject("data");
                        JSONArray title = dataObject.getJSONArray("title");
                        JSONArray titleSort = dataObject.getJSONArray("TitleSort");
                        JSONArray content = dataObject.getJSONArray("content");
                        // All three arrays must exist, and title and content must be non-empty,
                        // because only their first elements are read. Failing this shows nothing
                        // and gives no message.
                        if (title != null && titleSort != null && content != null && title.size() > 0 && content.size() > 0) {
                            // A view made again loads again, so the rows of the last load go first.
                            titleList.clear();
                            contentList.clear();
                            int titleLength = titleSort.size();
                            JSONObject titleObject = title.getJSONObject(0);
                            JSONObject contentObject = content.getJSONObject(0);
                            if (titleLength > 0) {
                                // For example, TitleSort ["a","b"] with title[0]
                                // {"a":"Date","b":"Site"} and content[0] {"a":"x","b":"y"} gives
                                // [Date, Site] and [x, y]. Rows therefore follow TitleSort order,
                                // not key order in the objects.
                                for (int i = 0; i < titleSort.size(); i++) {
                                    String titleKey = titleSort.getString(i);
                                    String titleValue = titleObject.getString(titleKey);
                                    String contentValue = contentObject.getString(titleKey);
                                    titleList.add(titleValue);
                                    contentList.add(contentValue);
                                }
                            }
                            updateViewData();
                        }
                    } else {
                        TipMsgHelper.ShowLMsg(getActivity(), R.string.str_no_content);
                    }
                }
                // Reached on every branch past the null check, so the dialog closes even when no
                // rows were added.
                dismissLoadingDialog();
            }
        });
    }

    /**
     * 更新UI视图上的数据信息
     */
    private void updateViewData() {
        // Both lists grow together in loadData. The index check below only matters if they are
        // ever filled apart; a missing value leaves the row's content text as inflated.
        if (titleList != null && titleList.size() > 0 && contentList != null) {
            for (int i = 0; i < titleList.size(); i++) {
                // Each row is a fresh inflation of item_receipt_model, appended to rootLayout in
                // list order.
                View dataView = LayoutInflater.from(getActivity()).inflate(R.layout.item_receipt_model, null);
                TextView titleView = dataView.findViewById(R.id.tv_title);
                TextView valueView = dataView.findViewById(R.id.tv_content);
                titleView.setText(titleList.get(i));
                if (i < contentList.size()) {
                    valueView.setText(contentList.get(i));
                }
                rootLayout.addView(dataView);
            }
        }
    }

}
