/*
 * Serves shift offers and swap offers as RxJava Singles, with a cache of the most recently fetched
 * week held in data. A force-refresh query checks connectivity, fetches the week containing the
 * query date, sorts the combined list, replaces the cache with it and then filters it by offer
 * type and status. A query without force refresh only filters whatever the cache already holds, so
 * before any successful refresh it yields an empty list. get(LocalDate) returns the combined,
 * unfiltered list for the given date and neither reads nor changes the cache.
 */
package tabs.schedule.business.impl;

import co.velrevel.client.base.LegionError;
import co.velrevel.client.base.interfaces.ILegionErrorGenerator;
import co.velrevel.client.repository.shift.implementation.UltimateBusinessWeekResolver;
import co.velrevel.client.services.LegionService;
import co.velrevel.client.usecases.IFastLogger;
import co.velrevel.client.usecases.IOnlineCheck;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import models.ShiftOffer;

import org.threeten.bp.LocalDate;

import tabs.schedule.business.IShiftOffersRepository;
import tabs.schedule.model.ShiftOffersQuery;
import tabs.schedule.model.ShiftOffersWrappedQuery;

public class ShiftOffersRepository implements IShiftOffersRepository {

    /**
     * Cache shared by both query paths; remoteCall fills it and filterOut reads it.
     */
    private final List<ShiftOffer> data = new ArrayList<>();

    private final IOnlineCheck onlineCheck;

    private final LegionService legionService;

    private final ILegionErrorGenerator legionErrorGenerator;

    private final ShiftOffersComparator shiftOffersComparator;

    private final UltimateBusinessWeekResolver ultimateBusinessWeekResolver;

    private final IFastLogger fastLogger;

    @Inject
    ShiftOffersRepository(IOnlineCheck onlineCheck, LegionService legionService,
                          ILegionErrorGenerator legionErrorGenerator,
                          ShiftOffersComparator shiftOffersComparator,
                          UltimateBusinessWeekResolver ultimateBusinessWeekResolver,
                          IFastLogger fastLogger) {
        this.onlineCheck = onlineCheck;
        this.legionService = legionService;
        this.legionErrorGenerator = legionErrorGenerator;
        this.shiftOffersComparator = shiftOffersComparator;
        this.ultimateBusinessWeekResolver = ultimateBusinessWeekResolver;
        this.fastLogger = fastLogger.with(this);
    }

    @Override
    public Single<List<ShiftOffer>> get(ShiftOffersWrappedQuery query) {
        if (query.isForceRefresh()) {
            // Deferring makes the online check run on each subscription rather than once when get
            // is called.
            return Single.defer(() -> Single.just(onlineCheck.isOnline()))
                    .flatMap(isOnline -> {
                        fastLogger.log("get: isOnline=" + isOnline);

                        if (isOnline) {
                            // Any failure of the remote call is turned into the error type
                            // produced by legionErrorGenerator.
                            return remoteCall(query.getShiftOffersQuery())
                                    .onErrorResumeNext(e -> Single.error(legionErrorGenerator.generate(e)));
                        }

                        // When offline, the service is never called and the caller gets an error
                        // flagged as a network error.
                        return Single.error(new LegionError.Builder().setNetwork(true).get());

                    });
        } else {
            // Deferred so the cache is read when the Single is subscribed, not when get is called.
            return Single.defer(() -> Single.just(filterOut(query.getShiftOffersQuery())));
        }
    }

    @Override
    public Single<List<ShiftOffer>> get(LocalDate localDate) {
        fastLogger.log("get (ALL): " + localDate);

        // A null location list selects the service overloads without a location filter.
        return getImpl(localDate, null);
    }

    private Single<List<ShiftOffer>> remoteCall(ShiftOffersQuery query) {

        // The query date is moved to the resolver's week start, so the whole week is fetched
        // whatever day inside it was asked for.
        LocalDate weekStartDate = ultimateBusinessWeekResolver.getWeekStartDayOfTheYear(query.getLocalDate());

        return getImpl(weekStartDate, query.getLocations())
                .map(list -> {

                    // This map runs only when both service calls succeed, so a failed fetch leaves
                    // the previous cache untouched.
                    data.clear();

                    // A failing sort is logged and the unsorted list is kept.
                    try {
                        Collections.sort(list, shiftOffersComparator);
                    } catch (Exception e) {
                        fastLogger.log(this, "remoteCall: COMPARATOR EXCEPTION ", e);
                    }

                    data.addAll(list);

                    return filterOut(query);
                });

    }

