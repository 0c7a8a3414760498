/*
 * Presents several child adapters as one list by laying their items end to end. Each global
 * position is mapped by walking the children and summing their counts until the running total
 * passes it, which gives the owning adapter and the position inside it. View types stay distinct
 * because each child's types are offset by the type counts of all children before it. The
 * constructor registers itself as every child's parent, so changes in a child refresh the merged
 * list.
 */
package com.taobao.ugc.universal;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.Arrays;
import java.util.List;

public class MergeAdapter extends BaseAdapter {

    /**
     * The order of this list is the display order. getCount and every lookup walk it from the
     * start.
     */
    List<ParentBaseAdapter> mBaseAdapters;

    public MergeAdapter(final ParentBaseAdapter... adapters){
        // Arrays.asList wraps the array in a fixed-size list.
        this(Arrays.asList(adapters));
    }

    public MergeAdapter(final List<ParentBaseAdapter> list) {
        this.mBaseAdapters = list;
        for (ParentBaseAdapter adapter : mBaseAdapters) {
            adapter.setParentAdapter(this);
        }
    }

    @Override
    public int getCount() {
        int count = 0;
        for (ParentBaseAdapter adapter : mBaseAdapters) {
            count += adapter.getCount();
        }
        return count;
    }

    /**
     * With children A (3 items, 2 types) and B (4 items, 1 type), position 5 maps to B at local
     * position 2, and its type becomes 2 plus B's own type.
     */
    @Override
    public int getItemViewType(final int position) {
        BaseAdapter adapter = findActualAdapter(position);
        final int actualPos = findActualPosition(position);
        if (adapter != null) {
            int frontAdapterCount = getFrontAdapterViewTypeCount(position);
            return frontAdapterCount + adapter.getItemViewType(actualPos);
        }
        // Positions past the end fall back to BaseAdapter's default type.
        return super.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        // The sum of all child type counts matches the offsets from getFrontAdapterViewTypeCount;
        // it is 3 in the example above.
        int count = 0;
        for (ParentBaseAdapter adapter : mBaseAdapters) {
            count += adapter.getViewTypeCount();
        }
        return count;
    }

    @Override
    public Object getItem(final int position) {
        BaseAdapter adapter = findActualAdapter(position);
        return adapter != null ? adapter.getItem(findActualPosition(position)) : null;
    }

    @Override
    public long getItemId(final int position) {
        // Ids are global positions, not the children's own ids.
        return position;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        BaseAdapter adapter = findActualAdapter(position);
        // Past the end there is no owning adapter, and null is returned.
        return adapter != null ? adapter.getView(findActualPosition(position), convertView, parent) : null;
    }

    /**
     * 根据带查找位置查看其所属的Adapter
     *
     * @param pos 待查找位置
     * @return 返回响应pos的Adapter
     */
    private BaseAdapter findActualAdapter(final int pos) {
        int adaptCount = 0;
        for (ParentBaseAdapter ad : mBaseAdapters) {
            adaptCount += ad.getCount();
            // The first child whose running total exceeds pos owns it, and empty children never
            // match. With counts 3 and 4 and pos 3, 3 is not greater than 3 but 7 is, so the
            // second child owns it.
            if (adaptCount > pos) {
                return ad;
            }
        }
        return null;
    }

    /**
     * 将传入的位置position求他真是位置
     *
     * @param pos 输入的待查找位置
     * @return 返回改pos位置的真实位置
     */
    private int findActualPosition(final int pos) {
        int currentPos = 0;
        int adaptCount = 0;
        for (ParentBaseAdapter ad : mBaseAdapters) {
            adaptCount += ad.getCount();
            if (adaptCount > pos) {
                // Subtracts the items of earlier children: counts 3 and 4 with pos 5 give 5 - 3 =
                // 2.
                int frontAdapterCount = adaptCount - ad.getCount();
                currentPos = pos - frontAdapterCount;
                return currentPos;
            }
        }
        // Past the end this yields 0.
        return currentPos;
    }

    /**
     * 获取在pos位置所属Adapter之前的各Adapter的ViewType总数
     * @param pos 待查找元素的position
     * @return 返回之前各Adapter的ViewType数量之和
     */
    private int getFrontAdapterViewTypeCount(final int pos) {
        int adaptCount = 0, frontAdapterViewCount = 0;
        for (ParentBaseAdapter ad : mBaseAdapters) {
            adaptCount += ad.getCount();
            // Stops at the owning child, so only earlier children, empty ones included, add their
            // type counts.
            if (adaptCount > pos) {
                break;
            }
            frontAdapterViewCount += ad.getViewTypeCount();
        }
        return frontAdapterViewCount;
    }

}
