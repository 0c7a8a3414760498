// Stand-in for the security SDK's (securityjni) check-signature interface, which the held JImplSecurityCheck implements.
package com.taobao.securityjni.intelface;

import com.taobao.securityjni.tools.DataContext;

public interface ISecurityCheck {
    String getCheckSignature(String type, DataContext context);
}
