/*
 * Adds, replaces, deletes, queries and partially updates rows of the contact table through the
 * DatabaseManager singleton. Each write method checks its input first; when a required value is
 * missing it logs the problem and returns false without touching the database, and it turns
 * exceptions into a false result. query and update build their WHERE clause the same way: owner_id
 * and/or owner first, then optional account, user_id, c_code and channal_id conditions, with
 * string values bound as ? arguments. query copies each cursor row back into a Contact and decodes
 * the col1 JSON into a ContactExtra, which update writes back as JSON.
 */
package com.taobao.tao.amp.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.tao.amp.db.model.Contact;
import com.taobao.tao.amp.db.model.ContactExtra;
import com.taobao.tao.amp.utils.AmpLog;
import com.taobao.tao.amp.utils.AmpSdkUtil;

import java.util.ArrayList;
import java.util.List;

/*
 * 联系人Dao
 * 提供联系人的增删改查接口
 */
public class ContactDao {

	private String logTag= "amp_sdk:ContactDao";
	
	/**
	 * Inserts a new row built by contact.toContentValues(). It requires account, owner or ownerId,
	 * and a non-zero channel id. A row id of -1 from insert counts as failure.
	 */
	public boolean add(Contact contact) {
		boolean isSuccess=false;
		StringBuffer resultsb = new StringBuffer();
		if (contact == null) {
			AmpLog.Loge(logTag,"add error: contact is null");
			isSuccess=false;
		} else {
			if(TextUtils.isEmpty(contact.getAccount())){
				resultsb.append("account is null;");
			}
			if(TextUtils.isEmpty(contact.getOwner())&&TextUtils.isEmpty(contact.getOwnerId())){
				resultsb.append("owner and owner_id are both null;");
			}
			if(contact.getChannelID()==0){
				resultsb.append("channal_id is null;");
			}
			if(resultsb.length()>0){
				AmpLog.Loge(logTag,"add error:",resultsb.toString());
				isSuccess=false;
			}else {

				try {
					long result = DatabaseManager.getInstance().insert("contact", null,
							contact.toContentValues());
					if (result == -1) {
						isSuccess=false;
						AmpLog.Loge(logTag," add fail\uff1a",String.valueOf(result),":",contact.toString());
					}else {
						isSuccess=true;
						AmpLog.Logd(logTag," add result\uff1a",result,":",contact.toString());
					}
				} catch (Exception e) {
					isSuccess=false;
					e.printStackTrace();
					AmpLog.Loge(logTag,"add exception",e.getMessage(),":",contact.toString());
				}
			}
		}
		return isSuccess;
	}
	
	
	/**
	 * Applies the same checks as add but writes through DatabaseManager.replace; a -1 result
	 * counts as failure and any other value as success.
	 */
	public boolean replace(Contact contact) {
		boolean isSuccess=false;
		StringBuffer resultsb = new StringBuffer();
		if (contact == null) {
			AmpLog.Loge(logTag,"replace error: contact is null");
			isSuccess=false;
		} else {
			if(TextUtils.isEmpty(contact.getAccount())){
				resultsb.append("account is null;");
			}
			if(TextUtils.isEmpty(contact.getOwner())&&TextUtils.isEmpty(contact.getOwnerId())){
				resultsb.append("owner and owner_id are both null;");
			}
			if(contact.getChannelID()==0){
				resultsb.append("channal_id is null;");
			}
			if(resultsb.length()>0){
				AmpLog.Loge(logTag,"add error:",resultsb.toString());
				isSuccess=false;
			}else {

				try {
					long result = DatabaseManager.getInstance().replace("contact", null,
							contact.toContentValues());
					if (result == -1) {
						isSuccess=false;
						AmpLog.Loge(logTag," replace fail\uff1a",String.valueOf(result),":",contact.toString());
					}else {
						isSuccess=true;
						AmpLog.Logd(logTag," replace result\uff1a",result,":",contact.toString());
					}
				} catch (Exception e) {
					isSuccess=false;
					e.printStackTrace();
					AmpLog.Loge(logTag,"replace exception",e.getMessage(),":",contact.toString());
				}
			}
		}
		return isSuccess;
	}

