/*
 * Keeps lists under int category keys and treats them, in ascending key order, as one flat
 * sequence. put appends to or replaces a category's list, totalSize counts every item, and locate
 * maps a flat position back to its key, list and offset through getSortedKeys.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public class SparseListMap extends SparseArrayBase<List> {
    public void put(int category, List newData, boolean isClear) {
        // With isClear the new list replaces the stored one. Otherwise items are added into the
        // stored list object itself, so any holder of that list sees the change; a missing stored
        // list, or null newData, is replaced instead.
        if (isClear) {
            put(category, newData);
        } else {
            List dataInMap = get(category);
            if (dataInMap == null || newData == null) {
                put(category, newData);
            } else {
                dataInMap.addAll(newData);
            }
        }
    }

    /**
     * 计算该SparseListMap所含数据的总个数
     */
    public int totalSize() {
        // Null lists count as zero items.
        int arraySize = size();
        int dataSize = 0;
        for (int i = 0; i < arraySize; i++) {
            int currentKey = keyAt(i);
            List list = get(currentKey);
            if (list != null) {
                dataSize += list.size();
            }
        }
        return dataSize;
    }

    public static class ItemLocation {
        /**
         * 数据的全局位置
         */
        public int position;
        /**
         * 数据本身
         */
        public Object data;
        /**
         * 数据所在List的key
         */
        public int key;
        /**
         * 数据所在List的本身
         */
        public List list;
        /**
         * 数据在该子List中的位置
         */
        public int offset;
    }

    /**
     * 返回global位置对应的数据及在该SparseListMap中的位置排位
     */
    public ItemLocation locate(int position) {
        int i = -1;
        int start = -1, end = -1;
        int[] keys = getSortedKeys();
        int m = 0;
        // Each non-empty list takes the next run of flat positions. With key 1 holding 2 items and
        // key 3 holding 3, key 1 takes positions 0 to 1 and key 3 takes 2 to 4, so position 3
        // returns key 3, offset 1; positions past the last item return null.
        for (int n = keys.length; m < n; m++) {
            i = keys[m];
            List list = get(i);
            if (list != null && list.size() > 0) {
                start = end + 1;
                end = start + list.size() - 1;
            }
            if (position >= start && position <= end) {
                ItemLocation ret = new ItemLocation();
                ret.list = list;
                ret.offset = position - start;
                ret.key = i;
                ret.data = list.get(position - start);
                ret.position = position;
                return ret;
            }
        }
        return null;
    }

    /**
     * 确定某些key对应的list是否全都是空的
     */
    public boolean areAllEmpty(int... keys) {
        // Null and empty lists both count as empty, and passing no keys returns true.
        for (int m : keys) {
            List list = get(m);
            if (list != null && !list.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 获取根据key升序排列的keys
     */
    public int[] getSortedKeys() {
        int[] keys = new int[size()];
        for (int i = 0; i < size(); i++) {
            keys[i] = keyAt(i);
        }
        // Sorting the copied keys gives locate an ascending order regardless of how the base class
        // stores them.
        Arrays.sort(keys);
        return keys;
    }

    public void putAll(SparseListMap dataMap) {
        // Existing entries are dropped first. The other map's list objects are shared, not copied,
        // and a null map leaves this one empty.
        clear();
        if (dataMap != null) {
            int size = dataMap.size();
            for (int i = 0; i < size; i++) {
                int key = dataMap.keyAt(i);
                List value = dataMap.get(key);
                put(key, value);
            }
        }
    }
}
