/*
 * Holds one shopper's SKU-panel state for an item detail result: checked property values, chosen
 * SKU, quantity, delivery area and service add-ons. The constructor can preselect a SKU from
 * options["skuId"] by checking every property value on that SKU's property path. All check and
 * uncheck changes go through checkPropValue and uncheckPropValue. These keep one value per
 * property id and report each change to the single registered CallBack. Derived lists for services
 * and available areas are cached in fields; resetSkuState and reset clear them. Prices come from
 * SkuControlHelper.getControl, plus any paid service add-ons.
 */
package com.taobao.tao.detail.model;

import android.text.TextUtils;

import com.taobao.detail.clientDomain.TBDetailResultVO;
import com.taobao.detail.domain.base.Area;
import com.taobao.detail.domain.base.ServiceUnit;
import com.taobao.detail.domain.base.Unit;
import com.taobao.detail.domain.biz.ServiceInfo;
import com.taobao.detail.domain.component.BaseInputView;
import com.taobao.tao.detail.uimodel.ControlVO;
import com.taobao.tao.sku.uimodel.AreaItemVO;
import com.taobao.tao.sku.uimodel.ServiceUnitItemVO;
import com.taobao.tao.sku.uimodel.ServiceVO;
import com.taobao.tao.sku.uimodel.SkuTitleBarVO;
import com.taobao.wireless.detail.model.BaseSkuModel;
import com.taobao.wireless.detail.model.vo.sku.PropItemVO;
import com.taobao.wireless.detail.model.vo.sku.PropValuesVO;
import com.taobao.wireless.util.EmptyUtil;
import com.taobao.wireless.util.PropIdUtil;
import com.taobao.wireless.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SkuModel extends BaseSkuModel {

    /**
     * Province list given through setAllAreas. getAvailableAreas iterates it without a null check,
     * so it must be set before that call.
     */
    private List<Area> allAreas;
    public String areaId;
    public String cityName;
    /**
     * Cache for getAvailableAreas, cleared only by reset.
     */
    private List<AreaItemVO> availableAreas;
    private CallBack callBack;
    /**
     * Built lazily from delivery data, or replaced by setSelectedArea.
     */
    private AreaItemVO currentArea;
    public Map<String, String> options;
    /**
     * Quoted names of the checked values, each followed by a space, for example "\"Red\" \"XL\" ".
     */
    public String propTexts;
    /**
     * Selected service value ids joined with "-".
     */
    public String serviceIdValues;
    public String serviceNames;
    public int quantity = 1;
    /**
     * Sum of the prices of the selected non-free services. It is added to the control price only
     * when it is above zero.
     */
    private double serviceAddPrice = 0.0d;
    /**
     * Maps the property id taken from a value by PropIdUtil to the full checked value, so each
     * property holds at most one checked value.
     */
    private Map<String, String> checkedPropValues = new HashMap<>();
    /**
     * Cache built by getServices. It is cleared whenever the SKU changes, because service units
     * can differ per SKU.
     */
    private List<List<ServiceUnitItemVO>> services;

    public SkuModel(TBDetailResultVO resultVO, Map<String, String> options) {
        super(resultVO);
        this.options = options;
        if (options != null && options.containsKey("skuId")) {
            applySkuId(resultVO, (String) options.get("skuId"));
        }
    }

    /**
     * Looks up ppathIdmap in reverse (property path to SKU id) to find the path of skuId. It then
     * marks the values along that path as checked and collects their names into propTexts.
     */
    private void applySkuId(TBDetailResultVO mTBDetailResultVO, String skuId) {
        if (skuId == null || mTBDetailResultVO.skuModel == null || mTBDetailResultVO.skuModel.ppathIdmap == null) {
            this.propTexts = "";
            return;
        }
        String ppath = null;
        // Linear scan that stops at the first path mapped to skuId.
        for (Object key : mTBDetailResultVO.skuModel.ppathIdmap.keySet()) {
            String path = (String) key;
            if (((String) mTBDetailResultVO.skuModel.ppathIdmap.get(path)).equals(skuId)) {
                ppath = path;
                break;
            }
        }
        // For an unknown skuId, skuId and propTexts are left unchanged.
        if (ppath != null) {
            super.skuId = skuId;
            List<PropItemVO> skuProps = getSkuProps();
            if (skuProps != null) {
                List<PropItemVO> nextSubList;
                List<PropItemVO> subList = null;
                StringBuilder sb = new StringBuilder();
                for (PropItemVO itemVO2 : skuProps) {
                    // ppath is never null at this point, so the branch depends only on whether the
                    // property has nested sub values. Flat properties keep the values whose
                    // checked flag is already set.
                    if (ppath == null || itemVO2.subValues == null || itemVO2.subValues.isEmpty()) {
                        if (itemVO2.values != null) {
                            for (PropValuesVO valuesVO : (List<PropValuesVO>) (List) itemVO2.values) {
                                if (valuesVO.checked) {
                                    sb.append("\"").append(valuesVO.name).append("\" ");
                                    // This goes through checkPropValue, which returns false and
                                    // leaves the value unchecked when isSkuEnable rejects it.
                                    changePropValue(valuesVO.propValue, true);
                                }
                            }
                        }
                    } else {
                        subList = itemVO2.subValues;
                        // walk down the nested levels, following the last matching sub value
                        while (subList != null && !subList.isEmpty()) {
                            nextSubList = null;
                            for (PropItemVO subProp : subList) {
                                String propValue = EmptyUtil.isEmpty(subProp.propValue) ? subProp.propId : subProp.propValue;
                                // Matched against whole ";"-separated entries of the path.
                                if (pathContains(ppath, propValue)) {
                                    // Every sub value at each level is flagged checked or
                                    // unchecked. nextSubList takes the children of the last match,
                                    // so descent continues below that value.
                                    subProp.checked = true;
                                    changePropValue(propValue, true);
                                    nextSubList = subProp.subValues;
                                    sb.append("\"").append(subProp.propName).append("\" ");
                                } else {
                                    subProp.checked = false;
                                    changePropValue(propValue, false);
                                }
                            }
                            subList = nextSubList;
                        }
                    }
                }
                this.propTexts = sb.toString();
            }
        }
    }

    /**
     * Example: for path "1627207:28320;20509:28315", the id "1627207:28320" matches by equality
     * and "1627207" matches by the prefix "1627207:". The id "162720" matches nothing.
     */
    private static boolean pathContains(String path, String id) {
        for (String part : path.split(";")) {
            if (part.equals(id) || part.startsWith(id + ":")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null rather than an empty list when nothing is checked. The order follows HashMap
     * iteration.
     */
    public List<String> getCheckedPropValueList() {
        List<String> res = null;
        if (!(this.checkedPropValues == null || this.checkedPropValues.isEmpty())) {
            res = new ArrayList();
            for (Map.Entry<String, String> next : this.checkedPropValues.entrySet()) {
                res.add(next.getValue());
            }
        }
        return res;
    }

    /**
     * True only when exactly this value is the one stored for its property id.
     */
    public boolean isPropValueChecked(String propValue) {
        boolean checked = false;
        if (!(TextUtils.isEmpty(propValue) || this.checkedPropValues == null || this.checkedPropValues.isEmpty())) {
            String propId = PropIdUtil.extractPropStrId(propValue);
            checked = propValue.equals(this.checkedPropValues.get(propId));
        }
        return checked;
    }

    /**
     * Checks each ";"-separated value in order. The shared checkedList is updated by each call, so
     * each later value is tested by isSkuEnable against the earlier ones that were accepted.
     */
    public void setCheckedPropValueList(String pids) {
        if (!TextUtils.isEmpty(pids)) {
            if (this.checkedPropValues == null) {
                this.checkedPropValues = new HashMap();
            }
            String[] arrayOfProps = pids.split(";");
            List<String> checkedList = new ArrayList();
            for (Map.Entry<String, String> next : this.checkedPropValues.entrySet()) {
                checkedList.add(next.getValue());
            }
            for (String propValue : arrayOfProps) {
                checkPropValue(checkedList, propValue);
            }
        }
    }

    /**
     * Builds a fresh snapshot of the checked values on each call, for the isSkuEnable test.
     */
    protected boolean checkPropValue(String propValue) {
        List<String> checkedList = new ArrayList();
        if (!(this.checkedPropValues == null || this.checkedPropValues.isEmpty())) {
            for (Map.Entry<String, String> next : this.checkedPropValues.entrySet()) {
                checkedList.add(next.getValue());
            }
        }
        return checkPropValue(checkedList, propValue);
    }

    /**
     * Returns true when the value ends up checked, whether it was already checked or newly
     * checked. Returns false for an empty value or property id, or when isSkuEnable rejects it.
     */
    protected boolean checkPropValue(List<String> checkedList, String propValue) {
        if (TextUtils.isEmpty(propValue)) {
            return false;
        }
        String propId = PropIdUtil.extractPropStrId(propValue);
        if (TextUtils.isEmpty(propId)) {
            return false;
        }
        if (this.checkedPropValues == null) {
            this.checkedPropValues = new HashMap();
        }
        // An already checked value changes nothing, but the callback still hears "checked" again.
        if (this.checkedPropValues.containsKey(propId) && ((String) this.checkedPropValues.get(propId)).equals(propValue)) {
            if (this.callBack != null) {
                this.callBack.onPropValueChecked(propValue, true);
            }
            return true;
        } else if (!isSkuEnable(checkedList, propValue)) {
            return false;
        } else {
            // The value replaces another one under the same property id. The old value is removed
            // from the list and reported as unchecked before the new one is reported as checked.
            if (this.checkedPropValues.containsKey(propId)) {
                String oldPv = (String) this.checkedPropValues.get(propId);
                checkedList.remove(oldPv);
                if (this.callBack != null) {
                    this.callBack.onPropValueChecked(oldPv, false);
                }
            }
            this.checkedPropValues.put(propId, propValue);
            checkedList.add(propValue);
            if (this.callBack != null) {
                this.callBack.onPropValueChecked(propValue, true);
            }
            return true;
        }
    }

    /**
     * Unchecks each ";"-separated value in turn. Values that are not currently stored are ignored.
     */
    public void setUnCheckedPropValueList(String pids) {
        if (!TextUtils.isEmpty(pids)) {
            for (String propValue : pids.split(";")) {
                uncheckPropValue(propValue);
            }
        }
    }

    /**
     * Removes the value only if it is exactly the one stored for its property id. A different
     * value under the same id stays checked, and the method returns false.
     */
    protected boolean uncheckPropValue(String propValue) {
        if (this.checkedPropValues == null || this.checkedPropValues.isEmpty() || TextUtils.isEmpty(propValue)) {
            return false;
        }
        String propId = PropIdUtil.extractPropStrId(propValue);
        if (!this.checkedPropValues.containsKey(propId) || !propValue.equals((String) this.checkedPropValues.get(propId))) {
            return false;
        }
        this.checkedPropValues.remove(propId);
        if (this.callBack != null) {
            this.callBack.onPropValueChecked(propValue, false);
        }
        return true;
    }

    /**
     * Returns whether the requested check or uncheck took effect.
     */
    public boolean changePropValue(String propValue, boolean checked) {
        boolean needReset;
        if (checked) {
            needReset = checkPropValue(propValue);
        } else {
            needReset = uncheckPropValue(propValue);
        }
        return needReset;
    }

    /**
     * Rebinds the model to new data and clears the SKU, services, area cache, checked values and
     * callback. currentArea, allAreas, quantity and serviceNames are kept.
     */
    public void reset(TBDetailResultVO data) {
        super.update(data);
        resetSkuState(null);
        this.availableAreas = null;
        this.propTexts = null;
        this.checkedPropValues.clear();
        this.callBack = null;
    }

    /**
     * Clears the SKU-dependent service state so that the next getServices call rebuilds it for the
     * new SKU.
     */
    private void resetSkuState(String skuId) {
        this.skuId = skuId;
        this.services = null;
        this.serviceIdValues = null;
        this.serviceAddPrice = 0.0d;
    }

    public boolean isAreaSold() {
        return (this.detailResult.delivery == null || this.detailResult.delivery.saleRegionInfo == null) ? false : true;
    }

    /**
     * Caches the area built from the delivery data on the first call. When delivery is absent it
     * returns null and caches nothing, so later calls try again.
     */
    public AreaItemVO getCurrentArea() {
        if (this.currentArea != null) {
            return this.currentArea;
        }
        if (this.detailResult.delivery == null) {
            return null;
        }
        AreaItemVO allArea = new AreaItemVO();
        allArea.cityId = this.detailResult.delivery.areaId;
        allArea.name = this.detailResult.delivery.destination;
        this.currentArea = allArea;
        return this.currentArea;
    }

    public Unit getAllAreaApi() {
        return this.detailResult.delivery == null ? null : this.detailResult.delivery.getAreaApi;
    }

    public Unit getUpdateAreaApi() {
        return this.detailResult.delivery == null ? null : this.detailResult.delivery.updateAreaApi;
    }

    /**
     * A null list is stored as an empty list, so getAvailableAreas then returns an empty result.
     * The return value tells whether real data was supplied.
     */
    public boolean setAllAreas(List<Area> allAreas) {
        if (allAreas == null) {
            this.allAreas = new ArrayList(0);
            return false;
        }
        this.allAreas = allAreas;
        return true;
    }

    /**
     * Keeps only the cities whose id appears in saleRegionInfo.cityids and groups them under their
     * province. Provinces with no listed city are dropped.
     */
    public List<AreaItemVO> getAvailableAreas() {
        if (this.detailResult.delivery == null || this.detailResult.delivery.saleRegionInfo == null || this.detailResult.delivery.saleRegionInfo.cityids == null) {
            return null;
        }
        if (this.availableAreas != null) {
            return this.availableAreas;
        }
        List<AreaItemVO> availables = new ArrayList();
        int[] cityids = this.detailResult.delivery.saleRegionInfo.cityids;
        // The integer city ids are turned into strings so they can be compared with the string ids
        // of Area.
        Set<String> idset = new HashSet();
        for (int i : cityids) {
            idset.add(String.valueOf(i));
        }
        // The list is cached before it is filled and is then filled in place through the same
        // reference.
        this.availableAreas = availables;
        for (Area province : this.allAreas) {
            List<Area> cities = (List<Area>) (List) province.getAreas();
            AreaItemVO pp = null;
            if (cities != null) {
                AreaItemVO pp2 = null;
                for (Area city : cities) {
                    if (idset.contains(city.getAreaId())) {
                        if (pp2 == null) {
                            pp2 = new AreaItemVO();
                            pp2.name = province.getName();
                            pp2.cityId = province.getAreaId();
                            pp2.city = false;
                            pp2.areas = new ArrayList();
                        }
                        AreaItemVO c = new AreaItemVO();
                        c.name = city.getName();
                        c.cityId = city.getAreaId();
                        c.city = true;
                        pp2.areas.add(c);
                    }
                }
                // pp2 stays null unless at least one city of this province matched.
                pp = pp2;
            }
            if (pp != null) {
                availables.add(pp);
            }
        }
        return availables;
    }

    /**
     * Non-SKU items use serviceUnit. SKU items use skuServiceUnit keyed by the current skuId. With
     * no skuId, it falls back to key "0", then to whichever value the map's iterator yields first.
     */
    public List<List<ServiceUnitItemVO>> getServices() {
        if (this.services != null) {
            return this.services;
        }
        ServiceInfo serviceInfo = this.detailResult.serviceInfo;
        if (serviceInfo == null) {
            return null;
        }
        List serviceUnits;
        if (!isSkuItem()) {
            serviceUnits = serviceInfo.serviceUnit;
        } else if (serviceInfo.skuServiceUnit != null && !serviceInfo.skuServiceUnit.isEmpty()) {
            if (TextUtils.isEmpty(this.skuId)) {
                serviceUnits = (List) serviceInfo.skuServiceUnit.get("0");
                if (serviceUnits == null) {
                    serviceUnits = (List) serviceInfo.skuServiceUnit.values().iterator().next();
                }
            } else {
                serviceUnits = (List) serviceInfo.skuServiceUnit.get(this.skuId);
            }
        } else {
            serviceUnits = null;
        }
        // A null result is not cached, so the next call looks it up again.
        if (serviceUnits == null) {
            return null;
        }
        List<List<ServiceUnitItemVO>> services = new ArrayList();
        List<String> defaultSelectedIds = new ArrayList();
        for (List<ServiceUnit> group : (List<List<ServiceUnit>>) serviceUnits) {
            List<ServiceUnitItemVO> vos = new ArrayList();
            services.add(vos);
            for (ServiceUnit serviceUnit : group) {
                ServiceUnitItemVO vo = new ServiceUnitItemVO();
                vos.add(vo);
                vo.free = serviceUnit.isFree();
                // Example: serId 3 and uniqId 7 give "3|7", the id used by setSelectedServices.
                vo.valueId = serviceUnit.getSerId() + "|" + serviceUnit.getUniqId();
                // Free units are preselected by default, and multi takes the same flag as free.
                if (vo.free) {
                    defaultSelectedIds.add(vo.valueId);
                }
                vo.isDefaultSelected = serviceUnit.isSelected();
                vo.multi = serviceUnit.isFree();
                vo.price = serviceUnit.getPrice();
                vo.name = (String) serviceInfo.serIdMap.get(serviceUnit.getSerId());
                if (serviceInfo.unqIdMap != null) {
                    String unitName = StringUtil.asString(serviceInfo.unqIdMap.get(serviceUnit.getUniqId()));
                    if (!TextUtils.isEmpty(unitName)) {
                        vo.name += unitName;
                    }
                }
            }
        }
        this.services = services;
        // Each rebuild resets serviceIdValues to the free units only, for example "3|7-4|1". Any
        // earlier selection is overwritten.
        this.serviceIdValues = StringUtil.join(defaultSelectedIds, "-");
        return services;
    }

    public ServiceVO getServicesVO() {
        List<List<ServiceUnitItemVO>> services = getServices();
        if (services == null) {
            return null;
        }
        ServiceVO ret = new ServiceVO();
        ret.servicesList = services;
        ret.canOperate = true;
        // Services cannot be operated on a SKU item until a SKU is chosen.
        if (isSkuItem() && TextUtils.isEmpty(this.skuId)) {
            ret.canOperate = false;
        }
        ServiceInfo serviceInfo = this.detailResult.serviceInfo;
        if (serviceInfo != null) {
            boolean z;
            // groupMulti defaults to true when absent, and groupMustSelect defaults to false.
            if (serviceInfo.groupMulti != null) {
                z = serviceInfo.groupMulti.booleanValue();
            } else {
                z = true;
            }
            ret.isGroupMulti = z;
            if (serviceInfo.groupMustSelect != null) {
                z = serviceInfo.groupMustSelect.booleanValue();
            } else {
                z = false;
            }
            ret.isRequired = z;
        }
        return ret;
    }

    public SkuTitleBarVO getSkuTitleBarVO() {
        SkuTitleBarVO vo = new SkuTitleBarVO();
        vo.itemTitle = this.detailResult.itemInfoModel.title;
        if (TextUtils.isEmpty(this.skuId) && isSkuItem()) {
            // The prompt is shown only for SKU items that have no SKU chosen yet.
            vo.unSelectText = "请选择 " + SkuControlHelper.getSkuTitles(this.detailResult);
        }
        ControlVO control = SkuControlHelper.getControl(this.detailResult, this.skuId);
        if (control != null) {
            vo.quantity = StringUtil.asString(control.quantity);
            vo.quantityText = control.quantityText;
            // The price includes any service add-on. Every ".00" is removed, so "¥100.00" becomes
            // "¥100".
            vo.price = formatPrice(control).replaceAll("\\.00", "");
            if (!TextUtils.isEmpty(control.otherPrice)) {
                vo.otherPrice = "¥" + control.otherPrice.replaceAll("\\.00", "");
                vo.otherPriceName = control.otherPriceName;
            }
            vo.limitCount = control.limitCount;
        }
        vo.picUrl = SkuControlHelper.getMainPic(this.detailResult);
        vo.picTips = "";
        return vo;
    }

    public boolean isSkuItem() {
        return (this.detailResult.skuModel == null || this.detailResult.skuModel.skuProps == null) ? false : true;
    }

    public String getPrice() {
        ControlVO control = SkuControlHelper.getControl(this.detailResult, this.skuId);
        return control != null ? formatPrice(control) : "";
    }

    /**
     * Returns 0 when no control is available.
     */
    public double getDouPrice() {
        ControlVO control = SkuControlHelper.getControl(this.detailResult, this.skuId);
        if (control != null) {
            return parsePrice(control);
        }
        return 0.0d;
    }

    /**
     * Example: serviceAddPrice 20 and price "99.5" give 119.5. Without an add-on, control.price
     * must be numeric, or Double.valueOf throws.
     */
    private double parsePrice(ControlVO control) {
        if (this.serviceAddPrice > 0.0d) {
            return addPrice(this.serviceAddPrice, control.price);
        }
        return Double.valueOf(control.price).doubleValue();
    }

    /**
     * When an add-on is present, the sum prints as a Java double: 100 + 20 gives "¥120.0".
     */
    private String formatPrice(ControlVO control) {
        if (this.serviceAddPrice > 0.0d) {
            return "¥" + addPrice(this.serviceAddPrice, control.price);
        }
        return "¥" + control.price;
    }

    public void setSelectedPropTexts(String texts) {
        this.propTexts = texts;
    }

    public void setBuyNums(int nums) {
        this.quantity = nums;
    }

    /**
     * An empty list clears the selection. Otherwise only non-free units add to the price, while
     * every given id goes into serviceIdValues. Example: a paid "3|7" at "15" plus a free "4|1"
     * gives 15.0 and "3|7-4|1". Nothing changes if services cannot be built.
     */
    public void setSelectedServices(List<String> valueIdList, String serviceNames) {
        if (EmptyUtil.isEmpty((List) valueIdList)) {
            this.serviceIdValues = "";
            this.serviceAddPrice = 0.0d;
            this.serviceNames = "";
            return;
        }
        List<List<ServiceUnitItemVO>> services = getServices();
        if (services != null && valueIdList != null && valueIdList.size() != 0) {
            double addPrice = 0.0d;
            for (List<ServiceUnitItemVO> group : services) {
                for (ServiceUnitItemVO uv : group) {
                    if (!uv.free && valueIdList.contains(uv.valueId)) {
                        addPrice = addPrice(addPrice, uv.price);
                    }
                }
            }
            this.serviceAddPrice = addPrice;
            this.serviceIdValues = StringUtil.join(valueIdList, "-");
            this.serviceNames = serviceNames;
        }
    }

    /**
     * A null or unparsable price string leaves the total unchanged.
     */
    private double addPrice(double price, String addfer) {
        try {
            return price + Double.valueOf(addfer).doubleValue();
        } catch (Throwable th) {
            return price;
        }
    }

    /**
     * Replaces the cached current area, so getCurrentArea returns this choice from now on.
     */
    public void setSelectedArea(String areaId, String cityName) {
        this.areaId = areaId;
        this.cityName = cityName;
        this.currentArea = new AreaItemVO();
        this.currentArea.cityId = areaId;
        this.currentArea.name = cityName;
    }

    public ControlVO getControl() {
        return SkuControlHelper.getControl(this.detailResult, this.skuId);
    }

    /**
     * Items without a ppathIdmap have nothing to choose, so they count as selected.
     */
    public boolean isSkuSelected() {
        return !TextUtils.isEmpty(this.skuId) || this.detailResult.skuModel == null || this.detailResult.skuModel.ppathIdmap == null;
    }

    public String getItemNumId() {
        return this.detailResult.itemInfoModel.itemId;
    }

    public String getH5Url() {
        return (this.detailResult.skuModel == null || this.detailResult.skuModel.h5Url == null) ? null : this.detailResult.skuModel.h5Url.value;
    }

    /**
     * When the base class resolves a different, non-empty SKU, the service state is reset so that
     * services are rebuilt for that SKU.
     */
    @Override
    public String getSelectedSku(List<String> mutilpay) {
        String oldSkuId = this.skuId;
        String skuId = super.getSelectedSku(mutilpay);
        if (!EmptyUtil.isEmpty(skuId) && !skuId.equals(oldSkuId)) {
            resetSkuState(skuId);
        }
        return skuId;
    }

    public ArrayList<BaseInputView> getSkuComponents() {
        return this.detailResult.skuModel != null ? this.detailResult.skuModel.components : null;
    }

    public void unRegisterAllCallBack() {
        this.callBack = null;
    }

    /**
     * Clears the slot only if this exact instance is the one registered.
     */
    public void unRegisterCallBack(CallBack callBack) {
        if (this.callBack == callBack) {
            this.callBack = null;
        }
    }

    /**
     * There is a single slot, so registering replaces any earlier callback. A null callback is
     * ignored.
     */
    public void registerCallBack(CallBack callBack) {
        if (callBack != null) {
            this.callBack = callBack;
        }
    }

    /**
     * Called with the full property value on each check or uncheck. This class ignores the
     * returned value.
     */
    public interface CallBack {
        boolean onPropValueChecked(String propValue, boolean checked);
    }
}
