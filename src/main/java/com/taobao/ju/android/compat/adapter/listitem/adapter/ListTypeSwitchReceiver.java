/*
 * Receives broadcasts and turns the two list-switch actions into calls on the held changer,
 * passing whether the switch came from a shake.
 */
package com.taobao.ju.android.compat.adapter.listitem.adapter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * broadcast
 *
 */
class ListTypeSwitchReceiver extends BroadcastReceiver
{

    final ItemListTypeChanger changer;
    final ListTypeSwitchController controller;
    ListTypeSwitchReceiver(ListTypeSwitchController controller, ItemListTypeChanger changer)
    {
        super();
        this.controller = controller;
        this.changer = changer;
    }
    @Override
    public void onReceive(Context context, Intent intent)
    {
        // "switch_list_type" passes false and "switch_from_shake" passes true, and any other
        // action is ignored.
        if (intent.getAction().equals("switch_list_type"))
        {
            changer.doSwitchListType(false);
        } else
        if (intent.getAction().equals("switch_from_shake"))
        {
            changer.doSwitchListType(true);
        }
    }
}
