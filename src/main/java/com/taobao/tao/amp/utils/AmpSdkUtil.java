/*
 * Shared static helpers for the messaging SDK. They build and split the underscore-joined
 * conversation codes (ccodes) and message codes, and convert messages between the stored ImMessage
 * form and the AMPMessage form in both directions. They also turn RPC and MTOP responses into
 * message lists, and wrap preferences, comparators, a background executor, AppMonitor registration
 * and SecurityGuard encryption. Most methods read the biz code, user id, nick, TTID or context
 * from AmpManager.getParamsProvider(), so that provider must be ready first. The Random, the
 * comparators, the executor and the monitor flag are static and created on first use, then shared
 * by every caller.
 */
package com.taobao.tao.amp.utils;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Patterns;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.alibaba.mtl.appmonitor.model.DimensionSet;
import com.alibaba.mtl.appmonitor.model.MeasureSet;
import com.taobao.tao.amp.AmpManager;
import com.taobao.tao.amp.constant.Constants;
import com.taobao.tao.amp.core.AmpRunnable;
import com.taobao.tao.amp.core.AmpSaturativeExecutor;
import com.taobao.tao.amp.db.model.ImMessage;
import com.taobao.tao.amp.db.model.StudioImMessage;
import com.taobao.tao.amp.emu.MessageStatusEx;
import com.taobao.tao.amp.emu.PicMessageType;
import com.taobao.tao.amp.model.AMPAudioMessageEx;
import com.taobao.tao.amp.model.AMPPictureMessageEx;
import com.taobao.tao.amp.model.StudioAmpSystemMessage;
import com.taobao.tao.remotebusiness.RemoteBusiness;
import com.taobao.wireless.amp.im.api.enu.MessageContentType;
import com.taobao.wireless.amp.im.api.enu.MessageDirection;
import com.taobao.wireless.amp.im.api.enu.MessageStatus;
import com.taobao.wireless.amp.im.api.enu.MessageType;
import com.taobao.wireless.amp.im.api.model.AMPMessage;
import com.taobao.wireless.amp.im.api.model.AMPPictureMessage;
import com.taobao.wireless.amp.im.api.model.AMPShareMessage;
import com.taobao.wireless.amp.im.api.model.AMPStringMessage;
import com.taobao.wireless.amp.im.api.model.AMPSystemMessage;
import com.taobao.wireless.amp.im.api.model.AMPVoiceMessage;
import com.taobao.wireless.amp.im.api.model.RpcResult;
import com.taobao.wireless.amp.im.api.util.AMPMessageUtil;
import com.taobao.wireless.security.sdk.SecurityGuardManager;
import com.taobao.wireless.security.sdk.staticdataencrypt.IStaticDataEncryptComponent;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.PatternSyntaxException;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.util.MtopConvert;

public class AmpSdkUtil {
	
    public static final String CNTAOBAO_LOGIN_PREFIX = "";
    public static final String SEND_FROM_AUTHOR_PREFIX = "";
    /**
     * Set once registerAppMonitorStat has registered its stat, so later calls skip the
     * registration.
     */
    public static boolean isAppMonitorInited = false;
	/**
	 * Cached by the two comparator getters and reused on every later call.
	 */
	private static Comparator<AMPMessage> sendTimeComparator;
	private static Comparator<AMPMessage> syncIdComparator;
	
	/**
	 * Builds bizCode_userTypeCode_mineId_contactId. The getters below take the owner id from part
	 * 2 and the contact id from part 3, so they expect the biz code to hold no underscore.
	 */
	public static String createPrivateCcode(long mineId, long contactId) throws Exception {
		
		// A zero id on either side is rejected with an exception rather than producing a code.
		if(mineId == 0 || contactId == 0){
			throw new Exception("createPrivateCcode error:param is null");
		}
		
		StringBuffer sb = new StringBuffer();
		
		sb.append(AmpManager.getParamsProvider().getBizCode())
		  .append("_")
		  .append(MessageType.user.code())
		  .append("_")
		  .append(mineId)
		  .append("_")
		  .append(contactId);
		
		return sb.toString();
	}

	/**
	 * Returns a number from 100 to 999: nextInt(900) yields 0..899, and adding 100 keeps it at
	 * three digits (0 becomes 100, 899 becomes 999).
	 */
	public static long get3RandomIndex() {
		
		int retCode = getRandomInstance().nextInt(900);
		
		return 100+retCode;
	}
	
