/*
 * Holds the single process-wide set of host-supplied adapters for image loading, navigation,
 * network, statistics and sound, which the rest of the code reads through AdapterProvider. The
 * host fills it through chained setters on getInstance(). Until an adapter is set, reading it
 * gives null. The fields are neither volatile nor guarded, so set them before the adapters are
 * first used.
 */
package com.taobao.android.ugc.adapter;

public class AdapterRegistry {
    private IImageLoaderAdapter imageLoaderAdapter;
    private INavAdapter navAdapter;
    private INetworkAdapter networkAdapter;
    private IStatisticAdapter statisticAdapter;
    private ISoundAdapter soundAdapter;

    private AdapterRegistry(){

    }

    /**
     * Initialization-on-demand holder: the JVM builds the instance the first time getInstance()
     * touches this class, exactly once even under concurrent first calls, with no explicit
     * locking.
     */
    private static class InstanceHolder{
        public static AdapterRegistry sInstance = new AdapterRegistry();
    }

    public static AdapterRegistry getInstance(){
        return InstanceHolder.sInstance;
    }

    protected IImageLoaderAdapter getImageLoaderAdapter() {
        return imageLoaderAdapter;
    }

    /**
     * Each setter returns this so registrations chain, e.g.
     * getInstance().setNavAdapter(a).setNetworkAdapter(b). Passing null empties the slot again.
     */
    public AdapterRegistry setImageLoaderAdapter(IImageLoaderAdapter imageLoaderAdapter) {
        this.imageLoaderAdapter = imageLoaderAdapter;
        return this;
    }

    protected INavAdapter getNavAdapter() {
        return navAdapter;
    }

    public AdapterRegistry setNavAdapter(INavAdapter navAdapter) {
        this.navAdapter = navAdapter;
        return this;
    }

    protected INetworkAdapter getNetworkAdapter() {
        return networkAdapter;
    }

    public AdapterRegistry setNetworkAdapter(INetworkAdapter networkAdapter) {
        this.networkAdapter = networkAdapter;
        return this;
    }

    protected IStatisticAdapter getStatisticAdapter() {
        return statisticAdapter;
    }

    public AdapterRegistry setStatisticAdapter(IStatisticAdapter statisticAdapter) {
        this.statisticAdapter = statisticAdapter;
        return this;
    }

    /**
     * Unlike the other getters this one is public, so it can be read without going through
     * AdapterProvider.
     */
    public ISoundAdapter getSoundAdapter() {
        return soundAdapter;
    }

    public AdapterRegistry setSoundAdapter(ISoundAdapter soundAdapter) {
        this.soundAdapter = soundAdapter;
        return this;
    }
}
