/*
 * Two callbacks: one receives an Intent, the other closes the filter.
 */
package com.tmall.wireless.module.search.xbiz.filter;

import android.content.Intent;

public interface IFilterSubmit
{
    public void onFilterHotChanged(Intent intent);

    public void closeFilter();
    
}
