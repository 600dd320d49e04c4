/*
 * Routes the paths under stalker_portal/api/v2 for the user of the Bearer token and builds the
 * JSON shapes for channels, EPG, videos and links. Favorites, not-ended marks, media info and the
 * message queue are changed in place on the shared Data objects while PortalServer holds its LOCK,
 * so they last only until PortalServer.reset reloads the data file.
 */
package tv.ixmevo.stub;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import tv.ixmevo.stub.PortalServer.Req;
import tv.ixmevo.stub.PortalServer.Res;

import static tv.ixmevo.stub.PortalServer.error;
import static tv.ixmevo.stub.PortalServer.ok;

/** Stands in for the portal's REST API v2 (/stalker_portal/api/v2/...): answers for the user of the Bearer token. */
final class Portal {
    private Portal() {
    }

    static Res route(Req r, List<String> s, Data.User u, Data d) {
        int n = s.size();
        String a = n > 0 ? s.get(0) : "", m = r.method;
        if (a.equals("users")) {
            if (n < 2 || !s.get(1).equals(String.valueOf(u.id))) return error(403, "Forbidden");
            String what = n > 2 ? s.get(2) : "";
            switch (what) {
                case "":
                    Map<String, Object> info = new LinkedHashMap<>();
                    info.put("id", u.id);
                    info.put("login", u.login);
                    info.put("fname", u.fname);
                    info.put("phone", u.phone);
                    info.put("account", u.account);
                    info.put("mac", u.mac);
                    return ok(info);
                case "ping":
                    return ok(true);
                case "message":
                    return ok(u.messages.isEmpty() ? null : u.messages.remove(0));
                case "radio-channels":
                    List<Object> radio = new ArrayList<>();
                    for (Data.Station st : d.radio) radio.add(map("id", st.id, "number", st.number, "name", st.name, "cmd", radioLink(d, st)));
                    return ok(radio);
                case "media-info":
                    u.info.put("playing", r.f("type") + ":" + r.f("media_id"));
                    return ok(true);
                case "tv-channels":
                    if (n == 5 && s.get(4).equals("link")) {
                        Data.Channel c = d.channel(s.get(3));
                        if (c == null) return error(404, "No such channel");
                        String start = r.q("start");
                        return ok(start.matches("\\d+") ? d.media + "/media/live/" + c.id + "/timeshift_abs-" + start + ".ts" : liveLink(d, c));
                    }
                    return ok(channels(d, u, r.q("mark").equals("favorite") ? c -> u.favorite_channels.contains(c.id) : c -> true));
                case "tv-favorites":
                    if (m.equals("DELETE") && n == 4) {
                        u.favorite_channels.remove(Integer.valueOf(s.get(3)));
                        return ok(true);
                    }
                    // a list of ids ("1, 3") is the whole favorite set (the user screen); one id is added to it
                    String ids = r.f("ch_id");
                    if (ids.isEmpty() || ids.contains(",")) u.favorite_channels.clear();
                    for (String id : ids.split(","))
                        if (d.channel(id.trim()) != null) u.favorite_channels.add(Integer.valueOf(id.trim()));
                    return ok(true);
                case "video-favorites":
                    String vid = m.equals("DELETE") && n == 4 ? s.get(3) : r.f("video_id");
                    if (d.video(vid) == null) return error(404, "No such video");
                    if (m.equals("DELETE")) u.favorite_videos.remove(Integer.valueOf(vid));
                    else u.favorite_videos.add(Integer.valueOf(vid));
                    return ok(true);
                case "video":
                    if (n == 5 && s.get(4).equals("not-ended")) {
                        if (d.video(s.get(3)) == null) return error(404, "No such video");
                        if (m.equals("DELETE")) u.not_ended.remove(s.get(3));
                        else u.not_ended.put(s.get(3), new LinkedHashMap<>(r.form));
                        return ok(true);
                    }
                    Predicate<Data.Video> f = r.q("mark").equals("favorite") ? v -> u.favorite_videos.contains(v.id)
                            : r.q("mark").equals("not_ended") ? v -> u.not_ended.containsKey(String.valueOf(v.id)) : v -> true;
                    return ok(page(videos(d, u, byAdded(d).stream().filter(f)), r));
                default:
                    return error(404, "Not found");
            }
        }
        switch (a) {
            case "tv-channels":
                if (n == 1) return ok(channels(d, u, c -> true));
                Data.Channel c = d.channel(s.get(1));
                if (c == null || n < 3 || !s.get(2).equals("epg")) return error(404, "No such channel");
                return ok(epg(d, c, r));
            case "tv-genres":
                if (n == 1) {
                    List<Object> l = new ArrayList<>();
                    for (Data.Genre g : d.tv_genres) l.add(map("id", g.id, "title", g.title));
                    return ok(l);
                }
                return ok(channels(d, u, ch -> ch.genre_id.equals(s.get(1))));
            case "epg":
                Data.Epg e = d.epgById.get(n > 1 ? s.get(1) : "");
                long now = System.currentTimeMillis() / 1000;
                if (e == null || e.start > now || e.start < now - d.archive_days * 86400L || d.channel(String.valueOf(e.channel)).archive != 1)
                    return error(404, "Not recorded");
                return ok(e.end <= now ? d.media + "/media/archive/" + e.id + "/index.m3u8" : liveLink(d, d.channel(String.valueOf(e.channel))));
            case "video-categories":
                if (n == 1) {
                    List<Object> l = new ArrayList<>();
                    for (Data.Genre g : d.video_categories) l.add(map("id", g.id, "title", g.title));
                    return ok(l);
                }
                String cat = s.get(1);
                if (n == 3) {
                    List<Object> l = new ArrayList<>();
                    l.add(map("id", "All", "title", "Все"));
                    for (Data.Genre g : d.video_genres)
                        if (d.videos.stream().anyMatch(v -> v.category.equals(cat) && v.genres.contains(g.id)))
                            l.add(map("id", g.id, "title", g.title));
                    return ok(l);
                }
                String genre = n > 3 ? s.get(3) : "All";
                return ok(page(videos(d, u, byAdded(d).stream().filter(v -> v.category.equals(cat) && (genre.equals("All") || v.genres.contains(genre)))), r));
            case "video":
                if (n == 1) {
                    String q = r.q("q").toLowerCase();
                    return ok(page(videos(d, u, byAdded(d).stream().filter(v -> matches(v.name, q) || matches(v.original_name, q))), r));
                }
                Data.Video v = d.video(s.get(1));
                if (v == null) return error(404, "No such video");
                if (n == 2) return ok(videos(d, u, java.util.stream.Stream.of(v)));
                if (n == 3 && s.get(2).equals("link")) return ok(link(d, v));
                if (n == 5 && s.get(2).equals("episodes") && s.get(4).equals("link")) {
                    List<int[]> eps = v.episodes();
                    int k = s.get(3).matches("\\d+") ? Integer.parseInt(s.get(3)) : 0;
                    if (k < 1 || k > eps.size()) return error(404, "No such episode");
                    return ok(episodeLink(d, v, eps.get(k - 1)));
                }
                return error(404, "Not found");
            default:
                return error(404, "Not found");
        }
    }

