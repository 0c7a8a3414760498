/*
 * News box model whose load passes straight through to BoxModel, returning true exactly when the
 * base load succeeds.
 */
package com.taobao.ju.android.common.box.extra;

import com.taobao.ju.android.common.box.engine.BoxModel;

import java.util.Map;

public class NewsBoxModel extends BoxModel {

    @Override
    public boolean load(String id, Map boxData) {
        if (!super.load(id, boxData)) {
            return false;
        }
        return true;
    }
}
