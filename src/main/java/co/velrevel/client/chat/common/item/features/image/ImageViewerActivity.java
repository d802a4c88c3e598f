/*
 * Shows one picture full screen: the url from the intent's URL extra goes to the injected agent,
 * together with the display size in pixels.
 */
package co.velrevel.client.chat.common.item.features.image;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import base.BaseDaggerActivity;

import co.velrevel.client.R;
import co.velrevel.client.chat.business.bitmap.IContract;

import javax.inject.Inject;

/**
 * A message's picture, full screen: the one the conversation handed over while this opens, else
 * the picture at the "url" extra, drawn by the chat's agent.
 */
public class ImageViewerActivity extends BaseDaggerActivity {

    /**
     * The extra key that ChattingFeatureFactory.openImage fills.
     */
    public static final String URL = "url";

    @Inject
    IContract.IAgentOfMalevich agent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_viewer);
        final ImageView image = findViewById(R.id.image_view);
        final DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The picture is bound at the display's full width and height in pixels; a missing extra
        // makes getStringExtra pass null.
        agent.bindImage(getIntent().getStringExtra(URL), image, metrics.widthPixels, metrics.heightPixels);
    }
}
