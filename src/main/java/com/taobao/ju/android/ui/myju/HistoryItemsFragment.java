/*
 * Body of the browsing-history page: it inflates a frame, and once the host activity exists it
 * swaps a RecordedItemListFragment in history mode into that frame. It also sets the action bar to
 * a fixed title plus a back button that leaves the screen and records the click.
 */
package com.taobao.ju.android.ui.myju;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.common.JuFragment;
import com.taobao.ju.android.common.actionbar.ActionBarHelper;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.R;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.track.builder.TrackBuilder2;

public class HistoryItemsFragment extends JuFragment {

    public HistoryItemsFragment() {
        Logger.v("fragment", "fragment");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root takes no layout parameters from the container.
        final View view = inflater.inflate(R.layout.jhs_frag_myju_historyitems, null);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        RecordedItemListFragment listFragment = RecordedItemListFragment.newInstance(RecordedItemListFragment.ListMode.MODE_HISTORY);
        // replace drops any list already in the frame, so running this again after recreation does
        // not stack copies; commitAllowingStateLoss lets the commit go through after state is
        // saved, at the cost that such a commit may not be restored.
        getFragmentManager().beginTransaction().replace(R.id.jhs_fl_frag_container, listFragment, "RecordedItemListFragment_History").commitAllowingStateLoss();
    }

    @Override
    protected void onJuActionBarUpdate(ActionBarHelper actionBarHelper) {
        actionBarHelper.getCenter().showText("浏览历史");
        actionBarHelper.getLeft().showBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getJuActivity().onBackPressed();
                JuUserTrack.click(v, TrackBuilder2.make(UTCtrlParam.BROWSEHISTORY_BACK), false);
            }
        });
    }

    @Override
    public void onRetry() {

    }

}
