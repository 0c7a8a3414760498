/*
 * Collects the texts of several text downloads that share this one listener and reports them once,
 * in URL-list order, after every URL has finished. Each finish records its URL's index, and when
 * the finish count reaches the list size the items are sorted by index and their texts passed on.
 * Failures are forwarded as soon as they arrive.
 */
package com.taobao.android.pissarro.album;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MultipleDownloadListenerWrapper implements TextDownloader.TextDownloadListener {

    private List<String> urls;
    private MultipleTextListener listener;
    private List<TextItem> items = new ArrayList<TextItem>();
    private int count;

    public MultipleDownloadListenerWrapper(List<String> urls, MultipleTextListener listener) {
        this.urls = urls;
        this.listener = listener;
    }

    @Override
    public void onFinish(String url, String text) {
        TextItem item = new TextItem();
        item.text = text;
        // For urls [a, b, c] finishing in the order c, a, b, the seqs are 2, 0, 1, so the sorted
        // result is the texts of a, b, c.
        item.seq = urls.indexOf(url);
        items.add(item);
        count++;
        if (count == urls.size()) {
            Collections.sort(items);
            List<String> result = new ArrayList<String>();
            for (TextItem finalItem : items) {
                result.add(finalItem.text);
            }
            listener.onFinish(result);
        }
    }

    @Override
    public void onFail(String errorMessage) {
        listener.onFail(errorMessage);
    }

    public interface MultipleTextListener {
        void onFinish(List<String> result);

        void onFail(String error);
    }

    public class TextItem implements Comparable<TextItem> {
        public int seq;
        public String text;

        @Override
        public int compareTo(@NonNull TextItem another) {
            return seq - another.seq;
        }
    }
}
