/*
 * Renders the item-detail tab: the rating summary through MainRateInfoView, a seller card with a
 * credit icon and three service scores, and a block for offline branches. Data comes from two
 * places: the DetailItemTO stored in the arguments, which supplies juId, itemId, itemType and
 * sellerItemCount, and the NodeBundle, which is held only in a field. onCreate resolves the ids,
 * onCreateView binds the views, and onActivityCreated requires a DetailInfoStateProvider host
 * before it fills the rating view and seller card, starts the branch request and loads the shop
 * icon. The branch response feeds renderShopInfo, which attaches the three shop listener classes;
 * these read itemId and juId back and may call showPhoneList.
 */
package com.taobao.ju.android.detail.fragment;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.ju.android.JuApp;
import com.taobao.ju.android.R;
import com.taobao.ju.android.common.base.mtopWrapper.INetEventAdapter;
import com.taobao.ju.android.common.business.ShopBusiness;
import com.taobao.ju.android.common.business.UserBusiness;
import com.taobao.ju.android.common.exception.JuExceptionHandler;
import com.taobao.ju.android.common.model.ShopMO;
import com.taobao.ju.android.common.model.detail.DetailItemTO;
import com.taobao.ju.android.common.model.place.get.MtopJuPlaceGetResponseData;
import com.taobao.ju.android.common.util.ImageUrlHelper;
import com.taobao.ju.android.detail.DetailInfoStateProvider;
import com.taobao.ju.android.sdk.exception.ExceptionHandlerExecutor;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.image.JuImageView;
import com.taobao.ju.android.sdk.utils.DistanceUtils;
import com.taobao.ju.android.sdk.utils.NumberUtil;
import com.taobao.ju.android.sdk.utils.StringUtils2;
import com.taobao.ju.android.ui.actionbar.JuActionBar;
import com.taobao.ju.android.ui.common.DialogUtils;
import com.taobao.ju.android.ui.common.JuFragment;
import com.taobao.tao.detail.activity.detail.ui.base.IEventHandler;
import com.taobao.tao.detail.activity.detail.ui.mainpage.MainRateInfoView;
import com.taobao.tao.detail.node.NodeBundle;
import com.taobao.tao.detail.node.SellerNode;

import java.util.ArrayList;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * 聚划算商品详情— 淘宝详情View
 * 
 */

public class TbDetailFragment extends JuFragment implements IEventHandler{

	/**
	 * Taken from the argument item's id and read by the shop listeners for tracking; null when
	 * there is no item argument.
	 */
	Long juId;

	DetailItemTO juItem;

	/**
	 * Taken from the argument item, or parsed from the node bundle's item node when the item has
	 * none.
	 */
	Long itemId;

	/**
	 * Must be set through createInstance or setNodeBundle before onCreate. It is not in the
	 * arguments Bundle, so a fragment the system recreates from its arguments has it null.
	 */
	NodeBundle mNodeBundle;

	/**
	 * Implemented by the host activity to open the comment page. If the activity does not
	 * implement it, the request is dropped.
	 */
	public interface Callback{
	    void goToCommentPage(Object rateNodeBundle);
	}

	/**
	 * 评论和快速导航
	 */
	private MainRateInfoView mMainRateInfoView;
    /** 卖家信息 */
    private RelativeLayout mSellerInfo;

    private JuImageView rivShopPicture = null;

    private TextView tvSellerMoreGoods = null;
    private TextView tvSellerNickName = null;
    private TextView tvSellerCredit = null;
    /**
     * Index i shows the i-th entry of the seller's shopDsrInfoList, for i from 0 to 2.
     */
    private TextView[] tvSellerScore;
    private TextView[] tvSellerScoreLevelPicture;

    /**
     * Created on the first getUserBusiness call and bound to the activity current at that time.
     */
    private UserBusiness userBusiness;

	// 是否展示了详情
	boolean tabItemSpecShow = false;

