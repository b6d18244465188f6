/*
 * Binds NoticeEntity entries into item_notice_detail rows with the title, the body and the send
 * date shown as "yyyy-MM-dd HH:mm", and reports row taps by layout position.
 */
package com.talrovan.ant.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovan.ant.R;
import com.talrovan.ant.bean.NoticeEntity;
import com.talrovan.ant.utils.DateUtils;

import java.util.List;

public class NoticeDetailAdapter extends BaseQuickAdapter<NoticeEntity, BaseViewHolder> {

    private ItemClickListener itemClickListener;

    public NoticeDetailAdapter(@Nullable List<NoticeEntity> data) {
        super(R.layout.item_notice_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeEntity item) {
        bindNotice(helper, item);
    }

    protected void bindNotice(BaseViewHolder helper, NoticeEntity item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, item.getBody());
        // The send date is passed through DateUtils.getStringToString on every bind, with the
        // pattern giving minutes but not seconds.
        helper.setText(R.id.tv_time, DateUtils.getStringToString(item.getSendDate(), "yyyy-MM-dd HH:mm"));
        // The listener field is read when the row is tapped, so the listener can be set before or
        // after binding. The position comes from the holder's current layout place.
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
     * Replaces any earlier listener; null makes taps do nothing.
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
