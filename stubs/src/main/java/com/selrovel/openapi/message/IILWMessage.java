// Stand-in for the share SDK's message (com.selrovel.openapi.message.IILWMessage).
package com.selrovel.openapi.message;

public interface IILWMessage {
    void setAppkey(String appKey);

    void setMessageActiviy(String activity);

    void setShareType(String shareType);
}
