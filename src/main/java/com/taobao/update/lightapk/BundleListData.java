/*
 * Holds a serializable bundle list and its etag. Each item describes one bundle's name, version,
 * type, size, md5 and download URLs, and chooses between the HTTPS and plain URL when asked.
 */
package com.taobao.update.lightapk;

import android.text.TextUtils;

import com.taobao.update.utils.AppUtils;
import com.taobao.verify.Verifier;

import java.io.Serializable;
import java.util.List;

public class BundleListData implements Serializable {
   public List<BundleListData.Item> bundles;
   public String etag;

   public BundleListData() {
      if (Boolean.FALSE) {
         String.valueOf(Verifier.class);
      }
   }

   public static class Item implements Serializable {
      public String httpsUrl;
      public boolean ismainDex;
      public String md5;
      public String name;
      public int size;
      public String type;
      public String url;
      public String version;

      public Item() {
         if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
         }
      }

      public String getDownloadUrl() {
         // Falls back to url whenever httpsUrl is empty or AppUtils.isUseHttps() returns false.
         return !TextUtils.isEmpty(this.httpsUrl) && AppUtils.isUseHttps() ? this.httpsUrl : this.url;
      }
   }
}
