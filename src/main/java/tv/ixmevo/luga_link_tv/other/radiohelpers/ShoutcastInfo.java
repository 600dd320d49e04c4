/*
 * Built by IcyDataSource.connect from the HTTP response; metaInt tells it how many audio bytes lie
 * between metadata blocks.
 */
package tv.ixmevo.luga_link_tv.other.radiohelpers;

import okhttp3.Response;

/**
 * Station info a Shoutcast/Icecast server sends in its icy-* response headers: its name and metadata interval.
 */
public class ShoutcastInfo {
    public String name;
    public int metaInt;

    /** Null when the response carries no icy-* header. */
    public static ShoutcastInfo fromHeaders(Response response) {
        boolean icy = false;
        // The icy- prefix is matched case-insensitively, so Icy-Name counts, and one such header
        // is enough.
        for (String header : response.headers().names()) icy |= header.toLowerCase().startsWith("icy-");
        if (!icy) return null;
        ShoutcastInfo info = new ShoutcastInfo();
        info.name = response.header("icy-name");
        String metaInt = response.header("icy-metaint");
        // A missing icy-metaint gives 0, which turns off stripping. A non-numeric value throws
        // NumberFormatException.
        info.metaInt = metaInt == null ? 0 : Integer.parseInt(metaInt.trim());
        return info;
    }
}
