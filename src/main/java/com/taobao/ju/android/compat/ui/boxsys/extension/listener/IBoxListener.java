/*
 * Empty common base type for box listeners, including the looper and banner listeners.
 */
package com.taobao.ju.android.compat.ui.boxsys.extension.listener;

public interface IBoxListener {

}
