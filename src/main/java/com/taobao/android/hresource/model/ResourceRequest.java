/*
 * Immutable request holding a package name, a scene id, load, CPU and GPU levels, and a timeout.
 * OppoResourceInteractor serializes it to JSON from its public fields. The constructor is private,
 * so instances can be created only from within this class.
 */
package com.taobao.android.hresource.model;

public class ResourceRequest {

    public final String pkg;
    public final int sceneId;
    public final int loadLevel;
    public final int cpuLevel;
    public final int gpuLevel;
    public final int timeout;

    private ResourceRequest(String pkg,int sceneId,int loadLevel,int cpuLevel,int gpuLevel,int timeout) {
        this.pkg = pkg;
        this.sceneId = sceneId;
        this.loadLevel = loadLevel;
        this.cpuLevel = cpuLevel;
        this.gpuLevel = gpuLevel;
        this.timeout = timeout;
    }
}
