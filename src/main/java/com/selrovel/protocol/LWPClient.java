/*
 * Process-wide singleton that sets up and tears down the long-lived protocol connection. init runs
 * once per instance and wires one shared HandlerExecutor into a ConnectionManager, a LogManager
 * kept in the heartbeat field, the VipServerCache and the push command handlers. It then registers
 * a connectivity receiver and schedules a repeating RTC_WAKEUP alarm. Without a service class, the
 * alarm broadcasts the tick action, which tickReceiver turns into a heartbeat call. With a service
 * class, the alarm starts that service with the tick action. shutdown stops the connection,
 * cancels the alarm, undoes the registrations and drops the singleton.
 */
package com.selrovel.protocol;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;

import com.selrovel.protocol.a.ConfigCommandHandler;
import com.selrovel.protocol.android.Foreground;
import com.selrovel.protocol.android.LWP;
import com.selrovel.protocol.android.LWPService;
import com.selrovel.protocol.android.ServerConfig;
import com.selrovel.protocol.util.ByteCodec;
import com.selrovel.protocol.log.AndroidLogger;
import com.selrovel.protocol.log.LogManager;
import com.selrovel.protocol.log.LogManager2;
import com.selrovel.protocol.log.LogSender;
import com.selrovel.protocol.log.Logger2;
import com.selrovel.protocol.push.CommandHandler;
import com.selrovel.protocol.task.HandlerExecutor;
import com.selrovel.protocol.vip.VipServerCache;
import com.taobao.verify.Verifier;

@TargetApi(Build.VERSION_CODES.FROYO)
public class LWPClient {

    /**
     * Action of the keep-alive alarm intent and of the tickReceiver filter. stopKeepAlive rebuilds
     * an intent with this same action in order to cancel the alarm.
     */
    public static String tickAction = "tick";
    /**
     * Created lazily by getInstance and set to null by shutdown, after which getInstance creates a
     * fresh, uninitialized client.
     */
    private static LWPClient instance;

    private Logger2 logger = LogManager2.getSdkLogger();
    ConnectionManager connection;
    private Application application;
    private Context context;
    private AlarmManager alarmManager;
    private Class<? extends LWPService> serviceClass;
    private LogManager heartbeat;
    /**
     * Set only as the last step of init, so an init that throws part-way leaves it false and a
     * later call runs init again.
     */
    private volatile boolean initialized = false;

    private LWPClient() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    /**
     * Synchronized so that concurrent first calls create a single instance.
     */
    synchronized public static LWPClient getInstance() {
        if (instance == null)
            instance = new LWPClient();
        return instance;
    }

    public void init(Application application, Context context, Class<? extends LWPService> serviceClass) {
        init(application, context, serviceClass, null);
    }

    public void init(Application application, Context context, ServerConfig serverConfig) {
        init(application, context, null, serverConfig);
    }

