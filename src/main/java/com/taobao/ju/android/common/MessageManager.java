/*
 * Stores push messages and notification settings in app-local SimpleCache tables, one table for
 * messages keyed by id and one for the settings. Each operation opens its own handle through
 * CacheManager.getAppData and closes it in a finally block, so no cache handle is shared between
 * calls. Reading all messages and deleting all messages run as ParallelTask jobs: the cache work
 * happens in the task's async step and the result is passed to an OnMsgHandleListener in the UI
 * step. Settings methods run synchronously and fall back to defaults when a value is missing or
 * reading fails.
 */
package com.taobao.ju.android.common;

import android.content.Context;

import com.taobao.ju.android.common.base.cache.CacheManager;
import com.taobao.ju.android.common.base.cache.SimpleCache;
import com.taobao.ju.android.common.base.json.JsonUtils;
import com.taobao.ju.android.common.model.AgooMsg;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.ext.ParallelTask;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.sdk.util.NumberUtils;

import java.util.ArrayList;

/**
 * 消息通知   管理类
 * 
 */
public class MessageManager {

    /**
     * TABLE_MSG holds message JSON keyed by message id; TABLE_MSG_SETTING holds the switch and the
     * time window under the three KEY_ constants.
     */
    public static final String TABLE_MSG="message";
    public static final String TABLE_MSG_SETTING="message_setting";
    public static final String KEY_SWITCH="msg_switch";
    public static final String KEY_START_TIME="msg_start_time";
    public static final String KEY_END_TIME="msg_end_time";
    /**
     * 保存消息到本地
     * @param context
     * @param msg
     */
    public static void saveMsg(Context context,AgooMsg msg){
    	SimpleCache dao=null;
    	try{
            dao= CacheManager.getAppData(context,TABLE_MSG);
            // Overwrites any stored message with the same id, storing the object serialized to
            // JSON; exceptions are logged and not rethrown.
            dao.put(msg.id,JsonUtils.pojo2json(msg));
        }catch(Exception e){
            Logger.e("MessageManager",e);
        }finally{
        	if (dao!=null) {
				dao.close();
			}
        }
    }
    
    /**
     * Callbacks for the two async operations, delivered from the task's UI step.
     */
    public interface OnMsgHandleListener{
        public void onMsgGetAll(ArrayList<AgooMsg> resultData);
        public void onMsgDeleteAll(boolean isSuccess);
    }
    
    /**
     * 获取消息列表
     * @param context
     * @param listener
     */
    public static void getAllMsg(final Context context,final OnMsgHandleListener listener){
        ParallelTask task=new ParallelTask(){
            @Override
            protected void onUIBefore()throws GenericException{
                
            }
            @Override
            protected Object onDoAsync()throws GenericException{
                // Cache reading happens off the UI step; the list is passed on to onUIAfter.
                return loadAllMsg(); 
            }
            @Override
            protected void onUIAfter(Object result)throws GenericException{
                ArrayList<AgooMsg> msgs = (ArrayList<AgooMsg>) result;
                notifyMsgsLoaded(msgs);
            }
            protected ArrayList<AgooMsg> loadAllMsg() throws GenericException {
                SimpleCache dao=null;
                ArrayList<AgooMsg> msgs=null;
                try{
                    dao= CacheManager.getAppData(context,TABLE_MSG);
                    // Reads at most the 300 latest entries; if getLatest returns null, the method
                    // returns null and the listener receives null.
                    ArrayList<String> lists=dao.getLatest(300);
                    if (lists!=null) {
                        msgs=new ArrayList<AgooMsg>();
                        for (String json:lists) {
                            AgooMsg msg=new AgooMsg();
                            msg=JsonUtils.json2pojo(json, AgooMsg.class);
                            // Entries that do not parse to an AgooMsg are left out of the list.
                            if (msg!=null) {
                                msgs.add(msg);
                            }
                        }
                    }
                }catch(Exception e){
                    // An exception after the list is created returns the messages parsed so far;
                    // an earlier one returns null.
                    Logger.e("MessageManager",e);
                }finally{
                	if (dao!=null) {
						dao.close();
					}
                }
                return msgs;
            }
            protected void notifyMsgsLoaded(ArrayList<AgooMsg> msgs) throws GenericException {
                //通知接收者
                if (listener!=null) {
                    listener.onMsgGetAll(msgs);
                }
            }
        };
        task.fire(context);
    }
    
    /**
     * 删除本条消息
     * @param context
     * @param msgId
     * @return
     */
    public static boolean deleteMsg(Context context,String msgId){
    	SimpleCache dao=null;
        boolean isSuccess=true;
        try{
            dao= CacheManager.getAppData(context,TABLE_MSG);
            // Removes the entry keyed by msgId; exceptions are logged and not rethrown.
            dao.remove(msgId);
        }catch(Exception e){
            Logger.e("MessageManager",e);
        }finally{
        	if (dao!=null) {
				dao.close();
			}
        }
        return isSuccess;
    }
    
