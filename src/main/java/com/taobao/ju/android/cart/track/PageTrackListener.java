/*
 * Turns shopping-cart UI callbacks from the cart kit into user-tracking clicks, overriding each
 * event hook of CartTrackListener. Each active handler reads an identifier from the untyped object
 * payload, writes a warning-level log line under TAG, and calls JuUserTrack.click with a
 * TrackBuilder2 built from a UTCtrlParam constant. The payload's expected type differs per event
 * (ShopComponent, ShopCell, CartItem or ItemCell); a payload of any other type, or null, makes the
 * handler do nothing. The class holds no state, so the handlers can be called in any order.
 * Overrides with empty bodies deliberately record nothing for their events.
 */
package com.taobao.ju.android.cart.track;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.cart.kit.model.ItemCell;
import com.alibaba.android.cart.kit.model.ShopCell;
import com.alibaba.android.cart.kit.track.listener.CartTrackListener;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.track.builder.TrackBuilder;
import com.taobao.ju.track.builder.TrackBuilder2;
import com.taobao.wireless.trade.mcart.sdk.co.biz.CartItem;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ShopComponent;

import java.util.Map;

/**
 * UT埋点回调类
 *
 */
public class PageTrackListener extends CartTrackListener {
	/**
	 * Log tag shared by every Logger.w call below, so all tracking log lines can be filtered
	 * together.
	 */
	public static final String TAG = "JuPageTrackListener";

	/**
	 * Refresh and load-more gestures are acknowledged but produce neither a log line nor a
	 * tracking event.
	 */
	@Override
	public void pullDownToRefresh(Context context, String identifier, Object object, Map<String, Object> bundle) {

	}

	@Override
	public void pullUpToLoadMore(Context context, String identifier, Object object, Map<String, Object> bundle) {

	}

	@Override
	public void actionBarEditAllChecked(Context context, String identifier, Object object, Map<String, Object> bundle) {
		Logger.w(TAG, "topbarEditChecked ");
		// No payload is read, so the event carries only the control name; the uncheck counterpart
		// below stays empty, so only the checking direction is counted.
		JuUserTrack.click(context, TrackBuilder2.make(UTCtrlParam.CART_BTN_EDIT_ALL_GOODS), true);

	}

	@Override
	public void actionBarEditAllUncheck(Context context, String identifier, Object object, Map<String, Object> bundle) {

	}

	@Override
	public void shopCheckBoxChecked(Context context, String identifier, Object object, Map<String, Object> bundle) {
		// Here the payload is a bare ShopComponent, whereas shopEditButtonClick receives a
		// ShopCell and unwraps it; passing the wrong type for an event makes it vanish from
		// tracking without any error.
		if (object != null && object instanceof ShopComponent) {
			ShopComponent shopComponent = (ShopComponent) object;
			if (shopComponent != null) {
				long sellerId = shopComponent.getSellerId();
				Logger.w(TAG, "shopChecked , sellerId:" + sellerId);
				// sellerId is a primitive long, so unlike the item-id handlers there is no
				// emptiness check, and a seller id of 0 is still sent under the PARAM_SELLER_ID
				// name.
				JuUserTrack.click(context, TrackBuilder2.make(UTCtrlParam.CART_BTN_CHECK_SHOP).add(ParamType.PARAM_SELLER_ID.getName(), sellerId), true);
			}
		}

	}

	@Override
	public void shopCheckBoxUncheck(Context context, String identifier, Object object, Map<String, Object> bundle) {

	}

	@Override
	public void shopEditButtonClick(Context context, String identifier, Object object, Map<String, Object> bundle) {
		// The ShopCell only wraps the shop data; its ShopComponent may be null, and that case is
		// skipped before getSellerId is called.
		if (object != null && object instanceof ShopCell) {
			ShopCell shopCell = (ShopCell) object;
			ShopComponent shopComponent = shopCell.getShopComponent();
			if (shopComponent != null) {
				long sellerId = shopComponent.getSellerId();
				Logger.w(TAG, "shopEditClick ,sellerId:" + sellerId);
				JuUserTrack.click(context, TrackBuilder2.make(UTCtrlParam.CART_BTN_EDIT_SHOP_GOODS).add(ParamType.PARAM_SELLER_ID.getName(), sellerId), true);
			}
		}

	}

