package com.taobao.ju.android.interaction;

import com.taobao.ju.android.interaction.audio.record.RecordManager;

/**
 * Builds exactly one RecordManager per instance, and the getter always returns it.
 */
public class BridgeManager {
	private RecordManager recordBridge;
	public BridgeManager(){
		initRecordBridge();
	}
	private void initRecordBridge() {
		recordBridge = new RecordManager();
	}
	public RecordManager getRecordBridge() {
		return recordBridge;
	}
}
