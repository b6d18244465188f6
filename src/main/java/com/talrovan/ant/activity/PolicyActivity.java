/*
 * Shows either the user agreement or the privacy policy on a titled text screen, chosen by the
 * integer "type" extra passed to start.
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

/**
 * 协议、隐私政策
 */
public class PolicyActivity extends BaseActivity {

    private int policyType;

    public static void start(Activity activity, int type) {

        Intent intent = new Intent(activity, PolicyActivity.class);
        // Stored under "type", the same key onCreate reads.
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy_activity);

        // A missing extra reads as 0, which is the user agreement; any value other than 0 shows
        // the privacy policy.
        policyType = getIntent().getIntExtra("type", 0);

        ToolbarTopView toolbarTopView = findViewById(R.id.toolbar_top_layout);
        toolbarTopView.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView tvContent = findViewById(R.id.tv_content);
        if (policyType == 0) {
            toolbarTopView.setTopTitle("用户使用协议");
            tvContent.setText(getString(R.string.str_user));
        } else {
            toolbarTopView.setTopTitle("隐私政策");
            tvContent.setText(getString(R.string.str_policy));
        }
    }
}
