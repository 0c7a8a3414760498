/*
 * Block model that carries only its flags and argument bundle.
 */
package com.taobao.ju.android.category.model;

import android.os.Bundle;

public class ArgsBundle extends BlockModel {

    public ArgsBundle(int blockFlags, Bundle args) {
        super(blockFlags, args);
    }
}
