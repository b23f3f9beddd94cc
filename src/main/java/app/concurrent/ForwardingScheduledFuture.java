/*
 * Joins a scheduler's ScheduledFuture with a future that can be completed by hand. The factory
 * receives a ResultCallback that resolves this future, and the delegate it returns answers delay
 * and ordering queries. Once this future is done, whether by result, exception or cancellation,
 * afterDone cancels the delegate.
 */
package app.concurrent;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import androidx.concurrent.futures.AbstractResolvableFuture;

/**
 * A {@code ScheduledFuture} whose delay, ordering and cancellation are taken from a delegate
 * future; the delegate completes this future through a {@link ResultCallback}.
 */
public class ForwardingScheduledFuture extends AbstractResolvableFuture
        implements ScheduledFuture {

    /**
     * Assigned once, to whatever the factory returns; it backs getDelay and compareTo.
     */
    public final ScheduledFuture delegate;

    public interface ResultCallback {
        void set(Object result);

        void onFailure(Throwable t);
    }

    public interface FutureFactory {
        ScheduledFuture createFuture(ResultCallback callback);
    }

    /**
     * Uses the constructor's argument to delegate future calls.
     */
    public ForwardingScheduledFuture(FutureFactory futureFactory) {

        // The factory runs during construction, so it receives the callback before the delegate
        // field is assigned.
        this.delegate = futureFactory.createFuture(new ResultCallback() {
            @Override
            public void set(Object result) {
                setResult(ForwardingScheduledFuture.this, result);
            }

            @Override
            public void onFailure(Throwable t) {
                setException(ForwardingScheduledFuture.this, t);
            }
        });
    }

    public static boolean setResult(ForwardingScheduledFuture future, Object result) {
        return future.set(result);
    }

    public static boolean setException(ForwardingScheduledFuture future, Throwable throwable) {
        return future.setException(throwable);
    }

    /**
     * Called by the base class when this future completes; it cancels the delegate and interrupts
     * it only if this future was cancelled with interruption.
     */
    @Override
    public void afterDone() {
        delegate.cancel(wasInterrupted());
    }

    @Override
    public long getDelay(TimeUnit unit) {
        return delegate.getDelay(unit);
    }

    @Override
    public int compareTo(Object o) {
        return compareDelayed((Delayed) o);
    }

    /**
     * The ordering is the delegate's, so this future sorts by the delegate's remaining delay.
     */
    public int compareDelayed(Delayed o) {
        return delegate.compareTo(o);
    }
}
