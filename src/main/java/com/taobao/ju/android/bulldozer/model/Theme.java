package com.taobao.ju.android.bulldozer.model;

import java.io.Serializable;
import java.util.List;

/**
 * These defaults apply when the server omits a field; Frame.getTheme returns an all-default
 * instance when none is set.
 */
public class Theme implements Serializable {
    public String   tabBackground = "#E72E3A";
    public String   tabLineColor = "#FFFFFF";
    public String   tabItemColor = "#FFFFFF";
    public String   tabItemColorSelected = "#FFFFFF";
    public String   tabPopup = "https://cdn.example/images/tab-popup-113-113.png";
    public String   pageBackground = "#FFFFFF";
    public String pageBackgroundStart = "";
    public String pageBackgroundEnd = "";
    public List<Channel> homeChannel;
}
