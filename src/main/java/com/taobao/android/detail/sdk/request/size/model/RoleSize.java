/*
 * Serializable model of one role's saved body shape: id, name, size type, titles, a tip and a list
 * of SizeDo entries. Each SizeDo entry describes one editable field with its key, current value,
 * bounds and tip.
 */
package com.taobao.android.detail.sdk.request.size.model;

import java.io.Serializable;
import java.util.List;

/**
 * 顾客试衣间身形
 */
public class RoleSize implements Serializable {

    /**
     * 形象id
     */
    public int roleId;

    /**
     * 形象名字
     */
    public String title;

    /**
     * 尺码类型
     */
    public int sizeType;

    /**
     * AR试穿标题
     */
    public String arTitle;

    /**
     * 提示
     */
    public String tip;

    public List<SizeDo> data;

    public static class SizeDo implements Serializable {

        /**
         * 标题
         */
        public String title;

        /**
         * 最多可以输入多少个字符
         */
        public int maxLength;

        /**
         * 字段对应的key
         */
        public String key;

        public String value;

        public int max;

        public int min;

        public String tip;

        public SizeDo() {
        }

        /**
         * Copies all seven fields one by one. A null source leaves the new entry with default
         * values: null strings and zero ints.
         */
        public SizeDo(SizeDo sizeDo) {
            if (sizeDo != null) {
                this.maxLength = sizeDo.maxLength;
                this.title = sizeDo.title;
                this.key = sizeDo.key;
                this.max = sizeDo.max;
                this.min = sizeDo.min;
                this.value = sizeDo.value;
                this.tip = sizeDo.tip;
            }
        }
    }

}
