/*
 * Lazily creates the detail module's API business objects from one stored Context and caches each
 * in its own field. Every getter checks its field for null, constructs the business with that
 * context on the first call, and returns the same instance afterwards. Instances are cached per
 * factory, so two factories yield separate businesses.
 */
package com.taobao.tao.detail.biz.api5;

import android.content.Context;

import com.taobao.tao.detail.biz.api5.cart.AddBagBussiness;
import com.taobao.tao.detail.biz.api5.area.AllAreaBussiness;
import com.taobao.tao.detail.biz.api5.favourite.ItemFavouriteBussiness;
import com.taobao.tao.detail.biz.api5.beforeapi.BeforeAPiBussiness;
import com.taobao.tao.detail.biz.api5.combo.DetailComboBussiness;
import com.taobao.tao.detail.biz.api5.main.DetailBussiness;

/**
 * 详情业务工厂，首次获取时创建，之后返回同一个实例
 */
public class ApiBussinessFactory {
	/**
	 * Shared by every business this factory creates, and kept for the factory's whole lifetime.
	 */
	private Context context;
	
	/**
	 * 创建工厂，保存用于创建各业务的context
	 */
	public ApiBussinessFactory(Context context){
		this.context = context;
	}
	

	/**
	 * 详情业务主接口
	 */
	private DetailBussiness detailBussiness;
	public DetailBussiness getDetailBussiness(){
		// The first call constructs; later calls reuse this instance, so any state it holds is
		// shared by all callers of this factory.
		if(detailBussiness==null){
			detailBussiness = new DetailBussiness(context);
		}
		return detailBussiness;
	} 

	/**
	 * 详情组合接口
	 */
	private DetailComboBussiness detailComboBussiness;
	public DetailComboBussiness getDetailComboBussiness(){
		if(detailComboBussiness==null){
			detailComboBussiness = new DetailComboBussiness(context);
		}
		return detailComboBussiness;
	} 
	
	/**
	 * 添加购物车
	 */
	private AddBagBussiness addCartBussiness;
	public AddBagBussiness getAddCartBussiness(){
		if(addCartBussiness==null){
			addCartBussiness = new AddBagBussiness(context);
		}
		return addCartBussiness;
	} 
	
	/**
	 * 商品收藏
	 */
	private ItemFavouriteBussiness itemFavouriteBussiness;
	public ItemFavouriteBussiness getItemFavouriteBussiness(){
		if(itemFavouriteBussiness==null){
			itemFavouriteBussiness = new ItemFavouriteBussiness(context);
		}
		return itemFavouriteBussiness;
	} 
	
	/**
	 * 获取购买前需要的数据
	 */
	private BeforeAPiBussiness beforeAPiBussiness;
	public BeforeAPiBussiness getBeforeAPiBussiness(){
	    if(beforeAPiBussiness==null){
	        beforeAPiBussiness = new BeforeAPiBussiness(context);
	    }
	    return beforeAPiBussiness;
	} 
	/**
	 * 区域信息
	 */
	private AllAreaBussiness allAreaBussiness;
	public AllAreaBussiness getAllAreaBussiness(){
	    if(allAreaBussiness==null){
	        // Created on first request and then reused, like the other getters.
	        allAreaBussiness = new AllAreaBussiness(context);
	    }
	    return allAreaBussiness;
	} 
	
}
