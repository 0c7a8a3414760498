/*
 * Shows a row of category tabs over a pager. Each page is a list fragment for one category. Once
 * the host activity exists, the fragment requests the category list with a 30-minute expiry, drops
 * empty categories and keeps the result in mJutouCategory. The pager adapter reads that field live
 * on every call. The tab indicator is wired to the pager and to the collapsing header.
 * Pull-to-refresh is passed to the list fragment on screen, and the header closes its own spinner
 * whenever no refresh can start. Tab changes and refresh pulls are reported to user tracking.
 */
package com.taobao.ju.android.jutou;

import android.database.DataSetObserver;
import android.graphics.Color;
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
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.JuFragment;
import com.taobao.ju.android.common.actionbar.ActionBarHelper;
import com.taobao.ju.android.common.business.OptionBusiness;
import com.taobao.ju.android.common.global.ItemListType;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.model.brand.BrandModel;
import com.taobao.ju.android.common.model.option.get.Option;
import com.taobao.ju.android.common.usertrack.enumtype.JUTPermanceParam;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.usertrack.JUTPerformance;
import com.taobao.ju.android.common.usertrack.UserTrackHelper;
import com.taobao.ju.android.common.util.ExpiredTime;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.OptionTranslator;
import com.taobao.ju.android.common.nav.fragment.FragmentFactory;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.utils.AndroidUtil;
import com.taobao.ju.android.sdk.util.DisplayUtils;
import com.taobao.ju.track.builder.TrackBuilder;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class JutouFragment extends JuFragment implements ViewPager.OnPageChangeListener,ScrollHideHeader.OnRefreshListener {

    private View mRootView;
    ViewPager mViewPager;
    /**
     * Display name of the tab to open first, taken from the host activity and matched against each
     * loaded category's displayName.
     */
    String mInitalCategory;
    ExtendedTabIndicator mIndicator;

    /**
     * Stays null until the first non-empty successful load; the adapter treats null as zero pages.
     */
    ArrayList<Option> mJutouCategory;
    JutouListAdapter mAdapter;
    ScrollHideHeader mHeader;
    /**
     * Blocks overlapping category requests. It is set just before a request and cleared in
     * onUITaskEnd or by a non-empty success.
     */
    boolean isInLoading;

    private OptionBusiness optionBusiness;

    /* (non-Javadoc)
     * @see android.support.v4.app.Fragment#onActivityCreated(android.os.Bundle)
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast means this fragment only works inside a JutouActivity; any other host throws
        // ClassCastException here.
        mInitalCategory = ((JutouActivity) getActivity()).getInitialCategory();
        // initBusiness must run before loadCategory, which calls optionBusiness directly.
        initBusiness();
        loadCategory();
        mIndicator.setHeader(mHeader);
        // The adapter is set after the request has started, so it may begin with zero pages; the
        // success callback notifies it once categories arrive.
        mAdapter = new JutouListAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mAdapter);

        // The indicator is bound only after the pager has its adapter, because it builds its tabs
        // from that adapter.
        mIndicator.setViewPager(mViewPager);
        mHeader.setOnRefreshListener(this);
        
        mViewPager.getAdapter().notifyDataSetChanged();
        mIndicator.setOnPageChangeListener(this);

        mIndicator.setOnCustomTabClickListener(new TabClickListener(this));

        // The pre-draw listener on the header is registered only on API 11 and later.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mHeader.getViewTreeObserver().addOnPreDrawListener(new PreDrawListener(this));
        }
    }
    
    private void initBusiness(){
        // Created once per fragment instance, then reused by every later loadCategory, including
        // retries.
        if(optionBusiness == null){
            optionBusiness = new OptionBusiness(getActivity(),null);
        }
    }

    @Override
    protected void onJuActionBarUpdate(ActionBarHelper actionBar) {
        actionBar.setBackgroundColor(Color.TRANSPARENT);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.jhs_jutou_fragment2, container, false);
        mViewPager = (ViewPager) mRootView.findViewById(R.id.jhs_viewpager);
        mHeader = (ScrollHideHeader) mRootView.findViewById(R.id.jhs_scroll_hide_header);
        mIndicator = (ExtendedTabIndicator) mRootView.findViewById(R.id.jhs_indicator);
        initHeaderView(mHeader);

        getJuActionBar().setBackgroundColor(Color.TRANSPARENT);
        // On API 19 and later, the header is padded down and the pull-to-refresh label padded up
        // by the status bar height, so neither sits under the status bar.
        if (Build.VERSION.SDK_INT >= 19) {
        	if(mHeader!=null && getActivity() != null){
        		mHeader.setPadding(0, DisplayUtils.getStatusBarHeight(getActivity().getResources()), 0, 0);
        	}
        	
        	TextView tv = (TextView)mRootView.findViewById(R.id.jhs_jutou_pull_to_refresh);
        	if(tv!=null && getActivity() != null){
        		tv.setPadding(0, 0, 0, DisplayUtils.getStatusBarHeight(getActivity().getResources()));
        	}
        }
        // Sets where the no-network and timeout pages are shown, inside the inflated layout.
        setErrorPageContainerId(R.id.jhs_fl_no_network);
        return mRootView;
    }

    /* (non-Javadoc)
     * @see android.support.v4.app.Fragment#onDestroy()
     */
    @Override
    public void onDestroy() {
        
        super.onDestroy();
        
        // The adapter's destroy is empty, so the main teardown here is clearing the shared list
        // cache.
        if (mAdapter != null)
            mAdapter.destroy();
        JuTouListCache.clear();
    }

    private void initHeaderView(View view) {
        ImageView headerBg = (ImageView) view.findViewById(R.id.jhs_jutou_header_banner);
        ImageView headerHighlight = (ImageView) view.findViewById(R.id.jhs_jutou_header_highlight);
        // Decoding the two large header images can throw OutOfMemoryError. It is caught and logged
        // so the view is still created, only without the images.
        try {
            headerBg.setImageResource(R.drawable.jhs_jutou_bg_banner);
            headerHighlight.setImageResource(R.drawable.jhs_jutou_bg_jutou_highlight);
        } catch (OutOfMemoryError err) {
            Log.e("JutouFragment","initHeader",err);
        }
    }

    private void loadCategory() {
        // With no network, the no-network page is shown and nothing is requested; isInLoading is
        // left as it was.
        if (!AndroidUtil.networkStatusOK(getActivity())) {
            showNoNetwork();
        } else {
            dismissNoDataTip();
            // A request is already in flight, so this call returns early and no second request is
            // sent.
            if(isInLoading){
                return;
            }
            isInLoading = true;
            
            ExpiredTime ct = new ExpiredTime(30L, TimeUnit.MINUTES);            
            optionBusiness.getOptionJutouCategory(ct, new INetListener() {
                
                
                @Override
                public void onException(int checkCode, Object result, GenericException exception) {
                    // Transport exceptions show the no-network page, where the user can retry.
                    showNoNetwork();
                }

                @Override
                public void onError(int requestType, MtopResponse mtopResponse, Object result) throws GenericException {
                    // Server errors show the timeout page and record a category-data failure with
                    // the fixed error code.
                    showLoadingTimeout();
                    JUTPerformance.commitFail(JUTPermanceParam.JU_TOU.getValue(),
                    		JUTPermanceParam.CATEGORY_DATA.getValue(),
    					JUTPermanceParam.ERROR_30033.getValue(),
    					JUTPermanceParam.ERROR_30033_MSG.getValue()); 

                    
                }

                @SuppressWarnings("unchecked")
                @Override
                public void onSuccess(int requestType, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object result) throws GenericException {

                    JUTPerformance.commitSuccess(JUTPermanceParam.JU_TOU.getValue(),
                    		JUTPermanceParam.CATEGORY_DATA.getValue()); 

                    // With no payload the tabs stay unchanged.
                    if (baseOutDo == null || baseOutDo.getData() == null)
                        return;

                    ArrayList<Option> list = (ArrayList<Option>) baseOutDo.getData();
                    // An empty list also leaves any earlier categories in place.
                    if (list != null && list.size() > 0) {
                        isInLoading = false;

                        // sortCategory filters the list in place, so list and mJutouCategory are
                        // the same object afterwards.
                        mJutouCategory = sortCategory(list);
                        // Open on the tab matching the initial category, or the first tab
                        int pos = 0;
                        // For example, with categories A, B, C and initial category "B", pos
                        // becomes 1; a null or unmatched initial category leaves pos at 0.
                        for (int i = 0; i < mJutouCategory.size(); i++) {
                            if (mJutouCategory.get(i).displayName.equals(mInitalCategory)) {
                                pos = i;
                                break;
                            }
                        }

                        // The adapter must be notified before setCurrentItem, so the pager already
                        // counts the new pages when it jumps to pos without animation.
                        mAdapter.notifyDataSetChanged();
                        mIndicator.notifyDataSetChanged();
                        mViewPager.setCurrentItem(pos, false);

                    }

                }

                @Override
                public void onUITaskEnd(int requestType, Object result) throws GenericException {
                    
                    // Clears the in-flight flag after the request's UI work ends, whatever the
                    // outcome, so onRetry can request again.
                    isInLoading = false;
                    
                }

                @Override
                public void onUIBefore(int requestType, Object result) throws GenericException {

                    

                }

            });

        }
    }

    /**
     * Pager adapter whose pages come straight from mJutouCategory. Out-of-range positions give
     * empty strings rather than throwing.
     */
    class JutouListAdapter extends FragmentStatePagerAdapter {

        public JutouListAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The base adapter calls this only when it holds no fragment for the position. The new
            // fragment gets the category's option string, its title and its position.
            return newItemListFragment(getCateOptStr(position), getPageTitle(position), position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // With three categories, position 3 yields "" and position 2 yields the third
            // displayName.
            return mJutouCategory != null && position < mJutouCategory.size() ? mJutouCategory.get(position).displayName : "";
        }

        public CharSequence getCountOfCate(int position) {
            return mJutouCategory != null && position < mJutouCategory.size() ? mJutouCategory.get(position).count : "";
        }

        public String getCateOptStr(int position) {
            return mJutouCategory != null && position < mJutouCategory.size() ? mJutouCategory.get(position).optStr : "";
        }

        public String getCateName(int position) {
            return mJutouCategory != null && position < mJutouCategory.size() ? mJutouCategory.get(position).optStr : "";
        }

        @Override
        public int getCount() {
            // Returns 0 until categories have loaded, which keeps the pager empty.
            return mJutouCategory == null ? 0 : mJutouCategory.size();
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            // Only non-null observers are passed on to the base adapter.
            if (observer != null)
                super.unregisterDataSetObserver(observer);
        }

        /**
         * Holds nothing to release; onDestroy calls it anyway.
         */
        public void destroy() {

        }
    }

    // Drops categories that have no items and no children
    final ArrayList<Option> sortCategory(ArrayList<Option> input) {
        // A null input is returned as null.
        if (input == null)
            return null;

        // The list is filtered in place. After each removal, i is stepped back so the element that
        // shifted into slot i is checked too. For example, with counts "0", " 0 " and "5" (neither
        // zero entry having children), the first two are removed and only the third is kept; trim
        // makes " 0 " count as zero.
        for (int i = 0; i < input.size(); i++) {
            if (input.get(i).count.trim().equals("0") && (input.get(i).children == null || input.get(i).children.size() == 0)) {
                input.remove(i);
                i--;
            }
        }

        return input;
    }
    
    @Override
    public void onRetry() {
        // Goes through the same network check and in-flight guard as the first load.
        loadCategory();
    }
    
    @Override
    public void onRefresh() {
    	
    	// Tracked before any checks, so every pull is recorded, even one that cannot refresh.
    	UserTrackHelper.click(mViewPager, TrackBuilder.make(UTCtrlParam.JT_LIST_REFRESH),true);
    	
        // With no pages there is nothing to refresh, so the header's spinner is closed at once.
        if (mViewPager == null || mAdapter.getCount() <= 0) {
            mHeader.refreshFinish();
            return;
        }

        boolean reFresh = true;
        // The shown page's fragment (getItem would build a new, unattached one).
        JuTouListFragment listFragment = (JuTouListFragment) mAdapter.instantiateItem(mViewPager, mViewPager.getCurrentItem());
        if (listFragment != null) {
            // The list fragment gets a callback bound to this fragment; a false return means it
            // will not start a refresh.
            reFresh = listFragment.refreshData(new RefreshDataCallback(this));
        }
        // The header is closed here only when no refresh started; otherwise it stays open while
        // the list refreshes.
        if (!reFresh) {
            mHeader.refreshFinish();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        
    }

    @Override
    public void onPageSelected(int position) {
    	
        if (mAdapter != null) {
        	// The option string comes from the pager's current item, while the title and position
        	// come from the selected position.
        	String optStr = mAdapter.getCateOptStr(mViewPager.getCurrentItem());
        	CharSequence title = mAdapter.getPageTitle(position);
        	 UserTrackHelper.click(mIndicator, TrackBuilder.make(UTCtrlParam.JT_TAB)
        			 .add(ParamType.PARAM_OPT_STRING.getName(), optStr)
        			 .add(ParamType.PARAM_POS.getName(), position)
        			 .add(ParamType.PARAM_TITLE.getName(), title)
        			 .add(ParamType.PARAM_ACTION.getName(), "scroll"), true);
        	
        }
    }
    
    /**
     * Builds a list fragment for one category, passing all its settings through an arguments
     * Bundle.
     */
    JuTouListFragment newItemListFragment(String OptStr,CharSequence title,int position) {
        JuTouListFragment f = new JuTouListFragment();

        Bundle args = new Bundle();
        args.putInt("positionInViewPager",position);
        args.putInt("listType", ItemListType.JUTOU.ordinal());
        args.putString("pageUrl", FragmentFactory.getUrlByClazz(JutouActivity.class));
        args.putString("optString", OptStr);
        args.putString("categoryName", title==null?"":title.toString());
        // Only the first child category is translated to a BrandModel and passed on. When there is
        // no child, the key is left out of the Bundle.
        if(mJutouCategory!=null && position< mJutouCategory.size()){
            ArrayList<BrandModel> models = OptionTranslator.translateOptionToBrand(mJutouCategory.get(position).children);
            if(models!=null && models.size()!=0){                
                args.putSerializable("BUNDLE_KEY_CATEGORY",models.get(0));
            }
            
        }
        f.setArguments(args);
        
        return f;
    }
}
