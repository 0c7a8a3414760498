package com.taobao.ju.android.ui.common;

/**
 * The older screens' layouts of the action bar: what shows left of the title (text or icon) and whether the centre
 * shows the title or a custom view.
 */
public enum ActionBarMode {
    MODE_LEFT_TEXT_RIGHT,
    MODE_LEFT_ICON_RIGHT,
    MODE_LEFT_CUSTOMVIEW_RIGHT
}
