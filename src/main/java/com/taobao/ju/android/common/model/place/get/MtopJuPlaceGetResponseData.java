/*
 * Result holder for the place lookup: a list of ShopMO entries.
 */
package com.taobao.ju.android.common.model.place.get;

import com.taobao.ju.android.common.model.ShopMO;

import java.util.ArrayList;

public class MtopJuPlaceGetResponseData
{

	public ArrayList<ShopMO> result;

}
