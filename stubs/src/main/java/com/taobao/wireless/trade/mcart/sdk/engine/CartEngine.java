// Stand-in for the cart engine (com.taobao.wireless.trade.mcart.sdk.engine.CartEngine): holds the parsed cart (its
// context and the page's rows), answers what the page asks of it (checked lines, paging, checkout checks) from the
// answer's components and control data, and builds the submit data of an operation.
package com.taobao.wireless.trade.mcart.sdk.engine;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mcart.sdk.co.Component;
import com.taobao.wireless.trade.mcart.sdk.co.biz.CartStructure;
import com.taobao.wireless.trade.mcart.sdk.co.biz.CountDown;
import com.taobao.wireless.trade.mcart.sdk.co.biz.Double11CountDownInfo;
import com.taobao.wireless.trade.mcart.sdk.co.biz.FindEntrenceRules;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ItemComponent;
import com.taobao.wireless.trade.mcart.sdk.utils.CartResult;

import com.taobao.wireless.trade.mcart.sdk.co.ComponentTag;
import com.taobao.wireless.trade.mcart.sdk.constant.CartFrom;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.List;

public class CartEngine {

    private static final CartEngine INSTANCE = new CartEngine();

    private final CartParseModule parseModule = new CartParseModule(this);
    private final CartSubmitModule submitModule = new CartSubmitModule();
    private CartEngineContext context;
    private CartStructure cartStructureData;
    private CartFrom cartFrom = CartFrom.TAOBAO_CLIENT;
    private final Map<ComponentTag, SplitJoinRule> splitJoinRules = new EnumMap<ComponentTag, SplitJoinRule>(ComponentTag.class);
    private final Map<String, Object> parseCallbacks = new HashMap<String, Object>();
    private final List<Object> submitCallbacks = new ArrayList<Object>();

    public static CartEngine getInstance() {
        return INSTANCE;
    }

    /** The newer SDK's form: one engine a cart source; this app shows one cart, so every source reads the same. */
    public static CartEngine getInstance(CartFrom cartFrom) {
        INSTANCE.cartFrom = cartFrom;
        return INSTANCE;
    }

    public CartFrom getCartFrom() {
        return cartFrom;
    }

    public void registerSplitJoinRule(ComponentTag tag, SplitJoinRule rule) {
        splitJoinRules.put(tag, rule);
    }

    SplitJoinRule getSplitJoinRule(ComponentTag tag) {
        return splitJoinRules.get(tag);
    }

    /** Callbacks are kept by name and object; the parser tells each of a new answer's control data. */
    public void registerParseCallback(String key, Object callback) {
        parseCallbacks.put(key, callback);
    }

    public void unregisterParseCallback(String key) {
        parseCallbacks.remove(key);
    }

    public void registerSubmitCallback(Object callback) {
        if (!submitCallbacks.contains(callback)) {
            submitCallbacks.add(callback);
        }
    }

    public void unregisterSubmitCallback(Object callback) {
        submitCallbacks.remove(callback);
    }

    public void free() {
        context = null;
        cartStructureData = null;
    }

    public CartEngineContext getContext() { return context; }
    void setContext(CartEngineContext context) { this.context = context; }
    public CartParseModule getParseModule() { return parseModule; }
    public CartSubmitModule getSubmitModule() { return submitModule; }
    public CartStructure getCartStructureData() { return cartStructureData; }
    void setCartStructureData(CartStructure data) {
        cartStructureData = data;
        if (context != null) {
            context.setOutput(data == null ? null : new ArrayList<com.taobao.wireless.trade.mcart.sdk.co.CartComponent>(data.getBody()));
        }
    }

    private JSONObject control() {
        return context == null || context.getControlParas() == null ? new JSONObject() : context.getControlParas();
    }

    /** The last page has been read when the answer's page data says there is no more. */
    public boolean isEndPage() {
        return context == null || context.getPageMeta() == null || !context.getPageMeta().getBooleanValue("hasMore");
    }

    public List<ItemComponent> getAllCheckedValidItemComponents() {
        List<ItemComponent> list = new ArrayList<ItemComponent>();
        if (context != null) {
            for (Component component : context.getIndex().values()) {
                if (component instanceof ItemComponent && ((ItemComponent) component).isChecked() && ((ItemComponent) component).isValid()) {
                    list.add((ItemComponent) component);
                }
            }
        }
        return list;
    }

