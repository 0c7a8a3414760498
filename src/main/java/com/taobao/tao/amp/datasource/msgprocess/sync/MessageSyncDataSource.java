/*
 * Fetches one batch of IM messages for a user from a given sync position, validates and converts
 * it, and hands it to the inherited success or failure handlers. Once a batch is accepted, it
 * advances the shared sync status for the subclass's process type and queues another sync while
 * the server reports more data. Subclasses fix the process type and decide how received messages
 * are handled. Every failure path reports to the listener and returns without changing the sync
 * status.
 */
package com.taobao.tao.amp.datasource.msgprocess.sync;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.taobao.statistic.TBS;
import com.taobao.tao.amp.core.msgprocessthread.MsgProcessThreadPool;
import com.taobao.tao.amp.core.msgprocessthread.status.MsgProcessStatus;
import com.taobao.tao.amp.datasource.MessageProcessDataSource;
import com.taobao.tao.amp.listener.MessageProcessCallBackListener;
import com.taobao.tao.amp.remote.business.SyncMessageBusiness;
import com.taobao.tao.amp.remote.mtop.ampsync.MtopTaobaoAmpImSyncResponse;
import com.taobao.tao.amp.remote.mtop.ampsync.SyncMessageResult;
import com.taobao.tao.amp.utils.AmpLog;
import com.taobao.wireless.amp.im.api.model.AMPMessage;
import com.taobao.wireless.amp.im.api.util.AMPMessageUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.util.MtopConvert;

/**
 * 消息同步dataSource类
 */
public abstract class MessageSyncDataSource extends MessageProcessDataSource{

	protected static final String TAG = "amp_sdk:MessageSyncDataSource";
	
	/**
	 * Created once per instance; every syncMessage call sends its request through it.
	 */
	protected SyncMessageBusiness syncBusiness;
	
	public MessageSyncDataSource(){
		syncBusiness = new SyncMessageBusiness();
	}
	
