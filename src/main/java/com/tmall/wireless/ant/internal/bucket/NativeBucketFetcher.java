/*
 * Resolves native-page buckets and records which experiment group is active for each page and URL.
 * When resolveBucket runs with side effects, updateActiveGroup keeps activeGroups, which holds one
 * group per page-and-URL key. It mirrors that map into groupsByPage, a per-page-name list fed by
 * each group's page names. The effective-id methods read these two maps, while getAbtestId matches
 * from scratch without touching them. Subclasses still supply getExperiments.
 */
package com.tmall.wireless.ant.internal.bucket;

import android.content.Context;
import android.text.TextUtils;

import com.tmall.wireless.ant.model.CacheKeys;
import com.tmall.wireless.ant.model.ExperimentGroup;
import com.tmall.wireless.ant.utils.AntReporter;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class NativeBucketFetcher extends BaseBucketFetcher {
    /**
     * Maps a page-and-URL key, built by CacheKeys.createKey, to the group last resolved there.
     */
    private Map<String, ExperimentGroup> activeGroups = new ConcurrentHashMap();
    /**
     * Maps a page name to the active groups that list it. A group active under several keys
     * appears once per key, and removeFromIndex drops one occurrence per call.
     */
    private Map<String, List<ExperimentGroup>> groupsByPage = new ConcurrentHashMap();

    public NativeBucketFetcher(Context context, BucketFetcherReader reader) {
        super(context, reader);
    }

    @Override // com.tmall.wireless.ant.internal.bucket.BaseBucketFetcher
    protected String resolveBucket(ExperimentGroup experimentGroup, String pageName, String url, boolean withSideEffect) {
        CacheKeys item;
        String bucket = null;
        // The active-group bookkeeping is updated before the bucket lookup. This also happens for
        // a null group, which clears the key.
        if (withSideEffect) {
            updateActiveGroup(pageName, url, experimentGroup);
        }
        // The group is reported only when it has an item for this page and URL; otherwise the
        // bucket stays null.
        if (!(experimentGroup == null || (item = experimentGroup.getItemBy(pageName, url)) == null)) {
            AntReporter.commitAntOperativePoint(experimentGroup);
            bucket = item.bucket;
        }
        return bucket;
    }

    @Override // com.tmall.wireless.ant.internal.bucket.BaseBucketFetcher
    public String getEffectiveAbtestId(String pageName) {
        String aliabTestId;
        StringBuilder result = new StringBuilder();
        List<ExperimentGroup> groups = this.groupsByPage.get(pageName);
        if (groups == null || groups.isEmpty()) {
            aliabTestId = null;
        } else {
            int size = groups.size();
            // Joins every group indexed for the page. For example, groups (release 5, group 7) and
            // (release 9, group 2) give "aliabtest5_7.aliabtest9_2", and no groups gives null.
            for (int i = 0; i < size; i++) {
                ExperimentGroup value = groups.get(i);
                result.append("aliabtest").append(value.releaseId).append("_").append(value.groupId).append(".");
            }
            // Drops the trailing dot added after the last entry.
            if (result.length() > 0) {
                result.deleteCharAt(result.length() - 1);
            }
            aliabTestId = result.length() > 0 ? result.toString() : null;
        }
        return aliabTestId;
    }

    @Override // com.tmall.wireless.ant.internal.bucket.BaseBucketFetcher
    public String getEffectiveAbtestId(String pageName, String url) {
        String aliabTestId;
        StringBuilder result = new StringBuilder();
        ExperimentGroup contain = this.activeGroups.get(CacheKeys.createKey(pageName, url));
        // The empty-group marker counts as no active experiment.
        if (contain == null || contain == ExperimentGroup.EMPTY_GROUP) {
            aliabTestId = null;
        } else {
            result.append("aliabtest").append(contain.releaseId).append("_").append(contain.groupId);
            aliabTestId = result.toString();
        }
        return aliabTestId;
    }

    @Override // com.tmall.wireless.ant.internal.bucket.BaseBucketFetcher
    public String getAbtestId(String pageName, String url) {
        String aliabTestId;
        // An empty page name or URL gives null. When both are given and no real group matches, the
        // result is an empty string.
        if (TextUtils.isEmpty(pageName) || TextUtils.isEmpty(url)) {
            aliabTestId = null;
        } else {
            StringBuilder result = new StringBuilder();
            // Matches afresh and leaves activeGroups and groupsByPage untouched, unlike the
            // default getBucket path.
            ExperimentGroup group = matchGroup(pageName, url);
            if (!(group == null || group == ExperimentGroup.EMPTY_GROUP)) {
                result.append("aliabtest").append(group.releaseId).append("_").append(group.groupId);
            }
            aliabTestId = result.toString();
        }
        return aliabTestId;
    }

    /**
     * Keeps one group per key. A new group is stored and indexed, a null group removes and
     * unindexes the old one, and an empty page name or URL is ignored.
     */
    private void updateActiveGroup(String pageName, String url, ExperimentGroup willBeActive) {
        if (!TextUtils.isEmpty(pageName) && !TextUtils.isEmpty(url)) {
            String key = CacheKeys.createKey(pageName, url);
            ExperimentGroup old = this.activeGroups.get(key);
            try {
                if (old == null && willBeActive != null) {
                    this.activeGroups.put(key, willBeActive);
                    indexByPage(willBeActive);
                } else if (old != null && willBeActive != null) {
                    // The same experiment id and release id count as unchanged. The stored group
                    // and the index then stay as they are, even if the group id differs.
                    if (!(old.antId == willBeActive.antId && old.releaseId == willBeActive.releaseId)) {
                        this.activeGroups.put(key, willBeActive);
                        removeFromIndex(old);
                        indexByPage(willBeActive);
                    }
                } else if (old != null && willBeActive == null) {
                    this.activeGroups.remove(key);
                    removeFromIndex(old);
                }
            } catch (Exception e) {
                AntReporter.commitAntProtectPoint(e);
            }
        }
    }

    private void indexByPage(ExperimentGroup group) {
        List<String> pageNames = group.pageName;
        if (pageNames != null && !pageNames.isEmpty()) {
            for (String name : pageNames) {
                List<ExperimentGroup> groups = this.groupsByPage.get(name);
                if (groups == null) {
                    // Copy-on-write lists let the effective-id readers iterate while groups are
                    // added or removed.
                    groups = new CopyOnWriteArrayList<>();
                }
                groups.add(group);
                this.groupsByPage.put(name, groups);
            }
        }
    }

    private void removeFromIndex(ExperimentGroup group) {
        for (List<ExperimentGroup> groups : this.groupsByPage.values()) {
            if (groups != null && !groups.isEmpty()) {
                // Removes one equal occurrence from each page's list.
                groups.remove(group);
            }
        }
    }
}