    /**
     * A second call on an initialized instance only logs and returns. A null serverConfig is built
     * through loadExtension from the lwp.extension manifest entry. A null serviceClass sends
     * keep-alive alarms as broadcasts to tickReceiver; otherwise they start serviceClass with the
     * tick action.
     */
    public void init(Application application, Context context,
                     Class<? extends LWPService> serviceClass, ServerConfig serverConfig) {
        if (initialized) {
            logger.d("[Init] LWP has initialized");
            return;
        }
        ByteCodec.init(context);
        this.context = context;
        this.application = application;
        this.serviceClass = serviceClass;
        this.alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        LogManager2.setLogger(new AndroidLogger());
        // A failure while setting up file logging is logged and does not stop initialization.
        try {
            LogManager2.initFileLoggers(context.getExternalFilesDir("logs"));
        } catch (Throwable e) {
            logger.d("[Init] lwp logs getExternalFilesDir error "+e.getMessage());
        }
        final HandlerExecutor executor = new HandlerExecutor();
        // Re-read after the logging setup above, replacing the logger obtained when the field was
        // initialized.
        logger = LogManager2.getSdkLogger();
        if (serverConfig == null) {
            serverConfig = loadExtension(context);
        }
        LWPConfig.virtualHost = serverConfig.vhost();
        // All of these share the one executor created above. The VipServerCache goes to the
        // ConnectionManager and is also registered below as the aladdin handler.
        VipServerCache vipServerCache = new VipServerCache(executor, serverConfig);
        connection = new ConnectionManager(executor, serverConfig, vipServerCache);
        heartbeat = new LogManager(executor, connection);
        heartbeat.addLogger(logger);
        heartbeat.addLogger(LogManager2.getFileLogger());
        LogSender.setExecutor(executor);
        context.registerReceiver(connectivityReceiver,
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // tickReceiver is needed only when alarms arrive as broadcasts; with a service class the
        // alarm targets the service instead.
        if (LWPClient.this.serviceClass == null) {
            context.registerReceiver(tickReceiver, new IntentFilter(tickAction));
        }
        startKeepAlive();

        LWP.subscribe("/push/lwp", new CommandHandler(executor));
        CommandHandler.register("log", heartbeat);
        CommandHandler.register("aladdin", vipServerCache);
        CommandHandler.register("conf", new ConfigCommandHandler(executor));

        // Skipped without an Application and below API 14, the level that added activity lifecycle
        // callbacks.
        if (LWPClient.this.application != null && Build.VERSION.SDK_INT >= 14) {
            Foreground.init(application);
        }
        initialized = true;
        logger.d("[Init] LWP initialized");
    }


    /**
     * Invoked by tickReceiver on each alarm. Any Throwable is logged rather than thrown, including
     * the NullPointerException from a call made before init has set connection.
     */
    public void heartbeat() {
        try {
            connection.keepAlive();
            heartbeat.runPeriodic();
        } catch (Throwable t) {
            logger.error("[heartbeat] LWP heartbeat ", t);
        }
    }


    /**
     * Field initializers run in the constructor, so this receiver exists before init. init
     * registers it and shutdown unregisters it, and on each connectivity broadcast it passes the
     * current network type from ByteCodec to the connection.
     */
    BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            connection.onNetworkChanged(ByteCodec.getNetworkType(context));
        }
    };

    BroadcastReceiver tickReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            heartbeat();
        }
    };

    /**
     * Loads the class named by the lwp.extension meta-data entry and calls its public constructor
     * taking a Context. It returns null when the entry is absent or when lookup, construction or
     * the cast fails. For example, a class with only a no-argument constructor makes
     * getConstructor throw NoSuchMethodException, which is logged, and null is returned.
     */
    private ServerConfig loadExtension(Context context) {
        try {
            String extension = readMetaData("lwp.extension");
            if (extension != null) {
                Class<?> extensionClass = Class.forName(extension);
                java.lang.reflect.Constructor<?> ctor = extensionClass.getConstructor(Context.class);
                return (ServerConfig) ctor.newInstance(new Object[]{context});
            }
        } catch (Exception ex) {
            if (logger != null) {
                logger.error("[Init] get extension error", ex);
            }
        }
        return null;
    }

    /**
     * Returns null when the name is absent from the manifest meta-data or the package cannot be
     * found.
     */
    private String readMetaData(String name) {
        String value = null;
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;
            value = bundle.getString(name);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return value;
    }

    private void startKeepAlive() {
        try {
            PendingIntent sender;
            // The request code 0 and flags 0 here must match stopKeepAlive, so that
            // AlarmManager.cancel finds the same PendingIntent.
            if (serviceClass == null) {
                Intent intent = new Intent(tickAction);
                sender = PendingIntent.getBroadcast(context, 0, intent, 0);
            } else {
                Intent intent = new Intent(context, serviceClass);
                intent.setAction(tickAction);
                sender = PendingIntent.getService(context, 0, intent, 0);
            }
            // The first alarm falls one interval from now. With the default 300000 ms it fires
            // five minutes after init and then about every five minutes.
            if (Build.VERSION.SDK_INT >= 19) {
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis()
                        + LWPConfig.keepAliveInterval, LWPConfig.keepAliveInterval, sender);
            } else {
                alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP,
                        System.currentTimeMillis() + LWPConfig.keepAliveInterval, LWPConfig.keepAliveInterval,
                        sender);
            }
        } catch (Exception e) {
            if (logger != null) {
                logger.error("[KeepAlive] start error", e);
            }
        }
    }

    /**
     * Builds a PendingIntent equal to the one startKeepAlive scheduled, with the same action,
     * target and request code, because cancel matches on that equality.
     */
    private void stopKeepAlive() {
        try {
            PendingIntent sender;
            if (serviceClass == null) {
                Intent intent = new Intent(tickAction);
                sender = PendingIntent.getBroadcast(context, 0, intent, 0);
            } else {
                Intent intent = new Intent(context, serviceClass);
                intent.setAction(tickAction);
                sender = PendingIntent.getService(context, 0, intent, 0);
            }
            alarmManager.cancel(sender);
        } catch (Exception e) {
            if (logger != null) {
                logger.error("[KeepAlive] stop error", e);
            }
        }
    }

    /**
     * Before init, connection and context are null, so only the singleton is cleared. After init,
     * it also stops the connection, cancels the alarm, unregisters the receivers and stops the
     * service if one was given.
     */
    public void shutdown() {
        if (connection != null) {
            connection.stop();
        }
        if (context != null) {
            stopKeepAlive();
            context.unregisterReceiver(connectivityReceiver);
            if (serviceClass == null) {
                context.unregisterReceiver(tickReceiver);
            } else {
                context.stopService(new Intent(context, serviceClass));
            }
        }
        // The next getInstance then returns a new client that needs init again.
        instance = null;
    }

    public ConnectionManager getConnection() {
        return connection;
    }
}
