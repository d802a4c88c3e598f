/*
 * Forwards an untyped create call to the factory's typed create by casting the argument to
 * HomeTabWidgetArguments, so any other argument type throws ClassCastException.
 */
package tabs.home.teammember.viewmodel;

import tabs.home.teammember.models.HomeTabWidgetArguments;

public final /* synthetic */ class HomeTabWidgetViewModel$Factory$_CC {
    public static /* synthetic */ Object $default$create(HomeTabWidgetViewModel.Factory $this, Object _arguments) {
        return $this.create((HomeTabWidgetArguments) _arguments);
    }
}
