/*
 * Imports an OpenVPN config without blocking the main thread. execute starts a thread that parses
 * the stream, converts it to a profile, renames it and adds it through ProfileManager, then posts
 * onImported or onFailed to the main looper. The thread closes the stream when it finishes, so the
 * stream serves a single run.
 */
package helpers;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import de.blinkt.openvpn.core.ConfigParser;
import de.blinkt.openvpn.core.ProfileManager;
import profile.OpenVpnProfile;

public class ProfileImportTask {

    public final Activity activity;
    public final FileInputStream stream;
    public final String profileName;
    public final Callback callback;

    public ProfileImportTask(Activity activity, FileInputStream stream, String profileName, String filePath,
                             String displayName, Callback callback) {
        this.activity = activity;
        this.stream = stream;
        this.profileName = profileName;
        this.callback = callback;
    }

    public void execute() {
        // The handler is created here so that both callbacks run on the main thread, where UI work
        // is allowed, rather than on the worker thread.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (InputStream in = stream) {
                ConfigParser parser = new ConfigParser();
                parser.parseConfig(new InputStreamReader(in, StandardCharsets.UTF_8));
                OpenVpnProfile profile = parser.convertProfile();
                profile.name = profileName;
                ProfileManager.getInstance(activity).addProfile(profile);
                mainHandler.post(callback::onImported);
            } catch (Exception e) {
                // getMessage can be null, so onFailed may receive null as its message.
                mainHandler.post(() -> callback.onFailed(e.getMessage()));
            }
        }).start();
    }

    public interface Callback {
        void onImported();

        void onFailed(String errorMessage);
    }
}
