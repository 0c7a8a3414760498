/*
 * String helpers for the search module: joining strings, walking a key-value string through a
 * callback, prefixing a price with a smaller tag character, and stripping trailing decimal zeros.
 */
package com.tmall.wireless.module.search.xutils;

import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;

import java.util.Iterator;

public class TMSearchStringUtils {

    /**
     * 用sep分割, 将iterator中的String元素拼接成一个String
     * @param iterator
     * @param sep    分隔符
     */
    public static String join(Iterator<String> iterator, String sep) {
        // A null separator joins elements with nothing between them; an empty iterator yields "".
        if(sep == null) {
            sep = "";
        }
        StringBuilder sb = new StringBuilder(256);
        while(iterator.hasNext()){
            sb.append(iterator.next());
            if(iterator.hasNext()) {
                sb.append(sep);
            }
        }
        return sb.toString();
    }

    public static interface KvsToMapCallBack{
        /**
         * 格式化每一个kv为map
         * @param k key
         * @param v value
         * @return 返回false则停止格式化
         */
        public boolean callback(String k,String v);
    }

    /**
     * 解析形如k1=v1,k2=v2,k3=v3的String，逐个kv回调
     * @param kvs
     * @param pairSep 分隔kv对的分隔符 如：','
     * @param kvSep 分隔key和value的分隔符 如：'='
     */
    public static void kvsToMap(String kvs,String pairSep,String kvSep,KvsToMapCallBack callback){
        try {
            // pairSep is a regular expression for String.split, and pieces lacking kvSep are
            // skipped. The value starts one character past the first kvSep match, so with "," and
            // "=" the input "a=1,b,c=2=3" calls back ("a","1") then ("c","2=3"). A false return
            // stops the walk; a null kvs or callback throws inside the try and is printed.
            String[] list = kvs.split(pairSep);
            for(String n:list){
                int index = n.indexOf(kvSep);
                if(index != -1){
                    String key = n.substring(0, index);
                    String value = n.substring(index+1);
                    if(!callback.callback(key, value)){
                        break;
                    }
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public static SpannableString decoratePrice(String price) {
        String moneyTag = "\ue6ca";
        String text = moneyTag + price;
        SpannableString spannable = new SpannableString(text);
        // The 0.8 relative size covers only the tag character at index 0, not the price digits.
        spannable.setSpan(new RelativeSizeSpan(0.8f), 0, 1, 0);
        return spannable;
    }

    public static String subZeroAndDot(String s){
        // Only strings with a dot after the first character are trimmed: "12.500" becomes "12.5"
        // and "3.00" becomes "3", while "100" and ".50" stay unchanged.
        if(s.indexOf(".") > 0){
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }

}
