/*
 * Serializable model of tips, a secondary page URL with its entry text and an action type;
 * toString leaves out actionText.
 */
package com.taobao.ma.huodong;

import java.io.Serializable;

/**
 * <h3>互动返回model</h3>
 */
public class HudongModel implements Serializable {

    public String tips;//提示语
    public String actionUrl;//二级页面地址
    public String actionText;//二级页面入口文案
    public int actionType;
    @Override
    public String toString() {
        return "model: {" + tips + ", " + actionUrl + ", " + actionType + "}";
    }
}
