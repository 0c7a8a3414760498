// Stand-in for the UC core's config-delivery task base (com.uc.webview.export.cd): a task holds the delivered config
// text and the parser that takes it; process() works it; rules read from it are kept in order, and a failed read
// (fallback) drops them.
package com.uc.webview.export.cd;

import java.util.ArrayList;
import java.util.List;

public abstract class CDBaseTask {
    protected String data;
    protected CDParser parser;
    protected final List<CDRule> rules = new ArrayList<CDRule>();

    public CDBaseTask() {
    }

    public CDBaseTask(String data) {
        this.data = data;
    }

    public abstract void process();

    protected void addRule(CDRule rule) {
        rules.add(rule);
    }

    /** The config could not be read: no rule of it stands. */
    protected void fallback() {
        rules.clear();
    }
}
