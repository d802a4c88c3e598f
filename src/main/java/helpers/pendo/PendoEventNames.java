/*
 * Maps each tracked analytics event to the fixed string it is reported under, which getValue
 * returns.
 */
package helpers.pendo;

/**
 * The analytics events the app tracks, with the names they are sent under.
 */
public enum PendoEventNames {
    WIDGET_CLICKED("widget_clicked"),
    BANNER_DISPLAYED("banner_displayed");

    private final String value;

    PendoEventNames(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
