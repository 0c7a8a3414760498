// Stand-in for the detail SDK's HotAnswerCheckModel (outside code that nobody holds): the members that its callers use.
package com.taobao.android.detail.sdk.model.network.hot;

public class HotAnswerCheckModel {
    public boolean degreade;
    /** The answer's error type by name; an unknown or missing name counts as UNKNOWN. */
    public String errType;

    public enum ErrType { GAMEOVER, EANSWER, LIMIT, UNKNOWN }
    
    public boolean isDegreade() {
        return degreade;
    }
    
    public ErrType getErrType() {
        for (ErrType type : ErrType.values()) {
            if (type.name().equals(errType)) return type;
        }
        return ErrType.UNKNOWN;
    }
    public boolean answerRight;
}
