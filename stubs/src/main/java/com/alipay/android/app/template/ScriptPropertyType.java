// Stand-in for the cashier's script property kinds (a billing service's core, can't be had).
package com.alipay.android.app.template;

public enum ScriptPropertyType {
    onkeydown, oninput
}
