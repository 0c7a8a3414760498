/*
 * Exception that splits one or two error strings on "::" into two parts each, keeping the default
 * placeholder text for any part the string lacks.
 */
package com.taobao.ju.android.sdk.exception;

/**
 * JuException
 *
 */
public class JuException extends GenericException {
    public String msg1_1   = "msg1_1";
    public String msg1_2   = "msg1_2";
    public String msg2_1   = "msg2_1";
    public String msg2_2   = "msg2_2";
    /**
     * Number of error strings the constructor received: 0, 1 or 2.
     */
    public int    errorSize= 0;

    public JuException() {
        super();
        errorSize = 0;
    }

    public JuException(String error){
        super(error);
        errorSize = 1;
        // Example: "E01::Bad sign" gives msg1_1 "E01" and msg1_2 "Bad sign"; "E01" alone leaves
        // msg1_2 at its default, and any third part is dropped. A null error throws
        // NullPointerException here.
        String[] tmp = error.split("::");
        if(tmp.length>0){
            msg1_1 = tmp[0];
        } 
        if(tmp.length>1){
            msg1_2 = tmp[1];
        }
    }
    
    public JuException(String error, String error2){
        // The message joins both strings with one space, while each string is still split on its
        // own.
        super(error + " " + error2);
        errorSize = 2;
        String[] tmp = error.split("::");
        if(tmp.length>0){
            msg1_1 = tmp[0];
        } 
        if(tmp.length>1){
            msg1_2 = tmp[1];
        }
        
        tmp = error2.split("::");
        if(tmp.length>0){
            msg2_1 = tmp[0];
        } 
        if(tmp.length>1){
            msg2_2 = tmp[1];
        }
    }
    public JuException(String error, String error2, Throwable th){
        super(error + " " + error2,th);
        errorSize = 2;
        String[] tmp = error.split("::");
        if(tmp.length>0){
            msg1_1 = tmp[0];
        } 
        if(tmp.length>1){
            msg1_2 = tmp[1];
        }
        tmp = error2.split("::");
        if(tmp.length>0){
            msg2_1 = tmp[0];
        } 
        if(tmp.length>1){
            msg2_2 = tmp[1];
        }
    }
    public JuException(String error, Throwable th){
        super(error,th);
        errorSize = 1; 
        String[] tmp = error.split("::");
        if(tmp.length>0){
            msg1_1 = tmp[0];
        } 
        if(tmp.length>1){
            msg1_2 = tmp[1];
        }
    }
    
    public JuException(Throwable th) {
        super(th);
        errorSize = 0;
    }

    private static final long serialVersionUID = 1L;

}
