// Part of the server stand-in (localserver): part 002's coupon APIs (a shop's coupons on the item page, fetching one, and the
// deal's coupon), answered from the store's "shopCoupons", "points", "couponFetches", "juCoupons" and "juCouponApplies" sections.
package localserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

class PromotionApis {

    static final String FETCH_API = "mtop.macao.market.activity.applycoupon.applycouponsfordetail";

    static void register(LocalServer server) {
        server.store().load("localserver/promotion.json");
        server.register("mtop.macao.market.activity.applycoupon.querycouponsfordetail", PromotionApis::shopCoupons);
        server.register(FETCH_API, PromotionApis::fetchCoupon);
        server.register("mtop.ju.coupon.apply", PromotionApis::applyJuCoupon);
    }

    /**
     * params sellerId: the seller's coupons (none when it has no entry), each with the count the user holds, the point line (the shop's text, with the user's points
     * once signed in) and the API that fetches a coupon.
     */
    private static Object shopCoupons(JSONObject params, String userId, Store store) {
        JSONObject shop = shop(params.getString("sellerId"), store);
        JSONArray coupons = new JSONArray();
        for (int i = 0; i < shop.getJSONArray("coupons").size(); i++) {
            JSONObject coupon = new JSONObject();
            coupon.putAll(shop.getJSONArray("coupons").getJSONObject(i));
            coupon.put("count", held(userId, coupon.getString("uuid"), store));
            coupons.add(coupon);
        }
        JSONObject answer = new JSONObject();
        answer.put("coupons", coupons);
        answer.put("pointText", shop.getString("pointText"));
        if (userId != null) {
            answer.put("point", String.valueOf(store.section("points").getIntValue(userId)));
        }
        answer.put("mtop", FETCH_API);
        return answer;
    }

    /**
     * params sellerId, uuid: gives the signed-in user one of the coupon while it is in stock, within its limit a
     * user, for its cost in points; answers applyDo (success, the count held, the points left when it cost any, the
     * toast's title and subtitle).
     */
    private static Object fetchCoupon(JSONObject params, String userId, Store store) throws Api.Failure {
        if (userId == null) {
            throw new Api.Failure("FAIL_SYS_SESSION_EXPIRED", "请先登录");
        }
        JSONObject coupon = null;
        JSONArray coupons = shop(params.getString("sellerId"), store).getJSONArray("coupons");
        for (int i = 0; i < coupons.size(); i++) {
            if (coupons.getJSONObject(i).getString("uuid").equals(params.getString("uuid"))) {
                coupon = coupons.getJSONObject(i);
            }
        }
        if (coupon == null) {
            throw new Api.Failure("COUPON_NOT_FOUND", "优惠券不存在");
        }
        int held = held(userId, coupon.getString("uuid"), store);
        int cost = coupon.getIntValue("cost");
        int points = store.section("points").getIntValue(userId);
        JSONObject applyDo = new JSONObject();
        applyDo.put("success", false);
        applyDo.put("count", held);
        if (held >= coupon.getIntValue("limit")) {
            applyDo.put("title", "领取失败");
            applyDo.put("subtitle", "每人限领" + coupon.getIntValue("limit") + "张");
        } else if (coupon.getIntValue("stock") <= 0) {
            applyDo.put("title", "领取失败");
            applyDo.put("subtitle", "优惠券已领完");
        } else if (points < cost) {
            applyDo.put("title", "领取失败");
            applyDo.put("subtitle", "积分不足");
        } else {
            coupon.put("stock", coupon.getIntValue("stock") - 1);
            JSONObject fetches = store.section("couponFetches").getJSONObject(userId);
            if (fetches == null) {
                fetches = new JSONObject();
                store.put("couponFetches", userId, fetches);
            }
            fetches.put(coupon.getString("uuid"), held + 1);
            applyDo.put("success", true);
            applyDo.put("count", held + 1);
            applyDo.put("title", "领取成功");
            applyDo.put("subtitle", coupon.getString("title"));
            if (cost > 0) {
                store.put("points", userId, points - cost);
                applyDo.put("needNewPoint", true);
                applyDo.put("point", String.valueOf(points - cost));
            }
        }
        JSONObject answer = new JSONObject();
        answer.put("applyDo", applyDo);
        return answer;
    }

    /** params juId: gives the signed-in user the deal's coupon once while it is in stock; a second time fails with -1004. */
    private static Object applyJuCoupon(JSONObject params, String userId, Store store) throws Api.Failure {
        if (userId == null) {
            throw new Api.Failure("FAIL_SYS_SESSION_EXPIRED", "请先登录");
        }
        String juId = params.getString("juId");
        JSONObject coupon = juId == null ? null : store.section("juCoupons").getJSONObject(juId);
        if (coupon == null) {
            throw new Api.Failure("COUPON_NOT_FOUND", "优惠券不存在");
        }
        JSONArray applied = store.section("juCouponApplies").getJSONArray(userId);
        if (applied == null) {
            applied = new JSONArray();
            store.put("juCouponApplies", userId, applied);
        }
        if (applied.contains(juId)) {
            throw new Api.Failure("-1004", "您已领取过该优惠券");
        }
        if (coupon.getIntValue("stock") <= 0) {
            throw new Api.Failure("-1003", "优惠券已领完");
        }
        coupon.put("stock", coupon.getIntValue("stock") - 1);
        applied.add(juId);
        return null;
    }

    /** Adds to a getDetail answer the coupon entry ("coupon_info", its resourceNode's couponNode listing the coupons) when the item's seller has coupons. */
    static void putCouponEntry(JSONObject item, JSONObject answer, Store store) {
        JSONArray coupons = shop(item.getString("sellerId"), store).getJSONArray("coupons");
        if (coupons.isEmpty()) {
            return;
        }
        JSONArray mainItems = new JSONArray();
        for (int i = 0; i < coupons.size(); i++) {
            JSONObject mainItem = new JSONObject();
            mainItem.put("title", coupons.getJSONObject(i).getString("title"));
            mainItems.add(mainItem);
        }
        JSONObject couponNode = new JSONObject();
        couponNode.put("mainItems", mainItems);
        JSONObject resourceNode = new JSONObject();
        resourceNode.put("couponNode", couponNode);
        answer.put("resourceNode", resourceNode);
        answer.getJSONObject("layout").getJSONArray("components").addAll(DetailApis.components("coupon_info"));
    }

    /** The seller's coupon entry; a seller without one has no coupons. */
    private static JSONObject shop(String sellerId, Store store) {
        JSONObject shop = sellerId == null ? null : store.section("shopCoupons").getJSONObject(sellerId);
        return shop != null ? shop : JSONObject.parseObject("{\"coupons\":[]}");
    }

    private static int held(String userId, String uuid, Store store) {
        JSONObject fetches = userId == null ? null : store.section("couponFetches").getJSONObject(userId);
        return fetches == null ? 0 : fetches.getIntValue(uuid);
    }
}
