/*
 * Holds the list of recommended goods shown in one synthetic cart row, plus a synthetic type tag
 * that starts as the unknown-cell value. The view item reads the list through getData when it
 * binds the row, and removeData empties and drops it.
 */
package com.taobao.android.trade.recommend.ui;

import com.taobao.android.trade.cart.ui.CartUIConstants;
import com.taobao.android.trade.recommend.goods.RecommendGoodsInfo;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mcart.sdk.co.Component;
import com.taobao.wireless.trade.mcart.sdk.co.ComponentType;

import java.util.ArrayList;

public class RecommendComponent extends Component {
	
	private CartUIConstants.SyntheticType syntheticType=CartUIConstants.SyntheticType.UNKOWN_CELL;
	
	private ArrayList<RecommendGoodsInfo> data=null;

	public RecommendComponent() {
		super();
		// Boolean.FALSE unboxes to false, so this body never runs and only references Verifier.
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
		// Marks the component as synthetic, so the cart treats it as a built-in cell type.
		type = ComponentType.SYNTHETIC;
		syntheticType=CartUIConstants.SyntheticType.UNKOWN_CELL;
	}

	public ArrayList<RecommendGoodsInfo> getData()
	{
		return data;
	}
	public void setData(ArrayList<RecommendGoodsInfo> data)
	{
		this.data = data;
	}
	public void removeData()
	{
		// Requires data to be set. The list is cleared in place, so any other holder of the same
		// list also sees it empty.
		this.data.clear();
		this.data = null;
	}


	public CartUIConstants.SyntheticType getSyntheticType() {
		return syntheticType;
	}

	public void setSyntheticType(CartUIConstants.SyntheticType syntheticType) {
		this.syntheticType = syntheticType;
	}

	@Override
	public String toString() {
		// Reports only the type and leaves out the goods list.
		return "Component [type=" + type + "]";
	}
}
