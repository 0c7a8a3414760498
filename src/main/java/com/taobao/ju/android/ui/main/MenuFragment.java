/*
 * Base fragment for a tab that pairs a sliding category menu with an item list. onCreate converts
 * the kept strip width to pixels, and onActivityCreated then builds the SlidingMenu. After that it
 * either reattaches category and item-list fragments it already holds, or asks the subclass to
 * create them through loadCategoryData and loadAllItems. Choosing content runs through
 * showContent, which picks the left-keep width, opens the menu and resizes the content area.
 * Subclasses supply the two loaders and getItemListType, and refresh and noDatas link the no-data
 * tip back into those loads.
 */
package com.taobao.ju.android.ui.main;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.akita.util.AndroidUtil;
import com.alibaba.akita.util.Log;
import com.taobao.ju.android.R;
import com.taobao.ju.android.global.ScreenDimens;
import com.taobao.ju.android.ui.common.ActionBarMode;
import com.taobao.ju.android.common.actionbar.JuActionBar;
import com.taobao.ju.android.ui.common.JuFragment;
import com.taobao.ju.android.ui.item.CategoryFragment;
import com.taobao.ju.android.ui.item.CategoryFragment.ItemMenuFragmentSupport;
import com.taobao.ju.android.ui.item.ItemListFragment;
import com.taobao.ju.android.ui.tips.OnNoDatasListener;
import com.taobao.ju.android.ui.tips.RefreshListener;
import com.taobao.ju.android.utils.DimenUtil;
import com.taobao.ju.android.widget.slidingmenu.SlidingMenu;

