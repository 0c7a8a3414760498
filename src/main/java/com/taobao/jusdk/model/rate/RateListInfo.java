/*
 * Pairs one page of ItemComment entries with the PageInfo that locates it.
 */
package com.taobao.jusdk.model.rate;

import com.taobao.jusdk.model.ItemComment;

import java.util.ArrayList;

public class RateListInfo {
    public ArrayList<ItemComment> rateList;
    public PageInfo paginator;
}
