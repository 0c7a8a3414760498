/*
 * Adapts the shared cart component's callback contract to this app. Cart queries, additions,
 * deletions and quantity updates are converted by CartTransfer into app-side requests and sent
 * through a lazily created CartBusiness. Each request gets its own anonymous network listener,
 * which forwards the server data string or the error flags to the caller's CartRequestListener.
 * When a call fails with JuNotLogonException, showLogin reports a session error to the caller and,
 * inside a JuActivity, starts a login whose success callback notifies the listener again. Other
 * members supply session values, server time, a loading dialog, error-page views and navigation to
 * item, shop, checkout and home screens from Bundle keys. onDestroy releases the dialog and the
 * CartBusiness, so a later request recreates it through initCartBusiness.
 */
package com.taobao.ju.android.ui.cart;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.trade.cart.listener.CartActionListener;
import com.taobao.android.trade.cart.listener.CartJukeActionListener;
import com.taobao.android.trade.cart.listener.CartQueryRequest;
import com.taobao.android.trade.cart.listener.CartRequestListener;
import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.base.mtopExt.IMtopCacheListener;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.business.CartBusiness;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.errorpage.ErrorPageType;
import com.taobao.ju.android.common.exception.JuNotLogonException;
import com.taobao.ju.android.common.global.GlobalUIHandler;
import com.taobao.ju.android.common.global.ItemListType;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.login.LoginHelper;
import com.taobao.ju.android.common.model.cart.JuCartQueryRequest;
import com.taobao.ju.android.common.model.cart.JuTradeAddBagRequest;
import com.taobao.ju.android.common.model.cart.JuTradeBatchDelBagRequest;
import com.taobao.ju.android.common.model.cart.JuTradeUpdateBagCountRequest;
import com.taobao.ju.android.common.nav.JuNav;
import com.taobao.ju.android.common.nav.utils.BundleUtil;
import com.taobao.ju.android.common.usertrack.JUTPerformance;
import com.taobao.ju.android.common.usertrack.enumtype.JUTPermanceParam;
import com.taobao.ju.android.common.util.IconFontManager;
import com.taobao.ju.android.common.util.ServerTimeSynchronizer;
import com.taobao.ju.android.injectproviders.ILoginListener;
import com.taobao.ju.android.jubiz.ext.R;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.ju.android.ui.jubaopen.ItemListActivity;
import com.taobao.wireless.trade.mcart.sdk.co.mtop.CartBaseRequest;
import com.taobao.wireless.trade.mcart.sdk.co.mtop.TradeAddBagRequest;
import com.taobao.wireless.trade.mcart.sdk.co.mtop.TradeBagToFavorRequest;
import com.taobao.wireless.trade.mcart.sdk.co.mtop.TradeBatchDelBagRequest;
import com.taobao.wireless.trade.mcart.sdk.co.mtop.TradeItemRecommendRequest;
import com.taobao.wireless.trade.mcart.sdk.co.mtop.TradeUpdateBagCountRequest;
import com.taobao.wireless.trade.mcart.sdk.co.mtop.TradeUpdateCartSkuRequest;

import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.cache.CacheManagerImpl;
import mtopsdk.mtop.common.MtopCacheEvent;
import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.global.SDKUtils;

/**
 * Each instance holds one CartBusiness, one loading dialog and the most recent login listeners;
 * request methods can be called repeatedly and reuse these fields.
 */
public class JuCartActionListener extends CartJukeActionListener {
	/**
	 * 查询购物车
	 */
	public final static int REQUEST_FOR_QUERY_BAG = 1000;
	/**
	 * 更新购物车
	 */
	public final static int REQUEST_FOR_UPDATE_CART_QUANTITIES = 1001;
	/***请求添加购物车*/
	public final static int REQUEST_FOR_ADD_BAG = 1002;
	/**
	 * Request code passed to LoginHelper.login when a delete fails because the user is not logged
	 * in.
	 */
	public final static int REQUEST_FOR_DELETE_BAG = 1003;
	/**
	 * Request code used when the session-invalid page's button starts a login; on success the
	 * refresh listener is notified, not a CartRequestListener.
	 */
	public final static int REQUEST_FOR_SESSION_INVALID = 1004;

