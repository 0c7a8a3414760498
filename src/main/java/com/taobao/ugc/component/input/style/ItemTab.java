/*
 * Serializable item tab whose type holds one of the four string constants below, which stand for
 * the shopping cart, browsing footprints, bought items and collected items; the constant names are
 * separate from the string values actually stored.
 */
package com.taobao.ugc.component.input.style;

import java.io.Serializable;

public class ItemTab implements Serializable {
    public static final String TAB_CARD         = "cart";           // 购物车
    public static final String TAB_FOOT         = "foot";           // 浏览足迹
    public static final String TAB_BUYED        = "buyed";          // 购买过
    public static final String TAB_COLLECTED    = "collected";      // 收藏

    public String type; // tab类型，包括 TAB_CARD、TAB_FOOT、TAB_BUYED、TAB_COLLECTED。
}
