/*
 * Periodic autofocus runnable: while the controller's camera is open, it triggers a focus pass and
 * reposts itself on the controller's handler every 3000 ms.
 */
package com.taobao.ma.face38;

class AutoFocusTask implements Runnable {
    final CameraController controller;

    AutoFocusTask(CameraController cameraController) {
        controller = cameraController;
    }

    @Override
    public void run() {
        boolean isReady = controller.isReady();
        if (isReady) {
            try {
                controller.camera.autoFocus(controller);
            } catch (Exception e) {
            }
            controller.handler.postDelayed(controller.autoFocusTask, 3000);
        }
    }
}
