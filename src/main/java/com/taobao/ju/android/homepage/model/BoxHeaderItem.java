/*
 * Box floor that keeps BoxItem's behaviour and takes location straight from the arguments'
 * location key.
 */
package com.taobao.ju.android.homepage.model;

import android.os.Bundle;

public class BoxHeaderItem extends BoxItem {

    public BoxHeaderItem(int blockFlag, Bundle args) {
        super(blockFlag, args);
    }

}
