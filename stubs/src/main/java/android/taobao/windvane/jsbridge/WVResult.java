// Stand-in for WindVane's JS call result (android.taobao.windvane.jsbridge): a JSON object with a "ret" code.
package android.taobao.windvane.jsbridge;

import org.json.JSONException;
import org.json.JSONObject;

public class WVResult {
    private JSONObject data = new JSONObject();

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

    public void setData(JSONObject data) {
        this.data = data;
    }

    public String toJsonString() {
        return data.toString();
    }
}
