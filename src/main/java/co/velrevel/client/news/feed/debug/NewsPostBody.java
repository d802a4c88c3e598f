package co.velrevel.client.news.feed.debug;

public class NewsPostBody {
}
