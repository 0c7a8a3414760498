/*
 * Turns a detail response JSON string, or a DetailModel, into a DetailStructure2 of view models
 * arranged by a layout template. For a response, build parses the "data" object and deep-merges
 * into it the dynamic JSON from apiStack, or else from mockData. It wraps the result in a
 * NodeBundle and resolves the layout from inline data, from a template fetched by layoutId, or
 * from defaultLayoutData. The view-model makers then fill that layout and the LayoutFilter
 * post-processes the result. Template lookups need templateManager, which stays null until
 * initTemplateManager is called; until then lookups fail, are logged and fall back to
 * defaultLayoutData. Bad input mostly comes back as a DetailStructure2 carrying code 1, 2 or 3 and
 * a message.
 */
package com.taobao.tao.detail.structure;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.trade.template.manager.TemplateManager;
import com.taobao.detail.domain.template.LayoutInfo;
import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.detail.domain.template.android.LayoutVO;
import com.taobao.tao.detail.layout.LayoutParser;
import com.taobao.tao.detail.model.DetailModel;
import com.taobao.tao.detail.node.NodeBundle;
import com.taobao.tao.detail.outline.LayoutFilter;
import com.taobao.tao.detail.outline.MergingLayoutFilter;
import com.taobao.tao.detail.request.DegradableHttpLoader;
import com.taobao.tao.detail.vmodel.DetailViewModelMaker;
import com.taobao.tao.detail.vmodel.MainViewModelFactory;
import com.taobao.tao.detail.vmodel.NodeViewModelMaker;
import com.taobao.tao.detail.vmodel.base.NodeViewModel;
import com.taobao.tao.detail.vmodel.component.BottomBarViewModel;
import com.taobao.tao.detail.vmodel.component.SalePromotionViewModel;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import mtopsdk.mtop.global.SDKConfig;

public class LayoutPageBuilder {
    private static final String TAG       = LayoutPageBuilder.class.getSimpleName();

    // 模板布局获取
    protected TemplateManager   templateManager;
    /**
     * Post-processes each structure made by createViewModel; the one-argument constructor sets it
     * to MergingLayoutFilter, and createPresetViewModel never applies it.
     */
    protected LayoutFilter      layoutFilter;
    /**
     * Layout text used when nothing better is available: no layout object, empty inline data,
     * empty layoutId, an empty or failed template fetch, or a layout that fails to parse.
     */
    protected String            defaultLayoutData;

    public LayoutPageBuilder(String defaultLayoutData) {
        layoutFilter = new MergingLayoutFilter();
        this.defaultLayoutData = defaultLayoutData;
    }

    /**
     * Lets the caller choose the filter that createViewModel applies as its last step.
     */
    public LayoutPageBuilder(String defaultLayoutData, LayoutFilter layoutFilter) {
        this.layoutFilter = layoutFilter;
        this.defaultLayoutData = defaultLayoutData;
    }
    
    /**
     * Must run before any lookup by layoutId, otherwise template fetches end at defaultLayoutData.
     * It takes the application context, installs a DegradableHttpLoader for downloads and returns
     * this for chaining.
     */
    public LayoutPageBuilder initTemplateManager(Context context) {
        templateManager = TemplateManager.getInstance(context.getApplicationContext());
        templateManager.setHttpLoader(new DegradableHttpLoader());
        return this;
    }

    /**
     * Preset path with no response: parseLayout(null) falls back to defaultLayoutData, and the
     * models come from rawData alone; returns null if the default layout does not parse.
     */
    public DetailStructure2 build(DetailModel rawData) {
        LayoutVO layoutVO = parseLayout((String) null);

        if (layoutVO == null) {
            return null;
        }

        DetailStructure structure = createPresetViewModel(rawData, layoutVO);

        return new DetailStructure2(structure);
    }

    /**
     * Same preset path with a caller-supplied layout; a null layout gives null rather than an
     * error-coded DetailStructure2.
     */
    public DetailStructure2 build(DetailModel rawData, LayoutVO layoutVO) {
        if (layoutVO == null) {
            return null;
        }

        DetailStructure structure = createPresetViewModel(rawData, layoutVO);

        return new DetailStructure2(structure);
    }

