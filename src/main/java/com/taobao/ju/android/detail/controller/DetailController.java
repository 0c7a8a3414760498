/*
 * Drives an item detail page by firing two network requests at once: a detail request via
 * WdetailRequestClient and an item request via ItemBusiness. Their results come back as messages
 * on a main-looper Handler, and rendering waits until both have arrived, or only the detail result
 * when EnvConfig.noju is set. Rendering builds a MainStructure from the NodeBundle, then either
 * swaps in an H5 fragment when a fallback or degrade URL applies, or lays out native content, the
 * bottom bar and the SKU model. The loaded data, the two flags and the SKU fragment are cleared by
 * startDataRequest and reset before any reload. refreshLayout does nothing until startDataRequest
 * has run with needFrameOut true, because only that path creates detailHelper.
 */
package com.taobao.ju.android.detail.controller;

import com.taobao.tao.sku.config.SkuConfigs;
import com.taobao.tao.sku.config.SkuColorStyle;
import com.taobao.ju.android.detail.R;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import anet.channel.strategy.StrategyCenter;

import com.taobao.android.detail.kit.theme.ThemeColors;
import com.taobao.android.detail.kit.utils.ImageLoaders;
import com.taobao.android.detail.kit.view.factory.manager.ViewHolderFactoryManager;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.protocol.config.TrackHelper;
import com.taobao.android.detail.protocol.model.constant.NavUrls;
import com.taobao.android.detail.sdk.event.params.TradeParams;
import com.taobao.android.detail.sdk.event.params.BaseTradeParams;
import com.taobao.android.detail.sdk.event.sku2.SkuChoiceEvent;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.node.NodeBundleWrapper;
import com.taobao.android.detail.sdk.request.MtopRequestListener;
import com.taobao.android.detail.sdk.request.main.MainRequestParams;
import com.taobao.android.detail.sdk.structure.DetailFeatures;
import com.taobao.android.detail.sdk.structure.MainStructure;
import com.taobao.android.detail.sdk.vmodel.widget.BaseComponentViewModel;
import com.taobao.android.trade.event.EventBus;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.ju.android.common.JuAppState;
import com.taobao.ju.android.common.base.mtopWrapper.INetEventAdapter;
import com.taobao.ju.android.sdk.exception.GenericException;
import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.jui.dialog.JuDialog;
import com.taobao.ju.android.common.usertrack.JUTPerformance;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.detail.DetailHandler;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;
import com.taobao.ju.android.detail.biz.DetailEnvConfig;
import com.taobao.ju.android.detail.biz.ItemBusiness;
import com.taobao.ju.android.detail.helper.DetailMainPage;
import com.taobao.ju.android.detail.model.DetailIntentParams;
import com.taobao.ju.android.detail.model.item.ItemDetailTO;
import com.taobao.ju.android.detail.request.WdetailRequestClient;
import com.taobao.ju.android.detail.subscriber.SubscriberRegistry;
import com.taobao.ju.android.detail.utils.TimeFormaterUtil;
import com.taobao.ju.android.detail.util.DeviceUtils;
import com.taobao.ju.android.detail.widget.GalleryPopupWindow;
import com.taobao.ju.android.h5.model.wvprops.SimpleWindVaneProps;
import com.taobao.ju.android.h5.fragment.JuWindVaneFragment;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.sdk.util.NumberUtils;
import com.taobao.ju.android.sdk.util.StringUtils2;
import com.taobao.orange.OrangeConfig;
import com.taobao.tao.newsku.NewSkuModel;
import com.taobao.tao.sku.control.SkuOutsideNotifyListener;
import com.taobao.tao.sku.view.H5SkuFragment;
import com.taobao.tao.sku.view.MainSkuFragment;
import com.taobao.tao.sku.view.base.BaseSkuFragment;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the callback of its own Handler, created in startDataRequest on the main looper, so
 * network results posted as messages are handled on the UI thread.
 */
public class DetailController implements Handler.Callback {

	/**
	 * Obtained only in the frame-out branch of startDataRequest; destroy tears it down and nulls
	 * it.
	 */
	private EventBus tradeEventHandler;

	ItemDetailActivity activity;
	public NewSkuModel skuModel;
	public BaseSkuFragment mSkuFragment;
	NodeBundle nodeBundle;
	ItemDetailTO juDetailModel;
	private FrameLayout pageContent;
	private RelativeLayout pageGroup;

	public FragmentManager mFragmentManager;

	public GalleryPopupWindow mGalleryPopupWindow;

	Handler handler;

    /**
     * Set by message 105 and cleared by startDataRequest; together with juDataLoaded it gates
     * renderJuDetail.
     */
    private boolean itemDataLoaded = false;

