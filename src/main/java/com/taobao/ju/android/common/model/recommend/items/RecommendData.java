/*
 * Recommendation result: item summaries in model plus tracking parameters and string metadata for
 * algorithms, bucket, time and title.
 */
package com.taobao.ju.android.common.model.recommend.items;

import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.track.server.JTrackParams;

import java.util.ArrayList;

public class RecommendData {

    public JTrackParams trackParams;

    public ArrayList<JuItemSummary> model;

    public String algorithms;
    public String bucket;
    public String time;
    public String title;
}
