/*
 * Common base for the app's fragments, parallel to the activity base. On creation it logs the
 * concrete class name, and it hides the soft keyboard when the root view is touched. It scopes
 * findViewById to the fragment's own view and offers a loading dialog. It also offers opt-in
 * EventBus delivery of MessageEvent on the main thread, which is unregistered in onDestroy.
 */
package com.talrovan.ant.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.talrovan.ant.ViewUtils.LoadingDialog;
import com.talrovan.ant.bean.MessageEvent;
import com.talrovan.ant.utils.LogUtils;
import com.talrovan.ant.utils.UIUtils;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 所有fragment父类
 */

public class BaseFragment extends Fragment implements View.OnClickListener {
    private LoadingDialog loadingDialog;
    private String TAG = getClass().getSimpleName();
    private boolean isRegisterEventBus;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.log(TAG);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Run here rather than in onCreate because getView only returns a view after onCreateView;
        // if there is no view, no listener is attached.
        initListener();
    }

    @Override
    public void onClick(View v) {

    }

    private void initListener() {
        if (null != getView()) {
            getView().setOnTouchListener((view,event) -> {
                UIUtils.hideSoftKeyboard(getActivity());
                return false;
            });
        }
    }

    @Override
    public void onDestroy() {
        unRegisterEventBus();
        super.onDestroy();
    }

    /**
     * Returns null when the fragment has no view yet or any more. Otherwise T is inferred from the
     * assignment target, so a mismatched target type fails with ClassCastException at the caller.
     */
    public <T extends View> T findViewById(int id) {
        if (getView() != null) {
            return getView().findViewById(id);
        } else {
            return null;
        }
    }

    /**
     * Does nothing when the fragment is detached and has no activity.
     */
    protected void finishActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.getLoadingDialog(getActivity());
        }
        // Uses the host activity as context, and leaves cancelable as the factory set it.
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
