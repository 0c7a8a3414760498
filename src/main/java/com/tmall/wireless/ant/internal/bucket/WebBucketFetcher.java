/*
 * Rewrites web page URLs for web experiments. getExperiments matches the URL against the rule URL
 * stored in each experiment's first group and returns at most one experiment. matchGroup then
 * chooses a group, and resolveBucket swaps the URL for that group's target URL, keeping the
 * caller's extra query parameters and stamping an abtest id. URL comparison is shared by
 * urlMatches and schemesMatch. getEffectiveAbtestId looks up webRules, a list of URL-and-id pairs,
 * where the last matching entry wins.
 */
package com.tmall.wireless.ant.internal.bucket;

import android.content.Context;
import android.net.Uri;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.Pair;

import com.tmall.wireless.ant.model.Experiment;
import com.tmall.wireless.ant.model.ExperimentGroup;
import com.tmall.wireless.ant.utils.AntReporter;
import com.tmall.wireless.ant.utils.UrlUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class WebBucketFetcher extends BaseBucketFetcher {
    /**
     * Pairs of URL string and abtest id, scanned from the end by getEffectiveAbtestId.
     */
    private List<Pair<String, String>> webRules = new CopyOnWriteArrayList();

    public WebBucketFetcher(Context context, BucketFetcherReader reader) {
        super(context, reader);
    }

    @Override // com.tmall.wireless.ant.internal.bucket.BaseBucketFetcher
    public List<Experiment> getExperiments(String pageName, String url) {
        List<Experiment> result = null;
        Map<String, List<Experiment>> experiments = this.reader.getWebCache();
        // Returns null when there is no web cache or the URL starts with the excluded custom
        // scheme, and an empty list when nothing matches.
        if (experiments != null && !experiments.isEmpty() && !url.trim().startsWith("tmall://")) {
            Uri currentUri = Uri.parse(url.trim());
            result = new ArrayList<>();
            boolean found = false;
            // Entries are scanned in the map's iteration order. The first matching experiment of
            // the first entry that has a match is the only one returned.
            for (String key : experiments.keySet()) {
                List<Experiment> list = experiments.get(key);
                if (list != null && !list.isEmpty()) {
                    for (Experiment experiment : list) {
                        List<ExperimentGroup> groups = experiment.groups;
                        if (groups == null || groups.isEmpty()) {
                            continue;
                        }
                        // The rule URL is the module of the first result of the first group.
                        String newUrl = groups.get(0).results.valueAt(0).module.trim();
                        int indexOf = newUrl.indexOf(":");
                        // A rule without "scheme://" is treated as scheme-relative.
                        if (!(newUrl.charAt(indexOf + 1) == '/' && newUrl.charAt(indexOf + 2) == '/')) {
                            newUrl = "//" + newUrl;
                        }
                        if (urlMatches(currentUri, Uri.parse(newUrl.trim()))) {
                            result.add(experiment);
                            found = true;
                            break;
                        }
                    }
                    if (found) {
                        return result;
                    }
                }
            }
            return result;
        }
        return result;
    }

    @Override // com.tmall.wireless.ant.internal.bucket.BaseBucketFetcher
    public String getEffectiveAbtestId(String pageName, String url) {
        // Web experiments expose no page-and-URL abtest id through this call.
        return null;
    }

    @Override // com.tmall.wireless.ant.internal.bucket.BaseBucketFetcher
    public String getAbtestId(String pageName, String url) {
        // Web experiments expose no abtest id through this call.
        return null;
    }

    @Override // com.tmall.wireless.ant.internal.bucket.BaseBucketFetcher
    protected String resolveBucket(ExperimentGroup experimentGroup, String pageName, String url, boolean withSideEffect) {
        // The target URL is the bucket of the group's first result. With no group or no target,
        // the caller's URL comes back unchanged. withSideEffect is not used here.
        if (!(experimentGroup == null || experimentGroup.results == null || experimentGroup.results.valueAt(0) == null)) {
            String newUri = experimentGroup.results.valueAt(0).bucket.trim();
            if (!TextUtils.isEmpty(newUri)) {
                Uri oldUri = Uri.parse(url.trim());
                Uri targetUri = Uri.parse(newUri);
                Set<String> oldQueryParameters = oldUri.getQueryParameterNames();
                Set<String> newQueryParameter = targetUri.getQueryParameterNames();
                // Carry over the query parameters that the target URL does not set itself.
                ArrayMap<String, String> tmpParams = new ArrayMap<>();
                for (String key : oldQueryParameters) {
                    if (!newQueryParameter.contains(key)) {
                        tmpParams.put(key, oldUri.getQueryParameter(key));
                    }
                }
                // Merges the carried-over parameters into the target, then passes the result to
                // UrlUtils.replaceQueryParameter with "abtest" and an id such as "aliabtest5_7"
                // for release 5, group 7.
                String newUrl = UrlUtils.replaceQueryParameter(UrlUtils.batchAddQueryParametersToUrl(newUri, tmpParams), "abtest", "aliabtest" + experimentGroup.releaseId + "_" + experimentGroup.groupId);
                // An empty rewrite keeps the original URL and is not reported.
                if (!TextUtils.isEmpty(newUrl)) {
                    AntReporter.commitRewritePoint(experimentGroup, url, newUrl);
                    url = newUrl;
                }
            }
        }
        return url;
    }

    private boolean urlMatches(Uri currentUri, Uri ruleUri) {
        Set<String> ruleQuery;
        if (currentUri == null || ruleUri == null) {
            return false;
        }
        if (!schemesMatch(currentUri.getScheme(), ruleUri.getScheme()) || !TextUtils.equals(currentUri.getAuthority(), ruleUri.getAuthority()) || !TextUtils.equals(currentUri.getPath(), ruleUri.getPath())) {
            return false;
        }
        if (TextUtils.isEmpty(ruleUri.getQuery())) {
            return true;
        }
        ruleQuery = ruleUri.getQueryParameterNames();
        Set<String> current = currentUri.getQueryParameterNames();
        if (!current.containsAll(ruleQuery)) {
            return false;
        }
        Iterator<String> it = ruleQuery.iterator();
        while (it.hasNext()) {
            String key = it.next();
            String ruleValue = ruleUri.getQueryParameter(key);
            if (!TextUtils.isEmpty(ruleValue) && !ruleValue.equals(currentUri.getQueryParameter(key))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Equal schemes match, including both being null. Any two schemes that start with "http" also
     * match each other, and a rule with no scheme matches any scheme that starts with "http".
     */
    private boolean schemesMatch(String scheme, String ruleScheme) {
        if (TextUtils.equals(scheme, ruleScheme)) {
            return true;
        }
        if (TextUtils.isEmpty(ruleScheme) && !TextUtils.isEmpty(scheme) && scheme.startsWith("http")) {
            return true;
        }
        if (TextUtils.isEmpty(scheme) || TextUtils.isEmpty(ruleScheme)) {
            return false;
        }
        if (scheme.startsWith("http") && ruleScheme.startsWith("http")) {
            return true;
        }
        return false;
    }
    @Override // com.tmall.wireless.ant.internal.bucket.BaseBucketFetcher
    public String getEffectiveAbtestId(String url) {
        String effectiveAbtestId = null;
        // Only http: and https: URLs are looked up, and only when the rule list is not empty.
        if (isHttpUrl(url) && !this.webRules.isEmpty()) {
            Uri realUri = Uri.parse(url);
            Pair<String, String> pair = null;
            // Scans from the last pair down, so a later pair wins over an earlier one for the same
            // URL.
            int i = this.webRules.size() - 1;
            while (true) {
                if (i < 0) {
                    break;
                }
                Pair<String, String> next = this.webRules.get(i);
                // The stored string takes the current-URL position in urlMatches and the given URL
                // the rule position. So every query parameter of the given URL must appear in the
                // stored one.
                if (urlMatches(Uri.parse((String) next.first), realUri)) {
                    pair = next;
                    break;
                }
                i--;
            }
            if (pair != null) {
                effectiveAbtestId = (String) pair.second;
            }
        }
        return effectiveAbtestId;
    }

    private boolean isHttpUrl(String url) {
        return !TextUtils.isEmpty(url) && (url.startsWith("http:") || url.startsWith("https:"));
    }
}
