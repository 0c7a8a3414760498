/*
 * Defines the known misc-data entries as public static MiscType constants, each naming a group, a
 * key and an expected data class. getMiscTypeFieldsList finds the constants by reflection once and
 * caches the non-null ones in a static list. parse and getMiscTypeFieldsArray both read from that
 * list. parse matches a MiscData by its groupName and dataKey, and compoundKey joins group and key
 * with an underscore.
 */
package com.taobao.ju.android.common.miscdata.model;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MiscType {
    /**
     * An empty list is the sign that no scan has happened yet; once it is filled it is never
     * cleared or rescanned.
     */
    private static ArrayList<MiscType> cachedTypes = new ArrayList<MiscType>();

    private String groupName;
    private String key;
    /**
     * May be null, as for TABCONFIG, MYPROFILE, TRAFFIC and TABBAR.
     */
    private Class dataClass;

    public MiscType(String groupName, String key, Class dataClass) {
        this.groupName = groupName;
        this.key = key;
        this.dataClass = dataClass;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getKey() {
        return key;
    }

    public Class getDataClz() {
        return dataClass;
    }


    /**
     * data must be non-null; the comparison is exact and case-sensitive on both groupName and
     * dataKey.
     */
    public boolean isGroupKeySame(MiscData data){
        return getGroupName().equals(data.groupName) && 
                getKey().equals(data.dataKey);
    }
    
    /**
     * Scans the cached list linearly and returns the first type whose group and key equal the
     * data's, or null if none matches; a null dataKey argument throws on field access.
     */
    public static MiscType parse(MiscData dataKey){
        MiscType retType = null;
        ArrayList<MiscType> types = getMiscTypeFieldsList();
        for(MiscType miscType : types){
            if(miscType.getGroupName().equals(dataKey.groupName) &&
                    miscType.getKey().equals(dataKey.dataKey)){
                retType = miscType;
                break;
            }
        }
        return retType;
    }
    

    /**
     * For example, HOTSSPOT yields "home_new_hotspots_tabbar".
     */
    public String compoundKey() {
        return this.groupName + "_" + this.key;
    }

    /**
     * A constant is found by parse only if its group and key pair equals the groupName and dataKey
     * of the incoming MiscData, for example ("global","guess") for LOTTERY.
     */
    public static MiscType HOTSSPOT = new MiscType("home", "new_hotspots_tabbar", Map.class);//热点词
    public static MiscType TABCONFIG = new MiscType("home", "new_tabs_tabbar", null);//频道,分栏配置
    public static MiscType APPTHEME = new MiscType("SkinThemes","skin",Map.class);
    public static MiscType MYPROFILE = new MiscType("popMenus","myProfile",null);
    public static MiscType LOTTERY = new MiscType("global","guess", Map.class);
    public static MiscType MESSAGE = new MiscType("message","feedsAnnouncement",String.class);
    public static MiscType TRAFFIC = new MiscType("global","traffic",null);
    public static MiscType SPLASH = new MiscType("global","startLogo",Map.class);
    public static MiscType WEITAO_FOLLOW = new MiscType("global","weitaoNotice",Map.class);
    public static MiscType TAO_PASSWORD_CONFIG = new MiscType("global","tpwdConfig",Map.class);
    public static MiscType CART_OPERATE = new MiscType("global","cartMix",Map.class);
    public static MiscType SWITCH = new MiscType("global","isNewGroup",Map.class);
    public static MiscType NOTICES = new MiscType("global","notices",Map.class);
    public static MiscType WEIXINSHAREURL = new MiscType("global","weixinShareUrl",Map.class);
    public static MiscType VOICE_PASSWORD = new MiscType("global","word",Map.class);
    public static MiscType JUCUBE_CONFIG = new MiscType("global","EggConfig",Map.class);
    public static MiscType BIGFLOATVIEW = new MiscType("global","bigFloat",Map.class);
    public static MiscType SMALLFLOATVIEW = new MiscType("global","smallFloat",Map.class);
    public static MiscType JU_POP_LAYER = new MiscType("global","popLayer",Map.class);
    public static MiscType THUNDERBALL= new MiscType("global","thunder",String.class);
    public static MiscType LUAVIEW = new MiscType("lua","config",Map.class);
    public static MiscType DOMAIN_SWITCH_CONFIG = new MiscType("global","domainSwitchConfig",Map.class);
    public static MiscType NEW_DEVICE_CHANNEL = new MiscType("global","nd_channel",Map.class);


    public static MiscType H5_TO_NATIVE = new MiscType("url", "url2Activity", Map.class);
    public static MiscType URL2ACTIVITY = new MiscType("url","url2Activity_1",String.class);
    public static MiscType URL2FRAGMENT = new MiscType("url","url2Fragment",String.class);
    public static MiscType URL2BLANK = new MiscType("url","url2Blank",Map.class);

    public static MiscType URL_PARAM = new MiscType("url","urlParams",List.class ); 

    public static MiscType HOME_NAVIGATION_BAR = new MiscType("home","navbar",Map.class);
    public static MiscType TABBAR = new MiscType("tabBar","SET",null);


    public static MiscType FEATURE=new MiscType("global","feature",Map.class);

    public static MiscType DETAIL_HISTORY_SWITCH = new MiscType("global","detailHistorySwitch",Map.class);


    public static MiscType SWITCH_MY_PROFILE = new MiscType("global","switchMyprofile",Map.class);
    //poa/pullToRefresh
    public static MiscType PULLTOREFRESH = new MiscType("poa","pullToRefresh",Map.class);
    //摇一摇
    public static MiscType SHAKEOTHERACTIVE = new MiscType("global", "shakeOtherActivity", Map.class);

    /**
     * These fields start as null, so the scan skips them; if they are assigned only after the
     * first scan, they never appear in the cached list.
     */
    public static MiscType CATEGORY_SEARCH;
    public static MiscType SYS_MODEL;
    public static MiscType SYS_TODAY;
    public static MiscType SYS_LIFE;
    public static MiscType HOME_POP_MENU;
    public static MiscType HOME_POP_LINK_NEW;
    public static MiscType CATEGORY_IMG;
    public static MiscType LIFE_KEY_ENTRY;
    public static MiscType MISCDATA_NOTIFICATION_SHORTCUT_LINK;
    public static MiscType DESKTOP_SHORTCUT;
    public static MiscType RED_DOT_CONFIG;
    public static MiscType SHOPPING_GUIDE;

    // collects every public static MiscType field of this class via reflection
    public static ArrayList<MiscType> getMiscTypeFieldsList(){
        // Returns the shared static list itself, so changes a caller makes to it affect every
        // later caller.
        if(cachedTypes.size() > 0){
            return cachedTypes;
        }
        
        // getFields returns public fields only, so a non-public MiscType field would never be
        // listed.
        Field[] fields = MiscType.class.getFields();
        if(fields != null){
            for(Field field : fields){

                Class<?> fieldType = field.getType();
                // The field type is matched by comparing class names as strings.
                if(MiscType.class.getName().equals(fieldType.getName())){
                    try {
                        // For a static field the argument to Field.get is ignored, so passing
                        // MiscType.class works like passing null.
                        Object fieldValue = field.get(MiscType.class);
                        // This check also filters out fields whose value is still null.
                        if(fieldValue instanceof  MiscType){
                            cachedTypes.add((MiscType)fieldValue);
                        }
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }               
            }
        }

        return cachedTypes;
    }
    
    /**
     * Builds a new array on every call from the same cached list, and returns an empty array when
     * no type is found.
     */
    public static MiscType[] getMiscTypeFieldsArray(){
        if(cachedTypes.size() > 0){
            return cachedTypes.toArray(new MiscType[cachedTypes.size()]);
        }
        
        ArrayList<MiscType> typeList = getMiscTypeFieldsList();
        MiscType[] typeArray = null;
        if(typeList == null || typeList.size() <=0){
            typeArray = new MiscType[0];
        }else{
            typeArray = typeList.toArray(new MiscType[typeList.size()]);
        }
        return typeArray;
    }
}
