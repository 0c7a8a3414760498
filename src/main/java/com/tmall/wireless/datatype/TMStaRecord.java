/*
 * Holds one statistics record as a positional parameter list, four keyed parameter maps and a few
 * plain string fields. A record is filled from a JSON object, from a database cursor row, or by
 * the add and set methods, and is written back out through toJSONData or toContentValues. Text
 * input is parsed in two forms: the list is underscore-separated, and each map is
 * semicolon-separated key:value pairs. The JSON form carries every collection plus action and
 * object data. The cursor and ContentValues forms carry only the list type, the list, and the
 * middle and other maps.
 */
package com.tmall.wireless.datatype;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.tmall.wireless.common.datatype.TMBaseType;
import com.tmall.wireless.common.usertrack.TMUserTrackUtil;
import com.tmall.wireless.util.TMStaUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统计数据类
 */
public class TMStaRecord extends TMBaseType implements Serializable, Cloneable{
	public String listType;
	public ArrayList<Object> paramList;
	public LinkedHashMap<String, Object> middleParamList;
	public LinkedHashMap<String, Object> otherParamList;
	public HashMap<String, Object> extParamList;
    public HashMap<String, Object> metaParamList;
    /**
     * Being transient, action, objectType and objectId are skipped by Java serialization; they are
     * also absent from the cursor and ContentValues forms, so only the JSON form keeps them.
     */
    public transient String action;
    public transient String objectType;
    public transient String objectId;

  
    public TMStaRecord(){
        init();
    }
    
    /**
     * JSON optString yields an empty string for a missing key, and each set*List call ignores
     * empty input, so absent keys leave the collections empty rather than failing.
     */
    public TMStaRecord(JSONObject jsonObj) {
        init();
        if(jsonObj != null){
            listType = jsonObj.optString("list_type");
            String value = jsonObj.optString("list_param");
            if(value != null){
                setParamList(value);
            }
            
            value = jsonObj.optString("middle_param");
            if(value != null){
                setMiddleParamList(value);
            }
            
            value = jsonObj.optString("other_param");
            if(value != null){
                setOtherParamList(value);
            }
            
            value = jsonObj.optString("extParam");
            if(value != null){
                setExtParamList(value);
            }
            
            value = jsonObj.optString("meta_param");
            if(value != null){
                setMetaParamList(value);
            }
            
            action = jsonObj.optString("action");
            objectType = jsonObj.optString("object_type");
            objectId = jsonObj.optString("object_id");
        }
    }

    /**
     * Reads only the four columns that toContentValues writes as strings; meta and ext maps,
     * action and object fields stay empty after a cursor load.
     */
    public TMStaRecord(Cursor cursor) {
        init();
        if(cursor != null){
            listType = cursor.getString(cursor.getColumnIndex("listType"));
            setParamList(cursor.getString(cursor.getColumnIndex("listParam")));
            setMiddleParamList(cursor.getString(cursor.getColumnIndex("middleParam")));
            setOtherParamList(cursor.getString(cursor.getColumnIndex("otherParam")));
        }
    }
    
    /**
     * Every constructor calls this first, so the collections start non-null and the add methods
     * can use them without checks.
     */
    private void init(){
        paramList = new ArrayList<Object>();
        middleParamList = new LinkedHashMap<String, Object>();
        otherParamList = new LinkedHashMap<String, Object>();
        extParamList = new HashMap<String, Object>();
        metaParamList = new HashMap<String, Object>();
    }
    
    
    public String getListType() {
        return listType;
    }

    public ArrayList<Object> getParamList() {
        return paramList;
    }

    public LinkedHashMap<String, Object> getMiddleParamList() {
        return middleParamList;
    }

    public LinkedHashMap<String, Object> getOtherParamList() {
        return otherParamList;
    }

    public String getAction() {
        return action;
    }

    public String getObjectType() {
        return objectType;
    }