	/**
	 * 购物车物详传值给商品详情页的key
	 */
	public final static String BUNDLE_KEY_JU_ID = "ju_id";
	/**
	 * 购物车物详传值给商品详情页的key
	 */
	public final static String BUNDLE_KEY_GOODS_ID = "goods_id";

	/**
	 * Holds the listener created by the latest showLogin call for a CartRequestListener; each such
	 * call replaces the previous one.
	 */
	private CartLoginStateListener loginStateListener;

	/**
	 * Holds the listener created by the latest showLogin call for a refresh listener; each such
	 * call replaces the previous one.
	 */
	private CartLoginStateListener4RefreshListener refreshLoginStateListener;

	/**
	 * Created on the first showLoading and reused afterwards; onDestroy dismisses it and resets it
	 * to null, so the next showLoading builds a new dialog for the context it is given.
	 */
	ProgressDialog loadingDialog;

	/**
	 * Tag used for all JuLog output from this class and its anonymous listeners.
	 */
	static final String logTag = JuCartActionListener.class.getSimpleName();

	/**
	 * Created lazily by initCartBusiness and set to null in onDestroy; every request method calls
	 * initCartBusiness first, so the field is non-null when a request is sent.
	 */
	private CartBusiness cartBusiness;
	
	/**
	 * Appended to image URLs by getSuitableImageUrl when non-empty; it is static, so all instances
	 * share the same value.
	 */
	private static String imageUrlSuffix = null;
    /**
     * Builds the CartBusiness only if none exists, so repeated requests share one instance until
     * onDestroy clears it; that instance keeps the context from the first call.
     */
    public void initCartBusiness(Context context) {
        if(cartBusiness == null)
           cartBusiness = new CartBusiness(context,null);
    }
	/**
	 * Converts the cart component's query into a JuCartQueryRequest and sends it with a
	 * cache-aware listener. Results reach the caller's listener in three ways: fresh data through
	 * onSuccess, cached data through onCached, and failures through onError or a login prompt.
	 */
	@Override
	public void queryBag(final Context context,
			CartQueryRequest cartQueryRequest,
			final CartRequestListener listener, View cipo) {
	    initCartBusiness(context);
		JuCartQueryRequest request = CartTransfer.toCartQueryRequest(cartQueryRequest);

	    // IMtopCacheListener adds onCached to the usual callbacks, so a cached payload can reach
	    // the caller in addition to the network result.
	    IMtopCacheListener mtopListener = new IMtopCacheListener() {

	        @Override
	        public void onUIBefore(int biz, Object oriResult) throws GenericException {
	        }

	        @Override
	        public void onException(int biz, Object oriResult,
	                GenericException error) {
	            // A not-logged-on failure is not sent to onError here; showLogin reports it with
	            // the session-invalid flag set and may start a login with REQUEST_FOR_QUERY_BAG.
	            if (error instanceof JuNotLogonException) {
	                showLogin(context, listener, REQUEST_FOR_QUERY_BAG);
	            } else {
	                // Other exceptions carry only the message, and all four status flags are
	                // false.
	                listener.onError(error.getMessage(), false,
	                        false, false, false);
	            }
	        }

	        @Override
	        public void onSuccess(int biz, MtopResponse response, BaseOutDo baseOutDo,
	                Object oriResult) throws GenericException {
	            JuLog.w(logTag, "onSuccess:" + response.toString());
	            // The response data object is cast to String and handed to the caller as the cart
	            // payload.
	            listener.onSuccess((String) baseOutDo.getData());
	            
	            // Records a successful cart-data load for performance tracking.
	            JUTPerformance.commitSuccess(
	                    JUTPermanceParam.JU_SHOPPING_CRAD.getValue(),JUTPermanceParam.SHOPPING_CARD_DATA.getValue());
	        }

	        @Override
	        public void onError(int biz, MtopResponse response, Object oriResult)
	                throws GenericException {
	            // With a null response nothing is reported, neither to the listener nor to
	            // tracking.
	            if (response != null) {
	                JuLog.w(logTag, "onError:" + response.toString());
	                // Passes the server message with the 41X, API-locked, network-error and
	                // session-invalid flags in that order, the same argument order this class uses
	                // for every CartRequestListener.onError call.
	                listener.onError(response.getRetMsg(), response.is41XResult(),response.isApiLockedResult(),response.isNetworkError(),response.isSessionInvalid());
	                if(response.isNetworkError()){
	                }
	                
	                // Failed cart-data loads are tracked with the ERROR_30012 code and message
	                // parameters.
	                JUTPerformance.commitFail(
	                        JUTPermanceParam.JU_SHOPPING_CRAD.getValue(),
	                        JUTPermanceParam.SHOPPING_CARD_DATA.getValue(),
	                        JUTPermanceParam.ERROR_30012.getValue(),
	                        JUTPermanceParam.ERROR_30012_MSG.getValue());
	            }
	        }

	        @Override
	        public void onUITaskEnd(int biz, Object oriResult)
	                throws GenericException {
	        }

	        @Override
	        public void onCached(final MtopCacheEvent event, Object oriResult) {
	            // A cache event is ignored unless it carries a response that the API marked as
	            // successful.
	            if(event == null || event.getMtopResponse() == null || !event.getMtopResponse().isApiSuccess()){
	                return;
	            }
	            // Posts to GlobalUIHandler, so the listener runs from that handler rather than
	            // from the thread that delivered the cache callback.
	            GlobalUIHandler.post(new Runnable() {
	                @Override
	                public void run() {
	                    // Any exception raised while reading the JSON or inside the listener is
	                    // logged and swallowed, so the posted task does not throw.
	                    try{
	                        // Only a non-null data JSON object is forwarded, in its string form.
	                        if (listener != null && event.getMtopResponse().getDataJsonObject() != null) {
	                            listener.onCached(event.getMtopResponse().getDataJsonObject().toString());
	                        }
	                    }catch (Exception e) {
	                        JuLog.e(logTag, e);
	                    }
	                }
	            });
	        }
	        
	    };
	        cartBusiness.queryBagList(request, mtopListener);
	}

