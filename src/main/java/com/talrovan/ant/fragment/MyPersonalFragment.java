package com.talrovan.ant.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrovan.ant.AppApplication;
import com.talrovan.ant.R;
import com.talrovan.ant.activity.LoginActivity;
import com.talrovan.ant.activity.PolicyActivity;
import com.talrovan.ant.activity.WeDetailActivity;
import com.talrovan.ant.base.BaseFragment;
import com.talrovan.ant.utils.APKVersionCodeUtils;
import com.talrovan.ant.utils.Constants;
import com.talrovan.ant.utils.FileUtils;
import com.talrovan.ant.utils.LogUtils;
import com.talrovan.ant.utils.TipMsgHelper;

import java.io.File;

/**
 * 我的
 */
public class MyPersonalFragment extends BaseFragment {
    private TextView cacheSizeTextV;
    private File cacheFile;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my, null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    @Override
    public boolean getUserVisibleHint() {
        return super.getUserVisibleHint();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateCacheSize();
    }

    private void initViews() {
        TextView versionNumberView = findViewById(R.id.tv_version_number);
        if (versionNumberView != null) {
            versionNumberView.setText(APKVersionCodeUtils.getVerName(AppApplication.getInstance()));
        }
        cacheSizeTextV = findViewById(R.id.tv_cache_size);
        findViewById(R.id.ll_about_us).setOnClickListener(this);
        findViewById(R.id.ll_contact_us).setOnClickListener(this);
        findViewById(R.id.ll_clear_cache).setOnClickListener(this);
        findViewById(R.id.tv_exit_login).setOnClickListener(this);
        cacheFile = new File(AppApplication.getInstance().getCacheDir(), Constants.APP_CACHE_FILE_DIR);

        findViewById(R.id.ll_user).setOnClickListener(this);
        findViewById(R.id.ll_private).setOnClickListener(this);
    }

    public void updateCacheSize() {
        String cacheLength = FileUtils.getDirSize(cacheFile);
        LogUtils.log("cacheLength = " + cacheLength);
        if (!TextUtils.isEmpty(cacheLength)) {
            cacheSizeTextV.setText(cacheLength);
        } else {
            cacheSizeTextV.setText(getString(R.string.str_already_use_cache, "0"));
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_about_us) {
            WeDetailActivity.start(getActivity(), 0);
        } else if (v.getId() == R.id.ll_contact_us) {
            WeDetailActivity.start(getActivity(), 1);
        } else if (v.getId() == R.id.ll_clear_cache) {
            clearCache();
        } else if (v.getId() == R.id.tv_exit_login) {
            exitLogin();
        } else if (v.getId() == R.id.ll_user) {
            PolicyActivity.start(getActivity(), 0);
        }else if (v.getId() == R.id.ll_private) {
            PolicyActivity.start(getActivity(), 1);
        }
    }

    private void clearCache() {
        showLoadingDialog();
        FileUtils.deleteDir(cacheFile.getAbsolutePath());
        cacheSizeTextV.postDelayed(() -> {
            updateCacheSize();
            dismissLoadingDialog();
            TipMsgHelper.ShowLMsg(getActivity(), R.string.str_clear_cache_success);
        }, 400L);
    }

    private void exitLogin() {
        LoginActivity.start(getActivity());
        AppApplication.getInstance().clearLoginData();
        finishActivity();
    }
}