public abstract class MenuFragment extends JuFragment implements
        ItemMenuFragmentSupport, OnNoDatasListener, RefreshListener {

    private static final String TAG = MenuFragment.class.getSimpleName();
    protected SlidingMenu menu;
    public CategoryFragment mCategoryFragment;
    public ItemListFragment mItemlistFragment;

    /**
     * Both widths are in dp: the keep width is converted once in onCreate, and the content width
     * is multiplied by density in initSlidingMenu.
     */
    private static final int SLIDING_MENU_KEEP_WIDTH = 30;
    private static final int SLIDING_CONTENT_WIDTH = 120;
    /**
     * mLeftKeep is the pixel strip width, mCurrentLeftKeep is either that value or 0 as chosen by
     * showContent, and resizeWidth records the last width applied by reSizeContent so subclasses
     * can match other views to it.
     */
    private int mLeftKeep;
    protected int mCurrentLeftKeep;
    protected int resizeWidth;

    public MenuFragment() {
        Log.v("fragment", "fragment");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Converted here because initSlidingMenu, showContent and reSizeContent all run later and
        // need the pixel value.
        mLeftKeep = DimenUtil.dpToPx(getActivity(), SLIDING_MENU_KEEP_WIDTH);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without a parent, so the container argument is not used.
        return inflater.inflate(R.layout.frag_tab1_today, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // The menu must exist first, because initSlidingMenu gives its menu view the id
            // R.id.menu_view, which is the container the category fragment is placed into below.
            initSlidingMenu();

            // A fragment kept from an earlier view creation is detached, put back into the new
            // container and attached again, so its view is rebuilt inside the fresh layout.
            if (null != mCategoryFragment) {
                getFragmentManager().
                        beginTransaction().
                        detach(mCategoryFragment).
                        replace(R.id.menu_view, mCategoryFragment).
                        attach(mCategoryFragment).
                        commitAllowingStateLoss();
            } else {
                loadCategoryData();
            }

            if (null != mItemlistFragment) {
                getFragmentManager().
                        beginTransaction().
                        detach(mItemlistFragment).
                        replace(R.id.ll_main_content, mItemlistFragment).
                        attach(mItemlistFragment).
                        commitAllowingStateLoss();
                // Only the reuse path resizes here; a newly loaded list is resized later when
                // showContent runs.
                reSizeContent();
            } else {
                loadAllItemsPreCheck();
            }
            // Registered last so that tapping the no-data tip calls refresh() on this fragment.
            getNoDatasTip().setRefreshListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides any old no-data tip before the subclass starts loading, so a stale message does not
     * stay on screen during the load.
     */
    public void loadAllItemsPreCheck() {
        getNoDatasTip().hideTip();
        loadAllItems();
    }

    private void initSlidingMenu() {
        DisplayMetrics display = DimenUtil.getDisplayMetrics(getActivity());
        // The menu covers the screen minus 120dp; for example, with widthPixels 720 and density 2
        // it is 720 - 240 = 480 pixels wide.
        int width = (int) (display.widthPixels - SLIDING_CONTENT_WIDTH * display.density);
        menu = new SlidingMenu(getActivity());
        menu.setMode(1);

        menu.setBehindWidth(width);
        menu.setBehindOffset(0.0f);
        menu.setFadeEnabled(true);
        menu.setFadeDegree(.6f);
        menu.setBehindScrollScale(0.0f);

        menu.setFadingEdgeLength((int) 10);

        // mCurrentLeftKeep is 0 unless it was set earlier; showContent updates it later.
        menu.setLeftKeep(mCurrentLeftKeep);
        menu.setShadowWidth(10);
        menu.setShadowDrawable(R.drawable.shadow);
        menu.getMenuView().setId(R.id.menu_view);
        menu.attachToActivity(getActivity(), 2, R.id.rl_main_wrapper, false);
        menu.addMenuOpenListener(new MenuOpenListener(this));
        menu.addMenuCloseListener(new MenuCloseListener(this));
    }

    public void refreshItemList() {
        getNoDatasTip().hideTip();
        showContent();
    }

    /**
     * The strip is kept only when a category other than index 0 is selected and the list is not
     * LIFE; otherwise it is 0. This requires mCategoryFragment to be set.
     */
    protected void showContent() {
        if (mCategoryFragment.getCurrentCategoryIndex() != 0
                && getItemListType() != ItemListType.LIFE) {
            mCurrentLeftKeep = mLeftKeep;
        } else {
            mCurrentLeftKeep = 0;
        }
        menu.setLeftKeep(mCurrentLeftKeep);
        menu.showMenu(true, true);
        reSizeContent();
    }

    /**
     * The width starts from the full screen width and loses mLeftKeep, not mCurrentLeftKeep,
     * whenever the menu state is non-zero; for example, 720 - 60 gives 660. When the width
     * changes, the content view's params object is changed in place, stored in resizeWidth, and
     * the same object is applied to tip_no_datas.
     */
    protected void reSizeContent() {
        View content = getActivity().findViewById(R.id.ll_main_content);
        int width = ScreenDimens.width;
        if (menu.getState() != 0) {
            width -= mLeftKeep;
        }
        ViewGroup.LayoutParams params = content.getLayoutParams();
        if (params.width != width) {
            params.width = width;
            resizeWidth = width;
            getActivity().findViewById(R.id.tip_no_datas).setLayoutParams(
                    params);
        }
    }

    /**
     * Returns null rather than the text "null" for a null argument.
     */
    protected String getString(Object o) {
        if (o == null) {
            return null;
        }
        return String.valueOf(o);
    }

    @Override
    protected void onJuActionBarUpdate(JuActionBar actionbar) {
        actionbar.setMode(ActionBarMode.MODE_LEFT_ICON_RIGHT);
        actionbar.addLeftAction("分类", new CategoryMenuClick(this));
    }

    /**
     * Scrolling is stopped when the menu is about to open (isMenuOpen false gives
     * stopScroll(true)) and resumed when it is about to close. The floating tab window is closed
     * before the toggle.
     */
    public void toggle() {
        if (menu != null) {
            if (mItemlistFragment != null) {
                mItemlistFragment.stopScroll(!menu.isMenuOpen());
                mItemlistFragment.dismissFloatTabWindow();
            }
            menu.toggle();
        }
    }

    /**
     * Assumes an item list fragment has already been created.
     */
    public void onCompleteDelayed() {
        mItemlistFragment.getPullToRefreshListView().onRefreshComplete();
    }

    public abstract void loadAllItems();

    public abstract void loadCategoryData();

    @Override
    public MenuFragment getSupportMenuFragment() {
        return this;
    }

    public ItemListFragment getItemListFragment() {
        return mItemlistFragment;
    }

    /**
     * With no current category, nothing has loaded yet, so both the list and the categories are
     * fetched again; otherwise only the list for the selected category is rebuilt.
     */
    @Override
    public void refresh() {
        getNoDatasTip().hideTip();
        if (mCategoryFragment.getCurrentCategory() == null) {
            loadAllItemsPreCheck();
            loadCategoryData();
        } else {
            refreshItemList();
        }
    }

    /**
     * Shows tip type 1 when the network check fails and type 0 otherwise, and does nothing while
     * the fragment is detached from its activity.
     */
    @Override
    public void noDatas() {
        if (getActivity() != null) {
            if (!AndroidUtil.networkStatusOK(getActivity())) {
                getNoDatasTip().showTip(1);
            } else {
                getNoDatasTip().showTip(0);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public abstract ItemListType getItemListType();
}
