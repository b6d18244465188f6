/*
 * Draws and checks a gesture pattern in one of three modes given by fromType: 0 sets a new pattern
 * by drawing it twice, 1 changes it by drawing the stored one and then a new one, and 2 unlocks by
 * matching the stored one. The pattern is kept per user in SPUtil under the gesture key plus an
 * underscore and the user id. firstInput splits each flow into a first draw, handled by
 * verifyPattern, and a second draw, handled in onComplete; unlock mode never leaves the first
 * stage. The gesture view reports each finished pattern through onComplete.
 */
package com.talrovan.ant.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrovan.ant.AppApplication;
import com.talrovan.ant.R;
import com.talrovan.ant.base.BaseActivity;
import com.talrovan.ant.utils.ActivityUtils;
import com.talrovan.ant.utils.Constants;
import com.talrovan.ant.utils.SPConstants;
import com.talrovan.ant.utils.SPUtil;
import com.talrovan.ant.utils.TipMsgHelper;
import com.wangnan.library.GestureLockView;
import com.wangnan.library.listener.OnGestureLockListener;
import com.wangnan.library.painter.GestureLockPainter;

public class LockPatternActivity extends BaseActivity implements OnGestureLockListener {

    private TextView forgetPasswordText;
    private TextView modifyPasswordText;
    private GestureLockView lockView;

    private RelativeLayout bottomLayout;
    private TextView titleText;
    private TextView subtitleText;

    /**
     * 0 is set-up, 1 is change, 2 is unlock; it stays 0 when no extra is present, so a bare launch
     * acts as set-up.
     */
    private int fromType;
    /**
     * True while the next pattern counts as a first draw; set false only after a first draw is
     * accepted in mode 0 or 1, and set back only by a mismatch in mode 0.
     */
    private boolean firstInput = true;

    /**
     * In mode 0 this holds the first draw in memory, not the stored pattern, until both draws
     * match.
     */
    private String savedPassword;
    private String userId;

