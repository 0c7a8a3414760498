// Stand-in for the SKU SDK's NewSkuModel (outside code that nobody holds): the SKU choice rules computed
// from the detail answer (skuBase: props, values and the sku of each prop path; skuCore: price and stock of
// each sku). It keeps the checked values, the sku they make, the buy count, services and components, and
// tells its listeners of each change.
package com.taobao.tao.newsku;

import android.text.TextUtils;

import com.taobao.android.detail.sdk.model.node.ContractNode;
import com.taobao.android.detail.sdk.model.node.InstallmentNode;
import com.taobao.android.detail.sdk.model.node.ItemNode;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.node.SkuBaseNode;
import com.taobao.android.detail.sdk.model.node.SkuCoreNode;
import com.taobao.android.detail.sdk.model.node.TradeNode;
import com.taobao.android.detail.sdk.model.node.VerticalNode;
import com.taobao.android.detail.sdk.model.sku.BaseSkuInputComponent;
import com.taobao.android.detail.sdk.model.sku.ExtSkuComponentModel;
import com.taobao.android.detail.sdk.model.sku.SkuService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NewSkuModel {

    public interface PropValueChangedListener {
        void onPropValueIdChanged(List<String> checkedPropValueIds);
    }

    public interface SkuIdChangedListener {
        void onSkuIdChanged(String skuId, List<String> checkedPropValueIds);
    }

    public interface BuyNumChangedListener {
        void onBuyNumChanged(long buyNum);
    }

    public interface ServiceIdChangedListener {
        void onServiceIdChanged(List<String> serviceIds);
    }

    public interface ExtComponentChangedListener {
        void onExtComponentChanged(ExtSkuComponentModel changed);
    }

    /** What a trade call needs: item, sku, count and the chosen services, area and installment. */
    public static class SkuTradeVO {
        public String itemId;
        public String skuId;
        public long buyNum;
        public String serviceId;
        public String areaId;
        public int installmentPlan;
        public double installmentRate;
    }

    /** What the detail page shows of the choice: the chosen values, what is still missing. */
    public static class SkuChoiceVO {
        /** The chosen values' captions, joined with spaces (callers show them after a label). */
        public String checkedPropValueNames;
        public List<String> uncheckedPropNameList;
        public String checkedServiceNames;
        public String currentAreaName;
        public boolean isAllComplete;
    }

    public static class DeliveryVO {
        public ArriveInfo nextDayArriveInfo;

        public static class ArriveInfo {
            public String text;
        }
    }

    public static class YxgDataVO {
        public Map<String, String> yxgParams;
    }

    /** What the H5 SKU page reported: its trade params and whether the user confirmed. */
    public static class H5SkuModel {
        public boolean isConfirmed;
        public Map<String, String> exParams;
    }

    private NodeBundle mNodeBundle;
    /** Sorted prop path ("pid:vid;pid:vid") to sku id. */
    private final Map<String, String> mPath2SkuId = new HashMap<String, String>();
    /** pid to the checked vid, in the order of the props. */
    private final LinkedHashMap<String, String> mChecked = new LinkedHashMap<String, String>();
    private final List<String> mCheckedServiceIds = new ArrayList<String>();
    private final Map<String, String> mExtParams = new LinkedHashMap<String, String>();
    private final List<Object> mListeners = new ArrayList<Object>();
    private String mSkuId;
    private long mBuyNum = 1;
    private boolean mExtComplete = true;
    private String mExtCaption;
    /** Set for an item inside a bundle (the bundle panel shows its own price). */
    public boolean childrecBundleItem;
    /** The most the count may reach, from the display settings; negative means no such bound. */
    public long refundMaxValue = -1;
    private final H5SkuModel mH5SkuModel = new H5SkuModel();
    private int mInstallmentPlan;
    private double mInstallmentRate;
    private String mAreaId;
    private String mAreaName;
    private String mAreaFullName;
    /** The chosen values' names, space separated, as the bundle list shows them. */
    public String mSkuPropText;

    public NewSkuModel(NodeBundle nodeBundle) {
        reset(nodeBundle);
    }

    public void reset(NodeBundle nodeBundle) {
        mNodeBundle = nodeBundle;
        mPath2SkuId.clear();
        mChecked.clear();
        mCheckedServiceIds.clear();
        mSkuId = null;
        mBuyNum = 1;
        SkuBaseNode base = nodeBundle == null ? null : nodeBundle.skuBaseNode;
        if (base != null && base.skus != null) {
            for (SkuBaseNode.SkuIdPropPath path : base.skus) {
                if (path != null && path.propPath != null) {
                    mPath2SkuId.put(sortPath(path.propPath), path.skuId);
                }
            }
        }
        refresh();
    }

    // ---- props and sku ------------------------------------------------------------------------

    public List<SkuBaseNode.SkuProperty> getSkuProps() {
        SkuBaseNode base = mNodeBundle == null ? null : mNodeBundle.skuBaseNode;
        return base == null || base.props == null ? Collections.<SkuBaseNode.SkuProperty>emptyList() : base.props;
    }

    public Map<String, SkuCoreNode.SkuAttribute> getSkuId2AttributeMap() {
        SkuCoreNode core = mNodeBundle == null ? null : mNodeBundle.skuCoreNode;
        return core == null ? null : core.sku2info;
    }

    /** Checks "pid:vid", or every value of a whole prop path "pid:vid;pid:vid". */
    public boolean checkPropValueId(String propValueId) {
        if (TextUtils.isEmpty(propValueId)) {
            return false;
        }
        for (String one : propValueId.split(";")) {
            int i = one.indexOf(':');
            if (i <= 0) {
                return false;
            }
            mChecked.put(one.substring(0, i), one.substring(i + 1));
        }
        onPropsChanged();
        return true;
    }

    public boolean unCheckPropValueId(String propValueId) {
        int i = propValueId == null ? -1 : propValueId.indexOf(':');
        String pid = i < 0 ? propValueId : propValueId.substring(0, i);
        if (pid == null || mChecked.remove(pid) == null) {
            return false;
        }
        onPropsChanged();
        return true;
    }

    /** Checks or unchecks a value; a value no sku in stock can have is refused. */
    public boolean changePropValueId(String propValueId, boolean check) {
        if (!check) {
            return unCheckPropValueId(propValueId);
        }
        if (getUncheckablePropValueIdList().contains(propValueId)) {
            return false;
        }
        return checkPropValueId(propValueId);
    }

    public boolean checkSkuId(String skuId) {
        for (Map.Entry<String, String> e : mPath2SkuId.entrySet()) {
            if (e.getValue() != null && e.getValue().equals(skuId)) {
                mChecked.clear();
                return checkPropValueId(e.getKey());
            }
        }
        return false;
    }

    /** The model with a SKU chosen before (the cart line's). */
    public NewSkuModel(NodeBundle nodeBundle, String skuId) {
        this(nodeBundle);
        setSkuId(skuId);
    }

    public void setSkuId(String skuId) {
        if (TextUtils.isEmpty(skuId)) {
            mChecked.clear();
            onPropsChanged();
        } else {
            checkSkuId(skuId);
        }
    }

    public List<String> getCheckedPropValueIdList() {
        List<String> ids = new ArrayList<String>();
        for (SkuBaseNode.SkuProperty p : getSkuProps()) {
            String vid = mChecked.get(p.pid);
            if (vid != null) {
                ids.add(p.pid + ":" + vid);
            }
        }
        return ids;
    }

    public List<String> getCheckedPropValueCaptionList() {
        List<String> names = new ArrayList<String>();
        for (SkuBaseNode.SkuProperty p : getSkuProps()) {
            SkuBaseNode.SkuPropertyValue v = findValue(p, mChecked.get(p.pid));
            if (v != null) {
                names.add(TextUtils.isEmpty(v.alias) ? v.name : v.alias);
            }
        }
        return names;
    }

    public List<String> getUnCheckedPropNameList() {
        List<String> names = new ArrayList<String>();
        for (SkuBaseNode.SkuProperty p : getSkuProps()) {
            if (!mChecked.containsKey(p.pid)) {
                names.add(p.name);
            }
        }
        return names;
    }

    /** The values that, with the values checked in the other props, make no sku in stock. */
    public List<String> getUncheckablePropValueIdList() {
        List<String> ids = new ArrayList<String>();
        for (SkuBaseNode.SkuProperty p : getSkuProps()) {
            if (p.values == null) {
                continue;
            }
            for (SkuBaseNode.SkuPropertyValue v : p.values) {
                if (!isCheckable(p.pid, v.vid)) {
                    ids.add(p.pid + ":" + v.vid);
                }
            }
        }
        return ids;
    }

    private boolean isCheckable(String pid, String vid) {
        Map<String, String> want = new HashMap<String, String>(mChecked);
        want.put(pid, vid);
        for (Map.Entry<String, String> e : mPath2SkuId.entrySet()) {
            if (matches(e.getKey(), want) && quantityOf(e.getValue()) > 0) {
                return true;
            }
        }
        return mPath2SkuId.isEmpty();
    }

    private static boolean matches(String path, Map<String, String> want) {
        Map<String, String> has = new HashMap<String, String>();
        for (String one : path.split(";")) {
            int i = one.indexOf(':');
            if (i > 0) {
                has.put(one.substring(0, i), one.substring(i + 1));
            }
        }
        for (Map.Entry<String, String> w : want.entrySet()) {
            if (!w.getValue().equals(has.get(w.getKey()))) {
                return false;
            }
        }
        return true;
    }

    public boolean isSkuPropComplete() {
        for (SkuBaseNode.SkuProperty p : getSkuProps()) {
            if (!mChecked.containsKey(p.pid)) {
                return false;
            }
        }
        return true;
    }

    public boolean isSkuSelected() {
        return !TextUtils.isEmpty(getSkuId());
    }

    /** The sku of the checked values; an item without props is its only sku, "0". */
    public String getSkuId() {
        if (getSkuProps().isEmpty()) {
            return mPath2SkuId.isEmpty() ? "0" : null;
        }
        return mSkuId;
    }

    public SkuCoreNode.SkuAttribute getCurrentSkuAttribute() {
        Map<String, SkuCoreNode.SkuAttribute> map = getSkuId2AttributeMap();
        if (map == null) {
            return null;
        }
        SkuCoreNode.SkuAttribute a = getSkuId() == null ? null : map.get(getSkuId());
        return a != null ? a : map.get("0");
    }

    public SkuCoreNode.SkuItem getSkuItem() {
        SkuCoreNode core = mNodeBundle == null ? null : mNodeBundle.skuCoreNode;
        return core == null ? null : core.skuItem;
    }

    private long quantityOf(String skuId) {
        Map<String, SkuCoreNode.SkuAttribute> map = getSkuId2AttributeMap();
        SkuCoreNode.SkuAttribute a = map == null || skuId == null ? null : map.get(skuId);
        return a == null ? Long.MAX_VALUE : a.quantity;
    }

    /** Stock of the chosen sku (or of the item while none is chosen); Long.MAX_VALUE when unknown. */
    public long getCurrentQuantity() {
        SkuCoreNode.SkuAttribute a = getCurrentSkuAttribute();
        return a == null ? Long.MAX_VALUE : a.quantity;
    }

    public String getCurrentQuantityText() {
        long q = getCurrentQuantity();
        return q == Long.MAX_VALUE ? "" : String.valueOf(q);
    }

    public long getCurrentBuyLimit() {
        long q = getCurrentQuantity();
        return refundMaxValue >= 0 && refundMaxValue < q ? refundMaxValue : q;
    }

    public int getUnitBuy() {
        return 1;
    }

    private double price(SkuCoreNode.SkuAttribute a) {
        if (a == null || a.priceData == null || a.priceData.priceText == null) {
            return 0;
        }
        String text = a.priceData.priceText;
        int dash = text.indexOf('-');
        try {
            return Double.parseDouble(dash > 0 ? text.substring(0, dash).trim() : text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Price of the chosen sku times the count, plus the chosen services. */
    public double calcTotalPrice() {
        return price(getCurrentSkuAttribute()) * mBuyNum + calcCurrentServicePrice();
    }

    public double calcCurrentServicePrice() {
        double sum = 0;
        Map<String, SkuService> services = getCurrentMergedSkuServiceItem();
        for (String id : mCheckedServiceIds) {
            SkuService s = services.get(id);
            if (s != null) {
                sum += s.priceText;
            }
        }
        return sum * mBuyNum;
    }

    public double getBalanceDue() {
        return price(getCurrentSkuAttribute()) * mBuyNum;
    }

    private void onPropsChanged() {
        String oldSku = mSkuId;
        refresh();
        List<String> ids = getCheckedPropValueIdList();
        for (Object l : new ArrayList<Object>(mListeners)) {
            if (l instanceof PropValueChangedListener) {
                ((PropValueChangedListener) l).onPropValueIdChanged(ids);
            }
        }
        if (!TextUtils.equals(oldSku, mSkuId)) {
            for (Object l : new ArrayList<Object>(mListeners)) {
                if (l instanceof SkuIdChangedListener) {
                    ((SkuIdChangedListener) l).onSkuIdChanged(mSkuId, ids);
                }
            }
        }
    }

    /** Recomputes the sku, the marks the value views read and the count bounded by the new stock. */
    private void refresh() {
        mSkuId = isSkuPropComplete() && !getSkuProps().isEmpty() ? mPath2SkuId.get(sortPath(joinChecked())) : null;
        List<String> names = new ArrayList<String>();
        for (SkuBaseNode.SkuProperty p : getSkuProps()) {
            if (p.values == null) {
                continue;
            }
            for (SkuBaseNode.SkuPropertyValue v : p.values) {
                v.hasChecked = v.vid != null && v.vid.equals(mChecked.get(p.pid));
                v.checkable = isCheckable(p.pid, v.vid);
                if (v.hasChecked) {
                    names.add(TextUtils.isEmpty(v.alias) ? v.name : v.alias);
                }
            }
        }
        mSkuPropText = TextUtils.join(" ", names);
        long max = getCurrentQuantity();
        if (mBuyNum > max && max > 0) {
            mBuyNum = max;
        }
    }

    private String joinChecked() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : mChecked.entrySet()) {
            sb.append(';').append(e.getKey()).append(':').append(e.getValue());
        }
        return sb.length() == 0 ? "" : sb.substring(1);
    }

    private static String sortPath(String path) {
        List<String> parts = new ArrayList<String>();
        for (String one : path.split(";")) {
            if (one.trim().length() > 0) {
                parts.add(one.trim());
            }
        }
        Collections.sort(parts);
        return TextUtils.join(";", parts);
    }

    private static SkuBaseNode.SkuPropertyValue findValue(SkuBaseNode.SkuProperty p, String vid) {
        if (vid == null || p.values == null) {
            return null;
        }
        for (SkuBaseNode.SkuPropertyValue v : p.values) {
            if (vid.equals(v.vid)) {
                return v;
            }
        }
        return null;
    }

    // ---- buy count ----------------------------------------------------------------------------

    public long getBuyNum() {
        return mBuyNum;
    }

    public void setBuyNum(long buyNum) {
        if (buyNum != mBuyNum) {
            mBuyNum = buyNum;
            for (Object l : new ArrayList<Object>(mListeners)) {
                if (l instanceof BuyNumChangedListener) {
                    ((BuyNumChangedListener) l).onBuyNumChanged(buyNum);
                }
            }
        }
    }

    public boolean canIncrementBuyNum() {
        return mBuyNum + getUnitBuy() <= getCurrentBuyLimit();
    }

    public boolean canDecrementBuyNum() {
        return mBuyNum - getUnitBuy() >= 1;
    }

    public boolean incrementBuyNum() {
        if (!canIncrementBuyNum()) {
            return false;
        }
        setBuyNum(mBuyNum + getUnitBuy());
        return true;
    }

    public boolean decrementBuyNum() {
        if (!canDecrementBuyNum()) {
            return false;
        }
        setBuyNum(mBuyNum - getUnitBuy());
        return true;
    }

    // ---- services -----------------------------------------------------------------------------

    public Map<String, SkuService> getCurrentMergedSkuServiceItem() {
        return new HashMap<String, SkuService>();
    }

    public boolean checkSkuService(String serviceId) {
        if (TextUtils.isEmpty(serviceId) || mCheckedServiceIds.contains(serviceId)) {
            return false;
        }
        mCheckedServiceIds.add(serviceId);
        onServicesChanged();
        return true;
    }

    public boolean unCheckSkuService(String serviceId) {
        if (!mCheckedServiceIds.remove(serviceId)) {
            return false;
        }
        onServicesChanged();
        return true;
    }

    public boolean isServiceChecked(String serviceId) {
        return mCheckedServiceIds.contains(serviceId);
    }

    public List<String> getCheckedServiceIdList() {
        return new ArrayList<String>(mCheckedServiceIds);
    }

    public boolean isServiceComplete() {
        return true;
    }

    private void onServicesChanged() {
        for (Object l : new ArrayList<Object>(mListeners)) {
            if (l instanceof ServiceIdChangedListener) {
                ((ServiceIdChangedListener) l).onServiceIdChanged(getCheckedServiceIdList());
            }
        }
    }

    // ---- extra components (contract phone plans, ...) -----------------------------------------

    public ArrayList<BaseSkuInputComponent> getSkuComponents() {
        return null;
    }

    public void setExtComponentParams(String key, String value, boolean check, boolean isCheckbox) {
        if (check) {
            mExtParams.put(key, value);
        } else {
            mExtParams.remove(key);
        }
    }

    public void uncheckExtComponentKey(String key) {
        mExtParams.remove(key);
    }

    public void updateExtComponentParams(Map<String, String> params) {
        if (params != null) {
            mExtParams.putAll(params);
        }
    }

    public void setExtComponentComplete(boolean complete) {
        mExtComplete = complete;
    }

    public boolean isExtComponentComplete() {
        return mExtComplete;
    }

    public void updateExtComponentCaption(String caption) {
        mExtCaption = caption;
    }

    public boolean isAllComplete() {
        return isSkuPropComplete() && isServiceComplete() && isExtComponentComplete();
    }

    // ---- what the trade calls get -------------------------------------------------------------

    public SkuTradeVO getTradeVO() {
        SkuTradeVO vo = new SkuTradeVO();
        vo.itemId = getItemId();
        vo.skuId = getSkuId();
        vo.buyNum = mBuyNum;
        vo.serviceId = TextUtils.join(",", mCheckedServiceIds);
        vo.areaId = mAreaId;
        vo.installmentPlan = mInstallmentPlan;
        vo.installmentRate = mInstallmentRate;
        return vo;
    }

    public SkuChoiceVO getSkuChoiceVO() {
        SkuChoiceVO vo = new SkuChoiceVO();
        List<String> captions = getCheckedPropValueCaptionList();
        if (!TextUtils.isEmpty(mExtCaption)) {
            captions.add(mExtCaption);
        }
        vo.checkedPropValueNames = TextUtils.join(" ", captions);
        vo.uncheckedPropNameList = getUnCheckedPropNameList();
        vo.checkedServiceNames = "";
        vo.currentAreaName = mAreaName;
        vo.isAllComplete = isAllComplete();
        return vo;
    }

    public Map<String, String> getBuyParams() {
        return new HashMap<String, String>(mExtParams);
    }

    public Map<String, String> getCartParams() {
        return new HashMap<String, String>(mExtParams);
    }

    public Map<String, String> getExparams() {
        return getBuyParams();
    }

    public void setInstallmentPlan(int plan) {
        mInstallmentPlan = plan;
    }

    public void setInstallmentRate(double rate) {
        mInstallmentRate = rate;
    }

    // ---- area ---------------------------------------------------------------------------------

    public void setCurrentArea(String areaId, String areaName, String fullName) {
        mAreaId = areaId;
        mAreaName = areaName;
        mAreaFullName = fullName;
    }

    public String getCurrentAreaId() {
        return mAreaId;
    }

    public String getCurrentAreaName() {
        return mAreaName;
    }

    public String getCurrentAreaFullName() {
        return mAreaFullName;
    }

    // ---- the item -----------------------------------------------------------------------------

    public String getItemId() {
        ItemNode item = getItemNode();
        return item == null ? null : item.itemId;
    }

    public ItemNode getItemNode() {
        return mNodeBundle == null ? null : mNodeBundle.itemNode;
    }

    public TradeNode getTradeNode() {
        return mNodeBundle == null ? null : mNodeBundle.tradeNode;
    }

    public VerticalNode getVerticalNode() {
        return mNodeBundle == null ? null : mNodeBundle.verticalNode;
    }

    public List<ContractNode> getContractNode() {
        return mNodeBundle == null || mNodeBundle.skuVerticalNode == null ? null : mNodeBundle.skuVerticalNode.contractNode;
    }

    public InstallmentNode getInstallmentNode() {
        return mNodeBundle == null ? null : mNodeBundle.installmentNode;
    }

    public DeliveryVO getDevivery() {
        return null;
    }

    public YxgDataVO getYxgDataNode() {
        return null;
    }

    public boolean buyEnable() {
        TradeNode t = getTradeNode();
        return t == null || t.isBuyEnable;
    }

    public boolean cartEnable() {
        TradeNode t = getTradeNode();
        return t == null || t.isCartEnable;
    }

    /** Whether a choice is needed before buying: props to pick or components to fill. */
    public boolean showSku() {
        return !getSkuProps().isEmpty() || (getSkuComponents() != null && !getSkuComponents().isEmpty());
    }

    public boolean isH5Sku() {
        return !TextUtils.isEmpty(getH5SkuUrl());
    }

    public H5SkuModel getH5SkuModel() {
        return mH5SkuModel;
    }

    /** Takes the skuId, buy count and trade params the H5 SKU page sends. */
    @SuppressWarnings("unchecked")
    public void updateH5SkuParams(Map params) {
        if (params == null) {
            return;
        }
        Object skuId = params.get("skuId");
        if (skuId != null) {
            setSkuId(String.valueOf(skuId));
        }
        Object buyNum = params.get("buyNum");
        if (buyNum != null) {
            try {
                setBuyNum(Long.parseLong(String.valueOf(buyNum)));
            } catch (NumberFormatException ignored) {
            }
        }
        Object ex = params.get("exParams");
        if (ex instanceof Map) {
            mH5SkuModel.exParams = new HashMap<String, String>((Map<String, String>) ex);
        }
    }

    public String getH5SkuUrl() {
        SkuCoreNode.SkuItem item = getSkuItem();
        return item == null ? null : item.h5SkuUrl;
    }

    /** A Juhuasuan item is bought after joining its group (mtop.ju.group.join). */
    public boolean isJhsJoin() {
        return mNodeBundle != null && mNodeBundle.verticalNode != null && mNodeBundle.verticalNode.jhsNode != null;
    }

    public boolean isTmallGoods() {
        return mNodeBundle != null && mNodeBundle.sellerNode != null && mNodeBundle.sellerNode.shopType == 2;
    }

    public boolean isCharityItem() {
        return false;
    }

    public boolean isAreaSaleTaobao() {
        return false;
    }

    public boolean isAreaSaleTMall() {
        return false;
    }

    public boolean isNABundleItem() {
        return false;
    }

    public boolean isChildrecBundleItem() {
        return childrecBundleItem;
    }

    public void setChildrecBundleItem(boolean child) {
        childrecBundleItem = child;
    }

    public String getSkuSubTitle() {
        SkuCoreNode.SkuItem item = getSkuItem();
        return item == null ? null : item.recommendTip;
    }

    public String getSkuSubTitleColor() {
        return null;
    }

    // ---- listeners ----------------------------------------------------------------------------

    public void registerPropValueChangedListener(PropValueChangedListener l) {
        register(l);
    }

    public void registerSkuIdChangedListener(SkuIdChangedListener l) {
        register(l);
    }

    public void registerBuyNumChangedListener(BuyNumChangedListener l) {
        register(l);
    }

    public void registerServiceIdChangedListener(ServiceIdChangedListener l) {
        register(l);
    }

    public void registerExtComponentChangedListener(ExtComponentChangedListener l) {
        register(l);
    }

    private void register(Object l) {
        if (l != null && !mListeners.contains(l)) {
            mListeners.add(l);
        }
    }

    public void unRegisterPropValueChangedListener(PropValueChangedListener l) {
        mListeners.remove(l);
    }

    public void unRegisterSkuIdChangedListener(SkuIdChangedListener l) {
        mListeners.remove(l);
    }

    public void unRegisterBuyNumChangedListener(BuyNumChangedListener l) {
        mListeners.remove(l);
    }

    public void unRegisterServiceIdChangedListener(ServiceIdChangedListener l) {
        mListeners.remove(l);
    }

    public void unRegisterListener(Object l) {
        mListeners.remove(l);
    }

    public void destroy() {
        mListeners.clear();
    }
}
