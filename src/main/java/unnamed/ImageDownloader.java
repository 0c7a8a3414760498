/*
 * Downloads an image URL through HttpNetwork and decodes the body into a Bitmap, asking for a 682
 * by 682 target size. It makes at most two attempts, with a one-second pause after an empty body
 * or a failed decode. An out-of-memory error during decoding ends the loop with a null result.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;

import com.taobao.ju.android.sdk.exception.InvokeException;

import java.net.HttpURLConnection;

public class ImageDownloader {


    public static Bitmap downloadImage(Context context, String imgUrl)
            throws InvokeException {
        // trim() runs outside the try, so a null URL throws NullPointerException instead of
        // InvokeException.
        String url = imgUrl.trim();
        int tryTimes = 1;
        try {
            // tryTimes takes the values 1 and 2 before exceeding the limit, so exactly two
            // attempts.
            while (tryTimes <= 2) {
                tryTimes++;

                Network net = new HttpNetwork(
                        context.getApplicationContext());
                Request2 request = new HttpRequest(url);
                request.setConnectTimeout(5 * 1000);
                request.setReadTimeout(10 * 1000);
                Response2 response = net.syncSend(request, null);
                int code = response.getStatusCode();
                // Only 200, 201 and 202 count as success; any other status throws at the end of
                // the loop body.
                if (code == HttpURLConnection.HTTP_OK
                        || code == HttpURLConnection.HTTP_CREATED
                        || code == HttpURLConnection.HTTP_ACCEPTED) {

                    byte[] data = response.getBytedata();
                    if (data == null) {
                        SystemClock.sleep(1000);
                        continue;
                    }
                    try {
                        // On OutOfMemoryError the loop breaks and the method returns null without
                        // trying again.
                        Bitmap bmp = BitmapDecoder.decodeSampledBitmap(data, 0, data.length, 682, 682);
                        if (bmp != null) {
                            return bmp;
                        }
                    } catch (OutOfMemoryError e) {
                        // 内存不足时放弃解码
                        break;
                    }
                    SystemClock.sleep(1000);
                    continue;
                }
                throw new InvokeException(code, "download image error");
            }

        } catch (Exception e) {
            // Every Exception raised in the loop is rethrown as code 1099, with the original kept
            // as the cause.
            throw new InvokeException(1099,
                    e.toString(), e);
        }
        // Reached after two attempts without a bitmap, or after an out-of-memory break.
        return null;
    }

  
}
