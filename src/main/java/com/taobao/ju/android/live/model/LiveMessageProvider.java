/*
 * Bridges one live room's PowerMsg topic to an IMessageListener. enterChatRoom subscribes with the
 * user's nick and retries on failure. start registers a dispatcher that posts each message to a
 * WeakHandler, so all parsing and listener calls happen in handleMessage. handleMessage keeps only
 * the provider's topic, switches on the PowerMessage type code, builds Product, UserAvatar, gift,
 * end or count values, and reports them under the MSG_TYPE_ codes; plain text is only cached for
 * syncGetMessages. The same handler also runs a 30-second alive check that re-subscribes; resume
 * and onEnterSuccess start it, and pause and stop cancel it.
 */
package com.taobao.ju.android.live.model;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.taobao.avplayer.live.TBDWInteractiveCenter;
import com.taobao.ju.android.common.login.LoginHelper;
import com.taobao.ju.android.live.model.protocol.base.nano.BaseLiveMessage;
import com.taobao.ju.android.live.utils.ActionUtils;
import com.taobao.ju.android.live.utils.IHandler;
import com.taobao.ju.android.live.utils.MsgUtil;
import com.taobao.ju.android.live.utils.WeakHandler;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.tao.powermsg.common.CountPowerMessage;
import com.taobao.tao.powermsg.common.IPowerMsgCallback;
import com.taobao.tao.powermsg.common.IPowerMsgDispatcher;
import com.taobao.tao.powermsg.common.PowerMessage;
import com.taobao.tao.powermsg.common.PowerMsgService;
import com.taobao.tao.powermsg.common.TextPowerMessage;
import com.taobao.tao.powermsg.common.Utils.SortedFixedSizeMap;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class LiveMessageProvider implements IDataProvider, IEnterListener, ILeaveListener, IHandler{
	   static final String TAG = LiveMessageProvider.class.getSimpleName();
	   /**
	    * IDs passed to IMessageListener; 1000 and 1001 are also used as the Handler what codes for
	    * the alive check and for dispatched messages.
	    */
	   public static final int MSG_TYPE_PRODUCT = 1000;
	   public static final int MSG_TYPE_FAVOR = 1001;
	   public static final int MSG_TYPE_USER_UPDATE = 1002;
	   public static final int MSG_TYPE_ONLINE_COUNT_UPDATE = 1003;
	   public static final int MSG_TYPE_LIVE_END = 1004;
	   public static final int MSG_TYPE_ENTER_SUCCESS = 1005;
	   public static final int MSG_TYPE_ENTER_FAIL = 1006;
	   public static final int MSG_TYPE_ANCHOR_LEAVE = 1007;
	   public static final int MSG_TYPE_ANCHOR_BACK = 1008;
	   public static final int MSG_TYPE_GIFT = 1009;
	   public static final int MSG_TYPE_PRODUCT_LIST = 1010;
	   /**
	    * Created on first need by either onDispatch or scheduleAliveCheck; the alive check and
	    * dispatched messages share its queue.
	    */
	   WeakHandler messageHandler = null;
	   /**
	    * Set by onEnterSuccess and cleared by scheduleAliveCheck; the alive check re-subscribes
	    * whenever it is false.
	    */
	   private boolean entered = false;
	   /**
	    * Counts failed subscribe attempts; leaveRetries counts failed unsubscribe attempts. Each
	    * stops retrying at 3 and is reset to 0 after giving up.
	    */
	   private int enterRetries = 0;
	   private int leaveRetries = 0;
	   private Context context;
	   private String topic;
	   /**
	    * While true, onDispatch drops incoming messages instead of queuing them.
	    */
	   boolean paused = false;
	   private IMessageListener  messageListener;
	   
	   
	   public LiveMessageProvider(Context context,String topic,IMessageListener messageListener){
		   this.context = context;
		   this.topic = topic;
		   this.messageListener = messageListener;
	   }
	   
	   public void setMessageListener(IMessageListener messageListener){
		   this.messageListener = messageListener;
	   }
	   /**
	    * Holds type-101 text messages keyed by timestamp and is created with size 100. The
	    * comparator returns the sign of o1 - o2, so keys sort oldest first; for example,
	    * compare(5, 9) gives -1.
	    */
	   private SortedFixedSizeMap<Long,TextPowerMessage> messageCache = new SortedFixedSizeMap<Long,TextPowerMessage>(100, new Comparator<Long>(){

		@Override
		public int compare(Long o1, Long o2) {
			long result = o1 - o2;
			return  result == 0 ?0 : (result > 0 ? 1 : -1);
		}});
	   private IPowerMsgDispatcher dispatcher = new IPowerMsgDispatcher() {
			
			@Override
			public void onError(int errorId, Object message) {
				
			}
			
			@Override
			public void onDispatch(PowerMessage message) {
				// Hands the message to the handler under MSG_TYPE_FAVOR, so parsing happens in
				// handleMessage rather than in this callback; null messages are ignored.
				if (!paused){
					if (message != null){
						if (null == messageHandler){
							messageHandler = new WeakHandler(LiveMessageProvider.this);
						}
						Message msg = messageHandler.obtainMessage(MSG_TYPE_FAVOR);
						msg.obj = message;
						msg.sendToTarget();
					}
		
				}
			}
		};

		public void enterChatRoom() {
			// Clearing the cache keeps syncGetMessages from returning text from an earlier
			// session.
			messageCache.clear();
			PowerMsgService.subscribe(1, topic,
					LoginHelper.getNick(), new IPowerMsgCallback() {

						@Override
						public void onResult(int errorCode, Map<String, Object> map,Object... contexts) {
							JuLog.i(TAG, "subscribe onResult----- result = "
									+ errorCode);
							// Only 1000 (success) and 2000 (failure) lead to action; any other
							// code is only logged, with no retry and no listener call.
							if (errorCode == 1000) {
								onEnterSuccess();
							} else if (errorCode == 2000) {
								onEnterFail();
							}

						}
					}, new Object[0]);
		}

	   public void exitChatRoom(){
		   // Mirrors enterChatRoom using unSubscribe: 2000 leads to the retries in onLeaveFail,
		   // and 1000 to the empty onLeaveSuccess.
		   PowerMsgService.unSubscribe(1, topic, LoginHelper.getNick(), new IPowerMsgCallback() {
				
				@Override
				public void onResult(int errorCode, Map<String, Object> map,Object... contexts) {
					JuLog.i(TAG, "unSubscribe onResult----- result = " + errorCode);
					if (errorCode == 1000) {
						onLeaveSuccess();
					} else if (errorCode == 2000) {
						onLeaveFail();
					}
					
				}
			}, new Object[0]);
	   }

	   public void start(){
		   // Without this registration the dispatcher receives nothing, so start must be called
		   // before any callbacks other than enter results can arrive.
		   PowerMsgService.registerDispatcher(1, dispatcher);
	   }

	   public void stop(){
		   cancelAliveCheck();
	   }
	   
	   public void pause(){
		   cancelAliveCheck();
		   // Cancelling the check stops re-subscribing while paused; cached text messages are
		   // kept.
		   paused = true;
	   }
	   
	   public void resume(){
		   // Restarting the check also clears entered, so the first check, 30 seconds later,
		   // re-subscribes.
		   scheduleAliveCheck();
		   paused = false;
	   }
	   
	   @Override
	   public void onEnterSuccess(){
		   // scheduleAliveCheck, called next, sets entered back to false, so the following alive
		   // check still re-subscribes.
		   entered = true;
		   scheduleAliveCheck();
		   if (messageListener != null){
			   messageListener.onMessageReceived(MSG_TYPE_ENTER_SUCCESS, 0);
		   }
	   }
	   
	   @Override
	   public void onEnterFail(){
		   // Retries the subscribe up to three times. For example, the first three 2000 results
		   // each call enterChatRoom again; the fourth reports MSG_TYPE_ENTER_FAIL and resets the
		   // count.
		   if (enterRetries < 3){
			   enterRetries++;
			   enterChatRoom();
		   }
		   else{
			   if (messageListener != null){
				   messageListener.onMessageReceived(MSG_TYPE_ENTER_FAIL, 0);
			   }
			   enterRetries = 0;
		   }
	   }
	   
	   // Re-subscribes every 30 seconds while not confirmed as entered
	   private void scheduleAliveCheck(){
		   entered = false;
		   if (messageHandler == null){
			   messageHandler = new WeakHandler(this);
		   }
		   // Removing any pending check first leaves only one check queued, so repeated calls do
		   // not stack up timers.
		   messageHandler.removeMessages(MSG_TYPE_PRODUCT);
		   messageHandler.sendEmptyMessageDelayed(MSG_TYPE_PRODUCT, 30000);
	   }
	   
	   private void cancelAliveCheck(){
		   if (messageHandler != null){
			   messageHandler.removeMessages(MSG_TYPE_PRODUCT);
		   }
	   }

	@Override
	public void handleMessage(Message msg) {
		switch(msg.what){
		case MSG_TYPE_PRODUCT:{
			JuLog.i(TAG, "MSG_CHECK_ALIVE---");
			// This re-subscribe passes no callback, so its result never sets entered. The check
			// then reschedules itself, repeating every 30 seconds until cancelled.
			if (!entered){
				PowerMsgService.subscribe(1,topic, LoginHelper.getNick(), null, new Object[0]);
			}
			scheduleAliveCheck();
			break;
		}
		case MSG_TYPE_FAVOR:{
			PowerMessage message = (PowerMessage) msg.obj;
					if (message != null){
						// Messages for any other topic, or with an empty topic, are dropped.
						if (!TextUtils.isEmpty(message.topic) && message.topic.equals(topic)){
						// Any exception while decoding, such as a bad protobuf or a bad number, is
						// logged and drops only this message.
						try{
						int type = message.type;
						// new String decodes the payload bytes with the platform default charset.
						JuLog.i(TAG,"handlePowerMessage---"+new String(message.data));
						if (type == 101){
							// Text chat is not forwarded to the listener; it is only cached, by
							// timestamp, for syncGetMessages.
							messageCache.putInOrder(message.timestamp, (TextPowerMessage) message);
						}
						
						else if (type == 10004){
						   String data = new String(message.data);
						   JuLog.i(TAG, "onDispatch  bizMsg data = "+data);
						   TBDWInteractiveCenter.notify(topic, data);
						}//视频流中断   针对观众
						else if (type == 10002){
										String data = new String(message.data);
										JuLog.i(TAG, "onDispatch  studioMsg data = "+data);
										// The parsed type string picks the event, and unknown
										// types are ignored. Gift messages also get msgId set from
										// the message timestamp.
										String messageType = MsgUtil.parseLiveSystemMessageType(data);
										if ("liveVideoStreamBreak".equals(messageType)){
											if (messageListener != null){
												messageListener.onMessageReceived(MSG_TYPE_ANCHOR_LEAVE, null);
											}
										}
										else if ("liveVideoStreamRestore".equals(messageType)){
											if (messageListener != null){
												messageListener.onMessageReceived(MSG_TYPE_ANCHOR_BACK, null);
											}
										}
										else if ("liveGift".equals(messageType)){
											LiveGiftMessage liveGift = JSON.parseObject(data, LiveGiftMessage.class);
											liveGift.msgId = message.timestamp;
											if (messageListener != null){
												messageListener.onMessageReceived(MSG_TYPE_GIFT, liveGift);
											}
										}
						}//直播结束
						else if (type == 10001){
							try{
								JuLog.i(TAG,"onDispatch  systemMsg data = "+new String(message.data));
								String messageType = MsgUtil.parseLiveSystemMessageType(new String(message.data));
								if ("endLiveVideo".equals(messageType)){
									if (messageListener != null){
										LiveEndMessage liveEndMessage = JSON.parseObject(new String(message.data), LiveEndMessage.class);
										messageListener.onMessageReceived(MSG_TYPE_LIVE_END,liveEndMessage);
									}
								}
							}catch(Exception e){
								JuLog.e(TAG, e);
							}
							
						}
						else if (type == 102){
							JuLog.i(TAG,"onDispatch  dig----");
							// The like count comes from the dig entry of the value map; the
							// listener is called only when both the map and the entry exist.
							CountPowerMessage countMessage = ((CountPowerMessage)message);
							Long count = null;
							if (countMessage.value != null){
								 count = (Long) countMessage.value.get("dig");
							}
							if (messageListener != null && count != null){
								messageListener.onMessageReceived(MSG_TYPE_FAVOR, count);
							}
						}
						else if (type == 10005){
							JuLog.i(TAG,"onDispatch  joinMsg----");
							BaseLiveMessage.JoinNotify result = BaseLiveMessage.JoinNotify.parseFrom(message.data);
							if (result != null){
								Map<String, String> addUseres = result.addUsers;
								if (addUseres != null){
									ArrayList<UserAvatar> users = new ArrayList<UserAvatar>(); 
									// Each addUsers key is parsed as a numeric user id, and the
									// avatar URL is derived from that id. A non-numeric key
									// throws, the outer try catches it, and neither the user
									// update nor the count is sent for that message.
									for (String key : addUseres.keySet()){
										UserAvatar avatar = new UserAvatar();
										avatar.id = Long.parseLong(key);
										avatar.name = addUseres.get(key);
										avatar.headImg = ActionUtils.getHeadImageUrl(avatar.id);
										users.add(avatar);
									}
									if (messageListener != null){
										messageListener.onMessageReceived(MSG_TYPE_USER_UPDATE, users);
										messageListener.onMessageReceived(MSG_TYPE_ONLINE_COUNT_UPDATE, result.totalCount);
									}
								}
							}
						}
						else if (type == 10003){
							JuLog.i(TAG,"onDispatch  shareMsg----");
							BaseLiveMessage.ShareMessage shareMessage = BaseLiveMessage.ShareMessage.parseFrom(message.data);
							// Shares whose content is ignore are skipped. If the id or price fails
							// to parse, that field stays 0 and the product is still sent.
							if (!"ignore".equals(shareMessage.content)){
								Product product = new Product();
								product.img = shareMessage.picUrl;
								try{
								product.id = Long.parseLong(shareMessage.shareId);
								}catch(Exception e){
									JuLog.e(TAG, e);
								}
								
								try{
								product.price = Float.parseFloat(shareMessage.price);
								}catch(Exception e){
									JuLog.e(TAG, e);
								}
								
								product.title = shareMessage.title;
								product.itemUrl = shareMessage.actionUrl;
								if (messageListener != null){
									messageListener.onMessageReceived(MSG_TYPE_PRODUCT, product);
								}
							}
						}
						else if (type == 10009){
							 // These two types are decoded, but the results are not used.
							 BaseLiveMessage.CloseGoodsShowCaseMsg.parseFrom(message.data);
					    } else if(type == 10010){
					    	BaseLiveMessage.TradeShowNotify.parseFrom(message.data);
					    } else if(type == 10008){
					    	// Each goods entry becomes a Product in the same way as a share; the
					    	// listener receives the list even when it is empty.
					    	BaseLiveMessage.ShareGoodsListMsg retList = BaseLiveMessage.ShareGoodsListMsg.parseFrom(message.data);
					    	List<Product> list = new ArrayList<Product>();
					    	if (retList != null && retList.goodslist != null){
					    		for (int i = 0;i < retList.goodslist.length;i++){
					    			BaseLiveMessage.ShareGood product = retList.goodslist[i];
					    			Product p = new Product();
					    			p.img = product.itemPic;
					    			try{
										p.id = Long.parseLong(product.itemId);
										}catch(Exception e){
											JuLog.e(TAG, e);
										}
										
										try{
										p.price = Float.parseFloat(product.itemPrice);
										}catch(Exception e){
											
										}
										p.title = product.itemName;
										p.itemUrl = product.itemUrl;
							    			list.add(p);
					    		}
					    	}
					    	if (messageListener != null){
								messageListener.onMessageReceived(MSG_TYPE_PRODUCT_LIST, list);
							}
					    }
						
						}catch(Exception e){
							JuLog.e(TAG, e);
						}}
					}	
			 break;
			 }
		}
	}
	
	/**
	 * 拉取缓存的消息 一般用于公聊消息 自动补缺
	 */
	@Override
	public ArrayList<ChatMessage> syncGetMessages(long msgId,int count){
		// Asks the cache for 3 messages starting at msgId, passing 3 rather than count, and drops
		// those sent by the current user. Returns null when the cache yields nothing, and an empty
		// list when every message was the user's own.
		List<TextPowerMessage> list = messageCache.getFromOrder(msgId, 3);
		ArrayList<ChatMessage> chatList = null;
		if (list != null && list.size() > 0){
			chatList = new ArrayList<ChatMessage>();
			for (TextPowerMessage message : list){
				if (!String.valueOf(message.from).equals(LoginHelper.getUserId())){
					chatList.add(MsgUtil.PowerMessageToChatMessage(message));
				}
			}
			}
		return chatList;
		}
	@Override
	public void onLeaveSuccess() {
		
	}

	@Override
	public void onLeaveFail() {
		// Retries unsubscribe up to three times, then resets the counter without telling the
		// listener.
		if (leaveRetries < 3){
			   leaveRetries++;
			   exitChatRoom();
		   }
		   else{
			   leaveRetries = 0;
		   }
		
	}

	@Override
	public void asyncGetMessages(long msgId, int count,
			IGetMessagesCallBack callBack) {
		
	}
	/**
	 * messageID is one of the MSG_TYPE_ codes, and value is its payload, such as a Product, a Long
	 * count, a list or null.
	 */
	public interface IMessageListener {
		public void onMessageReceived(int messageID,Object value);
	}

}
