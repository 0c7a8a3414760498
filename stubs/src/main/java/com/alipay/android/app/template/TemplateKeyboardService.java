// Stand-in for the cashier's keyboard service type (a billing service's core, can't be had).
package com.alipay.android.app.template;

import android.view.View;
import android.widget.EditText;

public interface TemplateKeyboardService {

    boolean showKeyboard(EditText editText, KeyboardType keyboardType, View keyboardParent, View gotoTop,
                         boolean isStealthy, int keyboardGravity);

    boolean hideKeyboard(View view);

    void destroyKeyboard(View view);
}
