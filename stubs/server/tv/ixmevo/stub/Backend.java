package tv.ixmevo.stub;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import tv.ixmevo.stub.PortalServer.Req;
import tv.ixmevo.stub.PortalServer.Res;

import static tv.ixmevo.stub.PortalServer.error;
import static tv.ixmevo.stub.PortalServer.json;
import static tv.ixmevo.stub.PortalServer.ok;
import static tv.ixmevo.stub.Portal.map;

/**
 * Stands in for the media back end (http://api.media-backend.example/...) and the portal's second API host
 * (http://api.portal.tvportal.example/...): film details, qualities, frames, likes, views, complaints, top lists,
 * the filtered search, filter lists, radio images, TV archive storage and the update check.
 */
final class Backend {
    private Backend() {
    }

    static Res route(Req r, Data d) {
        List<String> s = r.seg;
        String id = s.size() > 1 ? s.get(1) : r.f("id");
        Data.User u = d.user(r.f("uid"));
        if (u == null) u = PortalServer.bearer(r);
        Data.Video v = d.video(id);
        switch (s.get(0)) {
            case "toptv": {
                List<Data.Channel> l = d.channels.stream().filter(c -> c.views > 0)
                        .sorted(Comparator.comparingInt((Data.Channel c) -> -c.views)).collect(Collectors.toList());
                return ok(Portal.channelList(d, null, l));
            }
            case "viewtv": case "viewtimeshift": case "viewarchive": case "viewvideo": {
                Data.Channel c = s.get(0).equals("viewtv") ? d.channel(id) : null;
                if (c != null) c.views++;
                if (s.get(0).equals("viewvideo") && v != null) {
                    v.views++;
                    v.views_today++;
                }
                Map<String, String> rec = new LinkedHashMap<>(r.form);
                rec.put("kind", s.get(0));
                d.views.add(rec);
                return ok(true);
            }
            case "claim": {
                Map<String, String> rec = new LinkedHashMap<>(r.form);
                rec.put("id", id);
                d.complaints.add(rec);
                return ok(true);
            }
            case "userinfo":
                if (u != null) u.info.putAll(r.form);
                return ok(true);
            case "vote": case "viewvote": {
                if (v == null) return error(404, "No such video");
                if (s.get(0).equals("vote") && u != null) {
                    String like = r.f("likes");
                    int vote = like.equals("1") ? 1 : -1;
                    Integer old = u.votes.remove(v.id);
                    if (old != null) {
                        if (old == 1) v.likes--; else v.dislikes--;
                    }
                    if (old == null || old != vote) {
                        u.votes.put(v.id, vote);
                        if (vote == 1) v.likes++; else v.dislikes++;
                    }
                }
                Integer mine = u == null ? null : u.votes.get(v.id);
                return ok(List.of(Portal.map("likes", String.valueOf(v.likes), "dislike", String.valueOf(v.dislikes),
                        "user_like", mine != null && mine == 1 ? "1" : "0", "user_dislike", mine != null && mine == -1 ? "1" : "0")));
            }
            case "video": case "quality": case "frames":
                if (v == null) return error(404, "No such video");
                return s.get(0).equals("video") ? result(details(d, v)) : s.get(0).equals("quality") ? result(qualities(d, v)) : ok(List.of(frames(d, v)));
            case "top":
                return ok(Portal.videos(d, u, d.videos.stream().sorted(Comparator.comparingInt((Data.Video x) -> -x.views)).limit(30)));
            case "topMonth":
                return ok(Portal.videos(d, u, d.videos.stream().filter(x -> x.added_days_ago <= 30)
                        .sorted(Comparator.comparingInt((Data.Video x) -> -x.views)).limit(30)));
            case "watchToday":
                return ok(Portal.videos(d, u, d.videos.stream().filter(x -> x.views_today > 0)
                        .sorted(Comparator.comparingInt((Data.Video x) -> -x.views_today))));
            case "getserials":
                return ok(Portal.videos(d, u, Portal.byAdded(d).stream().filter(Data.Video::serial)));
            case "msearch":
                return ok(search(d, u, r));
            case "del_notended":
                if (u != null) u.not_ended.remove(id);
                return ok(true);
            case "getgenres":
                return ok(List.of(Portal.map("genres", d.video_genres.stream().map(g -> g.title).collect(Collectors.toList()))));
            case "getcountry":
                return ok(List.of(Portal.map("country", new ArrayList<>(d.videos.stream().map(x -> x.country).collect(Collectors.toCollection(TreeSet::new))))));
            case "getyears":
                return ok(List.of(Portal.map("year", new ArrayList<>(d.videos.stream().map(x -> x.year).collect(Collectors.toCollection(TreeSet::new))))));
            case "get_compilations": {
                List<Object> l = new ArrayList<>();
                for (Data.Compilation c : d.compilations) l.add(map("id", c.id, "name", c.name));
                return ok(l);
            }
            case "get_radio": {
                List<Object> l = new ArrayList<>();
                for (Data.Station st : d.radio)
                    l.add(map("id", st.id, "name", st.name, "cover", "http://logo-host.example/media/radio/" + st.id + ".png", "cmd", Portal.radioLink(d, st)));
                return ok(l);
            }
            case "get_tvarchive": {
                Data.Channel c = d.channel(id);
                if (c == null) return error(404, "No such channel");
                return ok(c.archive == 1 ? List.of(map("storage_name", d.archive_storage)) : List.of());
            }
            case "updcheck_luga": {
                boolean newer = compare(d.update.version, r.f("version")) > 0;
                return json(200, map("status", newer, "message", newer ? d.update.link : ""));
            }
            default:
                return error(404, "Not found");
        }
    }

