/*
 * Binds MapLocation entries into item_search_detail rows showing a name, the last location time, a
 * role name and an address, and reports row taps by layout position to one optional listener.
 */
package com.talrovan.ant.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovan.ant.R;
import com.talrovan.ant.bean.MapLocation;

import java.util.List;

public class SearchDetailAdapter extends BaseQuickAdapter<MapLocation, BaseViewHolder> {

    private ItemClickListener itemClickListener;

    public SearchDetailAdapter(@Nullable List<MapLocation> data) {
        super(R.layout.item_search_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MapLocation item) {
        bindLocation(helper, item);
    }

    protected void bindLocation(BaseViewHolder helper, MapLocation item) {
        String name = item.getAuditUser();
        // The label is the audit user followed by the nickname in parentheses. For example, user
        // "A" with nickname "B" shows "A(B)", and with an empty or null nickname shows "A( )". A
        // null audit user is joined in as the text "null".
        helper.setText(R.id.tv_name, TextUtils.isEmpty(item.getNickName()) ? name + "( )" : name + "(" + item.getNickName() + ")");
        helper.setText(R.id.tv_time, item.getLastLocationTime());
        helper.setText(R.id.tv_from, item.getRoleName());
        helper.setText(R.id.tv_location, item.getAddress());
        // The listener is looked up at tap time, so setting it after binding still works, and with
        // none set a tap does nothing.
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
     * Replaces any earlier listener; null turns row taps off.
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
