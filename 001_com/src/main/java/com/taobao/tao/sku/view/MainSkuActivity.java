/*
 * Hosts the sku selection screen: onCreate reads the intent into a ParameterModel and requests sku
 * data for the item. onSuccess builds or resets the NewSkuModel, and adds an H5 or native fragment
 * on the first response. Later responses only push the refreshed model to that fragment. The
 * fragment calls notify to buy, add to cart, close, pick a related item or change area, and an
 * area change requests the data again. Buy and add-cart can first go through a join request, whose
 * returned params are merged in before doBuy or addCart. Every exit goes through
 * finishAndSetResult with an integer result code.
 */
package com.taobao.tao.sku.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.sku.R;
import com.taobao.tao.detail.node.NodeBundleHelper;
import com.taobao.tao.detail.request.AddBagParams;
import com.taobao.tao.detail.request.AddBagRequestClient;
import com.taobao.tao.detail.request.DetailRequestParamsExtended;
import com.taobao.tao.detail.request.ItemActionRequestParams;
import com.taobao.tao.detail.request.JoinJhsRequestClient;
import com.taobao.tao.detail.request.MtopRequestListener;
import com.taobao.tao.detail.request.SkuRequestClient;
import com.taobao.tao.detail.util.AppContext;
import com.taobao.tao.detail.util.DetailLog;
import com.taobao.tao.detail.util.NavUtils;
import com.taobao.tao.newsku.NewSkuModel;
import com.taobao.tao.newsku.util.NewSkuUtils;
import com.taobao.tao.sku.control.SkuOutsideNotifyListener;
import com.taobao.tao.sku.model.entity.ItemSelection;
import com.taobao.tao.sku.model.entity.SkuDisplayDTO;
import com.taobao.tao.sku.model.param.ParameterModel;
import com.taobao.tao.sku.view.base.BaseSkuFragment;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.util.MtopConvert;

