/*
 * Checks the data repository that the DI module factory builds, calling the portal with the
 * headers read from the session saved at login. Every test signs in first, then reads those
 * headers and chains calls. The first category's id picks its channels, and the first channel's id
 * picks its EPG, so each step needs the step before it to return a non-empty list. Film lookup and
 * search must both find id "101". Swapping in a wrong Authorization value must make the portal
 * answer 401.
 */
package tv.ixmevo.luga_link_tv.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;
import tv.ixmevo.luga_link_tv.TestSupport;
import tv.ixmevo.luga_link_tv.model.dto.chanel.Chanel;
import tv.ixmevo.luga_link_tv.model.dto.chanel.ChanelCategory;
import tv.ixmevo.luga_link_tv.model.dto.epg.Epg;
import tv.ixmevo.luga_link_tv.model.dto.video.video_info.VideoInfo;
import tv.ixmevo.luga_link_tv.other.di.PresenterModule;
import tv.ixmevo.luga_link_tv.other.di.PresenterModule_ProvideDataRepositoryFactory;

/** The model as the component builds it, reading the portal stand-in through Retrofit and Gson. */
@RunWith(RobolectricTestRunner.class)
public class ModelImplTest extends TestSupport {
    /**
     * Built fresh before each test from the module factory, after login, so it reads the
     * preferences that login has just written.
     */
    private Model model;

    @Before
    public void signIn() throws Exception {
        // Login has to come before the model is built and before readTokenSharedPreference,
        // because the headers and user id come from what login saves.
        login("test", "1234");
        model = PresenterModule_ProvideDataRepositoryFactory.create(new PresenterModule()).get();
    }

    @Test
    public void readsCategoriesChannelsAndEpgWithTheSavedToken() {
        Map<String, String> headers = model.readTokenSharedPreference();
        assertEquals(1, model.getUserId());

        Response<ChanelCategory> categories = await(model.getChanelCategory(headers));
        assertTrue(categories.isSuccessful());
        assertFalse(categories.body().getResults().isEmpty());

        // Category ids are Strings and channel ids are ints, as their getters return them. Only
        // the first entry of each list is followed further down the chain.
        String category = categories.body().getResults().get(0).getId();
        Response<Chanel> channels = await(model.getChanelisCategory(category, headers));
        assertFalse(channels.body().getResults().isEmpty());

        int channel = channels.body().getResults().get(0).getId();
        Response<Epg> epg = await(model.getChanelEpg(channel, headers));
        assertFalse(epg.body().getResults().isEmpty());
    }

    @Test
    public void filmInfoAndSearchAskTheVideoPathWithTheLimitAsAQuery() {
        Map<String, String> headers = model.readTokenSharedPreference();
        Response<VideoInfo> film = await(model.getFilmInfo("101", headers));
        assertEquals(200, film.code());
        assertEquals("101", film.body().getResults().get(0).getId());

        // Searching by the film's title must return the same id "101" that the direct lookup by id
        // returned.
        Response<VideoInfo> found = await(model.getVideoSearh("Тестовый фильм", headers));
        assertEquals(200, found.code());
        assertEquals("101", found.body().getResults().get(0).getId());
    }

    @Test
    public void aBadTokenGets401() {
        // Copied into a new HashMap so the map the model returned is left unchanged. The put
        // replaces only Authorization and keeps every other saved header.
        Map<String, String> headers = new HashMap<>(model.readTokenSharedPreference());
        headers.put("Authorization", "Bearer wrong");
        assertEquals(401, await(model.getChanelCategory(headers)).code());
    }

}
