/*
 * Contract for an item that supplies its click TrackBuilder, configures one from an object and
 * argument map, and fixes its track parameters.
 */
package com.taobao.ju.android.common.widget.recycler.utdata;

import com.taobao.ju.track.builder.TrackBuilder;

import java.util.Map;

public interface IJhsUtData {

    /**
     * get this item clickBuilder
     */
    TrackBuilder getClickBuilder();

    boolean configClickBuilder(Object obj, Map<String, Object> args, boolean returnClone);

    boolean fixTrackParams();
}
