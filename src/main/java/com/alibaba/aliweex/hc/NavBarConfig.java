/*
 * Plain holder of navigation bar settings filled by JSON binding; unset text fields default to
 * empty, colors to #000000, while pageSpm and pageUt stay null.
 */
package com.alibaba.aliweex.hc;

public class NavBarConfig {
  public String naviCenterText = "";
  public String naviCenterTextColor = "#000000";
  public String naviCenterImg = "";
  public String naviCenterClickURL = "";
  public String naviCenterUt = "";
  public String naviCenterBase64Img = "";
  public String naviRightImg = "";
  public String naviRightClickURL = "";
  public String naviRightUt = "";
  public String pageSpm;
  public String pageUt;
  public String naviBarBgColor = "#000000";
  public String naviBtnColor = "#000000";

  public NavBarConfig() {
    //empty
  }
}
