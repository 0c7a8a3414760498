/*
 * Binds a list of area items to rows that show the item text and, when it applies, a selected mark
 * or an "other" mark. A row is tinted with the current style colour when its query equals the last
 * selected area id or else the current area id. A row whose query is "root" gets the other mark
 * instead. Both ids come in through setters and are compared with each item's query; a change
 * shows only when rows are bound again.
 */
package com.taobao.tao.sku.presenter.area.widget;

import com.taobao.android.sku.R;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taobao.tao.sku.uimodel.AreaNewItemVO;
import com.taobao.tao.sku.util.SkuUtils;

import java.util.List;

/**
 *  地址列表adapter
 */
public class AreaAdapter extends BaseAdapter{
	/**
	 * Points only to the holder of the row bound most recently; each row keeps its own holder in
	 * its tag.
	 */
	private ViewHolder holder;  
    private Context mContext;  
    /**
     * Query value of the entry that leads to the list of other areas.
     */
    private final String root = "root";
    private List<AreaNewItemVO> mInfos = null;
    /**
     * An empty value matches no row, because of the TextUtils.isEmpty checks in getView.
     */
    private String currentAreaId = "";
    private String lastSelectedAreaId = "";
    private final LayoutInflater inflater;
    
    public AreaAdapter(Context context, List<AreaNewItemVO> list){  
        mInfos = list;  
        mContext = context;
        this.inflater = LayoutInflater.from(context);
    }  
    
    public int getCount() {  
        // A null list counts as zero rows.
        return mInfos == null ? 0 : mInfos.size();  
    }  
  
    public Object getItem(int position) {  
        // Positions past the end yield null instead of throwing.
        return mInfos.isEmpty() ? null : position < mInfos.size() ? mInfos.get(position) : null;  
    }  
  
    public long getItemId(int position) {  
        return position;  
    }  
  
    public View getView(int position, View convertView, ViewGroup parent) {  
        // Recycled rows reuse the holder stored in their tag instead of looking the views up
        // again.
        if (convertView == null) {  
            convertView = inflater.inflate(R.layout.taosku_area_list_item, null);  
            holder = new ViewHolder();  
            holder.titleView = (TextView) convertView.findViewById(R.id.taosku_area_list_item_title);
            holder.selectedView = (TextView) convertView.findViewById(R.id.taosku_area_list_item_selected);
            holder.otherView = (TextView) convertView.findViewById(R.id.taosku_area_list_item_other);
            convertView.setTag(holder);  
        } else{  
            holder = (ViewHolder) convertView.getTag();  
        }
        AreaNewItemVO itemInfo = mInfos.get(position);
        // A recycled row may still show the other mark from an earlier root row, so every non-root
        // row hides it here.
        if (!root.equals(itemInfo.query)) {
            holder.otherView.setVisibility(View.GONE);
        }
        // An item matching either id gets the mark. For example, with last "12" and current "34",
        // both the "12" row and the "34" row are marked.
        if (!TextUtils.isEmpty(lastSelectedAreaId) &&
                lastSelectedAreaId.equals(itemInfo.query)) {
            holder.selectedView.setVisibility(View.VISIBLE);
            holder.selectedView.setTextColor(SkuUtils.getCurrentStyleColor(mContext));
            holder.titleView.setTextColor(SkuUtils.getCurrentStyleColor(mContext));
        } else if (!TextUtils.isEmpty(currentAreaId) &&
                currentAreaId.equals(itemInfo.query)){
            holder.selectedView.setVisibility(View.VISIBLE);
            holder.selectedView.setTextColor(SkuUtils.getCurrentStyleColor(mContext));
            holder.titleView.setTextColor(SkuUtils.getCurrentStyleColor(mContext));
        } else {
            if (root.equals(itemInfo.query)) {
                holder.otherView.setVisibility(View.VISIBLE);
                holder.otherView.setTextColor(SkuUtils.getCurrentStyleColor(mContext));
                holder.titleView.setTextColor(SkuUtils.getCurrentStyleColor(mContext));
            } else {
            	// Plain rows go back to the fixed colour so that recycled highlighted rows lose
            	// their tint.
            	holder.titleView.setTextColor(mContext.getResources().getColor(R.color.taosku_6));
            }
            // Every row that matches neither id has its selected mark hidden, including root rows.
            holder.selectedView.setVisibility(View.GONE);
        }
        holder.titleView.setText(itemInfo.text);
        return convertView;  
    }  
    
    class ViewHolder{  
        TextView titleView;
        TextView selectedView;
        TextView otherView;
    }

    public void setCurrentAreaId(String defaultAreaId) {
        this.currentAreaId = defaultAreaId;
    }

    public void setLastSelectedAreaId(String lastSelectedAreaId) {
        this.lastSelectedAreaId = lastSelectedAreaId;
    }
}
