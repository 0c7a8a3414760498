/*
 * Area within a city: its city id, region id and name.
 */
package com.taobao.ju.android.life.model.area;

/**
 * 城市下面区域的信息
 */
public class AreaInCityNew {
    public String cityId;
    public String regionId;
    public String regionName;
}
