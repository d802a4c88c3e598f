/*
 * Drives a location picker screen. It keeps one LocationSelectorModel in LiveData, rebuilt through
 * toBuilder at each step, and exposes two one-shot events: one carries the chosen item and one
 * closes the screen. Construction starts a fetch of recent locations zipped with the organization
 * hierarchy. The hierarchy fills a level-to-name map that mapToItem uses to label each item.
 * Selecting a location marks it, then records the visit, fetching and caching its details when
 * they are not stored locally. After that it saves the selection, notifies the location,
 * activity-count and news-feed listeners, and fires both events.
 */
package co.velrevel.client.locations.viewmodels;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;
import base.SingleEvent;

import co.velrevel.client.activity.common.IActivitiesCountChangeEventSubscriber;
import co.velrevel.client.activity.common.IActivitiesCountChangeListener;
import co.velrevel.client.base.interfaces.ILegionErrorGenerator;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.locations.business.IChooseLocationUseCase;
import co.velrevel.client.locations.models.LocationSelectorModel;
import co.velrevel.client.locations.models.MyLocationArguments;
import co.velrevel.client.locations.models.MyLocationItem;
import co.velrevel.client.models.MyLocation;
import co.velrevel.client.models.OrganizationHierarchy;
import co.velrevel.client.models.rest.MyLocationWithCatalog;
import co.velrevel.client.news.common.ILocationChangeListener;
import co.velrevel.client.news.common.ILocationChangeSubscriber;
import co.velrevel.client.news.utils.INewsFeedUnreadCountChangeListener;
import co.velrevel.client.news.utils.INewsFeedUnreadCountChangeSubscriber;
import co.velrevel.client.repository.ILocationRepository;
import co.velrevel.client.rx.CustomSingleDisposableObserver;
import co.velrevel.client.rx.Extensions;
import co.velrevel.client.rx.ISchedulersProvider;
import co.velrevel.client.usecases.IFastLogger;
import co.velrevel.client.usecases.IUserIdResolver;

import helpers.LegionPrefsManager;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.TreeMap;

import javax.inject.Inject;

import utils.LegionUtils;

public class ChooseLocationViewModel extends BaseViewModel {

    /**
     * chooseLocationUseCase must be assigned before onFetchLocations runs, because that call reads
     * it.
     */
    @Inject
    ChooseLocationViewModel(IStringResourcesResolver resourcesResolver,
                            LegionPrefsManager legionPrefsManager,
                            IUserIdResolver userIdResolver,
                            ISchedulersProvider schedulersProvider,
                            IActivitiesCountChangeListener activitiesChangeListener,
                            ILocationChangeListener locationChangeListener,
                            INewsFeedUnreadCountChangeListener newsFeedChangeListener,
                            ILocationRepository locationRepository,
                            IFastLogger fastLogger,
                            ILegionErrorGenerator legionErrorGenerator,
                            IChooseLocationUseCase chooseLocationUseCase
    ) {
        super(resourcesResolver, legionPrefsManager);
        this.userIdResolver = userIdResolver;
        this.activitiesCountChangeListener = activitiesChangeListener;
        this.locationChangeListener = locationChangeListener;
        this.newsFeedUnreadCountChangeListener = newsFeedChangeListener;
        this.fastLogger = fastLogger;
        this.legionErrorGenerator = legionErrorGenerator;
        this.locationRepository = locationRepository;
        this.schedulersProvider = schedulersProvider;
        this.locationSelectorModelLiveData = new MutableLiveData<>(getInitialModel());
        this.chooseLocationUseCase = chooseLocationUseCase;

        // initial is true here, so the first load takes the path that also fetches the
        // organization hierarchy.
        onFetchLocations(new MyLocationArguments(MyLocationArguments.Action.GetRecent, true));
    }

