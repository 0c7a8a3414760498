// Stand-in for the cart kit's page state (com.alibaba.android.cart.kit.core.CartStatus): editing, and whether the
// shown cart is still good (a new page asks the server once).
package com.alibaba.android.cart.kit.core;

public class CartStatus {
    public boolean mIsEditing;
    public boolean mIsValid;
}
