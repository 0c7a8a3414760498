/*
 * Reads chat room messages from the chatroom_message table, taking everything else from
 * ImMessageDao and only overriding the table name. queryMore checks the filter message and builds
 * a parameterised SELECT from whichever of its fields are set. It runs the query through the
 * DatabaseManager singleton and copies every cursor row into a fresh ImMessage, newest first.
 * Problems are reported as a null return plus an AmpLog error rather than as a thrown exception.
 */
package com.taobao.tao.amp.db;

import android.database.Cursor;
import android.text.TextUtils;

import com.taobao.tao.amp.db.model.ImMessage;
import com.taobao.tao.amp.utils.AmpLog;

import java.util.ArrayList;
import java.util.List;

/*
 * 群聊天消息Dao
 */
public  class  ChatRoomMessageDao extends ImMessageDao{
	private String logTag= "amp_sdk:ChatRoomMessageDao";
	/**
	 * Supplies the table name that the ImMessageDao base works with; queryMore below writes the
	 * same name into its SQL text directly.
	 */
	@Override
	protected final String getTableName(){
        return "chatroom_message";
	}
	
	/**
	 * 获取更多的消息
	 * 
	 * @param message
	 *            获取消息的条件与参数
	 * @param minMessageId
	 *            大于等于0时只返回message_id大于该值的消息
	 * @param limit
	 *            返回的消息个数，0表示默认100条，负数表示不限制
	 * @param isNewer
	 *            用于分页，true表示查询发送时间晚于queryTime的消息，false表示查询发送时间早于queryTime的消息
	 * @return 查询到的消息；参数错误、查询失败或没有结果时返回null
	 * */
	public List<ImMessage> queryMore(ImMessage message, long minMessageId, int limit, boolean isNewer) {
		// Starts empty but is replaced by null when no row matches, the cursor is null or anything
		// fails, so callers get either null or a non-empty list.
		List<ImMessage> returnList = new ArrayList<ImMessage>();
		StringBuffer resultsb = new StringBuffer();
		if (message == null) {
			AmpLog.Loge(logTag, "query error: message is null");
			return null;
		} else {
			// At least one of ownerId and owner must be set, because the WHERE clause below starts
			// with one of them and every later condition begins with " and "; c_code is also
			// required. Both problems are gathered so that one log line reports them together.
			if(TextUtils.isEmpty(message.getOwnerId())&&TextUtils.isEmpty(message.getOwner())){
				resultsb.append("owner and ownerid are both null;");
			}
			if(TextUtils.isEmpty(message.getCcode())){
				resultsb.append("c_code is null;");
		}
			if(resultsb.length()>0){
				AmpLog.Loge(logTag,"query error:",resultsb.toString());
				return null;
	}
		}
		StringBuffer sb = new StringBuffer();
		List<String> args = new ArrayList<String>();
		// String filters are bound through ? placeholders and pushed onto args in the same order,
		// while sender_id, message_id and send_time are appended as literal numbers. Example:
		// ownerId "u1", ccode "c9", senderId 0 and the other filters unset give "where ownerid=?
		// and c_code=?" with args [u1, c9].
		sb.append("select * from chatroom_message where ");
		if(!TextUtils.isEmpty(message.getOwnerId())){
			sb.append("ownerid=?");
			args.add(message.getOwnerId());
		}
		if(!TextUtils.isEmpty(message.getOwner())){
			if(!TextUtils.isEmpty(message.getOwnerId())){
				sb.append(" and ");
			}
			sb.append("owner=?");
			args.add(message.getOwner());
		}
		if (!TextUtils.isEmpty(message.getCode())) {
			sb.append(" and code=?");
			args.add(message.getCode());
		}
		if (message.getSenderId()!= 0) {
			sb.append(" and sender_id=" + message.getSenderId());
		}
		if (!TextUtils.isEmpty(message.getCcode())) {
			sb.append(" and c_code=?");
			args.add(message.getCcode());
	}
		// is_deleted narrows the query only when it is non-empty and the message also reports
		// isDeletedChange(); a value that is set but not marked as changed is ignored.
		if (!TextUtils.isEmpty(message.getIsDeleted())
				&& message.isDeletedChange()) {
			sb.append(" and is_deleted=? ");
			args.add(message.getIsDeleted());
		}
		if (message.getMessageId() > 0) {
			sb.append(" and message_id=" + message.getMessageId());
		}
		
		// A queryTime of 0 or less turns off the time window. Otherwise it is an exclusive bound:
		// queryTime 1000 with isNewer true adds "send_time>1000", and with isNewer false it adds
		// "send_time<1000".
		if(message.getQueryTime()>0){
			//开始user拉取更多消息
			if(isNewer){//获取更新的消息
				sb.append(" and send_time>"+message.getQueryTime());
			}
			else{//获取更老的消息
				sb.append(" and send_time<"+message.getQueryTime());
	}
		}
		
		//user拉取消息条件
		if (minMessageId >= 0) {
			// Any minMessageId of 0 or more applies, so 0 still drops rows whose message_id is 0
			// or less; pass a negative value to skip this filter.
			sb.append(" and message_id>" + minMessageId);
		}
		
		//按时间倒序(如果时间相同的消息，根据id倒序)
		sb.append(" order by send_time desc,id desc");
		
		//限制返回的数量
		if(limit ==0){
			// A limit of 0 becomes the default of 100, and only positive limits add a clause. For
			// example, 20 gives "limit 20" and -1 returns every match.
			limit = 100;
		}
		if(limit > 0){
			sb.append(" limit "+limit);
		}
		
		AmpLog.Logd(logTag,"query: ",sb.toString());
		Cursor c = null;
		try {
			// The args array keeps the order in which the ? placeholders were appended, which is
			// how each value reaches its column.
			c = DatabaseManager.getInstance().rawQuery(sb.toString(), args.toArray(new String[args.size()]));
			if (c != null) {
				AmpLog.Logd(logTag,"query cursor num is ", c.getCount());
				// Columns are looked up by name on every row, so the mapping does not depend on
				// the table's column order.
				if (c.moveToFirst()) {
					do {
						long id = c.getLong(c
								.getColumnIndex("id"));

						String content = c.getString(c
								.getColumnIndex("content"));

						long sender_id = c
								.getLong(c
										.getColumnIndex("sender_id"));

						String col1 = c.getString(c
								.getColumnIndex("col1"));

						String col2 = c.getString(c
								.getColumnIndex("col2"));

						String col3 = c.getString(c
								.getColumnIndex("col3"));

						String col4 = c.getString(c
								.getColumnIndex("col4"));

						long create_time = c
								.getLong(c
										.getColumnIndex("create_time"));
						
						long modify_time = c
								.getLong(c
										.getColumnIndex("modify_time"));

						String direction = c
								.getString(c
										.getColumnIndex("direction"));

						String status = c.getString(c
								.getColumnIndex("status"));

						long send_time = c
								.getLong(c
										.getColumnIndex("send_time"));

						String type = c.getString(c
								.getColumnIndex("type"));

						String code = c.getString(c
								.getColumnIndex("code"));

						String owner = c.getString(c
								.getColumnIndex("owner"));
						
						String ownerid = c.getString(c
								.getColumnIndex("ownerid"));

						String actionUrl = c
								.getString(c
										.getColumnIndex("actionUrl"));

						String isDeleted = c
								.getString(c
										.getColumnIndex("is_deleted"));

						String contentType = c.getString(c
								.getColumnIndex("content_type"));

						String contentSubType = c.getString(c
								.getColumnIndex("content_subtype"));

						int duration = c.getInt(c
								.getColumnIndex("duration"));

						String ccode = c.getString(c
								.getColumnIndex("c_code"));

						String summary = c
								.getString(c
										.getColumnIndex("summary"));

						long syncId = c.getLong(c
								.getColumnIndex("syncid"));
						
						long messageId = c.getLong(c
								.getColumnIndex("message_id"));
						//头像文件本地path
						String avatar_path=c.getString(c
								.getColumnIndex("avatar_path"));

						//音频文件本地path
						String audio_path=c.getString(c
								.getColumnIndex("audio_path"));
						
						String sender_name = c
								.getString(c
										.getColumnIndex("sender_name"));
						String sender_head_url = c
								.getString(c
										.getColumnIndex("sender_head_url"));

						String senderGroupUserIdentity = c
								.getString(c
										.getColumnIndex("sender_group_user_identity"));


						ImMessage returnMessage = new ImMessage();
						returnMessage.setActionUrl(actionUrl);
						returnMessage.setCode(code);
						returnMessage.setCol1(col1);
						returnMessage.setCol2(col2);
						returnMessage.setCol3(col3);
						returnMessage.setCol4(col4);
						returnMessage.setSenderId(sender_id);
						returnMessage.setContent(content);
						returnMessage.setContentType(contentType);
						returnMessage.setSubContentType(contentSubType);
						returnMessage.setCreateTime(create_time);
						returnMessage.setModifyTime(modify_time);
						returnMessage.setDirection(direction);
						returnMessage.setDuration(duration);
						returnMessage.setCcode(ccode);
						returnMessage.setId(id);
						returnMessage.setIsDeleted(isDeleted);
						returnMessage.setOwner(owner);
						returnMessage.setOwnerId(ownerid);
						returnMessage.setSendTime(send_time);
						returnMessage.setStatus(status);
						returnMessage.setSummary(summary);
						returnMessage.setSyncId(syncId);
						returnMessage.setMessageId(messageId);
						returnMessage.setType(type);
						returnMessage.setAvatarPath(avatar_path);
						returnMessage.setAudioPath(audio_path);
						returnMessage.setSenderName(sender_name);
						returnMessage.setSenderHeadUrl(sender_head_url);
						returnMessage.setSenderGroupUserIdentity(senderGroupUserIdentity);
						
						returnList.add(returnMessage);
						AmpLog.Logd(logTag,"query info: ",returnMessage.toString());
					} while (c.moveToNext());
					AmpLog.Logd(logTag,"query result: ",returnList.size());
				} else {
					returnList = null;
				}
			} else {
				returnList = null;
			}

		} catch (Exception e) {
			// Any failure while querying or copying rows discards the rows gathered so far and
			// returns null; the finally block still closes the cursor.
			AmpLog.Loge(logTag, "query error: ",e.getMessage(),":",message.toString());
			returnList = null;
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return returnList;
	}
}