    public LiveData<LocationSelectorModel> getLocationSelectorModelLiveData() {
        return locationSelectorModelLiveData;
    }
    public LiveData<SingleEvent<Boolean>> getQuitEventLiveData() {
        return eventQuit;
    }
    public LiveData<SingleEvent<MyLocationItem>> getEventTriggerCallbackLiveData() {
        return eventTriggerCallback;
    }
    /*Mutable fields*/
    private final MutableLiveData<LocationSelectorModel> locationSelectorModelLiveData;
    /**
     * The quit event carries true when the user taps the already selected location. Otherwise it
     * carries the boolean that the visit request emitted.
     */
    private final MutableLiveData<SingleEvent<Boolean>> eventQuit = new MutableLiveData<>();
    private final MutableLiveData<SingleEvent<MyLocationItem>> eventTriggerCallback = new MutableLiveData<>();
    /*Dependencies*/
    private final IUserIdResolver userIdResolver;
    private final IActivitiesCountChangeListener activitiesCountChangeListener;
    private final ILocationChangeListener locationChangeListener;
    private final INewsFeedUnreadCountChangeListener newsFeedUnreadCountChangeListener;
    private final IFastLogger fastLogger;
    private final ILegionErrorGenerator legionErrorGenerator;
    private final ILocationRepository locationRepository;
    private final ISchedulersProvider schedulersProvider;
    private final IChooseLocationUseCase chooseLocationUseCase;
    /*Unsubscribable*/
    private Disposable locationVisitedDisposable;
    /**
     * There is one disposable per kind of request. Starting a new request of a kind disposes the
     * previous one, so a late result from an older request cannot overwrite a newer one. All of
     * them are disposed in onCleared.
     */
    private Disposable locationsDisposable;
    private Disposable locationsHierarchyDisposable;
    private Disposable locationGetBusinessDisposable;
    private Disposable locationDetailsDisposable;

    /**
     * Maps hierarchy level to display name. It is a TreeMap so that floorKey can find the nearest
     * level at or below a given one. It only grows across fetches, with repeated levels
     * overwritten, until onCleared clears it.
     */
    private final TreeMap<Integer, String> organizationHierarchy = new TreeMap<>();

    @Override
    protected void onCleared() {
        super.onCleared();

        Extensions.disposeIt(locationVisitedDisposable);
        Extensions.disposeIt(locationsDisposable);
        Extensions.disposeIt(locationsHierarchyDisposable);
        Extensions.disposeIt(locationGetBusinessDisposable);
        Extensions.disposeIt(locationDetailsDisposable);

        organizationHierarchy.clear();
    }
    /* Actions */
    public void onFetchLocations(MyLocationArguments arguments) {

        // Both actions produce a Single of locations. Any other action is logged and returns
        // before the model changes.
        Single<List<MyLocation>> observable;

        switch (arguments.getAction()) {
            case GetRecent:
                observable = chooseLocationUseCase.fetchRecentLocations();
                break;
            case Search:
                observable = chooseLocationUseCase.searchLocations(arguments.getSearchQuery());
                break;
            default:
                fastLogger.log(this, "##onFetchLocations: no impl for " + arguments.getAction());
                return;
        }

        // Shows progress and hides the list before the request starts. onLocationsFetched or
        // onFail later restores both.
        LocationSelectorModel oldModel = getCurrent();
        LocationSelectorModel intermediateModel = oldModel.toBuilder().inProgress(true).listVisible(false).build();
        locationSelectorModelLiveData.setValue(intermediateModel);

        // The initial load needs both the locations and the hierarchy, and the zip emits only
        // after both Singles succeed. Mapping happens later in onLocationsWithCatalogFetched, once
        // the hierarchy map is filled.
        if (arguments.isInitial()) {
            Extensions.disposeIt(locationsHierarchyDisposable);
            locationsHierarchyDisposable = observable
                        .zipWith(chooseLocationUseCase.getOrganizationHierarchy(),
                                (myLocations, organizationHierarchy1) -> new MyLocationWithCatalog(
                                        myLocations, organizationHierarchy1))
                        .subscribeOn(schedulersProvider.io())
                        .observeOn(schedulersProvider.ui())
                        .subscribeWith(new CustomSingleDisposableObserver<>( data -> onLocationsWithCatalogFetched(data, arguments), this::onFail));
        } else {
            // Non-initial loads map to items on the io scheduler, using the hierarchy already in
            // the map.
            Extensions.disposeIt(locationsDisposable);
            locationsDisposable = observable
                        .map(this::mapToItems)
                        .subscribeOn(schedulersProvider.io())
                        .observeOn(schedulersProvider.ui())
                        .subscribeWith(new CustomSingleDisposableObserver<>(data -> onLocationsFetched(data, arguments), this::onFail));
        }
    }

    /**
     * An empty query falls back to the recent list, and anything else runs a search. query must
     * not be null, since isEmpty is called on it.
     */
    public void onFilterChanged(String query) {
        MyLocationArguments arguments;

        if (query.isEmpty()) {
            arguments = new MyLocationArguments(MyLocationArguments.Action.GetRecent);
        } else {
            arguments = new MyLocationArguments(query);
        }

        onFetchLocations(arguments);
    }

