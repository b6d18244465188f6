/*
 * Binds each DataDetailObj into a row of the item_data_detail layout, with a title, a content
 * value and a leading marker. The marker is either a text dot or an icon, chosen by matching the
 * item's title against fixed strings. The content is shown as read-only text or as an editable
 * field, depending on the item's abnormal-charge flag and its charge type. Clicks on the whole
 * row, and on the content of image items, go to one optional listener as the holder's layout
 * position.
 */
package com.talrovan.ant.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovan.ant.R;
import com.talrovan.ant.bean.DataDetailObj;

import java.util.ArrayList;
import java.util.List;

public class DataDetailAdapter extends BaseQuickAdapter<DataDetailObj, BaseViewHolder> {

    private List<String> titles;
    private ItemClickListener itemClickListener;

    public DataDetailAdapter(@Nullable List<DataDetailObj> data) {
        super(R.layout.item_data_detail, data);
        titles = new ArrayList<>();
        initTitles();
    }

    @Override
    protected void convert(BaseViewHolder helper, DataDetailObj item) {
        convertDetail(helper, item);
    }

    /**
     * Runs on every bind, including recycled holders, so each branch sets the visibility of both
     * tv_dot and iv_dot to clear state left by an earlier item. TextUtils.equals returns false for
     * a null title, so a null title falls through to the text-dot case.
     */
    protected void convertDetail(BaseViewHolder helper, final DataDetailObj item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, item.getContent());
        if (TextUtils.equals(item.getTitle(), "发站网点")) {
            helper.getView(R.id.tv_dot).setVisibility(View.GONE);
            helper.getView(R.id.iv_dot).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_dot).setBackgroundResource(R.drawable.icon_qi);
        } else if (TextUtils.equals(item.getTitle(), "到站网点")) {
            helper.getView(R.id.tv_dot).setVisibility(View.GONE);
            helper.getView(R.id.iv_dot).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_dot).setBackgroundResource(R.drawable.icon_zhong);
        } else if (TextUtils.equals(item.getTitle(), "开单日期") || TextUtils.equals(item.getTitle(), "发车日期")) {
            helper.getView(R.id.tv_dot).setVisibility(View.GONE);
            helper.getView(R.id.iv_dot).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_dot).setBackgroundResource(R.drawable.icon_time);
        } else if (TextUtils.equals(item.getTitle(), "运单号") || TextUtils.equals(item.getTitle(), "发车单号")) {
            helper.getView(R.id.tv_dot).setVisibility(View.GONE);
            helper.getView(R.id.iv_dot).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_dot).setBackgroundResource(R.drawable.icon_yundanhao);
        } else if (TextUtils.equals(item.getTitle(), "总运费") || TextUtils.equals(item.getTitle(), "司机运费")) {
            helper.getView(R.id.tv_dot).setVisibility(View.GONE);
            helper.getView(R.id.iv_dot).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_dot).setBackgroundResource(R.drawable.icon_yunfei);
        } else {
            helper.getView(R.id.tv_dot).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_dot).setVisibility(View.GONE);
        }
        TextView tv_content = helper.getView(R.id.tv_content);
        EditText et_input = helper.getView(R.id.et_input);
        // Charge types 0 and 1 show tv_content as a picker display, and types 2 and 3 show the
        // EditText. Any other charge type changes neither view's visibility.
        if (item.isAbnormalCharge()) {
            if (item.getChargeType() == 0 || item.getChargeType() == 1) {
                //选择器
                tv_content.setVisibility(View.VISIBLE);
                et_input.setVisibility(View.GONE);
                // The picker text is drawn in grey until the item records an input, then in black.
                if (item.isHasAlreadlyInput()) {
                    tv_content.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_black));
                } else {
                    tv_content.setTextColor(ContextCompat.getColor(mContext, R.color.color_line_gray));
                }
            } else if (item.getChargeType() == 2) {
                //输入-数字
                tv_content.setVisibility(View.GONE);
                et_input.setVisibility(View.VISIBLE);
                et_input.setInputType(InputType.TYPE_CLASS_NUMBER);
                // The content string becomes the hint, so the field shows it only as placeholder
                // text and holds no value of its own.
                et_input.setHint(item.getContent());

            } else if (item.getChargeType() == 3) {
                //输入-文字
                tv_content.setVisibility(View.GONE);
                et_input.setVisibility(View.VISIBLE);
                et_input.setInputType(InputType.TYPE_CLASS_TEXT);
                et_input.setHint(item.getContent());
            }
        } else {
            // Image items make the content text clickable and draw it in color_bg_main. A tap
            // reports the same position as a tap on the row.
            if (item.isLookImage()) {
                tv_content.setOnClickListener(v -> {
                    if (itemClickListener != null) {
                        // getLayoutPosition is read when the tap happens, not at bind time, so the
                        // index follows the holder's current place in the list.
                        itemClickListener.onItemClick(helper.getLayoutPosition());
                    }
                });
                tv_content.setTextColor(ContextCompat.getColor(mContext, R.color.color_bg_main));
            } else {
                tv_content.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_black));
            }
            tv_content.setVisibility(View.VISIBLE);
            et_input.setVisibility(View.GONE);
        }
        // The row listener is set again on every bind and looks up itemClickListener only when
        // tapped, so setItemClickListener can be called before or after binding.
        helper.getView(R.id.ll_root_layout).setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(helper.getLayoutPosition());
            }
        });
    }

    private void initTitles() {
        titles.add("发站网点");
        titles.add("到站网点");
        titles.add("开单日期");
        titles.add("运单号");
        titles.add("总运费");
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Replaces any earlier listener. Passing null makes taps do nothing, because every handler
     * checks for null first.
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
