// Part of the server stand-in (localserver): rating an order. A finished order that is not rated yet is
// rated on the UGC engine's native page: its url, that page's components (a star row a dimension of the store's
// "rateForm", the impression tags, a comment, pictures) in the trade component engine's form, and the submit that
// keeps the stars, tags, comment and uploaded pictures in the store's "rates" section and marks the order rated.
package localserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

class RateApis {

    static final String PAGE_URL = "jhs://go/ju/ugc_publish";
    static final String VIEW_API = "mtop.macross.feed.publish.view";
    static final String SUBMIT_API = "mtop.macross.feed.publish.submit";

    static void register(LocalServer server) {
        server.store().load("localserver/rate.json");
        server.register("mtop.createrate.getorderrateinfo", RateApis::rateInfo);
        server.register(VIEW_API, RateApis::page);
        server.register(SUBMIT_API, RateApis::submit);
    }

    /** params orderId: where the order is rated; a native page url only while the order waits for its rating. */
    private static Object rateInfo(JSONObject params, String userId, Store store) throws Api.Failure {
        JSONObject order = rateable(params.getString("orderId"), userId, store);
        JSONObject data = new JSONObject();
        data.put("sellerId", order.getString("sellerId"));
        JSONObject api = new JSONObject();
        api.put("name", VIEW_API);
        api.put("version", "1.0");
        api.put("params", JSONObject.parseObject("{\"pageName\":\"rate\"}"));
        api.getJSONObject("params").put("orderId", order.getString("orderId"));
        data.put("redirectUrl", PAGE_URL + "?api=" + URLEncoder.encode(api.toJSONString(), StandardCharsets.UTF_8)
                + "&trackId=" + order.getString("orderId"));
        return data;
    }

    /** params pageName (rate), orderId: the rating page of one order, root first, its children in order. */
    private static Object page(JSONObject params, String userId, Store store) throws Api.Failure {
        if (!"rate".equals(params.getString("pageName"))) {
            throw new Api.Failure("FAIL_BIZ_PAGE_NOT_FOUND", "页面不存在");
        }
        JSONObject order = rateable(params.getString("orderId"), userId, store);
        JSONObject form = store.section("rateForm");
        JSONObject data = new JSONObject();
        JSONArray children = new JSONArray();
        JSONObject style = new JSONObject();
        style.put("title", form.getString("title"));
        style.put("mtopName", SUBMIT_API);
        style.put("mtopVersion", "1.0");
        style.put("pageName", "Page_Rate");
        JSONObject rootFields = new JSONObject();
        rootFields.put("orderId", order.getString("orderId"));
        rootFields.put("style", style);
        data.put("root", component("root", "root", rootFields));
        JSONArray stars = form.getJSONArray("stars");
        for (int i = 0; i < stars.size(); i++) {
            JSONObject star = stars.getJSONObject(i);
            JSONObject fields = new JSONObject();
            fields.put("title", star.getString("title"));
            fields.put("isNeeded", star.getBooleanValue("isNeeded"));
            fields.put("starCount", 5);
            String id = "rateStar_" + star.getString("id");
            data.put(id, component(id, "rateStar", fields));
            children.add(id);
        }
        JSONObject impressions = JSON.parseObject(form.getJSONObject("impressions").toJSONString());
        data.put("impression", component("impression", "impressionWord", impressions));
        children.add("impression");
        JSONObject text = new JSONObject();
        text.put("style", form.getJSONObject("text"));
        data.put("text", component("text", "text", text));
        children.add("text");
        JSONObject images = new JSONObject();
        images.put("style", form.getJSONObject("images"));
        data.put("images", component("images", "eimage", images));
        children.add("images");
        JSONObject structure = new JSONObject();
        structure.put("root", children);
        JSONObject hierarchy = new JSONObject();
        hierarchy.put("root", "root");
        hierarchy.put("structure", structure);
        JSONObject page = new JSONObject();
        page.put("data", data);
        page.put("hierarchy", hierarchy);
        return page;
    }

    /** params submit: the page's components as the buyer left them; the stars and tags become the order's rating. */
    private static Object submit(JSONObject params, String userId, Store store) throws Api.Failure {
        JSONObject submitted = JSON.parseObject(params.getString("submit"));
        JSONObject components = submitted == null ? null : submitted.getJSONObject("data");
        if (components == null || components.getJSONObject("root") == null) {
            throw new Api.Failure("FAIL_BIZ_PARAM_ERROR", "评价内容有误");
        }
        JSONObject order = rateable(components.getJSONObject("root").getJSONObject("fields").getString("orderId"),
                userId, store);
        JSONObject rating = new JSONObject();
        JSONObject stars = new JSONObject();
        JSONArray labels = new JSONArray();
        for (String key : components.keySet()) {
            JSONObject component = components.getJSONObject(key);
            JSONObject fields = component.getJSONObject("fields");
            if ("rateStar".equals(component.getString("type"))) {
                int value = fields.getIntValue("starValue");
                if (fields.getBooleanValue("isNeeded") && (value < 1 || value > fields.getIntValue("starCount"))) {
                    throw new Api.Failure("FAIL_BIZ_PARAM_ERROR", "请给" + fields.getString("title") + "打分");
                }
                stars.put(fields.getString("title"), value);
            } else if ("impressionWord".equals(component.getString("type")) && fields.getJSONArray("selectedLabels") != null) {
                for (Object label : fields.getJSONArray("selectedLabels")) {
                    labels.add(((JSONObject) JSON.toJSON(label)).getString("desc"));
                }
            } else if ("text".equals(component.getString("type")) && fields.getString("text") != null) {
                rating.put("text", fields.getString("text"));
            } else if ("eimage".equals(component.getString("type")) && fields.getJSONArray("images") != null) {
                JSONArray pictures = new JSONArray();
                for (Object image : fields.getJSONArray("images")) {
                    String url = ((JSONObject) JSON.toJSON(image)).getString("url");
                    if (store.section("files").get(url) == null) {
                        throw new Api.Failure("FAIL_BIZ_PARAM_ERROR", "图片未上传");
                    }
                    pictures.add(url);
                }
                rating.put("pictures", pictures);
            }
        }
        rating.put("stars", stars);
        rating.put("labels", labels);
        store.put("rates", order.getString("orderId"), rating);
        order.put("rated", true);
        JSONObject answer = new JSONObject();
        answer.put("success", true);
        answer.put("ugcResult", new JSONObject());
        return answer;
    }

    private static JSONObject rateable(String orderId, String userId, Store store) throws Api.Failure {
        JSONObject order = orderId == null ? null : store.section("orders").getJSONObject(orderId);
        if (order == null || userId == null || !userId.equals(order.getString("buyer")) || order.getBooleanValue("deleted")) {
            throw new Api.Failure("FAIL_BIZ_ORDER_NOT_FOUND", "订单不存在");
        }
        if (!OrderApis.TRADE_FINISHED.equals(order.getString("status")) || order.getBooleanValue("rated")) {
            throw new Api.Failure("FAIL_BIZ_RATE_NOT_ALLOWED", "该订单不能评价");
        }
        return order;
    }

    private static JSONObject component(String id, String type, JSONObject fields) {
        JSONObject component = new JSONObject();
        component.put("id", id);
        component.put("type", type);
        component.put("fields", fields);
        return component;
    }
}
