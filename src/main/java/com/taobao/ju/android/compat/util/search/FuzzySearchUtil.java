/*
 * Filters city items by finding each character of a search key, in order, in the item's sort key,
 * and records where the matched characters sit in the name for highlighting. matchesKeywords
 * consumes the sort key and name left to right, so each character can only match after the
 * previous one.
 */
package com.taobao.ju.android.compat.util.search;

import com.taobao.jusdk.model.CityItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 模糊搜索工具类
 *
 */
public class FuzzySearchUtil {

	/**
	 * 模糊搜索: 依次取搜索关键字的每个字符，在Item的sortKey中查找，全部找到则搜索命中，
	 * 同时记录命中字符在Item名称中的位置。<br>
	 * 
	 * @param filteredList
	 *            过滤后的列表
	 * @param sourceList
	 *            原始列表
	 * @param searchKey
	 *            搜索关键字，比较时不区分大小写
	 * @param markMap
	 *            因搜索关键字而需高亮显示的信息，key:原始数据Item的名称(As:城市名称)，value:名称中被搜索命中的字符位置列表。<br>
	 * @return 过滤后的列表；参数为空时返回null
	 */
	public static List<CityItem> fuzzySearchByKeywords(List<CityItem> filteredList, List<CityItem> sourceList, String searchKey, HashMap<Object, ArrayList<Integer>> markMap) {
		// A null list or map argument skips all work and returns null.
		if (null != sourceList && null != filteredList && null != markMap) {
			filteredList.clear();
			markMap.clear();

			for (int i = 0; i < sourceList.size(); i++) {
				CityItem cItem = sourceList.get(i);
				if (matchesKeywords(cItem, searchKey, markMap)) {
					filteredList.add(cItem);
				}
			}
		} else {
			filteredList = null;
		}
		return filteredList;
	}

	/**
	 * searchKey must be non-null; a key that is empty or only spaces matches every item with a
	 * null mark list.
	 */
	private static boolean matchesKeywords(CityItem item, String searchKey, HashMap<Object, ArrayList<Integer>> markMap) {
		// 搜索命中的字符在名称中的位置列表
		ArrayList<Integer> markList = null;
		// 上次命中的sortKey片段中尚未用到的剩余字符
		String hitAssociation = null;
		// 名称中已被截去的总长度
		int totalHitLenght = 0;
		// 所有搜索关键字都转为为大写进行搜索
		searchKey = searchKey.trim().toUpperCase();

		String displayContent = item.getName().trim().toUpperCase();
		String sortKey = item.getSortKey().trim().toUpperCase();

		// 逐个字符在sortKey中查找搜索关键字
		for (int i = 0; i < searchKey.length(); i++) {
			String assiciation = searchKey.substring(i, i + 1).trim();
			if (assiciation.length() == 0) {
				continue;
			}

			// 如果之前的搜索关键字已经命中过其中部分字符,则后面的搜索直接用没命中的部分即可。
			if (null != hitAssociation && hitAssociation.contains(assiciation)) {
				hitAssociation = hitAssociation.substring(hitAssociation.indexOf(assiciation) + 1);

				continue;
			}

			// For name 北京, sortKey "BEI 北 JING 京" and key "bj": B marks 北 at 0, leaving sortKey
			// "JING 京" and name "京"; J marks 0 plus totalHitLenght 1, giving [0, 1].
			int index = sortKey.indexOf(assiciation);
			if (index > -1) {
				sortKey = sortKey.substring(index).trim();

				// 以第一个空格分成当前片段与其余部分
				String[] parts = sortKey.split(" ", 2);

				int displayContentIndex = 0;
				// 被搜索到的子字符串在字符串中的增加长度
				int hitLenghtInString = 0;

				if (parts.length == 2 && parts[1].matches("^[\u4e00-\u9fa5].*")) {
					String displayAsscociation = parts[1].substring(0, 1).trim();
					displayContentIndex = displayContent.indexOf(displayAsscociation);
					sortKey = sortKey.substring(sortKey.indexOf(displayAsscociation) + 1).trim();

					hitAssociation = parts[0].substring(1).trim();
				} else {
					displayContentIndex = displayContent.indexOf(assiciation);
					sortKey = sortKey.substring(1).trim();
				}
				displayContent = displayContent.substring(displayContentIndex + 1);
				// Characters cut from the name, including trimmed spaces, so later marks map back
				// to full-name positions.
				hitLenghtInString = displayContent.length() + displayContentIndex + 1 - displayContent.trim().length();
				displayContent = displayContent.trim();
				if (null == markList) {
					markList = new ArrayList<Integer>();
				}
				markList.add(totalHitLenght + displayContentIndex);
				totalHitLenght += hitLenghtInString;
			} else {
				return false;
			}
		}

		markMap.put(item.getName(), markList);

		return true;
	}
}
