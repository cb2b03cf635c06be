package com.zenbevio.lifecycle;

import android.content.Context;
import android.os.Handler;

public class Shutdown {

    /**
     * Posts an ExitRunnable on the context's main looper, so the process ends once the main thread
     * reaches it. The context is not kept.
     */
    public static void onShutdown(Context context) {
        new Handler(context.getMainLooper()).post(new ExitRunnable());
    }

}
