/*
 * Stores and reads chat message rows in one SQLite table through the DatabaseManager singleton,
 * converting between ImMessage objects and column values. The single-row and batch writers (add,
 * replace, addBatch) copy every column from the message, pass the content through AmpSdkUtil's
 * encrypt helper and store is_deleted as "0". The readers (query, queryRange) build SQL text from
 * whichever filter fields are set, decrypt the content and map each row into a new ImMessage.
 * count, query, queryRange and update require ownerid or owner and open their WHERE clause with
 * it, while deleteBatch requires c_code plus one of the two. String filter values are quoted with
 * DatabaseUtils.sqlEscapeString and numbers are appended as they are; failures inside the database
 * calls are caught and reported through a false, -1 or null return and an error log.
 */
package com.taobao.tao.amp.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import com.taobao.tao.amp.AmpManager;
import com.taobao.tao.amp.db.model.ImMessage;
import com.taobao.tao.amp.utils.AmpLog;
import com.taobao.tao.amp.utils.AmpSdkUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no per-call state besides the log tag. Every statement takes its table from getTableName,
 * so a subclass that overrides it points all of these methods at another table with the same
 * columns.
 */
public class ImMessageDao {

	/**
	 * Tag passed as the first argument to every AmpLog call in this class.
	 */
	private String logTag = "amp_sdk:ImMessageDao";

	/**
	 * Every insert, replace, delete, update and SELECT text built here reads the table name from
	 * this method.
	 */
	protected String getTableName() {
		return "im_message";
	}

	/**
	 * Inserts one message as a new row. Returns true only when DatabaseManager.insert gives an id
	 * other than -1; a null message, any failed field check, a -1 id or an exception all give
	 * false.
	 */
	public boolean add(ImMessage message) {
		boolean ret = false;
		// Collects every failed check so that one log line lists all missing fields instead of
		// stopping at the first one.
		StringBuffer errInfo = new StringBuffer();
		if (message == null) {
			AmpLog.Loge(logTag, "add error: message is null");
			return ret;
		} else {
			// Numeric fields count as missing when they are zero, so a sender id or send time of 0
			// is rejected even though the message text says null.
			if (message.getSenderId() == 0) {
				errInfo.append("sender_id is null;");
			}
			if (TextUtils.isEmpty(message.getCcode())) {
				errInfo.append("c_code is null;");
			}
			if (TextUtils.isEmpty(message.getDirection())) {
				errInfo.append("direction is null;");
			}
			if (TextUtils.isEmpty(message.getCode())) {
				errInfo.append("code is null;");
            }
			if (message.getSendTime() == 0) {
				errInfo.append("send_time is null;");
			}
			if (TextUtils.isEmpty(message.getType())) {
				errInfo.append("type is null;");
			}
			// Either owner or ownerid is enough; only when both are empty is the message rejected.
			if (TextUtils.isEmpty(message.getOwnerId())&&TextUtils.isEmpty(message.getOwner())) {
				errInfo.append("owner and ownerid are both null;");
			}
			if (TextUtils.isEmpty(message.getDirection())) {
				errInfo.append("direction is null;");
			}
			if (TextUtils.isEmpty(message.getContentType())) {
                errInfo.append("content_type is null;");
            }

			// Any entry in errInfo means at least one check failed, and nothing is written.
			if (errInfo.length() > 0) {
                AmpLog.Loge(logTag, "add error:", errInfo.toString());
				return ret;
			}
		}

        // Every column is put, including ones whose getter returns null, so the row gets SQL NULL
        // for those. The same column list appears in replace and addBatch and is read back in
        // query and queryRange; a new column has to be added in all five places.
        ContentValues args = new ContentValues();
		args.put("col1",  message.getCol1());
		args.put("col2",  message.getCol2());
		args.put("col3",  message.getCol3());
        args.put("col4",  message.getCol4());
        args.put("create_time",  message.getCreateTime());
		args.put("modify_time",  message.getModifyTime());
		args.put("direction",  message.getDirection());
		// The cast selects the long overload of put for the duration value; the readers later read
		// it back with getInt.
		args.put("duration",  (long) message.getDuration());
		args.put("status",  message.getStatus());
		args.put("send_time", message.getSendTime());
		args.put("type",  message.getType());
		args.put("owner",  message.getOwner());
		args.put("ownerid",  message.getOwnerId());
		// Content is stored encrypted; query and queryRange run the matching decrypt helper on
		// read, so both sides must use the same context and helper pair.
		args.put("content",AmpSdkUtil.encryptBySecurityGuard(AmpManager.getParamsProvider().getContext(),message.getContent()));
		args.put("content_type",  message.getContentType());
		args.put("content_subtype", message.getSubContentType());
		// A newly written row is stored with is_deleted "0" whatever the message holds; of the
		// methods here only update writes another value to this column.
		args.put("is_deleted", "0");
		args.put("actionUrl", message.getActionUrl());
		args.put("c_code", message.getCcode());
		args.put("sender_id", message.getSenderId());
        args.put("summary", message.getSummary());
        args.put("syncid", message.getSyncId());
        args.put("message_id", message.getMessageId());
        args.put("code", message.getCode());
        args.put("avatar_path", message.getAvatarPath());
        args.put("call_user_list", message.getCallUserList());
        args.put("action", message.getMessageAction());
        args.put("audio_path", message.getAudioPath());
        args.put("sender_name", message.getSenderName());
        args.put("sender_head_url", message.getSenderHeadUrl());
        args.put("sender_group_user_identity", message.getSenderGroupUserIdentity());

		try {
			// No nullColumnHack is given, which is acceptable here because args is never empty.
			long id = DatabaseManager.getInstance().insert(getTableName(), null, args);
			// -1 is the id DatabaseManager reports for a failed insert; any other value is taken
			// as the new row id.
			if (id == -1) {
				AmpLog.Logd(logTag, " add fail：",id,":",message.toString());
			} else {
				AmpLog.Logd(logTag, " add result：",id,":",message.toString());
				ret = true;
			}
		} catch (Exception e) {
			AmpLog.Loge(logTag, "add exception",e.getMessage(),":",message.toString());
		}

		return ret;
	}