    private Single<List<ShiftOffer>> getImpl(LocalDate localDate, List<String> locations) {
        fastLogger.log("get (ALL): " + localDate);

        // A null and an empty location list are treated the same: no location filter.
        final boolean locationFiltered = locations != null && !locations.isEmpty();

        // Both requests address the date as year plus day of year (for example 2 February becomes
        // day 33); zip waits for both responses, and an error from either one fails the whole
        // Single.
        return Single.zip(locationFiltered
                        ? legionService.getShiftOfferSingle(localDate.getYear(), localDate.getDayOfYear(), locations)
                        : legionService.getShiftOfferSingle(localDate.getYear(), localDate.getDayOfYear()),
                locationFiltered
                        ? legionService.getSwapShiftOfferSingle(localDate.getYear(), localDate.getDayOfYear(), locations)
                        : legionService.getSwapShiftOfferSingle(localDate.getYear(), localDate.getDayOfYear()),
                (shiftOffersRest1, swapShiftOffersRest) -> {
                    // Regular offers come first and swap offers after them; a null list in either
                    // response is skipped instead of failing.
                    List<ShiftOffer> list = new ArrayList<>();
                    List<ShiftOffer> shiftOffers = shiftOffersRest1.getShiftOffer();
                    if (shiftOffers != null) {
                        fastLogger.log("get (ALL): got " + shiftOffers.size() + " offers");
                        list.addAll(shiftOffers);
                    }
                    List<ShiftOffer> swapShiftOffers = swapShiftOffersRest.getSwapShiftOfferList();
                    if (swapShiftOffers != null) {
                        list.addAll(swapShiftOffers);
                        fastLogger.log("get (ALL): got " + swapShiftOffers.size() + " swap offers");
                    }

                    return list;
                });
    }

    /**
     * Returns a new list in cache order, so the comparator's sort from remoteCall carries through
     * to the result.
     */
    private List<ShiftOffer> filterOut(ShiftOffersQuery query) {
        fastLogger.log("filterOut " + query + " FROM " + data.size() + " RECORDS...");

        List<ShiftOffer> target = new ArrayList<>();

        for (ShiftOffer offer : data) {
            if (isQueriedType(query, offer) && isQueriedStatus(query, offer)) {
                target.add(offer);
            }
        }

        return target;
    }

    private boolean isQueriedType(ShiftOffersQuery query, ShiftOffer offer) {
        // A null entry never matches any type or status.
        if (offer == null) return false;
        switch (query.getShiftOfferType()) {
            case All:
                return true;

            case OpenShifts:
                // Each query type is matched against the offer's offerType string; All accepts
                // every non-null offer.
                return "Open".equals(offer.getOfferType());

            case CoverAndSwaps:
                return "ShiftSwap".equals(offer.getOfferType())
                        || "Cover".equals(offer.getOfferType());

            // Query types not handled above match nothing; the log line prints the offer's type,
            // not the query's.
            default:
                fastLogger.log("isQueriedType: Unknown type " + offer.getOfferType());
                return false;
        }
    }

    private boolean isQueriedStatus(ShiftOffersQuery query, ShiftOffer offer) {
        if (offer == null) return false;
        switch (query.getShiftOfferStatus()) {
            case Unclaimed:
                // Each query status maps to the server's status string, for example Pending
                // matches offers whose status is "Claimed".
                return "Proposed".equals(offer.getOfferStatus());

            case Pending:
                return "Claimed".equals(offer.getOfferStatus());

            case Approved:
                return "Accepted".equals(offer.getOfferStatus());

            case Rejected:
                // Rejected is the only status that accepts two server values.
                return "Declined".equals(offer.getOfferStatus())
                        || "Rejected".equals(offer.getOfferStatus());

            case PayNow:
                // PayNow ignores offerStatus and matches any offer that carries a pay-now open
                // shift.
                return offer.getPayNowOpenShift() != null;

            default:
                fastLogger.log("isQueriedStatus: Unknown status " + offer.getOfferStatus());
                return false;
        }
    }
}
