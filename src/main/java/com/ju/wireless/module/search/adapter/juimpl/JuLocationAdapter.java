/*
 * Provides location support with no behaviour: the listener given at init is not kept, and no
 * location is ever requested.
 */
package com.ju.wireless.module.search.adapter.juimpl;

import com.tmall.wireless.module.search.adapter.LocationAdapter;
import com.tmall.wireless.module.search.xutils.ITMLocationListener;

public class JuLocationAdapter implements LocationAdapter
{

    @Override
    public void initLocationManger(ITMLocationListener listener)
    {

    }

    @Override
    public void requestLocationOnce()
    {

    }
}