    public void onLocationSelected(MyLocationItem item, boolean isFromNewsScreen) {
        LocationSelectorModel current = getCurrent();

        // An item without a business id is ignored without any change to the model.
        if (item.getBusinessId() == null) {
            return;
        }

        final String selectedId = current.getSelectedLocation() != null
                ? current.getSelectedLocation().getBusinessId()
                : null;
        // Tapping the location that is already selected only fires the quit event with true and
        // skips every request.
        final boolean clickedAgainstCurrent = LegionUtils.equals(item.getBusinessId(), selectedId);

        if (clickedAgainstCurrent) {
            //means user chose the one which was selected already
            eventQuit.setValue(SingleEvent.unit(true));
            return;
        }

        // The tapped item becomes the selection immediately, with cachingProgress set.
        // onLocationCachedAtServer clears cachingProgress.
        locationSelectorModelLiveData.setValue(current.toBuilder()
                .selectedLocation(item.toBuilder().selected(true).build())
                .cachingProgress(true)
                .build());

        fastLogger.log(this, "onLocationSelected " + item);
        // Decides whether the location details must be fetched and cached as part of recording the
        // visit.
        boolean alreadyCached = isCachedLocally(item.getBusinessId());
        onLocationChecked(item, alreadyCached, isFromNewsScreen);
    }

    /**
     * Both locations are mapped against the selected id, so the home item is flagged selected when
     * it has the same business id. A null location maps to a null item.
     */
    private void setLocations(MyLocation homeLocation, MyLocation selectedLocation, String selectedLocationId) {
        locationSelectorModelLiveData.setValue(getCurrent().toBuilder()
                .selectedLocation(mapToItem(selectedLocation, selectedLocationId))
                .homeLocation(mapToItem(homeLocation, selectedLocationId))
                .build());
    }

    /**
     * Fills the hierarchy map first, because mapToItem reads it while building every item. The
     * selected and home locations are then resolved only from the locally cached list.
     */
    private void onLocationsWithCatalogFetched(MyLocationWithCatalog data, MyLocationArguments arguments) {
        organizationHierarchy.putAll(associateByLevel(data.getOrganizationHierarchies()));

        List<MyLocation> cachedLocations = locationRepository.getMyLocations();
        String selectedLocationId = userIdResolver.getSelectedLocationId();
        String homeLocationId = userIdResolver.getHomeLocationId();

        MyLocation selectedLocation = getSelected(selectedLocationId, cachedLocations, LocationType.SELECTED);
        MyLocation homeLocation = getSelected(homeLocationId, cachedLocations, LocationType.HOME);

        // When the stored selected id is missing or not in the cache, getSelected falls back to
        // the first cached location. That location's id is then saved so the stored selection
        // matches what is shown.
        if (selectedLocation != null && !LegionUtils.equals(selectedLocation.getBusinessId(), selectedLocationId)) {
            userIdResolver.saveSelectedLocation(selectedLocation.getBusinessId(), selectedLocation.getLocationType());
        }

        // If a home id is known but absent from the cache, its details are fetched first. The list
        // is published only after the home location has been set.
        if (homeLocation == null && homeLocationId != null) {
            Extensions.disposeIt(locationDetailsDisposable);
            locationDetailsDisposable = chooseLocationUseCase.getLocationDetails(homeLocationId)
                    .map(myLocation -> new Pair<>(myLocation, isCachedLocally(homeLocationId)))
                    .subscribeOn(schedulersProvider.io())
                    .observeOn(schedulersProvider.ui())
                    .subscribeWith(new CustomSingleDisposableObserver<>(data1 -> {
                        // The details are cached only when they are not already stored, which
                        // avoids adding a second copy.
                        if (!data1.second) {
                            cacheLocation(data1.first);
                        }

                        setLocations(data1.first, selectedLocation, selectedLocationId);

                        // Items are mapped after setLocations, so their selected flags follow the
                        // selection that was just set.
                        onLocationsFetched(mapToItems(data.getMyLocations()), arguments);
                    }, this::onFail));
        } else {
            setLocations(homeLocation, selectedLocation, selectedLocationId);

            onLocationsFetched(mapToItems(data.getMyLocations()), arguments);
        }


    }
    private void onLocationsFetched(List<MyLocationItem> data,
                                    MyLocationArguments arguments) {

        List<MyLocationItem> result = data;

        // Only the recent list drops the home location; search results keep it.
        if (arguments.getAction() == MyLocationArguments.Action.GetRecent) {
            result = excludeHomeFromList(data);
        }

        locationSelectorModelLiveData.setValue(getCurrent().toBuilder()
                .locationsList(result)
                .action(arguments.getAction())
                .inProgress(false)
                .listVisible(true)
                .build());
    }

