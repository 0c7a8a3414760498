// Stand-in for com.android.dingtalk.share.ddsharemodule.message.DDImageMessage: the image of a DingTalk share message, as a file path or the bytes of a bitmap.
package com.android.dingtalk.share.ddsharemodule.message;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class DDImageMessage implements DDMediaMessage.IMediaObject {
    public String mImagePath;
    public byte[] mImageData;

    public DDImageMessage() {
    }

    public DDImageMessage(Bitmap bitmap) {
        if (bitmap != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            mImageData = out.toByteArray();
        }
    }
}
