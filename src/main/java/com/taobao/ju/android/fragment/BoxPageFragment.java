/*
 * Fits a shared box-page fragment to this app's action bar and list-type switching.
 * updateActionBar fills the bar with the inherited title, then either binds the fragment to the
 * bar's switch or gives the right-hand button a listener. Both that listener and changeListType
 * post the same "switch_from_shake" intent through the local broadcast manager. createNewInstance
 * builds a fragment from a string-keyed map and passes the values to setupBundle.
 */
package com.taobao.ju.android.fragment;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.View.OnClickListener;

import com.taobao.ju.android.compat.adapter.listitem.adapter.ItemAdapterFactory;
import com.taobao.ju.android.compat.util.intent.IntentFactory;
import com.taobao.ju.android.fragment.common.ActionBarProvider;
import com.taobao.ju.android.ui.JuActionBar;

import java.util.Map;

public class BoxPageFragment extends com.taobao.ju.android.compat.fragment.BoxPageFragment
        implements ActionBarProvider {
	@Override
	public void updateActionBar() {
		// This runs when the fragment is not detached, or whenever it is visible.
		if (!isDetached() || isVisible()) {
			JuActionBar.reset(getActivity());
			JuActionBar.from(getActivity()).setTitle(mTitle).attach(getActivity());
			// The inherited isSwitchType flag decides the bar's wiring. When it is true, the bar's
			// switch is bound to this fragment. When it is false, the right-hand button broadcasts
			// the switch intent.
			if (isSwitchType) {
				JuActionBar.from(getActivity()).bindSwitch(this);
			} else {
				JuActionBar.from(getActivity()).setRightClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// The activity is fetched when the click happens, not when the listener is
						// created.
						FragmentActivity activity = getActivity();
						//触发广播，做切换
						Intent intent = IntentFactory
								.createIntent("switch_from_shake");
						LocalBroadcastManager.getInstance(activity)
								.a(intent);
					}
				});
			}
		}
	}

	@Override
	public void changeListType(ItemAdapterFactory.AdapterType adapterType) {
		Intent intent = IntentFactory
				.createIntent("switch_from_shake");
		LocalBroadcastManager.getInstance(getActivity()).a(intent);
	}


    public static BoxPageFragment createNewInstance(Map<String, Object> arguments) {
        BoxPageFragment fragment = null;
        // Returns null when the map is null or has no "pageKey", so callers must handle a null
        // fragment.
        if (arguments != null && arguments.get("pageKey") != null) {
            // These casts sit outside the try, so a non-String value under any of these four keys
            // throws ClassCastException.
            String pageKey = (String) arguments.get("pageKey");
            String groupName = (String) arguments.get("groupName");
            String key = (String) arguments.get("key");
            String title = (String) arguments.get("title");
            boolean isTypeSwitch = false;
            try {
                // A failed cast here is caught and leaves the flag false. Boolean.valueOf is
                // case-insensitive: "true" and "TRUE" give true, while "yes" or a missing key give
                // false.
                isTypeSwitch = Boolean
                        .valueOf((String) arguments.get("isTypeSwitch"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            fragment = new BoxPageFragment();
            fragment.setupBundle(pageKey, groupName, key, title, isTypeSwitch);
        }
        return fragment;
    }
}
