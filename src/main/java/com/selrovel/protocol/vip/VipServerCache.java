/*
 * Keeps the list of server URIs to connect to, fetched over HTTP from a lookup server as one URI
 * per line. cachedUris is the working list, read from its head when picking a server and rotated
 * or trimmed on failures. uriList is the ordered list persisted under "sc_h", with its expiry
 * stored under "sc_e". Fetches run as LookupTask on the executor, either in the background or with
 * a bounded wait on a latch. A fixed server URI in the config overrides everything, and text
 * commands can force a refresh or supply URIs.
 */
package com.selrovel.protocol.vip;

import android.os.SystemClock;
import android.text.TextUtils;

import com.selrovel.protocol.LWPConfig;
import com.selrovel.protocol.android.ServerConfig;
import com.selrovel.protocol.util.ByteCodec;
import com.selrovel.protocol.util.StringUtils2;
import com.selrovel.protocol.lang.Callback;
import com.selrovel.protocol.log.LogManager2;
import com.selrovel.protocol.log.LogWriter;
import com.selrovel.protocol.log.Logger2;
import com.selrovel.protocol.push.CommandHandler;
import com.selrovel.protocol.task.TaskExecutor;
import com.taobao.verify.Verifier;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

public class VipServerCache implements CommandHandler.Command {
    static {
        // Lets the JDK's HttpURLConnection send the Host header set in fetchUris; it drops that
        // restricted header otherwise.
        System.setProperty("sun.net.http.allowRestrictedHeaders", "true");
    }

    URI vipServerUri;
    private ServerConfig config;
    private URI fallbackUri = null;

    private TaskExecutor executor;
    Logger2 logger = LogManager2.getSdkLogger();
    List<CachedUri> cachedUris;
    LinkedList<CachedUri> uriList;

    /**
     * Failure count per server URI; recordFailure increments it and updateServer resets an
     * existing count to zero.
     */
    Map<URI, AtomicInteger> failureCounts;

    final ReentrantLock lock = new ReentrantLock();

    public VipServerCache(TaskExecutor executor, ServerConfig config) {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        this.executor = executor;
        cachedUris = new ArrayList<CachedUri>();
        uriList = new LinkedList<CachedUri>();
        failureCounts = new ConcurrentHashMap<URI, AtomicInteger>();
        this.config = config;
        this.vipServerUri = config.vipServerUri();

    }

    /**
     * Promotes a server that just worked to the front of uriList and clears its failure count; the
     * fixed server is ignored. Because force is false, updateCache changes nothing unless uriList
     * already holds the URI.
     */
    public synchronized void updateServer(URI remoteUri) {
        if (config != null && config.fixedServerURI() != null && config.fixedServerURI().equals(remoteUri)) {
            return;
        }
        List<CachedUri> uriList = Arrays.asList(new CachedUri(remoteUri, 0));
        updateCache(uriList, true, false);
        if (failureCounts.containsKey(remoteUri))       {
            failureCounts.get(remoteUri).set(0);
        }

    }

    /**
     * Counts the failure, then moves the URI to the back of uriList when it is listed there.
     */
    public synchronized void onServerFailed(URI remoteUri) {
        if (remoteUri != null) {
            recordFailure(remoteUri);

            CachedUri cachedUri = new CachedUri(remoteUri, 0);
            if (uriList.indexOf(cachedUri) >= 0) {
                updateCache(Arrays.asList(cachedUri), false, false);
            }
        }
    }

    /**
     * Rotates a failing URI to the end of cachedUris and drops it on the third failure: counts 1
     * and 2 re-append it, count 3 leaves it out. The lookup uses a CachedUri with expiry 0 because
     * equality looks only at the URI.
     */
    private void recordFailure(URI remoteUri) {
        AtomicInteger failureCount = failureCounts.get(remoteUri);
        if (failureCount == null) {
            failureCount = new AtomicInteger();
            failureCounts.put(remoteUri, failureCount);
        }
        int c = failureCount.incrementAndGet();
        int i = cachedUris.indexOf(new CachedUri(remoteUri, 0));
        if (i >= 0) {
            CachedUri remove = cachedUris.remove(i);
            if (c < 3) {
                cachedUris.add(remove);
            }
        }
    }

