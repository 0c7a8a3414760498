// Stand-in for the login SDK's RPC failure: a code and message, and the operation that failed (sign-in itself is a stand-in).
package com.ali.user.mobile.rpc.exception;

public class RpcException extends RuntimeException {
    private int code;
    private String operationType;

    public RpcException(int code, String message) {
        super(message);
        this.code = code;
    }

    public RpcException(String message) {
        super(message);
    }

    public int getCode() {
        return code;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    @Override
    public String getMessage() {
        return operationType == null ? super.getMessage() : operationType + ": " + super.getMessage();
    }
}
