/*
 * Callbacks AreaFragment uses to read the current city and report an all, area or distance choice.
 */
package com.taobao.ju.android.ui.main;

public interface AreaFragment$AreaFragmentSupport {
	public String getCurCity();

	public void onAllSelected();
	
	public void onAreaSelected(String areaId, String areaName);

	public void onDistanceSelected(int distance);
}
