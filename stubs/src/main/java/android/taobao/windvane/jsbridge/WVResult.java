// Stand-in for WindVane's JS call result (android.taobao.windvane.jsbridge): a JSON object with a "ret" code.
package android.taobao.windvane.jsbridge;

import org.json.JSONException;
import org.json.JSONObject;

public class WVResult {
    public static final String SUCCESS = "HY_SUCCESS";
    public static final String FAIL = "HY_FAILED";
    public static final String NO_METHOD = "HY_NO_HANDLER";
    public static final WVResult RET_SUCCESS = new WVResult(SUCCESS);
    public static final WVResult RET_FAIL = new WVResult(FAIL);

    private JSONObject data = new JSONObject();

    public WVResult() {
    }

    public WVResult(String ret) {
        setResult(ret);
    }

    /** Marks the result a success unless it has its own code. */
    public void setSuccess() {
        if (!data.has("ret")) {
            setResult(SUCCESS);
        }
    }

    public void setResult(String ret) {
        addData("ret", ret);
    }

    public void addData(String key, String value) {
        try {
            data.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void addData(String key, org.json.JSONArray value) {
        try {
            data.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void setData(JSONObject data) {
        this.data = data;
    }

    public String toJsonString() {
        return data.toString();
    }
}
