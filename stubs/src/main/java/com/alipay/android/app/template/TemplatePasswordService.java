// Stand-in for the cashier's password keeper type (a billing service's core, can't be had).
package com.alipay.android.app.template;

public interface TemplatePasswordService {

    String getText(int editTextId);

    void clear(int editTextId);

    void onTextChanged(int editTextId, String text, int start, int before, int count);
}
