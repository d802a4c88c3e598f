/*
 * Static helper for the view-model factory's untyped create. It casts the argument to
 * CommonAccessRequestArguments and forwards it to the typed create, so any other argument type
 * throws ClassCastException.
 */
package tabs.home.teammember.view.widgets.clocking.runtimepermissions.container;

public final class CommonAccessRequestViewModel$Factory$_CC {

    public static Object $default$create(
            final tabs.home.teammember.view.widgets.clocking.runtimepermissions.container.CommonAccessRequestViewModel.Factory factory,
            final Object arg) {
        return factory.create((tabs.home.teammember.view.widgets.clocking.runtimepermissions.container.CommonAccessRequestArguments) arg);
    }
}
