/*
 * Forwards a generic create call on ShiftOffersViewModel.Factory to its typed create by casting
 * the untyped arguments object.
 */
package tabs.schedule.viewmodel.legacy;

import tabs.schedule.viewmodel.arguments.ShiftOffersArguments;

public final /* synthetic */ class ShiftOffersViewModel$Factory$_CC {
    public static /* synthetic */ Object $default$create(ShiftOffersViewModel.Factory _this, Object viewModelArguments) {
        // A non-null argument of any other type throws ClassCastException here, while null passes
        // through the cast unchanged.
        return _this.create((ShiftOffersArguments) viewModelArguments);
    }
}
