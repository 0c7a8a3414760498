/*
 * Creates each detail-page business object the first time it is requested and returns the same
 * instance after that. All of them are built from the one Context given to the constructor. Each
 * getter checks its own field for null, constructs the object with the stored context and caches
 * it. No object exists until its getter is first called, and requesting one never creates another.
 */
package com.taobao.tao.detail.biz.api5;

import android.content.Context;

import com.taobao.tao.detail.biz.api5.cart.AddCartBussiness;
import com.taobao.tao.detail.biz.api5.area.AllAreaBussiness;
import com.taobao.tao.detail.biz.api5.favourite.ItemFavouriteBussiness;
import com.taobao.tao.detail.biz.api5.beforeapi.BeforeAPiBussiness;
import com.taobao.tao.detail.biz.api5.combo.DetailComboBussiness;
import com.taobao.tao.detail.biz.api5.desc.DetailDescBusiness;
import com.taobao.tao.detail.biz.api5.desc.DetailDescLayoutBusiness;
import com.taobao.tao.detail.biz.api5.main.DetailBussiness;
import com.taobao.verify.Verifier;

public class DetailBusinessProvider {
    private DetailBussiness detailBussiness;
    private DetailComboBussiness comboBussiness;
    private DetailDescBusiness detailDescBussiness;
    private AddCartBussiness addCartBussiness;
    private ItemFavouriteBussiness itemFavouriteBussiness;
    private BeforeAPiBussiness beforeApiBussiness;
    private AllAreaBussiness allAreaBussiness;
    private DetailDescLayoutBusiness descLayoutBussiness;
    /**
     * Every business object this provider creates receives this Context; the provider keeps the
     * reference passed to its constructor.
     */
    private Context context;

    public DetailBusinessProvider(Context context) {
        // Never runs; only keeps a reference to Verifier in this class
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        this.context = context;
    }

    /**
     * Repeated calls return the same DetailBussiness instance, so any state it holds is shared by
     * everyone using this provider.
     */
    public DetailBussiness getDetailBussiness() {
        if (detailBussiness == null) {
            detailBussiness = new DetailBussiness(context);
        }
        return detailBussiness;
    }

    public DetailComboBussiness getDetailComboBussiness() {
        if (comboBussiness == null) {
            comboBussiness = new DetailComboBussiness(context);
        }
        return comboBussiness;
    }

    public DetailDescBusiness getDetailDescBusiness() {
        if (detailDescBussiness == null) {
            detailDescBussiness = new DetailDescBusiness(context);
        }
        return detailDescBussiness;
    }
    /**
     * This getter is separate from getDetailDescBusiness and has its own field, so each of the two
     * objects is created only by its own getter.
     */
    public DetailDescLayoutBusiness getDescLayoutBusiness() {
        if (descLayoutBussiness == null) {
            descLayoutBussiness = new DetailDescLayoutBusiness(context);
        }
        return descLayoutBussiness;
    }

    public AddCartBussiness getAddCartBussiness() {
        if (addCartBussiness == null) {
            addCartBussiness = new AddCartBussiness(context);
        }
        return addCartBussiness;
    }

    public ItemFavouriteBussiness getItemFavouriteBussiness() {
        if (itemFavouriteBussiness == null) {
            itemFavouriteBussiness = new ItemFavouriteBussiness(context);
        }
        return itemFavouriteBussiness;
    }

    public BeforeAPiBussiness getBeforeAPiBussiness() {
        if (beforeApiBussiness == null) {
            beforeApiBussiness = new BeforeAPiBussiness(context);
        }
        return beforeApiBussiness;
    }

    /**
     * Follows the same lazy pattern. Caching is per provider instance, not static, so a second
     * provider builds its own AllAreaBussiness.
     */
    public AllAreaBussiness getAllAreaBussiness() {
        if (allAreaBussiness == null) {
            allAreaBussiness = new AllAreaBussiness(context);
        }
        return allAreaBussiness;
    }


}
