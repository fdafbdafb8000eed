package com.blogspot.solveno.sintetizadordevoz;

/**
 * Runs when the scheduled delay ends.
 */
class TimerDoneRunnable implements Runnable {
    TimerDoneRunnable() {
    }

    @Override
    public void run() {
        // Only posts message 100 to MainActivity.uih, so the handling happens on that
        // handler's thread.
        MainActivity.uih.obtainMessage(100, 0, 0, Integer.valueOf(0)).sendToTarget();
    }
}
