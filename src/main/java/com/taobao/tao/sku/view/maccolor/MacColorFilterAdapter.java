/*
 * Supplies the rows of the MAC color series filter list from its own copy of ColorSeriesModel
 * entries. Each bind writes the series name with its count and colors the row from the entry's
 * isSelected flag. It then attaches a new ColorSeriesItemClickListener built from this adapter,
 * the holder and the position.
 */
package com.taobao.tao.sku.view.maccolor;

import com.taobao.android.sku.R;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.tao.sku.entity.model.ColorSeriesModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 类描述：Mac 色系区分选择 colorAdapter
 */
public class MacColorFilterAdapter extends RecyclerView.Adapter<MacColorFilterAdapter.ColorFilterViewHolder> {

    /**
     * setData replaces this list's contents, so adding to or removing from the caller's list later
     * does not change the rows.
     */
    List<ColorSeriesModel> colorSeriesList = new ArrayList<>();
    Context context;
    ColorFilterItemClickListener itemClickListener;

    int lastSelectPos = -1;

    public MacColorFilterAdapter(Context context, List<ColorSeriesModel> colorSeriesList) {
        this.context = context;
        setData(colorSeriesList);
    }

    public void setData(List<ColorSeriesModel> data) {
        // A null or empty list is ignored and the previous rows stay; a non-empty list replaces
        // them, and refreshing the RecyclerView is left to the caller.
        if(data == null || data.size() == 0){
            return;
        }
        colorSeriesList.clear();
        colorSeriesList.addAll(data);
    }

    public void setItemClickListener(ColorFilterItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public ColorFilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.taosku_mac_color_filter_item,parent, false);
        return new ColorFilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ColorFilterViewHolder holder, int position) {
        bindData(holder, position);
        setItemViewListener(holder, position);
    }

    private void bindData(ColorFilterViewHolder holder, int position){

        if(holder!=null){
            ColorSeriesModel entity = colorSeriesList.get(position);
            if(entity!=null){
                Resources res = context.getResources();
                if(!TextUtils.isEmpty(entity.colorSeriesName)) {
                    // Appends the entry's count, formatted through the taosku_color_count string
                    // with a fixed Locale.CHINA so the output does not vary with the device
                    // locale.
                    holder.colorSeriesName.setText(
                            entity.colorSeriesName + String.format(Locale.CHINA,
                                    res.getString(R.string.taosku_color_count),entity.colorSeriesCount));
                }
                // Selected rows show the check icon and the highlight color, while other rows hide
                // the icon and use the normal text color, which also resets any state left on a
                // recycled holder.
                if(entity.isSelected){
                    holder.checkedIcon.setVisibility(View.VISIBLE);
                    holder.colorSeriesName.setTextColor(res.getColor(R.color.taosku_tmall_basic_color));
                }else{
                    holder.checkedIcon.setVisibility(View.GONE);
                    holder.colorSeriesName.setTextColor(res.getColor(R.color.taosku_text_nor_fg));
                }
            }
        }
    }

    private void setItemViewListener(ColorFilterViewHolder holder, final int position){
        if(holder!=null){
            // A new listener is created on every bind so the position it captures matches the row
            // now shown.
            holder.itemView.setOnClickListener(new ColorSeriesItemClickListener(this,holder,position));
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so a row's id changes whenever the list order changes.
        return position;
    }

    @Override
    public int getItemCount() {
        return colorSeriesList.size();
    }

    static final class ColorFilterViewHolder extends RecyclerView.ViewHolder {
        TextView colorSeriesName;
        AliImageView checkedIcon;

        public ColorFilterViewHolder(View itemView) {
            super(itemView);
            colorSeriesName = (TextView) itemView.findViewById(R.id.color_series_name);
            checkedIcon = (AliImageView) itemView.findViewById(R.id.check_icon);
        }
    }

    public interface ColorFilterItemClickListener{
        void onItemClick(String vid);
    }

}
