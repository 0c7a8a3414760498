/*
 * Request body for the queryitems gift list API. Besides the API name, version and two flags, it
 * sends the broadcaster id that GiftListBusiness parses from a string.
 */
package com.taobao.ju.android.live.gift.business;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class GiftListRequest implements IMTOPDataObject{
    private String API_NAME = "mtop.tblive.fee.queryitems";
    private String VERSION = "1.0";
    private boolean NEED_ECODE = true;
    private boolean NEED_SESSION = true;
    /**
     * The id is a boxed Long, so it stays null unless a caller sets it.
     */
    public Long broadcasterId;

    public String getAPI_NAME() {
        return this.API_NAME;
    }

    public void setAPI_NAME(String API_NAME) {
        this.API_NAME = API_NAME;
    }

    public String getVERSION() {
        return this.VERSION;
    }

    public void setVERSION(String VERSION) {
        this.VERSION = VERSION;
    }

    public boolean isNEED_ECODE() {
        return this.NEED_ECODE;
    }

    public void setNEED_ECODE(boolean NEED_ECODE) {
        this.NEED_ECODE = NEED_ECODE;
    }

    public boolean isNEED_SESSION() {
        return this.NEED_SESSION;
    }

    public void setNEED_SESSION(boolean NEED_SESSION) {
        this.NEED_SESSION = NEED_SESSION;
    }
}