    private static Res result(Object list) {
        return json(200, map("status", "OK", "result", list));
    }

    /** One answer for both film and serial readers: screenshots, running time, censorship and the episodes. */
    private static List<Object> details(Data d, Data.Video v) {
        List<String> shots = new ArrayList<>();
        for (int i = 1; i <= v.screenshots; i++) shots.add(d.media + "/media/shot/" + v.id + "-" + i + ".png");
        List<Object> eps = new ArrayList<>();
        for (int[] e : v.episodes())
            eps.add(map("season_number", String.valueOf(e[0]), "series_number", String.valueOf(e[1]), "url", Portal.episodeLink(d, v, e)));
        return List.of(map("id", String.valueOf(v.id), "name", v.name, "screenshots", shots, "time", String.valueOf(v.time),
                "censored", String.valueOf(v.censored), "episodes", v.serial() ? eps : null));
    }

    private static List<Object> qualities(Data d, Data.Video v) {
        List<Object> l = new ArrayList<>();
        for (String q : v.qualities) l.add(map("quality", q, "url", Portal.filmLink(d, v, q)));
        return l;
    }

    private static Map<String, Object> frames(Data d, Data.Video v) {
        List<Object> eps = new ArrayList<>();
        for (int[] e : v.episodes())
            eps.add(map("season_number", String.valueOf(e[0]), "series_number", String.valueOf(e[1]),
                    "frames", d.media + "/media/frames/" + v.id + "-s" + e[0] + "e" + e[1] + ".png"));
        return map("is_serial", v.serial() ? "1" : "0", "frames", d.media + "/media/frames/" + v.id + ".png", "episodes", v.serial() ? eps : null);
    }

    /** msearch: the catalogue's form (type, sort, not_end, fav, name, actor, director, genre, country, year, comp_id, ratings, offset, limit). */
    private static List<Object> search(Data d, Data.User u, Req r) {
        String type = r.f("type");
        List<Predicate<Data.Video>> f = new ArrayList<>();
        if (type.equals("films")) f.add(v -> !v.serial() && !v.genres.contains("Cartoon"));
        if (type.equals("cartoons")) f.add(v -> v.genres.contains("Cartoon"));
        if (type.equals("serials")) f.add(Data.Video::serial);
        if (r.f("not_end").equals("1")) f.add(v -> u != null && u.not_ended.containsKey(String.valueOf(v.id)));
        if (r.f("fav").equals("1")) f.add(v -> u != null && u.favorite_videos.contains(v.id));
        f.add(v -> Portal.matches(v.name, r.f("name")) || Portal.matches(v.original_name, r.f("name")));
        f.add(v -> Portal.matches(v.actors, r.f("actor")));
        f.add(v -> Portal.matches(v.director, r.f("director")));
        f.add(v -> Portal.matches(v.country, r.f("country")));
        if (!r.f("genre").isEmpty()) f.add(v -> v.genres.contains(r.f("genre")));
        if (!r.f("year").isEmpty()) f.add(v -> v.year.equals(r.f("year")));
        if (!r.f("comp_id").isEmpty()) f.add(v -> d.compilations.stream().anyMatch(c -> c.id.equals(r.f("comp_id")) && c.videos.contains(v.id)));
        range(f, r.f("kp_low"), r.f("kp_high"), v -> v.rating_kinopoisk);
        range(f, r.f("imdb_low"), r.f("imdb_high"), v -> v.rating_imdb);
        Stream<Data.Video> vs = Portal.byAdded(d).stream().filter(v -> f.stream().allMatch(p -> p.test(v)));
        if (r.f("sort").equals("imdbup")) vs = vs.sorted(Comparator.comparingDouble((Data.Video v) -> -v.rating_imdb));
        if (r.f("sort").equals("kpup")) vs = vs.sorted(Comparator.comparingDouble((Data.Video v) -> -v.rating_kinopoisk));
        return Portal.page(Portal.videos(d, u, vs), r);
    }

    private static void range(List<Predicate<Data.Video>> f, String low, String high, java.util.function.ToDoubleFunction<Data.Video> rating) {
        if (!low.isEmpty()) f.add(v -> rating.applyAsDouble(v) >= Double.parseDouble(low));
        if (!high.isEmpty()) f.add(v -> rating.applyAsDouble(v) <= Double.parseDouble(high));
    }

    /** Compares dotted versions numerically ("1.10" > "1.9"). */
    static int compare(String a, String b) {
        String[] x = a.split("\\D+"), y = b.split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0, q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }
}
