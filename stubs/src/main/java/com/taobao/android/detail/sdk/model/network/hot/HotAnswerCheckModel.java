// Stand-in for the detail SDK's HotAnswerCheckModel (outside code that nobody holds): the members that its callers use.
package com.taobao.android.detail.sdk.model.network.hot;

public class HotAnswerCheckModel {
    public boolean degreade;
    public int errType;
    
    public boolean isDegreade() {
        return degreade;
    }
    
    public int getErrType() {
        return errType;
    }
    public boolean answerRight;
}
