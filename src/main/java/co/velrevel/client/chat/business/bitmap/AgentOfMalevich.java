/*
 * Downloads chat message media to disk, or only checks whether it is already cached, and draws
 * images into ImageViews through the injected IMalevich. onBind acts only on messages of type 2 or
 * 4 that are not yet cached: it starts a cache check when IBusinessPermission denies loading, and
 * a download otherwise. explicitOrder starts a download for the same types whatever the permission
 * says. Running jobs are kept per MessageWrapper in two concurrent maps, so repeated binds do not
 * start a second job for the same message. Results go to the IMessageListProvider set by attach,
 * which must happen before onBind, and invalidate cancels every tracked job.
 */
package co.velrevel.client.chat.business.bitmap;

import android.graphics.Bitmap;
import android.widget.ImageView;

import co.velrevel.client.chat.business.IViewerDispatcher;
import co.velrevel.client.chat.business.conversation.IMessageListProvider;
import co.velrevel.client.chat.models.FileChatMessage;
import co.velrevel.client.chat.models.MessageWrapper;
import co.velrevel.client.rx.CustomSingleDisposableObserver;
import co.velrevel.client.rx.Extensions;
import co.velrevel.client.utils.Log;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Осуществляет выборочную загрузку медиа-данных, определяя тип сообщения и принимая решение о приемлемости их загрузки
 */
public class AgentOfMalevich implements IContract.IAgentOfMalevich {

    /**
     * Holds the subscription of each running download, keyed by message; an entry means a download
     * is in progress. cacheFile removes its entry when the download finishes. Lookups depend on
     * MessageWrapper's equals and hashCode.
     */
    private final Map<MessageWrapper, Disposable> mCacheImageDisposables = new ConcurrentHashMap<>();
    /**
     * Same bookkeeping as the download map, but for running cache checks; checkIfCached removes
     * the entry once a result arrives.
     */
    private final Map<MessageWrapper, Disposable> mCheckIfCachedImageDisposableMap = new ConcurrentHashMap<>();
    private final IContract.IMalevich mMalevich;
    private final IContract.IBusinessPermission mBusinessPermission;
    /**
     * Index 0 is the width and index 1 the height; every argument object built here uses these
     * values.
     */
    private final int[] mDefaultWidgetDimensions;
    private final IViewerDispatcher mViewerDispatcher;
    private final IMediaMessageDimensionsResolver mMediaMessageDimensionsResolver;
    /**
     * True when the injected IS_PROD flag is false; it turns on logging and makes onBind throw
     * when no provider is attached.
     */
    private final boolean mIsDebug;

    /**
     * Set only by attach and may be null; callbacks on io threads read it when they finish, so
     * each checks it for null before use.
     */
    private IMessageListProvider mMessageListProvider;

    @Inject
    AgentOfMalevich(IContract.IMalevich malevich,
            IContract.IBusinessPermission businessPermission,
                    IMediaMessageDimensionsResolver mediaMessageDimensionsResolver,
                    IViewerDispatcher viewerDispatcher,
                    @Named("IS_PROD") Boolean isProd) {

        mMalevich = malevich;
        mBusinessPermission = businessPermission;
        // Resolved once here; the same dimensions are reused for every request this instance
        // makes.
        mDefaultWidgetDimensions = mediaMessageDimensionsResolver.resolve();
        mViewerDispatcher = viewerDispatcher;
        mMediaMessageDimensionsResolver = mediaMessageDimensionsResolver;

        mIsDebug = !isProd;
    }

    @Override
    public void attach(IMessageListProvider messageListProvider) {
        // Replaces any earlier provider. Running cacheFile and checkIfCached jobs read the field
        // when they finish, so they report to the new provider; fetchFile keeps the provider it
        // started with.
        mMessageListProvider = messageListProvider;
    }

    /**
     * Unlike onBind, ignores both the isFileCached flag and the load permission, and cancels any
     * running download for the message before starting a new one.
     */
    @Override
    public void explicitOrder(MessageWrapper messageWrapper) {
        // Only types 2 and 4 carry a file to fetch; every other type is ignored.
        switch (messageWrapper.metaData.type) {
            case 2:
            case 4:
                fetchFile(messageWrapper);
                break;
        }
    }

