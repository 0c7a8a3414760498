/*
 * Attaches click-tracking data to every usable entry of a homepage section list. makeUtData walks
 * the list and picks one of four private builders by the entry's runtime type. Each builder fills
 * a fresh map with url, type, floor and position fields, stores the shared section JTrackParams on
 * the entry and calls its configClickBuilder. Brand entries then do the same for their block
 * items, and card entries for their inner card items.
 */
package com.taobao.ju.android.homepage.track;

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

public class HomepageTrackUtil {

	/**
	 * 设置卡片点击的Params
	 * 
	 * @param datas
	 * @param sectionParams
	 */
	public static void makeUtData(List<MixType> datas, JTrackParams sectionParams, Section section) {
		// A null list is ignored. Otherwise each entry's position is its index in the full list,
		// so skipped entries still use up a position.
		if (datas != null) {
			for (int i = 0;i<datas.size();i++) {
			    MixType item = datas.get(i);
				// mixType is read from general, so entries without it are skipped. Entries of any
				// other type fall through the instanceof chain and get no click data.
				if (item == null || item.general == null) continue;
				int mixType = item.general.mixType;
				if (item instanceof JuCardsSummary) {
					trackCards((JuCardsSummary) item, sectionParams, mixType,i);
				} else if (item instanceof JuItemSummary) {
				    trackItem((JuItemSummary) item, section, sectionParams, mixType,i);
				} else if (item instanceof JuBrandSummary) {
				    trackBrand((JuBrandSummary) item, section, sectionParams, mixType,i);
				} else if (item instanceof JuPictureSummary) {
					trackPicture((JuPictureSummary) item, section, sectionParams, mixType,i);
				}
			}
		}
	}

	/**
	 * 主会场 过大图
	 * @param pictureSummary
	 * @param section
	 * @param sectionParams
	 * @param mixType
	 * @param pos
	 */
	private static void  trackPicture(JuPictureSummary pictureSummary, Section section, JTrackParams sectionParams, int mixType,int pos) {
		Map<String, Object> utParam = new HashMap<String, Object>();
		// A missing field is recorded as an empty string rather than left out, so the url key is
		// always present.
		utParam.put("url", pictureSummary.baseInfo != null ? pictureSummary.baseInfo.url : "");
		utParam.put("item_type", mixType+"");
		utParam.put("floor_id", section !=null ? section.getScm() : "");
		// Without a section, floor_id becomes "" and pager_pos falls back to "1".
		utParam.put("pager_pos",section !=null ? section.getPagerPosition()  : "1");
		// Positions are reported one-based: list index 0 is sent as "1".
		utParam.put("pos", "" + (pos + 1));
		pictureSummary.trackParams = sectionParams;
		pictureSummary.configClickBuilder("JRT_LIST",utParam,true);
	}


	/**
	 * 主会场 品牌
	 * @param brandSummary
	 * @param sectionParams
	 * @param mixType
     */
	private static void trackBrand(JuBrandSummary brandSummary, Section section, JTrackParams sectionParams, int mixType, int pos) {
		Map<String, Object> utParam = new HashMap<String, Object>();
		utParam.put("url", brandSummary.baseInfo != null ? brandSummary.baseInfo.wlJumpUrl : "");
		utParam.put("item_type", mixType+"");
		utParam.put("floor_id", section !=null ? section.getScm() : "");
		utParam.put("brand_id", brandSummary.baseInfo != null ? brandSummary.baseInfo.brandId : "");
		// The brand itself is sent with sub_pos "0". Its block items get one-based sub_pos values
		// from trackBrandItem, so the first block item is "1".
		utParam.put("sub_pos","0");
		utParam.put("pager_pos", section !=null ? section.getPagerPosition()  : "1");
		utParam.put("pos",""+(pos+1));
		brandSummary.trackParams = sectionParams;
		brandSummary.configClickBuilder("JRT_LIST",utParam,true);

		if (brandSummary.extend != null && brandSummary.extend.blockItems != null) {
			List<JuItemSummary> list = brandSummary.extend.blockItems;
			for (int i=0;i<list.size();i++) {
                JuItemSummary item = list.get(i);
				if (item != null) {
					// Block items reuse the brand's list index as pos, so they are grouped under
					// the brand's position. Their item_type comes from each item's own general,
					// not from the brand.
					trackBrandItem(item, section ,pos,i,sectionParams);
				}
			}
		}
	}