	private static Random random = null;
	
	/**
	 * Creates one Random on the first call and returns that same instance afterwards.
	 */
	public static Random getRandomInstance(){
		
		if(random == null){
			random = new Random();
		}
		
		return random;
	}

	@SuppressLint("NewApi")
	public static void addLongSharedpreferences(String key, long value) {
		// An empty or null key is ignored, so nothing is written.
		if (TextUtils.isEmpty(key)) {
			return;
		}
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(
				AmpManager.getParamsProvider().getContext()).edit();
		editor.putLong(key, value);
		editor.apply();
	}

	/**
	 * Returns 0 when the key has never been stored, the same as a stored 0.
	 */
	public static long getLongSharepreferences(String key) {
		return PreferenceManager.getDefaultSharedPreferences(AmpManager.getParamsProvider().getContext()).getLong(key, 0L);
	}

	// The auto id is the last "_"-separated part of the code; 0 when missing or not a number
	public static long parseClintAutoID(String code) {
		long autoId = 0;
		if (!TextUtils.isEmpty(code)) {
			// String.split drops trailing empty parts. For example, "12_" gives ["12"] and so 12,
			// while "abc_" gives ["abc"], whose parse fails and leaves 0.
			String[] array = code.split("_");
			try {
				autoId = Long.parseLong(array[array.length - 1]);
			} catch (Exception e) {
			}
		}
		return autoId;
	}
	
	/**
	 * Builds bizCode_userTypeCode_mineId_contactId_tempId_random. It is the private ccode plus the
	 * temp id and a three-digit random suffix, which lowers the chance of two codes colliding.
	 */
	public static String createPrivateMessageCode(long mineId, long contactId, long tempId) throws Exception {
		
		if(mineId == 0 || contactId == 0 || tempId == 0){
			throw new Exception("createPrivateMessageCode error:param is null");
		}
		
		StringBuffer sb = new StringBuffer();
		
		sb.append(AmpManager.getParamsProvider().getBizCode()+"_")
		  .append(MessageType.user.code())
		  .append("_")
		  .append(mineId)
		  .append("_")
		  .append(contactId)
		  .append("_")
		  .append(tempId)
		  .append("_")
		  .append(get3RandomIndex());
		
		return sb.toString();
	}
	
	public static final String createGroupCcode(long bizid, long groupId) throws Exception {
		
		// A zero biz id or a group id of zero or below throws. A negative biz id is accepted.
		if(bizid==0 || groupId<=0){
			throw new Exception("createGroupCcode error:param is null");
		}
		
		StringBuffer sb = new StringBuffer();
		
		sb.append(AmpManager.getParamsProvider().getBizCode())
		  .append("_")
		  .append(MessageType.group.code())
		  .append("_")
		  .append(bizid)
		  .append("_")
		  .append(groupId);
		
		return sb.toString();
	}
	
	/**
	 * Appends _groupId_userId_random to an existing group ccode. For example, "c" with group 5 and
	 * user 9 gives "c_5_9_" plus a number from 100 to 999.
	 */
	public static String createGroupMessageCode(String ccode, long groupId, long userId) throws Exception{
		
		if(TextUtils.isEmpty(ccode) || groupId==0 || userId==0){
			throw new Exception("createGroupMessageCode error:param is null");
		}
		
		StringBuffer sb = new StringBuffer();
		
		sb.append(ccode)
		  .append("_")
		  .append(groupId)
		  .append("_")
		  .append(userId)
		  .append("_")
		  .append(get3RandomIndex());
		
		return sb.toString();
	}
	
	/**
	 * Returns the type part (index 1) only when the code splits into at least four parts,
	 * otherwise "". For example, "b_t_1_2" gives "t", while "b_t_1" gives "".
	 */
	public static String getMessageTypeFromCcode(String ccode) {
		if(TextUtils.isEmpty(ccode)){
			return "";
		}
		String[] array = ccode.split("_");
		
		if(array.length>=4){
			return array[1];
		}
		return "";
	}
	
