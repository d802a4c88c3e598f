package co.velrevel.client.news.feed.debug;

/**
 * Body of POST v1/newsfeed/.
 */
public class NewsPostBody {
}
