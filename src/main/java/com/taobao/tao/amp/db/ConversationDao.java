/*
 * Stores and reads chat conversation rows in the conversation table through the shared
 * DatabaseManager singleton. Conversation objects are turned into ContentValues for inserts and
 * updates, and cursor rows are turned back into Conversation, Contact and Group objects. Every
 * string filter value taken from a caller passes through quote before it is joined into SQL text,
 * while numeric ids and limits are appended directly. The list queries share one limit rule (0
 * means 100, negative means no limit) and one order, newest last_contact_time first with id as
 * tie-breaker. Failures come back as false, null or 0 rather than as exceptions, usually with a
 * log line.
 */
package com.taobao.tao.amp.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.tao.amp.core.loopthread.IndexedLinkedHashMap;
import com.taobao.tao.amp.db.model.Contact;
import com.taobao.tao.amp.db.model.ContactExtra;
import com.taobao.tao.amp.db.model.Conversation;
import com.taobao.tao.amp.db.model.ConversationExtra;
import com.taobao.tao.amp.db.model.Group;
import com.taobao.tao.amp.db.model.GroupNotice;
import com.taobao.tao.amp.utils.AmpLog;
import com.taobao.tao.amp.utils.AmpSdkUtil;
import com.taobao.wireless.amp.im.api.enu.MessageType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 会话存取类
 * 
 */
public class ConversationDao{

	/**
	 * Prefix passed to every AmpLog call in this class, so its output can be filtered under one
	 * tag.
	 */
	private String logTag = "amp_sdk:"+ "ConversationDao";

	/**
	 * 将值转为转义后的SQL字符串字面量
	 */
	private static String quote(String value) {
		// String.valueOf turns a null argument into the text null, so a null value becomes the SQL
		// literal 'null' rather than SQL NULL. sqlEscapeString wraps the text in single quotes and
		// doubles any quote inside it, so O'Neil becomes 'O''Neil'.
		return DatabaseUtils.sqlEscapeString(String.valueOf(value));
	}
	
	/**
	 * 添加Conversation
	 * @param conversation 会话内容
	 * @return 是否添加成功，true：添加成功，false：添加失败
	 */
	public boolean add(Conversation conversation) {
		// 检查参数
		if (conversation == null) {
			AmpLog.Loge(logTag,"add error: contact is null");
			return false;
		}
		// Failed checks are collected into one message, so the log shows every missing field at
		// once before the insert is refused.
		StringBuffer sb = new StringBuffer();
		if (TextUtils.isEmpty(conversation.getCcode())) {
			sb.append("c_code is null;");
		}
		// Either owner or owner_id is enough. The queries and update below build their WHERE
		// clauses from whichever of the two is present.
		if (TextUtils.isEmpty(conversation.getOwner()) && TextUtils.isEmpty(conversation.getOwnerId())) {
			sb.append("owner and owner_id are both null;");
		}
		// A channel id of 0 counts as missing, so a stored row always has a nonzero channal_id.
		if(conversation.getChannelID() == 0){
			sb.append("channal_id is null;");
		}
		if (sb.length() > 0) {
			AmpLog.Loge(logTag,"add error:",sb.toString());
			return false;
		}
		
		// 添加
		boolean flag = false;
		// Every column is written, including null strings. Only conversation_extra is left out
		// when the extra object is null, so that column keeps the table's default for the new row.
		ContentValues values = new ContentValues();
		values.put("create_time", conversation.getCreateTime());
		values.put("modify_time", conversation.getModifyTime());
		values.put("server_version", conversation.getServerVersion());
		values.put("cache_time", conversation.getCacheTime());
		values.put("owner", conversation.getOwner());
		values.put("owner_id", conversation.getOwnerId());
		values.put("last_contact_content", conversation.getLastContactContent());
		values.put("last_contact_time", conversation.getLastContactTime());
		values.put("last_contact_code", conversation.getLastContactCode());
		values.put("unread_message_num", conversation.getUnReadMessageNum());
		values.put("conversation_type", conversation.getConversationType());
		values.put("remind_type", conversation.getRemindType());
		values.put("conversation_draft", conversation.getConversationDraft());
		if(conversation.getExtra() != null){
			// The extra object is stored as a JSON string. The query methods parse it back into
			// ConversationExtra with JSON.parseObject.
			values.put("conversation_extra", JSON.toJSONString(conversation.getExtra()));
		}
		values.put("conversation_function", conversation.getConversationFunction());
		values.put("c_code", conversation.getCcode());
		values.put("has_msg", conversation.getHasMsg());
		values.put("channal_id", conversation.getChannelID());
		values.put("col1", conversation.getCol1());
		values.put("col2", conversation.getCol2());

		try {
			// A result of -1 is treated as a failed insert. Any other value counts as success and
			// is only logged.
			long result = DatabaseManager.getInstance().insert("conversation", null, values);
			if (result == -1) {
				AmpLog.Loge(logTag," add fail：", String.valueOf(result), ":", conversation.toString());
			} else {
				AmpLog.Logd(logTag," add result：", result, ":", conversation.toString());
				flag = true;
			}
		} catch (Exception e) {
			// Any exception from the database layer leaves flag false, so the caller sees the same
			// result as a failed insert.
			e.printStackTrace();
			AmpLog.Loge(logTag,"add exception", e.getMessage(), ":", conversation.toString());
		}
		return flag;
	}

