// Stand-in for AliWeex's tab bar view (com.alibaba.aliweex.adapter.component): its tabs, each knowing its position.
// No Weex renderer creates one here.
package com.alibaba.aliweex.adapter.component;

public class TabLayout {
    public static class Tab {
        private final int position;

        public Tab(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }
    }
}
