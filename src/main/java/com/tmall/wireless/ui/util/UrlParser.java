/*
 * Splits an image URL into its original part and a size/quality suffix, and reads values from that
 * suffix. parse first strips a trailing _.webp. cutPattern then keeps everything up to the last
 * image extension that is followed by _ and letters or digits, and with cutOnly parse stops there.
 * Otherwise sizePattern is matched against the rest, filling the border, quality, s-value and
 * circle fields, and any field not found keeps its default.
 */
package com.tmall.wireless.ui.util;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UrlParser {
    
    public static String CUT_QULITY_PATTERN = "(.*\\.(jpg|png|gif|pXX|jpeg))_[a-zA-Z0-9]+.*";
    
    private static Pattern sizePattern = Pattern.compile("(sum|m|b)?((\\d+)x(\\d+))?(co0)?(q(\\d{2,}))?(s(\\d{2,}))?[a-zA-Z0-9]*\\.(jpg|png)?");
    private static Pattern cutPattern = Pattern.compile(CUT_QULITY_PATTERN);
    
    public String oriUrl;
    public int qValue = 100;
    public int borderValue = 1000;
    public boolean isWebp = false;
    public float screenRate = 1.0f;
    //是否为圆形
    public boolean isCricle = false;
    public int sValue = 160;
    public String ext = ".jpg";
    
    /**
     * Replaces the pattern for every later parse call in the process. Group 1 of the new pattern
     * must capture the original URL.
     */
    public static void changeOriPattern(String oriPattern) {
        CUT_QULITY_PATTERN = oriPattern;
        cutPattern = Pattern.compile(CUT_QULITY_PATTERN);
    }
    
    public static UrlParser parse(String url) {
       return parse(url, false);
    }
    
    public static UrlParser parse(String url, boolean cutOnly) {
        UrlParser result = new UrlParser();
        result.oriUrl = url;
        if (TextUtils.isEmpty(url)) {
            return result;
        }
        final String webpSurfix = "_.webp";
        if (url.endsWith(webpSurfix)) {
            result.isWebp = true;
            url = url.substring(0, url.length() - webpSurfix.length());
            result.oriUrl = url;
        }
        
        try {
          Matcher matcher = cutPattern.matcher(url);
          // With no match, oriUrl stays as the URL without its webp ending, and all other fields
          // keep their defaults.
          if ((matcher == null) || !matcher.matches()) {
              return result;
          }
          result.oriUrl = matcher.group(1);
        } catch (Exception e) {
        }

        if (cutOnly) {
            return result;
        }

        // Example: a.jpg_120x120q90.jpg cuts to a.jpg, so the suffix is 120x120q90.jpg. Group 4
        // yields 120, the second number, as borderValue, and group 7 yields 90 as qValue.
        String surfix = url.substring(result.oriUrl.length() + 1, url.length());
        try {
            Matcher matcher = sizePattern.matcher(surfix);
            if ((matcher == null) || !matcher.matches()) {
                result.oriUrl = url;
                return result;
            }
            String sum = matcher.group(1);
            String size = matcher.group(4);
            String circle = matcher.group(5);
            String qulity = matcher.group(7);
            String sulity = matcher.group(9);
            
            // A suffix without size, quality or s-value is not a size suffix, so oriUrl goes back
            // to the full URL.
            if(TextUtils.isEmpty(size) && TextUtils.isEmpty(qulity) && TextUtils.isEmpty(sulity)) {
                result.oriUrl = url;
                return result;
            }
            //处理尺寸
            if(!TextUtils.isEmpty(sum)){
                // A sum prefix fixes the border at 120, whatever size follows.
                result.borderValue = 120;
            } else {
                if(!TextUtils.isEmpty(size)){
                    result.borderValue = Integer.parseInt(size);
                }
            }
            
            if(!TextUtils.isEmpty(circle)){
                result.isCricle = true;
            }
            if (!TextUtils.isEmpty(qulity)) {
                result.qValue = Integer.parseInt(qulity);
            }
            if (!TextUtils.isEmpty(sulity)) {
                result.sValue = Integer.parseInt(sulity);
            }
        }catch (Exception e){
        }
        return result;
    }
    
}