	/**
	 * Same validation, column list and result rules as add, but the row is written through
	 * DatabaseManager.replace instead of insert. A change to the fields checked or stored in one
	 * method has to be made in the other as well.
	 */
	public boolean replace(ImMessage message) {
        boolean ret = false;
        StringBuffer errInfo = new StringBuffer();
        if (message == null) {
            AmpLog.Loge(logTag, "replace error: message is null");
            return ret;
        } else {
            // Zero counts as missing for sender_id here too, exactly as in add.
            if (message.getSenderId() == 0) {
                errInfo.append("sender_id is null;");
            }
            if (TextUtils.isEmpty(message.getCcode())) {
                errInfo.append("c_code is null;");
            }
            if (TextUtils.isEmpty(message.getDirection())) {
                errInfo.append("direction is null;");
            }
            if (TextUtils.isEmpty(message.getCode())) {
                errInfo.append("code is null;");
            }
            if (message.getSendTime() == 0) {
                errInfo.append("send_time is null;");
            }
            if (TextUtils.isEmpty(message.getType())) {
                errInfo.append("type is null;");
            }
            // A message with neither owner nor ownerid is refused, keeping every stored row tied
            // to an owner.
            if (TextUtils.isEmpty(message.getOwnerId()) && TextUtils.isEmpty(message.getOwner())) {
                errInfo.append("owner and ownerid are both null;");
            }
            if (TextUtils.isEmpty(message.getDirection())) {
                errInfo.append("direction is null;");
            }
            if (TextUtils.isEmpty(message.getContentType())) {
                errInfo.append("content_type is null;");
            }
            if (errInfo.length() > 0) {
                AmpLog.Loge(logTag, "replace error:", errInfo.toString());
                return ret;
            }
        }

        ContentValues args = new ContentValues();
        args.put("col1",  message.getCol1());
        args.put("col2",  message.getCol2());
        args.put("col3",  message.getCol3());
        args.put("col4",  message.getCol4());
        args.put("create_time",  message.getCreateTime());
        args.put("modify_time",  message.getModifyTime());
        args.put("direction",  message.getDirection());
        args.put("duration",  (long) message.getDuration());
        args.put("status",  message.getStatus());
        args.put("send_time", message.getSendTime());
        args.put("type",  message.getType());
        args.put("owner",  message.getOwner());
        args.put("ownerid",  message.getOwnerId());
        // Encrypted the same way as in add, so rows written by either method decrypt the same way
        // in the readers.
        args.put("content",AmpSdkUtil.encryptBySecurityGuard(AmpManager.getParamsProvider().getContext(),message.getContent()));
        args.put("content_type",  message.getContentType());
        args.put("content_subtype", message.getSubContentType());
        // The written row ends with is_deleted "0" even when the message carries another value.
        args.put("is_deleted", "0");
        args.put("actionUrl", message.getActionUrl());
        args.put("c_code", message.getCcode());
        args.put("sender_id", message.getSenderId());
        args.put("summary", message.getSummary());
        args.put("syncid", message.getSyncId());
        args.put("message_id", message.getMessageId());
        args.put("code", message.getCode());
        args.put("avatar_path", message.getAvatarPath());
        args.put("call_user_list", message.getCallUserList());
        args.put("action", message.getMessageAction());
        args.put("audio_path", message.getAudioPath());
        args.put("sender_name", message.getSenderName());
        args.put("sender_head_url", message.getSenderHeadUrl());
        args.put("sender_group_user_identity", message.getSenderGroupUserIdentity());

        try {
            // A returned id of -1 is treated as failure, the same rule as add.
            long id = DatabaseManager.getInstance().replace(getTableName(), null, args);
            if (id == -1) {
                AmpLog.Logd(logTag, " replace fail：",id,":",message.toString());
            } else {
                AmpLog.Logd(logTag, " replace result：",id,":",message.toString());
                ret = true;
            }
        } catch (Exception e) {
            AmpLog.Loge(logTag, "replace exception",e.getMessage(),":",message.toString());
        }

        return ret;
    }

