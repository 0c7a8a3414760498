package com.taobao.ma;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.taobao.ar.AREngine;
import com.taobao.ar.ARResultDispatcher;

import java.io.File;
import java.io.FileInputStream;

/**
 * The AR scan screen's handler: the engine's results (a logo found, its video shown or lost, the targets ready)
 * and the screen's own timed messages (1 hide the status, 2 show the gift button, 3 the logo-not-found tip).
 */
class ApplicationInfoCallback extends Handler {

    final GarreTixFragment fragment;

    ApplicationInfoCallback(GarreTixFragment fragment) {
        super(Looper.getMainLooper());
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (fragment.mCancelFlag) {
            return;
        }
        switch (msg.what) {
            case 1:
                fragment.mStatusTv.setVisibility(View.INVISIBLE);
                break;
            case 2:
                fragment.showGiftBtn((String) msg.obj);
                break;
            case 3:
                fragment.mStatusTv.setText("请对准Logo扫描");
                fragment.mStatusTv.setVisibility(View.VISIBLE);
                sendEmptyMessageDelayed(1, 2000);
                break;
            case ARResultDispatcher.AR_MESSAGE_TARGETDETECTED:
                removeMessages(3);
                fragment.mLogoId = (String) msg.obj;
                fragment.mLastTargetDetectedTime = System.currentTimeMillis();
                fragment.queryLogoResult(fragment.mLogoId, false);
                break;
            case ARResultDispatcher.AR_MESSAGE_VIDEOFOUND:
                removeMessages(3);
                fragment.mVideoLost = false;
                fragment.mVideoPlayTime = System.currentTimeMillis();
                fragment.dismissBoxsys();
                fragment.queryLogoResult(fragment.mLogoId, true);
                break;
            case ARResultDispatcher.AR_MESSAGE_VIDEOLOST:
                fragment.mVideoLost = true;
                fragment.showGiftBtn(null);
                fragment.showBoxsys();
                break;
            case ARResultDispatcher.AR_MESSAGE_ASSETREADY:
                String targets = read((String) msg.obj);
                if (targets != null) {
                    AREngine.addTrackTargets(targets);
                }
                break;
            default:
                break;
        }
    }

    private static String read(String path) {
        try {
            File file = new File(path);
            byte[] bytes = new byte[(int) file.length()];
            FileInputStream in = new FileInputStream(file);
            try {
                int n = 0;
                int read;
                while (n < bytes.length && (read = in.read(bytes, n, bytes.length - n)) > 0) {
                    n += read;
                }
            } finally {
                in.close();
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            return null;
        }
    }
}