    /**
     * Error codes: 1 for an empty response or empty "data", 2 when the text does not parse to a
     * JSON object, 3 when neither the resolved layout nor the default layout parses.
     */
    public DetailStructure2 build(String response) {
        if (TextUtils.isEmpty(response)) {
            return new DetailStructure2(1, "接口数据为空");
        }

        JSONObject json = null;
        try {
            json = JSONObject.parseObject(response);
        } catch (Throwable e) {
        }
        // The parse exception above is swallowed, so null here stands for text that could not be
        // read as a JSON object.
        if (json == null) {
            return new DetailStructure2(2, "解析JSONDATA错误");
        }

        JSONObject data = json.getJSONObject("data");
        if (data == null || data.isEmpty()) {
            return new DetailStructure2(1, "接口数据为空");
        }

        // Stays true unless apiStack yields a non-empty object; it becomes isDynamicDataEmpty, so
        // data taken from mockData still counts as degraded.
        boolean isDegrade = true;

        //api writemix data
        JSONObject writemixData = parseApiStack(data);
        if (writemixData == null || writemixData.isEmpty()) {
            writemixData = parseMockData(data);
        } else {
            isDegrade = false;
        }

        //merge 2 data:detail request data,mock data
        if (writemixData == null || writemixData.isEmpty()) {
            writemixData = new JSONObject();
        }
        // Dynamic fields override same-named fields of data, and nested objects are merged; an
        // empty writemixData leaves data as it is.
        data = mergeJson(data, writemixData);

        //step3: 初始化 NodeBundle
        NodeBundle nodeBundle = new NodeBundle(data);

        //step4: 获取layout
        JSONObject layout = nodeBundle.root.getJSONObject("layout");
        String layoutInfo = getLayoutData(layout);
        LayoutVO layoutVO = parseLayout(layoutInfo);
        // When the resolved text fails to parse, the default layout is tried; if layoutInfo was
        // already empty this parses defaultLayoutData a second time.
        if (layoutVO == null) {
            layoutVO = parseDefaultLayout();
        }
        if (layoutVO == null) {
            return new DetailStructure2(3, "模板数据为空");
        }

        //step5: 通过 layout + data 生成 viewModel 视图模型
        DetailStructure2 ds2 = new DetailStructure2(createViewModel(nodeBundle, layoutVO));
        ds2.isDynamicDataEmpty = isDegrade;
        return ds2;
    }

    /**
     * Same steps as build(String) up to the NodeBundle, but signals empty input or empty "data"
     * with null. parseObject here sits in no try, so malformed text throws to the caller instead
     * of becoming code 2.
     */
    public NodeBundle convertResponseToNodeBundle(String response) {
        if (TextUtils.isEmpty(response)) {
            return null;
        }

        JSONObject json = JSONObject.parseObject(response);
        if (json == null)
            return null;

        JSONObject data = json.getJSONObject("data");
        if (data == null || data.isEmpty()) {
            return null;
        }

        return createNodeBundle(data);
    }

    /**
     * Reads only the first apiStack entry and parses its "value" string as JSON. Returns null when
     * the array is missing or empty, when the value is empty, or when parsing fails.
     */
    private JSONObject parseApiStack(JSONObject data) {
        JSONObject writemixData = null;
        JSONArray apiArray = data.getJSONArray("apiStack");
        String value = null;
        if (apiArray != null && !apiArray.isEmpty()) {
            JSONObject apiObject = apiArray.getJSONObject(0);
            value = apiObject.getString("value");
        }
        if (!TextUtils.isEmpty(value)) {
            try {
                writemixData = JSON.parseObject(value);
            } catch (Throwable e) {
            }
        }
        return writemixData;
    }

    /**
     * Parses the "mockData" string; a missing or unparsable value yields null because the
     * exception is swallowed.
     */
    private JSONObject parseMockData(JSONObject data) {
        String mockData = data.getString("mockData");
        JSONObject writemixData = null;
        try {
            writemixData = JSON.parseObject(mockData);

        } catch (Exception e) {
        }
        return writemixData;
    }

