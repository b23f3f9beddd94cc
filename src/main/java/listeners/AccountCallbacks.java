/*
 * Callback set for an account request: a string reply, an error message and changes in loading
 * state.
 */
package listeners;

public interface AccountCallbacks {
    void onSuccessResponse(String response);

    void onFailure(String error);

    void onStatusChanged(boolean isLoading);
}
