/*
 * Player screen contract for reading brightness and volume and setting both by percentage.
 */
package tv.ixmevo.luga_link_tv.view;

public interface PlayerFilmView extends View {
    float getBrightness();

    int getMaxVolume();

    int getVolume();

    void volume(int percentage);

    void brightness(int percentage);
}
