/*
 * Makes the CommonAccessRequest widget from its injected data provider, starting with an empty
 * page.
 */
package tabs.home.teammember.view.widgets.clocking.runtimepermissions;

import javax.inject.Inject;

import tabs.home.manager.view.widgets.Widget;
import tabs.home.manager.view.widgets.WidgetType;

/**
 * The access request web widget of the access request dialog.
 */
public class CommonAccessRequestWidget extends Widget {

    @Inject
    CommonAccessRequestWidget(final CommonAccessRequestWidgetDataProvider widgetDataProvider) {
        // Empty base URL and HTML are the placeholder until the data provider supplies the page.
        super(WidgetType.CommonAccessRequest, CommonAccessRequestWidgetData.builder()
                .baseUrl("")
                .html("")
                .mimeType("text/html; charset=utf-8")
                .encoding("UTF-8")
                .build(), widgetDataProvider);
    }
}
