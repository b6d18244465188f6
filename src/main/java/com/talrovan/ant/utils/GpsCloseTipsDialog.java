/*
 * Shows a dialog saying GPS is off. onCreate inflates the layout and makes the confirm text
 * dismiss the dialog. It then sizes the window to 80% of the screen's width and 30% of its height,
 * centred.
 */
package com.talrovan.ant.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.talrovan.ant.R;

public class GpsCloseTipsDialog extends Dialog {
    private Context mContext;

    public GpsCloseTipsDialog(Context context) {
        super(context, R.style.Theme_ContactsDialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.gps_close_tips);
        //  点击确定
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        if (tvConfirm != null) {
            tvConfirm.setOnClickListener(view -> dismiss());
        }
        // Runs after setContentView, once the window is set up. Passing 0.80f gives, for example,
        // 864 px of width on a screen 1080 px wide.
        resizeDialog(this, 0.80f);
    }

    private void resizeDialog(Dialog dialog, float multiple) {
        Window window = dialog.getWindow();
        // Casts the context, so the dialog must be built with an Activity, or this throws a
        // ClassCastException.
        Display d = ((Activity) mContext).getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = window.getAttributes(); // 获取对话框当前的参数值
        window.setGravity(Gravity.CENTER);
        lp.width = (int) (d.getWidth() * multiple); // 宽度为屏幕宽度的80%
        // A fixed 30% of screen height, so a screen 2000 px tall gives 600 px.
        lp.height = (int) (d.getHeight() * 0.3);
        window.setAttributes(lp);
    }
}
