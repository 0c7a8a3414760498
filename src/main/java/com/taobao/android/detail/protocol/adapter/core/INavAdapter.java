/*
 * Declares the host's navigation hook, which opens a URL from a context with a bundle of
 * parameters.
 */
package com.taobao.android.detail.protocol.adapter.core;

import android.content.Context;
import android.os.Bundle;

import java.io.Serializable;

public interface INavAdapter extends Serializable {

    /**
     * 跳转到指定url
     */
    public void navigateTo(Context context, String url, Bundle params);

}
