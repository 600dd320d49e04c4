/*
 * Answers /media paths with generated bodies: live and archive HLS playlists and TS segments
 * worked out from the current time and the EPG, the same Media.mp3(30) body for every film quality
 * or episode name that matches the pattern, and radio MP3 that carries ICY metadata only when the
 * request sends Icy-MetaData: 1.
 */
package tv.ixmevo.stub;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import tv.ixmevo.stub.PortalServer.Req;
import tv.ixmevo.stub.PortalServer.Res;

import static tv.ixmevo.stub.PortalServer.error;

/**
 * Stands in for the streaming servers behind the portal's links (/media/...): live HLS with timeshift, archive HLS
 * of past programmes, film and episode files, and radio streams with ICY metadata.
 */
final class MediaRoutes {
    private static final String HLS = "application/vnd.apple.mpegurl", TS = "video/mp2t", MP3 = "audio/mpeg";
    private static final int ICY_METAINT = 8192;

    private MediaRoutes() {
    }

    static Res serve(Req r, Data d) {
        List<String> s = r.seg;
        if (s.size() < 3) return error(404, "Not found");
        String kind = s.get(1), file = s.get(s.size() - 1);
        long now = System.currentTimeMillis() / 1000;
        switch (kind) {
            case "live": { // media/live/{channel}/index.m3u8 | seg-{n}.ts | timeshift_abs-{unix}.ts
                if (s.size() != 4 || d.channel(s.get(2)) == null) return error(404, "No such channel");
                long last = now / Media.SEGMENT_SECONDS - 1;
                if (file.equals("index.m3u8")) return text(HLS, Media.playlist(last - 4, last, "seg-", false));
                long n = number(file, "seg-"), t = number(file, "timeshift_abs-");
                if (n >= 0 && n <= last + 1) return new Res(200, TS, Media.ts(n * Media.SEGMENT_SECONDS, Media.SEGMENT_SECONDS));
                if (t >= 0 && t <= now) return new Res(200, TS, Media.ts(t, (int) Math.min(60, now - t + Media.SEGMENT_SECONDS)));
                return error(404, "No such segment");
            }
            case "archive": { // media/archive/{epg id}/index.m3u8 | seg-{k}.ts
                Data.Epg e = d.epgById.get(s.get(2));
                if (s.size() != 4 || e == null || e.end > now) return error(404, "Not recorded");
                long count = (e.end - e.start + Media.SEGMENT_SECONDS - 1) / Media.SEGMENT_SECONDS;
                if (file.equals("index.m3u8")) return text(HLS, Media.playlist(0, count - 1, "seg-", true));
                long k = number(file, "seg-");
                if (k < 0 || k >= count) return error(404, "No such segment");
                return new Res(200, TS, Media.ts(e.start + k * Media.SEGMENT_SECONDS, Media.SEGMENT_SECONDS));
            }
            case "video": // media/video/{id}/q{quality}.mp3 | s{season}e{episode}.mp3
                if (s.size() != 4 || d.video(s.get(2)) == null || !file.matches("(q\\d+|s\\d+e\\d+)\\.mp3")) return error(404, "No such file");
                return new Res(200, MP3, Media.mp3(30));
            case "radio": { // media/radio/{id}.mp3, ICY metadata when asked for
                Data.Station st = null;
                for (Data.Station x : d.radio) if (file.equals(x.id + ".mp3")) st = x;
                if (st == null) return error(404, "No such station");
                boolean icy = "1".equals(r.h("Icy-MetaData"));
                Res res = new Res(200, MP3, icy ? Media.icy(Media.mp3(30), ICY_METAINT, st.stream_title) : Media.mp3(30));
                res.headers.put("icy-name", new String(st.name.getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1));
                if (icy) res.headers.put("icy-metaint", String.valueOf(ICY_METAINT));
                return res;
            }
            default:
                return error(404, "Not found");
        }
    }

    private static Res text(String type, String body) {
        return new Res(200, type, body.getBytes(StandardCharsets.UTF_8));
    }

    /** The number in a file name "{prefix}{number}.{ext}", or -1. */
    private static long number(String file, String prefix) {
        Matcher m = Pattern.compile(Pattern.quote(prefix) + "(\\d{1,12})\\.\\w+").matcher(file);
        return m.matches() ? Long.parseLong(m.group(1)) : -1;
    }
}