	/**
	 * First tells the caller through onError, with a fixed prompt text and only the
	 * session-invalid flag set to true. A login is then started only when the context is a
	 * JuActivity; for any other context the caller gets the error and no login starts. A
	 * successful login calls the listener's onLoginSucc.
	 */
	public void showLogin(final Context context,
			CartRequestListener requestListener, int requestCode) {
		requestListener.onError("请登陆", false, false, false, true);// 提示登陆
		if (context instanceof JuActivity) {
			loginStateListener = new CartLoginStateListener(requestListener);
			LoginHelper.login(loginStateListener, requestCode);
		}
	}

	/**
	 * 登录成功后刷新自定义视图
	 * 
	 * @param context
	 * @param refreshListener
	 * @param requestCode
	 */
	public void showLogin(final Context context,
			CartActionListener.OnCustomViewRefreshListener refreshListener, int requestCode) {
		// Unlike the CartRequestListener variant, nothing is reported before the login. Outside a
		// JuActivity the call does nothing, and a successful login calls the custom view refresh
		// listener.
		if (context instanceof JuActivity) {
			refreshLoginStateListener = new CartLoginStateListener4RefreshListener(
					refreshListener);
			LoginHelper.login(refreshLoginStateListener, requestCode);
		}
	}

	/**
	 * Follows the same flow as addBag: it converts the request, sends it through
	 * CartBusiness.delBag and forwards success data or errors. A not-logged-on exception triggers
	 * showLogin with REQUEST_FOR_DELETE_BAG.
	 */
	@Override
	public void deleteBag(final Context context,
			TradeBatchDelBagRequest cartDeleteRequest,
			final CartRequestListener listener, View cipo) {
	    initCartBusiness(context);
	    JuTradeBatchDelBagRequest juRequest = CartTransfer.toCartDeleteRequest(cartDeleteRequest);
	    INetListener mtopListener;
	    mtopListener = new INetListener() {
            @Override
            public void onUIBefore(int biz, Object oriResult)
                    throws GenericException {

            }

            @Override
            public void onException(int biz, Object oriResult,
                    GenericException error) {
                if (error instanceof JuNotLogonException) {
                    showLogin(context, listener, REQUEST_FOR_DELETE_BAG);
                } else {
                    listener.onError(error.getMessage(), false, false, false,
                            false);
                }

            }

            @Override
            public void onSuccess(int biz, MtopResponse response,
                    BaseOutDo baseOutDo, Object oriResult)
                    throws GenericException {
                // Success is forwarded only when a response object is present; otherwise the
                // listener is not called.
                if (response != null) {
                    JuLog.w(logTag, "onSuccess:" + response.toString());
                    listener.onSuccess((String) baseOutDo.getData());
                }
            }

            @Override
            public void onError(int biz, MtopResponse response, Object oriResult)
                    throws GenericException {
                JuLog.w(logTag, "onError:" + response.toString());
                listener.onError(response.getRetMsg(), response.is41XResult(),
                        response.isApiLockedResult(),
                        response.isNetworkError(),
                        response.isSessionInvalid());

            }

            @Override
            public void onUITaskEnd(int biz, Object oriResult)
                    throws GenericException {

            }
        };
        cartBusiness.delBag(juRequest, mtopListener);
	}

