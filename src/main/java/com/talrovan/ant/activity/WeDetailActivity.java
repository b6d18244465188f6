/*
 * Shows a title and body text chosen by fromType: 0 for about us, 1 for contact us, and 2 for a
 * notice whose title and body come from a NoticeEntity in the extras. start opens a screen without
 * a notice, and startWithNotice can also carry one.
 */
package com.talrovan.ant.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.talrovan.ant.R;
import com.talrovan.ant.ViewUtils.ToolbarTopView;
import com.talrovan.ant.base.BaseActivity;
import com.talrovan.ant.bean.NoticeEntity;
import com.talrovan.ant.utils.Constants;

/**
 * 关于我们/联系我们
 */

public class WeDetailActivity extends BaseActivity {

    private int fromType;
    private NoticeEntity noticeEntity;

    public static void start(Activity activity, int fromType) {
        if (activity == null) {return;}

        // start sends no notice, so through it only fromType 0 and 1 find their text.
        startWithNotice(activity, fromType, null);
    }

    public static void startWithNotice(Activity activity, int fromType, NoticeEntity noticeEntity) {

        Intent intent = new Intent(activity, WeDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(Constants.WE_DETAIL_FROM_TYPE, fromType);
        if (noticeEntity != null) {
            bundle.putSerializable(NoticeEntity.class.getSimpleName(), noticeEntity);
        }
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_we_detail);

        loadArguments();
        initViews();
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////////////

    private void loadArguments() {
        Bundle args = getIntent().getExtras();
        if (args != null) {
            // fromType keeps its default of 0 when there are no extras, which shows the about
            // page.
            fromType = args.getInt(Constants.WE_DETAIL_FROM_TYPE);
            noticeEntity = (NoticeEntity) args.getSerializable(NoticeEntity.class.getSimpleName());
        }
    }

    private void initViews() {
        ToolbarTopView toolbarTopView = findViewById(R.id.toolbar_view);
        // Any fromType other than 0, 1 or 2 passes null as the title; for 2, the title is read
        // from noticeEntity.
        toolbarTopView.setTopTitle(fromType == 0 ? getString(R.string.str_about_we) :
                (fromType == 1 ? getString(R.string.str_contact_us) : (fromType == 2 ? noticeEntity.getTitle() : null)));
        toolbarTopView.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView tvContent = findViewById(R.id.tv_content);
        // The body follows the same choice as the title, with a fixed string for contact us.
        tvContent.setText(fromType == 1 ? "联系我们：400-000-0000" :
                (fromType == 0 ? getString(R.string.str_about_us) : (fromType == 2 ? noticeEntity.getBody() : null)));
    }
}