    /**
     * 删除全部消息
     * @param context
     * @param listener
     */
    public static void deleteAllMsg(final Context context,final OnMsgHandleListener listener){
        ParallelTask task=new ParallelTask(){
            @Override
            protected void onUIBefore()throws GenericException{
            }
            @Override
            protected Object onDoAsync()throws GenericException{
                return removeAllMsg(); 
            }
            @Override
            protected void onUIAfter(Object result)throws GenericException{
                // The async step always returns null, so this cast only bridges to
                // notifyMsgsDeleted.
                Void msgs = (Void) result;
                notifyMsgsDeleted(msgs);
            }
            protected Void removeAllMsg() throws GenericException {
                SimpleCache dao=null;
                try{
                    dao= CacheManager.getAppData(context,TABLE_MSG);
                    dao.removeAll();
                }catch(Exception e){
                    Logger.e("MessageManager",e);
                }finally{
                	if (dao!=null) {
						dao.close();
					}
                }
                return null;
            }
            protected void notifyMsgsDeleted(Void msgs) throws GenericException {
                //通知接收者(为了和getAll统一)
                if (listener!=null) {
                    // Reports true to the listener from the UI step.
                    listener.onMsgDeleteAll(true);
                }
            }
        };
        task.fire(context);
    }
    
    /**
     * 保存消息开关状态
     * @param context
     * @param switchObj
     * @return
     */
    public static boolean saveMsgSwitch(Context context,boolean switchObj){
    	SimpleCache dao=null;
        boolean isSuccess=true;
        try{
            dao= CacheManager.getAppData(context,TABLE_MSG_SETTING);
            // Stores the flag as the string "true" or "false"; the method returns false only if an
            // exception occurs.
            dao.put(KEY_SWITCH,String.valueOf(switchObj));
        }catch(Exception e){
            Logger.e("MessageManager",e);
            isSuccess=false;
        }finally{
        	if (dao!=null) {
				dao.close();
			}
        }
        return isSuccess;
    }
    
    /**
     * 是否开启了消息通知开关
     * @param context
     * @return
     */
    public static boolean isMsgSwitchOn(Context context){
        // Stays true when nothing is stored or reading fails.
        boolean isOn=true;//默认开启
        SimpleCache dao=null;
        try{
            dao= CacheManager.getAppData(context,TABLE_MSG_SETTING);
            String flag=dao.get(KEY_SWITCH);
            if (flag!=null) {
                // Boolean.valueOf returns true only for "true" ignoring case; any other stored
                // text turns the switch off.
                isOn=Boolean.valueOf(flag);
            }
        }catch(Exception e){
            Logger.e("MessageManager",e);
        }finally{
        	if (dao!=null) {
				dao.close();
			}
        }
        return isOn;
    }
    
    
    /**
     * 设置消息通知时间(TimeInt)
     * @param context
     * @param timeInt
     * @return
     */
    public static boolean saveMsgSwitchTime(Context context,int[] timeInt){
    	SimpleCache dao=null;
        boolean isSuccess=true;
        // Exactly two values are needed, start then end; null or any other length returns false
        // without opening the cache.
        if (timeInt!=null&&timeInt.length==2) {
            try{
                dao= CacheManager.getAppData(context,TABLE_MSG_SETTING);
                dao.put(KEY_START_TIME,String.valueOf(timeInt[0]));
                dao.put(KEY_END_TIME,String.valueOf(timeInt[1]));
            }catch(Exception e){
                Logger.e("MessageManager",e);
                isSuccess=false;
            }finally{
            	if (dao!=null) {
					dao.close();
				}
            }
        }else{
            isSuccess=false;
        }
        
        return isSuccess;
    }
    
    /**
     * 获取消息通知时间(返回TimeInt)
     * @param context
     * @return
     */
    public static int[] getMsgSwitchTime(Context context){
        int[] timeInt=null;
        SimpleCache dao=null;
        try{
            dao= CacheManager.getAppData(context,TABLE_MSG_SETTING);
           String startStr= dao.get(KEY_START_TIME);
           String endStr=dao.get(KEY_END_TIME);
           // If either bound is missing, the default pair {0, 86400} is returned, so a stored
           // start without an end is ignored.
           if (startStr==null||endStr==null) {
               timeInt=new int[2];
               timeInt[0]=0;
               timeInt[1]=86400;
           }else{
               // Both bounds are parsed with NumberUtils.convertToInt in the same start, end order
               // used by saveMsgSwitchTime.
               timeInt=new int[]{NumberUtils.convertToInt(startStr),NumberUtils.convertToInt(endStr)};
           }
        }catch(Exception e){
            Logger.e("MessageManager",e);
            // Any exception while reading also yields the default pair {0, 86400}.
            timeInt=new int[]{0,86400};
        }finally{
        	if (dao!=null) {
				dao.close();
			}
        }
        return timeInt;
    }
    
    
}
