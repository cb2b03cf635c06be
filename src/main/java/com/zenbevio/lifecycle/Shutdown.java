package com.zenbevio.lifecycle;

import android.content.Context;

public class Shutdown {

    /**
     * The body is empty, so the context is neither used nor kept.
     */
    public static void onShutdown(Context context) {}

}
