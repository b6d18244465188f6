/*
 * Shows the goods track of one waybill as a scrolling list. After the activity is created, it
 * reads the "way_bill_no" argument, finds the RecyclerView, and sends a request carrying the app's
 * role id and that number through ModelService. When the reply's result string has code 200, the
 * "content" array under "data" is mapped to GoodTrack objects. A non-empty list is handed to a new
 * GoodTrackAdapter on a vertical linear layout.
 */
package com.talrovan.ant.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.talrovan.ant.AppApplication;
import com.talrovan.ant.R;
import com.talrovan.ant.adapter.GoodTrackAdapter;
import com.talrovan.ant.api.ModelService;
import com.talrovan.ant.base.BaseFragment;
import com.talrovan.ant.bean.GoodTrack;
import com.talrovan.ant.bean.TraceByInvoiceEnvelope;
import com.talrovan.ant.bean.TraceByInvoiceResultEnvelope;
import com.talrovan.ant.utils.TipMsgHelper;

import java.util.List;

import com.talrovan.ant.api.RequestCallback;

/**
 * 文本查询模式下的Fragment对象
 */

public class TextModelFragment extends BaseFragment {

    /**
     * 运单号
     */
    private String wayBillNo;

    /**
     * RecycleView对象
     */
    private RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_text_model, null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The order matters here. The waybill number must be read before loadData builds the
        // request, and recyclerView must be found before a reply sets its adapter.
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
     * 初始化UI视图层
     */
    private void initViews() {
        recyclerView = findViewById(R.id.recycle_view);
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // The envelope nests Body and Model. The model carries the role id held by the application
        // object, plus the waybill number.
        TraceByInvoiceEnvelope envelope = new TraceByInvoiceEnvelope(new TraceByInvoiceEnvelope.Body(new TraceByInvoiceEnvelope.Body.Model(AppApplication.getInstance().getRoleId(), wayBillNo)));
        ModelService.getRemoteData(service -> service.GetTraceByInvoiceCode(envelope), new RequestCallback<TraceByInvoiceResultEnvelope>() {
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
            public void onSuccess(TraceByInvoiceResultEnvelope resultEnvelope) {
                // A null reply returns here without touching the list and without dismissing the
                // dialog on this path.
                if (resultEnvelope == null) {
                    return;
                }
                // The payload is a JSON string inside the envelope body. An empty string skips
                // parsing and only hides the dialog.
                String result = resultEnvelope.getResultBody().getResponse().getResult();
                if (!TextUtils.isEmpty(result)) {
                    JSONObject rootObject = JSONObject.parseObject(result);
                    int code = rootObject.getIntValue("code");
                    // Any other code, such as 500, shows the no-content tip and leaves the list
                    // unchanged.
                    if (code == 200) {
                        JSONObject dataObject = rootObject.getJSONObject("data");
                        // The array is turned back into text and parsed again, so fastjson can map
                        // each element onto GoodTrack by property name.
                        String goodsListJsonString = dataObject.getJSONArray("content").toString();
                        List<GoodTrack> goodsList = JSONObject.parseArray(goodsListJsonString, GoodTrack.class);
                        // An empty or null list leaves whatever the RecyclerView already shows,
                        // and no message appears.
                        if (goodsList != null && goodsList.size() > 0) {
                            updateListData(goodsList);
                        }
                    } else {
                        TipMsgHelper.ShowLMsg(getActivity(), R.string.str_no_content);
                    }
                }
                // Reached on every branch past the null check, so the dialog closes whether or not
                // a list was shown.
                dismissLoadingDialog();
            }
        });
    }

    /**
     * 更新数据
     */
    private void updateListData(List<GoodTrack> goodsList) {
        // A new adapter and layout manager are set on each call instead of updating the old ones,
        // so a later load replaces the whole list.
        GoodTrackAdapter adapter = new GoodTrackAdapter(goodsList);
        //默认是线性列表形式
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // VERTICAL is also LinearLayoutManager's default orientation; here it is stated
        // explicitly.
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

}
