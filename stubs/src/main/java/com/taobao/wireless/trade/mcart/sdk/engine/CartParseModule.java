// Stand-in for the cart engine's parser: reads a cart answer ({data: key -> {tag, type, id, fields}, hierarchy: {root,
// structure: key -> child keys}, pageMeta, controlParas, feature, excludes}) into the engine's context (a later page's
// components are added to the earlier ones), then lays the tree out as the page's header, body and footer rows.
package com.taobao.wireless.trade.mcart.sdk.engine;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.trade.cart.ui.CartBundleBottomComponent;
import com.taobao.android.trade.cart.ui.CartGoodsComponent;
import com.taobao.android.trade.cart.ui.CartOrderHeadComponent;
import com.taobao.android.trade.cart.ui.CartShopComponent;
import com.taobao.wireless.trade.mcart.sdk.co.Component;
import com.taobao.wireless.trade.mcart.sdk.co.ComponentFactory;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ActivityComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.BundleComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.BundlePayComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.BundleQuantityComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.BundleWeightComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.CartStructure;
import com.taobao.wireless.trade.mcart.sdk.co.biz.CoudanComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ItemComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.OrderComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.PromotionComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ShopBonusComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ShopComponent;

import java.util.List;

public class CartParseModule {

    private final CartEngine engine;

    CartParseModule(CartEngine engine) {
        this.engine = engine;
    }

    public void parse(JSONObject answer) {
        if (answer == null) {
            return;
        }
        CartEngineContext context = engine.getContext();
        if (context == null) {
            context = new CartEngineContext();
            engine.setContext(context);
        }
        JSONObject data = answer.getJSONObject("data");
        if (data != null) {
            for (String key : data.keySet()) {
                Component component = ComponentFactory.make(data.getJSONObject(key));
                if (component != null) {
                    context.getIndex().put(key, component);
                }
            }
        }
        JSONObject hierarchy = answer.getJSONObject("hierarchy");
        if (hierarchy != null) {
            if (hierarchy.getString("root") != null) {
                context.setRoot(hierarchy.getString("root"));
            }
            if (hierarchy.getJSONObject("structure") != null) {
                context.getStructure().putAll(hierarchy.getJSONObject("structure"));
            }
        }
        if (answer.getJSONObject("pageMeta") != null) context.setPageMeta(answer.getJSONObject("pageMeta"));
        if (answer.getJSONObject("controlParas") != null) context.setControlParas(answer.getJSONObject("controlParas"));
        if (answer.getJSONObject("feature") != null) context.setFeature(answer.getJSONObject("feature"));
        if (answer.getJSONObject("excludes") != null) context.setExcludes(answer.getJSONObject("excludes"));

        CartStructure structure = new CartStructure();
        if (context.getRoot() != null) {
            layout(context, context.getRoot(), null, null, structure);
        }
        engine.setCartStructureData(structure);
    }

    /** Depth first: each component under its parent, each item with its children as one goods row. */
    private void layout(CartEngineContext context, String key, Component parent, ShopComponent shop, CartStructure out) {
        Component component = context.getIndex().get(key);
        if (component == null) {
            return;
        }
        component.setParent(parent);
        JSONArray children = context.getStructure().getJSONArray(key);
        String tag = component.getTag();
        if (component instanceof ItemComponent) {
            CartGoodsComponent goods = new CartGoodsComponent((ItemComponent) component);
            goods.setShopComponent(shop);
            for (int i = 0; children != null && i < children.size(); i++) {
                Component child = context.getIndex().get(children.getString(i));
                if (child != null) {
                    child.setParent(component);
                    goods.addChild(child);
                }
            }
            out.getBody().add(goods);
            return;
        }
        List<Component> header = out.getHeader();
        if ("allItem".equals(tag) || "reduceItem".equals(tag) || "stockItem".equals(tag)) {
            header.add(component);
        } else if ("realPay".equals(tag) || "realQuantity".equals(tag) || "checkAll".equals(tag) || "submit".equals(tag)) {
            out.getFooter().add(component);
        } else if (component instanceof ActivityComponent) {
            header.add(component);
            out.getActivity().add(component);
        } else if (component instanceof ShopComponent) {
            shop = (ShopComponent) component;
            CartShopComponent row = new CartShopComponent(shop);
            for (int i = 0; children != null && i < children.size(); i++) {
                Component child = context.getIndex().get(children.getString(i));
                if (child instanceof ShopBonusComponent) row.setShopBonusComponent((ShopBonusComponent) child);
                else if (child instanceof CoudanComponent) row.setCoudanComponent((CoudanComponent) child);
            }
            out.getBody().add(row);
        } else if (component instanceof BundleComponent || component instanceof PromotionComponent) {
            out.getBody().add(component);
        }
        if (component instanceof OrderComponent && children != null) {
            for (int i = 0; i < children.size(); i++) {
                Component child = context.getIndex().get(children.getString(i));
                if (child instanceof PromotionComponent) {
                    CartOrderHeadComponent head = new CartOrderHeadComponent();
                    head.setPromotionComponent((PromotionComponent) child);
                    out.getBody().add(head);
                }
            }
        }
        CartBundleBottomComponent bottom = null;
        for (int i = 0; children != null && i < children.size(); i++) {
            Component child = context.getIndex().get(children.getString(i));
            if (child instanceof BundlePayComponent || child instanceof BundleQuantityComponent || child instanceof BundleWeightComponent) {
                if (bottom == null) bottom = new CartBundleBottomComponent();
                if (child instanceof BundlePayComponent) bottom.setBundlePayComponent((BundlePayComponent) child);
                if (child instanceof BundleQuantityComponent) bottom.setBundleQuantityComponent((BundleQuantityComponent) child);
                if (child instanceof BundleWeightComponent) bottom.setBundleWeightComponent((BundleWeightComponent) child);
                child.setParent(component);
            } else if (!(component instanceof ShopComponent && (child instanceof ShopBonusComponent || child instanceof CoudanComponent))
                    && !(component instanceof OrderComponent && child instanceof PromotionComponent)) {
                layout(context, children.getString(i), component, shop, out);
            }
        }
        if (bottom != null) {
            out.getBody().add(bottom);
        }
    }
}
