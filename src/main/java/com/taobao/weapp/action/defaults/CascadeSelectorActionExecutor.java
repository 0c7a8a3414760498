/*
 * Shows a chain of full-screen list popups for picking a value from nested data. execute reads the
 * "view" map and the "dataSource" list, then builds, shows and records the first ShowPopWindow.
 * Clicking an item that has a "cascade_list" array opens another popup over that sublist. The view
 * text's "[?]" placeholder is rewritten to pin the chosen index. Clicking an item without that
 * array resolves the chosen path, writes the joined values into the data pool under "_form",
 * refreshes the target view and closes every popup. mParam, mList and mPopupList are shared by the
 * executor and all nested popups, so execute must run before any popup callback.
 */
package com.taobao.weapp.action.defaults;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.taobao.weapp.action.WeAppActionExecutor;
import com.taobao.weapp.component.WeAppComponent;
import com.taobao.weapp.component.defaults.WeAppListView;
import com.taobao.weapp.data.dataobject.WeAppActionDO;
import com.taobao.weapp.data.dataobject.WeAppComponentDO;
import com.taobao.weapp.utils.JsonUtils;
import com.taobao.weapp.utils.ReflectionUtils;
import com.taobao.weapp.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CascadeSelectorActionExecutor extends WeAppActionExecutor {

    /**
     * Key of the child array inside each list item; the view text also gets this key spliced into
     * it when the chain descends a level.
     */
    public static final String Serial = "cascade_list";
    
    /**
     * Parameters of the latest execute call; changeData and refreshView read it later, and
     * dismissAll clears it.
     */
    private Map<String, Object> mParam; 
    /**
     * Top-level list shown by the first popup; getData starts its index walk here, so it must
     * still be the list the chain began from.
     */
    private List<?> mList;
    
    private static final int MESSAGE_SUCCESS = 0; 
    private static final int MESSAGE_ERROR = 1;
    
    /**
     * Popups opened in the current chain, root first; dismissAll walks this list to close them all
     * at once.
     */
    List<ShowPopWindow> mPopupList = new ArrayList<ShowPopWindow>();
    
    @Override
    public boolean execute(WeAppComponent component , WeAppActionDO action) {
        // The engine is required because refreshView later looks up the target view through it.
        if (component == null || action == null || component.getEngine() == null) {
            return false;
        }

        mParam = action.param;
        if (mParam == null || mParam.isEmpty()) {
            return false;
        }
        
        // The view map is turned into JSON text, which then serves both as the list component
        // description and as the template whose "[?]" is rewritten at each level.
        Object view = mParam.get("view");
        if (view == null || ( !(view instanceof Map) ) ) {
            return false;
        }
        //数据源
        Object dataSource = mParam.get("dataSource");
        // The resolved list is both the first popup's adapter data and the root that getData
        // indexes into.
        mList = component.mDataManager.getDataSourceList(dataSource, null);
        
        // The popup is shown before it is recorded, so mPopupList holds only popups that were
        // actually displayed.
        ShowPopWindow popupWindow = new ShowPopWindow(component, JsonUtils.JsonObjToJsonStr(view), mList);
        
        popupWindow.show();
        
        mPopupList.add(popupWindow);
        
        return true;
    }
    
    /**
     * Stores the selection as a nested map, for example viewId "city" and value "AB" give
     * {"_form": {"city": "AB"}}. obj is cast to String, which holds for the String that getData
     * returns.
     */
    private void changeData(WeAppComponent component, Object obj) {
        Object viewId = mParam.get("viewId");
        
        if (component == null || viewId == null || !(viewId instanceof String) ) {
            return ;
        }
        
        Map<String, String> formMap = new HashMap<String, String>(); 
        formMap.put(String.valueOf(viewId), (String)obj);
        
        Map<String, Object> allFormMap = new HashMap<String, Object>();
        allFormMap.put("_form", formMap);
        
        component.getDataManager().putToDataPool(allFormMap);
    }
    
    /**
     * Does nothing when "targetViewId" is absent or matches no view in the engine.
     */
    private void refreshView(WeAppComponent component) {
        Object targetViewId = mParam.get("targetViewId");
        if (targetViewId != null) {
            WeAppComponent targetViewComponent = component.getEngine().findViewById(targetViewId);
            if (targetViewComponent != null) {
                targetViewComponent.refreshView();
            }
        }
    }
    
    /**
     * Applies a "+n" or "-n" string as a change to the number already stored under key. Any other
     * value, or any parse failure such as a missing or non-numeric pool value, is returned
     * unchanged.
     */
    private Object special(WeAppComponent component, String key, Object value) {
        if (TextUtils.isEmpty(key) || component == null || value == null ||
                ( !value.toString().startsWith("+") && !value.toString().startsWith("-") )
                ) {
            return value;
        }

        String numberStr = value.toString();
        try {
            long dataPoolNumber = Long.parseLong(component.getDataManager().getStringFromDataPool(key));
            long action = Long.parseLong(StringUtils.substring(numberStr, 1, -1));

            if (numberStr.startsWith("+")) {
                dataPoolNumber += action;
            } else if (numberStr.startsWith("-")) {
                dataPoolNumber -= action;
            }

            value = dataPoolNumber;
        } catch (Exception e) {
            return value;
        }
        return value;
    }
    
    /**
     * 存放popWindow的类
     *
     */
    class ShowPopWindow {
        
        /**
         * Created in show; the dismiss listener sets it and the other fields to null, so an
         * instance can be shown only once.
         */
        private PopupWindow mPopupWindow;
        WeAppComponent mWeAppComponent;
        WeAppListView mWeAppListView;
        List<?> mListData;
        /**
         * View JSON text for this level; its "[?]" marks the index still to be chosen.
         */
        String mViewStr;
        
        public boolean  runOnUIThread() {
            return true;
        }

        /**
         * The listener and the adapter are wired here, before show, because show only places the
         * already-built list view inside the popup.
         */
        public ShowPopWindow(WeAppComponent component, String view, List<?> listData) {
            
            WeAppComponentDO wacdo = JsonUtils.fromJsonProtocolStr(view,
                    WeAppComponentDO.class);
            mWeAppListView = new WeAppListView(component.getContext(), wacdo, null, component.getEngine(), null);
            mWeAppComponent = component;
            mListData = listData;
            mViewStr = view;
            addClickListener();
            initAdapter();
        }
        
        private void addClickListener() {
            ListView listView = (ListView)mWeAppListView.getView();
            
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                        int position, long id) {
                    try {
                        // The data index is taken as position minus one. An item whose JSON has no
                        // "cascade_list" array ends the chain; an item with one opens a deeper
                        // level.
                        JSONArray jArray = ((JSONObject)mListData.get(position-1) ).getJSONArray(Serial);
                        if (jArray == null) {
                            //全部选中
                            String fingalData = null;
                            // Finds the first double-quoted token in the view text that starts
                            // with "$" and fills in its "?". For example
                            // "\"$x.[0].cascade_list.[?].name\"" at position 3 becomes
                            // "\"$x.[0].cascade_list.[2].name\"", quotes included, which getData
                            // strips.
                            Pattern pattern = Pattern.compile("\"\\$[^\"]*\"");
                            Matcher matcher = pattern.matcher(mViewStr);
                            if (matcher.find()) {
                                fingalData = matcher.group().replace("?", String.valueOf(position-1));
                            }
                            dismissAll(MESSAGE_SUCCESS, fingalData);
                        } else {
                            //继续显示
                            List<Object> oList = new ArrayList<Object>();
                            for (int i = 0; i < jArray.size(); i++) {
                                oList.add(jArray.getJSONObject(i));
                            }
                            
                            // For example, at position 2 ".[?]." becomes ".[1].cascade_list.[?].",
                            // so the child level's binding points into the chosen item's children
                            // and leaves a new placeholder for the next pick.
                            String viewStr = mViewStr.replace(".["+"?"+"].", ".["+ (position-1) + "]."+
                                    Serial + ".[?].");
                            
                            // The child shares the same component and the same mPopupList, so a
                            // later dismissAll also closes this popup.
                            ShowPopWindow popupWindow = new ShowPopWindow(mWeAppComponent, viewStr, oList);
                            popupWindow.show();
                            
                            mPopupList.add(popupWindow);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A JSON type mismatch closes the whole chain without writing to the data
                        // pool.
                        dismissAll(MESSAGE_ERROR, null);
                    }
                    
                }
            });
        }
        
        private void initAdapter() {
            mWeAppListView.setAdapter(mListData);
        }
        
        public void show() {
            // The list fills a full-screen RelativeLayout, which in turn fills a focusable,
            // full-screen PopupWindow.
            RelativeLayout.LayoutParams firstLayoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.FILL_PARENT);
            RelativeLayout popView = new RelativeLayout(mWeAppComponent.getContext());
            popView.setLayoutParams(firstLayoutParams);
            View view = mWeAppListView.getView();
            
            popView.addView(view ,firstLayoutParams);
            
            mPopupWindow = new PopupWindow(popView,ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT, true);
            // The background is a BitmapDrawable with no bitmap, so the popup still has a
            // background drawable but draws nothing.
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable(mWeAppComponent.getContext().getResources(), (Bitmap)null));
            
            // On dismiss the list loses its click listener, its view tree is emptied and every
            // field is set to null, releasing the component and the data.
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                
                @Override
                public void onDismiss() {
                    mPopupList.remove(mPopupWindow);
                    if (mWeAppListView != null && mWeAppListView.getView() != null) {
                        ((ListView)mWeAppListView.getView()).setOnItemClickListener(null);
                        destroyView(mWeAppListView.getView());
                    }
                    mWeAppListView = null;
                    mListData = null;
                    mWeAppComponent = null;
                    mViewStr = null;
                    mPopupWindow = null;
                }
            });
            
            // getWindow is called on the component's context, so that context must be one that
            // owns a window. The fullscreen flag is set on the host window and is not cleared when
            // the popup closes.
            mWeAppComponent.getContext().getWindow().setFlags( 
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,  
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // Anchored on the component's own view at the window origin.
            mPopupWindow.showAtLocation(mWeAppComponent.getView(), Gravity.NO_GRAVITY, 0, 0);
            
        }
        
        /**
         * 递归释放所有的引用
         */
        protected void destroyView(View view) {
            // Depth-first: each child group is emptied before its parent, then reflection sets the
            // group's "mChildrenCount" field to 0. Any exception is printed and swallowed.
            try {
                if (view instanceof ViewGroup) {  
                    ViewGroup root = (ViewGroup) view;  
                    int count = root.getChildCount();  
                    for (int i = 0; i < count; i++) {  
                        destroyView(root.getChildAt(i));  
                    }  
                    root.removeViews(0, ((ViewGroup) view).getChildCount());
                    ReflectionUtils.setValue(view, "mChildrenCount", 0);  
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        
        public void dismiss() {
            // Does nothing when the popup is already closed or was never shown.
            if (mPopupWindow != null && mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
            }
            
        }
        
        /**
         * On success with a resolved path, the data pool is written and the target view is
         * refreshed before any popup closes, while mParam and mList are still set. After that,
         * each recorded popup is dismissed and the shared state is cleared.
         */
        public void dismissAll(int SUCCESS_OR_ERROR, String fingalData) {
            
            
            switch (SUCCESS_OR_ERROR) {
            case MESSAGE_SUCCESS:
                //更新数据池和视图
                if(fingalData != null) {
                    Object data = getData(fingalData);
                    if (data != null && mWeAppComponent != null) {
                        changeData(mWeAppComponent, data);
                        refreshView(mWeAppComponent);
                    }
                }
                break;
            case MESSAGE_ERROR:
                break;
            default:
                break;
            }
            if (!mPopupList.isEmpty()) {
                for(ShowPopWindow item : mPopupList) {
                    if (item != null) {
                        item.dismiss();
                    }
                }
            }
            // With these set to null, getData, changeData and refreshView have nothing left to
            // read for this chain.
            mPopupList = null;
            mParam = null;
            mList = null;
        }
        
        /**
         * Walks the nested data along the indices in key and concatenates one field from each
         * level. For example "\"$x.[1].cascade_list.[0].name\"" gives field name and indices [1,
         * 0]. If mList[1].name is "A" and its cascade_list[0].name is "B", the result is "AB".
         */
        private Object getData(String key) {
            
            List<Integer> indexList= new ArrayList<Integer>();
            
            StringBuilder builder = new StringBuilder();
            
            // The field name is the text after the last dot, minus the closing quote that the
            // regex match in onItemClick kept.
            String param = key.substring(key.lastIndexOf(".") + 1, key.length() -1);
            
            // Matches one or more digits, so indices of any length are collected.
            Pattern pattern = Pattern.compile("\\[\\d+\\]");
            Matcher matcher = pattern.matcher(key);
            
            while (matcher.find()) {
                String index = matcher.group();
                indexList.add(Integer.valueOf(index.substring(1, index.length() - 1)));
            }
            
            // The first index selects from the top-level list; each later index selects from the
            // previous item's "cascade_list".
            JSONObject json = (JSONObject)mList.get(indexList.get(0));
            Object obj = json.get(param);
            if (obj != null) {
                builder.append(String.valueOf(obj));
            }
            for (int i = 1; i < indexList.size(); i++) {
                JSONArray jsonArray = json.getJSONArray(Serial);
                json = jsonArray.getJSONObject(indexList.get(i));
                obj = json.get(param);
                // A level that lacks the field adds nothing, so the result can be an empty string
                // rather than null.
                if (obj != null) {
                    builder.append(String.valueOf(obj));
                }
            }
            
            return builder == null ? null : builder.toString();
        }
    }
}
