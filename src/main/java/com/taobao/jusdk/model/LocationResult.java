package com.taobao.jusdk.model;

/**
 * 地区查询接口.
 */
public class LocationResult  {
}
