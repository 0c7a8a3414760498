/*
 * Holds tab and page styling values, each preset to a default that stays unless overwritten.
 */
package com.taobao.ju.android.bulldozer.model;

import java.io.Serializable;

public class Theme implements Serializable {
    public String tabBackground = "#E72E3A";
    public String tabLineColor = "#FFFFFF";
    public String tabItemColor = "#FFFFFF";
    public String tabItemColorSelected = "#FFFFFF";
    public String tabPopup = "https://cdn.example/images/tab-popup-113-113.png";
    public String pageBackground = "#FFFFFF";

}
