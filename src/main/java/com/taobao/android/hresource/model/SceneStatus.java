/*
 * Immutable scene report holding the package, scene id, fps, apply flag and load level.
 * updateSceneStatus serializes it field by field to JSON.
 */
package com.taobao.android.hresource.model;

public class SceneStatus {
    public final String pkg;
    public final int sceneId;
    public final int fps;
    public final int apply;
    public final int loadLevel;

    private SceneStatus(String pkg,int sceneId,int fps,int apply,int loadLevel) {
        this.pkg = pkg;
        this.sceneId = sceneId;
        this.fps = fps;
        this.apply = apply;
        this.loadLevel = loadLevel;
    }
}
