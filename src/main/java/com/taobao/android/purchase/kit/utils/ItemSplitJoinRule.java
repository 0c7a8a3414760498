/*
 * Merges the item, item-info and item-pay components of a list into one SyntheticItemComponent.
 * The first pass collects the three parts by tag, and the second rebuilds the list. The order of
 * the other components is kept.
 */
package com.taobao.android.purchase.kit.utils;

import com.taobao.android.purchase.kit.model.SyntheticItemComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentTag;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ItemComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ItemInfoComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ItemPayComponent;
import com.taobao.wireless.trade.mbuy.sdk.engine.SplitJoinRule;

import java.util.ArrayList;
import java.util.List;

final class ItemSplitJoinRule implements SplitJoinRule {

    @Override
    public List<Component> execute(List<Component> components) {
        SyntheticItemComponent combine = new SyntheticItemComponent();
        // When a tag appears more than once, the later component overwrites the earlier one, so
        // the combine holds the last of each kind.
        for(Component component : components) {
            ComponentTag tag = ComponentTag.getComponentTagByDesc(component.getTag());
            switch (tag) {
                case ITEM:
                    combine.itemComponent = (ItemComponent) component;
                    break;
                case ITEM_INFO:
                    combine.itemInfoComponent = (ItemInfoComponent) component;
                    break;
                case ITEM_PAY:
                   combine.itemPayComponent = (ItemPayComponent) component;
                   break;
                default:
                    break;
            }
        }
        // Example: [A(ITEM), B(ITEM_INFO), C(ITEM_PAY), D] becomes [combine, D]. The combine takes
        // A's position, while B and C are dropped.
        List<Component> results = new ArrayList<Component>(components.size());
        for(Component component : components) {
            ComponentTag tag = ComponentTag.getComponentTagByDesc(component.getTag());
            switch (tag){
                case ITEM:
                    // Every ITEM entry adds this same combine instance, so an input with two ITEM
                    // entries yields the one object twice.
                    results.add(combine);
                    break;
                case ITEM_INFO:
                case ITEM_PAY:
                    break;
                default:
                    results.add(component);
                    break;
            }
        }
        return results;
    }
}
