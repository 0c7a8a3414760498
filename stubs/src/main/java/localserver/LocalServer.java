// Stand-in for the mtop gateway and the app's servers, which can't be had: answers each API in-process by computing from the Store.
package localserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class LocalServer {

    private static LocalServer instance;

    private final Map<String, Api> apis = new HashMap<String, Api>();
    private final Set<String> publicApis = new HashSet<String>();
    private final Map<String, Page> pages = new HashMap<String, Page>();
    private final Store store = new Store();

    public static synchronized LocalServer get() {
        if (instance == null) {
            instance = new LocalServer();
            CommonApis.register(instance);
            ProfileApis.register(instance);
            DetailApis.register(instance);
            FavouriteApis.register(instance);
            MessageApis.register(instance);
            SimilarApis.register(instance);
            OptionApis.register(instance);
            SkuApis.register(instance);
            PromotionApis.register(instance);
            HudongApis.register(instance);
            ScanApis.register(instance);
            VoiceApis.register(instance);
            InteractApis.register(instance);
            BulldozerApis.register(instance);
            SeckillApis.register(instance);
            GroupBuyApis.register(instance);
            DetailBlockApis.register(instance);
            CityApis.register(instance);
            OrderApis.register(instance);
            TaoPasswordApis.register(instance);
            LiveApis.register(instance);
            TradeApis.register(instance);
            AddressApis.register(instance);
            CartApis.register(instance);
            OrangeApis.register(instance);
            AntiAttackApis.register(instance);
            AtmosphereApis.register(instance);
            RateApis.register(instance);
            TmSearchApis.register(instance);
            UpdateApis.register(instance);
            AntApis.register(instance);
            LwpApis.register(instance);
            LoginApis.register(instance);
        }
        return instance;
    }

    public Store store() {
        return store;
    }

    public void register(String api, Api handler) {
        apis.put(api, handler);
    }

    /** An API whose answer is the same for everyone (deal lists): answered without a session, whatever the request asks. */
    public void registerPublic(String api, Api handler) {
        register(api, handler);
        publicApis.add(api);
    }

    /**
     * Answers one request with the envelope {api, v, ret: ["CODE::MSG"], data}. A request that asks for a session while
     * nobody is signed in is refused, unless its API is public data: what is refused is the user's own.
     */
    public synchronized String call(String api, String version, String data, String userId, boolean needSession) {
        JSONObject answer = new JSONObject();
        answer.put("api", api);
        answer.put("v", version);
        answer.put("data", new JSONObject());
        JSONArray ret = new JSONArray();
        try {
            Api handler = apis.get(api);
            if (handler == null) {
                throw new Api.Failure("FAIL_SYS_API_NOT_FOUNDED", "接口不存在");
            }
            if (needSession && userId == null && !publicApis.contains(api)) {
                throw new Api.Failure("FAIL_SYS_SESSION_EXPIRED", "请先登录");
            }
            JSONObject challenge = AntiAttackApis.challenge(api, store);
            if (challenge != null) {
                answer.put("data", challenge);
                throw new Api.Failure("FAIL_SYS_USER_VALIDATE", "请输入验证码");
            }
            JSONObject params = JSON.parseObject(data);
            Object result = handler.answer(params == null ? new JSONObject() : params, userId, store);
            if (result != null) {
                answer.put("data", result);
            }
            ret.add("SUCCESS::调用成功");
        } catch (Api.Failure failure) {
            ret.add(failure.code + "::" + failure.getMessage());
        } catch (RuntimeException e) {
            ret.add("FAIL_SYS_SERVICE_INNER_FAULT::" + e);
        }
        answer.put("ret", ret);
        return answer.toJSONString();
    }

    /** A page of this machine's host (http://localhost/path), computed from its query and the store. */
    public interface Page {
        /** The page's text, or null when it has none for this query (404). */
        String answer(Map<String, String> query, Store store);
    }

    public void page(String path, Page page) {
        pages.put(path, page);
    }

    /**
     * A url's bytes from the store's "files" section: bytes put there, or the class-path file that it names; else the
     * page that answers its path on this machine's host; null if none.
     */
    public synchronized byte[] fetch(String url) {
        Object file = store.section("files").get(url);
        if (file instanceof byte[]) {
            return (byte[]) file;
        }
        if (file instanceof String) {
            return Store.read((String) file);
        }
        int combo = url.indexOf("??");
        if (combo > 0) {
            // a CDN combo url (group??a.js,b.js): the files' text in order, each after a combo comment
            StringBuilder joined = new StringBuilder();
            String[] parts = url.substring(combo + 2).split(",");
            for (int i = 0; i < parts.length; i++) {
                String part = parts[i];
                byte[] bytes = fetch(url.substring(0, combo) + part);
                if (bytes == null) {
                    return null;
                }
                joined.append(i > 0 ? "/*combo*/" : "").append(new String(bytes, java.nio.charset.StandardCharsets.UTF_8));
            }
            return joined.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
        }
        try {
            java.net.URI uri = new java.net.URI(url);
            Page page = "localhost".equals(uri.getHost()) ? pages.get(uri.getPath()) : null;
            if (page == null) {
                return null;
            }
            Map<String, String> query = new HashMap<String, String>();
            for (String pair : uri.getRawQuery() == null ? new String[0] : uri.getRawQuery().split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(java.net.URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? java.net.URLDecoder.decode(kv[1], "UTF-8") : "");
            }
            String text = page.answer(query, store);
            return text == null ? null : text.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private com.sun.net.httpserver.HttpServer http;

    /**
     * This machine's HTTP address for code that opens its own connection (http://localhost:PORT): a url under it
     * answers what fetch gives for the same path on http://localhost.
     */
    public synchronized String httpAddress() {
        if (http == null) {
            try {
                http = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), 0), 0);
                http.createContext("/", exchange -> {
                    byte[] bytes = fetch("http://localhost" + exchange.getRequestURI());
                    exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
                    exchange.sendResponseHeaders(bytes == null ? 404 : 200, bytes == null ? -1 : bytes.length);
                    if (bytes != null) {
                        exchange.getResponseBody().write(bytes);
                    }
                    exchange.close();
                });
                http.start();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return "http://localhost:" + http.getAddress().getPort();
    }

    /** The cashier's notice of a payment made (its sign string): the order it names moves on (OrderApis.paid). */
    public synchronized void paid(String orderInfo) {
        OrderApis.paid(orderInfo, store);
    }

    /** Keeps an uploaded file in the "files" section and answers the url that fetches it. */
    public synchronized String upload(String bizCode, String name, byte[] bytes) {
        String url = "http://localhost/upload/" + bizCode + "/" + System.nanoTime() + "/" + name;
        store.put("files", url, bytes);
        return url;
    }
}
