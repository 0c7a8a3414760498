/*
 * Shapes component lists for the purchase page. One method registers a TradeEngine split-join rule
 * that folds item, item-info and item-pay components into a single SyntheticItemComponent. The
 * other builds the displayed list: it drops hidden components and collapsed view-type-33
 * components, and it asks ViewUtils2 to prefill phone numbers and to add divider components after
 * each kept entry.
 */
package com.taobao.android.purchase.kit.utils;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.android.purchase.kit.model.SyntheticItemComponent;
import com.taobao.android.purchase.kit.view.ViewFactory;
import com.taobao.android.purchase.protocol.inject.hooks.ComponentRules;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentStatus;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentTag;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ItemComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ItemInfoComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ItemPayComponent;
import com.taobao.wireless.trade.mbuy.sdk.engine.TradeEngine;
import com.taobao.wireless.trade.mbuy.sdk.engine.SplitJoinRule;

import java.util.ArrayList;
import java.util.List;

public class ComponentRuleUtils {

    // Synthetic条目的规则,目前主要是item组件的拆分
    public static void registerItemSyntheticComponentRule(TradeEngine engine) {
        // The rule is registered under the ITEM tag, and the engine passes it the component list
        // to rewrite.
        engine.registerSplitJoinRule(ComponentTag.ITEM, new SplitJoinRule() {
            @Override
            public List<Component> execute(List<Component> components) {
                // 第一次遍历,为synthetic 复制
                SyntheticItemComponent itemSyntheticComponent = new SyntheticItemComponent();
                // First pass: if a tag appears more than once, the last component with that tag is
                // the one stored in the synthetic component.
                for (Component component : components) {
                    switch (ComponentTag.getComponentTagByDesc(component.getTag())) {
                        case ITEM:
                            itemSyntheticComponent.itemComponent = (ItemComponent) component;
                            break;
                        case ITEM_INFO:
                            itemSyntheticComponent.itemInfoComponent = (ItemInfoComponent) component;
                            break;
                        case ITEM_PAY:
                            itemSyntheticComponent.itemPayComponent = (ItemPayComponent) component;
                            break;
                        default:
                            break;
                    }
                }
                //第二次遍历,生成新的数据列表
                List<Component> newCompoentList = new ArrayList<Component>(components.size());
                // Second pass keeps the original order. The synthetic component takes each ITEM
                // slot, and info and pay entries are dropped. Example: [ITEM, ITEM_INFO, X,
                // ITEM_PAY] becomes [synthetic, X]. A list with no ITEM loses its info and pay
                // entries and gains no synthetic component.
                for (Component component : components) {
                    switch (ComponentTag.getComponentTagByDesc(component.getTag())) {
                        case ITEM:
                            newCompoentList.add(itemSyntheticComponent);
                            break;
                        case ITEM_INFO:
                        case ITEM_PAY:
                            break;
                        default:
                            newCompoentList.add(component);
                            break;
                    }
                }
                return newCompoentList;
            }
        });
    }

    /**
     * Builds the displayed list in one pass over allComponentList. Each component that is kept is
     * followed by whatever dividers ViewUtils2.addLine appends.
     */
    public static List<Component> filter(Context context, List<Component> allComponentList) {
        List<Component> filterComponentList = new ArrayList<Component>(allComponentList.size());
        for (int i = 0, size = allComponentList.size(); i < size; i++) {
            Component component = allComponentList.get(i);
            if (component.status != ComponentStatus.HIDDEN) {
                // 类型33的组件只有在展开时才显示
                int commonType = ViewFactory.getItemViewType(component);
                // Components of view type 33 are kept only when ComponentRules reports them as
                // expanded, and they are never prefilled.
                if (commonType != 33) {
                    ViewUtils2.populateDefaultCellPhoneNum(context, component);
                } else if (!ComponentRules.isExpandComponent(component)) {
                    continue;
                }
                filterComponentList.add(component);
                // The index into the full list is passed so the divider logic can look ahead at
                // the original components, not the filtered ones.
                ViewUtils2.addLine(context, i, allComponentList, filterComponentList);
            }
            // 隐藏的cuntaoSection组件仍然需要添加分割线
            if (component.status == ComponentStatus.HIDDEN) {
                int viewType = ViewFactory.getItemViewType(component);
                String tag = component.getTag();
                if (viewType == 4 && !TextUtils.isEmpty(tag) && tag.equals
                        ("cuntaoSection")) {
                    ViewUtils2.addLine(context, i, allComponentList, filterComponentList);
                }
            }
        }
        return filterComponentList;
    }
}
