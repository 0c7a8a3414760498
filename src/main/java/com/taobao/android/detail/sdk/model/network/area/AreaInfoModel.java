/*
 * Holds area support data as a mtopsdk IMTOPDataObject: a success flag, region level, all-region
 * flag, supported area ids and host name.
 */
package com.taobao.android.detail.sdk.model.network.area;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class AreaInfoModel implements IMTOPDataObject {
    public boolean success;
    public int regionLevel;
    public boolean allRegionEnable;
    public List<String> supportedAreaIds;
    public String hostName;
}