	@Override
	public void addFavor(final Context context,
			TradeBagToFavorRequest cartTofav, final CartRequestListener listener,
			View cipo) {
	}

	/**
	 * Converts the add request with CartTransfer, sends it through CartBusiness.addBag and routes
	 * the results to the caller's listener. Unlike queryBag and updateCartQuantities, it records
	 * no performance tracking.
	 */
	@Override
	public void addBag(final Context context,
			TradeAddBagRequest cartAddRequest, final CartRequestListener listener,
			View cipo) {
	    initCartBusiness(context);
	    JuTradeAddBagRequest juRequest = CartTransfer.toCartAddBagRequest(cartAddRequest);
	    INetListener mtopListener;
	    mtopListener = new INetListener() {
            @Override
            public void onUIBefore(int biz, Object oriResult)
                    throws GenericException {

            }

            @Override
            public void onException(int biz, Object oriResult,
                    GenericException error) {
                if (error instanceof JuNotLogonException) {
                    // Failures that need a login use REQUEST_FOR_ADD_BAG as the login request
                    // code.
                    showLogin(context, listener, REQUEST_FOR_ADD_BAG);
                } else {
                    listener.onError(error.getMessage(), false, false, false,
                            false);
                }

            }

            @Override
            public void onSuccess(int biz, MtopResponse response,
                    BaseOutDo baseOutDo, Object oriResult)
                    throws GenericException {
                if (response != null) {
                    JuLog.w(logTag, "onSuccess:" + response.toString());
                    listener.onSuccess((String) baseOutDo.getData());
                }
            }

            @Override
            public void onError(int biz, MtopResponse response, Object oriResult)
                    throws GenericException {
                JuLog.w(logTag, "onError:" + response.toString());
                listener.onError(response.getRetMsg(), response.is41XResult(),
                        response.isApiLockedResult(),
                        response.isNetworkError(),
                        response.isSessionInvalid());

            }

            @Override
            public void onUITaskEnd(int biz, Object oriResult)
                    throws GenericException {

            }
        };
        cartBusiness.addBag(juRequest, mtopListener);
	
	}

