// Stand-in for the detail kit's ThemeType: the kit's colour themes, each a string-array resource; this build ships none.
package com.taobao.android.detail.kit.model.theme;

public enum ThemeType {
    ;

    public int resId;
    public String name;
}
