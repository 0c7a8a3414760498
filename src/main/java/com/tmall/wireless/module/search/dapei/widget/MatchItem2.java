/*
 * Plain data holder for one match entry; MatchViewHelper displays its keyword.
 */
package com.tmall.wireless.module.search.dapei.widget;

public class MatchItem2 {
    public String keyword;
    public String rn;
}
