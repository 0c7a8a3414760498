/*
 * Overrides getTableName so that the ContactInGroupDao base reports the contactInChatroom table.
 */
package com.taobao.tao.amp.db;

/*
 * 维护 群里面联系人的表单操作dao
 */
public  class  ContactInChatroomDao extends ContactInGroupDao{
	private String logTag= "amp_sdk:ContactInChatroomDao";
	
	@Override
	  protected final String getTableName(){
	   return "contactInChatroom";
	  }
}
