/*
 * Rewrites a URL on the device according to A/B rules read from AntStore. On the first calculate
 * call, or after clear, loadConfig parses the stored JSON and isFilteredOut indexes each
 * client-side rule by level and URL key into cacheMap. calculate then finds the first rule whose
 * configured URL matches the input. selectAnt picks a group from a hash of the rule id and device
 * id, and that group's bucket URL replaces the input, with the input's extra query parameters and
 * an abtest parameter added. Each rewrite is reported through reportRewrite, and the caches and
 * index are plain fields with no locking.
 */
package com.tmall.wireless.ant.internal;

import android.content.Context;
import android.net.Uri;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.tmall.wireless.ant.internal.store.AntStore;
import com.tmall.wireless.ant.model.ExperimentGroup;
import com.tmall.wireless.ant.utils.AntLog;
import com.tmall.wireless.ant.utils.UTUtils;
import com.tmall.wireless.ant.utils.UrlUtils;
import com.ut.device.UTDevice;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

class ClientCalculateEffective {
    /**
     * Declaration order is the match priority in calculate: a matching EXPT rule wins over DY, PUB
     * and FLOW rules. isFilteredOut maps a rule's type to a level with valueOf on its upper-cased
     * form, so a type like "expt" lands in EXPT.
     */
    enum CacheLevel {
        EXPT("expt"),
        DY("dy"),
        PUB("pub"),
        FLOW("flow");

        final String type;

        CacheLevel(String type) {
            this.type = type;
        }
    }

    /**
     * The shared empty map is the "not loaded" sentinel that calculate checks by identity. It
     * stays in place if loading fails, so loading is retried on the next call.
     */
    Map<CacheLevel, Map<String, List<ExperimentGroup>>> cacheMap = Collections.emptyMap();
    /**
     * Device id from UTDevice, fetched until it has a non-empty value and then reused as part of
     * every hash key.
     */
    private String cachedUtdid;
    /**
     * Hash per rule id plus device id; entries are never removed, and clear leaves them in place.
     */
    private ArrayMap<String, Long> hashCache = new ArrayMap<>();
    private AntStore antStore;


    public ClientCalculateEffective(AntStore antStore) {
        this.antStore = antStore;
    }

