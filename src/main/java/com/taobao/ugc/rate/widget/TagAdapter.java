/*
 * Holds the tag items and a set of preselected positions for a FlowLayout, while subclasses build
 * each tag's view in getView. Replacing the data or the selection calls notifyDataChanged. That
 * call reaches the single listener registered through the package-private setter.
 */
package com.taobao.ugc.rate.widget;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 标签数据适配器
 */
public abstract class TagAdapter<T> {

    private List<T> tagDatas;

    /**
     * Stores positions into tagDatas, not the items themselves.
     */
    private HashSet<Integer> preCheckedList = new HashSet<>();

    private OnDataChangedListener onDataChangedListener;

    public TagAdapter() {
    }

    public TagAdapter(List<T> datas) {
        tagDatas = datas;
    }

    public TagAdapter(T[] datas) {
        // Copies into an ArrayList because Arrays.asList returns a fixed-size list backed by the
        // array.
        tagDatas = new ArrayList<>(Arrays.asList(datas));
    }

    public void setTagDatas(T[] datas) {
        tagDatas = new ArrayList<>(Arrays.asList(datas));
        notifyDataChanged();
    }

    public T getTagType(int position) {
        // Returns null for a null list or a position past the end; a negative position still
        // throws.
        return (null != tagDatas && tagDatas.size() > position) ? tagDatas.get(position) : null;
    }

    public void setTagDatas(List<T> datas) {
        // Keeps the caller's list by reference, so later outside changes show through.
        tagDatas = datas;
        notifyDataChanged();
    }

    interface OnDataChangedListener {
        void onChanged();
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        onDataChangedListener = listener;
    }

    public void setSelectedList(int... poses) {
        Set<Integer> set = new HashSet<>();
        for (int pos : poses) {
            set.add(pos);
        }
        setSelectedList(set);
    }

    /**
     * Clears first, so a null set empties the selection.
     */
    public void setSelectedList(Set<Integer> set) {
        preCheckedList.clear();
        if (set != null) {
            preCheckedList.addAll(set);
        }
        notifyDataChanged();
    }

    public HashSet<Integer> getPreCheckedList() {
        // Returns the live set, so changes to it skip notifyDataChanged.
        return preCheckedList;
    }

    public List<T> getSelectDataList() {
        List<T> dataList = new ArrayList<>();
        if (preCheckedList != null && preCheckedList.size() > 0) {
            for (Integer i : preCheckedList) {
                // HashSet order is not position order, and a position outside the list throws
                // here.
                dataList.add(tagDatas.get(i));
            }
        }
        return dataList;
    }

    public int getCount() {
        return tagDatas == null ? 0 : tagDatas.size();
    }

    public void notifyDataChanged() {
        if (onDataChangedListener != null) {
            onDataChangedListener.onChanged();
        }
    }


    public T getItem(int position) {
        return tagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);


    /**
     * Always returns false here.
     */
    public boolean setSelected(int position, T t) {
        return false;
    }

}
