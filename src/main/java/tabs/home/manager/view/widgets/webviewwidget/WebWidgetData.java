/*
 * Immutable web widget data generated by AutoValue. builder(type) fixes the type, and providers
 * add the title, page and load settings. loaded(boolean) returns a copy with only the loaded flag
 * changed; WebViewWidgetViewHolder reads that flag to hide progress and to run the command.
 */
package tabs.home.manager.view.widgets.webviewwidget;

import androidx.annotation.Nullable;

import base.SingleEvent;

import com.google.auto.value.AutoValue;

import tabs.home.manager.view.widgets.WidgetType;

/**
 * The data of a manager home web widget (location summary, timesheet approval rate, compliance
 * violations, payroll projection): its type, title and page. The placeholder has no page yet.
 */
@AutoValue
public abstract class WebWidgetData extends WebViewWidgetData {

    /**
     * A fresh builder starts as initial and not loaded; the provider clears initial once the page
     * is set.
     */
    public static Builder builder(final WidgetType widgetType) {
        // Type, initial and loaded are the only required properties, and all three are set here,
        // so an otherwise empty builder still builds a placeholder.
        return new AutoValue_WebWidgetData.Builder()
                .widgetType(widgetType)
                .initial(true)
                .loaded(false);
    }

    @Override
    public abstract WidgetType getWidgetType();

    @Override
    public abstract boolean isInitial();

    @Nullable
    @Override
    public abstract String getBaseUrl();

    /**
     * Nullable so a placeholder can be built without a page; the holder skips loading while html
     * is null.
     */
    @Nullable
    @Override
    public abstract String getHtml();

    @Nullable
    @Override
    public abstract String getMimeType();

    @Nullable
    @Override
    public abstract String getEncoding();

    @Override
    public WebWidgetData loaded(final boolean isLoaded) {
        // Goes through toBuilder, so the type, page and command event are kept. A loaded(true)
        // copy has the same html, which the holder does not reload.
        return toBuilder().loaded(isLoaded).build();
    }

    public abstract Builder toBuilder();

    @AutoValue.Builder
    public abstract static class Builder {

        /**
         * Package-private, so outside this package only builder(type) sets the type.
         */
        abstract Builder widgetType(WidgetType widgetType);

        public abstract Builder title(String title);

        public abstract Builder baseUrl(String baseUrl);

        public abstract Builder html(String html);

        public abstract Builder mimeType(String mimeType);

        public abstract Builder encoding(String encoding);

        public abstract Builder commandEvent(SingleEvent<String> commandEvent);

        public abstract Builder initial(boolean initial);

        public abstract Builder loaded(boolean loaded);

        public abstract WebWidgetData build();
    }
}
