// Stand-in for the detail SDK's HotAnswerModel (outside code that nobody holds): the members that its callers use.
package com.taobao.android.detail.sdk.model.network.hot;

public class HotAnswerModel implements java.io.Serializable {
    public boolean degreade;
    
    /** The answer page falls back (degrades) when the server says so. */
    public boolean isDegreade() {
        return degreade;
    }
    public String sign;
    public String question;
}