	// 卖家信息
	private static final String SELLER_TYPE_TMALL = "B";
	/**
	 * Twenty icons ordered so that seller level n, from 1 to 20, uses index n-1;
	 * getSellerLevelImageId clamps levels into that range.
	 */
	private static final int[] SELLER_LEVEL_IMAGE_IDS_MODIFY = { R.drawable.jhs_seller_1_1, R.drawable.jhs_seller_1_2,
		R.drawable.jhs_seller_1_3, R.drawable.jhs_seller_1_4, R.drawable.jhs_seller_1_5, R.drawable.jhs_seller_2_1,
		R.drawable.jhs_seller_2_2, R.drawable.jhs_seller_2_3, R.drawable.jhs_seller_2_4, R.drawable.jhs_seller_2_5,
		R.drawable.jhs_seller_3_1, R.drawable.jhs_seller_3_2, R.drawable.jhs_seller_3_3, R.drawable.jhs_seller_3_4,
		R.drawable.jhs_seller_3_5, R.drawable.jhs_seller_4_1, R.drawable.jhs_seller_4_2, R.drawable.jhs_seller_4_3,
		R.drawable.jhs_seller_4_4, R.drawable.jhs_seller_4_5 };

	public TbDetailFragment() {
		// Built once per instance and attached to the seller card in onCreateView.
		mOnSellerInfoClick = new SellerItemsClickListener(this);
	}

	private UserBusiness getUserBusiness() {
	    if (userBusiness == null) {
	        userBusiness = new UserBusiness(getActivity(), this);
	    }
	    return userBusiness;
	}

	// tab 2 详情和评论
	public static TbDetailFragment createInstance(DetailItemTO item, NodeBundle nodeBundle) {
		// The item goes into the arguments, which survive recreation; the node bundle goes only
		// into a field.
		TbDetailFragment fragment = new TbDetailFragment();
		Bundle data = new Bundle();
		data.putSerializable("juItem", item);
		fragment.setArguments(data);
		fragment.setNodeBundle(nodeBundle);
		return fragment;
	}

	public void setNodeBundle(NodeBundle nodeBundle) {
		this.mNodeBundle = nodeBundle;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle data = getArguments();
		if (data != null) {
			// If juItem is null, juId stays null and itemId can come only from the node bundle.
			juItem = (DetailItemTO) data.getSerializable("juItem");
			if(juItem != null) {
				juId = juItem.id;
				itemId = juItem.itemId;
			}
			// For example, a null itemId and itemNode.itemId "123" give itemId 123.
			if(itemId == null) {
			    if(mNodeBundle != null && mNodeBundle.itemNode != null) {
			        itemId = NumberUtil.parseLong(mNodeBundle.itemNode.itemId);
			    }
			}
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.jhs_frag_itemdetail_tbdetail, null);
		// The rating view is built on the application context inside the comment-summary
		// container. Registering this fragment as its handler routes its events to notify.
		mMainRateInfoView = new MainRateInfoView(JuApp.getApp(), (ViewGroup) view
                .findViewById(R.id.jhs_ll_detail_item_comment_summary));
		mMainRateInfoView.addEventHandler(this);

		// 卖家信息
		mSellerInfo = (RelativeLayout)view.findViewById(R.id.jhs_seller_info);
		rivShopPicture = (JuImageView)view.findViewById(R.id.jhs_seller_shop_picture);
		tvSellerMoreGoods = (TextView)view.findViewById(R.id.jhs_search_more_goods);
		tvSellerNickName = (TextView)view.findViewById(R.id.jhs_seller_shop_nick_name);
	        tvSellerCredit = (TextView)view.findViewById(R.id.jhs_seller_shop_credit);
		mSellerInfo.setOnClickListener(mOnSellerInfoClick);
		tvSellerScore = new TextView[3];
		tvSellerScore[0] = (TextView)view.findViewById(R.id.jhs_tv_sellerScore0);
		tvSellerScore[1] = (TextView)view.findViewById(R.id.jhs_tv_sellerScore1);
		tvSellerScore[2] = (TextView)view.findViewById(R.id.jhs_tv_sellerScore2);
		tvSellerScoreLevelPicture = new TextView[3];
		tvSellerScoreLevelPicture[0] = (TextView) view.findViewById(R.id.jhs_tv_levelPicture0);
		tvSellerScoreLevelPicture[1] = (TextView) view.findViewById(R.id.jhs_tv_levelPicture1);
		tvSellerScoreLevelPicture[2] = (TextView) view.findViewById(R.id.jhs_tv_levelPicture2);

		// The branch views start unfilled; renderShopInfo fills them after the shop request
		// returns.
		rlShopInfo = (LinearLayout) view.findViewById(R.id.jhs_rl_shopInfo);
		vFirstShop = view.findViewById(R.id.jhs_vg_firstShopInfo);
		tvShopName = (TextView) view.findViewById(R.id.jhs_tv_shopName);
		tvShopPosition = (TextView) view.findViewById(R.id.jhs_tv_shopPosition);
		tvShopDistance = (TextView) view.findViewById(R.id.jhs_tv_shopDistance);
		tvDial = (TextView) view.findViewById(R.id.jhs_tv_dial);
		llMoreShop = (TextView) view.findViewById(R.id.jhs_ll_moreShop);
		vShopDivider = view.findViewById(R.id.jhs_v_shopDivider);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Holds a 960 px minimum height while content loads; renderTaobaoItem resets it to 0 only
		// when a seller node exists.
		this.getView().setMinimumHeight(960);

		DetailInfoStateProvider provider = null;
		// The parent fragment is checked before the activity. provider is used only for this
		// check.
		if (getParentFragment() instanceof DetailInfoStateProvider) {
			provider = (DetailInfoStateProvider) getParentFragment();
		} else if (getActivity() instanceof DetailInfoStateProvider) {
			provider = (DetailInfoStateProvider) getActivity();
		}

		if (provider == null) {
			throw new IllegalArgumentException("parent Fragment or Activity must implement DetailInfoStateProvider");
		}

		// Runs after onCreate so that the rating view receives the resolved itemId and juId.
		mMainRateInfoView.setDataObject(mNodeBundle, itemId,juId);
		// 卖家信息
		renderTaobaoItem();
		//聚划算门店
		getShopList();
		setupShopImage();
	}