	/**
	 * 同步
	 * @param bizType 透传给同步接口的第一个参数
	 * @param userId 当前要同步的用户userId
	 * @param syncId 当前同步id（lastid）
	 * @param direction 同步方向
	 * @param status 本地同步状态
	 * @param isSync 是否是强制同步
	 * @param listener 同步结果回调
	 */
	public void syncMessage(long bizType, long userId, long syncId, String direction, String status, boolean isSync,MessageProcessCallBackListener listener){
		AmpLog.Logd(TAG, "start syncMessage;uid=",userId,";syncId=",syncId,";direction=",direction,";status=",status,";processType=",getProcessType());
		Properties param = new Properties();
		param.put("syncId", syncId);
		param.put("uid", userId);
		
		try{
			param.put("direction", direction == null ? "" : direction);
			param.put("status", status == null ? "" : status);
			TBS.Ext.commitEvent("syncMessage", param);
			AppMonitor.Counter.commit("amp", "syncMessage", 1.0);
			
			MtopResponse mtopResponse = syncBusiness.syncAmpIMMessageSync(bizType,userId,syncId,direction,status,getProcessType(),isSync);
			
			// A null response and an API-level error take the same path: log, alarm, notify the
			// listener of the failure, then return.
			if(mtopResponse == null || !mtopResponse.isApiSuccess()){
				String errorMsg = "";
				// Kept in its own try block so an exception while reporting the error is only
				// logged and does not reach the outer catch, which would report the failure a
				// second time.
				try{
					if(mtopResponse == null){
						errorMsg = "unkonwn error";
					}else{
						errorMsg = mtopResponse.getRetMsg();
					}
					AmpLog.Loge(TAG, "syncMessage:Error|",errorMsg);
					AppMonitor.Alarm.commitFail("amp", "syncMessage", "-4", errorMsg);
					handleMessageProcessFailed(errorMsg, userId,syncId, getProcessType(), listener);
				}catch(Exception e){
					AmpLog.Loge(TAG, "syncMessage:error but have some wrong:",e.getMessage());
				}
				return;
			}
			
			AmpLog.Logd(TAG, "syncMessage:Success|",mtopResponse.getRetMsg());
			MtopTaobaoAmpImSyncResponse tempResponse = (MtopTaobaoAmpImSyncResponse) MtopConvert.jsonToOutputDO(mtopResponse.getBytedata(), MtopTaobaoAmpImSyncResponse.class);
			List<AMPMessage> ampMessages = new ArrayList<AMPMessage>();
			if(tempResponse != null){
				SyncMessageResult result = tempResponse.getData();
				MsgProcessStatus processStatus = getProcessStatus();
				long localSyncId = processStatus.getLocalSyncId();
				// A missing field or an empty message list makes the batch unusable. The listener
				// always gets a failure, but the alarm fires only when the result is absent, or
				// when data is missing and the server has not marked the sync finished.
				if((result == null || result.getUserId() == null || result.getIsEnd() == null || result.getEndSyncId() == null || result.getMessageList() == null || result.getMessageList().size() == 0)){
					//返回结果为空
					AmpLog.Loge(TAG, "syncMessage:result or data is null");
					
					//数据为空且未结束时上报失败
					if(result== null || (result.getEndSyncId() == null || result.getMessageList() == null || result.getMessageList().size() == 0) && !result.getIsEnd()){
						AppMonitor.Alarm.commitFail("messageBox", "sync_receive_msg", "-5", "同步成功,response or data is null");
					}
					handleMessageProcessFailed("同步成功,response is null", userId,syncId, getProcessType(), listener);
					return;
				}

				
				long syncUserId = result.getUserId();
				long remoteSyncId = result.getEndSyncId();

				// The data must belong both to the requested user and to the user logged in now;
				// any mismatch discards the whole batch.
				if(syncUserId != userId || syncUserId != getCurrentLoginUserId()){
					AmpLog.Loge(TAG, "syncMessage:Sucess|user change,Abandonment data");
					AppMonitor.Alarm.commitFail("messageBox", "sync_receive_msg", "-2", "数据归属不正确");
					handleMessageProcessFailed("数据归属不正确", syncUserId,syncId, getProcessType(), listener);
					return;
				}
				
				List<Map<String, Object>> datalist = result.getMessageList();
				// Tracks the lowest sync id seen, starting from the requested one; items that fail
				// conversion are skipped and do not count.
				long actualRemoteSyncIdEnd = syncId;
				AmpLog.Logd(TAG, "syncMessage:data size=",datalist.size());
				for(int i=0;i<datalist.size();i++){
					Map<String, Object> itemData = datalist.get(i);
					AMPMessage item = AMPMessageUtil.convertToAMPMessage(itemData);
					if(item != null){
						actualRemoteSyncIdEnd = actualRemoteSyncIdEnd > item.getSyncId() ? item.getSyncId() : actualRemoteSyncIdEnd;
						ampMessages.add(item);
						AmpLog.Logd(TAG, "syncMessage:", (i+1), ":item=",item);
					}
				}
				
				AmpLog.Logd(TAG, "syncMessage:invoke success call back");
				// Items below the requested id were already synced. For example, syncId 100 with
				// items 98, 101 and 102 gives a minimum of 98 and a duplicate count of 2.
				if(actualRemoteSyncIdEnd < syncId){
					AppMonitor.Counter.commit("messageBox", "duplicateMessageFromSync", syncId - actualRemoteSyncIdEnd);
				}
				AppMonitor.Alarm.commitSuccess("amp", "syncMessage");
				// A first item beyond the requested id means a gap: syncId 100 and a first item at
				// 105 records 5 lost messages. The first entry is converted again here.
				if(datalist.size() > 0 && AMPMessageUtil.convertToAMPMessage(datalist.get(0)) != null){
					long firstRemoteSyncId = AMPMessageUtil.convertToAMPMessage(datalist.get(0)).getSyncId();
					if(firstRemoteSyncId > syncId){
						Properties prop = new Properties();
						prop.put("syncid", syncId);
						prop.put("remoteSyncId", syncId);
						prop.put("lost", 0L);
						TBS.Ext.commitEvent("syncLostMessage", prop);
						AmpLog.Loge(TAG, "syncMessage:lostmessage size=",String.valueOf(firstRemoteSyncId - syncId),";syncid=",String.valueOf(localSyncId),";remoteSyncid=",String.valueOf(firstRemoteSyncId));
						AppMonitor.Counter.commit("amp", "syncLostMessage", (firstRemoteSyncId - syncId));
					}
				}
				AmpLog.Logd(TAG, "syncMessage:update syncstatus");
				// If the inherited success handler returns false, the method ends before the
				// status update and before any follow-up sync.
				boolean updateSuccess = handleMessageProcessSuccess(syncId,ampMessages,result.getIsEnd(), getProcessType(), listener);

				AppMonitor.Alarm.commitSuccess("messageBox", "sync_receive_msg");
				if(!updateSuccess){
					AmpLog.Loge(TAG, "syncMessage:return false,so over callback");
					return;
				}
				updateSyncStatus(processStatus,remoteSyncId,ampMessages);
				AmpLog.Logd(TAG, "syncMessage:invoke success call back over");
				
				  //do sync again
				  try{
					  AmpLog.Logd(TAG, "syncMessage:isend=",result.getIsEnd());
					  // While the server reports more data, another sync task for the same user
					  // and process type is queued instead of looping here. A queuing error is
					  // only logged.
					  if(!result.getIsEnd()){
						  AmpLog.Logd(TAG, "syncMessage:|not end do sync again.syncid=",remoteSyncId);
						  MsgProcessThreadPool.getMessageProcessor().putMessageSyncTask((long)syncUserId,-1L, false, getProcessType(),true);
					  }
				  }catch(Exception sync){
					  AmpLog.Loge(TAG, "syncMessage:error|",sync.getMessage());
				  }
			}else{

				AmpLog.Logd(TAG, "syncMessage:Sucess|data is null");
				AppMonitor.Alarm.commitFail("messageBox", "sync_receive_msg", "-3", "同步成功但是没有数据返回");
				handleMessageProcessFailed("同步成功但是没有数据返回", userId,syncId, getProcessType(), listener);
			}
			
			AmpLog.Logd(TAG, "syncMessage:end");
		}catch(Exception e){
			AmpLog.Loge(TAG, e, "syncMessage:success but have some wrong:");
			handleMessageProcessFailed("syncMessage:success but have some wrong:"+e.getMessage(), 0l,syncId, getProcessType(), listener);
		}
		
	}
	
	/**
	 * Counts consecutive syncs that end on the same server id. A new id restarts syncNum at 1, and
	 * a repeat increments it: with local 100 and server 100, syncNum goes from 3 to 4.
	 */
	private static void updateSyncStatus(MsgProcessStatus processStatus,long serverSyncId,List<AMPMessage> messages){
		if(processStatus.getLocalSyncId() != serverSyncId){
			processStatus.setSyncNum(1);
		}else{
			processStatus.setSyncNum(processStatus.getSyncNum()+1);
		}
		processStatus.setLocalSyncId(serverSyncId);
		// In-memory messages are cleared, and the check-id retry count is reset for each received
		// message's sync id. Null entries are skipped.
		processStatus.clearMemMessages();
		for(AMPMessage ampMessage : messages){
			if(ampMessage != null){
				processStatus.resetCheckIdTryCount(ampMessage.getSyncId());
			}
		}
		
	}


	
}
