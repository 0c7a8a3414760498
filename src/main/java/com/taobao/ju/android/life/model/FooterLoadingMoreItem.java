package com.taobao.ju.android.life.model;

/**
 * “正在加载更多”Item
 */
public class FooterLoadingMoreItem {

}
