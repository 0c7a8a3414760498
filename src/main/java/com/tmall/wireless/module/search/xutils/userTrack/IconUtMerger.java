/*
 * Joins the bizUt strings of a list of icon beans into one pipe-separated string, skipping null or
 * empty values, and returns null for a null or empty list.
 */
package com.tmall.wireless.module.search.xutils.userTrack;

import android.text.TextUtils;

import com.tmall.wireless.module.search.xbase.beans.icon.IconMultiBean;

import java.util.List;

/**
 * 按规则合并bizUt
 */
public class IconUtMerger {

    /**
     * 合并bizUt，目前的规则是所有bizUt以|为分隔符拼接到一起
     * @return List为空时返回null
     */
    public static String mergeIconBizUt(List<IconMultiBean> iconMultiBeans) {
        if (null == iconMultiBeans || iconMultiBeans.size() <= 0) {
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < iconMultiBeans.size(); i++) {
            String bizUt = iconMultiBeans.get(i).bizUt;
            if (TextUtils.isEmpty(bizUt)) {
                continue;
            }
            // The separator is added only once something has been appended, so skipped entries
            // leave no stray pipes: values a, empty, b give "a|b". A non-empty list whose values
            // are all empty yields "" rather than null.
            if (stringBuilder.length() > 0) {
                stringBuilder.append("|");
            }
            stringBuilder.append(bizUt);
        }
        return stringBuilder.toString();
    }
}
