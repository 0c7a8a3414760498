/*
 * Holds a titled list of icons with a tracking spm, an action URL, an auto-send flag, and button
 * and guide image URLs. Each Icon repeats the title, button image, action URL, spm and auto-send
 * for one entry.
 */
package com.taobao.ju.android.common.model;

import java.io.Serializable;
import java.util.List;

/**
 * Icon列表类数据
 *
 */
public class IconListInfo  implements Serializable{

    public String title;

    public List<Icon> icons;

    public String spm;

    /**
     * 打开的Url
     */
    public String actionUrl;
    /**
     * 自动发送
     */
    public String autoSend;

    /**
     * 按钮图片Url
     */
    public String buttonIconUrl;
    /**
     * 右部图片Url
     */
    public String rightGuideIconUrl;

    public static class Icon implements Serializable{
        /**
         * 标题
         */
        public String title;

        /**
         * 按钮图片Url
         */
        public String buttonIconUrl;
        /**
         * 打开的Url
         */
        public String actionUrl;
        public String spm;
        /**
         * 自动发送
         */
        public String autoSend;
    }

}
