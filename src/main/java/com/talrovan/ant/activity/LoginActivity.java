/*
 * Signs a user in with account and password, or skips the form for a user who already has a
 * gesture pattern. At creation, a stored user whose pattern key holds a non-empty value is sent to
 * home with the unlock screen on top. Otherwise the form appears with the last account filled in
 * and, on first launch, the user agreement dialog. login checks agreement, input and GPS, posts an
 * envelope through ModelService and parses the JSON string in the response. On code 200 it stores
 * the account, user and rights, then opens home if that user has a pattern, or gesture set-up if
 * not.
 */
package com.talrovan.ant.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talrovan.ant.AppApplication;
import com.talrovan.ant.R;
import com.talrovan.ant.api.ModelService;
import com.talrovan.ant.base.BaseActivity;
import com.talrovan.ant.bean.LoginBody;
import com.talrovan.ant.bean.LoginEnvelope;
import com.talrovan.ant.bean.LoginHeader;
import com.talrovan.ant.bean.LoginHeaderModel;
import com.talrovan.ant.bean.LoginModel;
import com.talrovan.ant.bean.LoginResultEnvelope;
import com.talrovan.ant.bean.RightPermission;
import com.talrovan.ant.bean.UserInfo;
import com.talrovan.ant.common.AppSetting;
import com.talrovan.ant.utils.ActivityUtils;
import com.talrovan.ant.utils.GpsUtils;
import com.talrovan.ant.utils.LogUtils;
import com.talrovan.ant.utils.SPConstants;
import com.talrovan.ant.utils.SPUtil;
import com.talrovan.ant.utils.TipMsgHelper;
import com.talrovan.ant.utils.UserTipsDialog;

import java.util.List;

import com.talrovan.ant.api.RequestCallback;

public class LoginActivity extends BaseActivity {

    private EditText accountInput;
    private EditText passwordInput;

    private TextView loginButton;
    private ImageView eyeIcon;
    /**
     * Tracks the password field's transformation; false shows dots, true shows plain text.
     */
    private boolean passwordVisible = false;

    private TextView hintText;
    private RadioButton agreeCheckBox;
    /**
     * Mirrors the persisted user_tip flag and gates login.
     */
    private boolean agreed = false;

    public static void start(Activity activity) {
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserInfo savedUser = AppApplication.getInstance().getUserInfo();
        // The key matches the one LockPatternActivity writes; its forget action stores an empty
        // string there, which brings the user back to this form.
        if (savedUser != null && !TextUtils.isEmpty((String) SPUtil.get(this,
                SPConstants.KEY_USER_GESTURE_PASSWORD + "_" + savedUser.getUserId(), ""))) {
            // Home starts before the lock screen so the lock screen sits on top and finishing it
            // reveals home; this activity then finishes without inflating its layout.
            ActivityUtils.enterHomeActivity(this);
            LockPatternActivity.start(this, 2);
            finish();
            return;
        }
        setContentView(R.layout.activity_login);
        setControExitPermisson(true);
        initViews();
        restoreAccount();
        // isfirst defaults to true and is cleared before the dialog shows, so the agreement dialog
        // opens by itself only on the first launch.
        if ((Boolean) SPUtil.get(this,"isfirst",true)){
            SPUtil.put(this,"isfirst",false);
            showUserTips();
        }
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        accountInput = findViewById(R.id.et_user_account);
        passwordInput = findViewById(R.id.et_user_password);
        loginButton = findViewById(R.id.tv_login);
        loginButton.setOnClickListener(this);
        eyeIcon = findViewById(R.id.iv_eye);
        eyeIcon.setOnClickListener(this);

        agreeCheckBox = findViewById(R.id.rb_check);
        agreed = (boolean) SPUtil.get(this, "user_tip", false);
        agreeCheckBox.setChecked(agreed);
        // A RadioButton does not uncheck itself when clicked again, so each click sets the checked
        // state from agreed and persists it as user_tip.
        agreeCheckBox.setOnClickListener(v -> {
            if (agreed) {
                agreed = false;
                SPUtil.put(this, "user_tip", agreed);
                agreeCheckBox.setChecked(agreed);
            } else {
                agreed = true;
                SPUtil.put(this, "user_tip", agreed);
                agreeCheckBox.setChecked(agreed);
            }
        });

        hintText = findViewById(R.id.tv_hint);
        hintText.setOnClickListener(v -> showUserTips());
    }