    /** The lines under an order (a shop's group); typed as the caller's line class (the older or newer name). */
    @SuppressWarnings("unchecked")
    public <T extends com.taobao.wireless.trade.mcart.sdk.co.biz.CartItem> List<T> getItemComponentIdsByOrderId(String orderId) {
        List<T> list = new ArrayList<T>();
        if (context != null) {
            for (Component component : context.getIndex().values()) {
                if (component instanceof ItemComponent && component.getParent() != null && orderId != null
                        && orderId.equals(component.getParent().getId())) {
                    list.add((T) component);
                }
            }
        }
        return list;
    }

    /** The lines under a bundle (a shop's promotion group) of the answer. */
    public List<com.taobao.wireless.trade.mcart.sdk.co.biz.CartItem> getItemComponentIdsByBundleId(String bundleId) {
        List<com.taobao.wireless.trade.mcart.sdk.co.biz.CartItem> list = new ArrayList<com.taobao.wireless.trade.mcart.sdk.co.biz.CartItem>();
        if (context != null) {
            for (Component component : context.getIndex().values()) {
                if (!(component instanceof ItemComponent)) {
                    continue;
                }
                for (Component c = component.getParent(); c != null; c = c.getParent()) {
                    if (bundleId != null && bundleId.equals(c.getId()) && "bundle".equals(c.getTag())) {
                        list.add((ItemComponent) component);
                        break;
                    }
                }
            }
        }
        return list;
    }

    /** Title and text of the delete dialog for a priority-buy line (control data). */
    public String getDeleteTipsOfTitlePriorityBuy() { return control().getString("deleteTipsOfTitlePriorityBuy"); }
    public String getDeleteTipsOfContentPriorityBuy() { return control().getString("deleteTipsOfContentPriorityBuy"); }

    /** The engine keeps no cached query answer, so there is nothing to remove. */
    public void removeAllCartQueryCache(android.content.Context context) {
    }

    /** The most lines one checkout takes (control data "checkMax"; no limit without it). */
    public int getCheckMax() {
        Integer max = control().getInteger("checkMax");
        return max == null ? Integer.MAX_VALUE : max;
    }

    /** The checked lines can be paid together when they share one exclude group (the answer's "excludes"). */
    public CartResult checkSubmitItems() {
        String group = null;
        boolean first = true;
        JSONArray global = context == null || context.getExcludes() == null ? null : context.getExcludes().getJSONArray("global");
        for (ItemComponent item : getAllCheckedValidItemComponents()) {
            String g = global != null && global.contains(item.getExclude()) ? item.getExclude() : null;
            if (!first && (g == null ? group != null : !g.equals(group))) {
                return new CartResult(false);
            }
            group = g;
            first = false;
        }
        return new CartResult(true);
    }

    /** Success with the control data's "orderH5Url" when checkout is a web page; else native checkout. */
    public CartResult orderByH5Check() {
        String url = control().getString("orderH5Url");
        CartResult result = new CartResult(url != null && !url.isEmpty());
        result.setOrderH5Url(url);
        return result;
    }

    public boolean isSettlementAlone() { return control().getBooleanValue("settlementAlone"); }
    public boolean isPreLoadOpen() { return control().getBooleanValue("preLoad"); }
    public boolean allowClearCache() { return control().getBooleanValue("allowClearCache"); }
    public String getInvalidItemRecommendUrl() { return control().getString("invalidItemRecommendUrl"); }

    public FindEntrenceRules getFindEntrenceRules() {
        JSONObject rules = control().getJSONObject("findEntrenceRules");
        if (rules == null) {
            return null;
        }
        FindEntrenceRules result = new FindEntrenceRules();
        result.setFindRecommendUrl(rules.getString("findRecommendUrl"));
        result.setFindRecommendItemNum(rules.getIntValue("findRecommendItemNum"));
        return result;
    }

    public Double11CountDownInfo getDouble11CounDownInfo() {
        Double11CountDownInfo info = new Double11CountDownInfo();
        JSONObject countDown = control().getJSONObject("countDown");
        info.setCloseCountDown(control().getBooleanValue("closeCountDown"));
        if (countDown != null) {
            JSONArray entries = countDown.getJSONArray("countDownInfo");
            for (int i = 0; entries != null && i < entries.size(); i++) {
                info.getCountDownInfo().add(new CountDown(entries.getJSONObject(i)));
            }
            JSONArray words = countDown.getJSONArray("redWords");
            for (int i = 0; words != null && i < words.size(); i++) {
                info.getRedWords().add(words.getString(i));
            }
        }
        return info;
    }
}