	/**
	 * Matches the ccode's type part against the group, user and chatroom codes in that order. It
	 * returns null for an empty ccode or when none of them match.
	 */
	public static MessageType getMessageTypeObjectFromCcCode(String ccode) {
		if(TextUtils.isEmpty(ccode)){
			return null;
		}
		if(getMessageTypeFromCcode(ccode).equals(MessageType.group.code())){
			return MessageType.group;
		}else if(getMessageTypeFromCcode(ccode).equals(MessageType.user.code())){
			return MessageType.user;
		}else if(getMessageTypeFromCcode(ccode).equals(MessageType.chatroom.code())){
			return MessageType.chatroom;
			}
		else{
			return null;
		}
	}
	
	/**
	 * Reads part 3 of a private ccode. It returns 0 when the code is empty, has fewer than four
	 * parts, or part 3 is not a number; a bad number is also logged. For example, "b_t_12_34"
	 * gives 34.
	 */
	public static final long getContactIdFromPrivateCcode(String ccode) {
		if(TextUtils.isEmpty(ccode)){
			return 0;
		}
		String[] array = ccode.split("_");
		
		if(array.length>=4){
			try {
				return Long.parseLong(array[3]);
			} catch (Exception e) {
				AmpLog.Loge("amp_sdk:AmpSdkUtil", "parse contactId from private ccode error, ccode= ", ccode);
			}
		}
		return 0;
	}
	
	/**
	 * Reads part 2 of a private ccode under the same rules as the contact id. For example,
	 * "b_t_12_34" gives 12.
	 */
	public static final long getOwnerIdFromPrivateCcode(String ccode) {
		if(TextUtils.isEmpty(ccode)){
			return 0;
		}
		String[] array = ccode.split("_");
		
		if(array.length>=4){
			try {
				return Long.parseLong(array[2]);
			} catch (Exception e) {
				AmpLog.Loge("amp_sdk:AmpSdkUtil", "parse ownerId from private ccode error, ccode= ", ccode);
			}
		}
		return 0;
	}
	
	/**
	 * A null argument falls back to the timestamp from AmpTimeStampManager. Otherwise the given
	 * milliseconds come back through a Date unchanged.
	 */
	public static long getHourTime(Long milliseconds){
		if(null == milliseconds){
			milliseconds = AmpTimeStampManager.instance().getCurrentTimeStamp();
		}
		Date messageDateTime = new Date(milliseconds);
		return messageDateTime.getTime();
	}
	
