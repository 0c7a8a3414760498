/*
 * WebChromeClient for WindVane pages that sets the action bar title from page titles, ignores
 * exceptions from console logging, and runs image uploads. Both the newer onShowFileChooser
 * (request 9002, Uri array callback) and the older openFileChooser overloads (request 9001, single
 * Uri callback) store a pending callback, answer any earlier pending one with null, and launch a
 * chooser through JuActivity with this object as result callback. onActivityResult then turns the
 * picked content URI into a file URI, or falls back to the camera photo path saved by
 * createCameraIntent, and answers and clears the matching callback.
 */
package com.taobao.ju.android.h5.client;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.ConsoleMessage;
import android.webkit.ValueCallback;
import android.widget.Toast;

import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.jui.toast.JuToast;
import com.taobao.ju.android.common.miscdata.themeinfo.AppThemeData;
import com.taobao.ju.android.common.nav.util.PageUtil;
import com.taobao.ju.android.common.web.JuWebChromeClient;
import com.taobao.ju.android.h5.model.wvprops.WindVaneProps;
import com.taobao.ju.android.h5.util.ImageFilePath;
import com.taobao.ju.android.injectproviders.IActionBarProvider;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.tao.purchase.inject.Lazy;
import com.uc.webview.export.WebChromeClient;
import com.uc.webview.export.WebView;

import java.io.File;
import java.util.ArrayList;

/**
 * 功能描述：给wv的h5对应的WebChromeClient
 * <p/>
 * 重写JuWebChromeClient，控制onReceivedTitle，并处理文件选择
 */
public class JuHybridWebChromeClient extends JuWebChromeClient implements JuActivity.ActivityResultCallback {

    private JuActivity mActivity;
    private WindVaneProps mWindVaneProps;

    public JuHybridWebChromeClient(JuActivity activity, WindVaneProps props) {
        mActivity = activity;
        mWindVaneProps = props;
    }

    private IActionBarProvider getActionBarProvider() {
        IActionBarProvider actionBarProvider = null;
        Lazy<IActionBarProvider> actionBarProviderLazy = mActivity.getActionBarProvider();
        if (actionBarProviderLazy != null) {
            actionBarProvider = actionBarProviderLazy.get();
        }

        return actionBarProvider;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // Titles are written back only for pages whose props ask for action bar updates.
        if (mWindVaneProps.needsUpdateActionBar && mActivity != null) {
            //详情页不显示网页标题
            if (TextUtils.equals(PageUtil.getUrlByClazz(mActivity.getClass()), "jhs://go/ju/item_detail")) {
                mWindVaneProps.title = "";
            } else {
                mWindVaneProps.title = title;
            }
            AppThemeData.StyleWebTitle webTitleStyle = mWindVaneProps.getWebTitleStyle();
            // A title image in the web title style takes the place of a text title, so nothing is
            // set here.
            if (webTitleStyle != null && webTitleStyle.hasTitleImage()) {
                //有标题图片时不设置文字标题
            } else {
                // The provider comes from a Lazy that may be absent, so a null result skips
                // setting the title.
                if (getActionBarProvider() != null) {
                    getActionBarProvider().setTitle(mActivity, mActivity.getJuActionBar(), mWindVaneProps.title);
                }
            }
        }
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        boolean result = false;
        try {
            // Any exception from the parent handler is swallowed and the message is reported as
            // not handled.
            result = super.onConsoleMessage(consoleMessage);
        } catch (Exception e) {
            //忽略异常
        }
        return result;

    }


    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        boolean result = false;
        if (mActivity != null) {
            // Only one file request can be pending; the previous callback is answered with null
            // before being replaced.
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(null);
            }

            mFilePathCallback = filePathCallback;

            try {
                // Create the File where the photo should go
                Intent intent = createIntent();
                mActivity.startActivityForResult(intent, 9002, this);
            } catch (Exception e) {
                JuToast.makeText(mActivity, "启动失败", Toast.LENGTH_SHORT).show();
                JuLog.e("webview", e);
            }

