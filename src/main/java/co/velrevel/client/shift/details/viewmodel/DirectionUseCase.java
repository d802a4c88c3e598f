/*
 * Turns a business's address into a DirectionsModel that is already marked as prepared. The widget
 * is enabled only when the address is usable.
 */
package co.velrevel.client.shift.details.viewmodel;

import co.velrevel.client.R;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.shift.details.fragments.utils.DirectionsModel;

import io.reactivex.Single;

import javax.inject.Inject;

import models.BusinessKey;
import models.MultiRoleApi;

import utils.LegionUtils;

/**
 * Prepares the directions widget of a shift: the directions go to the address of the shift's
 * business; without an address the widget is shown disabled.
 */
public class DirectionUseCase {

    private final IStringResourcesResolver stringResourcesResolver;

    @Inject
    public DirectionUseCase(IStringResourcesResolver stringResourcesResolver) {
        this.stringResourcesResolver = stringResourcesResolver;
    }

    public Single<DirectionsModel> getDirectionModel(BusinessKey businessKey, MultiRoleApi multiRoleApi) {
        // fromCallable runs the lookup only on subscription, on the subscribing thread, and
        // delivers any exception to the subscriber as an error.
        return Single.fromCallable(() -> {
            String address = businessKey != null ? LegionUtils.getUpdatedAddress(businessKey.getAddress()) : null;
            // A valid address must pass LegionUtils.nullOrEmptyOrNullString and contain at least
            // one non-space character. An address made only of spaces, or a null business key,
            // gives a disabled widget with no address.
            boolean valid = !LegionUtils.nullOrEmptyOrNullString(address) && !address.trim().isEmpty();
            return new DirectionsModel(
                    stringResourcesResolver.getString(R.string.directions),
                    valid,
                    false,
                    true,
                    valid ? address : null,
                    valid
            );
        });
    }
}
