/*
 * Edits one or more images shown as pages in a ViewPager, where each PageItem owns its own GPU
 * image view with mosaic and graffiti features, sticker child views and a chosen filter.
 * setupViewPager builds the pages from one of three argument sources. onPageSelected keeps
 * mCurrentPageItem and mCurrentFeatureGPUImageView pointing at the visible page, and the editing
 * actions work on those two fields. The bottom container swaps between the adsorb bar, the
 * multi-function bar and the pen and mosaic panels through fragment transactions. Pressing ensure
 * shows a progress dialog and hands every page to EffectManager.
 */
package com.taobao.android.pissarro.album.fragment;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.taobao.android.pissarro.PissarroConfigManager;
import com.taobao.android.pissarro.album.ClipBitmapHolder;
import com.taobao.android.pissarro.album.adapter.MultipleEditAdapter;
import com.taobao.android.pissarro.album.entities.MediaImage;
import com.taobao.android.pissarro.external.Config;
import com.taobao.android.pissarro.task.EffectManager;
import com.taobao.android.pissarro.util.BroadcastHelper;
import com.taobao.android.pissarro.util.GPUImageFilterTools;
import com.taobao.android.pissarro.view.CompatViewPager;
import com.taobao.android.pissarro.view.FeatureGPUImageView;
import com.taobao.android.pissarro.view.ProgressDialog;
import com.taobao.android.pissarro.view.SinglePointTouchView;
import com.taobao.android.pissarro.view.feature.impl.GraffitiFeature;
import com.taobao.android.pissarro.view.feature.impl.MosaicFeature;
import com.taobao.ju.android.R;

import java.util.ArrayList;
import java.util.List;

