/*
 * Shows a horizontally paged area of boxes and loads its content as a resource page for one
 * location and version. initInteractBlock must run first: it binds views already inflated under
 * the parent, creates the listener map and adapter, and then applies the supplied data or starts a
 * network fetch. Fetch results pass through applyData, which rebuilds the adapter only for a
 * changed map, and then refreshUI, which resizes the parent to the adapter's tallest page and
 * toggles the indicator. Box listeners registered through per-page handlers are kept by page key;
 * page selection and host lifecycle calls fan out to them, and onDestroy releases everything and
 * unregisters from BoxsysManager.
 */
package com.taobao.ju.android.homepage.widget.interact;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.taobao.ju.android.common.PageBlock;
import com.taobao.ju.android.common.base.mtopWrapper.INetEventAdapter;
import com.taobao.ju.android.common.box.BoxsysManager;
import com.taobao.ju.android.common.box.engine.IBoxSysHandler;
import com.taobao.ju.android.common.box.extension.listener.IBoxListener;
import com.taobao.ju.android.common.box.extra.LoopCirclePageIndicator;
import com.taobao.ju.android.common.box.extra.listener.ILooperBoxListener;
import com.taobao.ju.android.common.box.extra.listener.IRefreshLooperBoxListener;
import com.taobao.ju.android.common.business.ResourceBusiness;
import com.taobao.ju.android.common.usertrack.JUTPerformance;
import com.taobao.ju.android.common.usertrack.enumtype.JUTPermanceParam;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.homepage.R;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.utils.AndroidUtil;
import com.taobao.ju.android.sdk.utils.HardwareUtil;
import com.taobao.ju.android.sdk.utils.JuLog;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class InteractBoxsysBlock implements PageBlock, BoxsysManager.BoxsysChangedListener {
    public static final String TAG = "InteractBoxsysBlock";

    private InteractViewPager viewPager;
    private LoopCirclePageIndicator pageIndicator;
    private Context context;
    /**
     * Read from the arguments bundle in initInteractBlock; together with mVersion it selects the
     * resource page to fetch and filters onBoxsysChanged, so it must be non-null before a change
     * notification arrives.
     */
    public String mLocation;
    public String mVersion;

    public final static String BUNDLE_KEY_BOX_LOCATION = "location";
    public static final String BUNDLE_KEY_BOX_VERSION = "version";
    public final static String BUNDLE_KEY_BOX_PAGE_KEY = "pageKey";
    public static final String BUNDLE_KEY_BOX_PAGE_NAME = "pageName";
    public final static String LOCATION_INTERACT = "JU_MAIN_ACTIVITY";
    public static final String DEFAULT_VERSION = "1.0";

    protected PageBlock.OnPageBlockEventListener eventListener;
    private InteractPagerAdapter pagerAdapter;
    private FrameLayout scrollLay;
    private JuImageView scrollLayLeftSign;
    private JuImageView scrollLayRightSign;
    private FrameLayout scrollLayLeftBg;
    private FrameLayout scrollLayRightBg;
    private ImageView defaultBg;
    public ViewGroup mParent;
    private ResourceBusiness resourceBusiness;
    /**
     * Last map handed to applyData; an equal map on a later fetch skips the adapter rebuild.
     */
    private Map data;
    /**
     * Box listeners grouped by page key; onPageSelected looks them up with
     * String.valueOf(position), so a handler's key must be the page position as a string, for
     * example "0", for per-page notifications to reach its listeners.
     */
    private HashMap<String, Set<IBoxListener>> boxListeners;


    @Override
    public void addToPage(ViewGroup parent, Bundle arguments) {
        if (parent != null) {
            // No preloaded data is passed, so this path always goes to the network branch.
            initInteractBlock(parent.getContext(), parent, arguments, null);
        }
    }

    /**
     * arguments must be non-null because its strings are read unconditionally; a null
     * interactBlock makes the whole call a no-op.
     */
    public void initInteractBlock(Context context, ViewGroup interactBlock, Bundle arguments, Map data) {
        if (interactBlock != null) {
            this.mParent = interactBlock;
            BoxsysManager.getInstance().registerBoxChangedListener(this);
            this.context = context;
            boxListeners = new HashMap<String, Set<IBoxListener>>();
            mLocation = arguments.getString(BUNDLE_KEY_BOX_LOCATION);
            mVersion = arguments.getString(BUNDLE_KEY_BOX_VERSION);
            interactBlock.setBackgroundColor(interactBlock.getContext().getResources().getColor(R.color.jhs_global_bg_default));
            viewPager = (InteractViewPager) interactBlock.findViewById(R.id.jhs_top_interact_viewpager);
            pageIndicator = (LoopCirclePageIndicator) interactBlock.findViewById(R.id.jhs_top_interact_indicator);
            defaultBg = (ImageView) interactBlock.findViewById(R.id.jhs_top_interact_default_bg);
            scrollLay = (FrameLayout) interactBlock.findViewById(R.id.jhs_top_interact_scroll_lay);
            scrollLayLeftBg = (FrameLayout) interactBlock.findViewById(R.id.jhs_top_interact_scroll_lay_left_bg);
            scrollLayRightBg = (FrameLayout) interactBlock.findViewById(R.id.jhs_top_interact_scroll_lay_right_bg);
            scrollLayLeftSign = (JuImageView) interactBlock.findViewById(R.id.jhs_top_interact_scroll_lay_left_sign);
            scrollLayRightSign = (JuImageView) interactBlock.findViewById(R.id.jhs_top_interact_scroll_lay_right_sign);
            scrollLay.setVisibility(View.GONE);
            showDefaultBg(true);
            viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
            // Keeps a 3.56:1 width-to-height banner ratio, rounded to nearest: a 1080px-wide
            // screen gives 1080 / 3.56 = 303.37, plus 0.5 is 303.87, truncated to 303px.
            viewPager.setMinimumHeight((int) (HardwareUtil.getScreenWidth(this.context) / 3.56f + 0.5f));
            // page indicator style
            float density = this.context.getResources().getDisplayMetrics().density;
            // Sizes are scaled by screen density, so at density 3 the dot radius is 9px and the
            // side padding 21px, while the bottom padding of 10 stays in raw pixels.
            pageIndicator.setRadius(3 * density);
            pageIndicator.setPadding((int) (7 * density), 0, (int) (7 * density), 10);
            pageIndicator.setPageColor(0x33000000);
            pageIndicator.setStrokeWidth(2);
            pageIndicator.setStrokeColor(0x33FFFFFF);
            pageIndicator.setFillColor(0xFFE31A22);
            pagerAdapter = new InteractPagerAdapter(this);
            viewPager.setAdapter(pagerAdapter);
            // Colour 0 is fully transparent, so the parent and the default background show through
            // behind pages.
            viewPager.setBackgroundColor(0);
            pageIndicator.setViewPager(viewPager);
            viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageSelected(int position) {
                    pageIndicator.onPageSelected(position);
                    notifyOnResume(String.valueOf(position));
                    if (viewPager.getPrePosition() >= 0 && viewPager.getPrePosition() != position) {
                        notifyOnStop(String.valueOf(viewPager.getPrePosition()));
                    }
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    pageIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    pageIndicator.onPageScrollStateChanged(state);
                }
            });
            // Supplied data is shown without a fetch; with no data and no network nothing loads
            // here and the default background stays visible.
            if (data != null) {
                applyData(data);
            } else {
                if (AndroidUtil.networkStatusOK(this.context)) {
                    syscGetBoxsys();
                }
            }
        }
    }


    /**
     * Visibility is checked before changing it to avoid redundant calls; hiding also clears the
     * image so its drawable is dropped along with the view.
     */
    public void showDefaultBg(boolean show) {
        if (defaultBg != null) {
            if (show) {
                if (defaultBg.getVisibility() != View.VISIBLE) {
                    defaultBg.setVisibility(View.VISIBLE);
                }
            } else {
                if (defaultBg.getVisibility() != View.GONE) {
                    defaultBg.setImageResource(0);
                    defaultBg.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Ensures the fetch starts on the main thread: from any other thread it re-posts itself
     * through runOnUiThread, which requires context to be an Activity, and does nothing once
     * mParent is null, as after onDestroy.
     */
    public void syscGetBoxsys() {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            syncGetBoxSysData();
        } else {
            if (mParent != null) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        syscGetBoxsys();
                    }
                });
            }
        }
    }

    /**
     * Created lazily with whatever context the block holds at first use.
     */
    public ResourceBusiness getResourceBusiness() {
        if (resourceBusiness == null) {
            resourceBusiness = new ResourceBusiness(context, null);
        }
        return resourceBusiness;
    }

    /**
     * Success with a payload applies the map, reports true to the event listener and records a
     * performance success; success with a null payload does nothing, not even onDone. An error
     * reports false and calls refreshUI so the parent is resized from the adapter's current state.
     */
    public void syncGetBoxSysData() {
        try {
            getResourceBusiness().getResourcePage(mLocation, mVersion, false, new INetEventAdapter() {
                @Override
                public void onSuccess(int mTopTag, MtopResponse response, BaseOutDo data, Object nextEvent) throws GenericException {
                    super.onSuccess(mTopTag, response, data, nextEvent);
                    if (data != null) {
                        Map result = (Map) data.getData();
                        applyData(result);
                        if (eventListener != null) {
                            eventListener.onDone(InteractBoxsysBlock.this, true);
                        }
                        JUTPerformance.commitSuccess(JUTPermanceParam.JU_HOME.getValue(), JUTPermanceParam.HUDONG_DATA.getValue());
                    }
                }

                @Override
                public void onError(int mTopTag, MtopResponse response, Object data) throws GenericException {
                    super.onError(mTopTag, response, data);
                    JuLog.i(TAG, "ResourceBusiness onError : ");
                    if (eventListener != null) {
                        eventListener.onDone(InteractBoxsysBlock.this, false);
                    }
                    refreshUI();
                    JUTPerformance.commitFail(JUTPermanceParam.JU_HOME.getValue(), JUTPermanceParam.HUDONG_DATA.getValue(), JUTPermanceParam.ERROR_30100.getValue(), JUTPermanceParam.ERROR_30100_MSG.getValue());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // A request that throws synchronously still gets a layout refresh, like the error
            // callback.
            refreshUI();
        }
    }

    /**
     * Does nothing before initInteractBlock or after onDestroy, when pagerAdapter is null; any
     * layout exception is printed and swallowed.
     */
    public void refreshUI() {
        try {
            if (pagerAdapter != null) {
                resetParent(pagerAdapter.mMaxParentH);
                notifyPagerDataChange();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void resetParent(int maxH) {
        // Non-positive heights become 1px because layout params treat negative heights as special
        // sizes rather than pixels; for example mMaxParentH 0 sets height 1.
        maxH = maxH > 0 ? maxH : 1;
        if (mParent != null) {
            // Requires the parent's layout params to be MarginLayoutParams; refreshUI catches the
            // cast failure otherwise.
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) mParent.getLayoutParams();
            mlp.height = maxH;
            mParent.setLayoutParams(mlp);
            viewPager.setCurrentItem(0, false);
        }
    }

    public void notifyPagerDataChange() {
        if (viewPager != null && viewPager.getAdapter() != null) {
            viewPager.setCurrentItem(0, false);
            // The indicator shows only when there is more than one page; with zero or one page it
            // is hidden.
            if (viewPager.getAdapter().getCount() > 1) {
                pageIndicator.setVisibility(View.VISIBLE);
            } else {
                pageIndicator.setVisibility(View.GONE);
            }
        }
    }

    public int getCurrentIndex() {
        return viewPager.getCurrentItem();
    }

    protected final void applyData(Map data) {
        // An equal map only rewinds to the first page. A new or different map, including null,
        // clears this location's boxes, resets the adapter, stores the data and re-sets the
        // adapter so the pager recreates its pages before refreshUI resizes the parent.
        if (data != null && this.data != null && this.data.equals(data)) {
            if (viewPager != null) {
                viewPager.setCurrentItem(0, false);
            }
        } else {
            this.data = data;
            if (pagerAdapter != null) {
                pagerAdapter.clearBox(mVersion, mLocation);
                pagerAdapter.onPullDown();
                pagerAdapter.setInteractData(this.data);
                viewPager.setAdapter(pagerAdapter);
            }
            refreshUI();
        }
    }

    public Map getData() {
        return data;
    }

    /**
     * Re-fetches only when the network is available, leaving current content as is otherwise.
     */
    public void onPullDown() {
        if (AndroidUtil.networkStatusOK(context)) {
            syscGetBoxsys();
        }
    }

    /**
     * Stops only ILooperBoxListener instances for one page key; each call has its own try so one
     * failing listener does not stop the rest, and the outer try covers any other failure.
     */
    public void notifyOnStop(String pageKey) {
        try {
            if (boxListeners == null || pageKey == null) {
                return;
            }
            Set<IBoxListener> ilbs = boxListeners.get(pageKey);
            if (ilbs != null && ilbs.size() > 0) {
                for (IBoxListener ibl : ilbs) {
                    if (ibl instanceof ILooperBoxListener) {
                        try {
                            ((ILooperBoxListener) ibl).onStop();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirror of notifyOnStop that resumes the listeners of one page key.
     */
    public void notifyOnResume(String pageKey) {
        try {
            if (boxListeners == null || pageKey == null) {
                return;
            }
            Set<IBoxListener> ilbs = boxListeners.get(pageKey);
            if (ilbs != null && ilbs.size() > 0) {
                for (IBoxListener ibl : ilbs) {
                    if (ibl instanceof ILooperBoxListener) {
                        try {
                            ((ILooperBoxListener) ibl).onResume();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refreshes every page's IRefreshLooperBoxListener instances, with each failure isolated.
     */
    public void onRefresh() {
        if (boxListeners != null) {
            for (Entry<String, Set<IBoxListener>> entry : boxListeners.entrySet()) {
                if (entry != null && entry.getValue() != null) {
                    for (IBoxListener ibl : entry.getValue()) {
                        if (ibl instanceof IRefreshLooperBoxListener) {
                            try {
                                ((IRefreshLooperBoxListener) ibl).onRefresh();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Resumes looper listeners on all pages; unlike the other fan-outs it has no per-listener try,
     * so one listener's exception ends the loop and reaches the caller.
     */
    @Override
    public void onResume() {
        if (boxListeners != null) {
            for (Entry<String, Set<IBoxListener>> entry : boxListeners.entrySet()) {
                if (entry != null && entry.getValue() != null) {
                    for (IBoxListener ibl : entry.getValue()) {
                        if (ibl instanceof ILooperBoxListener) {
                            ((ILooperBoxListener) ibl).onResume();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onStop() {
        if (boxListeners != null) {
            for (Entry<String, Set<IBoxListener>> entry : boxListeners.entrySet()) {
                if (entry != null && entry.getValue() != null) {
                    for (IBoxListener ibl : entry.getValue()) {
                        if (ibl instanceof ILooperBoxListener) {
                            try {
                                ((ILooperBoxListener) ibl).onStop();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only IRefreshLooperBoxListener instances get onPause; plain looper listeners are left
     * untouched on pause.
     */
    @Override
    public void onPause() {
        if (boxListeners != null) {
            for (Entry<String, Set<IBoxListener>> entry : boxListeners.entrySet()) {
                if (entry != null && entry.getValue() != null) {
                    for (IBoxListener ibl : entry.getValue()) {
                        if (ibl instanceof IRefreshLooperBoxListener) {
                            try {
                                ((IRefreshLooperBoxListener) ibl).onPause();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears this location's boxes before destroying the adapter, drops all listeners and view
     * references, and unregisters from BoxsysManager so no later change notification reaches this
     * block.
     */
    @Override
    public void onDestroy() {
        context = null;
        viewPager = null;
        if (pagerAdapter != null) {
            pagerAdapter.clearBox(mVersion, mLocation);
            pagerAdapter.onDestroy();
            pagerAdapter = null;
        }
        eventListener = null;
        mParent = null;
        if (boxListeners != null) {
            boxListeners.clear();
            boxListeners = null;
        }
        BoxsysManager.getInstance().unregisterBoxChangedListener(this);
    }

    @Override
    public void invalidate(Fragment fragment) {
        syscGetBoxsys();
    }

    @Override
    public void setOnPageBlockEventListener(PageBlock.OnPageBlockEventListener eventListener) {
        this.eventListener = eventListener;
    }

    @Override
    public void onBoxsysChanged(String location, String version) {
        // Matching is case-insensitive on both location and version; any other box change is
        // ignored.
        if (this.mLocation.equalsIgnoreCase(location) && this.mVersion.equalsIgnoreCase(version)) {
            syscGetBoxsys();
        }
    }

    /**
     * Each handler is bound to one page key, under which its registered listeners are stored.
     */
    public InteractBoxSysHandler newSysHandler(String pageKey) {
        return new InteractBoxSysHandler(pageKey);
    }

    /**
     * Inner class reading the outer block's fields live, so after onDestroy it yields a null
     * context and null layouts.
     */
    public class InteractBoxSysHandler implements IBoxSysHandler {
        private String key;

        public InteractBoxSysHandler(String pageKey) {
            this.key = pageKey;
        }

        public void setKey(String key) {
            this.key = key;
        }

        @Override
        public String getLocation() {
            return mLocation;
        }

        @Override
        public String getVersion() {
            return mVersion;
        }

        @Override
        public String getPageKey() {
            // Returns null for page key and page name whatever key the handler holds.
            return null;
        }

        @Override
        public String getPageName() {
            return null;
        }

        @Override
        public ViewGroup getLayout(int position) {
            // Delegates to the adapter's layout for that position, or null once the adapter is
            // gone.
            return pagerAdapter != null ? pagerAdapter.getLayByPosition(position) : null;
        }

        @Override
        public boolean removeChildrenBeforeAdd() {
            return true;
        }

        @Override
        public Context getContext() {
            return context;
        }

        @Override
        public void onBoxSysEvent(Object evt, Map bizParams) {

        }

        @Override
        public void update(View boxViewLayout) {

        }

        @Override
        public void registerBoxListener(IBoxListener listener) {
            // Accepts only ILooperBoxListener instances, ignores an empty key or a destroyed
            // block, and relies on the HashSet to drop duplicate registrations.
            if (listener instanceof ILooperBoxListener && !TextUtils.isEmpty(key) && boxListeners != null) {
                synchronized (boxListeners) {
                    Set<IBoxListener> ilbs = boxListeners.get(key);
                    if (ilbs == null) {
                        ilbs = new HashSet<IBoxListener>();
                        boxListeners.put(key, ilbs);
                    }
                    ilbs.add(listener);
                }
            }
        }

        @Override
        public void unregisterBoxListener(IBoxListener listener) {
            if (boxListeners != null && !TextUtils.isEmpty(key)) {
                synchronized (boxListeners) {
                    Set<IBoxListener> ilbs = boxListeners.get(key);
                    if (ilbs != null) {
                        ilbs.remove(listener);
                        // Drops a key once its set empties, so the map holds only pages with
                        // listeners.
                        if (ilbs.size() == 0) {
                            boxListeners.remove(key);
                        }
                    }
                }
            }
        }

        @Override
        public Set<IBoxListener> getBoxListeners() {
            // Returns the set stored in the map itself, or null for an empty key, an unregistered
            // page or a destroyed block.
            return (boxListeners != null && !TextUtils.isEmpty(key)) ? boxListeners.get(key) : null;
        }
    }
}
