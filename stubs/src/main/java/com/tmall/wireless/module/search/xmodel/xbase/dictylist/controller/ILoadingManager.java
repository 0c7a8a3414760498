// Stand-in for the search list's loading view contract (com.tmall.wireless.module.search.xmodel.xbase.dictylist.controller,
// in no part): a view that shows and hides the list's loading state.
package com.tmall.wireless.module.search.xmodel.xbase.dictylist.controller;

public interface ILoadingManager {
    void init();

    void show();

    void dismiss();
}
