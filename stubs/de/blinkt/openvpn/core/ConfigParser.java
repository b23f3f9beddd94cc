// Stand-in for ics-openvpn's de.blinkt.openvpn.core.ConfigParser: reads an .ovpn file; a profile needs a remote.
package de.blinkt.openvpn.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

import profile.OpenVpnProfile;

public class ConfigParser {

    public static class ConfigParseError extends Exception {
        public ConfigParseError(String message) {
            super(message);
        }
    }

    private boolean hasRemote;

    public void parseConfig(Reader reader) throws IOException, ConfigParseError {
        BufferedReader lines = new BufferedReader(reader);
        String line;
        while ((line = lines.readLine()) != null) {
            if (line.trim().startsWith("remote ")) {
                hasRemote = true;
            }
        }
        if (!hasRemote) {
            throw new ConfigParseError("No remote in the configuration");
        }
    }

    public OpenVpnProfile convertProfile() {
        // Nothing read from the file reaches this profile, whereas ics-openvpn copies the parsed
        // options into it.
        return new OpenVpnProfile("converted Profile");
    }
}
