// Part of the server stand-in (localserver): the remote config (orange): the index of its namespaces and each
// namespace's config, from the store's "orange" section (namespace name -> {version, loadLevel, content}).
package localserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.TreeSet;

class OrangeApis {

    static void register(LocalServer server) {
        server.registerPublic("mtop.orange.index.get", OrangeApis::index);
        server.registerPublic("mtop.orange.config.get", OrangeApis::config);
    }

    /** The index as JSON text: {appIndexVersion, versionIndexVersion, mergedNamespaces: [{name, version, loadLevel}]}. */
    private static Object index(JSONObject params, String userId, Store store) {
        JSONObject namespaces = store.section("orange");
        JSONArray merged = new JSONArray();
        StringBuilder versions = new StringBuilder();
        for (String name : new TreeSet<>(namespaces.keySet())) {
            JSONObject namespace = namespaces.getJSONObject(name);
            JSONObject entry = new JSONObject();
            entry.put("name", name);
            entry.put("version", namespace.getString("version"));
            entry.put("loadLevel", namespace.getString("loadLevel"));
            merged.add(entry);
            versions.append(name).append('@').append(namespace.getString("version")).append(';');
        }
        JSONObject index = new JSONObject();
        // the index's version changes with any namespace's
        index.put("appIndexVersion", Integer.toHexString(versions.toString().hashCode()));
        index.put("versionIndexVersion", index.getString("appIndexVersion"));
        index.put("mergedNamespaces", merged);
        return index.toJSONString();
    }

    /** One namespace's config as JSON text: {name, version, content}. */
    private static Object config(JSONObject params, String userId, Store store) throws Api.Failure {
        JSONObject namespace = store.section("orange").getJSONObject(params.getString("name"));
        if (namespace == null) {
            throw new Api.Failure("ORANGE_NAMESPACE_NOT_FOUND", "配置不存在");
        }
        JSONObject config = new JSONObject();
        config.put("name", params.getString("name"));
        config.put("version", namespace.getString("version"));
        config.put("content", namespace.getJSONObject("content"));
        return config.toJSONString();
    }
}
