/*
 * Holds a user's avatar URL, location strings and utdid. reset replaces only avatarUrl and leaves
 * the other three fields unchanged.
 */
package com.taobao.ju.android.common.model;

public class JuUser {
    public String avatarUrl;
    public String latitude;
    public String longitude;
    public String utdid;

    public void reset(String newAvatarUrl) {
        this.avatarUrl = newAvatarUrl;
    }

    public String toString() {
        return "JuUser{, avatarUrl='" + this.avatarUrl + "', longitude='" + this.longitude + "', latitude='" + this.latitude + "', utdid='" + this.utdid + "'}";
    }
}
