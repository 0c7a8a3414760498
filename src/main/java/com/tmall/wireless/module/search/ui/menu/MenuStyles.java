/*
 * Supplies the shared state-dependent text colors and item backgrounds that MenuItem applies to
 * its title, glyph and frame.
 */
package com.tmall.wireless.module.search.ui.menu;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

public class MenuStyles {


    /**
     * 菜单栏文字颜色状态
     */
    public static ColorStateList createColorStateList() {
        int color1 = 0xFF051B28;
        int color2 = 0xFF999999;
        int color3 = 0xFFCFCFCF;
        // Entries are matched top to bottom and the first fit wins, so the empty set must come
        // last: enabled and selected gives 0xFF051B28, enabled only gives 0xFF999999, and anything
        // else, that is disabled, gives 0xFFCFCFCF.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_enabled, android.R.attr.state_selected},//0. enable selected
                new int[]{android.R.attr.state_enabled},//1.enable unselected
                new int[]{}//2.disable
        };
        int[] colors = new int[]{
                color1, color2, color3
        };
        return new ColorStateList(states, colors);
    }


    /**
     * 对item的背景设置状态
     * @param def 默认状态
     * @param focused 按下状态
     */
    public static StateListDrawable addStateDrawable(Drawable def, Drawable focused) {
        StateListDrawable bg = new StateListDrawable();
        // Pressed is checked first so that it wins over enabled, and the empty set catches
        // disabled views with def.
        bg.addState(new int[]{android.R.attr.state_pressed}, focused);
        bg.addState(new int[]{android.R.attr.state_enabled}, def);
        bg.addState(new int[]{}, def);
        return bg;
    }


}
