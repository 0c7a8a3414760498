/*
 * Shows a full-screen dialog for choosing one combination of a bundled ("combine good") item and
 * sending it on as a cart or buy action. onCreateView inflates the layout, wires the listeners and
 * applies the bottom-bar style, then loadData takes the bundle result from the per-instance cache
 * or requests it with one of two clients; the response reaches setData through
 * QueryResultListener. setData filters the bundle SKU map against the model's stock, fills price,
 * quantity footer and buttons, and binds CombineGoodAdapter. Choices from the adapter are joined
 * with "~" and looked up in bundleSkuMap to set the SKU id on NewSkuModel, which in turn drives
 * price and event updates. setBottomBarStyle must be called before onCreateView for the button
 * layout to follow it.
 */
package com.taobao.tao.sku.view;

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

import com.taobao.android.detail.protocol.adapter.DetailConstants;
import com.taobao.android.detail.sdk.event.chart.SkuChoiceEvent;
import com.taobao.android.detail.sdk.model.node.SkuCoreNode;
import com.taobao.android.detail.sdk.request.combinegood.CQueryCombineGoodRequestClient;
import com.taobao.android.detail.sdk.request.combinegood.CQueryCombineGoodRequestParams;
import com.taobao.android.detail.sdk.request.combinegood.QueryCombineGoodListResult;
import com.taobao.android.detail.sdk.request.combinegood.QueryCombineGoodRequestClient;
import com.taobao.android.detail.sdk.request.combinegood.QueryCombineGoodRequestParams;
import com.taobao.android.sku.R;
import com.taobao.android.trade.boost.request.mtop.MtopRequestListener;
import com.taobao.android.trade.event.EventBus;
import com.taobao.tao.newsku.NewSkuModel;
import com.taobao.tao.sku.CombineGoodAdapter;
import com.taobao.tao.sku.util.SkuStyleUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * Lint check suppressed because the fragment takes its model, item id and listener through a
 * non-default constructor and keeps them in fields.
 */
@SuppressLint("ValidFragment")
public class CombineGoodFragment extends DialogFragment {

    private static final String TAG = "CombineGoodFragment";

    private boolean autoShowSku = true;
    private View back;
    private TextView title;
    private TextView priceTV;
    private TextView subPriceTV;
    private TextView cart;
    private TextView buyNow;
    private ListView mListView;
    private View loadingView;
    private View numView;
    private TextView numDesc;
    private ImageButton mIncreaseBtn;
    private ImageButton mDecreaseBtn;
    private TextView numText;


    /**
     * Results keyed by item id; created on the first successful response and cleared before each
     * store, so it holds at most one entry.
     */
    private HashMap<String, QueryCombineGoodListResult> dataCache = null;
    private CombineGoodAdapter combineGoodAdapter = null;

    /**
     * The default value matches none of the style strings tested below, so it selects the layout
     * with both cart and buy buttons.
     */
    private String bottomBarStyle = "bottom_bar_style";

    private String itemId = "";
    private NewSkuModel newSkuModle;
    private static final String ErrorToast = "获取数据失败，请重试";
    /**
     * Receives the button action: type 2 for add-to-cart, 1 for buy; the model argument is null
     * when the bundle map had a single entry.
     */
    public interface BundleItemSkuNotifyListener {
        void notify(int type, Object model);
    }

    private CombineGoodFragment .BundleItemSkuNotifyListener listener;

    //查询结果
    private QueryCombineGoodListResult result = null;

    /**
     * Adapter callbacks: notifyComplete when every bundle attribute has a choice, notifyNull when
     * the selection is no longer complete.
     */
    public interface ParentSkuModelNotifyListener {
        void notifyComplete();
        void notifyNull();
    }

    /**
     * Handles the response of either request client; both success and failure paths end by filling
     * the views or dismissing the dialog.
     */
    private class QueryResultListener<T extends QueryCombineGoodListResult> implements MtopRequestListener {

        @Override
        public void onSuccess(Object o) {
            T result = (T) o;
            handleResult(result);
        }

