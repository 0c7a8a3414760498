/*
 * Supplies a WheelView with item views by index, a separate empty-item view and the item count. It
 * also lets observers register and unregister through DataSetObserver. Both view methods take a
 * convertView and a parent ViewGroup, following the Android adapter pattern.
 */
package com.taobao.android.trade.ui.widget.wheel;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.verify.Verifier;

public abstract interface WheelViewAdapter
{
  // Always String.class; only references Verifier.
  public static final Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

  public abstract View getItem(int index, View convertView, ViewGroup parent);

  public abstract View getEmptyItem(View convertView, ViewGroup parent);

  public abstract int getItemsCount();

  public abstract void registerDataSetObserver(DataSetObserver observer);

  public abstract void unregisterDataSetObserver(DataSetObserver observer);
}
