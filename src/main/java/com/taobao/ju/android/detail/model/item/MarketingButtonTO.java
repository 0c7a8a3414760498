/*
 * Serializable description of a marketing entry's button: its target link, whether it can be
 * clicked and the label text shown.
 */
package com.taobao.ju.android.detail.model.item;

import java.io.Serializable;

public class MarketingButtonTO implements Serializable {
    public String link;// 按钮跳转链接
    public boolean status;// 按钮是否可点击
    public String msgDisplay; // 按钮上实际显示的文本
}
