package com.talrovan.ant.ViewUtils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.talrovan.ant.R;
import com.talrovan.ant.interfaceImpl.CallbackListener;
import com.talrovan.ant.utils.TipMsgHelper;

public class RefuseCommentDialog extends Dialog {

    private Context mContext;
    private EditText reasonEditText;
    private CallbackListener listener;

    public RefuseCommentDialog(Context context, CallbackListener listener) {
        super(context, R.style.Theme_ContactsDialog);
        mContext = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_refuse_comment);
        initViews();
        // The back key cannot close it, so only the left button or a valid submit closes it.
        setCancelable(false);
        // Resizing comes after setContentView; 0.8 of a 1080 px wide display gives 864 px.
        resizeDialog(this, 0.8f);
    }

    private void initViews() {
        reasonEditText = findViewById(R.id.et_teacher_comment);
        TextView leftTextView = findViewById(R.id.tv_left);
        TextView rightTextView = findViewById(R.id.tv_right);

        leftTextView.setOnClickListener(view -> dismiss());
        rightTextView.setOnClickListener(view -> {
            // Trimmed, so a reason made only of spaces counts as empty, shows the tip and leaves
            // the dialog open.
            String reason = reasonEditText.getText().toString().trim();
            if (TextUtils.isEmpty(reason)) {
                TipMsgHelper.ShowMsg(mContext, "拒绝操作理由不能为空");
                return;
            }
            // The listener is optional; a non-empty reason closes the dialog whether or not one is
            // set.
            if (listener != null) {
                listener.onBack(reason);
            }
            dismiss();
        });
    }

    private void resizeDialog(Dialog dialog, float widthRatio) {
        Window window = dialog.getWindow();
        // The context must be an Activity, or this cast throws ClassCastException.
        WindowManager windowManager = ((Activity) mContext).getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        params.width = (int) (display.getWidth() * widthRatio);
        window.setAttributes(params);
    }
}
