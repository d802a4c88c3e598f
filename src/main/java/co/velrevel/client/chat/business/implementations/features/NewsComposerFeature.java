/*
 * Builds the intent for NewsFeedFeatureActivity. It carries either a heading id for a new post or
 * a news id for an edit. Each constructor fills one of them and leaves the other at 0 or null.
 */
package co.velrevel.client.chat.business.implementations.features;

import android.content.Context;
import android.content.Intent;

import co.velrevel.client.base.features.BaseActivityFeature;
import co.velrevel.client.news.main.NewsFeedFeatureActivity;

/**
 * Opens the news composer: a new post under a heading, or an existing post to edit.
 */
public class NewsComposerFeature extends BaseActivityFeature {

    private final int headingId;
    private final String newsId;

    public NewsComposerFeature(int headingId) {
        this.headingId = headingId;
        this.newsId = null;
    }

    public NewsComposerFeature(String newsId) {
        this.headingId = 0;
        this.newsId = newsId;
    }

    @Override
    public Intent getIntent(Context context) {
        final Intent intent = new Intent(context, NewsFeedFeatureActivity.class);
        intent.putExtra("headingId", headingId);
        // Both extras are always put: in edit mode headingId is 0, and in new-post mode newsId is
        // null.
        intent.putExtra("newsId", newsId);
        return intent;
    }
}
