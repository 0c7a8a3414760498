/*
 * Returns every entry of a list that starts with a prefix, as a new list in input order. The list
 * must already be sorted ascending by String.compareTo, because both binary searches rely on all
 * matches sitting in one contiguous run.
 */
package com.tmall.suggest.util;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询给定字符串集合中以prefix为前缀的所有字符串。
 * <p>
 * 算法要求输入数组有序，先用二分查找最左边以prefix开头的字符串，若有找到，再用二分查找最右边以prefix开头的字符串，返回两者之间的连续子集作为结果
 */
public class StringRangeSearch {
    public static List<String> binarySearchRange(List<String> list, String prefix){
        List<String> ret = new ArrayList<>();
        // An empty list returns an empty result at once; a null list would throw at size().
        if (list.size()==0) return ret;
        //寻找最左边的startWith
        int ll=0, rr=list.size()-1;
        while(ll<rr){//[ll,rr)
            int mm = (ll+rr)/2;
            if (compareWithPrefix(list.get(mm),prefix) < 0){ // 对以prefix开头取值为0
                ll = mm+1;
            }else {
                rr = mm;
            }
        }
        //ll==rr
        if (compareWithPrefix(list.get(ll),prefix)==0) { //找到了前缀相同的字符串
            //寻找最右边的startWith
            int lo=ll;
            int hh=list.size()-1;
            while (lo<hh){//[lo,hh)
                int mm = (lo+hh)/2;
                int mm_firstBigger = mm+1;
                // Example: [ab, ac, ad, b] with prefix a gives ll=0; lo=0, hh=3 checks ad at index
                // 2 (match, lo=2), then b at index 3 (greater, hh=2), so the result is ab, ac and
                // ad.
                if(compareWithPrefix(list.get(mm_firstBigger),prefix) > 0) {//此时右边界左移
                    hh= mm_firstBigger-1;
                }else {
                    lo=mm_firstBigger;
                }
            }
            while (ll<=hh){
                ret.add(list.get(ll));
                ll++;
            }
        }
        return ret;
    }

    /**
     * 比较字符串是否以某前缀开头
     * @param str 查询字符串
     * @param prefix 前缀字符串
     * @return 以前缀开头时返回0, 否则有比较结果。
     */
    private static int compareWithPrefix(String str, String prefix) {
        // Any match counts as equal. Otherwise the result follows compareTo, so a string such as
        // a, ordered before the prefix ab, gives -1.
        if (str.startsWith(prefix)) {
            return 0;
        } else {
            if (str.compareTo(prefix) < 0) {
                return -1;
            } else {
                return 1;
            }
        }
    }
}