	// 更新购物车商品数量
	@Override
	public void updateCartQuantities(final Context context,
			TradeUpdateBagCountRequest cartQuantitiesRequest,
			final CartRequestListener listener, View cipo) {
	    // Converts the quantity change and sends it through CartBusiness.updateCartQuantities.
	    // Success and failure are both tracked under the edit-cart parameters, with ERROR_30013
	    // used on failure.
	    initCartBusiness(context);
	    JuTradeUpdateBagCountRequest request = CartTransfer.toCartUpdateQuantityRequest(cartQuantitiesRequest);
        INetListener mtopListener;
        mtopListener = new INetListener() {
            @Override
            public void onUIBefore(int biz, Object oriResult)
                    throws GenericException {

            }

            @Override
            public void onException(int biz, Object oriResult,
                    GenericException error) {
                if (error instanceof JuNotLogonException) {
                    showLogin(context, listener, REQUEST_FOR_UPDATE_CART_QUANTITIES);
                } else {
                    listener.onError(error.getMessage(), false, false, false,
                            false);
                }

            }

            @Override
            public void onSuccess(int biz, MtopResponse response,
                    BaseOutDo baseOutDo, Object oriResult)
                    throws GenericException {
                JuLog.w(logTag, "onSuccess:" + response.toString());
                listener.onSuccess((String) baseOutDo.getData());
                JUTPerformance.commitSuccess(
                        JUTPermanceParam.JU_SHOPPING_CRAD.getValue(),JUTPermanceParam.EDIT_SHOPPING_CARD.getValue());
            }

            @Override
            public void onError(int biz, MtopResponse response, Object oriResult)
                    throws GenericException {
                // A null response skips both the listener and the failure tracking.
                if (response != null) {
                    JuLog.w(logTag, "onError:" + response.toString());
                    listener.onError(response.getRetMsg(),
                            response.is41XResult(),
                            response.isApiLockedResult(),
                            response.isNetworkError(),
                            response.isSessionInvalid());
                    JUTPerformance.commitFail(
                            JUTPermanceParam.JU_SHOPPING_CRAD.getValue(),
                            JUTPermanceParam.EDIT_SHOPPING_CARD.getValue(),
                            JUTPermanceParam.ERROR_30013.getValue(),
                            JUTPermanceParam.ERROR_30013_MSG.getValue());
                }

            }

            @Override
            public void onUITaskEnd(int biz, Object oriResult)
                    throws GenericException {

            }
        };
        cartBusiness.updateCartQuantities(request, mtopListener);

	}

	@Override
	public void updateCartSku(Context context,
			TradeUpdateCartSkuRequest cartSkusRequest,
			CartRequestListener listener, View cipo) {
		return;
	}

	@Override
	public void getRecommendItems(Context context,
			TradeItemRecommendRequest cartItemRecommendRequest,
			CartRequestListener listener, View cipo) {
		return;
	}

	/**
	 * The cache block is chosen only by JuCartQueryRequest's API name and version, so the userId
	 * and companyId arguments do not narrow what is cleared.
	 */
	@Override
	public void removeAllCartQueryCache(String userId, String companyId) {
		// The CacheManagerImpl is created here only to compute the block name for that API and
		// version.
		final CacheManagerImpl impl = new CacheManagerImpl(null);
		SDKUtils.clearCacheBlock(impl.getBlockName(JuCartQueryRequest.API_NAME,
				JuCartQueryRequest.VERSION));
	}

	@Override
	public long getCurrentTimeStamp() {
		// Returns the local server time tracked by ServerTimeSynchronizer rather than the device
		// clock.
		return ServerTimeSynchronizer.getLocalServTime();
	}

	@Override
	public void showLoading(Context context, CartBaseRequest cartRequest, View cipo) {
		// No dialog is shown for a null context or for an Activity that is already finishing.
		if (context == null)
			return;

		if (context instanceof Activity) {
			Activity act = (Activity) context;
			if (act != null && act.isFinishing()) {
				return;
			}
		}
		// The dialog is built once, with the first context and theme 0, and reused on later calls
		// even when a later call passes a different context.
		if(loadingDialog==null){
			loadingDialog = new ProgressDialog(context, 0);
		}
		loadingDialog.setMessage("加载中...");
		loadingDialog.show();
	}

