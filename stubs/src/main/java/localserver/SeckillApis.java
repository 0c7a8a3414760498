// Part of the server stand-in (localserver): the flash sale's question and stock pages and mtop.trade.createSeckillOrder,
// and the hot item's question and answer pages (part 002), answered from the store's "seckill", "hot", "items" and "orders" sections.
package localserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

class SeckillApis {

    private static int issued;

    static void register(LocalServer server) {
        server.store().load("localserver/seckill.json");
        server.page("/qst.htm", SeckillApis::question);
        server.page("/stock2.htm", SeckillApis::stock);
        server.register("mtop.trade.createSeckillOrder", SeckillApis::createOrder);
        server.page("/question.jhtm", SeckillApis::hotQuestion);
        server.page("/answer.do", SeckillApis::hotAnswer);
    }

    /** id, uid: the item's question (an image url), the characters to pick from, the answer's length, stock and a sign for this user. */
    private static String question(Map<String, String> query, Store store) {
        JSONObject sale = store.section("seckill").getJSONObject(query.get("id"));
        if (sale == null) {
            return null;
        }
        String sign = query.get("id") + "-" + (++issued);
        sale.put("sign:" + query.get("uid"), sign);
        JSONObject page = new JSONObject();
        page.put("lgin", query.get("uid") != null && !query.get("uid").isEmpty() && !"null".equals(query.get("uid")));
        page.put("sign", sign);
        page.put("qst", sale.getString("qst"));
        page.put("tip", sale.getString("tip"));
        page.put("len", sale.getString("answer").length());
        page.put("stock", sale.getIntValue("stock"));
        page.put("now", System.currentTimeMillis());
        return page.toJSONString();
    }

    /** id, uid, skuId: the item's and the sku's stock (sku "0", an item without skus: the item's) and a token for this user's order. */
    private static String stock(Map<String, String> query, Store store) {
        JSONObject sale = store.section("seckill").getJSONObject(query.get("id"));
        if (sale == null) {
            return null;
        }
        String token = "t" + (++issued);
        sale.put("token:" + query.get("uid"), token);
        JSONObject skus = sale.getJSONObject("skus");
        JSONObject page = new JSONObject();
        page.put("stock", sale.getIntValue("stock"));
        page.put("sku", "0".equals(query.get("skuId")) ? sale.getIntValue("stock") : skus == null ? 0 : skus.getIntValue(query.get("skuId")));
        page.put("timkn", "seckillToken");
        page.put("timk", token);
        page.put("now", System.currentTimeMillis());
        return page.toJSONString();
    }

    /**
     * itemId, skuId ("0" or none: the item without skus), quantity, detailValidKeyValue, encryptStr, answer: with the user's token and sign and the right
     * answer, takes the quantity off the stock and keeps an order to pay at the item's price, as checkout's createOrder keeps one
     * (buyer, orderId, WAIT_BUYER_PAY; its sign string names the order).
     */
    private static Object createOrder(JSONObject params, String userId, Store store) throws Api.Failure {
        JSONObject sale = store.section("seckill").getJSONObject(params.getString("itemId"));
        JSONObject item = store.section("items").getJSONObject(params.getString("itemId"));
        if (sale == null || item == null) {
            throw new Api.Failure("ITEM_NOT_FOUND", "宝贝不存在");
        }
        if (!String.valueOf(sale.getString("token:" + userId)).equals(params.getString("detailValidKeyValue"))
                || !String.valueOf(sale.getString("sign:" + userId)).equals(params.getString("encryptStr"))) {
            throw new Api.Failure("SECKILL_EXPIRED", "页面已过期，请重新秒杀");
        }
        if (!sale.getString("answer").equals(params.getString("answer"))) {
            throw new Api.Failure("ANSWER_WRONG", "答案错误，请重新秒杀");
        }
        int quantity = Math.max(1, params.getIntValue("quantity"));
        String skuId = params.getString("skuId");
        JSONObject skus = sale.getJSONObject("skus");
        boolean bySku = skuId != null && !skuId.isEmpty() && !"0".equals(skuId);
        if (sale.getIntValue("stock") < quantity || bySku && (skus == null || skus.getIntValue(skuId) < quantity)) {
            throw new Api.Failure("SOLD_OUT", "宝贝已秒完");
        }
        sale.put("stock", sale.getIntValue("stock") - quantity);
        if (bySku) {
            skus.put(skuId, skus.getIntValue(skuId) - quantity);
        }
        sale.remove("token:" + userId);
        String orderId = String.valueOf(8000000000L + store.section("orders").size() + 1);
        JSONObject bought = new JSONObject();
        bought.put("itemId", item.getString("itemId"));
        bought.put("skuId", skuId);
        bought.put("title", TradeApis.title(item));
        bought.put("pic", TradeApis.pic(item));
        bought.put("price", TradeApis.price(item, skuId).toPlainString());
        bought.put("quantity", quantity);
        JSONObject order = new JSONObject();
        order.put("orderId", orderId);
        order.put("buyer", userId);
        order.put("items", new JSONArray());
        order.getJSONArray("items").add(bought);
        order.put("totalFee", TradeApis.price(item, skuId).multiply(java.math.BigDecimal.valueOf(quantity)).toPlainString());
        order.put("status", "WAIT_BUYER_PAY");
        order.put("createTime", System.currentTimeMillis());
        store.put("orders", orderId, order);
        JSONObject answer = new JSONObject();
        answer.put("bizOrderId", orderId);
        answer.put("alipayOrderId", "A" + orderId);
        answer.put("signStr", "orderId=" + orderId + "&totalFee=" + order.getString("totalFee"));
        return answer;
    }

    /** itemId: the hot item's question and a sign that the answer must bring back; degreade when it asks none. */
    private static String hotQuestion(Map<String, String> query, Store store) {
        JSONObject hot = store.section("hot").getJSONObject(query.get("itemId"));
        if (hot == null) {
            return null;
        }
        JSONObject page = new JSONObject();
        page.put("degreade", hot.getString("question") == null);
        page.put("question", hot.getString("question"));
        String sign = query.get("itemId") + "-" + (++issued);
        hot.put("sign", sign);
        page.put("sign", sign);
        return page.toJSONString();
    }

    /** itemId, sign, answer, amount: answerRight, or why not (GAMEOVER: sold out, LIMIT: too many, EANSWER: wrong, UNKNOWN: an old sign). */
    private static String hotAnswer(Map<String, String> query, Store store) {
        JSONObject hot = store.section("hot").getJSONObject(query.get("itemId"));
        if (hot == null) {
            return null;
        }
        String error = null;
        if (hot.getIntValue("stock") <= 0) {
            error = "GAMEOVER";
        } else if (!String.valueOf(hot.getString("sign")).equals(query.get("sign"))) {
            error = "UNKNOWN";
        } else if (Long.parseLong(query.get("amount")) > hot.getIntValue("limit")) {
            error = "LIMIT";
        } else if (!hot.getString("answer").equals(query.get("answer"))) {
            error = "EANSWER";
        }
        JSONObject page = new JSONObject();
        page.put("answerRight", error == null);
        page.put("errType", error);
        return page.toJSONString();
    }
}
