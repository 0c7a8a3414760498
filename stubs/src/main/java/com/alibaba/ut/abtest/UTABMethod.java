// Stand-in for the UT A/B SDK's update method (com.alibaba.ut.abtest): how experiment data reaches the app, asked for
// (Pull) or pushed (Push).
package com.alibaba.ut.abtest;

public enum UTABMethod {
    Pull,
    Push
}
