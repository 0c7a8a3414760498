// Stand-in for the self-update SDK's apk updater com.taobao.update.apk.c (the start makes one): listens for the
// server's "main" update (a check that the user asked for and that found none says so); one that the held
// NotifyCheckProcessor lets through (a newer version, within its remind count) is offered through the runtime's confirm
// step; accepted, the apk is downloaded (TbDownloader), its md5 checked (the held Md5Utils) and handed to the package
// installer.
package com.taobao.update.apk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.taobao.downloader.TbDownloader;
import com.taobao.downloader.request.DownloadListener;
import com.taobao.downloader.request.DownloadRequest;
import com.taobao.update.adapter.UserAction;
import com.taobao.update.apk.processor.NotifyCheckProcessor;
import com.taobao.update.bundle.processor.Md5Utils;
import com.taobao.update.datasource.UpdateDataSource;
import com.taobao.update.datasource.UpdateListener;
import com.taobao.update.framework.UpdateRuntime;
import com.taobao.update.types.PatchType;

import java.io.File;
import java.io.IOException;

public class c implements UpdateListener {

    public c() {
        UpdateDataSource.getInstance().registerListener(PatchType.MAIN.getKey(), this);
    }

    @Override
    public void onUpdate(boolean background, JSONObject updateData, String from) {
        if (updateData == null) {
            if (!background) {
                Toast.makeText(UpdateRuntime.getContext(), "当前已是最新版本", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        final ApkUpdateContext context = new ApkUpdateContext();
        context.context = UpdateRuntime.getContext();
        context.background = background;
        context.mainUpdate = updateData.toJavaObject(MainUpdateData.class);
        new NotifyCheckProcessor().execute(context);
        if (!context.success) {
            return;
        }
        UpdateRuntime.doUIAlertForConfirm(context.mainUpdate.info, new UserAction() {
            @Override
            public String getTitleText() {
                return "发现新版本 " + context.mainUpdate.version;
            }

            @Override
            public void onConfirm() {
                download(context);
            }

            @Override
            public String getConfirmText() {
                return "立即更新";
            }

            @Override
            public void onCancel() {
            }

            @Override
            public String getCancelText() {
                return "以后再说";
            }
        });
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
}
