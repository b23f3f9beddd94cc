/*
 * Moves work onto the UI thread; a task is always queued and never run inline, even when execute
 * is called from the main thread.
 */
package app.concurrent;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

// Posts every task to the main looper.
public enum MainThreadExecutor implements Executor {
    INSTANCE;
    public static final Handler mainHandler= new Handler(Looper.getMainLooper());
    @Override
    public void execute(Runnable command) {
        mainHandler.post(command);
    }
}
