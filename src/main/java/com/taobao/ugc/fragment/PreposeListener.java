/*
 * Passes a prepose step's outcome back to the loading fragment: completion opens the publish
 * activity, while cancel finishes the host activity without publishing.
 */
package com.taobao.ugc.fragment;

import com.taobao.android.ugc.prepose.OnPreposeListener;

class PreposeListener implements OnPreposeListener {

    final ComponentLoadListener outer;

    PreposeListener(ComponentLoadListener outer) {
        this.outer = outer;
    }

    @Override
    public void onPreposeComplete() {
        outer.fragment.startPublishActivity();
    }

    @Override
    public void onPreposeCancel() {
        outer.fragment.getActivity().finish();
    }
}