    /**
     * The fixed server URI wins. Otherwise nextCachedEntry gets up to three tries, since it
     * returns null after discarding an expired head while other entries remain, and fallbackUri is
     * returned when all three tries come back empty.
     */
    public URI pickServerUri() {
        if (this.config != null && this.config.fixedServerURI() != null) {
            return this.config.fixedServerURI();
        }

        CachedUri cachedUri = null;
        for (int i = 0; i < 3; i++) {
            cachedUri = nextCachedEntry();
            if (cachedUri != null) {
                break;
            }
        }
        return cachedUri == null ? fallbackUri : cachedUri.uri;
    }

    /**
     * Returns the head of cachedUris and refills the list when it is empty. It first tries
     * uriList, loading it from storage if needed, and copies it over only when its head is
     * unexpired; otherwise it runs a blocking lookup. An expired head is removed and null returned
     * if other entries are left, while a sole expired entry is still returned. With one entry or
     * none left, a background lookup starts.
     */
    private synchronized CachedUri nextCachedEntry() {
        CachedUri cachedUri = null;
        if (cachedUris.isEmpty()) {
            loadFromLocal();
            if (!uriList.isEmpty()) {
                cachedUri = uriList.get(0);
                if (cachedUri.isExpired()) {
                    // The expired stored head is still returned while the lookup runs, and
                    // cachedUris stays empty until the task fills it, so the next call takes this
                    // path again.
                    lookupFromServer(false);
                } else {
                    cachedUris.addAll(uriList);
                }
                return cachedUri;
            } else {
                // Nothing is stored, so this lookup blocks for up to pingTimeout milliseconds
                // before the list is read again below.
                lookupFromServer(true);
            }
        } else {
            cachedUri = cachedUris.get(0);
        }
        if (cachedUri == null && !cachedUris.isEmpty()) {
            cachedUri = cachedUris.get(0);
        }

        if (cachedUri != null && cachedUri.isExpired()) {
            cachedUris.remove(cachedUri);
            if (!cachedUris.isEmpty()) {
                cachedUri = null;
            }
        }
        if (cachedUris.size() <= 1) {
            lookupFromServer(false);
        }

        return cachedUri;
    }

    @Override
    public void doExecute(String cmd, Callback<String> request) {
        // "refresh" empties the working list and starts a background lookup. "uris" takes a
        // semicolon-separated list: "uris a;b" gives entries a and b, each with expiry 0.
        if ("refresh".equals(cmd)) {
            cachedUris.clear();
            lookupFromServer(false);
        } else if (!TextUtils.isEmpty(cmd) && cmd.startsWith("uris ")) {
            List<String> strings = Arrays.asList(cmd.replace("uris ", "").split(";"));
            List<CachedUri> cachedUris = toEntries(strings, 0);
            if (!cachedUris.isEmpty()) {
                this.cachedUris.clear();
                this.cachedUris.addAll(cachedUris);
                // Not forced, so uriList is only reordered when it already holds every supplied
                // URI.
                updateCache(cachedUris, true, false);
            }
        }
        // Replies with the current working list whichever command ran, unknown ones included.
        request.apply("Result " + cachedUris);
    }

    public void refresh() {
        logger.info("[Aladdin] before refresh caches " + cachedUris);
        cachedUris.clear();
        // The lookup does not wait, so the second log line can show the list before the task
        // refills it.
        lookupFromServer(false);
        logger.info("[Aladdin] after refresh caches " + cachedUris);
    }