	@Override
	public void goodsShowLongClickDialog(Context context, String identifier, Object object, Map<String, Object> bundle) {
		// For long-press on a valid item the payload is a CartItem; compare goodsGotoSimilar,
		// which receives an ItemCell instead.
		if (object != null && object instanceof CartItem) {
			CartItem item = (CartItem) object;
			String itemId = item.getItemId();
			// An item id that is null or "" skips both the log line and the tracking call, so no
			// event is emitted without an item id.
			if (!TextUtils.isEmpty(itemId)) {
				Logger.w(TAG, "itemOpenLongClickDialog , itemId:" + itemId);
				JuUserTrack.click(context, TrackBuilder2.make(UTCtrlParam.CART_SHOW_CONFIRM_DELETE_DIALOG).add(ParamType.PARAM_ITEM_ID.getName(), itemId), true);
			}
		}

	}

	@Override
	public void shopCouponButtonClick(Context context, String identifier, Object object, Map<String, Object> bundle) {
		Logger.w(TAG, "clickGoodsCoupons ");
		// Records only that the coupon button was pressed; which shop it belongs to is not read
		// from the payload.
		JuUserTrack.click(context, TrackBuilder2.make(UTCtrlParam.CART_BTN_SHOP_COUPON_CLICK), true);

	}

	@Override
	public void shopCouponDialogItemGetSuccess(Context context, String identifier, Object object, Map<String, Object> bundle) {
	}

	@Override
	public void shopCouponDialogItemClick(Context context, String identifier, Object object, Map<String, Object> bundle) {
		Logger.w(TAG, "shopCouponDialogItemClick ");
		// As with the coupon button, the specific coupon clicked is not attached to the event.
		JuUserTrack.click(context, TrackBuilder2.make(UTCtrlParam.CART_BTN_DIALOG_COUPON_ITEM_CLICK), true);

	}

	@Override
	public void shopGotoShopPage(Context context, String identifier, Object object, Map<String, Object> bundle) {
		if (object != null && object instanceof ShopComponent) {
			ShopComponent shopComponent = (ShopComponent) object;
			long sellerId = shopComponent.getSellerId();
			Logger.w(TAG, "gotoShop ,sellerId:" + sellerId);
			// The last argument to click is false here, as in the detail, submit and home
			// handlers, while the other click calls in this class pass true.
			JuUserTrack.click(context, TrackBuilder2.make(UTCtrlParam.CART_BTN_GO_TO_SHOP).add(ParamType.PARAM_SELLER_ID.getName(), sellerId), false);
		}
	}

	@Override
	public void goodsCheckBoxChecked(Context context, String identifier, Object object, Map<String, Object> bundle) {
		if (object != null && object instanceof CartItem) {
			CartItem item = (CartItem) object;
			String itemId = item.getItemId();
			// Same emptiness rule as the long-click handler: a missing item id drops the event
			// entirely.
			if (!TextUtils.isEmpty(itemId)) {
				Logger.w(TAG, "itemChecked , itemId:" + itemId);
				JuUserTrack.click(context, TrackBuilder2.make(UTCtrlParam.CART_BTN_CHECK_ITEM).add(ParamType.PARAM_ITEM_ID.getName(), itemId), true);
			}
		}
	}

	@Override
	public void goodsCheckBoxUncheck(Context context, String identifier, Object object, Map<String, Object> bundle) {

	}

	@Override
	public void goodsEditStatusSkuClick(Context context, String identifier, Object object, Map<String, Object> bundle) {
		Logger.w(TAG, "itemEditSkuClick ");
		// Both SKU handlers share CART_BTN_POP_SKU, so single-item edit and edit-all SKU clicks
		// are indistinguishable in tracking; only the log text differs.
		JuUserTrack.click(context, TrackBuilder2.make(UTCtrlParam.CART_BTN_POP_SKU), true);
	}

