/*
 * Runs a daemon thread that answers each datagram of at least 48 bytes with a stratum 1 server
 * reply stamped from the local clock, copying the client's transmit time back as the originate
 * time; shorter datagrams get no reply.
 */
package tv.ixmevo.stub;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.nio.ByteBuffer;

/** Stands in for the NTP server time.google.com: answers SNTP (RFC 4330) queries with this machine's clock. */
final class Sntp implements Runnable {
    private static final long NTP_EPOCH_OFFSET = 2208988800L;
    private final DatagramSocket socket;

    Sntp(String host, int port) throws SocketException {
        socket = new DatagramSocket(new InetSocketAddress(host, port));
        Thread t = new Thread(this, "stub-sntp");
        t.setDaemon(true);
        t.start();
    }

    void close() {
        socket.close();
    }

    public void run() {
        byte[] in = new byte[512];
        while (!socket.isClosed()) {
            try {
                DatagramPacket req = new DatagramPacket(in, in.length);
                socket.receive(req);
                if (req.getLength() < 48) continue;
                long receive = System.currentTimeMillis();
                ByteBuffer out = ByteBuffer.allocate(48);
                int version = (in[0] >> 3) & 7;
                out.put((byte) ((version == 0 ? 4 : version) << 3 | 4)); // LI 0, mode 4 (server)
                out.put((byte) 1).put(in[2]).put((byte) -20);            // stratum 1, poll, precision
                out.putInt(0).putInt(0).put("LOCL".getBytes());          // root delay, dispersion, ref id
                putTime(out, receive);                                   // reference
                out.put(in, 40, 8);                                      // originate = client's transmit
                putTime(out, receive);                                   // receive
                putTime(out, System.currentTimeMillis());                // transmit
                socket.send(new DatagramPacket(out.array(), 48, req.getSocketAddress()));
            } catch (Exception e) {
                if (socket.isClosed()) return;
            }
        }
    }

    private static void putTime(ByteBuffer b, long millis) {
        long seconds = millis / 1000 + NTP_EPOCH_OFFSET;
        long fraction = (millis % 1000) * 0x100000000L / 1000;
        b.putInt((int) seconds).putInt((int) fraction);
    }
}
