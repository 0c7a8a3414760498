/*
 * Maps Group objects to rows of the im_group table and back, sending every read and write through
 * the DatabaseManager singleton. Except in delete, which uses the primary key, rows are found by
 * owner and/or owner_id together with c_code. add, query and update check those fields first and
 * log and return false or null instead of throwing. On write, list fields become comma-joined
 * strings and the notice becomes JSON, and query rebuilds them, so the two formats must stay in
 * step.
 */
package com.taobao.tao.amp.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.taobao.tao.amp.db.model.Group;
import com.taobao.tao.amp.db.model.GroupNotice;
import com.taobao.tao.amp.utils.AmpLog;
import com.taobao.tao.amp.utils.AmpSdkUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**<pre>
 * 群组信息DB接口
 *
 */
public class GroupDao {
	private String tag = "amp_sdk:GroupDao";
	/**
	 * 增加群组信息,信息中 Owner和ownerId不能同时为空,c_code和dynamic_name不能为空
	 * <br/>
	 * @param group 群组信息
	 * @return 成功true,失败false
	 */
	public boolean add(Group group){
		StringBuffer sb = new StringBuffer();
		if(group==null){
			AmpLog.Loge(tag, "add error: group is null");
			return false;
		}else{
			if(TextUtils.isEmpty(group.getDynamicName()))
				sb.append("dynamic_name is null;");
			if(TextUtils.isEmpty(group.getOwner())
					&&TextUtils.isEmpty(group.getOwnerId()))
				sb.append("owner and owner_id are both null;");
			if(TextUtils.isEmpty(group.getCcode()))
				sb.append("c_code is null;");
			
			// Problems are gathered first, so one log line names every missing field before the
			// method returns.
			if(sb.length()>0){
				AmpLog.Loge(tag, "add error:", sb.toString());
				return false;
			}
		}
		ContentValues values = new ContentValues();
		values.put("create_time", group.getCreateTime());
		values.put("modify_time", group.getModifyTime());
		values.put("server_version", group.getServerVersion());
		values.put("owner", group.getOwner());
		values.put("owner_id", group.getOwnerId());
		values.put("group_summary", group.getSummary());
		values.put("group_count", group.getGroupCount());
		values.put("col1", group.getCol1());
		values.put("col2", group.getCol2());
		values.put("c_code", group.getCcode());
		values.put("name", group.getName());
		values.put("group_tag", group.getTag());
		values.put("dynamic_name", group.getDynamicName());
		values.put("head_url", group.getHeadUrl());
		// Stored as JSON text; query parses it back into a GroupNotice.
		values.put("notice", JSON.toJSONString(group.getNotice()));
		// A missing or empty check-in list is stored as "0", so query reads it back as the
		// one-element list ["0"], not null; a list of "1" and "3" is stored as "1,3".
		if(group.getCheckinTypeList()!=null&&group.getCheckinTypeList().size()>0){
			values.put("checkin_type_list", TextUtils.join(",", group.getCheckinTypeList()));
		}else{
			values.put("checkin_type_list", "0");
		}
		values.put("type", group.getType());
		values.put("user_id_list",
				AmpSdkUtil.convertLongArrayToStringWithSep(group.getUserIdList(), ","));
		values.put("cache_time", group.getCacheTime());
		try{
			// DatabaseManager returns -1 when the database cannot be opened and when the insert
			// fails or is skipped by CONFLICT_IGNORE, so all these cases return false.
			long insertSuccess = DatabaseManager.getInstance().insert("im_group", null, values);
			if(insertSuccess==-1){
				AmpLog.Loge(tag, " add fail：", String.valueOf(insertSuccess),
						":", group.toString());
				return false;
			}else{
				AmpLog.Logd(tag,
						" add result：", insertSuccess, ":", group.toString());
				return true;
			}
		}catch(Exception e){
			e.printStackTrace();
			AmpLog.Loge(tag, "add exception", e.getMessage(), ":", group.toString());
		}
		return false;
	}
	
