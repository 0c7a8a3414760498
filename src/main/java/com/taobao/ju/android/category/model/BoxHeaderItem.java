/*
 * Box entry for the top of the list, keeping flags and arguments exactly as given.
 */
package com.taobao.ju.android.category.model;

import android.os.Bundle;

public class BoxHeaderItem extends BoxItem {

    public BoxHeaderItem(int flag, Bundle args) {
        super(flag, args);
    }
}
