/*
 * Holds the string tags that name purchase-page events, so the senders and receivers of an event
 * match on one shared constant. For example, OpenUrlEvent.getTag returns OPEN_URL.
 */
package com.taobao.tao.purchase.event;

import com.taobao.verify.Verifier;

public interface EventTag {

	String INCREASE_QUANTITY = "increaseQuantity";

	String DECREASE_QUANTITY = "decreaseQuantity";

	String EDIT_QUANTITY = "editQuantity";

	String SELECT_ADDRESS = "selectAddress";

	String SELECT_DELIVERY_DATE = "selectDeliveryDate";

	String SHOW_DATE_PICKER_DIALOG = "showDatePickerDialog";

	String CHECK_INSTALLMENT = "checkInstallment";

	String SELECT_INSTALLMENT = "selectInstallment";

	String ESTABLISH_BRIDGE = "establishBridge";
	
	String SHOW_MULTI_SELECT_DIALOG = "showMultiSelectDialog";
	
	String SHOW_SINGLE_SELECT_DIALOG = "showSingleSelectDialog";
	
	String CHECK_TERMS = "checkTerms";
	
	String CHECK_TOGGLE = "checkToggle";
	
	/**
	 * OpenUrlEvent returns this constant from getTag, so changing the value changes the tag that
	 * every OpenUrlEvent carries.
	 */
	String OPEN_URL = "openUrl";
	
	String SHOW_DELIVERY_DIALOG = "showDeliveryDialog";

	String SELECT_GIFT = "selectGift";

	String CHECK_CASCADE = "checkCascade";
	
	String OPEN_TERMS_URL = "openTermsUrl";

	Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;
}
