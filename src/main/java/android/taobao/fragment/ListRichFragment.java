/*
 * Hosts a ListRichView in a support Fragment and feeds it through a pipeline built from a
 * ListRichFragProp. The pipeline is an MTOPListConnectorHelper wrapped in a ListDataSource, then a
 * ListDataLogic paired with an ImagePoolBinder. Calls must come in order: onCreateView builds the
 * tagged view, onViewCreated looks it up, init builds the pipeline and binds it, and setAdapter
 * and refresh follow. The fragment is also the StateListener given to the view, and it ends the
 * pull-down refresh indicator when data arrives or loading finishes.
 */
package android.taobao.fragment;

import android.app.Application;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.taobao.apirequest.MTOPListConnectorHelper;
import android.taobao.datalogic.ListBaseAdapter;
import android.taobao.datalogic.ListDataLogic;
import android.taobao.datalogic.ListDataSource;
import android.taobao.datalogic.StateListener;
import android.taobao.imagebinder.ImageBinder;
import android.taobao.imagebinder.ImagePoolBinder;
import android.taobao.listview.ListRichView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ListRichFragment extends Fragment implements StateListener {
	
	// 设置属性
	ListDataSource mListDataSource;
	ListDataLogic mListDataLogic;
	ImageBinder mImageBinder;
	MTOPListConnectorHelper mConn;
	ListRichView mListView;
	ListRichFragProp mProp;

	/**
	 * Configures the connector with the output class, base URL, request object and list key, then
	 * wraps it in a data source built on the application object. getActivity() must be non-null,
	 * so call this only while the fragment is attached.
	 */
	private void _init(Object request, Class<?> outClaz, ListRichFragProp prop) {
		
		Application app = getActivity().getApplication();
		
		// 数据服务
		mConn = new MTOPListConnectorHelper(outClaz, prop.baseUrl);
		mConn.setInputObj(request);
		mConn.setDataListKey(prop.dataListKey);
		mListDataSource = new ListDataSource(mConn, app);
		
		mImageBinder = new ImagePoolBinder(0, mProp.imgTag, app, 1, 0);
		
		
		// 业务逻辑
		mListDataLogic = new ListDataLogic(null, mListDataSource, 2, mImageBinder);
	}
	
	/**
	 * Return the view of fragment implements the ListRichView
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The tag is how onViewCreated finds this view again, so the string must match in both
		// places.
		ListRichView view = new ListRichView(getActivity().getApplicationContext());
		view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
		view.setTag("listrichview");
		view.setDrawSelectorOnTop(false);
		return view;
	}
	
	/**
	 * Requires onViewCreated to have run, because it binds the new data logic to mListView; called
	 * earlier, mListView is still null.
	 */
	public void init(ListRichFragProp prop)
	{
		mProp = prop;
		_init(mProp.request, mProp.outclass, mProp);
		mListView.bindDataLogic(mListDataLogic, this);
	}

	// Fragment onViewCreated
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mListView = (ListRichView) view.findViewWithTag("listrichview");
	}
	
	// Fragment onStart
	@Override
	public void onStart()
	{
		super.onStart();
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
	}

	/**
	 * The same adapter goes to both the view and the data logic, so this needs init to have
	 * created mListDataLogic first.
	 */
	public void setAdapter(ListBaseAdapter adapter) {
		mListView.setAdapter(adapter);
		mListDataLogic.setAdapter(adapter);
	}

	// Fragment onDestoryView
	@Override
	public void onDestroyView() {
		// Destroys the data logic before the view hierarchy is torn down.
		mListDataLogic.destroy();
		super.onDestroyView();
	}

	public ListRichView getListView() {
		return mListView;
	}

	@Override
	public void onStop()
	{
		super.onStop();
		// Each stop asks the data logic to flush downloaded images to its cache.
		mListDataLogic.flushImg2Cache();
	}
	
	// Refresh
	public void refresh()
	{
		// Empties the loaded data first, then asks for a page so the list is filled again.
		mListDataLogic.clear();
		mListDataLogic.nextPage();
	}
	
	// StateListener
	@Override
	public void startReceive() {
	}
	
	// StateListener
	@Override
	public void loadFinish() {
		// Both loadFinish and dataReceived close the pull-down refresh indicator.
		mListView.onRefreshComplete();
		
	}
	
	// StateListener
	@Override
	public void error(String retCode, String retDesc) {
		return;
	}

	@Override
	public void dataReceived() {
		mListView.onRefreshComplete();
	}

	public void needUpdateSelection(int selection, int first, int last) {
		return;
	}

}
