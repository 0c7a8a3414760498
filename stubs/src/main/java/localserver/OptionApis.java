// Part of the server stand-in (localserver): the option APIs that list categories, brands and the deals under an option (home and category tabs).
package localserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

class OptionApis {

    static void register(LocalServer server) {
        server.store().load("localserver/option.json");
        server.registerPublic("mtop.ju.option.get", OptionApis::options);
        server.registerPublic("mtop.ju.optionitem.get", OptionApis::optionItems);
    }

    /**
     * The options of params.platformId in the store's "options" section; with an optStr, only those whose "parent" is
     * that optStr (the brands of a category), else those without a parent. Paged by currentPage and pageSize.
     */
    private static Object options(JSONObject params, String userId, Store store) {
        JSONArray all = store.section("options").getJSONArray(params.getString("platformId"));
        String optStr = params.getString("optStr");
        JSONArray matching = new JSONArray();
        for (int i = 0; all != null && i < all.size(); i++) {
            String parent = all.getJSONObject(i).getString("parent");
            if (isEmpty(optStr) ? isEmpty(parent) : optStr.equals(parent)) {
                matching.add(all.getJSONObject(i));
            }
        }
        JSONObject data = page(matching, params.getIntValue("currentPage"), params.getIntValue("pageSize"));
        data.put("trackParams", new JSONObject());
        return data;
    }

    /**
     * The deals of params.platformId in the store's "optionItems" section whose optStr is the request's (the option's
     * deals; an empty optStr, the "all" option, answers every deal), paged with totalItem and totalPage. An optStr
     * "itemIds:a,b;…" answers those items of the store's "items" instead.
     */
    private static Object optionItems(JSONObject params, String userId, Store store) {
        JSONArray all = store.section("optionItems").getJSONArray(params.getString("platformId"));
        String optStr = params.getString("optStr") == null ? "" : params.getString("optStr").replace("adultMask:true;", "");
        JSONArray matching = new JSONArray();
        String word = params.getString("word");
        if (word != null && !word.trim().isEmpty()) {
            return search(store, word.trim(), params);
        }
        if (optStr.startsWith("itemIds:")) {
            // given items (the browsing history): each one's row made from its record in the store's "items"
            for (String itemId : optStr.substring("itemIds:".length()).split(";")[0].split(",")) {
                JSONObject row = FavouriteApis.summary(store, itemId);
                if (row != null) {
                    matching.add(row);
                }
            }
        }
        for (int i = 0; all != null && i < all.size() && !optStr.startsWith("itemIds:"); i++) {
            if (optStr.isEmpty() || optStr.equals(all.getJSONObject(i).getString("optStr"))) {
                matching.add(all.getJSONObject(i));
            }
        }
        JSONObject data = page(matching, params.getIntValue("currentPage"), params.getIntValue("pageSize"));
        data.put("trackParams", new JSONObject());
        return data;
    }

    /**
     * A search (params.word): the rows of the store's "items" whose short or long name holds the word, by sold count
     * (sort "soldCount", most first) or price (sort "activityPrice", reverses "up" lowest first), else as stored; paged.
     */
    private static Object search(Store store, String word, JSONObject params) {
        java.util.List<JSONObject> found = new java.util.ArrayList<JSONObject>();
        for (String itemId : store.section("items").keySet()) {
            JSONObject record = store.section("items").getJSONObject(itemId);
            if (String.valueOf(record.getString("shortName")).contains(word) || String.valueOf(record.getString("longName")).contains(word)) {
                JSONObject row = FavouriteApis.summary(store, itemId);
                row.put("soldCount", record.getLongValue("soldCount"));
                row.put("activityPrice", record.getLongValue("activityPrice"));
                found.add(row);
            }
        }
        String sort = params.getString("sort");
        if ("soldCount".equals(sort)) {
            found.sort((a, b) -> Long.compare(b.getLongValue("soldCount"), a.getLongValue("soldCount")));
        } else if ("activityPrice".equals(sort)) {
            int sign = "up".equals(params.getString("reverses")) ? 1 : -1;
            found.sort((a, b) -> sign * Long.compare(a.getLongValue("activityPrice"), b.getLongValue("activityPrice")));
        }
        JSONArray rows = new JSONArray();
        for (JSONObject row : found) {
            row.remove("soldCount");
            row.remove("activityPrice");
            rows.add(row);
        }
        JSONObject data = page(rows, params.getIntValue("currentPage"), params.getIntValue("pageSize"));
        data.put("trackParams", new JSONObject());
        return data;
    }

    /** One page (1-based; 0 counts as 1) of the list as {model, currentPage, pageSize, totalItem, totalPage}. */
    private static JSONObject page(JSONArray list, int currentPage, int pageSize) {
        int page = Math.max(currentPage, 1);
        int size = pageSize > 0 ? pageSize : list.size();
        JSONArray model = new JSONArray();
        for (int i = (page - 1) * size; i < list.size() && i < page * size; i++) {
            model.add(list.get(i));
        }
        JSONObject data = new JSONObject();
        data.put("model", model);
        data.put("currentPage", page);
        data.put("pageSize", size);
        data.put("totalItem", list.size());
        data.put("totalPage", size == 0 ? 0 : (list.size() + size - 1) / size);
        return data;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
