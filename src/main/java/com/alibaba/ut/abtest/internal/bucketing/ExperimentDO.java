/*
 * Maps one experiment record to and from a database row. The Cursor constructor reads seven
 * columns after the base class reads its own, and toContentValues adds those same seven columns to
 * the base class's values. Both directions must list the same names to round-trip a record. The
 * remaining members are plain getters and setters.
 */
package com.alibaba.ut.abtest.internal.bucketing;

import android.content.ContentValues;
import android.database.Cursor;

import com.alibaba.ut.abtest.internal.database.ABDataObject;

public class ExperimentDO extends ABDataObject {
    /**
     * The constructor and toContentValues use these names as inline literals, so renaming a
     * constant alone does not change which column is read or written.
     */
    public static final String COLUMN_BEGIN_TIME = "begin_time";
    public static final String COLUMN_COMPONENT = "component";
    public static final String COLUMN_END_TIME = "end_time";
    public static final String COLUMN_GROUPS = "groups";
    public static final String COLUMN_HIT_COUNT = "hit_count";
    public static final String COLUMN_MODULE = "module";
    public static final String COLUMN_TRACKS = "tracks";
    public static final String COLUMN_TYPE = "type";
    /**
     * Begin and end times are stored as long columns, and no unit or ordering between them is
     * checked here.
     */
    private long beginTime;
    private String component;
    private long endTime;
    /**
     * Groups and tracks are kept and written as raw strings, and no parsing is done in this class.
     */
    private String groups;
    private String module;
    private String tracks;
    private int type;

    /**
     * Leaves every field at its Java default (0 or null), ready to be filled through setters
     * before saving.
     */
    public ExperimentDO() {
    }

    public ExperimentDO(Cursor cursor) {
        // The base class reads its own columns from the same row before this class's fields are
        // filled in.
        super(cursor);
        this.component = getString(cursor, "component");
        this.module = getString(cursor, "module");
        this.type = getInt(cursor, "type");
        this.beginTime = getLong(cursor, "begin_time");
        this.endTime = getLong(cursor, "end_time");
        this.tracks = getString(cursor, "tracks");
        this.groups = getString(cursor, "groups");
    }

    @Override
    public ContentValues toContentValues() {
        // Starting from the base class's values makes the row carry the inherited columns too, and
        // null strings are put unchanged.
        ContentValues contentValues = super.toContentValues();
        contentValues.put("component", this.component);
        contentValues.put("module", this.module);
        // The primitive fields are boxed because ContentValues stores values as objects.
        contentValues.put("type", Integer.valueOf(this.type));
        contentValues.put("begin_time", Long.valueOf(this.beginTime));
        contentValues.put("end_time", Long.valueOf(this.endTime));
        contentValues.put("tracks", this.tracks);
        contentValues.put("groups", this.groups);
        return contentValues;
    }

    public String getComponent() {
        return this.component;
    }

    public void setComponent(String str) {
        this.component = str;
    }

    public String getModule() {
        return this.module;
    }

    public void setModule(String str) {
        this.module = str;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int i) {
        this.type = i;
    }

    public long getBeginTime() {
        return this.beginTime;
    }

    public void setBeginTime(long j) {
        this.beginTime = j;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public void setEndTime(long j) {
        this.endTime = j;
    }

    public String getTracks() {
        return this.tracks;
    }

    public void setTracks(String str) {
        this.tracks = str;
    }

    public String getGroups() {
        return this.groups;
    }

    public void setGroups(String str) {
        this.groups = str;
    }
}
