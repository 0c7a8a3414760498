package com.taobao.jusdk.image;

import android.app.Application;
import android.view.View;
import android.widget.ImageView;

import com.taobao.ju.android.api.image.IJuImageLoader;
import com.taobao.phenix.intf.Phenix;
import com.taobao.phenix.intf.event.FailPhenixEvent;
import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.SuccPhenixEvent;

/**
 * Makes the image loaders that JuBaseActivity keeps per screen: each loads through Phenix while started and not
 * paused, converting urls with its convertor and reporting to its listener.
 */
public class ImageLoaderFactory {

    public static IJuImageLoader createDefaultImageLoader(int requestCode, String name, Application application) {
        return new DefaultImageLoader(application);
    }

    private static class DefaultImageLoader implements IJuImageLoader {
        private final Application mApplication;
        private ImageListener mListener;
        private UrlConvertor mConvertor;
        private boolean mRunning;

        DefaultImageLoader(Application application) {
            mApplication = application;
        }

        @Override
        public void init() {
        }

        @Override
        public boolean setImageDrawable(String url, ImageView imageView) {
            return load(url, imageView, false);
        }

        @Override
        public boolean setBackgroundDrawable(String url, View view) {
            return load(url, view, true);
        }

        private boolean load(final String url, final View view, final boolean background) {
            if (!mRunning || url == null || view == null) {
                return false;
            }
            String target = mConvertor != null ? mConvertor.convert(url) : url;
            Phenix.instance().with(mApplication).load(target)
                    .succListener(new IPhenixListener<SuccPhenixEvent>() {
                        @Override
                        public boolean onHappen(SuccPhenixEvent event) {
                            if (mListener != null && mListener.onImageLoadSuccess(url, event.getDrawable(), view, background)) {
                                return true;
                            }
                            if (background) {
                                view.setBackgroundDrawable(event.getDrawable());
                            } else {
                                ((ImageView) view).setImageDrawable(event.getDrawable());
                            }
                            return true;
                        }
                    })
                    .failListener(new IPhenixListener<FailPhenixEvent>() {
                        @Override
                        public boolean onHappen(FailPhenixEvent event) {
                            return mListener != null && mListener.onImageLoadFail(url, view, background);
                        }
                    })
                    .fetch();
            return true;
        }

        @Override
        public void setImageListener(ImageListener imageListener) {
            mListener = imageListener;
        }

        @Override
        public void destroy() {
            mRunning = false;
        }

        @Override
        public void pause() {
            mRunning = false;
        }

        @Override
        public void resume() {
            mRunning = true;
        }

        @Override
        public void start() {
            mRunning = true;
        }

        @Override
        public void stop() {
            mRunning = false;
        }

        @Override
        public void pauseLoad() {
            mRunning = false;
        }

        @Override
        public void resumeLoad() {
            mRunning = true;
        }

        @Override
        public void setUrlConvertor(UrlConvertor convertor) {
            mConvertor = convertor;
        }
    }
}
