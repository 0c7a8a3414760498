/*
 * Response for the remove call; it has no payload, so getData always returns null.
 */
package com.taobao.ju.android.common.model.ju.usercollect.deleteusercollectmsg;

import com.taobao.ju.android.common.model.BaseNetResponse;

public class Response extends BaseNetResponse{

    @Override
    public Object getData() {
        return null;
    }
}
