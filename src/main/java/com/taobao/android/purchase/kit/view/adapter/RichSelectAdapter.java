/*
 * Shows the options of an OptionSelectComponent as rows, each with a title, optional multi-line
 * tips and a checkbox that is checked only for the option whose id equals the component's selected
 * id. Rows are inflated once and then recycled through a ViewHolder kept in the view tag, and each
 * row gets a RichSelectClickListener that flips its checkbox. Choices leave the adapter only
 * through the checked-change listener given to setOnCheckedChangeListener, which finds the
 * SelectOption in the checkbox tag.
 */
package com.taobao.android.purchase.kit.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.OptionSelectComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.SelectOption;

import java.util.List;

public class RichSelectAdapter extends BaseAdapter {

    private Context context;

    private OptionSelectComponent component;
    /**
     * One listener is shared by every row's checkbox; while it is null, toggling a box changes
     * only the box.
     */
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener;

    public RichSelectAdapter(Context context, OptionSelectComponent component){
        this.context = context;
        this.component = component;
    }

    @Override
    public int getCount() {
        // A null option list shows as an empty list instead of failing.
        return component.getOptions()!=null?component.getOptions().size():0;
    }

    @Override
    public Object getItem(int position) {
        return component.getOptions()!=null?component.getOptions().get(position):null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Only new rows are inflated and given a click listener; recycled rows reuse the holder
        // found in their tag.
        if(convertView==null){
            convertView = View.inflate(context, R.layout.purchase_panel_rich_select_item,null);
            ViewHolder holder = new ViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tips = (TextView) convertView.findViewById(R.id.tv_tips);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_check);
            holder.divider = convertView.findViewById(R.id.v_divider);

            convertView.setTag(holder);
            convertView.setOnClickListener(new RichSelectClickListener(this));
        }

        ViewHolder holder = (ViewHolder) convertView.getTag();
        SelectOption item = (SelectOption) getItem(position);
        holder.title.setText(item.getName());

        String tipString = getTipString(item.getTips());
        if(!TextUtils.isEmpty(tipString)) {
            holder.tips.setText(tipString);
            holder.tips.setVisibility(View.VISIBLE);
        } else {
            holder.tips.setVisibility(View.GONE);
        }

        // The listener is detached while the recycled box is set to this row's state, so binding
        // does not report a change the user never made.
        holder.checkBox.setOnCheckedChangeListener(null);
        // The option is stored as the checkbox tag so the listener can tell which option was
        // toggled.
        holder.checkBox.setTag(item);
        // TextUtils.equals treats two nulls as equal, so an option without an id is checked when
        // the component has no selected id.
        holder.checkBox.setChecked(TextUtils.equals(item.getOptionId(),component.getSelectedId()));
        holder.checkBox.setOnCheckedChangeListener(onCheckedChangeListener);
        // The last row hides its divider; INVISIBLE keeps the space the divider takes up.
        holder.divider.setVisibility(position==getCount()-1? View.INVISIBLE:View.VISIBLE);
        // The disabled color wins over the highlight color when both flags are set.
        if (item.isDisabled()) {
            holder.title.setTextColor(context.getResources().getColor(
                    R.color.PC_F_C));
        } else if(item.isHighLight()) {
            holder.title.setTextColor(context.getResources().getColor(
                    R.color.purchase_theme));
        } else {
            holder.title.setTextColor(context.getResources().getColor(
                    R.color.PC_A_G));
        }

        // Disabled options ignore taps on both the row and the checkbox.
        convertView.setClickable(!item.isDisabled());
        holder.checkBox.setEnabled(!item.isDisabled());
        holder.checkBox.setClickable(!item.isDisabled() ? true : false);

        return convertView;
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    static class ViewHolder{
        TextView title;
        TextView tips;
        CheckBox checkBox;
        View divider;
    }

    /**
     * Joins the tips with newlines, so the tips "a" and "b" become "a", a line break, then "b"; a
     * null or empty list gives an empty string, which hides the tips view.
     */
    private String getTipString(List<String> tips) {
        StringBuilder sb = new StringBuilder();
        if(tips != null && tips.size() != 0) {
            for (int i = 0; i < tips.size(); i++) {
                if(i != 0) {
                    sb.append("\n");
                }
                sb.append(tips.get(i));
            }
            return sb.toString();
        }
        return "";
    }

    public OptionSelectComponent getComponent(){
        return component;
    }

}
