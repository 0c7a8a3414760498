// Stand-in for the AliWeex navigation-bar call result (com.alibaba.aliweex).
package com.alibaba.aliweex;

public class e {
    public String result;
    public String message;
}
