package com.tallatia.poloprintpro;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

/**
 * Waits for work on other threads (Room's query executor, the write executor, OkHttp) by idling
 * the main looper until a condition holds.
 */
public final class TestUtil {
    private static final ExecutorService worker = Executors.newSingleThreadExecutor();

    private TestUtil() {
    }

    /**
     * Runs a blocking database call off the main thread, as the app does, and returns its result.
     */
    public static <T> T off(Callable<T> call) throws Exception {
        return worker.submit(call).get();
    }

    public static void off(Runnable run) throws Exception {
        worker.submit(run).get();
    }

    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (!off(condition)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Observes the LiveData until its value passes the test, and returns that value.
     */
    public static <T> T await(LiveData<T> liveData, Predicate<T> test) throws Exception {
        Object[] last = new Object[1];
        boolean[] seen = new boolean[1];
        liveData.observeForever(value -> {
            last[0] = value;
            seen[0] = true;
        });
        waitUntil(() -> seen[0] && test.test((T) last[0]));
        return (T) last[0];
    }
}
