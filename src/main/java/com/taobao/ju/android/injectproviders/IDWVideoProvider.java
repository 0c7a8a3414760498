/*
 * Video contract pairing dwCreate, which takes an Activity, a URI and untyped params, with
 * dwClose.
 */
package com.taobao.ju.android.injectproviders;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.taobao.tao.purchase.inject.Definition;

public interface IDWVideoProvider extends Definition {
    public void dwCreate(Activity context, String uri, Object params);

    public void dwClose();

    /**
     * Status is a bare int with no named constants here, so its values are implementation-defined.
     */
    public int getDWPlayStatus();

    public View createView(Context context);
}
