/*
 * Holds the buyer's SKU selection for one item detail result: the checked property values keyed by
 * property id, the chosen SKU id, the selected services, the quantity and the delivery area. The
 * constructor can preselect a SKU from options by checking each value along its property path.
 * Later changes go through changePropValue, which keeps one value per property and notifies a
 * single registered CallBack. Service groups and areas are built lazily and cached until reset or
 * a SKU change. Prices are recomputed on each call through SkuControlHelper.getControl, with the
 * selected service prices added on top.
 */
package com.taobao.tao.detail.model;

import android.text.TextUtils;

import com.taobao.detail.clientDomain.TBDetailResultVO;
import com.taobao.detail.domain.DetailVO;
import com.taobao.detail.domain.base.Area;
import com.taobao.detail.domain.base.Unit;
import com.taobao.detail.domain.component.BaseInputView;
import com.taobao.tao.detail.uimodel.ControlVO;
import com.taobao.tao.sku.uimodel.AreaItemVO;
import com.taobao.tao.sku.uimodel.ServiceUnitItemVO;
import com.taobao.tao.sku.uimodel.ServiceVO;
import com.taobao.tao.sku.uimodel.SkuTitleBarVO;
import com.taobao.wireless.util.SkuPropUtils;
import com.taobao.wireless.util.StringHelper;
import com.taobao.wireless.util.StringUtils;
import com.taobao.wireless.detail.model.vo.sku.PropItemVO;
import com.taobao.wireless.detail.model.vo.sku.PropValuesVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SkuModel extends com.taobao.wireless.detail.model.BaseSkuModel {
    /**
     * Purchase count; it starts at 1 and is changed by setBuyNums.
     */
    public int         quantity             = 1;
    /**
     * Caller options passed to the constructor; a "skuId" entry here preselects that SKU.
     */
    public Map<String, String> options;

    /**
     * Filled by getServices from the free services when the groups are first built, and
     * overwritten by setSelectedServices with the chosen ids.
     */
    public String serviceIdValues;      // 服务选配格式："1|10002-1|10005"。
    /**
     * Display text of the chosen services as passed to setSelectedServices; it is set to empty
     * when none are chosen.
     */
    public String serviceNames;
    public String cityName;
    public String areaId;               // 区域ID


    /**
     * Sum of the prices of the selected non-free services. When it is above zero, it is added to
     * the control price in both price getters.
     */
    private double serviceTotalPrice = 0;
    /**
     * Cached service groups built by getServices. resetSkuState clears them so that a new SKU
     * reloads its own groups.
     */
    private List<List<ServiceUnitItemVO>> services;


    /**
     * Full area tree supplied through setAllAreas. getAvailableAreas filters it and needs it set
     * before its first uncached call.
     */
    private List<Area>                     allAreas;
    private List<AreaItemVO>               availableAreas;
    /**
     * Built lazily from the delivery data or set by setSelectedArea; reset leaves it in place.
     */
    private AreaItemVO                     currentArea;

    /**
     * Quoted names of the selected values, each followed by a space, for example "\"Red\" \"XL\"
     * ".
     */
    public String propTexts;

    // 已选择的属性值
    private Map<String, String> checkedPropValues = new HashMap<String, String>();

    /**
     * Finds the property path text whose ppathIdmap value equals the skuId option, then walks the
     * SKU props to check the values named along that path. If the id is not in the map, the
     * constructor stops and leaves skuId and propTexts unset. A missing skuId, sku model or map
     * gives an empty propTexts.
     */
    public SkuModel(TBDetailResultVO resultVO, Map<String, String> options) {
        super(resultVO);
        this.options = options;

        if (options != null && options.containsKey("skuId")) {
            String skuText = null;
            String skuId = options.get("skuId");
            if (skuId != null && resultVO.skuModel != null && resultVO.skuModel.ppathIdmap != null) {
                for (String str : resultVO.skuModel.ppathIdmap.keySet()) {
                    // The first matching path found ends the search.
                    if (resultVO.skuModel.ppathIdmap.get(str).equals(skuId)) {
                        skuText = str;
                        break;
                    }
                }
                if (skuText == null) {
                    return;
                }
                this.skuId = skuId;

                List<PropItemVO> skuProps = super.getSkuProps();
                if (skuProps != null) {
                    StringBuilder skuNames = new StringBuilder();
                    for (PropItemVO prop : skuProps) {
                        if (skuText == null || prop.subValues == null || prop.subValues.isEmpty()) {
                            if (prop.values == null) {
                                continue;
                            }
                            for (PropValuesVO val : prop.values) {
                                if (val.checked) {
                                    skuNames.append("\"").append(val.name).append("\" ");
                                    changePropValue(val.propValue, true);
                                }
                            }
                        } else {
                            // Each level checks the entries present in the path and unchecks the
                            // rest. The sub-values of the last matching entry become the next
                            // level, so the walk ends at a level with no match or no children.
                            List<PropItemVO> prop2s = prop.subValues;
                            while (prop2s != null && !prop2s.isEmpty()) {
                                List<PropItemVO> prop2s1 = null;
                                for (PropItemVO prop2 : prop2s) {
                                    String str = StringUtils.isEmpty(prop2.propValue) ? prop2.propId : prop2.propValue;
                                    // Matching is against whole ";"-separated entries of the path
                                    // text.
                                    if (pathContains(skuText, str)) {
                                        prop2.checked = true;
                                        changePropValue(str, true);
                                        prop2s1 = prop2.subValues;

                                        skuNames.append("\"").append(prop2.propName).append("\" ");
                                    } else {
                                        prop2.checked = false;
                                        changePropValue(str, false);
                                    }
                                }
                                prop2s = prop2s1;
                            }
                        }
                    }
                    propTexts = skuNames.toString();
                }
            } else {
                propTexts = "";
            }
        }
    }

    /**
     * Splits the path on ";" and accepts an entry that equals id or starts with id plus ":". With
     * path "10:20;30:40", id "30" matches, while "40" and "3" do not.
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
     * Returns the checked values in HashMap order, and returns null rather than an empty list when
     * nothing is checked.
     */
    public List<String> getCheckedPropValueList() {
        if (checkedPropValues == null || checkedPropValues.isEmpty()) {
            return null;
        }
        List<String> list = new ArrayList<String>();
        for (Map.Entry<String, String> entry : checkedPropValues.entrySet()) {
            String val = entry.getValue();
            list.add(val);
        }

        return list;
    }

    /**
     * True only when the value stored under this value's property id is exactly this value; empty
     * input gives false.
     */
    public boolean isPropValueChecked(String propValue) {
        boolean b = false;
        if (!TextUtils.isEmpty(propValue)) {
            if (checkedPropValues != null && !checkedPropValues.isEmpty()) {
                String propId = SkuPropUtils.extractPropStrId(propValue);
                b = propValue.equals(checkedPropValues.get(propId));
            }
        }
        return b;
    }

    /**
     * Checks each ";"-separated value in order against a snapshot of the current selection.
     * checkPropValueInList updates that list as it goes, so each value is tested together with the
     * ones accepted before it. Values of the same property replace one another, so the last
     * accepted value stays.
     */
    public void setCheckedPropValueList(String propValues) {
        if (TextUtils.isEmpty(propValues)) {
            return;
        }
        if (checkedPropValues == null) {
            checkedPropValues = new HashMap<String, String>();
        }

        String[] valueList = propValues.split(";");
        List<String> checkedValueList = new ArrayList<String>();
        for (Map.Entry<String, String> entry : checkedPropValues.entrySet()) {
            String val = entry.getValue();
            checkedValueList.add(val);
        }
        for (String val : valueList) {
            checkPropValueInList(checkedValueList, val);
        }
    }

    protected boolean checkPropValue(String propValueId) {
        List<String> checkedValueList = new ArrayList<String>();
        if (checkedPropValues != null && !checkedPropValues.isEmpty()) {
            for (Map.Entry<String, String> entry : checkedPropValues.entrySet()) {
                String val = entry.getValue();
                checkedValueList.add(val);
            }
        }
        return checkPropValueInList(checkedValueList, propValueId);
    }

    /**
     * Keeps at most one checked value per property id. A value that is already checked is reported
     * as checked again and returns true. Otherwise, if isSkuEnable accepts it with the list, any
     * other value of the same property is reported unchecked and replaced. Empty ids, or ids with
     * no extractable property id, return false.
     */
    protected boolean checkPropValueInList(List<String> list, String propValueId) {
        if (TextUtils.isEmpty(propValueId)) {
            return false;
        }
        String propId = SkuPropUtils.extractPropStrId(propValueId);
        if (TextUtils.isEmpty(propId)) {
            return false;
        }

        if (checkedPropValues == null) {
            checkedPropValues = new HashMap<String, String>();
        }

        if (checkedPropValues.containsKey(propId) && checkedPropValues.get(propId).equals(propValueId)) {
            if (callBack != null) {
                callBack.onPropValueChecked(propValueId, true);
            }
            return true;
        }

        if (isSkuEnable(list, propValueId)) {
            // 查找是否有同一属性下的其他属性值已经选中，必须为单选

            if (checkedPropValues.containsKey(propId)) {
                String checkedPropValue = checkedPropValues.get(propId);
                list.remove(checkedPropValue);
                if (callBack != null) {
                    callBack.onPropValueChecked(checkedPropValue, false);
                }
            }

            checkedPropValues.put(propId, propValueId);
            list.add(propValueId);
            if (callBack != null) {
                callBack.onPropValueChecked(propValueId, true);
            }
            return true;
        }
        return false;
    }

    /**
     * Unchecks each ";"-separated value on its own; values that are not currently checked are
     * ignored.
     */
    public void setUnCheckedPropValueList(String propValues) {
        if (TextUtils.isEmpty(propValues)) {
            return;
        }

        String[] valueList = propValues.split(";");
        for (String val : valueList) {
            uncheckPropValue(val);
        }
    }

    /**
     * Removes the entry only when the value stored under its property id is exactly this value.
     * Unchecking a different value of a checked property leaves the selection as it is.
     */
    protected boolean uncheckPropValue(String propValueId) {
        if (checkedPropValues == null || checkedPropValues.isEmpty()) {
            return false;
        }

        if (TextUtils.isEmpty(propValueId)) {
            return false;
        }
        String propId = SkuPropUtils.extractPropStrId(propValueId);
        if (checkedPropValues.containsKey(propId) && propValueId.equals(checkedPropValues.get(propId))) {
            checkedPropValues.remove(propId);
            if (callBack != null) {
                callBack.onPropValueChecked(propValueId, false);
            }
            return true;
        }
        return false;
    }

    public boolean changePropValue(String propValueId, boolean checked) {
        return checked ? checkPropValue(propValueId) : uncheckPropValue(propValueId);
    }

    /**
     * Rebinds the model to a new result and clears the SKU id, the service cache and totals, the
     * available areas, the selected texts and the checked values, and drops the callback.
     * quantity, allAreas, currentArea, areaId and cityName are kept.
     */
    public void reset(TBDetailResultVO resultVO) {
        super.update(resultVO);
        resetSkuState(null);
        availableAreas = null;
        propTexts = null;
        checkedPropValues.clear();
        callBack = null;
    }

    /**
     * Services depend on the SKU id, so changing the id discards the cached groups, the selected
     * ids and their price total.
     */
    private void resetSkuState(String skuId) {
        this.skuId = skuId;
        services = null;
        serviceIdValues = null;
        serviceTotalPrice = 0;
    }

    public boolean isAreaSold() {
        return detailResultVO.delivery != null && detailResultVO.delivery.saleRegionInfo != null;
    }

    /**
     * Returns the cached area, or builds one from the delivery areaId and destination. It returns
     * null when there is no delivery; nothing is cached then, so later calls try again.
     */
    public AreaItemVO getCurrentArea() {
        if (currentArea != null) {
            return currentArea;
        }

        DetailVO.DynamicItem.Delivery delivery = detailResultVO.delivery;
        if (delivery != null) {
            currentArea = new AreaItemVO();
            currentArea.cityId = delivery.areaId;
            currentArea.name = delivery.destination;
            return currentArea;
        }

        return null;
    }

    public Unit getAllAreaApi() {
        DetailVO.DynamicItem.Delivery delivery = detailResultVO.delivery;
        return delivery == null ? null : delivery.getAreaApi;
    }

    public Unit getUpdateAreaApi() {
        DetailVO.DynamicItem.Delivery delivery = detailResultVO.delivery;
        return delivery == null ? null : delivery.updateAreaApi;
    }

    /**
     * A null list stores an empty list and returns false, so getAvailableAreas then yields an
     * empty result.
     */
    public boolean setAllAreas(List<Area> areas) {
        if (areas == null) {
            allAreas = new ArrayList<Area>(0);
            return false;
        }
        allAreas = areas;
        return true;
    }

    /**
     * Keeps each province in allAreas that has at least one child city among the sale city ids,
     * together with only those cities. With cityids [5] and province A holding cities "5" and "6",
     * the result is A (city false) containing only city "5" (city true).
     */
    public List<AreaItemVO> getAvailableAreas() {
        if (detailResultVO.delivery == null || detailResultVO.delivery.saleRegionInfo == null || detailResultVO.delivery.saleRegionInfo.cityids == null) {
            return null;
        }

        if (availableAreas != null) {
            return availableAreas;
        }

        List<AreaItemVO> result = new ArrayList<AreaItemVO>();

        int[] saleCities = detailResultVO.delivery.saleRegionInfo.cityids;

        // City ids arrive as ints but area ids are strings, so they are converted for the set
        // lookup.
        Set<String> cityCodeList = new HashSet<String>();
        for (int code : saleCities) {
            cityCodeList.add(String.valueOf(code));
        }

        availableAreas = result;

        for (Area each : allAreas) {
            AreaItemVO provinceVO = null;
            if (each.getAreas() != null) {
                for (Area city : each.getAreas()) {
                    if (cityCodeList.contains(city.getAreaId())) {
                        if (provinceVO == null) {
                            provinceVO = new AreaItemVO();
                            provinceVO.name = each.getName();
                            provinceVO.cityId = each.getAreaId();
                            provinceVO.city = false;      // not city
                            provinceVO.areas = new ArrayList<AreaItemVO>();
                        }
                        AreaItemVO cityVO = new AreaItemVO();
                        cityVO.name = city.getName();
                        cityVO.cityId = city.getAreaId();
                        cityVO.city = true;       // is city
                        provinceVO.areas.add(cityVO);

                    }
                }
            }
            if (provinceVO != null) {
                result.add(provinceVO);
            }
        }
        return result;
    }

    /**
     * Builds the groups once and caches them. A non-SKU item uses serviceUnit. A SKU item with no
     * SKU chosen uses key "0", or else the first entry the map iterator yields; a chosen SKU uses
     * its own entry. Free units become the defaults, so free 1|10002 and 1|10005 give
     * serviceIdValues "1|10002-1|10005".
     */
    public List<List<ServiceUnitItemVO>> getServices() {
        if (services != null) {
            return services;
        }

        com.taobao.detail.domain.biz.ServiceInfo serviceInfo = detailResultVO.serviceInfo;
        if (serviceInfo == null) {
            return null;
        }

        List<List<com.taobao.detail.domain.base.ServiceUnit>> serviceUnits;
        if (!isSkuItem()) {
            serviceUnits = serviceInfo.serviceUnit;
        } else if (serviceInfo.skuServiceUnit == null || serviceInfo.skuServiceUnit.isEmpty()) {
            return null;
        } else if (TextUtils.isEmpty(skuId)) {
            serviceUnits = serviceInfo.skuServiceUnit.get("0");
            if (serviceUnits == null) {
                serviceUnits = serviceInfo.skuServiceUnit.values().iterator().next();
            }
        } else {
            serviceUnits = serviceInfo.skuServiceUnit.get(skuId);
        }
        if (serviceUnits == null) {
            return null;
        }

        List<List<ServiceUnitItemVO>> result = new ArrayList<List<ServiceUnitItemVO>>();

        List<String> defaultSelectedServices = new ArrayList<String>();
        for (List<com.taobao.detail.domain.base.ServiceUnit> serviceUnitList : serviceUnits) {
            List<ServiceUnitItemVO> serviceItemVOs = new ArrayList<ServiceUnitItemVO>();
            result.add(serviceItemVOs);
            for (com.taobao.detail.domain.base.ServiceUnit serviceUnit : serviceUnitList) {
                ServiceUnitItemVO serviceUnitItemVO = new ServiceUnitItemVO();
                serviceItemVOs.add(serviceUnitItemVO);

                serviceUnitItemVO.free = serviceUnit.isFree();
                serviceUnitItemVO.valueId = serviceUnit.getSerId() + "|" + serviceUnit.getUniqId();
                if (serviceUnitItemVO.free) {
                    defaultSelectedServices.add(serviceUnitItemVO.valueId);
                }
                serviceUnitItemVO.isDefaultSelected = serviceUnit.isSelected();
                serviceUnitItemVO.multi = serviceUnit.isFree();
                serviceUnitItemVO.price = serviceUnit.getPrice();
                serviceUnitItemVO.name = serviceInfo.serIdMap.get(serviceUnit.getSerId());
                if (serviceInfo.unqIdMap != null) {
                    // The text stored for the unit's uniqId, when present, is appended to the
                    // service name.
                    String quantityText = StringHelper.asString(serviceInfo.unqIdMap.get(serviceUnit.getUniqId()));
                    if (!TextUtils.isEmpty(quantityText)) {
                        serviceUnitItemVO.name = serviceUnitItemVO.name + quantityText;
                    }
                }
            }
        }
        services = result;
        serviceIdValues = StringHelper.join(defaultSelectedServices, "-");
        return services;
    }

    public ServiceVO getServicesVO() {
        List<List<ServiceUnitItemVO>> serviceList = getServices();
        if (serviceList == null) {
            return null;
        }

        ServiceVO serviceVO = new ServiceVO();
        serviceVO.servicesList = serviceList;
        // On a SKU item, services can only be changed once a SKU is chosen; a non-SKU item is
        // always operable.
        serviceVO.canOperate = !isSkuItem() || !TextUtils.isEmpty(skuId);
        com.taobao.detail.domain.biz.ServiceInfo serviceInfo = detailResultVO.serviceInfo;
        if (serviceInfo != null) {
            // Missing flags default to multi-select allowed and no required group.
            serviceVO.isGroupMulti = serviceInfo.groupMulti != null ? serviceInfo.groupMulti.booleanValue() : true;
            serviceVO.isRequired = serviceInfo.groupMustSelect != null ? serviceInfo.groupMustSelect.booleanValue() : false;
        }
        return serviceVO;
    }

    /**
     * Recomputes the controls for the current SKU. A SKU item with no SKU chosen gets a "请选择"
     * prompt, and prices drop ".00", so "¥99.00" shows as "¥99".
     */
    public SkuTitleBarVO getSkuTitleBarVO() {
        SkuTitleBarVO vo = new SkuTitleBarVO();
        vo.itemTitle = detailResultVO.itemInfoModel.title;
        if (TextUtils.isEmpty(skuId) && isSkuItem()) {
            // "请选择 尺码"
            vo.unSelectText = "请选择 " + SkuControlHelper.getSkuTitles(detailResultVO);
        }

        ControlVO control = SkuControlHelper.getControl(detailResultVO, skuId);
        if (control != null) {
            vo.quantity = StringHelper.asString(control.quantity);
            vo.quantityText = control.quantityText;
            vo.price = getDisplayPrice(control).replaceAll("\\.00", "");
            if (!TextUtils.isEmpty(control.otherPrice)) {
                // The alternate price is prefixed with the yen sign and has ".00" trimmed in the
                // same way.
                vo.otherPrice = "\u00A5" + control.otherPrice.replaceAll("\\.00", "");
                vo.otherPriceName = control.otherPriceName;
            }
            vo.limitCount = control.limitCount;
        }

        vo.picUrl = SkuControlHelper.getMainPic(detailResultVO);
        vo.picTips = "";
        return vo;
    }

    public boolean isSkuItem() {
        return detailResultVO.skuModel != null && detailResultVO.skuModel.skuProps != null;
    }

    public String getPrice() {
        ControlVO control = SkuControlHelper.getControl(detailResultVO, skuId);
        String price = "";
        if (control != null) {
            price = getDisplayPrice(control);
        }
        return price;
    }

    public double getDouPrice() {
        ControlVO control = SkuControlHelper.getControl(detailResultVO, skuId);
        double price = 0;
        if (control != null) {
            price = getDiscountedPrice(control);
        }
        return price;
    }

    /**
     * Same rule as getDisplayPrice but numeric; without services, the control price is parsed
     * directly.
     */
    private double getDiscountedPrice(ControlVO control) {
        return serviceTotalPrice > 0 ? sumServicePrice(serviceTotalPrice, control.price) : Double.valueOf(control.price);
    }

    /**
     * With services worth 10 and a control price of "99.5", this gives "¥109.5". With no services,
     * the raw price string is used unparsed.
     */
    private String getDisplayPrice(ControlVO control) {
        return serviceTotalPrice > 0 ? "\u00A5" + sumServicePrice(serviceTotalPrice, control.price) : "\u00A5" + control.price;
    }

    @Override
    public void setSelectedPropTexts(String selectedText) {
        this.propTexts = selectedText;
    }

    public void setBuyNums(int buyNum) {
        this.quantity = buyNum;
    }

    /**
     * An empty id list clears the total, the ids and the names. Otherwise only listed non-free
     * services add to the total: free "1|10002" plus paid "2|20001" priced "30" give a total of 30
     * and serviceIdValues "1|10002-2|20001".
     */
    public void setSelectedServices(List<String> serviceValueIds, String selectedText) {
        if (StringUtils.isEmpty(serviceValueIds)) {
            serviceTotalPrice = 0;
            serviceIdValues = "";
            serviceNames = "";
            return;
        }
        List<List<ServiceUnitItemVO>> serviceList = getServices();
        if (serviceList == null || serviceValueIds == null || serviceValueIds.size() == 0) {
            return;
        }
        double serviceTotalPrice = 0;
        for (List<ServiceUnitItemVO> services : serviceList) {
            for (ServiceUnitItemVO service : services) {
                if (!service.free) {
                    if (serviceValueIds.contains(service.valueId)) {
                        serviceTotalPrice = sumServicePrice(serviceTotalPrice, service.price);
                    }
                }
            }
        }

        this.serviceTotalPrice = serviceTotalPrice;
        serviceIdValues = StringHelper.join(serviceValueIds, "-");
        serviceNames = selectedText;
    }

    /**
     * Adds the parsed price. Any Throwable from parsing leaves sum unchanged, so an unparsable
     * price counts as zero.
     */
    private double sumServicePrice(double sum, String price) {
        try {
            sum += Double.valueOf(price);
        } catch (Throwable e) {
        }
        return sum;
    }

    public void setSelectedArea(String areaId, String areaName) {
        this.areaId = areaId;
        cityName = areaName;
        currentArea = new AreaItemVO();
        currentArea.cityId = areaId;
        currentArea.name = areaName;
    }

    public ControlVO getControl() {
        return SkuControlHelper.getControl(detailResultVO, skuId);
    }

    @Override
    public boolean isSkuSelected() {
        // Also true when the item has no ppathIdmap, since there is then no SKU to choose.
        return !TextUtils.isEmpty(skuId) || detailResultVO.skuModel == null || detailResultVO.skuModel.ppathIdmap == null;
    }

    public String getItemNumId() {
        return detailResultVO.itemInfoModel.itemId;
    }

    public String getH5Url() {
        return detailResultVO.skuModel != null && detailResultVO.skuModel.h5Url != null ? detailResultVO.skuModel.h5Url.value : null;
    }
    
    /**
     * When the inherited lookup yields an id, the SKU state is reset to that id, which discards
     * the services and service prices chosen for the previous SKU.
     */
    @Override
    public String getSelectedSku(List<String> list) {
        String skuId = super.getSelectedSku(list);
        if (!StringUtils.isEmpty(skuId)) {
            resetSkuState(skuId);
        }
        return skuId;
    }
    
    public ArrayList<BaseInputView> getSkuComponents(){
    	return (detailResultVO.skuModel != null) ? detailResultVO.skuModel.components : null;
    }
    // 回调
    private CallBack callBack;

    public void unRegisterAllCallBack() {
        callBack = null;
    }

    /**
     * Clears the slot only when this same instance is the one registered.
     */
    public void unRegisterCallBack(SkuModel.CallBack callback) {
        if (callBack == callback)
            callBack = null;
    }

    /**
     * There is one callback slot: a new non-null registration replaces the previous one, and null
     * is ignored.
     */
    public void registerCallBack(CallBack call) {
        if (call != null) {
            callBack = call;
        }
    }

    /**
     * Notified of each check and uncheck made through checkPropValueInList and uncheckPropValue;
     * this class does not use its return value.
     */
    public interface CallBack {
        public boolean onPropValueChecked(String propValueId, boolean selected);
    }

}
