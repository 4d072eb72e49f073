package com.ixrodex.news.source.remote;

import com.ixrodex.Host;
import com.ixrodex.main.source.meetings.entities.Meeting;
import com.ixrodex.main.source.meetings.source.MeetingsApi;
import com.ixrodex.news.source.entities.NewsEntities;
import com.ixrodex.news.source.entities.NewsEntity;
import com.ixrodex.server.BackendServer;
import com.ixrodex.user.source.remote.UserApi;
import com.ixrodex.user.source.remote.UserApiTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Campus news: the list, one item, save and comment, and a post that joins the list. */
@RunWith(RobolectricTestRunner.class)
public class NewsApiTest {
    private BackendServer server;

    @After
    public void stopBackend() {
        server.stop();
    }

    @Before
    public void campusMeeting() throws Exception {
        server = BackendServer.start();
        System.setProperty("ixrodex.api", server.baseUrl());
        Host.device();
        assertNotNull(UserApiTest.await(new UserApi().login("ada@example.com", "secret1", true)));
        assertEquals("Palo Campus", ((Meeting) UserApiTest.await(new MeetingsApi().meeting("m1"))).getName());
    }

    private NewsEntities page(String keyword) throws Exception {
        return (NewsEntities) UserApiTest.await(new NewsApi().getNews("", "", keyword, "", "0", "20"));
    }

    @Test
    public void listShowsTheMeetingsNewsAndOneItemOpens() throws Exception {
        NewsEntities news = page("");
        assertEquals(2, news.getTotal());
        assertEquals("Parking changes", news.getData().get(0).getTitle());
        assertEquals(1, page("parking").getData().size());

        NewsEntity item = (NewsEntity) UserApiTest.await(new NewsApi().getNewsById("news2"));
        assertEquals("Lot C closes for repairs.", item.getOverview());
        assertFalse(item.isSaved());
    }

    @Test
    public void saveAndCommentChangeTheItem() throws Exception {
        assertEquals(true, UserApiTest.await(new NewsApi().save("news1", true)));
        assertTrue(((NewsEntity) UserApiTest.await(new NewsApi().getNewsById("news1"))).isSaved());
        assertEquals(true, UserApiTest.await(new NewsApi().comment("news1", "Great coffee")));
        NewsEntity item = (NewsEntity) UserApiTest.await(new NewsApi().getNewsById("news1"));
        assertEquals("Great coffee", item.getComments().get(0).getComment());
        assertEquals("Ada", item.getComments().get(0).getFirstName());
        assertEquals(true, UserApiTest.await(new NewsApi().save("news1", false)));
        assertFalse(((NewsEntity) UserApiTest.await(new NewsApi().getNewsById("news1"))).isSaved());
    }

    @Test
    public void aPostBecomesTheFirstNewsItem() throws Exception {
        assertEquals(true, UserApiTest.await(new PostApi().post("Hello campus", "")));
        NewsEntities news = page("");
        assertEquals(3, news.getTotal());
        assertEquals("Hello campus", news.getData().get(0).getMessage());
        assertEquals("uMessage", news.getData().get(0).getType());
        assertEquals("AdaLovelace", news.getData().get(0).getAuthorName());
    }

    @Test
    public void anotherMeetingsItemIsNotFound() throws Exception {
        assertTrue(UserApiTest.await(new NewsApi().getNewsById("missing")) instanceof Throwable);
    }
}
