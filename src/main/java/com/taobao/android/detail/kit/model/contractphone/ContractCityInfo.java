/*
 * Mutable holder pairing a city entry from fetched component data with a province code and a
 * sortLetters string.
 */
package com.taobao.android.detail.kit.model.contractphone;

import com.taobao.android.detail.sdk.model.network.contractphone.FetchComponentData;

/**
 * 运营商城市信息实体类
 */
public class ContractCityInfo {
    public FetchComponentData.FetchModel.ComponentData.Area.City city;
    public String provinceCode;
    /**
     * Like the other two fields, this stays null until a caller assigns it, since no constructor
     * sets any field.
     */
    public String sortLetters;
}
