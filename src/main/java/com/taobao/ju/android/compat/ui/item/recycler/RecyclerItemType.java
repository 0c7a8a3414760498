/*
 * Maps each list row kind to a view type, a server mixType, a span factor and the RecyclerDataMap
 * key its data sits under. The adapter side can then resolve layouts and grid widths from view
 * types or item data. A parent key shared by several kinds marks data that needs more than one
 * layout.
 */
package com.taobao.ju.android.compat.ui.item.recycler;

import com.taobao.jusdk.model.JuItemSummary;

import java.util.ArrayList;
import java.util.List;

public enum RecyclerItemType {
	//没有对应的serverType说明界面须要自己定制不需要通过服务端返回的type来判断当前item样式
	HEADER(0, -1, 1f, "key_data_header"),
	BRAND_HORIZONTAL(1, -1, 1,"key_data_body_brand"),
	BRAND_MORE(2, -1, 1,"key_data_body_brand_more"),
	GOODS(3, 1 ,0.5f, "key_data_body_mix_item"),
	BRAND_VERTICAL(4, 2, 0.5f, "key_data_body_mix_item"),
	EVENT_MARKETING(5, 3, 1f, "key_data_body_mix_item"),
	EVENT_ACTIVITY_AND_CHANNEL(6, 4, 0.5f, "key_data_body_mix_item"),
    FOOTER(7, -1, 1f, "key_data_footer");

	int viewType;
	/**
	 * -1 means the row is laid out by the client and is never matched from server data.
	 */
	int serverType;
	float spanFactor;
    String parentType;

	RecyclerItemType(int viewType, int serverType, float spanFactor, String parentType) {
		this.viewType = viewType;
		this.serverType = serverType;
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
	 * Scales the grid's span count by the factor, with a floor of 1. Example: with 2 spans, GOODS
	 * (0.5) takes 1 span, so two sit side by side, and HEADER (1) takes 2. With a single span, 0.5
	 * would truncate to 0 and is raised to 1.
	 */
	public int getSpanSize(int defaultSpan) {
		return Math.max(1, (int) (spanFactor * defaultSpan));
	}

	public static RecyclerItemType getByViewType(int viewType) {
		for (RecyclerItemType type : RecyclerItemType.values()) {
			if (type.viewType == viewType)
				return type;
		}
		return null;
	}

	/**
	 * Data that is not a JuItemSummary is looked up as server type 0, which no constant declares,
	 * so the result is null. A mixType of 1 gives GOODS.
	 */
	public static RecyclerItemType getByServerType(Object itemData) {
		int serverType = 0;
		if (itemData instanceof JuItemSummary) {
			JuItemSummary item = (JuItemSummary) itemData;
			serverType = item.mixType;
		}
		for (RecyclerItemType type : RecyclerItemType.values()) {
			if (type.serverType == serverType)
				return type;
		}
		return null;
	}

    /**
     * Results keep declaration order. For example, "key_data_body_mix_item" yields GOODS,
     * BRAND_VERTICAL, EVENT_MARKETING and EVENT_ACTIVITY_AND_CHANNEL.
     */
    public static List<RecyclerItemType> getByParentType(String parentType) {
        List<RecyclerItemType> ret = new ArrayList<RecyclerItemType>();

        for (RecyclerItemType type : RecyclerItemType.values()) {
            if (type.parentType.equals(parentType))
                ret.add(type);
        }
        return ret;
    }

    public static boolean isSimple(String parentType){
        return !isComplex(parentType);
    }

    /**
     * 一个数据对应多种类型布局的
     */
    public static boolean isComplex(String parentType){
        // Stops at the second match. "key_data_body_mix_item" is complex, while "key_data_header"
        // (one match) and an unknown or null key (no match) are not.
        int size = 0;

        for (RecyclerItemType type : RecyclerItemType.values()) {
            if (type.parentType.equals(parentType)){
                size++;
            }

            if(size > 1){
                return true;
            }
        }
        return false;
    }
}
