// Stand-in for the cart kit's edit state (com.alibaba.android.cart.kit.core.EditMode): a shop row's lines are shown as
// they are (NON), being edited (EDIT), or the whole cart is being edited (EDIT_ALL).
package com.alibaba.android.cart.kit.core;

public enum EditMode {
    NON, EDIT, EDIT_ALL
}
