/*
 * Hosts a category popup inside a scroll view. Once inflation finishes, it looks up the popup
 * container, a grid of link icons, a grid of categories, a search icon text and the category menu
 * layout. initCategoryPopup builds the grid adapters and the fade-in and fade-out animations, so
 * it must run before showCategoryPopup, hideCategoryPopup or setCategoryMenuData, which use those
 * objects. The other setters pass callers' listeners on to the child views. A listener given to
 * setCategoryPopupAnimationListener reaches the fade-out only if it is set before
 * initCategoryPopup, because the listener is read there.
 */
package com.taobao.ju.android.homepage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.taobao.ju.android.common.jui.gridview.ExpandedGridView;
import com.taobao.ju.android.common.model.CategoryMO;
import com.taobao.ju.android.homepage.widget.popmenu.LinkImageAdapter;

import java.util.ArrayList;

import unnamed.AppResourceIds2;
import unnamed.IconFontManager;
import unnamed.PopMenuIconLoader;

public class PopupScrollView extends ScrollView{

	private RelativeLayout mCategoryLayout;
	private ExpandedGridView mLinkPopmenu;
	private ExpandedGridView mCategoryPopmenu;
	private TextView mCategoryPopSearch;
	private View mCatePopContainer;
	private CategoryMenuAdapter mCategoryMenuAdapter;
	private Animation mAlphaAnim;
	private Animation mResetAlphaAnim;
	/**
	 * Read once, when initCategoryPopup builds the fade-out animation, so changing it later does
	 * not affect an animation already built.
	 */
	private Animation.AnimationListener mCatePopContainerAnimationListener;
	private OnClickListener mCatePopSearchClickListener;
	public PopupScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	/**
	 * Child views exist only after inflation, so the lookups happen here rather than in the
	 * constructor.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		initView();
	}
    
    private void initView(){
		mCatePopContainer = findViewById(AppResourceIds2.id.jhs_home_category_pop_container);
		mCategoryLayout = (RelativeLayout) findViewById(AppResourceIds2.id.jhs_home_category_menu);
		mLinkPopmenu = (ExpandedGridView) findViewById(AppResourceIds2.id.jhs_home_link_popmenu);
		mLinkPopmenu.expanded = true;
		mCategoryPopmenu = (ExpandedGridView) findViewById(AppResourceIds2.id.jhs_home_category_popmenu);
		mCategoryPopmenu.expanded = true;
		mCategoryPopSearch = (TextView) findViewById(AppResourceIds2.id.jhs_home_category_pop_search);
		// The icon-font typeface is set before the mapped "search" text, so the string renders in
		// that font.
		mCategoryPopSearch.setTypeface(IconFontManager.getInstance().getTypeface(getContext()));		
		mCategoryPopSearch.setText(IconFontManager.getInstance().mapIcons(getContext(), "search"));
    }
	

	public void initCategoryPopup() {
		LinkImageAdapter linkImageAdapter = new LinkImageAdapter(getContext());
		linkImageAdapter.setData(PopMenuIconLoader.getPopMenuIcons());
		mLinkPopmenu.setAdapter(linkImageAdapter);

		// Kept in a field because setCategoryMenuData feeds this adapter later, which requires
		// this method to have run first.
		mCategoryMenuAdapter = new CategoryMenuAdapter(getContext());
		mCategoryPopmenu.setAdapter(mCategoryMenuAdapter);

		// Fades from 10% to full opacity over 300 ms, and fillAfter keeps the end state so the
		// container stays fully opaque after the fade.
		mAlphaAnim = new AlphaAnimation(0.1f, 1.0f);
		mAlphaAnim.setDuration(300);
		mAlphaAnim.setFillAfter(true);

		mResetAlphaAnim = new AlphaAnimation(1.0f, 0.1f);
		mResetAlphaAnim.setDuration(300);
		mResetAlphaAnim.setAnimationListener(mCatePopContainerAnimationListener);
	}

	public void showCategoryPopup() {
		mCatePopContainer.setVisibility(View.VISIBLE);
		mCategoryPopmenu.setVisibility(View.VISIBLE);
		mLinkPopmenu.setVisibility(View.VISIBLE);
		// Clearing first cancels any fade still running from an earlier show or hide before the
		// new one starts.
		mCatePopContainer.clearAnimation();
		mCatePopContainer.startAnimation(mAlphaAnim);
	}

	public void hideCategoryPopup() {
		mCategoryPopmenu.setVisibility(View.GONE);
		mLinkPopmenu.setVisibility(View.GONE);
		mCatePopContainer.clearAnimation();
		mCatePopContainer.startAnimation(mResetAlphaAnim);
		mCatePopContainer.setVisibility(View.GONE);
	}
	
	public void setLinkMenuItemClickListener(AdapterView.OnItemClickListener itemClickListener){
		mLinkPopmenu.setOnItemClickListener(itemClickListener);
	}
	
	public void setCategoryItemClickListener(AdapterView.OnItemClickListener itemClickListener){
		mCategoryPopmenu.setOnItemClickListener(itemClickListener);
	}
	
	public void setCategoryPopupClickListener(OnClickListener clickListener){
		mCategoryLayout.setOnClickListener(clickListener);
	}
	
	public void setCategoryMenuData(ArrayList<CategoryMO> datas){
		mCategoryMenuAdapter.setDatas(datas);
	}
	
	public void setCategoryPopupAnimationListener(Animation.AnimationListener animationListener){
		mCatePopContainerAnimationListener = animationListener;
	}
	
	public void setCategoryPopSearchClickListener(OnClickListener onClickListener){
		mCategoryPopSearch.setOnClickListener(onClickListener);
	}
}
