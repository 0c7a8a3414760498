package com.taobao.ju.android.cart.similar.business;

import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.widget.recycler.ViewTypeSelector;

import java.util.ArrayList;
import java.util.List;

/**
 * The similar-items list that the similar screen keeps in its data map: the rows it shows, in order.
 */
public class SimilarItemList extends ArrayList<JuItemSummary> {

    /** Adds the page's items after those already held; the selector and track flag don't change the rows. */
    public void append(List<JuItemSummary> items, ViewTypeSelector selector, boolean loadTrack) {
        if (items != null) {
            addAll(items);
        }
    }

    /** Takes over the rows of another list. */
    public void update(SimilarItemList list) {
        clear();
        addAll(list);
    }
}