	/**
	 * Deletes by primary key, rejecting id 0 before the database is touched. The id is formatted
	 * into the WHERE text, and only a non-zero row count counts as success, so deleting an id that
	 * is not stored returns false.
	 */
	public boolean delete(long id) {
		boolean isSuccess=false;
		if (id==0) {
			AmpLog.Loge(logTag,"deleted error: id is null");
			isSuccess=false;
		}else {
			try {
				String whereString = "id="+id;
				long result = DatabaseManager.getInstance().delete("contact",
						whereString, null);
				if (result == 0) {
					isSuccess=false;
					AmpLog.Loge(logTag," deleted fail\uff1a",String.valueOf(result),":id=",String.valueOf(id));
				}else {
					isSuccess=true;
					AmpLog.Logd(logTag," deleted success\uff1a",result,":id=",id);
				}
			} catch (Exception e) {
				isSuccess=false;
				e.printStackTrace();
				AmpLog.Loge(logTag,"deleted exception",e.getMessage(),":id=",String.valueOf(id));
			}
		}
		return isSuccess;
	}


	/**
	 * Finds contacts that match the fields set on contact, where only owner or ownerId is
	 * required. A limit of 0 means 100 rows and a negative limit means no limit. Returns null
	 * rather than an empty list when nothing matches, the input is rejected or the query fails.
	 */
	public List<Contact> query(Contact contact,int limit) {
		List<Contact> returnList = new ArrayList<Contact>();
		StringBuffer resultsb = new StringBuffer();
		if (contact == null) {
			AmpLog.Loge(logTag,"query error: contact is null");
			return null;
		} else {
			if(TextUtils.isEmpty(contact.getOwnerId())&&TextUtils.isEmpty(contact.getOwner())){
				resultsb.append("owner_id and owner_id are both null;");
			}
			if(resultsb.length()>0){
				AmpLog.Loge(logTag,"query error:",resultsb.toString());
				return null;
	}
		}
		StringBuffer sb = new StringBuffer();
		List<String> args = new ArrayList<String>();
		// Example: ownerId "u1", owner "n1", ccode "c", account empty, userId 0, channelID 0 and
		// limit 0 yield "select * from contact where owner_id=? and owner=? and c_code=? limit
		// 100" with args [u1, n1, c].
		sb.append("select * from contact where ");
		if(!TextUtils.isEmpty(contact.getOwnerId())){
			sb.append("owner_id=?");
			args.add(contact.getOwnerId());
		}
		if(!TextUtils.isEmpty(contact.getOwner())){
			if(!TextUtils.isEmpty(contact.getOwnerId())){
				sb.append(" and ");
			}
			sb.append("owner=?");
			args.add(contact.getOwner());
		}
		if (!TextUtils.isEmpty(contact.getCcode())) {
			sb.append(" and c_code=?");
			args.add(contact.getCcode());
		}
		if (!TextUtils.isEmpty(contact.getAccount())) {
			sb.append(" and account=?");
			args.add(contact.getAccount());
		}
		// user_id and channal_id are numbers, so they are appended as literals and only when
		// positive; a value of 0 adds no filter.
		if(contact.getUserId()>0){
			sb.append(" and user_id="+contact.getUserId());
		}
		if(contact.getChannelID()>0){
			sb.append(" and channal_id="+contact.getChannelID());
		}
		
		//限制返回的数量
			if(limit ==0){
				// After this default, only positive limits add a clause, so -1 returns every
				// matching row.
				limit = 100;
			}
			if(limit > 0){
				sb.append(" limit "+limit);
			}
			
		AmpLog.Logd(logTag,"query: ",sb.toString());
		Cursor c = null;
		try {
			// The args array follows the order of the ? placeholders appended above.
			c = DatabaseManager.getInstance().rawQuery(sb.toString(), args.toArray(new String[args.size()]));
			if (c != null) {
				AmpLog.Logd(logTag,"query cursor num is ", c.getCount());
				if(c.moveToFirst()){
					do {
						long id = c.getLong(c
								.getColumnIndex("id"));
						String account = c
								.getString(c
										.getColumnIndex("account"));
						String owner = c
										.getString(c
												.getColumnIndex("owner"));
						String ownerId = c
								.getString(c
										.getColumnIndex("owner_id"));
						int account_type = c
								.getInt(c
										.getColumnIndex("account_type"));
						long createTime = c.getLong(c
								.getColumnIndex("create_time"));
						long modifyTime = c.getLong(c
								.getColumnIndex("modify_time"));
						long serverversion = c.getLong(c
								.getColumnIndex("server_version"));

						String displayname = c.getString(c
									.getColumnIndex("display_name"));

						String headimg = c.getString(c
								.getColumnIndex("head_img"));
						long userId = c.getLong(c
								.getColumnIndex("user_id"));
						String ccode = c
								.getString(c
										.getColumnIndex("c_code"));
						long cacheTime = c.getLong(c
								.getColumnIndex("cache_time"));
						String actionUrl = c.getString(c
								.getColumnIndex("action_url"));
						int channelId = c.getInt(c
								.getColumnIndex("channal_id"));
						int friend = c.getInt(c
								.getColumnIndex("friend"));
						String phoneNum = c.getString(c
								.getColumnIndex("phone_num"));
						String spells = c.getString(c
								.getColumnIndex("spells"));
						String col1 = c.getString(c
								.getColumnIndex("col1"));
						String col2 = c.getString(c
								.getColumnIndex("col2"));

						//初始化联系人
						Contact returnContact = new Contact();
						returnContact.setAccount(account);
						returnContact.setAccountType(account_type);
						returnContact.setId(id);
						returnContact.setCreateTime(createTime);
						returnContact.setModifyTime(modifyTime);
						returnContact.setServerVersion(serverversion);
						returnContact.setDisplayName(displayname);
						returnContact.setHeadImg(headimg);
						returnContact.setCacheTime(cacheTime);
						returnContact.setUserId(userId);
						returnContact.setCcode(ccode);
						returnContact.setActionUrl(actionUrl);
						returnContact.setFriend(friend);
						returnContact.setPhoneNum(phoneNum);
						returnContact.setSpells(spells);

						//col1 保存的是 ContactExtra 的 JSON 字符串，返回时才解析
						if(!TextUtils.isEmpty(col1)){
							// A col1 value that fastjson cannot parse throws here, and the catch
							// below then turns the whole query into a null result.
							returnContact.setContactExtra(JSONObject.parseObject(col1,ContactExtra.class));
						}
						returnContact.setCol2(col2);
						returnContact.setOwner(owner);
						returnContact.setOwnerId(ownerId);
						returnContact.setChannelID(channelId);
						returnList.add(returnContact);
						AmpLog.Logd(logTag,"query info: ",returnContact.toString());
					} while (c.moveToNext());
				}else {
					returnList=null;
				}
			}else {
				returnList=null;
			}
			
		} catch (Exception e) {
			// Any failure drops the partly built list and returns null; the cursor is still closed
			// in finally.
			e.printStackTrace();
			AmpLog.Loge(logTag,"query error: ",e.getMessage(),":",contact.toString());
			returnList=null;
		}finally {
			if (c != null) {
				c.close();
			}
		}
		return returnList;
	}

	
	/**
	 * Writes only the columns that carry a value or a change flag on contact, to rows matched by
	 * the owner fields plus optional account, user_id, c_code and channal_id. It requires account
	 * or a non-zero userId, and owner or ownerId. Returns true when the update reports a non-zero
	 * row count.
	 */
	public boolean update(Contact contact) {
		boolean isSuccess=false;
		StringBuffer resultsb = new StringBuffer();
		if (contact == null) {
			AmpLog.Loge(logTag,"update error: contact is null");
			isSuccess=false;
		} else {
			if(TextUtils.isEmpty(contact.getAccount())&&contact.getUserId()==0){
				resultsb.append("account is null;");
			}
			if(TextUtils.isEmpty(contact.getOwnerId())&&TextUtils.isEmpty(contact.getOwner())){
				resultsb.append("owner_id and owner_id are both null;");
			}
			
			if(resultsb.length()>0){
				AmpLog.Loge(logTag,"update error:",resultsb.toString());
				isSuccess=false;
	}else {
			
			//不是全部更新：多数字段只在有值或已标记变更时才更新，phone_num和friend总是更新
			ContentValues values=new ContentValues();
		
			if(contact.isModifyTimeChange()){
				values.put("modify_time", contact.getModifyTime());
			}
			
			// spells is recomputed from the new name with AmpSdkUtil.convertSimplePinYin, so the
			// two columns stay in step.
			if (!TextUtils.isEmpty(contact.getDisplayName())) {
				values.put("display_name",
						contact.getDisplayName());
				values.put("spells",
						AmpSdkUtil.convertSimplePinYin(contact.getDisplayName()));
			}
			if (contact.getAccountType()>0) {
				values.put("account_type",
						contact.getAccountType());
			}
			
			if (!TextUtils.isEmpty(contact.getHeadImg())) {
				values.put("head_img", contact.getHeadImg());
			}
			
			if (contact.isCacheTimeChange()) {
				values.put("cache_time",
						contact.getCacheTime());
			}
			if (contact.isServerVersionChange()) {
				values.put("server_version",
						contact.getServerVersion());
			}
			// action_url is written when it is non-empty or flagged by isUrlChange(). A flagged
			// null is stored as an empty string, which is how the URL gets cleared.
			if (!TextUtils.isEmpty(contact.getActionUrl())||contact.isUrlChange()) {
				values.put("action_url",
						contact.getActionUrl()==null?"":contact.getActionUrl());
			}
			// col1 holds the ContactExtra as JSON, the same form that query() parses back.
			if (contact.isContactExtChange()) {
				values.put("col1",
						JSON.toJSONString(contact.getContactExtra()));
			}
			if (!TextUtils.isEmpty(contact.getCol2())) {
				values.put("col2", contact.getCol2());
			}
			values.put("phone_num",contact.getPhoneNum());
			values.put("friend",contact.getFriend());
		
					try {
					String whereString = "";
					List<String> whereArgs = new ArrayList<String>();
					// The checks above ensure this clause starts with owner_id or owner, so every
					// later condition can begin with " and ". Example: ownerId "u1", owner empty,
					// account "a", userId 0, ccode empty and channelID 3 give "owner_id=? and
					// account=?  and channal_id='3' " with whereArgs [u1, a].
					if (!TextUtils.isEmpty(contact.getOwnerId())) {
						whereString+= "owner_id=?";
						whereArgs.add(contact.getOwnerId());
					}
					if (!TextUtils.isEmpty(contact.getOwner())) {
						if (!TextUtils.isEmpty(contact.getOwnerId())) {
							whereString+=" and ";
						}
						whereString+= "owner=?";
						whereArgs.add(contact.getOwner());
					}
					 if (!TextUtils.isEmpty(contact.getAccount())) {
						 whereString +=" and account=? ";
						 whereArgs.add(contact.getAccount());
				 }
					 // When both account and a positive userId are set, a row must match both to
					 // be updated.
					 if(contact.getUserId()>0){
						 whereString +=" and user_id="+ contact.getUserId();
					 }
					 if (!TextUtils.isEmpty(contact.getCcode())) {
						whereString +=" and c_code=?";
						whereArgs.add(contact.getCcode());
					}
				if (contact.getChannelID() >0) {
					whereString +=" and channal_id='" + contact.getChannelID()+"' ";
				}
					
					AmpLog.Logd(logTag,"update string: ",whereString.toString());
					
					long result = DatabaseManager.getInstance().update("contact", values, whereString,
							whereArgs.toArray(new String[whereArgs.size()]));
					
					// A result of 0 means no row matched the WHERE clause, and it is reported as
					// false.
					if (result == 0) {
						isSuccess=false;
						AmpLog.Loge(logTag," update fail\uff1a",String.valueOf(result),":",contact.toString());
					}else {
						isSuccess=true;
						AmpLog.Logd(logTag," update success\uff1a",result,":",contact.toString());
					}
				} catch (Exception e) {
					isSuccess=false;
					e.printStackTrace();
					AmpLog.Loge(logTag,"update exception",e.getMessage(),":",contact.toString());
				}
			}
		}
		return isSuccess;
	}
}
