/*
 * Shows one row per SelectItem with a shop icon and name, a total price, a fee and a vertical list
 * of installment options, each carrying a checkbox. The installment number chosen for each row
 * lives in selectedNumList at that row's position, and zero means none is chosen.
 * OptionClickListener writes into that list on a tap and then calls the registered
 * DataChangeListener, if any. Every position has its own view type, so a recycled row was always
 * built for the same position; getView therefore builds option views only once per row and later
 * only refreshes check states and prices.
 */
package com.taobao.android.purchase.kit.subpage.adapter;

import android.content.Context;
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
import com.taobao.android.trade.protocol.ImageLoadOptions;
import com.taobao.android.trade.protocol.ImageManager;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.Injected;
import com.taobao.tao.purchase.inject.Injector;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.InstallmentOption;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.InstallmentPickerComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ItemListComponent.SelectItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 分期适配器
 */
public class InstallmentPickerAdapter extends BaseAdapter {

    /**
     * Keeps the price views and the option checkboxes, in option order, for refreshStatus to
     * update on recycled rows.
     */
    static class InstallmentViewHolder {
        /** 商品总价与手续费 */
        public TextView              payText;
        public TextView              poundageText;
        public ArrayList<CheckBox>   checkBoxes;
    }

    @Override
    public int getItemViewType(int position) {
        // Giving each position its own type means the list only hands back a row built for that
        // same position, which refreshStatus relies on when it matches checkboxes to options by
        // index.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // The list needs at least one view type; with three details, types 0 to 2 are used and the
        // count is 3.
        return Math.max(1, details.size());
    }

    private Context                                   context;
    @ExternalInject
    public Injected<ImageManager>                     imageManager;
    // 数据
    private List<SelectItem>                   details; 
    // 每个分期的选中情况
    List<Integer>                                     selectedNumList;
    /**
     * Null until setDataChangeListener is called; OptionClickListener checks for null before
     * calling it.
     */
    DataChangeListener                                dataChangeListener;

    /**
     * Injection runs before any row is built because initViewFrame may load a shop icon through
     * imageManager.
     */
    public InstallmentPickerAdapter(Context context, InstallmentPickerComponent installmentPicker) {
        Injector.inject(this);
        this.context = context;
        // Details and selected numbers are read once here; the adapter keeps using these
        // references from then on.
        this.details = installmentPicker.getDetails();
        this.selectedNumList = installmentPicker.getSelectedNumList();

    }

    /**
     * Returns the same list that option clicks modify, so callers see the current choices.
     */
    public List<Integer> getSelectedNumList() {
        return selectedNumList;
    }

    @Override
    public int getCount() {
        return (null != details) ? details.size() : 0;
    }

