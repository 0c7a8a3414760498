/*
 * Parses a module's rule JSON into a RuleData holding t, rt, pk, tk and a map of ResData entries,
 * and checks the token while parsing. The constructor hands the JSON to ApiResponse and reads its
 * data object only when parsing reports success. Otherwise data stays null and no token check
 * happens. A construction therefore yields a token-checked model, a model with null data, or a
 * RuleTokenException or JSONException.
 */
package android.taobao.windvane.h5UrlPlugin;

import android.taobao.windvane.config.GlobalConfig;
import android.taobao.apirequest.ApiResponse;
import com.taobao.ju.android.common.web.util.DigestUtils;

import com.taobao.verify.Verifier;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class WVH5UrlPluginRuleModel {

    public String module;
    /**
     * Null when the response was not a success or carried no data object.
     */
    public RuleData data;

    public static class RuleData{
        public String t;

        public String rt;

        public String pk;

        public String tk;

        /**
         * Null unless the data object has a res entry; keys are the names inside res.
         */
        public HashMap<String, ResData> res;

        public RuleData() {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
        }
    }
    public static class ResData{
        public int cp;
        public String tp;
        public String v;

        public ResData() {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
        }
    }

    public WVH5UrlPluginRuleModel(String module, String json) throws JSONException, RuleTokenException {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        this.module = module;

        JSONObject data = null;
        ApiResponse response = new ApiResponse();
        if(response.parseResult(json).success){
            data = response.data;
        }
        if(data != null){
            this.data = new RuleData();
            if(data.has("res")){
                JSONObject resJSON = data.getJSONObject("res");
                this.data.res = new HashMap<String, ResData>();
                Iterator<String> keys = resJSON.keys();
                while(keys.hasNext()){
                    String key = keys.next();
                    // Each value under res must be a JSON object; any other type fails this cast
                    // with ClassCastException, not JSONException.
                    JSONObject one = (JSONObject) resJSON.get(key);
                    ResData resData = new ResData();
                    // cp is required, so getInt throws JSONException when it is missing or not
                    // numeric, while tp and v fall back to empty strings through optString.
                    resData.cp = one.getInt("cp");
                    resData.tp = one.optString("tp");
                    resData.v = one.optString("v");
                    this.data.res.put(key, resData);
                }
            }
            if(data.has("t")){
                this.data.t = data.getString("t");
            }
            if(data.has("rt")){
                this.data.rt = data.getString("rt");
            }
            if(data.has("pk")){
                this.data.pk = data.getString("pk");
            }
            // The expected token is the hex MD5 of t, pk, the ttid from GlobalConfig and a fixed
            // suffix joined in that order. A t or pk left null joins as the text "null". Any
            // mismatch throws.
            if(data.has("tk")){
                this.data.tk = data.getString("tk");
                //校验tk
                String tk = DigestUtils.md5ToHex(this.data.t + this.data.pk + GlobalConfig.getInstance().getTtid() + "&%tbp_lugin$");
                if(!this.data.tk.equals(tk)){
                    throw new RuleTokenException("the rule token is error");
                }
            }else{
                // A successful response without tk is rejected as well, so every model with
                // non-null data has passed the token check.
                throw new RuleTokenException("the rule token is error");
            }

        }
    }
}