	/**
	 * Set by message 106; rendering needs both flags true unless noju mode renders on 105 alone.
	 */
	private boolean juDataLoaded = false;

	/**
	 * Set by the first openH5Detail call that gets through; later calls with needsUpdateActionBar
	 * true are skipped, while calls with false always run.
	 */
	private boolean wapFallbackOpened = false;

    private TextView bottomBarAboveText;

	DetailIntentParams parameterModel;
	public MainStructure mMainStructure;

	public NodeBundleWrapper mNodeBundleWrapper;

	private DetailMainPage detailHelper;

	protected MtopRequestListener<NodeBundle> detailRequestListener;

	public DetailViewHolder mBottombarViewHolder;

	public void setParameterModel(DetailIntentParams parameterModel) {
		this.parameterModel = parameterModel;
	}

	public DetailController(ItemDetailActivity activity, DetailIntentParams parameterModel) {
		this.activity = activity;
		this.parameterModel = parameterModel;
		DetailEnvConfig.init(CommonUtils.getApplication());
	}

	boolean detailRequestPending = false;
	/**
	 * Handed to each SKU fragment built in createSkuFragment.
	 */
	public SkuOutsideNotifyListener skuNotifyListener = new OutsideNotifyListener(this);

	/**
	 * Receives the ItemBusiness result: success stores the payload and posts 106, and any failure
	 * is turned into a message that either closes the page or continues without the item data.
	 */
	private INetEventAdapter juRequestAdapter = new INetEventAdapter() {

		@Override
		public void onSuccess(int id, MtopResponse response, BaseOutDo outDo, Object obj) {
			DetailController.this.juDetailModel = (ItemDetailTO) outDo.getData();
			handler.sendEmptyMessage(106);
		}

		@Override
		public void onUIBefore(int id, Object obj) {
		}

		@Override
		public void onUITaskEnd(int id, Object obj) {
		}

		public void onFinish(int id) {
		}

		@Override
		public void onException(int id, Object obj, GenericException e) {
			// Normally a failed item request posts 104 and finishes the activity; in noju mode it
			// posts 105 instead, which marks item data loaded and renders from the NodeBundle
			// alone.
			if (!EnvConfig.noju) {
				handler.sendEmptyMessage(104);
			} else {
				handler.sendEmptyMessage(105);
			}
		}

		@Override
		public void onError(int id, MtopResponse response, Object obj) {
			if (!EnvConfig.noju) {
				handler.sendEmptyMessage(104);
			} else {
				handler.sendEmptyMessage(105);
			}
		}
	};