        @Override
        public void onFailure(Object o) {
            MtopResponse response = (MtopResponse) o;
            handleFailure(response);
        }

        @Override
        public void onSystemFailure(MtopResponse response) {
            handleFailure(response);
        }

        /**
         * A null result or a fragment that is no longer visible is treated as a failure, so a late
         * response closes the dialog instead of filling hidden views.
         */
        public void handleResult(T result) {
            if (result == null || !isVisible()) {
                handleFailure(null);
                return;
            }

            if (dataCache == null) {
                dataCache = new HashMap<String, QueryCombineGoodListResult>();
            } else {
                clearCache();
            }

            // Only results with a bundle item list are shown and cached under the current item id;
            // otherwise the failure path runs.
            if (result != null && result.bundleItemList != null) {
                setData(result);
                dataCache.put(itemId, result);
            } else {
                handleFailure(null);
            }
        }

        /**
         * Hides the spinner, shows the "failed to get data, please retry" toast and closes the
         * dialog; the response itself is not inspected.
         */
        public void handleFailure(MtopResponse response) {
            if (loadingView != null && loadingView.getVisibility() == View.VISIBLE) {
                loadingView.setVisibility(View.GONE);
            }
            showErrorInfo(ErrorToast);

            dismiss();
        }
    }

    public CombineGoodFragment(NewSkuModel newSkuModle, String itemId, BundleItemSkuNotifyListener listener) {
        this.newSkuModle = newSkuModle;
        this.itemId = itemId;
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Translucent, title-less theme so the dialog covers the screen over the detail page.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar);
    }

    /**
     * Empty or null styles are ignored and the previous style is kept.
     */
    public void setBottomBarStyle(String style) {
        if (!TextUtils.isEmpty(style)) {
            bottomBarStyle = style;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters: initView must create the views and the footer before initEvent attaches
        // listeners to them, and loadData runs last because setData writes into those views.
        View view = inflater.inflate(R.layout.taosku_page_combine_good, container, false);
        initView(view);
        initEvent();

        updateBottomBarStyle(bottomBarStyle);

        loadData();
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
            loadingView = view.findViewById(R.id.taosku_combine_good_loading);
            initNumView();
        }
    }

    /**
     * A cache hit for the item id renders at once; otherwise the loading view stays visible until
     * the listener hides it in setData or handleFailure.
     */
    private void loadData() {
        if (!TextUtils.isEmpty(itemId) && dataCache != null) {
            result = dataCache.get(itemId);
        }

        //加载组合商品数据
        if (result != null && result.bundleItemList != null) {
            setData(result);
        } else {
            // The two model families use separate request clients and parameter types but share
            // the same listener, so the result handling is identical.
            if(newSkuModle.isTmallGoods()){
                QueryCombineGoodRequestParams queryParams = new QueryCombineGoodRequestParams(itemId);
                QueryResultListener queryResultListener = new QueryResultListener<QueryCombineGoodListResult>();
                QueryCombineGoodRequestClient client = new QueryCombineGoodRequestClient();
                client.execute(queryParams, queryResultListener, DetailConstants.getTTID());
            }else{
                CQueryCombineGoodRequestParams queryParams = new CQueryCombineGoodRequestParams(itemId);
                QueryResultListener queryResultListener = new QueryResultListener<QueryCombineGoodListResult>();
                CQueryCombineGoodRequestClient client = new CQueryCombineGoodRequestClient();
                client.execute(queryParams, queryResultListener, DetailConstants.getTTID());
            }
        }
    }

    private void initEvent() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               dismiss();
            }
        });

        newSkuModle.registerBuyNumChangedListener(new NewSkuModel.BuyNumChangedListener() {
            @Override
            public void onBuyNumChanged(long buyNum) {
                // Keeps the footer count text in step with the model whenever the buy number
                // changes.
                numText.setText(buyNum+"");
            }
        });

        newSkuModle.registerSkuIdChangedListener(new NewSkuModel.SkuIdChangedListener() {
            @Override
            public void onSkuIdChanged(String skuId, List<String> pathList) {
                //通知 sku 选择变化
                SkuChoiceEvent event = new SkuChoiceEvent(newSkuModle.getSkuChoiceVO());
                // An empty SKU id while visible clears the selected title; in every other case,
                // including an empty id while not visible, the price is redrawn and the model's
                // property text is posted.
                if (TextUtils.isEmpty(skuId) && isVisible()) {
                    event.selectdTitle = "";
                } else {
                    displayPrice();
                    event.selectdTitle = newSkuModle.mSkuPropText;
                }

                EventBus.getInstance(CombineGoodFragment.this.getActivity()).postEvent(event);
            }
        });

        mIncreaseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The model reports false when the new count would leave the allowed range, and
                // the user gets an out-of-range toast.
                boolean inRange = newSkuModle.incrementBuyNum();
                if (!inRange) {
                    DetailConstants.showToast("数量超出范围");
                }
            }
        });

        mDecreaseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newSkuModle.decrementBuyNum();
            }
        });

        cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                conformClick(2);
            }
        });



        buyNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // In the add-to-cart-only style the single remaining button performs the cart
               // action (type 2).
               if ("bottombar_style_addcartonly".equals(bottomBarStyle)) {
                   conformClick(2);
               } else {
                   conformClick(1);
               }
            }
        });
    }

    /**
     * Resolves the chosen bundle SKU and hands it to the listener. With exactly one map entry its
     * value is used directly, whatever the adapter shows. Otherwise the adapter's choices are
     * joined with "~": picks ["11","22"] give key "11~22", whose value in bundleSkuMap becomes the
     * model's SKU id. A missing key, empty selection or absent map shows the "please choose
     * product attributes" toast and notifies nothing.
     */
    private void conformClick(int type) {
        String skuId = "";
        if (result != null && result.bundleSkuMap != null && result.bundleSkuMap.size() == 1) {
            for (String value : result.bundleSkuMap.values()) {
                skuId = value;
            }

            if (!TextUtils.isEmpty(skuId) ) {
                newSkuModle.setSkuId(skuId);
                if (listener != null) {
                    listener.notify(type, null);
                }
                return;
            }

        }
        if(combineGoodAdapter != null && combineGoodAdapter.selectedSkuIds != null && combineGoodAdapter.selectedSkuIds.length > 0) {
            int count = combineGoodAdapter.selectedSkuIds.length;
            StringBuffer sb = new StringBuffer();
            for(int i=0; i<=count-1; i++) {
                sb.append(combineGoodAdapter.selectedSkuIds[i]).append("~");
            }
            // Drops the trailing "~" left by the loop so the key matches the map's format.
            if(sb.length() > 0)
                sb.deleteCharAt(sb.length()-1);
            if (result != null && result.bundleSkuMap != null ) {
                skuId = result.bundleSkuMap.get(sb.toString());

                if (TextUtils.isEmpty(skuId)) {
                    DetailConstants.showToast("请选择商品属性哦");
                } else {
                    newSkuModle.setSkuId(skuId);
                    if (listener != null) {
                        listener.notify(type, newSkuModle);
                    }
                }
            } else {
                DetailConstants.showToast("请选择商品属性哦");
            }
        }else{
            DetailConstants.showToast("请选择商品属性哦");
        }
    }

    /**
     * Both single-action styles hide the cart button and keep only buyNow, whose label and action
     * setData and the click handler adjust per style.
     */
    private void updateBottomBarStyle(String style) {
        if ("bottombar_style_buyonly".equals(style) ||  "bottombar_style_addcartonly".equals(style)){
            cart.setVisibility(View.GONE);
            buyNow.setVisibility(View.VISIBLE);
        } else {
            cart.setVisibility(View.VISIBLE);
            buyNow.setVisibility(View.VISIBLE);
        }
    }

    private void showErrorInfo(String errorInfo) {
        DetailConstants.showToast(errorInfo);
    }

    private void setData(QueryCombineGoodListResult result) {
        // Stored first because filterVaildSkuId, conformClick and the adapter callbacks all read
        // the field rather than the parameter.
        this.result = result;

        //需要在初始化所有 UI 之前，先清洗一下
        filterVaildSkuId();

        // Without an activity the views are left untouched, but result still holds the filtered
        // data for a later render.
        if (getActivity() != null) {
            //加载ui
            if (loadingView != null && loadingView.getVisibility() == View.VISIBLE) {
                loadingView.setVisibility(View.GONE);
            }

            //价格行
            displayPrice();
            //数量行
            numDesc.setVisibility(View.VISIBLE);

            //仅加入购物车
            if ("bottombar_style_addcartonly".equals(bottomBarStyle)) {
                buyNow.setText("确定");
                buyNow.setEnabled(newSkuModle.cartEnable());
                buyNow.setBackgroundResource(R.drawable.detail_gradient_color_orange);
            } else if ("bottombar_style_buyonly".equals(bottomBarStyle)) {
                //剔除加入购物车按钮
                buyNow.setText("确定");
                buyNow.setEnabled(newSkuModle.buyEnable());
                buyNow.setBackgroundResource(R.drawable.detail_gradient_color_orange);
            } else {
                //默认 底部 style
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

            // Runs after the style branches, so a presale item always gets the deposit label and
            // its own background regardless of style.
            if (newSkuModle.getVerticalNode() != null && newSkuModle.getVerticalNode().presaleNode != null) {
                buyNow.setText("立即付定金");
                //修改颜色
                buyNow.setBackgroundColor(Color.parseColor("#7555f4"));
                buyNow.setBackgroundResource(R.drawable.detail_bottombar_presale_buy_bg);
            }

            // The adapter is built once with the filtered bundle map; on later results only the
            // item list is passed to the existing adapter.
            if ( combineGoodAdapter == null) {
                combineGoodAdapter = new CombineGoodAdapter(getActivity(), result.bundleItemList, result.bundleSkuMap);
                combineGoodAdapter.setListener(new ParentSkuModelNotifyListener() {
                    @Override
                    public void notifyComplete() {
                        // Builds the same "~"-joined key as conformClick, plus a space-joined name
                        // string such as "Red L " with the trailing space kept.
                        if(combineGoodAdapter != null && combineGoodAdapter.selectedSkuIds != null && combineGoodAdapter.selectedSkuIds.length != 0) {
                            int count = combineGoodAdapter.selectedSkuIds.length;
                            StringBuffer sb = new StringBuffer();
                            StringBuffer sbNames = new StringBuffer();
                            for(int i=0; i<=count-1; i++) {
                                sb.append(combineGoodAdapter.selectedSkuIds[i]).append("~");
                            }
                            for(int i=0; i<=count-1; i++) {
                                sbNames.append(combineGoodAdapter.selectedValueNames[i]).append(" ");
                            }
                            if(sb.length() > 0)
                                sb.deleteCharAt(sb.length()-1);

                            String skuId = CombineGoodFragment.this.result.bundleSkuMap.get(sb.toString());
                            // An unknown combination, or one equal to the current SKU id, leaves
                            // the model unchanged.
                            if (TextUtils.isEmpty(skuId) || skuId.equals(newSkuModle.getSkuId())) {
                                return;
                            }
                            newSkuModle.mSkuPropText = sbNames.toString();
                            newSkuModle.setSkuId(skuId);
                        }
                    }

                    @Override
                    public void notifyNull() {
                        // Clears the model's SKU id and property text only when an id is set, so
                        // repeated incomplete selections do not reset it again.
                        if (!TextUtils.isEmpty(newSkuModle.getSkuId())) {
                            newSkuModle.setSkuId("");
                            newSkuModle.mSkuPropText = "";
                        }
                    }
                });
            } else {
                //复用已有 adapter
                combineGoodAdapter.setBundleItems(result.bundleItemList);
            }

            // Removing before adding keeps exactly one quantity footer when setData runs again;
            // the footer is added before setAdapter, which ListView required before KitKat.
            if (mListView.getFooterViewsCount() > 0) {
                mListView.removeFooterView(numView);
            }
            mListView.addFooterView(numView);

            mListView.setAdapter(combineGoodAdapter);

            // Opens the SKU panel of the sole bundle item at most once per fragment, since the
            // flag is cleared after the first call.
            if (isAutoShowSku()) {
                combineGoodAdapter.autoShowNABundleItemSku();
                autoShowSku = false;
            }
        }
    }

    private boolean isAutoShowSku() {
        // True only for the first render of a bundle with exactly one item whose SKU base lists
        // more than one SKU.
        return autoShowSku && newSkuModle.isNABundleItem()
                && result != null
                && result.bundleItemList != null
                && result.bundleItemList.size() == 1
                && result.bundleItemList.get(0) != null
                && result.bundleItemList.get(0).skuBase != null
                && result.bundleItemList.get(0).skuBase.skus.size() > 1;
    }

    /**
     * Chooses what the main and sub price lines show. With all properties chosen, the total is
     * formatted with two decimals (25.5 becomes "25.50"): if the SKU has a sub price, the main
     * line shows priceData's text and the sub line the total; otherwise the main line shows the
     * total and the sub line is hidden. With properties incomplete, both lines show the SKU's own
     * price texts. A zero total on a child bundle item returns without touching the views.
     */
    private void displayPrice() {
        if (newSkuModle == null) {
            return;
        }

        SkuCoreNode.SkuAttribute skuAttribute = newSkuModle.getCurrentSkuAttribute();
        if (skuAttribute == null) {
            return;
        }
        String priceS = "";
        String priceT = "";
        String priceC = "¥";
        String subPriceS = null;
        String subPriceT = null;
        String subPriceC = "¥";

        if (newSkuModle.isSkuPropComplete()) {
            double totalPrice = newSkuModle.calcTotalPrice();
            if (totalPrice == 0 && newSkuModle.isChildrecBundleItem()) {
                return;
            }
            subPriceS = String.format(Locale.CHINA, "%.2f", totalPrice);

            if (skuAttribute.subPrice != null) {
                if (skuAttribute.priceData != null && !TextUtils.isEmpty(skuAttribute.priceData.priceText)){
                    priceS = skuAttribute.priceData.priceText;
                }
            }else {
                priceS = subPriceS;
                subPriceS = null;
            }

        } else {
            if (skuAttribute.priceData != null && !TextUtils.isEmpty(skuAttribute.priceData.priceText)){
                priceS = skuAttribute.priceData.priceText;
            }

            if (skuAttribute.subPrice != null && !TextUtils.isEmpty(skuAttribute.subPrice.priceText)){
                subPriceS = skuAttribute.subPrice.priceText;
            }
        }

        // The caption defaults to "单价" only when price data exists; without it the main line has
        // no caption.
        if (skuAttribute.priceData != null) {
            priceC = TextUtils.isEmpty(skuAttribute.priceData.priceChar) ? "¥" : skuAttribute.priceData.priceChar;
            priceT = TextUtils.isEmpty(skuAttribute.priceData.priceTitle) ? "单价" : skuAttribute.priceData.priceTitle;
        }

        if (skuAttribute.subPrice != null) {
            // Currency symbol falls back to "¥"; the sub-price caption may stay null, in which
            // case no caption is drawn.
            subPriceC = skuAttribute.subPrice.priceChar;
            subPriceC = TextUtils.isEmpty(subPriceC) ? "¥" : subPriceC;
            subPriceT = skuAttribute.subPrice.priceTitle;
        }

        displayPriceItem(priceTV, priceS, priceC, priceT);
        displayPriceItem(subPriceTV, subPriceS, subPriceC, subPriceT);
    }

    /**
     * An empty price hides the line. Otherwise the text is caption, a space, symbol and price, and
     * the colour span runs from the last occurrence of the symbol to the end: caption "单价", symbol
     * "¥", price "12.00" give "单价 ¥12.00" with the span starting at index 3. Without a caption the
     * text starts with the space.
     */
    private void displayPriceItem(TextView textView, String price, String priceChar, String priceCaption) {
        if (getActivity() == null) {
            return;
        }
        if (TextUtils.isEmpty(price)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            StringBuffer priceInfo;
            if (TextUtils.isEmpty(priceCaption)) {
                priceInfo = new StringBuffer();
            } else {
                priceInfo = new StringBuffer(priceCaption);
            }
            priceInfo.append(" ");
            priceInfo.append(priceChar);
            priceInfo.append(price);
            int start = 0;
            // 货币符号按字面匹配，取最后一次出现的位置
            Pattern pattern = Pattern.compile(Pattern.quote(priceChar));
            Matcher matcher = pattern.matcher(priceInfo.toString());
            while (matcher.find()) {
                start = matcher.start();
            }
            SpannableString spannableString = new SpannableString(priceInfo.toString());
            spannableString.setSpan(new ForegroundColorSpan(SkuStyleUtils.getCurrentStyleColor(getActivity())), start, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        }
    }

    public void clearCache() {
        if (dataCache != null) {
            dataCache.clear();
        }
    }

    private boolean isActivityValid() {
        if (getActivity() == null) {
            return false;
        } else {
            // Activity.isDestroyed exists only from API 17; older versions fall back to
            // isFinishing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (getActivity().isDestroyed()) {
                    return false;
                }
            } else {
                if (getActivity().isFinishing()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Inflated separately because numView becomes the list footer in setData; the count starts
     * from the model's current buy number.
     */
    private void initNumView() {
        if (isActivityValid()) {
            numView = getActivity().getLayoutInflater().inflate(R.layout.taosku_page_combine_good_num_layout, null);
            numDesc = (TextView) numView.findViewById(R.id.taosku_combine_good_num_desc);
            numText = (TextView) numView.findViewById(R.id.taosku_combine_good_numtv);
            mIncreaseBtn = (ImageButton) numView.findViewById(R.id.taosku_combine_goodn_plus);
            mDecreaseBtn = (ImageButton) numView.findViewById(R.id.taosku_combine_good_minus);
            numText.setText(""+newSkuModle.getBuyNum());
        }
    }

    /**
     * 清理无效sku选择项。
     *
     * 此方法会清洗掉在 newSkuModle.getSkuId2AttributeMap 中拿不到或库存为 0 的 sku。
     */
    private void filterVaildSkuId() {
        // Keeps only entries whose SKU id is a key of the model's attribute map with stock above
        // zero. Map {"1~2":"100","1~3":"101"} with "100" at quantity 5 and "101" at quantity 0
        // becomes {"1~2":"100"}. When either map is missing or empty the original map is left in
        // place unfiltered.
        Map<String, String> filteredBundleSkuMap = new HashMap<String, String>();
        if (result == null
                || result.bundleSkuMap == null
                || result.bundleSkuMap.size() == 0
                || newSkuModle == null
                || newSkuModle.getSkuId2AttributeMap() == null
                || newSkuModle.getSkuId2AttributeMap().size() == 0) {
            return;
        }

        for (Map.Entry<String, String> entry : result.bundleSkuMap.entrySet()) {
            if (entry != null) {
                String key = entry.getKey();
                String value = entry.getValue();

                //从 newSkuModle 接口里拿到的可选 map 值
                for (Map.Entry<String, SkuCoreNode.SkuAttribute> vaildEntry : newSkuModle.getSkuId2AttributeMap().entrySet()) {
                    String vailSkuKey = vaildEntry.getKey();
                    SkuCoreNode.SkuAttribute skuAttr = vaildEntry.getValue();

                    if (!TextUtils.isEmpty(vailSkuKey)
                            && vailSkuKey.equals(value)
                            && skuAttr != null
                            && skuAttr.quantity > 0) {
                        // The break stops scanning once the value is matched, so each entry is
                        // kept at most once.
                        filteredBundleSkuMap.put(key,value);
                        break;
                    }
                }
            }
        }

        // Replaces the result's map, so the adapter, conformClick and notifyComplete all see only
        // in-stock combinations.
        result.bundleSkuMap = filteredBundleSkuMap;
    }



}
