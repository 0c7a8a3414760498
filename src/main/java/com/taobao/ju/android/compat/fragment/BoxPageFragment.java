/*
 * Fragment that shows a box-system page built from remotely fetched data. The factory methods
 * store the page key, data group and key, title and switch flag in the argument Bundle, and
 * onCreate reads them back. Once the activity exists, getBoxSysData requests the system model and
 * the page's own entry from MiscDataManager, with a BoxSysDataCallback bound to this fragment.
 * dispatchBoxsysData parses the returned JSON and reloads the box in BoxSysEngine under the page
 * key. The fragment serves as the engine's IBoxSysHandler, supplying layout, context, image loader
 * and a shared listener set that receives retry, back and switch-type actions.
 */
package com.taobao.ju.android.compat.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.taobao.ju.android.sdk.utils.AndroidUtil;
import com.taobao.aliadapter.actionbar.ActionBarAdapter;
import com.taobao.aliadapter.interfaces.IAliActionBar;
import com.taobao.ju.android.api.image.IJuImageLoader;
import com.taobao.ju.android.compat.R;
import com.taobao.ju.android.compat.adapter.listitem.adapter.ItemAdapterFactory;
import com.taobao.ju.android.compat.app.JuApp;
import com.taobao.ju.android.compat.fragment.base.JuFragment;
import com.taobao.ju.android.compat.global.param.ParamType;
import com.taobao.ju.android.compat.miscdata.JuPluginMiscType;
import com.taobao.ju.android.compat.ui.actionbar.JuActionBar;
import com.taobao.ju.android.compat.ui.boxsys.engine.BoxSysEngine;
import com.taobao.ju.android.compat.ui.boxsys.engine.BoxSysJsonUtil;
import com.taobao.ju.android.compat.ui.boxsys.engine.IBoxSysHandler;
import com.taobao.ju.android.compat.ui.boxsys.extension.listener.IBoxListener;
import com.taobao.ju.android.compat.ui.boxsys.extra.listener.IBoxPageListener;
import com.taobao.ju.android.compat.ui.boxsys.extra.listener.IItemListBoxListener;
import com.taobao.jusdk.config.AppConfig;
import com.taobao.jusdk.miscdata.MiscDataManager;
import com.taobao.jusdk.model.MiscData;
import com.taobao.jusdk.model.MiscType;
import com.taobao.jusdk.usertrack.UTExtSender;
import com.taobao.ju.android.sdk.utils.StringUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.json.JSONObject;
import org.json.JSONTokener;

public class BoxPageFragment extends JuFragment implements IBoxSysHandler {

	private static final String TAG = "BoxPageFragment";

	/**
	 * Label for the action bar's right-hand text button, which is shown only when isSwitchType is
	 * set.
	 */
	private String mSwitchTitle = "切换";

	/**
	 * Identifies the page and is also used as both box ids passed to BoxSysEngine; if it is empty,
	 * onCreate reads no other argument.
	 */
	private String mBoxPageKey;
	String mDataGroupName;
	String mDataKey;
	public String mTitle;

	/**
	 * Parsed from the string stored in the Bundle; Boolean.valueOf yields true only for "true"
	 * ignoring case, and false for null or any other text.
	 */
	public boolean isSwitchType;

	ActionBarAdapter mActionBarAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			mBoxPageKey = bundle.getString(BOX_PAGE_KEY);
			
			// Returning here leaves group name, key and title null and the switch flag false.
			if(StringUtils2.isEmpty(mBoxPageKey)){
				return;
			}
			