	/**
	 * 主会场 主推商品
	 * @param item
	 * @param section
     */
	private static void trackBrandItem(JuItemSummary item,Section section, int pos,int subPos, JTrackParams sectionParams) {
		Map<String, Object> utParam = new HashMap<String, Object>();
		utParam.put("url", item.extend != null ? item.extend.juItemUrl : "");
		// When general is null this concatenates two empty strings, giving "".
		utParam.put("item_type", "" + (item.general != null ? item.general.mixType : ""));
		utParam.put("floor_id", section !=null ? section.getScm() : "");
		utParam.put("item_id", item.baseinfo != null ? item.baseinfo.itemId : "");
		utParam.put("ju_id", item.baseinfo != null ? item.baseinfo.juId : "");
		utParam.put("pager_pos", section !=null ? section.getPagerPosition()  : "1");
		utParam.put("pos", "" + (pos + 1));
		utParam.put("sub_pos","" + (subPos + 1));
		item.trackParams = sectionParams;
		// The same sectionParams object is assigned to the brand and to each of its block items.
		item.configClickBuilder("JRT_LIST",utParam,true);
	}

	/**
	 * 主会场 商品
	 * @param item
	 * @param section
	 * @param mixType
     */
	private static void trackItem(JuItemSummary item,Section section, JTrackParams sectionParams, int mixType,int pos) {
		Map<String, Object> utParam = new HashMap<String, Object>();
		utParam.put("url", item.extend != null ? item.extend.juItemUrl : "");
		utParam.put("item_type", "" + mixType);
		utParam.put("floor_id", section !=null ? section.getScm() : "");
		utParam.put("item_id", item.baseinfo != null ? item.baseinfo.itemId : "");
		utParam.put("ju_id", item.baseinfo != null ? item.baseinfo.juId : "");
		utParam.put("pager_pos", section !=null ? section.getPagerPosition()  : "1");
		utParam.put("pos", "" + (pos + 1));
		item.trackParams = sectionParams;
		item.configClickBuilder("JRT_LIST",utParam,true);
	}


	/**
	 * 主会场 卡片
	 * @param item
	 */
	private static void trackCards(JuCardsSummary item, JTrackParams sectionParams, int mixType,int pos) {
		// mixType values other than 20, 21 and 22 leave typeName empty, and it is still sent as
		// "type".
		String typeName = "";
		if(item.general != null) {
			switch (item.general.mixType) {
				case 20:
					typeName = "Haojia";
					break;
				case 21:
					typeName = "Haohuo";
					break;
				case 22:
					typeName = "Pinzhi";
					break;
				default:
					break;
			}
		}
		Map<String, Object> utParam = new HashMap<String, Object>();
		utParam.put("url", item.baseInfo != null ? item.baseInfo.url : "");
		// Unlike the other builders, item_type and pos go in as boxed integers, not strings. Here
		// pos is the zero-based list index, so the first entry is sent as 0.
		utParam.put("item_type", item.general != null ? item.general.mixType : "");
		utParam.put("pos", pos);
		// The card itself is tagged with sub_pos "more_01", which sets it apart from its inner
		// items.
		utParam.put("sub_pos", "more_01");
		utParam.put("type", typeName);
		item.trackParams = sectionParams;
		item.configClickBuilder("JRT_CARD_NEW",utParam,true);

        List<JuCardsSummary.Item> items = item.items;
        if (items != null) {
            for (int i = 0;i<items.size();i++) {
                JuCardsSummary.Item cardItem = items.get(i);
                Map<String, Object> utParamItem = new HashMap<String, Object>();
                utParamItem.put("url", cardItem.baseInfo != null ? cardItem.baseInfo.url : "");
                utParamItem.put("item_type", cardItem.baseInfo != null ? cardItem.baseInfo.itemStyle : "");
                utParamItem.put("pos", pos);
                // An inner item whose itemStyle is 5 gets sub_pos "more_02". Any other item gets
                // its one-based index as an Integer, so the third item is sent as 3.
                if (cardItem.baseInfo != null && 5 == cardItem.baseInfo.itemStyle) {
                    utParamItem.put("sub_pos", "more_02");
                } else {
                    utParamItem.put("sub_pos", i + 1);
                }

                utParamItem.put("type", typeName);
                cardItem.trackParams = sectionParams;
                // Each inner item shares the card's pos, typeName and sectionParams, and uses the
                // same "JRT_CARD_NEW" key as the card.
                cardItem.configClickBuilder("JRT_CARD_NEW",utParamItem,true);
            }
        }

	}


}
