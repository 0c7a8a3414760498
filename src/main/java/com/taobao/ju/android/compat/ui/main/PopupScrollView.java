/*
 * A scroll view hosting a category popup: a link grid, a category grid backed by a
 * CategoryMenuAdapter, a search icon and a tappable category area, all found by id once inflation
 * finishes. initCategoryPopup passes this view and the image loader to a CategoryPopupBinder,
 * attaches the adapter and builds 300 ms fade-in and fade-out animations. showCategoryPopup and
 * hideCategoryPopup switch visibility and run those fades. Callers supply click listeners and menu
 * data through the setters.
 */
package com.taobao.ju.android.compat.ui.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.taobao.ju.android.api.image.IJuImageLoader;
import com.taobao.ju.android.compat.R;
import com.taobao.ju.android.compat.ui.common.view.ExpandedGridView;
import com.taobao.ju.android.compat.ui.main.adapter.CategoryMenuAdapter;
import com.taobao.ju.android.common.util.IconFontManager;
import com.taobao.jusdk.model.CategoryMO;

import java.util.ArrayList;

public class PopupScrollView extends ScrollView {
    private RelativeLayout mCategoryLayout;
    private View mCatePopContainer;
    /**
     * Package-visible, unlike the other views, so code in this package can reach this grid
     * directly.
     */
    ExpandedGridView mLinkPopmenu;
    private ExpandedGridView mCategoryPopmenu;
    private TextView mCategoryPopSearch;


    private Animation mAlphaAnim;
    private Animation mResetAlphaAnim;
    private CategoryMenuAdapter mCategoryMenuAdapter;

    /**
     * Read only when initCategoryPopup builds the fade-out, so it has to be set through
     * setCategoryPopupAnimationListener before that call; setting it later does not change the
     * animation.
     */
    private Animation.AnimationListener mCatePopContainerAnimationListener;

    public PopupScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child views exist only once inflation has completed, so the lookups happen here rather
        // than in the constructor.
        initView();
    }

    private void initView() {
        mCatePopContainer = findViewById(R.id.jhs_category_pop_container);
        mCategoryLayout = (RelativeLayout) findViewById(R.id.jhs_category_menu);
        mLinkPopmenu = (ExpandedGridView) findViewById(R.id.jhs_link_popmenu);
        mLinkPopmenu.setExpanded(true);
        mCategoryPopmenu = (ExpandedGridView) findViewById(R.id.jhs_category_popmenu);
        mCategoryPopmenu.setExpanded(true);
        mCategoryPopSearch = (TextView) findViewById(R.id.jhs_category_pop_search);
        // The search entry is an icon-font glyph: both the typeface and the text for the "search"
        // key come from IconFontManager.
        mCategoryPopSearch.setTypeface(IconFontManager.getInstance().getTypeface(getContext()));
        mCategoryPopSearch.setText(IconFontManager.getInstance().get(getContext(),"search"));


    }

    public void initCategoryPopup(IJuImageLoader imageLoader) {
        CategoryPopupBinder binder = new CategoryPopupBinder(this, imageLoader);
        binder.bind();

        // setCategoryMenuData depends on this adapter, so it can only be called after
        // initCategoryPopup.
        mCategoryMenuAdapter = new CategoryMenuAdapter(getContext());
        mCategoryPopmenu.setAdapter(mCategoryMenuAdapter);

        // Fades from 10% to full opacity over 300 ms; fillAfter holds the last frame, so the
        // container stays fully opaque.
        mAlphaAnim = new AlphaAnimation(0.1f, 1.0f);
        mAlphaAnim.setDuration(300);
        mAlphaAnim.setFillAfter(true);

        // The reverse fade has no fillAfter, so the view's alpha returns to normal once it ends.
        mResetAlphaAnim = new AlphaAnimation(1.0f, 0.1f);
        mResetAlphaAnim.setDuration(300);
        mResetAlphaAnim.setAnimationListener(mCatePopContainerAnimationListener);
    }

    /**
     * 显示分类popup
     */
    public void showCategoryPopup() {
        mCatePopContainer.setVisibility(View.VISIBLE);
        mCategoryPopmenu.setVisibility(View.VISIBLE);
        mLinkPopmenu.setVisibility(View.VISIBLE);

        // Clearing first stops a fade-out that is still running, so the fade-in starts from its
        // own first frame.
        mCatePopContainer.clearAnimation();
        mCatePopContainer.startAnimation(mAlphaAnim);
    }

    /**
     * 隐藏分类popup
     * 
     */
    public void hideCategoryPopup() {
        // The grids are hidden at once, and the container is set GONE straight after its fade-out
        // starts; the listener attached to that animation is the place for work after hiding.
        mCategoryPopmenu.setVisibility(GONE);
        mLinkPopmenu.setVisibility(GONE);
        mCatePopContainer.clearAnimation();
        mCatePopContainer.startAnimation(mResetAlphaAnim);
        mCatePopContainer.setVisibility(GONE);

    }

    public void setLinkMenuItemClickListener(AdapterView.OnItemClickListener listener) {
        mLinkPopmenu.setOnItemClickListener(listener);
    }

    public void setCategoryItemClickListener(AdapterView.OnItemClickListener listener) {
        mCategoryPopmenu.setOnItemClickListener(listener);
    }

    public void setCategoryPopupClickListener(OnClickListener listener) {
        mCategoryLayout.setOnClickListener(listener);
    }

    public void setCategoryMenuData(ArrayList<CategoryMO> categories) {
        mCategoryMenuAdapter.setDatas(categories);
    }

    public void setCategoryPopupAnimationListener(Animation.AnimationListener animationListener) {
        mCatePopContainerAnimationListener = animationListener;
    }

    public void setCategoryPopSearchClickListener(OnClickListener onClickListener) {
        mCategoryPopSearch.setOnClickListener(onClickListener);
    }


}
