/*
 * Cycles a list between three layouts on each click: it reads the action bar's current adapter
 * type, stores the next type and a matching icon back on the action bar, and then passes that type
 * to the changer.
 */
package com.taobao.ju.android.ui;

import android.view.View;

import com.taobao.ju.android.AppResources;
import com.taobao.ju.android.compat.adapter.listitem.adapter.ItemAdapterFactory;
import com.taobao.ju.android.fragment.interfaces.ListTypeChanger;

class ListTypeToggleListener implements View.OnClickListener{
    final JuActionBar actionBar;
    final ListTypeChanger changer;
    ListTypeToggleListener(final JuActionBar actionBar, final ListTypeChanger changer){
        this.actionBar = actionBar;
        this.changer = changer;
    }
    @Override
    public void onClick(final View view) {
        ItemAdapterFactory.AdapterType currentType = actionBar.getAdapterType();
        ItemAdapterFactory.AdapterType newType = null;
        // The cycle runs ONE_COLUMN_SMALL to TWO_COLUMN_BIG to ONE_COLUMN_BIG and back; each icon
        // is named for the layout the following click will select.
        switch(currentType){
            case ONE_COLUMN_SMALL:
                newType = ItemAdapterFactory.AdapterType.TWO_COLUMN_BIG;
                actionBar.setCurrentAdapterType(newType);
                actionBar.setRightIcon(AppResources.Drawable2.ic_listtype_one_column_big);
                break;
            case TWO_COLUMN_BIG:
                newType = ItemAdapterFactory.AdapterType.ONE_COLUMN_BIG;
                actionBar.setCurrentAdapterType(newType);
                actionBar.setRightIcon(AppResources.Drawable2.ic_listtype_one_column_small);
                break;
            case ONE_COLUMN_BIG:
                newType = ItemAdapterFactory.AdapterType.ONE_COLUMN_SMALL;
                actionBar.setCurrentAdapterType(newType);
                actionBar.setRightIcon(AppResources.Drawable2.ic_listtype_two_column_big);
                break;
        }
        // Runs after the action bar is updated; a type outside the three cases leaves newType null
        // and still passes null here.
        changer.changeListType(newType);
    }
}
