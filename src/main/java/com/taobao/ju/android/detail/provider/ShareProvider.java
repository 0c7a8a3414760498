/*
 * Satisfies the detail SDK's share adapter with empty methods: the three shareItem overloads and
 * copyToClipBoard each return without doing anything, so share and copy requests routed to this
 * adapter have no effect.
 */
package com.taobao.ju.android.detail.provider;

import android.app.Activity;
import android.content.Context;

import com.taobao.android.detail.protocol.adapter.core.IShareAdapter;
import com.taobao.android.detail.protocol.model.share.ShareModel;

import java.util.HashMap;

public class ShareProvider implements IShareAdapter {
    @Override
    public void shareItem(Activity activity, String shareHtmlCode, String itemPic, String buyUrl, String price) {

    }

    @Override
    public void shareItem(Activity activity, String shareHtmlCode, String itemPic, String buyUrl, String price, HashMap<String, String> map) {

    }

    @Override
    public void shareItem(Activity activity, ShareModel shareModel, HashMap<String, String> map) {

    }

    @Override
    public void copyToClipBoard(Context context, String text, String utCtrl) {

    }
}
