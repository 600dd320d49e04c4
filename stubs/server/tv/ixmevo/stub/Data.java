package tv.ixmevo.stub;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stands in for the portal's and media back end's database: the data file stubs/portal-data.json read into
 * memory, the EPG laid out around the current time, and the state the app changes (kept per user, in memory).
 */
final class Data {
    String media, archive_storage;
    int archive_days;
    Update update;
    List<User> users;
    List<Genre> tv_genres, video_categories, video_genres;
    List<Channel> channels;
    List<Prog> epg_programmes;
    List<Video> videos;
    List<Compilation> compilations;
    List<Station> radio;

    transient Map<Integer, List<Epg>> epg;
    transient Map<String, Epg> epgById;
    transient List<Map<String, String>> complaints, views;

    static class Update { String version, link; }
    static class Genre { String id, title; }
    static class Prog { String name; int minutes; }
    static class Compilation { String id, name; List<Integer> videos; }
    static class Station { int id, number; String name, stream_title; }
    static class Message { String type, msg; }

    static class Channel {
        int id, number, archive, pvr, censored, views;
        String name, genre_id;
    }

    static class Video {
        int id, censored, hd, time, added_days_ago, screenshots, likes, dislikes, views, views_today;
        String category, name, original_name, year, description, director, actors, country;
        double rating_kinopoisk, rating_imdb;
        List<String> genres, qualities;
        List<Integer> seasons; // episodes per season; null for a film

        boolean serial() {
            return seasons != null;
        }

        /** Episodes in play order as {season, episode}. */
        List<int[]> episodes() {
            List<int[]> l = new ArrayList<>();
            for (int s = 0; seasons != null && s < seasons.size(); s++)
                for (int e = 1; e <= seasons.get(s); e++) l.add(new int[]{s + 1, e});
            return l;
        }
    }

    static class User {
        int id;
        String login, password, fname, phone, account, mac;
        Set<Integer> favorite_channels = new LinkedHashSet<>(), favorite_videos = new LinkedHashSet<>();
        Map<String, Map<String, String>> not_ended = new LinkedHashMap<>(); // video id -> fields sent
        List<Message> messages = new ArrayList<>();
        Map<Integer, Integer> votes = new HashMap<>();                     // video id -> 1 like, -1 dislike
        Map<String, String> info = new HashMap<>();                        // last userinfo / media-info
    }

    static class Epg {
        String id, name;
        int channel;
        long start, end;
    }

    static Data load(Path file) throws IOException {
        Data d = new Gson().fromJson(new String(Files.readAllBytes(file), StandardCharsets.UTF_8), Data.class);
        d.complaints = new ArrayList<>();
        d.views = new ArrayList<>();
        d.layOutEpg(System.currentTimeMillis() / 1000);
        return d;
    }

    /** Programmes back to back on every channel, from archive_days before today's midnight (UTC) to as many days after. */
    private void layOutEpg(long now) {
        epg = new HashMap<>();
        epgById = new HashMap<>();
        long from = now / 86400 * 86400 - archive_days * 86400L, to = now / 86400 * 86400 + (archive_days + 1) * 86400L;
        for (Channel c : channels) {
            List<Epg> list = new ArrayList<>();
            int i = c.id * 2;
            for (long t = from; t < to; i++) {
                Prog p = epg_programmes.get(i % epg_programmes.size());
                Epg e = new Epg();
                e.id = String.valueOf(c.id * 100000 + list.size());
                e.name = p.name;
                e.channel = c.id;
                e.start = t;
                e.end = t += p.minutes * 60L;
                list.add(e);
                epgById.put(e.id, e);
            }
            epg.put(c.id, list);
        }
    }

    Channel channel(String id) {
        for (Channel c : channels) if (String.valueOf(c.id).equals(id)) return c;
        return null;
    }

    Video video(String id) {
        for (Video v : videos) if (String.valueOf(v.id).equals(id)) return v;
        return null;
    }

    User user(String id) {
        for (User u : users) if (String.valueOf(u.id).equals(id)) return u;
        return null;
    }

    String genreTitle(String id) {
        for (Genre g : video_genres) if (g.id.equals(id)) return g.title;
        return id;
    }
}
