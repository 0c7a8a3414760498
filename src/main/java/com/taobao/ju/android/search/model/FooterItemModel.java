package com.taobao.ju.android.search.model;

/**
 * 单纯用于footer判断
 */
public class FooterItemModel {

}
