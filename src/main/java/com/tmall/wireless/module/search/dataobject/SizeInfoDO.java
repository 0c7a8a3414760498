/*
 * Holds one size choice with its id, name, selected flag and an edit-info string, mapped from JSON
 * through fastjson field names. It can be serialized and cloned.
 */
package com.tmall.wireless.module.search.dataobject;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 尺码数据对象
 */ 
public class SizeInfoDO implements Serializable, Cloneable{
	
	/**
	 * The JSON keys "size_id", "size_name" and "s" fill these fields; editInfo has no annotation,
	 * so it maps under its own name.
	 */
	@JSONField(name = "size_id")
	private int sizeId;
	@JSONField(name = "size_name")
	private String sizeName;
	@JSONField(name = "s")
	private boolean selected;
	private String editInfo;
	
	/**
	 * The accessor names (getId, getName, setIsSelected) differ from the field names, which
	 * matters to any bean-based mapping that goes through them.
	 */
	public int getId() {
		return sizeId;
	}
	public void setId(int sizeId) {
		this.sizeId = sizeId;
	}
	public String getName() {
		return sizeName;
	}
	public void setName(String sizeName) {
		this.sizeName = sizeName;
	}
	public boolean isSelected() {
		return selected;
	}
	public void setIsSelected(boolean selected) {
		this.selected = selected;
	}
	@Override
	public String toString() {
		return "SizeInfoDO [id=" + sizeId + ", name=" + sizeName + ", isSelected=" + selected+ "]";
	}
	public void setEditInfo (String editInfo) {
		this.editInfo = editInfo;
	}
	public String getEditInfo () {
		return editInfo;
	}
	@Override
	public SizeInfoDO clone() {
		SizeInfoDO dupSizeInfoDO = new SizeInfoDO();
		dupSizeInfoDO.sizeId = this.sizeId;
		dupSizeInfoDO.sizeName = this.sizeName;
		dupSizeInfoDO.selected = this.selected;
		dupSizeInfoDO.editInfo = this.editInfo;
		return dupSizeInfoDO;
	}
}
