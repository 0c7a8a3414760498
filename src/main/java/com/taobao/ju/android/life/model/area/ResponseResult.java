/*
 * Wraps the area list returned by the area request as model.
 */
package com.taobao.ju.android.life.model.area;

import java.util.ArrayList;

public class ResponseResult {
    public ArrayList<AreaInCityNew> model;
}
