/*
 * Builds Google Sign-In clients from one shared set of options, default sign-in plus email, and
 * signs out through a new client built the same way.
 */
package permissions;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class VpnPermissionHelper {

    public static GoogleSignInOptions signInOptions() {
        return new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
    }

    public static GoogleSignInClient createGoogleClient(Activity activity) {
        return GoogleSignIn.getClient(activity, signInOptions());
    }

    public static void reset(Context context) {
        // signOut returns a Task that is not awaited here, so reset returns before sign-out has
        // finished.
        GoogleSignIn.getClient(context, signInOptions()).signOut();
    }
}
