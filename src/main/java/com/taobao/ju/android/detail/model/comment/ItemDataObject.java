/*
 * Base for list items, holding UI selection and change flags plus three independent object slots:
 * raw item data, user-entered data, and the display form of that input. Each slot is read and
 * written only through its own getter and setter, with no link between them.
 */
package com.taobao.ju.android.detail.model.comment;

public class ItemDataObject {

	// 列表项是否已被选中，用于用户在界面上做标记选中状态保存用，需要处理获取和切换
	public boolean isSelected = false;
	// 用于标记列表项是否用户已主动变更了内容
	public boolean isChanged = false;
	// 列表项本身的原始数据对象
	private Object mData;
	// 用于存储用户新输入或选择的原始数据
	private Object mExtraData;
	
	// 列表项用户操作产生的数据 可显示在界面的展示性数据,
	// 与mExtraData的区别，这里存储的是真正显示给用户的数据
	private Object mExtraUIData;

	public void setExtraData(Object extraData) {
		mExtraData = extraData;
	}

	public Object getExtraData() {
		return mExtraData;
	}

	
	public void setExtraUIData(Object extraData) {
		mExtraUIData = extraData;
	}

	public Object getExtraUIData() {
		return mExtraUIData;
	}

	public Object getData() {
		return mData;
	}

	public void setData(Object dataObject) {
		mData = dataObject;
	}
}