            // Returning true tells the WebView this client took over the request whenever an
            // activity is present.
            result = true;
        }
        return result;
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadMsg) {
        if (mActivity != null) {
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
            }

            mUploadMessage = uploadMsg;

            try {
                // Create the File where the photo should go
                Intent intent = createIntent();
                // Request code 9001 marks the single-Uri path, which onActivityResult matches
                // against mUploadMessage.
                mActivity.startActivityForResult(intent, 9001, this);
            } catch (Exception e) {
                JuToast.makeText(mActivity, "启动失败", Toast.LENGTH_SHORT).show();
                JuLog.e("webview", e);
            }
        }
    }

    /**
     * The legacy overloads ignore acceptType and capture, so every request gets the same image
     * chooser.
     */
    public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
        openFileChooser(uploadMsg);
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType,
                                String capture) {
        openFileChooser(uploadMsg);
    }

    /**
     * Set each time createCameraIntent runs and read in onActivityResult for the camera fallback;
     * it stays null if the camera option was never added.
     */
    private String mCameraFilePath;

    private ValueCallback<Uri[]> mFilePathCallback;
    private ValueCallback<Uri> mUploadMessage;

    @Override
    public boolean onActivityResult(final int requestCode, final int resultCode, Intent data) {
        boolean handle;
        try {
            if (requestCode == 9001 && mUploadMessage != null) {
                // The returned data URI is used only on RESULT_OK; cancel or missing data gives
                // null.
                Uri result = data != null && resultCode == Activity.RESULT_OK ? data.getData() : null;
                // With RESULT_OK but no data, the photo is looked for at mCameraFilePath; if that
                // path is null, new File throws NullPointerException and the catch block answers
                // the callback with null.
                if (result == null && data == null && resultCode == Activity.RESULT_OK) {
                    File cameraFile = new File(mCameraFilePath);
                    if (cameraFile.exists()) {
                        result = Uri.fromFile(cameraFile);
                    }
                }
                if (result != null) {
                    // A content URI is resolved to a filesystem path and rewrapped as a file URI
                    // before being handed to the page.
                    String path = ImageFilePath.getPath(mActivity, result);
                    result = Uri.fromFile(new File(path));
                }

                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
                handle = true;
            } else if (requestCode == 9002 && mFilePathCallback != null) {

                Uri result = data != null && resultCode == Activity.RESULT_OK ? data.getData() : null;

                if (result != null) {
                    String path = ImageFilePath.getPath(mActivity, result);
                    result = Uri.fromFile(new File(path));
                }

                // Unlike the 9001 branch, conversion runs before the camera fallback, but the
                // fallback already yields a file URI, so the result is the same.
                if (result == null && data == null && resultCode == Activity.RESULT_OK) {
                    File cameraFile = new File(mCameraFilePath);
                    if (cameraFile.exists()) {
                        result = Uri.fromFile(cameraFile);
                    }
                }

                // No result is delivered as a null array, which the WebView treats as a cancelled
                // choice.
                Uri[] results = null;
                if (result != null) {
                    results = new Uri[]{result};
                }

                mFilePathCallback.onReceiveValue(results);
                mFilePathCallback = null;
                handle = true;
            } else {
                handle = false;
            }

        } catch (Exception e) {
            JuLog.e("webview", e);
            // On any failure the pending callback of the matching request is still answered with
            // null and cleared, so the page is not left waiting, and false is returned.
            if (requestCode == 9001 && mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
            } else if (requestCode == 9002 && mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(null);
                mFilePathCallback = null;
            }
            handle = false;
        }
        return handle;
    }

    private Intent createIntent() {
        // The chooser wraps a GET_CONTENT picker for images; the camera capture is offered as an
        // extra initial choice only when external storage is emulated.
        Intent i = new Intent(Intent.ACTION_CHOOSER);

        if (Environment.isExternalStorageEmulated()) {
            ArrayList<Intent> extraIntents = new ArrayList<Intent>();
            extraIntents.add(createCameraIntent());
            i.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents.toArray(new Parcelable[]{}));
        }

        Intent contentSelection = createOpenableIntent("image/*");
        i.putExtra(Intent.EXTRA_INTENT, contentSelection);
        i.putExtra(Intent.EXTRA_TITLE, "选择文件");
        return i;
    }

    private Intent createOpenableIntent(String type) {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        // CATEGORY_OPENABLE limits results to content that can be opened as a stream.
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType(type);
        return i;
    }

    private Intent createCameraIntent() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The photo goes to DCIM/browser-photos/<current millis>.jpg; mkdirs is called first and
        // its result is not checked.
        File externalDataDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File cameraDataDir = new File(externalDataDir.getAbsolutePath() +
                File.separator + "browser-photos");
        cameraDataDir.mkdirs();
        mCameraFilePath = cameraDataDir.getAbsolutePath() + File.separator +
                System.currentTimeMillis() + ".jpg";
        // EXTRA_OUTPUT makes the camera write to this file, which is why the result handlers check
        // it when no data comes back.
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mCameraFilePath)));
        return cameraIntent;
    }
}
