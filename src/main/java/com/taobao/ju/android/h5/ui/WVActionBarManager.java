/*
 * Configures the hosting activity's action bar for a WindVane H5 fragment, choosing between a
 * generic web layout and an item-detail layout. All work goes through the activity's lazily
 * resolved IActionBarProvider and the ActionBarHelper, both looked up again on each call, so every
 * entry point quietly returns when the fragment has no JuActivity. Theme styling loads header and
 * title images asynchronously, and the callbacks recheck that the fragment is still added before
 * they touch the bar. Button clicks go back to the fragment (back, refresh), finish the activity,
 * navigate to the cart or fire a JavaScript event into the web view, and each click records a
 * tracking event.
 */
package com.taobao.ju.android.h5.ui;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.R;
import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.actionbar.ActionBarHelper;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.jui.imageview.JuBaseImageView;
import com.taobao.ju.android.common.miscdata.themeinfo.AppThemeData;
import com.taobao.ju.android.common.nav.JuNav;
import com.taobao.ju.android.common.nav.utils.BundleUtil;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.web.JuWebView;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.h5.fragment.JuBaseWindVaneFragment;
import com.taobao.ju.android.h5.model.wvprops.WindVaneProps;
import com.taobao.ju.android.injectproviders.IActionBarProvider;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.tao.purchase.inject.Lazy;

import java.util.HashMap;
import java.util.Map;

public class WVActionBarManager {
	public JuBaseWindVaneFragment mFragment;
	public WindVaneProps mWindVaneProps;
	public JuWebView mWebView;

	/**
	 * Props and web view are read once here, so the fragment must have set wvProps and webView
	 * before building this manager; later replacements are not seen.
	 */
	public WVActionBarManager(JuBaseWindVaneFragment fragment) {
		this.mFragment = fragment;
		mWindVaneProps = mFragment.wvProps;
		mWebView = mFragment.webView;
	}

	/**
	 * 更新ActionBar左中右区域
	 */
	public void updateActionbar(final ActionBarHelper juActionBar) {
		// 如果是详情H5页，则需要显示的地方是关闭按钮和详情页相关内容
		if (mWindVaneProps.fromDetail) {
			setupActionForItemDetailH5(juActionBar);
		} else {
			// Generic pages get their buttons first, then the theme images and icons are layered
			// over them; the detail layout gets no theme styling.
			setupActionBarForH5();
			loadThemeStyle(false);
		}
	}

	public void loadThemeStyle(final boolean isTab) {
		AppThemeData.StyleWebTitle webTitle = mWindVaneProps.getWebTitleStyle();
		final ActionBarHelper juActionBar = getJuActionBar();
		final IActionBarProvider actionBarProvider = getActionBarProvider();
		final Activity activity = mFragment.getActivity();

		// Returns early without a theme style, action bar, provider or activity, or once the
		// fragment is detached, because the provider calls below need all of them.
		if (webTitle == null || juActionBar == null
				|| mFragment.isDetached() | actionBarProvider == null
				| activity == null) {
			return;
		}

		if (webTitle.hasHeaderImage()) {
			JuImageView.loadDrawableByUrl(mFragment.getActivity(),
					webTitle.headerImage, new JuBaseImageView.LoadCallback() {
						// The image arrives later, so the fragment may have been removed in the
						// meantime; isAdded is checked again before the bar is changed.
						@Override
						public void onLoadResult(Drawable drawable) {
							if (drawable == null || juActionBar == null
									|| !mFragment.isAdded()) {
								return;
							}
							if (actionBarProvider != null) {
								actionBarProvider.setBackgroundForH5(activity,
										juActionBar, drawable);
							}
						}
					});
		}
		if (webTitle.hasTitleImage()) {
			JuImageView.loadDrawableByUrl(mFragment.getActivity(),
					webTitle.titleImage, new JuBaseImageView.LoadCallback() {
						@Override
						public void onLoadResult(Drawable drawable) {
							if (drawable == null || juActionBar == null
									|| !mFragment.isAdded()) {
								return;
							}
							// The text title is cleared first so that the image view, scaled with
							// CENTER_CROP, replaces it rather than sitting beside it.
							if (actionBarProvider != null) {
								actionBarProvider.setTitle(activity,
										juActionBar, null);
								ImageView imageView = new ImageView(activity);
								imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
								imageView.setImageDrawable(drawable);
								actionBarProvider.setCustomView(getActivity(),
										getJuActionBar(), imageView);
							}
						}
					});
		}
		if (webTitle.isStyled()) {
			// Tab pages put the theme's update icon on the right; other pages put the theme's back
			// icon on the left.
			if (isTab) {
				actionBarProvider.setRightIcon(activity, juActionBar, null,
						webTitle.getIconTopBarUpdate());
			} else {
				actionBarProvider.setLeftIcon(activity, juActionBar, null,
						webTitle.getIconNavbarBack());
			}
		}
	}

