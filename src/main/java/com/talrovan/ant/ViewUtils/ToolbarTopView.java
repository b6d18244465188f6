package com.talrovan.ant.ViewUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrovan.ant.R;
import com.kyleduo.switchbutton.SwitchButton;

public class ToolbarTopView extends RelativeLayout {
    private TextView topTitleView, topRightTextView;
    private ImageView topBackImageView, rightImageView;
    private View rootView;
    private SwitchButton switchButton;

    public ToolbarTopView(Context context) {
        super(context);
    }

    /**
     * Only this constructor inflates toolbar_top and binds the child views, so the setters below
     * need a toolbar built this way, as from layout XML.
     */
    public ToolbarTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot true, inflate returns this view itself, so rootView is the toolbar.
        rootView = LayoutInflater.from(context).inflate(R.layout.toolbar_top, this, true);
        initViews();
    }

    private void initViews() {
        topBackImageView = rootView.findViewById(R.id.iv_back_btn);
        topTitleView = rootView.findViewById(R.id.tv_top_title);
        topRightTextView = rootView.findViewById(R.id.tv_right_text);
        rightImageView = rootView.findViewById(R.id.iv_search);
        switchButton = rootView.findViewById(R.id.switch_button);
    }

    public void setTopTitle(String text) {
        topTitleView.setText(text);
    }

    /**
     * Setting the text also makes the right-hand text visible.
     */
    public void setTopRightText(String text) {
        topRightTextView.setText(text);
        topRightTextView.setVisibility(VISIBLE);
    }

    public TextView getTopRightTextView() {
        return topRightTextView;
    }

    public void setOnBackClickListener(View.OnClickListener listener) {
        topBackImageView.setOnClickListener(listener);
    }

    public void setRightTextOnClickListener(View.OnClickListener listener) {
        topRightTextView.setOnClickListener(listener);
    }

    /**
     * Setting a listener also reveals the right-hand icon.
     */
    public void setRightImageViewClickListener(View.OnClickListener listener) {
        rightImageView.setVisibility(VISIBLE);
        rightImageView.setOnClickListener(listener);
    }

    public ImageView getRightImageView() {
        return rightImageView;
    }

    public SwitchButton getSwitchButton() {
        return switchButton;
    }
}
