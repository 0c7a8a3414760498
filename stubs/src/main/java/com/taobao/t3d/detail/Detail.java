// Stand-in for the 3D model engine's detail view (com.taobao.t3d.detail.Detail): a native renderer that is not
// rebuilt; it is never prepared, so the description's 3D block counts as invalid and is not shown.
package com.taobao.t3d.detail;

public class Detail {

    public static boolean isPrepared() {
        return false;
    }
}
