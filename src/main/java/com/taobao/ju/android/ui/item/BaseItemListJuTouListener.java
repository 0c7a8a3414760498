/*
 * Click handler that builds one tracking builder tagged "toJuTou", logs the click with it and then
 * passes the same builder to the fragment's gotoJuTou, so the click and the jump share parameters.
 */
package com.taobao.ju.android.ui.item;

import android.view.View;

import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.track.builder.TrackBuilder2;

class BaseItemListJuTouListener implements View.OnClickListener {
    final BaseJuItemListFragment fragment;

    BaseItemListJuTouListener(BaseJuItemListFragment baseJuItemListFragment) {
        this.fragment = baseJuItemListFragment;
    }

    @Override
    public void onClick(View v) {
        TrackBuilder2 builder = fragment.createLoadMoreUTParamBuilder("toJuTou");
        JuUserTrack.click(v, builder, false);
        fragment.gotoJuTou(builder);
    }
}
