package com.taobao.weapp.data.dataobject;

/** Stand-in for the WeApp SDK's WeAppExpressionDO (not in the first commit): an expression: its operator and operands, literal or nested. */
public class WeAppExpressionDO implements java.io.Serializable {
    public String type;
    public Object left;
    public Object right;
    public WeAppExpressionDO leftExpression;
    public WeAppExpressionDO rightExpression;
}
