/*
 * Base activity that wires together a TMModel, a BaseActivityDelegate and a Handler whose messages
 * come back to handleMessage. onCreate reads tracking extras from the launching intent, derives
 * the page name, creates the model, hands it the intent and handler, then creates the delegate.
 * Each later lifecycle step notifies the delegate first and then the model. Starts of other
 * activities pass through the delegate and an ActivityJumpControl that drops repeats before
 * reaching the framework on the UI thread. onDestroy clears the handler and the model, so
 * sendMessage and getModel stop working after it.
 */
package com.tmall.wireless.module;

import android.app.ActionBar;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.tmall.wireless.search.R;
import com.tmall.wireless.common.core.ProxyRegistry;
import com.tmall.wireless.common.util.log.ChunkedLog;
import com.tmall.wireless.config.AppConfig;
import com.tmall.wireless.mui.TMLoadingView;
import com.tmall.wireless.util.ITMStaPage;
import com.tmall.wireless.util.TMStaUtil;

/**
 * Base activity which provide model and view mvc model.
 */
public class TMActivity extends FragmentActivity implements Handler.Callback, ITMController, ITMStaPage {

    /**
     * Set only when the launching extras contain the key; stays null when the key is absent.
     */
    public String tmcOrderPath;
    private static final String TAG = "TMActivity";
    protected String pageName;
    protected TMModel model;
    protected IActivityDelegate mActivityDelegate;
    protected boolean destroyed = false;
    /**
     * Created in onCreate with this activity as callback and nulled in onDestroy; the model holds
     * the same handler.
     */
    private Handler handler;
    /**
     * Read from the boolean extra "from_push", defaulting to false.
     */
    private boolean fromPushOrWidget = false;
    protected boolean useOwnTBS;
    private TMLoadingView mLoadingView;
    @Deprecated
    protected boolean hasSmartBar = false;
    @Deprecated
    protected boolean showMeizuActionBar = false;
    private boolean isSkinRequestBadge = false;
    private ActionBar androidActionBar;
    /**
     * Created on the first startActivityForResult call; onResume and onDestroy touch it only if it
     * exists.
     */
    private ActivityJumpControl mJumpControl;

    /**
     * Return the activity delegate.
     *
     * @return IActivityDelegate
     */
    public IActivityDelegate getActivityDelegate() {
        return mActivityDelegate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //avoid overdraw.
        getWindow().setBackgroundDrawable(null);
        initAndoridActionBar();

        ProxyRegistry.getProxy().getStartupManager().start();
        //追踪 tmcOrderPath
        if (getIntent() != null) {
            // If reading the intent throws, the activity is finished, but onCreate still goes on
            // to set up the handler, model and delegate. trackOrderPath catches its own errors, so
            // this catch sees only failures from getBooleanExtra.
            try {
                trackOrderPath(getIntent());
                fromPushOrWidget = getIntent().getBooleanExtra("from_push", false);
            } catch (Exception e) {
                TMActivity.this.finish();
            }
        }

        //init sta page
        pageName = TMStaUtil.getPageName(this);

        // The handler is bound to the thread running onCreate, and this activity is its callback,
        // so sent messages land in handleMessage.
        handler = new Handler(this);
        // A subclass may override createModelDelegate or assign model beforehand; the base version
        // makes a plain TMModel only when model is still null.
        createModelDelegate();
        if (model != null) {
            model.setIntent(getIntent());
            model.setHandler(handler);
            // The base adjustPageName returns the name unchanged; a model subclass can replace it.
            pageName = model.adjustPageName(pageName);
        }

        mActivityDelegate = new BaseActivityDelegate();
        if (mActivityDelegate != null) {
            ((BaseActivityDelegate) mActivityDelegate).setUseOwnTBS(useOwnTBS);
            // The delegate receives useOwnTBS as it stands at this point, so a subclass has to set
            // that field before calling super.onCreate for it to count.
            mActivityDelegate.onActivityCreated(this, savedInstanceState);
        }
    }