	/**
	 * 删除群组
	 * @param id Group主键
	 * @return 成功true,失败false
	 */
	public boolean delete(long id) {
		// An id of 0 counts as missing, and a delete that matches no row returns 0, which is also
		// reported as failure.
		if (id == 0) {
			AmpLog.Loge(tag, "deleted error: id is null");
			return false;
		}
		try {
			String deleteSQl = "id=" + id;
			long deleteSuccess = DatabaseManager.getInstance().delete("im_group",
					deleteSQl, null);
			if (deleteSuccess == 0) {
				AmpLog.Loge(tag,
						" deleted fail：", String.valueOf(deleteSuccess),
						":id=", String.valueOf(id));
				return false;
			} else {
				AmpLog.Logd(tag,
						" deleted success：", deleteSuccess, ":id=",id);
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
			AmpLog.Loge(tag, "deleted exception", e.getMessage(), ":id=",String.valueOf(id));
		}
		return false;
	}
	
	/**
	 * 查询群组信息，根据owner/owner_id和c_code查询出群组列表
	 * <br/>
	 * @param group 查询条件，owner和owner_id不能同时为空，c_code不能为空
	 * @param limit 最大查询条数，0时默认100条，负数不限制
	 * @return 群组列表，无结果或出错时返回null
	 */
	public List<Group> query(Group group, int limit) {
		List<Group> result = new ArrayList<Group>();
		StringBuffer sb = new StringBuffer();
		if(group==null){
			AmpLog.Loge(tag, "query error: group is null");
			return null;
		}else{
			if(TextUtils.isEmpty(group.getOwner())&&TextUtils.isEmpty(group.getOwnerId()))
				sb.append("owner and owner_id are both null;");
			if(TextUtils.isEmpty(group.getCcode()))
				sb.append("c_code is null;");
			
			if(sb.length()>0){
				AmpLog.Loge(tag, "query error:", sb.toString());
				return null;
			}
		}
		// Example: owner "a", empty owner_id, c_code "c" and limit 0 give "select * from im_group
		// where owner=? and c_code=? limit 100" with arguments ["a", "c"]. When both owner fields
		// are set they are joined with " and ".
		sb = new StringBuffer();
		List<String> selectionArgs = new ArrayList<String>();
		sb.append("select * from im_group where ");
		if (!TextUtils.isEmpty(group.getOwner())) {
			sb.append("owner=?");
			selectionArgs.add(group.getOwner());
		}

		if (!TextUtils.isEmpty(group.getOwnerId())) {
			if(!TextUtils.isEmpty(group.getOwner()))
				sb.append(" and ");
			sb.append("owner_id=?");
			selectionArgs.add(group.getOwnerId());
		}

		if (!TextUtils.isEmpty(group.getCcode())) {
			// Validation ensures at least one owner condition comes first, so this leading " and "
			// always follows a condition.
			sb.append(" and c_code=?");
			selectionArgs.add(group.getCcode());
		}
		
		if(limit==0)
			limit = 100;
		if(limit>0){
			sb.append(" limit "+limit);
		}
		
		AmpLog.Logd(tag, "query: ", sb.toString());
		Cursor cursor = null;
		try {
			cursor = DatabaseManager.getInstance().rawQuery(sb.toString(),
					selectionArgs.toArray(new String[selectionArgs.size()]));
			if (cursor != null) {
				AmpLog.Logd(tag, "query cursor num is ",cursor.getCount());
				if (cursor.moveToFirst()) {
					do {
						// Column indexes are looked up by name for each row, so the column order
						// of im_group does not matter here.
						long id = cursor.getLong(cursor
								.getColumnIndex("id"));
						String owner = cursor.getString(cursor
								.getColumnIndex("owner"));
						String ownerId = cursor.getString(cursor
								.getColumnIndex("owner_id"));
						long createTime = cursor.getLong(cursor
								.getColumnIndex("create_time"));
						long modifyTime = cursor.getLong(cursor
								.getColumnIndex("modify_time"));
						long serverVersion = cursor.getLong(cursor
								.getColumnIndex("server_version"));
						String col1 = cursor.getString(cursor
								.getColumnIndex("col1"));
						String col2 = cursor.getString(cursor
								.getColumnIndex("col2"));
						String summary = cursor.getString(cursor
								.getColumnIndex("group_summary"));
						long count = cursor.getLong(cursor
								.getColumnIndex("group_count"));
						String cCode = cursor.getString(cursor
								.getColumnIndex("c_code"));
						String name = cursor.getString(cursor
								.getColumnIndex("name"));
						String dynamicName = cursor.getString(cursor
								.getColumnIndex("dynamic_name"));
						String headUrl = cursor.getString(cursor
								.getColumnIndex("head_url"));
						String notice = cursor.getString(cursor
								.getColumnIndex("notice"));
						String type = cursor.getString(cursor
								.getColumnIndex("checkin_type_list"));
						String typeLevel = cursor.getString(cursor
								.getColumnIndex("type"));
						String userIdList = cursor.getString(cursor
								.getColumnIndex("user_id_list"));
						long cacheTime = cursor.getLong(cursor
								.getColumnIndex("cache_time"));
						String groupTag = cursor.getString(cursor
								.getColumnIndex("group_tag"));

						Group tempInfo = new Group();
						tempInfo.setId(id);
						tempInfo.setOwner(owner);
						tempInfo.setOwnerId(ownerId);
						tempInfo.setCreateTime(createTime);
						tempInfo.setModifyTime(modifyTime);
						tempInfo.setServerVersion(serverVersion);
						tempInfo.setCol1(col1);
						tempInfo.setCol2(col2);
						tempInfo.setSummary(summary);
						tempInfo.setGroupCount(count);;
						tempInfo.setCcode(cCode);
						tempInfo.setName(name);
						tempInfo.setDynamicName(dynamicName);
						tempInfo.setHeadUrl(headUrl);
						// A notice that fails to parse throws, and the catch then turns the whole
						// query result into null, not only this row.
						tempInfo.setNotice(JSON.parseObject(notice, GroupNotice.class));
						tempInfo.setType(typeLevel);
						// Text such as "1,3" splits into ["1", "3"]; Arrays.asList returns a
						// fixed-size list, so callers cannot add to it.
						if(!TextUtils.isEmpty(type))
							tempInfo.setCheckinTypeList(Arrays.asList(type.split(",")));
						tempInfo.setUserIdList(AmpSdkUtil.convertStringToLongArrayWithSep(userIdList, ","));
						tempInfo.setCacheTime(cacheTime);
						tempInfo.setTag(groupTag);
						result.add(tempInfo);
						AmpLog.Logd(tag,"query info: ",tempInfo.toString());
					} while (cursor.moveToNext());
				}else{
					result = null;
				}
			} else {
				result = null;
			}
		}catch (Exception e) { // 捕捉所有异常
			e.printStackTrace();
			AmpLog.Loge(tag, "query error: ", e.getMessage(),":",group.toString());
			result = null;
		}finally{
			// rawQuery hands the cursor to this method, so it is closed here on every path,
			// exceptions included.
			if(cursor!=null)
				cursor.close();
			cursor = null;
		}
		return result;
	}
	
	/**
	 * 更新群组信息，根据owner/owner_id和c_code进行更新，不根据主键
	 * <br/>
	 * @param group 群组信息，owner和owner_id不能同时为空，c_code不能为空
	 * @return 更新成功true，失败false
	 */
	public boolean update(Group group){
		StringBuffer sb = new StringBuffer();
		if(group==null){
			AmpLog.Loge(tag, "update error: group is null");
			return false;
		}else{
			if(TextUtils.isEmpty(group.getCcode()))
				sb.append("c_code is null;");
			if(TextUtils.isEmpty(group.getOwner())
					&&TextUtils.isEmpty(group.getOwnerId()))
				sb.append("owner and owner_id are both null;");
			if(sb.length()>0){
				AmpLog.Loge(tag, "update error:", sb.toString());
				return false;
			}
		}
		ContentValues values = new ContentValues();
		if(group.isModifyTimeChange())
			values.put("modify_time", group.getModifyTime());
		if(group.isServerVersionChange())
			values.put("server_version", group.getServerVersion());
		if(group.isNameChange())
			values.put("name", group.getName());
		if(group.isTagChange())
			values.put("group_tag", group.getTag());
		if(group.isHeadUrlChange())
			values.put("head_url", group.getHeadUrl());
		// These fields have no change flag and are written only when non-empty, so this method
		// cannot set them back to empty.
		if(!TextUtils.isEmpty(group.getDynamicName()))
			values.put("dynamic_name", group.getDynamicName());
		if(group.getNotice()!=null&&group.getNotice().isNoticeChage())
			values.put("notice", JSON.toJSONString(group.getNotice()));
		if(group.getCheckinTypeList()!=null&&group.getCheckinTypeList().size()>0)
			values.put("checkin_type_list", TextUtils.join(",", group.getCheckinTypeList()));
		if(!TextUtils.isEmpty(group.getType()))
			values.put("type", group.getType());
		if(!TextUtils.isEmpty(group.getSummary())){
			values.put("group_summary", group.getSummary());
		}
		if(group.isUserIdListChange())
			values.put("user_id_list", 
					AmpSdkUtil.convertLongArrayToStringWithSep(group.getUserIdList(), ","));
		if(group.isCacheTimeChange())
			values.put("cache_time", group.getCacheTime());
		if(group.isGroupCountChage()){
			values.put("group_count", group.getGroupCount());
		}
		try{
			String updataSQl = "";
			List<String> whereArgs = new ArrayList<String>();
			if (!TextUtils.isEmpty(group.getOwner())) {
				updataSQl += "owner=?";
				whereArgs.add(group.getOwner());
			}
			if (!TextUtils.isEmpty(group.getOwnerId())) {
				if(!TextUtils.isEmpty(group.getOwner()))
					updataSQl += " and ";
				updataSQl += "owner_id=?";
				whereArgs.add(group.getOwnerId());
			}
			if(!TextUtils.isEmpty(group.getCcode())){
				// Example: only owner_id "u" with c_code "c" gives "owner_id=? and c_code=? " with
				// arguments ["u", "c"].
				updataSQl += " and c_code=? ";
				whereArgs.add(group.getCcode());
			}
			AmpLog.Logd(tag, "update string: ",updataSQl.toString());
			long updateSuccess = DatabaseManager.getInstance().update(
					"im_group", values,
					updataSQl, whereArgs.toArray(new String[whereArgs.size()]));
			if(updateSuccess==0){
				AmpLog.Loge(tag, " update fail：", String.valueOf(updateSuccess),
						":", group.toString());
				return false;
			}else{
				AmpLog.Logd(tag,
						" update success：", updateSuccess, ":", group.toString());
				return true;
			}
		}catch(Exception e){
			e.printStackTrace();
			AmpLog.Loge(tag, "update exception", e.getMessage(),":",group.toString());
		}
		return false;
	}
}