    // ---- shapes shared with the back end ----

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static boolean matches(String field, String q) {
        return q.isEmpty() || field != null && field.toLowerCase().contains(q.toLowerCase());
    }

    static List<Object> channels(Data d, Data.User u, Predicate<Data.Channel> f) {
        return channelList(d, u, d.channels.stream().filter(f).collect(Collectors.toList()));
    }

    static List<Object> channelList(Data d, Data.User u, List<Data.Channel> list) {
        List<Object> l = new ArrayList<>();
        for (Data.Channel c : list)
            l.add(map("id", c.id, "name", c.name, "number", c.number, "genre_id", c.genre_id, "logo", "/stalker_portal/misc/logos/" + c.id + ".png",
                    "archive", c.archive, "pvr", c.pvr, "censored", c.censored, "favorite", u != null && u.favorite_channels.contains(c.id) ? 1 : 0));
        return l;
    }

    static String liveLink(Data d, Data.Channel c) {
        return d.media + "/media/live/" + c.id + "/index.m3u8";
    }

    static String radioLink(Data d, Data.Station st) {
        return d.media + "/media/radio/" + st.id + ".mp3";
    }

    static String filmLink(Data d, Data.Video v, String quality) {
        return d.media + "/media/video/" + v.id + "/q" + quality + ".mp3";
    }

