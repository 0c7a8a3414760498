/*
 * Runnable that captures four strings at construction and, when run, passes them in the same order
 * to the host's handleAction, so the call can be posted and executed later.
 */
package com.taobao.android.detail.kit.view.holder.desc;

class BindActionRunnable implements Runnable {

    final DescViewHost owner;
    final String firstArg;
    final String secondArg;
    final String thirdArg;
    final String fourthArg;

    BindActionRunnable(DescViewHost host, String first, String second, String third, String fourth) {
        owner = host;
        this.firstArg = first;
        this.secondArg = second;
        this.thirdArg = third;
        this.fourthArg = fourth;
    }

    @Override
    public void run() {
        owner.handleAction(firstArg, secondArg, thirdArg, fourthArg);
    }

}