	@Override
	protected void onJuActionBarUpdate(JuActionBar juActionBar) {

	}

	private void setupShopImage(){
		// The icon loads only when both the seller node and its shopIcon are present; otherwise
		// the image view keeps its layout default.
		if(mNodeBundle != null  && mNodeBundle.sellerNode != null){
			String shopIcon = mNodeBundle.sellerNode.shopIcon;
			if(shopIcon != null){
				rivShopPicture.setImageUrl(ImageUrlHelper.processUrl(shopIcon, ImageUrlHelper.Type.ITEMDETAIL_TBDETAIL));
			}
		}

	}

	@Override
	protected void onException_(int requestCode, Object argus, GenericException e) {
		super.onException_(requestCode, argus, e);
		// After the base handling, the exception goes to a JuExceptionHandler bound to the current
		// activity.
		ExceptionHandlerExecutor.execute(new JuExceptionHandler(getActivity()), e);
	}

	//聚划算门店
	private  ShopBusiness shopBusiness;
	LinearLayout rlShopInfo;
	private TextView tvShopName;
	private TextView tvShopPosition;
	private TextView tvShopDistance;
	private TextView tvDial;
	private TextView llMoreShop;
	private View vFirstShop;
	private View vShopDivider;

	private void getShopList(){
		// Only items of itemType 1 with an itemId request branches; for other items the branch
		// block keeps its layout visibility.
		if(juItem != null && juItem.itemId != null  && juItem.itemType == 1){
			if(shopBusiness == null){
				shopBusiness = new ShopBusiness(getActivity(), this);
			}
			String city = JuApp.getApp().getCity();
			// The request uses the Ju id, the app's current city and 0 as the third argument.
			shopBusiness.getShopList(juItem.id, city, (long)0,new INetEventAdapter(){

				@Override
				public void onUIBefore(int requestCode, Object argus) throws GenericException {
					// Hiding the block before the request keeps it hidden on failure or on an
					// empty result, because only renderShopInfo makes it visible again.
					rlShopInfo.setVisibility(View.GONE);
				}

				@Override
				public void onSuccess(int requestCode, MtopResponse responseSource,BaseOutDo data, Object argus) {
					if(data != null){
						MtopJuPlaceGetResponseData groupResultData = (MtopJuPlaceGetResponseData)data.getData();
						ArrayList<ShopMO> shopList = groupResultData.result;
						// result may be null; renderShopInfo treats null and empty lists alike and
						// leaves the block hidden.
						renderShopInfo(shopList);
					}
				}
			});
		}
	}