    static String episodeLink(Data d, Data.Video v, int[] ep) {
        return d.media + "/media/video/" + v.id + "/s" + ep[0] + "e" + ep[1] + ".mp3";
    }

    /** A serial's first episode, a film's last (best) quality. */
    static String link(Data d, Data.Video v) {
        return v.serial() ? episodeLink(d, v, v.episodes().get(0)) : filmLink(d, v, v.qualities.get(v.qualities.size() - 1));
    }

    /** EPG of a channel: ?from=&to= (overlapping programmes), ?next=N (the current one and the following), else today's. */
    private static List<Object> epg(Data d, Data.Channel c, Req r) {
        long now = System.currentTimeMillis() / 1000, from = r.num("from", -1), to = r.num("to", -1);
        int next = r.num("next", 0);
        if (from < 0 || to < 0) {
            from = next > 0 ? now : now / 86400 * 86400;
            to = next > 0 ? Long.MAX_VALUE : from + 86400;
        }
        List<Object> l = new ArrayList<>();
        for (Data.Epg e : d.epg.get(c.id))
            if (e.end > from && e.start < to && (next == 0 || l.size() < next))
                l.add(map("id", e.id, "ch_id", c.id, "name", e.name, "start", e.start, "end", e.end,
                        "in_archive", c.archive == 1 && e.start <= now && e.start >= now - d.archive_days * 86400L ? 1 : 0));
        return l;
    }

    static List<Data.Video> byAdded(Data d) {
        List<Data.Video> l = new ArrayList<>(d.videos);
        l.sort(Comparator.comparingInt(v -> v.added_days_ago));
        return l;
    }

    static List<Object> page(List<Object> l, Req r) {
        int offset = Math.min(l.size(), r.num("offset", 0)), limit = r.num("limit", l.size());
        return new ArrayList<>(l.subList(offset, Math.min(l.size(), offset + limit)));
    }

    /** Video entries as the catalogue reads them, with the user's favorite and not-ended marks. */
    static List<Object> videos(Data d, Data.User u, java.util.stream.Stream<Data.Video> vs) {
        long now = System.currentTimeMillis() / 1000;
        List<Object> l = new ArrayList<>();
        vs.forEach(v -> {
            Map<String, String> ne = u == null ? null : u.not_ended.get(String.valueOf(v.id));
            List<Integer> series = new ArrayList<>();
            for (int i = 1; i <= v.episodes().size(); i++) series.add(i);
            Map<String, Object> m = map("id", String.valueOf(v.id), "name", v.name, "original_name", v.original_name,
                    "description", v.description, "censored", String.valueOf(v.censored), "director", v.director, "actors", v.actors,
                    "year", v.year, "genres", v.genres.stream().map(d::genreTitle).collect(Collectors.joining(", ")), "genres_ids", v.genres,
                    "country", v.country, "cover", d.media + "/media/cover/" + v.id + ".png",
                    "url", link(d, v),
                    "hd", v.hd, "added", now - v.added_days_ago * 86400L, "favorite", u != null && u.favorite_videos.contains(v.id) ? 1 : 0,
                    "not_ended", ne != null ? 1 : 0, "downloadable", 0, "is_series", v.serial() ? 1 : 0,
                    "rating_kinopoisk", v.rating_kinopoisk, "rating_imdb", v.rating_imdb, "series", series,
                    "not_ended_episode", "0", "episode", "0", "end_time", "0");
            if (ne != null) {
                m.put("end_time", ne.getOrDefault("end_time", "0"));
                String season = ne.get("season"), episode = ne.get("episode");
                if (v.serial() && season != null && episode != null) m.put("not_ended_episode", season + "909809" + episode);
                if (episode != null) m.put("episode", episode);
            }
            l.add(m);
        });
        return l;
    }

}
