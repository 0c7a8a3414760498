package android.taobao.cache;

import android.content.ComponentCallbacks2;

import com.taobao.alivfssdk.cache.AVFSCache;
import com.taobao.alivfssdk.cache.AVFSCacheManager;
import com.taobao.alivfssdk.cache.IAVFSExtCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The old SDK's cache: persisted objects go to the AVFS file cache of its module, temporary ones stay in memory. */
@RunWith(RobolectricTestRunner.class)
public class CacheTest {

    @Test
    public void persistedObjectsAreReadBackFromTheModulesFilesAndTemporaryOnesFromMemory() throws InterruptedException {
        for (int i = 0; i < 10; i++) { // the start's own loading ends first, as on the phone
            Thread.sleep(30);
            ShadowLooper.idleMainLooper();
        }
        Cache.init(RuntimeEnvironment.getApplication());

        assertTrue(Cache.putPersistedCache("lastCity", "杭州"));
        assertEquals("杭州", new AVFSCache(Cache.TAO_SDK).getFileCache().objectForKey("lastCity"));
        assertTrue(Cache.delPersistedCache("lastCity"));
        assertNull(new AVFSCache(Cache.TAO_SDK).getFileCache().objectForKey("lastCity"));

        assertFalse(Cache.putTmpCache("page", 1));
        assertTrue(Cache.putTmpCache("page", 2));
        assertEquals(2, Cache.getTmpObj("page"));
        assertNull(Cache.getPersistedObj("page"));
    }

    @Test
    public void aLongPersistedTextIsReadBackWhole() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper();
        }
        Cache.init(RuntimeEnvironment.getApplication());
        StringBuilder history = new StringBuilder();
        for (int i = 0; i < 400; i++) {
            history.append("杭州");
        }
        assertTrue(Cache.putPersistedCache("history", history.toString()));
        assertEquals(history.toString(), new AVFSCache(Cache.TAO_SDK).getFileCache().objectForKey("history"));
    }

    @Test
    public void memoryTrimsLeaveTheMemoryCachesTheirConfiguredLimit() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper();
        }
        Cache.init(RuntimeEnvironment.getApplication());
        IAVFSExtCache levelFiles = AVFSCacheManager.getInstance().cacheForModule(Cache.TAO_SDK).getLevelFileCache();
        for (int i = 0; i < 21; i++) { // as many background trims as halve 1 MB to nothing
            AVFSCacheManager.getInstance().trimMemorySize(ComponentCallbacks2.TRIM_MEMORY_BACKGROUND);
        }
        assertTrue(Cache.putPersistedCache("lastCity", "杭州"));
        assertTrue(levelFiles.setObjectForKey("city", "last", "杭州"));
    }
}