	//batch delete
	public boolean deleteBatch(String ccode, String ownerId, String ownerAccount) {
		// Deletes all rows of one c_code for an owner. Returns true for any non-negative count, so
		// deleting zero rows still counts as success.
		boolean ret = false;
		StringBuffer errInfo = new StringBuffer();
		// An empty c_code is refused first, so the WHERE clause below always opens with the c_code
		// condition.
		if (TextUtils.isEmpty(ccode)) {
			errInfo.append("deleteBatch error, ccode is empty;");
			AmpLog.Loge(logTag, errInfo.toString());
			return ret;
		}
		// At least one owner value must be present so a delete never spans every owner of a
		// c_code.
		if (TextUtils.isEmpty(ownerId)&&TextUtils.isEmpty(ownerAccount)) {
            errInfo.append("owner and ownerid are both null;");
            return ret;
		}

		if (errInfo.length() > 0) {
			AmpLog.Loge(logTag, "deleteBatch error:", errInfo.toString());
			return ret;
		}

		try {
			StringBuffer stringBuffer = new StringBuffer();
			// c_code is written first so each optional owner clause can simply start with " and ".
			// For ccode "a" and ownerId "1" with no account, the clause is c_code='a' and
			// ownerid='1'.
			stringBuffer.append("c_code=" + DatabaseUtils.sqlEscapeString(ccode));
			// When both owner values are given, both must match for a row to be deleted.
			if(!TextUtils.isEmpty(ownerId)){
					stringBuffer.append(" and ownerid=" + DatabaseUtils.sqlEscapeString(ownerId));
			}
			if(!TextUtils.isEmpty(ownerAccount)){
				stringBuffer.append(" and owner=" + DatabaseUtils.sqlEscapeString(ownerAccount));
			}
			// The selection already contains its quoted values, so no whereArgs are passed.
			int i = DatabaseManager.getInstance().delete(getTableName(), stringBuffer.toString(), null);

			// A negative count is logged as failure; zero or more is success.
			if (i < 0) {
				AmpLog.Loge(logTag, " deleteBatch fail：",String.valueOf(i),":ccode=",ccode,":ownerId=",ownerId);
			} else {
				AmpLog.Logd(logTag, " deleteBatch success：",i,":ccode=",ccode,":ownerId=",ownerId);
				ret = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
			AmpLog.Loge(logTag, "deleteBatch exception",e.getMessage(),":ccode=",ccode,":ownerId=",ownerId);
		}

		return ret;
	}

	/**
	 * Returns how many rows match the owner, c_code and optional filters, with isAsc choosing
	 * which side of the send_time or id anchor is counted. Returns -1 when the message is null,
	 * validation fails, no statement is compiled or the query throws.
	 */
	public long count(ImMessage message,boolean isAsc){
		// -1 marks failure so callers can tell it apart from a real count of 0.
		long ret = -1;
		StringBuffer errInfo = new StringBuffer();
		if (message == null) {
			AmpLog.Loge(logTag, "count error: message is null");
			return ret;
		} else {
			// Unlike query, count also needs c_code, so every count is scoped to one c_code.
			if (TextUtils.isEmpty(message.getOwnerId())&&TextUtils.isEmpty(message.getOwner())) {
				errInfo.append("owner and ownerid are both null;");
			}
			if (TextUtils.isEmpty(message.getCcode())) {
				errInfo.append("c_code is null;");
			}
			if (errInfo.length() > 0) {
				AmpLog.Loge(logTag, "count error:", errInfo.toString());
				return ret;
			}
		}

		StringBuffer countStr = new StringBuffer();
		// Validation guarantees ownerid or owner is set, so the text after " where " is never
		// empty.
		countStr.append("select count(*) from ").append(getTableName()).append(" where ");

		if (!TextUtils.isEmpty(message.getOwnerId())) {
			countStr.append("ownerid=" + DatabaseUtils.sqlEscapeString(message.getOwnerId()));
		}
		if (!TextUtils.isEmpty(message.getOwner())) {
			// " and " is only needed between the two owner clauses when both are set; with only
			// owner set the clause starts directly with owner=.
			if(!TextUtils.isEmpty(message.getOwnerId())){
				countStr.append(" and ");
			}
			countStr.append("owner=" + DatabaseUtils.sqlEscapeString(message.getOwner()));
		}

		// Always true here because an empty c_code was rejected above.
		if (!TextUtils.isEmpty(message.getCcode())) {
			countStr.append(" and c_code=" + DatabaseUtils.sqlEscapeString(message.getCcode()));
		}
		// Filters like query does; the value is bound to the statement below.
		String isDeleted = null;
		// The is_deleted filter is applied only when the value is non-empty and its change flag is
		// set, so an untouched value does not narrow the count.
		if (!TextUtils.isEmpty(message.getIsDeleted()) && message.isDeletedChange()) {
			countStr.append(" and is_deleted=? ");
			isDeleted = message.getIsDeleted();
		}

		// Content type and subtype filters likewise need both a non-empty value and their change
		// flag.
		if (message.isContentTypeChange() && !TextUtils.isEmpty(message.getContentType())) {
			countStr.append(" and content_type=" + DatabaseUtils.sqlEscapeString(message.getContentType()) + " ");
		}
		if (message.isSubContentTypeChange() && !TextUtils.isEmpty(message.getSubContentType())) {
			countStr.append(" and content_subtype=" + DatabaseUtils.sqlEscapeString(message.getSubContentType()) + " ");
		}

		// Opens one parenthesised group for the anchor filters; only positive values take part.
		if(message.getQueryTime() > 0 || message.getQueryId()> 0){
			countStr.append(" and (");
		}
		// With isAsc the rows after the anchor are counted, otherwise the rows before it. For
		// queryTime 1000, queryId 50 and isAsc false the group is (send_time<1000 or id<50 ), so a
		// row passes when either bound holds.
		if(isAsc){
			if(message.getQueryTime()> 0){
				countStr.append("send_time>"+message.getQueryTime());
			}
			if(message.getQueryId() > 0){
				if(message.getQueryTime() > 0){
					countStr.append(" or ");
				}
				countStr.append("id>"+message.getQueryId());
			}
		}else {
			if(message.getQueryTime()> 0){
				countStr.append("send_time<"+message.getQueryTime());
			}
			if(message.getQueryId() > 0){
				if(message.getQueryTime() > 0){
					countStr.append(" or ");
				}
				countStr.append("id<"+message.getQueryId());
			}
		}
		// Uses the same condition as the opening check, so the parentheses always balance.
		if(message.getQueryTime() > 0 || message.getQueryId() > 0){
			countStr.append(" )");
		}

		AmpLog.Logd(logTag, "count countStr:",countStr.toString());

		SQLiteStatement statement = null;
		try {
			// The statement is compiled from the full text, including the single ? placeholder
			// when the is_deleted filter was added.
			statement = DatabaseManager.getInstance().compileStatemeng(countStr.toString());
			if (statement != null) {
				if (isDeleted != null) {
					// Index 1 is correct because is_deleted=? is the only placeholder in this
					// statement.
					statement.bindString(1, isDeleted);
				}
				// simpleQueryForLong reads the single count(*) value of the single result row.
				ret = statement.simpleQueryForLong();
			}

		} catch (Exception e){
			AmpLog.Loge(logTag, "count error:",e.getMessage());
		} finally {
			// Closing in finally releases the statement even when binding or the query throws.
			if (statement != null) {
				statement.close();
			}

		}
		AmpLog.Logd(logTag, "count = ", ret);
		return ret;
	}



	/**
	 * Returns up to limit messages matching the filters, ordered by send_time and then id,
	 * ascending when isAsc is true and descending otherwise. Each row becomes a new ImMessage with
	 * decrypted content.
	 */
	public List<ImMessage> query(ImMessage message, long maxSyncId, int limit,boolean isAsc) {
		List<ImMessage> ret = new ArrayList<ImMessage>();
		StringBuffer errInfo = new StringBuffer();

		// Invalid input gives null rather than an empty list, the same result as a query that
		// finds nothing.
		if (message == null) {
			AmpLog.Loge(logTag, "query error: message is null");
			return null;
		} else {

			if (TextUtils.isEmpty(message.getOwnerId())&&TextUtils.isEmpty(message.getOwner())) {
				errInfo.append("owner and ownerid are both null;");
			}

			if (errInfo.length() > 0) {
				AmpLog.Loge(logTag, "query error:", errInfo.toString());
				return null;
			}
		}

		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append("select * from ").append(getTableName()).append(" where ");
		// The owner clause comes first and is never empty after validation, so every later filter
		// can begin with " and ".
		if (!TextUtils.isEmpty(message.getOwnerId())) {
			stringBuffer.append("ownerid=" + DatabaseUtils.sqlEscapeString(message.getOwnerId()));
		}
		if (!TextUtils.isEmpty(message.getOwner())) {
			if(!TextUtils.isEmpty(message.getOwnerId())){
				stringBuffer.append(" and ");
			}
			stringBuffer.append("owner=" + DatabaseUtils.sqlEscapeString(message.getOwner()));
		}
		if (!TextUtils.isEmpty(message.getCode())) {
			stringBuffer.append(" and code=" + DatabaseUtils.sqlEscapeString(message.getCode()));
		}
		// syncid filters only when positive and its change flag is set; sender_id below filters on
		// any non-zero value, message_id on any positive one.
		if (message.getSyncId() > 0&& message.isSyncIdChange()) {
			stringBuffer.append(" and syncid=" + message.getSyncId());
		}
		if (message.getSenderId() != 0) {
			stringBuffer.append(" and sender_id=" + message.getSenderId());
		}
		if (!TextUtils.isEmpty(message.getCcode())) {
			stringBuffer.append(" and c_code=" + DatabaseUtils.sqlEscapeString(message.getCcode()));
		}
		if (!TextUtils.isEmpty(message.getIsDeleted()) && message.isDeletedChange()) {
			stringBuffer.append(" and is_deleted=" + DatabaseUtils.sqlEscapeString(message.getIsDeleted()) + " ");
		}

		if (message.getMessageId() > 0) {
			stringBuffer.append(" and message_id=" + message.getMessageId());
		}

		if (message.isContentTypeChange() && !TextUtils.isEmpty(message.getContentType())) {
			stringBuffer.append(" and content_type=" + DatabaseUtils.sqlEscapeString(message.getContentType()) + " ");
		}
		if (message.isSubContentTypeChange() && !TextUtils.isEmpty(message.getSubContentType())) {
			stringBuffer.append(" and content_subtype=" + DatabaseUtils.sqlEscapeString(message.getSubContentType()) + " ");
		}
        // One direction word serves both ORDER BY keys so the primary and tie-break order always
        // agree.
        String direction = "desc";
        if(isAsc){
            direction = "asc";
        }

        // Same anchor group as in count: with isAsc true, queryTime 1000 and queryId 50 it becomes
        // (send_time>1000 or id>50 ).
        if(message.getQueryTime() > 0 || message.getQueryId() > 0){
            stringBuffer.append(" and (");
        }
		if(isAsc){
			if(message.getQueryTime()> 0){
				stringBuffer.append("send_time>"+message.getQueryTime());
			}
			if(message.getQueryId() > 0){
				if(message.getQueryTime() > 0){
					stringBuffer.append(" or ");
				}
				stringBuffer.append("id>"+message.getQueryId());
			}
		}else {
			if(message.getQueryTime()> 0){
				stringBuffer.append("send_time<"+message.getQueryTime());
			}
			if(message.getQueryId() > 0){
				if(message.getQueryTime() > 0){
					stringBuffer.append(" or ");
				}
				stringBuffer.append("id<"+message.getQueryId());
			}

		}
        if(message.getQueryTime() > 0 || message.getQueryId() > 0){
            stringBuffer.append(" )");
        }

        // Independent of the anchor group: a positive maxSyncId keeps only rows whose syncid is
        // strictly below it; zero or negative leaves syncid unbounded.
        if (maxSyncId>0) {
            stringBuffer.append(" and syncid<" + maxSyncId);
        }

        // Rows with equal send_time are ordered by id in the same direction.
        stringBuffer.append(" order by ").append("send_time").append(" "+direction);
		stringBuffer.append(","+ "id").append(" "+direction);

		// A limit of 0 is replaced by a default page of 100 rows.
		if (limit == 0) {
			limit = 100;
		}
		// A negative limit adds no LIMIT clause, so every matching row is returned.
		if(limit > 0) {
			stringBuffer.append(" limit ").append(limit);
		}

		AmpLog.Logd(logTag, "query: ", stringBuffer.toString());

		Cursor cursor = null;
		try {
			// Values are inlined in the SQL text, so no selection arguments are passed.
			cursor = DatabaseManager.getInstance().rawQuery(stringBuffer.toString(), null);
			if (cursor != null) {
				AmpLog.Logd(logTag, "query cursor num is ", cursor.getCount());
				// An empty result makes moveToFirst false, skipping the loop and reaching the
				// final null return.
				if (cursor.moveToFirst()) {
					do {

						// Columns are located by name, so the order of columns returned by select
						// * does not matter.
						long id = cursor.getLong(cursor.getColumnIndex("id"));
						String content = cursor.getString(cursor.getColumnIndex("content"));
                        // Reverses the encryption applied by add, replace, addBatch and update.
                        content = AmpSdkUtil.decryptBySecurityGuard(AmpManager.getParamsProvider().getContext(),content);
						long senderId = cursor.getLong(cursor.getColumnIndex("sender_id"));
						String col1 = cursor.getString(cursor.getColumnIndex("col1"));
						String col2 = cursor.getString(cursor.getColumnIndex("col2"));
						String col3 = cursor.getString(cursor.getColumnIndex("col3"));
						String col4 = cursor.getString(cursor.getColumnIndex("col4"));
						long createTime = cursor.getLong(cursor.getColumnIndex("create_time"));
						long modifyTime = cursor.getLong(cursor.getColumnIndex("modify_time"));
						String messageDirection = cursor.getString(cursor.getColumnIndex("direction"));
						String status = cursor.getString(cursor.getColumnIndex("status"));
						long sendTime = cursor.getLong(cursor.getColumnIndex("send_time"));
						String type = cursor.getString(cursor.getColumnIndex("type"));
						String code = cursor.getString(cursor.getColumnIndex("code"));
						String owner = cursor.getString(cursor.getColumnIndex("owner"));
						String ownerId = cursor.getString(cursor.getColumnIndex("ownerid"));
						String actionUrl = cursor.getString(cursor.getColumnIndex("actionUrl"));
						String isDeleted = cursor.getString(cursor.getColumnIndex("is_deleted"));
						String contentType = cursor.getString(cursor.getColumnIndex("content_type"));
						String subContentType = cursor.getString(cursor.getColumnIndex("content_subtype"));
						// Read as int to match setDuration, although the writers store the value
						// as a long.
						int duration = cursor.getInt(cursor.getColumnIndex("duration"));
						String ccode = cursor.getString(cursor.getColumnIndex("c_code"));
                        String summary = cursor.getString(cursor.getColumnIndex("summary"));
                        long syncid = cursor.getLong(cursor.getColumnIndex("syncid"));
                        long messageId = cursor.getLong(cursor.getColumnIndex("message_id"));
                        String avatarPath = cursor.getString(cursor.getColumnIndex("avatar_path"));
                        String callUserList = cursor.getString(cursor.getColumnIndex("call_user_list"));
                        String messageAction = cursor.getString(cursor.getColumnIndex("action"));
                        String audioPath = cursor.getString(cursor.getColumnIndex("audio_path"));
                        String senderName = cursor.getString(cursor.getColumnIndex("sender_name"));
                        String senderHeadUrl = cursor.getString(cursor.getColumnIndex("sender_head_url"));
                        String senderGroupUserIdentity = cursor.getString(cursor.getColumnIndex("sender_group_user_identity"));

						// Each row gets a fresh ImMessage, so the returned objects are separate
						// from the filter message passed in.
						ImMessage entity = new ImMessage();
						entity.setActionUrl(actionUrl);
						entity.setCode(code);
						entity.setCol1(col1);
						entity.setCol2(col2);
						entity.setCol3(col3);
						entity.setCol4(col4);
						entity.setSenderId(senderId);
						entity.setContent(content);
						entity.setContentType(contentType);
						entity.setSubContentType(subContentType);
						entity.setCreateTime(createTime);
						entity.setModifyTime(modifyTime);
						entity.setDirection(messageDirection);
						entity.setDuration(duration);
						entity.setCcode(ccode);
						entity.setId(id);
						entity.setIsDeleted(isDeleted);
						entity.setOwner(owner);
						entity.setOwnerId(ownerId);
						entity.setSendTime(sendTime);
						entity.setStatus(status);
                        entity.setSummary(summary);
                        entity.setSyncId(syncid);
                        entity.setMessageId(messageId);
                        entity.setType(type);
                        entity.setAvatarPath(avatarPath);
                        entity.setMessageAction(messageAction);
                        entity.setAudioPath(audioPath);
                        entity.setSenderName(senderName);
                        entity.setCallUserList(callUserList);
                        entity.setSenderHeadUrl(senderHeadUrl);
                        entity.setSenderGroupUserIdentity(senderGroupUserIdentity);
						ret.add(entity);
						AmpLog.Logd(logTag, "query info: ",entity.toString());
					} while (cursor.moveToNext());
					AmpLog.Logd(logTag, "query result: ",ret.size());
					// Returning from inside try still runs the finally block, so the cursor is
					// closed before the list reaches the caller.
					return ret;
				}
			}
		} catch (Exception e) {
			// An exception part way through the loop discards rows already read; the method then
			// falls through to the null return.
			AmpLog.Loge(logTag, "query error: ",e.getMessage(),":",message.toString());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		// no rows, no cursor or a failed query all give null
		return null;
	}

	/**
	 * Offset-based paging over the same owner, sender, c_code, is_deleted and content type filters
	 * as query, without the code, syncid, message_id, anchor or maxSyncId filters.
	 */
	public List<ImMessage> queryRange(ImMessage message, int limit, int offset, boolean isAsc) {
		List<ImMessage> ret = new ArrayList<ImMessage>();
		StringBuffer errInfo = new StringBuffer();
		if (message == null) {
			AmpLog.Loge(logTag, "query error: message is null");
			return null;
		} else {

			if (TextUtils.isEmpty(message.getOwnerId())&&TextUtils.isEmpty(message.getOwner())) {
				errInfo.append("owner and ownerid are both null;");
			}

			// Negative limit or offset is refused here, unlike query, where a negative limit means
			// no limit.
			if(limit < 0 || offset < 0){
				errInfo.append("query index error");
			}

			if (errInfo.length() > 0) {
				AmpLog.Loge(logTag, "query error:", errInfo.toString());
				return null;
			}
		}

		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append("select * from ").append(getTableName()).append(" where ");
		if (!TextUtils.isEmpty(message.getOwnerId())) {
			stringBuffer.append("ownerid=" + DatabaseUtils.sqlEscapeString(message.getOwnerId()));
		}
		if (!TextUtils.isEmpty(message.getOwner())) {
			if(!TextUtils.isEmpty(message.getOwnerId())){
				stringBuffer.append(" and ");
			}
			stringBuffer.append("owner=" + DatabaseUtils.sqlEscapeString(message.getOwner()));
		}
		// Any non-zero sender id narrows the page to that sender.
		if (message.getSenderId() != 0) {
			stringBuffer.append(" and sender_id=" + message.getSenderId());
		}
		if (!TextUtils.isEmpty(message.getCcode())) {
			stringBuffer.append(" and c_code=" + DatabaseUtils.sqlEscapeString(message.getCcode()));
		}
		if (!TextUtils.isEmpty(message.getIsDeleted()) && message.isDeletedChange()) {
			stringBuffer.append(" and is_deleted=" + DatabaseUtils.sqlEscapeString(message.getIsDeleted()) + " ");
		}

		if (message.isContentTypeChange() && !TextUtils.isEmpty(message.getContentType())) {
			stringBuffer.append(" and content_type=" + DatabaseUtils.sqlEscapeString(message.getContentType()) + " ");
		}
		if (message.isSubContentTypeChange() && !TextUtils.isEmpty(message.getSubContentType())) {
			stringBuffer.append(" and content_subtype=" + DatabaseUtils.sqlEscapeString(message.getSubContentType()) + " ");
		}
		// always newest first, whatever isAsc says
		stringBuffer.append(" order by send_time desc,id desc");
		// With limit 20 and offset 40 the page holds the 41st to 60th newest matching rows. A
		// limit of 0 is kept as LIMIT 0, which yields no rows and therefore null.
		stringBuffer.append(" limit ").append(limit).append(" offset ").append(offset);

		AmpLog.Logd(logTag, "query: ", stringBuffer.toString());

		Cursor cursor = null;
		try {
			// No selection arguments are passed because every value is already quoted into the SQL
			// text.
			cursor = DatabaseManager.getInstance().rawQuery(stringBuffer.toString(), null);
			if (cursor != null) {
				AmpLog.Logd(logTag, "query cursor num is ", cursor.getCount());
				if (cursor.moveToFirst()) {
					do {
						long id = cursor.getLong(cursor.getColumnIndex("id"));
						String content = cursor.getString(cursor.getColumnIndex("content"));
                        // Decrypts the stored content with the same helper query uses.
                        content = AmpSdkUtil.decryptBySecurityGuard(AmpManager.getParamsProvider().getContext(),content);
						long senderId = cursor.getLong(cursor.getColumnIndex("sender_id"));
						String col1 = cursor.getString(cursor.getColumnIndex("col1"));
						String col2 = cursor.getString(cursor.getColumnIndex("col2"));
						String col3 = cursor.getString(cursor.getColumnIndex("col3"));
						String col4 = cursor.getString(cursor.getColumnIndex("col4"));
						long createTime = cursor.getLong(cursor.getColumnIndex("create_time"));
						long modifyTime = cursor.getLong(cursor.getColumnIndex("modify_time"));
						String direction = cursor.getString(cursor.getColumnIndex("direction"));
						String status = cursor.getString(cursor.getColumnIndex("status"));
						long sendTime = cursor.getLong(cursor.getColumnIndex("send_time"));
						String type = cursor.getString(cursor.getColumnIndex("type"));
						String code = cursor.getString(cursor.getColumnIndex("code"));
						String owner = cursor.getString(cursor.getColumnIndex("owner"));
						String ownerId = cursor.getString(cursor.getColumnIndex("ownerid"));
						String actionUrl = cursor.getString(cursor.getColumnIndex("actionUrl"));
						String isDeleted = cursor.getString(cursor.getColumnIndex("is_deleted"));
						String contentType = cursor.getString(cursor.getColumnIndex("content_type"));
						String subContentType = cursor.getString(cursor.getColumnIndex("content_subtype"));
						int duration = cursor.getInt(cursor.getColumnIndex("duration"));
						String ccode = cursor.getString(cursor.getColumnIndex("c_code"));
                        String summary = cursor.getString(cursor.getColumnIndex("summary"));
                        long syncid = cursor.getLong(cursor.getColumnIndex("syncid"));
                        long messageId = cursor.getLong(cursor.getColumnIndex("message_id"));
                        String avatarPath = cursor.getString(cursor.getColumnIndex("avatar_path"));
                        String callUserList = cursor.getString(cursor.getColumnIndex("call_user_list"));
                        String messageAction = cursor.getString(cursor.getColumnIndex("action"));
                        String audioPath = cursor.getString(cursor.getColumnIndex("audio_path"));
                        String senderName = cursor.getString(cursor.getColumnIndex("sender_name"));
                        String senderHeadUrl = cursor.getString(cursor.getColumnIndex("sender_head_url"));
                        String senderGroupUserIdentity = cursor.getString(cursor.getColumnIndex("sender_group_user_identity"));

						ImMessage entity = new ImMessage();
						entity.setActionUrl(actionUrl);
						entity.setCode(code);
						entity.setCol1(col1);
						entity.setCol2(col2);
						entity.setCol3(col3);
						entity.setCol4(col4);
						entity.setSenderId(senderId);
						entity.setContent(content);
						entity.setContentType(contentType);
						entity.setSubContentType(subContentType);
						entity.setCreateTime(createTime);
						entity.setModifyTime(modifyTime);
						entity.setDirection(direction);
						entity.setDuration(duration);
						entity.setCcode(ccode);
						entity.setId(id);
						entity.setIsDeleted(isDeleted);
						entity.setOwner(owner);
						entity.setOwnerId(ownerId);
						entity.setSendTime(sendTime);
						entity.setStatus(status);
                        entity.setSummary(summary);
                        entity.setSyncId(syncid);
                        entity.setMessageId(messageId);
                        entity.setType(type);
                        entity.setAvatarPath(avatarPath);
                        entity.setMessageAction(messageAction);
                        entity.setAudioPath(audioPath);
                        entity.setSenderName(senderName);
                        entity.setCallUserList(callUserList);
                        entity.setSenderHeadUrl(senderHeadUrl);
                        entity.setSenderGroupUserIdentity(senderGroupUserIdentity);
						ret.add(entity);
						AmpLog.Logd(logTag, "query info: ",entity.toString());
					} while (cursor.moveToNext());
					AmpLog.Logd(logTag, "query result: ",ret.size());
					// The cursor is still closed by the finally block after this return.
					return ret;
				}
			}
		} catch (Exception e) {
			AmpLog.Loge(logTag, "query error: ",e.getMessage(),":",message.toString());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		// no rows, no cursor or a failed query all give null
		return null;
	}

	/**
	 * Writes only the fields whose change flags are set on the message, to rows chosen by owner
	 * plus any positive id, positive sender id and non-empty c_code. Returns true when at least
	 * one row was changed.
	 */
	public boolean update(ImMessage message) {
		boolean ret = false;
		StringBuffer errInfo = new StringBuffer();
		if (message == null) {
			AmpLog.Loge(logTag, "update error: message is null");
			return ret;
		} else {
			if (TextUtils.isEmpty(message.getOwnerId())&&TextUtils.isEmpty(message.getOwner())) {
				errInfo.append("owner and ownerid are both null;");
			}

			if (errInfo.length() > 0) {
				AmpLog.Loge(logTag, "update error:", errInfo.toString());
				return ret;
			}
		}

		// Each column is added only when its change flag is set, so fields not marked as changed
		// keep their stored values.
		ContentValues args = new ContentValues();
		if (message.isModifyTimeChange()) {
		    args.put("modify_time",  message.getModifyTime());
		}
		if (message.isStatusChange()) {
		    args.put("status", message.getStatus());
		}
		if(message.isDeletedChange()){
			args.put("is_deleted", message.getIsDeleted());
		}
		if(message.isSyncIdChange()){
			args.put("syncid", message.getSyncId());
		}
		if(message.isMessageIdChange()){
			args.put("message_id", message.getMessageId());
		}
		// New content is encrypted before storage, the same way as on insert, so the readers can
		// still decrypt it.
		if (message.isContentChange()) {
			args.put("content", AmpSdkUtil.encryptBySecurityGuard(AmpManager.getParamsProvider().getContext(), message.getContent()));
		}

		if(message.isSendTimeChanged()){
			args.put("send_time", message.getSendTime());
		}

		// The ext change flag writes only col1; col2 to col4 are not touched by update.
		if(message.isExtChange()){
			args.put("col1", message.getCol1());
		}

		// The selection always starts with an owner clause because validation required ownerid or
		// owner.
		String stringSelection = "";
		if (!TextUtils.isEmpty(message.getOwnerId())) {
			stringSelection = "ownerid=" + DatabaseUtils.sqlEscapeString(message.getOwnerId());
		}
		if (!TextUtils.isEmpty(message.getOwner())) {
			if(!TextUtils.isEmpty(message.getOwnerId())){
				stringSelection +=" and ";
			}
			stringSelection += "owner=" + DatabaseUtils.sqlEscapeString(message.getOwner());
		}
		// A positive id narrows the update to that single row; without it every row matching the
		// other conditions is changed.
		if (message.getId() > 0) {
		    stringSelection +=" and id="+message.getId();
		}
		if (message.getSenderId() > 0) {
		    stringSelection +=" and sender_id="+message.getSenderId();
		}
		if (!TextUtils.isEmpty(message.getCcode())) {
		   stringSelection +=" and c_code="+DatabaseUtils.sqlEscapeString(message.getCcode());
		}


		try {
			// No whereArgs are passed because every value is inlined in the selection.
			long i = DatabaseManager.getInstance().update(getTableName(), args, stringSelection, null);

			// Zero changed rows, including no row matching the selection, is reported as failure.
			if (i == 0) {
				AmpLog.Loge(logTag, " update fail：",String.valueOf(i),":",message.toString());
			} else {
				AmpLog.Logd(logTag, " update success：",i,":",message.toString());
				ret = true;
			}
		} catch (Exception e) {
			AmpLog.Loge(logTag, "update exception",e.getMessage(),":",message.toString());
		}

		return ret;
	}

	/**
	 * bulk insert
	 */
	public boolean addBatch(List<ImMessage> Im) {
		// Inserts all messages in one call to DatabaseManager.insertBatch. Unlike add, entries are
		// not validated before being written.
		boolean ret = false;
		AmpLog.Logd(logTag, " addBatch begin：");
		// A null or empty list returns true, treating nothing to insert as success.
		if (Im != null && Im.size() > 0) {
			List<ContentValues> argslist = new ArrayList<ContentValues>();
			for (ImMessage entity : Im) {
				// Each entity gets its own ContentValues with the same columns that add writes.
				ContentValues args = new ContentValues();
				args.put("col1", entity.getCol1());
				args.put("col2", entity.getCol2());
				args.put("col3", entity.getCol3());
				args.put("col4", entity.getCol4());
				args.put("create_time", entity.getCreateTime());
				args.put("modify_time", entity.getModifyTime());
				args.put("actionUrl", entity.getActionUrl());
				args.put("code", entity.getCode());
				args.put("sender_id", entity.getSenderId());
				// Content is encrypted per entity exactly as in add.
				args.put("content",AmpSdkUtil.encryptBySecurityGuard(AmpManager.getParamsProvider().getContext(), entity.getContent()));
				args.put("content_subtype", entity.getSubContentType());
				args.put("content_type", entity.getContentType());
				args.put("direction", entity.getDirection());
				args.put("duration", (long) entity.getDuration());
				args.put("c_code", entity.getCcode());
				// Batch rows are also stored with is_deleted "0".
				args.put("is_deleted", "0");
				args.put("owner", entity.getOwner());
				args.put("ownerid", entity.getOwnerId());
				args.put("send_time", entity.getSendTime());
				args.put("status", entity.getStatus());
                args.put("summary", entity.getSummary());
                args.put("syncid", entity.getSyncId());
                args.put("message_id", entity.getMessageId());
                args.put("type", entity.getType());
                args.put("call_user_list", entity.getCallUserList());
                args.put("avatar_path", entity.getAvatarPath());
                args.put("action", entity.getMessageAction());
                args.put("audio_path", entity.getAudioPath());
                args.put("sender_name", entity.getSenderName());
                args.put("sender_head_url", entity.getSenderHeadUrl());
                args.put("sender_group_user_identity", entity.getSenderGroupUserIdentity());
				argslist.add(args);
			}
			try {
				AmpLog.Logd(logTag, " addBatch over：");
				// The result is whatever insertBatch reports; this method does not inspect
				// individual rows.
				ret = DatabaseManager.getInstance().insertBatch(getTableName(), null, argslist);
			} catch (Exception e) {
				// An exception during the batch insert yields false.
				ret = false;
				AmpLog.Loge(logTag, "addbatch exception",e.getMessage());
			}
		} else {
			ret = true;
		}

		return ret;
	}

}
