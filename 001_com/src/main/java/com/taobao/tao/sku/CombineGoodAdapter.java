/*
 * Binds each item of a combo bundle to a list row and tracks which SKU the shopper has picked for
 * it. On construction, each bundle item becomes its own NewSkuModel, kept by item id. getView
 * draws the row and auto-selects when an item has a single SKU. It also registers a listener that
 * writes the choice into selectedSkuIds and selectedValueNames by row position and tells the
 * parent listener whether all rows are chosen. Tapping a row's select button narrows every model's
 * stock to combinations allowed by skuMap and the other rows' picks, then posts an event that
 * opens that item's SKU chooser.
 */
package com.taobao.tao.sku;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.protocol.common.DetailConstants;
import com.taobao.android.detail.protocol.adapter.DetailAdapters;
import com.taobao.android.detail.sdk.event.basic.OpenUrlEvent;
import com.taobao.android.detail.sdk.event.chart.SkuBottomBarEvent;
import com.taobao.android.detail.sdk.event.params.SkuBottomBarStyleDTO;
import com.taobao.android.detail.sdk.model.node.DetailNodeBundle;
import com.taobao.android.detail.sdk.model.node.ItemNode;
import com.taobao.android.detail.sdk.model.node.SkuBaseNode;
import com.taobao.android.detail.sdk.model.node.SkuCoreNode;
import com.taobao.android.detail.sdk.utils.sku.PropPathUtils;
import com.taobao.android.sku.R;
import com.taobao.android.trade.event.EventBus;
import com.taobao.android.trade.protocol.ImageOptions;
import com.taobao.tao.newsku.NewSkuModel;
import com.taobao.tao.sku.style.SkuColorStyle;
import com.taobao.tao.sku.style.SkuStyleManager;
import com.taobao.tao.sku.uimodel.BundletemVO;
import com.taobao.tao.sku.util.SkuStyleUtils;
import com.taobao.tao.sku.view.CombineGoodFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CombineGoodAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Bundle rows in display order; a row's position indexes both selectedSkuIds and
     * selectedValueNames.
     */
    private List<BundletemVO> mBundleItems = null;
    private final LayoutInflater inflater;
    private CombineGoodFragment.ParentSkuModelNotifyListener listener;
    /**
     * Holds the row bound most recently; getView overwrites it on each call, so it only describes
     * the current row inside that call.
     */
    private ViewHolder holder;
    /**
     * Keys are combinations of bundle SKUs, each part written as itemId.skuId and parts joined by
     * ~, as parsed in filterValidSkuId; filtering is skipped when this map is null or empty.
     */
    private Map<String, String> skuMap = null;
    /**
     * Row position to the model whose change listener was added for it, so rebinding the same
     * position with the same model does not add a second listener.
     */
    private final Map<Integer, NewSkuModel> mRegisteredModels = new HashMap<>();

    /**
     * One NewSkuModel per bundle item id; when item ids repeat, only the model built last is kept.
     */
    private Map<String, NewSkuModel> mNewSkuModelMap = new HashMap<>();
    /**
     * Per-row choice: itemId.skuId once a SKU is picked, the bare itemId for items without SKUs,
     * an empty string once cleared, or null before the row is bound.
     */
    public String[] selectedSkuIds = null;
    public String[] selectedValueNames = null;

    /**
     * items must not be null, as its size fixes the length of both selection arrays.
     */
    public CombineGoodAdapter(Context context, List<BundletemVO> items,
                              Map<String, String> skuMap) {
        mBundleItems = items;
        this.skuMap = skuMap;
        mContext = context;
        inflater = LayoutInflater.from(context);
        int number = items.size();
        selectedSkuIds = new String[number];
        selectedValueNames = new String[number];
        convertBundleItems2NewskuModels();
    }

    /**
     * Models are built only while the map is empty, so once it is filled, later calls leave the
     * existing models in place; null items are skipped.
     */
    private void convertBundleItems2NewskuModels() {
        if (mBundleItems != null && mBundleItems.size() > 0 &&
                (mNewSkuModelMap == null || mNewSkuModelMap.size() <= 0)) {
            for (BundletemVO bundletemVO : mBundleItems) {
                if (null != bundletemVO) {
                    String itemId = bundletemVO.itemId;
                    mNewSkuModelMap.put(itemId, convert2NewSkuModel(bundletemVO));
                }
            }
        }
    }

    public void setListener(
            CombineGoodFragment.ParentSkuModelNotifyListener listener) {
        this.listener = listener;
    }

    /**
     * The selection arrays keep the length set at construction.
     */
    public void setBundleItems(List<BundletemVO> items) {
        mBundleItems = items;
        convertBundleItems2NewskuModels();
    }

    @Override
    public int getCount() {
        return null == mBundleItems ? 0 : mBundleItems.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for an empty list or for a position at or past the end.
        return mBundleItems.isEmpty() ? null
                : position < mBundleItems.size() ? mBundleItems
                        .get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Child views are inflated and cached only for a fresh row; a recycled row reuses the
        // holder stored in its tag.
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.taosku_combine_good_item,
                    null);
            holder = new ViewHolder();
            holder.imageView = (AliImageView) convertView
                    .findViewById(R.id.taosku_combine_good_item_image);
            holder.priceView = (TextView) convertView
                    .findViewById(R.id.taosku_combine_good_item_price);
            holder.quantityView = (TextView) convertView
                    .findViewById(R.id.taosku_combine_good_item_quantity);
            holder.titleView = (TextView) convertView
                    .findViewById(R.id.taosku_combine_good_item_title);
            holder.skuView = (TextView) convertView
                    .findViewById(R.id.taosku_combine_good_item_sku);
            holder.selectView = (TextView) convertView
                    .findViewById(R.id.taosku_combine_good_item_select);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final BundletemVO model = mBundleItems.get(position);
        if (null == model) {
            return convertView;
        }

        // Looked up by item id, so rows sharing an id also share one model.
        final NewSkuModel skuModel = mNewSkuModelMap.get(model.itemId);

        if (null != model.itemImages) {
            setImageUrl(holder.imageView, model.itemImages.mainImage);
        }
        // The price prefix is priceChar when present, else a fixed currency sign; an empty price
        // hides the view.
        if (!TextUtils.isEmpty(model.price)) {
            if (!TextUtils.isEmpty(model.priceChar)) {
                holder.priceView.setText(model.priceChar + model.price);
            } else {
                holder.priceView.setText("￥" + model.price);
            }
            holder.priceView.setVisibility(View.VISIBLE);
            holder.priceView.setTextColor(SkuStyleUtils.getCurrentStyleColor(mContext));
        } else {
            holder.priceView.setVisibility(View.GONE);
        }
        final String itemUrl = model.itemUrl;
        holder.quantityView.setText("x" + model.timesBuy);
        holder.titleView.setText(model.itemTitle);

        // A listener is added on the first bind of a row position with its model. It is registered
        // before the single-SKU check below, so a change caused by that check reaches it.
        if (mRegisteredModels.get(position) != skuModel) {
        // The listener below captures this position, so a later SKU change on this model updates
        // this row's slot in the arrays.
        mRegisteredModels.put(position, skuModel);
        skuModel.registerSkuIdChangedListener(new NewSkuModel.SkuIdChangedListener(){

            @Override
            public void onSkuIdChanged(String s, List<String> list) {
                // updateSelectedSkuId runs first so mSkuPropText already holds the new label when
                // it is copied. With two rows, picking s1 on row 0 while row 1 is still null
                // stores itemId.s1 and sends notifyNull.
                if(!TextUtils.isEmpty(s)){
                    updateSelectedSkuId(skuModel);
                    selectedSkuIds[position] = skuModel.getItemId() + "." + s;
                    selectedValueNames[position] = skuModel.mSkuPropText;
                    if (null != listener) {
                        if(isSelectAllComplete()){
                            listener.notifyComplete();
                        }
                        else {
                            listener.notifyNull();
                        }
                    }
                }else {
                    // An empty id clears the row's choice and label, and the parent gets
                    // notifyNull regardless of the other rows.
                    selectedSkuIds[position] = "";
                    selectedValueNames[position] = "";
                    updateSelectSkuAttr(skuModel, "");
                    if (null != listener) {
                        listener.notifyNull();
                    }
                }

            }
        });
        }
        // With exactly one SKU the select button is hidden and that SKU's sorted prop path is
        // checked on the model, picking it without user action.
        if (null != model.skuBase && null != model.skuBase.skus && model.skuBase.skus.size() == 1) {
            SkuBaseNode.SkuIdPropPath sku = model.skuBase.skus.get(0);
            holder.selectView.setVisibility(View.GONE);
            skuModel.checkPropValueId(PropPathUtils.sortPpathKeyAsc(sku.propPath));
        } else if (null != model.skuBase && null != model.skuBase.skus && model.skuBase.skus.size()!=0) {
            holder.selectView.setVisibility(View.VISIBLE);
        } else {
            // Items without SKUs count as chosen: the slot holds the bare item id, so
            // isSelectAllComplete can pass.
            holder.selectView.setVisibility(View.GONE);
            selectedSkuIds[position] = model.itemId;
            selectedValueNames[position] = "";
        }
        // The tag carries the item id to the select button's click handler.
        holder.selectView.setTag(model.itemId);
        // A non-empty label is shown after a fixed prefix; an empty one is shown as is.
        if (!TextUtils.isEmpty(skuModel.mSkuPropText)) {
            holder.skuView.setText("已选择：" + skuModel.mSkuPropText);
        }else {
            holder.skuView.setText(skuModel.mSkuPropText);
        }

        // The button is styled as selected once the model has a SKU id.
        initSelectButton(holder.selectView, !TextUtils.isEmpty(skuModel.getSkuId()));

        // The image opens the item's page through an OpenUrlEvent; with no URL, no click listener
        // is set here.
        if (!TextUtils.isEmpty(itemUrl)) {
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OpenUrlEvent openUrlEvent = new OpenUrlEvent(itemUrl);
                    EventBus.post(mContext, openUrlEvent);
                }
            });
        }
        return convertView;
    }

    /**
     * Wraps one bundle item in a detail bundle with its SKU base, SKU core and an item node
     * carrying its images, so NewSkuModel can work on it alone. The buy count is timesBuy parsed
     * as a long, falling back to 1 when it is null or not a number: "2" gives 2 and "x" gives 1.
     */
    private NewSkuModel convert2NewSkuModel(BundletemVO vo) {
        ItemNode itemNode = new ItemNode();
        if (null != vo.itemImages && null != vo.itemImages.images) {
            itemNode.images = new ArrayList<String>(Arrays.asList(vo.itemImages.images));
        } else {
            itemNode.images = new ArrayList<String>(1);
        }
        itemNode.itemId = vo.itemId;
        DetailNodeBundle detailNodeBundle = new DetailNodeBundle();
        detailNodeBundle.skuBaseNode = vo.skuBase;
        detailNodeBundle.skuCoreNode = vo.skuCore;
        detailNodeBundle.itemNode = itemNode;
        NewSkuModel model = new NewSkuModel(detailNodeBundle);
        long quantity = 1;
        try {
            quantity = Long.parseLong(vo.timesBuy);
        } catch (Throwable e) {
            //ignore
        }
        model.setBuyNum(quantity);
        //加入套餐Bundle标示
        model.setChildrecBundleItem(true);
        return model;
    }

    private void setImageUrl(AliImageView aliImageView, String url) {
        // Nothing is loaded for a null view or an empty URL. Otherwise a square, center-cropped
        // image DetailConstants.getSize(92) on each side is loaded, with the same placeholder
        // while loading and on failure.
        if (null == aliImageView || TextUtils.isEmpty(url)) {
            return;
        }
        int size = DetailConstants.getSize(92);
        ImageOptions imageOptions = new ImageOptions.Builder()
                .setHeight(size)
                .setWidth(size)
                .setSuccessImageScaleType(ImageView.ScaleType.CENTER_CROP)
                .setLoadingPlaceholderResId(R.drawable.ic_taosku_empty_tip_taobao)
                .setFailurePlaceholderResId(R.drawable.ic_taosku_empty_tip_taobao)
                .build();
        DetailAdapters.getImageLoaderAdapter().loadImage(url, aliImageView, imageOptions);
    }

    private void initSelectButton(TextView selectBtn, boolean isSelected) {
        setSelectButtonStyle(selectBtn, isSelected);
        // The click reads the item id from the view tag; any exception raised while opening the
        // chooser is swallowed.
        selectBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    String itemId = (String) v.getTag();
                    showSkuActivity(itemId);
                } catch (Throwable ex) {
                    //ignore
                }

            }
        });
    }

    private void setSelectButtonStyle(TextView selectBtn, boolean isSelected) {
        // Selected buttons get a fixed dark text color and the selected label. Unselected ones
        // take the current style color, with a background chosen by whether the color style's
        // generalStyle is 1. A null button is ignored.
        if (null != selectBtn) {
            if (isSelected) {
                selectBtn.setTextColor(Color.parseColor("#051B28"));
                selectBtn.setText(mContext.getText(R.string.taosku_combine_good_selectd_button_value));
                selectBtn.setBackgroundResource(R.drawable.taosku_combine_good_select_shape_bg);
            } else {
                selectBtn.setText(mContext
                        .getText(R.string.taosku_combine_good_select_button_value));
                selectBtn.setTextColor(SkuStyleUtils.getCurrentStyleColor(mContext));
                SkuColorStyle skuColorStyle = SkuStyleManager.getColorStyle();
                if(null!=skuColorStyle && skuColorStyle.generalStyle == 1){
                    selectBtn.setBackgroundResource(R.drawable.taosku_combine_good_select_shape_slected_tmall_bg);
                }else {
                    selectBtn.setBackgroundResource(R.drawable.taosku_combine_good_select_shape_slected_bg);
                }
            }
        }
    }

    /*
     * 展示子件商品的sku选择界面
     */
    private void showSkuActivity(String itemId) {
        // Returns without action for an empty id or an id with no model. Otherwise stock is
        // refiltered, passing itemId.skuId when a SKU is chosen or just itemId when not, so the
        // row whose entry contains that string is left out of the filter. A confirm-style bottom
        // bar event carrying the model is then posted.
        if (TextUtils.isEmpty(itemId) || null == mNewSkuModelMap
                || null == mNewSkuModelMap.get(itemId)) {
            return;
        }
        if (!TextUtils.isEmpty(mNewSkuModelMap.get(itemId).getSkuId())) {
            filterValidSkuId(itemId + "." + mNewSkuModelMap.get(itemId).getSkuId());
        } else {
            filterValidSkuId(itemId);
        }
        SkuBottomBarEvent skuBottomBarEvent = new SkuBottomBarEvent(SkuBottomBarStyleDTO.CONFIRM);
        skuBottomBarEvent.newSkuModel = mNewSkuModelMap.get(itemId);
        EventBus.post(mContext, skuBottomBarEvent);
    }

    class ViewHolder {
        AliImageView imageView;// 商品主图
        TextView quantityView;// 数量
        TextView titleView;// 商品标题
        TextView priceView;// 价格
        TextView skuView;// 已选属性
        TextView selectView;// 选择按钮
    }

    public void updateSelectSkuAttr(NewSkuModel newSkuModel,
                                    String selectSkuAttrs) {
        // Sets the label on the model, puts the model back under its item id, and redraws the list
        // so getView shows the new label.
        newSkuModel.mSkuPropText = selectSkuAttrs;
        String itemId = newSkuModel.getItemId();
        if (mNewSkuModelMap == null) {
            mNewSkuModelMap = new HashMap<>();
        }
        if (mNewSkuModelMap.get(itemId) != null) {
            mNewSkuModelMap.remove(itemId);
        }
        mNewSkuModelMap.put(itemId, newSkuModel);
        notifyDataSetChanged();
    }

    /**
     * 是否全部选择完成
     */
    private boolean isSelectAllComplete() {
        // Null slots from rows not yet bound count as not chosen, just like empty ones; an adapter
        // with no items yields true.
        for (String str : selectedSkuIds) {
            if (TextUtils.isEmpty(str)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 已被选规格；根据当前规格模型拼出当前选择的sku字符串
     */
    private void updateSelectedSkuId(NewSkuModel newSkuModel) {
        if (newSkuModel != null) {
            // Joins the checked value names and service names with a comma and drops the trailing
            // comma. Red and Warranty give Red,Warranty, and Red alone gives Red; with neither,
            // the label becomes empty.
            NewSkuModel.SkuChoiceVO temp = newSkuModel.getSkuChoiceVO();
            StringBuilder stringBuilder = new StringBuilder();
            String value = temp.checkedPropValueNames;
            String service = temp.checkedServiceNames;
            if (!TextUtils.isEmpty(value) || !TextUtils.isEmpty(service)) {
                if (stringBuilder.length() > 0) {
                    stringBuilder.append("，");
                }
                if (!TextUtils.isEmpty(value)) {
                    stringBuilder.append(value).append(",");
                }
                if (!TextUtils.isEmpty(service)) {
                    stringBuilder.append(service).append(",");
                }
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            }
            updateSelectSkuAttr(newSkuModel, stringBuilder.toString());
        }
    }

    /**
     * NA套餐组合里，套餐内子项目只有一个时，自动弹起对应商品的sku选择
     */
    public void autoShowNABundleItemSku() {
        String itemId = "";
        // The chooser opens only when the bundle holds exactly one item and that item has a
        // non-empty id.
        if (mBundleItems != null && mBundleItems.size() == 1) {
            itemId = mBundleItems.get(0).itemId;
        }
        if (!TextUtils.isEmpty(itemId)) {
            showSkuActivity(itemId);
        }
    }

    /**
     * 套餐组合sku有了变化，需要重新过滤sku列表
     * @param oldSkuId  老的当前选中的skuId
     */
    public void filterValidSkuId(String oldSkuId) {
        // Nothing is changed when there are no combinations or no models.
        if (skuMap == null || skuMap.size() == 0 || mNewSkuModelMap == null
                || mNewSkuModelMap.size() == 0) {
            return;
        }

        ArrayList<String> validSkuId = new ArrayList<>();
        ArrayList<String> invalidSkuId = new ArrayList<>();
        // A combination is dropped when some non-empty row choice s is not part of its key, unless
        // s contains oldSkuId. With choices {11.a, 22.b} and oldSkuId 22.b, key 11.a~22.c stays
        // and 11.c~22.b is dropped.
        for (Map.Entry<String, String> entry : skuMap.entrySet()) {
            if (entry == null) {
                continue;
            }
            String key = entry.getKey();
            validSkuId.add(key);
            for (String s : selectedSkuIds) {
                if (!TextUtils.isEmpty(s) && !key.contains(s) && !s.contains(oldSkuId)) {
                    invalidSkuId.add(key);
                    break;
                }
            }
        }
        validSkuId.removeAll(invalidSkuId);
        // Every SKU of every model is first set to zero stock, so only SKUs named in a surviving
        // combination become selectable.
        for (Map.Entry<String, NewSkuModel> entry : mNewSkuModelMap.entrySet()) {
            if (entry == null) {
                continue;
            }
            NewSkuModel model = entry.getValue();
            if (null == model || null == model.getSkuId2AttributeMap()
                    || model.getSkuId2AttributeMap().size() == 0) {
                continue;
            }
            for (Map.Entry<String, SkuCoreNode.SkuAttribute> entry1 : model.getSkuId2AttributeMap()
                    .entrySet()) {
                if (entry1 == null) {
                    continue;
                }
                SkuCoreNode.SkuAttribute attribute = entry1.getValue();
                if (attribute != null) {
                    attribute.quantity = 0;
                }
            }
        }
        // Each part of a surviving key is split at its dots into item id and SKU id, so 11.a gives
        // item 11 and SKU a, and that SKU gets a stock of 100. A part without a dot looks up an
        // empty SKU id.
        for (Object str : validSkuId) {
            String[] ids = ((String) str).split("~");
            for (String id : ids) {
                String itemId = id;
                String skuId = "";
                if (id.contains(".")) {
                    String[] temp = id.split("\\.");
                    if (null != temp && temp.length >= 2) {
                        itemId = temp[0];
                        skuId = temp[1];
                    }
                }

                if (!TextUtils.isEmpty(itemId)) {
                    NewSkuModel model = mNewSkuModelMap.get(itemId);
                    if (model != null && null != model.getSkuId2AttributeMap()) {
                        SkuCoreNode.SkuAttribute attribute = model.getSkuId2AttributeMap()
                                .get(skuId);
                        if (attribute != null) {
                            attribute.quantity = 100;
                        }
                    }
                }
            }
        }
    }

}
