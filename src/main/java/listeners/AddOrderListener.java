/*
 * Receiver for sign-up, Google login and plain login replies, each as its parsed callback object,
 * plus an error-message path.
 */
package listeners;

import com.valtavo.iconicvpn.model.callbacks.SignUpCallback;
import com.valtavo.iconicvpn.model.callbacks.ValidateLoginPanelCallback;

public interface AddOrderListener {
    void onSignUpResponse(SignUpCallback signUpCallback);

    void onGoogleLoginResponse(ValidateLoginPanelCallback validateLoginPanelCallback);

    void onLoginResponse(ValidateLoginPanelCallback validateLoginPanelCallback);

    void onError(String message);
}
