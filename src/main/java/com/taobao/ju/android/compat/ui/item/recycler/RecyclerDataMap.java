/*
 * Keeps page data under string keys in a HashMap, where a non-empty collection passed to addData
 * is appended to an ArrayList kept under that key instead of replacing it. Readers fetch whole
 * values, typed views, a single list element, or a count of data items across keys.
 */
package com.taobao.ju.android.compat.ui.item.recycler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 页面数据容器
 *
 */
public class RecyclerDataMap extends HashMap<String, Object>{
    public RecyclerDataMap(){
    }

    public void addData(String key, Object value){
        addData(key, value, false);
    }

    /**
     * A non-empty collection is merged: an ArrayList already stored is appended to in place (or
     * emptied first when clear is true), another stored collection is copied into a new ArrayList
     * unless clear is true, and anything else starts a fresh list. Every other value, including an
     * empty collection, simply replaces what is there. A null key is ignored.
     */
    public void addData(String key, Object value, boolean clear){
        if(key != null){
            if(value instanceof Collection && ((Collection) value).size() > 0){
                Object target = get(key);
                if(!(target instanceof ArrayList)){
                    target = clear || !(target instanceof Collection) ? new ArrayList() : new ArrayList((Collection) target);
                }else if(clear){
                    ((Collection) target).clear();
                }
                ((ArrayList) target).addAll((Collection)value);
                super.put(key, target);
            }else{
                super.put(key, value);
            }
        }
    }

    public void clear(String... keys){
        if(keys != null){
            for(String key : keys){
                super.remove(key);
            }
        }
    }

    /**
     * Returns null instead of throwing when the key holds no List or the position is out of range.
     */
    public Object get(String key, int position){
        Object target = get(key);
        Object result = null;

        if(target instanceof List && position >= 0 && position < ((List) target).size()){
            result = ((List) target).get(position);
        }
        return result;
    }

    public List getList(String key){
        return getAs(key, List.class);
    }

    public Set getSet(String key){
        return getAs(key, Set.class);
    }

    public Map getMap(String key){
        return getAs(key, Map.class);
    }

    /**
     * The cast is unchecked, so a stored value of another type shows up as a ClassCastException
     * where the caller uses the result.
     */
    public <T> T getAs(String key, Class<T> clz){
        Object object = get(key);
        return (T)object;
    }

    public int getDataSize(){
        Set<String> set = keySet();

        return set != null && set.size() > 0 ? getDataSize(set.toArray(new String[set.size()])) : 0;
    }

    /**
     * A collection counts as its size, any other non-null value as one, and a missing key as zero.
     * Example: "a" holding a 3-element list and "b" holding a string gives 4.
     */
    public int getDataSize(String... keys){
        int size = 0;

        for(String key : keys){
            Object object = get(key);
            if(object instanceof Collection){
                size += ((Collection)object).size();
            }else if(object != null){
                size++;
            }
        }
        return size;
    }
}
