/*
 * Holds several item lists keyed by int and treats them as one flat sequence ordered by ascending
 * key. Lists are stored or appended per key, counted together, and found by a global position that
 * maps back to the owning list, the index inside it and the key. update swaps in another map's
 * entries.
 */
package com.taobao.ju.android.common.widget.recycler;

import android.support.v4.util.SparseArrayCompat;

import java.util.Arrays;
import java.util.List;

public class RecyclerDataMap extends SparseArrayCompat<List> {

    
    public static class ItemInfo {
        public List inList;
        public int inListPosition;
        public int position;
        public Object object;
        public int key;
    }
    
    public void addData(int key,List list){
        addData(key,list,false);
    }
    
    /**
     * Without forceReplace, the first list stored for a key is kept and later lists are appended
     * into it, so that list object is changed; a null list replaces the entry.
     */
    public void addData(int key,List list,boolean forceReplace){
        if(forceReplace){
            put(key,list);
        }else{
            List tempList = get(key);
            if(tempList == null || list == null){
                put(key,list);
            }else{
                tempList.addAll(list);
            }
        }
    }
    public int getDataSize(){
        int size = size();
        int number = 0;
        for(int i=0;i<size;i++){
            List list = get(keyAt(i));
            if(list != null){
                number += list.size();
            }
        }
        return number;
    }

    /**
     * 按全局位置查找对应的item，各列表按key顺序依次排列
     */
    public ItemInfo getItem(int position){
        ItemInfo itemInfo = null;
        // Sorted keys make global positions follow key order, not insertion order.
        int[] keys = sort();
        int start = -1;
        int end = -1;
        for(int key : keys){
            List list = get(key);
            // Null or empty lists leave start and end unchanged, so they take no positions.
            if (list != null && !list.isEmpty()) {
                start = end + 1;
                // Example: key 1 with 3 items covers 0..2 and key 5 with 2 items covers 3..4, so
                // position 4 yields key 5, inListPosition 1.
                end = start + list.size()-1;
            }
            if (position >= start && position <= end) {
                itemInfo = new ItemInfo();
                itemInfo.inList = list;
                itemInfo.inListPosition = position - start;
                itemInfo.key = key;
                itemInfo.object = list.get(position - start);
                itemInfo.position = position;
                break;
            }
        }
        // Null when the position lies past the last item.
        return itemInfo;
    }
    
    /**
     * True when no given key has a non-empty list, including when no keys are passed.
     */
    public boolean isEmpty(int ... keys){
        for(int i : keys){
            List list = get(i);
            if(list != null && !list.isEmpty()){
                return false;
            }
        }
        return true;
    }
    
    public int[] sort() {
        int[] keys = new int[size()];
        for (int index = 0; index < size(); index++) {
            keys[index] = keyAt(index);
        }
        Arrays.sort(keys);
        return keys;
    }
    
    /**
     * Clears first, so a null map leaves this one empty; the same list objects end up shared by
     * both maps.
     */
    public void update(RecyclerDataMap map){
        clear();
        if(map != null){
            int size = map.size();
            for(int i=0;i<size ;i++){
                int key = map.keyAt(i);
                put(key,map.get(key));
            }
            
        }
    }
}
