/*
 * Runnable that calls destory on the held ModelComputer when it is executed.
 */
package com.tmall.android.dai.internal.compute;

class DestroyTask implements Runnable {
    final ModelComputer computer;

    DestroyTask(ModelComputer computer) {
        this.computer = computer;
    }

    public void run() {
        computer.destory();
    }
}
