package com.tmall.wireless.module.search.xmodel.base;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Stand-in for the search module's request base (not in the first commit): the parameters that
 * every search request carries besides its own, the device and the signed-in user.
 */
public class TMSearchBaseRequestParam implements IMTOPDataObject {
    public String utdid;
    public String longLoginId;
    public String longLoginNick;
}
