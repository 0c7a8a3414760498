// Stand-in for the akita library's pager indicator title source (outside code, not served).
package com.alibaba.akita.widget.viewpagerindicator;

public interface TitleProvider {

    String getTitle(int position);
}
