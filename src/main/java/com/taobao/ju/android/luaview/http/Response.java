/*
 * Holds an HTTP response's status, body, message and headers, and reads a JSON package description
 * out of the body. setRawData parses the bytes once into a Lua table. Every getter then walks down
 * from that table: first "data", then "pkgInfo" or "pkgParam", then single fields, returning null
 * or NIL as soon as a level is missing. isLuaScript combines a 200 status with a non-empty,
 * normalized script URL.
 */
package com.taobao.ju.android.luaview.http;

import android.text.TextUtils;

import com.taobao.luaview.util.JsonUtil;
import com.taobao.luaview.util.LuaUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.luaj.vm2.LuaTable;
import org.luaj.vm2.LuaValue;

public class Response {
    private int statusCode;
    private byte[] rawData;
    private LuaValue jsonData;
    private String msg;//错误消息
    private Map<String, List<String>> headers;//http头信息

    private static final String KEY_DATA = "data";
    private static final String KEY_PKGPARAMS = "pkgParam";
    private static final String KEY_PKGINFO = "pkgInfo";
    private static final String KEY_MINSDK = "minSDK";
    private static final String KEY_H5URL = "h5Url";

    private static final String KEY_SCRIPT_B_SHA256 = "bsha";
    private static final String KEY_SCRIPT_SHA256 = "sha";
    private static final String KEY_SCRIPT_B_URL = "burl";
    private static final String KEY_SCRIPT_URL = "url";

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return this.statusCode;
    }

    public void setRawData(byte[] rawResultData) {
        rawData = rawResultData;
        if (rawData != null) {
            // Parsing happens only here, using the platform default charset. A null array leaves
            // jsonData as it was, so it stays null if no body was ever set.
            jsonData = JsonUtil.toLuaTable(new String(rawResultData));
        }
    }

    public byte[] getRawData() {
        return rawData;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setHeaders(Map<String, List<String>> headers) {
        this.headers = headers;
    }

    public Map<String, List<String>> getHeaders() {
        return headers;
    }

    public boolean isSuccess() {
        // Only exactly 200 counts as success, so other 2xx codes such as 204 make isSuccess and
        // isLuaScript false.
        return statusCode == 200;
    }

    public LuaValue getJsonData() {
        return jsonData;
    }

    public LuaValue getData() {
        // Returns NIL rather than null when no body has been parsed, so the getters below can hand
        // the result straight to LuaUtil.isValid.
        return jsonData != null ? jsonData.get(KEY_DATA) : LuaValue.NIL;
    }

    /**
     * 获得h5降级地址
     */
    public String getH5DegradeUrl() {
        String h5DegradeUrl = null;
        final LuaValue data = getData();
        if (LuaUtil.isValid(data)) {
            final String h5Url = data.get(KEY_H5URL).optjstring(null);
            h5DegradeUrl = buildFormalizeUrl(h5Url);
        }
        return h5DegradeUrl;
    }

    /**
     * 获得lua配置表
     */
    public LuaValue getLuaPkgParams() {
        final LuaValue data = getData();
        return LuaUtil.isValid(data) ? data.get(KEY_PKGPARAMS) : LuaValue.NIL;
    }

    public Map<String, String> getLuaPkgParamsAsMap() {
        final Map<String, String> params = new HashMap<String, String>();
        final LuaValue pkgParams = getLuaPkgParams();
        if (LuaUtil.isTable(pkgParams)) {
            final LuaTable tableOfParams = ((LuaTable) pkgParams);
            for (LuaValue key : tableOfParams.keys()) {
                final LuaValue value = tableOfParams.get(key);
                // Numbers are turned into their string form, so a Lua entry [1]=2 is stored as "1"
                // -> "2". Because a HashMap is used, iteration order is not kept.
                params.put(key.optjstring(null), value.optjstring(null));
            }
        }
        return params;
    }

    /**
     * 获得lua信息
     */
    public LuaValue getLuaPkgInfo() {
        final LuaValue data = getData();
        return LuaUtil.isValid(data) ? data.get(KEY_PKGINFO) : LuaValue.NIL;
    }

    /**
     * 获得脚本最小SDK版本号
     */
    public String getLuaScriptMinSDK() {
        String minSDK = null;
        final LuaValue pkgInfo = getLuaPkgInfo();
        if (LuaUtil.isValid(pkgInfo)) {
            final LuaValue minSdkLua = pkgInfo.get(KEY_MINSDK);
            // A numeric minSDK such as 3 comes back as the string "3"; null means pkgInfo or the
            // field is absent.
            minSDK = minSdkLua.optjstring(null);
        }
        return minSDK;
    }

    /**
     * 获取脚本地址
     */
    public String getLuaScriptUrl() {
        String url = null;
        final LuaValue pkgInfo = getLuaPkgInfo();
        if (LuaUtil.isValid(pkgInfo)) {
            // "burl" is preferred, and "url" is read only when "burl" yields no string. The chosen
            // value is then made absolute if it starts with "//".
            url = getString(pkgInfo, KEY_SCRIPT_B_URL, KEY_SCRIPT_URL);
            url = buildFormalizeUrl(url);
        }
        return url;
    }

    private String buildFormalizeUrl(String url) {
        if (url != null && url.startsWith("//")) {
            url = new StringBuffer().append("https:").append(url).toString();
        }
        return url;
    }

    /**
     * 用于判断是否有Lua脚本
     */
    public boolean isLuaScript() {
        return isSuccess() && !TextUtils.isEmpty(getLuaScriptUrl());
    }

    /**
     * 获得脚本SHA256
     */
    public String getLuaScriptSha256() {
        String sha256 = null;
        final LuaValue pkgInfo = getLuaPkgInfo();
        if (LuaUtil.isValid(pkgInfo)) {
            // "bsha" is tried before "sha", in the same order as "burl" before "url" for the
            // script address.
            sha256 = getString(pkgInfo, KEY_SCRIPT_B_SHA256, KEY_SCRIPT_SHA256);
        }
        return sha256;
    }

    /**
     * 获取指定key的字符串值，依次尝试
     */
    private String getString(LuaValue target, String... keys) {
        // Returns the first key whose value gives a non-null string. For keys ("burl","url") and
        // the table {url="x"}, the loop skips the nil "burl" and returns "x". With no match, or no
        // keys at all, it returns null.
        String value = null;
        if (target != null && keys != null) {
            for (String key : keys) {
                LuaValue valueLua = target.get(key);
                value = valueLua.optjstring(null);
                if (value != null) {
                    break;
                }
            }
        }
        return value;
    }

}
