package tabs.home.manager.view.widgets;

/**
 * Data of a widget drawn with the app's own views, as opposed to a web view widget.
 */
public abstract class NativeWidgetData extends WidgetData {
}
