/*
 * Builds its whole view in code inside onCreate. The view is a vertical LinearLayout padded by 16
 * dp, holding a bold centered title, a body text and one button. The texts are fixed strings in
 * the code, not resources. The button only dismisses the dialog, so a caller learns of the tap
 * through the Dialog's own dismiss handling.
 */
package com.talrovan.ant.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The user agreement notice shown on first launch, built in code.
 */
public class UserTipsDialog extends Dialog {

    public UserTipsDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        // The same 16 dp pixel value pads the layout on every side and also adds space above and
        // below the body text.
        int padding = DensityUtils.dp2px(context, 16);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(context);
        title.setText("用户协议和隐私政策");
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setGravity(Gravity.CENTER);
        layout.addView(title);

        TextView content = new TextView(context);
        content.setText("请您在使用前仔细阅读《用户协议》和《隐私政策》，在登录页勾选“我已阅读并同意”后方可登录。");
        content.setPadding(0, padding, 0, padding);
        layout.addView(content);

        Button agree = new Button(context);
        agree.setText("我知道了");
        agree.setOnClickListener(v -> dismiss());
        layout.addView(agree);

        // The layout is attached only after all three children are added. Because this runs in
        // onCreate, the views are built the first time the dialog is created or shown.
        setContentView(layout);
    }
}