    /**
     * Does nothing without a lookup server URI. When waiting, a timeout simply returns, so callers
     * read the list whether or not it was filled.
     */
    private void lookupFromServer(boolean waitResult) {
        try {
            if (vipServerUri != null) {
                CountDownLatch latch = new CountDownLatch(1);
                executor.execute(new LookupTask(this, "lookup", 0, true, latch));
                if (waitResult) {
                    latch.await(LWPConfig.pingTimeout, TimeUnit.MILLISECONDS);
                }
            }
        } catch (Exception e) {
            logger.error("[Aladdin] failed to lookup lws uri", e);
        }
    }

    /**
     * Downloads the URI list with one GET whose connect and read timeouts are both timeout
     * milliseconds, and follows no redirects. The time until connect, the total time and the
     * outcome are logged, and any failure is rethrown after logging.
     */
    protected List<CachedUri> fetchUris(URI url, int timeout) throws Throwable {
        long startRequest = SystemClock.elapsedRealtime();
        long endRequest = 0;
        boolean success = true;
        HttpURLConnection conn = null;
        try {
            String originalHost = null;
            String requestIp = null;
            // With a configured HTTP DNS, the host is resolved to an IP that replaces it in the
            // URL, and the original name goes in the Host header so the server still sees it.
            if (this.config != null && this.config.getDNSForHttp() != null) {
                originalHost = url.getHost();
                requestIp = this.config.getDNSForHttp().lookup(originalHost);
                if (requestIp != null && requestIp.length() > 0)  {
                    conn = (HttpURLConnection) URI.create(url.toString().replaceFirst(originalHost, requestIp)).toURL().openConnection();
                    conn.setRequestProperty("Host", originalHost);
                }
            }


            if (conn == null) conn = (HttpURLConnection) url.toURL().openConnection();
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);
            conn.setRequestMethod("GET");
            conn.setDoInput(true);
            conn.setUseCaches(false);
            conn.setInstanceFollowRedirects(false);
            try {
                conn.connect();
            } catch (SocketTimeoutException e) {
                if (this.config != null && this.config.getDNSForHttp() != null && originalHost != null && requestIp != null) {
                    this.config.getDNSForHttp().requestTimeout(originalHost, requestIp);
                }
                throw e;
            } finally {
                endRequest = SystemClock.elapsedRealtime();
            }

            int status = conn.getResponseCode();
            if (status != 200) {
                if (status == 408) { // timeout
                    if (this.config != null && this.config.getDNSForHttp() != null && originalHost != null && requestIp != null) {
                        this.config.getDNSForHttp().requestTimeout(originalHost, requestIp);
                    }
                }
                throw new IllegalStateException("Status code is " + status);
            }
            long effectiveAt = 0;
            String maxAge = conn.getHeaderField("Max-Age");
            // Max-Age is in seconds with a floor of one hour: 600 becomes 3600, so entries expire
            // at now plus 3,600,000 ms. A zero or negative value stores 0 under "sc_e", and a
            // non-number stores nothing.
            if (maxAge != null) {
                try {
                    Integer maxAgeValue = Integer.valueOf(maxAge);
                    if (maxAgeValue > 0) {
                        if (maxAgeValue < 60 * 60) maxAgeValue = 60 * 60; // The min expired limit
                        effectiveAt = System.currentTimeMillis() + maxAgeValue * 1000L;
                    }
                    ByteCodec.putString("sc_e", effectiveAt + "");
                } catch (NumberFormatException e) { /* ignore */
                }
            }
            InputStream input = conn.getInputStream();
            try {
                return parseStream(input, effectiveAt);
            } finally {
                input.close();
            }
        } catch (final Throwable e) {
            success = false;
            throw e;

        } finally {
            LogWriter.logPair(endRequest - startRequest, SystemClock.elapsedRealtime() - startRequest, success);
            if (conn != null) conn.disconnect();
        }
    }

    /**
     * Trims each line and keeps the first copy of each non-empty value, in order; every entry gets
     * the same expiry.
     */
    private List<CachedUri> parseStream(InputStream input, long effectiveAt) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(input));
        List<String> hosts = new ArrayList<String>();
        while (true) {
            String str = reader.readLine();
            if (str == null) break;
            str = str.trim();
            if (!StringUtils2.isEmpty(str) && !hosts.contains(str)) hosts.add(str);
        }
        return toEntries(new ArrayList<String>(hosts), effectiveAt);
    }

    /**
     * Malformed URIs are logged and skipped, so the result can be shorter than the input.
     */
    private List<CachedUri> toEntries(List<String> hosts, long effectiveAt) {
        List<CachedUri> uris = new ArrayList<CachedUri>();
        for (String h : hosts) {
            try {
                if (!StringUtils2.isEmpty(h)) {
                    uris.add(new CachedUri(URI.create(h.trim()), effectiveAt));
                }
            } catch (Exception e) {
                logger.error("[Aladdin] URI.create " + h, e);
            }
        }
        return uris;
    }

    /**
     * Rewrites uriList and persists it, one URI per line, under "sc_h". With force, the entries
     * replace the list as given. Otherwise nothing happens unless every entry is already listed,
     * and each entry then moves to the front or the back. With front, later entries end up first:
     * moving A and then B in [A,B,C] gives [B,A,C].
     */
    final synchronized void updateCache(List<CachedUri> entries, boolean front, boolean force) {
        if (entries != null && !entries.isEmpty()) {
            LinkedList<CachedUri> list;
            if (force) {
                list = new LinkedList<CachedUri>(entries);
            } else {
                if (!uriList.containsAll(entries)) {
                    return;
                }
                list = new LinkedList<CachedUri>(uriList);
                for (CachedUri e : entries) {
                    int i = list.indexOf(e);
                    while (i != -1) { // remove existed items
                        list.remove(i);
                        i = list.indexOf(e);
                    }
                    if (front) {
                        list.addFirst(e);
                    } else {
                        list.addLast(e);
                    }
                }
                // Only add max 4 Host
                if (list.size() > 4) {
                    list = new LinkedList<CachedUri>(list.subList(0, 4));
                }
            }
            uriList = list;

            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            PrintStream os = new PrintStream(bos);
            for (CachedUri u : uriList) {
                os.println(u.uri);
            }
            ByteCodec.putString("sc_h", new String(bos.toByteArray()));
        }
    }

    /**
     * Fills uriList from storage only when uriList is empty, giving every stored URI the stored
     * expiry; read or parse errors leave the list as it was.
     */
    private void loadFromLocal() {
        try {
            if (uriList.isEmpty()) {
                final String uriString = ByteCodec.getString("sc_h");
                if (uriString != null) {
                    long time = ByteCodec.getLong("sc_e");
                    List<CachedUri> cachedUris = parseStream(new ByteArrayInputStream(uriString.getBytes()), time);
                    uriList = new LinkedList<CachedUri>(cachedUris);
                }
            }
        } catch (Throwable e) { /* Ignore */
        }
    }

    /**
     * Equality and hash use only the URI, so lookups with a dummy expiry find stored entries, and
     * updateCache swaps in the supplied entry's expiry.
     */
    class CachedUri {
        URI uri;
        long expiredAt;

        CachedUri(URI uri, long expiredAt) {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
            this.uri = uri;
            this.expiredAt = expiredAt;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            else if (!(o instanceof CachedUri)) return false;
            CachedUri that = (CachedUri) o;
            return uri.equals(that.uri);
        }

        /**
         * Uses wall-clock milliseconds, like the expiry set in fetchUris, so an expiredAt of 0
         * always counts as expired.
         */
        public boolean isExpired() {
            return expiredAt < System.currentTimeMillis();
        }

        @Override
        public int hashCode() {
            return uri.hashCode();
        }

        @Override
        public String toString() {
            return "Vip" + "{" + "uri=" + uri + ", " + "expiredAt=" + expiredAt + '}';
        }
    }

}
