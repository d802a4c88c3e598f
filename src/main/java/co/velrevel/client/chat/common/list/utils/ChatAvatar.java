/*
 * A round image view for chat avatars that adds nothing to CircleImageView; the three constructors
 * let it be built in code or inflated from XML, with or without a default style.
 */
package co.velrevel.client.chat.common.list.utils;

import android.content.Context;
import android.util.AttributeSet;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Round picture of a chat participant or candidate.
 */
public class ChatAvatar extends CircleImageView {

    public ChatAvatar(Context context) {
        super(context);
    }

    public ChatAvatar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatAvatar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
