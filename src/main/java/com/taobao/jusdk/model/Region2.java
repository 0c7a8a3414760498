/*
 * Plain holder for a region's id and name, together with the id of its city.
 */
package com.taobao.jusdk.model;

public class Region2 {

    public String cityId;
    public String regionId;
    public String regionName;

}
