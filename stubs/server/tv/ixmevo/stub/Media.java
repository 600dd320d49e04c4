package tv.ixmevo.stub;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * Stands in for the portal's media storage: generates the streams and files the portal's links point at
 * (silent MPEG audio as MP3, MPEG-TS and HLS playlists, ICY radio, PNG images, the update APK).
 */
final class Media {
    static final int SEGMENT_SECONDS = 9;      // 250 frames of 36 ms
    private static final int FRAME_LEN = 144;  // MPEG-1 Layer III, 32 kbit/s, 32 kHz, mono
    private static final int PID_PMT = 0x1000, PID_AUDIO = 0x100;

    private Media() {
    }

    /** One silent MPEG audio frame: header FF FB 18 C0, zero side info (no main data). */
    private static byte[] frame() {
        byte[] f = new byte[FRAME_LEN];
        f[0] = (byte) 0xFF; f[1] = (byte) 0xFB; f[2] = 0x18; f[3] = (byte) 0xC0;
        return f;
    }

    static byte[] mp3(int seconds) {
        int frames = seconds * 1000 / 36;
        byte[] one = frame(), out = new byte[frames * FRAME_LEN];
        for (int i = 0; i < frames; i++) System.arraycopy(one, 0, out, i * FRAME_LEN, FRAME_LEN);
        return out;
    }

    /** ICY stream: audio with a metadata block carrying StreamTitle after every metaint audio bytes. */
    static byte[] icy(byte[] audio, int metaint, String title) {
        byte[] meta = ("StreamTitle='" + title.replace("'", "") + "';").getBytes(StandardCharsets.UTF_8);
        int blocks = (meta.length + 15) / 16;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int pos = 0; pos < audio.length; pos += metaint) {
            int n = Math.min(metaint, audio.length - pos);
            out.write(audio, pos, n);
            if (n < metaint) break;
            out.write(blocks);
            out.write(meta, 0, meta.length);
            out.write(new byte[blocks * 16 - meta.length], 0, blocks * 16 - meta.length);
        }
        return out.toByteArray();
    }

    /** HLS media playlist of segments first..last (named segPrefix + number + ".ts"), closed with ENDLIST when vod. */
    static String playlist(long first, long last, String segPrefix, boolean vod) {
        StringBuilder b = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + SEGMENT_SECONDS
                + "\n#EXT-X-MEDIA-SEQUENCE:" + first + "\n");
        if (vod) b.append("#EXT-X-PLAYLIST-TYPE:VOD\n");
        for (long n = first; n <= last; n++) b.append("#EXTINF:").append(SEGMENT_SECONDS).append(".0,\n").append(segPrefix).append(n).append(".ts\n");
        if (vod) b.append("#EXT-X-ENDLIST\n");
        return b.toString();
    }

    /** MPEG-TS (PAT, PMT, one MPEG audio stream) of the given length, its timestamps starting at startSeconds. */
    static byte[] ts(long startSeconds, int seconds) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int[] cc = new int[0x2000];
        packets(out, cc, 0, section(new byte[]{0x00, (byte) 0xB0, 13, 0, 1, (byte) 0xC1, 0, 0, 0, 1,
                (byte) (0xE0 | PID_PMT >> 8), (byte) PID_PMT}));
        packets(out, cc, PID_PMT, section(new byte[]{0x02, (byte) 0xB0, 18, 0, 1, (byte) 0xC1, 0, 0,
                (byte) (0xE0 | PID_AUDIO >> 8), (byte) PID_AUDIO, (byte) 0xF0, 0,
                0x03, (byte) (0xE0 | PID_AUDIO >> 8), (byte) PID_AUDIO, (byte) 0xF0, 0}));
        byte[] one = frame();
        int frames = seconds * 1000 / 36, perPes = 10;
        for (int i = 0; i < frames; i += perPes) {
            int n = Math.min(perPes, frames - i);
            long pts = (startSeconds * 90000 + i * 3240L) & 0x1FFFFFFFFL; // 36 ms = 3240 ticks
            ByteArrayOutputStream pes = new ByteArrayOutputStream();
            int len = 8 + n * FRAME_LEN;
            pes.write(new byte[]{0, 0, 1, (byte) 0xC0, (byte) (len >> 8), (byte) len, (byte) 0x80, (byte) 0x80, 5,
                    (byte) (0x21 | (pts >> 29) & 0x0E), (byte) (pts >> 22), (byte) (0x01 | (pts >> 14) & 0xFE),
                    (byte) (pts >> 7), (byte) (0x01 | (pts << 1) & 0xFE)}, 0, 14);
            for (int k = 0; k < n; k++) pes.write(one, 0, FRAME_LEN);
            packets(out, cc, PID_AUDIO, pes.toByteArray());
        }
        return out.toByteArray();
    }

    /** A PSI section with pointer field and CRC32/MPEG-2 appended. */
    private static byte[] section(byte[] s) {
        int crc = 0xFFFFFFFF;
        for (byte v : s) {
            crc ^= (v & 0xFF) << 24;
            for (int i = 0; i < 8; i++) crc = (crc & 0x80000000) != 0 ? crc << 1 ^ 0x04C11DB7 : crc << 1;
        }
        byte[] r = new byte[s.length + 5];
        System.arraycopy(s, 0, r, 1, s.length);
        r[s.length + 1] = (byte) (crc >>> 24); r[s.length + 2] = (byte) (crc >>> 16);
        r[s.length + 3] = (byte) (crc >>> 8); r[s.length + 4] = (byte) crc;
        return r;
    }

    /** Splits a payload into 188-byte TS packets, stuffing the last one through its adaptation field. */
    private static void packets(ByteArrayOutputStream out, int[] cc, int pid, byte[] payload) {
        for (int pos = 0; pos < payload.length; ) {
            int n = Math.min(184, payload.length - pos);
            byte[] p = new byte[188];
            p[0] = 0x47;
            p[1] = (byte) ((pos == 0 ? 0x40 : 0) | pid >> 8);
            p[2] = (byte) pid;
            int stuff = 184 - n;
            p[3] = (byte) ((stuff > 0 ? 0x30 : 0x10) | cc[pid]++ & 0x0F);
            if (stuff > 0) {
                p[4] = (byte) (stuff - 1);
                if (stuff > 1) p[5] = 0;
                for (int i = 6; i < 4 + stuff; i++) p[i] = (byte) 0xFF;
            }
            System.arraycopy(payload, pos, p, 4 + stuff, n);
            out.write(p, 0, 188);
            pos += n;
        }
    }

    /** A small PNG whose colour is taken from the name, so different logos and covers differ. */
    static byte[] png(String name) throws IOException {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        Color c = new Color(name.hashCode() & 0xFFFFFF);
        for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) img.setRGB(x, y, c.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** The update package: a zip holding its version. */
    static byte[] apk(String name, String version) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("assets/version.txt"));
            zip.write((name + " " + version + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }
}
