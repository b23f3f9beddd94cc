/*
 * Times how long a host takes to answer InetAddress.isReachable. run throws IOException when no
 * answer comes within the timeout, which defaults to 1000 ms. Calls chain, for example
 * forAddress(ip).setTimeout(500).run().getTimeTaken().
 */
package network;

import java.io.IOException;
import java.net.InetAddress;

public class LatencyProbe {

    public final String address;
    public int timeout = 1000;
    public float timeTaken;

    public LatencyProbe(String address) {
        this.address = address;
    }

    public static LatencyProbe forAddress(String address) {
        return new LatencyProbe(address);
    }

    public LatencyProbe setTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    public LatencyProbe run() throws IOException {
        InetAddress host = InetAddress.getByName(address);
        // The clock starts after the name lookup, so DNS time is not part of the result.
        long start = System.nanoTime();
        if (!host.isReachable(timeout)) {
            throw new IOException(address + " did not answer within " + timeout + " ms");
        }
        // Nanoseconds become milliseconds, for example 12 500 000 ns / 1e6 = 12.5 ms.
        timeTaken = (System.nanoTime() - start) / 1000000f;
        return this;
    }

    public float getTimeTaken() {
        return timeTaken;
    }
}