	/**
	 * Does nothing without an attached activity or a seller node; in that case the 960 px minimum
	 * height set in onActivityCreated remains.
	 */
	private void renderTaobaoItem() {
		if(getActivity() != null){
			if (mNodeBundle != null && mNodeBundle.sellerNode != null) {
				int levelIcon = 0;
	
				// 卖家信息
				SellerNode sellerNode = mNodeBundle.sellerNode;
				
				// For shopType 2 the credit text is cleared and the Tmall logo replaces the level
				// icon.
				if(sellerNode.shopType == 2){// 2 天猫
					tvSellerCredit.setText("");
					tvSellerCredit.setCompoundDrawablePadding(0);
					levelIcon = R.drawable.jhs_tmall_logo_icon;
				}else{
					// For example, shopLevel 0 is clamped to 1 and uses index 0, and 25 is clamped
					// to 20 and uses index 19.
					levelIcon = getSellerLevelImageId(sellerNode.shopLevel);
				}
				if (0 != levelIcon) {
					Drawable sellerLevelDrawable = getResources().getDrawable(levelIcon);
					if (null != sellerLevelDrawable) {
						// setCompoundDrawables draws nothing without bounds, so the drawable's
						// minimum size is applied first.
						sellerLevelDrawable.setBounds(0, 0, sellerLevelDrawable.getMinimumWidth(), sellerLevelDrawable.getMinimumHeight());
						tvSellerCredit.setCompoundDrawables(null, null, sellerLevelDrawable, null);
					}
				}
	
				tvSellerNickName.setText(sellerNode.shopName);
				ArrayList<SellerNode.ShopDsrInfo> serviceStarsList = sellerNode.shopDsrInfoList;
				if(serviceStarsList != null){
					// Only the first three entries are shown. If there are fewer, the unused score
					// views keep their layout content.
					int text_size = serviceStarsList.size();
					if(text_size >= 1){
						setHighLowView(
								tvSellerScore[0],
								tvSellerScoreLevelPicture[0],
								NumberUtil.parseDouble(serviceStarsList.get(0).score),
								serviceStarsList.get(0).level);
					}
					if(text_size >= 2){
						setHighLowView(
								tvSellerScore[1],
								tvSellerScoreLevelPicture[1],
								NumberUtil.parseDouble(serviceStarsList.get(1).score),
								serviceStarsList.get(1).level);
					}
					if(text_size >= 3){
						setHighLowView(
								tvSellerScore[2],
								tvSellerScoreLevelPicture[2],
								NumberUtil.parseDouble(serviceStarsList.get(2).score),
								serviceStarsList.get(2).level);
					}
				}
	
				// Relies on juItem from the arguments. The "more goods" link shows only when the
				// seller has more than one item.
				if(juItem.sellerItemCount > 1){
					tvSellerMoreGoods.setVisibility(View.VISIBLE);
				}else{
					tvSellerMoreGoods.setVisibility(View.GONE);
				}
				
	
				if (getView() != null) {
					// Drops the loading minimum height now that the seller content is drawn.
					getView().setMinimumHeight(0);
					getView().invalidate();
				}
			}
		}
	}

	private void setHighLowView(TextView score, TextView level, Double content, int highLow) {
		int levelString;
		int levelDrawable;
		// A negative level means below average and shows green with a down arrow. Zero shows the
		// "equal" text but uses the up arrow, like a positive level.
		if (highLow < 0) {
			levelString = R.string.jhs_low;
			levelDrawable = R.drawable.jhs_ic_detail_servicelevel_down;
			score.setTextColor(Color.parseColor("#32aa3a"));
		} else if (highLow > 0) {
			levelString = R.string.jhs_high;
			levelDrawable = R.drawable.jhs_ic_detail_servicelevel_up;
			score.setTextColor(getResources().getColor(R.color.jhs_c_main));
		} else {
			levelString = R.string.jhs_equal;
			levelDrawable = R.drawable.jhs_ic_detail_servicelevel_up;
			score.setTextColor(getResources().getColor(R.color.jhs_c_main));
		}
		// The Double is converted by string concatenation, so 4.8 shows as "4.8".
		score.setText(content + "");
		level.setText(levelString);
		level.setBackgroundResource(levelDrawable);
	}

