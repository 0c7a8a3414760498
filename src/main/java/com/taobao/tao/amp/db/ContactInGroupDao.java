/*
 * Stores and reads group-member rows in a SQLite table, keyed by a group code (c_code), a member
 * user_id and an owner given as owner name, owner_id or both. Writes check the record, copy its
 * fields into ContentValues and hand them to the DatabaseManager singleton. Reads build a SQL
 * string, with string values escaped through DatabaseUtils.sqlEscapeString, and turn each cursor
 * row into a ContactInGroup. Single and list lookups share buildQuerySql or buildBatchQuerySql and
 * then go to queryList or queryMapBySql, while queryJoinContacts left-joins the contact table to
 * pair each member with its Contact. Database errors are caught and logged, and come back as
 * false, null or an empty result.
 */
package com.taobao.tao.amp.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.tao.amp.db.model.Contact;
import com.taobao.tao.amp.db.model.ContactExtra;
import com.taobao.tao.amp.db.model.ContactInGroup;
import com.taobao.tao.amp.utils.AmpLog;
import com.taobao.wireless.amp.im.api.enu.GroupUserIdentity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps no database state of its own: every call goes through DatabaseManager.getInstance(), and
 * the only field is the log tag.
 */
public class ContactInGroupDao {
    private String logTag = "amp_sdk:ContactInGroupDao";
    /**
     * Every statement built here names its table through this method, the column aliases in
     * queryJoinContacts included. A subclass that overrides it therefore sends all inserts,
     * updates, deletes and queries to another table with the same columns.
     */
    protected String getTableName(){
        return "contactInGroup";
    }
    /**
     * Inserts one member row. The record needs a non-empty c_code, a positive user_id and at least
     * one of owner or owner_id. All failed checks are gathered into one log message before it
     * returns false.
     */
    public boolean add(ContactInGroup contactInGroup){
        // -1 is the failure value of the insert, and it stays -1 when the insert throws, so the
        // final check covers both cases.
        long result = -1;
        StringBuffer errorInfo = new StringBuffer();
        if(contactInGroup==null){
            AmpLog.Loge(logTag,"add error: contactInGroup is null");
            return false;
        }
        if(TextUtils.isEmpty(contactInGroup.getCcode())){
            errorInfo.append("c_code is null;");
        }
        if(TextUtils.isEmpty(contactInGroup.getOwner())&&TextUtils.isEmpty(contactInGroup.getOwnerId())){
            errorInfo.append("owner and owner_id are both null;");
        }
        // A zero or negative user_id counts as missing.
        if(contactInGroup.getUserId()<=0){
            errorInfo.append("user_id is null;");
        }
        if(errorInfo.length()>0){
            AmpLog.Loge(logTag,"add error:",errorInfo.toString());
            return false;
        }
        // Every column is put, null values included, so unset fields on the object are stored as
        // whatever their getters return; id is not set here.
        ContentValues values = new ContentValues();
        values.put("create_time", contactInGroup.getCreateTime());
        values.put("modify_time", contactInGroup.getModifyTime());
        values.put("server_version", contactInGroup.getServerVersion());
        values.put("owner", contactInGroup.getOwner());
        values.put("owner_id", contactInGroup.getOwnerId());
        values.put("col1", contactInGroup.getCol1());
        values.put("col2", contactInGroup.getCol2());
        values.put("c_code", contactInGroup.getCcode());
        values.put("user_id", contactInGroup.getUserId());
        values.put("identity", contactInGroup.getIdentity());
        values.put("group_user_name", contactInGroup.getGroupUserName());
        values.put("cache_time", contactInGroup.getCacheTime());
        values.put("head_url", contactInGroup.getHeadUrl());
        values.put("group_user_nick", contactInGroup.getGroupUserNick());
        values.put("nick", contactInGroup.getNick());
        try {
             result = DatabaseManager.getInstance().insert(getTableName(), null, values);
            if(result==-1){
                AmpLog.Loge(logTag," add fail：",String.valueOf(result),":",contactInGroup.toString());
            }else{
                AmpLog.Logd(logTag," add result：",result,":",contactInGroup);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AmpLog.Loge(logTag,"add exception",e.getMessage(),":",contactInGroup.toString());
        }
        if(result==-1){
            return false;
        }else{
            return true;
        }
    }

    /**
     * Uses the same checks and column set as add, but sends the row through
     * DatabaseManager.replace, so what happens to an existing row is decided by that call. Returns
     * true unless the result is -1 or the call throws.
     */
    public boolean replace(ContactInGroup contactInGroup){
        long result = -1;
        StringBuffer errorInfo = new StringBuffer();
        if(contactInGroup==null){
            AmpLog.Loge(logTag,"replace error: contactInGroup is null");
            return false;
        }
        if(TextUtils.isEmpty(contactInGroup.getCcode())){
            errorInfo.append("c_code is null;");
        }
        if(TextUtils.isEmpty(contactInGroup.getOwner())&&TextUtils.isEmpty(contactInGroup.getOwnerId())){
            errorInfo.append("owner and owner_id are both null;");
        }
        if(contactInGroup.getUserId()<=0){
            errorInfo.append("user_id is null;");
        }
        if(errorInfo.length()>0){
            AmpLog.Loge(logTag,"add error:",errorInfo.toString());
            return false;
        }
        ContentValues values = new ContentValues();
        values.put("create_time", contactInGroup.getCreateTime());
        values.put("modify_time", contactInGroup.getModifyTime());
        values.put("server_version", contactInGroup.getServerVersion());
        values.put("owner", contactInGroup.getOwner());
        values.put("owner_id", contactInGroup.getOwnerId());
        values.put("col1", contactInGroup.getCol1());
        values.put("col2", contactInGroup.getCol2());
        values.put("c_code", contactInGroup.getCcode());
        values.put("user_id", contactInGroup.getUserId());
        values.put("identity", contactInGroup.getIdentity());
        values.put("group_user_name", contactInGroup.getGroupUserName());
        values.put("cache_time", contactInGroup.getCacheTime());
        values.put("head_url", contactInGroup.getHeadUrl());
        values.put("group_user_nick", contactInGroup.getGroupUserNick());
        values.put("nick", contactInGroup.getNick());
        try {
            result = DatabaseManager.getInstance().replace(getTableName(), null, values);
            if(result==-1){
                AmpLog.Loge(logTag," replace fail：",String.valueOf(result),":",contactInGroup.toString());
            }else{
                AmpLog.Logd(logTag," replace result：",result,":",contactInGroup);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AmpLog.Loge(logTag,"replace exception",e.getMessage(),":",contactInGroup.toString());
        }
        if(result==-1){
            return false;
        }else{
            return true;
        }
    }

    /**
     * Inserts many rows in one DatabaseManager.insertBatch call. Entries that are null or fail the
     * same checks as add are skipped without logging, rather than failing the batch. A null or
     * empty list returns true without touching the database, and if every entry is skipped,
     * insertBatch still runs with an empty batch.
     */
    public boolean addBatch(List<ContactInGroup> list){
        AmpLog.Logd(logTag," addBatch begin：");
        if(list!=null&&list.size()>0){
            // Starts false, so a throwing insertBatch makes the method return false.
            boolean result = false;
            List<ContentValues> batch = new ArrayList<ContentValues>();
            for (ContactInGroup contactInGroup : list) {
                // An entry is kept only with a non-empty c_code, a positive user_id and at least
                // one owner key, the same rule add applies.
                if(contactInGroup!=null&&!TextUtils.isEmpty(contactInGroup.getCcode())){
                    if(contactInGroup.getUserId()<=0||(TextUtils.isEmpty(contactInGroup.getOwner())&&TextUtils.isEmpty(contactInGroup.getOwnerId()))){
                        continue;
                    }
                    ContentValues values = new ContentValues();
                    values.put("create_time", contactInGroup.getCreateTime());
                    values.put("modify_time", contactInGroup.getModifyTime());
                    values.put("server_version", contactInGroup.getServerVersion());
                    values.put("owner", contactInGroup.getOwner());
                    values.put("owner_id", contactInGroup.getOwnerId());
                    values.put("col1", contactInGroup.getCol1());
                    values.put("col2", contactInGroup.getCol2());
                    values.put("c_code", contactInGroup.getCcode());
                    values.put("user_id", contactInGroup.getUserId());
                    values.put("identity", contactInGroup.getIdentity());
                    values.put("group_user_name", contactInGroup.getGroupUserName());
                    values.put("cache_time", contactInGroup.getCacheTime());
                    values.put("head_url", contactInGroup.getHeadUrl());
                    values.put("group_user_nick", contactInGroup.getGroupUserNick());
                    values.put("nick", contactInGroup.getNick());
                    batch.add(values);
                }
            }
            try {
                AmpLog.Logd(logTag," addBatch over：");
                result = DatabaseManager.getInstance().insertBatch(getTableName(),null,batch);
            } catch (Exception e) {
                AmpLog.Loge(logTag,"addbatch exception",e.getMessage());
                return result;
            }
            return result;
        }
        return true;
    }
    /**
     * Deletes the row with the given primary key. Only 0 is rejected up front. The result is true
     * only when at least one row was removed, so a missing id, a negative id or an exception all
     * give false.
     */
    public boolean delete(long id){
        int deleted = 0;
        if(id==0){
            AmpLog.Loge(logTag,"deleted error: id is null");
            return false;
        }
        try {
            // The id is a long, so it is appended as a bare number; for example, id 15 gives the
            // clause id=15.
            String whereClause = "id="+id;
            deleted = DatabaseManager.getInstance().delete(getTableName(),whereClause ,null);
            if(deleted==0){
                AmpLog.Loge(logTag," deleted fail：",String.valueOf(deleted),":id=",String.valueOf(id));
            }else{
                AmpLog.Logd(logTag," deleted success：",deleted,":id=",id);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AmpLog.Loge(logTag,"deleted exception",e.getMessage(),":id=",String.valueOf(id));
        }
        if(deleted==0){
            return false;
        }else{
            return true;
        }
    }
    /**
     * Removes members of one group for one owner. c_code is required, and so is at least one of
     * ownerId and owner; when both are given, both must match. With a null or empty userIds list
     * the user_id filter is left out, so every member row of that group under that owner is
     * deleted.
     */
    public boolean deleteBatch(String ccode, List<Long> userIds, String ownerId,String owner){
        int deleted = 0;
        StringBuffer errorInfo = new StringBuffer();
        if(TextUtils.isEmpty(ccode)){
            errorInfo.append("deleteBatch error, ccode is empty;");
            AmpLog.Loge(logTag,errorInfo.toString());
            return false;
        }
        if(TextUtils.isEmpty(ownerId)&&TextUtils.isEmpty(owner)){
            errorInfo.append("owner and owner_id are both null;");
            return false;
        }
        if(errorInfo.length()>0){
            AmpLog.Loge(logTag,"deleteBatch error:",errorInfo.toString());
            return false;
        }
        try {
            StringBuffer sb = new StringBuffer();
            // For ccode g1, ownerId 42, an empty owner and userIds [7, 9], the clause becomes
            // c_code='g1' and owner_id='42' and user_id in (7, 9). sqlEscapeString adds the
            // surrounding quotes and doubles any quote inside the value.
            sb.append("c_code=" + DatabaseUtils.sqlEscapeString(ccode));
            if(!TextUtils.isEmpty(ownerId)){
                sb.append(" and owner_id=" + DatabaseUtils.sqlEscapeString(ownerId));
            }
            if(!TextUtils.isEmpty(owner)){
                sb.append(" and owner=" + DatabaseUtils.sqlEscapeString(owner));
            }
            if(userIds!=null&&userIds.size()>0){
                sb.append(" and user_id in ");
                // TextUtils.join writes each Long through its toString, so the ids appear as bare
                // numbers separated by a comma and a space.
                sb.append(String.format("(%s)", TextUtils.join(", ", userIds)));
            }
            // No selection args are passed, because every value is already written into the
            // clause.
            deleted = DatabaseManager.getInstance().delete(getTableName(),sb.toString() ,null);
            if(deleted==0){
                AmpLog.Loge(logTag," deleteBatch fail：",String.valueOf(deleted),":ccode=",ccode,":ownerId=",ownerId);
            }else{
                AmpLog.Logd(logTag," deleteBatch success：",deleted,":ccode=",ccode,":ownerId=",ownerId);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AmpLog.Loge(logTag,"deleteBatch exception",e.getMessage(),":ccode=",ccode,":ownerId=",ownerId);
        }
        // True only when the delete removed at least one row; an exception leaves deleted at 0.
        if(deleted==0){
            return false;
        }else{
            return true;
        }
    }
    /**
     * Looks up rows by the record's owner keys, user_id and c_code, optionally narrowed by
     * identity. It returns null only when buildQuerySql rejects the record. A valid query with no
     * matches, or one that throws, yields an empty list from queryList.
     */
    public List<ContactInGroup> query(ContactInGroup contactInGroup,int limit, List<GroupUserIdentity> identities){
        String sql = buildQuerySql(contactInGroup,limit,identities);
        if(TextUtils.isEmpty(sql)){
            return null;
        }
        return queryList(sql);
    }

    /**
     * Builds the select used by query and queryMap. All keys are required: at least one of owner
     * or owner_id, a non-empty c_code and a positive user_id; otherwise it logs and returns null.
     * Because owner or owner_id always opens the where clause, every later condition can start
     * with and.
     */
    private String buildQuerySql(ContactInGroup contactInGroup,int limit, List<GroupUserIdentity> identities) {
        StringBuffer errorInfo = new StringBuffer();
        if(contactInGroup==null){
            AmpLog.Loge(logTag,"query error: contactInGroup is null");
            return null;
        }
        if(TextUtils.isEmpty(contactInGroup.getOwner())&&TextUtils.isEmpty(contactInGroup.getOwnerId())){
            errorInfo.append("owner and owner_id are both null;");
        }
        if(TextUtils.isEmpty(contactInGroup.getCcode())){
            errorInfo.append("c_code is null;");
        }
        if(contactInGroup.getUserId()<=0){
            errorInfo.append("user_id is null;");
        }
        if(errorInfo.length()>0){
            AmpLog.Loge(logTag,"query error:",errorInfo.toString());
            return null;
        }
        StringBuffer sql = new StringBuffer();
        sql.append("select" +
                " * from ");
        sql.append(getTableName() + " where ");
        if(!TextUtils.isEmpty(contactInGroup.getOwner())){
            sql.append("owner="+DatabaseUtils.sqlEscapeString(contactInGroup.getOwner()));
        }
        if(!TextUtils.isEmpty(contactInGroup.getOwnerId())){
            if(!TextUtils.isEmpty(contactInGroup.getOwner())){
                sql.append(" and ");
            }
            sql.append("owner_id="+DatabaseUtils.sqlEscapeString(contactInGroup.getOwnerId()));
        }
        // After the checks above this test always passes, as does the c_code test below. user_id
        // is written as a quoted literal.
        if(contactInGroup.getUserId()>0){
            sql.append(" and user_id='"+contactInGroup.getUserId()+"'");
        }
        if(!TextUtils.isEmpty(contactInGroup.getCcode())){
            sql.append(" and c_code=" + DatabaseUtils.sqlEscapeString(contactInGroup.getCcode()));
        }
        // Identities become an or-group. One identity gives identity='<code>'. Two or more are
        // wrapped as ( identity='<a>' or identity='<b>' ), so the or cannot escape the preceding
        // and terms. Null entries add no term of their own.
        if(identities!=null&&identities.size()>0){
            sql.append(" and ");
            if(identities.size()>1){
                sql.append("( ");
            }
            for (int i = 0; i < identities.size(); i++) {
               GroupUserIdentity identity = identities.get(i);
               if(identity!=null){
                   sql.append("identity='"+identity.code()+"'");
                   if(i<identities.size()-1){
                       sql.append(" or ");
                   }
               }
            }
            if(identities.size()>1){
                sql.append(" )");
            }
        }
        // A limit of 0 means the default of 100 rows, a negative limit adds no limit clause, and a
        // positive one is used as given. Example: owner a, owner_id 42, user 7, c_code g1, one
        // identity and limit 0 give select * from contactInGroup where owner='a' and owner_id='42'
        // and user_id='7' and c_code='g1' and identity='<code>' limit 100.
        if(limit == 0){
            limit = 100;
        }
        if(limit>0){
            sql.append(" limit "+limit);
        }
        return sql.toString();
    }

    /**
     * Runs the same SQL as query(), but keys the rows by user_id through queryMapBySql. It returns
     * null only when validation fails.
     */
    public Map<Long,ContactInGroup> queryMap(ContactInGroup contactInGroup ,int limit, List<GroupUserIdentity> identities){
        String sql = buildQuerySql(contactInGroup,limit,identities);
        if(TextUtils.isEmpty(sql)){
            return null;
        }
        return queryMapBySql(sql);
    }

    /**
     * Fetches members of one group for a list of user ids. It returns null when buildBatchQuerySql
     * rejects the arguments; otherwise it returns the queryList result, which is empty when
     * nothing matches or the query throws.
     */
    public List<ContactInGroup> queryBatchByUserIdList(String ccode, String owner, String ownerId, List<Long> userIds, List<GroupUserIdentity> identities){
        String sql = buildBatchQuerySql(ccode,owner,ownerId,userIds,identities);
        if(TextUtils.isEmpty(sql)){
            return null;
        }
        return queryList(sql);
    }

    /**
     * Works like buildQuerySql, but matches user_id against a list with an in clause and adds no
     * limit clause. Example: an empty owner, ownerId 42, userIds [7, 9] and ccode g1 give select *
     * from contactInGroup where owner_id='42' and user_id in (7, 9) and c_code='g1'.
     */
    private String buildBatchQuerySql(String ccode, String owner, String ownerId, List<Long> userIds, List<GroupUserIdentity> identities) {
        StringBuffer errorInfo = new StringBuffer();
        if(TextUtils.isEmpty(owner)&&TextUtils.isEmpty(ownerId)){
            errorInfo.append("owner and owner_id are both null;");
        }
        if(TextUtils.isEmpty(ccode)){
            errorInfo.append("c_code is null;");
        }
        // An empty list is rejected along with null, so the in clause always has at least one id.
        if(userIds==null||userIds.size()<=0){
            errorInfo.append("user_id list is null;");
        }
        if(errorInfo.length()>0){
            AmpLog.Loge(logTag,"query error:",errorInfo.toString());
            return null;
        }
        StringBuffer sql = new StringBuffer();
        sql.append("select" +
                " * from ");
        sql.append(getTableName() + " where ");
        if(!TextUtils.isEmpty(owner)){
            sql.append("owner="+DatabaseUtils.sqlEscapeString(owner));
        }
        if(!TextUtils.isEmpty(ownerId)){
            if(!TextUtils.isEmpty(owner)){
                sql.append(" and ");
            }
            sql.append("owner_id="+DatabaseUtils.sqlEscapeString(ownerId));
        }
        if(userIds!=null&&userIds.size()>0){
            sql.append(" and user_id in ");
            sql.append(String.format("(%s)", TextUtils.join(", ", userIds)));
        }
        if(!TextUtils.isEmpty(ccode)){
            sql.append(" and c_code=" + DatabaseUtils.sqlEscapeString(ccode));
        }
        if(identities!=null&&identities.size()>0){
            sql.append(" and ");
            if(identities.size()>1){
                sql.append("( ");
            }
            for (int i = 0; i < identities.size(); i++) {
                GroupUserIdentity identity = identities.get(i);
                if(identity!=null){
                    sql.append("identity='"+identity.code()+"'");
                    if(i<identities.size()-1){
                        sql.append(" or ");
                    }
                }
            }
            if(identities.size()>1){
                sql.append(" )");
            }
        }
        return sql.toString();
    }

    /**
     * Runs raw SQL and maps every row with cursorToContactInGroup. The list is created before the
     * query, so no cursor, no rows and an exception all return an empty list rather than null. The
     * finally block closes the cursor on every path.
     */
    private List<ContactInGroup> queryList(String sql) {
        Cursor cursor = null;
        AmpLog.Logd(logTag, "query: ", sql.toString());
        List<ContactInGroup> list = new ArrayList<ContactInGroup>();
        try {
            cursor = DatabaseManager.getInstance().rawQuery(sql.toString(), null);
            if (cursor != null) {
                AmpLog.Logd(logTag, "query cursor num is ", cursor.getCount());
                // moveToFirst is false for an empty result, which skips the loop. The do-while
                // form is used because the cursor already sits on the first row when the loop
                // starts.
                if (cursor.moveToFirst()) {
                    do {
                        ContactInGroup contactInGroup = cursorToContactInGroup(cursor);
                        list.add(contactInGroup);
                        AmpLog.Logd(logTag, "query info: ", contactInGroup.toString());
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AmpLog.Loge(logTag, "query error: ", e.getMessage() + ":" + sql);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Map form of queryBatchByUserIdList: the same SQL, with rows keyed by user_id, and null only
     * when the arguments are rejected.
     */
    public Map<Long,ContactInGroup> queryMapBatchByUserIdList(String ccode, String owner, String ownerId, List<Long> userIds, List<GroupUserIdentity> identities){
        String sql = buildBatchQuerySql(ccode,owner,ownerId,userIds,identities);
        if(TextUtils.isEmpty(sql)){
            return null;
        }
        return queryMapBySql(sql.toString());
    }

    /**
     * Works like queryList, but puts each row into a HashMap under its user_id. When two rows
     * share a user_id, the row read later replaces the earlier one, and the map does not keep row
     * order. No rows or an exception give an empty map.
     */
    private Map<Long, ContactInGroup> queryMapBySql(String sql) {
        Cursor cursor = null;
        AmpLog.Logd(logTag, "query: ", sql.toString());
        Map<Long,ContactInGroup> map = new HashMap<Long,ContactInGroup>();
        try {
            cursor = DatabaseManager.getInstance().rawQuery(sql.toString(), null);
            if (cursor != null) {
                AmpLog.Logd(logTag, "query cursor num is ", cursor.getCount());
                if (cursor.moveToFirst()) {
                    do {
                        ContactInGroup contactInGroup = cursorToContactInGroup(cursor);
                        map.put(contactInGroup.getUserId(),contactInGroup);
                        AmpLog.Logd(logTag, "query info: ", contactInGroup.toString());
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AmpLog.Loge(logTag, "query error: ", e.getMessage(),":",sql);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return map;
    }

    /**
     * Reads every column by name, so the column order of select * does not matter, and fills a new
     * ContactInGroup. The cursor must be positioned on a row of this table's column set.
     */
    private static ContactInGroup cursorToContactInGroup(Cursor cursor){
        long id = cursor.getLong(cursor.getColumnIndex("id"));
        String owner = cursor.getString(cursor.getColumnIndex("owner"));
        String ownerId = cursor.getString(cursor.getColumnIndex("owner_id"));
        long createTime = cursor.getLong(cursor.getColumnIndex("create_time"));
        long modifyTime = cursor.getLong(cursor.getColumnIndex("modify_time"));
        long serverVersion = cursor.getLong(cursor.getColumnIndex("server_version"));
        String col1 = cursor.getString(cursor.getColumnIndex("col1"));
        String col2 = cursor.getString(cursor.getColumnIndex("col2"));
        String ccode = cursor.getString(cursor.getColumnIndex("c_code"));
        long userId = cursor.getLong(cursor.getColumnIndex("user_id"));
        String identity = cursor.getString(cursor.getColumnIndex("identity"));
        String groupUserName = cursor.getString(cursor.getColumnIndex("group_user_name"));
        long cacheTime = cursor.getLong(cursor.getColumnIndex("cache_time"));
        String headUrl = cursor.getString(cursor.getColumnIndex("head_url"));
        String groupUserNick = cursor.getString(cursor.getColumnIndex("group_user_nick"));
        String nick = cursor.getString(cursor.getColumnIndex("nick"));
        ContactInGroup contactInGroup = new ContactInGroup();
        contactInGroup.setId(id);
        contactInGroup.setOwner(owner);
        contactInGroup.setOwnerId(ownerId);
        contactInGroup.setCreateTime(createTime);
        contactInGroup.setModifyTime(modifyTime);
        contactInGroup.setServerVersion(serverVersion);
        contactInGroup.setCol1(col1);
        contactInGroup.setCol2(col2);
        contactInGroup.setCcode(ccode);
        contactInGroup.setUserId(userId);
        contactInGroup.setIdentity(identity);
        contactInGroup.setGroupUserName(groupUserName);
        contactInGroup.setCacheTime(cacheTime);
        contactInGroup.setHeadUrl(headUrl);
        contactInGroup.setGroupUserNick(groupUserNick);
        contactInGroup.setNick(nick);
        return contactInGroup;
    }
    /**
     * Returns the group members matched by owner and/or owner_id, with optional c_code, user_id,
     * contact channel and identity filters, each paired with its contact row. Only the owner check
     * is enforced, so an empty c_code or a zero user_id widens the search to every group or every
     * member. The LinkedHashMap keeps cursor row order, with the Contact as key. It returns null
     * on failed validation, an exception, no cursor or no matching row.
     */
    public HashMap<Contact,ContactInGroup> queryJoinContacts(ContactInGroup contactInGroup,int channelID, int limit,List<GroupUserIdentity> identities){
        HashMap<Contact,ContactInGroup> hashMap = new LinkedHashMap<Contact,ContactInGroup>();
        StringBuffer errorInfo = new StringBuffer();
        if(contactInGroup==null){
            AmpLog.Loge(logTag,"query error: contactInGroup is null");
            return null;
        }
        if(TextUtils.isEmpty(contactInGroup.getOwnerId())&&TextUtils.isEmpty(contactInGroup.getOwner())){
            errorInfo.append("owner and owner_id are both null;");
        }
        if(errorInfo.length()>0){
            AmpLog.Loge(logTag,"query error:",errorInfo.toString());
            return null;
        }

        StringBuffer sql = new StringBuffer();
        // Both tables have id, create_time, modify_time, server_version, col1 and col2, so each
        // copy gets an alias made of its table name and the column, such as contactInGroupid and
        // contactid. The trailing * brings in all the other columns. The reads below rely on these
        // aliases to tell the two records apart.
        sql.append("select " +
                getTableName() + ".id as " + getTableName()+"id," +"contact.id as contactid," +
                getTableName() + ".create_time as "+getTableName()+"create_time,"+"contact.create_time as contactcreate_time," +
                getTableName() + ".modify_time as "+getTableName()+"modify_time,"+"contact.modify_time as contactmodify_time," +
                getTableName() + ".server_version as "+getTableName()+"server_version,"+"contact.server_version as contactserver_version," +
                getTableName() + ".col1 as "+getTableName()+"col1,"+"contact.col1 as contactcol1," +
                getTableName() + ".col2 as "+getTableName()+"col2,"+"contact.col2 as contactcol2," +
                "* from ");
        // The left join keeps members that have no contact row; rows are paired on user_id plus
        // the owner key.
        sql.append(getTableName() + " left join contact on ");
        sql.append(getTableName() + ".user_id=contact.user_id");
        sql.append(" and ");
        // When both owner and owner_id are set, the owner part of the join becomes (
        // contactInGroup.owner=contact.owner or contactInGroup.owner_id=contact.owner_id ), so
        // either key is enough to pair rows. With only one key set, only that equality is used.
        if(!TextUtils.isEmpty(contactInGroup.getOwner())){
            if(!TextUtils.isEmpty(contactInGroup.getOwnerId())){
                sql.append("( ");
            }
            sql.append(getTableName()+".owner" + "=contact.owner");
        }
        if(!TextUtils.isEmpty(contactInGroup.getOwnerId())){
            if(!TextUtils.isEmpty(contactInGroup.getOwner())){
                sql.append(" or ");
            }
            sql.append(getTableName()+".owner_id" + "=contact.owner_id");
            if(!TextUtils.isEmpty(contactInGroup.getOwner())){
                sql.append(" )");
            }
        }
        // owner or owner_id always opens the where clause, as validated above, so the later
        // filters can begin with and.
        sql.append(" where ");
        if(!TextUtils.isEmpty(contactInGroup.getOwner())){
            sql.append(getTableName()+".owner" + "=" + DatabaseUtils.sqlEscapeString(contactInGroup.getOwner()));
        }
        if(!TextUtils.isEmpty(contactInGroup.getOwnerId())){
            if(!TextUtils.isEmpty(contactInGroup.getOwner())){
                sql.append(" and ");
            }
            sql.append(getTableName()+".owner_id" + "=" + DatabaseUtils.sqlEscapeString(contactInGroup.getOwnerId()));
        }
        if(!TextUtils.isEmpty(contactInGroup.getCcode())){
            sql.append(" and " + getTableName()+".c_code" + "=" + DatabaseUtils.sqlEscapeString(contactInGroup.getCcode()));
        }
        if(contactInGroup.getUserId()>0){
            sql.append(" and " + getTableName() + ".user_id" + "='" + contactInGroup.getUserId() + "'");
        }
        // This tests a contact column in the where clause. When it is applied, members without a
        // matching contact row are dropped, because their contact columns are null and fail the
        // comparison.
        if (channelID > 0) {
            sql.append(" and contact.channal_id" + "=" + channelID);
        }
        if(identities!=null&&identities.size()>0){
            sql.append(" and ");
            if(identities.size()>1){
                sql.append("( ");
            }
            for (int i = 0; i < identities.size(); i++) {
                GroupUserIdentity identity = identities.get(i);
                if(identity!=null){
                    sql.append("identity='"+identity.code()+"'");
                    if(i<identities.size()-1){
                        sql.append(" or ");
                    }
                }
            }
            if(identities.size()>1){
                sql.append(" )");
            }
        }
        // Same limit rule as buildQuerySql: 0 becomes 100 and a negative value adds no limit.
        if(limit == 0){
            limit = 100;
        }
        if(limit>0){
            sql.append(" limit "+limit);
        }
        AmpLog.Logd(logTag, "query: ", sql.toString());
        Cursor cursor = null;
        try {
            cursor = DatabaseManager.getInstance().rawQuery(sql.toString(), null);
            if (cursor != null) {
                AmpLog.Logd(logTag,"query cursor num is ",cursor.getCount());
                if(cursor.moveToFirst()) {
                    do {
                        // These names must match the aliases built into the select above, so
                        // changing either side alone breaks the lookups.
                        long id = cursor.getLong(cursor.getColumnIndex(getTableName()+"id"));
                        long createTime = cursor.getLong(cursor.getColumnIndex(getTableName()+"create_time"));
                        long modifyTime = cursor.getLong(cursor.getColumnIndex(getTableName()+"modify_time"));
                        long serverVersion = cursor.getLong(cursor.getColumnIndex(getTableName()+"server_version"));
                        // Unqualified names such as owner, owner_id, c_code, user_id and
                        // cache_time are found by name in a result that holds both tables' columns
                        // through *. Only the aliased columns are read under a table-specific
                        // name.
                        String owner = cursor.getString(cursor.getColumnIndex("owner"));
                        String ownerId = cursor.getString(cursor.getColumnIndex("owner_id"));
                        String ccode = cursor.getString(cursor.getColumnIndex("c_code"));
                        long userId = cursor.getLong(cursor.getColumnIndex("user_id"));
                        String identity = cursor.getString(cursor.getColumnIndex("identity"));
                        String groupUserName = cursor.getString(cursor.getColumnIndex("group_user_name"));
                        long cacheTime = cursor.getLong(cursor.getColumnIndex("cache_time"));
                        String headUrl = cursor.getString(cursor.getColumnIndex("head_url"));
                        String groupUserNick = cursor.getString(cursor.getColumnIndex("group_user_nick"));
                        String nick = cursor.getString(cursor.getColumnIndex("nick"));
                        String col1 = cursor.getString(cursor.getColumnIndex(getTableName()+"col1"));
                        String col2 = cursor.getString(cursor.getColumnIndex(getTableName()+"col2"));
                        ContactInGroup groupMember = new ContactInGroup();
                        groupMember.setId(id);
                        groupMember.setOwner(owner);
                        groupMember.setOwnerId(ownerId);
                        groupMember.setCreateTime(createTime);
                        groupMember.setModifyTime(modifyTime);
                        groupMember.setServerVersion(serverVersion);
                        groupMember.setCcode(ccode);
                        groupMember.setUserId(userId);
                        groupMember.setIdentity(identity);
                        groupMember.setGroupUserName(groupUserName);
                        groupMember.setCacheTime(cacheTime);
                        groupMember.setHeadUrl(headUrl);
                        groupMember.setGroupUserNick(groupUserNick);
                        groupMember.setNick(nick);
                        groupMember.setCol1(col1);
                        groupMember.setCol2(col2);
                        AmpLog.Logd(logTag, "query contactInGroup info: ", groupMember.toString());
                        // The contact's own id, times and version come from the contact-prefixed
                        // aliases.
                        long contactId = cursor.getLong(cursor.getColumnIndex("contactid"));
                        long contactCreateTime = cursor.getLong(cursor.getColumnIndex("contactcreate_time"));
                        long contactModifyTime = cursor.getLong(cursor.getColumnIndex("contactmodify_time"));
                        long contactServerVersion = cursor.getLong(cursor.getColumnIndex("contactserver_version"));
                        String account = cursor.getString(cursor.getColumnIndex("account"));
                        int accountType = cursor.getInt(cursor.getColumnIndex("account_type"));
                        String displayName = cursor.getString(cursor.getColumnIndex("display_name"));
                        String headImg = cursor.getString(cursor.getColumnIndex("head_img"));
                        long cache_time = cursor.getLong(cursor.getColumnIndex("cache_time"));
                        String action_url = cursor.getString(cursor.getColumnIndex("action_url"));
                        int friend = cursor.getInt(cursor.getColumnIndex("friend"));
                        String phoneNum = cursor.getString(cursor.getColumnIndex("phone_num"));
                        String spells = cursor.getString(cursor.getColumnIndex("spells"));
                        String contactCol1 = cursor.getString(cursor.getColumnIndex("contactcol1"));
                        String contactCol2 = cursor.getString(cursor.getColumnIndex("contactcol2"));
                        // The contact's c_code uses the same unqualified c_code lookup as the
                        // member's c_code.
                        String contactCcode = cursor.getString(cursor.getColumnIndex("c_code"));
                        Contact contact = new Contact();
                        contact.setAccount(account);
                        contact.setAccountType(accountType);
                        contact.setId(contactId);
                        contact.setCreateTime(contactCreateTime);
                        contact.setModifyTime(contactModifyTime);
                        contact.setServerVersion(contactServerVersion);
                        contact.setDisplayName(displayName);
                        contact.setHeadImg(headImg);
                        contact.setCacheTime(cache_time);
                        // The Contact takes user_id, owner and owner_id from the values read for
                        // the member. Its channel is set from the channelID argument even when
                        // that is 0 and was not used as a filter.
                        contact.setUserId(userId);
                        contact.setCcode(contactCcode);
                        contact.setActionUrl(action_url);
                        contact.setFriend(friend);
                        contact.setPhoneNum(phoneNum);
                        contact.setSpells(spells);
                        // The contact's col1 holds JSON, which fastjson parses into ContactExtra
                        // only when it is non-empty; a null or empty column leaves the extra
                        // unset. A parse error falls into the catch below and makes the whole call
                        // return null.
                        if(!TextUtils.isEmpty(contactCol1)){
                            contact.setContactExtra(JSONObject.parseObject(contactCol1,ContactExtra.class));
                        }
                        contact.setCol2(contactCol2);
                        contact.setOwner(owner);
                        contact.setOwnerId(ownerId);
                        contact.setChannelID(channelID);
                        AmpLog.Logd(logTag, "query contact info: ", contact.toString());
                        // Because the Contact is the key, repeated keys collapse according to
                        // Contact's equals and hashCode.
                        hashMap.put(contact,groupMember);
                    }while(cursor.moveToNext());
                    // Reached after the last row; the finally block still closes the cursor before
                    // the map goes back to the caller.
                    return hashMap;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AmpLog.Loge(logTag,"query error: ",e.getMessage(),":",contactInGroup.toString());
            // An exception discards any rows already collected and returns null.
            return null;
        }finally {
            if(cursor!=null){
                cursor.close();
            }
        }
        // no cursor or no rows
        return null;
    }

    /**
     * Shorthand for update with c_code required.
     */
    public boolean update(ContactInGroup contactInGroup){
        return update(contactInGroup, true);
    }

    /**
     * Writes only the fields the record marks as changed or carries. modify_time, server_version,
     * cache_time and head_url are written when their change flags are set, identity when
     * non-empty, and the group user name, group nick and nick when non-null, so an empty string
     * can clear them. With needCcode false and no c_code, the update reaches that user in every
     * group of the owner; with user_id 0, it reaches every member the other keys match.
     */
    public boolean update(ContactInGroup contactInGroup,boolean needCcode){
        int rows = 0;
        StringBuffer errorInfo = new StringBuffer();
        if(contactInGroup==null){
            AmpLog.Loge(logTag,"update error: contactInGroup is null");
            return false;
        }
        if(TextUtils.isEmpty(contactInGroup.getCcode())&&needCcode){
            errorInfo.append("c_code is null;");
        }
        if(TextUtils.isEmpty(contactInGroup.getOwner())&&TextUtils.isEmpty(contactInGroup.getOwnerId())){
            errorInfo.append("owner and owner_id are both null;");
        }
        if(errorInfo.length()>0){
            AmpLog.Loge(logTag,"update error:",errorInfo.toString());
            return false;
        }
        ContentValues values = new ContentValues();
        if(contactInGroup.isModifyTimeChange()){
            values.put("modify_time", contactInGroup.getModifyTime());
        }
        if(contactInGroup.isServerVersionChange()){
            values.put("server_version", contactInGroup.getServerVersion());
        }
        if(!TextUtils.isEmpty(contactInGroup.getIdentity())){
            values.put("identity", contactInGroup.getIdentity());
        }
        if(contactInGroup.getGroupUserName()!=null){
            values.put("group_user_name", contactInGroup.getGroupUserName());
        }
        if(contactInGroup.getGroupUserNick()!=null){
            values.put("group_user_nick", contactInGroup.getGroupUserNick());
        }
        if(contactInGroup.getNick()!=null){
            values.put("nick", contactInGroup.getNick());
        }
        if(contactInGroup.isCacheTimeChange()){
            values.put("cache_time", contactInGroup.getCacheTime());
        }
        if(contactInGroup.isHeadUrlChange()){
            values.put("head_url", contactInGroup.getHeadUrl());
        }
        try {
            // Example: an empty owner, owner_id 42, user 7 and c_code g1 give owner_id='42' and
            // user_id='7'  and c_code='g1'.
            String whereClause = "";
            if(!TextUtils.isEmpty(contactInGroup.getOwner())){
                whereClause = whereClause + "owner=" + DatabaseUtils.sqlEscapeString(contactInGroup.getOwner());
            }
            if(!TextUtils.isEmpty(contactInGroup.getOwnerId())){
                if(!TextUtils.isEmpty(contactInGroup.getOwner())){
                    whereClause = whereClause + " and ";
                }
                whereClause = whereClause + "owner_id=" + DatabaseUtils.sqlEscapeString(contactInGroup.getOwnerId());
            }
            if(contactInGroup.getUserId()>0){
                whereClause = whereClause+" and user_id='"+contactInGroup.getUserId()+"' ";
            }
            if(!TextUtils.isEmpty(contactInGroup.getCcode())){
                whereClause = whereClause + " and c_code=" + DatabaseUtils.sqlEscapeString(contactInGroup.getCcode());
            }
            AmpLog.Logd(logTag,"update string: ",whereClause.toString());
            // Returns true only when at least one row changed; an exception leaves rows at 0 and
            // gives false.
            rows = DatabaseManager.getInstance().update(getTableName(), values, whereClause, null);
            if(rows==0){
                AmpLog.Loge(logTag," update fail：",String.valueOf(rows),":",contactInGroup.toString());
            }else{
                AmpLog.Logd(logTag," update success：",rows,":",contactInGroup.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
            AmpLog.Loge(logTag,"update exception",e.getMessage(),":",contactInGroup.toString());
        }
        if(rows==0){
            return false;
        }else{
            return true;
        }
    }

    /**
     * Batch form of update, always requiring c_code. Entries that are null, lack c_code or lack
     * both owner keys are skipped. Each kept entry adds one ContentValues and one where clause at
     * the same index, so the two lists stay aligned for DatabaseManager.updateBatch. A null list
     * returns true without touching the database, and an exception returns false.
     */
    public boolean updateBatch(List<ContactInGroup> contactInGroups){
        if(contactInGroups!=null){
            List<ContentValues> contentValues = new ArrayList<ContentValues>();
            List<String> whereClauses = new ArrayList<String>();
            for(ContactInGroup contactInGroup : contactInGroups){
                if(contactInGroup==null||TextUtils.isEmpty(contactInGroup.getCcode())){
                    continue;
                }
                if(TextUtils.isEmpty(contactInGroup.getOwner())&&TextUtils.isEmpty(contactInGroup.getOwnerId())){
                    continue;
                }
                // Same field rules as update: only flagged, non-empty identity or non-null name
                // values are written.
                ContentValues values = new ContentValues();
                if(contactInGroup.isModifyTimeChange()){
                    values.put("modify_time", contactInGroup.getModifyTime());
                }
                if(contactInGroup.isServerVersionChange()){
                    values.put("server_version", contactInGroup.getServerVersion());
                }
                if(!TextUtils.isEmpty(contactInGroup.getIdentity())){
                    values.put("identity", contactInGroup.getIdentity());
                }
                if(contactInGroup.getGroupUserName()!=null){
                    values.put("group_user_name", contactInGroup.getGroupUserName());
                }
                if(contactInGroup.getGroupUserNick()!=null){
                    values.put("group_user_nick", contactInGroup.getGroupUserNick());
                }
                if(contactInGroup.getNick()!=null){
                    values.put("nick", contactInGroup.getNick());
                }
                if(contactInGroup.isCacheTimeChange()){
                    values.put("cache_time", contactInGroup.getCacheTime());
                }
                if(contactInGroup.isHeadUrlChange()){
                    values.put("head_url", contactInGroup.getHeadUrl());
                }
                contentValues.add(values);
                String whereClause = "";
                if(!TextUtils.isEmpty(contactInGroup.getOwner())){
                    whereClause = whereClause + "owner="+DatabaseUtils.sqlEscapeString(contactInGroup.getOwner());
                }
                if(!TextUtils.isEmpty(contactInGroup.getOwnerId())){
                    if(!TextUtils.isEmpty(contactInGroup.getOwner())){
                        whereClause = whereClause + " and ";
                    }
                    whereClause = whereClause + "owner_id="+DatabaseUtils.sqlEscapeString(contactInGroup.getOwnerId());
                }
                // user_id is not required here; a zero id leaves it out and widens the match to
                // every member of the group for that owner.
                if(contactInGroup.getUserId()>0){
                    whereClause = whereClause+" and user_id='"+contactInGroup.getUserId()+"' ";
                }
                if(!TextUtils.isEmpty(contactInGroup.getCcode())){
                    whereClause = whereClause+" and c_code="+DatabaseUtils.sqlEscapeString(contactInGroup.getCcode());
                }
                whereClauses.add(whereClause);
                AmpLog.Logd(logTag,"update string: ",whereClause.toString());
            }
            boolean res = false;
            try {
                // The result is whatever DatabaseManager.updateBatch reports for the aligned
                // lists, including when both are empty.
                res = DatabaseManager.getInstance().updateBatch(getTableName(), contentValues, whereClauses);
                AmpLog.Loge(logTag, res?" updateBatch success":"updateBatch failed");
                return res;
            } catch (Exception e) {
                e.printStackTrace();
                AmpLog.Loge(logTag,"updateBatch exception",e.getMessage());
                return false;
            }
        }
        return true;
    }
}