	/**
	 * Does nothing unless both models are non-null. It saves a browse-history entry, attaches the
	 * item model to the bundle, chooses the gallery images and builds the structure, then picks
	 * the H5 or native path.
	 */
	private void renderJuDetail(NodeBundle nodeBundle, ItemDetailTO juItemModel) {
		if (nodeBundle != null && juItemModel != null) {
			try {
				// Read with default "false"; the two H5 fallback branches below fire only when the
				// value is exactly "false".
				String wapFallbackSwitch = OrangeConfig.getInstance().getConfig("notjhs_support", "isNotJHSSupportEnable", "false");
				// onlineEndTime is passed to Date, so it is read as epoch milliseconds and then
				// formatted as the history entry's end time.
				JuAppState.getInstance().addHistoryItemId(juItemModel.itemId, TimeFormaterUtil.convertDateToString(new Date(juItemModel.onlineEndTime), "yyyy-MM-dd HH:mm:ss")); // 保存浏览记录.
				nodeBundle.setExtendData(juItemModel);

				// Keeps the bundle's own images so they can be restored below.
				ArrayList<String> pics = nodeBundle.itemNode.images;
				if (!TextUtils.isEmpty(juItemModel.juId)) {
					// Example: juId "123" with itemPics null or empty keeps pics; with a non-empty
					// itemPics list the gallery switches to it.
					nodeBundle.itemNode.images = juItemModel.itemPics == null || juItemModel.itemPics.isEmpty() ? pics : juItemModel.itemPics;
				}

				// A non-empty juItemUrl puts the original images back, even if the previous step
				// replaced them.
				if (!TextUtils.isEmpty(juItemModel.juItemUrl)) {
					nodeBundle.itemNode.images = pics;
				}

				DetailFeatures.useNewGallery = false;

				MainStructure mainStructure = new DetailFeatures().init(activity).makeStructure(nodeBundle);
				String itemId = "";
				if (parameterModel != null && !TextUtils.isEmpty(parameterModel.getItemId())) {
					itemId = parameterModel.getItemId();
				}
				activity.dismissNoDataTip();

				this.mNodeBundleWrapper = mainStructure.nodeBundleWrapper;

				// Order of decisions: a juItemUrl with the switch "false" opens that URL.
				// Otherwise, with a valid wrapper, a missing juId and the switch "false" opens a
				// wap page built from the item id. Else a degrade URL opens H5, else the page
				// renders natively. Without a wrapper, an item id opens the hybrid native URL;
				// with no item id, 104 closes the page.
				if (!TextUtils.isEmpty(juItemModel.juItemUrl) && "false".equals(wapFallbackSwitch)) {
					openH5Detail(juItemModel.juItemUrl, true);
				} else if (mainStructure != null && mainStructure.nodeBundleWrapper != null && mainStructure.nodeBundleWrapper.nodeBundle != null) {
					if (TextUtils.isEmpty(juItemModel.juId) && "false".equals(wapFallbackSwitch)) {
						String h5Url = "http://www.taobao.com/market/ju/detail_wap.php?item_id=" + parameterModel.getItemId();
						h5Url = StrategyCenter.getInstance().getFormalizeUrl(h5Url);
						openH5Detail(h5Url, true);
					} else {
						String h5Url = mNodeBundleWrapper.getDegradeUrl();
						if (!TextUtils.isEmpty(h5Url)) {
							openH5Detail(h5Url, true);
						} else {
							// Native path: theme first, then layout, then the SKU model.
							// Bottom-bar init (102) and SKU fragment creation (103) are deferred
							// to later handler turns, and 103 is posted only when the wrapper
							// reports a SKU page.
							ThemeColors.getInstance().init(mNodeBundleWrapper.getThemeType());
							refreshLayout(mainStructure);
							setupSku(mNodeBundleWrapper.nodeBundle);
							if (handler != null) {
								handler.sendEmptyMessage(102);
								if (mNodeBundleWrapper.hasSkuPage()) {
									handler.sendEmptyMessage(103);
								}
							}
							activity.showRecentsTip();
							JUTPerformance.utPerfEnd("JuDetail");
							showJddWarning();
						}
					}
				} else if (!TextUtils.isEmpty(itemId)) {
					String nativeUrl = NavUrls.NAV_URL_DETAIL[2] + "?id=" + itemId + "&hybrid=true";
					openH5Detail(nativeUrl, true);
				} else {
					if (handler != null) {
						handler.sendEmptyMessage(104);
					}
				}
			} catch (Exception e) {
				// Any exception from these steps is logged and swallowed, leaving the page in
				// whatever state it reached.
				Logger.e("DetailController", e);
			}

		}
	}

	/**
	 * Shown only when the intent carries a group id and the item model has non-empty warning text;
	 * the single button is given no listener.
	 */
	private void showJddWarning() {
		if (!TextUtils.isEmpty(parameterModel.getGroupId()) && !TextUtils.isEmpty(juDetailModel.jddWarningText)) {
			JuDialog dialog = new JuDialog(activity);
			dialog.setCustomMessage(juDetailModel.jddWarningText);
			dialog.setPositiveButton("确定", null);
			dialog.show();
		}
	}

	/**
	 * Rendering for noju mode: the same native steps as renderJuDetail, but with no extend data,
	 * image selection, fallback switch or history entry. Only a degrade URL diverts it to H5.
	 */
	private void renderNodeBundle(NodeBundle nodeBundle) {
		if (nodeBundle != null) {
			try {
				MainStructure mainStructure = new DetailFeatures().init(activity).makeStructure(nodeBundle);
				String itemId = "";
				if (parameterModel != null && !TextUtils.isEmpty(parameterModel.getItemId())) {
					itemId = parameterModel.getItemId();
				}
				activity.dismissNoDataTip();

				this.mNodeBundleWrapper = mainStructure.nodeBundleWrapper;
				String h5Url = mNodeBundleWrapper.getDegradeUrl();
				if (!TextUtils.isEmpty(h5Url)) {
					openH5Detail(h5Url, true);
				} else {
					ThemeColors.getInstance().init(mNodeBundleWrapper.getThemeType());
					refreshLayout(mainStructure);
					setupSku(mNodeBundleWrapper.nodeBundle);
					if (handler != null) {
						handler.sendEmptyMessage(102);
						if (mNodeBundleWrapper.hasSkuPage()) {
							handler.sendEmptyMessage(103);
						}
					}
					activity.showRecentsTip();
					JUTPerformance.utPerfEnd("JuDetail");
				}
			} catch (Exception e) {
				Logger.e("DetailController", e);
			}
		}
	}

