/*
 * Sample use of UiAsyncTask. On each resume the activity starts a task that fetches URL content in
 * the background, and it receives the result through its UiPostExecutable callback, which ignores
 * it.
 */
package com.taobao.android.routine;

import android.app.Activity;

import com.taobao.verify.Verifier;

import java.io.IOException;
import java.net.URL;

public class UiAsyncTaskDemo {
    public UiAsyncTaskDemo() {
        // never runs; only keeps a reference to Verifier
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    /**
     * The type arguments give String parameters, Integer progress and an Object result.
     */
    static class FetchUrlTask extends UiAsyncTask<String, Integer, Object> {
        public FetchUrlTask(Activity activity, UiAsyncTask.UiPostExecutable<Object> listener) {
            super(activity, listener);
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
        }

        @Override
        protected Object doInBackground(String... params) {
            // Only the first parameter is read, and an I/O failure produces a null result instead
            // of an exception.
            try {
                return new URL(params[0]).getContent();
            } catch (IOException e) {
                return null;
            }
        }
    }

    static class DemoActivity extends Activity implements UiAsyncTask.UiPostExecutable<Object> {

        DemoActivity() {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
        }

        @Override
        protected void onResume() {
            super.onResume();

            // A new task starts on every resume, with this activity as both owner and listener.
            new FetchUrlTask(this, this).execute("http://...");
        }

        @Override
        public void onUiPostExecute(Object result) {
        }
    }
}
