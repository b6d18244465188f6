package com.talrovan.ant.interfaceImpl;

// 用于异步操作之后回调的接口
public interface CallbackListener {
    // 请求得到数据正常之后被调用
    void onBack(Object t);
}
