// Stand-in for com.taobao.wireless.security.sdk.pkgvaliditycheck.IPkgValidityCheckComponent: the package check component's type.
package com.taobao.wireless.security.sdk.pkgvaliditycheck;

public interface IPkgValidityCheckComponent {
    boolean isPackageValid(String packageName);
}