    /**
     * Both branches end in mergeJson; with an empty object mergeJson returns data itself, so the
     * first branch is the same as using data directly.
     */
    protected NodeBundle createNodeBundle(JSONObject data) {
        if (data == null) {
            return null;
        }

        //merge 2 data:detail request data,mock data
        JSONObject writemixData = resolveDefaultData(data);

        if (writemixData == null || writemixData.isEmpty()) {
            data = mergeJson(data, new JSONObject());
        } else {
            data = mergeJson(data, writemixData);
        }

        NodeBundle nodeBundle = new NodeBundle(data);
        return nodeBundle;
    }

    /**
     * Tries apiStack first and then mockData, in the same order as build(String), but never
     * returns null: no dynamic data comes back as an empty JSONObject.
     */
    protected JSONObject resolveDefaultData(JSONObject data) {
        JSONObject writemixData = parseApiStack(data);

        if (writemixData == null || writemixData.isEmpty()) {
            writemixData = parseMockData(data);
        }
        return writemixData == null || writemixData.isEmpty() ? new JSONObject() : writemixData;
    }

    /**
     * Deep merge in which replaceJson wins. Example: origin {"a":{"x":1,"y":2},"b":1} with replace
     * {"a":{"y":3},"b":2,"c":{"z":1}} gives {"a":{"x":1,"y":3},"b":2,"c":{"z":1}}. Here "a" is an
     * object on both sides so it recurses, "c" is absent so it goes in as is, and scalar "b" is
     * replaced.
     */
    protected JSONObject mergeJson(JSONObject originJson, JSONObject replaceJson) {
        if (replaceJson == null || replaceJson.isEmpty()) {
            return originJson;
        }

        // Puts go into the clone, so originJson's own top-level map keeps its entries; merged
        // nested objects are the results of the recursive calls.
        JSONObject completeJson = (JSONObject) originJson.clone();
        Set<Map.Entry<String, Object>> entrySet = replaceJson.entrySet();
        Object value = null;
        JSONObject completeValue = null;
        for (Map.Entry<String, Object> entry : entrySet) {
            String entryKey = entry.getKey();
            value = entry.getValue();
            if (value instanceof JSONObject) {
                completeValue = completeJson.getJSONObject(entryKey);
                if (completeValue != null) {
                    completeJson.put(entryKey, mergeJson(completeValue, (JSONObject) value));
                } else {
                    completeJson.put(entryKey, value);
                }
            } else {
                completeJson.put(entryKey, value);
            }

        }
        return completeJson;
    }

    /**
     * A missing layout object returns defaultLayoutData at once, without setting the template
     * environment.
     */
    protected String getLayoutData(JSONObject layout) {
        if (layout == null) {
            return defaultLayoutData;
        }

        // Sets the template environment from the mtop global environment mode before any lookup by
        // layoutId.
        TemplateManager.setEnv(SDKConfig.getInstance().getGlobalEnvMode().ordinal());

        String layoutData = layout.getString("data");
        if (TextUtils.isEmpty(layoutData)) {

            // Inline "data" takes priority, and the template is fetched by "layoutId" only when
            // that data is empty.
            layoutData = loadLayoutTemplate(layout.getString("layoutId"));
        }
        return layoutData;
    }
    
    /**
     * 获取矩阵模板文件
     * @param layoutId layoutId
     * @return String
     */
    protected String loadLayoutTemplate(String layoutId) {
        String layoutData = null;
        if (TextUtils.isEmpty(layoutId)) {
            layoutData = defaultLayoutData;
            return layoutData;
        }
        
        // Template bytes are decoded as GBK. If templateManager is null, this call throws, is
        // logged and falls through to the download, which fails the same way and ends at
        // defaultLayoutData.
        try { // 先查找缓存里是否有模板
            byte[] body = templateManager.findTemplate(layoutId);
            if (body != null && body.length > 0) {
                layoutData = new String(body, "GBK");
                if (TextUtils.isEmpty(layoutData)) {
                    layoutData = defaultLayoutData;
                }
                return layoutData;
            }
        } catch (Throwable e) {
            Log.e(TAG, "Find template error", e);
        }

        try { // 如果没找到模板，执行强制下载
            // A null body makes the String constructor throw; the exception is caught, so
            // layoutData stays null and the default is used below.
            byte[] body = templateManager.loadTemplate(layoutId);
            layoutData = new String(body, "GBK");
        } catch (Throwable e) {
            Log.e(TAG, "Load template error", e);
        }

        if (TextUtils.isEmpty(layoutData)) {
            layoutData = defaultLayoutData;
        }
        return layoutData;
    }

