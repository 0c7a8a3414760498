/*
 * Holds one match entry: a keyword shown on screen and an rn value.
 */
package com.tmall.wireless.module.search.dapei.widget;

public class MatchData {
    public String keyword = null; //keyword，显示用
    public String rn = null;
}
