/*
 * Describes the request that removes one item from the user's collection through
 * mtop.ju.user.collection.remove at version 1.0. The constructor sets both NEED_ECODE and
 * NEED_SESSION to true, and the item is named by juId, which setJuId supplies.
 */
package com.taobao.ju.android.common.model.collection.remove;

import com.taobao.ju.android.common.model.BaseNetRequest;
import com.taobao.verify.Verifier;

/**
 * 去除收藏
 */
public class MtopJuUserCollectionRemoveRequest extends BaseNetRequest {
    private String API_NAME;
    private String VERSION;
    private boolean NEED_ECODE;
    private boolean NEED_SESSION;
    /**
     * Starts at 0, so a request built without calling setJuId carries 0 as the id.
     */
    private long juId = 0;

    public MtopJuUserCollectionRemoveRequest() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        this.API_NAME = "mtop.ju.user.collection.remove";
        this.VERSION = "1.0";
        this.NEED_ECODE = true;
        this.NEED_SESSION = true;
    }

    public String getAPI_NAME() {
        return API_NAME;
    }

    public void setAPI_NAME(String API_NAME) {
        this.API_NAME = API_NAME;
    }

    public String getVERSION() {
        return VERSION;
    }

    public void setVERSION(String VERSION) {
        this.VERSION = VERSION;
    }

    public boolean isNEED_ECODE() {
        return NEED_ECODE;
    }

    public void setNEED_ECODE(boolean NEED_ECODE) {
        this.NEED_ECODE = NEED_ECODE;
    }

    public boolean isNEED_SESSION() {
        return NEED_SESSION;
    }

    public void setNEED_SESSION(boolean NEED_SESSION) {
        this.NEED_SESSION = NEED_SESSION;
    }

    public long getJuId() {
        return juId;
    }

    public void setJuId(long juId) {
        this.juId = juId;
    }
}
