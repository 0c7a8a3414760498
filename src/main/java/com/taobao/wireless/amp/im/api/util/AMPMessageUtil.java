/*
 * Turns a map of message properties into the AMPMessage subclass that MessageContentType registers
 * for the map's contentType string, then copies the map's entries onto it with MapUtil.
 */
package com.taobao.wireless.amp.im.api.util;

import com.taobao.wireless.amp.im.api.enu.MessageContentType;
import com.taobao.wireless.amp.im.api.model.AMPMessage;
import com.taobao.wireless.amp.im.api.model.AMPNotSupportMessage;

import java.util.Map;

public class AMPMessageUtil {

    /**
     * Returns null when contentType is blank. An AMPNotSupportMessage also receives, as its
     * content, the string MapUtil.toThisString builds from the map and AMPMessage.class.
     */
    public static AMPMessage convertToAMPMessage(Map<String, Object> map) {
        String contentType = (String) map.get("contentType");
        AMPMessage message;

        if (StringUtil.isBlank(contentType)) {
            message = null;
        } else {
            message = getAMPMessage(contentType);
            MapUtil.mapToBean(map, message);
            if (message instanceof AMPNotSupportMessage) {
                ((AMPNotSupportMessage) message).setContent(MapUtil.toThisString(map, AMPMessage.class));
            }
        }

        return message;
    }

    /**
     * Returns null both when the code maps to no class and when instantiating or casting that
     * class throws.
     */
    public static AMPMessage getAMPMessage(String contentType) {
        try {
            Class<?> messageClass = MessageContentType.getMsgTypeByCode(contentType);
            if (messageClass != null) {
                return (AMPMessage) messageClass.newInstance();
            }
        } catch (Exception e) {
            return null;
        }

        return null;
    }

}
