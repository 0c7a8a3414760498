package com.taobao.ju.android.homepage.recycler;

import android.content.Context;

import com.taobao.ju.android.common.widget.recycler.ViewType;

/**
 * to express each part of a viewrecycleradapter.
 *  */
public abstract class Section {

    /**
     * Positions passed to getItem and getViewType are relative to this section, from 0 to
     * getCount() - 1. SectionAdapter subtracts the section's start offset before calling them.
     */
    public int index = 0;

    /**
     * 返回section的item数目
     *
     * @return Is there the int
     */
    public abstract int getCount();


    /**
     * 根据position返回item
     *
     * @param position the position
     * @return Is there the object
     */
    public abstract Object getItem(int position);


    /**
     * 获取viewtype.
     *
     * @param position The position.
     * @return view type.
     */
    public abstract ViewType getViewType(int position);

    /**
     * scm.
     *
     * @return scm.
     */
    public String getScm() {
        // Defaults to an empty string rather than null.
        return "";
    };

    /**
     * getPagerPosition.
     * @return String getPagerPosition
     */
    public String getPagerPosition(){
        // Defaults to an empty string rather than null.
        return "";
    }

    /**
     * 校验是否需要分页，若需要则请求下一页
     * @param context contoxt
     * @param callback callback
     */
    public void checkRequest(Context context,RefreshCallback callback){

    }

}
