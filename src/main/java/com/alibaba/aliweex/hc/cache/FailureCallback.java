/*
 * Failure handler that runs the base failure handling and then tells the loader that loading this
 * URL failed.
 */
package com.alibaba.aliweex.hc.cache;

class FailureCallback extends AssembleLoader.FailureHandler {

	final String url;
	final AssembleLoader loader;

	FailureCallback(AssembleLoader loader, String url) {
		this.loader = loader;
		this.url = url;
	}

	@Override
	protected void onFailure(Object result) {
		super.onFailure(result);
		loader.fireFail(url);
	}
}
