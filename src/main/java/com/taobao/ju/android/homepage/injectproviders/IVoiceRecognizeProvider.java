/*
 * Declares a voice recognition provider: the caller passes an INotifyUI callback to init, then
 * drives it with onStart, startVoiceRecognize, cancel and onDestroy, while the set methods and
 * INotifyUI carry the fail, success and finish outcomes.
 */
package com.taobao.ju.android.homepage.injectproviders;

import android.os.Handler;

import com.taobao.tao.purchase.inject.Definition;

public interface IVoiceRecognizeProvider extends Definition {

    void onStart();

    void onDestroy();

    Handler getVrmHandler();

    void cancel();

    /**
     * A true result means the permission check failed, not that it passed.
     */
    boolean checkPermissionFail();

    void startVoiceRecognize();

    boolean isRunning();

    void init(INotifyUI notify);

    interface INotifyUI {
        public static final String activeName = "Active_Name";
        public static final String activeUrl = "Active_Url";

        void startRecognize();

        void onFailOther();

        void onFail();

        void onSuccess(String name, String url);

        void startRecord();

        void checkVoiceByServer(String keyWord);

        void onFinish();
    }

    void setFail();

    void setFailOther();

    void setSuccess(String activeName, String activeUrl);

    void setFinish();

    void clear();
}
