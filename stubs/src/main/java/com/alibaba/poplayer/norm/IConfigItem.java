// Stand-in for the PopLayer SDK's config item: the fields of one pop layer config that the app reads.
package com.alibaba.poplayer.norm;

public interface IConfigItem {
    String getUuid();

    String getUri();

    String getUrl();
}
