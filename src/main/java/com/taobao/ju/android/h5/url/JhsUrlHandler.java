/*
 * Recognises URLs with a jhs prefix and opens them through the app navigator instead of loading
 * them in the page. process checks the prefix with isJhsUrl; on a match, openJhsUrl passes the URL
 * on with its spm value as an extra, and process returns true to mark the URL as consumed.
 */
package com.taobao.ju.android.h5.url;

import android.app.Activity;
import android.os.Bundle;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.track.spm.SpmUtil;

/**
 * Jhs URL处理
 *
 */
public class JhsUrlHandler extends BaseUrlProcessor {

    public JhsUrlHandler(Activity ctx) {
        super(ctx);
    }

    /* (non-Javadoc)
     * @see com.taobao.ju.android.h5.url.BaseUrlProcessor#process(java.lang.String)
     */
    @Override
    public boolean process(String url) {
        if (isJhsUrl(url)) {
            openJhsUrl(url);
            return true;
        }
        return false;
    }

    /**
     * 是否为Jhs URL
     *
     * @param url
     * @return
     */
    private boolean isJhsUrl(String url) {
        if (url != null && (url.startsWith("jhs") || url.toLowerCase().startsWith("jhsexsupport"))) {
            return true;
        }
        return false;
    }

    /**
     * 打开jhs链接
     *
     * @param url
     */
    private void openJhsUrl(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ParamType.PARAM_SPM_URL.getName(), SpmUtil.getSpmFromUrl(url));
        JuNavigator.from(mActivity).withExtras(bundle).toUri(url);
    }

}
