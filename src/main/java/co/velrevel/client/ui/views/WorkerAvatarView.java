/*
 * A CircleImageView subclass with no added behaviour. The constructors forward their arguments
 * unchanged, so the round cropping comes from CircleImageView and the image comes from the caller.
 */
package co.velrevel.client.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Round photo of a worker in an activity item.
 */
public class WorkerAvatarView extends CircleImageView {

    public WorkerAvatarView(Context context) {
        super(context);
    }

    public WorkerAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WorkerAvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
