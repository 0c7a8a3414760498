/*
 * Shows one block per shop order, with a row for each installment option, and enforces a per-count
 * quota of interest-free selections. The constructor reads three things from the
 * ItemListComponent: details, selectedNumList (the chosen installment count per order, 0 meaning
 * none) and interestFreeMap (installment count to allowed interest-free uses). It then builds an
 * empty slot list per quota key and records the current selections into those lists. getView
 * builds a block once through initViewFrame and initItemData, and for recycled views refreshStatus
 * re-ticks and re-enables the stored checkboxes. updateEnableState greys out options whose quota
 * is held by other orders and clears such a selection.
 */
package com.taobao.android.purchase.kit.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.protocol.inject.hooks.ImageLoader2;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.InstallmentOption;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ItemListComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class InstallmentPickerAdapter extends BaseAdapter {

    private Context context;
    private List<ItemListComponent.SelectItem> details;
    /**
     * Holds, per order position, the chosen installment count, with 0 meaning no choice.
     * updateEnableState writes 0 here when it drops a selection.
     */
    List<Integer> selectedNumList;
    private HashMap<Integer, Integer> interestFreeMap;
    /**
     * Maps each interest-free installment count to the slot keys that occupy its quota. Each key
     * has the form order_option, for example "2_1" for order 2, option 1.
     */
    private HashMap<Integer, ArrayList<String>> enableMap;

    public InstallmentPickerAdapter(Context context, ItemListComponent itemListComponent) {
        this.context = context;
        this.details = itemListComponent.getDetails();
        this.selectedNumList = itemListComponent.getSelectedNumList();

        interestFreeMap = itemListComponent.getInterestFreeMap();

        enableMap = initEnableMap(interestFreeMap);
        updateEnableMap(selectedNumList);
    }

    /**
     * Keys come only from interestFreeMap, so counts without a quota get no entry here and
     * updateEnableState leaves their options enabled.
     */
    private HashMap<Integer, ArrayList<String>> initEnableMap(HashMap<Integer, Integer> map){
        HashMap<Integer, ArrayList<String>> enableMap = new HashMap<Integer, ArrayList<String>>();
        Set<Integer> keys = map.keySet();
        for(Integer key : keys){
            enableMap.put(key, new ArrayList<String>());
        }

        return enableMap;
    }

    final void updateEnableMap(List<Integer> selectedNumList){
        if(details != null){
            for(int i=0;i<details.size();i++){
                ItemListComponent.SelectItem item = details.get(i);
                List<InstallmentOption> options = item.getOptions();
                // For each order, finds the option matching the selected count and, if that
                // count's quota still has room, records "i_j" and stops at the first match.
                // Example: with quota {6: 1}, and orders 0 and 1 both selecting 6 at option index
                // 2, the result is enableMap {6: ["0_2"]}, and order 1 gets no slot.
                int selectedNum = this.selectedNumList.get(i);
                for(int j=0;j<options.size();j++){
                    InstallmentOption option = options.get(j);
                    if(selectedNum == option.getNum() && interestFreeMap.containsKey(selectedNum)
                            && (interestFreeMap.get(selectedNum)) > 0
                            && enableMap.get(selectedNum).size() < interestFreeMap.get(selectedNum)){
                        enableMap.get(selectedNum).add(i + "_" + j);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Empties each slot list but keeps its key, so updateEnableMap can refill the lists from the
     * current selections.
     */
    final void resetEnableMap(){
        Set<Integer> keys = enableMap.keySet();
        for(Integer key : keys){
            enableMap.get(key).clear();
        }
    }

    public List<Integer> getSelectedNumList() {
        return selectedNumList;
    }

    @Override
    public int getCount() {
        return (details != null) ? details.size() : 0;
    }

    @Override
    public ItemListComponent.SelectItem getItem(int position) {
        return (details != null) ? details.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A block and its option rows are built only on first inflation. A recycled view goes
        // through refreshStatus, which relies on the holder's checkbox list matching this
        // position's options one to one.
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.purchase_panel_installment_item, null);

            ArrayList<CheckBox> checkBoxes = new ArrayList<CheckBox>();
            InstallmentPickerViewHolder holder = new InstallmentPickerViewHolder();
            holder.checkBoxes = checkBoxes;

            initViewFrame(position, convertView, checkBoxes, holder);

            convertView.setTag(holder);

        }else {
            refreshStatus(position, (InstallmentPickerViewHolder) convertView.getTag());
        }

        return convertView;
    }

    /**
     * Re-ticks each stored checkbox against selectedNumList, reapplies the quota state in the same
     * index order the rows were built, and then refreshes the price lines.
     */
    private void refreshStatus(int position, InstallmentPickerViewHolder holder){
        ItemListComponent.SelectItem item = getItem(position);

        List<InstallmentOption> options = item.getOptions();
        int size = holder.checkBoxes.size();
        for (int j=0; j<size;j++) {
            CheckBox cb = holder.checkBoxes.get(j);
            InstallmentOption option = options.get(j);
            cb.setChecked(option.getNum() == selectedNumList.get(position));

            updateEnableState(option, cb, position, j);
        }

        refreshPrice(position, item, holder);
    }

    private void initViewFrame(int position, View convertView, ArrayList<CheckBox> checkBoxes, InstallmentPickerViewHolder holder) {
        ItemListComponent.SelectItem item = getItem(position);

        AliImageView icon = (AliImageView) convertView.findViewById(R.id.iv_shop_icon);

        String iconUrl = item.getShopIcon();
        if (TextUtils.isEmpty(iconUrl)) {
            icon.setVisibility(View.GONE);
        } else {
            icon.setVisibility(View.VISIBLE);
            ImageLoader2.loadImage(iconUrl, icon);
        }

        TextView shopName = (TextView) convertView.findViewById(R.id.tv_shop_name);
        shopName.setText(item.getShopName());

        TextView orderPriceView = (TextView) convertView.findViewById(R.id.tv_order_pay);
        TextView poundageView = (TextView) convertView.findViewById(R.id.tv_poundage);
        holder.orderPriceView = orderPriceView;
        holder.poundageView = poundageView;

        refreshPrice(position, item, holder);

        LinearLayout ll_container = (LinearLayout) convertView.findViewById(R.id.ll_container);

        List<InstallmentOption> options = item.getOptions();
        int size = options.size();
        for (int j =0;j<options.size();j++) {
            InstallmentOption option = options.get(j);

            // isLast is true for the final option because checkBoxes grows by one per call: with 3
            // options it becomes true once 2 checkboxes are already stored.
            initItemData(position, checkBoxes, option, ll_container, size - 1 == checkBoxes.size(), j);
        }

        View line = convertView.findViewById(R.id.ll_line);

        // The separator line is hidden when there is only one order block.
        if (getCount() == 1) {
            line.setVisibility(View.GONE);
        }else {
            line.setVisibility(View.VISIBLE);
        }
    }

    /**
     * With no selection (0), the order price shows the currency symbol plus "0.00". The poundage
     * falls back to the same text when no option matches the selected count.
     */
    private void refreshPrice(int position, ItemListComponent.SelectItem item, InstallmentPickerViewHolder holder) {
        int selectedNum = selectedNumList.get(position);

        String orderPrice = item.getCurrencySymbol() + "0.00";

        if (selectedNum !=0) {
            orderPrice = item.getCurrencySymbol() + item.getOrderPriceText();
        }

        holder.orderPriceView.setText(orderPrice);

        InstallmentOption option = item.getOptionBySelectedNum(selectedNum);

        String poundage = item.getCurrencySymbol() + "0.00";

        if (option != null) {
            poundage = option.getCurrencySymbol() + option.getPoundageText();
        }

        holder.poundageView.setText(poundage);
    }

    private void initItemData(int position, ArrayList<CheckBox> checkBoxes, InstallmentOption data, LinearLayout ll_container, boolean isLast, int index) {
        View convertView = View.inflate(context, R.layout.purchase_panel_installment_container_item, null);
        TextView titleView = (TextView) convertView.findViewById(R.id.tv_title);
        TextView tipView = (TextView) convertView.findViewById(R.id.tv_tip);
        TextView subtitleView = (TextView) convertView.findViewById(R.id.tv_subtitle);
        CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.cb_check);
        View vsline = convertView.findViewById(R.id.v_line);
        if (isLast) {
            vsline.setVisibility(View.GONE);
        } else {
            vsline.setVisibility(View.VISIBLE);
        }
        String tip = data.getTip();
        if (!TextUtils.isEmpty(tip)) {
            tipView.setText(tip);
            tipView.setVisibility(View.VISIBLE);
        } else {
            tipView.setVisibility(View.GONE);
        }
        titleView.setText(data.getTitle());
        subtitleView.setText(data.getSubtitle());

        checkBox.setChecked(data.getNum() == selectedNumList.get(position));
        updateEnableState(data, checkBox, position, index);

        // Each option row gets its own listener holding the order position and the option, so a
        // tap knows which order and which count were chosen.
        convertView.setOnClickListener(new InstallmentPickerClickListener(this, position, data));

        checkBoxes.add(checkBox);

        ll_container.addView(convertView);
    }

    /**
     * Each position is its own view type, so a recycled view goes back only to the position it was
     * built for. getViewTypeCount matches this with one type per order.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return Math.max(1, details.size());
    }

    DataChangeListener dataChangeListener;

    public interface DataChangeListener{
        void notifyDataSetChanged();
    }

    public void setDataChangeListener(DataChangeListener listener){
        this.dataChangeListener = listener;
    }

    /**
     * The enabled state and background are applied to the checkbox's parent row, the view that
     * carries the click listener.
     */
    private void updateEnableState(InstallmentOption data, CheckBox checkBox, int position, int index){
        View parentView = (View)checkBox.getParent();

        // Branch order matters. A count without a quota is enabled, and one whose slot list still
        // has room is enabled. A zero quota disables and unticks the option. A full quota keeps
        // enabled only the options already holding a slot. Example: with quota {6: 1} held by
        // "0_2", order 1's option 6 at index 2 is "1_2", which is not in the list, so it is greyed
        // out and order 1's selection is reset to 0.
        if(enableMap.containsKey(data.getNum())){
            if(enableMap.get(data.getNum()).size() >= 0 && enableMap.get(data.getNum()).size() < interestFreeMap.get(data.getNum())){
                if(parentView != null){
                    parentView.setEnabled(true);
                    parentView.setBackgroundColor(Color.TRANSPARENT);
                }
            }else if(interestFreeMap.get(data.getNum()) == 0){
                if(data.getNum() == selectedNumList.get(position)){
                    // Resetting to 0 makes refreshPrice show a zero price and makes later rebuilds
                    // of the slot lists treat this order as unselected.
                    selectedNumList.set(position, 0);
                }

                checkBox.setChecked(false);
                if(parentView != null){
                    parentView.setEnabled(false);
                    parentView.setBackgroundColor(Color.parseColor("#F4F4F4"));
                }
            }else if(enableMap.get(data.getNum()).contains(position + "_" + index)){
                if(parentView != null){
                    parentView.setEnabled(true);
                    parentView.setBackgroundColor(Color.TRANSPARENT);
                }
            }else if(!enableMap.get(data.getNum()).contains(position + "_" + index)){
                if(data.getNum() == selectedNumList.get(position)){
                    selectedNumList.set(position, 0);
                }

                checkBox.setChecked(false);
                if(parentView != null){
                    parentView.setEnabled(false);
                    parentView.setBackgroundColor(Color.parseColor("#F4F4F4"));
                }
            }
        }else{
            if(parentView != null){
                parentView.setEnabled(true);
                parentView.setBackgroundColor(Color.TRANSPARENT);
            }
        }
    }

    static class InstallmentPickerViewHolder {
        public ArrayList<CheckBox> checkBoxes;
        public TextView orderPriceView;
        public TextView poundageView;
    }
}
