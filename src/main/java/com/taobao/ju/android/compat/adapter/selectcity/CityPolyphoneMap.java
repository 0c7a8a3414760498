/*
 * Supplies fixed pinyin readings for the city names in its table and turns them into sort keys of
 * the same initial-and-character form that PinyinSortUtils.buildSortKey produces. The table is
 * built lazily on the first lookup and kept per instance.
 */
package com.taobao.ju.android.compat.adapter.selectcity;

import java.util.HashMap;

/**
 * 多音字处理
 */
public class CityPolyphoneMap {

    public HashMap<String, String> cityMap;

    /**
     * Returns null for a null name or for a name not in the table.
     */
    public String getCityPolyphones(String strCityName) {
        String strPolyphones = null;

        if (strCityName == null) {
            return strPolyphones;
        }

        if (cityMap == null) {
            initCityMap();
        }

        strPolyphones = cityMap.get(strCityName);

        return strPolyphones;
    }

    public String getCityPolyphonesInitial(String strCityName) {
        String strPolyphones = getCityPolyphones(strCityName);
        if (strPolyphones == null) {
            return null;
        }

        // For example, "长沙" maps to "chang sha", which splits into two syllables.
        String[] strList = strPolyphones.split(" ");
        // Each character must pair with exactly one syllable; otherwise null is returned and the
        // caller falls back to the pinyin4j key.
        if (strCityName.length() != strList.length) {
            return null;
        }

        StringBuilder strBuilder = new StringBuilder();
        for (int i = 0; i < strCityName.length(); i++) {
            char firstChar = strList[i].toUpperCase().charAt(0);
            // Continuing the example, the loop appends "C 长 " and then "S 沙 ", and the trim below
            // gives "C 长 S 沙".
            strBuilder.append(firstChar + " " + strCityName.substring(i, i + 1) + " ");
        }

        return strBuilder.toString().trim();
    }

    private void initCityMap() {
        // Values hold one space-separated syllable per character, in the order of the characters
        // in the name.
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
