/*
 * Describes one misc data entry by group name and key, plus the class its value parses into.
 */
package com.taobao.jusdk.miscdata;

import com.taobao.jusdk.model.MiscData;

public interface IMiscType {

    public boolean isGroupKeySame(MiscData type);

    public String getKey();

    public String getGroupName();

    public Class getDataClz();

}
