/*
 * Chooses an A/B experiment group for a page name and URL and turns it into a bucket string.
 * getBucket calls matchGroup, which walks the experiments a subclass supplies through
 * getExperiments, and then hands the chosen group to the subclass's resolveBucket. A group is
 * picked by the reader's whitelist first. Failing that, a per-device hash of the experiment id
 * decides: it gates a gradual time-based rollout and, reduced to six digits, picks the sampled
 * group, whose condition the reader must then accept. Hashes are cached per key for the life of
 * the instance.
 */
package com.tmall.wireless.ant.internal.bucket;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.tmall.wireless.ant.model.Experiment;
import com.tmall.wireless.ant.model.ExperimentGroup;
import com.tmall.wireless.ant.utils.AntLogger;
import com.tmall.wireless.ant.utils.AntReporter;
import com.ut.device.UTDevice;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Iterator;
import java.util.List;

public abstract class BaseBucketFetcher {
    /**
     * Memoizes hashWithUtdid results keyed by experiment id plus device id; entries are never
     * removed.
     */
    private ArrayMap<String, Long> hashCache = new ArrayMap<>();
    protected Context context;
    /**
     * Device id, fetched lazily on the first hash and fetched again for as long as it stays empty.
     */
    private String utdid;

    protected abstract String resolveBucket(ExperimentGroup experimentGroup, String str, String str2, boolean z);

    public abstract String getAbtestId(String str, String str2);

    public abstract String getEffectiveAbtestId(String str);

    public abstract String getEffectiveAbtestId(String str, String str2);

    protected abstract List<Experiment> getExperiments(String str, String str2);
    protected BucketFetcherReader reader;

    public BaseBucketFetcher(Context context, BucketFetcherReader reader) {
        this.context = context;
        this.reader = reader;
    }

    public String getBucket(String pageName, String url) {
        return getBucket(pageName, url, true);
    }

    /**
     * Any Throwable from matching or resolving is reported and becomes a null bucket, so no
     * exception reaches the caller from here. withSideEffect is passed to resolveBucket unchanged.
     */
    public String getBucket(String pageName, String url, boolean withSideEffect) {
        String bucket = null;
        try {
            long adjust = System.currentTimeMillis();
            bucket = resolveBucket(matchGroup(pageName, url), pageName, url, withSideEffect);
            AntLogger.info("getBucket:", pageName, url, bucket, "cost: " + (System.currentTimeMillis() - adjust));
        } catch (Throwable e) {
            AntReporter.commitAntProtectPoint(e);
        }
        return bucket;
    }