	@Override
	public void goodsEditAllStatusSkuClick(Context context, String identifier, Object object, Map<String, Object> bundle) {
		Logger.w(TAG, "goodsEditAllStatusSkuClick ");
		JuUserTrack.click(context, TrackBuilder2.make(UTCtrlParam.CART_BTN_POP_SKU), true);
	}

	@Override
	public void goodsEditStatusSkuConfirmed(Context context, String identifier, Object object, Map<String, Object> bundle) {

	}

	@Override
	public void goodsEditAllStatusSkuConfirmed(Context context, String identifier, Object object, Map<String, Object> bundle) {
	}

	@Override
	public void goodsEditStatusAddNumberButtonClick(Context context, String identifier, Object object, Map<String, Object> bundle) {
		// All four quantity handlers (add and decrease, in edit and edit-all modes) send the same
		// CART_BTN_CHANGE_NUMER control with the item id, so direction and mode appear only in the
		// log message.
		if (object != null && object instanceof CartItem) {
			CartItem item = (CartItem) object;
			String itemId = item.getItemId();
			if (!TextUtils.isEmpty(itemId)) {
				Logger.w(TAG, "goodsEditStatusAddNumberButtonClick ,itemId:" + itemId);
				JuUserTrack.click(context, TrackBuilder2.make(UTCtrlParam.CART_BTN_CHANGE_NUMER).add(ParamType.PARAM_ITEM_ID.getName(), itemId), true);
			}
		}
	}

	@Override
	public void goodsEditAllStatusAddNumberButtonClick(Context context, String identifier, Object object, Map<String, Object> bundle) {
		if (object != null && object instanceof CartItem) {
			CartItem item = (CartItem) object;
			String itemId = item.getItemId();
			if (!TextUtils.isEmpty(itemId)) {
				Logger.w(TAG, "goodsEditAllStatusAddNumberButtonClick ,itemId:" + itemId);
				JuUserTrack.click(context, TrackBuilder2.make(UTCtrlParam.CART_BTN_CHANGE_NUMER).add(ParamType.PARAM_ITEM_ID.getName(), itemId), true);
			}
		}

	}

	@Override
	public void goodsEditStatusDecNumberButtonClick(Context context, String identifier, Object object, Map<String, Object> bundle) {
		if (object != null && object instanceof CartItem) {
			CartItem item = (CartItem) object;
			String itemId = item.getItemId();
			if (!TextUtils.isEmpty(itemId)) {
				Logger.w(TAG, "goodsEditStatusDecNumberButtonClick ,itemId:" + itemId);
				JuUserTrack.click(context, TrackBuilder2.make(UTCtrlParam.CART_BTN_CHANGE_NUMER).add(ParamType.PARAM_ITEM_ID.getName(), itemId), true);
			}
		}

	}

	@Override
	public void goodsEditAllStatusDecNumberButtonClick(Context context, String identifier, Object object, Map<String, Object> bundle) {
		if (object != null && object instanceof CartItem) {
			CartItem item = (CartItem) object;
			String itemId = item.getItemId();
			if (!TextUtils.isEmpty(itemId)) {
				Logger.w(TAG, "goodsEditAllStatusDecNumberButtonClick ,itemId:" + itemId);
				JuUserTrack.click(context, TrackBuilder2.make(UTCtrlParam.CART_BTN_CHANGE_NUMER).add(ParamType.PARAM_ITEM_ID.getName(), itemId), true);
			}
		}

	}

	/**
	 * Opening the quantity dialog, zero-quantity deletion and add-to-favorite from edit mode are
	 * not tracked.
	 */
	@Override
	public void goodsEditStatusShowNumEditDialog(Context context, String identifier, Object object, Map<String, Object> bundle) {
	}

	@Override
	public void goodsEditAllStatusShowNumEditDialog(Context context, String identifier, Object object, Map<String, Object> bundle) {
	}

	@Override
	public void goodsEditStatusZeroNumberDelete(Context context, String identifier, Object object, Map<String, Object> bundle) {

	}

	@Override
	public void goodsEditStatusAddToFavorite(Context context, String identifier, Object object, Map<String, Object> bundle) {
	}

