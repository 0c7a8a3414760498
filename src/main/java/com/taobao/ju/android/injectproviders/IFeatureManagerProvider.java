/*
 * Declares an injectable provider for large-image preview: showing a preview of a URL list from a
 * given position, and handling that preview feature in a context.
 */
package com.taobao.ju.android.injectproviders;

import android.content.Context;
import android.view.View;

import com.taobao.tao.purchase.inject.Definition;

import java.util.List;

public interface IFeatureManagerProvider extends Definition {
    /**
     * 查看大图
     */
    void showPreviewFragment(List<String> imageUrls, View view, int pos, View itemView);


    /**
     * 处理查看大图
     */
    void processPreviewFeature(List<String> imageUrls, View view, Context context);
}
