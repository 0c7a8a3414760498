/*
 * Saves the host activity's edit-text contents as "bucket_id" in the private "search" preferences
 * when a dialog button is clicked, whichever button was pressed.
 */
package com.tmall.wireless.module.search.xbiz.input.activity;

import android.content.DialogInterface;

final class BucketIdSaveListener implements DialogInterface.OnClickListener {
    final TMSearchInputActivity hostActivity;

    BucketIdSaveListener(TMSearchInputActivity activity) {
        hostActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        String bucketId = this.hostActivity.editText.getText().toString();
        // commit writes synchronously, so the value is on disk before the click returns.
        this.hostActivity.getSharedPreferences("search", 0).edit().putString("bucket_id", bucketId).commit();
    }
}
