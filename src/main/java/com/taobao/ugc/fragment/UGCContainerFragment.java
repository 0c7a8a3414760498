/*
 * Builds a publishing form from the component tree that UGCLoadingFragment stores in
 * ComponentStore, adds a publish button to the action bar, and submits the form. onCreateView
 * reads URL parameters from the hosting activity's intent data and treats the first generated
 * context as the page root. It parses the root's style into mPageStyle and adds one view for each
 * child context to the container. Publishing checks that every component is valid, then has each
 * one publish through a shared CountingPublishListener built with the component count. When that
 * listener reports success, the final submit data goes out as a network request, and its response
 * comes back to this fragment's onSuccess or onError. A good response is broadcast locally, its
 * messages and URLs are handled, and the activity finishes; onDestroy releases the components and
 * recycles the shared store.
 */
package com.taobao.ugc.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.ugc.adapter.AdapterProvider;
import com.taobao.android.ugc.adapter.IStatisticAdapter;
import com.taobao.android.ugc.adapter.network.IRemoteListener;
import com.taobao.android.ugc.adapter.network.NetworkRequest;
import com.taobao.android.ugc.adapter.network.NetworkResponse;
import com.taobao.android.ugc.component.AndroidContext;
import com.taobao.android.ugc.component.Component;
import com.taobao.android.ugc.component.IComponentContext;
import com.taobao.android.ugc.component.OnPublishListener;
import com.taobao.android.ugc.factory.ComponentFactory;
import com.taobao.ugc.R;
import com.taobao.ugc.component.ComponentTreeBuilder;
import com.taobao.ugc.component.CountingPublishListener;
import com.taobao.ugc.component.input.TrackInfo;
import com.taobao.ugc.component.input.TrackItem;
import com.taobao.ugc.component.input.style.PageStyle;
import com.taobao.ugc.framework.ComponentStore;
import com.taobao.ugc.utils.CollectionUtils;
import com.taobao.ugc.utils.TextStyleUtils;
import com.taobao.ugc.utils.ProgressDialogUtils;
import com.taobao.ugc.utils.ToastUtils;
import com.taobao.ugc.utils.CommonUtils;
import com.taobao.ugc.utils.UgcConstants;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UGCContainerFragment extends Fragment implements MenuItem.OnMenuItemClickListener, IRemoteListener, AndroidContext {

    /**
     * Filled in onCreateView from the launching intent's data URI; the keys read are "data",
     * "trackId" and "notify", so getTrackId and initStatistics need onCreateView to have run
     * first.
     */
    protected Map<String, String> mURLParametersMap;

    protected LinearLayout mComponentContainer;
    /**
     * Holds only components whose setContext succeeded, in the order of the root's child contexts;
     * validation, publishing, activity results, back handling and cleanup all walk this list.
     */
    protected List<Component> mComponents = new ArrayList<>();

    /**
     * Returned by getComponentContainer, while getParentView returns mComponentContainer, so
     * components get two different parents depending on which accessor they call.
     */
    private RelativeLayout mVoiceContainer;

    private LocalBroadcastManager mLocalBroadcastManager;
 
    /**
     * The title is applied only if this is set before onCreateView runs; otherwise the title step
     * is skipped.
     */
    private ActionBar mActionBar;

    private ComponentTreeBuilder mGenerator = new ComponentTreeBuilder();

    /**
     * Starts as a default instance so the menu and tracking code can read its fields even when no
     * components were generated.
     */
    PageStyle mPageStyle = new PageStyle();

    public void setActionBar(ActionBar mActionBar) {
        this.mActionBar = mActionBar;
    }

    public ViewGroup getComponentContainer(){
        return mVoiceContainer;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_ugc_container, container, false);
        Uri uri = getActivity().getIntent().getData();
        mURLParametersMap = CommonUtils.parseURLParameters(uri);
        mComponentContainer = (LinearLayout) rootView.findViewById(R.id.ugc_container);
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(getContext());

        mVoiceContainer = (RelativeLayout) rootView.findViewById(R.id.voiceContainer);

        setHasOptionsMenu(true);
        // ComponentStore.components is set by UGCLoadingFragment after its hierarchy request, and
        // the "data" URL parameter is passed along to the builder.
        List<IComponentContext> components = mGenerator.generate(ComponentStore.components, mURLParametersMap.get("data"));
        if (!CollectionUtils.isEmpty(components)) {
            // Only the first context is used, as the page root, and the rest of the list is
            // ignored; the root's children become the visible components.
            IComponentContext root = components.get(0);
            // A missing or empty style string makes parseObject return null, so the default style
            // below keeps the menu and tracking code working.
            mPageStyle = JSON.parseObject(root.getStyleJSONString(), PageStyle.class);
            if (mPageStyle == null) {
                mPageStyle = new PageStyle();
            }
            initStatistics(mPageStyle.pageName);
            if (null != mActionBar) {
                // An empty style title falls back to the localized publish-topic string.
                mActionBar.setTitle(TextUtils.isEmpty(mPageStyle.title) ? getContext().getString(R.string.ugc_publish_topic) : mPageStyle.title);
            }
            for (IComponentContext c : root.getChildrenContext()) {
                // Children whose type the factory cannot build, or whose component has no view,
                // are skipped without any message.
                Component component = ComponentFactory.newInstance(c.getType(), this);
                if (component != null) {
                    View view = component.getView();
                    if (view != null) {
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        if (layoutParams == null) {
                            // Views that have no layout params yet are given full width and
                            // content height inside the vertical container.
                            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        }
                        // The view is added before setContext. If setContext throws, the view is
                        // removed again and the component is never added to mComponents, so a bad
                        // context leaves neither an orphan view nor a half-set-up component.
                        mComponentContainer.addView(view, layoutParams);
                        try {
                            component.setContext(c);
                            mComponents.add(component);
                        } catch (Exception e) {
                            e.printStackTrace();
                            mComponentContainer.removeView(component.getView());
                        }
                    }
                }
            }
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        IStatisticAdapter statisticAdapter = AdapterProvider.getStatisticAdapter();
        if( null != statisticAdapter )
        statisticAdapter.pageAppear(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        IStatisticAdapter statisticAdapter = AdapterProvider.getStatisticAdapter();
        if( null != statisticAdapter )
        statisticAdapter.pageDisAppear(getActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each activity result is passed unchanged to every component, whatever its request code.
        if (!CollectionUtils.isEmpty(mComponents)) {
            for (Component component : mComponents) {
                component.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The item starts with an empty title because a custom TextView action view is shown
        // instead; the real title is set further down.
        MenuItem confirmItem = menu.add("");
        String text = getString(R.string.ugc_publish);
        // A parsed size of 0 counts as "no size given", and the text then falls back to 16sp.
        float textSize = TextStyleUtils.parse(mPageStyle.publishTextFont);
        confirmItem.setOnMenuItemClickListener(this);
        TextView confirmView = new TextView(getContext());
        int padding = CommonUtils.dp2px(getContext(), 12);
        confirmView.setPadding(padding, 0, padding, 0);
        confirmView.setText(TextUtils.isEmpty(mPageStyle.publishText) ? text : mPageStyle.publishText);
        // Color.parseColor throws IllegalArgumentException for a non-empty string it cannot parse.
        if (!TextUtils.isEmpty(mPageStyle.publishTextColor))
            confirmView.setTextColor(Color.parseColor(mPageStyle.publishTextColor));
        if (textSize != 0.0f)
            confirmView.setTextSize(textSize);
        else
            confirmView.setTextSize(16);
        // View.setTextAlignment exists only from API 17 on.
        if (Build.VERSION.SDK_INT >= 17) {
            confirmView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the action view uses the same rule as onMenuItemClick: the first invalid
                // component stops the publish.
                for (Component component : mComponents) {
                    if (!component.isValid()) {
                        return;
                    }
                }
                publish();
            }
        });
        confirmItem.setActionView(confirmView);
        confirmItem.setTitle(TextUtils.isEmpty(mPageStyle.publishText) ? text : mPageStyle.publishText);
        // Always shown in the bar, never moved into the overflow menu.
        MenuItemCompat.setShowAsAction(confirmItem, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        for (Component component : mComponents) {
            if (!component.isValid()) {
                return false;
            }
        }
        publish();
        // Returns false even after publishing, so the event is reported as not consumed.
        return false;
    }

    /**
     * The progress dialog shown here is dismissed by the error callbacks and by the network
     * onSuccess. Every component in mComponents gets the same counting listener, which was sized
     * to the list.
     */
    void publish() {
        ProgressDialogUtils.showProgressDialog(getActivity());
        CountingPublishListener countingPublishListener = new CountingPublishListener(new OnPublishListener() {
            @Override
            public void onSuccess(JSONObject result) {
                // Components may finish after the activity is gone; in that case no request is
                // sent.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }

                // 提交请求
                JSONObject submitData = ComponentStore.componentEngine.generateFinalSubmitData();
                // Endpoint name and version come from the page style. The session, ecode and wua
                // flags are all set, and the whole submit object goes as one JSON string under the
                // "submit" key.
                NetworkRequest request = new NetworkRequest(mPageStyle.mtopName, mPageStyle.mtopVersion);
                request.setNeedSession(true);
                request.setNeedEcode(true);
                request.setNeedWua(true);
                Map<String, Serializable> map = new HashMap<>();
                map.put("submit", submitData.toJSONString());
                request.setParameters(map);
                // This fragment is the IRemoteListener, so the result arrives in
                // onSuccess(NetworkResponse) or onError(NetworkResponse).
                AdapterProvider.getNetAdapter().sendRequest(request, UGCContainerFragment.this);
            }

            @Override
            public void onError(String msg) {
                // A failure reported by any component shows its message, closes the dialog and
                // records a click event with status 0 and the message.
                ToastUtils.showToast(UGCContainerFragment.this.getContext(), msg);
                ProgressDialogUtils.dismissProgressDialog();
                ctrlButtonClicked("status = 0", "errorMessages = "+msg);
            }
        }, mComponents.size());
        for (Component component : mComponents) {
            component.publish(countingPublishListener);
        }
    }


    /**
     * Attaches the URL's trackId (null if absent) as a page property and sets the page name for
     * the statistics adapter.
     */
    private void initStatistics(String pageName) {
        // 设置trackId
        Map<String, String> properties = new HashMap<>();
        properties.put("trackId", mURLParametersMap.get("trackId"));
        AdapterProvider.getStatisticAdapter().updatePageProperties(getActivity(), properties);
        AdapterProvider.getStatisticAdapter().updatePageName(getActivity(), pageName);
    }

    @Override
    public void onSuccess(NetworkResponse response) {
        // The dialog is dismissed before the server check, so it also closes when the server
        // reports failure. That case returns early with no broadcast, and the page stays open for
        // another try.
        ProgressDialogUtils.dismissProgressDialog();
        String responseString = response.getData();
        if (hasServerError(responseString)) return;
        String notify = mURLParametersMap.get("notify");
        // The "notify" URL parameter picks the broadcast action, falling back to the default
        // action. The raw response travels as the "data" extra through the local broadcast
        // manager, so only receivers in this app get it.
        String action = TextUtils.isEmpty(notify) ? UgcConstants.BROADCAST_DEFAULT_ACTION : notify;
        Intent intent = new Intent(action);
        intent.putExtra("data", responseString);
        mLocalBroadcastManager.sendBroadcast(intent);
        // Order matters: handle the result's message and URLs, play the sound, open backUrl if
        // there is one, then finish with RESULT_OK. All navigation starts before the activity
        // finishes.
        handleUGCResult(responseString);
        AdapterProvider.getSoundAdapter().playPublishSound();
        if (!TextUtils.isEmpty(mPageStyle.backUrl)) {
            AdapterProvider.getNavAdapter().navigation(getActivity(), mPageStyle.backUrl, null);
        }
        Activity activity = getActivity();
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
        // Records the click event with status 1 after the page has started finishing.
        ctrlButtonClicked("status = 1");
    }

    @Override
    public void onError(NetworkResponse response) {
        // A network failure shows the adapter's error message, closes the dialog and records
        // status 0 with that message.
        ToastUtils.showToast(UGCContainerFragment.this.getContext(), response.getErrorMsg());
        ProgressDialogUtils.dismissProgressDialog();
        ctrlButtonClicked("status = 0", "errorMessages = "+response.getErrorMsg());
    }

    /**
     * Only an explicit "success": false inside "data" counts as an error; a missing key counts as
     * success. For example, {"data":{"success":false,"msgInfo":"x"}} shows "x" and returns true,
     * while {"data":{}} returns false.
     */
    private boolean hasServerError(final String response) {
        JSONObject jsonResponse = JSON.parseObject(response);
        JSONObject dataJSONObject = jsonResponse.getJSONObject("data");
        boolean hasError = false;
        if (dataJSONObject.containsKey("success") && !dataJSONObject.getBooleanValue("success")) {
            hasError = true;
        }
        if (hasError) {
            ToastUtils.showToast(getActivity(), dataJSONObject.getString("msgInfo"));
        }
        return hasError;
    }

    /**
     * 处理发送UGC后服务端返回的结果, data.ugcResult, 用于提示消息、打开页面
     *
     * @param response 响应的json数据
     */
    private void handleUGCResult(String response) {
        // Any missing level (data, ugcResult) throws and is caught, so a response without
        // ugcResult just means no toast and no navigation. Otherwise msg is shown first, then each
        // non-empty entry of openUrls is opened in array order.
        try {
            JSONObject responseJSON = JSON.parseObject(response);
            JSONObject data = responseJSON.getJSONObject("data");
            JSONObject ugcResult = data.getJSONObject("ugcResult");
            String msg = ugcResult.getString("msg");
            if (!TextUtils.isEmpty(msg)) {
                Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
            }
            JSONArray openUrls = ugcResult.getJSONArray("openUrls");
            if (!CollectionUtils.isEmpty(openUrls)) {
                for (int i = 0; i < openUrls.size(); i++) {
                    String url = openUrls.get(i).toString();
                    if (!TextUtils.isEmpty(url)) {
                        AdapterProvider.getNavAdapter().navigation(getActivity(), url, null);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up button asks for confirmation if any component reports edits; otherwise it
        // finishes the activity right away.
        if (item.getItemId() == android.R.id.home) {
            for (Component component : mComponents) {
                if (component.isBeEdited()) {
                    showAlertDialog();
                    return true;
                }
            }
            getActivity().finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * This is not a Fragment callback, so the host activity must forward key events to it. It
     * returns true only when back was consumed by showing the dialog; false leaves normal back
     * handling to the caller.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            for (Component component : mComponents) {
                if (component.isBeEdited()) {
                    showAlertDialog();
                    return true;
                }
            }
        }
        return false;
    }

    private void showAlertDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(), R.style.UGC_Alert_Dialog);
        // The positive button's listener is empty, so it only closes the dialog and keeps the
        // form; only the negative button finishes the activity.
        alertDialogBuilder.setMessage("确认取消发布吗?").setPositiveButton("继续发布", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).setNegativeButton("确认取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getActivity().finish();
            }
        });
        alertDialogBuilder.create().show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any toast and progress dialog so they do not outlive the page, then notifies
        // each component, empties the list and releases the shared ComponentStore state.
        ToastUtils.cancelToast();
        ProgressDialogUtils.dismissProgressDialog();
        // 通知组件 回收数据
        for (Component c : mComponents) {
            c.onDestory();
        }
        mComponents.clear();
        ComponentStore.recycle();
    }

    @Override
    public List<Component> getRootComponents() {
        // Returns the live list rather than a copy, so callers see, and can change, the same
        // components this fragment iterates.
        return mComponents;
    }

    @Override
    public String getTrackId() {
        return mURLParametersMap.get("trackId");
    }

    @Override
    public ViewGroup getParentView() {
        return mComponentContainer;
    }

    /**
     * Commits an event only when the page style has trackInfo.click with a non-empty name. The
     * page comes from click.page, or else pageName, and the event name is page + "_" + name. For
     * example, page "P", name "Submit", args {a:"1"} and trackId "t" with "status = 1" give event
     * "P_Submit" with "a = 1", "trackId = t" (in HashMap order) followed by "status = 1".
     */
    void ctrlButtonClicked(String ...args){
        String tn = "";
        Map<String, String> arg = null;
         TrackInfo trackInfo = mPageStyle.trackInfo;
        if(null!=trackInfo){
            TrackItem click = trackInfo.click;
            if(null!=click){
                tn = click.name;
                if(!TextUtils.isEmpty(tn)){
                    String pn = click.page;
                    if(TextUtils.isEmpty(pn)){
                        pn = mPageStyle.pageName;
                    }
                    arg = click.args;
                    if(null==arg) {
                        arg = new HashMap<>();
                        // Stored back on click, so the trackId written below stays in the style's
                        // args map and later calls reuse that same map.
                        click.args = arg;
                    }
                    String tp = getTrackId();
                    if(!TextUtils.isEmpty(tp)) {
                        arg.put("trackId", tp);
                    }
                    List<String> convert = convert(arg);

                    if(null!=args&&0!=args.length){
                        convert.addAll(Arrays.asList(args));
                    }
                    AdapterProvider.getStatisticAdapter().commitEvent(pn, 19999, pn+"_"+tn, null,null,convert.toArray(new String[convert.size()]));
                }
            }
        }
    }
    /**
     * Renders each entry as "key = value". Empty or null input gives a new empty mutable list, so
     * the caller can still append its extra strings.
     */
    private List<String> convert(Map<String , String > maps){
        List<String > res = new ArrayList<>();
        if(null==maps||maps.isEmpty()) return res;
        StringBuilder sb = new StringBuilder();
        for(String key : maps.keySet()){
            // The builder is cleared and reused for each entry instead of allocating a new one.
            sb.delete(0, sb.length());
            sb.append(key).append(" = ").append(maps.get(key));
            res.add(sb.toString());
        }
        return res;
    }
}
