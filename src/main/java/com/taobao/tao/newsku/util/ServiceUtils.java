/*
 * Parses and compares service ids of the form pid|uniqueId, and looks up ServiceNode sub-services,
 * sections and section items by id. A missing or empty uniqueId is treated as "0" when extracting,
 * joining and comparing, so "p", "p|" and "p|0" all compare equal. Each lookup scans its list in
 * order and returns the first match, or null.
 */
package com.taobao.tao.newsku.util;

import android.text.TextUtils;

import com.taobao.tao.detail.node.ServiceNode;
import com.taobao.verify.Verifier;

import java.util.List;

public class ServiceUtils {

    public ServiceUtils() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    public static ServiceNode.Service.SubService findSubServiceByUniqueId(String targetUniqueId, List<ServiceNode.Service.SubService> subServices) {
        if(TextUtils.isEmpty(targetUniqueId) || (null == subServices) || subServices.isEmpty()) {
            return null;
        }

        for(ServiceNode.Service.SubService subService: subServices) {
            // Calling equals on targetUniqueId, which is known to be non-empty, means an entry
            // with a null id simply does not match.
            if(targetUniqueId.equals(subService.id)) {
                return subService;
            }
        }

        return null;
    }

    public static ServiceNode.Section findServicePriceByServicePid(String servicePid, List<ServiceNode.Section> servicePrices) {
        if(NewSkuUtils.isEmpty(servicePrices)) {
            return null;
        }
        if(TextUtils.isEmpty(servicePid)) {
            return null;
        }

        for(ServiceNode.Section servicePrice: servicePrices) {
            if(servicePid.equals(servicePrice.serviceId)) {
                return servicePrice;
            }
        }

        return null;
    }

    public static ServiceNode.Section.SectionItem findSubServicePriceByUniqueId(String targetUniqueId, ServiceNode.Section servicePrice) {
        if((null == servicePrice) || NewSkuUtils.isEmpty(servicePrice.subServicePrices)) {
            return null;
        }
        for(ServiceNode.Section.SectionItem subServicePrice: servicePrice.subServicePrices) {
            if(NewSkuUtils.equals(subServicePrice.uniqueId, targetUniqueId)) {
                return subServicePrice;
            }
        }
        return null;
    }

    //uniqueId is optional
    public static String extractServicePid(String serviceId) {
        String pid = "";
        if(TextUtils.isEmpty(serviceId)) {
            return pid;
        }
        // Splits at the first bar: "123|4" gives "123", and an id with no bar is returned whole.
        int splitter = serviceId.indexOf("|");
        if(splitter < 0) {
            splitter = serviceId.length();
        }
        pid = serviceId.substring(0, splitter);

        return pid;
    }

    //returns "0" if uniqueId does not appear
    public static String extractServiceUniqueId(String serviceId) {
        String uniqueId = "0";
        if(TextUtils.isEmpty(serviceId)) {
            return uniqueId;
        }
        int splitter = serviceId.indexOf("|");
        if(splitter < 0) {
            return uniqueId;
        }
        // Takes everything after the first bar, so "a|b|c" yields "b|c", and "a|" falls back to
        // "0".
        uniqueId = serviceId.substring(splitter + 1);
        if(TextUtils.isEmpty(uniqueId)) {
            uniqueId = "0";
        }

        return uniqueId;
    }

    //uniqueId is optional
    public static String joinServiceId(String servicePid, String uniqueId) {
        // An empty pid gives "" whatever the uniqueId is; for example "p" with "5" gives "p|5",
        // and "p" with null gives "p|0".
        if(TextUtils.isEmpty(servicePid)) {
            return "";
        }
        if(!TextUtils.isEmpty(uniqueId)) {
            return servicePid + "|" + uniqueId;
        }
        return servicePid + "|0";
    }

    public static String joinServiceIdList(List<String> serviceIdList) {
        if(NewSkuUtils.isEmpty(serviceIdList)) {
            return "";
        }
        // For example ["a|1", "b|0"] gives "a|1-b|0".
        return ListUtils.joinList(serviceIdList, "-");
    }

    public static boolean isServiceIdEquals(String serviceId_1, String serviceId_2) {
        if(NewSkuUtils.equals(serviceId_1, serviceId_2)) {
            return true;
        }

        String pid_1 = extractServicePid(serviceId_1);
        String pid_2 = extractServicePid(serviceId_2);

        // Different pids end the comparison before uniqueIds are looked at; "p|1" and "q|1" are
        // not equal.
        if(!NewSkuUtils.equals(pid_1, pid_2)) {
            return false;
        }

        String uniqueId_1 = extractServiceUniqueId(serviceId_1);
        String uniqueId_2 = extractServiceUniqueId(serviceId_2);

        return isUniqueIdEquals(uniqueId_1, uniqueId_2);
    }

    public static boolean isUniqueIdEquals(String uniqueId_1, String uniqueId_2) {
        if(NewSkuUtils.equals(uniqueId_1, uniqueId_2)) {
            return true;
        }

        // an empty uniqueId counts the same as "0"
        boolean uniqueId_1_zero = (NewSkuUtils.equals(uniqueId_1, "0") || TextUtils.isEmpty(uniqueId_1));
        boolean uniqueId_2_zero = (NewSkuUtils.equals(uniqueId_2, "0") || TextUtils.isEmpty(uniqueId_2));

        // For example "" and "0" are equal, but "1" and "0" are not.
        if(uniqueId_1_zero && uniqueId_2_zero) {
            return true;
        }

        return false;
    }
}
