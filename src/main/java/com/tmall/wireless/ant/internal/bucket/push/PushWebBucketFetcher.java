/*
 * Web bucket fetcher for the push mode that adds nothing of its own, so every lookup follows
 * WebBucketFetcher unchanged.
 */
package com.tmall.wireless.ant.internal.bucket.push;

import android.content.Context;

import com.tmall.wireless.ant.internal.bucket.BucketFetcherReader;
import com.tmall.wireless.ant.internal.bucket.WebBucketFetcher;

public class PushWebBucketFetcher extends WebBucketFetcher {
    public PushWebBucketFetcher(Context context, BucketFetcherReader reader) {
        super(context, reader);
    }

}