    String calculate(String url, Context context) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(url)) {
            return url;
        }

        if (context == null) {
            return url;
        }

        // Identity check against the sentinel, so an empty map published by loadConfig when every
        // rule was filtered out is not reloaded until clear.
        if (cacheMap == Collections.EMPTY_MAP) {
            loadConfig();
        }

        if (cacheMap.size() == 0) {
            return url;
        }

        if (url.trim().startsWith("tmall://")) {
            return url;
        }

        if (TextUtils.isEmpty(cachedUtdid)) {
            cachedUtdid = UTDevice.getUtdid(context);
        }

        Uri originUri = Uri.parse(url.trim());

        if (TextUtils.isEmpty(originUri.getEncodedAuthority())) {
            return url;
        }

        List<ExperimentGroup> ants = null;

        boolean match = false;

        for (CacheLevel level : CacheLevel.values()) {
            Map<String, List<ExperimentGroup>> cachedRules = cacheMap.get(level);

            if (cachedRules == null || cachedRules.isEmpty()) {
                continue;
            }

            // isFilteredOut creates each list with one group already in it, so get(0) has an
            // element; the first group's module is the URL pattern matched here.
            for (String key : cachedRules.keySet()) {
                ExperimentGroup referRule = cachedRules.get(key).get(0);
                String configUrl = referRule.results.valueAt(0).module.trim();

                if(configUrl.charAt(configUrl.indexOf(":") + 1) != '/') {
                    configUrl = "//" + configUrl;
                } else {
                    if (configUrl.charAt(configUrl.indexOf(":") + 2) != '/') {
                        configUrl = "//" + configUrl;
                    }
                }

                // The first match ends both loops, so ants is the list of the first matching key
                // at the highest level.
                match = isUriMatch(originUri, Uri.parse(configUrl.trim()));
                if (match) {
                    ants = cachedRules.get(key);
                    break;
                }
            }

            if (match) {
                break;
            }
        }

        if (ants == null || ants.isEmpty()) {
            return url;
        }

        AntLog.info("step 1 : " + (System.currentTimeMillis() - startTime));

        ExperimentGroup expectRule = selectAnt(ants);

        if (expectRule == null) {
            return url;
        }

        AntLog.info("step 2 : " + (System.currentTimeMillis() - startTime));


        // The chosen group's first result holds the replacement URL in its bucket.
        String replaceUrl = expectRule.results.valueAt(0).bucket.trim();

        if (TextUtils.isEmpty(replaceUrl)) {
            return url;
        }

        // Only original query parameters that the replacement does not name are passed on, so the
        // replacement's own values win, e.g. origin ?id=1&spm=x and bucket ?id=2 pass just spm=x.
        Set<String> replaceUrlQueryNames = Uri.parse(replaceUrl).getQueryParameterNames();
        Set<String> originUrlQueryName = originUri.getQueryParameterNames();
        ArrayMap<String, String> remains = new ArrayMap<>();

        for (String name : originUrlQueryName) {
            if (!replaceUrlQueryNames.contains(name)) {
                remains.put(name, originUri.getQueryParameter(name));
            }
        }

        replaceUrl = UrlUtils.batchAddQueryParametersToUrl(replaceUrl, remains);

        AntLog.info("step 3 : " + (System.currentTimeMillis() - startTime));

        // The abtest value is releaseId/groupId, e.g. release 12 and group 3 give 12/3; an empty
        // result makes calculate return the input.
        replaceUrl = UrlUtils.replaceQueryParameter(replaceUrl, "abtest", expectRule.releaseId + "/" + expectRule.groupId);

        if (TextUtils.isEmpty(replaceUrl)) {
            return url;
        }

        AntLog.info("step 4 : " + (System.currentTimeMillis() - startTime));

        reportRewrite(expectRule, url, replaceUrl);

        url = replaceUrl;

        AntLog.info("step 5 : " + (System.currentTimeMillis() - startTime));

        return url;
    }

    /**
     * Matches when schemes are compatible, authority and path are equal, and every query parameter
     * named in the rule exists in the original; a rule parameter with a value must match it
     * exactly, while an empty one only needs to be present, e.g. rule ?id= matches ?id=7&x=1.
     */
    private boolean isUriMatch(Uri originUri, Uri ruleUri) {
        if (originUri == null || ruleUri == null) {
            return false;
        }

        // first compare uri scheme
        boolean match = isSchemeMatch(originUri.getScheme(), ruleUri.getScheme())
                && TextUtils.equals(originUri.getAuthority(), ruleUri.getAuthority())
                && TextUtils.equals(originUri.getPath(), ruleUri.getPath());

        if (!match) {
            return false;
        }

        String ruleUriQs = ruleUri.getQuery();

        if (TextUtils.isEmpty(ruleUriQs)) {
            return true;
        } else {
            Set<String> ruleQueryParameterNames = ruleUri.getQueryParameterNames();
            Set<String> originQueryParameterNames = originUri.getQueryParameterNames();

            if(!originQueryParameterNames.containsAll(ruleQueryParameterNames)) {
                return false;
            }

            for (String name : ruleQueryParameterNames) {
                String requiredValue = ruleUri.getQueryParameter(name);
                if (!TextUtils.isEmpty(requiredValue) && !requiredValue.equals(originUri.getQueryParameter(name))) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * An empty rule scheme matches any scheme, and two schemes both starting with http match, so
     * an http rule also covers https; otherwise an empty origin scheme fails and other schemes
     * must be equal.
     */
    private boolean isSchemeMatch(String originScheme, String ruleScheme) {
        boolean match = TextUtils.equals(originScheme, ruleScheme);
        if (!match) {
            if (TextUtils.isEmpty(ruleScheme)) {
                return true;
            }

            if (TextUtils.isEmpty(originScheme)) {
                return false;
            }

            if (originScheme.startsWith("http") && ruleScheme.startsWith("http")) {
                return true;
            }
        }
        return match;
    }

    private ExperimentGroup selectAnt(List<ExperimentGroup> ants) {
        if (ants == null || ants.size() <= 0) {
            return null;
        }

        // A whitelisted group is returned before any hashing or sampling.
        for (ExperimentGroup ant : ants) {
            if (ant.inWhiteList) {
                return ant;
            }
        }

        ExperimentGroup ant = ants.get(0);

        // cachedUtdid is set in calculate before this runs, so the key is stable for the device
        // and hashes are cached per rule id.
        String hashKey = ant.antId + cachedUtdid;

        Long hashValue;

        if (hashCache.get(hashKey) != null) {
            hashValue = hashCache.get(hashKey);
        } else {
            // getBytes uses the platform default charset.
            hashValue = hash(hashKey.getBytes());

            hashCache.put(hashKey, hashValue);
        }

        // Type, antId and sampling all come from the first group; for expt, hash % 100 must be in
        // its sample, then the group whose groupOrder equals hash % groupSize is returned, or null
        // if none has it.
        if ("expt".equals(ant.type)) {
            if (ant.isInSample(hashValue % 100)) {
                long groupNo = hashValue % ant.groupSize;
                for (ExperimentGroup item : ants) {
                    if (item.groupOrder == groupNo) {
                        return item;
                    }
                }
            } else {
                return null;
            }
        } else if ("dy".equals(ant.type)) {
            // dy and pub return the first group only when sampled.
            return ant.isInSample(hashValue % 100) ? ant : null;
        } else if ("pub".equals(ant.type)) {
            return ant.isInSample(hashValue % 100) ? ant : null;
        } else if ("flow".equals(ant.type)) {
            // flow returns the first group in list order whose sample holds hash % 100.
            for (ExperimentGroup item : ants) {
                if (item.isInSample(hashValue % 100)) {
                    return item;
                }
            }
        } else {
            return null;
        }
        return null;
    }

    // MurmurHash64A of the key, made non-negative
    private Long hash(byte[] key) {
        // Reads the key as little-endian 8-byte blocks mixed into h, zero-pads any 1 to 7 leftover
        // bytes into one more block, then runs the final mixing steps; the buffer's byte order is
        // put back before returning.
        ByteBuffer buf = ByteBuffer.wrap(key);
        ByteOrder byteOrder = buf.order();
        buf.order(ByteOrder.LITTLE_ENDIAN);
        int seed = 0x1234ABCD;

        final long m = -4132994306676758123L;
        final int r = 47;

        long h = seed ^ (buf.remaining() * m);

        long k;
        while (buf.remaining() >= 8) {
            k = buf.getLong();

            k *= m;
            k ^= k >>> r;
            k *= m;

            h ^= k;
            h *= m;
        }

        if (buf.remaining() > 0) {
            final ByteBuffer finish = ByteBuffer.allocate(8).order(
                    ByteOrder.LITTLE_ENDIAN);
            finish.put(buf).rewind();
            h ^= finish.getLong();
            h *= m;
        }

        h ^= h >>> r;
        h *= m;
        h ^= h >>> r;
        buf.order(byteOrder);
        return Math.abs(h);
    }

    /**
     * The index is built in a local map and published only after every rule has parsed. A throw
     * anywhere, including an unknown type in isFilteredOut, keeps the previous state.
     */
    private void loadConfig() {
        // No stored config or no ants array leaves the sentinel, so loading is tried again on the
        // next calculate.
        String json = antStore.getAntConfig();
        if (TextUtils.isEmpty(json)) {
            return;
        }
        ArrayMap<CacheLevel, Map<String, List<ExperimentGroup>>> map = new ArrayMap<>();
        try {
            JSONArray rulesJa = new JSONObject(json).optJSONArray("ants");
            if (rulesJa == null || rulesJa.length() == 0) {
                return;
            }

            int rulesNumber = 0;

            if (rulesJa != null) {
                rulesNumber = rulesJa.length();
            }

            for (int i = 0; i < rulesNumber; i++) {
                JSONObject ruleJo = rulesJa.optJSONObject(i);
                ExperimentGroup ant = ExperimentGroup.create(ruleJo);

                // Only rules reporting isEffective are indexed, and isFilteredOut's return value
                // is not used here.
                if (ant.isEffective()) {
                    isFilteredOut(ant, map);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        cacheMap = map;
    }

    /**
     * Indexes a client-mode rule under its level and the key of its first result, appending so
     * rules with the same key keep config order and the first supplies the pattern and hash id.
     * Returns true for client-mode rules, including ones skipped for an empty key, and false for
     * others, which are not indexed.
     */
    boolean isFilteredOut(ExperimentGroup ant, Map<CacheLevel, Map<String, List<ExperimentGroup>>> map) {
        if ("client".equals(ant.calculateMode)) {

            String uri = ant.results.keyAt(0);

            if (TextUtils.isEmpty(uri)) {
                return true;
            }

            CacheLevel level = CacheLevel.valueOf(ant.type.toUpperCase());
            Map<String, List<ExperimentGroup>> antsMapForOneEntity = map.get(level);

            if (antsMapForOneEntity == null) {
                antsMapForOneEntity = new ArrayMap<>();
                map.put(level, antsMapForOneEntity);
            }

            if (antsMapForOneEntity.containsKey(uri)) {
                List<ExperimentGroup> antsForOneUrl = antsMapForOneEntity.get(uri);
                antsForOneUrl.add(ant);
            } else {
                List<ExperimentGroup> antsForOneUrl = new ArrayList<>();
                antsForOneUrl.add(ant);
                antsMapForOneEntity.put(uri, antsForOneUrl);
            }
            return true;

        }
        return false;
    }

    /**
     * Restores the sentinel so the next calculate reloads from the store.
     */
    void clear() {
        cacheMap = Collections.emptyMap();
    }

    /**
     * Sends a custom UT event named ant_rewrite with the abtest value and both URLs, and logs how
     * long the commit took.
     */
    private void reportRewrite(ExperimentGroup ant, String originUrl, String replaceUrl) {
        if (ant == null) {
            return;
        }

        HashMap<String, String> customInfo = new HashMap<>();
        customInfo.put("abtest",  String.valueOf(ant.releaseId) + "/" + String.valueOf(ant.groupId));
        customInfo.put("originurl", originUrl);
        customInfo.put("targeturl", replaceUrl);

        long startTime = System.currentTimeMillis();

        UTUtils.commitCustomUT("ant_rewrite", customInfo);

        AntLog.info("ut cost : " + (System.currentTimeMillis() - startTime));
    }

}
