// Stand-in for the checkout engine (com.taobao.wireless.trade.mbuy.sdk.engine.TradeEngine). parse reads the server's
// build-order answer {data: {key: {tag, type, id, status, submit, fields}}, hierarchy: {root, structure: {key: [keys]}},
// linkage: {common, request: [keys]}}: one component per key (its class by tag, then type), the page's list in the
// order of the structure walked from the root. A change to a component whose key the linkage lists as "request" asks
// the page for an adjust request; the submit data sends each submitted component back with the linkage and hierarchy.
package com.taobao.wireless.trade.mbuy.sdk.engine;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentStatus;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentTag;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentType;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TradeEngine {

    private static final Map<String, String> CLASS_BY_TAG = new HashMap<String, String>();
    private static final Map<ComponentType, String> CLASS_BY_TYPE = new HashMap<ComponentType, String>();

    static {
        String biz = "com.taobao.wireless.trade.mbuy.sdk.co.biz.";
        String basic = "com.taobao.wireless.trade.mbuy.sdk.co.basic.";
        CLASS_BY_TAG.put("address", biz + "AddressComponent");
        CLASS_BY_TAG.put("item", biz + "ItemComponent");
        CLASS_BY_TAG.put("itemInfo", biz + "ItemInfoComponent");
        CLASS_BY_TAG.put("itemPay", biz + "ItemPayComponent");
        CLASS_BY_TAG.put("quantity", biz + "QuantityComponent");
        CLASS_BY_TAG.put("realPay", biz + "RealPayComponent");
        CLASS_BY_TAG.put("orderPay", biz + "OrderPayComponent");
        CLASS_BY_TAG.put("orderInfo", biz + "OrderInfoComponent");
        CLASS_BY_TAG.put("orderGroup", biz + "OrderGroupComponent");
        CLASS_BY_TAG.put("invalidGroup", biz + "InvalidGroupComponent");
        CLASS_BY_TAG.put("submitOrder", biz + "SubmitOrderComponent");
        CLASS_BY_TAG.put("coupon", biz + "CouponComponent");
        CLASS_BY_TAG.put("deliveryMethod", biz + "DeliveryMethodComponent");
        CLASS_BY_TAG.put("terms", biz + "TermsComponent");
        CLASS_BY_TAG.put("activity", biz + "GiftComponent");
        CLASS_BY_TAG.put("installmentPicker", biz + "InstallmentPickerComponent");
        CLASS_BY_TAG.put("installmentToggle", biz + "InstallmentToggleComponent");
        CLASS_BY_TAG.put("serviceAddress", biz + "ServiceAddressComponent");
        CLASS_BY_TAG.put("townRemind", biz + "TownRemindComponent");
        CLASS_BY_TAG.put("shopPromotionDetail", biz + "PromotionComponent");
        CLASS_BY_TAG.put("shipDatePicker", biz + "DeliveryDatePicker");
        CLASS_BY_TYPE.put(ComponentType.INPUT, basic + "InputComponent");
        CLASS_BY_TYPE.put(ComponentType.LABEL, basic + "LabelComponent");
        CLASS_BY_TYPE.put(ComponentType.SELECT, basic + "SelectComponent");
        CLASS_BY_TYPE.put(ComponentType.MULTISELECT, basic + "MultiSelectComponent");
        CLASS_BY_TYPE.put(ComponentType.TOGGLE, basic + "ToggleComponent");
        CLASS_BY_TYPE.put(ComponentType.DATEPICKER, basic + "DatePickerComponent");
        CLASS_BY_TYPE.put(ComponentType.BRIDGE, basic + "BridgeComponent");
        CLASS_BY_TYPE.put(ComponentType.TABLE, basic + "TableComponent");
        CLASS_BY_TYPE.put(ComponentType.CASCADE, basic + "CascadeComponent");
        CLASS_BY_TYPE.put(ComponentType.VERIFICATION_CODE, basic + "VerificationCodeComponent");
    }

    private final Map<String, SplitJoinRule> splitJoinRules = new HashMap<String, SplitJoinRule>();
    public EngineContext context = new EngineContext();
    private LinkageDelegate linkageDelegate;
    private String currencySymbol = "\uffe5";
    private Object tempObject;

    public EngineContext getContext() {
        return context;
    }

    public synchronized List<Component> parse(JSONObject answer) {
        EngineContext next = new EngineContext();
        next.data = answer.getJSONObject("data") != null ? answer.getJSONObject("data") : new JSONObject();
        next.linkage = answer.getJSONObject("linkage") != null ? answer.getJSONObject("linkage") : new JSONObject();
        next.hierarchy = answer.getJSONObject("hierarchy") != null ? answer.getJSONObject("hierarchy") : new JSONObject();
        context = next;
        for (String key : next.data.keySet()) {
            next.index.put(key, make(next.data.getJSONObject(key)));
        }
        JSONObject structure = next.hierarchy.getJSONObject("structure");
        String root = next.hierarchy.getString("root");
        if (structure != null && root != null) {
            walk(root, null, structure, next.output);
        } else {
            next.output.addAll(next.index.values());
        }
        return next.output;
    }

    private void walk(String key, Component parent, JSONObject structure, List<Component> output) {
        Component component = context.index.get(key);
        if (component == null) {
            return;
        }
        component.setParent(parent);
        JSONArray children = structure.getJSONArray(key);
        if (children == null) {
            if (component.getStatus() != ComponentStatus.HIDDEN) {
                output.add(component);
            }
            return;
        }
        SplitJoinRule rule = splitJoinRules.get(component.getTag());
        List<Component> block = rule == null ? output : new java.util.ArrayList<Component>();
        if (rule != null) {
            block.add(component);
        }
        for (int i = 0; i < children.size(); i++) {
            walk(children.getString(i), component, structure, block);
        }
        if (rule != null) {
            output.addAll(rule.execute(block));
        }
    }

    /** Blocks of that tag are rewritten by the rule when the answer is read. */
    public void registerSplitJoinRule(ComponentTag tag, SplitJoinRule rule) {
        splitJoinRules.put(tag.desc, rule);
    }

    private Component make(JSONObject json) {
        String name = CLASS_BY_TAG.get(json.getString("tag"));
        if (name == null) {
            name = CLASS_BY_TYPE.get(ComponentType.getComponentTypeByDesc(json.getString("type")));
        }
        if (name != null) {
            try {
                Constructor<?> constructor = Class.forName(name).getConstructor(JSONObject.class, TradeEngine.class);
                return (Component) constructor.newInstance(json, this);
            } catch (Exception e) {
                // no such component class: a plain component
            }
        }
        return new Component(json, this);
    }

    public Component getComponentByTag(ComponentTag tag, String id) {
        for (Component component : context.index.values()) {
            if (tag.desc.equals(component.getTag()) && (id == null || id.equals(component.getId()))) {
                return component;
            }
        }
        return null;
    }

    /** The first component of that type, or null. */
    public Component getComponentByType(ComponentType type) {
        for (Component component : context.index.values()) {
            if (component.getType() == type) {
                return component;
            }
        }
        return null;
    }

    public void setLinkageDelegate(LinkageDelegate linkageDelegate) {
        this.linkageDelegate = linkageDelegate;
    }

    public void notifyLinkageDelegate(Component trigger) {
        JSONArray request = context.linkage.getJSONArray("request");
        boolean ask = request != null && request.contains(trigger.getKey());
        notifyLinkageDelegate(new LinkageEvent(ask ? LinkageAction.REQUEST : LinkageAction.REFRESH, trigger, false));
    }

    public void notifyLinkageDelegate(LinkageEvent event) {
        if (linkageDelegate != null) {
            linkageDelegate.respondToLinkage(event);
        }
    }

    /** The first shown component whose own check fails, or a valid result. */
    public ValidationResult validate() {
        for (Component component : context.output) {
            String message = component.getStatus() == ComponentStatus.HIDDEN ? null : component.validate();
            if (message != null) {
                return new ValidationResult(component, message);
            }
        }
        return new ValidationResult(null, null);
    }

    public boolean executeRollback() {
        RollbackProtocol rollback = context.getRollbackProtocol();
        context.setRollbackProtocol(null);
        if (rollback == null) {
            return false;
        }
        rollback.rollback();
        return true;
    }

    private JSONObject submitData(boolean all) {
        JSONObject data = new JSONObject();
        for (Map.Entry<String, Component> entry : context.index.entrySet()) {
            Component component = entry.getValue();
            if (all || component.isSubmit()) {
                data.put(entry.getKey(), component.getJson());
            }
        }
        JSONObject result = new JSONObject();
        result.put("data", data);
        result.put("linkage", context.linkage);
        result.put("hierarchy", context.hierarchy);
        return result;
    }

    public String generateFinalSubmitDataWithZip() {
        return submitData(false).toJSONString();
    }

    /** All the components as they are now (what the page sends along with an error report). */
    public String generateCurrentBuyDataWithZip() {
        return submitData(true).toJSONString();
    }

    public String generateAsyncRequestDataWithZip(Component trigger) {
        JSONObject result = submitData(true);
        result.put("operator", trigger == null ? null : trigger.getKey());
        return result.toJSONString();
    }

    /** What the address pages handed back last (kept for the next time they open). */
    public Object tempObject() {
        return tempObject;
    }

    public void setTempObject(Object tempObject) {
        this.tempObject = tempObject;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }
}