			mDataGroupName = bundle.getString(BOX_PAGE_DATA_GROUPNAME);
			mDataKey = bundle.getString(BOX_PAGE_DATA_KEY);
			mTitle = bundle.getString(BOX_PAGE_TITLE);
			isSwitchType = Boolean.valueOf(bundle.getString(BOX_PAGE_IS_TYPE_SWITCH));
		}

	}

	public static final String BOX_PAGE_KEY = "pageKey";
	public static final String BOX_PAGE_DATA_GROUPNAME = "groupName";
	public static final String BOX_PAGE_DATA_KEY = "key";
	public static final String BOX_PAGE_LIST_TYPE = "listType";
	public static final String BOX_PAGE_TITLE = "title";
	public static final String BOX_PAGE_IS_TYPE_SWITCH = "isTypeSwitch";

	/**
	 * 根据参数创建框子类型列表界面，groupName与key为空时使用pageKey
	 */
	public static BoxPageFragment createNewInstance(String pageKey,
			String groupName, String key, String title, boolean isTypeSwitch) {
		BoxPageFragment instance = new BoxPageFragment();
		
		instance.setupBundle(pageKey,groupName,key,title,isTypeSwitch);
		return instance;
	}

	public void setupBundle(String pageKey, String groupName, String key, String title, boolean isTypeSwitch){
		// Only null falls back to the page key, not an empty string; e.g. pageKey "home" with null
		// group and key requests group "home", key "home".
		if (groupName == null) {
			groupName = pageKey;
		}
		if (key == null) {
			key = pageKey;
		}
		Bundle bundle = new Bundle();
		bundle.putString(BOX_PAGE_KEY, pageKey);
		bundle.putString(BOX_PAGE_DATA_GROUPNAME, groupName);
		bundle.putString(BOX_PAGE_DATA_KEY, key);
		bundle.putString(BOX_PAGE_TITLE, title);
		// The flag is stored as text so both factories and onCreate share one format, parsed back
		// with Boolean.valueOf.
		bundle.putString(BOX_PAGE_IS_TYPE_SWITCH, String.valueOf(isTypeSwitch));
		setArguments(bundle);
	}
	
	/**
	 * 根据map创建框子类型列表界面，map为空或缺少pageKey时返回null
	 */
	public static BoxPageFragment createNewInstance(Map<String, Object> map) {
		// A map without a page key yields no fragment, so callers must handle null.
		if (map == null || map.get(BOX_PAGE_KEY) == null) {
			return null;
		}

		String pageKey = (String) map.get(BOX_PAGE_KEY);
		String groupName = (String) map.get(BOX_PAGE_DATA_GROUPNAME);
		String key = (String) map.get(BOX_PAGE_DATA_KEY);
		String title = (String) map.get(BOX_PAGE_TITLE);
		
		boolean isTypeSwitch = false;
		
		// A non-String value makes the cast throw; the exception is caught and the flag stays
		// false.
		try{
			isTypeSwitch = Boolean.valueOf((String) map.get(BOX_PAGE_IS_TYPE_SWITCH));
		}
		catch(Exception e){
			e.printStackTrace();
		}

		BoxPageFragment instance = new BoxPageFragment();
		instance.setupBundle(pageKey, groupName, key, title,isTypeSwitch);
		return instance;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.jhs_box_fragment, container, false);
		mContext = getActivity();
		mView = (FrameLayout) view.findViewById(R.id.jhs_container_root);
		// The no-network view is shown at once, but onActivityCreated still issues the data
		// request.
		if (!AndroidUtil.networkStatusOK(JuApp.getApp().getApplicationContext())) {
			showNoNetwork();
		}

		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Fetching here, after the activity exists, means getActivity and JuApp context are
		// available to the request and the engine.
		getBoxSysData();

	}

	public void getBoxSysData() {
		// The request map is keyed by group name, so if the page's group equals the system model's
		// group, the second put replaces the system model key.
		Map<String, String> map = new HashMap<String, String>();
		if (JuApp.isPlugin()) {
			JuPluginMiscType sysModel = JuPluginMiscType.SYS_MODEL;
			map.put(sysModel.getGroupName(), sysModel.getKey());
		} else {
			MiscType sysModel = MiscType.SYS_MODEL;
			map.put(sysModel.getGroupName(), sysModel.getKey());
		}
		map.put(mDataGroupName, mDataKey);
		showLoading();
		MiscDataManager manager = MiscDataManager.getInstance(JuApp.getApp());
		// The callback receives the results and later drives dispatchBoxsysData on this fragment.
		manager.requestMiscData(map, false, new BoxSysDataCallback(this));
	}

	final void dispatchBoxsysData(MiscData miscData) {
		Map dataMap = null;
		try {
			// dataValue must parse as a JSON object; malformed text or a top-level array throws,
			// and the page switches to the no-data view.
			dataMap = BoxSysJsonUtil.json2map((JSONObject) new JSONTokener(miscData.dataValue).nextValue());
		} catch (Exception e) {
			e.printStackTrace();
			showNoData();
			return;
		}

		// The old box under the page key is removed before the new map is loaded under that key,
		// with AppConfig.WIDTH as width and this fragment as handler.
		BoxSysEngine.removeBox(mBoxPageKey, mBoxPageKey);
		BoxSysEngine.loadBox(mBoxPageKey, mBoxPageKey, dataMap, AppConfig.WIDTH, 0, this);
	}

	// 将系统模型数据移到列表首位
	final void putBoxsysModelToFirst(ArrayList<MiscData> list) {
		// The list must be non-empty, since its first element is read before searching.
		MiscData sysModelMiscData = list.get(0);
		int loopindex = 0;
		for (; loopindex < list.size(); loopindex++) {
			MiscData miscData = list.get(loopindex);
			if (JuApp.isPlugin()) {
				if (JuPluginMiscType.SYS_MODEL.isGroupKeySame(miscData)) {
					break;
				}
			} else {
				if (MiscType.SYS_MODEL.isGroupKeySame(miscData)) {
					break;
				}
			}
		}
		// loopindex equals size when no system-model entry exists, and the list is then unchanged;
		// e.g. [A, S, B] with S found at index 1 becomes [S, A, B].
		if (loopindex != list.size()) {
			list.set(0, list.get(loopindex));
			list.set(loopindex, sysModelMiscData);
		}
	}

	@Override
	protected void onJuActionBarUpdate(JuActionBar juActionBar) {
		
		juActionBar.setMode(JuActionBar.JuActionBarMode.MODE_LEFT_TEXT_RIGHT);
		// An empty or null title falls back to the fixed default text.
		if (!StringUtils2.isEmpty(mTitle)) {
			juActionBar.setTitle(mTitle);
		} else {
			juActionBar.setTitle("商品列表");
		}

		if (isSwitchType) {
			juActionBar.setRightText(mSwitchTitle, new SwitchTypeClickListener(this));
		}
	}

	private FrameLayout mView;
	private Context mContext;

	@Override
	public void update(View updatView) {

	}

	@Override
	public String getPageKey() {
		return mBoxPageKey;
	}

	@Override
	public String getPageName() {
		return mDataGroupName;
	}

	/**
	 * Tells the engine to clear existing children of the layout before adding the box's views.
	 */
	@Override
	public boolean removeChildrenBeforeAdd() {
		return true;
	}

	@Override
	public String getLocation() {
		return null;
	}

	@Override
	public String getVersion() {
		return null;
	}

	/**
	 * Returns the container found in onCreateView; it is null before the view is inflated.
	 */
	@Override
	public ViewGroup getLayout() {
		return mView;
	}

	@Override
	public Context getContext() {
		// Falls back to the host activity when called before onCreateView has set the context.
		if (mContext == null) {
			mContext = getActivity();
		}
		return mContext;
	}

	ItemAdapterFactory.AdapterType mCachedType;

	/**
	 * Only listeners that implement IItemListBoxListener receive the call; other registered
	 * listeners are skipped.
	 */
	final void onSwitchAdapterType() {

		if (mBoxListeners.size() > 0) {
			Iterator<IBoxListener> iterator = mBoxListeners.iterator();
			IBoxListener iBoxListener;
			while (iterator.hasNext()) {
				iBoxListener = iterator.next();
				if (iBoxListener != null && iBoxListener instanceof IItemListBoxListener) {
					((IItemListBoxListener) iBoxListener).onSwitchAdapterType();
				}
			}
		}

	}

	public void backPolicy() {
		if (mBoxListeners.size() > 0) {
			Iterator<IBoxListener> iterator = mBoxListeners.iterator();
			IBoxListener iBoxListener;
			while (iterator.hasNext()) {
				iBoxListener = iterator.next();
				if (iBoxListener != null && iBoxListener instanceof IItemListBoxListener) {
					((IItemListBoxListener) iBoxListener).onbackPolicy();
				}
			}
		}
	}

	@Override
	public void onBoxSysEvent(Object inTarget, Map inArgs) {
	}

	@Override
	public void onRetry() {
		refreshData();
	}

	/**
	 * A HashSet, so registering the same listener twice keeps one entry, and iteration order is
	 * unspecified.
	 */
	private Set<IBoxListener> mBoxListeners = new HashSet<IBoxListener>();
	private IBoxPageListener mBoxPageListener = new BoxPageListenerAdapter(this);

	public void refreshData() {

		// Any registered listener, even one that is not an IItemListBoxListener, suppresses the
		// refetch; e.g. a set holding only a plain IBoxListener means nothing is retried.
		if (mBoxListeners.size() > 0) {
			Iterator<IBoxListener> iterator = mBoxListeners.iterator();
			IBoxListener iBoxListener;
			while (iterator.hasNext()) {
				iBoxListener = iterator.next();
				if (iBoxListener != null && iBoxListener instanceof IItemListBoxListener) {
					((IItemListBoxListener) iBoxListener).onRetry();
				}
			}
		} else {
			getBoxSysData();
		}
	}

	@Override
	public IJuImageLoader getImageLoader() {
		// Without a page key, images load under the shared "boxPage" tag.
		String tag = mBoxPageKey != null ? mBoxPageKey : "boxPage";
		return super.getImageLoader(tag, true);
	}

	@Override
	public IBoxPageListener getBoxPageListener() {
		return mBoxPageListener;
	}

	@Override
	public void registerBoxListener(IBoxListener listener) {
		mBoxListeners.add(listener);
	}

	@Override
	public Set<IBoxListener> getBoxListeners() {
		// Returns the live set, so additions or removals by callers change who receives forwarded
		// events.
		return mBoxListeners;
	}

	@Override
	public void updatePageProps() {
		// Properties rejects null values, so all three fields must be set; after the early return
		// in onCreate, group name and key are null.
		final Properties p = new Properties();
		p.put(ParamType.PARAM_BOX_PAGE_KEY, mBoxPageKey);
		p.put(ParamType.PARAM_BOX_PAGE_DATA_GROUPNAME, mDataGroupName);
		p.put(ParamType.PARAM_BOX_PAGE_DATA_KEY, mDataKey);
		UTExtSender.update(this, p);
	}

	@Override
	public void updateActionBar() {
		// The action bar is rebuilt whenever the fragment is not detached, or when it is detached
		// yet still reports visible.
		if (!this.isDetached() || this.isVisible()) {
			mActionBarAdapter = new ActionBarAdapter(getActivity());
			mActionBarAdapter.setTitle(IAliActionBar.ActionBarPosition.LEFT, mTitle);
			mActionBarAdapter.setDisplayHomeEnabled(false);

			mActionBarAdapter.setTitleDrawable(R.drawable.jhs_main_topbar_title);
		}

	}
}
