package com.tmall.wireless.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.tmall.wireless.datatype.TMStaRecord;

/**
 * Intent that creates a TMStaRecord on demand and keeps it both in a field and under
 * KEY_STA_DATA_V2. All access is synchronized on the instance.
 */
public class TMBaseIntent extends Intent {
    public TMBaseIntent() {
        super();
    }
    /**
     * 从已有的Intent构造
     * @param intent intent来源
     */
    public TMBaseIntent(Intent intent) {
        super(intent);
        // Intent.getExtras returns null when there are no extras. The resulting exception, like a
        // wrong-type value, is caught and printed, and staRecord stays null.
        Bundle ex = this.getExtras();
        try {
            staRecord = (TMStaRecord) ex.get(ITMConstants.KEY_STA_DATA_V2);
            if (staRecord != null) {
                this.putExtra(ITMConstants.KEY_STA_DATA_V2, staRecord);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
    public TMBaseIntent(String action) {
        super(action);
    }
    public TMBaseIntent(String action, Uri uri) {
        super(action, uri);
    }
    /**
     * @param packageContext    A Context of the application package implementing
     * this class.
     * @param cls        The component class that is to be used for the intent.
     */
    public TMBaseIntent(Context packageContext, Class<?> cls) {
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
    public TMBaseIntent(String action, Uri uri,
                        Context packageContext, Class<?> cls) {
        super(action, uri, packageContext, cls);
    }

    /**
     * 关联数据上报所需的标识的list值
     *
     * @param listType list值
     */
    public synchronized void setStaListType(String listType) {
        // Every sta setter creates the record first, so it never runs against a null field.
        createStaRecordIfNeeded();
        staRecord.listType = listType;
    }

    /**
     * 添加新的StaParam到TMStaRecord
     *
     * @param cName 要加入的cName
     */
    public synchronized void addStaParam(String cName) {
        createStaRecordIfNeeded();
        staRecord.addParam(cName);
    }

    /**
     * 设置StaParam到TMStaRecord
     *
     * @param cName 要加入的cName
     * @param num   指定用数值类型
     */
    public synchronized void setStaParam(String cName, int num) {
        createStaRecordIfNeeded();
        staRecord.setParam(cName, num);
    }

    /**
     * 添加新的map到TMStaRecord
     *
     * @param key 中间层参数key
     * @param val 中间层参数val
     */
    public synchronized void addStaMidParam(String key, String val) {
        createStaRecordIfNeeded();
        staRecord.addMiddleParam(key, val);
    }

    /**
     * 添加其他参数到TMStaRecord
     *
     * @param key 其他参数key
     * @param val 其他参数val
     */
    public synchronized void addStaOtherParam(String key, String val) {
        createStaRecordIfNeeded();
        staRecord.addOtherParam(key, val);
    }

    /**
     * 添加新的扩展到TMStaRecord
     *
     * @param key 扩展参数key
     * @param val 扩展参数val
     */
    public synchronized void addStaExtParam(String key, String val) {
        createStaRecordIfNeeded();
        staRecord.addExtParam(key, val);
    }

    /**
     * 获取TMStaRecord
     *
     * @return TMStaRecord
     */
    public synchronized TMStaRecord getStaData() {
        // Never returns null. If no record exists, an empty one is created and attached as an
        // extra.
        createStaRecordIfNeeded();
        return staRecord;
    }

    /**
     * 直接传递StaRecord对象
     * @param staRecord 海狗打点对象
     */
    public synchronized void setStaData(TMStaRecord staRecord) {
        // Null clears both the field and the extra. The next sta call then starts a fresh record.
        this.staRecord = staRecord;
        if (this.staRecord != null) {
            this.putExtra(ITMConstants.KEY_STA_DATA_V2, this.staRecord);
        }else {
            this.removeExtra(ITMConstants.KEY_STA_DATA_V2);
        }
    }

    /**
     * 如果需要，创建TMStaRecord
     */
    private synchronized void createStaRecordIfNeeded() {
        // The extra is written only when the record is created. Later changes go through the field
        // alone.
        if (staRecord == null) {
            staRecord = new TMStaRecord();
            this.putExtra(ITMConstants.KEY_STA_DATA_V2, staRecord);
        }
    }

    /**
     * StaRecord
     */
    protected TMStaRecord staRecord;
}
