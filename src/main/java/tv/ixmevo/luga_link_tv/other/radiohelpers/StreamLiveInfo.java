/*
 * IcyDataSource passes each finished metadata block here as text and forwards the resulting title
 * to its listener.
 */
package tv.ixmevo.luga_link_tv.other.radiohelpers;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * What an ICY metadata block tells of the stream now playing: its StreamTitle='...';
 */
public class StreamLiveInfo {
    /**
     * The lazy .*? stops at the first quote followed by a semicolon, so
     * StreamTitle='A';StreamUrl='B'; yields A. DOTALL lets a title span line breaks.
     */
    private static final Pattern TITLE = Pattern.compile("StreamTitle='(.*?)';", Pattern.DOTALL);
    private final String title;

    public StreamLiveInfo(String title) {
        this.title = title;
    }

    /** Null when the block holds no StreamTitle. */
    public static StreamLiveInfo parse(String metadata) {
        Matcher m = TITLE.matcher(metadata);
        return m.find() ? new StreamLiveInfo(m.group(1)) : null;
    }

    public String getTitle() {
        return title;
    }
}
