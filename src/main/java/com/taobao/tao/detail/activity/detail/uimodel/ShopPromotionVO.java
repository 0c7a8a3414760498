/*
 * Plain data holder for a shop promotion: a title plus a list of description lines.
 */
package com.taobao.tao.detail.activity.detail.uimodel;

import android.taobao.common.i.IMTOPDataObject;

import java.util.List;

public class ShopPromotionVO implements IMTOPDataObject {
    /**
     * 标题
     */
    public String title;
    /**
     * 描述
     */
    public List<String> descriptions;
}
