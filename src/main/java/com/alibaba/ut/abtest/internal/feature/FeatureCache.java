/*
 * Keeps an in-memory map of crowd-type feature records, keyed by feature value. initialize fills
 * it from the current user's rows in the features table through FeatureDao. After that, addItem,
 * removeItem and getItem keep the map in step and ignore any type other than crowd. The map is a
 * ConcurrentHashMap, so single get, put and remove calls from different threads need no extra
 * locking.
 */
package com.alibaba.ut.abtest.internal.feature;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.ut.abtest.bucketing.feature.FeatureType;
import com.alibaba.ut.abtest.internal.database.SqlCondition;
import com.alibaba.ut.abtest.internal.database.WhereClause;
import com.alibaba.ut.abtest.internal.util.ABLog;
import com.alibaba.ut.abtest.internal.util.MonitorUtils;
import com.alibaba.ut.abtest.internal.util.TimeUtils;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public class FeatureCache {
    // key,FeatureDO
    private ConcurrentHashMap<String, FeatureDO> items = new ConcurrentHashMap<String, FeatureDO>();

    public void initialize() {
        try {
            WhereClause condition = new WhereClause();
            // Only rows whose expiry is later than now are loaded, so rows with expired_time 0,
            // meaning they never expire, are excluded by this filter.
            condition.whereAnd(new SqlCondition(FeatureDO.COLUMN_EXPIRED_TIME + ">?", TimeUtils.now()));
            condition.whereAnd(new SqlCondition(FeatureDO.COLUMN_FEATURE_TYPE + "=?", FeatureType.Crowd.name()));

            FeatureDao dao = new FeatureDao();
            ArrayList<FeatureDO> immortalPeople = dao.queryByCurrentUser(null, null, 0, 0, condition);
            if (null != immortalPeople && !immortalPeople.isEmpty()) {
                for (FeatureDO item : immortalPeople) {
                    addItem(item);
                }
            }
        } catch (Throwable e) {
            MonitorUtils.commitFail("FeatureService", "FeatureCache.initialize", e.getMessage(), Log.getStackTraceString(e));
            ABLog.logE("FeatureCache", e.getMessage(), e);
        }
    }

    public void clear() {
        items.clear();
    }

    public void addItem(FeatureDO item) {
        if (TextUtils.equals(item.getFeatureType(), FeatureType.Crowd.name())) {
            // An expiry of 0 means the item never expires, so it is always stored. For example, an
            // expiry of 1000 with now at 1500 is dropped.
            if (item.getExpiredTime() > 0 && item.getExpiredTime() <= TimeUtils.now()) {
                return;
            }
            // A later item with the same feature value replaces the earlier one.
            items.put(item.getFeatureValue(), item);
        }
    }

    public FeatureDO removeItem(FeatureDO item) {
        if (TextUtils.equals(item.getFeatureType(), FeatureType.Crowd.name())) {
            return items.remove(item.getFeatureValue());
        }
        return null;
    }

    public FeatureDO getItem(FeatureType featureType, String featureValue) {
        FeatureDO feature = null;

        if (featureType == FeatureType.Crowd) {
            feature = items.get(featureValue);
            // Expired entries are evicted lazily on read and reported as absent.
            if (feature != null && feature.getExpiredTime() > 0 && feature.getExpiredTime() < TimeUtils.now()) {
                items.remove(featureValue);
                feature = null;
            }
        }

        return feature;
    }

}
