package com.taobao.ju.android.homepage.model;

/**
 * Loading View
 */
public class FooterLoadingMoreItem {
}
