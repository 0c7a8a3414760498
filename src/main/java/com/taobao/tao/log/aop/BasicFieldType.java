/*
 * Maps an integer code to one of a fixed set of field kinds, with OBJECT as the catch-all.
 */
package com.taobao.tao.log.aop;

import com.taobao.verify.Verifier;

public enum BasicFieldType {
    BOOLEAN,BYTE,CHAR,SHOT,INT,LOGN,FLOAT,DOUBLE,OBJECT;

    BasicFieldType() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    /**
     * Codes 1 through 8 follow the constant declaration order, so getType(5) gives INT; 0,
     * negatives and anything above 8 all return OBJECT.
     */
    public static BasicFieldType getType(int index){
        switch(index){
            case 1:
                return BOOLEAN;
            case 2:
                return BYTE;
            case 3:
                return CHAR;
            case 4:
                return SHOT;
            case 5:
                return INT;
            case 6:
                return LOGN;
            case 7:
                return FLOAT;
            case 8:
                return DOUBLE;
            default:
                return OBJECT;
        }
    }
}
