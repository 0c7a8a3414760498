/*
 * Describes each remote configuration entry the app reads as a pair of group name and data key,
 * plus the Java class the entry's payload is expected to have. isGroupKeySame lets code holding a
 * MiscData record find which constant it belongs to. Several constants share a group, so a match
 * needs both the group and the key.
 */
package com.taobao.ju.android.compat.miscdata;

import com.taobao.jusdk.miscdata.IMiscType;
import com.taobao.jusdk.model.CategoryImgMO;
import com.taobao.jusdk.model.LifeItemSort;
import com.taobao.jusdk.model.MiscData;

import java.util.List;
import java.util.Map;

public enum JuPluginMiscType implements IMiscType {

	/** 模块数据  */
    SYS_MODEL("Boxsys2_Zhuke", "Model", List.class),
    SYS_TODAY("Boxsys2_Zhuke", "DataToday", List.class),
    SYS_LIFE("Boxsys2_Zhuke", "DataLife", List.class),
    SWITCH("Global_UI","Switch_Android_Zhuke", Map.class),
    LIFE_KEY_ENTRY("Global_UI","Local_Menu_Zhuke", List.class),
    TABBAR("Global_UI","Tabbar_Taobao_Android", Map.class),
	LIFE_ITEM_SORT("Global_UI","LifeItemSorting_Zhuke", LifeItemSort.class),
	CATEGORY_IMG("Global_UI","TodayHomeOptionInfo_Zhuke", CategoryImgMO.class),
	LISTTYPE("Global_UI","ListType_Zhuke", Map.class),
	TRAFFIC("Global_UI", "SaveTraffic_Zhuke", Map.class),
	SMALLFLOATVIEW("Global_UI", "Floating_Sprite_Taobao", Map.class),
	BIGFLOATVIEW("Global_UI", "Floating_Layer_Taobao", Map.class),
	HOME_POP_LINK_NEW("Global_UI", "Home_Quick_Link_New_Zhuke", Map.class),
	HOME_POP_LINK("Global_UI", "Home_Quick_Link_Zhuke", List.class);
	
    private String groupName;
    private String key;
    /**
     * Payload type for the entry; the shown constants use List, Map, LifeItemSort or
     * CategoryImgMO.
     */
    private Class  dataClz;

    JuPluginMiscType(String groupName, String key, Class dataClz) {
        this.groupName = groupName;
        this.key = key;
        this.dataClz = dataClz;
    }

    @Override
    public String getGroupName() {
        return groupName;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public Class getDataClz() {
        return dataClz;
    }

    @Override
    public boolean isGroupKeySame(MiscData miscData) {
        return getGroupName().equals(miscData.groupName) && getKey().equals(miscData.dataKey);
    }
}