    /**
     * Synchronized on the instance; cacheFile and checkIfCached add their own locks on the maps.
     */
    @Override
    public synchronized void onBind(final MessageWrapper messageWrapper) {
        // Without a provider there is nowhere to report results, so non-production builds fail at
        // once and production builds skip the message.
        if (mMessageListProvider == null) {
            if (mIsDebug) throw new RuntimeException();
            else return;
        }
        switch (messageWrapper.metaData.type) {
            case 2:
            case 4:
                // An already cached file needs no work.
                if (messageWrapper.metaData.isFileCached) return;
                // When loading is denied, the agent only asks IMalevich whether the file is
                // already cached instead of downloading it.
                if (mBusinessPermission.isLoadDenied()) {
                    checkIfCached(messageWrapper);
                } else {
                    cacheFile(messageWrapper);
                }
                break;
        }
    }

    private void cacheFile(MessageWrapper messageWrapper) {

        // The lock makes the lookup and the insert one step, so two threads binding the same
        // message cannot both start a download.
        synchronized (mCacheImageDisposables) {
            //skip if caching is already in progress
            if (mCacheImageDisposables.get(messageWrapper) != null) return;
            //Cache bitmap on disk
            mCacheImageDisposables.put(
                    messageWrapper,
                    mMalevich.cache(
                            new DefaultArguments(
                                    (FileChatMessage) messageWrapper.message,
                                    mDefaultWidgetDimensions[0],
                                    mDefaultWidgetDimensions[1],
                                    null,
                                    mMediaMessageDimensionsResolver.getAcceptable((FileChatMessage) messageWrapper.message)
                            )

                    ).subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io())
                            .onErrorReturnItem(false)
                            .subscribeWith(new CustomSingleDisposableObserver<>(
                                    baseResult -> {
                                        // onErrorReturnItem(false) upstream turns a failed
                                        // download into a success with false, so baseResult can be
                                        // false here. Removing the entry lets a later onBind try
                                        // again.
                                        if (mMessageListProvider != null) mMessageListProvider.onFileLoadComplete(messageWrapper, baseResult);
                                        mCacheImageDisposables.remove(messageWrapper);
                                        log("!!! CACHE IMAGE SUCCESS");
                                    },
                                    error -> {
                                        // Reports the load as unsuccessful and frees the entry, so
                                        // the message is not stuck as in progress.
                                        if (mMessageListProvider != null) mMessageListProvider.onFileLoadComplete(messageWrapper, false);
                                        log("!!! CACHE IMAGE CRASH " + error);
                                        mCacheImageDisposables.remove(messageWrapper);
                                    })));
            // Reached only when a new download was registered; a duplicate call returned earlier
            // without signalling a start.
            if (mMessageListProvider != null) mMessageListProvider.onFileLoadStart(messageWrapper);
        }
    }

    /**
     * Passes the ImageView as the target, so the request's equality and hash follow the view.
     * getAcceptable picks a thumbnail; if it returns null the full message url is used.
     */
    @Override
    public synchronized void bindImage(MessageWrapper messageWrapper, ImageView target) {
        final FileChatMessage message = (FileChatMessage) messageWrapper.message;
        mMalevich.draw(
                new DefaultArguments(
                        message,
                        mDefaultWidgetDimensions[0],
                        mDefaultWidgetDimensions[1],
                        target,
                        mMediaMessageDimensionsResolver.getAcceptable(message)
                ),
                target);
    }

    @Override
    public void bindImage(String url, ImageView target, int width, int height) {
        // A transition bitmap from the viewer dispatcher takes priority and is set directly, with
        // no IMalevich call.
        final Bitmap transitionBitmap = mViewerDispatcher.getTransitionBitmap();
        if (transitionBitmap != null) {
            target.setImageBitmap(transitionBitmap);
        } else {
            // Zero or negative sizes fall back to the defaults; for example width 0 and height 300
            // becomes mDefaultWidgetDimensions[0] by 300.
            mMalevich.draw(
                    new SimpleArguments(
                            url,
                            target,
                            width > 0 ? width : mDefaultWidgetDimensions[0],
                            height > 0 ? height : mDefaultWidgetDimensions[1]
                    ),
                    target
            );
        }
    }

    /**
     * Draws from the local file at pendingImageAbsolutePath through PendingArguments, which has no
     * thumbnail, so url() gives the message url.
     */
    @Override
    public synchronized void bindPendingImage(MessageWrapper messageWrapper, ImageView target) {
        mMalevich.draw(
                new PendingArguments(
                        (FileChatMessage) messageWrapper.message,
                        mDefaultWidgetDimensions[0],
                        mDefaultWidgetDimensions[1],
                        target,
                        messageWrapper.metaData.pendingImageAbsolutePath
                ),
                target);
    }

    /**
     * Works like cacheFile but only asks IMalevich.isCached; any error becomes a false result.
     */
    private void checkIfCached(MessageWrapper messageWrapper) {
        synchronized (mCheckIfCachedImageDisposableMap) {
            // A check for this message is already running, so no second one is started.
            if (mCheckIfCachedImageDisposableMap.get(messageWrapper) != null) return;
            mCheckIfCachedImageDisposableMap.put(
                    messageWrapper,
                    mMalevich.isCached(
                            new DefaultArguments(
                                    (FileChatMessage) messageWrapper.message,
                                    mDefaultWidgetDimensions[0],
                                    mDefaultWidgetDimensions[1],
                                    null,
                                    mMediaMessageDimensionsResolver.getAcceptable((FileChatMessage) messageWrapper.message)
                            )
                    ).onErrorReturnItem(false)
                            .subscribeOn(Schedulers.io())
                            .subscribeWith(CustomSingleDisposableObserver.onlySuccess(result -> {
                                // The log line is printed whatever the result, even when result is
                                // false. Removing the entry allows a fresh check on the next bind.
                                log(messageWrapper.message.messageId + " CACHED");
                                if (mMessageListProvider != null) mMessageListProvider.onFileLoadComplete(messageWrapper, result);
                                mCheckIfCachedImageDisposableMap.remove(messageWrapper);
                            })));
        }
    }

    /**
     * Runs outside the map lock. It replaces whatever job the map holds for this message, whether
     * it came from cacheFile or an earlier fetchFile.
     */
    private void fetchFile(MessageWrapper messageWrapper) {

        log("fetchFile " + ((FileChatMessage) messageWrapper.message).url);

        // Captures the provider now, so completion is reported to the provider attached when the
        // fetch began, even if attach is called again later.
        final IMessageListProvider messageListProvider = mMessageListProvider;
        // The start is reported before the job is even created.
        if (messageListProvider != null) messageListProvider.onFileLoadStart(messageWrapper);

        // Cancels the earlier job for this message before the new one takes its map slot.
        Extensions.disposeIt(mCacheImageDisposables.get(messageWrapper));
        //Cache bitmap on disk
        mCacheImageDisposables.put(
                messageWrapper,
                mMalevich.cache(new DefaultArguments(
                        (FileChatMessage) messageWrapper.message,
                        mDefaultWidgetDimensions[0],
                        mDefaultWidgetDimensions[1],
                        null,
                        mMediaMessageDimensionsResolver.getAcceptable((FileChatMessage) messageWrapper.message)
                )).subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .onErrorReturnItem(false)
                        .subscribeWith(CustomSingleDisposableObserver.onlySuccess(result -> {
                            // Because errors become false upstream, the provider receives false
                            // for a failed fetch.
                            if (messageListProvider != null) messageListProvider.onFileLoadComplete(messageWrapper, result);
                        })));
    }

    /**
     * Cancels every download and cache check and empties both maps; the attached provider stays
     * set.
     */
    @Override
    public void invalidate() {
        dispose(mCacheImageDisposables);
        dispose(mCheckIfCachedImageDisposableMap);
    }

    /**
     * Disposes each subscription before clearing, so no job keeps running once its entry is gone.
     */
    private <K> void dispose(Map<K, Disposable> map) {
        for (Disposable disposable : map.values()) Extensions.disposeIt(disposable);
        map.clear();
    }

    /**
     * Logs only outside production.
     */
    private void log(String message) {
        if (!mIsDebug) return;
        Log.d("XYZ_AgentOfMalevich: " + message);
    }

    /**
     * Request for an image of a chat file message, with an optional target view and thumbnail.
     */
    private static class DefaultArguments implements IContract.IArguments {

        /**
         * Null for cache and check requests, which makes equality fall back to the message.
         */
        private final ImageView mTarget;
        private final int mWidgetWidth;
        private final int mWidgetHeight;
        private final FileChatMessage message;
        private final FileChatMessage.Thumbnail mThumbnail;

        DefaultArguments(FileChatMessage message, int widgetWidth, int widgetHeight, ImageView target, FileChatMessage.Thumbnail thumbnail) {
            this.message = message;
            mWidgetWidth = widgetWidth;
            mWidgetHeight = widgetHeight;
            mTarget = target;
            mThumbnail = thumbnail;
        }

        @Override
        public String url() {
            // With a thumbnail its url wins; for example a message whose thumbnail is null
            // resolves to message.url.
            return mThumbnail == null ? message.url : mThumbnail.mUrl;
        }

        @Override
        public int getWidth() {
            return mWidgetWidth;
        }

        @Override
        public int getHeight() {
            return mWidgetHeight;
        }

        /**
         * When a target is set, two requests are equal if they share the same ImageView, whatever
         * the message; otherwise the messages are compared. hashCode below follows the same rule,
         * so hashed lookups stay consistent.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj instanceof DefaultArguments) {
                final DefaultArguments that = (DefaultArguments) obj;
                if (this.mTarget != null) return this.mTarget.equals(that.mTarget);
                return this.message.equals(that.message);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (mTarget != null) return mTarget.hashCode();
            return message.hashCode();
        }

        /**
         * Message images come from a url, not a local file; PendingArguments overrides this.
         */
        @Override
        public File getFile() {
            return null;
        }
    }

    /**
     * Request for a bare url with explicit size; it must be built with a non-null target because
     * hashCode uses it.
     */
    private static class SimpleArguments implements IContract.IArguments {

        private final ImageView mTarget;
        private final int mWidgetWidth;
        private final int mWidgetHeight;
        private final String url;

        SimpleArguments(String url, ImageView target, int widgetWidth, int widgetHeight) {
            this.url = url;
            mWidgetWidth = widgetWidth;
            mWidgetHeight = widgetHeight;
            mTarget = target;
        }

        @Override
        public String url() {
            return url;
        }

        @Override
        public int getWidth() {
            return mWidgetWidth;
        }

        @Override
        public int getHeight() {
            return mWidgetHeight;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof DefaultArguments) {
                final DefaultArguments that = (DefaultArguments) obj;
                return this.mTarget.equals(that.mTarget);
            }
            return false;
        }

        @Override
        public int hashCode() {
            return mTarget.hashCode();
        }

        @Override
        public File getFile() {
            return null;
        }

        /**
         * Overrides the interface default of true, so url images are drawn without rounded
         * corners.
         */
        @Override
        public boolean roundCorners() {
            return false;
        }
    }

    /**
     * Reuses DefaultArguments equality by target and adds a local file, for images whose file is
     * still only on the device.
     */
    private static final class PendingArguments extends DefaultArguments {

        private final String mPendingFileAbsolutePath;

        PendingArguments(FileChatMessage message, int widgetWidth, int widgetHeight, ImageView target, String pendingFileAbsolutePath) {
            // No thumbnail is passed, so url() resolves to the message url.
            super(message, widgetWidth, widgetHeight, target, null);
            mPendingFileAbsolutePath = pendingFileAbsolutePath;
        }

        @Override
        public File getFile() {
            // Builds a new File from the stored path on each call; a null path makes the File
            // constructor throw.
            return new File(mPendingFileAbsolutePath);
        }

    }
}