public class ImageMultipleEditFragment extends ActionBarFragment implements ViewPager.OnPageChangeListener, View.OnClickListener,
        MultipleEditAdapter.OnBitmapLoadedListener, BaseFragment.OnHiddenChangedListener {

    /**
     * Together with mCurrentPageItem, this is updated only in onPageSelected and stays null until
     * setupViewPager selects page 0.
     */
    FeatureGPUImageView mCurrentFeatureGPUImageView;
    BottomMultipleBarFragment mBottomMultipleBarFragment = new BottomMultipleBarFragment();
    ProgressDialog mProgressDialog;
    PageItem mCurrentPageItem;
    private View mBottomBar;
    private BottomColorFragment mBottomPenFragment = new BottomColorFragment();
    private BottomMosaicFragment mBottomMosaicFragment = new BottomMosaicFragment();
    private ImageCropFragment mImageCropFragment = ImageCropFragment.newInstance();
    private BottomAdsorbFragment mBottomAdsorbFragment = new BottomAdsorbFragment();
    private MultipleEditAdapter mAdapter;
    private CompatViewPager mViewPager;
    private EffectManager mEffectManager;
    private List<PageItem> mPageItems = new ArrayList<>();
    /**
     * Starts true, so a first call to showOrHideOperateArea(true) changes nothing.
     */
    private boolean mIsExpand = true;

    Config mConfig = PissarroConfigManager.instance().getConfig();
    /**
     * Filled from the FROM_CAMERA_PREVIEW argument in onViewCreated; false when the key is absent.
     */
    boolean mFromCameraPreview = false;

    /**
     * These listeners receive the fragment itself, so they act on whichever page is current when
     * they fire.
     */
    private View.OnClickListener mGPUImageClickListener = new EditStickerClickListener(this);

    private View.OnClickListener mItemViewClickListener = new ShowAdsorbClickListener(this);

    private View.OnTouchListener mSingleTouchViewListener = new OperateAreaTouchListener(this);

    public static ImageMultipleEditFragment newInstance(Bundle bundle) {
        ImageMultipleEditFragment fragment = new ImageMultipleEditFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The bar changes only when the requested state differs from the stored one. INVISIBLE keeps
     * the bar's layout space, so hiding it does not resize the pager.
     */
    final void showOrHideOperateArea(boolean isExpand) {
        if (mIsExpand != isExpand) {
            mIsExpand = isExpand;
            if (mIsExpand) {
                mBottomBar.setVisibility(View.VISIBLE);
            } else {
                mBottomBar.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.pissarro_multiple_edit_fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getArguments() must be non-null here; setupViewPager reads it as well.
        mFromCameraPreview = getArguments().getBoolean("FROM_CAMERA_PREVIEW");

        setupActionbar();

        setHasOptionsMenu(true);

        // setupViewPager ends by calling onPageSelected(0), which uses the filter fragment of
        // mBottomMultipleBarFragment, so the panels are wired first.
        setupFragments();

        setupViewPager(view);

        view.findViewById(R.id.ensure).setOnClickListener(this);
        mProgressDialog = new ProgressDialog(getActivity());

        mEffectManager = new EffectManager(getContext());

        mBottomBar = view.findViewById(R.id.bottom_container);
    }

    private void setupActionbar() {
        getToolbar().setTitleTextColor(0xFFFFFFFF);

        Drawable drawable = getToolbar().getNavigationIcon();
        if (null != drawable) {
            // Tints the navigation icon white to match the title; the step is skipped when the
            // toolbar has no icon.
            drawable.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.SRC_ATOP);
        }
    }

    private void setupFragments() {
        // The adsorb bar is the first panel shown in the bottom container.
        showBottomAdsorbFragment();

        mBottomAdsorbFragment.setOnBottomClickListener(new AdsorbBottomClickListener(this));
        mBottomMultipleBarFragment.setOnCloseClickListener(new AdsorbButtonClickListener(this));

        mBottomMultipleBarFragment.getEditPanelFragment().setOnPanelClickListener(new EditPanelClickListener(this));

        mBottomPenFragment.setOnBottomClickListener(new PenEditClickListener(this));

        mBottomPenFragment.setOnHiddenChangedListener(this);
        mBottomPenFragment.setColorCallback(new GraffitiColorCallback(this));

        mBottomMosaicFragment.setOnBottomClickListener(new MosaicBottomCallback(this));

        mBottomMosaicFragment.setOnHiddenChangedListener(this);
        mBottomMosaicFragment.setMosaicCallback(new MosaicCallbackAdapter(this));

        mBottomMultipleBarFragment.getFilterFragment().setOnFilterChangedListener(new FilterChangeListener(this));

        mBottomMultipleBarFragment.getPasterFragment().setOnPasterClickListener(new PasterClickListener(this));

        mImageCropFragment.setCallback(new CropCompleteListener(this));

    }

    /**
     * Undoes all edits on the current page: mosaic, graffiti, stickers, and a filter put back to
     * NORMAL. It also moves the filter panel's selection so it matches the page again.
     */
    final void resetEffect() {
        mCurrentFeatureGPUImageView.getMosaicFeature().reset();
        mCurrentFeatureGPUImageView.getGraffitiFeature().reset();

        removeAllStickers(mCurrentFeatureGPUImageView);

        mCurrentPageItem.filterType = GPUImageFilterTools.FilterType.NORMAL;
        mCurrentFeatureGPUImageView.setFilter(GPUImageFilterTools.createFilterForType(getContext(), mCurrentPageItem.filterType));

        mBottomMultipleBarFragment.getFilterFragment().setSelected(mCurrentPageItem.filterType);
    }

    private void removeAllStickers(FeatureGPUImageView view) {
        // Matching children are collected first and removed afterwards, because removing while
        // walking by index shifts later children down and would skip some.
        List<View> canDeleteViews = new ArrayList<>();
        int count = view.getChildCount();
        for (int i = 0; i < count; i++) {
            View childAt = view.getChildAt(i);
            if (childAt instanceof SinglePointTouchView) {
                canDeleteViews.add(childAt);
            }
        }

        for (View canDeleteView : canDeleteViews) {
            view.removeView(canDeleteView);
        }
    }

    /**
     * The adsorb bar is added only the first time, and each later call just toggles visibility.
     * Only an exit animation is set, so the outgoing multi-function bar slides away.
     * commitAllowingStateLoss lets the change go through even after state was saved, at the risk
     * of it being lost.
     */
    final void showBottomAdsorbFragment() {
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(0, R.anim.pissarro_fragment_out_bottom);
        if (!mBottomAdsorbFragment.isAdded()) {
            ft.add(R.id.bottom_container, mBottomAdsorbFragment);
        }
        ft.hide(mBottomMultipleBarFragment).show(mBottomAdsorbFragment);
        ft.commitAllowingStateLoss();
    }

    private void setupViewPager(View view) {
        mViewPager = (CompatViewPager) view.findViewById(R.id.viewpager);

        // Pages come from three sources, checked in this order. A RUNTIME_BITMAP flag gives one
        // page holding the ClipBitmapHolder bitmap. A non-empty IMAGE_PATH gives one page for that
        // file. Otherwise there is one page per entry in PREVIEW_CHECKED, which must then be
        // present.
        boolean runtimeBitmap = getArguments().getBoolean("RUNTIME_BITMAP", false);
        String imagePath = getArguments().getString("IMAGE_PATH");
        if (runtimeBitmap) {
            PageItem pageItem = new PageItem();
            pageItem.bitmap = ClipBitmapHolder.getClipBitmap();
            mPageItems.add(pageItem);
        } else if (!TextUtils.isEmpty(imagePath)) {
            PageItem pageItem = new PageItem();
            MediaImage mediaImage = new MediaImage();
            mediaImage.setPath(imagePath);
            pageItem.data = mediaImage;
            mPageItems.add(pageItem);
        } else {
            ArrayList<MediaImage> checked = getArguments().getParcelableArrayList("PREVIEW_CHECKED");
            for (int i = 0; i < checked.size(); i++) {
                PageItem item = new PageItem();
                item.data = checked.get(i);
                mPageItems.add(item);
            }
        }


        // Keeps every page attached instead of destroyed when off screen, so each PageItem's view
        // and its edits stay in place while swiping.
        mViewPager.setOffscreenPageLimit(mPageItems.size());
        mViewPager.addOnPageChangeListener(this);
        mAdapter = new MultipleEditAdapter(getContext(), mPageItems);
        mAdapter.setOnBitmapLoadedListener(this);
        mViewPager.setAdapter(mAdapter);


        if (BroadcastHelper.isHuawei()) {
            // The cast requires the pager's layout params to be margin params.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mViewPager.getLayoutParams();
            layoutParams.bottomMargin = 0;
            mViewPager.setLayoutParams(layoutParams);
        }

        // ViewPager does not report its initial page, so page 0 is selected by hand to set the
        // current-page fields. At least one page is required, or get(0) throws.
        onPageSelected(0);
    }

    final void showMultipleBarFragment() {
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.pissarro_fragment_in_bottom, 0);
        if (!mBottomMultipleBarFragment.isAdded()) {
            ft.add(R.id.bottom_container, mBottomMultipleBarFragment);
        }
        ft.hide(mBottomAdsorbFragment).show(mBottomMultipleBarFragment);
        ft.commitAllowingStateLoss();
    }

    final void showCropFragment() {
        try {
            // Captures the current page with its effects applied and uses that as the crop source.
            // The crop fragment is added over android.R.id.content only once; if it is already
            // added, only its source bitmap is replaced. Any exception is printed and the crop is
            // not shown.
            mImageCropFragment.setSourceBitmap(EffectManager.captureBitmap(mCurrentPageItem));

            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            if (!mImageCropFragment.isAdded()) {
                ft.add(android.R.id.content, mImageCropFragment).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).commitAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The pen panel takes the multi-function bar's place. Its hidden state reaches
     * onHiddenChanged, which locks paging and sets GRAFFITI mode.
     */
    final void showPenFragment() {
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.pissarro_fragment_in_bottom, 0);

        if (!mBottomPenFragment.isAdded()) {
            ft.add(R.id.bottom_container, mBottomPenFragment);
        }
        ft.hide(mBottomMultipleBarFragment).show(mBottomPenFragment);

        ft.commitAllowingStateLoss();
    }

    /**
     * The mosaic counterpart of showPenFragment, with MOSAIC mode set in onHiddenChanged.
     */
    final void showMosaicFragment() {
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.pissarro_fragment_in_bottom, 0);

        if (!mBottomMosaicFragment.isAdded()) {
            ft.add(R.id.bottom_container, mBottomMosaicFragment);
        }

        ft.hide(mBottomMultipleBarFragment).show(mBottomMosaicFragment);

        ft.commitAllowingStateLoss();
    }

    /**
     * Brings the multi-function bar back with the slide-in enter animation and hides the pen
     * panel.
     */
    final void hidePenFragment() {
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.pissarro_fragment_in_bottom, 0);

        ft.hide(mBottomPenFragment).show(mBottomMultipleBarFragment);
        ft.commitAllowingStateLoss();
    }

    final void hideMosaicFragment() {
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.pissarro_fragment_in_bottom, 0);

        ft.hide(mBottomMosaicFragment).show(mBottomMultipleBarFragment);
        ft.commitAllowingStateLoss();
    }

    /**
     * Stickers are the SinglePointTouchView children; the view's other children are not counted.
     */
    final int getAddedStickerCount(FeatureGPUImageView view) {
        int childCount = view.getChildCount();
        int count = 0;
        for (int i = 0; i < childCount; i++) {
            if (view.getChildAt(i) instanceof SinglePointTouchView) {
                count++;
            }
        }

        return count;
    }

    final void addStickerView(FeatureGPUImageView view, Bitmap bitmap) {
        if (null == bitmap) {
            return;
        }
        // A new sticker is centred on the image view: a 1080x1440 view gives the point (540, 720).
        Point point = new Point(view.getWidth() / 2, view.getHeight() / 2);
        SinglePointTouchView singlePointTouchView = new SinglePointTouchView(getContext());
        singlePointTouchView.setImageBitmap(bitmap, point);
        singlePointTouchView.setEditable(true);
        singlePointTouchView.setOnTouchListener(mSingleTouchViewListener);
        view.addView(singlePointTouchView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Both listeners are bound to this particular sticker and image view, so region detection
        // and deletion act on where the sticker was added.
        singlePointTouchView.setOnRegionDetectListener(new RegionDetectListener(this, singlePointTouchView));

        singlePointTouchView.setOnDeleteListener(new StickerDeleteListener(this, view));
    }

    private void updateActionbarTitle(int position) {
        // A zero-based position is shown one-based, so position 0 of 3 pages reads "1/3".
        getActionBar().setTitle((position + 1) + "/" + mPageItems.size());
    }

    private FeatureGPUImageView getCurrentGPUImageView(int position) {
        PageItem item = mPageItems.get(position);
        FeatureGPUImageView gpuImageView = item.getGPUImageView();
        return gpuImageView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the pager from calling back into this fragment once it is destroyed.
        mViewPager.clearOnPageChangeListeners();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up navigation closes the whole activity; the item is still passed to super for its
            // return value.
            getActivity().finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        updateActionbarTitle(position);

        mCurrentPageItem = mPageItems.get(position);
        mCurrentFeatureGPUImageView = getCurrentGPUImageView(position);

        // Each page keeps its own filter type, so the filter panel shows the choice made for the
        // page now visible.
        mBottomMultipleBarFragment.getFilterFragment().setSelected(mCurrentPageItem.filterType);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Only stickers whose editable state differs are changed; other children are left alone.
     */
    final void setStickerEditable(FeatureGPUImageView view, boolean editable) {
        int childCount = view.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = view.getChildAt(i);
            if (childAt instanceof SinglePointTouchView) {
                SinglePointTouchView touchView = (SinglePointTouchView) childAt;
                if (editable != touchView.getEditable()) {
                    touchView.setEditable(editable);
                }
            }

        }
    }

    @Override
    public void onHiddenChanged(Fragment fragment, boolean hidden) {
        // While the mosaic or pen panel is shown, paging is locked and the action bar is hidden,
        // so strokes go to the current page. Hiding the panel unlocks paging, sets the mode back
        // to NONE and shows the action bar again.
        if (fragment == mBottomMosaicFragment) {
            mViewPager.setLocked(!hidden);

            if (hidden) {
                mCurrentFeatureGPUImageView.setMode(FeatureGPUImageView.Mode.NONE);
                showActionBar();
            } else {
                hideActionBar();
                mCurrentFeatureGPUImageView.setMode(FeatureGPUImageView.Mode.MOSAIC);
            }
        } else if (fragment == mBottomPenFragment) {
            mViewPager.setLocked(!hidden);

            if (hidden) {
                mCurrentFeatureGPUImageView.setMode(FeatureGPUImageView.Mode.NONE);
                showActionBar();
            } else {
                mCurrentFeatureGPUImageView.setMode(FeatureGPUImageView.Mode.GRAFFITI);
                hideActionBar();
            }
        }
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // With a single page, the filter panel gets that page's loaded bitmap as its original.
        // With several pages, it gets the fixed pissarro_filter_origin drawable instead of
        // whichever page happened to load.
        if (mAdapter.getCount() == 1) {
            mBottomMultipleBarFragment.getFilterFragment().setOriginalBitmap(bitmap);
        } else {
            // The cast requires that drawable to resolve to a BitmapDrawable.
            Bitmap originBitmap = ((BitmapDrawable) getActivity().getResources().getDrawable(R.drawable.pissarro_filter_origin)).getBitmap();
            mBottomMultipleBarFragment.getFilterFragment().setOriginalBitmap(originBitmap);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ensure) {
            handleEffect();
        }
    }

    private void handleEffect() {
        // The dialog is shown before the work starts; EffectCompleteListener receives the result
        // for all pages.
        mProgressDialog.show();

        mEffectManager.handle(mPageItems, new EffectCompleteListener(this));
    }

    /**
     * An inner class: it uses the fragment's context and listener fields, so a page can only be
     * built while the fragment is attached. Depending on the source, either data or bitmap is
     * filled.
     */
    public class PageItem implements GraffitiFeature.OnSegmentChangeListener, MosaicFeature.OnMosaicChangeListener {

        public View itemView;
        public MediaImage data;
        public Bitmap bitmap;
        public GPUImageFilterTools.FilterType filterType = GPUImageFilterTools.FilterType.NORMAL;

        public PageItem() {
            // Inflated without a parent; the pager adapter is what attaches the view.
            itemView = LayoutInflater.from(getContext()).inflate(R.layout.pissarro_multiple_edit_item, null);

            itemView.setOnClickListener(mItemViewClickListener);

            FeatureGPUImageView gpuImageView = getGPUImageView();
            gpuImageView.setOnClickListener(mGPUImageClickListener);

            if (BroadcastHelper.isHuawei()) {
                // The feature touch-area listener is installed only on Huawei devices.
                gpuImageView.setOnFeatureTouchListener(new FeatureTouchAreaListener(this, ImageMultipleEditFragment.this));
            }

            // Each page gets its own mosaic and graffiti features, so their strokes and undo lists
            // belong to that page.
            MosaicFeature mosaicFeature = new MosaicFeature();
            mosaicFeature.setOnMosaicChangeListener(this);
            gpuImageView.addFeature(mosaicFeature);

            GraffitiFeature graffitiFeature = new GraffitiFeature();
            graffitiFeature.setOnSegmentChangeListener(this);
            gpuImageView.addFeature(graffitiFeature);
        }

        public FeatureGPUImageView getGPUImageView() {
            return (FeatureGPUImageView) itemView.findViewById(R.id.gpuImage);
        }

        @Override
        public void onSegmentChange(List<GraffitiFeature.GraffitiSegment> list) {
            // The pen panel's undo button is dimmed to 0.3 when there is no graffiti segment to
            // undo and fully opaque otherwise. The panel is shared by all pages, so the latest
            // change on any page sets it.
            mBottomPenFragment.setUndoAlpha(list.isEmpty() ? 0.3f : 1.0f);
        }

        @Override
        public void onMosaicChange(List<MosaicFeature.MosaicSegment> list) {
            // The same dimming rule applied to the mosaic panel's undo button.
            mBottomMosaicFragment.setUndoAlpha(list.isEmpty() ? 0.3f : 1.0f);
        }
    }
}
