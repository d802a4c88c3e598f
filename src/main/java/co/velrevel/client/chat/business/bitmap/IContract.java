/*
 * Declares the contracts around the image agent: IMalevich caches, checks and draws;
 * IAgentOfMalevich is what the chat list calls; IArguments describes one image request; plus
 * rotation storage and a load permission flag.
 */
package co.velrevel.client.chat.business.bitmap;

import android.widget.ImageView;

import co.velrevel.client.chat.business.conversation.IMessageListProvider;
import co.velrevel.client.chat.models.MessageWrapper;

import io.reactivex.Single;

import java.io.File;

public interface IContract {

    interface IMalevich {

        Single<Boolean> isCached(final IArguments arguments);

        Single<Boolean> cache(final IArguments arguments);

        void draw(final IArguments arguments, final ImageView target);

    }

    interface IAgentOfMalevich {

        void attach(IMessageListProvider messageListProvider);

        void explicitOrder(MessageWrapper messageWrapper);

        void onBind(MessageWrapper messageWrapper);

        void bindImage(MessageWrapper messageWrapper, ImageView target);

        void bindImage(String url, ImageView target, int width, int height);

        void bindPendingImage(MessageWrapper messageWrapper, ImageView target);

        void invalidate();
    }

    interface IArguments {

        /**
         * Rounded corners are the default; an implementation opts out by overriding, as
         * SimpleArguments does.
         */
        default boolean roundCorners() {
            return true;
        }

        String url();

        /**
         * The shown url-based implementations return null here; only pending requests give a file.
         */
        File getFile();

        int getWidth();

        int getHeight();
    }

    interface IRotationStorage {

        /**
         * Fixed value of -1 for comparison with rotation results.
         */
        int NO_DATA = -1;

        int getRotation(String url);

        void saveRotation(String url, int degrees);

    }

    interface IBusinessPermission {

        /**
         * When true, AgentOfMalevich.onBind only checks the cache instead of downloading.
         */
        boolean isLoadDenied();

    }

}
