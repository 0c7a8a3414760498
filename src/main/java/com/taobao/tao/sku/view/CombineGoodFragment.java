/*
 * A dialog that lists the bundle items for one item id, lets the user pick a bundle SKU, and
 * reports the choice to a listener. onCreateView inflates the page, finds the views, wires click
 * and model listeners, applies the bottom bar style, then calls loadData. loadData either reuses a
 * cached response or sends one of two network requests, picked by whether the model is Tmall
 * goods; the inner ResultListener caches the reply and passes it to setData. setData drops bundle
 * SKUs that are out of stock in the shared NewSkuModel, then draws the prices and buttons and
 * fills the list with a quantity footer. conformClick joins the adapter's selected ids with "~",
 * looks up the bundle SKU id, sets it on the model and notifies the listener.
 */
package com.taobao.tao.sku.view;

import com.taobao.android.sku.R;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.model.node.PriceNode;
import com.taobao.android.detail.sdk.model.node.SkuCoreNode;
import com.taobao.android.detail.sdk.request.combinegood.CQueryCombineGoodRequestClient;
import com.taobao.android.detail.sdk.request.combinegood.CQueryCombineGoodRequestParams;
import com.taobao.android.detail.sdk.request.combinegood.QueryCombineGoodListResult;
import com.taobao.android.detail.sdk.request.combinegood.QueryCombineGoodRequestClient;
import com.taobao.android.detail.sdk.request.combinegood.QueryCombineGoodRequestParams;
import com.taobao.android.trade.boost.request.mtop.MtopRequestListener;
import com.taobao.tao.newsku.NewSkuModel;
import com.taobao.tao.sku.CombineGoodAdapter;
import com.taobao.tao.sku.util.SkuUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * The lint annotation turns off the check against fragments with non-default constructors, which
 * this class uses to receive its model, item id and listener.
 */
@SuppressLint("ValidFragment")
public class CombineGoodFragment extends DialogFragment {
    private static final String TAG = "CombineGoodFragment";
    /**
     * Toast text that handleFailure shows when a request fails or returns no item list.
     */
    private static final String ErrorToast = "获取数据失败，请重试";
    /**
     * Receives the type passed to conformClick, with either null or the model as the second
     * argument.
     */
    private BundleItemSkuNotifyListener listener;
    /**
     * Starts true and is cleared after setData first auto-opens the SKU selector, so later setData
     * calls do not open it again.
     */
    private boolean autoShowSku = true;
    /**
     * Created lazily on the first successful reply and cleared before each put, so it holds at
     * most one entry, keyed by itemId.
     */
    private HashMap<String, QueryCombineGoodListResult> dataCache = null;

    /**
     * Created by the first setData and reused afterwards through setBundleItems; conformClick
     * reads its selectedSkuIds.
     */
    CombineGoodAdapter combineGoodAdapter = null;

    /**
     * The default matches neither recognised style, so both buttons show; a value set later than
     * onCreateView affects only the labels set in setData, not visibility.
     */
    String bottomBarStyle = "bottom_bar_style";

    private View loadingView;
    public interface BundleItemSkuNotifyListener {
        /**
         * @param type
         * @param o newSkuModel or null
         */
        void notify(int type, Object o);
    }
    private TextView priceTV;
    private TextView subPriceTV;
    private TextView title;
    private ListView mListView;
    private TextView cart;
    private TextView buyNow;
    private ImageButton mDecreaseBtn;
    private ImageButton mIncreaseBtn;
    private TextView numDesc;
    /**
     * Shows the model's buy number when the footer is inflated.
     */
    TextView numText;
    private View back;
    /**
     * Footer row holding the quantity controls; it is inflated by initNumView and attached to the
     * list in setData.
     */
    private View numView;

    /**
     * When this is empty, loadData skips the cache lookup.
     */
    private String itemId = "";

    public CombineGoodFragment(NewSkuModel newSkuModel, String itemId, BundleItemSkuNotifyListener listener) {
        this.newSkuModle = newSkuModel;
        this.itemId = itemId;
        this.listener = listener;
    }

    /**
     * Shared model: initEvent registers listeners on it, conformClick sets its SKU id, and
     * displayPrice and setData read prices and button states from it.
     */
    NewSkuModel newSkuModle;

