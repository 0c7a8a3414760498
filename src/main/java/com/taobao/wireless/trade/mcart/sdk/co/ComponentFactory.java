/*
 * Turns one JSON object into a Component by reading its "tag" string, resolving it to a
 * ComponentTag constant, and constructing the class that the switch assigns to that constant,
 * passing it the same JSON. make is static and keeps no state. It returns null rather than
 * throwing when the input is null, lacks "tag" or "type", names a tag that does not resolve, or
 * resolves to a constant the switch does not list.
 */
package com.taobao.wireless.trade.mcart.sdk.co;

import com.alibaba.fastjson.JSONObject;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ActivityComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.AllItemComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.BannerComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.BundleComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.BundlePayComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.BundleQuantityComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.BundleWeightComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.BuyComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.CheckAllComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ConfirmCartComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.CoudanComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.IconComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ItemComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ItemGroupComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ItemInfoComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ItemOperateComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ItemPayComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.OrderComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.OrderOperateComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.OrderPayComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.PromotionComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.PromotionIconComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.QuantityComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.RealPayComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.RealQuantityComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ReduceItemComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.RootComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ServiceComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ShopBonusComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ShopComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.SkuComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.StateIconComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.StockItemComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.SubmitComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.WeightComponent;

public class ComponentFactory {
	
	public ComponentFactory(){
		if (Boolean.FALSE) {
			String temp = String.valueOf(Verifier.class);
		}
	}

	/**
	 * Callers must handle a null result: every early exit returns the still-null component, and
	 * only a switch branch assigns a non-null one. Exceptions thrown by the component constructors
	 * are not caught here.
	 */
	public static Component make(JSONObject data) {
		Component component = null;
		
		if (data == null) {
			return component;
		}
		
		// With fastjson, a missing key yields null from getString, which the check below turns
		// into a null result.
		String tag = data.getString("tag");
		String type = data.getString("type");
		// type is required even though make never reads it again: an object with a valid tag but
		// no type still returns null.
		if (type == null || tag == null) {
			return component;
		}
		// The null check below is needed because switching on a null enum reference throws
		// NullPointerException.
		ComponentTag componentTagByDesc = ComponentTag.getComponentTagByDesc(tag);
		if (componentTagByDesc == null) {
			return component;
		}
		
		// Each branch passes the same data object to the chosen constructor; a tag that
		// getComponentTagByDesc maps to SHOP, for example, yields a ShopComponent built from that
		// object.
		switch (componentTagByDesc) {
		case ACTIVITY:
			component = new ActivityComponent(data);
			break;
		case ALL_ITEM:
			component = new AllItemComponent(data);
			break;
		case BUNDLE:
			component = new BundleComponent(data);
			break;
		case BUY:
			component = new BuyComponent(data);
			break;
		case COUDAN:
			component = new CoudanComponent(data);
			break;
		case QUANTITY:
			component = new QuantityComponent(data);
			break;
		case REAL_PAY:
			component = new RealPayComponent(data);
			break;
		case REAL_QUANTITY:
			component = new RealQuantityComponent(data);
			break;
		case REDUCE_ITEM:
			component = new ReduceItemComponent(data);
			break;
		case CONFIRM_CART:
			component = new ConfirmCartComponent(data);
			break;
		case SERVICE:
			component = new ServiceComponent(data);
			break;
		case SHOP_BONUS:
			component = new ShopBonusComponent(data);
			break;
		case SHOP:
			component = new ShopComponent(data);
			break;
		case SKU:
			component = new SkuComponent(data);
			break;
		case STOCK_ITEM:
			component = new StockItemComponent(data);
			break;
		case SUBMIT:
			component = new SubmitComponent(data);
			break;

	// These cases follow the same one-constant-to-one-class pattern as those above; case order
	// does not matter because every branch ends in break.
	case ROOT:
		component = new RootComponent(data);
		break;
	case ITEM:
		component = new ItemComponent(data);
		break;
	case ITEM_GROUP:
		component = new ItemGroupComponent(data);
		break;
	case ITEM_INFO:
		component = new ItemInfoComponent(data);
		break;
	case ITEM_OPERATE:
		component = new ItemOperateComponent(data);
		break;
	case ITEM_PAY:
		component = new ItemPayComponent(data);
		break;
	case ORDER:
		component = new OrderComponent(data);
		break;
	case ORDER_PAY:
		component = new OrderPayComponent(data);
		break;
	case OPERATE:
		component = new OrderComponent(data);
		break;
    case PROMOTION:
        component = new PromotionComponent(data);
        break;
    case ICONS:
        component = new IconComponent(data);
        break;
    case ORDER_OPERATE:
        component = new OrderOperateComponent(data);
        break;
	// WEIGHT and BUNDLE_WEIGHT map to distinct classes, as do QUANTITY, REAL_QUANTITY and
	// BUNDLE_QUANTITY, so tags with similar names are not interchangeable.
	case WEIGHT:
		component = new WeightComponent(data);
		break;
    case PROMOTION_ICON:
        component = new PromotionIconComponent(data);
        break;
    	case STATE_ICON:
            component = new StateIconComponent(data);
            break;
        case BUNDLE_PAY:
        	component = new BundlePayComponent(data);
        	break;
        case BANNER:
        	component = new BannerComponent(data);
        	break;
        case BUNDLE_QUANTITY:
        	component = new BundleQuantityComponent(data);
        	break;
        case CHECK_ALL:
        	component = new CheckAllComponent(data);
        	break;
        case BUNDLE_WEIGHT:
        	component = new BundleWeightComponent(data);
        	break;
        	}
		// With no default branch, a constant that has no case leaves component null here.
		return component;
	}
}
