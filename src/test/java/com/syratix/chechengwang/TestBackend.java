package com.syratix.chechengwang;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.Callable;

import backend.BackendServer;

/** Starts the backend stand-in where the app looks for it by default, and waits for results that Rx posts to the main looper. */
public final class TestBackend {
    private TestBackend() {
    }

    public static BackendServer start() {
        try {
            return BackendServer.start(18080);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Idles the main looper until done holds, for at most 5 s. */
    public static void waitFor(Callable<Boolean> done) {
        try {
            for (int n = 0; n < 200; n++) {
                shadowOf(Looper.getMainLooper()).idle();
                if (done.call()) {
                    return;
                }
                Thread.sleep(25);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        throw new AssertionError("timed out waiting");
    }
}