	//聚划算门店
	final void renderShopInfo(ArrayList<ShopMO> shopMOs) {
		// Only the first branch is shown in detail; the list size decides whether the "view all"
		// link appears.
		if(getActivity() != null){
			if (null != shopMOs && shopMOs.size() > 0) {
				final ShopMO shopMO = shopMOs.get(0);
				tvShopName.setText(shopMO.storeName);
				tvShopPosition.setText(shopMO.storeAddress);
				// 距离
				String currentLongitudeStr = JuApp.getJu().getJuUser().longitude;
				String currentLatitudeStr = JuApp.getJu().getJuUser().latitude;
				double shopLongitude = 0;
				double shopLatitude = 0;
				double currentLongitude = 0;
				double currentLatitude = 0;
				// Any parse failure, including a null string, clears both user-coordinate strings
				// so the distance is hidden.
				try {
					currentLongitude = Double.valueOf(currentLongitudeStr);
					currentLatitude = Double.valueOf(currentLatitudeStr);
					shopLongitude = Double.valueOf(shopMO.posx);
					shopLatitude = Double.valueOf(shopMO.posy);
				} catch (Exception e) {

					currentLatitudeStr = null;
					currentLongitudeStr = null;
				}
		
				// For example, user coordinates "120.1","30.2" and shop posx "120.2", posy "30.3"
				// show a distance. A shop coordinate of exactly 0 counts as missing.
				if (StringUtils2.isEmpty(currentLongitudeStr)
						|| StringUtils2.isEmpty(currentLatitudeStr)
						|| shopLongitude == 0 || shopLatitude == 0) {
					tvShopDistance.setVisibility(View.GONE);
				} else {
		
					tvShopDistance.setVisibility(View.VISIBLE);
					// Latitude comes before longitude, with the shop point first and the user
					// point second.
					double distance = DistanceUtils.getDistanceOfTwoPoints(
							shopLatitude, shopLongitude, currentLatitude,
							currentLongitude);
					final String distanceStr = DistanceUtils
							.getDistanceString(distance);
					tvShopDistance.setText(distanceStr);
				}
				vFirstShop.setOnClickListener(new ShopMapClickListener(TbDetailFragment.this,shopMO));
				tvDial.setOnClickListener(new ShopPhoneClickListener(TbDetailFragment.this,shopMO));

				// With one branch, the divider becomes invisible but keeps its space and the link
				// is removed. With three, the link reads "view all 3 branches" and receives the
				// whole list.
				if(shopMOs.size() == 1){
					vShopDivider.setVisibility(View.INVISIBLE);
					llMoreShop.setVisibility(View.GONE);
				}else{
					vShopDivider.setVisibility(View.VISIBLE);
					llMoreShop.setVisibility(View.VISIBLE);
					llMoreShop.setText("查看全部" + shopMOs.size() + "家分店");
					llMoreShop.setOnClickListener(new ShopListClickListener(TbDetailFragment.this,shopMOs));
				}

				rlShopInfo.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Called by ShopPhoneClickListener when a contact field holds several numbers. The dialog asks
	 * the user to choose a number and closes on an outside touch.
	 */
	final void showPhoneList(View view,String[] contacts) {

		AlertDialog.Builder builder = DialogUtils.createDialogBuilder(getActivity(), "选择号码");
		builder.setItems(contacts,new TelDialClickListener(TbDetailFragment.this,contacts,view));

		AlertDialog dialog = builder.create();
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	@Override
	public void notify(int operationId, Object value) {
	    // Events reaching this handler, such as those from mMainRateInfoView, open the comment
	    // page only for operationId 9; all others are ignored.
	    switch (operationId) {
            // 进入评论页面
            case 9:
                gotoDetailCommentPage(value);
                break;

            default:
                break;
        }
	}

	@Override
	public void onRetry() {

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The rating view is destroyed and cleared, so the next onCreateView builds a fresh one.
		if(mMainRateInfoView != null) {
			mMainRateInfoView.destroy();
			mMainRateInfoView = null;
		}
	}

	/**
	 * 进入到详情评论页面
	 */
	private void gotoDetailCommentPage(Object rateNodeBundle) {
        // A host that does not implement Callback silently ignores the request.
        if(getActivity() instanceof Callback) {
			((Callback)getActivity()).goToCommentPage(rateNodeBundle);
        }
	}

	// 卖家信息点击事件
	private View.OnClickListener mOnSellerInfoClick;

	// 卖家等级对应的图片
	private int getSellerLevelImageId(long sellerLevel) {
		// Clamps any level into 1 to 20 before indexing, so the array lookup cannot go out of
		// range.
		if (sellerLevel < 1) {
			sellerLevel = 1;
		} else if (sellerLevel > 20) {
			sellerLevel = 20;
		}

		int imageId = SELLER_LEVEL_IMAGE_IDS_MODIFY[(int) sellerLevel - 1];

		return imageId;
	}

}
