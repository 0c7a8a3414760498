// Stand-in for the UT analytics request signer type (com.ut.mini.core.sign).
package com.ut.mini.core.sign;

public interface IUTRequestAuthentication {
    String getAppkey();
}