	/**
	 * 删除Conversation
	 * @param id conversation的id
	 * @return 是否删除成功，true：删除成功，false：删除失败
	 */
	public boolean delete(long id) {
		// 检查参数
		if (id == 0) {
			AmpLog.Loge(logTag,"deleted error: id is null");
			return false;
		}

		// 删除
		boolean flag = false;
		try {
			// The id is a long, so it is joined into the WHERE text directly, without quoting.
			String where = "id" + "=" + id;
			long result = DatabaseManager.getInstance().delete("conversation", where, null);
			// delete returns the number of rows removed. 0 means no row had this id, and the call
			// then reports false.
			if (result == 0) {
				AmpLog.Loge(logTag," deleted fail：", String.valueOf(result), ":id=", String.valueOf(id));
			} else {
				AmpLog.Logd(logTag," deleted success：", result, ":id=", id);
				flag = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
			AmpLog.Loge(logTag,"deleted exception", e.getMessage(), ":id=", String.valueOf(id));
		}
		return flag;
	}

	/**
	 * 删除Conversation
	 * @param owner 所属身份
	 * @param c_code 会话的code
	 * @param ownerId 所属身份ID
	 * @return 是否删除成功，true：删除成功，false：删除失败
	 */
	public boolean delete(String c_code, String owner, String ownerId) {
		// 检查参数
		StringBuffer sb = new StringBuffer();
		// c_code is required. Without it the WHERE clause below would have no leading condition to
		// attach the owner filters to.
		if (TextUtils.isEmpty(c_code)) {
			sb.append("delete error, ccode is empty;");
			AmpLog.Loge(logTag,sb.toString());
			return false;
		} else if (TextUtils.isEmpty(ownerId) && TextUtils.isEmpty(owner)) {
			sb.append("owner and owner_id are both null;");
			return false;
		}
		if (sb.length() > 0) {
			AmpLog.Loge(logTag,"delete error:", sb.toString());
			return false;
		}

		// 删除
		boolean flag = false;
		try {
			StringBuffer buffer = new StringBuffer();
			// The WHERE clause always starts with c_code and is narrowed by each owner field that
			// is present. For example, c_code "g1" with ownerId "42" and an empty owner gives
			// c_code='g1' and owner_id='42'.
			buffer.append("c_code=" + quote(c_code));
			if (!TextUtils.isEmpty(ownerId)) {
				buffer.append(" and owner_id=" + quote(ownerId));
			}
			if (!TextUtils.isEmpty(owner)) {
				buffer.append(" and owner=" + quote(owner));
			}
			
			// Every matching row is removed and counts as success. Only a result of 0 rows gives
			// false.
			int result = DatabaseManager.getInstance().delete("conversation", buffer.toString(), null);
			if (result == 0) {
				AmpLog.Loge(logTag," delete fail：", String.valueOf(result), ":ccode=", c_code,":ownerId=",ownerId);
			} else {
				AmpLog.Logd(logTag," delete success：", result, ":ccode=", c_code,":ownerId=",ownerId);
				flag = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
			AmpLog.Loge(logTag,"delete exception", e.getMessage(), ":ccode=", c_code,":ownerId=",ownerId);
		}
		return flag;
	}
	
	/**
	 * 会话搜索
	 * @param conversation 搜索条件（包括owner,owner_id,c_code等），其中owner和owner_id至少填一个。
	 * @param limit 会话搜索上限，0代表按照默认上限查询（100条），负数代表不限制
	 * @return 查到会话时返回会话列表，否则返回null。
	 */
	public List<Conversation> query(Conversation conversation,int limit) {
		// 检查参数
		List<Conversation> conversationList = new ArrayList<Conversation>();
		if (conversation == null) {
			AmpLog.Loge(logTag,"query error: contact is null");
			return null;
		}

		StringBuffer sb = new StringBuffer();
		// At least one owner field is needed, because the WHERE clause below must begin with one
		// of them.
		if (TextUtils.isEmpty(conversation.getOwnerId())&&TextUtils.isEmpty(conversation.getOwner())) {
			sb.append("owner and owner_id are both null;");
		}

		if (sb.length() > 0) {
			AmpLog.Loge(logTag,"query error:",sb.toString());
			return null;
		}
		
		// 搜索
		StringBuffer sql = new StringBuffer();
		// The first condition is owner_id or owner, whichever is present, so every later clause
		// can safely begin with " and ". This relies on the check above guaranteeing at least one
		// of them.
		sql.append("select * from conversation" + " where ");
		if (!TextUtils.isEmpty(conversation.getOwnerId())){
			sql.append("owner_id=" + quote(conversation.getOwnerId()));
		}

		if (!TextUtils.isEmpty(conversation.getOwner())){
			if (!TextUtils.isEmpty(conversation.getOwnerId())) {
				sql.append(" and ");
			}
			sql.append("owner=" + quote(conversation.getOwner()));
		}
		
		// has_msg becomes a condition only when isHasMsgChange reports that the field was set. A
		// non-empty value without that flag is ignored.
		if (!TextUtils.isEmpty(conversation.getHasMsg()) && conversation.isHasMsgChange()) {
			sql.append(" and has_msg=" + quote(conversation.getHasMsg()));
		}

		if (!TextUtils.isEmpty(conversation.getCcode())){
			sql.append(" and c_code=" + quote(conversation.getCcode()));
		}
		
		// A channel id of 0 or below means no channel filter.
		if(conversation.getChannelID() > 0){
			sql.append(" and channal_id=" + conversation.getChannelID());
		}
		// Newest conversations come first. Rows with the same last_contact_time are ordered by
		// descending id, so the order is stable between calls.
		sql.append(" order by last_contact_time desc,id desc");
		// Limit rule: 0 becomes 100, a positive value is used as given, and a negative value adds
		// no limit clause. For example, limit -1 returns every matching row.
		if (0 == limit) {
			limit = 100;
		}
		if (limit > 0) {
			sql.append(" limit " + limit);
		}

		AmpLog.Logd(logTag,"query: ", sql.toString());
		
		Cursor cursor = null;
		try {
			// No selection arguments are passed, because every value is already inlined into the
			// SQL text.
			cursor = DatabaseManager.getInstance().rawQuery(sql.toString(), null);
			if (null != cursor){
				AmpLog.Logd(logTag,"query cursor num is ",cursor.getCount());
				// moveToFirst returns false on an empty result. That skips the loop and falls
				// through to the final return of null.
				if (cursor.moveToFirst()) {
					do {
						// Column positions are looked up by name on every row, so the order of
						// columns in the table does not matter.
						long id = cursor.getLong(cursor.getColumnIndex("id"));
						long createTime = cursor.getLong(cursor.getColumnIndex("create_time"));
						long modifyTime = cursor.getLong(cursor.getColumnIndex("modify_time"));
						long serverVersion = cursor.getLong(cursor.getColumnIndex("server_version"));
						long cacheTime = cursor.getLong(cursor.getColumnIndex("cache_time"));
						String owner = cursor.getString(cursor.getColumnIndex("owner"));
						String ownerId = cursor.getString(cursor.getColumnIndex("owner_id"));
						String lastContactContent = cursor.getString(cursor.getColumnIndex("last_contact_content"));
						String lastContactCode = cursor.getString(cursor.getColumnIndex("last_contact_code"));
						long lastContactTime = cursor.getLong(cursor.getColumnIndex("last_contact_time"));
						int unReadMessageNum = cursor.getInt(cursor.getColumnIndex("unread_message_num"));
						String remindType = cursor.getString(cursor.getColumnIndex("remind_type"));
						String conversationType = cursor.getString(cursor.getColumnIndex("conversation_type"));
						String ccode = cursor.getString(cursor.getColumnIndex("c_code"));
						String hasMsg = cursor.getString(cursor.getColumnIndex("has_msg"));
						int channelID = cursor.getInt(cursor.getColumnIndex("channal_id"));
						int conversationFunction = cursor.getInt(cursor.getColumnIndex("conversation_function"));
						String conversationExtra = cursor.getString(cursor.getColumnIndex("conversation_extra"));
						String conversationDraft = cursor.getString(cursor.getColumnIndex("conversation_draft"));
						String col1 = cursor.getString(cursor.getColumnIndex("col1"));
						String col2 = cursor.getString(cursor.getColumnIndex("col2"));
						
						Conversation info = new Conversation();
						info.setId(id);
						info.setOwner(owner);
						info.setOwnerId(ownerId);
						info.setCreateTime(createTime);
						info.setModifyTime(modifyTime);
						info.setServerVersion(serverVersion);
						info.setCacheTime(cacheTime);
						info.setLastContactContent(lastContactContent);
						info.setLastContactTime(lastContactTime);
						info.setUnReadMessageNum(unReadMessageNum);
						info.setRemindType(remindType);
						info.setCcode(ccode);
						info.setHasMsg(hasMsg);
						info.setLastContactCode(lastContactCode);
						info.setChannelID(channelID);
						info.setConversationType(conversationType);
						info.setConversationDraft(conversationDraft);
						info.setConversationFunction(conversationFunction);
						// A null or empty conversation_extra leaves extra unset. Otherwise
						// fastjson parses it, and a parse error lands in the catch below and makes
						// the whole query return null.
						if(!TextUtils.isEmpty(conversationExtra)){
							info.setExtra(JSON.parseObject(conversationExtra, ConversationExtra.class));
						}
						info.setCol1(col1);
						info.setCol2(col2);
						
						conversationList.add(info);
						AmpLog.Logd(logTag,"query info: ", info.toString());
					} while (cursor.moveToNext());
					// Returning inside try still runs the finally block, so the cursor is closed
					// on every path, including the error path.
					return conversationList;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			AmpLog.Loge(logTag,"query error: ", e.getMessage(), ":",conversation.toString());
			return null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		// 没有查到记录
		return null;
	}
	
	/**
	 * 会话联系人结合搜索
	 * @param conversation 搜索条件
	 * @return 返回会话联系人
	 */
	public IndexedLinkedHashMap<Contact,Conversation> queryJoinContacts(Conversation conversation,int limit) {

		// 检查参数
		IndexedLinkedHashMap<Contact, Conversation> contactConversationHashMap = new IndexedLinkedHashMap<Contact, Conversation>();
		if (conversation == null) {
			AmpLog.Loge(logTag,"query error: conversation is null");
			return null;
		}

		StringBuffer sb = new StringBuffer();
		if (TextUtils.isEmpty(conversation.getOwnerId()) && TextUtils.isEmpty(conversation.getOwner())) {
			sb.append("owner and owner_id are both null;");
		}
		if (sb.length() > 0) {
			AmpLog.Loge(logTag,"query error:",sb.toString());
			return null;
		}
		
		// 搜索
		StringBuffer sql = new StringBuffer();
		// Both tables have id, create_time, modify_time, server_version, cache_time, col1 and
		// col2, so those columns are selected under prefixed aliases to tell them apart, and the
		// trailing * brings in the rest. Each conversation is paired with the contact that has the
		// same c_code and owner_id, and the WHERE keeps only pairs on the same channel.
		sql.append("select "
				+ "conversation.id as conversationid,"
				+ "contact.id as contactid,"
				+ "conversation.create_time as conversationcreate_time," 
				+ "contact.create_time as contactcreate_time,"
				+ "conversation.modify_time as conversationmodify_time," 
				+ "contact.modify_time as contactmodify_time,"
				+ "conversation.server_version as conversationserver_version," 
				+ "contact.server_version as contactserver_version,"
				+ "conversation.cache_time as conversationcache_time," 
				+ "contact.cache_time as contactcache_time,"
				+ "conversation.col1 as conversationcol1," 
				+ "contact.col1 as contactcol1,"
				+ "conversation.col2 as conversationcol2," 
				+ "contact.col2 as contactcol2,*"
				+ " from conversation"
				+ " left join contact"
				+ " on conversation.c_code=contact.c_code"
				+ " and conversation.owner_id=contact.owner_id"
				+ " where conversation.channal_id=contact.channal_id");
		// Only conversations of the user message type take part in this join. The type code is
		// wrapped in quotes by hand because it comes from MessageType rather than from the caller.
		sql.append(" and conversation.conversation_type="+"'"+MessageType.user.code()+"'");
		if (!TextUtils.isEmpty(conversation.getOwner())){
			sql.append(" and conversation.owner=" + quote(conversation.getOwner()));
		}
		if (!TextUtils.isEmpty(conversation.getOwnerId())){
			sql.append(" and conversation.owner_id=" + quote(conversation.getOwnerId()));
		}
		// The same has_msg rule as in query applies: the condition is added only when the change
		// flag is set.
		if (!TextUtils.isEmpty(conversation.getHasMsg()) && conversation.isHasMsgChange()) {
			sql.append(" and has_msg=" + quote(conversation.getHasMsg()));
		}
		if (!TextUtils.isEmpty(conversation.getCcode())){
			sql.append(" and conversation.c_code=" + quote(conversation.getCcode()));
		}
		// A positive channel id is required on both sides of the pair.
		if(conversation.getChannelID() > 0){
			sql.append(" and conversation.channal_id=" + conversation.getChannelID());
			sql.append(" and contact.channal_id=" + conversation.getChannelID());
		}
		sql.append(" order by last_contact_time desc,id desc");
		// Same limit rule as query: 0 becomes 100, and a negative value means no limit.
		if (0 == limit) {
			limit = 100;
		}
		if (limit > 0) {
			sql.append(" limit " + limit);
		}

		AmpLog.Logd(logTag,"query: ", sql.toString());
		
		Cursor cursor = null;
		try {
			cursor = DatabaseManager.getInstance().rawQuery(sql.toString(), null);
			if (null != cursor){
				AmpLog.Logd(logTag,"query cursor num is ",cursor.getCount());
				if (cursor.moveToFirst()) {
					do {
						// Conversation fields that share a name with a contact column are read
						// through their conversation aliases. The other fields are read by plain
						// column name.
						long conversationId = cursor.getLong(cursor.getColumnIndex("conversationid"));
						long conversation_createTime = cursor.getLong(cursor.getColumnIndex("conversationcreate_time"));
						long conversation_modifyTime = cursor.getLong(cursor.getColumnIndex("conversationmodify_time"));
						long conversation_serverVersion = cursor.getLong(cursor.getColumnIndex("conversationserver_version"));
						long conversation_cacheTime = cursor.getLong(cursor.getColumnIndex("conversationcache_time"));
						String conversation_owner = cursor.getString(cursor.getColumnIndex("owner"));
						String conversation_ownerId = cursor.getString(cursor.getColumnIndex("owner_id"));
						String conversation_lastContactContent = cursor.getString(cursor.getColumnIndex("last_contact_content"));
						long conversation_lastContactTime = cursor.getLong(cursor.getColumnIndex("last_contact_time"));
						int conversation_unReadMessageNum = cursor.getInt(cursor.getColumnIndex("unread_message_num"));
						String conversation_remindType = cursor.getString(cursor.getColumnIndex("remind_type"));
						String conversation_conversationType = cursor.getString(cursor.getColumnIndex("conversation_type"));
						String conversation_ccode = cursor.getString(cursor.getColumnIndex("c_code"));
						String conversation_hasmsg = cursor.getString(cursor.getColumnIndex("has_msg"));
						int conversation_channelID = cursor.getInt(cursor.getColumnIndex("channal_id"));
						String conversation_lastConversationContactCode = cursor.getString(cursor.getColumnIndex("last_contact_code"));
						String conversation_col1 = cursor.getString(cursor.getColumnIndex("conversationcol1"));
						String conversation_col2 = cursor.getString(cursor.getColumnIndex("conversationcol2"));
						int conversation_conversationFunction = cursor.getInt(cursor.getColumnIndex("conversation_function"));
						String conversation_conversationDraft = cursor.getString(cursor.getColumnIndex("conversation_draft"));
						String conversation_conversation_extra = cursor.getString(cursor.getColumnIndex("conversation_extra"));
						
						// Contact fields come from the contact aliases and from the rest of the
						// joined row, such as account, display_name and head_img.
						long contactId = cursor.getLong(cursor.getColumnIndex("contactid"));
						long customer_createTime = cursor.getLong(cursor.getColumnIndex("contactcreate_time"));
						long customer_modifyTime = cursor.getLong(cursor.getColumnIndex("contactmodify_time"));
						long customer_serverVersion = cursor.getLong(cursor.getColumnIndex("contactserver_version"));
						String customer_username = cursor.getString(cursor.getColumnIndex("account"));
						int customer_userType = cursor.getInt(cursor.getColumnIndex("account_type"));
						String customer_nickName = cursor.getString(cursor.getColumnIndex("display_name"));
						String customer_avatar = cursor.getString(cursor.getColumnIndex("head_img"));
						long customer_cacheTime = cursor.getLong(cursor.getColumnIndex("cache_time"));
						String customer_actionUrl = cursor.getString(cursor.getColumnIndex("action_url"));
						int customer_onlineStatus = cursor.getInt(cursor.getColumnIndex("friend"));
						String customer_phoneNumber = cursor.getString(cursor.getColumnIndex("phone_num"));
						String customer_spells = cursor.getString(cursor.getColumnIndex("spells"));
						String customer_col1 = cursor.getString(cursor.getColumnIndex("contactcol1"));
						String customer_col2 = cursor.getString(cursor.getColumnIndex("contactcol2"));
						long customer_contactId = cursor.getLong(cursor.getColumnIndex("user_id"));
						
						
						Conversation conversationInfo = new Conversation();
						//conversation
						conversationInfo.setId(conversationId);
						conversationInfo.setOwner(conversation_owner);
						conversationInfo.setOwnerId(conversation_ownerId);
						conversationInfo.setCreateTime(conversation_createTime);
						conversationInfo.setModifyTime(conversation_modifyTime);
						conversationInfo.setServerVersion(conversation_serverVersion);
						conversationInfo.setCacheTime(conversation_cacheTime);
						conversationInfo.setLastContactContent(conversation_lastContactContent);
						conversationInfo.setLastContactTime(conversation_lastContactTime);
						conversationInfo.setUnReadMessageNum(conversation_unReadMessageNum);
						conversationInfo.setRemindType(conversation_remindType);
						conversationInfo.setCcode(conversation_ccode);
						conversationInfo.setHasMsg(conversation_hasmsg);
						conversationInfo.setChannelID(conversation_channelID);
						conversationInfo.setConversationType(conversation_conversationType);
						conversationInfo.setLastContactCode(conversation_lastConversationContactCode);
						if(!TextUtils.isEmpty(conversation_conversation_extra)){
							conversationInfo.setExtra(JSON.parseObject(conversation_conversation_extra, ConversationExtra.class));
						}
						conversationInfo.setConversationDraft(conversation_conversationDraft);
						conversationInfo.setConversationFunction(conversation_conversationFunction);
						conversationInfo.setCol1(conversation_col1);
						conversationInfo.setCol2(conversation_col2);
						AmpLog.Logd(logTag, "query conversation info: ", conversationInfo.toString());
						
						//contact
						Contact contact = new Contact();
						contact.setAccount(customer_username);
						contact.setAccountType(customer_userType);
						contact.setId(contactId);
						contact.setCreateTime(customer_createTime);
						contact.setModifyTime(customer_modifyTime);
						contact.setServerVersion(customer_serverVersion);
						contact.setDisplayName(customer_nickName);
						contact.setHeadImg(customer_avatar);
						contact.setCacheTime(customer_cacheTime);
						contact.setUserId(customer_contactId);
						contact.setCcode(conversation_ccode);
						contact.setActionUrl(customer_actionUrl);
						contact.setFriend(customer_onlineStatus);
						contact.setPhoneNum(customer_phoneNumber);
						contact.setSpells(customer_spells);
						// The contact's col1 holds JSON that is parsed into ContactExtra when it
						// is non-empty. col2 is kept as plain text.
						if(!TextUtils.isEmpty(customer_col1)){
							contact.setContactExtra(JSONObject.parseObject(customer_col1, ContactExtra.class));
						}
						contact.setCol2(customer_col2);
						contact.setOwner(conversation_owner);
						contact.setOwnerId(conversation_ownerId);
						contact.setChannelID(conversation_channelID);
						AmpLog.Logd(logTag, "query contact info: ", contact.toString());
						
						// Each row becomes one entry keyed by its Contact, with the matching
						// Conversation as the value.
						contactConversationHashMap.put(contact, conversationInfo);
					} while (cursor.moveToNext());
					return contactConversationHashMap;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			AmpLog.Loge(logTag,"query error: ", e.getMessage(), ":",conversation.toString());
			return null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		
		// 没有查到记录
		return null;
	}
	
	/**
	 * 会话群组结合搜索
	 * @param conversation 搜索条件
	 * @return 返回会话群组
	 */
	public IndexedLinkedHashMap<Group,Conversation> queryJoinGroups(Conversation conversation,int limit) {

		// 检查参数
		IndexedLinkedHashMap<Group, Conversation> groupConversationHashMap = new IndexedLinkedHashMap<Group, Conversation>();
		if (conversation == null) {
			AmpLog.Loge(logTag,"query error: conversation is null");
			return null;
		}

		StringBuffer sb = new StringBuffer();
		if (TextUtils.isEmpty(conversation.getOwnerId()) && TextUtils.isEmpty(conversation.getOwner())) {
			sb.append("owner and owner_id are both null;");
		}
		if (sb.length() > 0) {
			AmpLog.Loge(logTag,"query error:",sb.toString());
			return null;
		}
		
		// 搜索
		StringBuffer sql = new StringBuffer();
		// Uses the same aliasing as the contact join, here for im_group, pairing rows on c_code
		// and owner_id. Only conversations of the group or chatroom type are selected, and the
		// channel filter further down applies to the conversation table alone.
		sql.append("select "
				+ "conversation.id as conversationid,"
				+ "im_group.id as im_groupid,"
				+ "conversation.create_time as conversationcreate_time," 
				+ "im_group.create_time as im_groupcreate_time,"
				+ "conversation.modify_time as conversationmodify_time," 
				+ "im_group.modify_time as im_groupmodify_time,"
				+ "conversation.server_version as conversationserver_version," 
				+ "im_group.server_version as im_groupserver_version,"
				+ "conversation.cache_time as conversationcache_time," 
				+ "im_group.cache_time as im_groupcache_time,"
				+ "conversation.col1 as conversationcol1," 
				+ "im_group.col1 as im_groupcol1,"
				+ "conversation.col2 as conversationcol2," 
				+ "im_group.col2 as im_groupcol2,*"
				+ " from conversation"
				+ " left join im_group"
				+ " on conversation.c_code=im_group.c_code"
				+ " and conversation.owner_id=im_group.owner_id"
				+ " where (conversation.conversation_type="+"'"+MessageType.group.code()+"'" + " or conversation.conversation_type="+"'"+MessageType.chatroom.code()+"')");
		if (!TextUtils.isEmpty(conversation.getOwner())){
			sql.append(" and conversation.owner=" + quote(conversation.getOwner()));
		}
		if (!TextUtils.isEmpty(conversation.getOwnerId())){
			sql.append(" and conversation.owner_id=" + quote(conversation.getOwnerId()));
		}
		if (!TextUtils.isEmpty(conversation.getHasMsg()) && conversation.isHasMsgChange()) {
			sql.append(" and has_msg=" + quote(conversation.getHasMsg()));
		}
		if (!TextUtils.isEmpty(conversation.getCcode())){
			sql.append(" and conversation.c_code=" + quote(conversation.getCcode()));
		}
		// Unlike the contact join, no channal_id condition is placed on im_group.
		if(conversation.getChannelID() > 0){
			sql.append(" and conversation.channal_id=" + conversation.getChannelID());
		}
		sql.append(" order by last_contact_time desc,id desc");
		// Same limit rule as query: 0 becomes 100, and a negative value means no limit.
		if (0 == limit) {
			limit = 100;
		}
		if (limit > 0) {
			sql.append(" limit " + limit);
		}

		AmpLog.Logd(logTag,"query: ", sql.toString());
		
		Cursor cursor = null;
		try {
			cursor = DatabaseManager.getInstance().rawQuery(sql.toString(), null);
			if (null != cursor){
				AmpLog.Logd(logTag,"query cursor num is ",cursor.getCount());
				if (cursor.moveToFirst()) {
					do {
						long conversationId = cursor.getLong(cursor.getColumnIndex("conversationid"));
						long conversation_createTime = cursor.getLong(cursor.getColumnIndex("conversationcreate_time"));
						long conversation_modifyTime = cursor.getLong(cursor.getColumnIndex("conversationmodify_time"));
						long conversation_serverVersion = cursor.getLong(cursor.getColumnIndex("conversationserver_version"));
						long conversation_cacheTime = cursor.getLong(cursor.getColumnIndex("conversationcache_time"));
						String conversation_owner = cursor.getString(cursor.getColumnIndex("owner"));
						String conversation_ownerId = cursor.getString(cursor.getColumnIndex("owner_id"));
						String conversation_lastContactContent = cursor.getString(cursor.getColumnIndex("last_contact_content"));
						long conversation_lastContactTime = cursor.getLong(cursor.getColumnIndex("last_contact_time"));
						int conversation_unReadMessageNum = cursor.getInt(cursor.getColumnIndex("unread_message_num"));
						String conversation_remindType = cursor.getString(cursor.getColumnIndex("remind_type"));
						String conversation_conversationType = cursor.getString(cursor.getColumnIndex("conversation_type"));
						String conversation_ccode = cursor.getString(cursor.getColumnIndex("c_code"));
						String conversation_hasmsg = cursor.getString(cursor.getColumnIndex("has_msg"));
						int conversation_channelID = cursor.getInt(cursor.getColumnIndex("channal_id"));
						String conversation_col1 = cursor.getString(cursor.getColumnIndex("conversationcol1"));
						String conversation_col2 = cursor.getString(cursor.getColumnIndex("conversationcol2"));
						String conversation_lastConversationContactCode = cursor.getString(cursor.getColumnIndex("last_contact_code"));
						int conversation_conversationFunction = cursor.getInt(cursor.getColumnIndex("conversation_function"));
						String conversation_conversationDraft = cursor.getString(cursor.getColumnIndex("conversation_draft"));
						String conversation_conversation_extra = cursor.getString(cursor.getColumnIndex("conversation_extra"));
						
						long imGroupId = cursor.getLong(cursor.getColumnIndex("im_groupid"));
						long imGroup_createTime = cursor.getLong(cursor.getColumnIndex("im_groupcreate_time"));
						long imGroup_modifyTime = cursor.getLong(cursor.getColumnIndex("im_groupmodify_time"));
						long imGroup_serverVersion = cursor.getLong(cursor.getColumnIndex("im_groupserver_version"));
						// Group fields come from the im_group aliases and from the rest of the
						// joined row, such as name, notice, type and the group_* columns.
						String imGroup_name = cursor.getString(cursor.getColumnIndex("name"));
						String imGroup_notice = cursor.getString(cursor.getColumnIndex("notice"));
						String imGroup_checkinTypeList = cursor.getString(cursor.getColumnIndex("checkin_type_list"));
						String imGroup_type = cursor.getString(cursor.getColumnIndex("type"));
						String imGroup_userIdList = cursor.getString(cursor.getColumnIndex("user_id_list"));
						long imGroup_cacheTime = cursor.getLong(cursor.getColumnIndex("cache_time"));
						//扩展
						String imGroup_dynamic_name = cursor.getString(cursor.getColumnIndex("dynamic_name"));
						String imGroup_head_url = cursor.getString(cursor.getColumnIndex("head_url"));
						String imGroup_group_tag = cursor.getString(cursor.getColumnIndex("group_tag"));
						String imGroup_group_summary = cursor.getString(cursor.getColumnIndex("group_summary"));
						long imGroup_group_count = cursor.getLong(cursor.getColumnIndex("group_count"));
						
						String imGroup_col1 = cursor.getString(cursor.getColumnIndex("im_groupcol1"));
						String imGroup_col2 = cursor.getString(cursor.getColumnIndex("im_groupcol2"));
						
						Conversation conversationInfo = new Conversation();
						//conversation
						conversationInfo.setId(conversationId);
						conversationInfo.setOwner(conversation_owner);
						conversationInfo.setOwnerId(conversation_ownerId);
						conversationInfo.setCreateTime(conversation_createTime);
						conversationInfo.setModifyTime(conversation_modifyTime);
						conversationInfo.setServerVersion(conversation_serverVersion);
						conversationInfo.setCacheTime(conversation_cacheTime);
						conversationInfo.setLastContactContent(conversation_lastContactContent);
						conversationInfo.setLastContactTime(conversation_lastContactTime);
						conversationInfo.setUnReadMessageNum(conversation_unReadMessageNum);
						conversationInfo.setRemindType(conversation_remindType);
						conversationInfo.setCcode(conversation_ccode);
						conversationInfo.setHasMsg(conversation_hasmsg);
						conversationInfo.setChannelID(conversation_channelID);
						conversationInfo.setConversationType(conversation_conversationType);
						conversationInfo.setLastContactCode(conversation_lastConversationContactCode);
						conversationInfo.setConversationDraft(conversation_conversationDraft);
						conversationInfo.setConversationFunction(conversation_conversationFunction);
						if(!TextUtils.isEmpty(conversation_conversation_extra)){
							conversationInfo.setExtra(JSON.parseObject(conversation_conversation_extra, ConversationExtra.class));
						}
						conversationInfo.setCol1(conversation_col1);
						conversationInfo.setCol2(conversation_col2);
						AmpLog.Logd(logTag, "query conversation info: ", conversationInfo.toString());
						
						Group group = new Group();
						group.setName(imGroup_name);
						group.setDynamicName(imGroup_dynamic_name);
						group.setHeadUrl(imGroup_head_url);
						// The notice column holds JSON that is parsed into GroupNotice. A parse
						// exception makes the whole method return null through the catch below.
						group.setNotice(JSON.parseObject(imGroup_notice, GroupNotice.class));
						group.setId(imGroupId);
						group.setCreateTime(imGroup_createTime);
						group.setModifyTime(imGroup_modifyTime);
						group.setServerVersion(imGroup_serverVersion);
						group.setSummary(imGroup_group_summary);
						group.setGroupCount(imGroup_group_count);
						// checkin_type_list is a comma-separated string, so "a,b" becomes the list
						// [a, b]. An empty value leaves the list unset.
						if(!TextUtils.isEmpty(imGroup_checkinTypeList)){
							group.setCheckinTypeList(Arrays.asList(imGroup_checkinTypeList.split(",")));
						}
						group.setType(imGroup_type);
						// user_id_list is stored as one string separated by commas. AmpSdkUtil
						// converts it into the long array the Group expects.
						group.setUserIdList(AmpSdkUtil.convertStringToLongArrayWithSep(imGroup_userIdList, ","));
						group.setCacheTime(imGroup_cacheTime);
						// c_code, owner and owner_id come from the conversation side of the row,
						// which the join makes equal to the group's c_code and owner_id.
						group.setCcode(conversation_ccode);
						group.setCol1(imGroup_col1);
						group.setCol2(imGroup_col2);
						group.setOwner(conversation_owner);
						group.setOwnerId(conversation_ownerId);
						group.setTag(imGroup_group_tag);
						AmpLog.Logd(logTag, "query group info: ", group.toString());
						
						// Each row becomes one entry keyed by its Group, with the matching
						// Conversation as the value.
						groupConversationHashMap.put(group, conversationInfo);
					} while (cursor.moveToNext());
					return groupConversationHashMap;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			AmpLog.Loge(logTag,"query error: ", e.getMessage(), ":",conversation.toString());
			return null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		// 没有查到记录
		return null;
	}

	/**
	 * 更新Conversation
	 * @param conversation 更新的内容
	 */
	public boolean update(Conversation conversation) {
		// 检查参数
		if (conversation == null) {
			AmpLog.Loge(logTag,"update error: contact is null");
			return false;
		}
		StringBuffer sb = new StringBuffer();
		// At least one owner field is required, because the WHERE clause below must begin with
		// owner or owner_id.
		if (TextUtils.isEmpty(conversation.getOwnerId()) && TextUtils.isEmpty(conversation.getOwner())) {
			sb.append("owner and owner_id are both null;");
		}
		if (sb.length() > 0) {
			AmpLog.Loge(logTag,"update error:",sb.toString());
			return false;
		}

		// 更新
		boolean flag = false;
		// Only fields whose change flag is set, and whose value passes the extra check, go into
		// the update. Columns left out keep their stored values.
		ContentValues values = new ContentValues();
		if (conversation.isModifyTimeChange())
			values.put("modify_time", conversation.getModifyTime());
		if (conversation.isServerVersionChange())
			values.put("server_version", conversation.getServerVersion());
		if (conversation.isCacheTimeChange())
			values.put("cache_time", conversation.getCacheTime());
		if (conversation.isContentChange() && conversation.getLastContactContent() != null)
			values.put("last_contact_content", conversation.getLastContactContent());
		// last_contact_time has no change flag. Any nonzero value is written, and 0 leaves the
		// stored time alone.
		if (conversation.getLastContactTime() != 0)
			values.put("last_contact_time", conversation.getLastContactTime());
		if (conversation.isLastContentCodeChange() && conversation.getLastContactCode() != null)
			values.put("last_contact_code", conversation.getLastContactCode());
		// Negative unread counts are skipped, so the lowest count this method writes is 0.
		if (conversation.isUnReadMessageNumChange() && conversation.getUnReadMessageNum() >= 0)
			values.put("unread_message_num", conversation.getUnReadMessageNum());
		if (conversation.isRemindTypeChange() && !TextUtils.isEmpty(conversation.getRemindType()))
			values.put("remind_type", conversation.getRemindType());
		if(!TextUtils.isEmpty(conversation.getHasMsg()) && conversation.isHasMsgChange())
			values.put("has_msg", conversation.getHasMsg());
		if (conversation.isDraftChange()&& conversation.getConversationDraft() != null)
			values.put("conversation_draft", conversation.getConversationDraft());
		if(conversation.isFunctionChange()){
			values.put("conversation_function", conversation.getConversationFunction());
		}
		// A changed extra that is now null is stored as an empty string. The query methods read
		// that back as no extra, because they skip empty values.
		if(conversation.isExtraChange()){
			if(conversation.getExtra() == null){
				values.put("conversation_extra", "");
			}else{
				values.put("conversation_extra", JSON.toJSONString(conversation.getExtra()));
			}
		}
		// col1 and col2 are written only when non-empty, so this method cannot clear them.
		if (!TextUtils.isEmpty(conversation.getCol1()))
			values.put("col1", conversation.getCol1());
		if (!TextUtils.isEmpty(conversation.getCol2()))
			values.put("col2", conversation.getCol2());

		try {
			// The WHERE clause starts with owner, owner_id, or both, and the check above keeps it
			// from being empty, so each later " and " follows a condition. For example, owner
			// "buyer", ownerId "42", channel 3 and c_code "c9" give owner='buyer' and
			// owner_id='42' and channal_id='3' and c_code='c9'.
			String where = "";
			if (!TextUtils.isEmpty(conversation.getOwner()))
				where = "owner" + "=" + quote(conversation.getOwner());
			if (!TextUtils.isEmpty(conversation.getOwnerId()))
				where +=  (TextUtils.isEmpty(conversation.getOwner()) ? "" : " and ") + "owner_id" + "=" + quote(conversation.getOwnerId());
			// The channel id is written here as a quoted literal, while query and the join methods
			// append it unquoted.
			if(conversation.getChannelID() > 0)
				where +=  " and channal_id" + "=" + "'"+conversation.getChannelID()+ "' ";
			if (!TextUtils.isEmpty(conversation.getCcode()))
				where +=  " and c_code" + "=" + quote(conversation.getCcode());
			AmpLog.Logd(logTag,"update string: ", where.toString());
			
			// Every row matching the filter is updated. Without a c_code, that is every
			// conversation of the owner, on the channel when one is given.
			long result = DatabaseManager.getInstance().update("conversation", values, where, null);
			// update returns the number of rows changed. Only 0 makes the method report false.
			if (result == 0) {
				AmpLog.Loge(logTag," update fail：",String.valueOf(result), ":", conversation.toString());
			} else {
				AmpLog.Logd(logTag," update success：", result, ":", conversation.toString());
				flag = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
			AmpLog.Loge(logTag,"update exception", e.getMessage(), ":", conversation.toString());
		}
		return flag;
	}

	/**
	 * 获取未读消息数量
	 * @param channelId 接触点Id
	 * @param limit 会话查询上限，不大于0时不限制
	 * @param ownerid 所有者Id
	 * @param ccode 会话的code
	 * @param remindTypes 免打扰配置
	 * @return 未读消息总数量
	 */
	public int count(int channelId, int limit, String ownerid, String ccode, String... remindTypes) {

		// The count stays 0 when the query fails or throws before a value is read.
		int count = 0;
		StringBuffer sql = new StringBuffer();
		// The inner select picks this owner's conversations with has_msg '1', newest first and
		// optionally capped at limit rows. The outer query keeps those whose remind_type matches
		// any of remindTypes and sums their unread counts. With limit 20 and remindTypes "x" and
		// "y", only the 20 most recent such conversations are considered, so an older match is not
		// counted.
		sql.append("select sum(unread_message_num) nums from" + " (select * from conversation where ");
		
		// owner_id is always a condition here, and a null ownerid becomes the literal 'null'
		// through quote.
		sql.append("owner_id=" + quote(ownerid));
		sql.append(" and has_msg=" + "'1'");
		if(channelId > 0)
			sql.append(" and channal_id=" + "'"+channelId+ "'");
		if(!TextUtils.isEmpty(ccode))
			sql.append(" and c_code=" + quote(ccode));
		
		
		sql.append(" order by last_contact_time desc,id desc");
		// Unlike the query methods, a limit of 0 or below adds no cap at all. It is not turned
		// into 100.
		if (limit > 0)
			sql.append(" limit " + limit);
		sql.append(" ) where ");
		// The remind_type conditions are joined with or, so a row passes if its remind_type equals
		// any one of the given values.
		for(int i=0; i<remindTypes.length; i++){
			if(i == 0)
				sql.append("remind_type=" + quote(remindTypes[i]));
			else
				sql.append(" or " + "remind_type=" + quote(remindTypes[i]));
		}
		AmpLog.Logd(logTag,"count:",sql.toString());	
		
		Cursor cursor = null;
		try {
			cursor = DatabaseManager.getInstance().rawQuery(sql.toString(), null);
			if (null != cursor) {
				// An aggregate select without grouping returns exactly one row, so the result is
				// read from the first row without a loop.
				cursor.moveToFirst();
				AmpLog.Logd(logTag,"count result ",cursor.getColumnIndex("nums"));
				// The sum is read from the column named by the nums alias in the outer select.
				count = cursor.getInt(cursor.getColumnIndex("nums"));
			}else{
				AmpLog.Logd(logTag,"count not found record ");
			}
		} catch (Exception e) {
			// Errors are only logged. count keeps the value it had when the exception was thrown.
			AmpLog.Loge(logTag,"count error: ",e.getMessage());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return count;
	}
	
	/**
	 * 批量插入会话
	 * @param conversations 会话列表
	 * @return 是否插入成功
	 */
	public boolean addBatch(List<Conversation> conversations) {
		// flag starts as true, so a null or empty list returns true without touching the database.
		boolean flag = true;
		AmpLog.Logd(logTag," addBatch begin：");
		
		if (conversations != null && conversations.size() > 0) {
			List<ContentValues> values = new ArrayList<ContentValues>();
			// Unlike add, no field is checked here. Each conversation is mapped to ContentValues
			// the same way add does, and extra is again left out when it is null.
			for (Conversation conversation : conversations) {
				ContentValues contentValues = new ContentValues();
				contentValues.put("create_time", conversation.getCreateTime());
				contentValues.put("modify_time", conversation.getModifyTime());
				contentValues.put("server_version", conversation.getServerVersion());
				contentValues.put("cache_time", conversation.getCacheTime());
				contentValues.put("owner", conversation.getOwner());
				contentValues.put("owner_id", conversation.getOwnerId());
				contentValues.put("last_contact_content", conversation.getLastContactContent());
				contentValues.put("last_contact_time", conversation.getLastContactTime());
				contentValues.put("last_contact_code", conversation.getLastContactCode());
				contentValues.put("unread_message_num", conversation.getUnReadMessageNum());
				contentValues.put("conversation_type", conversation.getConversationType());
				contentValues.put("remind_type", conversation.getRemindType());
				contentValues.put("c_code", conversation.getCcode());
				contentValues.put("has_msg", conversation.getHasMsg());
				contentValues.put("channal_id", conversation.getChannelID());
				contentValues.put("conversation_draft", conversation.getConversationDraft());
				if(conversation.getExtra() != null){
					contentValues.put("conversation_extra", JSON.toJSONString(conversation.getExtra()));
				}
				contentValues.put("conversation_function", conversation.getConversationFunction());
				contentValues.put("col1", conversation.getCol1());
				contentValues.put("col2", conversation.getCol2());
				values.add(contentValues);
			}
			try {
				AmpLog.Logd(logTag," addBatch over：");
				// All rows go to DatabaseManager.insertBatch in one call, and its boolean becomes
				// the result. An exception gives false.
				flag = DatabaseManager.getInstance().insertBatch("conversation", null, values);
			} catch (Exception e) {
				flag = false;
				AmpLog.Loge(logTag,"addbatch exception", e.getMessage());
			}
		}

		return flag;
	}

}
