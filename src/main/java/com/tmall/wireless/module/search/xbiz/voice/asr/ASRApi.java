package com.tmall.wireless.module.search.xbiz.voice.asr;

import android.content.Context;

/**
 * Holds a single process-wide readiness flag that the init and isInit methods share.
 */
public class ASRApi {

	public static final String AppKey="YOUR_ASR_APP_KEY";
	public static final String DEGRAD_URL = "http://voice.example/go/rgn/voice/svcstatus/tm.html";


    private static boolean initialized = false;

    /**
     * Defines callbacks for service state change.
     * You can implement one or some of them.
     */
    public interface OnServiceStateChangeListener {
        void onServiceStateChange(boolean ready);
    }

    /**
     * Only sets the flag; the context argument is not used, and calling it again changes nothing.
     */
    public static synchronized void init(Context context) {
        initialized = true;
    }

    /**
     * Stays true once init has run, because nothing here resets it.
     */
    public static boolean isInit() {
        return initialized;
    }
}
