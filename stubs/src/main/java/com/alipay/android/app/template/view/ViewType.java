// Stand-in for the cashier's template tag types (a billing service's core, can't be had): the tags and input types
// that its templates name.
package com.alipay.android.app.template.view;

public enum ViewType {
    a, body, button, checkbox, dialog, div, dragList, form, img, input, label, marquee, month, nav, num, option, p,
    password, payword, progresswheel, select, span, templatelist, text
}
