/*
 * Holds one grouped key/value entry with type, timing and origin fields. It gets Serializable
 * support from BaseMO.
 */
package com.taobao.ju.android.common.miscdata.model;

import com.taobao.ju.android.common.model.BaseMO;

public class MiscData extends BaseMO {

    public int id;
    public String groupName;
    public String dataKey;
    public String dataValue;
    public int dataType;
    public int timeType;
    public String success;
    public boolean fromNet;

    public String startTime;
    public String endTime;
    public String t;

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("MiscData [");
        sb.append("id=").append(id).append(", groupName=").append(groupName).append(", dataKey=").append(dataKey).append(", dataValue=").append(dataValue)
                .append(", dataType=").append(dataType).append(", timeType=").append(timeType).append(", success=").append(success).append("]");
        return sb.toString();
    }

    public String compoundKey() {
        // Joins the two parts with an underscore: group "home" and key "banner" give
        // "home_banner", and a null part appears as the text "null".
        return groupName + "_" + dataKey;
    }

}
