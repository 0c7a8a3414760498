/*
 * Holds one serializable rule entry: a RuleRegular set of four conditions, display text, action
 * link, start and end time strings, a count cap and tracking params. It can also build a string
 * key from these values.
 */
package com.taobao.ju.android.common.shoppingguide.model;

import com.taobao.ju.track.server.JTrackParams;

import java.io.Serializable;

public class RuleComponent implements Serializable{

    public RuleRegular rule;
    public String text;
    public String actionUrl;
    public String startTime;
    public String endTime;
    public int maxCount;
    public JTrackParams trackParams;

    public RuleComponent() {
    }

    /**
     * Concatenates operation, comparison and count of the four rule items in fixed order, then
     * text, actionUrl, startTime, endTime and maxCount, with no separators. Two components with
     * equal values therefore give the same key. The result is null unless rule and all four items
     * are non-null, and null strings append as "null".
     */
    public String getKey(){
        String key = null;
        StringBuilder sb = new StringBuilder();
        if(rule != null && rule.getExposeItem() != null && rule.getClickItem() != null && rule.getClickBrand() != null && rule.getClickDetail() != null){
            sb.append(rule.getExposeItem().operation).append(rule.getExposeItem().comparsion).append(rule.getExposeItem().count)
                    .append(rule.getClickItem().operation).append(rule.getClickItem().comparsion).append(rule.getClickItem().count)
                    .append(rule.getClickBrand().operation).append(rule.getClickBrand().comparsion).append(rule.getClickBrand().count)
                    .append(rule.getClickDetail().operation).append(rule.getClickDetail().comparsion).append(rule.getClickDetail().count)
                    .append(text).append(actionUrl).append(startTime).append(endTime).append(maxCount);
            key = sb.toString();
        }
        return key;
    }

    @Override
    public String toString() {
        // trackParams is left out of the text.
        return "RuleComponent{" +
                "rule=" + rule +
                ", text='" + text + '\'' +
                ", actionUrl='" + actionUrl + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", maxCount=" + maxCount +
                '}';
    }
}
