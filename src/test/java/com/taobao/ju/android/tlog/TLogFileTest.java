package com.taobao.ju.android.tlog;

import android.app.Application;

import com.taobao.ju.android.JuInitManager;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.ju.android.ui.main.TabMainActivity;
import com.taobao.monitor.startup.MonitorBootstrap;
import com.taobao.tao.log.LogUtils;
import com.taobao.tao.log.TLog;
import com.taobao.tao.log.TLogInitializer;
import com.taobao.tao.log.cache.LogCache;
import com.taobao.tao.log.collect.LogFileUploader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The start sets up TLog; the app's log lines go to its log thread, which keeps the day's log file that a remote-debug upload picks. */
@RunWith(RobolectricTestRunner.class)
public class TLogFileTest {

    /** Starts the app as the launcher does, with a fresh log writer. */
    private static Application start() {
        Application app = RuntimeEnvironment.getApplication();
        // the start's once-per-process state begins afresh (Robolectric keeps statics between tests)
        ReflectionHelpers.setStaticField(MonitorBootstrap.class, "initialized", false);
        MonitorBootstrap.init(app, app);
        ReflectionHelpers.setStaticField(JuInitManager.class, "sInstance", ReflectionHelpers.callConstructor(JuInitManager.class));
        JuInitManager.getInstance().startInitDelay();
        app.getSharedPreferences("PRIVATE_POLICY", 0).edit().putBoolean("private_policy", true).commit();
        Robolectric.buildActivity(TabMainActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        ShadowLooper.idleMainLooper();
        // the log thread is the process's: an earlier test's writer goes
        LogCache.instance.stopLogRecording();
        LogCache.instance.mFileWriter = null;
        return app;
    }

    @Test
    public void theAppsLogLinesOpenTheDaysLogFileThatAnUploadFinds() throws Exception {
        Application app = start();
        JuLog.e("TLogFileTest", "an error line");
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        File file = new File(TLogInitializer.getPath(), "JHS_" + day + ".tlog");
        for (int i = 0; i < 250 && !file.exists(); i++) {
            Thread.sleep(20);
        }
        assertTrue(file.getPath(), file.exists());

        // before an upload the writer moves the file aside (written out, header first): the moved file is queued for
        // the upload, a fresh one takes the day's name, and the upload command's lookup finds both
        int queued = LogFileUploader.getInstances(app).getUploadTaskCount();
        LogCache.instance.renameLogFile();
        for (int i = 0; i < 250 && LogFileUploader.getInstances(app).getUploadTaskCount() == queued; i++) {
            Thread.sleep(20);
        }
        assertEquals(queued + 1, LogFileUploader.getInstances(app).getUploadTaskCount());
        assertEquals(2, LogUtils.getFilePath("JHS", 0, null).size());
        File moved = null;
        for (File each : new File(TLogInitializer.getPath()).listFiles()) {
            moved = each.equals(file) ? moved : each;
        }
        byte[] head = new byte[5];
        try (FileInputStream in = new FileInputStream(moved)) {
            assertEquals(5, in.read(head));
        }
        assertArrayEquals(new byte[]{'T', 'L', 'O', 'G', 3}, head);
    }

    @Test
    public void aCaughtExceptionWithNoMessageIsLoggedWithItsClassAndStackTrace() throws Exception {
        start();
        TLog.loge("TLogFileTest", "caught", new NullPointerException());
        String kept = "";
        for (int i = 0; i < 250 && !kept.contains("\tat  "); i++) {
            Thread.sleep(20);
            kept = LogCache.instance.mFileWriter == null ? "" : String.valueOf((Object) ReflectionHelpers.getField(LogCache.instance.mFileWriter, "buffer"));
        }
        assertTrue(kept, kept.contains("caught\tjava.lang.NullPointerException"));
        assertTrue(kept, kept.contains("\tat  com.taobao.ju.android.tlog.TLogFileTest"));
    }
}
