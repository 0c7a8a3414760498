// Stand-in for the UGC module's list adapter base (com.taobao.ugc.universal, not in the tree): the rows' data, which
// a subclass binds in getView.
package com.taobao.ugc.universal;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsBaseAdapter<T> extends ParentBaseAdapter {
    protected List<T> data;

    public AbsBaseAdapter(List<T> data) {
        this.data = data != null ? data : new ArrayList<T>();
    }

    public List<T> getData() {
        return data;
    }

    public void replaceAll(List<T> items) {
        if (items != data) {
            data.clear();
            data.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
