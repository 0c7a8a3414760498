package com.taobao.android.detail.protocol.adapter.core;

import android.app.Activity;
import android.content.Context;

import com.taobao.android.detail.protocol.model.share.ShareModel;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Prefer shareItem(Activity, ShareModel, HashMap). Both overloads that take title, text, imageUrl
 * and url are deprecated. extras carries the entrance, routing and tracking arguments in one map.
 * Serializable, so implementation fields must be serializable.
 */
public interface IShareAdapter extends Serializable {

    /**
     * 复制到粘贴板
     *
     * @param context   上下文
     * @param tips      复制时提示文案
     * @param copyValue 复制的内容
     */
    void copyToClipBoard(Context context, String tips, String copyValue);

    /**
     * 统一分享接口
     *
     * @param model   分享model
     * @param extras  分享entrance，路由参数，埋点参数
     */
    void shareItem(Activity context, ShareModel model, HashMap<String, String> extras);

    /**
     * 分享
     *
     * @param context  context
     * @param title    分享的标题
     * @param text     分享的文本
     * @param imageUrl 分享的图片的链接
     * @param url      分享的链接
     */
    @Deprecated
    void shareItem(Activity context, String title, String text,
                   String imageUrl, String url);

    /**
     * 分享
     *
     * @param context      context
     * @param title        分享的标题
     * @param text         分享的文本
     * @param imageUrl     分享的图片的链接
     * @param url          分享的链接
     * @param trackingArgs 埋点的参数
     */
    @Deprecated
    void shareItem(Activity context, String title, String text, String imageUrl, String url, HashMap<String, String> trackingArgs);


}
