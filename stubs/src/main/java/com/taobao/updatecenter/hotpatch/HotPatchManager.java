// Stand-in for the update centre's hot-patch manager (com.taobao.updatecenter.hotpatch): no patch service runs
// (the self-update stand-ins install nothing), so starting the patch finds none to apply.
package com.taobao.updatecenter.hotpatch;

public class HotPatchManager {

    private static final HotPatchManager INSTANCE = new HotPatchManager();

    public static HotPatchManager getInstance() {
        return INSTANCE;
    }

    public void startHotPatch() {
    }

    /** The version of the patch that was applied last: none is, so null. */
    public String getPatchSuccessedVersion() {
        return null;
    }

    /** Asks the patch service of the group for a new patch: none runs, so none is found. */
    public void queryNewHotPatch(String group, boolean fromUser) {
    }

    /** A patch that the update data announced: none is applied (no patch service). */
    public void dealPatchInfo(com.taobao.updatecenter.query.PatchInfo patchInfo, String patchDataInfo, String dataId) {
    }
}
