/*
 * Response payload with a single public tokenUrl string. It is Serializable and an MTOP data
 * object.
 */
package com.taobao.android.detail.sdk.request.share;

import java.io.Serializable;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ShareThenAwardModel implements Serializable, IMTOPDataObject {
    public String tokenUrl;
}
