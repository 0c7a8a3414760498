// Stand-in for the cashier's template helper (a billing service's core, can't be had): the element that owns it.
package com.alipay.android.app.template;

import com.alipay.android.app.template.view.widget.TElement;

public class TemplateAnt {
    public TElement windowOwner;
}
