/*
 * Specialises IFetcher to decode fetched bytes into a Bitmap, with its own cache name and
 * subdirectory.
 */
package com.taobao.android.diva.ext.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class ImageFetcher extends IFetcher<Bitmap> {

  private ImageFetcher(Context context) {
    super(context);
  }

  private static ImageFetcher mInstance;

  /**
   * Created on first call; contexts passed later are ignored.
   */
  public static ImageFetcher getInstance(Context context) {
    if (mInstance == null) {
      mInstance = new ImageFetcher(context);
    }
    return mInstance;
  }

  @Override
  protected Bitmap convertFile(byte[] downLoadResponse) {
    // A null return for undecodable data makes IFetcher treat it as a miss.
    return BitmapFactory.decodeByteArray(downLoadResponse, 0, downLoadResponse.length);
  }


  @Override
  protected String getBizName() {
    return "diva_beauty_png";
  }

  @Override
  protected String getCachedDir() {
    return "diva_png";
  }

}