    /**
     * 从 intent 中读取 tmcOrderPath
     */
    private void trackOrderPath(Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            // A present key with a null value gives an empty string rather than null.
            if (bundle != null && bundle.containsKey("tmcOrderPath")) {
                Object obj = bundle.get("tmcOrderPath");
                tmcOrderPath = obj != null ? obj.toString() : "";
            }
        } catch (Exception e) {
            ChunkedLog.error("tmactivity", "tmactivity trackOrderPath:" + e.getMessage());
        }
    }

    @Override
    @Deprecated
    public void createModelDelegate() {
        if (model == null) {
            model = new TMModel(this);
        }
    }

    protected void setTmallTheme() {
    }

    @Deprecated
    protected void setMeizuTheme(boolean hasActionBar) {

    }

    @Deprecated
    private void hideMeizuActionBar() {

    }

    @Deprecated
    public boolean isHasSmartBar() {
        return false;
    }

    //--------------------for toolbar---------------------------------
    public void initAndoridActionBar() {
        // Any failure while configuring the action bar is printed and ignored.
        try {
            androidActionBar = getActionBar();
            if (androidActionBar != null) {
                androidActionBar.setDisplayShowTitleEnabled(true);
                androidActionBar.setDisplayHomeAsUpEnabled(true);
                androidActionBar.setHomeButtonEnabled(true);
                androidActionBar.setDisplayShowHomeEnabled(true);
                androidActionBar.setDisplayUseLogoEnabled(true);
                androidActionBar.setLogo(R.drawable.transparent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        int itemId = item.getItemId();
        // Home goes through onBackPressed and is consumed; every other item returns false without
        // calling super.
        if (itemId == android.R.id.home) {
            onBackPressed();
            result = true;
        }
        return result;
    }

    public void setActionBarTitle(String title) {
        try {
            if (getActionBar() != null) {
                getActionBar().setTitle(title);
            }
        } catch (Exception e) {
            ChunkedLog.error("tmactivity", "tmactivity setActionBarTitle:" + e.getMessage());
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    public void setAndroidActionBarTitle(String title) {
        try {
            if (androidActionBar != null) {
                androidActionBar.setTitle(title);
            }
        } catch (Exception e) {
            ChunkedLog.error("tmactivity", "tmactivity setAndroidActionBarTitle:" + e.getMessage());
        }
    }

    /**
     * Unlike the String overload, this one catches nothing.
     */
    public void setAndroidActionBarTitle(int titleResId) {
        if (androidActionBar != null) {
            androidActionBar.setTitle(titleResId);
        }
    }

    public void setTMActionBarVisiable(boolean visiable) {
        try {
            // Shows the bar only when the SDK is 14 or newer and visiable is true; every other
            // case hides it. Example: true on SDK 13 hides. A null action bar throws here and is
            // logged.
            if (Build.VERSION.SDK_INT >= 14 && visiable) {
                getActionBar().show();
            } else {
                getActionBar().hide();
            }
        } catch (Exception e) {
            ChunkedLog.error("tmactivity", "tmactivity setTMActionBarVisiable:" + e.getMessage());
        }
    }

    //------------------for loading begin----------------------
    @Deprecated
    public TMLoadingView getLoadingView() {
        // Created lazily on first use and dismissed in onDestroy if it exists.
        if (mLoadingView == null) {
            mLoadingView = new TMLoadingView(TMActivity.this);
        }
        return mLoadingView;
    }

    //------------------for loading end------------------------
    //for sta page begin
    @Override
    public String createPageSpmB() {
        return null;
    }

    protected String generatePageName() {
        return "";
    }

    @Override
    public String getPageName() {
        // Computed in onCreate, so it is null before onCreate runs.
        return pageName;
    }

    // for sta page end

    //----------------------for Lifecycle begin--------------------------

    @Override
    protected void onStart() {
        // super runs before the delegate and the model here, whereas onResume, onPause, onStop and
        // onDestroy call super last.
        super.onStart();
        if (mActivityDelegate != null) {
            mActivityDelegate.onActivityStarted(this);
        }
        if (model != null) {
            model.onStart();
        }
    }

    @Override
    protected void onResume() {
        if (mActivityDelegate != null) {

            mActivityDelegate.onActivityResumed(this);
        }
        if (mJumpControl != null) {
            // Coming back to this page opens the jump lock at once, so a start from the resumed
            // page is not blocked by the rest of the 1200 ms window.
            mJumpControl.resetStatus();
        }
        if (model != null) {
            model.onResume();
        }

        super.onResume();
    }

    protected void doEnterPageStatistic() {
    }

    @Override
    protected void onPause() {

        if (mActivityDelegate != null) {
            mActivityDelegate.onActivityPaused(this);
        }
        if (model != null) {
            model.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        if (mActivityDelegate != null) {
            mActivityDelegate.onActivityStopped(this);
        }
        if (model != null)

        {
            model.onStop();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Set before any teardown, so isDestroy reports true throughout the rest of onDestroy.
        destroyed = true;
        if (handler != null) {
            // With the handler gone, sendMessage becomes a no-op.
            handler = null;
        }
        if (mLoadingView != null) {
            mLoadingView.dismiss();
        }


        if (mActivityDelegate != null) {
            mActivityDelegate.onActivityDestroyed(this);
        }
        if (mJumpControl != null) {
            // Cancels the pending lock reset so it does not run after the activity is gone.
            mJumpControl.destroy();
        }
        if (model != null) {
            model.onDestroy();
            // getModel returns null from here on.
            model = null;
        }
        super.onDestroy();
    }
    //---------------------------Lifecycle end-------------------------------


    @Override
    public void startActivityForResult(final Intent intent, final int requestCode) {
        if (mActivityDelegate != null) {
            // The delegate is told of every call, including those the jump control then drops.
            mActivityDelegate.startActivityForResult(intent, requestCode);
        }
        if (mJumpControl == null){
            mJumpControl = new ActivityJumpControl();
        }
        if (mJumpControl.controlStartActivity(intent)) {
            // On the main thread the start runs at once; from another thread it is posted to the
            // UI thread, so this method returns before the start happens.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                superStartActivityForResult(intent, requestCode);
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        superStartActivityForResult(intent, requestCode);
                    }
                });
                if (AppConfig.printLog) {
                    ChunkedLog.error(TAG, "invoke startActivity not in UI Thread!");
                    if (intent.getData() != null) {
                        ChunkedLog.error(TAG, "invoke not in UI Thread! + intent: " + intent.getData().toString());
                    }
                }
            }
        } else {
            // A rejected start is only logged.
            ChunkedLog.debug(TAG, "ignore duplicate invoke startActivity!");
            if (intent.getData() != null) {
                ChunkedLog.debug(TAG, "ignore intent: " + intent.getData().toString());
            }
        }
    }



    private void superStartActivityForResult(final Intent intent, final int requestCode) {
        try {
            // With logging on, the failure is rethrown. Otherwise it is swallowed and reported as
            // a failed redirect alarm carrying the intent's data string and this page's
            // getWorkFragment(false) value. Any error during reporting is ignored.
            super.startActivityForResult(intent, requestCode);
        } catch (Throwable t) {
            if (AppConfig.printLog) {
                throw t;
            }
            if (intent != null) {
                try {
                    AppMonitor.Alarm.commitFail("UniteRedirect", "redirect", intent.getDataString(), "-1", getWorkFragment(false));
                } catch (Throwable e) {
                }
            }
        }
    }

    @Nullable
    public String getWorkFragment(boolean diff) {
        String workFragment = null;
        if (diff) {
            // The full data string, which may be null when the intent has no data.
            workFragment = getIntent().getDataString();
        } else {
            Uri uri = getIntent().getData();
            if (uri != null) {
                workFragment = uri.getScheme() + "://" + uri.getHost() + uri.getPath();
            }
        }
        return workFragment;
    }


    @Override
    public void finish() {
        if (mActivityDelegate != null) {
            // The delegate hears of the finish before the framework does.
            mActivityDelegate.finish(this);
        }
        super.finish();
    }

    protected boolean handleMessageDelegate(int what, Object data) {
        return false;
    }

    @Override
    public boolean handleMessage(Message msg) {
        boolean result = true;
        // When a subclass returns true from handleMessageDelegate, it has taken the message and
        // the base codes are not checked.
        if (!handleMessageDelegate(msg.what, msg.obj)) {
            switch (msg.what) {
                // Back and finish messages both close the page. Any other code returns false,
                // which leaves the message to the Handler's own handleMessage.
                case TMModel.MESSAGE_EVENT_BACK: {
                    finish();
                    break;
                }
                case TMModel.MESSAGE_EVENT_FINISH: {
                    finish();
                    break;
                }
                default:
                    result = false;
            }
        }
        return result;
    }

    @Override
    public void sendMessage(int what, Object data) {
        if (handler != null) {
            // Message.obtain takes a pooled message; the null check makes calls after onDestroy do
            // nothing.
            Message msg = Message.obtain();
            msg.what = what;
            msg.obj = data;
            handler.sendMessage(msg);
        }
    }

    @Override
    public ITMModel getModel() {
        return model;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mActivityDelegate != null) {
            // The delegate's result is ignored; only the framework's answer is returned.
            mActivityDelegate.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    public boolean isDestroy() {
        return destroyed;
    }

    // for push and widget
    public boolean isFromPushOrWidget() {
        return fromPushOrWidget;
    }

    @Deprecated
    public void openHardwareAccelerated() {
    }

    @Override
    public boolean isPageEqual(ITMController controller) {
        // The base activity never reports another controller as the same page.
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mActivityDelegate != null) {
            // The delegate sees every touch first, and its result is ignored.
            mActivityDelegate.dispatchTouchEvent(this, ev);
        }
        //父类分发时抛出的空指针被记录并视为已处理
        boolean isDispatch;
        try {
            isDispatch = super.dispatchTouchEvent(ev);
        } catch (java.lang.NullPointerException exception) {
            String message = "[see bug #7990427]" + exception.getMessage();
            ChunkedLog.error(TAG, message);
            isDispatch = true;
        }
        return isDispatch;
    }


}
