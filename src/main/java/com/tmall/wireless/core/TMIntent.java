package com.tmall.wireless.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.HashMap;

/**
 * Adds a String-keyed model map under KEY_MODEL_DATA and id-based big data on top of the sta
 * record.
 */
public class TMIntent extends TMBaseIntent {
    public TMIntent() {
        super();
    }
    /**
     * 从已有的Intent构造
     * @param intent intent来源
     */
    public TMIntent(Intent intent) {
        super(intent);
    }
    public TMIntent(String action) {
        super(action);
    }
    public TMIntent(String action, Uri uri) {
        super(action, uri);
    }
    /**
     * @param packageContext    A Context of the application package implementing
     * this class.
     * @param cls        The component class that is to be used for the intent.
     */
    public TMIntent(Context packageContext, Class<?> cls) {
        super(packageContext, cls);
    }
    /**
     * Creates an intent with an explicit target component class, action, and
     * a data URI.
     * @param action    The Intent action, such as ACTION_VIEW.
     * @param uri    The Intent data URI.
     * @param packageContext    A Context of the application package implementing
     * this class.
     * @param cls    The component class that is to be used for the intent.
     */
    @SuppressWarnings("rawtypes")
    public TMIntent(String action, Uri uri,
                        Context packageContext, Class<?> cls) {
        super(action, uri, packageContext, cls);
    }
    /**
     * 数据存储到Map中，数据用String作为键
     * @param key 键
     * @param obj 标准obj
     */
    public synchronized void putModelData(String key, Object obj) {
        // The map is created and attached on the first put. Later puts change only the map, not
        // the extra.
        if (data == null) {
            data = new HashMap<String, Object>();
            this.putExtra(ITMConstants.KEY_MODEL_DATA, data);
        }
        data.put(key, obj);
    }
    /**
     * 直接传递MAP
     * @param params HashMap<String, Object>
     */
    public synchronized void putModelData(HashMap<String, Object> params) {
        // Replaces the whole map rather than merging. Null removes the extra, and a later single
        // put starts a new map.
        this.data = params;
        if (data != null) {
            this.putExtra(ITMConstants.KEY_MODEL_DATA, data);
        }else {
            this.removeExtra(ITMConstants.KEY_MODEL_DATA);
        }
    }
    /**
     * 存放大数据，Intent中只保存其id
     * @param params 参数
     */
    public synchronized void putBigData(Object params) {
        // Only an id goes into the Intent, under KEY_INTENT_DATA. A null object writes nothing.
        IntentDataUtil.putData(this, params);
    }
    /**
     * 存放大数据，Intent中只保存其id
     * @param extraName 保存id使用的key
     * @param obj put大数据时使用
     */
    public synchronized void putBigData(String extraName, Object obj) {
        IntentDataUtil.putData(this, extraName, obj);
    }
    /**
     * 存储传递的数据
     */
    protected HashMap<String, Object> data;
	
	
}
