/*
 * Shows one product-list page per category in a ViewPager, below a header that scrolls out of
 * view. onCreateView finds the views. onActivityCreated wires the pager adapter, the indicator and
 * the header, and starts the category request. When the categories arrive, empty ones are dropped,
 * the pager and the indicator are refreshed, and the pager jumps to the category the activity
 * named. Each page is a BaseRecyclerItemListFragment cached by its optStr. When a page ends
 * loading without brand data, the first child category of that page is loaded into it as a brand.
 * mJutouCategory is shared state read by the adapter, and isInLoading stops duplicate requests.
 */
package com.taobao.ju.android.ui.jutou;

import android.database.DataSetObserver;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.taobao.ju.android.JuApp;
import com.taobao.ju.android.R;
import com.taobao.ju.android.common.jui.page.UnderLineTabPageIndicator;
import com.taobao.ju.android.jutou.ScrollHideHeader;
import com.taobao.ju.android.common.OptionTranslator;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.business.OptionBusiness;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.model.brand.BrandModel;
import com.taobao.ju.android.common.model.option.get.Option;
import com.taobao.ju.android.common.nav.fragment.FragmentFactory;
import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.util.ExpiredTime;
import com.taobao.ju.android.sdk.utils.AndroidUtil;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.common.actionbar.JuActionBar;
import com.taobao.ju.android.ui.common.JuFragment;
import com.taobao.ju.android.ui.item.ItemListType;
import com.taobao.ju.android.ui.item.recycler.BaseRecyclerItemListFragment;
import com.taobao.ju.track.param.JParamBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class JutouFragment extends JuFragment implements ViewPager.OnPageChangeListener, BaseRecyclerItemListFragment.OnDataLoadEndListener,
		ScrollHideHeader.OnRefreshListener {
	private View mRootView;
	ViewPager mViewPager;
	ScrollHideHeader mHeader;
	ExtendedTabIndicator mIndicator;
	JutouListAdapter mAdapter;
	/**
	 * Stays null until the first accepted response. Until then the adapter reports zero pages and
	 * empty titles and option strings.
	 */
	ArrayList<Option> mJutouCategory;
	String mInitalCategory;
    private OptionBusiness optionBusiness;
    /**
     * Set when a category request starts. It is cleared on success and when the UI task ends,
     * which lets a later loadCategory call send a new request.
     */
    boolean isInLoading;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The host must be a JutouActivity, or this cast fails.
		mInitalCategory = ((JutouActivity) getActivity()).getInitialCategory();
        // optionBusiness must exist before loadCategory uses it, so this call comes first.
        initBusiness();
		loadCategory();
		// setHeader must run so the indicator gets its mask view before the list can be toggled.
		mIndicator.setHeader(mHeader);
		mAdapter = new JutouListAdapter(getChildFragmentManager());
		mViewPager.setAdapter(mAdapter);
		mIndicator.setViewPager(mViewPager);
		mHeader.setOnRefreshListener(this);
		mViewPager.getAdapter().notifyDataSetChanged();
        mIndicator.setOnPageChangeListener(this);
		mIndicator.setOnCustomTabClickListener(new UnderLineTabPageIndicator.OnCustomTabClickListener() {
			@Override
			public void onTabClicked(int position, String categoryOptString, String categoryName) {
			}
		});

        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ) {
			// keep the indicator aligned with the header's current translation
            mHeader.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
				@Override
				public boolean onPreDraw() {
					// Before each draw, the header's current Y translation is read from its matrix
					// and copied onto the indicator, so the tab strip moves with the header. For
					// example, a header moved up 120 px gives a translation of -120, and the
					// indicator moves up 120 px too. Returning true lets the draw go ahead.
					Matrix matrix = mHeader.getMatrix();
                    float[] values = new float[9];
                    matrix.getValues(values);
					float transY = values[Matrix.MTRANS_Y];
					mIndicator.setTranslationY(transY);
					return true;
				}
			});
		}
	}

    private void initBusiness() {
        if(optionBusiness == null) {
            optionBusiness = new OptionBusiness(getActivity(), null);
        }
    }

    @Override
    protected void onJuActionBarUpdate(JuActionBar actionBar) {
    }

    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view is not attached to the container here; the fragment manager adds it later.
		mRootView = inflater.inflate(R.layout.jhs_jutou_fragment, container, false);
		mViewPager = (ViewPager) mRootView.findViewById(R.id.jhs_viewpager);
		mHeader = (ScrollHideHeader) mRootView.findViewById(R.id.jhs_scroll_hide_header);
		mIndicator = (ExtendedTabIndicator) mRootView.findViewById(R.id.jhs_indicator);
		initHeaderView(mHeader);
		setErrorPageContainerId(R.id.jhs_fl_no_network);
		return mRootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mAdapter != null) {
			mAdapter.destroy();
		}
	}

	private void initHeaderView(View headerView) {
		ImageView banner = (ImageView) headerView.findViewById(R.id.jhs_header_banner);
		ImageView highlight = (ImageView) headerView.findViewById(R.id.jhs_header_highlight);

		// Large drawables can exhaust memory while decoding. The error is logged and the header
		// keeps going without those images instead of crashing.
		try {
			banner.setImageResource(R.drawable.jhs_bg_jutou_banner);
			highlight.setImageResource(R.drawable.jhs_bg_jutou_highlight);

		} catch (OutOfMemoryError e) {
			Log.e("JutouFragment", "initHeader", e);
		}
	}

	private void loadCategory() {
		// With no network, the no-network page is shown and no request is sent.
		if (!AndroidUtil.networkStatusOK(JuApp.getApp().getApplicationContext())) {
			showNoNetwork();
		} else {
			dismissNoDataTip();

			// A second call while a request is still running returns right away.
			if (isInLoading) {
				return;
			}

			isInLoading = true;
			// The category request is sent with a 30-minute ExpiredTime.
			ExpiredTime time = new ExpiredTime(30, TimeUnit.MINUTES);
			optionBusiness.getOptionJutouCategory(time, new INetListener() {
				@Override
				public void onSuccess(int requestType, MtopResponse response, BaseOutDo dataObject, Object paramtersObj)
						throws GenericException {
					if (dataObject == null || dataObject.getData() == null) {
						return;
					}

					ArrayList<Option> collection = (ArrayList<Option>) dataObject.getData();
					// A list with fewer than two categories is ignored, and the pager keeps its
					// current state.
					if (collection == null || collection.size() <= 1) {
						return;
					}

					isInLoading = false;
					mJutouCategory = sortCategory(collection);

					// index stays 0 when no displayName matches, including when no initial
					// category was passed. For example, with categories [A, B, C] and an initial
					// name "B", index becomes 1.
					int index = 0;// jump to target tab
					for (int i = 0; i < mJutouCategory.size(); i++) {
						if (mJutouCategory.get(i).displayName.equals(mInitalCategory)) {
							index = i;
							break;
						}
					}

					mAdapter.notifyDataSetChanged();
					mIndicator.notifyDataSetChanged();
					// The adapter and the indicator are refreshed before the jump, so the target
					// page exists when it is selected. The jump is not animated.
					mViewPager.setCurrentItem(index, false);
				}

				@Override
				public void onError(int requestType, MtopResponse response, Object paramtersObj) throws GenericException {
					showNoNetwork();
				}

				@Override
				public void onUIBefore(int requestType, Object paramtersObj) throws GenericException {

				}

				@Override
				public void onUITaskEnd(int requestType, Object paramtersObj) throws GenericException {
					isInLoading = false;
				}

				@Override
				public void onException(int requestType, Object paramtersObj, GenericException exception) {
					showNoNetwork();
				}
			});
		}

	}

	/**
	 * Filters the list in place and keeps the order. It returns the same list object, or null for
	 * null input.
	 */
	final ArrayList<Option> sortCategory(ArrayList<Option> src) {
		if (src == null) {
			return null;
		}

		// filter out empty categorys(no data and no children categorys)
		for (int i = 0; i < src.size(); i++) {
			// An entry is removed when its trimmed count is "0" and it has no children. i is
			// stepped back so the element that moved into slot i is checked too. For example,
			// [A("0", no children), B(" 0 ", 2 children), C("5")] becomes [B, C].
			if (src.get(i).count.trim().equals("0") && (src.get(i).children == null || src.get(i).children.size() == 0)) {
				src.remove(i);
				i--;
			}
		}

		return src;
	}

	@Override
	public void onRetry() {
		// Re-sends the category request; the isInLoading guard still applies.
		loadCategory();
	}

	@Override
	public void onRefresh() {
		TrackFacade.click(mViewPager,
				JParamBuilder.make(UTCtrlParam.JT_LIST_REFRESH));
		// Only the fragment of the current page reloads, with loadData(true). Its onDataLoadEnd
		// later ends the refresh. With no pages, the refresh is ended at once so the header does
		// not stay in its refreshing state.
		if (mViewPager != null && mAdapter.getCount() > 0) {
			BaseRecyclerItemListFragment fragment = (BaseRecyclerItemListFragment) mAdapter.getItem(mViewPager.getCurrentItem());
			if (fragment != null) {
				fragment.loadData(true);
			}
		} else {
            mHeader.refreshFinish();
        }
	}

	/**
	 * Pager adapter that caches page fragments by category optStr in fragmentHashMap, so the same
	 * category always returns the same fragment instance.
	 */
	class JutouListAdapter extends FragmentStatePagerAdapter {
		public HashMap<String, BaseRecyclerItemListFragment> fragmentHashMap;

		public JutouListAdapter(FragmentManager fm) {
			super(fm);
			fragmentHashMap = new HashMap<String, BaseRecyclerItemListFragment>();
		}

		@Override
		public Fragment getItem(int pos) {
			BaseRecyclerItemListFragment fragment = fragmentHashMap.get(getCateOptStr(pos));
			if (fragment == null) {
				fragment = newItemListFragment(getCateOptStr(pos), getPageTitle(pos), pos);
				fragmentHashMap.put(getCateOptStr(pos), fragment);
			}
			// The data-load listener is set on every lookup, including cached fragments.
			fragment.setOnDataLoadEndListener(JutouFragment.this);
			return fragment;
		}

		@Override
		public CharSequence getPageTitle(int pos) {
			// An out-of-range position or a null list gives "", and this helper, like the three
			// below, keeps that guard.
			return mJutouCategory != null && pos < mJutouCategory.size() ? mJutouCategory.get(pos).displayName : "";
		}

		public CharSequence getCountOfCate(int pos) {
			return mJutouCategory != null && pos < mJutouCategory.size() ? mJutouCategory.get(pos).count : "";
		}

		public String getCateOptStr(int pos) {
			return mJutouCategory != null && pos < mJutouCategory.size() ? mJutouCategory.get(pos).optStr : "";
		}

		public String getCateName(int pos) {
			return mJutouCategory != null && pos < mJutouCategory.size() ? mJutouCategory.get(pos).optStr : "";
		}

		@Override
		public int getCount() {
			return mJutouCategory == null ? 0 : mJutouCategory.size();
		}

		@Override
		public void unregisterDataSetObserver(DataSetObserver observer) {
			// A null observer is ignored and never passed to the superclass.
			if (observer != null) {
				super.unregisterDataSetObserver(observer);
			}
		}

		/**
		 * Called from onDestroy to drop the cached fragments.
		 */
		public void destroy() {
			if (fragmentHashMap != null) {
				fragmentHashMap.clear();
				fragmentHashMap = null;
			}
		}
	}

	@Override
	public void onDataLoadEnd(BaseRecyclerItemListFragment fragment, int position) {
		// When a page has no brand data or its data was cleared, the children of its category are
		// turned into brands. The first brand is loaded into that page with itemCount 0. The
		// header refresh is always ended afterwards.
		if ((!fragment.hasBrandData() || fragment.isClearData()) && mJutouCategory != null && position < mJutouCategory.size()) {
			ArrayList<BrandModel> brandModels = OptionTranslator.translateOptionToBrand(mJutouCategory.get(position).children);
			if (brandModels != null && brandModels.size() != 0) {
				BrandModel brand = brandModels.get(0);
				brand.itemCount = 0;
				fragment.loadBrandData(brand);
			}
		}
		mHeader.refreshFinish();
	}

	@Override
	public void onDataLoadSuccessWithEmptyData(BaseRecyclerItemListFragment fragment, int position) {
		// Same brand fallback as onDataLoadEnd, but it does not end the header refresh.
		if ((!fragment.hasBrandData() || fragment.isClearData()) && mJutouCategory != null && position < mJutouCategory.size()) {
			ArrayList<BrandModel> brandModels = OptionTranslator.translateOptionToBrand(mJutouCategory.get(position).children);
			if (brandModels != null && brandModels.size() != 0) {
				BrandModel brand = brandModels.get(0);
				brand.itemCount = 0;
				fragment.loadBrandData(brand);
			}
		}
	}

	BaseRecyclerItemListFragment newItemListFragment(String optStr, CharSequence title, int pos) {
		// These bundle keys are the arguments BaseRecyclerItemListFragment is created with. A null
		// title becomes "", and the item spacing is passed as a pixel size.
		Bundle bundle = new Bundle();
		bundle.putInt("positionInViewPager", pos);
		bundle.putInt("listType", ItemListType.JUTOU.ordinal());
		bundle.putString("pageUrl", FragmentFactory.getUrlByClazz(JutouActivity.class));
		bundle.putString("optString", optStr);
		bundle.putString("categoryName", title == null ? "" : title.toString());
		bundle.putInt("decoration_space", getResources().getDimensionPixelSize(R.dimen.jhs_item_margin_goods));
		return BaseRecyclerItemListFragment.createNewInstance(bundle);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		if (mAdapter != null) {
			// The outgoing category's optStr is read from the pager's current item. It is sent
			// with the new position and title as a tab event whose action is "scroll".
			String fromOptString = mAdapter.getCateOptStr(mViewPager.getCurrentItem());

			CharSequence toTile = mAdapter.getPageTitle(position);
			TrackFacade.click(mIndicator,
					JParamBuilder.make(UTCtrlParam.JT_TAB)
							.add(ParamType.PARAM_OPT_STRING.getName(), fromOptString)
							.add(ParamType.PARAM_POS.getName(), position)
							.add(ParamType.PARAM_TITLE.getName(), toTile)
							.add(ParamType.PARAM_ACTION.getName(), "scroll"));
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

}
