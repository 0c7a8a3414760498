/*
 * Empty package-private class with no members or behaviour.
 */
package com.taobao.ju.android.ui.item.adapter;

class EmptyAdapterMarker
{
}