    /**
     * Works on a copy and removes only the first item whose id equals the home id. A null home id
     * matches nothing, so the list comes back unchanged.
     */
    private List<MyLocationItem> excludeHomeFromList(List<MyLocationItem> data) {
        List<MyLocationItem> result = new ArrayList<>(data);
        String homeLocationId = userIdResolver.getHomeLocationId();

        for (MyLocationItem item: data) {
            if (item.getBusinessId() != null && item.getBusinessId().equals(homeLocationId)) {
                result.remove(item);
                break;
            }
        }

        return result;
    }

    /**
     * Restores the list and clears progress so the screen is usable again, then passes the
     * generated error to the base class handler.
     */
    private void onFail(Throwable e) {
        locationSelectorModelLiveData.setValue(getCurrent().toBuilder()
                .inProgress(false)
                .listVisible(true)
                .build());
        handleLegionError(legionErrorGenerator.generate(e));
    }

    /**
     * Falls back to a fresh initial model when LiveData holds no value, so callers never get null.
     */
    private LocationSelectorModel getCurrent() {
        LocationSelectorModel model = locationSelectorModelLiveData.getValue();
        if (model == null) {
            model = getInitialModel();
        }
        return model;
    }

    /**
     * In both branches, success goes to onLocationCachedAtServer and failure goes to onFail.
     */
    private void onLocationChecked(MyLocationItem item,
                                   boolean alreadyCached,
                                   boolean isFromNewsScreen) {
        if (alreadyCached) {
            Extensions.disposeIt(locationVisitedDisposable);
            locationVisitedDisposable = chooseLocationUseCase.onUserVisitedLocation(Objects.requireNonNull(item.getBusinessId()))
                    .subscribeOn(schedulersProvider.io())
                    .observeOn(schedulersProvider.ui())
                    .subscribeWith(new CustomSingleDisposableObserver<>(data -> onLocationCachedAtServer(item, data, isFromNewsScreen), this::onFail));
        } else {
            Extensions.disposeIt(locationGetBusinessDisposable);
            // Both the visit call and the details call must succeed. The zip function caches the
            // details and passes the visit boolean through. If either call fails, onFail runs and
            // nothing is cached.
            locationGetBusinessDisposable = chooseLocationUseCase.onUserVisitedLocation(Objects.requireNonNull(item.getBusinessId()))
                    .zipWith(chooseLocationUseCase.getLocationDetails(item.getBusinessId()),
                            (aBoolean, myLocation) -> {
                                this.cacheLocation(myLocation);
                                return aBoolean;
                            })
                    .subscribeOn(schedulersProvider.io())
                    .observeOn(schedulersProvider.ui())
                    .subscribeWith(new CustomSingleDisposableObserver<>(data -> onLocationCachedAtServer(item, data, isFromNewsScreen), this::onFail));
        }
    }

    /**
     * Builds a new list from the repository's list, or an empty one, and appends without checking
     * for duplicates. Callers check isCachedLocally first for that reason.
     */
    private void cacheLocation(MyLocation location) {
        if (location == null) {
            return;
        }

        List<MyLocation> cachedLocations = locationRepository.getMyLocations();
        List<MyLocation> updatedLocations = cachedLocations == null
                ? new ArrayList<>()
                : new ArrayList<>(cachedLocations);

        updatedLocations.add(location);

        locationRepository.setMyLocations(updatedLocations);
    }

    /**
     * Persists the selection, then notifies the location listener with a news-type payload when
     * the request came from the news screen, and the default payload otherwise. The item event is
     * fired before the quit event, so observers can handle the chosen item before the screen
     * closes.
     */
    private void onLocationCachedAtServer(MyLocationItem item,
                                          boolean isHomeLocation,
                                          boolean isFromNewsFeedActivity) {

        userIdResolver.saveSelectedLocation(item.getBusinessId(), item.getLocationType());

        ILocationChangeSubscriber.Payload payload = isFromNewsFeedActivity
                ? ILocationChangeSubscriber.Payload.getPayloadNewsType()
                : ILocationChangeSubscriber.Payload.getDefault();

        locationChangeListener.onEvent(payload);
        activitiesCountChangeListener.onEvent(IActivitiesCountChangeEventSubscriber.Payload.resetRequired());
        newsFeedUnreadCountChangeListener.onEvent(INewsFeedUnreadCountChangeSubscriber.Payload.resetRequired());

        LocationSelectorModel newLocationModel = getCurrent().toBuilder()
                .cachingProgress(false)
                .build();

        locationSelectorModelLiveData.setValue(newLocationModel);

        eventTriggerCallback.setValue(SingleEvent.unit(item));
        eventQuit.setValue(SingleEvent.unit(isHomeLocation));
    }
    /*Utils*/
    private LocationSelectorModel getInitialModel() {
        // Starts in progress with every other field at the builder defaults.
        return LocationSelectorModel.builder().inProgress(true).build();
    }

