/*
 * Endorsement response payload; its one field holds an EndorsementModel.
 */
package com.taobao.android.detail.sdk.request.endorsement;

import com.taobao.android.detail.sdk.model.network.endorsement.EndorsementModel;

import java.io.Serializable;

public class EndorsementResult implements Serializable {

    public EndorsementModel result;

}
