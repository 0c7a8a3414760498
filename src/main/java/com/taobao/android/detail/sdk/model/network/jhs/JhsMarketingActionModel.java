/*
 * Plain mtop data object holding an action's id, its pop-up and button texts, and enabled and
 * success flags.
 */
package com.taobao.android.detail.sdk.model.network.jhs;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class JhsMarketingActionModel implements IMTOPDataObject {

    public String id;

    public String popUpText;

    public String buttonText;

    public boolean isEnabled;

    public boolean isSuccess;

}
