package com.taobao.android.purchase.protocol.inject.definition;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taobao.tao.purchase.inject.Definition;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;

/**
 * 页面跳转服务
 */
public interface NavigateProtocol extends Definition {
    /**
     * 打开URL
     *
     * @param context
     * @param androidUrl
     */
    void openUrl(Context context, String androidUrl);

    /**
     * 跳转地址编辑
     *
     * @param context
     * @param component
     * @param requestCode
     */
    void openAddressEditor(Context context, Component component, int requestCode);

    /**
     * 跳转地址编辑
     *
     * @param context
     * @param parameter
     * @param requestCode
     */
    void openAddressEditor(Context context, Bundle parameter, int requestCode);

    /**
     * Opens the given urls with an int code and extra Bundle arguments, so the result can later be
     * matched by that code.
     */
    void openUrlForResult(Context context, String urls, int resultCode, Bundle parameter);

    /**
     * Receives an Activity result together with the Activity that got it.
     */
    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
}
