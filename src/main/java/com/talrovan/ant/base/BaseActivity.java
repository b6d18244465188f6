/*
 * Common base for the app's activities: on create each one logs its concrete class name, joins the
 * application's activity manager and starts hiding the soft keyboard on window touches; on destroy
 * it leaves that manager and, if it opted in, EventBus. Subclasses can show a shared loading
 * dialog, receive MessageEvent through addEventBusReceiver, and turn on a double-press back exit
 * with setControExitPermisson(true).
 */
package com.talrovan.ant.base;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.talrovan.ant.AppApplication;
import com.talrovan.ant.R;
import com.talrovan.ant.ViewUtils.LoadingDialog;
import com.talrovan.ant.bean.MessageEvent;
import com.talrovan.ant.utils.LogUtils;
import com.talrovan.ant.utils.TipMsgHelper;
import com.talrovan.ant.utils.UIUtils;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 所有activity父类
 */

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    private LoadingDialog loadingDialog;
    private String TAG = getClass().getSimpleName();
    private Handler handler = new Handler();
    private boolean controlExitPermission;
    /**
     * True only in the one-second window after a first guarded back press; exitRunnable clears it.
     */
    private boolean exitAllowed;
    private Runnable exitRunnable = new Runnable() {
        @Override
        public void run() {
            exitAllowed = false;
        }
    };
    private boolean isRegisterEventBus;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.log(TAG);
        AppApplication.getInstance().getAppManager().addActivity(this);
        initListener();
    }

    private void initListener() {
        if (null != getWindow()) {
            // Returning false leaves the touch unconsumed, so views still receive it after the
            // keyboard is hidden.
            getWindow().getDecorView().setOnTouchListener((view,event) -> {
                    UIUtils.hideSoftKeyboard(BaseActivity.this);
                return false;
            });
        }
    }

    @Override
    protected void onDestroy() {
        unRegisterEventBus();
        AppApplication.getInstance().getAppManager().removeActivity(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {

    }

    public void setControExitPermisson(boolean controlExitPermission) {
        this.controlExitPermission = controlExitPermission;
    }

    @Override
    public void onBackPressed() {
        // With the guard on, the first press sets exitAllowed, shows the prompt and schedules the
        // reset 1000 ms later, and a second press before then exits the whole app. With the guard
        // off, normal back handling runs.
        if (!exitAllowed && controlExitPermission) {
            exitAllowed = true;
            TipMsgHelper.ShowLMsg(BaseActivity.this,R.string.exit_if_press_back_again);
            handler.postDelayed(exitRunnable, 1000);
        } else if (controlExitPermission) {
            AppApplication.getInstance().exitApp();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        super.finish();
        dismissLoadingDialog();
        // Must directly follow finish so the slide animations apply to this closing activity.
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.getLoadingDialog(this);
        }
        // Set on every show, so the user cannot cancel the dialog, whatever the factory
        // configured.
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    protected void addEventBusReceiver() {
        isRegisterEventBus = true;
        registerEventBus();
    }
    private void registerEventBus() {
        // EventBus throws when a subscriber registers twice, so repeated calls are skipped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    private void unRegisterEventBus() {
        if (isRegisterEventBus && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
    }
}
