// Stand-in for anetwork's ImageCacheManager: takes the image disk cache that the image loader offers the network layer (the in-process server needs none).
package anetwork.channel.cache;

public class ImageCacheManager {

    public static void setCache(Object imageCache) {
    }
}