	@Override
	public void hideLoading(Context context, CartBaseRequest cartBaseRequest, View cipo) {
		// A dialog is hidden only if it is currently showing; the dialog object is kept so
		// showLoading can show it again.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.hide();
		}
	}

	@Override
	public String getSuitableImageUrl(String url, int width, int height) {
		// Width and height play no part in the result. For example, url "a.jpg" with suffix "_s"
		// gives "a.jpg_s"; a null or empty suffix returns the URL unchanged.
		if(!TextUtils.isEmpty(imageUrlSuffix)){
			return url+imageUrlSuffix;
		}
		return url;
	}
	
	
	@Override
	public void onDestroy(Context context){
		// After the superclass cleanup, the dialog is dismissed and both the dialog and the
		// CartBusiness are dropped, so a later request recreates CartBusiness through
		// initCartBusiness.
		super.onDestroy(context);
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
		cartBusiness = null;
	}
	
	/**
	 * 登录成功后回调刷新自定义视图
	 */
	class CartLoginStateListener4RefreshListener implements ILoginListener {
		/**
		 * The refresh target run after a successful login; if it is null, a successful login does
		 * nothing.
		 */
		private CartActionListener.OnCustomViewRefreshListener refreshListener;

		public CartLoginStateListener4RefreshListener(
				CartActionListener.OnCustomViewRefreshListener refreshListener) {
			this.refreshListener = refreshListener;
		}

		@Override
		public void onLoginSuccess(int requestCode) {
			if (refreshListener != null) {
				refreshListener.OnCustomViewRefreshed();
			}
		}

		@Override
		public void onLoginCancel() {
			// Nooping
		}

		@Override
		public void onLoginFailed() {
			// Nooping
		}
	}

	/**
	 * Login callback for request failures: on success it calls the request listener's onLoginSucc.
	 * Cancel and failure are ignored, so the caller keeps only the error that showLogin already
	 * reported.
	 */
	class CartLoginStateListener implements ILoginListener {
		private CartRequestListener requestListener;

		public CartLoginStateListener(CartRequestListener requestListener) {
			this.requestListener = requestListener;
		}

		@Override
		public void onLoginSuccess(int requestCode) {
			if (requestListener != null) {
				requestListener.onLoginSucc();
			}
		}

		@Override
		public void onLoginCancel() {
		}

		@Override
		public void onLoginFailed() {
		}
	}

	/**
	 * Builds the shared error page with the TRAFFIC_LIMIT texts and image and hands it to the show
	 * listener; its action button calls the refresh listener. The setting row keeps whatever state
	 * the layout gives it.
	 */
	@Override
	public void showAPILocked(Context mContext,
			final CartActionListener.OnCustomViewShowListener listener,
			final CartActionListener.OnCustomViewRefreshListener refreshListener) {

		LayoutInflater inflater = LayoutInflater.from(mContext);
		View detail_layout = inflater.inflate(R.layout.jhs_frag_errorpage, null, false);
		ImageView img_prompt = (ImageView) detail_layout.findViewById(R.id.jhs_iv_prompt);
		TextView tv_title = (TextView) detail_layout.findViewById(R.id.jhs_tv_title);
		TextView tv_content = (TextView) detail_layout.findViewById(R.id.jhs_tv_content);
		detail_layout.findViewById(R.id.jhs_ll_setting);
		detail_layout.findViewById(R.id.jhs_tv_setting_icon);

		Button retryBtn = (Button) detail_layout.findViewById(R.id.jhs_btn_action);
		retryBtn.setText(ErrorPageType.TRAFFIC_LIMIT.errorBtnPrompt);
		img_prompt.setImageResource(ErrorPageType.TRAFFIC_LIMIT.drawableResId);
		tv_title.setText(ErrorPageType.TRAFFIC_LIMIT.errorTitle);
		tv_content.setText(ErrorPageType.TRAFFIC_LIMIT.errorContent);
		retryBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (refreshListener != null) {
					refreshListener.OnCustomViewRefreshed();
				}
			}
		});
		// The view is inflated without a parent, so the caller decides where to attach it.
		listener.OnCustomViewShowed(detail_layout);
	}
	
	@Override
	public void showNetworkUnAvailable(final Context mContext,
			final CartActionListener.OnCustomViewShowListener listener,
			final CartActionListener.OnCustomViewRefreshListener refreshListener) {
		// Uses the same error page with the NONET texts. It also makes the setting row visible,
		// and a tap on that row opens the system settings screen.
		LayoutInflater inflater = LayoutInflater.from(mContext);
		View detail_layout = inflater.inflate(R.layout.jhs_frag_errorpage, null, false);
		ImageView img_prompt = (ImageView) detail_layout.findViewById(R.id.jhs_iv_prompt);
		TextView tv_title = (TextView) detail_layout.findViewById(R.id.jhs_tv_title);
		TextView tv_content = (TextView) detail_layout.findViewById(R.id.jhs_tv_content);
		LinearLayout network_setting = (LinearLayout)detail_layout.findViewById(R.id.jhs_ll_setting);
		TextView settings = (TextView)detail_layout.findViewById(R.id.jhs_tv_setting_icon);

		Button retryBtn = (Button) detail_layout.findViewById(R.id.jhs_btn_action);
		retryBtn.setText(ErrorPageType.NONET.errorBtnPrompt);
		img_prompt.setImageResource(ErrorPageType.NONET.drawableResId);
		tv_title.setText(ErrorPageType.NONET.errorTitle);
		tv_content.setText(ErrorPageType.NONET.errorContent);

		network_setting.setVisibility(View.VISIBLE);
		// The settings text is a glyph from the icon font, so the typeface has to be set for the
		// character to render as the setting icon.
		settings.setTypeface(IconFontManager.getInstance().getTypeface(mContext));
		settings.setText(
				IconFontManager.getInstance().get(
						mContext,
						"setting"));
		network_setting.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent wifiSettingsIntent = new Intent(
						Settings.ACTION_SETTINGS);// 进入系统设置界面
				 if (mContext != null){ 
					 mContext.startActivity(wifiSettingsIntent);
				 }
			}
		});
		// The retry button only calls the refresh listener; nothing is reloaded here.
		retryBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (refreshListener != null) {
					refreshListener.OnCustomViewRefreshed();
				}
			}
		});
		listener.OnCustomViewShowed(detail_layout);

	}

	@Override
	public void showSessionInvalid(final Context mContext,
			final CartActionListener.OnCustomViewShowListener listener,
			final CartActionListener.OnCustomViewRefreshListener refreshListener) {
		// Inflates the session-invalid layout. Its tip button starts a login with
		// REQUEST_FOR_SESSION_INVALID, and a successful login calls the refresh listener.
		LayoutInflater inflater = LayoutInflater.from(mContext);
		View detail_layout = inflater.inflate(R.layout.jhs_cart_session_invalid, null, false);
		detail_layout.findViewById(R.id.tip_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showLogin(mContext, refreshListener, REQUEST_FOR_SESSION_INVALID);
			}
		});
		listener.OnCustomViewShowed(detail_layout);
	}

	/**
	 * The session id, TTID and user id come from LoginHelper and EnvConfig, not from any field of
	 * this class.
	 */
	@Override
	public String getSid() {
		return LoginHelper.getSid();
	}

	@Override
	public String getTTID() {
		return EnvConfig.TTID;
	}

	@Override
	public String getUserId() {
		return LoginHelper.getUserId();
	}
	@Override
	public void goToDetail(Context context, Bundle bundle) {
		// Returns without navigating when either the context or the bundle is null.
		if(context == null || bundle == null) return;
		String LGStr = bundle.getString("ju_lg");
		String itemId = bundle.getString(BUNDLE_KEY_GOODS_ID,"");
		String jhsId = bundle.getString(BUNDLE_KEY_JU_ID, "");
		// Only an item id of "0" (in any case) stops here; an empty item id is not rejected.
		if(itemId == null || "0".equalsIgnoreCase(itemId)) return ;
		// When "ju_lg" equals "LG" ignoring case, navigation uses the bundle's "item_url" as given
		// and does nothing if that URL is empty.
		if(LGStr != null && "LG".equalsIgnoreCase(LGStr)){
			//跳轉到普通淘宝
			String itemUrl = bundle.getString("item_url", "");
			if(!TextUtils.isEmpty(itemUrl)){
				JuNav.from(context).toUri(itemUrl);
			}
		} else{
			String delIfDuplicate = "false";
			if("ITEM_JHS_ACTIVE_NOT_JOIN".equals(bundle.getString("code"))) delIfDuplicate = "true";
			JuNav.from(context).toUri("jhs://go/ju/item_detail?"+"item_id="+itemId+"&ju_id="+jhsId+"&source=cart"+"&delIfDuplicate="+delIfDuplicate);
		}
	}

	@Override
	public void goToShop(Context context, Bundle bundle) {
		// In the "LG" case, "shop_url" is opened only when "shop_uid" is non-empty and not "0";
		// every other case goes to gotoTongdian, which lists the seller's items.
		if(context == null || bundle == null) return;
		String LGStr = bundle.getString("ju_lg");
		if(LGStr != null && "LG".equalsIgnoreCase(LGStr)){
			String uid = bundle.getString("shop_uid");
			if(TextUtils.isEmpty(uid) || "0".equals(uid)) return;

			String shUrl = bundle.getString("shop_url");
			if(!TextUtils.isEmpty(shUrl)){
				JuNav.from(context).toUri(shUrl);
			}
		}else{
			gotoTongdian(context, bundle);
		}
	}

	@Override
	public void goToCharge(Context context, Bundle bundle) {
		// When "is_h5" is true, the "post_data" string is encoded as UTF-8 and passed as extras,
		// along with the "is_post_url" flag, to the "h5_url" page. Otherwise the bundle itself is
		// extended with checkout fields and sent to the purchase URI.
		if(context == null || bundle == null) return;
		boolean isH5 = bundle.getBoolean("is_h5");
		if(isH5){
			Map<String,Object> value = new HashMap<String,Object>(4);
			String postData = bundle.getString("post_data");
			byte[] data;
			// Any exception during encoding, including one from a missing post_data string, is
			// logged and ends the call without navigating.
			try{
				data = postData.getBytes("UTF-8");
				value.put(ParamType.PARAM_POST_DATA.getName(), data);
				if(data ==null) return;
			} catch (Exception e) {
				JuLog.e(logTag, e);
				return;
			}
			// Empty post data or an empty "h5_url" also ends the call without navigating.
			if(data.length == 0) return;
			if(TextUtils.isEmpty(bundle.getString("h5_url"))) return;
			value.put(ParamType.PARAM_IS_POST_URL.getName(),bundle.getBoolean("is_post_url"));
			// BundleUtil turns the map into extras; the byte array travels under the name of
			// PARAM_POST_DATA.
			JuNav.from(context).withExtras(BundleUtil.convert(value)).toUri(bundle.getString("h5_url"));
		}else{
			// These keys are written into the caller's own bundle, so the caller sees them
			// afterwards: remain_time is the fixed value 1800000, purchase_from is 1 and buyNow is
			// "false".
			bundle.putLong("remain_time", 1800000);
			bundle.putInt("purchase_from", 1);
			bundle.putString("cartIds", bundle.getString("cartIds"));
			bundle.putString("buyParam", bundle.getString("buyParam"));
			bundle.putString("buyNow", "false");
			JuNav.from(context).withExtras(bundle).toUri("jhs://go/ju/purchase");
		}
	}

	@Override
	public void goToSku(Context context, Bundle bundle) {
		
	}

	@Override
	public void goToShopPromotion(Context context, Bundle bundle) {
		
	}

	@Override
	public void goToH5(Context context, Bundle bundle) {
		
	}

    /**
     * Opens home with go_home_index set and FLAG_ACTIVITY_CLEAR_TOP, so any activities above an
     * existing home instance are removed from the task.
     */
    @Override
    public void goToHome(Context context) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("go_home_index",true);
        JuNav.from(context).withExtras(bundle).withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).toUri("jhs://go/ju/home");
    }

	/**
	 * Opens ItemListActivity in seller-goods mode with an "optstr" of the form sellerId:<id>; for
	 * example, seller "88" gives "sellerId:88". It returns early for an empty or "0" seller id,
	 * and adds the item id, the ju id and the shop name as extras.
	 */
	public void gotoTongdian(Context context,Bundle bundle) {
		String sellerId = bundle.getString("sellerId");
		if (TextUtils.isEmpty(sellerId) || "0".equals(sellerId))
			return;
		String itemId = bundle.getString(BUNDLE_KEY_GOODS_ID,"");
		String jhsId = bundle.getString(BUNDLE_KEY_JU_ID, "");
		Intent intent = new Intent(context, ItemListActivity.class);
		String sellerName = bundle.getString("shop_name", "");
		intent.putExtra("optstr", "sellerId:" + sellerId);
		intent.putExtra("item_list_type", ItemListType.SELLERGOODS);

		// jhs单品页详情的参数
		intent.putExtra("ju_id", jhsId);
		intent.putExtra("item_id", itemId);

		// "shop_name" defaults to "", so the title extra is also set when the name is absent, as
		// an empty string.
		if (sellerName != null) {
			intent.putExtra("title", sellerName);
		}
		context.startActivity(intent);
	}
}
