/*
 * Keeps one shared registry that maps each cell type string to a holder factory and an integer
 * view-type id. The type method turns a string into that id, and createView builds the matching
 * holder. Ids are dense, starting at 0 in order of first registration. Cell types that were never
 * registered get INVALID from type and an EmptyViewHolder from createView.
 */
package com.taobao.android.order.kit.render;

import android.content.Context;
import android.util.Pair;

import com.taobao.android.order.kit.component.basic.EmptyViewHolder;
import com.taobao.android.order.kit.component.common.AbsHolder;
import com.taobao.order.cell.OrderCell;

import java.util.HashMap;
import java.util.Map;

public enum OrderViewHolderIndex implements ViewHolderIndex {
    INSTANCE;

    /**
     * Next unused id, so after n distinct types have been added the ids in use are 0 to n-1.
     */
    private int counter = 0;

    private Map<String, Pair<ViewHolderFactory, Integer>> types;

    private OrderViewHolderIndex() {
        types = new HashMap<String, Pair<ViewHolderFactory, Integer>>();
    }

    public final synchronized void add(final String cellType, final ViewHolderFactory factory) {
        int mappingPointer = 0;
        // Adding a type again keeps its id and only replaces the factory: adding a, b, then a
        // gives ids 0, 1, 0 and leaves counter at 2.
        if (types.containsKey(cellType)) {
            mappingPointer = types.get(cellType).second;
        } else {
            mappingPointer = counter;
            counter++;
        }
        types.put(cellType, new Pair<ViewHolderFactory, Integer>(factory, mappingPointer));
    }

    @Override
    public final synchronized int size() {
        // The extra slot counts the empty placeholder holder that unregistered types receive.
        return types.size() + 1; // add empty type!
    }

    @Override
    public final synchronized int type(final String cellType) {
        if (types.containsKey(cellType)) {
            return types.get(cellType).second;
        } else {
            return INVALID;
        }
    }

    @Override
    public final void clear() {
        types.clear();
        // Resetting the counter together with the map makes ids start again at 0.
        counter = 0;
    }

    @Override
    public final synchronized AbsHolder<OrderCell> createView(final String cellType, final Context context) {
        AbsHolder<OrderCell> holder = null;
        if (types.containsKey(cellType)) {
            holder = types.get(cellType).first.create(context);
        } else {
            holder = new EmptyViewHolder(context);
        }
        return holder;
    }

}
