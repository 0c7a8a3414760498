/*
 * Callback for one experiment branch; AbRunner.execute hands it the runner's AbContext.
 */
package com.tmall.abtest;

public interface AbBranch {

	void run(AbContext abContext);
}
