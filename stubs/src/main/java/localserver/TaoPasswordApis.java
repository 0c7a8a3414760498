// Part of the server stand-in (localserver): the tao-passwords of part 001's share and clipboard code. A share
// asks for a password for its target url (mtop.taobao.sharepassword.genpassword), kept in the store's "taoPasswords"
// section; a text that holds one resolves back to the shared title, picture and url (mtop.tao.taopassword.get).
package localserver;

import com.alibaba.fastjson.JSONObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class TaoPasswordApis {

    /** A password as the share text carries it; misc_default/Global_Tao_Password_Config gives the app the same rule. */
    static final Pattern PASSWORD = Pattern.compile("￥[0-9A-Za-z]{11}￥");
    private static final long VALID_MILLIS = 7L * 24 * 3600 * 1000;

    static void register(LocalServer server) {
        server.register("mtop.taobao.sharepassword.genpassword", TaoPasswordApis::generate);
        server.register("mtop.tao.taopassword.get", TaoPasswordApis::get);
    }

    /** params title, picUrl, targetUrl: a new password for the url, and the text to share it with. */
    private static Object generate(JSONObject params, String userId, Store store) throws Api.Failure {
        String url = params.getString("targetUrl");
        if (url == null || url.isEmpty()) {
            throw new Api.Failure("FAIL_BIZ_PARAM_ERROR", "缺少分享链接");
        }
        JSONObject passwords = store.section("taoPasswords");
        String password;
        do {
            StringBuilder code = new StringBuilder();
            long seed = (url + passwords.size() + System.nanoTime()).hashCode() & 0xffffffffL;
            while (code.length() < 11) {
                code.append(Character.forDigit((int) (seed % 36), 36));
                seed = seed / 36 + 7919L * (code.length() + 1);
            }
            password = "￥" + code + "￥";
        } while (passwords.containsKey(password));
        long now = System.currentTimeMillis();
        JSONObject entry = new JSONObject();
        entry.put("title", params.getString("title"));
        entry.put("picUrl", params.getString("picUrl"));
        entry.put("url", url);
        entry.put("validDate", now + VALID_MILLIS);
        store.put("taoPasswords", password, entry);

        JSONObject data = new JSONObject();
        data.put("password", password);
        data.put("url", url);
        data.put("createTime", String.valueOf(now));
        data.put("validDate", String.valueOf(now + VALID_MILLIS));
        data.put("content", "【" + (params.getString("title") == null ? "" : params.getString("title")) + "】" + url
                + " 复制这条信息" + password + "，打开手机聚划算即可查看");
        return data;
    }

    /** param password: any text; the password found in it answers its share as model, unknown or lapsed ones none. */
    private static Object get(JSONObject params, String userId, Store store) {
        Matcher matcher = PASSWORD.matcher(params.getString("password") == null ? "" : params.getString("password"));
        JSONObject entry = matcher.find() ? store.section("taoPasswords").getJSONObject(matcher.group()) : null;
        JSONObject data = new JSONObject();
        if (entry != null && entry.getLongValue("validDate") > System.currentTimeMillis()) {
            JSONObject model = new JSONObject();
            model.put("title", entry.getString("title"));
            model.put("content", entry.getString("title"));
            model.put("picUrl", entry.getString("picUrl"));
            model.put("url", entry.getString("url"));
            model.put("validDate", entry.getLongValue("validDate"));
            data.put("model", model);
        }
        return data;
    }
}
