/*
 * Turns lists of IconMultiBean into icon views inside a container, or into a single joined text.
 * Beans are dispatched by their type string to one of two lazily created generators, which are
 * kept in static fields and shared by all callers; before parsing, each bean's size is rescaled in
 * place to the requested height. The string variant ignores every icon that is not text.
 */
package com.tmall.wireless.module.search.ui.mutitext;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.tmall.wireless.module.search.xbase.beans.icon.IconMultiBean;

import java.util.ArrayList;
import java.util.List;

public class IconListUtil {
    public static IconGenerator txtGeneration;
    public static IconGenerator imgGeneration;

    /**
     * icon生成
     */
    public static boolean parseIcons(Context mContext, ViewGroup container, List<IconMultiBean> list, int height,
                                     int rightMargin) {
        // Caps the row at six icons.
        return parseIcons(mContext, container, list, height, rightMargin, 6);
    }

    /**
     * @param maxCount    最大展示个数
     */
    public static boolean parseIcons(Context mContext, ViewGroup container, List<IconMultiBean> list, int height,
                                     int rightMargin, int maxCount) {
        // Returns true once a non-empty list has been laid out; returns false for a null or empty
        // list, which hides the container, and false when any step throws, which can leave the
        // container partly filled.
        boolean result = false;
        try {
            if (list != null && list.size() > 0) {
                container.removeAllViews();
                if (container.getVisibility() != View.VISIBLE){
                    container.setVisibility(View.VISIBLE);
                }
                int iconCount = 0;
                for (IconMultiBean b : list) {
                    // The count advances for every bean, including ones whose type yields no view,
                    // so fewer than maxCount icons can appear.
                    if (iconCount >= maxCount) {//最大展示个数的限制
                        break;
                    }

                    View view = generateIcon(mContext, null, b, height, rightMargin);
                    if (view != null) {
                        container.addView(view);
                    }

                    iconCount++;
                }
                result = true;
            } else {
                container.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }

        return result;
    }


    public static View generateIcon(Context mContext, View reuseView, IconMultiBean bean, int height,
                                    int rightMargin){
        View view=null;
        // A bean with a null type throws here, and types other than img and text yield null.
        if (bean.type.equals(IconGenerator.IMG)) {
            if (imgGeneration == null) {
                imgGeneration = new ImageIconGenerator();
            }
            // Keeps the aspect ratio by scaling width to the target height: 40x20 at height 15
            // gives 30x15, and integer division truncates, so 25x20 gives 18x15. A zero height
            // leaves the size untouched; the bean is changed in place.
            if (bean.iconProp.height != 0) {
                bean.iconProp.width = bean.iconProp.width * height / bean.iconProp.height;
                bean.iconProp.height = height;
            }
            view = imgGeneration.parse(mContext, bean, rightMargin);
        } else if (bean.type.equals(IconGenerator.TXT)) {
            if (txtGeneration == null) {
                txtGeneration = new TextIconParser();
            }
            if (bean.iconProp.height > 0) {
                bean.iconProp.width = bean.iconProp.width * height / bean.iconProp.height;
            }
            // Unlike the image branch, height is always set to the target, even when the original
            // height was zero or negative and the width was left unscaled.
            bean.iconProp.height = height;
            view = txtGeneration.parse(mContext, bean, rightMargin);
        }
        return view;
    }

    /**
     * text类型icon的文本以 | 分割拼接
     */
    public static String parseIcons(List<IconMultiBean> list) {
        // Keeps only text beans and joins their textValue with " | ", so text A, an image and text
        // B give "A | B". Returns an empty string when no text bean remains, and null for a null
        // or empty list or when an exception is caught.
        if (list != null && list.size() > 0) {
            try {
                boolean hasExcetedType=false;
                for(int index=0;index<list.size();index++){
                    if(!TextUtils.equals(list.get(index).type,IconGenerator.TXT)){
                        hasExcetedType=true;
                        break;
                    }
                }

                if(hasExcetedType){
                    List<IconMultiBean> justTextIcons=new ArrayList<>(4);
                    //有除了text以外类型的，构造新的List
                    for(IconMultiBean iconMultiBean:list){
                        if(TextUtils.equals(iconMultiBean.type,IconGenerator.TXT)){
                            justTextIcons.add(iconMultiBean);
                        }
                    }
                    list=justTextIcons;
                }
                StringBuilder contentBuilder = new StringBuilder(32);
                for (int index = 0; index < list.size(); index++) {
                    contentBuilder.append(list.get(index).iconProp.textValue);
                    if (index < list.size() - 1) {
                        //在其中加入间隔符
                        contentBuilder.append(" | ");
                    }
                }
                return  contentBuilder.toString();
            } catch (Exception e) {
                Log.e("IconListUtil",e.getMessage());
            }
        }
        return null;
    }
}
