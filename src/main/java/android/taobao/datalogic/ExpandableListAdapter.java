/*
 * Adapts a flat data list to a list in which each row holds several item views side by side. A
 * RichListRowManager supplies the row geometry and maps row positions to item indices; until one
 * is registered and inited, the adapter reports no rows. Item views are inflated from the
 * inherited resource, wrapped in ViewHolders, and rebound only when their item changes.
 */
package android.taobao.datalogic;

import android.content.Context;
import android.taobao.common.dataobject.ItemDataObject;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import java.util.List;

@Deprecated
public abstract class ExpandableListAdapter extends ListBaseAdapter {

    private Context mContext;

    private RichListRowManager mListRowManager;

    public ExpandableListAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId);
        init(context);
    }

    public ExpandableListAdapter(Context context, int textViewResourceId, List<?> objects) {
        super(context, textViewResourceId, objects);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
    }

    public void registerRowManager(RichListRowManager rowManager) {
        mListRowManager = rowManager;
    }

    @Override
    public int getCount() {
        int size = 0;
        // Reporting zero rows here means getView, which relies on the row manager, is not asked
        // for any row before one is registered and inited.
        if (mListRowManager == null || !mListRowManager.isInited()) {
            return size;
        }
        size = super.getCount();
        return mListRowManager.getListRowCount(size);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = null;
        ViewGroup mRowLayout = null;
        // A new row is a FrameLayout with one child per item slot; recycled rows keep their
        // children, and binding below reaches them by index.
        if (convertView == null) {
            FrameLayout layout = new FrameLayout(mContext);
            layout.setPadding(mListRowManager.getRealRowPadding(), 0,
                mListRowManager.getRealRowPadding(), 0);
            FrameLayout.LayoutParams lp = null;
            int itemHeight;
            for (int index = 0; index < mListRowManager.getListItemCountOfRow(); index++) {
                v = mInflater.inflate(mResource, null, false);
                if (mListRowManager.getItemHeight() == 0) {
                    itemHeight = v.getMeasuredHeight();
                } else {
                    itemHeight = mListRowManager.getItemHeight();
                }
                lp = new FrameLayout.LayoutParams(mListRowManager.getRealItemWidth(), itemHeight);
                lp.gravity = Gravity.LEFT;
                // Each slot is shifted right by its index times item width plus spacing; with
                // width 100 and spacing 10, slot 2 starts at 220.
                lp.leftMargin =
                    mListRowManager.getRealItemWidth() * index + mListRowManager.getColumnSpacing()
                    * index;

                v.setLayoutParams(lp);
                ViewHolder holder = view2Holder(v);
                v.setTag(holder);

                // With no fixed item height, the view is measured with a zero spec, which means
                // unspecified, and its own height is used.
                if (mListRowManager.getItemHeight() == 0) {
                    v.measure(0, 0);
                    lp.height = v.getMeasuredHeight();
                }
                layout.addView(v);

                holders.add(holder);
            }
            // The row is as tall as the fixed item height, or wraps its children when that height
            // is 0.
            layout.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT,
                mListRowManager.getItemHeight() > 0 ? mListRowManager.getItemHeight()
                    : AbsListView.LayoutParams.WRAP_CONTENT));
            mRowLayout = layout;
        } else {
            mRowLayout = (ViewGroup) convertView;
        }

        // getRawPosition gives the data index of the row's first slot; slots past the end of the
        // data, as in a last partial row, are hidden with GONE.
        int realPosition = mListRowManager.getRawPosition(position);
        for (int index = 0; index < mListRowManager.getListItemCountOfRow(); index++) {
            if (realPosition < mData.size()) {
                v = mRowLayout.getChildAt(index);

                ViewHolder holder = (ViewHolder) v.getTag();
                //只有在holder里绑定数据的列表发生变化（新的holder或是原holder且有变化）才需要重新bindView()
                ItemDataObject itemData = (ItemDataObject)mData.get(realPosition);
                // Comparing by identity skips bindView when the holder already shows this same
                // object and the object reports no change.
                if(holder.bindedDo != itemData || itemData.isChanged()) {
                    holder.bindedDo = itemData;
                    v.setVisibility(View.VISIBLE);
                    bindView(holder, itemData);
                } else {
                    v.setVisibility(View.VISIBLE);
                }
                realPosition++;
            } else {
                mRowLayout.getChildAt(index).setVisibility(View.GONE);
            }
        }
        return mRowLayout;
    }
}
