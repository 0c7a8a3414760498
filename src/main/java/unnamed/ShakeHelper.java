/*
 * Drives a shake-to-trigger feature. A config map sets the name, URL and on/off switch; it is read
 * once on a background thread at construction and read again whenever SHAKEOTHERACTIVE misc data
 * changes. When the switch is "on", startShake wires a ShakeDetector to the inner listener, and
 * each accepted shake vibrates the device and asks the injected service to play its animation.
 * Every service call is gated by isAvailable, which is false if construction threw or nothing was
 * injected. stopShake detaches the listener and clears pending runnables, while destroy also
 * unregisters the data listeners and releases the service.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Vibrator;

import com.taobao.ju.android.common.business.HudongBusiness;
import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.common.miscdata.model.MiscType;
import com.taobao.ju.android.homepage.widget.shake.ShakeStateView;
import com.taobao.tao.purchase.inject.ExternalInject;

import java.util.HashMap;
import java.util.Map;

public class ShakeHelper {

    /**
     * Injected from outside; until it is set and returns a non-null value, isAvailable skips every
     * service call.
     */
    @ExternalInject
    public ServiceProvider<HomeView> shakeService;

    private Vibrator vibrator;
    private ShakeDetector shakeDetector;
    private ShakeListener2 shakeListener;
    private HudongBusiness hudongBusiness;
    /**
     * When true, onShake ignores shakes even though the detector stays attached.
     */
    public boolean shakeDisabled;
    /**
     * Raw EnableShakeToChange value from the config; only the exact string "on" enables shaking.
     */
    private String shakeSwitch;
    public String shakeName;
    public String shakeUrl;
    public String shakeCode;
    /**
     * Static, so all instances share one view; onShakeTimeout clears its click listener.
     */
    public static ShakeStateView shakeView;
    /**
     * Set when anything in the constructor throws, after which isAvailable always returns false.
     */
    private boolean initFailed;
    /**
     * Server time in ms of the last shake that got past the one-second debounce, recorded before
     * the enabled checks run.
     */
    public long lastShakeTime;

    /**
     * Stops any animation on the previous view before the reference is replaced.
     */
    public static void setShakeView(ShakeStateView sv) {
        if (shakeView != null)
            shakeView.clearAnimation();
        shakeView = sv;
    }

    public ShakeHelper() {
        // Errors are caught as well as exceptions, so a failed step leaves the earlier
        // registrations in place and sets initFailed instead of propagating.
        try {
            EventRegistry.register(this);
            // Instance field initializers run before this body, so serviceListener, dataListener
            // and miscDataListener are already non-null here.
            if (isAvailable())
                shakeService.get().addListener(serviceListener);
            ListenerRegistry.getInstance().register(dataListener);
            // Because the config is handled on a separate thread, the fields set by
            // handleShakeData may change after the constructor has returned.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // read the current shake config off the main thread
                    handleShakeData(MiscDataUtils.getShakeOtherActiveConfig(true));
                }
            }).start();
            // Later config changes arrive through miscDataListener and pass through the same
            // handleShakeData path.
            MiscDataUtils.addListener(MiscType.SHAKEOTHERACTIVE, miscDataListener);
        } catch (Exception | Error e) {
            initFailed = true;
        }
    }

    private MiscDataCallback miscDataListener = new MiscDataCallback() {
        @Override
        public void onMiscData(MiscType type, MiscData data) {
            LogUtil3.logInfo("ShakeHelper", "数据获取 mMiscListener onMiscDataChanged");
            if (MiscType.SHAKEOTHERACTIVE == type) {
                // Parsed as a raw HashMap, which is why handleShakeData casts each value to
                // String.
                handleShakeData(MiscDataUtils.parseMiscData(data, HashMap.class));
            }
        }
    };
    private ListenerRegistry.RegistryListener dataListener = new ListenerRegistry.RegistryListener() {
    };

    private HomeView.HomeViewListener serviceListener = new HomeView.HomeViewListener() {
    };

    public boolean isAvailable() {
        return !initFailed && shakeService != null && shakeService.get() != null;
    }

    public boolean isShakeEnabled() {
        // Null-safe: a switch that was never set, or is missing from the config, counts as
        // disabled.
        return "on".equals(shakeSwitch);
    }

    /**
     * Does nothing unless the switch is "on"; each collaborator is created once and then reused,
     * so repeated calls simply re-attach the same listener.
     */
    public void startShake() {
        LogUtil3.logInfo("ShakeHelper", "摇一摇功能探测");
        if (isShakeEnabled()) {
            LogUtil3.logInfo("ShakeHelper", "摇一摇功能打开");
            if (hudongBusiness == null) {
                hudongBusiness = new HudongBusiness(ApplicationHolder.getApplication(), null);
            }
            if (shakeDetector == null) {
                shakeDetector = new ShakeDetector(ApplicationHolder.getApplication());
            }

            if (shakeListener == null)
                shakeListener = new ShakeListener2();

            // Failures while unmuting the microphone are swallowed, so they cannot stop the
            // listener from being attached below.
            try {
                AudioManager audMng = (AudioManager) ApplicationHolder.getApplication().getSystemService(
                        Context.AUDIO_SERVICE);
                if (audMng != null)
                    audMng.setMicrophoneMute(false);
            } catch (Exception e) {
            }
            // Attaching the listener is what lets shakes reach onShake; stopShake undoes it by
            // setting null.
            shakeDetector.setListener(shakeListener);
            if (isAvailable())
                shakeService.get().enableShake();
        }
    }

    /**
     * Filters raw shake events before any vibration or animation happens.
     */
    class ShakeListener2 implements ShakeDetector.OnShakeListener {

        private ShakeListener2() {
        }

        @Override
        public void onShake() {
            // Debounce: with the last shake at 5000 and now at 5800, 800 < 1000, so the event is
            // dropped.
            if (TimeUtil.currentServerTime() - lastShakeTime < 1000) {
                return;
            }
            // Stored before the enabled checks, so even a rejected shake restarts the one-second
            // window.
            lastShakeTime = TimeUtil.currentServerTime();
            if (!isShakeEnabled() || shakeDisabled) {
                return;
            }
            // Returns while the service reports a shake in progress, so a new animation is not
            // started over a running one.
            if (!isAvailable() || shakeService.get().isShaking()) {
                return;
            }
            vibrate();
            shakeService.get().playShakeAnimation();
        }
    }

    public void vibrate() {
        // The system vibrator is looked up once and cached; any failure, including a null service,
        // is caught and logged rather than thrown.
        Vibrator vibrator = null;
        try {
            if (this.vibrator == null) {
                this.vibrator = (Vibrator) ApplicationHolder.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
            }
            // Android reads the pattern below as alternating off/on times in ms: 200 off, 500 on,
            // 200 off, 500 on.
            vibrator = this.vibrator;
            // 振动源参数
            long[] sources = new long[] { 200, 500, 200, 500 };
            // 只震一次
            int indexInSources = -1;
            // 震起来
            vibrator.vibrate(sources, indexInSources);
        } catch (Exception e) {
            LogUtil3.logError("ShakeHelper", e);
        }
    }

    /**
     * A null map keeps all earlier values. Otherwise every key missing from the map sets its field
     * to null, and a null switch turns shaking off.
     */
    public void handleShakeData(Map<String, Object> data) {
        LogUtil3.logInfo("ShakeHelper", "数据获取 data ＝ " + (data != null));
        if (data != null) {
            shakeName = (String) data.get("shakeName");
            shakeUrl = (String) data.get("shakeUrl");
            shakeUrl = ImageUrlHelper.ensureHttpScheme(shakeUrl);
            // Read after the name and URL, so by this point all three fields come from the same
            // map.
            shakeSwitch = (String) data.get("EnableShakeToChange");
            LogUtil3.logInfo("ShakeHelper", "数据获取 EnableShakeToChange ＝ " + shakeSwitch);
            
        }
    }

    /**
     * Detaches the listener but keeps the detector and business for a later startShake; any
     * exception is swallowed.
     */
    public void stopShake() {
        LogUtil3.logInfo("ShakeHelper", "摇一摇功能停止");
        try {
            if (shakeDetector != null)
                shakeDetector.setListener(null);
            if (isAvailable()) {
                Handler h = shakeService.get().getHandler();
                if (h != null) {
                    // Both runnables are removed before clearing, so a pending tick or timeout
                    // posted on this handler does not run after the stop.
                    h.removeCallbacks(onShakeTimeout);
                    h.removeCallbacks(onShakeTick);
                    shakeService.get().clearShake();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Unlike stopShake, this also stops the detector, unregisters both data listeners and drops
     * all collaborators, so a later startShake would have to rebuild them.
     */
    public void destroy() {
        LogUtil3.logInfo("ShakeHelper", "摇一摇功能销毁");
        if (shakeDetector != null)
            shakeDetector.stop();

        ListenerRegistry.getInstance().unregister(dataListener);
        MiscDataUtils.removeListener(MiscType.SHAKEOTHERACTIVE, miscDataListener);

        shakeDetector = null;
        shakeListener = null;
        hudongBusiness = null;
        if (isAvailable()) {
            shakeService.get().unbindShakeView();
            shakeService.get().releaseResources();
        }
    }

    /**
     * Removed from the service handler by stopShake; when run, it hides the shake result.
     */
    public Runnable onShakeTick = new Runnable() {
        @Override
        public void run() {
            if (isAvailable())
                shakeService.get().hideShakeResult();
        }
    };

    /**
     * When run, it detaches the shared view's click handler, navigates to shakeCode and then hides
     * the result; stopShake removes it from the service handler.
     */
    public Runnable onShakeTimeout = new Runnable() {
        @Override
        public void run() {
            if (shakeView != null) {
                shakeView.setOnClickListener(null);
            }
            JuNavigator.create(ApplicationHolder.getApplication()).navigate(shakeCode);
            if (isAvailable())
                shakeService.get().hideShakeResult();
        }
    };

}
