/*
 * Clones WeAppCloneable objects singly or across a list, returning null for null input and
 * swallowing CloneNotSupportedException.
 */
package com.taobao.weapp.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 对象的Deep clone工作类
 */
public class CloneUtils{

    /**
     * 对一个List的数据进行deep
     * clone，对一个list里面的所有对象进行一次
     * deep clone
     */
    public static <T extends WeAppCloneable> ArrayList<T> cloneList(List<T> objs) {
        if (objs == null) {
            return null;
        }
        ArrayList<T> list = new ArrayList<T>(objs.size());
        // A CloneNotSupportedException ends the loop early, and the returned list holds only the
        // clones made before it.
        try {
            int count = objs.size();
            for (int i = 0; i < count; i++) {
                T obj = objs.get(i);
                // Null elements are skipped, so the result can be shorter than the input; for
                // example [a, null, b] yields two clones.
                if (obj != null) {
                    @SuppressWarnings("unchecked")
                    T clone = (T) obj.clone();
                    list.add(clone);
                }
            }
        } catch (CloneNotSupportedException ignored) {
        }
        return list;
    }

    /**
     * 对单个WeAppCloneable数据进行deep clone
     */
    @SuppressWarnings("unchecked")
    public static <T extends WeAppCloneable> T clone(T object) {
        T clone = null;
        try {
            clone = object == null ? null : (T) object.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return clone;
    }
}
