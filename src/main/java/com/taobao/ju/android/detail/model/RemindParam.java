/*
 * Carries a collect status flag and the callback to report to.
 */
package com.taobao.ju.android.detail.model;

import com.taobao.ju.android.detail.callback.CollectCallback;

/**
 * 收藏参数
 *
 */
public class RemindParam {

    public boolean status;
    public CollectCallback collectCallback;
}
