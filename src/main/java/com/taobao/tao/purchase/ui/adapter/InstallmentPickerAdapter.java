/*
 * Shows the installment options of an InstallmentComponent as popup rows, each with a title and a
 * checkbox. A row is checked when its option number equals the component's current number.
 * Checking or unchecking a row dismisses the popup and writes that option's number back into the
 * component. Rows are recycled through a view holder kept in each view's tag. The option list is
 * read from the component once, in the constructor.
 */
package com.taobao.tao.purchase.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.taobao.tao.purchase.res.PurchaseResources;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mbuy.sdk.co.business.InstallmentComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.business.InstallmentOption;

import java.util.List;

public class InstallmentPickerAdapter extends BaseAdapter {

    public Context context;
    /**
     * Source of the current selection when rows are drawn, and the target that a checkbox change
     * writes to.
     */
    InstallmentComponent installmentComponent;
    /**
     * Closed as soon as any row's checkbox changes state.
     */
    PopupWindow popupWindow;
    
    private List<InstallmentOption> list;
    
    public InstallmentPickerAdapter(Context context, InstallmentComponent installmentComponent, PopupWindow popupWindow) {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        this.context = context;
        this.installmentComponent = installmentComponent;
        this.popupWindow = popupWindow;
        // getCount and getItem both index into this list.
        list = installmentComponent.getOptions();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public InstallmentOption getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        InstallmentViewHolder holder;
        // A new row gets its views looked up once, and the holder is stored in the tag, so a
        // recycled row skips findViewById.
        if (convertView == null) {
            holder = new InstallmentViewHolder();
            convertView = View.inflate(context, PurchaseResources.Layouts.purchase_installment_item, null);
            holder.titleText = (TextView) convertView.findViewById(PurchaseResources.Ids.tv_title);
            holder.checkBox = (CheckBox) convertView.findViewById(PurchaseResources.Ids.cb_check);
            holder.checkBox.setButtonDrawable(PurchaseResources.Drawables.purchase_checkbox_bg);
            convertView.setTag(holder);
            // Set only when the row is first created; the listener gets this adapter rather than
            // one position.
            convertView.setOnClickListener(new InstallmentPickerClickListener(this));
        } else {
            holder = (InstallmentViewHolder)convertView.getTag();
        }

        final InstallmentOption item = getItem(position);
        holder.titleText.setText(item.getTitle());

        CheckBox checkBox = holder.checkBox;
        // A recycled row still holds the listener of the row it showed before. Without this step,
        // setChecked would fire that listener, dismissing the popup and selecting the old item's
        // number.
        checkBox.setOnCheckedChangeListener(null);// 先释放，防止初始化状态的时候到触发onCheckedChanged事件
        // For example, with component number 6 and options 3, 6 and 12, only the row for 6 is
        // checked.
        checkBox.setChecked(installmentComponent.getNum() == item.getNum());
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // This runs on every toggle, including an uncheck. Tapping the row that is already
                // checked still dismisses the popup and sets the same number again.
                popupWindow.dismiss();
                installmentComponent.setNum(item.getNum());
            }
        });
        
        return convertView;
    }

    /**
     * Holds the title and checkbox of one row so rebinding avoids further view lookups.
     */
    static class InstallmentViewHolder {

        TextView titleText;

        CheckBox checkBox;

        InstallmentViewHolder() {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
        }
    }

}