    public static void start(Activity activity, int fromType) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, LockPatternActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(Constants.GESTURE_PASSWORD_FROM_TYPE, fromType);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lockpattern);
        readArguments();
        initViews();
        initLockView();
    }

    /**
     * 读取activity参数
     */
    private void readArguments() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            fromType = bundle.getInt(Constants.GESTURE_PASSWORD_FROM_TYPE);
        }
        // Called for the two modes that LoginActivity opens, set-up and unlock, but not for change
        // mode.
        if (fromType == 0 || fromType == 2) {
            setControExitPermisson(true);
        }
        // getUserInfo must be non-null here, because the pattern key is built from this user id.
        this.userId = AppApplication.getInstance().getUserInfo().getUserId();
        this.savedPassword = (String) SPUtil.get(this, SPConstants.KEY_USER_GESTURE_PASSWORD + "_" + userId, "");
    }

    /**
     * 回到前台时重新读取手势密码（手势登录时可能刚被修改）
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Only unlock mode reloads, because change mode is started from this screen and the
        // pattern it saves must replace the one read at creation.
        if (fromType == 2) {
            this.savedPassword = (String) SPUtil.get(this, SPConstants.KEY_USER_GESTURE_PASSWORD + "_" + userId, "");
        }
    }

    /**
     * initiate views
     */
    private void initViews() {
        bottomLayout = findViewById(R.id.ll_bottom);
        titleText = findViewById(R.id.tv_top_guest_title);
        subtitleText = findViewById(R.id.tv_top_guest_sub_title);
        forgetPasswordText = findViewById(R.id.tv_forget_password);
        forgetPasswordText.setOnClickListener(this);
        modifyPasswordText = findViewById(R.id.tv_modify_password);
        modifyPasswordText.setOnClickListener(this);
        lockView = findViewById(R.id.lockView);

        // Only unlock mode shows the bottom bar that holds the forget and change links.
        if (fromType == 0) {
            titleText.setText(getString(R.string.str_gesture_quick_login));
            subtitleText.setText(getString(R.string.str_draw_unlock_pattern));
        } else if (fromType == 2) {
            bottomLayout.setVisibility(View.VISIBLE);
            titleText.setText(getString(R.string.str_gesture_login));
            subtitleText.setText(getString(R.string.str_draw_unlock_pattern));
        }else if (fromType == 1){
            titleText.setText(getString(R.string.str_modify_gesture_quick_login));
            subtitleText.setText(getString(R.string.str_draw_origin_pattern));
        }
    }

    /**
     * init gesture password view
     */
    private void initLockView() {
        lockView.setPainter(new GestureLockPainter());
        lockView.setGestureLockListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_forget_password) {
            onForgetPassword();
        } else if (v.getId() == R.id.tv_modify_password) {
            onModifyPassword();
        }
    }

    /**
     * 忘记密码
     */
    private void onForgetPassword() {
        // An empty stored value makes LoginActivity treat the user as having no pattern, so the
        // login form appears and a later login leads to set-up mode.
        SPUtil.put(this, SPConstants.KEY_USER_GESTURE_PASSWORD + "_" + userId, "");
        LoginActivity.start(this);
        finish();
    }

    /**
     * 修改密码
     */
    private void onModifyPassword() {
        // Opens a second instance in change mode above this one; onRestart picks up the new
        // pattern when it closes.
        LockPatternActivity.start(this,1);
    }

    @Override
    public void onStarted() {

    }

    @Override
    public void onComplete(String password) {
        // Empty or one-point patterns are ignored, with no message and no clearing of the view.
        if (TextUtils.isEmpty(password)) {
            return;
        }
        if (password.length() <= 1) {
            return;
        }
        // The drawn pattern stays visible for 500 ms before the view is cleared.
        lockView.postDelayed(() -> lockView.clearView(), 500);
        if (firstInput) {
            verifyPattern(password);
        } else {
            // Mode 0 checks the second draw against the first; mode 1 saves the new pattern at
            // once without confirming it; mode 2 never gets here because firstInput stays true.
            if (fromType == 0) {
                if (TextUtils.equals(password, savedPassword)) {
                    onSetupSuccess(password);
                } else {
                    onPatternError();
                }
            } else if (fromType==1){
                SPUtil.put(this, SPConstants.KEY_USER_GESTURE_PASSWORD + "_" + userId, password);
                TipMsgHelper.ShowLMsg(this, R.string.str_modify_success);
                finish();
            }
        }
    }

    /**
     * 验证手势
     */
    private void verifyPattern(String password) {
        if (fromType == 0) {
            firstInput = false;
            this.savedPassword = password;
            titleText.setText(getString(R.string.str_verification_gesture_quick_login));
            subtitleText.setText(getString(R.string.str_again_draw_pattern));
        } else if (fromType==2){
            // A match closes the lock screen, showing whatever lies beneath it, such as the home
            // screen LoginActivity opened first; a mismatch keeps firstInput true so the user can
            // retry.
            if (TextUtils.equals(savedPassword, password)) {
                finish();
            } else {
                TipMsgHelper.ShowLMsg(this, R.string.str_gesture_password_wrong);
            }
        }else if (fromType==1){
            if (TextUtils.equals(savedPassword, password)) {
                firstInput = false;
                subtitleText.setText(getString(R.string.str_draw_new_pattern));
            } else {
                TipMsgHelper.ShowLMsg(this, R.string.str_wrong_pattern);
            }
        }
    }

    /**
     * 两次手势不一致
     */
    private void onPatternError() {
        TipMsgHelper.ShowLMsg(this, R.string.str_error_guest_pattern);
        // Clearing the first draw and resetting firstInput makes set-up start over from the first
        // draw.
        savedPassword = "";
        if (fromType == 0) {
            firstInput = true;
            titleText.setText(getString(R.string.str_gesture_quick_login));
            subtitleText.setText(getString(R.string.str_draw_unlock_pattern));
        }
    }

    /**
     * 设置手势密码成功的回调
     */
    private void onSetupSuccess(String password) {
        if (fromType == 0) {
            TipMsgHelper.ShowLMsg(this, R.string.str_setting_success);
            // Saved only after both draws match; then home opens and this screen closes.
            SPUtil.put(this, SPConstants.KEY_USER_GESTURE_PASSWORD + "_" + userId, password);
            ActivityUtils.enterHomeActivity(this);
            finish();
        }
    }

    @Override
    public void onProgress(String password) {

    }
}
