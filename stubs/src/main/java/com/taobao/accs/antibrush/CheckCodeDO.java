// Stand-in for the push SDK's (ACCS) check-code data: the anti-brush challenge that the server sends, with its image.
package com.taobao.accs.antibrush;

import java.io.Serializable;

public class CheckCodeDO implements Serializable {
    public String imageUrl;

    public boolean isValid() {
        return imageUrl != null && imageUrl.length() > 0;
    }

    @Override
    public String toString() {
        return "CheckCodeDO{imageUrl=" + imageUrl + "}";
    }
}
