/*
 * Request model for the jumain notice API. The API name, version, ecode flag and session flag are
 * private fields, each with a public getter and setter. The defaults are version 1.0, no ecode and
 * a session required. The setters change them only for that instance.
 */
package api.mtop.ju.model.notice;

import com.taobao.jusdk.base.model.BaseNetRequest;

public class MtopJuNoticeJumainGetRequest extends BaseNetRequest{
     private String API_NAME = "mtop.ju.notice.jumain.get";
    private String VERSION  = "1.0";
    private boolean NEED_ECODE  = false;
    private boolean NEED_SESSION = true;

    /**
     * A boxed Long, so the user id can stay null when none is set.
     */
    public Long userId;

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
}
