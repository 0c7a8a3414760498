// Stand-in for the Phenix image loader (com.taobao.phenix.intf): reads the url's bytes from a pluggable image source, decodes them, and reports failure when there is no source or the bytes are no image.
package com.taobao.phenix.intf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Phenix {
    public interface ImageSource {
        byte[] fetch(String url) throws Exception;
    }

    private static final Phenix INSTANCE = new Phenix();
    private static volatile ImageSource imageSource;
    final ExecutorService executor = Executors.newFixedThreadPool(2);
    final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Phenix instance() {
        return INSTANCE;
    }

    public static void setImageSource(ImageSource source) {
        imageSource = source;
    }

    static ImageSource getImageSource() {
        return imageSource;
    }

    public Phenix with(Context context) {
        return this;
    }

    public PhenixCreator load(String url) {
        return new PhenixCreator(this, url);
    }

    public void cancel(PhenixTicket ticket) {
        if (ticket != null) {
            ticket.cancel();
        }
    }
}
