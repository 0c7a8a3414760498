/*
 * Response for the collection query; getData returns the UserCollectionResult holding the item
 * list and total.
 */
package com.taobao.ju.android.common.model.ju.usercollect.queryusercollectmsg;

import com.taobao.ju.android.common.model.BaseNetResponse;

public class Response extends BaseNetResponse {

    public UserCollectionResult data;

    @Override
    public Object getData() {
        return data;
    }
}
