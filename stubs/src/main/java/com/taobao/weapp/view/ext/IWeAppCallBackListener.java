package com.taobao.weapp.view.ext;

/** Stand-in for the WeApp SDK's IWeAppCallBackListener (not in the first commit): a callback that the host app registers for an action name. */
public interface IWeAppCallBackListener {
    void onCallBack(Object... params);
}
