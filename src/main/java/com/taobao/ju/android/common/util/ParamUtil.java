/*
 * Reads typed parameters from Intents, Bundles, Maps and fastjson JSONObjects, returning a
 * caller-given default when the container is null or lacks the key. ParamType overloads pass on
 * its name field, and the shortest overloads pass a null default. mergeParams adds a URL's query
 * parameters to an intent's extras through BundleUtil, and decode wraps URLDecoder.
 */
package com.taobao.ju.android.common.util;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.nav.utils.BundleUtil;
import com.taobao.ju.android.sdk.utils.IntentExtraUtil;

import java.net.URLDecoder;
import java.util.Map;

/**
 * 统一参数通道
 */
public class ParamUtil {
    public static final String JU_SCHEME = "jhs";

    /**
     * Never returns null: a null intent, missing extras or an exception from getExtras all give an
     * empty Bundle.
     */
    public static Bundle getExtras(Intent intent){
        Bundle bundle = null;
        try{
            if(intent != null){
                bundle = intent.getExtras();
            }
        }catch (Exception e){

        }
        if(bundle == null){
            bundle = new Bundle();
        }
        return bundle;
    }

    public static Bundle mergeParams(String url, Intent intent){
        return mergeParams(url, getExtras(intent));
    }

    /**
     * Fills and returns the bundle it was given rather than a copy; an empty url leaves it
     * unchanged.
     */
    public static Bundle mergeParams(String url, Bundle bundle){
        if(!TextUtils.isEmpty(url)){
            BundleUtil.fillParamToBundle(url, bundle);
        }
        return bundle;
    }

    /**
     * The default is used only for a null uri; a uri without the parameter gives null.
     */
    public static String getParam(Uri uri, String param, String defaultValue){
        String value;
        if(uri != null){
            value = uri.getQueryParameter(param);
        }else{
            value = defaultValue;
        }
        return value;
    }

    /**
     * decode，失败时返回原值
     */
    public static String decode(String value, String encode){
        // Any failure, such as a bad escape sequence, an unknown charset or a null value, returns
        // the input unchanged.
        try {
            value = URLDecoder.decode(value, encode);
        }catch (Exception e){

        }
        return value;
    }



    public static String getString(Intent intent,ParamType key_cache){
        return getString(intent, key_cache.name);
    }


    public static String getString(Intent intent,String key_cache){
        return getString(intent, key_cache, null);
    }


    public static String getString(Intent intent,String key,String defaultValue){
        // Unlike the other Intent getters, presence is checked through IntentExtraUtil rather than
        // intent.hasExtra.
        String value = intent != null && IntentExtraUtil.hasExtra(intent, key) ? intent.getStringExtra(key) : defaultValue;
        return value;
    }


    public static Boolean getBoolean(Intent intent,ParamType key,Boolean defaultValue){
        return getBoolean(intent, key.name, defaultValue);
    }


    public static Boolean getBoolean(Intent intent,String key,Boolean defaultValue){
        // A present key bypasses the default, but the default is still the fallback for a value of
        // another type; a null default becomes false there, so such a value reads as false.
        Boolean value = intent != null && intent.hasExtra(key) ? Boolean.valueOf(intent.getBooleanExtra(key, defaultValue != null && defaultValue)) : defaultValue;
        return value;
    }


    public static Integer getInt(Intent intent,ParamType key,Integer defaultValue){
        return getInt(intent, key.name, defaultValue);
    }


    public static Integer getInt(Intent intent,String key,Integer defaultValue){
        // As with getBoolean, a present key with a value of another type gives the default, or 0
        // when the default is null.
        Integer value = intent != null && intent.hasExtra(key) ? Integer.valueOf(intent.getIntExtra(key, defaultValue != null ? defaultValue : 0)) : defaultValue;
        return value;
    }

    public static byte[] getByteArray(Intent intent,ParamType key_cache){
        return getByteArray(intent, key_cache.name);
    }


    public static byte[] getByteArray(Intent intent,String key_cache){
        return getByteArray(intent, key_cache, null);
    }


