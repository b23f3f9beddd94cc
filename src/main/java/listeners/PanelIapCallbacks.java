/*
 * Receiver for a max-connections reply, a services reply and an error message.
 */
package listeners;

import com.valtavo.iconicvpn.model.callbacks.GetMaxConnectionCallback;
import com.valtavo.iconicvpn.model.callbacks.getServicesPanelCallback;

public interface PanelIapCallbacks {
    void onMaxConnectionsResponse(GetMaxConnectionCallback getMaxConnectionCallback);

    void onServicesResponse(getServicesPanelCallback servicesPanelCallback);

    void onError(String message);
}
