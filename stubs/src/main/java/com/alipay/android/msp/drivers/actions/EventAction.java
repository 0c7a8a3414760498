// Stand-in for the cashier's event action (a billing service's core, can't be had): the action's data and its
// events by name.
package com.alipay.android.msp.drivers.actions;

public class EventAction {

    public static class MspEvent {

        private final String actionName;

        public MspEvent(String actionName) {
            this.actionName = actionName;
        }

        public String getActionName() {
            return actionName;
        }
    }

    private final String actionData;

    public EventAction(String actionData) {
        this.actionData = actionData;
    }

    public String getActionData() {
        return actionData;
    }
}
