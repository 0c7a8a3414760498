/*
 * Replaces the media adapter's data with a new list. A DiffUtil diff between the new list and the
 * adapter's current mData is computed on a background thread, then dispatched on the main thread.
 */
package com.taobao.android.pissarro.album.adapter;

import android.os.AsyncTask;
import android.support.v7.util.DiffUtil;

import java.util.List;

class MediaImageDiffTask extends AsyncTask<Void, Void, DiffUtil.DiffResult> {
    final MediaImageAdapter adapter;
    final List list;
    final boolean scrollToTop;

    MediaImageDiffTask(MediaImageAdapter adapter, List list, boolean scrollToTop) {
        this.adapter = adapter;
        this.list = list;
        this.scrollToTop = scrollToTop;
    }

    @Override
    protected DiffUtil.DiffResult doInBackground(Void... params) {
        return computeDiff();
    }

    @Override
    protected void onPostExecute(DiffUtil.DiffResult diffResult) {
        applyDiffResult(diffResult);
    }

    protected DiffUtil.DiffResult computeDiff() {
        MediaImageDiffCallback diffCallback = new MediaImageDiffCallback(list, adapter.mData);
        // Passing false turns off move detection, so moved items are reported as a removal plus an
        // insertion.
        return DiffUtil.calculateDiff(diffCallback, false);
    }

    protected void applyDiffResult(DiffUtil.DiffResult diffResult) {
        super.onPostExecute(diffResult);

        // The diff was computed against the mData the adapter held when the task ran, so that list
        // must still be in place when the diff is dispatched. The new list is assigned right
        // after, and the optional scroll to the top comes last.
        diffResult.dispatchUpdatesTo(adapter);

        adapter.mData = list;
        if (scrollToTop) {
            adapter.mRecyclerView.scrollToPosition(0);
        }
    }
}
