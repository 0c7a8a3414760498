/*
 * Response wrapper for adding or removing an interaction: getData returns mData, whose nested
 * class holds the target, add, account and fans ids as strings.
 */
package com.taobao.ju.android.detail.model.comment;

import mtopsdk.mtop.domain.BaseOutDo;

public class InteractAddRemoveResponse extends BaseOutDo{
    
    public InteractAddRemoveResponseData mData;
    
    @Override
    public Object getData(){
        return mData;
    }
    
    public static class InteractAddRemoveResponseData implements mtopsdk.mtop.domain.IMTOPDataObject{
        public String targetId;
        public String add;
        public String accountId;
        public String fansId;
    }

}
