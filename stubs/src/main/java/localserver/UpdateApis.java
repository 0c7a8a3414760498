// Part of the server stand-in (localserver): the self-update SDK's check (mtop.update.check.get), from the store's
// "update" section (type -> data; "main": the newest apk {version, info, downloadUrl, md5, size, remindCount,
// remindStrategy}), and the deploy plans that a scanned code names (http://localhost/update/plan?id=: the store's
// "updatePlans" section, id -> {type: data}).
package localserver;

import com.alibaba.fastjson.JSONObject;

class UpdateApis {

    static void register(LocalServer server) {
        server.registerPublic("mtop.update.check.get", UpdateApis::check);
        server.page("/update/plan", (query, store) -> {
            JSONObject plan = store.section("updatePlans").getJSONObject(query.get("id"));
            if (plan == null) {
                return null;
            }
            JSONObject data = new JSONObject(plan);
            data.put("hasUpdate", true);
            JSONObject answer = new JSONObject();
            answer.put("data", data);
            return answer.toJSONString();
        });
    }

    /** {hasUpdate, type: data...}: the main apk only when its version is newer than the asking app's. */
    private static Object check(JSONObject params, String userId, Store store) {
        JSONObject answer = new JSONObject();
        JSONObject updates = store.section("update");
        for (String type : updates.keySet()) {
            JSONObject data = updates.getJSONObject(type);
            if (!"main".equals(type) || newer(data.getString("version"), params.getString("appVersion"))) {
                answer.put(type, data);
            }
        }
        answer.put("hasUpdate", !answer.isEmpty());
        return answer;
    }

    private static boolean newer(String version, String than) {
        String[] a = version.split("\\."), b = than == null ? new String[0] : than.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? number(a[i]) : 0, y = i < b.length ? number(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }

    private static int number(String part) {
        String digits = part.replaceAll("\\D.*", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
