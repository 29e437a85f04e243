package com.alritro.tianshengameh5shellJZ.net;

public interface HttpCallBack {
    void onSuccess(String data);

    void onFailure(String msg);
}
