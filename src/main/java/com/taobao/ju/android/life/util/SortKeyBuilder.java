/*
 * Derives pinyin-based strings from Chinese text with pinyin4j, asking for uppercase output
 * without tones. getFirstChar gives a single leading letter, and buildSortKey gives a full sort
 * key that pairs each character with the initial of its first listed reading. Characters outside
 * U+4E00 to U+9FA5 pass through as they are. CityListUtil uses buildSortKey for names that
 * CityPolyphones does not cover.
 */
package com.taobao.ju.android.life.util;

import com.taobao.ju.android.sdk.util.Logger2;
import com.taobao.verify.Verifier;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class SortKeyBuilder {

	private static final String TAG = "SortKeyBuilder";

	public SortKeyBuilder() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}
	
	/**
	 * 取出汉字的拼音第一个字母，非汉字则返回该字符的大写形式<br>
	 * @param DBCase_DictionOrderCNStr 汉字字符串
	 * @return
	 */
	public static String getFirstChar(String DBCase_DictionOrderCNStr) {
		if (DBCase_DictionOrderCNStr == null || DBCase_DictionOrderCNStr.trim().length()<=0) {
			return null;
		}
		
		try {
			HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
			defaultFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
			defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
			// Only the first non-space character is examined, so " 北京" yields "B" and "abc" yields
			// "A".
			char c = DBCase_DictionOrderCNStr.trim().charAt(0);
			boolean isChinesCharacter = Character.toString(c).matches("[\\u4E00-\\u9FA5]+");
			if (isChinesCharacter) {
				String[] callDictArr = PinyinHelper.toHanyuPinyinStringArray(c,defaultFormat);
				// Returns null when pinyin4j gives no reading for the character.
				if (callDictArr != null && callDictArr[0] != null && callDictArr[0].length()>0) {
					return callDictArr[0].substring(0, 1).toUpperCase();
				}
			} else {
				return Character.toString(c).toUpperCase();
			}
		} catch (BadHanyuPinyinOutputFormatCombination e) {
			Logger2.e(TAG, e);
		}
		
		return null;
	}
	
	/**
	 * 计算关键字方式<br>
	 * 
	 * 1、每个汉字转换为：空格 首个拼音字母 空格 汉字 空格；其它字符保持不变；<br>
	 * 2、最后合并连续空格、去除左右空格并转为大写<br>
	 * @param DBCase_DictionOrderCNStr
	 * @return
	 */
	public static String buildSortKey(String DBCase_DictionOrderCNStr) {
		if (DBCase_DictionOrderCNStr == null) {
			return null;
		}
		
		StringBuilder buildSortKey = new StringBuilder();
		try {
			HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
			defaultFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
			defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
			// For "北京a" the loop builds " B 北  J 京 a", which the cleanup below turns into "B 北 J 京
			// A".
			for (int i = 0; i < DBCase_DictionOrderCNStr.length(); i++) {
				char c = DBCase_DictionOrderCNStr.charAt(i);
				boolean isChinesCharacter = Character.toString(c).matches("[\\u4E00-\\u9FA5]+");
				if (isChinesCharacter) {
					String[] callDictArr = PinyinHelper.toHanyuPinyinStringArray(c,
							defaultFormat);
					// A null reading array leaves the character out of the key entirely.
					if (callDictArr != null) {
						buildSortKey.append(" ").append(callDictArr[0].charAt(0)).append(" ").append(c).append(" ");
					}
				} else {
					buildSortKey.append(c);
				}
			}
		} catch (BadHanyuPinyinOutputFormatCombination e) {
			Logger2.e(TAG, e);
		}
		
		String result = buildSortKey.toString().replaceAll("[ ]+", " ").trim();
		
		return result.toUpperCase();
	}

}
