/*
 * Pairs each view type number with a template name string and turns a template name back into its
 * entry. The lookup scans the constants in declaration order and falls back to the default item
 * entry when the name is empty or matches nothing. Because every path returns either a found
 * constant or GUIDE_TYPE_ITEM, callers never get null back.
 */
package com.tmall.wireless.module.search.xconstants.enumMapping;

import android.text.TextUtils;

public enum TMSearchViewTypeMapping {

    GUIDE_TYPE_ITEM(0, "default"),
    GUIDE_TYPE_NAVI_HOT(1, "navhot"),
    GUIDE_TYPE_NORMAL(2, "normal"),
    GUIDE_TYPE_NEW_TIPS(3, "new_tips"),
    GUIDE_TYPE_SUBSCRIPTION(4, "subscription"),
    GUIDE_TYPE_DYNAMIC_COMPONENT(5, "dynamic"),
    GUIDE_TYPE_STANDARD_CAT(6, "standardcat"),
    GUIDE_TYPE_CHAOSHI(7, "chaoshi"),
    GUIDE_TYPE_COUDAN(8, "coudan"),

    GUIDE_TYPE_SHOP_NORMAL_ITEM(100, "shop_normal_item"),
    GUIDE_TYPE_SUPER_MARKET(101, "superMarket"),
    GUIDE_TYPE_GLOBAL(102, "global"),
    GUIDE_TYPE_SUPER_MARKET_CONVERGE_ITEM(103, "converge"),

    GUIDE_TYPE_FUNNY_ALBUMS_ITEM(104, "funny_albums_item"),
    GUIDE_TYPE_FUNNY_BEHAVIOR_ITEM(105, "funny_behavior_item"),
    GUIDE_TYPE_FUNNY_POSTS_ITEM(106, "funny_posts_item"),
    GUIDE_TYPE_FUNNY_INVENTORY_ITEM(107, "funny_inventory_item"),
    GUIDE_TYPE_FUNNY_COLLOCATION_ITEM(108, "funny_collocation_item"),
    GUIDE_TYPE_FUNNY_EVALUATION_ITEM(109, "funny_evaluation_item"),

    GUIDE_TYPE_FUNNY_EVALUATION_SPEC_ITEM(110,"funny_evaluaction_spec_item"),
    GUIDE_TYPE_FUNNY_GOODS_ITEM(111, "funny_goods_item"),
    GUIDE_TYPE_FUNNY_VIDEO_ITEM(112, "funny_video_item"),
    GUIDE_TYPE_FUNNY_TRIAL_REPORT_ITEM(113, "funny_trial_report_item"),
    GUIDE_TYPE_FUNNY_SINGLE_PRODUCT_ITEM(114, "funny_single_report_item"),
    GUIDE_TYPE_FUNNY_ALBUM_LIST_MAY_ALSO_LIKE_ITEM(115, "funny_album_list_may_also_like_item"),
    GUIDE_TYPE_FUNNY_INFORMATION_ITEM(116, "funny_information_item"),
    GUIDE_TYPE_FUNNY_SINGLE_PRODUCT_Q_A_ITEM(117, "funny_single_product_q_a_item"),
    GUIDE_TYPE_FUNNY_GUESS_LIKE(118, "funny_guess_like"),

    GUIDE_TYPE_SUPERMARKET_MULTI_COLUMN(200, "multiCol"),
    GUIDE_TYPE_KA_SHOP_ITEM(201, "ka"),
    GUIDE_TYPE_LIST_MODULE_V740(202,"V740"),
    GUIDE_TYPE_LIST_MODULE_DINAMIC(300, "biscuit");

    /**
     * Numeric view type; the values are distinct across constants but not contiguous, running 0 to
     * 8, 100 to 118, 200 to 202, and 300.
     */
    int type;
    private String templateName;

    private TMSearchViewTypeMapping(int type, String templateName) {
        this.type = type;
        this.templateName = templateName;
    }

    public int getType() {
        return type;
    }

    public String getTemplateName() {
        return templateName;
    }

    /**
     * The match uses String.equals, so it is case-sensitive: "navhot" returns GUIDE_TYPE_NAVI_HOT
     * while "Navhot" falls back to GUIDE_TYPE_ITEM.
     */
    public static TMSearchViewTypeMapping check(String templateName) {
        if (!TextUtils.isEmpty(templateName)) {
            // values() builds a new array on each call, so every lookup is a linear scan over all
            // constants.
            TMSearchViewTypeMapping[] types = TMSearchViewTypeMapping.values();
            for (TMSearchViewTypeMapping t : types) {
                if (templateName.equals(t.getTemplateName())) {
                    return t;
                }
            }

            // An unmatched name such as "foo" ends here and, like null or empty input in the else
            // branch, resolves to the entry whose template is "default".
            return GUIDE_TYPE_ITEM;
        } else {
            return GUIDE_TYPE_ITEM;
        }
    }
}
