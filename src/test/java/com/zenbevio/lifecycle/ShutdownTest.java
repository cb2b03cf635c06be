package com.zenbevio.lifecycle;

import static org.junit.Assert.assertTrue;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShutdownTest {

    /** The exit is only checked as queued on the main looper: running it would end the test JVM. */
    @Test
    public void shutdownSchedulesExitOnMainLooper() {
        Shutdown.onShutdown(RuntimeEnvironment.getApplication());
        StringBuilder queue = new StringBuilder();
        Looper.getMainLooper().dump(line -> queue.append(line).append('\n'), "");
        assertTrue(queue.toString(), queue.toString().contains("callback=" + ExitRunnable.class.getName()));
    }
}
