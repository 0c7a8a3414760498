/*
 * Keeps its given price field and the view model in step. After each edit, a lone "0" is emptied,
 * the adapter saves the price, and the price line in the adapter's price view is redrawn from the
 * model's price bean.
 */
package com.tmall.wireless.module.search.xbiz.filter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tmall.wireless.module.search.xbase.beans.PriceBean;

class PriceFromWatcher implements TextWatcher {

    final FilterListAdapter adapter;
    final EditText editText;

    PriceFromWatcher(FilterListAdapter filterListAdapter, EditText editText2) {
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
            // setText re-enters afterTextChanged once with empty text, which saves and redraws
            // too. It does not loop, because empty text is not "0".
            this.editText.setText("");
        }
        this.adapter.savePrice();
        PriceBean priceBean = this.adapter.mFilterVMModel.getPriceBean();
        // priceView must be a LinearLayout, or this cast throws.
        this.adapter.resetPriceLine((LinearLayout) this.adapter.priceView, priceBean);
    }
}
