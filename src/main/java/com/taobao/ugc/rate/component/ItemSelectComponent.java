/*
 * Loads a list of selectable items from a remote API named in the fields and shows them in a
 * four-column grid. On publish it merges the chosen items into the context data as
 * "selectedItems". setContext parses the fields, applies style and title, hides the view and sends
 * the request with this component as the listener. The view becomes visible only when onSuccess
 * receives a non-empty itemList; on error, an empty body or a missing list it stays hidden. Clicks
 * change the selection up to maxChoose, with a toast when the limit blocks a new pick. Validation
 * and publishing act only while the view is visible.
 */
package com.taobao.ugc.rate.component;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.ugc.adapter.AdapterProvider;
import com.taobao.android.ugc.adapter.network.IRemoteListener;
import com.taobao.android.ugc.adapter.network.NetworkRequest;
import com.taobao.android.ugc.adapter.network.NetworkResponse;
import com.taobao.android.ugc.component.AndroidContext;
import com.taobao.android.ugc.component.BaseComponent;
import com.taobao.android.ugc.component.IComponentContext;
import com.taobao.android.ugc.component.OnPublishListener;
import com.taobao.ugc.rate.R;
import com.taobao.ugc.rate.fields.ItemSelectFields;
import com.taobao.ugc.rate.fields.style.ItemSelectStyle;
import com.taobao.ugc.rate.util.DisplayUtils;
import com.taobao.ugc.rate.util.ToastUtils;
import com.taobao.ugc.rate.util.ViewStyler;
import com.taobao.ugc.rate.widget.CustomGridView;
import com.taobao.ugc.rate.widget.adapter.CustomGridsAdapter;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class ItemSelectComponent extends BaseComponent implements IRemoteListener {

    private CustomGridView gridView;

    private View view;
    private LinearLayout container;
    private TextView titleView;
    /**
     * Package-private, like maxChoose and androidContext, and read by the click listener at click
     * time; it is assigned after the listener in initView, before any click can happen.
     */
    CustomGridsAdapter adapter;
    /**
     * With the default 0, no click can add an item and onSuccess preselects nothing.
     */
    int maxChoose = 0;
    private int minChoose = 0;
    private ItemSelectFields fields;
    private ItemSelectStyle style;
    AndroidContext androidContext;
    private List<String> selectedItems;

    public ItemSelectComponent(AndroidContext context) {
        super(context);
        this.androidContext = context;
        initView();
    }

    @Override
    public View getView() {
        return view;
    }

    private void initView() {
        view = LayoutInflater.from(getContext()).inflate(R.layout.rate_ugc_item_select_layout, null);
        gridView = view.findViewById(R.id.rate_pic_grideview);
        container = view.findViewById(R.id.rate_ugc_item_select_layout);
        titleView = view.findViewById(R.id.rate_ugc_item_title);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<String> selectedList = adapter.getSelectDataList();
                // A null selection list ignores the click. Below the limit,
                // setSelectedList(position) is called directly; at or above the limit, only a
                // click on an already checked position goes through it.
                if(selectedList != null && selectedList.size() < maxChoose) {
                    adapter.setSelectedList(position);
                } else if(selectedList != null && selectedList.size() >= maxChoose)
                {
                    if(adapter.isCheckedPos(position))//已选中，则点击取消
                    {
                        adapter.setSelectedList(position);
                    } else// 点击选择，并吐司警告
                    {
                        // For example, with maxChoose 3 and three items chosen, a click on an
                        // unchecked item shows the tip with "3" and changes nothing.
                        String tips = getContext().getResources().getString(R.string.rate_ugc_max_select_item);
                        if (!TextUtils.isEmpty(tips)) {
                            ToastUtils.showToast(androidContext.getContext(), String.format(tips, String.valueOf(maxChoose)));
                        }
                    }
                }

            }
        });
        adapter = new CustomGridsAdapter(androidContext.getContext());
        gridView.setAdapter(adapter);
    }

    @Override
    public void setContext(IComponentContext context) {
        super.setContext(context);
        fields = JSON.parseObject(context.getFields().toString(), ItemSelectFields.class);
        if (fields != null) {
            maxChoose = fields.maxChoose;
            minChoose = fields.minChoose;
            applyStyle(fields.nativeStyle);
            ViewStyler.setText(titleView, fields.title);
            if (view != null) {
                // The view stays hidden until a usable response arrives in onSuccess.
                view.setVisibility(View.GONE);
            }
            // The request parameters come from the raw fields JSON, not from the parsed
            // ItemSelectFields.
            JSONObject params = context.getFields().getJSONObject("params");
            // If api, version or params is missing, requestItems sends nothing and the view stays
            // hidden.
            requestItems(fields.api, fields.version, params);
        }
    }

    private void applyStyle(ItemSelectStyle pstyle) {
        if (pstyle != null) {
            style = pstyle;
        }
        if (style != null) {
            // Style margins become left and right padding of the container, and its top and bottom
            // padding are kept.
            int paddingTop = container.getPaddingTop();
            int paddingBottom = container.getPaddingBottom();
            container.setPadding(style.marginLeft, paddingTop, style.marginRight, paddingBottom);
        }
    }

    @Override
    public void publish(OnPublishListener listener) {
        if (view != null && view.getVisibility() == View.VISIBLE) {
            JSONObject fields = new JSONObject();
            selectedItems = adapter.getSelectDataList();
            fields.put("selectedItems", selectedItems);
            mComponentContext.mergeDataJSONObject(fields);
        }
        // Success is reported even when the view is hidden and nothing was merged.
        listener.onSuccess(null);
    }

    @Override
    public boolean isValid() {
        if (view != null && view.getVisibility() == View.VISIBLE) {
            selectedItems = adapter.getSelectDataList();
            // Here false is returned even when the tip string is empty, so validation fails
            // without a toast.
            if (minChoose > selectedItems.size()) {
                String tips = getContext().getResources().getString(R.string.rate_ugc_min_select_item);
                if (!TextUtils.isEmpty(tips)) {
                    ToastUtils.showToast(androidContext.getContext(), String.format(tips, String.valueOf(minChoose)));
                }
                return false;
            }
            // A maxChoose of 0 disables this upper check; for example, maxChoose 3 with four items
            // selected fails.
            if (maxChoose != 0 && selectedItems.size() > maxChoose) {
                String tips = getContext().getResources().getString(R.string.rate_ugc_max_select_item);
                if (!TextUtils.isEmpty(tips)) {
                    ToastUtils.showToast(androidContext.getContext(), String.format(tips, String.valueOf(maxChoose)));
                }
                return false;
            }
        }
        return true;
    }

    @Override
    public void onSuccess(NetworkResponse response) {
        // A null response falls through to the hide at the end.
        if (response != null) {
            String data = response.getData();
            if (TextUtils.isEmpty(data)) {
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                return;
            }

            // The body is expected to look like {"data":{"itemList":[...]}}; a null object, a
            // missing level or an empty list all end in the hide below.
            JSONObject dataJson = JSON.parseObject(data);
            if (dataJson != null)
            {
                JSONObject buDataJson = dataJson.getJSONObject("data");
                if (buDataJson != null)
                {
                    JSONArray datas = buDataJson.getJSONArray("itemList");
                    if (datas != null && datas.size() > 0)
                    {
                        // preselect the first maxChoose items
                        for(int i = 0,num = Math.min(datas.size(), maxChoose); i < num; i ++)
                        {
                            // Each preselected entry must be a JSON object; for example, five
                            // items with maxChoose 3 mark the first three as selected.
                            JSONObject polymericData = datas.getJSONObject(i);
                            polymericData.put("selected",true);
                            datas.set(i,polymericData);
                        }

                        // grid height: four cells per row
                        int width = (DisplayUtils.getScreenWidth() - DisplayUtils.dp2px(12) * 2 - 30) / 4 + DisplayUtils.dp2px(5);
                        // The cell height is (screen width − 2×12dp − 30) / 4 + 5dp, and the row
                        // count is rounded up. For example, six items give ceil(1.5) = 2 rows, so
                        // the grid height is 2 × width.
                        int rolw = (int) Math.ceil(datas.size() / 4.0);
                        LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width * rolw);
                        layout.setMargins(0,DisplayUtils.dp2px(7),0,DisplayUtils.dp2px(7));
                        gridView.setLayoutParams(layout);
                        // The data is set before the view is shown, so the grid appears already
                        // filled.
                        adapter.setData(datas);
                        if (view != null) {
                            view.setVisibility(View.VISIBLE);
                        }
                        // The return skips the hide at the end of the method.
                        return;
                    }
                }
            }
        }

        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(NetworkResponse response) {
        // Any network error keeps the component hidden, so isValid and publish skip it.
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    private void requestItems(String apiName, String version, JSONObject params) {
        // All three values are required; otherwise no request is made.
        if (!TextUtils.isEmpty(apiName) && !TextUtils.isEmpty(version) && params != null) {
            NetworkRequest request = new NetworkRequest(apiName, version);
            request.setNeedSession(true);
            request.setNeedEcode(true);
            HashMap<String, Serializable> paramsMap = new HashMap<>();
            for (String key : params.keySet()) {
                // Each parameter value is sent as its string form, so nested JSON values go as
                // JSON text.
                paramsMap.put(key, params.getString(key));
            }
            request.setParameters(paramsMap);
            AdapterProvider.getNetAdapter().sendRequest(request, this);
        }
    }
}
