/*
 * Hides the soft keyboard through the hosting SearchActivity when run.
 */
package com.taobao.ju.android.search.view;

class HideSoftInputTask implements Runnable {
    final SearchOptionListFragment fragment;

    HideSoftInputTask(SearchOptionListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Skips the call when the fragment is detached or its activity is finishing.
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing()){
            return;
        }
        // A host that is not a SearchActivity only prints the cast failure.
        try {
            ((SearchActivity)fragment.getActivity()).hideSoftInput();
        } catch (ClassCastException e){
            e.printStackTrace();
        }
    }
}
