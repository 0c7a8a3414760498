/*
 * Enumerates item list kinds, each with a display title, alongside int constants for list actions;
 * valueOfInt maps a stored number back to its kind by declaration position.
 */
package com.taobao.ju.android.common.global;

public enum ItemListType {
    JUTOU("聚透"),
    BRAND("品牌团"),
    TAG("标签"),
    FAMOUS("聚名品"),
    TODAY("今日团"),
    CATEGORY("分类页面"),
    LIFE("生活团"),
    LIFE_ALL("生活团全部"),
    JUJIAZHUANG("聚家装"),
    COMMON(""),
    UNIVERSAL("通用模板"),
    SELLERGOODS("商家更多商品"),
    RETUI("热门推荐"),
    SHOUCANG("聚收藏"),
    SEARCH("搜索"),
    SIMILAR("相似宝贝");
    public static final int LIST_CLICK = 0;
    public static final int LIST_CLICK_BRAND = 2;
    public static final int LIST_LOAD = 3;
    public static final int LIST_LOAD_BRAND = 4;
    public static final int LIST_MORE = 6;
    public static final int LIST_MORE_BRAND = 7;
    public static final int LIST_REFRESH = 8;
    public static final int LIST_LIKE = 9;
    private String title;

    private ItemListType(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Matches on ordinal, so reordering or inserting constants changes the mapping: 0 gives JUTOU,
     * 1 gives BRAND, and an unmatched number such as 16 falls back to TODAY. A null argument
     * throws NullPointerException when unboxed for the comparison.
     */
    public static ItemListType valueOfInt(Integer iType) {
        for (ItemListType type : ItemListType.values()) {
            if (type.ordinal() == iType)
                return type;
        }
        return TODAY;
    }

}
