/*
 * Holds the state behind the chat copilot sheet: a one-element widget list whose entry is the
 * copilot web widget's data, plus LiveData events the fragment observes. The constructor publishes
 * the widget's initial data and starts loading the real data. The web widget then calls back
 * through the IContentConsumptionCallback methods. These either post events (recording, dismiss,
 * error, schedule refresh, back navigation) or replace the list with a copy of the data that
 * carries a JavaScript command. Commands are built from the constructor arguments or from
 * transcribed speech, and go through setUpdatedWidgetData so they can be issued from any thread.
 */
package tabs.home.teammember.view.widgets.chatcopilot.container;

import static java.util.Objects.isNull;
import static java.util.Objects.nonNull;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.IDependenciesResolver;

import base.BaseViewModel;
import base.SingleEvent;

import co.velrevel.client.base.CustomViewModelFactory;
import co.velrevel.client.base.LegionError;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.rx.CustomSingleDisposableObserver;
import co.velrevel.client.rx.ISchedulersProvider;
import co.velrevel.client.usecases.IFastLogger;

import dagger.assisted.Assisted;
import dagger.assisted.AssistedFactory;
import dagger.assisted.AssistedInject;

import helpers.LegionPrefsManager;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import tabs.home.manager.view.widgets.WidgetData;
import tabs.home.manager.view.widgets.WidgetType;
import tabs.home.manager.view.widgets.timesheet.IContentConsumptionCallback;
import tabs.home.teammember.view.widgets.chatcopilot.ChatCopilotWidget;
import tabs.home.teammember.view.widgets.chatcopilot.ChatCopilotWidgetData;
import tabs.home.teammember.view.widgets.chatcopilot.model.OpenCopilotModel;

import utils.AndroidUtils.IAndroidPlatformUtils;
import utils.wrappers.ISerializer;

public class ChatCopilotViewModel extends BaseViewModel implements IContentConsumptionCallback {

    /**
     * This placeholder occurs once in SET_MESSAGE_REQUEST_TEXT and is swapped for the escaped
     * transcription.
     */
    private static final String TRANSCRIBED_TEXT = "{TRANSCRIBED_TEXT}";
    /**
     * The backticks make the transcription a JavaScript template literal, which is why the text
     * goes through escapeForTemplateLiteral before substitution.
     */
    private static final String SET_MESSAGE_REQUEST_TEXT = "chatCopilotSetMessageRequestText(`{TRANSCRIBED_TEXT}`)";

    private final MutableLiveData<SingleEvent<Boolean>> recordingStartEventMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<SingleEvent<Boolean>> recordingStopEventMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<WidgetData>> widgetDataListMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<SingleEvent<Boolean>> backToMainRequestEventMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<String> refreshScheduleEventMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<Integer> widgetSize = new MutableLiveData<>();
    private final MutableLiveData<SingleEvent<Unit>> dismissPopupEvent = new MutableLiveData<>();
    private final MutableLiveData<SingleEvent<Boolean>> showErrorPopUpEvent = new MutableLiveData<>();

    private final ChatCopilotArguments chatCopilotArguments;
    private final ChatCopilotWidget chatCopilotWidget;
    private final ISchedulersProvider schedulersProvider;
    private final IFastLogger fastLogger;
    private final ISerializer serializer;
    private final IAndroidPlatformUtils androidPlatformUtils;
    private final IDependenciesResolver dependenciesResolver;

    @AssistedInject
    public ChatCopilotViewModel(@Assisted final ChatCopilotArguments chatCopilotArguments,
                                final IStringResourcesResolver stringResourcesResolver,
                                final LegionPrefsManager legionPrefsManager,
                                final ChatCopilotWidget chatCopilotWidget,
                                final ISchedulersProvider schedulersProvider,
                                final IFastLogger fastLogger,
                                final ISerializer serializer,
                                final IAndroidPlatformUtils androidPlatformUtils,
                                final IDependenciesResolver dependenciesResolver) {
        super(stringResourcesResolver, legionPrefsManager);
        this.chatCopilotArguments = chatCopilotArguments;
        this.chatCopilotWidget = chatCopilotWidget;
        this.schedulersProvider = schedulersProvider;
        // Keeps the logger returned by with(this) rather than the injected instance itself.
        this.fastLogger = fastLogger.with(this);
        this.serializer = serializer;
        this.androidPlatformUtils = androidPlatformUtils;
        this.dependenciesResolver = dependenciesResolver;

        // Runs during construction, so the LiveData already holds a one-entry list before any
        // callback calls getWidgetDataList, which would otherwise throw on null.
        buildWidgetDataList();
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        // Pairs with the addDisposable call in buildWidgetDataList, so the load subscription
        // registered there is handed back to the widget when the view model is cleared.
        chatCopilotWidget.clearDisposable();

        fastLogger.log("onCleared");
    }

    public LiveData<List<WidgetData>> getWidgetDataListLiveData() {
        return widgetDataListMutableLiveData;
    }

    public LiveData<SingleEvent<Boolean>> getRecordingStartEventLiveData() {
        return recordingStartEventMutableLiveData;
    }

