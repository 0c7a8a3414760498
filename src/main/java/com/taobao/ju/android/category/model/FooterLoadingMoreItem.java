/*
 * Empty marker object that stands for the loading-more footer row.
 */
package com.taobao.ju.android.category.model;

public class FooterLoadingMoreItem {
    public FooterLoadingMoreItem(){
    }
}
