/*
 * Payload carried by AtmosphereResponse: the BuyingModel entries are in the list field named
 * model.
 */
package com.taobao.ju.android.atmosphere.net;

import com.taobao.ju.android.atmosphere.model.BuyingModel;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class BuyingListModel implements IMTOPDataObject{

    public List<BuyingModel> model ;

}
