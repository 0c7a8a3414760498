/*
 * Shows the wish list as a fragment. It inflates its layout, titles the action bar and adds a back
 * button that forwards to the host activity's back handling. On each start it places a
 * RecordedItemListFragment in wishlist mode into the jhs_fl_frag_container view.
 */
package com.taobao.ju.android.ui.myju;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.common.JuFragment;
import com.taobao.ju.android.common.actionbar.ActionBarHelper;
import com.taobao.ju.android.jubiz.ext.R;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.verify.Verifier;

/**心愿单fragment*/
public class WishListFragment extends JuFragment {
	public WishListFragment() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
		JuLog.v("fragment", "fragment");
	}

	@Override
	public void onRetry() {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.jhs_frag_myju_wishlist, null);
		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	protected void onJuActionBarUpdate(ActionBarHelper juActionBar) {
		// The left button calls onBackPressed on the host activity.
		juActionBar.getCenter().showText("今日最爱");
		juActionBar.getLeft().showBack(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getJuActivity().onBackPressed();
			}
		});
	}

	@Override
	public void onStart() {
		super.onStart();
		// The replace goes through this fragment's own manager, not a child manager, and runs on
		// every start. commitAllowingStateLoss lets it proceed after state has been saved, where
		// commit would throw.
		getFragmentManager().beginTransaction().replace(R.id.jhs_fl_frag_container, RecordedItemListFragment.newInstance(RecordedItemListFragment.ListMode.MODE_WISHLIST), "RecordedItemListFragment_WishList").commitAllowingStateLoss();
	}
}
