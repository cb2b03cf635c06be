package com.zenbevio.lifecycle;

// Terminates the process when run.
final class ExitRunnable implements Runnable {
    @Override public void run() {
        // Status 0 reports a normal exit, and this call never returns.
        System.exit(0);
    }
}
