package com.alibaba.ut.abtest.internal.feature;

import android.content.ContentValues;
import android.database.Cursor;

import com.alibaba.ut.abtest.internal.database.ABDataObject;

/**
 * A row of the features table. The ext_* columns are named here but this class neither reads nor
 * writes them.
 */
public class FeatureDO extends ABDataObject {
    public static final String COLUMN_FEATURE_TYPE = "feature_type";
    public static final String COLUMN_FEATURE_VALUE = "feature_value";
    public static final String COLUMN_EXPIRED_TIME = "expired_time";
    public static final String COLUMN_VERSION = "version";
    public static final String COLUMN_EXT_INT1 = "ext_int1";
    public static final String COLUMN_EXT_INT2 = "ext_int2";
    public static final String COLUMN_EXT_VARCHAR1 = "ext_varchar1";
    public static final String COLUMN_EXT_VARCHAR2 = "ext_varchar2";

    private String featureType;
    private String featureValue;
    private long expiredTime;
    private long version;

    public FeatureDO() {
    }

    public FeatureDO(Cursor cursor) {
        // Reads the base class columns before this class's own columns.
        super(cursor);

        this.featureType = getString(cursor, COLUMN_FEATURE_TYPE);
        this.featureValue = getString(cursor, COLUMN_FEATURE_VALUE);
        // 0 means the feature never expires; FeatureCache checks expiry only when this is above 0.
        this.expiredTime = getLong(cursor, COLUMN_EXPIRED_TIME);
        this.version = getLong(cursor, COLUMN_VERSION);
    }

    @Override
    public ContentValues toContentValues() {
        // Starts from the base class values and then adds this class's four columns.
        ContentValues values = super.toContentValues();
        values.put(COLUMN_FEATURE_TYPE, featureType);
        values.put(COLUMN_FEATURE_VALUE, featureValue);
        // Writing 0 marks the feature as never expiring.
        values.put(COLUMN_EXPIRED_TIME, expiredTime);
        values.put(COLUMN_VERSION, version);

        return values;
    }

    /**
     * getter method
     * 
     * @return the featureType
     * @see FeatureDO#featureType
     */
    public String getFeatureType() {
        return featureType;
    }

    /**
     * setter method
     * 
     * @param featureType
     *            the featureType to set
     * @see FeatureDO#featureType
     */
    public void setFeatureType(String featureType) {
        this.featureType = featureType;
    }

    /**
     * getter method
     * 
     * @return the featureValue
     * @see FeatureDO#featureValue
     */
    public String getFeatureValue() {
        return featureValue;
    }

    /**
     * setter method
     * 
     * @param featureValue
     *            the featureValue to set
     * @see FeatureDO#featureValue
     */
    public void setFeatureValue(String featureValue) {
        this.featureValue = featureValue;
    }

    /**
     * getter method
     * 
     * @return the expiredTime
     * @see FeatureDO#expiredTime
     */
    public long getExpiredTime() {
        return expiredTime;
    }

    /**
     * setter method
     * 
     * @param expiredTime
     *            the expiredTime to set
     * @see FeatureDO#expiredTime
     */
    public void setExpiredTime(long expiredTime) {
        this.expiredTime = expiredTime;
    }

    /**
     * getter method
     * 
     * @return the version
     * @see FeatureDO#version
     */
    public long getVersion() {
        return version;
    }

    /**
     * setter method
     * 
     * @param version
     *            the version to set
     * @see FeatureDO#version
     */
    public void setVersion(long version) {
        this.version = version;
    }

}
