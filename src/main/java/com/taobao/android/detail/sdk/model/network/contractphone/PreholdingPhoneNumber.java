/*
 * Carries the errorCode, errorMsg and error strings of a pre-hold reply.
 */
package com.taobao.android.detail.sdk.model.network.contractphone;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class PreholdingPhoneNumber implements IMTOPDataObject {

    /**
     * The errorCode value that marks success.
     */
    public static final String PRE_SUCCESS = "0000";

    public String errorCode;

    public String errorMsg;

    public String error;

}
