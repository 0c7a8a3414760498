/*
 * Both a table of static spos string values and a small mutable object that carries one spos key
 * and value pair. The deprecated single spos field and the key and value pair are stored apart, so
 * setting one never changes the other. Callers should use setSpos with two arguments and read the
 * pair back with getSposKey and getSposValue.
 */
package com.tmall.wireless.module.search.xconstants;

public class SposConstants {

    // SPOS常量
    public static final String SPOS_DAPEI = "dapei";
    public static final String SPOS_HOTNAV = "hotnav";
    public static final String SPOS_SUGGEST_DEFS = "suggest_defs";
    public static final String SPOS_SUGGEST_SKUS = "suggest_skus";
    public static final String SPOS_SUGGEST_PS = "suggest_ps";
    public static final String SPOS_SUGGEST_MS = "suggest_ms";
    public static final String SPOS_SUGGEST_MAGIC = "suggest_magic";
    public static final String SPOS_SUGGEST_SHOPGUIDE = "suggest_shopGuide";
    public static final String SPOS_SUGGEST_U2TERM = "suggest_u2term";
    public static final String SPOS_VOICE = "voice";
    public static final String SPOS_PRICE_SELECT = "price_selected";
    public static final String SPOS_PRICE_UNSELECT = "price_unselected";
    public static final String SPOS_FILTER_BRAND = "brand";
    public static final String SPOS_FILTER_CATEGORY = "cat";
    public static final String SPOS_FILTER_PROPERTY = "property";
    public static final String SPOS_SEARCH_BUTTON="searchbutton";
    public static final String SPOS_SEARCH_HINT="searchplaceholderQuery";
    /**
     * Format strings that take a single int; String.format(SPOS_PROMPT_LESS_ITEM_CLICK_FORMAT, 3)
     * gives "nosearchresult_3_lessitems".
     */
    public static final String SPOS_PROMPT_LESS_ITEM_CLICK_FORMAT = "nosearchresult_%d_lessitems";
    public static final String SPOS_PROMPT_NO_ITEM_CLICK_FORMAT = "nosearchresult_%d_noitems";
    /**
     * Deprecated and not final, so it can be reassigned.
     */
    @Deprecated
    public static String SPOS_KEY = "spos";

    /**
     * TRANS_SPOS_KEY和TRANS_SPOS_VALUE：传递spos键值时使用的参数名
     */
    public static final String TRANS_SPOS_KEY = "sposKey";
    /**
     * The key and value parameter names match PARAM_SPOS_KEY and PARAM_SPOS_VALUE in
     * ITMSearchProtocolConstants.
     */
    public static final String TRANS_SPOS_VALUE = "sposValue";

    public static final String SPOS_UNKNOWN = "unknown";

    @Deprecated
    private String spos;
    private String sposKey;
    private String sposValue;

    @Deprecated
    public void setSpos(String spos) {
        this.spos = spos;
    }

    @Deprecated
    public String getSpos() {
        return spos;
    }

    /**
     * Sets both halves of the pair in one call, so key and value can't be set apart; both may be
     * null.
     */
    public void setSpos(String sposKey, String sposValue) {
        this.sposKey = sposKey;
        this.sposValue = sposValue;
    }

    /**
     * Returns null until the two-argument setSpos has been called.
     */
    public String getSposKey() {
        return sposKey;
    }

    public String getSposValue() {
        return sposValue;
    }
}
