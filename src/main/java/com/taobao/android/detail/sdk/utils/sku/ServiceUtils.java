/*
 * Builds, splits and compares service ids of the form "pid|uniqueId", and looks up matching
 * entries in ServiceNode lists. joinServiceId writes "0" when no unique id is given, and
 * extractServiceUniqueId reads a missing or empty part back as "0". isServiceIdEquals therefore
 * compares pids first, then treats unset unique ids ("0" or empty) as equal. Each find method
 * scans its list in order and returns the first match, or null.
 */
package com.taobao.android.detail.sdk.utils.sku;

import android.text.TextUtils;

import com.taobao.android.detail.sdk.model.node.ServiceNode;

import java.util.List;

/**
 * 服务工具类
 *
 */
public class ServiceUtils {
    /**
     * 通过uniqueId找对应的 sub服务
     *
     * @param uniqueId
     * @return
     */
    public static ServiceNode.ServiceItem.SubServiceItem findSubServiceByUniqueId(String uniqueId, List<ServiceNode.ServiceItem.SubServiceItem> subServiceItemList) {
        // An empty uniqueId returns null at once, so an item with an empty id is never matched;
        // when several items share the id, the first one wins.
        if (TextUtils.isEmpty(uniqueId) || subServiceItemList == null || subServiceItemList.isEmpty()) {
            return null;
        }

        for (ServiceNode.ServiceItem.SubServiceItem subServiceItem : subServiceItemList) {
            if (uniqueId.equals(subServiceItem.id)) {
                return subServiceItem;
            }
        }

        return null;
    }

    /**
     * 通过pid找服务价格
     *
     * @param servicePid
     * @param servicePriceList
     * @return
     */
    public static ServiceNode.ServicePrice findServicePriceByServicePid(String servicePid, List<ServiceNode.ServicePrice> servicePriceList) {
        if (CheckUtils.isEmpty(servicePriceList)) {
            return null;
        }

        // An empty pid skips the scan and returns null even when the list has entries.
        if (!TextUtils.isEmpty(servicePid)) {
            for (ServiceNode.ServicePrice servicePrice : servicePriceList) {
                if (servicePid.equals(servicePrice.serviceId)) {
                    return servicePrice;
                }
            }
        }

        return null;
    }

    /**
     * 通过uniqueID找sub服务价格
     *
     * @param uniqueId
     * @param servicePrice
     * @return
     */
    public static ServiceNode.ServicePrice.SubServicePrice findSubServicePriceByUniqueId(String uniqueId, ServiceNode.ServicePrice servicePrice) {
        if (servicePrice == null || CheckUtils.isEmpty(servicePrice.subServicePrices)) {
            return null;
        }

        for (ServiceNode.ServicePrice.SubServicePrice subServicePrice : servicePrice.subServicePrices) {
            // Unlike findSubServiceByUniqueId, uniqueId is not tested for emptiness first; the
            // comparison is left to CheckUtils.equals.
            if (CheckUtils.equals(subServicePrice.uniqueId, uniqueId)) {
                return subServicePrice;
            }
        }

        return null;
    }

    /**
     * 抽取服务pid
     *
     * @param serviceId
     * @return
     */
    public static String extractServicePid(String serviceId) {
        if (TextUtils.isEmpty(serviceId)) {
            return "";
        }

        // The pid is everything before the first "|": "123|45" gives "123", and "123" with no
        // separator gives the whole string.
        int split = serviceId.indexOf("|");
        split = split < 0 ? serviceId.length() : split;
        return serviceId.substring(0, split);
    }

    /**
     * 抽取服务uniqueId
     *
     * @param serviceId
     * @return
     */
    public static String extractServiceUniqueId(String serviceId) {
        if (TextUtils.isEmpty(serviceId)) {
            return "0";
        }

        // Only the first "|" splits the id, so "1|2|3" gives "2|3"; both "123" and "123|" give
        // "0".
        int split = serviceId.indexOf("|");
        if (split < 0) {
            return "0";
        }

        serviceId = serviceId.substring(split + 1);
        return TextUtils.isEmpty(serviceId) ? "0" : serviceId;
    }

    /**
     * Join服务Id
     *
     * @param servicePId
     * @param uniqueId
     * @return
     */
    public static String joinServiceId(String servicePId, String uniqueId) {
        if (TextUtils.isEmpty(servicePId)) {
            return "";
        }

        if (!TextUtils.isEmpty(uniqueId)) {
            // Example: ("123", "45") gives "123|45" and ("123", null) gives "123|0", which matches
            // what extractServiceUniqueId returns for a missing part.
            return servicePId + "|" + uniqueId;
        } else {
            return servicePId + "|" + "0";
        }
    }

    /**
     * 通过Id列表join serviceID list
     *
     * @param serviceIdList
     * @return
     */
    public static String joinServiceIdList(List<String> serviceIdList) {
        if (CheckUtils.isEmpty(serviceIdList)) {
            return "";
        }

        // joinList skips empty entries, so ["1|0", "", "2|5"] gives "1|0-2|5".
        return ConvertUtils.joinList(serviceIdList, "-");
    }

    /**
     * 是否service id相互一致
     *
     * @param sId1
     * @param sId2
     * @return
     */
    public static boolean isServiceIdEquals(String sId1, String sId2) {
        if (CheckUtils.equals(sId1, sId2)) {
            return true;
        }

        // Example: "123" and "123|0" differ as strings but have the same pid "123", and both
        // unique ids come out as "0", so they count as equal.
        String pid1 = ServiceUtils.extractServicePid(sId1);
        String pid2 = ServiceUtils.extractServicePid(sId2);

        if (!CheckUtils.equals(pid1, pid2)) { //pid不同
            return false;
        } else { //pid相同的情况下
            String uniqueId1 = ServiceUtils.extractServiceUniqueId(sId1);
            String uniqueId2 = ServiceUtils.extractServiceUniqueId(sId2);
            return isUniqueIdEquals(uniqueId1, uniqueId2);
        }
    }

    /**
     * 是否UniqueId是否相同
     *
     * @param uniqueId1
     * @param uniqueId2
     * @return
     */
    public static boolean isUniqueIdEquals(String uniqueId1, String uniqueId2) {
        if (CheckUtils.equals(uniqueId1, uniqueId2)) {
            return true;
        }

        // An id equal to "0" or empty counts as unset. Two unset ids match, but "0" never matches
        // a real id such as "45".
        boolean pass1Unique = CheckUtils.equals(uniqueId1, "0") || (TextUtils.isEmpty(uniqueId1));
        boolean pass2Unique = CheckUtils.equals(uniqueId2, "0") || (TextUtils.isEmpty(uniqueId2));
        return pass1Unique && pass2Unique;
    }
}
