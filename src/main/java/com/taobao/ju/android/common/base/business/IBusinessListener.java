package com.taobao.ju.android.common.base.business;

/**
 * <p/>
 * business callback
 * </P>
 * 
 */

public interface IBusinessListener {

    /**
     * business callback after object instantialize
     * 
     * @param iBusiness
     */
    void onBusinessCreate(IBusiness iBusiness);

    /**
     * business callback before object destroyed, Please make sure registryBusiness could be null while no business instantialized.
     * 
     * @param iBusiness
     */

    void onBusinessDestroy(IBusiness iBusiness);

}