	@Override
	public void goodsGotoDetail(Context context, String identifier, Object object, Map<String, Object> bundle) {
		// Unlike the checkbox and quantity handlers, this one has no emptiness check, so a null or
		// "" item id is still logged and passed to add.
		if (object != null && object instanceof CartItem) {
			CartItem item = (CartItem) object;
			String itemId = item.getItemId();
			Logger.w(TAG, "itemGotoDetail , itemId:" + itemId);
			JuUserTrack.click(context, TrackBuilder2.make(UTCtrlParam.CART_BTN_GO_TO_DETAIL).add(ParamType.PARAM_ITEM_ID.getName(), itemId), false);
		}

	}

	@Override
	public void goodsGotoSimilar(Context context, String identifier, Object object, Map<String, Object> bundle) {
		// Similar-goods events deliver an ItemCell; the CartItem is taken from getItemComponent
		// and a null result skips the event.
		if (object != null && object instanceof ItemCell) {
			ItemCell itemCell = (ItemCell) object;
			CartItem item = itemCell.getItemComponent();
			if (item != null) {
				String itemId = item.getItemId();
				Logger.w(TAG, "itemGotoSimilar , itemId:" + itemId);
				JuUserTrack.click(context, TrackBuilder2.make(UTCtrlParam.CART_BTN_SIMILIAR).add(ParamType.PARAM_ITEM_ID.getName(), itemId), true);

			}
		}
	}

	@Override
	public void invalidGoodsGotoDetail(Context context, String identifier, Object object, Map<String, Object> bundle) {
		// Invalid items opening their detail page use the same CART_BTN_GO_TO_DETAIL control as
		// valid items, so the two cannot be separated by control name alone.
		if (object != null && object instanceof CartItem) {
			CartItem item = (CartItem) object;
			String itemId = item.getItemId();
			Logger.w(TAG, "invalidGotoDetail , itemId:" + itemId);
			JuUserTrack.click(context, TrackBuilder2.make(UTCtrlParam.CART_BTN_GO_TO_DETAIL).add(ParamType.PARAM_ITEM_ID.getName(), itemId), false);
		}

	}

	@Override
	public void invalidGoodsShowLongClickDialog(Context context, String identifier, Object object, Map<String, Object> bundle) {
		if (object != null && object instanceof CartItem) {
			CartItem item = (CartItem) object;
			String itemId = item.getItemId();
			Logger.w(TAG, "invalidOpenLongClickDialog , itemId:" + itemId);
			// Unlike detail navigation, the invalid-item delete dialog has its own control,
			// CART_SHOW_INVALID_DELETE_DIALOG, separate from the valid-item
			// CART_SHOW_CONFIRM_DELETE_DIALOG.
			JuUserTrack.click(context, TrackBuilder2.make(UTCtrlParam.CART_SHOW_INVALID_DELETE_DIALOG).add(ParamType.PARAM_ITEM_ID.getName(), itemId), true);

		}

	}

	@Override
	public void invalidGoodsGotoSimilar(Context context, String identifier, Object object, Map<String, Object> bundle) {
		if (object != null && object instanceof ItemCell) {
			ItemCell itemCell = (ItemCell) object;
			CartItem item = itemCell.getItemComponent();
			if (item != null) {
				String itemId = item.getItemId();
				Logger.w(TAG, "invalidGotoSimilar , itemId:" + itemId);
				// Invalid items map to CART_BTN_INVALID_SIMILIAR, distinct from the
				// CART_BTN_SIMILIAR used for valid items.
				JuUserTrack.click(context, TrackBuilder2.make(UTCtrlParam.CART_BTN_INVALID_SIMILIAR).add(ParamType.PARAM_ITEM_ID.getName(), itemId), true);
			}
		}

	}

	@Override
	public void clearAllInvalidDialogSubmitClick(Context context, String identifier, Object object, Map<String, Object> bundle) {
		Logger.w(TAG, "clearAllInvalidClick");
		// Only confirming the clear-invalid dialog is tracked; the cancel handler below records
		// nothing.
		JuUserTrack.click(context, TrackBuilder2.make(UTCtrlParam.CART_BTN_CLEAR_INVALID_GOODS), true);
	}

