// Stand-in for the DW player SDK's Weex video host (com.taobao.avplayer.component.weex, not in any part): the part of
// the host that its container's hook listener calls. No Weex renderer creates it here.
package com.taobao.avplayer.component.weex;

public class WeexVideoHost {
    boolean hooked;

    void onHookToggled() {
        hooked = !hooked;
    }
}