    /**
     * 展示用户协议
     */
    private void showUserTips() {
        UserTipsDialog dialog = new UserTipsDialog(this);
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * 恢复账号
     */
    private void restoreAccount() {
        String savedAccount = (String) SPUtil.get(this, SPConstants.KEY_LOGIN_USER_ACCOUNT_INFO, "");
        if (!TextUtils.isEmpty(savedAccount)) {
            accountInput.setText(savedAccount);
            accountInput.setSelection(savedAccount.length());
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_login) {
            login();
        } else if (id == R.id.iv_eye) {
            togglePasswordVisibility();
        }
    }

    /**
     * 切换密码可见
     */
    private void togglePasswordVisibility() {
        if (passwordVisible) {
            passwordVisible = false;
            eyeIcon.setImageResource(R.drawable.icon_eye_closed);
            passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            passwordVisible = true;
            eyeIcon.setImageResource(R.drawable.icon_eye_open);
            passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        keepCursorAtEnd();
    }

    /**
     * 切换密码可见后将光标位置设置到最后
     */
    private void keepCursorAtEnd() {
        String password = passwordInput.getText().toString().trim();
        if (!TextUtils.isEmpty(password)) {
            passwordInput.setSelection(password.length());
        }
    }

    /**
     * 登录接口调用
     */
    private void login() {
        // Agreement is checked before the inputs, so a user who has not agreed sees that message
        // even with empty fields.
        if (!agreed) {
            TipMsgHelper.ShowMsg(this, "请同意阅读用户协议和隐私协议");
            return;
        }
        // Both values are trimmed, so leading and trailing spaces are never sent.
        final String account = accountInput.getText().toString().trim();
        String password = passwordInput.getText().toString().trim();

        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password)) {
            // When GpsUtils.isOPen reports false, the method returns with no message of its own
            // and no request.
            if (!GpsUtils.isOPen(this)) {
                return;
            }
            LoginHeaderModel loginHeaderModel = new LoginHeaderModel();
            final LoginHeader loginHeader = new LoginHeader(loginHeaderModel);
            // The request carries the app key and company code from AppSetting along with the
            // typed credentials.
            LoginModel loginModel = new LoginModel(AppSetting.APP_REQUEST_KEY, AppSetting.APP_REQUEST_COMPANYCODE,
                    account, password);
            LoginBody loginBody = new LoginBody(loginModel);
            final LoginEnvelope loginEnvelope = new LoginEnvelope(loginHeader, loginBody);
            ModelService.getRemoteData(service -> service.getLoginInfo(loginEnvelope), new RequestCallback<LoginResultEnvelope>() {
                @Override
                public void onError(String errmsg) {
                    dismissLoadingDialog();
                }

                @Override
                public void onComplete() {
                    dismissLoadingDialog();
                }

                @Override
                public void onStart() {
                    showLoadingDialog();
                }

                @Override
                public void onSuccess(LoginResultEnvelope loginResultEnvelope) {
                    if (loginResultEnvelope == null) {
                        return;
                    }
                    // The result is a JSON string shaped like {code, msg, data:{content:[user],
                    // rights:[...]}}; it is logged before parsing.
                    String vilidateUserResult = loginResultEnvelope.loginResultBody.
                            loginUserResponse.getVilidateUserResult();
                    LogUtils.log(vilidateUserResult);
                    if (!TextUtils.isEmpty(vilidateUserResult)) {
                        JSONObject detail = JSONObject.parseObject(vilidateUserResult);
                        if (detail != null) {
                            int code = detail.getIntValue("code");
                            String message = detail.getString("msg");
                            if (code == 200) {
                                JSONObject data = detail.getJSONObject("data");
                                if (data != null) {
                                    JSONArray content = data.getJSONArray("content");
                                    List<UserInfo> list = JSONObject.parseArray(content.toString(), UserInfo.class);
                                    JSONArray rights = data.getJSONArray("rights");
                                    // Rights are stored only when the array is non-empty, so an
                                    // empty or absent array leaves earlier rights in
                                    // AppApplication unchanged.
                                    if (rights != null && rights.size() > 0) {
                                        List<RightPermission> rightPermissions = JSONObject.parseArray(rights.toString(), RightPermission.class);
                                        if (rightPermissions != null && rightPermissions.size() > 0) {
                                            AppApplication.getInstance().setRightPermissions(rightPermissions);
                                        }
                                    }
                                    if (list != null && list.size() > 0) {
                                        // Only the first user in content is used; an empty list
                                        // leaves the form open with no message.
                                        UserInfo userInfo = list.get(0);
                                        // The account is saved for restoreAccount to fill in next
                                        // time; the user object is saved with SPUtil.saveObject
                                        // and also set on AppApplication, which onCreate and
                                        // LockPatternActivity read.
                                        SPUtil.put(LoginActivity.this, SPConstants.KEY_LOGIN_USER_ACCOUNT_INFO, account);
                                        SPUtil.saveObject(LoginActivity.this, SPConstants.KEY_LOGIN_USER_INFO_DATA, userInfo);
                                        AppApplication.getInstance().setUserInfo(userInfo);
                                        TipMsgHelper.ShowLMsg(LoginActivity.this, R.string.str_login_success);
                                        // The pattern lookup uses the newly signed-in user's id,
                                        // so each account on the device has its own pattern.
                                        boolean hasGesturePassword = !TextUtils.isEmpty((String) SPUtil.get(LoginActivity.this,
                                                SPConstants.KEY_USER_GESTURE_PASSWORD + "_" + userInfo.getUserId(), ""));
                                        if (hasGesturePassword) {
                                            ActivityUtils.enterHomeActivity(LoginActivity.this);
                                        } else  {
                                            LockPatternActivity.start(LoginActivity.this, 0);
                                        }
                                        finish();
                                    }
                                }
                            } else {
                                // A non-200 code shows the server's msg; a request error only
                                // closes the loading dialog and shows nothing.
                                TipMsgHelper.ShowLMsg(AppApplication.getInstance(), message);
                            }
                        }
                    }
                }
            });
        } else {
            TipMsgHelper.ShowLMsg(this, R.string.str_login_input_not_null);
        }
    }
}
