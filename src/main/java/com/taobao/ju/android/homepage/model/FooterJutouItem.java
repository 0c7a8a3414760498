/*
 * Plain footer row holding a display name and a flag for the all option, both passed to the
 * constructor.
 */
package com.taobao.ju.android.homepage.model;

/**
 * 二级分类的底栏
 */
public class FooterJutouItem {
    public String displayName = "";
    public boolean isAllOption = false;
    
    public FooterJutouItem(String name, boolean isAll) {
        displayName = name;
        isAllOption = isAll;
    }
    
}
