// Stand-in for the checkout kit's helper (com.taobao.tao.purchase.utils.PurchaseHelper): the called member only, a short
// toast on the application.
package com.taobao.tao.purchase.utils;

import android.widget.Toast;

import com.taobao.tao.Globals;

public class PurchaseHelper {

    public static void showToast(String message) {
        Toast.makeText(Globals.getApplication(), message, Toast.LENGTH_SHORT).show();
    }
}
