/*
 * Data holder for a similar-items result: title, algorithm, bucket and time strings, the list of
 * item summaries, and tracking parameters.
 */
package com.taobao.ju.android.common.model.similar;

import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.track.server.JTrackParams;

import java.util.ArrayList;

public class SimilarData {

    public String title;
    public String algorithms;
    public String bucket;
    public String time;
    public ArrayList<JuItemSummary> model;
    public JTrackParams trackParams;

}
