package com.taobao.ju.android.common.usertrack;

import android.view.View;

import com.taobao.ju.track.builder.TrackBuilder2;

public class TrackFacade extends JuUserTrack {

    /** The older screens' form of a click: the pairs are updated as JuUserTrack does by default. */
    public static void click(TrackBuilder2 builder) {
        click(builder, false);
    }

    public static void click(View view, TrackBuilder2 builder) {
        click(view, builder, false);
    }
}
