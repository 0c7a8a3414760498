/*
 * Hands out one lazily created instance of each of six business types, and builds every one with
 * the Context given to the constructor. Each getter creates its object on the first call and
 * returns that cached object afterwards. Callers that share one factory therefore share any state
 * held by those objects, while a second factory builds its own set.
 */
package com.taobao.tao.detail.biz.api5;

import android.content.Context;

import com.taobao.tao.detail.biz.api5.area.AllAreaBussiness;
import com.taobao.tao.detail.biz.api5.beforeapi.BeforeAPiBussiness;
import com.taobao.tao.detail.biz.api5.cart.AddCartBussiness;
import com.taobao.tao.detail.biz.api5.combo.DetailComboBussiness;
import com.taobao.tao.detail.biz.api5.favourite.ItemFavouriteBussiness;
import com.taobao.tao.detail.biz.api5.main.DetailBussiness;

/**
 * 按需创建各个bussiness，同一个工厂对每种bussiness只创建一个实例
 */
public class DetailBussinessFactory {
	
	/**
	 * Kept for the factory's lifetime and passed to every business object it creates.
	 */
	private Context context;
	
	/**
	 * Each of these fields stays null until its getter first runs, then holds that single
	 * instance.
	 */
	private DetailBussiness detailBussiness;
	private DetailComboBussiness detailComboBussiness;
	private AddCartBussiness addCartBussiness;
	private ItemFavouriteBussiness itemFavouriteBussiness;
	private BeforeAPiBussiness beforeAPiBussiness;
	private AllAreaBussiness allAreaBussiness;
	
	public DetailBussinessFactory(Context context) {
		this.context = context;
	}
	
	/**
	 * For example, two calls on one factory return the same DetailBussiness object.
	 */
	public DetailBussiness getDetailBussiness() {
		if (detailBussiness == null) {
			detailBussiness = new DetailBussiness(context);
		}
		return detailBussiness;
	}

	public DetailComboBussiness getDetailComboBussiness() {
		if (detailComboBussiness == null) {
			detailComboBussiness = new DetailComboBussiness(context);
		}
		return detailComboBussiness;
	}
	
	public AddCartBussiness getAddCartBussiness(){
		if (addCartBussiness == null) {
			addCartBussiness = new AddCartBussiness(context);
		}
		return addCartBussiness;
	}
	
	public ItemFavouriteBussiness getItemFavouriteBussiness(){
		if (itemFavouriteBussiness == null) {
			itemFavouriteBussiness = new ItemFavouriteBussiness(context);
		}
		return itemFavouriteBussiness;
	}
	
	public BeforeAPiBussiness getBeforeAPiBussiness() {
		if (beforeAPiBussiness == null) {
			beforeAPiBussiness = new BeforeAPiBussiness(context);
		}
		return beforeAPiBussiness;
	}
	
	/**
	 * Uses the same create-once pattern, so a fresh AllAreaBussiness needs a new factory.
	 */
	public AllAreaBussiness getAllAreaBussiness() {
		if (allAreaBussiness == null) {
			allAreaBussiness = new AllAreaBussiness(context);
		}
		return allAreaBussiness;
	}
	
}
