package unnamed;

import android.os.AsyncTask;

import com.taobao.ju.android.sdk.exception.GenericException;

/**
 * A one-off load: onPreExecute on the caller's thread, doInBackground on a worker, then onPostExecute
 * with its result and onFinish on the main thread (onFinish also after a failure).
 */
public abstract class SortLoadTask {

    protected void onPreExecute() throws GenericException {
    }

    protected abstract Object doInBackground() throws GenericException;

    protected void onPostExecute(Object result) throws GenericException {
    }

    protected void onFinish() {
    }

    public void execute() {
        try {
            onPreExecute();
        } catch (GenericException e) {
            onFinish();
            return;
        }
        new AsyncTask<Void, Void, Object>() {
            private GenericException mError;

            @Override
            protected Object doInBackground(Void... params) {
                try {
                    return SortLoadTask.this.doInBackground();
                } catch (GenericException e) {
                    mError = e;
                    return null;
                }
            }

            @Override
            protected void onPostExecute(Object result) {
                try {
                    if (mError == null) {
                        SortLoadTask.this.onPostExecute(result);
                    }
                } catch (GenericException e) {
                    // the sorts stay as they were
                } finally {
                    onFinish();
                }
            }
        }.execute();
    }
}
