/*
 * Decides whether a LuaView page must be fetched from the dynamic page service, and builds that
 * request URL. Everything starts from the Jianzhan Uri that JuLuaViewUtil pulls out of the page's
 * Bundle: its presence means a remote request is needed, and its own query string picks the
 * preview or online endpoint. The private helpers only read query parameters from that Uri,
 * guarding against null and non-hierarchical Uris.
 */
package com.taobao.ju.android.luaview.extend.impl;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.taobao.ju.android.luaview.delegate.interfaces.ILuaViewRemoteRequest;
import com.taobao.ju.android.luaview.util.JuLuaViewUtil;
import com.taobao.luaview.global.VmVersion;

import java.net.URLEncoder;

import unnamed.AppInfoProxy;

/**
 * luaview的动态服务相关处理
 */
public class LuaViewRemoteRequestImpl implements ILuaViewRemoteRequest {
    /**
     * Default endpoint; the preview endpoint below is used only when the Jianzhan Uri has app=lv
     * and a truthy preview parameter.
     */
    private static final String LUA_ONLINE_URL = "https://ju.taobao.com/jusp/getLuaPage.json";
    private static final String LUA_PREVIEW_URL = "https://skip.ju.taobao.com/jusp/getLuaPage.json";
    private static final String QUERY_PARAM_SDKV = "sdkv";
    private static final String QUERY_PARAM_URL = "url";
    private static final String QUERY_PARAM_TTID = "ttid";
    private static final String QUERY_PARAM_UTDID = "utdid";
    private static final String QUERY_PARAM_APP = "app";
    private static final String QUERY_PARAM_PREVIEW = "preview";
    private static final String QUERY_PARAM_TEMPLATE_ID = "tpId";

    /**
     * 是否需要向远端请求
     */
    @Override
    public boolean isRemoteRequest(Bundle params) {
        Uri uri = getJianZhanUri(params);
        return uri != null;
    }

    /**
     * 如果链接中有降级url，就返回，没有就返回null
     *
     * @param params
     * @return 降级参数
     */
    @Override
    public String getDegradeUrl(Bundle params) {
        return JuLuaViewUtil.getJianZhanUrl(params);
    }

    /**
     * 获取剑展标识Uri
     */
    private Uri getJianZhanUri(Bundle params) {
        return JuLuaViewUtil.getJianZhanUri(params);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String buildRemoteRequestUrl(Context context, Bundle params) {
        // Callers must check isRemoteRequest first: the Uri is dereferenced here, outside the try,
        // so a Bundle without one throws instead of returning null.
        Uri uri = getJianZhanUri(params);
        String jianZhanUrl = uri.toString();
        Uri requestUri = null;
        String sdkv = VmVersion.getCurrent();
        String ttid = AppInfoProxy.getAppId();
        String utdid = AppInfoProxy.getChannelId(context);
        // Any failure while building, such as an encoding error, is swallowed and leads to a null
        // return.
        try {
            // The whole Jianzhan Uri goes in as the url parameter next to the VM version and the
            // two AppInfoProxy values, so the service receives the original page address.
            Uri.Builder uriBuilder = Uri.parse(isPreview(uri) ? LUA_PREVIEW_URL : LUA_ONLINE_URL).buildUpon()
                    .appendQueryParameter(QUERY_PARAM_SDKV, sdkv)
                    .appendQueryParameter(QUERY_PARAM_TTID, ttid)
                    .appendQueryParameter(QUERY_PARAM_UTDID, utdid)
                    .appendQueryParameter(QUERY_PARAM_URL, URLEncoder.encode(jianZhanUrl, "UTF-8"));
            requestUri = uriBuilder.build();
        } catch (Exception e) {
            //ignore
        }
        return requestUri != null ? requestUri.toString() : null;
    }

    /**
     * 是否是Lua动态服务的类型
     */
    private boolean hasAppLua(Uri uri) {
        // getQueryParameter throws on opaque Uris such as mailto:x, hence the isHierarchical
        // guard; the match against lv is exact and case-sensitive.
        return (uri != null && uri.isHierarchical()) ? TextUtils.equals(uri.getQueryParameter(QUERY_PARAM_APP), "lv") : false;
    }

    /**
     * 是否是预览
     */
    private boolean isPreview(Uri uri) {
        return hasAppLua(uri) && hasPreview(uri);
    }

    /**
     * 是否要预览
     */
    private boolean hasPreview(Uri uri) {
        // A missing preview parameter means false; a present value counts as true unless it is
        // false or 0 in any case, so preview=1 or preview=yes both enable preview.
        return (uri != null && uri.isHierarchical()) ? uri.getBooleanQueryParameter(QUERY_PARAM_PREVIEW, false) : false;
    }

    /**
     * 是否是app动态服务
     */
    private boolean isAppLua(Uri uri) {
        return hasAppLua(uri);
    }

    /**
     * 是否是更新预览
     */
    private boolean isUpdatePreview(Uri uri) {
        return hasAppLua(uri) && hasPreview(uri) && hasTemplateId(uri);
    }

    /**
     * 是否有模板id
     */
    private boolean hasTemplateId(Uri uri) {
        return (uri != null && uri.isHierarchical()) && !TextUtils.isEmpty(uri.getQueryParameter(QUERY_PARAM_TEMPLATE_ID));
    }

    /**
     * 获取模板id
     */
    private String getTemplateId(Uri uri) {
        return (uri != null && uri.isHierarchical()) ? (uri.getQueryParameter(QUERY_PARAM_TEMPLATE_ID) != null ? uri.getQueryParameter(QUERY_PARAM_TEMPLATE_ID) : "") : "";
    }
}
