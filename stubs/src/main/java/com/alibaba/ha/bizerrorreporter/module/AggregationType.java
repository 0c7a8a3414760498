// Stand-in for the business error reporter's aggregation kinds: by the error's stack or by its content.
package com.alibaba.ha.bizerrorreporter.module;

public enum AggregationType {
    STACK,
    CONTENT
}
