package com.taobao.ju.android.common.miscdata.model;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * Registry of known misc-data entries, each a group name, key and data class. Every public static
 * MiscType field below is found by reflection, so declaring a field registers its type.
 */
public class MiscType {
    /**
     * Filled on the first getMiscTypeFieldsList call and never cleared. The same list instance is
     * handed to callers.
     */
    private static ArrayList<MiscType> cachedTypes = new ArrayList<MiscType>();

    private String groupName;
    private String key;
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
     * Throws NullPointerException if this type's group name or key is null. Fields of data may be
     * null.
     */
    public boolean isGroupKeySame(MiscData data){
        return getGroupName().equals(data.groupName) && 
                getKey().equals(data.dataKey);
    }
    
    /**
     * Linear search that returns the first match in reflection order, or null if none matches.
     * dataKey must be non-null.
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
     * For example, "home" and "navbar" give "home_navbar".
     */
    public String compoundKey() {
        return this.groupName + "_" + this.key;
    }

    /**
     * These fields are public and reassignable, but the registry copies their values on first
     * lookup. Reassigning a field afterwards does not change parse results.
     */
    public static MiscType HOTSSPOT = new MiscType("home", "new_hotspots_tabbar", HotSpotwords.class);//热点词
    public static MiscType TABCONFIG = new MiscType("home", "new_tabs_tabbar", TabCategories.class);//频道,分栏配置
    public static MiscType APPTHEME = new MiscType("SkinThemes","skin",ThemeData.class);
    public static MiscType MYPROFILE = new MiscType("popMenus","myProfile",MyProfilePopMenuItems.class);
    public static MiscType LOTTERY = new MiscType("global","guess", LotteryConfig.class);
    public static MiscType MESSAGE = new MiscType("message","feedsAnnouncement",String.class);
    public static MiscType TRAFFIC = new MiscType("global","traffic",TrafficConfig.class);
    public static MiscType SPLASH = new MiscType("global","startLogo",SplashConfig.class);
    public static MiscType WEITAO_FOLLOW = new MiscType("global","weitaoNotice",WeiTaoFollowWarn.class);
    public static MiscType TAO_PASSWORD_CONFIG = new MiscType("global","tpwdConfig",TaoPasswordConfig.class);
    public static MiscType CART_OPERATE = new MiscType("global","cartMix",Cart_Operation.class);
    public static MiscType SWITCH = new MiscType("global","isNewGroup",Switch.class);
    public static MiscType NOTICES = new MiscType("global","notices",Notices.class);
    public static MiscType WEIXINSHAREURL = new MiscType("global","weixinShareUrl",WeixinShareUrl.class);
    public static MiscType VOICE_PASSWORD = new MiscType("global","word",VoicePassword.class);
    public static MiscType JUCUBE_CONFIG = new MiscType("global","EggConfig",JuCubeConfig.class);
    /**
     * BIGFLOATVIEW and SMALLFLOATVIEW share a data class and differ only by key.
     */
    public static MiscType BIGFLOATVIEW = new MiscType("global","bigFloat",ActivityFloatModule.class);
    public static MiscType SMALLFLOATVIEW = new MiscType("global","smallFloat",ActivityFloatModule.class);
    public static MiscType JU_POP_LAYER = new MiscType("global","popLayer",JuPopLayerConfig.class);
    public static MiscType THUNDERBALL= new MiscType("global","thunder",ThunderConfig.class);
    public static MiscType LUAVIEW = new MiscType("lua","config",LuaConfig.class);
    public static MiscType DOMAIN_SWITCH_CONFIG = new MiscType("global","domainSwitchConfig",DomainSwitchConfig.class);
    public static MiscType NEW_DEVICE_CHANNEL = new MiscType("global","nd_channel",DeviceSourceObject.class);


    public static MiscType H5_TO_NATIVE = new MiscType("url", "url2Activity", URL2ActivityMap.class);
    /**
     * URL2ACTIVITY, URL2FRAGMENT and URL2BLANK all map to JuAlisaMapping and differ only by key.
     */
    public static MiscType URL2ACTIVITY = new MiscType("url","url2Activity_1",JuAlisaMapping.class);
    public static MiscType URL2FRAGMENT = new MiscType("url","url2Fragment",JuAlisaMapping.class);
    public static MiscType URL2BLANK = new MiscType("url","url2Blank",JuAlisaMapping.class);

    public static MiscType URL_PARAM = new MiscType("url","urlParams",UrlRewriteMapping.class ); 

    public static MiscType HOME_NAVIGATION_BAR = new MiscType("home","navbar",NavigationBarConfig.class);
    public static MiscType TABBAR = new MiscType("tabBar","SET",MobileTabbar.class);


    public static MiscType FEATURE=new MiscType("global","feature",FeatureConfig.class);

    public static MiscType DETAIL_HISTORY_SWITCH = new MiscType("global","detailHistorySwitch",DetailHistorySwitch.class);


    public static MiscType SWITCH_MY_PROFILE = new MiscType("global","switchMyprofile",SwitchMyProfile.class);
    //poa/pullToRefresh
    public static MiscType PULLTOREFRESH = new MiscType("poa","pullToRefresh",PullToRefresh.class);
    //摇一摇
    public static MiscType SHAKEOTHERACTIVE = new MiscType("global", "shakeOtherActivity", ShakeOtherActiveConfig.class);

    // collects every public static MiscType field of this class via reflection
    public static ArrayList<MiscType> getMiscTypeFieldsList(){
        // Once filled, the cached list is returned as is. If the scan found nothing, it repeats on
        // every call.
        if(cachedTypes.size() > 0){
            return cachedTypes;
        }
        
        Field[] fields = MiscType.class.getFields();
        if(fields != null){
            for(Field field : fields){

                Class<?> fieldType = field.getType();
                // Matches fields declared exactly as MiscType. field.get ignores its argument for
                // static fields, and every public MiscType field here is static.
                if(MiscType.class.getName().equals(fieldType.getName())){
                    try {
                        Object fieldValue = field.get(MiscType.class);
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
     * Always returns a fresh array, empty rather than null when no types are found.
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
