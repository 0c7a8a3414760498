/*
 * A scroll container for the home category pop-up: a fading panel holding a grid of link images
 * and a grid of category names, plus the bar that opens it and a search icon. Child views are
 * looked up once inflation finishes. initCategoryPopup must then run before showing, hiding or
 * setting category data, since it creates the adapters and the fade animations. Click and
 * animation listeners come from the caller and are passed straight on to the child views.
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
import com.taobao.ju.android.common.util.IconFontManager;
import com.taobao.ju.android.homepage.R;
import com.taobao.ju.android.homepage.widget.popmenu.LinkImageAdapter;
import com.taobao.ju.android.homepage.widget.popmenu.PopMenuManager;

import java.util.ArrayList;

public class PopupScrollView extends ScrollView {

	/**
	 * 点菜单时的弹出列表的容器
	 */
	private View mCatePopContainer;
	/**
	 * 分类菜单的布局
	 */
	private RelativeLayout mCategoryLayout;
	/**
	 * 下面放了两个GridView来展示数据, 这是其中之一, 用于显示链接
	 */
	private ExpandedGridView mLinkPopmenu;
	/**
	 * 下面放了两个GridView来展示数据, 这是其中之一, 用于显示分类列表
	 */
	private ExpandedGridView mCategoryPopmenu;

	private CategoryMenuAdapter mCategoryMenuAdapter;

	private Animation mAlphaAnim;
	private Animation mResetAlphaAnim;

	private TextView mCategoryPopSearch;

	public PopupScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// The children exist only once inflation has finished, so the id lookups happen here
		// rather than in the constructor.
		initView();
	}

	private void initView() {
		mCatePopContainer = findViewById(R.id.jhs_home_category_pop_container);
		mCategoryLayout = (RelativeLayout) findViewById(R.id.jhs_home_category_menu);

		mLinkPopmenu = (ExpandedGridView) findViewById(R.id.jhs_home_link_popmenu);
		mLinkPopmenu.setExpanded(true);

		mCategoryPopmenu = (ExpandedGridView) findViewById(R.id.jhs_home_category_popmenu);
		mCategoryPopmenu.setExpanded(true);

		mCategoryPopSearch = (TextView) findViewById(R.id.jhs_home_category_pop_search);
		// The search label is drawn from an icon font: the typeface is set, and the text is the
		// glyph IconFontManager returns for "search".
		mCategoryPopSearch.setTypeface(IconFontManager.getInstance()
				.getTypeface(getContext()));
		mCategoryPopSearch.setText(IconFontManager.getInstance().get(
				getContext(), "search"));
	}

	public void initCategoryPopup() {
		LinkImageAdapter adapter = new LinkImageAdapter(getContext());
		adapter.setData(PopMenuManager.getHomeLinkData());
		mLinkPopmenu.setAdapter(adapter);

		mCategoryMenuAdapter = new CategoryMenuAdapter(getContext());
		mCategoryPopmenu.setAdapter(mCategoryMenuAdapter);

		// Fades from 10% to full opacity over 300 ms, and fillAfter keeps the panel opaque when
		// the fade ends.
		mAlphaAnim = new AlphaAnimation(0.1f, 1.0f);
		mAlphaAnim.setDuration(300);
		mAlphaAnim.setFillAfter(true);

		mResetAlphaAnim = new AlphaAnimation(1.0f, 0.1f);
		mResetAlphaAnim.setDuration(300);
		// The listener is read from the field at this moment, so setCategoryPopupAnimationListener
		// must be called before this method for it to take effect.
		mResetAlphaAnim.setAnimationListener(mCatePopContainerAnimationListener);
	}

	/**
	 * 显示分类菜单
	 * 
	 */
	public void showCategoryPopup() {
		mCatePopContainer.setVisibility(View.VISIBLE);
		mCategoryPopmenu.setVisibility(View.VISIBLE);
		mLinkPopmenu.setVisibility(View.VISIBLE);

		// Clearing first stops a fade that is still running, so the new one starts from its own
		// first frame.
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

	/**
	 * 跳转页面的点击事件
	 * 
	 * @param listener
	 */
	public void setLinkMenuItemClickListener(AdapterView.OnItemClickListener listener) {
		mLinkPopmenu.setOnItemClickListener(listener);
	}

	/**
	 * 分类项的点击事件
	 * 
	 * @param listener
	 */
	public void setCategoryItemClickListener(
			AdapterView.OnItemClickListener listener) {
		mCategoryPopmenu.setOnItemClickListener(listener);
	}

	/**
	 * 点击弹出分类的事件
	 * 
	 * @param listener
	 */
	public void setCategoryPopupClickListener(OnClickListener listener) {
		mCategoryLayout.setOnClickListener(listener);
	}

	/**
	 * 设置菜单的数据
	 * 
	 * @param datas
	 */
	public void setCategoryMenuData(ArrayList<CategoryMO> datas) {
		// Uses the adapter made in initCategoryPopup. The list is stored by reference, and no
		// change notice is sent here.
		mCategoryMenuAdapter.setDatas(datas);
	}

	/**
	 * Attached only to the closing fade, and only if it is set before initCategoryPopup runs.
	 */
	private Animation.AnimationListener mCatePopContainerAnimationListener;

	/**
	 * 分类弹出关闭的动画监听
	 * 
	 * @param listener
	 */
	public void setCategoryPopupAnimationListener(
			Animation.AnimationListener listener) {
		mCatePopContainerAnimationListener = listener;
	}

	/**
	 * 搜索图标的点击事件
	 * 
	 * @param listener
	 */
	public void setCategoryPopSearchClickListener(OnClickListener listener) {
		mCategoryPopSearch.setOnClickListener(listener);
	}
}
