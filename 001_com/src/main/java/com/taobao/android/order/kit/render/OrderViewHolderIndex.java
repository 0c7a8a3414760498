/*
 * Maps string holder keys to view factories and stable integer view types, as one shared registry
 * for the order list. Each key registered through add gets the next counter value, which type
 * returns later. createView uses the stored factory to build a component. Unknown keys get a
 * TextComponent from createView and INVALID from type. type, add, size and createView synchronize
 * on the single instance, so threads can register and query it together.
 */
package com.taobao.android.order.kit.render;

import android.content.Context;
import android.util.Pair;

import com.taobao.android.order.kit.component.holder.BaseComponent2;
import com.taobao.android.order.kit.component.widget.TextComponent;
import com.taobao.order.cell.Cell;
import com.taobao.verify.Verifier;

import java.util.HashMap;
import java.util.Map;

public enum OrderViewHolderIndex implements ViewHolderIndex {
    INSTANCE;

    /**
     * Next index to hand out; clear never resets it, so keys added again after a clear get new,
     * higher indexes.
     */
    private int counter = 0;
    private Map<String, Pair<ViewHolderFactory, Integer>> types = new HashMap<String, Pair<ViewHolderFactory, Integer>>();

    OrderViewHolderIndex() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public synchronized int type(String holderKey) {
        if (types.containsKey(holderKey)) {
            return types.get(holderKey).second;
        }
        return ViewHolderIndex.INVALID;
    }

    /**
     * Re-adding a key replaces its factory but keeps its index: add("a") gives 0, add("b") gives
     * 1, and then add("a", other) still maps "a" to 0.
     */
    public final synchronized void add(String holerKey, ViewHolderFactory factory) {
        int index;
        if (types.containsKey(holerKey)) {
            index = types.get(holerKey).second;
        } else {
            index = counter++;
        }
        types.put(holerKey, new Pair<ViewHolderFactory, Integer>(factory, index));
    }

    @Override
    public synchronized int size() {
        // Reports one more than the number of registered keys.
        return types.size() + 1;
    }

    @Override
    public void clear() {
        types.clear();
    }

    @Override
    public synchronized BaseComponent2<Cell> createView(String viewType, Context context) {
        if (types.containsKey(viewType)) {
            return types.get(viewType).first.create(context);
        }
        return new TextComponent(context);
    }

}
