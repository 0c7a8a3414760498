/*
 * Keyed store that maps a title to either a single object or a list of items. addData merges
 * non-empty collections into one ArrayList per title. The indexed and typed getters read the
 * values back. getDataSize counts entries: a collection contributes its size and any other
 * non-null value counts as one.
 */
package com.taobao.ju.android.ui.item.recycler;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.param.JExtParamBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RecyclerDataMap extends HashMap<String, Object> {
    public void addData(String title, Object data) {
        addData(title, data, false);
    }

    /**
     * A null title is ignored. A non-empty collection is copied into the existing list (cleared
     * first when override is set) or into a new ArrayList, which also takes the items of an
     * existing collection that is not an ArrayList. Empty collections and single objects replace
     * the value directly.
     */
    public void addData(String title, Object data, boolean override) {
        if (title != null) {
            if (data instanceof Collection && ((Collection) data).size() > 0) {
                Object obj = get(title);
                if (!(obj instanceof ArrayList)) {
                    // Example: an existing LinkedList of 2 items with override false becomes a new
                    // ArrayList holding those 2 followed by the new data. With override true, or
                    // with a non-collection value, the new list starts empty.
                    obj = override || !(obj instanceof Collection) ? new ArrayList<>() : new ArrayList<>((Collection) obj);
                } else if (override) {
                    ((Collection) obj).clear(); // 已经存在则先清除
                }
                //noinspection unchecked
                ((ArrayList) obj).addAll((Collection) data);
                super.put(title, obj);
            } else {
                super.put(title, data);
            }
        }
    }

    /**
     * Removes each given title. A null array does nothing, while a null entry removes the null key
     * if one is present.
     */
    public void clear(String... titles) {
        if (titles != null) {
            for (String title : titles) {
                super.remove(title);
            }
        }
    }

    /**
     * Returns null when the title is missing, its value is not a List, or the index is outside 0
     * to size minus 1.
     */
    public Object get(String title, int index) {
        Object result = null;
        Object obj = get(title);
        if (obj instanceof List) {
            List list = (List) obj;
            if (index >= 0 && index < list.size()) {
                result = list.get(index);
            }
        }
        return result;
    }

    public List getList(String title) {
        return getAs(title, List.class);
    }

    public Map getMap(String title) {
        return getAs(title, Map.class);
    }

    public Set getSet(String title) {
        return getAs(title, Set.class);
    }

    /**
     * The cast is unchecked and clz is never consulted, so a value of another type only fails with
     * ClassCastException where the result is used as T.
     */
    public <T> T getAs(String title, Class<T> clz) {
        //noinspection unchecked
        return (T) get(title);
    }

    /**
     * 获取map里所有数据集的总数
     */
    public int getDataSize() {
        // The key set is copied to an array and passed to the varargs overload. An empty map
        // yields 0.
        Set<String> titleSet = keySet();
        int size = 0;
        if (titleSet != null && titleSet.size() > 0) {
            String[] titles = new String[titleSet.size()];
            titleSet.toArray(titles);
            size = getDataSize(titles);
        }
        return size;
    }

    /**
     * 获取map里指定key所有数据集的总数
     */
    public int getDataSize(String... titles) {
        // Example: a mapped to a list of 3, b mapped to a String, and c missing give 3 + 1 + 0 =
        // 4. An empty collection adds 0.
        int size = 0;
        for (String title : titles) {
            Object data = get(title);
            if (data instanceof Collection) {
                try {
                    size += ((Collection) data).size();
                } catch (Exception e) {
                    TrackFacade.ext(JExtParamBuilder.make(UTCtrlParam.EXT_DATA_SIZE_ERROR).add(ParamType.PARAM_TITLE.getName(), title));
                    throw e;
                }
            } else if (data != null) {
                size ++;
            }
        }
        return size;
    }
}
