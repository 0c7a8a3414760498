/*
 * Fills in click-tracking parameters for the mixed homepage list. makeUtData walks the list and
 * hands each element to a builder chosen by its runtime type. Each builder puts keys such as url,
 * item_type, pos and sub_pos into a fresh map, stores the shared JTrackParams on the element, and
 * calls configClickBuilder with "JRT_LIST" or, for cards, "JRT_CARD_NEW". Brands and cards also
 * tag their nested children with the parent's pos, so parent and children report under the same
 * module position.
 */
package com.taobao.ju.android.homepage.util;

import com.taobao.ju.android.common.model.JuBrandSummary;
import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.model.MixType;
import com.taobao.ju.android.homepage.model.JuCardsSummary;
import com.taobao.ju.android.homepage.model.JuPictureSummary;
import com.taobao.ju.android.homepage.recycler.Section;
import com.taobao.ju.track.server.JTrackParams;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MixTypeUtil {
    /**
     * A null list does nothing. Null elements, elements without a general block, and elements
     * matching none of the four types are skipped, but i still advances, so pos keeps each
     * element's place in the whole list, gaps included. The first matching instanceof branch wins.
     */
    public static void makeUtData(List<MixType> list, JTrackParams trackParams, Section section) {
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                MixType mixType = list.get(i);
                if(mixType != null && mixType.general != null) {
                    int type = mixType.general.mixType;
                    if (mixType instanceof JuCardsSummary) {
                        makeCardUtData((JuCardsSummary) mixType, trackParams, type, i);
                    } else if (mixType instanceof JuItemSummary) {
                        makeItemUtData((JuItemSummary) mixType, section, trackParams, type, i);
                    } else if (mixType instanceof JuBrandSummary) {
                        makeBrandUtData((JuBrandSummary) mixType, section, trackParams, type, i);
                    } else if (mixType instanceof JuPictureSummary) {
                        makePictureUtData((JuPictureSummary) mixType, section, trackParams, type, i);
                    }
                }
            }
        }
    }

    /**
     * Tags the brand itself with sub_pos "0", then tags each non-null block item as a child that
     * shares the brand's pos. For example, a brand at index 2 gets pos "3", and its block items
     * get sub_pos "1", "2" and so on.
     */
    private static void makeBrandUtData(JuBrandSummary mixType, Section section, JTrackParams trackParams, int type, int i) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("url", mixType.baseInfo != null ? mixType.baseInfo.wlJumpUrl : "");//详情URL
        params.put("item_type", "" + type);//模块类型
        params.put("floor_id", section != null ? section.getScm() : "");//楼层ID
        params.put("brand_id", mixType.baseInfo != null ? mixType.baseInfo.brandId : "");//id
        params.put("sub_pos", "0");//子位置
        // pager_pos falls back to "1" when there is no section, while floor_id falls back to an
        // empty string.
        params.put("pager_pos", section != null ? section.getPagerPosition() : "1");//页位置
        params.put("pos", "" + (i + 1));//模块位置
        mixType.trackParams = trackParams;
        mixType.configClickBuilder("JRT_LIST", params, true);
        if (mixType.extend != null && mixType.extend.blockItems != null) {
            List<JuItemSummary> items = mixType.extend.blockItems;
            for (int j = 0; j < items.size(); j++) {
                JuItemSummary item = items.get(j);
                if (item != null) {
                    makeItemUtData(item, section, i, j, trackParams);
                }
            }
        }
    }

    /**
     * In this child form, item_type comes from the item's own general block (empty when absent),
     * not from the parent's type, and sub_pos is one-based. It differs from the other
     * makeItemUtData only by parameter order (ints before trackParams), so swapping arguments
     * silently selects the other overload.
     */
    private static void makeItemUtData(JuItemSummary item, Section section, int i, int subPos, JTrackParams trackParams) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("url", item.extend != null ? item.extend.juItemUrl : "");//详情URL
        params.put("item_type", "" + (item.general != null ? item.general.mixType : ""));//模块类型
        params.put("floor_id", section != null ? section.getScm() : "");//楼层ID
        params.put("item_id", item.baseinfo != null ? item.baseinfo.itemId : "");//id
        params.put("ju_id", item.baseinfo != null ? item.baseinfo.juId : "");//ju_id
        params.put("pager_pos", section != null ? section.getPagerPosition() : "1");//页位置
        params.put("pos", "" + (i + 1));//模块位置
        params.put("sub_pos", "" + (subPos + 1));//子项位置
        item.trackParams = trackParams;
        item.configClickBuilder("JRT_LIST", params, true);
    }

    /**
     * Top-level item: the same keys as the child form except sub_pos, with item_type taken from
     * the type the caller read from general.mixType.
     */
    private static void makeItemUtData(JuItemSummary item, Section section, JTrackParams trackParams, int type, int i) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("url", item.extend != null ? item.extend.juItemUrl : "");//详情URL
        params.put("item_type", "" + type);//模块类型
        params.put("floor_id", section != null ? section.getScm() : "");//楼层ID
        params.put("item_id", item.baseinfo != null ? item.baseinfo.itemId : "");//id
        params.put("ju_id", item.baseinfo != null ? item.baseinfo.juId : "");//ju_id
        params.put("pager_pos", section != null ? section.getPagerPosition() : "1");//页位置
        params.put("pos", "" + (i + 1));//模块位置
        item.trackParams = trackParams;
        item.configClickBuilder("JRT_LIST", params, true);
    }

    /**
     * Pictures carry no id and no sub_pos, only url, type, floor, page and a one-based pos.
     */
    private static void makePictureUtData(JuPictureSummary item, Section section, JTrackParams trackParams, int type, int i) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("url", item.baseInfo != null ? item.baseInfo.url : "");//详情URL
        params.put("item_type", "" + type);//模块类型
        params.put("floor_id", section != null ? section.getScm() : "");//楼层ID
        params.put("pager_pos", section != null ? section.getPagerPosition() : "1");//页位置
        params.put("pos", "" + (i + 1));//模块位置
        item.trackParams = trackParams;
        item.configClickBuilder("JRT_LIST", params, true);
    }

    /**
     * Unlike the list builders, cards take no Section, so there is no floor_id or pager_pos, and
     * pos is stored as the raw zero-based Integer index. mixType 20, 21 and 22 map to the labels
     * below; any other value leaves type empty, and that label is repeated on the card and on
     * every child.
     */
    private static void makeCardUtData(JuCardsSummary mixType, JTrackParams trackParams, int type, int pos) {
        String typeString = "";
        if (mixType.general != null) {
            switch (mixType.general.mixType) {
                case 20:
                    typeString = "Haojia";
                    break;
                case 21:
                    typeString = "Haohuo";
                    break;
                case 22:
                    typeString = "Pinzhi";
                    break;
            }
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("url", mixType.baseInfo != null ? mixType.baseInfo.url : "");//详情URL
        params.put("item_type", mixType.general != null ? mixType.general.mixType : "");//模块类型
        params.put("pos", pos);//模块位置
        // The card itself always reports sub_pos "more_01".
        params.put("sub_pos", "more_01");//子位置
        params.put("type", typeString);//汇总参数
        mixType.trackParams = trackParams;
        mixType.configClickBuilder("JRT_CARD_NEW", params, true);
        List<JuCardsSummary.Item> items = mixType.items;
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                JuCardsSummary.Item item = items.get(i);
                Map<String, Object> itemParams = new HashMap<String, Object>();
                itemParams.put("url", item.baseInfo != null ? item.baseInfo.url : "");//详情URL
                itemParams.put("item_type", item.baseInfo != null ? item.baseInfo.itemStyle : "");//模块类型
                itemParams.put("pos", pos);//模块位置
                // A child with itemStyle 5 reports "more_02". Other children report their
                // one-based Integer index, so a style-1 child at index 2 gives 3, while a style-5
                // child at any index gives "more_02".
                if (item.baseInfo != null && 5 == item.baseInfo.itemStyle) {
                    itemParams.put("sub_pos", "more_02");//子位置
                } else {
                    itemParams.put("sub_pos", i + 1);//子位置
                }
                itemParams.put("type", typeString);//汇总参数
                item.trackParams = trackParams;
                item.configClickBuilder("JRT_CARD_NEW", itemParams, true);
            }
        }
    }
}
