package com.taobao.ju.android.common.base.business;

/**
 *
 * This class includes methods that all of server business must implement
 * </p>
 *
 */

public interface IBusiness {

    /**
     * destroy all started request
     *
     * @return
     */
    boolean destroyAllRequest();


}
