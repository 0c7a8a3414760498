// Stand-in for the old SDK's list adapter base (android.taobao.datalogic.ListBaseAdapter, in no part): rows of item
// data objects, each row inflated from one layout and held by the subclass's ViewHolder, bound again when its item
// changes.
package android.taobao.datalogic;

import android.content.Context;
import android.taobao.common.dataobject.ItemDataObject;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class ListBaseAdapter extends BaseAdapter {

    protected List<?> mData;
    protected final LayoutInflater mInflater;
    protected final int mResource;
    protected final List<ViewHolder> holders = new ArrayList<ViewHolder>();

    public ListBaseAdapter(Context context, int resource) {
        this(context, resource, null);
    }

    public ListBaseAdapter(Context context, int resource, List<?> data) {
        this.mInflater = LayoutInflater.from(context);
        this.mResource = resource;
        this.mData = data;
    }

    /** The subclass's holder of a row's views. */
    protected abstract ViewHolder view2Holder(View view);

    /** Shows the item in the holder's views. */
    protected abstract void bindView(ViewHolder holder, ItemDataObject item);

    public void setDataList(ArrayList<ItemDataObject> data) {
        this.mData = data;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData == null || position < 0 || position >= mData.size() ? null : mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        ViewHolder holder;
        if (v == null) {
            v = mInflater.inflate(mResource, parent, false);
            holder = view2Holder(v);
            v.setTag(holder);
            holders.add(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }
        ItemDataObject item = (ItemDataObject) getItem(position);
        if (item != null && (holder.bindedDo != item || item.isChanged())) {
            holder.bindedDo = item;
            bindView(holder, item);
        }
        return v;
    }

    /** Lets go of the rows and the data. */
    public void destroy() {
        holders.clear();
        mData = null;
    }
}
