package com.taobao.ju.android.cart.recommend.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of two recommended item cards.
 */
public class RecommendRow {

    private final List<RecommendItem2> children = new ArrayList<RecommendItem2>();

    public List<RecommendItem2> getChildren() {
        return children;
    }
}
