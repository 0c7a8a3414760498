package com.tmall.wireless.module;

/**
 * Controller interface of mvc
 */
public interface ITMController {
    void createModelDelegate();

    ITMModel getModel();

    /**
     * TMActivity posts to its handler; after onDestroy the message is dropped.
     */
    void sendMessage(int what, Object data);

    String getPageName();

    /**
     * used to check whether two pages are equal to each other.
     *
     * @param controller, a controller to judge.
     * @return whether the two controllers or the pages behind them are the same.
     */
    boolean isPageEqual(ITMController controller);
}
