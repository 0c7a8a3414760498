/*
 * Holds one category's id and display name, filled either from two strings or from a JSON object's
 * cat_id and cat_name keys. It also carries a checked flag and a level, which callers set
 * afterwards through the setters, and toString gives the trimmed name.
 */
package com.tmall.wireless.module.search.dataobject;

import com.tmall.wireless.common.datatype.TMBaseType;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 类目对象数据类型
 */ 
public class TmallCatInfo extends TMBaseType implements Serializable{  
    private String catId;  
    
    public static final String CHOOSE_ALL_ID ="0";
    private String catName;  
    private boolean checked = false;
    /**
     * Stays 0 unless setLevel is called; neither constructor sets it.
     */
    private int level;
    /**
     * Public and never assigned in this class, so it is null until a caller sets it.
     */
    public String levelTip;
  
  
    /**
     * Always returns null.
     */
    @Override  
    public JSONObject toJSONData() {  
        return null;  
    }  
  
    public TmallCatInfo(String catId,String catName) {
		super();
		// Both values are stored exactly as given.
		this.catId = catId;  
	    this.catName = catName;  
	}

	/**
	 * A null object leaves both fields null. A missing key gives "" through optString.
	 */
	public TmallCatInfo(JSONObject jo) {  
        if(jo!=null){  
            catId = jo.optString("cat_id");  
            catName =jo.optString("cat_name");  
        }  
    }  
	
	public void setLevel(int level){
		this.level = level;
	}
	public int getLevel(){
		return level;
	}
	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public String getCat_id() {
		return catId;
	}
	public void setCat_id(String cat_id) {
		this.catId = cat_id;
	}
	public String getCat_name() {
		return catName;
	}
	public void setCat_name(String category) {
		this.catName = category;
	}
	/**
	 * catName must be non-null here or trim throws.
	 */
	@Override
	public String toString(){
		return catName.trim();
	}
}
