/*
 * Plain data holder: param, name and comboValue strings, plus the isSelected flag and int
 * position, all public.
 */
package com.tmall.wireless.module.search.searchResult;

/**
 * 服务端返回的分类栏目数据
 */
public class ServerTabItem {
    public String param;
    public String name;
    public boolean isSelected;
    public int position;
    public String comboValue;
}
