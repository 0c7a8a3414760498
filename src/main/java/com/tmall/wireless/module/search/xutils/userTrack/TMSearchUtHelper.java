/*
 * Joins the non-empty bizUt values of a list of icon beans with "|" between them.
 */
package com.tmall.wireless.module.search.xutils.userTrack;

import android.text.TextUtils;

import com.tmall.wireless.module.search.xbase.beans.icon.IconMultiBean;

import java.util.List;

public class TMSearchUtHelper {
    public static String mergeIconBizUt(List<IconMultiBean> icons) {
        String bizUt = null;
        // A null or empty list returns null. A list whose bizUt values are all empty returns "".
        // For example, "a", "", "b" gives "a|b".
        if (icons != null && icons.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < icons.size(); i++) {
                bizUt = icons.get(i).bizUt;
                if (!TextUtils.isEmpty(bizUt)) {
                    if (stringBuilder.length() > 0) {
                        stringBuilder.append("|");
                    }
                    stringBuilder.append(bizUt);
                }
            }
            bizUt = stringBuilder.toString();
        }
        return bizUt;
    }
}