    /**
     * Empty or null text means defaultLayoutData; any parse exception is swallowed and reported as
     * null.
     */
    protected LayoutVO parseLayout(String layoutData) {
        if (TextUtils.isEmpty(layoutData)) {
            layoutData = defaultLayoutData;
        }

        LayoutInfo info = new LayoutInfo();
        info.data = layoutData;
        LayoutVO layoutVO = null;
        try {
            layoutVO = LayoutParser.parseLayoutData(info);
        } catch (Throwable e) {
        }
        return layoutVO;
    }

    protected LayoutVO parseDefaultLayout() {
        LayoutVO layoutVO = null;
        LayoutInfo info = new LayoutInfo();
        info.data = defaultLayoutData;
        try {
            layoutVO = LayoutParser.parseLayoutData(info);
        } catch (Throwable e) {

        }
        return layoutVO;
    }

    /**
     * Looks up a layout by id with the same fallbacks: empty or failed template text becomes
     * defaultLayoutData, and an unparsable result is retried with the default. It can still return
     * null.
     */
    public LayoutVO getLayoutVOById(String layoutId) {
        LayoutVO layoutVO = parseLayout(loadLayoutTemplate(layoutId));
        if (layoutVO == null) {
            layoutVO = parseDefaultLayout();
        }
        return layoutVO;
    }

    /**
     * Create detail structure by layout and data bundle
     * 
     * @param nodeBundle node bundle
     * @param info info
     * @return DetailStructure
     */
    public DetailStructure createViewModel(NodeBundle nodeBundle, LayoutVO info) {
        NodeViewModelMaker nodeViewModelMaker = new NodeViewModelMaker();
        DetailViewModelMaker detailViewModelMaker = new DetailViewModelMaker();
        MainViewModelFactory mainViewModelFactory = new MainViewModelFactory();

        // Header and bottom are built outside any try, so an exception from their makers
        // propagates out of build.
        SalePromotionViewModel header = nodeViewModelMaker.makeViewModel(
                info.header, nodeBundle);
        BottomBarViewModel bottom = detailViewModelMaker.makeViewModel(
                info.bottom, nodeBundle);
        ArrayList<NodeViewModel> components = new ArrayList<NodeViewModel>();
        NodeViewModel viewModel;
        // Each component gets its own try: one that throws or returns null is dropped, and the
        // rest keep the layout's order.
        for (ComponentVO cp : info.components) {
            try {
                viewModel = mainViewModelFactory.makeViewModel(cp, nodeBundle);
                if (viewModel != null) {
                    components.add(viewModel);
                }
            } catch (Throwable e) {
            }
        }
        DetailStructure detailStructure = new DetailStructure(nodeBundle, components, header,
                bottom);
        // The filter's return value, not detailStructure itself, is what callers receive.
        return layoutFilter.filter(detailStructure, nodeBundle);
    }

    /**
     * 获取模型基础数据
     * @param rawData rawData
     * @param layoutVO layoutVO
     * @return DetailStructure
     */
    protected DetailStructure createPresetViewModel(DetailModel rawData, LayoutVO layoutVO) {
        // Preset models come from rawData alone: the header gets a null bundle, there is no bottom
        // bar, and layoutFilter is not applied.
        NodeViewModelMaker nodeViewModelMaker = new NodeViewModelMaker();
        MainViewModelFactory mainViewModelFactory = new MainViewModelFactory();

        SalePromotionViewModel header = nodeViewModelMaker.makeViewModel(layoutVO.header, null);
        ArrayList<NodeViewModel> components = new ArrayList<NodeViewModel>();
        NodeViewModel viewModel;
        for (ComponentVO cp : layoutVO.components) {
            try {
                viewModel = mainViewModelFactory.makePresetViewModel(cp, rawData);
                if (viewModel != null) {
                    components.add(viewModel);
                }
            } catch (Throwable e) {
            }
        }

        return new DetailStructure(null, components, header, null);
    }

}
