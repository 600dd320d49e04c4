/*
 * Declares a type with no fields, so a reply mapped to it carries no data.
 */
package tv.ixmevo.luga_link_tv.model.dto.ping;

public class Ping {

}
