/*
 * Supplies hand-picked pinyin for a fixed set of city names whose characters have several
 * readings, and turns a match into an initial-plus-character sort key. Matching is on the whole
 * name. The map is built lazily on the first lookup and kept per instance, so each new
 * CityPolyphones builds it again. cityMap is public, and a map assigned to it beforehand skips the
 * built-in table.
 */
package com.taobao.ju.android.life.util;

import com.taobao.verify.Verifier;

import java.util.HashMap;

/**
 * 城市多音字处理工具类
 */
public class CityPolyphones {

	public HashMap<String, String> cityMap;

	public CityPolyphones() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}
	
	/**
	 * 获取中文字符串相对的拼音，只有在CityPolyphones map中的汉字才能取到
	 * 
	 * @param cnStr
	 * @return  如没找到，返回null，表示可采用自动获取方法
	 */
	public String getCityPolyphones(String cnStr) {
		if(cnStr==null) return null;
		if(cityMap==null) {
			loadCityMap();
		}
		return cityMap.get(cnStr);
	}
	
	/**
	 * 获取中文多音字的首字母匹配规则
	 * 
	 * 1、精确到每个中文字的首拼音，多音字根据传入的完整的城市名称决定；
	 * 
	 * 2、例如 乐陵 的规则为：L 乐 L 陵
	 * 
	 * @param cnStr
	 * @return 首字母匹配规则，未找到或字数不符时返回null
	 */
	public String getCityPolyphonesInitial(String cnStr) {
		String polyphones = getCityPolyphones(cnStr);
		if(polyphones!=null) {	
			String[] polyphonesArr = polyphones.split(" ");
			// Guards against table entries whose syllable count differs from the name length,
			// which would pair letters with the wrong characters.
			if(cnStr.length()==polyphonesArr.length) {//判断中文字和拼音字数相同
				StringBuilder initial = new StringBuilder();//获取首字母
				for(int i=0;i<cnStr.length();i++) {
					initial.append(polyphonesArr[i].toUpperCase().charAt(0)+" "+cnStr.substring(i,i+1)+" ");//先追加拼音首字母,再追加当前字
				}
				// trim drops the trailing space the loop appends after the last character.
				return initial.toString().trim();
			}
		}
		return null; //此处返回null，由调用方通过SortKeyBuilder生成排序关键字
	}
	
	/**
	 * 加载国内常用城市多音字
	 */
	private void loadCityMap() {
		cityMap = new HashMap<String, String>();
		
		cityMap.put("德州", "de zhou");
		cityMap.put("乐陵", "le ling");
		cityMap.put("长春", "chang chun");
		cityMap.put("长治", "chang zhi");
		cityMap.put("长沙", "chang sha");
		cityMap.put("重庆", "chong qing");
		cityMap.put("厦门", "xia men");
		cityMap.put("且末", "ju mo");
		cityMap.put("百色", "bo se");
		cityMap.put("丽江", "li jiang");
		cityMap.put("丽水", "li shui");
		cityMap.put("将乐", "jiang le");
		cityMap.put("乐山", "le shan");
		cityMap.put("乐清", "le qing");
		cityMap.put("六安", "lu an");
		cityMap.put("六合", "lu he");
		cityMap.put("冠县", "guan xian");
		cityMap.put("什邡", "shi fang");
		cityMap.put("佛山", "fo shan");
		cityMap.put("东阿", "dong e");
	}
}
