package com.tmall.wireless.common.util.string;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Stand-in for the Tmall common library's hanzi-to-pinyin converter (not in the first commit): hands
 * each Chinese character on to pinyin4j (its first reading, lower case, without tone) and keeps every
 * other character as it is.
 */
public class TMHanziToPingyin {

    public static final TMHanziToPingyin instance = new TMHanziToPingyin();

    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    private TMHanziToPingyin() {
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    public String getSelling(String chs) {
        StringBuilder out = new StringBuilder();
        for (char c : chs.toCharArray()) {
            String[] readings = null;
            try {
                readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // not reached with this format
            }
            out.append(readings != null && readings.length > 0 ? readings[0] : String.valueOf(c));
        }
        return out.toString();
    }
}