	private void setupActionBarForH5() {
		ActionBarHelper juActionBar = getJuActionBar();
		if (juActionBar == null || getActionBarProvider() == null) {
			return;
		}
		getActionBarProvider().setTitle(getActivity(), juActionBar,
				mWindVaneProps.title);
		// The right slot starts as a refresh action; setNavRightItem later moves refresh into the
		// second right slot when a page asks for its own item.
		getActionBarProvider().setRightText(getActivity(), juActionBar, null,
				"refresh", 0, 0, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						refreshWebView(v);
					}
				});

		if (!mWindVaneProps.disableActionBarAction) {
			// The back handler goes to the fragment, which decides between web history and
			// leaving, and then logs H5_BACK with the page URL and title.
			getActionBarProvider().showBack(getActivity(), juActionBar,
					new View.OnClickListener() {// 返回
						@Override
						public void onClick(View v) {
							onBackPressed();
							JUT.click(
									v,
									JParamBuilder
											.make(UTCtrlParam.H5_BACK)
											.add(ParamType.PARAM_URL.name,
													mWindVaneProps.url)
											.add(ParamType.PARAM_TITLE.name,
													mWindVaneProps.title), false);
						}
					});
		}
		if (mWindVaneProps.showClose) {
			// Close skips web history and finishes the whole activity.
			getActionBarProvider().showClose(getActivity(), juActionBar,
					getActivity().getResources().getString(R.string.close),
					null, new View.OnClickListener() { // 关闭
						@Override
						public void onClick(View v) {
							finish();
							JUT.click(
									v,
									JParamBuilder
											.make(UTCtrlParam.H5_CLOSE)
											.add(ParamType.PARAM_URL.name,
													mWindVaneProps.url)
											.add(ParamType.PARAM_TITLE.name,
													mWindVaneProps.title), false);
						}
					});
		}
	}

	/**
	 * Detail pages get back, a close text on the right and a cart icon; each click is tracked with
	 * the ITEM_ID argument, or null when the fragment has no arguments.
	 */
	private void setupActionForItemDetailH5(ActionBarHelper actionBar) {
		if (actionBar == null || getActionBarProvider() == null) {
			return;
		}

		getActionBarProvider().setTitle(getActivity(), actionBar,
				mWindVaneProps.title);

		getActionBarProvider().showBack(getActivity(), actionBar,
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						onBackPressed();
						JUT.click(
								v,
								JParamBuilder
										.make(UTCtrlParam.ITEMDETAIL_BTN_Back)
										.add(ParamType.PARAM_ITEM_ID.name,
												(getArguments() != null) ? getArguments()
														.getString("ITEM_ID")
														: null)
										.add(ParamType.PARAM_URL.name,
												mWindVaneProps.url)
										.add(ParamType.PARAM_TITLE.name,
												mWindVaneProps.title), false);
					}
				});
		getActionBarProvider().setRightText(getActivity(), actionBar,
				getActivity().getResources().getString(R.string.jhs_close),
				null, 0, 0, new View.OnClickListener() { // 关闭
					@Override
					public void onClick(View v) {
						finish();
						JUT.click(
								v,
								JParamBuilder
										.make(UTCtrlParam.ITEMDETAIL_BTN_Close)
										.add(ParamType.PARAM_ITEM_ID.name,
												(getArguments() != null) ? getArguments()
														.getString("ITEM_ID")
														: null)
										.add(ParamType.PARAM_URL.name,
												mWindVaneProps.url)
										.add(ParamType.PARAM_TITLE.name,
												mWindVaneProps.title), false);
					}
				});
		getActionBarProvider().setRight2Icon(getActivity(), actionBar, null,
				R.drawable.jhs_ic_top_cart, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Without arguments, source and itemId stay empty strings, so the cart
						// click is tracked with an empty item id.
						Bundle bundle = getArguments();
						String source = "";
						String itemId = "";
						if (bundle != null) {
							source = bundle
									.getString("SOURCE");
							itemId = bundle
									.getString("ITEM_ID");
						}
						String cartUrl = "jhs://go/ju/cart";
						Map<String, Object> params = new HashMap<String, Object>();
						// When the page was opened from the cart, finishing returns to that cart
						// instead of opening a second one; otherwise the cart URI opens with the
						// show-back flag set to "true".
						if ("cart".equals(source)) {
							finish();
						} else {
							params.put(ParamType.PARAM_CART_SHOWBACK.name,
									"true");
							JuNav.from(getActivity())
									.withExtras(BundleUtil.convert(params))
									.toUri(cartUrl);
						}
						JUT.click(v, JParamBuilder
								.make(UTCtrlParam.ITEMDETAIL_BTN_ToCart).add(
										ParamType.PARAM_ITEM_ID.name, itemId),
								false);
					}
				});
	}

	/**
	 * The right slot becomes a page-defined button whose click sends eventName into the web view
	 * with a JSON payload; for example, type "share" sends {"type":"share"}. The click is also
	 * logged as H5_MENU with URL, title and type.
	 */
	public void setNavRightItem(String text, final String eventName,
			final String type) {
		ActionBarHelper juActionBar = getJuActionBar();
		if (juActionBar == null || getActionBarProvider() == null) {
			return;
		}
		getActionBarProvider().setRightText(getActivity(), juActionBar, null,
				text, 0, 0, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						JSONObject param = new JSONObject();
						param.put("type", type);
						WVCallBackContext.fireEvent(mWebView, eventName,
								JSON.toJSONString(param));
						JUT.click(
								v,
								JParamBuilder
										.make(UTCtrlParam.H5_MENU)
										.add(ParamType.PARAM_URL.name,
												mWindVaneProps.url)
										.add(ParamType.PARAM_TITLE.name,
												mWindVaneProps.title)
										.add(ParamType.PARAM_TYPE.name, type),
								false);
					}
				});

		// Refresh moves to the second right slot here, because the page's own item now takes the
		// first one.
		getActionBarProvider().setRight2Text(getActivity(), juActionBar, null,
				"refresh", 0, 0, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						refreshWebView(v);
					}
				});
	}

	/**
	 * Shared by both refresh buttons; the reload is left to the fragment, and unlike the other
	 * clicks here the tracking call passes true.
	 */
	public void refreshWebView(View v) {
		mFragment.refreshWebView();
		JUT.click(v,
				JParamBuilder.make(UTCtrlParam.H5_REFRESH)
						.add(ParamType.PARAM_URL.name, mWindVaneProps.url)
						.add(ParamType.PARAM_TITLE.name, mWindVaneProps.title),
				true);
	}

	public void onBackPressed() {
		if (mFragment != null) {
			mFragment.onBackPressed();
		}
	}

	public Bundle getArguments() {
		if (mFragment != null) {
			return mFragment.getArguments();
		} else {
			return null;
		}
	}

	/**
	 * Ends the hosting activity, not only this fragment; with no activity it does nothing.
	 */
	public void finish() {
		JuActivity juActivity = getActivity();
		if (juActivity != null) {
			juActivity.finish();
		}
	}

	public JuActivity getActivity() {
		return mFragment != null ? mFragment.getJuActivity() : null;
	}

	/**
	 * instanceof also fails for a null activity, so this returns null when the fragment is missing
	 * or has no JuActivity; the Lazy is resolved on each call.
	 */
	private IActionBarProvider getActionBarProvider() {
		Activity activity = getActivity();
		Lazy<IActionBarProvider> actionBarProvider = null;
		if (activity instanceof JuActivity) {
			actionBarProvider = ((JuActivity) activity).getActionBarProvider();
		}
		return actionBarProvider != null ? actionBarProvider.get() : null;
	}

	public ActionBarHelper getJuActionBar() {
		// Both the fragment and its JuActivity are checked, since either may be gone while async
		// callbacks are still running.
		return (mFragment != null && mFragment.getJuActivity() != null) ? mFragment
				.getJuActivity().getJuActionBar() : null;
	}

	/**
	 * Unlike loadThemeStyle, this also runs without a theme style and resets every part that has
	 * no image, so a repeat request can undo earlier styling.
	 */
	public void updateActionbarForMiscdataReq() {
		final AppThemeData.StyleWebTitle webTitle = mWindVaneProps.getWebTitleStyle();
		final ActionBarHelper juActionBar = getJuActionBar();
		final IActionBarProvider actionBarProvider = getActionBarProvider();
		final Activity activity = mFragment.getActivity();
		// The style is not required here, because a null style means restoring the default
		// background and text title below.
		if (mFragment.isDetached() || juActionBar == null
				|| actionBarProvider == null || activity == null) {
			return;
		}
		if (webTitle != null && webTitle.hasHeaderImage()) {
			JuImageView.loadDrawableByUrl(mFragment.getActivity(),
					webTitle.headerImage, new JuBaseImageView.LoadCallback() {
						@Override
						public void onLoadResult(Drawable drawable) {
							if (drawable == null || juActionBar == null
									|| !mFragment.isAdded()) {
								return;
							}
							if (actionBarProvider != null) {
								actionBarProvider.setBackgroundForH5(activity,
										juActionBar, drawable);
							}
						}
					});
		} else {
			// A null background puts the bar back to its default when there is no header image.
			actionBarProvider.setBackground(activity, juActionBar, null);
		}

		if (webTitle != null && webTitle.hasTitleImage()) {
			JuImageView.loadDrawableByUrl(mFragment.getActivity(),
					webTitle.titleImage, new JuBaseImageView.LoadCallback() {
						@Override
						public void onLoadResult(Drawable drawable) {
							if (drawable == null || juActionBar == null
									|| !mFragment.isAdded()) {
								return;
							}
							if (actionBarProvider != null) {
								actionBarProvider.setTitle(activity,
										juActionBar, null);
								ImageView imageView = new ImageView(activity);
								imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
								imageView.setImageDrawable(drawable);
								actionBarProvider.setCustomView(getActivity(),
										getJuActionBar(), imageView);
							}
						}
					});
		} else {
			// Removes any earlier title image view and restores the text title from the props.
			actionBarProvider
					.setCustomView(getActivity(), getJuActionBar(), null);
			actionBarProvider.setTitle(getActivity(), getJuActionBar(),
					mWindVaneProps.title);
		}
	}
}