    /**
     * The window style has to be set in onCreate, before the dialog is built, so the translucent
     * theme without a title bar applies.
     */
    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        setStyle(STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar);
    }

    /**
     * Null or empty values are ignored, so the previous style stays.
     */
    public void setBottomBarStyle(String bottomBarStyle) {
        if (!TextUtils.isEmpty(bottomBarStyle)) {
            this.bottomBarStyle = bottomBarStyle;
        }
    }

    /**
     * Latest response, set from the cache in loadData or in setData. After setData, its
     * bundleSkuMap is the filtered map that conformClick and isAutoShowSku read.
     */
    QueryCombineGoodListResult result = null;

    @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                       @Nullable Bundle savedInstanceState) {
        //0. 渲染UI
        View view = inflater.inflate(R.layout.taosku_page_combine_good, container, false);
        //1. 初始化
        //1.1 设置底部ActionBar的风格
        //1.2 设置规则的监听
        //1.3 设置监听主页面
        initView(view);
        // Must follow initView, because it dereferences the back view, buttons and quantity
        // controls that initView finds.
        initEvent();
        // Uses cart and buyNow, so it must also come after initView.
        updateBottomBarStyle(bottomBarStyle);

        //2. 发起网络请求，初始化SKUModel
        //3. 渲染SKUModel到UI上
        loadData();
        // loadData can call setData right away on a cache hit, which needs all views and listeners
        // from the steps above.
        return view;
    }

    private void initView(View view) {
        if (view != null) {
            back = view.findViewById(R.id.taosku_combine_good_back);
            title = (TextView) view.findViewById(R.id.taosku_combine_good_title);
            priceTV = (TextView) view.findViewById(R.id.taosku_combine_good_price);
            subPriceTV = (TextView) view.findViewById(R.id.taosku_combine_good_sub_price);
            cart = (TextView) view.findViewById(R.id.taosku_combine_good_cart);
            buyNow = (TextView) view.findViewById(R.id.taosku_combine_good_buy_now);
            mListView = (ListView) view.findViewById(R.id.taosku_combine_good_content);
            loadingView = (View) view.findViewById(R.id.taosku_combine_good_loading);
            initNumView();
        }
    }

    /**
     * A cache hit needs a non-empty itemId, an existing cache and an entry with an item list. If
     * the lookup is skipped, a result field already holding an item list is reused; otherwise a
     * request is sent.
     */
    private void loadData() {
        //1. 调用服务
        //2. 设置数据
        if (!TextUtils.isEmpty(itemId) && dataCache != null) {
            result = dataCache.get(itemId);
        }
        if (result != null && result.bundleItemList != null) {
            setData(result);
        } else {
            // Both branches send the same kind of request through different clients, passing the
            // TTID from CommonUtils, and both report to a new ResultListener.
            if(newSkuModle.isTmallGoods()) {
                QueryCombineGoodRequestParams params = new QueryCombineGoodRequestParams(itemId);
                ResultListener<QueryCombineGoodListResult> listener = new ResultListener<QueryCombineGoodListResult>();
                QueryCombineGoodRequestClient client = new QueryCombineGoodRequestClient();
                client.execute(params, listener, CommonUtils.getTTID());
            }else{
                CQueryCombineGoodRequestParams params = new CQueryCombineGoodRequestParams(itemId);
                ResultListener<QueryCombineGoodListResult> listener = new ResultListener<QueryCombineGoodListResult>();
                CQueryCombineGoodRequestClient client = new CQueryCombineGoodRequestClient();
                client.execute(params, listener, CommonUtils.getTTID());
            }
        }
    }

    /**
     * On API 17 and later this uses isDestroyed, which was added in that level; on older versions
     * it uses isFinishing. It returns false when there is no activity.
     */
    private boolean isActivityValid() {
        boolean ret = false;
        if (getActivity() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                ret = !getActivity().isDestroyed();
            } else {
                ret = !getActivity().isFinishing();
            }
        }
        return ret;
    }

    /**
     * Each listener gets this fragment. The two model listeners are registered again each time
     * onCreateView runs.
     */
    private void initEvent() {
        back.setOnClickListener(new CombineGoodDismissListener(this));
        newSkuModle.registerBuyNumChangedListener(new CombineBuyNumListener(this));
        newSkuModle.registerSkuIdChangedListener(new CombineSkuIdListener(this));

        mIncreaseBtn.setOnClickListener(new CombineIncrementListener(this));

        mDecreaseBtn.setOnClickListener(new CombineDecrementListener(this));

        cart.setOnClickListener(new CombineAddCartListener(this));
        buyNow.setOnClickListener(new CombineConfirmListener(this));

    }


    //打包购点击
    final void conformClick(final int type) {
        //0. 判断是否只有一个SKU选项，如果有，直接帮忙选中
        String bundleSkuId = "";
        // With exactly one bundle SKU, its value is used whatever the adapter selection is, and
        // the listener gets null instead of the model; an empty value falls through to the
        // selection path.
        if (result != null && result.bundleSkuMap != null && result.bundleSkuMap.size() == 1) {
            Collection<String> values = result.bundleSkuMap.values();
            // The loop just takes the single value from the collection.
            for (String val : values) {
                bundleSkuId = val;
            }
            if (!TextUtils.isEmpty(bundleSkuId)) {
                //设置了SkuId就可以了
                newSkuModle.setSkuId(bundleSkuId);
                if (listener != null) {
                    listener.notify(type, null);
                }
                return;
            }
        }
        //1. 判断是否选择了规格
        if (combineGoodAdapter != null && combineGoodAdapter.selectedSkuIds != null
            && combineGoodAdapter.selectedSkuIds.length > 0) {
            //选择了
            //1.1 如果选择了，先找到对应的sku，然后设置上
            int count = combineGoodAdapter.selectedSkuIds.length;
            // The selected ids are joined with "~" to form a bundleSkuMap key, e.g.
            // {"11","22","33"} becomes "11~22~33".
            StringBuffer sbSelectSkuIds = new StringBuffer();
            for (int i = 0; i <= count - 1; i++) {
                sbSelectSkuIds.append(combineGoodAdapter.selectedSkuIds[i]);
                sbSelectSkuIds.append("~");
            }
            // A trailing "~" is added after every id, so one is removed here to match the key
            // format.
            if (sbSelectSkuIds.length() > 0) {
                sbSelectSkuIds.deleteCharAt(sbSelectSkuIds.length() - 1); //去掉最后一个~
            }
            if (result != null && result.bundleSkuMap != null) {
                // A missing or empty mapping shows the hint toast. Keys that setData filtered out
                // as out of stock also miss here, because the filter replaced the map.
                String tempSkuId = result.bundleSkuMap.get(sbSelectSkuIds.toString());
                if (TextUtils.isEmpty(tempSkuId)) {
                    //没有给skuId
                    CommonUtils.showToast("请选择商品属性哦");
                } else {
                    //通知上级
                    newSkuModle.setSkuId(tempSkuId);
                    if (listener != null) {
                        listener.notify(type, newSkuModle);
                    }
                }
            } else {
                CommonUtils.showToast("请选择商品属性哦");
            }
        } else {
            //没有选择
            CommonUtils.showToast("请选择商品属性哦");
        }
    }

    /**
     * Both the add-cart-only and buy-only styles hide cart and keep only buyNow, which setData
     * then relabels; any other value shows both buttons.
     */
    private void updateBottomBarStyle(String bottomBarStyle) {
        if ("bottombar_style_addcartonly".equals(bottomBarStyle)
            || "bottombar_style_buyonly".equals(bottomBarStyle)) {
            cart.setVisibility(View.GONE);
            buyNow.setVisibility(View.VISIBLE);
        } else {
            cart.setVisibility(View.VISIBLE);
            buyNow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Also called by handleResult, so the cache never holds more than the current reply.
     */
    public void clearCache() {
        if (dataCache != null) {
            dataCache.clear();
        }
    }

    /**
     * Callbacks cast the raw result object to MtopResponse or QueryCombineGoodListResult before
     * handing it to the handlers below.
     */
    private class ResultListener<T extends QueryCombineGoodListResult>
        implements MtopRequestListener {
        @Override
        public void onFailure(Object result) {
            handleFailure((MtopResponse) result);
        }

        @Override
        public void onSuccess(Object result) {
            handleResult((QueryCombineGoodListResult) result);
        }

        @Override
        public void onSystemFailure(MtopResponse response) {
            handleFailure(response);
        }

        /**
         * A result that arrives after the fragment is no longer added is ignored.
         */
        public void handleResult(QueryCombineGoodListResult result) {
            // This stops a late reply from touching views or the cache after the fragment has been
            // removed.
            if (!CombineGoodFragment.this.isAdded()) {
                return;
            }
            if (result == null) {
                handleFailure(null);
                return;
            }
            // On later replies the cache is cleared instead of added to, so only the newest itemId
            // stays cached.
            if (dataCache == null) {
                dataCache = new HashMap<String, QueryCombineGoodListResult>();
            } else {
                clearCache();
            }


            if (result == null || result.bundleItemList == null) {
                handleFailure(null);
            } else {
                //1. 设置数据
                setData(result);
                //2. 设置缓存
                dataCache.put(itemId, result);
            }
        }


        /**
         * Failures that arrive after the fragment is detached are ignored. Otherwise the loading
         * view is hidden, the error toast shows and the dialog closes.
         */
        public void handleFailure(MtopResponse response) {
            if (!CombineGoodFragment.this.isAdded()) {
                return;
            }
            if (loadingView != null && loadingView.getVisibility() == View.VISIBLE) {
                loadingView.setVisibility(View.GONE);
            }
            showErrorInfo(ErrorToast);
            // dismissAllowingStateLoss does not throw when the host state is already saved, so a
            // reply that arrives late can still close the dialog.
            CombineGoodFragment.this.dismissAllowingStateLoss();
        }
    }

    private void showErrorInfo(String err) {
        CommonUtils.showToast(err);
    }

    /**
     * The result is stored and filtered before the activity check, so conformClick sees the
     * filtered map even if nothing is drawn.
     */
    private void setData(QueryCombineGoodListResult result) {
        this.result = result;
        //0.过滤无效ab2SkuId的数据
        filterVaildSkuId();

        if (getActivity() == null) {
            return;
        }

        //1. 上层view显示
        if (loadingView != null && loadingView.getVisibility() == View.VISIBLE) {
            loadingView.setVisibility(View.GONE);
        }

        // Draws the upper and lower price lines from the model's current SKU attribute.
        displayPrice();

        numDesc.setVisibility(View.VISIBLE);

        // The single-button styles relabel buyNow with the confirm text and enable it from
        // cartEnable or buyEnable. The default style takes its labels from the reply when they are
        // non-empty.
        if ("bottombar_style_addcartonly".equals(bottomBarStyle)) {
            buyNow.setText("确定");
            buyNow.setEnabled(newSkuModle.cartEnable());
            buyNow.setBackgroundResource(R.drawable.detail_gradient_color_orange);
        } else if ("bottombar_style_buyonly".equals(bottomBarStyle)) {
            buyNow.setText("确定");
            buyNow.setEnabled(newSkuModle.buyEnable());
            buyNow.setBackgroundResource(R.drawable.detail_gradient_color_orange);
        } else {
            //1. 修改UI，更新cart等按钮
            if (!TextUtils.isEmpty(result.cartText)) {
                cart.setText(result.cartText);
            }
            if (!TextUtils.isEmpty(result.buyText)) {
                buyNow.setText(result.buyText);
            }
            cart.setEnabled(newSkuModle.cartEnable());
            buyNow.setEnabled(newSkuModle.buyEnable());

            cart.setBackgroundResource(R.drawable.detail_gradient_color_yellow);
            buyNow.setBackgroundResource(R.drawable.detail_gradient_color_orange);
        }

        // A presale node overrides the label and background of buyNow whatever the bottom bar
        // style is; the drawable set last is the one shown.
        if (newSkuModle.getVerticalNode() != null && newSkuModle.getVerticalNode().presaleNode != null) {
            buyNow.setText("立即付定金");
            buyNow.setBackgroundColor(Color.parseColor("#7555f4"));
            buyNow.setBackgroundResource(R.drawable.detail_bottombar_presale_buy_bg);
        }

        //2. 给列表增加数据
        if (combineGoodAdapter == null) {
            combineGoodAdapter =
                new CombineGoodAdapter(getActivity(), result.bundleItemList, result.bundleSkuMap);
            combineGoodAdapter.setListener(new CombineParentSkuListener(this));
        } else {
            combineGoodAdapter.setBundleItems(result.bundleItemList);
        }
        // Removing the footer first keeps repeated setData calls from stacking it. It is added
        // before setAdapter, which older ListView versions require.
        if (mListView.getFooterViewsCount() > 0) {
            mListView.removeFooterView(numView);
        }
        mListView.addFooterView(numView);
        mListView.setAdapter(combineGoodAdapter);

        //3. 只有一个多SKU宝贝时，自动弹出规格选择
        if (isAutoShowSku()) {
            combineGoodAdapter.autoShowNABundleItemSku();
            autoShowSku = false;
        }
    }

    /**
     * 只有一个宝贝且有多个SKU时，自动弹layer
     */
    private boolean isAutoShowSku() {
        // True only once, for a bundle item whose list has a single non-null entry with more than
        // one SKU, e.g. one item with 3 skus.
        return autoShowSku && newSkuModle.isNABundleItem() && result != null
            && result.bundleItemList != null && result.bundleItemList.size() == 1
            && result.bundleItemList.get(0) != null && result.bundleItemList.get(0).skuBase != null
            && result.bundleItemList.get(0).skuBase.skus.size() > 1;
    }

    /**
     * 上文案，下价格
     * 打包购的逻辑：如果SKU不满足 显示
     * 上 ¥37.00
     * 下 ¥367.23
     */
    final void displayPrice() {
        // When the SKU properties are complete and subPrice exists, the top line is the priceText
        // and the bottom is the computed total, e.g. 367.2 shown as "367.20". Without subPrice,
        // the computed total moves to the top and the bottom is hidden. When properties are
        // incomplete, both lines come from the attribute's price texts.
        if (newSkuModle == null) {
            return;
        }
        SkuCoreNode.SkuAttribute skuAttribute = newSkuModle.getCurrentSkuAttribute();
        if (skuAttribute == null) {
            return;
        }

        String price = "";
        String subPrice = null;

        String priceUnit = "¥";
        String subPriceUnit = "¥";

        String priceTitle = "";
        String subPriceTitle = null;

        if (newSkuModle.isSkuPropComplete()) {
            //计算 价格
            double tempPrice = newSkuModle.calcTotalPrice();//计算加价购中商品的总价
            // A zero total on a child bundle item returns early and leaves the previously shown
            // prices in place.
            if (tempPrice == 0 && newSkuModle.isChildrecBundleItem()) {
                return;
            }
            // Locale.CHINA gives a dot decimal separator and two decimals whatever the device
            // locale is.
            subPrice = String.format(Locale.CHINA, "%.2f", tempPrice);
            if (skuAttribute.subPrice != null) {
                if (skuAttribute.priceData != null && !TextUtils
                    .isEmpty(skuAttribute.priceData.priceText)) {
                    price = skuAttribute.priceData.priceText;
                }
            } else {
                //强制使用计算出来的价格
                price = subPrice;
                subPrice = null;
            }
        } else {
            if (skuAttribute.priceData != null
                && !TextUtils.isEmpty(skuAttribute.priceData.priceText)) {
                price = skuAttribute.priceData.priceText;
            }

            if (skuAttribute.subPrice != null && !TextUtils
                .isEmpty(skuAttribute.subPrice.priceText)) {
                subPrice = skuAttribute.subPrice.priceText;
            } else {
                subPrice = null;
            }
        }

        // When priceData is missing, the top title stays empty; otherwise a missing title falls
        // back to the default unit-price label.
        if (skuAttribute.priceData != null) {
            if (!TextUtils.isEmpty(skuAttribute.priceData.priceChar)) {
                priceUnit = skuAttribute.priceData.priceChar;
            }
            if (!TextUtils.isEmpty(skuAttribute.priceData.priceTitle)) {
                priceTitle = skuAttribute.priceData.priceTitle;
            } else {
                priceTitle = "单价";
            }
        }
        // subPriceTitle may stay null, in which case displayPriceItem leaves the title out.
        if (skuAttribute.subPrice != null) {
            PriceNode.PriceItem calcSubPrice = skuAttribute.subPrice;
            subPriceTitle = calcSubPrice.priceTitle;
            if (!TextUtils.isEmpty(calcSubPrice.priceChar)) {
                subPriceUnit = calcSubPrice.priceChar;
            }
        }

        //展示上下两行价格
        displayPriceItem(priceTV, price, priceUnit, priceTitle);
        displayPriceItem(subPriceTV, subPrice, subPriceUnit, subPriceTitle);
    }

    /**
     * Builds "title unit item" and colors it from the last occurrence of the unit to the end. For
     * example, title "T", unit "¥" and item "37.00" give "T ¥37.00" with color from index 2. An
     * empty item hides the view.
     */
    private void displayPriceItem(TextView textView, String item, String priceUnit, String title) {
        if (getActivity() != null) {
            if (TextUtils.isEmpty(item)) {
                //如果没有价格信息直接隐藏起来
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.VISIBLE);
                StringBuffer p = new StringBuffer();
                if (!TextUtils.isEmpty(title)) {
                    p.append(title);
                }
                p.append(" ").append(priceUnit).append(item);

                int index = 0;
                // Pattern.quote treats the unit literally, so symbols like "$" do not act as regex
                // syntax. The unit is always appended, so at least one match exists.
                Pattern pattern = Pattern.compile(Pattern.quote(priceUnit));
                Matcher matcher = pattern.matcher(p.toString());

                // 从最后一个货币符号开始着色
                while (matcher.find()) {
                    index = matcher.start();
                }

                SpannableString styledText = new SpannableString(p.toString());
                styledText.setSpan(new ForegroundColorSpan(
                        SkuUtils.getCurrentStyleColor(getActivity())),
                    index, styledText.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(styledText);
            }
        }
    }

    /**
     * Inflated only while the activity is valid, with no parent; setData attaches it to the list
     * as a footer.
     */
    private void initNumView() {
        if (isActivityValid()) {
            numView = getActivity().getLayoutInflater()
                .inflate(R.layout.taosku_page_combine_good_num_layout, null);
            numDesc = (TextView) numView.findViewById(R.id.taosku_combine_good_num_desc);
            numText = (TextView) numView.findViewById(R.id.taosku_combine_good_numtv);
            mIncreaseBtn = (ImageButton) numView.findViewById(R.id.taosku_combine_goodn_plus);
            mDecreaseBtn = (ImageButton) numView.findViewById(R.id.taosku_combine_good_minus);
            numText.setText("" + newSkuModle.getBuyNum());
        }
    }

    //过滤bundleInfo中无效的ab2skuId的bundleSku
    private void filterVaildSkuId() {
        //(1,2,3,4)->somesku
        Map<String, String> tmp = new HashMap<>();
        // If either map is null or empty, filtering is skipped and the reply's map is kept as it
        // is.
        if (result == null || result.bundleSkuMap == null || result.bundleSkuMap.size() == 0
            || newSkuModle == null
            || newSkuModle.getSkuId2AttributeMap() == null
            || newSkuModle.getSkuId2AttributeMap().size() == 0) {
            return;
        }
        // Keeps an entry only when its value equals a model SKU id with quantity above 0. For
        // example, {"1~2":"100","1~3":"101"} with 100 at quantity 5 and 101 at 0 becomes
        // {"1~2":"100"}.
        for (Map.Entry<String, String> entry : result.bundleSkuMap.entrySet()) {
            if (entry == null) {
                continue;
            }
            String key = entry.getKey();
            String value = entry.getValue();
            for (Map.Entry<String, SkuCoreNode.SkuAttribute> entry1 : newSkuModle
                .getSkuId2AttributeMap().entrySet()) {
                String newSkuModelKey = entry1.getKey();
                SkuCoreNode.SkuAttribute skuAttribute = entry1.getValue();
                if (!TextUtils.isEmpty(newSkuModelKey) && newSkuModelKey.equals(value)
                    && skuAttribute != null && skuAttribute.quantity > 0) {
                    //abSkuId在打包购的skuId列表中，skuId库存大于0,保留
                    tmp.put(key, value);
                    break;
                }
            }
        }
        // The map is replaced on the reply object itself; handleResult caches that same object, so
        // the cached reply is filtered too.
        result.bundleSkuMap = tmp;
    }

    /**
     * A callback pair with no arguments, declared here for callers outside this class.
     */
    public interface ParentSkuModelNotifyListener {
        void notifyNull();

        void notifyComplete();
    }
}
