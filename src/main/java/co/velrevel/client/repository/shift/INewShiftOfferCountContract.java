/*
 * Only the repository side exists here: one callback that takes no arguments.
 */
package co.velrevel.client.repository.shift;

/**
 * The count of new shift offers: told when the offers may have changed.
 */
public interface INewShiftOfferCountContract {

    interface ICountRepository {
        void onChanged();
    }
}
