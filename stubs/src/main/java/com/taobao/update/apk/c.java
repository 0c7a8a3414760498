// Stand-in for the self-update SDK's apk updater com.taobao.update.apk.c (the start makes one): listens for the
// server's "main" update (a check that the user asked for and that found none says so); one that the held NotifyCheckProcessor lets through (a newer version, within its remind
// count) is offered in a dialog on the screen in front; accepted, the apk is downloaded (TbDownloader), its md5
// checked (the held Md5Utils) and handed to the package installer.
package com.taobao.update.apk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.taobao.downloader.TbDownloader;
import com.taobao.downloader.request.DownloadListener;
import com.taobao.downloader.request.DownloadRequest;
import com.taobao.update.apk.processor.NotifyCheckProcessor;
import com.taobao.update.bundle.processor.Md5Utils;
import com.taobao.update.datasource.UpdateDataSource;
import com.taobao.update.datasource.UpdateListener;
import com.taobao.update.framework.UpdateRuntime;
import com.taobao.update.types.PatchType;

import java.io.File;
import java.io.IOException;

public class c implements UpdateListener, Application.ActivityLifecycleCallbacks {

    private Activity resumed;
    private ApkUpdateContext pending;

    public c() {
        UpdateDataSource.getInstance().registerListener(PatchType.MAIN.getKey(), this);
        ((Application) UpdateRuntime.getContext()).registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onUpdate(boolean background, JSONObject updateData, String from) {
        if (updateData == null) {
            if (!background) {
                Toast.makeText(UpdateRuntime.getContext(), "当前已是最新版本", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        ApkUpdateContext context = new ApkUpdateContext();
        context.context = UpdateRuntime.getContext();
        context.background = background;
        context.mainUpdate = updateData.toJavaObject(MainUpdateData.class);
        new NotifyCheckProcessor().execute(context);
        if (context.success) {
            pending = context;
            offer();
        }
    }

    /** Shows the pending update on the screen in front, or once one comes to the front. */
    private void offer() {
        if (pending == null || resumed == null || resumed.isFinishing()) {
            return;
        }
        final ApkUpdateContext context = pending;
        pending = null;
        MainUpdateData data = context.mainUpdate;
        AlertDialog.Builder builder = new AlertDialog.Builder(resumed)
                .setTitle("发现新版本 " + data.version)
                .setMessage(data.info)
                .setPositiveButton("立即更新", (dialog, which) -> download(context));
        if (context.isForceUpdate()) {
            builder.setCancelable(false);
        } else {
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }

    private void download(final ApkUpdateContext context) {
        final MainUpdateData data = context.mainUpdate;
        File dir = new File(context.context.getCacheDir(), "apkupdate/" + data.version);
        dir.mkdirs();
        DownloadRequest request = new DownloadRequest(data.downloadUrl);
        request.downloadParam.fileStorePath = dir.getPath();
        TbDownloader.getInstance().download(request, new DownloadListener() {
            @Override
            public void onDownloadFinish(String url, String filePath) {
                install(context.context, new File(filePath), data.md5);
            }

            @Override
            public void onDownloadError(String url, int error, String msg) {
                Toast.makeText(context.context, "新版本下载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDownloadProgress(int percent) {
            }

            @Override
            public void onDownloadStateChange(String url, boolean downloading) {
            }

            @Override
            public void onFinish(boolean allSuccess) {
            }

            @Override
            public void onNetworkLimit(int netType, DownloadRequest request, NetworkLimitCallback callback) {
            }
        });
    }

    private static void install(Context context, File apk, String md5) {
        try {
            if (md5 != null && !md5.equalsIgnoreCase(Md5Utils.getFileMD5String(apk))) {
                apk.delete();
                Toast.makeText(context, "安装包校验失败", Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (IOException e) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumed = activity;
        offer();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (resumed == activity) {
            resumed = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