    public LiveData<SingleEvent<Boolean>> getRecordingStopEventLiveData() {
        return recordingStopEventMutableLiveData;
    }

    public LiveData<SingleEvent<Boolean>> getBackToMainRequestEventLiveData() {
        return backToMainRequestEventMutableLiveData;
    }

    public LiveData<SingleEvent<Unit>> getDismissEventLiveData() {
        return dismissPopupEvent;
    }

    public LiveData<SingleEvent<Boolean>> getErrorEventLiveData() {
        return showErrorPopUpEvent;
    }

    public LiveData<String> getRefreshScheduleEventLiveData() {
        return refreshScheduleEventMutableLiveData;
    }

    @Override
    public void onContentConsumed(final WidgetType widgetType, final boolean consumed) {
        fastLogger.log("onContentConsumed " + widgetType + " " + consumed);

        // The loaded flag is updated in place: index 0 is replaced inside the list the LiveData
        // already holds. Later reads through getWidgetDataList see the change, but no new value is
        // emitted to observers.
        final List<WidgetData> widgetDataList = getWidgetDataList();
        final ChatCopilotWidgetData chatCopilotWidgetData = chatCopilotWidgetData(widgetDataList);
        final ChatCopilotWidgetData loadedUpdateChatCopilotWidgetData = chatCopilotWidgetData.loaded(consumed);

        widgetDataList.set(0, loadedUpdateChatCopilotWidgetData);
    }

    @Override
    public void onBackToMainRequired() {
        fastLogger.log("onBackToMainRequired");

        backToMainRequestEventMutableLiveData.postValue(SingleEvent.unit());
    }

    @Override
    public void onContentSizeChanged(int size) {
        widgetSize.postValue(size);
    }

    @Override
    public void onWidgetDismiss(boolean hasError) {
        fastLogger.log("onWidgetDismiss");

        // Both events are posted on every dismiss; the error event carries hasError as given, true
        // or false.
        dismissPopupEvent.postValue(SingleEvent.unit(Unit.INSTANCE));
        showErrorPopUpEvent.postValue(SingleEvent.unit(hasError));
    }

    @Override
    public void onOpenChatpilot() {
        fastLogger.log("onOpenChatpilot");

        chatCopilotOpen();
    }

    @Override
    public void onChatCopilotRefreshSchedule(String jsonResult) {
        fastLogger.log("onChatCopilotRefreshSchedule");

        refreshScheduleEventMutableLiveData.postValue(jsonResult);
    }

    public void onResume() {
        fastLogger.log("onResume ");
    }

    public void onPause() {
        fastLogger.log("onPause");
    }

    private void buildWidgetDataList() {
        // Drops any disposables the widget still holds before the new load is registered.
        chatCopilotWidget.clearDisposable();
        // setValue must be called on the main thread, so this view model has to be constructed
        // there.
        widgetDataListMutableLiveData.setValue(toMutableList(chatCopilotWidget.getInitialWidgetData()));

        final Map<String, String> customArguments = ChatCopilotArgumentsKt.getCustomArguments(chatCopilotArguments);
        final Single<WidgetData> source;
        // Only the ShiftEditAssistant topic with a non-null custom-argument map uses the
        // argument-aware provider; any other topic, or a null map, falls back to provide(). The
        // map is handed over as an unmodifiable view.
        if ("ShiftEditAssistant".equals(chatCopilotArguments.getTopic())
            && nonNull(customArguments)) {
            source = chatCopilotWidget.getWidgetDataProvider().provideWithArguments(java.util.Collections.unmodifiableMap(customArguments));
        } else {
            source = chatCopilotWidget.getWidgetDataProvider().provide();
        }

        // The load is subscribed on the io scheduler and observed on the ui scheduler, which is
        // what allows setValue inside the callback. Only a success handler is supplied.
        final Disposable widgetDataDisposable =
                source.subscribeOn(schedulersProvider.io()).observeOn(schedulersProvider.ui()).subscribeWith(CustomSingleDisposableObserver.onlySuccess(chatCopilotWidgetData -> {
                    final LegionError legionError;

                    // Loaded data may carry an error inside a SingleEvent. The list is published
                    // before the error is handled, so the widget data is updated even when an
                    // error comes back.
                    if (nonNull(chatCopilotWidgetData.getLegionErrorSingleEvent())) {
                        legionError = chatCopilotWidgetData.getLegionErrorSingleEvent().getValue();
                    } else {
                        legionError = null;
                    }

                    widgetDataListMutableLiveData.setValue(toMutableList(chatCopilotWidgetData));

                    if (nonNull(legionError)) {
                        handleLegionError(legionError);
                    }
                }));

        // Registering with the widget ties this subscription to clearDisposable, which the
        // constructor path and onCleared both call.
        chatCopilotWidget.addDisposable(widgetDataDisposable);
    }

