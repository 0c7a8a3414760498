/*
 * Holds per-user sync state for one category of chat messages: the last synced id, a sync count,
 * messages buffered by sync id, and retry counts for checked message ids. Subclasses decide where
 * the sync id is stored, and the in-memory value changes only when a store write succeeds.
 */
package com.taobao.tao.amp.core.msgprocessthread.status;

import com.taobao.tao.amp.AmpManager;
import com.taobao.tao.amp.utils.AmpLog;
import com.taobao.wireless.amp.im.api.model.AMPMessage;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class MsgProcessStatus {
	/**
	 * The factory compares this with the current user id to decide whether the cached state can be
	 * reused.
	 */
	protected Object tag;
	protected long localSyncId = 0;
	protected int syncNum = 0;
	protected Map<Long, AMPMessage> memMessages = new HashMap<>();
	/**
	 * Access-ordered (the third constructor argument is true) and capped at 100 entries: adding a
	 * 101st id evicts the least recently read or written one after logging its count.
	 */
	protected Map<Long, Integer> checkIdTryCounts = new LinkedHashMap<Long, Integer>(100, 0.75f, true){
        @Override
        protected boolean removeEldestEntry(Map.Entry<Long, Integer> eldest) {
            if(this.size() > 100){
                AmpLog.Logd("amp_sdk:MsgProcessStatus", "kill: ", eldest.getValue());
            }
        return this.size() > 100;
        }
    };

	public MsgProcessStatus(Object tag) {
		this.tag = tag;
		// Calls the subclass hook during construction, before the subclass's own field
		// initializers have run.
		this.localSyncId = getLocalSyncIdFromStore();
	}

	public abstract long getLocalSyncIdFromStore();

	public abstract boolean setLocalSyncIdToStore(long localSyncId);

	public Object getTag() {
		return tag;
	}

	public long getLocalSyncId() {
		return localSyncId;
	}

	public void setLocalSyncId(long localSyncId) {
		// Keeps memory and store in step: a failed store write leaves the old value in place.
		if(this.setLocalSyncIdToStore(localSyncId)){
			this.localSyncId = localSyncId;
		}
	}

	public int getSyncNum() {
		return syncNum;
	}

	public void setSyncNum(int syncNum) {
        AmpLog.Logd("amp_sdk:MsgProcessStatus", "setSyncNum=", syncNum);
		this.syncNum = syncNum;
	}

	public void addMessageToMem(AMPMessage message){
		// Only messages with a positive sync id are buffered; a repeated sync id replaces the
		// earlier message.
		if(message != null && message.getSyncId() != null && message.getSyncId() > 0){
			memMessages.put(message.getSyncId(), message);
		}
	}
	
	public Map<Long, AMPMessage> getMemMessages(){
		// Returns the live map, so changes made by callers affect this state.
		return this.memMessages;
	}
	
	public void clearMemMessages(){
		this.memMessages.clear();
	}

	public int getCheckIdTryCount(long msgId) {
		Integer temp = this.checkIdTryCounts.get(msgId);
        return temp != null ? temp : 0;
	}

	public void resetCheckIdTryCount(long msgId) {
		this.checkIdTryCounts.remove(msgId);
	}

	public void increaseCheckIdTryCount(long msgId) {
		Integer temp = this.checkIdTryCounts.get(msgId);
        if (temp == null) {
            temp = 0;
        }
        // A missing id counts as 0, so the first call stores 1.
        this.checkIdTryCounts.put(msgId, ++temp);
	}
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// The user id comes from the params provider, not from tag.
		sb.append("userId=").append(AmpManager.getParamsProvider().getUserId()).append(";");
		sb.append("localSyncId=").append(getLocalSyncId()).append(";");
		sb.append("syncNum=").append(syncNum).append(";");
		return sb.toString();
	}
}
