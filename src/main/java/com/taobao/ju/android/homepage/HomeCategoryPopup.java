/*
 * Drives the category popup under the home page's "more" tab. show() and hide() open and close the
 * PopupScrollView and rotate the tab's icon glyph by 180 degrees to match, with isShow() reporting
 * the last call. Click handlers on the popup's search entry, category list, link list and
 * background each log a tracking click and call hide(). The search entry and the links also
 * navigate with an spm extra. A chosen category is held in selectedCategory and is passed to the
 * CategorySelectListener only when the popup's animation ends.
 */
package com.taobao.ju.android.homepage;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.TextView;

import com.taobao.ju.android.common.Ju;
import com.taobao.ju.android.sdk.Global;
import com.taobao.ju.android.common.box.extra.EachIcon;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.model.CategoryMO;
import com.taobao.ju.android.common.nav.JuNav;
import com.taobao.ju.android.common.nav.utils.BundleUtil;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.util.IconFontManager;
import com.taobao.ju.android.homepage.util.SpmUtil;
import com.taobao.ju.android.homepage.widget.PopupScrollView;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.ju.track.server.JTrackParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HomeCategoryPopup {
	private Context context;
	private TextView moreTab;
	private PopupScrollView categoryPopupView;
	/**
	 * Degrees the tab glyph turns: expand goes from 0 to this value, and collapse goes back to 0.
	 */
	private final int rotationAngle = 180;
	private final RotateAnimation expandAnimation;
	private final RotateAnimation collapseAnimation;

	private boolean shown;
	/**
	 * Set by a category click and read and cleared in the popup's onAnimationEnd, so it is
	 * non-null only between a pick and the end of the next animation.
	 */
	CategoryMO selectedCategory;
	CategorySelectListener selectListener = null;

	public HomeCategoryPopup(Context context, View moreTab) {
		this.context = context;
		// The moreTab argument is a container; the field holds the TextView inside it. Using the
		// icon-font typeface makes the "unfold" text draw as a glyph.
		this.moreTab = (TextView) moreTab.findViewById(R.id.jhs_home_select_more_tab);
		this.moreTab.setTypeface(IconFontManager.getInstance().getTypeface(context));
		this.moreTab.setText(IconFontManager.getInstance().get(context, "unfold"));

		this.categoryPopupView = (PopupScrollView) moreTab.findViewById(R.id.jhs_home_category_pop_container);
		initCategoryPopupActions();
		this.categoryPopupView.initCategoryPopup();

		// Pivot values of 0.5 relative to self rotate the glyph about its own centre. setFillAfter
		// keeps the end angle, so the glyph stays flipped until collapse runs.
		this.expandAnimation = new RotateAnimation(0, rotationAngle, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		this.expandAnimation.setDuration(300);
		this.expandAnimation.setFillAfter(true);
		this.collapseAnimation = new RotateAnimation(rotationAngle, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		this.collapseAnimation.setDuration(300);
		this.collapseAnimation.setFillAfter(true);
	}

	public void setCategorySelectListener(CategorySelectListener listener) {
		selectListener = listener;
	}

	public void show() {
		shown = true;
		categoryPopupView.showCategoryPopup();
		// Clearing first drops any rotation still in progress, so a quick show after hide starts
		// cleanly at 0 degrees.
		moreTab.clearAnimation();
		moreTab.startAnimation(expandAnimation);
	}

	public void hide() {
		shown = false;
		moreTab.clearAnimation();
		moreTab.startAnimation(collapseAnimation);
		categoryPopupView.hideCategoryPopup();
	}

	public void setCategoryMenuData(ArrayList<CategoryMO> dataList) {
		categoryPopupView.setCategoryMenuData(dataList);
	}

	/**
	 * Reflects only the last show() or hide() call, not whether the popup view is on screen.
	 */
	public boolean isShow() {
		return shown;
	}

	public void initCategoryPopupActions() {
		categoryPopupView.setCategoryPopSearchClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				JParamBuilder builder = JParamBuilder.make(UTCtrlParam.JRT_BTN_QUICK_SEARCH);
				JUT.click(v, builder, false);
				Bundle bundle = new Bundle();
				// Puts the builder's spm, or the previous spm if that one is not valid, under
				// "spm" for the search page.
				SpmUtil.addSpm(bundle,builder);
				JuNav.from(context).withExtras(bundle).toUri("jhs://go/ju/search");
				hide();
			}
		});
		categoryPopupView.setCategoryItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				// A null item is ignored, so nothing is stored or logged for that position.
				CategoryMO category = (CategoryMO) adapterView.getItemAtPosition(position);
				if (category != null) {
					// Stored before hide() so the animation-end listener can deliver it once the
					// popup has closed.
					selectedCategory = category;
					hide();
					// Bumps the chosen category's score, looked up by its name.
					Ju.getInstance(Global.getApplication()).updateCategoryScore(category.name);
					// The click event carries the list position plus the category's own track
					// params.
					JParamBuilder nextParamBuilder = JParamBuilder.make(UTCtrlParam.JRT_BTN_QUICK_CATEGORY)
							.add(ParamType.PARAM_POS.getName(), position)
							.add(JUT.updateNextAndGetClickParams(category.trackParams));
					JUT.initClickStatusAndClick(null, view, nextParamBuilder);
				}
			}
		});
		categoryPopupView.setLinkMenuItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				EachIcon item = (EachIcon) parent.getItemAtPosition(position);
				if (item != null) {
					JTrackParams params = item.getTrackParams();
					// Items without track params get an empty JTrackParams, so
					// updateNextAndGetClickParams is always given an object.
					if (params == null) {
						params = new JTrackParams();
					}
					JParamBuilder nextParam = JParamBuilder.make(UTCtrlParam.JRT_BTN_QUICK_LINK)
							.add(ParamType.PARAM_POS.getName(), position)
							.add(ParamType.PARAM_URL.getName(), item.getAction())
							.add(JUT.updateNextAndGetClickParams(params));
					JUT.click(view, nextParam, false);

					hide();
					//spm跟跳转
					Map<String, String> args = new HashMap<String, String>();
					// The target receives the click's spm under the spm-url key, and addSpm then
					// adds the "spm" key as well.
					args.put(ParamType.PARAM_SPM_URL.getName(), nextParam.getSpm());
					final Bundle b = BundleUtil.convert(args);
					SpmUtil.addSpm(b,nextParam);
					// The destination is the link item's own action URL, which was also logged
					// above as the url param.
					JuNav.from(context).withExtras(b).toUri(item.getAction());
				}
			}
		});
		categoryPopupView.setCategoryPopupClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hide();
				// Tapping the popup background only closes it and logs a click with action "hide".
				JParamBuilder nextParamBuilder = JParamBuilder.make(UTCtrlParam.JRT_BTN_QUICK)
				.add(ParamType.PARAM_ACTION.getName(), "hide");
				JUT.click(v, nextParamBuilder, true);

			}
		});
		categoryPopupView.setCategoryPopupAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}
			@Override
			public void onAnimationEnd(Animation animation) {
				// Requires both a listener and a pending pick. Clearing afterwards stops the same
				// category from being delivered again at the end of a later animation, such as a
				// close after a search tap.
				if (selectListener!=null && selectedCategory!=null) {
					selectListener.onSelect(selectedCategory);
					selectedCategory = null;
				}
			}
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});
	}

	public interface CategorySelectListener {
		public void onSelect(CategoryMO category);
	}

}
