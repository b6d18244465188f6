package com.talrovan.ant.ViewUtils;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

import com.talrovan.ant.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * 自定义对话框  简单完成一个对话框提醒
 */
public class LoadingDialog extends AlertDialog {
    private AVLoadingIndicatorView avLoadingIndicatorView;

    public static LoadingDialog getLoadingDialog(Context context) {
        LoadingDialog dialog = new LoadingDialog(context, R.style.TransparentDialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        avLoadingIndicatorView = findViewById(R.id.avi);
    }

    @Override
    public void show() {
        // The indicator is bound in onCreate, which the first super.show() runs, so super.show()
        // must come before it is used.
        super.show();
        if (!avLoadingIndicatorView.isShown()) {
            avLoadingIndicatorView.show();
        }
    }

    @Override
    public void dismiss() {
        // Relies on show() having run once, since the indicator field is set only in onCreate.
        super.dismiss();
        if (avLoadingIndicatorView.isShown()) {
            avLoadingIndicatorView.hide();
        }
    }
}
