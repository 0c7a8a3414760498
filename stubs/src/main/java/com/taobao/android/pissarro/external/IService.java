// Stand-in for the photo picker's service (com.taobao.android.pissarro.external, not in the tree): opens the camera or
// the album with a config and tells the callback what was picked.
package com.taobao.android.pissarro.external;

public interface IService {
    void openCameraOrAlbum(Config config, Callback callback);

    void onDestory();
}
