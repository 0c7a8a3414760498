/*
 * Request whose API name, version and parameter map are filled in by the caller through public
 * fields rather than fixed in the constructor; the constructor only sets NEED_ECODE and
 * NEED_SESSION, both to false.
 */
package com.taobao.ju.android.common.model.configuable;

import com.taobao.ju.android.common.model.BaseNetRequest;
import com.taobao.verify.Verifier;

import java.util.Map;

public class Request extends BaseNetRequest {
    public String API_NAME;

    public String VERSION;

    public boolean NEED_ECODE;

    public boolean NEED_SESSION;

    public Map<String, String> _innerMap;

    public Request() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        this.NEED_ECODE = false;
        this.NEED_SESSION = false;
    }

    /**
     * Returns the map last passed to setInnerMap, or null until then; both overrides read and
     * write the public _innerMap field.
     */
    @Override
    public Map<String, String> getInnerMap() {
        return _innerMap;
    }

    @Override
    public void setInnerMap(Map<String, String> innerMap) {
        this._innerMap = innerMap;
    }
}
