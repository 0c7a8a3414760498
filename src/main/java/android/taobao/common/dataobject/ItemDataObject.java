package android.taobao.common.dataobject;

/**
 * 每项数据的基类，用于在adapter中展示，其它类可继承本类来获得 隐式的 selected flag 属性值
 * 
 * @deprecated
 */
@Deprecated
public class ItemDataObject {
	
	/**
	 * Selection flag kept per item for adapters; this class never reads it.
	 */
	public boolean isSelected;
	
	/**
	 * ExpandableListAdapter rebinds an item its holder already shows only while this is true;
	 * nothing here clears it.
	 */
	public boolean isChanged;
	
	/** 
	 * 存放数据
	 */
	private Object mData;
	
	/**
	 * 额外的DataObject信息
	 */
	private Object mExtraData;
	
	/**
	 * 与UI 外观相关的 ExtraData
	 */
	private Object mExtraUIData;
	
	public void setExtraData(Object data){
		this.mExtraData = data;
	}
	
	public Object getExtraData(){
		return this.mExtraData;
	}
	
	public void setExtraUIData(Object uiData){
		this.mExtraUIData = uiData;
	}
	
	public Object getExtraUIData(){
		return this.mExtraUIData;
	}
	
	public Object getData() {
		return mData;
	}

	public void setData(Object mData) {
		this.mData = mData;
	}

	/**
	 * The isChanged flag, as ExpandableListAdapter reads it.
	 */
	public boolean isChanged() {
		return isChanged;
	}
}
