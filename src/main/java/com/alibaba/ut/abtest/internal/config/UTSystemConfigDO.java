package com.alibaba.ut.abtest.internal.config;

import android.content.ContentValues;
import android.database.Cursor;

import com.alibaba.ut.abtest.internal.database.DataObject;

/**
 * One key/value row of the utap_system table. The DAO treats the key column as the primary key.
 */
public class UTSystemConfigDO extends DataObject {
    public static final String COLUMN_KEY = "key";
    public static final String COLUMN_VALUE = "value";

    private String key;
    private String value;

    /**
     * Leaves key and value null until the setters are called.
     */
    public UTSystemConfigDO() {

    }

    public UTSystemConfigDO(Cursor cursor) {
        // These literals must stay equal to COLUMN_KEY and COLUMN_VALUE, or reads and writes use
        // different columns.
        this.key = getString(cursor, "key");
        this.value = getString(cursor, "value");
    }

    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        // A null key or value is put as a null entry rather than being left out.
        values.put("key", key);
        values.put("value", value);
        return values;
    }

    /**
     * getter method
     * 
     * @return the key
     * @see UTSystemConfigDO#key
     */
    public String getKey() {
        return key;
    }

    /**
     * setter method
     * 
     * @param key
     *            the key to set
     * @see UTSystemConfigDO#key
     */
    public void setKey(String key) {
        this.key = key;
    }

    /**
     * getter method
     *
     * @return the value
     * @see UTSystemConfigDO#value
     */
    public String getValue() {
        return value;
    }

    /**
     * setter method
     *
     * @param value
     *            the value to set
     * @see UTSystemConfigDO#value
     */
    public void setValue(String value) {
        this.value = value;
    }

}
