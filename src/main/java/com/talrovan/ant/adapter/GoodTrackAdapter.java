/*
 * Binds GoodTrack entries into item_good_track rows, each showing a trace note and its date. The
 * row at layout position 0 gets the red oval marker and every other row gets the plain one.
 */
package com.talrovan.ant.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovan.ant.R;
import com.talrovan.ant.bean.GoodTrack;

import java.util.List;

public class GoodTrackAdapter extends BaseQuickAdapter<GoodTrack, BaseViewHolder> {

    public GoodTrackAdapter(@Nullable List<GoodTrack> data) {
        super(R.layout.item_good_track, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodTrack item) {
        bindTrack(helper, item);
    }

    protected void bindTrack(BaseViewHolder helper, GoodTrack item) {
        // Both branches set the background, so a recycled holder that was once the first row loses
        // its red marker.
        if (helper.getLayoutPosition() == 0) {
            helper.getView(R.id.view_progress).setBackgroundResource(R.drawable.shape_oval_10dp_red);
        } else {
            helper.getView(R.id.view_progress).setBackgroundResource(R.drawable.shape_oval_10dp);
        }
        helper.setText(R.id.tv_title, item.getTraceNotes());
        helper.setText(R.id.tv_time, item.getTraceDate());
    }
}
