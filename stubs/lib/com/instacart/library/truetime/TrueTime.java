package com.instacart.library.truetime;

import android.os.SystemClock;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.util.Date;

/**
 * Stand-in for Instacart's TrueTime (com.instacart:truetime-android, not served by a registry the
 * build reaches): the members the app calls. initialize() makes one real SNTP query (RFC 4330) over
 * UDP port 123 to the given host; now() is the server-corrected time, kept up with the device uptime.
 */
public class TrueTime {

    private static final TrueTime INSTANCE = new TrueTime();
    private static final long NTP_EPOCH_OFFSET_MS = 2208988800L * 1000L;

    private static volatile boolean initialized;
    private static long cachedNtpTime;
    private static long cachedDeviceUptime;

    /**
     * Null unless withNtpHost is called, and getByName(null) then gives the loopback address,
     * while TrueTime falls back to a public NTP pool host.
     */
    private String ntpHost;
    /**
     * Zero unless withConnectionTimeout is called, so setSoTimeout then waits for the reply
     * without limit, whereas TrueTime uses a finite default timeout.
     */
    private int timeoutMs;

    public static TrueTime build() {
        return INSTANCE;
    }

    public synchronized TrueTime withNtpHost(String ntpHost) {
        this.ntpHost = ntpHost;
        return this;
    }

    /** The app passes false; the stand-in logs nothing. */
    public synchronized TrueTime withLoggingEnabled(boolean enabled) {
        return this;
    }

    public synchronized TrueTime withConnectionTimeout(int timeoutInMillis) {
        this.timeoutMs = timeoutInMillis;
        return this;
    }

    /** Queries the host once; later calls keep the time already fetched. */
    public synchronized void initialize() throws IOException {
        if (isInitialized()) return;
        byte[] buf = new byte[48];
        buf[0] = 0x1B; // LI 0, version 3, mode 3 (client)
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(timeoutMs);
            InetAddress address = InetAddress.getByName(ntpHost);
            long t1 = System.currentTimeMillis();
            writeTimestamp(buf, 40, t1);
            socket.send(new DatagramPacket(buf, buf.length, address, 123));
            DatagramPacket response = new DatagramPacket(new byte[48], 48);
            socket.receive(response);
            long t4 = System.currentTimeMillis();
            long uptime = SystemClock.elapsedRealtime();
            byte[] r = response.getData();
            if (response.getLength() < 48 || (r[0] & 0x7) != 4) throw new IOException("not an SNTP server reply");
            long t2 = readTimestamp(r, 32), t3 = readTimestamp(r, 40);
            long offset = ((t2 - t1) + (t3 - t4)) / 2;
            cachedNtpTime = t4 + offset;
            cachedDeviceUptime = uptime;
            initialized = true;
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static Date now() {
        if (!isInitialized()) {
            throw new IllegalStateException("You need to call init() on TrueTime at least once.");
        }
        return new Date(cachedNtpTime + SystemClock.elapsedRealtime() - cachedDeviceUptime);
    }

    // NTP timestamp (seconds since 1900 and a 32-bit fraction) to Unix milliseconds.
    private static long readTimestamp(byte[] b, int off) {
        long seconds = ByteBuffer.wrap(b, off, 4).getInt() & 0xffffffffL;
        long fraction = ByteBuffer.wrap(b, off + 4, 4).getInt() & 0xffffffffL;
        return seconds * 1000L + (fraction * 1000L >>> 32) - NTP_EPOCH_OFFSET_MS;
    }

    private static void writeTimestamp(byte[] b, int off, long millis) {
        long ms = millis + NTP_EPOCH_OFFSET_MS;
        ByteBuffer.wrap(b, off, 8)
                .putInt((int) (ms / 1000L))
                .putInt((int) ((ms % 1000L << 32) / 1000L));
    }
}