	@Override
	public void clearAllInvalidDialogCancelClick(Context context, String identifier, Object object, Map<String, Object> bundle) {

	}

	@Override
	public void chargeAllCheckBoxChecked(Context context, String identifier, Object object, Map<String, Object> bundle) {
		Logger.w(TAG, " chargeSelectChange  select true ");
		// Select-all is tracked only when checked; unchecking produces no event.
		JuUserTrack.click(context, TrackBuilder2.make(UTCtrlParam.CART_BTN_CHECK_ALL), true);

	}

	@Override
	public void chargeAllCheckBoxUncheck(Context context, String identifier, Object object, Map<String, Object> bundle) {

	}

	@Override
	public void chargeGotoSubmit(Context context, String identifier, Object object, Map<String, Object> bundle) {
		Logger.w(TAG, "goChargeSubmit");
		// Sends CART_BTN_CHARGE with false as the last argument, matching the other handlers that
		// pass false.
		JuUserTrack.click(context, TrackBuilder2.make(UTCtrlParam.CART_BTN_CHARGE), false);
	}

	@Override
	public void chargeGotoGroupSubmit(Context context, String identifier, Object object, Map<String, Object> bundle) {
		Logger.w(TAG, "goChargeGroupSubmit");
		// Separate-payment submit goes through JuUserTrack.ext with the older TrackBuilder rather
		// than click with TrackBuilder2, and no Context is passed.
		JuUserTrack.ext(TrackBuilder.make(UTCtrlParam.EXT_CART_SEPARATE_PAY));
	}

	@Override
	public void chargePay(Context context, String identifier, Object object, Map<String, Object> bundle) {

	}

	@Override
	public void chargeGroupSubmitDialogItemClick(Context context, String identifier, Object object, Map<String, Object> bundle) {
	}

	@Override
	public void chargeAddToFavorite(Context context, String identifier, Object object, Map<String, Object> bundle) {
	}

	@Override
	public void chargeEditStatusDeleteButtonCLick(Context context, String identifier, Object object, Map<String, Object> bundle) {
		Logger.w(TAG, "chargeEditDelete ");
		// Bulk delete of the checked items in edit mode records one event without any item ids.
		JuUserTrack.click(context, TrackBuilder2.make(UTCtrlParam.CART_BTN_DELETE_ALL_CHECKED), true);

	}

	@Override
	public void chargeGotoShare(Context context, String identifier, Object object, Map<String, Object> bundle) {
	}

	@Override
	public void deleteGoodsOnLongClickDialog(Context context, String identifier, Object object, Map<String, Object> bundle) {
		// Long-click deletion of valid and invalid items both use CART_BTN_DELETE_ITEM_IN_OTHER;
		// the two are told apart only by the log message.
		if (object != null && object instanceof CartItem) {
			CartItem item = (CartItem) object;
			String itemId = item.getItemId();
			Logger.w(TAG, "deleteItemSystemButtonClick , itemId:" + itemId);
			JuUserTrack.click(context, TrackBuilder2.make(UTCtrlParam.CART_BTN_DELETE_ITEM_IN_OTHER).add(ParamType.PARAM_ITEM_ID.getName(), itemId), true);
		}

	}

	@Override
	public void deleteGoodsOnEditStatus(Context context, String identifier, Object object, Map<String, Object> bundle) {
		if (object != null && object instanceof CartItem) {
			CartItem item = (CartItem) object;
			String itemId = item.getItemId();
			// Same log text as the long-click delete, but the control is
			// CART_BTN_DELETE_ITEM_IN_EDIT, shared with the edit-all handler below.
			Logger.w(TAG, "deleteItemSystemButtonClick , itemId:" + itemId);
			JuUserTrack.click(context, TrackBuilder2.make(UTCtrlParam.CART_BTN_DELETE_ITEM_IN_EDIT).add(ParamType.PARAM_ITEM_ID.getName(), itemId), true);
		}

	}

