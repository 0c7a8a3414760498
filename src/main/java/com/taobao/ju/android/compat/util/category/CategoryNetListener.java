/*
 * Network callback for the category request that forwards lifecycle events to the
 * OnCategoryLoadListener and fills the loader's package-visible fields. When a body of request
 * type 852 or 853 arrives, the payload is translated into CategoryMO objects and copied into
 * originCategories. It is then sorted and indexed before the join in onCategoriesReady. A null
 * body still marks netLoaded and joins with whatever list the loader already holds. onUITaskEnd
 * clears loader.loading for those request types, which lets loadCategory run again.
 */
package com.taobao.ju.android.compat.util.category;

import com.taobao.ju.android.compat.util.category.CategoryLoader.OnCategoryLoadListener;
import com.taobao.jusdk.BrandTranslator;
import com.taobao.jusdk.base.exception.GenericException;
import com.taobao.jusdk.base.mtopWrapper.INetListener;

import java.util.ArrayList;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

class CategoryNetListener implements INetListener {

	final OnCategoryLoadListener listener;
	final CategoryLoader loader;

	CategoryNetListener(CategoryLoader loader, OnCategoryLoadListener listener) {
		this.loader = loader;
		this.listener = listener;
	}

	@Override
	public void onUIBefore(int requestType, Object context) throws GenericException {
		if (listener != null) {
			listener.onStart();
		}
	}

	@Override
	public void onException(int requestType, Object context,
			GenericException mainBusinessException) {
		if (listener != null) {
			listener.onException();
		}
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public void onSuccess(int requestType, MtopResponse response, BaseOutDo outDo,
			Object context) throws GenericException {
		// Set before the body check, so even an empty response counts as loaded for the join.
		loader.netLoaded = true;
		if (outDo == null) {
			loader.onCategoriesReady(listener);
		} else {
			if (requestType == 853 || requestType == 852) {

				if (requestType == 853 || requestType == 852) {
					ArrayList categories = (ArrayList) outDo.getData();
					loader.categories = BrandTranslator
							.translateCategory(categories);
					// Copied before sorting so the origin list keeps server order.
					loader.originCategories = new ArrayList<>(loader.categories);
				}
			}

			// For other request types, the list already held is sorted and indexed again.
			loader.sortCategories(loader.categories);
			loader.buildCateIndexMap(loader.categories);
			loader.onCategoriesReady(listener);
		}
	}

	@Override
	public void onError(int requestType, MtopResponse response, Object context)
			throws GenericException {
		if (listener != null) {
			listener.onError();
		}
	}

	@Override
	public void onUITaskEnd(int requestType, Object context) throws GenericException {
		// Only these request types release the loader's guard.
		if (requestType == 853 || requestType == 852) {
			loader.loading = false;
		}

		if (listener != null) {
			listener.onEnd();
		}
	}

}
