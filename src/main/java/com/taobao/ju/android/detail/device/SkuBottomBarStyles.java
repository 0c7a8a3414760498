/*
 * Maps a bottom-bar style enum value to the string key that names that style, with the
 * buy-and-add-cart key as the fallback.
 */
package com.taobao.ju.android.detail.device;

import com.taobao.android.detail.sdk.event.params.SkuBottomBarStyleDTO;

public class SkuBottomBarStyles {
    
    public static String getSkuBottomBarStyle(SkuBottomBarStyleDTO skuBottomBarStyleDTO) {
        String skuBottomBarStyle = null;
        // A null DTO and any constant without its own case both yield
        // "bottombar_style_buyaddcart", so the method never returns null.
        if (skuBottomBarStyleDTO == null) {
        	skuBottomBarStyle = "bottombar_style_buyaddcart";
        } else {
        	switch(skuBottomBarStyleDTO) {
        	case ADD_CART_ONLY:
        		skuBottomBarStyle = "bottombar_style_addcartonly";
        		break;
        	case BUY_ONLY:
        		skuBottomBarStyle = "bottombar_style_buyonly";
        		break;
        	case CONFIRM:
        		skuBottomBarStyle = "bottombar_style_confirm";
        		break;
        	case CONFIRM_ADD_CART:
        		skuBottomBarStyle = "bottombar_style_confirm_addcart";
        		break;
        	case CONFIRM_BUY:
        		skuBottomBarStyle = "bottombar_style_confirm_buy";
        		break;
        	case SAVE:
        		// SAVE maps to a key that carries the "confirm_" prefix.
        		skuBottomBarStyle = "bottombar_style_confirm_save";
        		break;
            default:
            	skuBottomBarStyle = "bottombar_style_buyaddcart";
            	break;
            }
        }
        return skuBottomBarStyle;
    }
}