    /**
     * Scans the cached list in order. A null or empty cache returns false.
     */
    private boolean isCachedLocally(String selectedLocationId) {

        List<MyLocation> cached = locationRepository.getMyLocations();

        if (cached != null && !cached.isEmpty()) {
            for (MyLocation myLocation : cached) {
                if (LegionUtils.equals(selectedLocationId, myLocation.getBusinessId())) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Example: target "B" with cache [A, B] returns B. Target "Z" recurses with a null target:
     * SELECTED gets A and HOME gets null. A null or empty cache gives null for both.
     */
    private MyLocation getSelected(String targetId,
                                   List<MyLocation> cached,
                                   LocationType locationType) {
        if (cached != null && !cached.isEmpty()) {
            if (targetId == null || targetId.trim().isEmpty()) {
                return getByLocationType(cached, locationType);
            }

            for (MyLocation myLocation : cached) {
                if (targetId.equals(myLocation.getBusinessId())) {
                    return myLocation;
                }
            }
            return getSelected(null, cached, locationType);
        }

        return null;
    }

    /**
     * The caller has already ensured the list is not empty, so taking the first element cannot
     * fail. For HOME this always returns null.
     */
    private MyLocation getByLocationType(List<MyLocation> cached, LocationType locationType) {
        if (locationType == LocationType.SELECTED) {
            return cached.get(0);
        } else {
            return null;
        }
    }

    /**
     * If two entries share a level, the later entry's name wins.
     */
    private TreeMap<Integer, String> associateByLevel(List<OrganizationHierarchy> organizationHierarchies) {
        TreeMap<Integer, String> result = new TreeMap<>();

        for (OrganizationHierarchy value : organizationHierarchies) {
            result.put(value.getLevel(), value.getDisplayName());
        }

        return result;
    }


    /**
     * Selection flags use the selection that is current at mapping time. A null or empty input
     * gives an empty list, and null entries are dropped.
     */
    private List<MyLocationItem> mapToItems(List<MyLocation> locations) {
        List<MyLocationItem> result = new ArrayList<>();
        final MyLocationItem selectedLocation = getCurrent().getSelectedLocation();
        final String selectedBusinessId = selectedLocation != null
                ? selectedLocation.getBusinessId() : null;

        if (locations != null && !locations.isEmpty()) {
            for (MyLocation item : locations) {
                MyLocationItem mapped = mapToItem(item, selectedBusinessId);
                if (mapped != null) {
                    result.add(mapped);
                }
            }
        }

        return result;
    }

    private MyLocationItem mapToItem(MyLocation item, final String selectedBusinessId) {
        if (item == null) {
            return null;
        }

        int levelBelow;

        // A level of zero or below is used as its own below level.
        if (item.getLevel() <= 0) {
            levelBelow = item.getLevel();
        } else {
            // Example: with hierarchy keys {1, 3, 5}, level 4 gives floorKey(3) = 3. Level 1 gives
            // floorKey(0) = null, so the below level becomes 0, and its display name is null
            // unless key 0 exists.
            Integer below = organizationHierarchy.floorKey(item.getLevel() - 1);

            if (below == null) {
                levelBelow = 0;
            } else {
                levelBelow = below;
            }
        }

        return MyLocationItem.builder()
                .businessId(item.getBusinessId())
                .state(item.getState())
                .city(item.getCity())
                .displayName(item.getDisplayName())
                .photoUrl(item.getFirstPhotoUrl())
                .level(item.getLevel())
                .belowLevel(levelBelow)
                .belowDisplayName(organizationHierarchy.get(levelBelow))
                .childNodes(item.getLocationListCount())
                .locationType(item.getLocationType())
                .selected(LegionUtils.equals(item.getBusinessId(), selectedBusinessId))
                .build();
    }
    /**
     * Selects the fallback in getByLocationType: SELECTED falls back to the first cached entry,
     * and HOME falls back to none.
     */
    private enum LocationType {
        HOME, SELECTED
    }
}