	/**
	 * Finds this process's name by matching its pid against the running app processes. It returns
	 * null when the context or the ActivityManager is null, or when no entry matches.
	 */
	public static String getCurProcessName(Context context) {
		if (context == null) {
			return null;
		}
		int pid = android.os.Process.myPid();
		try {
			ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			if (activityManager == null) {
				return null;
			}
			for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
				if (appProcess.pid == pid) {
					return appProcess.processName;
				}
			}
		} catch (NullPointerException e) {
		}
		return null;
	}
	
	// Groups messages by the other party's id, skipping messages the current user sent to or received from itself
	public static Map<Long, List<AMPMessage>> ClassifyMessage(List<AMPMessage> list) {
		
		// The flag is reset for each message so that one skipped message does not affect the next.
		boolean isOwnMesaage = false;
		Map<Long, List<AMPMessage>> map = new HashMap<Long, List<AMPMessage>>();
		
		for(AMPMessage message : list){
			
			isOwnMesaage = false;
			if (message != null) {
				// For a sent message the other party is the receiver; for any other direction it
				// is the sender. Ids are compared as strings with the provider's user id.
				if (MessageDirection.send.code().equals(message.getDirection())) {
					if (message.getReceiverId().toString().equals(AmpManager.getParamsProvider().getUserId())) {
						AmpLog.Logd("amp_sdk:AmpSdkUtil", "isOwnMesaage receiverid is own");
						isOwnMesaage = true;
					}
				} else if (message.getSenderId().toString().equals(AmpManager.getParamsProvider().getUserId())) {
					AmpLog.Logd("amp_sdk:AmpSdkUtil", "isOwnMesaage senderid is own");
					isOwnMesaage = true;
				}
			}
			
			// Null messages are dropped. Each map key gets its messages in the same order as the
			// input list; the order of the keys themselves is not defined.
			if(isOwnMesaage==false && message!=null){
				
				if(MessageDirection.send.code().equals(message.getDirection())){
					
					if(map.containsKey(message.getReceiverId())){
						List<AMPMessage> sublist = map.get(message.getReceiverId());
						sublist.add(message);
					}else{
						List<AMPMessage> subList = new ArrayList<AMPMessage>();
						subList.add(message);
						map.put(message.getReceiverId(), subList);
					}
					
				}else{
					
					if(map.containsKey(message.getSenderId())){
						List<AMPMessage> sublist = map.get(message.getSenderId());
						sublist.add(message);
					}else{
						List<AMPMessage> subList = new ArrayList<AMPMessage>();
						subList.add(message);
						map.put(message.getSenderId(), subList);
					}
				}
			}
		}
		return map;
	}
	
	/**
	 * Returns false for a null array or an empty key, and true as soon as any element equals the
	 * key.
	 */
	public static boolean isExist(String[] array, String key){
		
		boolean flag = false;
		
		if(array==null || TextUtils.isEmpty(key)){
			return false;
		}
		
		for(String temp : array){
			if(temp.equals(key)){
				return true;
			}
		}
		return flag;
	}
	
	/**
	 * Counts messages whose status equals the unread code and whose content type is not the system
	 * type, so system notices never add to the unread count.
	 */
	public static int calculateUnreadMsgNum(List<ImMessage> mList) {
		int unReadCount = 0;
		for(ImMessage msg : mList){
			if(msg.getStatus().equals(MessageStatus.unread.code()) 
					&& !MessageContentType.system.code().equals(msg.getContentType())){
				
					unReadCount++;
			}
		}
		return unReadCount;
	}
	
	/**
	 * Drops everything from the first colon onward when a colon appears after position 0, so
	 * "main:sub" becomes "main". A leading colon leaves the string as it is.
	 */
	public static String getMainAccount(String account){
        if(account == null){
            return null;
        }
        
        if((account.indexOf(SEND_FROM_AUTHOR_PREFIX)==0) && (account.length()>8)){
            account = account.replace(SEND_FROM_AUTHOR_PREFIX,"");
        }
        
        if((account.indexOf(CNTAOBAO_LOGIN_PREFIX)==0) && (account.length()>8)){
            account = account.replace(CNTAOBAO_LOGIN_PREFIX,"");
        }
        
        if(!TextUtils.isEmpty(account) && account.indexOf(":")>0){
            account = account.split(":")[0];
        }
        
        return account;
    }
	
    /**
     * Orders messages by ascending send time. Explicit comparisons are used instead of subtracting
     * the two longs, which could overflow and flip the sign.
     */
    public static Comparator<AMPMessage> getAmpMessageListComparatorBySendTime(){
        if (sendTimeComparator == null) {
			sendTimeComparator = new Comparator<AMPMessage>() {
				@Override
				public int compare(AMPMessage lhs, AMPMessage rhs) {
					long leftValue = lhs.getSendTime();
					long rightValue = rhs.getSendTime();
					return leftValue < rightValue ? -1 : (leftValue > rightValue ? 1 : 0);
				}
			};
		}
		return sendTimeComparator;
    }

    /**
     * Orders messages by ascending sync id, compared the same way as send time.
     */
    public static Comparator<AMPMessage> getAmpMessageListComparatorBySyncId(){
        if (syncIdComparator == null) {
			syncIdComparator = new Comparator<AMPMessage>() {
				@Override
				public int compare(AMPMessage lhs, AMPMessage rhs) {
					long leftValue = lhs.getSyncId();
					long rightValue = rhs.getSyncId();
					return leftValue < rightValue ? -1 : (leftValue > rightValue ? 1 : 0);
				}
			};
		}
		return syncIdComparator;
    }

    /**
     * Joins the values with the separator and skips nulls. The separator is added after every
     * index except the last, so [1, null, 3] with "," gives "1,3". A null or empty list gives "".
     */
    public static String convertLongArrayToStringWithSep(List<Long> list, String sep) {

        String values = "";
        if (list == null || list.size() <= 0) {
            AmpLog.Loge("amp_sdk:AmpSdkUtil", "convertLongArrayToStringWithSep array is empty");
            return values;
        }
        for (int i = 0; i < list.size(); i++) {
            Long value = list.get(i);
            if (value == null) {
                continue;
            }
            values = values + value.toString();
            if (i < list.size() - 1) {
                values = values + sep;
            }
        }
        return values;
    }

    /**
     * The separator is a regular expression. It returns null for empty input or an invalid
     * pattern. Parts that are not numbers are logged and skipped, so "1,x,3" with "," gives [1,
     * 3].
     */
    public static ArrayList<Long> convertStringToLongArrayWithSep(String str, String sep) {
        if (TextUtils.isEmpty(str)) {
            AmpLog.Loge("amp_sdk:AmpSdkUtil", "convertStringToLongArrayWithSep arrayString is empty");
            return null;
        }

        ArrayList<Long> dst = new ArrayList<Long>();
        String[] s = null;
        try {
            s = str.split(sep);
        } catch (PatternSyntaxException pse) {
            AmpLog.Loge("amp_sdk:AmpSdkUtil", "convertStringToLongArrayWithSep PatternSyntaxException separator=", sep, ", arrayString=", str);
        }
        if(s==null){
        	return null;
        }
        for (int i = 0; i < s.length; i++) {
            try {
                long value = Long.valueOf(s[i]);
                dst.add(value);
            } catch (NumberFormatException nfe) {
                AmpLog.Loge("amp_sdk:AmpSdkUtil", "convertStringToLongArrayWithSep Long format error");
            }
        }
        return dst;
    }
    
    
	/**
	 * Created on first use with capacity 1 and shared by every background task.
	 */
	private static AmpSaturativeExecutor saturativeExecutor ;

	/**
	 * Queues the runnable on the shared executor instead of running it on the caller's thread.
	 */
	public static void doBackGroundTask(AmpRunnable runnable) {
		if (saturativeExecutor == null)
			saturativeExecutor =  new AmpSaturativeExecutor(1);
		saturativeExecutor.execute(runnable);
		
	} 

	@Nullable
	public static  String convertSimplePinYin(@Nullable String str){
		return "";
	}

    /**
     * Sends the MTOP request synchronously under the provider's TTID and the WX biz id. On API
     * success it converts the response bytes into doObject and returns its data. On API failure it
     * appends the return message to errorList if one was given. In every other case it returns
     * null.
     */
    public static <D extends BaseOutDo, T> T syncProcessMtopResponse(IMTOPDataObject reques,Class<D> doObject, Class<T> outputDOClass,
                                                                              boolean showLoginNewTbUI, List<String> errorList){
    	MtopResponse response = RemoteBusiness.build(reques,AmpManager.getParamsProvider().getTTID())
				.showLoginUI(showLoginNewTbUI)
				.setBizId(Constants.WX_BIZ_ID)
				.syncRequest();

        if (response == null){
        }else{
            if (response.isApiSuccess()){
            	BaseOutDo d = MtopConvert.jsonToOutputDO(response.getBytedata(), doObject);
                if(d!=null && d.getData() != null){
                	try {
						return (T)d.getData();
					} catch (ClassCastException e) {
						e.printStackTrace();
					}
                }
            }else {
                if(errorList != null)
                    errorList.add(response.getRetMsg());
            }
        }
        return null;
    }

	/**
	 * Collects every match of Android's WEB_URL pattern in order. It returns null for empty text
	 * and an empty list when nothing matches.
	 */
	public static List<String> parseLinksFromString(String text) {
		if(TextUtils.isEmpty(text)) {
			return null;
		}
		List<String> urls = new ArrayList<String>();
		Matcher m = Patterns.WEB_URL.matcher(text);
		String url = "";
		while(m.find()) {
			url = m.group();
			if(TextUtils.isEmpty(url) == false) {
				urls.add(url);
			}
		}
		AmpLog.Logd("amp_sdk:AmpSdkUtil", "parseLinksFromString: ", TextUtils.join(",", urls));
		return urls;
	}

	/**
	 * Registers the send-duration stat (dimension send_channel, measure totalTime) the first time
	 * only; later calls see the flag and do nothing.
	 */
	public static void registerAppMonitorStat() {
		if(!isAppMonitorInited){
			DimensionSet dimensionSet = DimensionSet.create();
	        dimensionSet.addDimension("send_channel");
	        MeasureSet measureSet = MeasureSet.create();
	    	measureSet.addMeasure("totalTime");
	        AppMonitor.register("messageBox", "SendDuration", measureSet, dimensionSet);
			isAppMonitorInited = true;
		}
	}
	
	/**
	 * Returns null for a null or unsuccessful result, and also when the value is neither a List
	 * nor a Map. A List is converted element by element; a Map becomes at most one message.
	 */
	public static List<AMPMessage> parseAmpMessageListFromRpcResult(RpcResult<?> rpcResult){
		List<AMPMessage> ampMessages = null;
		if(rpcResult == null){
			return ampMessages;
		}
		
		if (!rpcResult.getSuccess()) {
			AmpLog.Loge("amp_sdk:AmpSdkUtil", "parseAmpMessageListFromRpcResult rpcResult"
					+ " parse error. " + rpcResult.getMessage());
			return ampMessages;
		}
		ampMessages = new ArrayList<AMPMessage>();
		try {
			if (rpcResult.getValue() instanceof List) {
				List<Object> messageList = (List<Object>) rpcResult.getValue();
				ampMessages = parseAmpMessageListFromRpcList(messageList);
			} else if (rpcResult.getValue() instanceof Map<?, ?>) {
				Map<String, Object> value = (Map<String, Object>) rpcResult.getValue();
				AMPMessage ampMsg = AMPMessageUtil.convertToAMPMessage(value);
				if (ampMsg != null) {
					ampMessages.add(ampMsg);
				}
			} else {
				ampMessages = null;
			}
		} catch (Exception e) {
			AmpLog.Loge("amp_sdk:AmpSdkUtil", "parseAmpMessageListFromRpcResult error");
			e.printStackTrace();
		}
		return ampMessages;
	}
	
	/**
	 * Converts only the Map elements and skips anything else. An exception stops the loop but
	 * keeps the messages already converted. A null list gives null.
	 */
	public static <T> List<AMPMessage> parseAmpMessageListFromRpcList(List<T> list){
		List<AMPMessage> ampMessages = null;
		if(list == null){
			return ampMessages;
		}
		ampMessages = new ArrayList<AMPMessage>();
		try {
			for (T elem : list) {
				if (elem instanceof Map<?, ?>) {
					Map<String, Object> map = (Map<String, Object>) elem;
					AMPMessage message = AMPMessageUtil.convertToAMPMessage(map);
					if (message != null) {
						ampMessages.add(message);
					}
				}
			}
		} catch (Exception e) {
			AmpLog.Loge("amp_sdk:AmpSdkUtil", "parseAmpMessageListFromRpcList error");
			e.printStackTrace();
		}
		return ampMessages;
	}

	/**
	 * Returns null for a null or empty list. With reverse set it walks from the last element to
	 * the first. Elements that convert to null are left out.
	 */
	public static List<AMPMessage> parseToAmpList(List<ImMessage> messageList, boolean reverse) {
		List<AMPMessage> ampMessages = null;
		if (messageList != null && messageList.size() > 0) {
			ampMessages = new ArrayList<AMPMessage>();
			if (reverse) {
				for (int i = messageList.size() - 1; i >= 0; i--) {
					AMPMessage msg = parseIMessageToAmpMessage(messageList.get(i));
					if (msg != null) {
						ampMessages.add(msg);
					}
				}
			} else {
				for (int i = 0; i <= messageList.size() - 1; i++) {
					AMPMessage msg = parseIMessageToAmpMessage(messageList.get(i));
					if (msg != null) {
						ampMessages.add(msg);
					}
				}
			}
		}
		return ampMessages;
	}

	/**
	 * Returns null when there is no current user id or the message is null. The content type "LS"
	 * is checked before the StudioImMessage case, so an "LS" studio message becomes a plain
	 * AMPSystemMessage.
	 */
	public static AMPMessage parseIMessageToAmpMessage(ImMessage iMessage) {
		AMPMessage ampMessage = null;
		String mineId = "";
		mineId = AmpManager.getParamsProvider().getUserId();
		
		if (TextUtils.isEmpty(mineId) || iMessage == null) {
			return ampMessage;
		}

		if (iMessage.getContentType().equals("LS")) {
			ampMessage = new AMPSystemMessage();
		} else if (iMessage instanceof StudioImMessage) {
			ampMessage = new StudioAmpSystemMessage();
			StudioImMessage newIMMessage = (StudioImMessage) iMessage;
			((StudioAmpSystemMessage) ampMessage).setAddUserMap(newIMMessage.getAddUserMap());
			((StudioAmpSystemMessage) ampMessage).setOnlineCount(newIMMessage.getOnlineCount());
			((StudioAmpSystemMessage) ampMessage).setTotalCount(newIMMessage.getTotalCount());
		} else {
			ampMessage = AMPMessageUtil.getAMPMessage(iMessage.getContentType());
		}
		// Picture and voice messages are replaced with their Ex subclasses so they can carry the
		// local file path and duration. The replacement must happen before the shared fields are
		// copied in below, because the new instance starts empty.
		if (ampMessage instanceof AMPPictureMessage) {
			ampMessage = new AMPPictureMessageEx();
                ((AMPPictureMessageEx)ampMessage).setLocalPicPath(iMessage.getAvatarPath());
                
            } else if (ampMessage instanceof AMPVoiceMessage) {
			ampMessage = new AMPAudioMessageEx();
			((AMPAudioMessageEx) ampMessage).setLocalAudioPath(iMessage.getAudioPath());
			((AMPAudioMessageEx) ampMessage).setDuration(iMessage.getDuration());
		} else if (ampMessage instanceof AMPStringMessage) {
			((AMPStringMessage) ampMessage).setCallUserIds(iMessage.getCallUserList());
		}
		
		
		ampMessage.setCcode(iMessage.getCcode());
		
		// System messages take the raw content string; every other type parses its content through
		// parseThisString.
		if (iMessage.getContentType().equals("LS")) {
			((AMPSystemMessage) ampMessage).setContent(iMessage.getContent());
		} else {
			ampMessage.parseThisString(iMessage.getContent());
		}
		ampMessage.setCode(iMessage.getCode());
		ampMessage.setSenderId(iMessage.getSenderId());

		// Receiver ids are set only for private chats. A sent message takes the contact id from
		// the ccode; a received one takes the current user's id.
		if (MessageType.user.code().equals(iMessage.getType())) {
			if (MessageDirection.send.code().equals(iMessage.getDirection())) {
				ampMessage.setReceiverId(getContactIdFromPrivateCcode(iMessage.getCcode()));
			} else {
				ampMessage.setReceiverId(Long.parseLong(mineId));
			}
		}
		ampMessage.setContentType(iMessage.getContentType());
		ampMessage.setDirection(iMessage.getDirection());
		ampMessage.setRemindType(iMessage.getRemindType());
		ampMessage.setSendTime(iMessage.getSendTime());
		// An empty status defaults to read. col1 is carried over as ext, the reverse of the
		// mapping in parseAmpMessageToImMessage.
		ampMessage.setStatus(TextUtils.isEmpty(iMessage.getStatus()) ? MessageStatusEx.read.code() : iMessage.getStatus());
		ampMessage.setSyncId(iMessage.getSyncId());
		ampMessage.setId(iMessage.getMessageId());
		ampMessage.setType(iMessage.getType());
		ampMessage.setSenderName(iMessage.getSenderName());
		ampMessage.setSenderHeadUrl(iMessage.getSenderHeadUrl());
		ampMessage.setSenderGroupUserIdentity(iMessage.getSenderGroupUserIdentity());
		ampMessage.setExt(iMessage.getCol1());

		return ampMessage;
	}

	/**
	 * Returns null without a current user id or message. The owner id and owner name come from the
	 * provider rather than from the message.
	 */
	public static ImMessage parseAmpMessageToImMessage(AMPMessage ampMessage) {
    	
        ImMessage iMessage = null;

		String mineId = AmpManager.getParamsProvider().getUserId();
		String proxyId = AmpManager.getParamsProvider().getNick();

        if (TextUtils.isEmpty(mineId) || ampMessage == null) {
            return iMessage;
        }

        iMessage = new ImMessage();
        iMessage.setCode(ampMessage.getCode());
        
        // ext is stored in col1, and col2 to col4 are cleared to empty strings.
        iMessage.setCol1(ampMessage.getExt());
        iMessage.setCol2("");
        iMessage.setCol3("");
        iMessage.setCol4("");
        iMessage.setCcode(ampMessage.getCcode());
        iMessage.setSenderId(ampMessage.getSenderId());

        iMessage.setRemindType(ampMessage.getRemindType());
        if (TextUtils.isEmpty(ampMessage.toThisString())) {
            iMessage.setContent("");
        } else {
            iMessage.setContent(ampMessage.toThisString());
        }

        iMessage.setContentType(ampMessage.getContentType());
        iMessage.setDirection(ampMessage.getDirection());
		iMessage.setOwnerId(mineId);
		iMessage.setOwner(proxyId);
		iMessage.setSendTime(ampMessage.getSendTime());
		iMessage.setStatus(TextUtils.isEmpty(ampMessage.getStatus()) ? MessageStatusEx.read.code() : ampMessage.getStatus());
        // A null sync id or message id is stored as 0.
        iMessage.setSyncId((ampMessage.getSyncId()==null?0:ampMessage.getSyncId()));
        iMessage.setMessageId((ampMessage.getId()==null?0:ampMessage.getId()));
        iMessage.setType(ampMessage.getType());
        iMessage.setSenderName(ampMessage.getSenderName());
        iMessage.setSenderHeadUrl(ampMessage.getSenderHeadUrl());
        iMessage.setSenderGroupUserIdentity(ampMessage.getSenderGroupUserIdentity());
        // The picture check comes first, so the later branches apply only to messages that are not
        // pictures. Pictures get the emotion or normal sub type, and AMPPictureMessageEx also
        // keeps its local path.
        if (ampMessage instanceof AMPPictureMessage) {
            if (((AMPPictureMessage) ampMessage).getIsEmoticon()) {
                iMessage.setSubContentType(PicMessageType.emotion.code());
            } else {
                iMessage.setSubContentType(PicMessageType.normal.code());
            }
            if(ampMessage instanceof AMPPictureMessageEx) {
                iMessage.setAvatarPath(((AMPPictureMessageEx) ampMessage).getLocalPicPath());
            }
        } else if (ampMessage instanceof AMPAudioMessageEx) {
            iMessage.setAudioPath(((AMPAudioMessageEx) ampMessage).getLocalAudioPath());
            iMessage.setDuration(((AMPAudioMessageEx) ampMessage).getDuration());
        } else if (ampMessage instanceof AMPStringMessage) {
            iMessage.setCallUserList(((AMPStringMessage) ampMessage).getCallUserIds());
        } else if (ampMessage instanceof AMPShareMessage) {
            iMessage.setSubContentType(((AMPShareMessage) ampMessage).getShareType());
        }
        return iMessage;
    }
	
	private final static int STRONG_KEY = 16;
	private static String securityGuardKey = "YOUR_SECURITY_GUARD_KEY";
	/**
	 * Returns the encrypted text when SecurityGuard succeeds. Otherwise, for empty content, a
	 * missing manager or component, or a null result, it returns the input unchanged, so the
	 * caller cannot tell whether the text was encrypted.
	 */
	public static String encryptBySecurityGuard(Context context, String content) {
		if (!TextUtils.isEmpty(content)) {
			SecurityGuardManager securityGuardManager = SecurityGuardManager
					.getInstance(context);
			if (securityGuardManager != null) {
				IStaticDataEncryptComponent staticDataEncryptComponent = securityGuardManager
						.getStaticDataEncryptComp();
				if (staticDataEncryptComponent != null) {
					String encryptContent = staticDataEncryptComponent
							.staticSafeEncrypt(STRONG_KEY, securityGuardKey,
									content);
					if (encryptContent == null) {
						AmpLog.Loge("amp_sdk:AmpSdkUtil", "encryptBySecurityGuard error, result is null");
					} else
						content = encryptContent;
				}
			}
		}
		return content;
	}
	
	/**
	 * Reverses encryptBySecurityGuard using the same two key arguments. It falls back to returning
	 * the input unchanged in the same cases.
	 */
	public static String decryptBySecurityGuard(Context context, String content) {
		if (!TextUtils.isEmpty(content)) {
			SecurityGuardManager securityGuardManager = SecurityGuardManager
					.getInstance(context);
			if (securityGuardManager != null) {
				IStaticDataEncryptComponent staticDataEncryptComponent = securityGuardManager
						.getStaticDataEncryptComp();
				if (staticDataEncryptComponent != null) {
					String decryptContent = staticDataEncryptComponent
							.staticSafeDecrypt(STRONG_KEY, securityGuardKey,
							content);
					if (decryptContent == null) {
						AmpLog.Loge("amp_sdk:AmpSdkUtil", "decryptBySecurityGuard error, result is null");

					} else
						content = decryptContent;
				}
			}
		}
		return content;
	}
	
}
