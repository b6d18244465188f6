/*
 * Binds ManageBaseData entries into item_manage_type rows, each with a title and a count badge,
 * and reports row taps by layout position to one optional listener.
 */
package com.talrovan.ant.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovan.ant.R;
import com.talrovan.ant.bean.ManageBaseData;

import java.util.List;

public class ManagementTypeAdapter extends BaseQuickAdapter<ManageBaseData, BaseViewHolder> {
    private ItemClickListener itemClickListener;

    public ManagementTypeAdapter(@Nullable List<ManageBaseData> data) {
        super(R.layout.item_manage_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ManageBaseData item) {
        bindType(helper, item);
    }

    protected void bindType(BaseViewHolder helper, ManageBaseData item) {
        helper.setText(R.id.tv_type_title, item.getTabChildTitle());
        // A count of 3 shows "3", while a count of 0 or less hides tv_count. Visibility is set in
        // both branches so a recycled holder does not keep an old badge.
        if (item.getCount() > 0) {
            helper.setText(R.id.tv_count, String.valueOf(item.getCount()));
            helper.getView(R.id.tv_count).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_count).setVisibility(View.GONE);
        }
        // The listener field is read at tap time, so a listener set after binding still receives
        // taps, and with none set a tap does nothing.
        helper.getView(R.id.ll_root_layout).setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(helper.getLayoutPosition());
            }
        });
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Replaces any earlier listener; null turns the row taps off.
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
