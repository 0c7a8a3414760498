// Stand-in for com.tmall.wireless.ant.lifecycle.FetchModel: how the A/B test client gets its experiments.
package com.tmall.wireless.ant.lifecycle;

public enum FetchModel {
    PULL
}