	@Override
	public void deleteGoodsOnEditAllStatus(Context context, String identifier, Object object, Map<String, Object> bundle) {
		if (object != null && object instanceof CartItem) {
			CartItem item = (CartItem) object;
			String itemId = item.getItemId();
			Logger.w(TAG, "deleteItemSystemButtonClick , itemId:" + itemId);
			// No emptiness check on the item id in any of the delete handlers; whatever getItemId
			// returns is attached.
			JuUserTrack.click(context, TrackBuilder2.make(UTCtrlParam.CART_BTN_DELETE_ITEM_IN_EDIT).add(ParamType.PARAM_ITEM_ID.getName(), itemId), true);

		}

	}

	@Override
	public void deleteInvalidGoodsOnLongClickDialog(Context context, String identifier, Object object, Map<String, Object> bundle) {
		if (object != null && object instanceof CartItem) {
			CartItem item = (CartItem) object;
			String itemId = item.getItemId();
			Logger.w(TAG, "deleteInvalidItem , itemId:" + itemId);
			JuUserTrack.click(context, TrackBuilder2.make(UTCtrlParam.CART_BTN_DELETE_ITEM_IN_OTHER).add(ParamType.PARAM_ITEM_ID.getName(), itemId), true);

		}

	}

	/**
	 * The generic delete dialog buttons record nothing; item-level deletes are already counted by
	 * the handlers above with their item ids.
	 */
	@Override
	public void deleteDialogSubmitButtonClick(Context context, String identifier, Object object, Map<String, Object> bundle) {

	}

	@Override
	public void deleteDialogCancelButtonClick(Context context, String identifier, Object object, Map<String, Object> bundle) {

	}

	@Override
	public void showGroupPromotionDialog(Context context, String identifier, Object object, Map<String, Object> bundle) {
	}

	@Override
	public void tmallCoudanClick(Context context, String identifier, Object object, Map<String, Object> bundle) {
		Logger.w(TAG, "clickGoToCoudan ");
		// The cart-wide promotion entry is tracked with no payload, while the per-shop promotion
		// click and exposure handlers below stay empty.
		JuUserTrack.click(context, TrackBuilder2.make(UTCtrlParam.CART_BTN_PROMOTION_ENTER), true);
	}

	@Override
	public void shopCoudanClick(Context context, String identifier, Object object, Map<String, Object> bundle) {
	}

	@Override
	public void shopCoudanExposure(Context context, String identifier, Object object, Map<String, Object> bundle) {
	}

	/**
	 * Banner, tab-bar and similar display or navigation hooks from here on are empty, except the
	 * home-page handler.
	 */
	@Override
	public void bannerGotoUrl(Context context, String identifier, Object object, Map<String, Object> bundle) {
	}

	@Override
	public void bannerExposure(Context context, String identifier, Object object, Map<String, Object> bundle) {
	}

	@Override
	public void bannerCloseButtonClick(Context context, String identifier, Object object, Map<String, Object> bundle) {
	}

	@Override
	public void tabbarCartTabClick(Context context, String identifier, Object object, Map<String, Object> bundle) {
	}

	@Override
	public void gotoHomePage(Context context, String identifier, Object object, Map<String, Object> bundle) {
		Logger.w(TAG, "gotoMainMeeting ");
		// Home navigation sends CART_BTN_GO_TO_HOME with false as the last argument.
		JuUserTrack.click(context, TrackBuilder2.make(UTCtrlParam.CART_BTN_GO_TO_HOME), false);
	}

	@Override
	public void useNativeWaysSubmitorder(Context context, String identifier, Object object, Map<String, Object> bundle) {
	}

	/**
	 * Model switch callbacks and guess-like toast events are accepted but not tracked.
	 */
	@Override
	public void modelNormal(Context context, String identifier, Object object, Map<String, Object> bundle) {
	}

	@Override
	public void modelDouble11(Context context, String identifier, Object object, Map<String, Object> bundle) {
	}

	@Override
	public void guessLikeToastExposure(Context context, String identifier, Object object, Map<String, Object> bundle) {
	}

	@Override
	public void guessLikeToastClick(Context context, String identifier, Object object, Map<String, Object> bundle) {
	}
}
