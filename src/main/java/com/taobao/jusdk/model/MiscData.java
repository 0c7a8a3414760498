/*
 * One named configuration entry, identified by a group name and a data key, with its value, its
 * type codes and a success marker.
 */
package com.taobao.jusdk.model;

/**杂项数据*/
public class MiscData extends BaseMO{

	private static final long serialVersionUID = -1587211285645768928L;
	
	public int id;
	
    public String t;	//更新时间
    
	public String groupName;
	public String dataKey;
	public String dataValue;
	
	public int dataType;
	
	public int timeType;
	

	public String success;
	
	
	/**
	 * Joins the two parts with an underscore; for example, group "Global_UI" and key "Tabbar" give
	 * "Global_UI_Tabbar". A null part appears as "null".
	 */
	public String compoundKey(){
		return groupName + "_" + dataKey;
	}

	@Override
	public String toString() {
		return "MiscData [id=" + id + ", groupName=" + groupName
				+ ", dataKey=" + dataKey + ", dataValue=" + dataValue
				+ ", dataType=" + dataType + ", timeType=" + timeType
				+ ", success=" + success + "]";
	}
	
	
}
