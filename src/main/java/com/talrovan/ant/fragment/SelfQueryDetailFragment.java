/*
 * Lets the user type a waybill or customer number and opens QueryTabDetailActivity with it. The
 * query type from the arguments picks the hint text, and the views then get that hint and a click
 * listener. A click trims the input; empty input shows the hint as a tip, and any other input
 * starts the activity with the text.
 */
package com.talrovan.ant.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.talrovan.ant.R;
import com.talrovan.ant.activity.QueryTabDetailActivity;
import com.talrovan.ant.base.BaseFragment;
import com.talrovan.ant.interfaceImpl.SelfQueryType;
import com.talrovan.ant.utils.Constants;
import com.talrovan.ant.utils.TipMsgHelper;

/**
 * Tab页对应的具体详细页面的Fragment内容
 */

public class SelfQueryDetailFragment extends BaseFragment {

    /**
     * 默认的hint文本信息
     */
    private String defaultHintText;

    /**
     * 0：表示进行运单号查询
     * 1：表示客户单号查询
     */
    private int queryType;

    /**
     * 查询文本内容和查询按钮
     */
    private EditText queryEditText;
    /**
     * Acts as the query button; each click runs querySelfDetailData.
     */
    private TextView queryView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_query_detail, null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must come before initViews, which applies the hint chosen here.
        loadIntentData();
        initViews();
    }

    /**
     * 加载上一级页面传递过来的参数信息
     */
    private void loadIntentData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getInt gives 0 when the key is missing, the same value the field holds when there
            // are no arguments.
            queryType = bundle.getInt(Constants.SELF_HELP_QUERY_TYPE);
        }
        // A type that matches neither constant leaves the hint null, so the edit text keeps the
        // hint from its layout.
        if (queryType == SelfQueryType.BILL_NUMBER_QUERY) {
            defaultHintText = getString(R.string.str_pls_input_way_bill_number);
        } else if (queryType == SelfQueryType.CUSTOMER_QUERY) {
            defaultHintText = getString(R.string.str_pls_input_customer_number);
        }
    }

    /**
     * 初始化UI视图层参数
     */
    private void initViews() {
        queryEditText = findViewById(R.id.et_query);
        if (!TextUtils.isEmpty(defaultHintText)) {
            queryEditText.setHint(defaultHintText);
        }
        queryView = findViewById(R.id.tv_query);
        queryView.setOnClickListener(view -> querySelfDetailData());
    }

    /**
     * 查询点击事件
     */
    private void querySelfDetailData() {
        String queryText = queryEditText.getText().toString().trim();
        if (TextUtils.isEmpty(queryText)) {
            // The hint doubles as the empty-input message, for example the waybill prompt on the
            // first tab.
            TipMsgHelper.ShowLMsg(getActivity(), defaultHintText);
            return;
        }
        // The trimmed text is passed on, so spaces around the input never reach the detail query.
        QueryTabDetailActivity.start(getActivity(), queryText);
    }


}
