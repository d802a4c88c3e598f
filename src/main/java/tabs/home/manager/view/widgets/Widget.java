/*
 * Pairs a widget type with its placeholder data and its data provider, and collects the RxJava
 * subscriptions of its loads in a CompositeDisposable. The first three values are fixed at
 * construction, and only the disposable set changes afterwards.
 */
package tabs.home.manager.view.widgets;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * One dashboard widget: its type, the data it shows before anything is loaded, the provider that
 * loads it, and the loads in flight (cleared before a new load and when the screen goes).
 */
public class Widget {

    private final WidgetType widgetType;
    private final WidgetData initialWidgetData;
    private final IWidgetDataProvider widgetDataProvider;
    /**
     * clear() keeps the set usable, so later addDisposable calls still register. After dispose(),
     * each added subscription would be cancelled at once.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public Widget(final WidgetType widgetType,
                  final WidgetData initialWidgetData,
                  final IWidgetDataProvider widgetDataProvider) {
        this.widgetType = widgetType;
        this.initialWidgetData = initialWidgetData;
        this.widgetDataProvider = widgetDataProvider;
    }

    public WidgetType getWidgetType() {
        return widgetType;
    }

    public WidgetData getInitialWidgetData() {
        return initialWidgetData;
    }

    public IWidgetDataProvider getWidgetDataProvider() {
        return widgetDataProvider;
    }

    /**
     * Subscriptions added here are cancelled by the next clearDisposable call.
     */
    public void addDisposable(final Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    /**
     * Cancels the loads in flight; the widget can be loaded again afterwards.
     */
    public void clearDisposable() {
        compositeDisposable.clear();
    }
}
