/*
 * Turns a list of CspuItem groups into one flat list in which each group contributes a header row
 * followed by one row per sub-item, and binds the two row kinds with different layouts picked by
 * view type. Item rows show a name, a percent line rendered from HTML with smaller trailing text,
 * a description, a divider and a selection icon; a tap flips the sub-item's selected flag and
 * passes displayName and argValue to the CspuFilterSelected listener. setData clears every
 * sub-item's selected flag, so each new data set starts with nothing selected. selectedMap is
 * stored but not read by the binding code here.
 */
package com.tmall.wireless.module.search.xbiz.result.cspufilter.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tmall.wireless.search.R;
import com.tmall.wireless.module.search.xbiz.result.cspufilter.bean.CspuItem;
import com.tmall.wireless.module.search.xbiz.result.cspufilter.bean.CspuSubItem;
import com.tmall.wireless.module.search.xbiz.result.cspufilter.window.CspuFilterSelected;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 带分组样式的多类型聚合
 */
public class CspuFilterMenuAdapterMultipleType extends RecyclerView.Adapter<CspuFilterMenuAdapterMultipleType.ThisViewHolder> {
    /**
     * Initial capacity only; the list grows past it as rows are added.
     */
    public static final int INIT_SIZE = 10;

    /**
     * Built by setData in the order header, its items, next header, and so on. A null argument to
     * setData leaves the previous list in place; a null mData gives zero rows.
     */
    List<CspuMultipleItem> mData; // 封装后的数据集合

    public CspuFilterSelected selectedListener;
    /**
     * 被选中的key, value
     */
    public Map<String, Object> selectedMap;

    public CspuFilterMenuAdapterMultipleType() {
    }

    public void setSelectedMap(Map<String, Object> selectedMap) {
        this.selectedMap = selectedMap;
    }

    public void setData(List<CspuItem> data) {
        if (data != null) {
            // 将普通的数据集合封装成多类型的集合
            mData = new ArrayList<>(INIT_SIZE);
            for (CspuItem item : data) {
                // A group whose nodes is null is dropped, header included, while a group with an
                // empty nodes list keeps its header. Example: A with 2 nodes, B with null nodes
                // and C with 0 nodes give [A header, A1, A2, C header], 4 rows.
                if (item != null && item.nodes != null) {
                    // 1. 封装头布局
                    CspuMultipleItem header = new CspuMultipleItem(CspuMultipleItem.Type.GROUP_HEADER, item, null);
                    mData.add(header);

                    // 2. 封装子布局
                    for (CspuSubItem subItem : item.nodes) {
                        // Writes to the caller's sub-item objects, so the cleared flags are seen
                        // by anyone else holding them.
                        subItem.selected = false; // 将所有都置为未选择
                        CspuMultipleItem multipleItem = new CspuMultipleItem(CspuMultipleItem.Type.GROUP_ITEM, item, subItem);
                        mData.add(multipleItem);
                    }
                }
            }
        }
    }

    public void setSelected(CspuFilterSelected selectedListener) {
        this.selectedListener = selectedListener;
    }

    @Override
    public int getItemViewType(int position) {
        CspuMultipleItem item = mData.get(position);
        // The view type is the enum ordinal (GROUP_HEADER 0, GROUP_ITEM 1); onCreateViewHolder
        // compares against the same ordinals, so both sides stay in step if the enum is reordered.
        return item.type.ordinal();
    }

