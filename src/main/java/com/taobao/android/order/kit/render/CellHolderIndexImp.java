/*
 * Single process-wide registry that maps cell type strings to holder factories and to stable
 * integer view types. add gives each new type the next counter value. Re-registering a type keeps
 * its old index and only replaces the factory. createView builds a holder from the registered
 * factory, or sends an alarm and returns an empty holder. A separate map links holder classes to
 * tag strings. Most methods are synchronized on the enum instance.
 */
package com.taobao.android.order.kit.render;

import android.content.Context;
import android.util.Pair;

import com.taobao.android.order.kit.component.base.AbsHolder;
import com.taobao.android.order.kit.component.basic.EmptyHolder;
import com.taobao.android.order.kit.monitor.AppMonitorUtils;
import com.taobao.order.cell.OrderCell;

import java.util.HashMap;
import java.util.Map;

public enum CellHolderIndexImp implements ICellHolderIndex {
    INSTANCE;
    private int counter = 0;
    private Map<String, Pair<ICellHolderFactory, Integer>> types = new HashMap<>();
    private Map<Class, String> tags = new HashMap<>();

    /**
     * @param type    cell type
     * @param factory cellview 创建工厂类
     */
    public synchronized final void add(String type, ICellHolderFactory factory) {
        int position;

        // Example: add("a", f1) gets 0 and add("b", f2) gets 1; a later add("a", f3) keeps 0 and
        // swaps the factory, and counter stays at 2.
        if (types.containsKey(type)) {
            position = types.get(type).second;
        } else {
            position = counter;
            counter++;
        }
        types.put(type, new Pair<ICellHolderFactory, Integer>(factory, position));
    }

    public synchronized final void addTag(Class clazz, String type) {
        if (clazz != null) {
            tags.put(clazz, type);
        }
    }

    public synchronized String getTag(Class clazz) {
        if (clazz != null) {
            return tags.get(clazz);
        }
        return null;
    }

    public synchronized int size() {
        // Registered types hold indices 0 to n-1, and the count reported is n+1.
        return types.size() + 1;
    }


    public synchronized int getCellType(OrderCell data) {
        return type(data.getCellTypeString());
    }

    @Override
    public int type(String cellType) {
        // An unknown type gives INVALID (-1) instead of an index.
        return types.containsKey(cellType) ? types.get(cellType).second : INVALID;
    }

    /**
     * Numbering restarts at 0 for the next add; the tags map is left as it is.
     */
    public synchronized void clear() {
        counter = 0;
        types.clear();
    }

    @Override
    public synchronized AbsHolder<OrderCell> createView(OrderCell data, Context container) {
        return createView(data.getCellTypeString(), container);
    }

    public synchronized AbsHolder<OrderCell> createView(String type, Context container) {
        if (types.containsKey(type)) {
            return types.get(type).first.create(container);
        } else {
            // An unregistered type sends a failure alarm and still gets a holder, so this method
            // does not return null for it.
            String rawMsg = "native can not handle cell type : " + type;
            AppMonitorUtils.alarmCommitFail("TDMComponentError", "native", rawMsg, "7000", rawMsg);
            return new EmptyHolder(container);
        }
    }
}
