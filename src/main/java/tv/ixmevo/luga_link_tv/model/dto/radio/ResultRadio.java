/*
 * Declares a type with no fields, so Gson fills nothing, and a list of these only tells how many
 * entries came back.
 */
package tv.ixmevo.luga_link_tv.model.dto.radio;

public class ResultRadio {

}
