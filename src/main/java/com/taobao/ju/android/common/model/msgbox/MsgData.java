/*
 * Models the message-center response: a model holding a list of message items and a server time
 * string. Each item keeps its fields as raw strings. Its msgAttr string is treated as a JSON
 * object, and isBigPic and isValid each parse it again on every call. Both methods log any parse
 * error and fall back to a default, which is false for the big-picture check and true for
 * validity.
 */
package com.taobao.ju.android.common.model.msgbox;

import android.text.TextUtils;

import com.taobao.ju.android.common.util.ServerTimeSynchronizer;
import com.taobao.ju.android.sdk.util.Logger;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 消息中心响应数据
 */

public class MsgData implements Serializable{

  public MsgModel model;

  public static class MsgModel implements Serializable{
    public ArrayList<MsgItem> list;
    public String serverTime;

  }

  public static class MsgItem implements Serializable{
    public String messageId;
    public String messageTypeId;
    public String senderUserNick;
    public String sednerUserIcon;
    public String useHeadPic;
    public String title;
    public String summary;
    public String actionUrl;
    public String contentTemplet;
    public String callType;
    public String viewName;
    public String msgAttr;
    public String isRead;
    public String isDeleteInCloud;
    public String tag;
    public String id;
    public String code;
    public String status;
    public String sourceId;
    public String mid;
    public String content;
    public String time;
    public String templetName;


    /**
     * check 是否为大图模式
     */
    public boolean isBigPic(){
      boolean result = false;
      if(!TextUtils.isEmpty(msgAttr)){
        try {
          // optString returns an empty string when the key is missing, so only the exact value
          // "big-pic" sets the result to true.
          String viewNameFromMsgAttr = new JSONObject(msgAttr).optString("viewName");
          if(TextUtils.equals(viewNameFromMsgAttr,"big-pic")){
            result = true;
          }
        }catch (Exception e){
          Logger.e("MsgData",e);
        }
      }

      return result;
    }

    /**
     * 是否为有效消息
     * 目前只为，根据expiredTime做判断，暂没有其他
     */
    public boolean isValid(){
        boolean valid = true;
        // A new formatter is built on each call; it reads expiredTime as year-month-day
        // hour:minute:second in the device's default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if(!TextUtils.isEmpty(msgAttr)){
            try {
                JSONObject object = new JSONObject(msgAttr);
                String expiredBundle = object.optString("expiredTime");
                if(!TextUtils.isEmpty(expiredBundle)){
                    long expireTime = format.parse(expiredBundle).getTime();
                    // The message expires only when the parsed time is nonzero and earlier than
                    // the synchronized server clock. An unparseable expiredTime throws, is logged,
                    // and leaves the message valid.
                    if(expireTime != 0 && expireTime< ServerTimeSynchronizer.getLocalServTime()){
                        valid = false;
                    }
                }
            }catch (Exception e){
                Logger.e("MsgData",e);
            }
        }

        return valid;


    }




  }
}
