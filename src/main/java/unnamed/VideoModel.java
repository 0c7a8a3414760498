/*
 * Gives typed access to the image and video URLs stored in the box data map. Each returns null
 * when the map is absent.
 */
package unnamed;

import java.util.Map;

public class VideoModel extends BoxModel {

    @Override
    public boolean load(String name, Map dataMap) {
        return super.load(name, dataMap);
    }

    public String getImageUrl() {
        return this.dataMap == null ? null : this.dataMap.get("imageURL");
    }

    public String getVideoUrl() {
        return this.dataMap == null ? null : this.dataMap.get("videoURL");
    }

}
