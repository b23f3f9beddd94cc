/*
 * Builds threads from the JVM default factory and numbers their names. The priority and StrictMode
 * policy are applied from inside each new thread, before its task runs.
 */
package app.concurrent;

import android.os.StrictMode;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Implementation of ThreadFactory that builds threads with given name, priority and
 * optional StrictMode thread policy.
 */
public class NamedThreadFactory implements ThreadFactory {

    public static final ThreadFactory defaultFactory = Executors.defaultThreadFactory();

    public final String namePrefix;
    public final int priority;
    public final StrictMode.ThreadPolicy threadPolicy;
    public final AtomicLong threadCount = new AtomicLong();

    public NamedThreadFactory(String namePrefix, int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.namePrefix = namePrefix;
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }

    @Override
    public Thread newThread(Runnable r) {
        // Process.setThreadPriority and StrictMode.setThreadPolicy act on the calling thread, so
        // they are called inside the wrapper that runs on the new thread.
        Thread thread = defaultFactory.newThread(() -> {
            android.os.Process.setThreadPriority(priority);
            // A null policy leaves the thread's StrictMode policy unchanged.
            if (threadPolicy != null) StrictMode.setThreadPolicy(threadPolicy);
            r.run();
        });
        // The counter starts at 0, so prefix "io" gives "io Thread #0", then "io Thread #1";
        // getAndIncrement keeps the numbers unique when threads are created concurrently.
        thread.setName(String.format(Locale.ROOT, "%s Thread #%d",
                namePrefix, threadCount.getAndIncrement()));
        return thread;
    }
}