public class MainSkuActivity extends FragmentActivity implements 
	MtopRequestListener<NodeBundleHelper>, 
	SkuOutsideNotifyListener {
	
	/**
	 * Keys that doBuy reads from the buy params and also uses as keys in the order map.
	 */
	public static final String K_BOOKING_DATE = "bookingDate";
	public static final String K_ENTRANCE_DATE = "entranceDate";

	public static final String ADD_CART_SUCCESS = "添加成功，在购物车等亲～";
	public static final String ADD_CART_FAILED = "加入购物车出错";
	public static final String UNKNOW_ERR = "小二很忙，系统很累，请稍后重试";
	
	/**
	 * Sent under purchase_from in the navigation bundle that doBuy builds.
	 */
	private static final int V_FROM = 2;
	private static final String K_DATA = "buildOrderParams";
	private static final String K_FROM = "purchase_from";
	private static final String K_BUY_NOW = "buyNow";
	private static final String K_ITEM_ID = "itemId";
	private static final String K_SKU_ID = "skuId";
	private static final String K_QUANTITY = "quantity";
	private static final String K_SERVICE_ID = "serviceId";
	private static final String K_TG_KEY = "tgKey";
	private static final String K_EX_PARAMS = "exParams";
	
	private static final String V_BUY_NOW = "true";
	private static final String BUY_JOIN_JHS_ACTION = "toBuy";
	private static final String CART_JOIN_JHS_ACTION = "add2Cart";
	
	/**
	 * Listeners of requests still in flight; each removes itself from its list when its callback
	 * fires.
	 */
	protected ArrayList<AddCartListener> mAddCartListenerList = new ArrayList<MainSkuActivity.AddCartListener>();
	protected ArrayList<JhsJoinListener> mJhsJoinRequestListenerList = new ArrayList<JhsJoinListener>();
	protected View mMask;
	protected NodeBundleHelper mNodeBundleWrapper;
	protected BaseSkuFragment mSkuFragment;//sku容器
	protected SkuDisplayDTO mDisplayDTO;
	protected NewSkuModel mSkuModel;
	protected Map<String, String> mOptions;// 存储一些参数，这些参数是从detail透传下来的，
	// 有些会用在sku中的控制逻辑上
	protected ParameterModel mParameterModel;//sku接收的参数
	protected String mItemId;
	private String mTgKey;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.taosku_activity_main);
		Intent data = this.getIntent();
		// 获取参数值
		try {
			mParameterModel = ParameterModel.newInstance(data);
		} catch (Exception e) {
			DetailLog.printStackTrace(e);
		}
		// No mask unless options exist and show_loading is anything other than the exact string
		// "false".
		boolean needLoading = false;
		if(mParameterModel != null && mParameterModel.getOptions() != null){
			needLoading = !"false".equals(mParameterModel.getOptions().get("show_loading"));
		}
		if(needLoading){
			mMask = LayoutInflater.from(getApplicationContext()).inflate(R.layout.taosku_loading_mask, null);
		}
		// A failed or null parse of the intent finishes with result code 9 before any request is
		// made.
		if (mParameterModel == null) {
			finishAndSetResult(9, null);
		} else {
			mItemId = mParameterModel.getItemId();
			mOptions = mParameterModel.getOptions();
			mDisplayDTO = new SkuDisplayDTO(mOptions);
			// The request gets its own copy of the options, and null options become an empty map.
			HashMap<String, String> options = (mOptions != null) ? new HashMap<String, String>(mOptions) : new HashMap<String, String>();
			requestSkuDataAsync(mItemId,options);
		}
	}
	
	private void requestSkuDataAsync(String itemId,HashMap<String, String> options){
		// An empty item id ends the screen with code 9, both at start and after an area change.
		if (TextUtils.isEmpty(itemId)) {
			finishAndSetResult(9, null);
		} else {
			DetailRequestParamsExtended request = new DetailRequestParamsExtended(itemId,options);
			// The response comes back to this activity's onSuccess or onFailure.
			new SkuRequestClient(request, AppContext.getTTID(), this).execute();
		}
	}
	
	@Override
	public void onBackPressed() {
		// The fragment gets the back press first; it is passed to the activity only if the
		// fragment returns false or none exists yet.
		if(mSkuFragment == null || !mSkuFragment.onBackPressed()){
			super.onBackPressed();
		}
	}
	
	
	@Override
	public void notify(int what, Object extra) {
		switch (what) {
		case 1: // buy
			///< 立即购买
			if(mNodeBundleWrapper != null && mNodeBundleWrapper.isSeckill()){
				finishAndSetResult(6, null);
				break;
			}
			NewSkuModel.TradeVO tradeVO = mSkuModel.getTradeVO();
			Map<String, String> buyParams = mSkuModel.getBuyParams();
			if(mSkuModel.isJhsJoin()){
				joinJhs(tradeVO, buyParams, BUY_JOIN_JHS_ACTION);
			}else{
				doBuy(tradeVO, buyParams);
			}
			break;
		case 2: // add cart
			///< 添加到购物车
			if(mNodeBundleWrapper != null && mNodeBundleWrapper.isSeckill()){
				finishAndSetResult(6, null);
				break;
			}
			// Add-cart needs every property chosen; the buy branch has no such check here.
			if(!mSkuModel.isAllComplete()){
				AppContext.showToast("请选择商品属性");
				break;
			}
			NewSkuModel.TradeVO tradeVO2 = mSkuModel.getTradeVO();
			Map<String, String> cartParams = mSkuModel.getCartParams();
			if(mSkuModel.isJhsJoin()){
				joinJhs(tradeVO2, cartParams, CART_JOIN_JHS_ACTION);
			}else{
				addCart(tradeVO2, cartParams);
			}
			break;
		case 3:
			finishAndSetResult(7, null);
			break;
		case 4: // 点击相关商品
			// Finishes with code 5 even when extra is not an ItemSelection; the intent then
			// carries no extras.
			Intent result = new Intent();
			if(extra instanceof ItemSelection){
				ItemSelection selection = (ItemSelection) extra;
				result.putExtra("id",selection.itemId);
				result.putExtra("skuId", selection.skuId);
				result.putExtra("sku_quantity", selection.buyNum);
			}
			finishAndSetResult(5, result);
			break;
		case 6:
			if(extra instanceof Bundle){
				Bundle bundle = (Bundle) extra;
				if(bundle.containsKey("areaId")){
					String areaId = bundle.getString("areaId");
					// mOptions is copied first and the new areaId is put over it, so the new areaId
					// takes precedence. For example, with mOptions areaId "1"
					// and a bundle holding "2", the request sends "2".
					HashMap<String, String> options = new HashMap<String, String>();
					if(!NewSkuUtils.isEmpty(mOptions)){
						options.putAll(mOptions);
					}
					options.put("areaId", areaId);
					requestSkuDataAsync(mItemId, options);
				}
			}
			break;
		default:
			break;
		}
	}
	
	private void joinJhs(NewSkuModel.TradeVO tradeVO,Map<String,String> options,String action){
		// Mode 1 means add to cart and any other action gives mode 2; the listener uses it to
		// choose addCart or doBuy and error code 2 or 4.
		int mode = CART_JOIN_JHS_ACTION.equals(action)?1:2;
		JhsJoinListener listener = new JhsJoinListener(tradeVO, options,mode);
		mJhsJoinRequestListenerList.add(listener);
		ItemActionRequestParams request = new ItemActionRequestParams(mItemId, action);
		new JoinJhsRequestClient(request,AppContext.getTTID(),listener).execute();
	}
	
	protected void doBuy(NewSkuModel.TradeVO vo, Map<String, String> params) {
		// With an expired session, the login prompt is shown and nothing else happens; with no
		// login object the check is skipped.
		if(AppContext.getLogin() != null && !AppContext.getLogin().checkSessionValid()){
			AppContext.getLogin().login(true);
			return;
		}
		String itemId = vo.itemId;
		String quantity = String.valueOf(vo.buyNum);
		String skuId = vo.skuId;
		String serviceId = vo.serviceId;
		String bookingDate = null;
		String tgKey = null;
		String entranceDate = null;
		// All params are serialized as JSON, for example {tgKey=a} gives {"tgKey":"a"}; null or
		// empty params give an empty string.
		String exParams = (!NewSkuUtils.isEmpty(params))? JSONObject.toJSONString(params):"";
		if(params != null){
			tgKey = params.get(K_TG_KEY);
			bookingDate = params.get(K_BOOKING_DATE);
			entranceDate = params.get(K_ENTRANCE_DATE);
		}
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put(K_BUY_NOW, V_BUY_NOW);
		map.put(K_ITEM_ID, itemId);
		map.put(K_SKU_ID, skuId);
		map.put(K_QUANTITY, quantity);
		map.put(K_SERVICE_ID, serviceId);
		map.put(K_TG_KEY, tgKey);
		map.put(K_BOOKING_DATE, bookingDate);
		map.put(K_ENTRANCE_DATE, entranceDate);
		map.put(K_EX_PARAMS, exParams);
		Bundle pageParams = new Bundle();
		pageParams.putInt(K_FROM, V_FROM);
		pageParams.putSerializable(K_DATA, map);
		NavUtils.navigateTo(this, "http://h5.m.shop.example/awp/base/buy.htm", pageParams);
		// The screen closes with code 3 right after navigation starts.
		finishAndSetResult(3, null);
	}
	
	@Override
	public void onSuccess(NodeBundleHelper data) {
		mNodeBundleWrapper = data;
		// A null helper or bundle finishes with code 8.
		if(mNodeBundleWrapper == null || mNodeBundleWrapper.nodeBundle == null){
			finishAndSetResult(8, null);
			return;
		}
		// The existing model is reset in place, so a fragment that already holds it gets the new
		// data.
		if(mSkuModel == null){
			mSkuModel = new NewSkuModel(mNodeBundleWrapper.nodeBundle);
		}else{
			mSkuModel.reset(mNodeBundleWrapper.nodeBundle);
		}
		// The fragment type is fixed on the first success by isH5Sku; state loss is allowed
		// because the response may arrive after the state is saved.
		if(mSkuFragment == null){
			mSkuFragment = (mSkuModel.isH5Sku())? new H5SkuFragment() 
				: new MainSkuFragment();
			mSkuFragment.setDisplayDTO(mDisplayDTO);
			mSkuFragment.setSkuModel(mSkuModel);
			mSkuFragment.setSkuOutsideNotifyListener(this);
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.add(R.id.taosku_main_container, mSkuFragment,"SKU_FRAGMENT").commitAllowingStateLoss();
		}else{
			mSkuFragment.setSkuModel(mSkuModel);
		}
		// Preselects the sku id passed in by the caller, if any.
		if(mParameterModel != null && !TextUtils.isEmpty(mParameterModel.getSkuId())){
			mSkuModel.checkSkuId(mParameterModel.getSkuId());
		}
	}
	
	@Override
	public void onFailure(MtopResponse response) {
		if(mMask != null){
			mMask.setVisibility(View.GONE);
		}
		// Skips finishing again if the activity is already closing.
		if(!this.isFinishing()){
			finishAndSetResult(8, null);
		}
	}
	
	private void finishAndSetResult(int result, Intent it) {
		setResult(result, it);
		finish();
	}
	
	protected void addCart(NewSkuModel.TradeVO tradeVO, Map<String, String> param) {
		// 加入购物车
		HashMap<String, String> options = new HashMap<String, String>();
		if(!NewSkuUtils.isEmpty(param)){
			options.putAll(param);
		}
		AddBagParams params = new AddBagParams(tradeVO.itemId,
				tradeVO.skuId, tradeVO.buyNum+"", tradeVO.serviceId,tradeVO.areaId,options);
		AddCartListener listener = new AddCartListener(params);
		mAddCartListenerList.add(listener);
		new AddBagRequestClient(params, AppContext.getTTID(),listener).execute();
	}
	

    /**
     * Only an API success gives code 1; a null or failed response takes the error path.
     */
    protected void onAddCartSuccess(MtopResponse response,AddBagParams addBagRequest) {
        if (response != null && response.isApiSuccess()) {
            AppContext.showToast(ADD_CART_SUCCESS);
            finishAndSetResult(1, null);
        }else{
        	handleAddCartError(response, addBagRequest);
        }
    }
    
    protected void onAddCartFailed(MtopResponse mtopResponse,AddBagParams addBagRequest){
    	handleAddCartError(mtopResponse, addBagRequest);
    }
    
    /**
     * Null or 41X responses show the generic message and other failures show the add-cart message;
     * an invalid session shows no toast, and code 2 is always set.
     */
    private void handleAddCartError(MtopResponse response,AddBagParams addBagRequest){
    	String errorMessage = UNKNOW_ERR;
    	if (response != null && !response.is41XResult()) {
    		errorMessage = ADD_CART_FAILED;
    	}
    	if (response != null && response.isSessionInvalid()) {
        } else {
        	AppContext.showToast(errorMessage);
        }
        finishAndSetResult(2, null);
    }
	
	/**
	 * Keeps the add-bag params of one request so the result handlers get them back.
	 */
	private class AddCartListener implements MtopRequestListener{
		
		public AddBagParams addBagRequest;
		

		public AddCartListener(AddBagParams addBagRequest) {
			super();
			this.addBagRequest = addBagRequest;
		}

		@Override
		public void onSuccess(Object mtopResponse) {
			handleSuccess((MtopResponse) mtopResponse);
		}

		@Override
		public void onFailure(Object mtopResponse) {
			handleFailure((MtopResponse) mtopResponse);
		}
		
		public void handleSuccess(MtopResponse mtopResponse){
			if(mAddCartListenerList != null){
				mAddCartListenerList.remove(this);
			}
			onAddCartSuccess(mtopResponse,addBagRequest);
		}
		
		public void handleFailure(MtopResponse mtopResponse){
			if(mAddCartListenerList != null){
				mAddCartListenerList.remove(this);
			}
            onAddCartFailed(mtopResponse,addBagRequest);
		}
	};


	/**
	 * Payload of the join response, filled by MtopConvert through JoinJhsResult.
	 */
	public static class JoinJhsPayload {
		public boolean isSuccess;
		public String errorMessage;
		public Map<String,String> params;
	}
	
	/**
	 * Wrapper type that MtopConvert fills from the response bytes; getData returns the payload.
	 */
	public static class JoinJhsResult extends BaseOutDo{
		
		private JoinJhsPayload data;

		@Override
		public Object getData() {
			return data;
		}

		public void setData(JoinJhsPayload data) {
			this.data = data;
		}
		
	}
	
	/**
	 * Carries the trade data and caller params of one join request, and continues to addCart or
	 * doBuy once the join succeeds.
	 */
	public class JhsJoinListener implements MtopRequestListener<MtopResponse>{

		private NewSkuModel.TradeVO tradeVO;
		private Map<String, String> extraParams;
		int mode;
		
		public JhsJoinListener(NewSkuModel.TradeVO tradeVO,Map<String, String> extraParams,int mode){
			super();
			this.tradeVO = tradeVO;
			this.mode = mode;
			this.extraParams = extraParams;
		}
		
		@Override
		public void onSuccess(MtopResponse mtopResponse) {
			if(mJhsJoinRequestListenerList != null){
				mJhsJoinRequestListenerList.remove(this);
			}
			// Mode 1 fails with code 2, mode 2 with code 4.
			int errorReturn = 2;
			if(mode > 1){
				errorReturn = 4;
			}
			if(mtopResponse == null){
				AppContext.showToast("小二很忙，系统很累，请稍后重试");
				finishAndSetResult(errorReturn, null);
				return;
			}
			if(!mtopResponse.isApiSuccess()){
				AppContext.showToast(mtopResponse.getRetMsg());//TODO:检查返回码直接取retMsg
				finishAndSetResult(errorReturn, null);
				return;
			}
			try {
				JoinJhsPayload payload = (JoinJhsPayload) MtopConvert
						.jsonToOutputDO(mtopResponse.getBytedata(),
								JoinJhsResult.class)
						.getData();
				if(payload.params != null){
					// The raw tgKey is kept in mTgKey, and its URL-decoded form replaces it in the
					// payload, for example "a%2Bb" becomes "a+b"; if decoding fails the raw value
					// stays.
					mTgKey = payload.params.get("tgKey");
					if(!TextUtils.isEmpty(mTgKey)){
						try {
							String decoded = URLDecoder.decode(mTgKey, "utf-8");
							payload.params.put("tgKey", decoded);
						} catch (Throwable e) {
						}
					}
				}
				// Payload params go in first and caller params second, so a key present in both
				// takes the caller's value.
				HashMap<String, String> params = new HashMap<String, String>();
				if(payload.params != null){
					params.putAll(payload.params);
				}
				if(extraParams != null){
					params.putAll(extraParams);
				}
				
				switch(mode){
				case 1:
					addCart(tradeVO, params);
					break;
				case 2:
					doBuy(tradeVO, params);
					break;
				default:
					break;
				}
			} catch (Exception e) {
				// Any parse error, including a null payload, ends with the mode's error code.
				finishAndSetResult(errorReturn, null);
			}
		}

		@Override
		public void onFailure(MtopResponse mtopResponse) {
			if(mJhsJoinRequestListenerList != null){
				mJhsJoinRequestListenerList.remove(this);
			}
			// Shows the server message, or the generic one when there is no response, then
			// finishes with code 2 or 4.
			int errorReturn = 2;
			if(mode > 1){
				errorReturn = 4;
			}
			if(mtopResponse == null){
				AppContext.showToast("小二很忙，系统很累，请稍后重试");
			}else{
				AppContext.showToast(mtopResponse.getRetMsg());
			}
			finishAndSetResult(errorReturn, null);
		}
		
	};

	
}
