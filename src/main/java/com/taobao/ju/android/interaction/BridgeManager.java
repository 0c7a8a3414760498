/*
 * Owns one RecordManager, created when the bridge is constructed, and returns that same instance
 * to every caller.
 */
package com.taobao.ju.android.interaction;

import com.taobao.ju.android.interaction.audio.record.RecordManager;

public class BridgeManager {
	private RecordManager recordManager;
	public BridgeManager(){
		initRecordManager();
	}
	private void initRecordManager() {
		recordManager = new RecordManager();
	}
	public RecordManager getRecordManager() {
		return recordManager;
	}
}
