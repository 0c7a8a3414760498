/*
 * Carries a request's group and key, and joins them into one compound key.
 */
package com.taobao.ju.android.common.miscdata;

public class MiscDataRequestObject {
    public String t;
    public String group;
    public String key;
    
    public MiscDataRequestObject(String group,String key) {
        this.group=group;
        this.key=key;
    }
    
    /**
     * Group "home" and key "banner" give "home_banner".
     */
    public String compoundKey(){
        return group+"_"+key;
    }
}