    /**
     * Throws IllegalArgumentException when the LiveData holds null, which the constructor's
     * setValue rules out afterwards.
     */
    private List<WidgetData> getWidgetDataList() {
        final List<WidgetData> widgetDataList = widgetDataListMutableLiveData.getValue();

        if (isNull(widgetDataList)) {
            throw new IllegalArgumentException();
        }

        return widgetDataList;
    }

    /**
     * Every list stored here comes from toMutableList and has exactly one element, so index 0 is
     * the only entry. Anything other than ChatCopilotWidgetData there is rejected with
     * IllegalArgumentException.
     */
    private ChatCopilotWidgetData chatCopilotWidgetData(final List<WidgetData> widgetDataList) {
        final WidgetData widgetData = widgetDataList.get(0);

        if (!(widgetData instanceof ChatCopilotWidgetData)) {
            throw new IllegalArgumentException();
        }

        return (ChatCopilotWidgetData) widgetData;
    }

    /**
     * Wraps one item in a new, modifiable ArrayList, so each published list is a fresh instance
     * whose index 0 can later be set in place.
     */
    private <T> List<T> toMutableList(T obj) {
        final List<T> list = new ArrayList<>();
        list.add(obj);
        return list;
    }

    @Override
    public void onRecordingStart() {
        fastLogger.log("onRecordingStart: ");

        recordingStartEventMutableLiveData.postValue(SingleEvent.unit());
    }

    @Override
    public void onRecordingStop() {
        fastLogger.log("onRecordingStop: ");

        recordingStopEventMutableLiveData.postValue(SingleEvent.unit());
    }

    public void onRecordingSuccessEventLiveData(final SingleEvent<String> stringSingleEvent) {
        final String text;
        // A null event and a null value both become an empty string in the template. Example: the
        // text a`b$c becomes javascript:chatCopilotSetMessageRequestText(`a\`b\$c`).
        if (isNull(stringSingleEvent)) {
            text = null;
        } else {
            text = stringSingleEvent.getValue();
        }

        final String setChatCopilotSetMessageRequestText;
        if (isNull(text)) {
            setChatCopilotSetMessageRequestText = SET_MESSAGE_REQUEST_TEXT.replace(TRANSCRIBED_TEXT, "");
        } else {
            setChatCopilotSetMessageRequestText = SET_MESSAGE_REQUEST_TEXT.replace(TRANSCRIBED_TEXT, escapeForTemplateLiteral(text));
        }

        fastLogger.log("setChatCopilotSetMessageRequestText");

        // Fails with IllegalArgumentException if the first entry is not copilot data.
        final ChatCopilotWidgetData chatCopilotWidgetData = chatCopilotWidgetData(getWidgetDataList());

        final String finalCommand = "javascript:" + setChatCopilotSetMessageRequestText;

        // The command goes into a copy of the current data as a SingleEvent; the other fields,
        // including the loaded state, carry over from the existing entry.
        setUpdatedWidgetData(chatCopilotWidgetData.toBuilder().commandEvent(SingleEvent.unit(finalCommand)).build());
    }

    // The text is placed inside a JavaScript template literal, so characters that could end it or start an expression are escaped.
    private static String escapeForTemplateLiteral(final String text) {
        return text.replace("\\", "\\\\").replace("`", "\\`").replace("$", "\\$");
    }

    private void chatCopilotOpen() {
        final ChatCopilotWidgetData chatCopilotWidgetData = chatCopilotWidgetData(getWidgetDataList());

        // Builds the model from the date, topic and shift id in the constructor arguments plus the
        // resolver. It is then serialized to JSON and becomes the single argument of
        // chatCopilotOpen(...).
        final OpenCopilotModel openCopilotModel = OpenCopilotExtKt.createOpenCopilotModel(chatCopilotArguments.getLocalDate(),
                chatCopilotArguments.getTopic(),
                chatCopilotArguments.getShiftId(),
                dependenciesResolver);

        final String openCopilotModelJson = serializer.serialize(OpenCopilotModel.class, openCopilotModel);

        fastLogger.log("chatCopilotOpen: " + openCopilotModelJson);

        final String requestText = "chatCopilotOpen(" + openCopilotModelJson + ")";

        setUpdatedWidgetData(chatCopilotWidgetData.toBuilder().commandEvent(SingleEvent.unit(requestText)).build());
    }

    private void setUpdatedWidgetData(final ChatCopilotWidgetData chatCopilotWidgetData) {
        // LiveData.setValue is allowed only on the main thread, so other threads use postValue.
        // That queues the value, and if several posts arrive before delivery, only the last
        // reaches observers.
        if (androidPlatformUtils.isMainThread()) {
            widgetDataListMutableLiveData.setValue(toMutableList(chatCopilotWidgetData));
        } else {
            widgetDataListMutableLiveData.postValue(toMutableList(chatCopilotWidgetData));
        }
    }

    /**
     * Dagger assisted factory: the caller supplies the ChatCopilotArguments at runtime, and every
     * other constructor parameter is injected.
     */
    @AssistedFactory
    public interface Factory extends CustomViewModelFactory<ChatCopilotViewModel, ChatCopilotArguments> {
        ChatCopilotViewModel create(ChatCopilotArguments chatCopilotArguments);
    }

}
