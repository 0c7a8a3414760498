// Stand-in for the log service's AOP parameter kind (com.taobao.tao.log.aop): how a hooked method's parameter or
// result is read out (a basic value, an array, an object's fields, a collection), by the command's "paramType".
package com.taobao.tao.log.aop;

public enum ParamsType {
    BASICTYPE, ARRAYTYPE, OBJECTTYPE, COLLECTIONTYPE;

    /** 1 basic, 2 array, 3 object, 4 collection; anything else is read as an object. */
    public static ParamsType getParamsType(Integer index) {
        if (index != null && index >= 1 && index <= values().length) {
            return values()[index - 1];
        }
        return OBJECTTYPE;
    }
}
