/*
 * Holds personalized size data: a flag, a SizePersonalType status and a list of SizeInfoDO
 * entries, mapped from JSON. The status is stored as an enum but set from an int through the
 * enum's lookup. Unknown ids fall back to a default.
 */
package com.tmall.wireless.module.search.dataobject;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 个性化尺码数据
 */ 
public class TMSizePersonalDO implements Serializable{

	@JSONField(name = "personal_size")
	private boolean personalSize = false;
	@JSONField(name = "personal_size_param")
	private SizePersonalType sizePersonalType;
	@JSONField(name = "user_size_info")
	private List<SizeInfoDO> sizeInfoList;
	
	public boolean isPersonalSize() {
		return personalSize;
	}
	public void setIsPersonalSize(boolean personalSize) {
		this.personalSize = personalSize;
	}
	public SizePersonalType getSizePersonalType() {
		return sizePersonalType;
	}
	/**
	 * Takes the raw int and converts it. Ids 0 to 4 map to their constants, and any other value,
	 * for example 7, becomes NOT_MARCH_CURRENT_SEARCH (id 3).
	 */
	public void setSizePersonalType(int sizePersonalType) {
		this.sizePersonalType = SizePersonalType.getSizePeronalType(sizePersonalType, SizePersonalType.NOT_MARCH_CURRENT_SEARCH);
	}
	public List<SizeInfoDO> getSizeInfoList() {
		return sizeInfoList;
	}
	public void setSizeInfoList(List<SizeInfoDO> sizeInfoList) {
		this.sizeInfoList = sizeInfoList;
	}
	@Override
	public String toString() {
		return "TMSizePersonalDO [isPersonalSize=" + personalSize + ", sizePersonalType=" + sizePersonalType + ", sizeInfoList=" + sizeInfoList + "]";
	}
	/**
	 * Each constant carries the int id that appears in the data. The ids are 0 to 4 and are
	 * unique, so a lookup finds at most one match.
	 */
	public enum SizePersonalType {
		CANCEL_FOREVER(0),
		MARCH_CURRENT_SEARCH_NORMAL(1),
		MARCH_CURRENT_SEARCH_NOT_SIZE_INFO(2),
		NOT_MARCH_CURRENT_SEARCH(3),
		NOT_MARCH_CURRENT_SEARCH_BY_SWITCH(4);
	    private SizePersonalType(int typeId) {
	        this.typeId = typeId;
	    }
	    private int typeId;
	    public int getTypeId() {
	        return this.typeId;
	    }
		/**
		 * Scans values() in declaration order and returns the first constant whose id equals type,
		 * or null when none does.
		 */
		public static SizePersonalType getSizePeronalType(int type) {
			SizePersonalType sizePeronalType;
	    	for (SizePersonalType temp : SizePersonalType.values()) {
	    		if (temp.getTypeId() == type) {
	    			sizePeronalType = temp;
	    			return sizePeronalType;
	    		}
	    	}
			return null;
		}
		/**
		 * Wraps the single-argument lookup so that callers get defaultType instead of null for an
		 * unknown id.
		 */
		public static SizePersonalType getSizePeronalType(int type, SizePersonalType defaultType) {
			SizePersonalType sizePeronalType = getSizePeronalType(type);
			return sizePeronalType != null ? sizePeronalType : defaultType;
		}
	}
}