    public static byte[] getByteArray(Intent intent,String key,byte[] defaultValue){
        byte[] value = intent != null && intent.hasExtra(key) ? intent.getByteArrayExtra(key) : defaultValue;
        return value;
    }

    public static String getString(Bundle bundle,ParamType key_cache){
        return getString(bundle, key_cache.name);
    }


    public static String getString(Bundle bundle,String key_cache){
        return getString(bundle, key_cache, null);
    }


    public static String getString(Bundle bundle,String key,String defaultValue){
        String value = bundle != null && bundle.containsKey(key) ? bundle.getString(key) : defaultValue;
        return value;
    }

    /**
     * 按顺序返回第一个存在的key的值
     */
    public static String getString(Bundle bundle, String... names) {
        String value = null;
        if(bundle != null) {

            if(names != null && names.length> 0) {
                for(String name : names) {
                    if(bundle.containsKey(name)) {
                        value =bundle.getString(name);
                        break;
                    }
                }
            }

        }
        return value;
    }

    public static Boolean getBoolean(Bundle bundle,ParamType key,Boolean defaultValue){
        return getBoolean(bundle, key.name, defaultValue);
    }


    public static Boolean getBoolean(Bundle bundle,String key,Boolean defaultValue){
        Boolean value = bundle != null && bundle.containsKey(key) ? Boolean.valueOf(bundle.getBoolean(key, defaultValue != null && defaultValue)) : defaultValue;
        return value;
    }


    public static Integer getInt(Bundle bundle,ParamType key,Integer defaultValue){
        return getInt(bundle, key.name, defaultValue);
    }


    public static Integer getInt(Bundle bundle,String key,Integer defaultValue){
        Integer value = bundle != null && bundle.containsKey(key) ? Integer.valueOf(bundle.getInt(key, defaultValue != null ? defaultValue : 0)) : defaultValue;
        return value;
    }

    public static byte[] getByteArray(Bundle bundle,ParamType key_cache){
        return getByteArray(bundle, key_cache.name);
    }


    public static byte[] getByteArray(Bundle bundle,String key_cache){
        return getByteArray(bundle, key_cache, null);
    }


    public static byte[] getByteArray(Bundle bundle,String key,byte[] defaultValue){
        byte[] value = bundle != null && bundle.containsKey(key) ? bundle.getByteArray(key) : defaultValue;
        return value;
    }

    public static String getString(Map params , String key, String defaultValue){
        String value = defaultValue;
        if(params != null && params.containsKey(key)) {
            Object valueObj = params.get(key);
            try{
                // String.valueOf turns a key mapped to null into the text "null", not the default.
                value = String.valueOf(valueObj);
            }catch (Exception e){
            }
        }
        return value;
    }

    public static Boolean getBoolean(Map params,String key,Boolean defaultValue){
        Boolean value = defaultValue;
        if(params != null && params.containsKey(key)) {
            Object valueObj = params.get(key);
            try{
                // parseBoolean never throws: only "true" in any case gives true, and every other
                // value, "null" included, gives false, so the default applies only to a missing
                // key.
                value = Boolean.parseBoolean(String.valueOf(valueObj));
            }catch (Exception e){
            }
        }
        return value;
    }

    public static Integer getInt(Map params, String key, Integer defaultValue){
        Integer value = defaultValue;
        if(params != null && params.containsKey(key)) {
            Object valueObj = params.get(key);
            try{
                // A value that does not parse, e.g. "12a" or "null", throws NumberFormatException,
                // which is caught, so the default is kept.
                value = Integer.parseInt(String.valueOf(valueObj));
            }catch (Exception e){
            }
        }
        return value;
    }

    public static String getString(JSONObject jsonObject, String key) {
        return getString(jsonObject,key,null);
    }

    public static String getString(JSONObject jsonObject, String key,String defaultValue) {
        String value = defaultValue;
        if(jsonObject != null && jsonObject.containsKey(key)) {
            Object valueObj = jsonObject.get(key);
            try{
                // As with the Map version, a key mapped to null gives the text "null".
                value = String.valueOf(valueObj);
            }catch (Exception e){
            }
        }
        return value;
    }
}
