package com.taobao.ju.android.sdk.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * ListView & GridView 使用的Adapter基类
 *
 * @param <T> 适配器用的对象类型
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected Context mContext;

    protected ArrayList<T> mData = new ArrayList<T>();

    public BaseListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 返回value-Item种数
     *
     * @return
     */
    @Override
    public int getCount() {
        return mData.size();
    }

    /**
     * 返回ArrayList中指定地址的object
     *
     * @param position object的指引地址
     * @return
     */
    @Override
    public T getItem(int position) {
        return (position < mData.size()) ? mData.get(position) : null;
    }

    /**
     * 返回当前item的id,在这里返回的是item的position值
     *
     * @param position item的position值
     * @return
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 添加单个Object至ArrayList的尾部
     *
     * @param object
     */
    public void addItem(T object) {
        mData.add(object);
        notifyDataSetChanged();
    }

    /**
     * 添加单个Object至ArrayList的指定位置
     *
     * @param position object的指引地址
     * @param object
     */
    public void addItem(int position, T object) {
        mData.add(position, object);
        notifyDataSetChanged();
    }

    /**
     * 沿用Collection的API，一次添加一批items
     *
     * @param items items的集合
     */
    public void addAllItem(ArrayList<T> items) {
        if (items != null) {
            mData.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * 删除指定地址的object
     *
     * @param position object的指引地址
     * @return 返回移除的对象
     */
    public T removeItem(int position) {
        T t = null;
        if (position < mData.size()) {
            t = mData.remove(position);
            notifyDataSetChanged();
        }
        return t;
    }

    /**
     * 返回已结合完毕的列表
     *
     * @return 存放object的列表
     */
    public ArrayList<T> getData() {
        return mData;
    }

    /**
     * 清空列表
     */
    public void clearItems() {
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * 为每个ListView中item绑定view值
     *
     * @param position listView的位置
     * @param convertView 目前的 Widget已经绑定的 View(如果没有 则为空)
     * @param parent 传过来的group
     * @return
     */
    @Override
    public abstract View getView(int position, View convertView, ViewGroup parent);

}
