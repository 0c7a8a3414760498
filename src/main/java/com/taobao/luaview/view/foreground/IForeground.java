package com.taobao.luaview.view.foreground;

import android.graphics.drawable.Drawable;

/**
* 前景接口，处理前景图片的显示与隐藏
*/
public interface IForeground {

    /**
     * 设置前景
     * @param foreground
     */
    void setForeground(Drawable foreground);

    /**
     * 清除前景
     */
    void clearForeground();
}
