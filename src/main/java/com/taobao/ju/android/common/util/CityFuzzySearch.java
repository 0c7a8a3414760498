/*
 * Filters a city list down to the cities whose pinyin sort key contains every keyword letter in
 * order. For each kept city it records which character positions of the name those letters belong
 * to. fuzzySearchByKeywords empties and refills the caller's list and map, asking matchCity about
 * each city. matchCity walks the keyword one letter at a time, consuming the sort key and the name
 * from left to right so later letters can only match later characters.
 */
package com.taobao.ju.android.common.util;

import com.taobao.jusdk.model.CityItem;
import com.taobao.verify.Verifier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CityFuzzySearch {

	public CityFuzzySearch() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	/**
	 * Returns null if the result list, the source list or the map is null. Otherwise it returns
	 * the same filterCityList instance it was given, now filled.
	 */
	public static List<CityItem> fuzzySearchByKeywords(List<CityItem> filterCityList,
			 List<CityItem> cityList, String keywords,HashMap<Object, ArrayList<Integer>> matchCityMap) {
		if (cityList == null || filterCityList == null || matchCityMap == null) {
			return null;
		}
		// Both the list and the map are outputs, so results from a previous search are discarded
		// before refilling.
		filterCityList.clear();
		matchCityMap.clear();
		
		for (int i = 0; i < cityList.size(); ++i) {
			CityItem city = cityList.get(i);
			if (matchCity(city, keywords, matchCityMap))
				filterCityList.add(city);
		}
		
		return filterCityList;
	}

	/**
	 * match a city to search key,if matchable,will put matched indexes to result map
	 * @param city city need match
	 * @param keywords search key,may contains multiple letters
	 * @param matchCityMap result map which contains matched letter index and city name
	 * @return true if matchable,otherwise false
	 */
	private static boolean matchCity(CityItem city, String keywords, HashMap<Object, ArrayList<Integer>> matchCityMap) {
		// Matching works on trimmed, upper-cased copies; the map key at the end still uses the
		// unaltered getName().
		String cityName = city.getName().trim().toUpperCase();
		String cityPinyin = city.getSortKey().trim().toUpperCase();
		keywords = keywords.trim().toUpperCase();
		
		// Converts positions in the shrinking remaining name back to positions in the full
		// upper-cased name.
		int offset = 0;
		//拆分后的拼音
		String[] pinyinSplit;
		//cityPinyin 中已经遍历部分的重用
		String resuseCityPinyin = null;
		//cityName 中已经遍历部分的重用
		String resuseCityName = null;
		// 用于存放包含匹配的字母下标，，该数组下标即为被匹配城市字符串的下标，用于查找汉字中的那个字符拼音被匹配
		ArrayList<Integer> indexArray = null;
		int cityIndex;
		String tempKey;
		// Whitespace characters in the keyword are skipped, so "B J" behaves like "BJ".
		for (int i = 0; i < keywords.length(); ++i) {
			tempKey = keywords.substring(i, i + 1).trim();
			if (tempKey.length() == 0) {
				continue;
			}
			//已经存在重用的部分与关键字相匹配
			if (resuseCityPinyin != null && resuseCityPinyin.contains(tempKey)) {
				resuseCityPinyin = resuseCityPinyin.substring(resuseCityPinyin.indexOf(tempKey) + 1);
			} else {
				cityIndex = cityPinyin.indexOf(tempKey);
				//最后完全匹配了关键字,才添加
				if (cityIndex > -1) {
					String pinyinTail = cityPinyin.substring(cityIndex).trim();
					pinyinSplit = pinyinTail.split(" ", 2);
					// When the text after the matched letter's token starts with a CJK ideograph
					// (U+4E00 to U+9FA5), that ideograph is taken as the name character the letter
					// belongs to.
					if (pinyinSplit.length == 2 && pinyinSplit[1].matches("^[\u4E00-\u9FA5].*")) {
						
						//当出现一个汉字存在多个拼音时，且第二个拼音存在中文就使用第二拼音
						//将拼音按空格分割，使其第一个拼音重用，如果有多个拼音，将其重用
						String cityUsedByPinyin = pinyinSplit[1].substring(0,1).trim();
						cityIndex = cityName.indexOf(cityUsedByPinyin);
						//剩余待匹配的拼音
						cityPinyin = pinyinTail.substring(pinyinTail.indexOf(cityUsedByPinyin) + 1).trim();
						//重用该字的其余拼音字母
						resuseCityPinyin = pinyinSplit[0].substring(1).trim();
					} else {
						// With no ideograph after the token, the key letter itself is looked up in
						// the name.
						cityIndex = cityName.indexOf(tempKey);
						cityPinyin = pinyinTail.substring(1).trim();
					}
					
					resuseCityName = cityName.substring(cityIndex + 1);
					cityName = resuseCityName.trim();
					if (indexArray == null)
						indexArray = new ArrayList<Integer>();
					indexArray.add(cityIndex + offset);
					// Example: name "A B", match at 0 adds 0; remainder " B" trims to "B", so
					// offset becomes 0+1+1=2. The next match at 0 then records 2, B's position in
					// "A B".
					offset += (cityIndex + 1 + (resuseCityName.length() - cityName.length()));
				} else {
					return false;
				}
			}
		}
		// An empty or all-whitespace keyword leaves indexArray null, so the city is accepted and
		// mapped to null.
		matchCityMap.put(city.getName(), indexArray);
		return true;
	}
}
