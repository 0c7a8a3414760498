/*
 * Sets the cart-wide select-all flag and pushes the same checked value into every item and shop
 * component held in the engine context's index. It then asks ComponentBizUtil to refresh derived
 * info without touching check states. setChecked also posts a "cartchecksuccess" notification
 * carrying this component, while setCheckedNoNoticeMessage makes the same update silently. The
 * shared state is the singleton CartEngine's context index, so both setters change components
 * outside this object.
 */
package com.taobao.wireless.trade.mcart.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mcart.sdk.co.Component;
import com.taobao.wireless.trade.mcart.sdk.co.ComponentTag;
import com.taobao.wireless.trade.mcart.sdk.engine.CartEngine;
import com.taobao.wireless.trade.mcart.sdk.engine.CartEngineContext;
import com.taobao.wireless.trade.mcart.sdk.utils.NotificationCenterImpl;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

/**
 * <b>购物车全选组件</b>
 */
public class CheckAllComponent extends Component {

    public CheckAllComponent(JSONObject fields) {
        super(fields);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    public String getTitle(){
        return fields.getString("title");
    }

    public boolean isChecked(){
        return this.fields.getBooleanValue("checked");
    }

    /**
     * 更新全选状态的方法
     * 
     * @param isAllChecked 新状态
     * @param message 未使用
     */
    public void setChecked(boolean isAllChecked, String message) {
        this.fields.put("checked", isAllChecked);
        syncCheckedState(isAllChecked);

        // Posting comes last, so listeners receive this component only after every item and shop
        // flag has been updated.
        NotificationCenterImpl.getInstance().postNotification("cartchecksuccess", this);
    }

    /**
     * 更新全选状态的方法
     * 这个不提示更新成功
     * 
     * @param isAllChecked 新状态
     */
    public void setCheckedNoNoticeMessage(boolean isAllChecked) {
        this.fields.put("checked", isAllChecked);
        syncCheckedState(isAllChecked);

    }
    /**
     * 更新数据中心中所有宝贝和店铺的选中状态
     * @param isAllChecked 新状态
     */
    private static void syncCheckedState(boolean isAllChecked) {
        // With no context or an empty index, no item or shop changes, but the refresh at the end
        // still runs.
        CartEngineContext context = CartEngine.getInstance().getContext();
        if (context != null) {
            Map<String, Component> index = context.getIndex();
            if (index != null && index.size() > 0) {
                Iterator<Entry<String, Component>> iterator = index.entrySet().iterator();
                while (iterator.hasNext()) {
                    Entry<String, Component> entry = iterator.next();
                    Component component = entry.getValue();
                    if (component != null) {
                        // Both the tag lookup and the instanceof check must pass, so a component
                        // tagged ITEM but of another class is left untouched. Its fields object is
                        // edited in place.
                        if (ComponentTag.getComponentTagByDesc(component.getTag()) == ComponentTag.ITEM && (component instanceof ItemComponent)) {
                            JSONObject json = ((ItemComponent)component).getFields();
                            if (json != null) {
                                json.put("checked", isAllChecked);
                            }

                        }
                        // Shop components receive the same value, which keeps each shop's flag
                        // consistent with its items after the bulk change.
                        if(ComponentTag.getComponentTagByDesc(component.getTag()) == ComponentTag.SHOP && (component instanceof ShopComponent)){
                        	JSONObject json = ((ShopComponent)component).getFields();
                            if (json != null) {
                                json.put("checked", isAllChecked);
                            }
                        }
                    }
                }
            }
        }

        ComponentBizUtil.refreshComponentInfoWithoutCheckStatus();

    }

    @Override
    public String toString() {
        return super.toString() + " - CheckAllComponent [title=" + getTitle() + ",checked=" + isChecked() + "]";
    }
}
