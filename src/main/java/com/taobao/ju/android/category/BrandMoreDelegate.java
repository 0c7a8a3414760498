/*
 * Recycler view-type delegate that builds the holder for the brand "more" row and colours it from
 * the app theme data. Colours come from the "jfl" entry of the theme map; values that are missing
 * or too short fall back to a fixed red background and the holder's default text colour.
 */
package com.taobao.ju.android.category;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.common.miscdata.MiscDataUtil;
import com.taobao.ju.android.common.widget.recycler.BaseViewHolder;
import com.taobao.ju.android.common.widget.recycler.ViewType;
import com.taobao.ju.android.common.widget.recycler.model.BrandMoreItem;
import com.taobao.ju.android.common.widget.recycler.viewholder.BrandMoreViewHolder;

import java.util.Map;

/**
 * Brand more item delegate.
 */
class BrandMoreDelegate extends ViewType<BrandMoreViewHolder, BrandMoreItem> {

    final CategoryListAdaper adapter;


    BrandMoreDelegate(CategoryListAdaper adapter,int type, int layoutId, int spanCount) {
        super(type, layoutId, spanCount);
        this.adapter = adapter;
    }

    @Override
    public BaseViewHolder getViewHolder(Context context, ViewGroup parent, View view) {
        return createViewHolder(context, parent, view);
    }

    public BrandMoreViewHolder createViewHolder(Context context, ViewGroup parent, View view) {
        BrandMoreViewHolder viewHolder = new BrandMoreViewHolder(context, view);

        //设置背景色与字体颜色, from misc data.
        Map<String, Object> map = MiscDataUtil.getThemeData();
        // The default "0" is one character long, so it fails the length check below and selects
        // the fallback path.
        String brandMoreTextColor = "0";
        String brandMoreBgColor = "0";
        if (map != null && map.containsKey("jfl")) {
            JSONObject categoryTheme = (JSONObject) map.get("jfl");
            if (categoryTheme != null) {
                brandMoreTextColor = categoryTheme.getString("brandMoreTextColor");
                brandMoreBgColor = categoryTheme.getString("brandMoreBgColor");
            }
        }
        // More than one character is required, so "#FF0000" passes; an unparsable string throws
        // inside parseColor and is swallowed, which leaves the holder's default background, while
        // null or short values get the opaque red below.
        if (!TextUtils.isEmpty(brandMoreBgColor) && brandMoreBgColor.length() > 1) {
            try {
                viewHolder.updateBgColor(Color.parseColor(brandMoreBgColor));
            } catch (Exception e) {
            }
        } else {
            viewHolder.updateBgColor(0xFFE61414);
        }
        // Unlike the background, there is no fallback here, so the holder keeps its layout text
        // colour.
        if (!TextUtils.isEmpty(brandMoreTextColor) && brandMoreTextColor.length() > 1) {
            try {
                viewHolder.updateTextColor(Color.parseColor(brandMoreTextColor));
            } catch (Exception e) {
            }
        }
        return viewHolder;
    }
}
