/*
 * Runs the posted confirmation by asking the settings dialog, through the listener that posted it,
 * to confirm its current board.
 */
package com.taobao.android.trade.ui.dialog;

    class ConfirmRunnable implements Runnable{
        final ConfirmClickListener boardClickListener;
        ConfirmRunnable(ConfirmClickListener boardClickListener){
            this.boardClickListener = boardClickListener;
        }

        @Override
        public void run() {
            this.boardClickListener.dialog.confirmCurrentBoard();
        }
    }