    public void setListType(String listType) {
        this.listType = listType;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    public String getObjectId() {
        return objectId;
    }

    /**
     * False for both null and the empty string.
     */
    public boolean hasListType(){
        return !TextUtils.isEmpty(listType);
    }

    /**
     * Replaces in place by inserting at index and removing the shifted old element: with [a,b,c],
     * setParam("z",1) gives [a,z,b,c] then [a,z,c]. An index out of range, such as 5 on a list of
     * size 3, appends at the end instead of at that position.
     */
    public void setParam(String value, int index){
        if(value == null){
            return;
        }
        if(index < paramList.size() && index >= 0){
            paramList.add(index, value);
            paramList.remove(index + 1);
        }else{
            paramList.add(value);
        }
    }
    
    /**
     * Null is dropped, but an empty string is kept as an element.
     */
    public void addParam(Object value){
        if(value == null){
            return;
        }
        paramList.add(value);
    }
    
    /**
     * Appends to the existing list rather than replacing it. String.split drops trailing empty
     * pieces but keeps inner ones, so "x__y" adds "x", "" and "y", while "x_y_" adds only "x" and
     * "y".
     */
    public void setParamList(String value){
        if(TextUtils.isEmpty(value)){
            return;
        }
        String[] temps = value.split("_");
        for(String temp:temps){
            addParam(temp);
        }
    }
    
    /**
     * Adds to the map rather than clearing it first. Each ;-separated piece is split on ':' and
     * only the first two parts are used, so "a:1:2" stores a=1, and a piece without ':' such as
     * "b" is skipped; a repeated key keeps the last value but its first insertion position in this
     * LinkedHashMap.
     */
    public void setMiddleParamList(String value){
        if(TextUtils.isEmpty(value)){
            return;
        }
        String[] temps = value.split(";");
        for(String temp:temps){
            if(TextUtils.isEmpty(temp)){
                continue;
            }
            
            String[] KVs = temp.split(":");
            if(KVs.length >= 2){
                addMiddleParam(KVs[0], KVs[1]);
            }
        }
    }
    
    /**
     * Null or empty keys return null without a lookup.
     */
    public Object getMiddleParam(String key){
        if(TextUtils.isEmpty(key)){
            return null;
        }
        return middleParamList.get(key);
    }
    
    /**
     * Null keys are ignored; null values are stored as-is.
     */
    public void addMiddleParam(String key, Object value){
        if(key == null){
            return;
        }
        middleParamList.put(key, value);
    }
    
    /**
     * Same parsing rules as setMiddleParamList, feeding otherParamList.
     */
    public void setOtherParamList(String value){
        if(TextUtils.isEmpty(value)){
            return;
        }
        String[] temps = value.split(";");
        for(String temp:temps){
            if(TextUtils.isEmpty(temp)){
                continue;
            }

            String[] KVs = temp.split(":");
            if(KVs.length >= 2){
                addOtherParam(KVs[0], KVs[1]);
            }
        }
    }
    
    public void addOtherParam(String key, Object value){
        if(key == null){
            return;
        }
        otherParamList.put(key, value);
    }

    /**
     * Hands back a fresh copy of the meta entries and empties the field, so a second call without
     * new additions returns an empty map.
     */
    public HashMap<String, Object> takeMetaParamList() {
        HashMap<String, Object> temp = new HashMap<String, Object>();
        if(metaParamList != null) {
            temp.putAll(metaParamList);
            metaParamList.clear();
        }
        return temp;
    }
    
    /**
     * Same key:value parsing as setMiddleParamList, feeding metaParamList.
     */
    public void setMetaParamList(String value){
        if(TextUtils.isEmpty(value)){
            return;
        }
        String[] temps = value.split(";");
        for(String temp:temps){
            if(TextUtils.isEmpty(temp)){
                continue;
            }

            String[] KVs = temp.split(":");
            if(KVs.length >= 2){
                addMetaParam(KVs[0], KVs[1]);
            }
        }
    }
    
    public void addMetaParam(String key, Object value){
        if(key == null){
            return;
        }
        metaParamList.put(key, value);
    }

    public void addExtParam(String key, Object value){
        if(key == null){
            return;
        }
        extParamList.put(key, value);
    }
    
    /**
     * Unlike getMiddleParam, the key is looked up directly with no empty-key check.
     */
    public Object getExtParam(String key){
        return extParamList.get(key);
    }
    
    /**
     * Same key:value parsing as setMiddleParamList, feeding extParamList.
     */
    public void setExtParamList(String value){
        if(TextUtils.isEmpty(value)){
            return;
        }
        String[] temps = value.split(";");
        for(String temp:temps){
            if(TextUtils.isEmpty(temp)){
                continue;
            }
            
            String[] KVs = temp.split(":");
            if(KVs.length >= 2){
                addExtParam(KVs[0], KVs[1]);
            }
        }
    }
    
    public void setObject_id(String object_id) {
        this.objectId = object_id;
    }

    public void setObjectData(String type, String id) {
        this.objectType = type;
        this.objectId = id;
    }
    
	/**
	 * Key names here match those read by the JSON constructor, so a record round-trips through
	 * this form. list_type, action, object_type and object_id are written only when non-empty,
	 * while the five parameter strings are always put.
	 */
	@Override
    public JSONObject toJSONData() {
        JSONObject ret = new  JSONObject();
        
        try {
            if(!TextUtils.isEmpty(listType)){
                ret.put("list_type", listType);
            }
            
            String value = TMStaUtil.getParamString(paramList);
            ret.put("list_param", value);
            
            value = TMStaUtil.getMiddleString(middleParamList);
            ret.put("middle_param", value);
            
            value = TMStaUtil.getMiddleString(otherParamList);
            ret.put("other_param", value);
            
            // TODO extParam do we need record this param?
            value = TMStaUtil.getMiddleString(extParamList);
            ret.put("extParam", value);
            
            value = TMStaUtil.getMiddleString(metaParamList);
            ret.put("meta_param", value);

            if(!TextUtils.isEmpty(action)) {
                ret.put("action", action);
            }
            if(!TextUtils.isEmpty(objectType)) {
                ret.put("object_type", objectType);
            }
            if(!TextUtils.isEmpty(objectId)) {
                ret.put("object_id", objectId);
            }
        } catch (JSONException e) {
        }
        
        return ret;
    }

    @Override
    public ContentValues toContentValues() {
        // itemId and skuId are pulled out of the middle map's item_id and sku_id entries as
        // separate values, in addition to the full middle string. listType is put without the
        // none-null wrapper used for the other values.
        ContentValues contentValue = new ContentValues();
        contentValue.put("itemId", TMUserTrackUtil.getNoneNullString(middleParamList.get("item_id")));
        contentValue.put("skuId", TMUserTrackUtil.getNoneNullString(middleParamList.get("sku_id")));
        contentValue.put("listType", listType);
        contentValue.put("listParam", TMUserTrackUtil.getNoneNullString(TMStaUtil.getParamString(paramList)));
        contentValue.put("middleParam", TMUserTrackUtil.getNoneNullString(TMStaUtil.getMiddleString(middleParamList)));
        contentValue.put("otherParam", TMUserTrackUtil.getNoneNullString(TMStaUtil.getMiddleString(otherParamList)));
        return contentValue;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // super.clone copies fields only, so each collection is cloned below to keep adds and
        // removes on the copy from reaching the original. The collection clones are shallow, so
        // element objects stay shared.
        TMStaRecord copy = (TMStaRecord) super.clone();
        if (paramList != null) {
            copy.paramList = (ArrayList<Object>) paramList.clone();
        }

        if (middleParamList != null) {
            copy.middleParamList = (LinkedHashMap<String, Object>) middleParamList.clone();
        }

        if (otherParamList != null) {
            copy.otherParamList = (LinkedHashMap<String, Object>) otherParamList.clone();
        }

        if (extParamList != null) {
            copy.extParamList = (HashMap<String, Object>) extParamList.clone();
        }

        if (metaParamList != null) {
            copy.metaParamList = (HashMap<String, Object>) metaParamList.clone();
        }
        return copy;
    }
}