    @Override
    public SelectItem getItem(int position) {
        return (null != details) ? details.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row gets its whole frame and option views built; a recycled row only has its check
        // states and prices refreshed.
        if (null == convertView) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.purchase_page_installment_item, null);
            ArrayList<CheckBox> checkBoxes = new ArrayList<CheckBox>();
            InstallmentViewHolder holder = new InstallmentViewHolder();
            holder.checkBoxes = checkBoxes;
            initViewFrame(position, convertView, checkBoxes, holder);
            convertView.setTag(holder);
        } else {
            refreshStatus(position, (InstallmentViewHolder) convertView.getTag());
        }
        return convertView;
    }

    /**
     * 刷新checkbox状态
     */
    private void refreshStatus(int position, InstallmentViewHolder holder) {
        SelectItem detail = getItem(position);
        List<InstallmentOption> list = detail.getOptions();
        // Loops over the stored checkboxes and reads the option at the same index, which holds
        // because both were created in one pass over the same option list.
        int size = holder.checkBoxes.size();
        for (int i = 0; i < size; i++) {
            CheckBox cb = holder.checkBoxes.get(i);
            InstallmentOption option = list.get(i);
            // Checked only when the option's number equals the row's selected number; with
            // selection 6, only the option numbered 6 is checked.
            boolean checked = option.getNum() == selectedNumList.get(position);
            cb.setChecked(checked);
        }

        refreshPrice(position, detail, holder);
    }

    /**
     * 初始化视图框架
     */
    private void initViewFrame(int position, View convertView, ArrayList<CheckBox> checkBoxes,
                               InstallmentViewHolder holder) {
        SelectItem detail = getItem(position);

        /** 设置头部店铺信息数据 */
        AliImageView ivShopIcon = (AliImageView) convertView.findViewById(R.id.iv_shop_icon);
        String shopIcon = detail.getShopIcon();
        // An empty icon URL hides the image view instead of loading nothing into it.
        if (TextUtils.isEmpty(shopIcon)) {
            ivShopIcon.setVisibility(View.GONE);
        } else {
            ivShopIcon.setVisibility(View.VISIBLE);
            ImageLoadOptions options = new ImageLoadOptions.Builder().setBizId(24).build();
            imageManager.get().loadImage(shopIcon, ivShopIcon, options);
        }

        TextView tvShopName = (TextView) convertView.findViewById(R.id.tv_shop_name);
        tvShopName.setText(detail.getShopName());

        /** 商品总价 */
        TextView tvOrderPay = (TextView) convertView.findViewById(R.id.tv_order_pay);
        /** 手续费 */
        TextView tvPoundage = (TextView) convertView.findViewById(R.id.tv_poundage);

        holder.payText = tvOrderPay;
        holder.poundageText = tvPoundage;
        // The holder's price views are assigned just before this call, since refreshPrice writes
        // through them.
        refreshPrice(position, detail, holder);
        /** 添加子项 */
        LinearLayout llContainer = (LinearLayout) convertView.findViewById(R.id.ll_container);
        List<InstallmentOption> options = detail.getOptions();
        int size = options.size();
        // 遍历数据项
        for (InstallmentOption option : options) {
            // checkBoxes grows by one per call, so with three options its sizes before each call
            // are 0, 1 and 2, and only the third call sees 2 equal to size minus 1 and is marked
            // last.
            boolean isLast = (size - 1 == checkBoxes.size());
            initItemData(position, checkBoxes, option, llContainer, isLast);
        }

        View view = convertView.findViewById(R.id.ll_line);
        // The bottom line is hidden when the whole list has a single row and shown otherwise.
        if (getCount() == 1) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    private void refreshPrice(int position, SelectItem detail, InstallmentViewHolder holder) {
        // A selection of 0 keeps the total at ￥0.00; any other number shows the item's order price
        // text.
        int num = selectedNumList.get(position);
        String payText = "￥0.00";
        if (num != 0) {
            payText = "￥" + detail.getOrderPriceText();
        }
        holder.payText.setText(payText);
        // The fee comes from the option matching the selected number, falling back to ￥0.00 when
        // none matches, such as for 0.
        InstallmentOption option = detail.getOptionBySelectedNum(num);
        String poundage = "￥0.00";
        if(option != null){
            poundage = "￥"+option.getPoundageText();
        }
        holder.poundageText.setText(poundage);
    }

    /**
     * 初始化数据项
     */
    private void initItemData(int position, ArrayList<CheckBox> checkBoxes, InstallmentOption option,
                              LinearLayout llContainer, boolean isLast) {
        // Each option gets its own inflated view added to the container; this runs once per row,
        // so options are never duplicated on refresh.
        View itemView = View.inflate(context, R.layout.purchase_page_installment_container_item, null);

        // 数据项
        TextView tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        TextView tvTip = (TextView) itemView.findViewById(R.id.tv_tip);
        TextView tvSubTitle = (TextView) itemView.findViewById(R.id.tv_subtitle);
        CheckBox checkBox = (CheckBox) itemView.findViewById(R.id.cb_check);
        View vLine = itemView.findViewById(R.id.v_line);

        // Only the last option hides its divider.
        if (isLast) {
            // 最后一条不显示分割线
            vLine.setVisibility(View.GONE);
        } else {
            vLine.setVisibility(View.VISIBLE);
        }

        String tip = option.getTip();
        if (!TextUtils.isEmpty(tip)) {
            tvTip.setText(tip);
            tvTip.setVisibility(View.VISIBLE);
        } else {
            tvTip.setVisibility(View.GONE);
        }

        tvTitle.setText(option.getTitle());
        tvSubTitle.setText(option.getSubtitle());

        checkBox.setChecked(option.getNum() == selectedNumList.get(position));

        // The listener captures this adapter, the row position and the option, so a tap updates
        // that row's entry in selectedNumList.
        itemView.setOnClickListener(new OptionClickListener(this, position, option));

        // 添加checkBox
        checkBoxes.add(checkBox);
        //添加子view
        llContainer.addView(itemView);
    }

    public void setDataChangeListener(DataChangeListener dataChangeListener) {
        this.dataChangeListener = dataChangeListener;
    }

    /**
     * Callback for the host, invoked after a tap changes a selection; the adapter does not call
     * its own notifyDataSetChanged on a tap.
     */
    public interface DataChangeListener {
        void notifyDataSetChanged();
    }
}
