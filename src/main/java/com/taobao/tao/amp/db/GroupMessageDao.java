/*
 * Runs ImMessageDao's message logic against the group_message table by overriding the table name.
 */
package com.taobao.tao.amp.db;

/**
 * <pre>
 * 群消息DB接口，使用group_message表
 *
 */
public class GroupMessageDao extends ImMessageDao {
	private String tag = "amp_sdk:GroupMessageDao";

	@Override
	protected final String getTableName() {
		return "group_message";
	}
}
