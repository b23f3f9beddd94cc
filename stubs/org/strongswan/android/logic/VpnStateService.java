// Stand-in for strongSwan's org.strongswan.android.logic.VpnStateService: no tunnel; keeps the state of one
// connection and tells the listeners on the main looper.
package org.strongswan.android.logic;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArraySet;

import org.strongswan.android.data.VpnProfile;

public class VpnStateService extends Service {

    public enum State {
        DISABLED,
        CONNECTING,
        CONNECTED,
        DISCONNECTING
    }

    public enum ErrorState {
        NO_ERROR
    }

    public interface VpnStateListener {
        void stateChanged();
    }

    public class LocalBinder extends Binder {
        public VpnStateService getService() {
            return VpnStateService.this;
        }
    }

    private final IBinder binder = new LocalBinder();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArraySet<VpnStateListener> listeners = new CopyOnWriteArraySet<>();
    private State state = State.DISABLED;
    private VpnProfile profile;
    private long connectionID;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void registerListener(VpnStateListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(VpnStateListener listener) {
        listeners.remove(listener);
    }

    public State getState() {
        return state;
    }

    public ErrorState getErrorState() {
        // Always NO_ERROR here; strongSwan reports failures such as AUTH_FAILED or UNREACHABLE.
        return ErrorState.NO_ERROR;
    }

    public int getErrorText() {
        // Fixed 0 here; strongSwan gives the string resource for the current error.
        return 0;
    }

    public long getConnectionID() {
        return connectionID;
    }

    public VpnProfile getProfile() {
        return profile;
    }

    /**
     * Takes the profile directly; strongSwan's connect takes a Bundle and a fromScratch flag and
     * starts CharonVpnService.
     */
    public void connect(final VpnProfile profile) {
        this.profile = profile;
        connectionID++;
        setState(State.CONNECTING);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state == State.CONNECTING && VpnStateService.this.profile == profile) {
                    setState(State.CONNECTED);
                }
            }
        });
    }

    public void disconnect() {
        if (state == State.DISABLED) {
            return;
        }
        setState(State.DISCONNECTING);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state == State.DISCONNECTING) {
                    setState(State.DISABLED);
                }
            }
        });
    }

    private void setState(State newState) {
        state = newState;
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (VpnStateListener listener : listeners) {
                    listener.stateChanged();
                }
            }
        });
    }
}