    @Override
    public ThisViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // 根据viewtype 来加载不同的view
        if (viewType == CspuMultipleItem.Type.GROUP_HEADER.ordinal()) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tm_search_prefilter_multiple_head, parent, false);
        } else if (viewType == CspuMultipleItem.Type.GROUP_ITEM.ordinal()) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tm_search_prefilter_multiple_item, parent, false);
        } else {
            // Any view type other than the two ordinals gets a blank View; getItemViewType here
            // yields only those two.
            view = new View(parent.getContext());
        }
        return new ThisViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ThisViewHolder holder, int position) {
        final CspuMultipleItem multipleItem = mData.get(position);

        CspuMultipleItem.Type type = multipleItem.type;
        if (type == CspuMultipleItem.Type.GROUP_ITEM) { // 子布局
            // 设置分割线状态（第一条或者上一条是header的时候要隐藏掉）
            if (position == 0) {
                holder.divider.setVisibility(View.GONE);
            } else if (CspuMultipleItem.Type.GROUP_HEADER.ordinal() == getItemViewType(position - 1)) {
                holder.divider.setVisibility(View.GONE);
            } else {
                // Example: in [header, item, item] the row at 1 hides its divider because a header
                // sits above it, and the row at 2 shows it.
                holder.divider.setVisibility(View.VISIBLE);
            }

            holder.title.setText(multipleItem.subItem.displayName);
            // The percent is followed by percentText wrapped in small, so the trailing text
            // renders smaller; string concatenation turns a null field into the text "null".
            holder.chooseInfo.setText(android.text.Html
                    .fromHtml(multipleItem.subItem.percent + "<small>" + multipleItem.subItem.percentText + "</small>"));
            holder.description.setText(multipleItem.subItem.desc);

            // Painted from the flag, so after setData every item row starts unselected.
            setSelectedState(holder, multipleItem.subItem.selected);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Paints the opposite state first; with a listener set the flag is then
                    // flipped, repainted and reported as delete when it was selected or selected
                    // when it was not. With no listener only the paint changes.
                    setSelectedState(holder, !multipleItem.subItem.selected);
                    if (multipleItem.subItem.selected) {
                        if (selectedListener != null) {
                            multipleItem.subItem.selected = false;
                            setSelectedState(holder, multipleItem.subItem.selected);
                            selectedListener.delete(multipleItem.subItem.displayName, multipleItem.subItem.argValue);

                        }
                    } else {
                        if (selectedListener != null) {
                            multipleItem.subItem.selected = true;
                            setSelectedState(holder, multipleItem.subItem.selected);
                            selectedListener.selected(multipleItem.subItem.displayName,
                                    multipleItem.subItem.argValue);
                        }
                    }
                }
            });
        } else if (type == CspuMultipleItem.Type.GROUP_HEADER) { // 头布局
            // Header rows only set the group title; no click handler is attached.
            holder.header.setText(multipleItem.item.title);
        }
    }

    public void setSelectedState(ThisViewHolder holder, boolean selected) {
        if (selected) {
            // Selected: red title and percent line, visible icon. Unselected: dark title, grey
            // percent line and an INVISIBLE icon, which keeps its space so the text does not
            // shift.
            holder.title.setTextColor(0xffff0000);
            holder.chooseInfo.setTextColor(0xffff0000);
            holder.imageView.setVisibility(View.VISIBLE);
        } else {
            holder.title.setTextColor(0xff051b28);
            holder.chooseInfo.setTextColor(0xff999999);
            holder.imageView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty flattened list gives zero rows.
        if (mData == null || mData.size() == 0) {
            return 0;
        }
        return mData.size();
    }

    /**
     * 不同类型的数据集合封装
     */
    public static class CspuMultipleItem {
        /**
         * Header rows carry the group in item and null in subItem; item rows carry both their
         * group and their own sub-item.
         */
        public Type type; // 布局类型
        public CspuItem item; // 头布局使用
        public CspuSubItem subItem; // 子布局使用

        public CspuMultipleItem(Type type, CspuItem item, CspuSubItem subItem) {
            this.type = type;
            this.item = item;
            this.subItem = subItem;
        }

        public enum Type {
            GROUP_HEADER, GROUP_ITEM;
        }
    }

    /**
     * One holder type serves both layouts: it looks up all six ids, and each field is only used by
     * the row kind whose layout it belongs to.
     */
    public static class ThisViewHolder extends RecyclerView.ViewHolder {
        // 头布局
        public TextView header; // 头

        // 子布局
        public TextView title; // 内容名字
        public TextView chooseInfo; // 占比
        public TextView description; // 描述
        public View divider; // 单条分割线
        public ImageView imageView; // 右侧选择图标

        public ThisViewHolder(View itemView) {
            super(itemView);
            header = (TextView) itemView.findViewById(R.id.tm_search_prefilter_multiple_header); // 头
            title = (TextView) itemView.findViewById(R.id.tm_search_prefilter_multiple_item_title); // 标题
            chooseInfo = (TextView) itemView.findViewById(R.id.tm_search_prefilter_multiple_item_choose_info); // 占比
            description = (TextView) itemView.findViewById(R.id.tm_search_prefilter_multiple_item_description); // 描述
            divider = itemView.findViewById(R.id.tm_search_prefilter_multiple_item_divider); // 分割线
            imageView = (ImageView) itemView.findViewById(R.id.tm_search_prefilter_multiple_item_img); // 图标
        }
    }
}
