/*
 * Single hook for showing a login toast.
 */
package listeners;

public interface ApiCallbacks {
    void showLoginToast();
}
