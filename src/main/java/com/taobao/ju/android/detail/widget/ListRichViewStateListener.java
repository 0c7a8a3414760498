/*
 * Receives load-state callbacks from a ListRichView, each with the view that raised them, after
 * that view has already updated its own footer tip and auto-load state.
 */
package com.taobao.ju.android.detail.widget;

public interface ListRichViewStateListener{
	  public int LOAD_TIMEOUT = -2;
	  public int ERROR_WRONGDATA  = -1;
	  public void startReceive(ListRichView presenter);
	  
	  public void loadFinish(ListRichView presenter);

	  public void error(ListRichView presenter,String code, String message);

	  public void dataReceived(ListRichView presenter);

	  public void needUpdateSelection(ListRichView presenter,int offset, int type, int selection);
}
