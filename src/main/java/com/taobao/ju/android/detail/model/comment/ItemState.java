/*
 * Mutable per-row state: selected and changed flags plus three untyped payload slots (data,
 * extraData and extraUiData), each with a plain getter and setter and no checks. The flags start
 * false and the payloads null.
 */
package com.taobao.ju.android.detail.model.comment;

public class ItemState {
    
	private boolean selected;//是否被选取

	private boolean changed;//状态是否被改变
	
	private Object  data;//状态持有的数据结构
	
	private Object  extraData;//附加的数据，非显示数据

	private Object  extraUiData;
	
	public void setExtraData(Object data) {
		this.extraData = data;
	}
	public Object getExtraData() {
		return extraData;
	}
	public void setExtraUIData(Object data){
		this.extraUiData = data;
	}
	public Object getExtraUIData(){
		return extraUiData;
	}
	
	public boolean isSelected() {
		return selected;
	}
	
	public void setSelected(boolean selected) {
		this.selected = selected;
	}
	
	public void setChanged(boolean changed) {
		this.changed = changed;
	}
	
	public boolean isChanged() {
		return this.changed;
	}
	
	public Object getData() {
		return data;
	}
	
	public void setData(Object data) {
		this.data = data;
	}
	
}