	private void openH5Detail(String h5Url, boolean needsUpdateActionBar) {
		// Example: the first call runs and sets the flag; a second call with true is ignored; any
		// call with false still replaces the page.
		if (!wapFallbackOpened || !needsUpdateActionBar) {
			wapFallbackOpened = true;
			try {
				// An empty URL falls back to a default item page built from the intent's item id.
				// The juignorewap query parameter is then appended with an empty value.
				h5Url = TextUtils.isEmpty(h5Url) ? "https://a.m.taobao.com/i" + parameterModel.getItemId() + ".htm" : h5Url;
				Uri originalUri = Uri.parse(h5Url);
				Uri modifiedUri = originalUri.buildUpon().appendQueryParameter("juignorewap", "").build();
				h5Url = modifiedUri.toString();
			} catch (Exception e) {
				Logger.e("DetailController", e);
				// If parsing or building the URI throws, the default item URL is used with the
				// parameter appended by hand.
				h5Url = "https://a.m.taobao.com/i" + parameterModel.getItemId() + ".htm?juignorewap=";
			}

			SimpleWindVaneProps descParam = new SimpleWindVaneProps();
			descParam.url = h5Url;
			descParam.fromDetail = needsUpdateActionBar;
			descParam.needsUpdateActionBar = false;
			descParam.itemId = parameterModel.getItemId();

			JuWindVaneFragment juH5Fragment = JuWindVaneFragment.newInstance(descParam);
			Bundle bundle = juH5Fragment.getArguments();
			// The item id is also stored in the fragment arguments under the key "ITME_ID",
			// spelled as here.
			bundle.putString("ITME_ID", parameterModel.getItemId());
			juH5Fragment.setArguments(bundle);
			activity.getJuActionBar().setBackgroundResource(R.drawable.jhs_bg_topbar);
			activity.getJuActionBar().setBottomDividerVisible(View.VISIBLE);
			ViewGroup pagegroup = (ViewGroup) activity.findViewById(R.id.pagegroup);
			if (pagegroup != null) {
				// The cast requires pagegroup's parent to give it FrameLayout params. The top
				// margin equals the action bar height, so the H5 content starts below the bar.
				FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) pagegroup.getLayoutParams();
				layoutParams.topMargin = activity.getJuActionBar().getHeight();
				pagegroup.setLayoutParams(layoutParams);
			}
			if (!(activity.isFinishing()) && activity.findViewById(R.id.pagegroup) != null) {
				FragmentTransaction transation = activity.getSupportFragmentManager().beginTransaction();
				// The replace is skipped if the activity is finishing or pagegroup is gone.
				// commitAllowingStateLoss avoids the exception a normal commit throws after the
				// state has been saved.
				transation.replace(R.id.pagegroup, juH5Fragment).commitAllowingStateLoss();
				activity.getJuActionBar().getCenter().setText("");
			}
		}
	}

	/**
	 * The previous holder is destroyed before the new one is built. The new view is made, then
	 * bound, added at full width and wrapped height, and kept for the next refresh or for destroy.
	 */
	private void refreshBottomBar(BaseComponentViewModel model) {
		// 重置底部状态.
		if (model == null || activity == null)
			return;

		RelativeLayout bottomBarLayout = (RelativeLayout) activity.findViewById(R.id.jhs_detail_bottombar_layout);
		if (mBottombarViewHolder != null) {
			mBottombarViewHolder.onDestroy();
		}

		if (bottomBarLayout != null) {

			if (bottomBarLayout.getChildCount() > 0) {
				bottomBarLayout.removeAllViews();
			}

			DetailViewHolder<BaseComponentViewModel> viewHolder = ViewHolderFactoryManager.getInstance().makeBottomBarViewHolder(activity, model);
			View viewForBottombar = viewHolder.makeView(model);
			viewHolder.bindData(model);

			bottomBarLayout.addView(viewForBottombar, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT));

			mBottombarViewHolder = viewHolder;
		}

	}

	private View pintuanToastView;
	private Animation pintuanInAnimation;
	private Animation pintuanOutAnimation;

	/**
	 * Expects juDetailModel.juDuoDuo to be non-null; refreshLayout calls it only when
	 * pinInfoContent is non-empty. The icon is shown only if its URL is non-empty.
	 */
	private void showPintuanToast() {
		pintuanToastView = activity.findViewById(R.id.jhs_detail_pintuan_toast);
		TextView textView = (TextView) activity.findViewById(R.id.jhs_detail_pintuan_toast_text);
		textView.setText(juDetailModel.juDuoDuo.pinInfoContent);
		JuImageView iconView = (JuImageView) activity.findViewById(R.id.jhs_detail_pintuan_toast_icon);
		if (!TextUtils.isEmpty(juDetailModel.juDuoDuo.pinInfoIcon)) {
			iconView.setImageUrl(juDetailModel.juDuoDuo.pinInfoIcon);
			iconView.setVisibility(View.VISIBLE);
		}
		pintuanInAnimation = AnimationUtils.loadAnimation(activity, R.anim.jhs_detail_pintuan_toast_alpha_in);
		pintuanOutAnimation = AnimationUtils.loadAnimation(activity, R.anim.jhs_detail_pintuan_toast_alpha_out);
		startShowPintuanAnimation();
	}

	/**
	 * Schedules message 109 to hide the toast after pinInfoShowTime milliseconds. Example: 0 or a
	 * negative value becomes 3000. With no handler the toast stays visible.
	 */
	public void startShowPintuanAnimation() {
		pintuanToastView.startAnimation(pintuanInAnimation);
		pintuanToastView.setVisibility(View.VISIBLE);
		if (handler != null) {
			long pinInfoShowTime = juDetailModel.juDuoDuo.pinInfoShowTime;
			if (pinInfoShowTime <= 0) {
				pinInfoShowTime = 3000;
			}
			handler.sendEmptyMessageDelayed(109, pinInfoShowTime);
		}
	}

	public void startGonePintuanAnimation() {
		pintuanToastView.startAnimation(pintuanOutAnimation);
		pintuanToastView.setVisibility(View.GONE);
	}

	/**
	 * Shows the text above the bottom bar, or hides the view when the text is null or empty.
	 */
	public void setBottomBarAboveTxt(String txt) {
		bottomBarAboveText = (TextView) activity.findViewById(R.id.jhs_detail_bottombar_above_txt);
		if (!TextUtils.isEmpty(txt)) {
			bottomBarAboveText.setVisibility(View.VISIBLE);
			bottomBarAboveText.setText(txt);
		} else {
			bottomBarAboveText.setVisibility(View.GONE);
		}
	}

	/**
	 * Only the back key is handled, and it is always tracked, even when not consumed. The SKU
	 * fragment gets the first chance to consume it, then the fragment back stack is popped.
	 * Nothing is consumed while parameterModel is null.
	 */
	public boolean onPanelKeyDown(int keyCode, KeyEvent event) {
		boolean consumed = false;

		// 捕获返回键
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			TrackHelper.ctrlClicked(activity, "Back");
			if (parameterModel != null) {
				if (mSkuFragment != null && mSkuFragment.onBackPressed()) {
					consumed = true;
				} else if (mFragmentManager != null && mFragmentManager.getBackStackEntryCount() > 0) {
					mFragmentManager.popBackStack();
					consumed = true;
				}
			}

		}

		return consumed;
	}

	public NodeBundleWrapper getModel() {
		return mNodeBundleWrapper;
	}

	public ItemDetailTO getJuDetailModel() {
		return juDetailModel;
	}

	public NodeBundle getNodeBundle() {
		return nodeBundle;
	}

	/**
	 * Needs activity, detailHelper and the structure. The structure is stored even when its
	 * contents are null, and the pintuan toast is shown when the item model has pin text.
	 */
	public void refreshLayout(MainStructure mainStructure) {
		if (activity == null || detailHelper == null || mainStructure == null)
			return;
		mMainStructure = mainStructure;
		if (mMainStructure.contents != null) {
			detailHelper.refreshLayout(this.mMainStructure);
		}
		if (mMainStructure.bottomBarViewModel != null) {
			refreshBottomBar(mMainStructure.bottomBarViewModel);
		}

		if (juDetailModel != null && juDetailModel.juDuoDuo != null && !TextUtils.isEmpty(juDetailModel.juDuoDuo.pinInfoContent)) {
			showPintuanToast();
		}

	}

	/**
	 * Returns an empty string until a render has set the wrapper.
	 */
	public String getItemId() {
		return mNodeBundleWrapper == null ? "" : mNodeBundleWrapper.getItemId();
	}

	public DetailIntentParams getParameterModel() {
		return parameterModel;
	}

	public void goToCommentPage(Object object) {
		detailHelper.goToCommentPage(object);
	}

	/**
	 * Clears the loaded models and the SKU fragment but keeps skuModel. detailHelper must already
	 * exist.
	 */
	public void reset() {
		this.juDetailModel = null;
		this.nodeBundle = null;
		this.mNodeBundleWrapper = null;
		mSkuFragment = null;
		detailHelper.resetView();

	}

	/** 创建规格选择器视图 */
	public void createSkuFragment() {
		// Built once per reset: an H5 or native dialog fragment, chosen by isH5Sku. It also sets
		// the global SKU colour style.
		if (mSkuFragment == null && skuModel != null) {
			mSkuFragment = skuModel.isH5Sku() ? H5SkuFragment.newDialogInstance(activity)
					: MainSkuFragment.newDialogInstance(activity);
			mSkuFragment.setSkuModel(skuModel);
			mSkuFragment.setSkuOutsideNotifyListener(skuNotifyListener);
			SkuConfigs.setColorStyle(new SkuColorStyle(SkuColorStyle.JHS_STYLE));
		}
	}

	/**
	 * A fresh model is built on each render, its listeners are bound to this controller, and the
	 * initial choice is posted to the activity's event center.
	 */
	private void setupSku(NodeBundle nodeBundle) {
		if (nodeBundle != null) {
			skuModel = new NewSkuModel(nodeBundle);
			skuModel.registerPropValueChangedListener(new PropValueListener(this));
			skuModel.registerServiceIdChangedListener(new ServiceIdListener(this));
			SkuChoiceEvent e = new SkuChoiceEvent(skuModel.getSkuChoiceVO());
			EventCenter.post(activity, e);
		}

	}

	/**
	 * Requires setupSku to have run; it differs from buildCartEventParams only in taking the buy
	 * parameters instead of the cart parameters.
	 */
	final TradeParams buildBuyEventParams() {
		NewSkuModel.SkuTradeVO tradeVO = skuModel.getTradeVO();
		Map<String, String> skuParams = skuModel.getBuyParams();
		BaseTradeParams createParamsBy = new BaseTradeParams(tradeVO, skuParams);
		return new TradeParams(createParamsBy, skuModel.isJhsJoin());
	}

	final TradeParams buildCartEventParams() {
		NewSkuModel.SkuTradeVO tradeVO = skuModel.getTradeVO();
		Map<String, String> skuParams = skuModel.getCartParams();
		BaseTradeParams createParamsBy = new BaseTradeParams(tradeVO, skuParams);
		return new TradeParams(createParamsBy, skuModel.isJhsJoin());
	}

	/**
	 * A null listener returns null and sends nothing. Caller parameters are copied into a new map,
	 * so the caller's map is left unchanged. Device data is then added, for example osVersion "23"
	 * on SDK level 23, and the request executes at once.
	 */
	public WdetailRequestClient wDetailRequest(MtopRequestListener<NodeBundle> listener, Map<String, String> skuParams) {
		if (listener == null) {
			return null;
		}
		detailRequestListener = listener;
		Map<String, String> newSkuParams = new HashMap<String, String>();
		if (null != skuParams) {
			newSkuParams.putAll(skuParams);
		}
		int core = DeviceUtils.getNumCores(activity);
		newSkuParams.put("cpuCore", "" + core);
		String deviceFrequence = DeviceUtils.getCpuFrequence(activity);
		newSkuParams.put("cpuMaxHz", deviceFrequence);
		newSkuParams.put("phoneType", android.os.Build.MODEL);
		int sdkVersion = android.os.Build.VERSION.SDK_INT;
		newSkuParams.put("osVersion", "" + sdkVersion);
		newSkuParams.put("soVersion", "2.0");
		MainRequestParams params = new MainRequestParams(parameterModel.getItemId(), newSkuParams);

		WdetailRequestClient wDetailRequestClient = new WdetailRequestClient(activity.getApplicationContext(), params,
				CommonUtils.getTTID(), detailRequestListener);
		wDetailRequestClient.execute();

		return wDetailRequestClient;
	}

	/**
	 * The juId takes precedence over the itemId, and the literal string "null" counts as absent. A
	 * non-empty group id selects the overload that takes it. If neither id is usable, no request
	 * is made and juRequestAdapter gets no callback.
	 */
	public void juDetailRequest(INetEventAdapter requestAdapter) {
		ItemBusiness itemBusiness = new ItemBusiness(activity.getApplicationContext(), null);
		if (!StringUtils2.isEmpty(parameterModel.getJuId()) && !"null".equals(parameterModel.getJuId())) {
			if (!StringUtils2.isEmpty(parameterModel.getGroupId())) {
				itemBusiness.getItemByJuId(NumberUtils.parseLong(parameterModel.getJuId()), parameterModel.getGroupId(), juRequestAdapter);
			} else {
				itemBusiness.getItemByJuId(NumberUtils.parseLong(parameterModel.getJuId()), juRequestAdapter);
			}
			return;
		}
		if (!StringUtils2.isEmpty(parameterModel.getItemId()) && !"null".equals(parameterModel.getItemId())) {
			if (!StringUtils2.isEmpty(parameterModel.getGroupId())) {
				itemBusiness.getItemById(NumberUtils.parseLong(parameterModel.getItemId()), parameterModel.getGroupId(), juRequestAdapter);
			} else {
				itemBusiness.getItemById(NumberUtils.parseLong(parameterModel.getItemId()), juRequestAdapter);
			}
		}
	}

    /**
     * Passed as the listener for every detail request that startDataRequest fires.
     */
    private MtopRequestListener<NodeBundle> wDetailRequestListener = new MtopResultListener(this);

	public Handler getHandler() {
		return handler;
	}

	/**
	 * Stale data and both flags are cleared before the requests fire, so an earlier result cannot
	 * mix with the new one. The handler is created once, before the requests, so their callbacks
	 * have somewhere to post.
	 */
	public void startDataRequest(boolean needFrameOut, Map<String, String> parames) {
		this.nodeBundle = null;
		this.mNodeBundleWrapper = null;
		this.juDetailModel = null;
		this.juDataLoaded = false;
		this.itemDataLoaded = false;
		activity.showEmpty(R.drawable.jhs_detail_empty_bg);
		detailRequestPending = false;
		if (handler == null) {
			handler = new Handler(Looper.getMainLooper(), this);
			DetailHandler.initDetailHandler("detail_handler", this.handler);
		}
		wDetailRequest(wDetailRequestListener, parames);
		juDetailRequest(juRequestAdapter);
		// Only the first load builds the frame. Reloads from refreshDetailInfoByNet pass false and
		// reuse the existing views and detailHelper.
		if (needFrameOut) {
			activity.delayedCreate();
			tradeEventHandler = EventCenter.getInstance(activity);
			SubscriberRegistry.run(activity);
			pageGroup = (RelativeLayout) activity.findViewById(R.id.pagegroup);
			pageContent = (FrameLayout) pageGroup.findViewById(R.id.jhs_detail_pagecontent);
			mFragmentManager = activity.getSupportFragmentManager();
			detailHelper = new DetailMainPage(activity, pageContent);
			detailHelper.registerActionBarReference(activity.getJuActionBar());
			detailHelper.buildMainFrame();
		}

	}

	@Override
	public boolean handleMessage(Message msg) {
		// While the activity is finishing, every message is refused by returning false; otherwise
		// every message, even an unknown code, returns true.
		if (msg != null && (activity == null || !activity.isFinishing())) {
			switch (msg.what) {
				case 104: // 关闭页面
					if (activity != null && !activity.isFinishing()) {
						activity.finish();
					}
					break;

				// Example: 105 arrives first, setting itemDataLoaded true while juDataLoaded is
				// false, so nothing renders; a later 106 finds both true and renders. In noju mode
				// 105 renders alone and 106 renders nothing.
				case 105: // 商品详情数据已返回
					itemDataLoaded = true;
					if (EnvConfig.noju) {
						renderNodeBundle(nodeBundle);
					} else if (itemDataLoaded && juDataLoaded) {
						renderJuDetail(nodeBundle, juDetailModel);
					}
					break;

				// 107 tries to refresh from the cached data; 108 always reloads from the network
				// with no SKU parameters.
				case 107:
					refeshDetailInfo();
					break;

				case 108:
					refreshDetailInfoByNet(null);
					break;
				case 106: // 聚划算数据已返回
					juDataLoaded = true;
					if (!EnvConfig.noju && itemDataLoaded && juDataLoaded) {
						renderJuDetail(nodeBundle, juDetailModel);
					}
					break;

				case 101:
					activity.popTipView(false);
					break;
				case 103: // 创建规格选择器
					createSkuFragment();
					break;
				case 102: // 初始化底部栏
					initBottomViews();
					break;

				case 109: // 隐藏拼团提示
					startGonePintuanAnimation();
					break;
				default:
					break;
			}

			return true;
		}
		return false;
	}

	private void initBottomViews() {
		if (detailHelper != null) {
			detailHelper.initMainBottomViews();
		}
	}

	/**
	 * 重刷页面布局和底部栏.
	 * 
	 * @param mainStructure
	 */
	public void rebuildLayout(MainStructure mainStructure) {
		if (mainStructure != null) {
			this.mMainStructure = mainStructure;
			if (detailHelper != null && this.mMainStructure.contents != null) {
				detailHelper.refreshLayout(this.mMainStructure);
			}

			if (mMainStructure.bottomBarViewModel != null) {
				refreshBottomBar(mMainStructure.bottomBarViewModel);
			}
		}

	}

	/**
	 * 地区切换后, 用新的商品数据重建布局.
	 * 
	 * @param bundle
	 */
	public void areaChangedrefresh(NodeBundle bundle) {
		// canAddCart is ANDed with the new cart flag. Example: true & false gives false, and since
		// it is only ever ANDed it cannot turn back to true here. Gallery images are replaced by
		// itemPics unconditionally.
		if (bundle != null && juDetailModel != null) {
			juDetailModel.canAddCart = juDetailModel.canAddCart & bundle.tradeNode.isCartEnable;
			bundle.setExtendData(juDetailModel);
			bundle.itemNode.images = juDetailModel.itemPics;
			MainStructure mainStructure = new DetailFeatures().init(activity).makeStructure(bundle);
			if (mainStructure != null) {
				this.mNodeBundleWrapper = mainStructure.nodeBundleWrapper;
				ThemeColors.getInstance().init(mNodeBundleWrapper.getThemeType());
				rebuildLayout(mainStructure);
				if (skuModel != null) {
					// The existing SKU model is reset in place and reattached to any open fragment
					// instead of being rebuilt.
					skuModel.reset(mNodeBundleWrapper.nodeBundle);
				}
				if (mSkuFragment != null) {
					mSkuFragment.setSkuModel(skuModel);
				}

			}

		}

	}

	/**
	 * 条件允许时直接在原数据上修改, 不发起请求; 否则重新请求.
	 */
	public void refeshDetailInfo() {
		// Does nothing unless the item model, bundle and trade node all exist.
		if (juDetailModel != null && nodeBundle != null && nodeBundle.tradeNode != null) {
			// Fast path when app state allows it and itemDisplayStatus is 0: status becomes 1, the
			// activity price text is cleared, fragments and views are reset, the item is marked
			// buyable, and the page re-renders from the cached data.
			if (JuAppState.getInstance().isDetailNotNeedNetRefresh() && juDetailModel.itemDisplayStatus == 0) {
				// 此时不需要从新请求数据
				juDetailModel.itemDisplayStatus = 1;
				juDetailModel.activityPriceText = "";
				removeFragments();
				detailHelper.resetView();
				nodeBundle.tradeNode.isBuyEnable = true;// 先假定可以购买
				renderJuDetail(nodeBundle, juDetailModel);
			} else {// 否则重新走网络请求
				refreshDetailInfoByNet(null);
			}
		}
	}

	/**
	 * Order matters: fragments are removed, reset needs detailHelper, and the requests then
	 * restart without rebuilding the frame.
	 */
	public void refreshDetailInfoByNet(Map<String, String> skuParams) {
		removeFragments();
		reset();
		setParameterModel(parameterModel);
		startDataRequest(false, skuParams);

	}

	/**
	 * Each fragment is removed in its own transaction. executePendingTransactions runs them
	 * synchronously, so the manager is empty before a re-render; the SKU fragment is dropped so
	 * createSkuFragment builds a fresh one.
	 */
	private void removeFragments() {
		List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
		if (fragments != null && fragments.size() > 0) {
			for (Fragment fragment : fragments) {
				if (fragment != null) {
					FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
					ft.remove(fragment).commitAllowingStateLoss();
				}
			}
		}
		activity.getSupportFragmentManager().executePendingTransactions();
		mSkuFragment = null;
	}

	/**
	 * Controller销毁方法
	 */
	public void destroy() {
		if (tradeEventHandler != null) {
			tradeEventHandler.destroy();
			tradeEventHandler = null;
		}
		if (handler != null) {
			CommonUtils.getLogin().deleteLoadedListener(handler);
			handler.removeCallbacksAndMessages(null);
		}
		if (detailHelper != null)
			detailHelper.destroy();
		if (mBottombarViewHolder != null) {
			mBottombarViewHolder.onDestroy();
		}
		if (skuModel != null) {
			skuModel.destroy();
		}

		if (pageContent != null) {
			pageContent.removeAllViews();
		}
		if (pageGroup != null) {
			pageGroup.removeAllViews();
		}

		ImageLoaders.getInstance().destory(activity);

	}

	public void resume() {
		if (detailHelper != null)
			detailHelper.resume();
	}

	/**
	 * Errors while dismissing the gallery popup are swallowed so that detailHelper stops and
	 * images are still released.
	 */
	public void stop() {
		try {
			if (mGalleryPopupWindow != null && mGalleryPopupWindow.isShowing()) {
				mGalleryPopupWindow.dismiss();
			}
		} catch (Exception e) {
		}
		if (detailHelper != null) {
			detailHelper.stop();
		}
		ImageLoaders.getLoader(activity).releaseImg();
	}

}
