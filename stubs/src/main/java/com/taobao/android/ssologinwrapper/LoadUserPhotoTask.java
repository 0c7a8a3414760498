// Stand-in for SsoLoginConfirmView's pulled-out task: loads the account's photo off the main thread and shows it.
package com.taobao.android.ssologinwrapper;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.taobao.android.sso.UserInfo;

class LoadUserPhotoTask extends AsyncTask<Void, Void, Bitmap> {

    private final SsoLoginConfirmView view;
    private final UserInfo userInfo;

    LoadUserPhotoTask(SsoLoginConfirmView view, UserInfo userInfo) {
        this.view = view;
        this.userInfo = userInfo;
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
        return view.imageRequest.getBitmap(userInfo.mPhotoUrl);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (bitmap != null) {
            view.mUserPicIv.setImageBitmap(bitmap);
        }
    }
}
