/*
 * Frees the image bitmap of a list row when the list moves that row to its scrap heap. The
 * fragment does the actual release.
 */
package com.taobao.ju.android.ui.item;

import android.view.View;
import android.widget.AbsListView;

import com.taobao.verify.Verifier;

class ItemImageRecyclerListener implements AbsListView.RecyclerListener {
    final JuItemListFragment fragment;

    ItemImageRecyclerListener(JuItemListFragment juitemlistfragment)
    {
        this.fragment = juitemlistfragment;
        if(Boolean.FALSE.booleanValue())
            String.valueOf(Verifier.class);
    }

    @Override
    public void onMovedToScrapHeap(View view)
    {
        fragment.releaseJuImageBitmap(view);
    }
}