    /**
     * Returns the first hit over the experiments in list order, or null. Within an experiment, a
     * whitelisted group wins outright, with no effectiveness, rollout or condition check.
     * Otherwise the experiment is skipped unless its first group is effective.
     */
    protected ExperimentGroup matchGroup(String pageName, String url) {
        List<Experiment> experiments = getExperiments(pageName, url);
        if (experiments == null || experiments.isEmpty()) {
            return null;
        }
        for (Experiment experiment : experiments) {
            if (!(experiment == null || experiment.groups == null || experiment.groups.isEmpty())) {
                List<ExperimentGroup> groups = experiment.groups;
                ExperimentGroup firstGroup = groups.get(0);
                ExperimentGroup matched = null;
                Iterator<ExperimentGroup> it = groups.iterator();
                while (true) {
                    if (it.hasNext()) {
                        ExperimentGroup group = it.next();
                        if (this.reader.isGroupInWhitelist(group)) {
                            matched = group;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                if (matched != null) {
                    return matched;
                }
                if (!firstGroup.isEffective()) {
                    continue;
                } else {
                    long hash = hashWithUtdid(String.valueOf(experiment.antId));
                    // A grey value of zero or less means no rollout limit. Otherwise the device
                    // takes part only once the rollout level has reached its segment, which is
                    // hash % 10.
                    if (experiment.grey <= 0 || isInGreyBucket(experiment.begin, experiment.grey, Integer.valueOf(10), hash)) {
                        // Example: hash 123456789 gives sample key 456789, and the first non-null
                        // group whose sample covers it is taken. If that group's condition fails,
                        // the next experiment is tried.
                        long sampleKey = hash % 1000000;
                        Iterator<ExperimentGroup> it2 = groups.iterator();
                        while (true) {
                            if (!it2.hasNext()) {
                                break;
                            }
                            ExperimentGroup group2 = it2.next();
                            if (group2 != null && group2.isInSample(sampleKey)) {
                                matched = group2;
                                break;
                            }
                        }
                        if (matched != null && this.reader.conditionEvaluate(matched.condition)) {
                            return matched;
                        }
                    }
                }
            }
        }
        return null;
    }

    private long hashWithUtdid(String objKey) {
        if (TextUtils.isEmpty(this.utdid)) {
            this.utdid = UTDevice.getUtdid(this.context);
        }
        String keyWithUtdid = objKey + this.utdid;
        // Keyed by the concatenated string, so on one device a given experiment id maps to the
        // same cached hash.
        if (this.hashCache.get(keyWithUtdid) != null) {
            return this.hashCache.get(keyWithUtdid).longValue();
        }
        long hash = murmurHash64(keyWithUtdid.getBytes());
        this.hashCache.put(keyWithUtdid, hash);
        return hash;
    }

    // The key takes part once the rollout level has reached the key's own segment.
    private boolean isInGreyBucket(long startTimestamp, long startWithin, Integer totalSegments, long bucketKey) {
        // Example: bucketKey 123456789 with 10 segments gives segment 9, so the key joins only
        // when the level reaches 9 or 10.
        int startSegment = (int) (bucketKey % totalSegments.intValue());
        int curSegment = currentGreyLevel(startTimestamp, startWithin, totalSegments);
        AntLogger.info("beginTime: " + startTimestamp, "greyTime: " + startWithin, "hashCode: " + bucketKey, "currentGreyLevel: " + curSegment, "greyMod: " + startSegment);
        if (curSegment >= startSegment) {
            return true;
        }
        return false;
    }

    // Elapsed share of the rollout window (in minutes), rounded to two decimals and scaled to the segment count.
    private int currentGreyLevel(long startTimestamp, long startWithin, Integer totalSegments) {
        // A zero window counts as a finished rollout, so every segment qualifies.
        if (startWithin == 0) {
            return totalSegments.intValue();
        }
        // The elapsed share is rounded to two decimals before scaling. With a 60-minute window and
        // 30 minutes gone, 0.5 * 10 gives level 5. The floor of 1 lets segments 0 and 1 take part
        // from the start, even before startTimestamp. The cap keeps late calls at the segment
        // count.
        int level = Math.max(1, (int) Math.round(Math.round((System.currentTimeMillis() - startTimestamp) / (60L * startWithin * 1000L * 1.0d) * 100.0d) / 100.0d * ((double) totalSegments.intValue())));
        return Math.min(totalSegments.intValue(), level);
    }

    /**
     * 64-bit multiply-and-shift hash. The input is read as little-endian 8-byte blocks, each mixed
     * into the running value. A shorter tail is zero-padded to one more block, and the result gets
     * a final shift-multiply-shift mix.
     */
    private long murmurHash64(byte[] data) {
        long h = (((long) data.length) * -4132994306676758123L) ^ 305441741;
        ByteBuffer buf = ByteBuffer.wrap(data);
        ByteOrder originalOrder = buf.order();
        buf.order(ByteOrder.LITTLE_ENDIAN);
        while (buf.remaining() >= 8) {
            long k = buf.getLong() * -4132994306676758123L;
            h = (((k ^ (k >>> 47)) * -4132994306676758123L) ^ h) * -4132994306676758123L;
        }
        if (buf.remaining() > 0) {
            ByteBuffer finish = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN);
            ((Buffer) finish.put(buf)).rewind();
            h = (h ^ finish.getLong()) * -4132994306676758123L;
        }
        long h2 = (h ^ (h >>> 47)) * -4132994306676758123L;
        buf.order(originalOrder);
        // The absolute value is what matchGroup reduces with % 10 and % 1000000.
        return Math.abs(h2 ^ (h2 >>> 47));
    }
}
