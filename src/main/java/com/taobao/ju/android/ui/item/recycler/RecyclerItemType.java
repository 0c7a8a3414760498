/*
 * Maps each list row kind to four values: a RecyclerView view type, a server mix type, a fraction
 * of the grid width and a data-section key. Adapters look up rows by view type, server items by
 * their mixType and sections by key. getSpanSize turns the fraction into a column count for the
 * grid layout.
 */
package com.taobao.ju.android.ui.item.recycler;

import com.taobao.ju.android.common.model.JuItemSummary;

import java.util.ArrayList;
import java.util.List;

/**
 * item类型列表
 */
public enum RecyclerItemType {
    HEADER(0, -1, 1.0f, "key_data_header"),
    BRAND_HORIZONTAL(1, -1, 1.0f, "key_data_body_brand"),
    BRAND_MORE(2, -1, 1.0f, "key_data_body_brand_more"),
    /**
     * Four constants share this section key, so it is the only complex key; each other key belongs
     * to exactly one constant.
     */
    GOODS(3, 1, 0.5f, "key_data_body_mix_item"),
    BRAND_VERTICAL(4, 2, 0.5f, "key_data_body_mix_item"),
    EVENT_MARKETING(5, 3, 1.0f, "key_data_body_mix_item"),
    EVENT_ACTIVITY_AND_CHANNEL(6, 4, 0.5f, "key_data_body_mix_item"),
    FOOTER(7, -1, 1.0f, "key_data_footer");

    int viewType;
    int type;
    float spanFactor;
    String parentType;

    RecyclerItemType(int viewType, int type, float spanFactor, String parentType) {
        this.viewType = viewType;
        this.type = type;
        this.spanFactor = spanFactor;
        this.parentType = parentType;
    }

    public int getViewType() {
        return viewType;
    }

    public float getSpanFactor() {
        return spanFactor;
    }

    /**
     * Truncates fraction times span count and never goes below 1. For example, 0.5 with 3 spans
     * gives 1, with 4 spans gives 2, and 1.0 gives the full width.
     */
    public int getSpanSize(int spanCount) {
        return Math.max(1, (int) (spanFactor * spanCount));
    }

    public static RecyclerItemType getByViewType(int viewType) {
        for (RecyclerItemType recyclerItemType : values()) {
            if (recyclerItemType.viewType == viewType) {
                return recyclerItemType;
            }
        }
        return null;
    }

    /**
     * Items that are not JuItemSummary keep type 0, which no constant carries, so they yield null.
     * A mixType of -1 matches HEADER because HEADER is declared first.
     */
    public static RecyclerItemType getByServerType(Object item) {
        int type = 0;
        if (item instanceof JuItemSummary) {
            type = ((JuItemSummary) item).general.mixType;
        }
        for (RecyclerItemType recyclerItemType : values()) {
            if (recyclerItemType.type == type) {
                return recyclerItemType;
            }
        }
        return null;
    }

    public static List<RecyclerItemType> getByParentType(String parentType) {
        List<RecyclerItemType> recyclerItemTypes = new ArrayList<RecyclerItemType>();
        for (RecyclerItemType recyclerItemType : values()) {
            if (recyclerItemType.parentType.equals(parentType)) {
                recyclerItemTypes.add(recyclerItemType);
            }
        }
        return recyclerItemTypes;
    }

    public static boolean isSimple(String parentType) {
        return !isComplex(parentType);
    }

    /**
     * Returns as soon as a second constant with the key is counted. A key held by zero constants
     * or one constant is not complex.
     */
    public static boolean isComplex(String parentType) {
        int count = 0;
        for (RecyclerItemType recyclerItemType : values()) {
            if (recyclerItemType.parentType.equals(parentType)) {
                count++;
            }
            if (count > 1) {
                return true;
            }
        }
        return false;
    }

    public String getParentType() {
        return parentType;
    }

}
