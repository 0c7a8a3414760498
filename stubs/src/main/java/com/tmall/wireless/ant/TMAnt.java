// Stand-in for the A/B test SDK's Tmall interface com.tmall.wireless.ant.TMAnt: no members are called.
package com.tmall.wireless.ant;

public interface TMAnt {
}
