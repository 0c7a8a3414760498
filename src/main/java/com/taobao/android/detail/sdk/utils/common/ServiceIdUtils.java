/*
 * Parses, builds and compares service ids of the form "pid|uniqueId", where a missing or empty
 * uniqueId counts as "0". It also looks up sub-services and service prices by id in node lists.
 * The find methods do a linear scan and return the first match or null. The extract methods split
 * an id at its first "|", and joinServiceId puts one back together. isServiceIdEquals builds on
 * both extract methods and isUniqueIdEquals, so "123" and "123|0" count as the same service.
 */
package com.taobao.android.detail.sdk.utils.common;

import android.text.TextUtils;

import com.taobao.android.detail.sdk.model.node.ServiceNode.Service.SubService;
import com.taobao.android.detail.sdk.model.node.ServiceNode.ServicePrice;

import java.util.List;

/**
 * 服务ID辅助类，工具类。
 *
 */
public class ServiceIdUtils {

    /**
     * 根据uniqueId判断一个子服务是否包含在子服务列表里面
     *
     * @param uniqueId 子服务id
     * @param subServices 子服务列表
     * @return 当存在时则返回该子服务，否则返回null
     */
    public static SubService findSubServiceByUniqueId(String uniqueId, List<SubService> subServices) {
        // Empty ids and empty lists return null before the scan, so the loop never calls equals on
        // an empty uniqueId.
        if (TextUtils.isEmpty(uniqueId) || subServices == null || subServices.isEmpty()) {
            return null;
        }

        for (SubService ss : subServices) {
            if (uniqueId.equals(ss.id)) {
                return ss;
            }
        }

        return null;
    }

    /**
     * 根据服务pid找到所在的服务价格对象
     *
     * @param pid 服务pid
     * @param servicePrices 服务价格数组
     *
     * @return 服务pid所在的服务价格对象，若不存在返回为null
     */
    public static ServicePrice //
    findServicePriceByServicePid(String pid, List<ServicePrice> servicePrices) {
        if (CollectionUtils.isEmpty(servicePrices) || TextUtils.isEmpty(pid)) {
            return null;
        }

        for (ServicePrice sp : servicePrices) {
            // Comparison is exact on the whole pid, so a full "pid|uniqueId" string passed here
            // will not match a bare serviceId.
            if (pid.equals(sp.serviceId)) {
                return sp;
            }
        }

        return null;
    }

    /**
     * 在服务价格对象中，根据uniqueId取子服务价格对象
     *
     * @param uniqueId 子服务id
     * @param servicePrice 服务价格对象
     * @return 当存在时则返回该子服务价格，否则返回null
     */
    public static ServicePrice.SubServicePrice findSubServicePriceByUniqueId(String uniqueId,
                                                                             ServicePrice servicePrice) {
        if (servicePrice == null || CollectionUtils.isEmpty(servicePrice.subServicePrices)) {
            return null;
        }

        for (ServicePrice.SubServicePrice ssp : servicePrice.subServicePrices) {
            // Unlike the other finders, an empty uniqueId is not rejected up front; it is simply
            // compared against each entry through CollectionUtils.equals.
            if (CollectionUtils.equals(ssp.uniqueId, uniqueId)) {
                return ssp;
            }
        }

        return null;
    }

    /**
     * 服务id解析出pid，如果服务id为空返回空串，否则pid为空也返回空串
     *
     * @param serviceId 服务id name
     * @return 服务pid
     */
    public static String extractServicePid(String serviceId) {
        if (TextUtils.isEmpty(serviceId)) {
            return "";
        }

        // The split is at the first "|": "123|456" gives "123", and "123" with no bar gives the
        // whole string.
        int last = serviceId.indexOf("|");
        if (last < 0) {
            last = serviceId.length();
        }

        return serviceId.substring(0, last);
    }

    /**
     * 服务id解析出uniqueId，如果服务id为空或uniqueId为空串，返回0
     *
     * @param serviceId 服务id name
     * @return uniqueId
     */
    public static String extractServiceUniqueId(String serviceId) {
        if (TextUtils.isEmpty(serviceId)) {
            return "0";
        }

        // Everything after the first bar is kept, so "1|2|3" gives "2|3", while "1" and "1|" both
        // give "0".
        int first = serviceId.indexOf("|");
        if (first < 0) {
            return "0";
        }

        String result = serviceId.substring(first + 1);
        if (TextUtils.isEmpty(result)) {
            result = "0";
        }

        return result;
    }

    /**
     * An empty pid yields "" even when a uniqueId is given, and an empty uniqueId is written as
     * "0", so ("7", null) gives "7|0".
     */
    public static String joinServiceId(String pid, String uniqueId) {
        if (TextUtils.isEmpty(pid)) {
            return "";
        }

        if (TextUtils.isEmpty(uniqueId)) {
            return pid + "|" + "0";
        } else {
            return pid + "|" + uniqueId;
        }
    }

    /**
     * 拼接一组服务ID为服务ID字符串
     *
     * @param serviceIds (pid | uniqueId) 的ID列表
     */
    public static String joinServiceIdList(List<String> serviceIds) {
        // Items are joined with "-" and empty entries are skipped by JoinUtils.joinList, so
        // ["1|0", "", "2|5"] gives "1|0-2|5".
        return CollectionUtils.isEmpty(serviceIds) ? ""
                : JoinUtils.joinList(serviceIds, "-");
    }

    /**
     * 比较两个服务id是否相等<br />
     *
     * @param sidA 服务id A
     * @param sidB 服务id B
     * @return 服务id直接相等时返回true；否则解析出服务pid，若pid不相等返回false，
     *         否则比较服务uniqueId是否相等，若相等返回true
     */
    public static boolean isServiceIdEquals(String sidA, String sidB) {
        if (CollectionUtils.equals(sidA, sidB)) {
            return true;
        }

        // Different pids decide inequality before the uniqueIds are read, so "1|0" and "2|0" are
        // unequal.
        if (!CollectionUtils.equals(extractServicePid(sidA), extractServicePid(sidB))) {
            return false;
        }

        String uniqueIdA = extractServiceUniqueId(sidA);
        String uniqueIdB = extractServiceUniqueId(sidB);

        return isUniqueIdEquals(uniqueIdA, uniqueIdB);
    }

    public static boolean isUniqueIdEquals(String uniqueIdA, String uniqueIdB) {
        if (CollectionUtils.equals(uniqueIdA, uniqueIdB)) {
            return true;
        }

        // "0" and empty are treated alike, so for "5|0" against "5" both sides count as empty and
        // the ids match. Two different non-zero uniqueIds do not match.
        boolean emptyA = (CollectionUtils.equals(uniqueIdA, "0")
                || TextUtils.isEmpty(uniqueIdA));
        boolean emptyB = (CollectionUtils.equals(uniqueIdB, "0")
                || TextUtils.isEmpty(uniqueIdB));

        return emptyA && emptyB;
    }
}
