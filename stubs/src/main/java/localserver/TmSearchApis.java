// Part of the server stand-in (localserver): the search module's item search (mtop.tmall.search.searchProduct), computed
// from the store's items.
package localserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

class TmSearchApis {

    static void register(LocalServer server) {
        server.registerPublic("mtop.tmall.search.searchProduct", TmSearchApis::searchProduct);
    }

    /**
     * The store's items whose short or long name holds params.q, as the result page's list rows ("normal" cells): title,
     * price in yuan, sold count, first picture; ordered by params.sort (the menu bar's "d" most sold first, "p" cheapest
     * first, "pd" dearest first; else the store's order). Paged by page_no (1-based) and page_size.
     */
    private static Object searchProduct(JSONObject params, String userId, Store store) {
        String q = params.getString("q") == null ? "" : params.getString("q").trim();
        JSONArray found = new JSONArray();
        for (String itemId : store.section("items").keySet()) {
            JSONObject record = store.section("items").getJSONObject(itemId);
            String shortName = String.valueOf(record.getString("shortName"));
            if (!q.isEmpty() && (shortName.contains(q) || String.valueOf(record.getString("longName")).contains(q))) {
                JSONArray pics = record.getJSONArray("itemPics");
                JSONObject row = new JSONObject();
                row.put("moduleName", "normal");
                row.put("itemId", Long.parseLong(itemId));
                row.put("titleNew", shortName);
                row.put("priceAsString", yuan(record.getLongValue("activityPrice")));
                row.put("originalPrice", yuan(record.getLongValue("originalPrice")));
                row.put("soldNew", String.valueOf(record.getIntValue("soldCount")));
                row.put("picPath", pics == null || pics.isEmpty() ? "" : pics.getString(0));
                row.put("sellerId", record.getString("sellerId"));
                row.put("shopId", record.getString("shopId"));
                found.add(row);
            }
        }
        String sort = String.valueOf(params.getString("sort"));
        if ("d".equals(sort)) {
            found.sort(java.util.Comparator.comparingInt((Object row) -> -Integer.parseInt(((JSONObject) row).getString("soldNew"))));
        } else if ("p".equals(sort) || "pd".equals(sort)) {
            java.util.Comparator<Object> byPrice = java.util.Comparator.comparing((Object row) -> new java.math.BigDecimal(((JSONObject) row).getString("priceAsString")));
            found.sort("p".equals(sort) ? byPrice : byPrice.reversed());
        }
        int size = params.getIntValue("page_size") > 0 ? params.getIntValue("page_size") : 10;
        int page = Math.max(params.getIntValue("page_no"), 1);
        JSONArray rows = new JSONArray();
        for (int i = (page - 1) * size; i < found.size() && i < page * size; i++) {
            rows.add(found.get(i));
        }
        int totalPage = (found.size() + size - 1) / size;
        JSONObject pageInfo = new JSONObject();
        pageInfo.put("currentPage", page);
        pageInfo.put("pageSize", size);
        pageInfo.put("totalPage", totalPage);
        pageInfo.put("totalNum", found.size());
        JSONObject data = new JSONObject();
        data.put("success", true);
        data.put("keyWord", q);
        data.put("rn", "rn" + Math.abs(q.hashCode()));
        data.put("page", pageInfo);
        data.put("totalItem", found.size());
        data.put("totalPage", totalPage);
        data.put("productList", rows);
        return data;
    }

    private static String yuan(long cents) {
        return String.format(java.util.Locale.ROOT, "%d.%02d", cents / 100, cents % 100);
    }
}
