/*
 * Request object that ShoppingCartService.queryCartPrice hands to RemoteBusiness.build; the
 * upper-case fields give the API name, version and flags, while sellerId and exParams stay null
 * until a caller sets them.
 */
package com.tmall.wireless.module.search.xbiz.supermarket.bean;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class QueryCartPriceParams implements IMTOPDataObject {
    public String API_NAME = "mtop.trade.queryBagPrice";
    public String VERSION = "1.2";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;
    public String cartFrom = "tsm_client_native";
    public String sellerId = null;
    public String exParams = null;
}
