/*
 * Nav URL plugin that returns null for a missing request or empty uri, otherwise the uri run
 * through anet's formalize strategy with "http" passed in.
 */
package com.taobao.ju.android.nav.plugin;

import android.text.TextUtils;

import anet.channel.strategy.h;

import com.taobao.ju.android.common.nav.request.NavRequest;
import com.taobao.ju.android.common.nav.plugin.NavUrlPlugin;

/**
 * Url格式化插件，通过anet的格式化策略处理uri
 */
public class UrlFormalizePlugin implements NavUrlPlugin{
    @Override
    public String excute(NavRequest request) {
        if (request == null || TextUtils.isEmpty(request.uri)) {
            return null;
        }
        String url = h.getInstance().getFormalizeUrl(request.uri, "http");
        return url;
    }
}
