/*
 * Funnels four kinds of events into one stream. Each onEvent overload pushes its payload into a
 * shared subject, and screens subscribe through getEvents and tell the kinds apart by payload
 * type.
 */
package co.velrevel.client.notification.implementation;

import co.velrevel.client.activity.common.IActivitiesCountChangeEventSubscriber;
import co.velrevel.client.activity.common.IActivitiesCountChangeListener;
import co.velrevel.client.chat.business.conversation.IChatUnreadMessageCountChangeListener;
import co.velrevel.client.chat.business.conversation.IChatUnreadMessagesCountSubscriber;
import co.velrevel.client.news.common.ILocationChangeListener;
import co.velrevel.client.news.common.ILocationChangeSubscriber;
import co.velrevel.client.news.utils.INewsFeedUnreadCountChangeListener;
import co.velrevel.client.news.utils.INewsFeedUnreadCountChangeSubscriber;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The app's count change events (activities, unread chat messages, unread news) and location
 * changes: each event is handed on to the screens that observe them.
 */
@Singleton
public class CountChangeEvents implements IActivitiesCountChangeListener, IChatUnreadMessageCountChangeListener,
        INewsFeedUnreadCountChangeListener, ILocationChangeListener {

    /**
     * A PublishSubject keeps nothing: subscribers get only the events sent after they subscribe,
     * and an event sent with no subscriber is dropped. Observers run on the thread that called
     * onEvent.
     */
    private final PublishSubject<Object> events = PublishSubject.create();

    @Inject
    CountChangeEvents() {
    }

    /**
     * Typed as Observable, so callers get only the subscribing side.
     */
    public Observable<Object> getEvents() {
        return events;
    }

    @Override
    public void onEvent(IActivitiesCountChangeEventSubscriber.Payload payload) {
        events.onNext(payload);
    }

    @Override
    public void onEvent(IChatUnreadMessagesCountSubscriber.Payload payload) {
        events.onNext(payload);
    }

    @Override
    public void onEvent(INewsFeedUnreadCountChangeSubscriber.Payload payload) {
        events.onNext(payload);
    }

    @Override
    public void onEvent(ILocationChangeSubscriber.Payload payload) {
        events.onNext(payload);
    }
}
