/*
 * Shows the today item list through the shared item-list fragment. The constructor stores fixed
 * arguments, onCreate sets the page size, and getItemList loads items through an
 * OptionItemBusiness created on first use. addFooter appends a clickable footer. Action-bar and
 * list-type handling match the other today fragments.
 */
package com.taobao.ju.android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import api.mtop.ju.business.OptionItemBusiness;

import com.taobao.ju.android.compat.ResourceIds;
import com.taobao.ju.android.compat.adapter.listitem.ItemListType;
import com.taobao.ju.android.compat.adapter.listitem.adapter.ItemAdapterFactory;
import com.taobao.ju.android.compat.adapter.listitem.adapter.UrlBuilder;
import com.taobao.ju.android.compat.app.JuApp;
import com.taobao.ju.android.compat.fragment.JuItemListFragment;
import com.taobao.ju.android.compat.miscdata.JuPluginMiscType;
import com.taobao.ju.android.compat.util.intent.IntentFactory;
import com.taobao.ju.android.compat.util.intent.IntentUtil;
import com.taobao.ju.android.fragment.common.ActionBarProvider;
import com.taobao.ju.android.ui.JuActionBar;
import com.taobao.ju.android.url.UrlType;
import com.taobao.jusdk.model.MiscType;

/**
 * <今日>相关fragment
 */
public class Tab1FragmentGb extends JuItemListFragment
		implements ActionBarProvider {
	/**
	 * Created on the first getItemList call and reused for every later load.
	 */
	private OptionItemBusiness mOptionItemBusiness;
    /**
     * Inflated once and kept, so repeated addFooter calls add the same view instance.
     */
    private View                mFooter;

    public static final int DEF_PAGE_SIZE = 30;

	public Tab1FragmentGb() {
		// Arguments are set in the constructor, so they exist before any lifecycle method reads
		// them. They are also present when Android re-creates the fragment through this empty
		// constructor.
		Bundle bundle = new Bundle();
		bundle.putInt("extra_block_flags", 23);
		bundle.putString("extra_banner_type", "TODAY");
		bundle.putString("extra_block_title", "今日推荐");
		bundle.putBoolean("notAutoLoad", true);
		bundle.putString("pageUrl", IntentUtil.getPageUrl(getClass()));
        bundle.putInt("listType", ItemListType.TODAY.ordinal());
        bundle.putString("pageName", "Today");
        bundle.putString("pageKey", "TODAY");
        // Plugin mode decides which misc-type enum supplies groupName and key, both taken from its
        // SYS_TODAY entry.
        if (JuApp.isPluginMode()) {
            bundle.putString("groupName", JuPluginMiscType.SYS_TODAY.getGroupName());
            bundle.putString("key", JuPluginMiscType.SYS_TODAY.getKey());
        } else {
            bundle.putString("groupName", MiscType.SYS_TODAY.getGroupName());
            bundle.putString("key", MiscType.SYS_TODAY.getKey());
        }

		setArguments(bundle);
	}



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned after super.onCreate, so 30 replaces any page size the base class sets there.
        mPageSize = DEF_PAGE_SIZE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void getItemList() {
        if (mOptionItemBusiness == null) {
            // The fragment is passed both to the constructor and to loadItems.
            mOptionItemBusiness = new OptionItemBusiness(getActivity(), this);
        }
        mOptionItemBusiness.loadItems(this);
    }

    @Override
    protected void addFooter() {
        if(mFooter == null){
            mFooter = LayoutInflater.from(getActivity()).inflate(ResourceIds.LayoutIds.frag_life_footer, null);
            // The footer matches its parent's width. Its height comes from the life_footer_height
            // dimension, truncated to an int.
            mFooter.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getActivity().getResources().getDimension(ResourceIds.DimenIds.life_footer_height)));
            TextView textView = (TextView) mFooter.findViewById(ResourceIds.ViewIds.obtain_more);
            // Clicks anywhere on the footer go to a FooterClickListener bound to this fragment.
            mFooter.setOnClickListener(new FooterClickListener(this));
        }
        // This runs on every call, even though the footer view itself is created only once.
        mListView.addFooterView(mFooter);
    }

	@Override
	public void backPolicy() {
	}

	@Override
	public void updateActionBar() {
		if (!isDetached() || isVisible()) {
			JuActionBar.reset(getActivity());
			JuActionBar.from(getActivity()).clearActions().bindMenu(
					this,
					UrlBuilder.buildUrl(UrlType.URL_TODAY_HOME
							.toString()));
		}
	}

	@Override
	public void changeListType(ItemAdapterFactory.AdapterType adapterType) {
		Intent intent = IntentFactory
				.createIntent("switch_from_shake");
		LocalBroadcastManager.getInstance(getActivity()).a(intent);
	}
}
