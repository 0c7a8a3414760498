/*
 * Watches its given price field and syncs it to the view model. A lone "0" is emptied. The adapter
 * then saves the price and redraws the price line from the model's price bean.
 */
package com.tmall.wireless.module.search.xbiz.filter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tmall.wireless.module.search.xbase.beans.PriceBean;

class PriceToWatcher implements TextWatcher {

    final FilterListAdapter adapter;
    final EditText editText;

    PriceToWatcher(FilterListAdapter filterListAdapter, EditText editText2) {
        this.adapter = filterListAdapter;
        this.editText = editText2;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if ("0".equalsIgnoreCase(this.editText.getText().toString())) {
            // This setText triggers one more afterTextChanged with empty text, which saves and
            // redraws again. It stops there because "" never equals "0".
            this.editText.setText("");
        }
        this.adapter.savePrice();
        PriceBean priceBean = this.adapter.mFilterVMModel.getPriceBean();
        // The cast requires priceView to be a LinearLayout.
        this.adapter.resetPriceLine((LinearLayout) this.adapter.priceView, priceBean);
    }
}
