/*
 * Writes the downloaded scene bytes to the holder's filePath on a background thread. Then, on the
 * main thread, it asks the holder to show the scene inline, but only if the write succeeded.
 */
package com.taobao.android.detail.kit.view.holder.desc;

import android.os.AsyncTask;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

class SaveT3dFileTask extends AsyncTask<byte[], Void, Integer> {
    final T3dViewHolder owner;
    final byte[] data;
    SaveT3dFileTask(T3dViewHolder owner,byte[] data){
        this.owner = owner;
        this.data = data;
    }

    /**
     * writeFile writes the bytes given to the constructor, not the varargs passed to execute.
     */
    protected Integer doInBackground(byte[]... bytes) {
        return writeFile(bytes);
    }

    protected void onPostExecute(Integer integer) {
        onSaved(integer);
    }

    protected Integer writeFile(byte[]... data) {
        File file = new File(this.owner.filePath);

        FileOutputStream output = null;
        try {
            try {
                output = new FileOutputStream(file);
                output.write(this.data);
            } catch(Throwable throwable) {
                Log.e("T3DViewHolder","save t3d file failed",throwable);
                // -1 marks a failed open or write, so onSaved leaves the view as it is.
                return -1;
            }
        } finally {
            // The stream is closed whether or not the write threw, and a close error is dropped
            // without changing the result.
            if (null != output){
                try {
                    output.close();
                }catch (IOException e){

                }
            }
        }
        return T3dViewHolder.MODE_INLINE;
    }


    protected void onSaved(Integer result) {
        // Only the success code, equal to MODE_INLINE (1), leads to showMode.
        if(T3dViewHolder.MODE_INLINE == result.intValue()) {
            this.owner.showMode(result.intValue());
        }
        return;
    }
}
