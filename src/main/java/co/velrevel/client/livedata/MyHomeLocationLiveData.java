/*
 * Builds a home-location settings value and publishes it as LiveData. The constructor first fills
 * one MyHomeLocationSetting from stored preferences plus fixed defaults. It then requests the
 * locations for the stored enterprise id. When a successful response contains the entry whose
 * business id matches the stored home business id, that entry's subscription and location
 * overwrite the defaults and the setting is posted once. Nothing is posted before that, or when
 * the request fails or no entry matches.
 */
package co.velrevel.client.livedata;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import co.velrevel.client.models.Location;
import co.velrevel.client.models.LocationSubscription;
import co.velrevel.client.models.MyHomeLocationSetting;
import co.velrevel.client.models.Subscription;
import co.velrevel.client.models.rest.LocationRest;
import co.velrevel.client.services.LegionService;

import com.orhanobut.logger.Logger;

import helpers.LegionPrefsManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MyHomeLocationLiveData extends MutableLiveData<MyHomeLocationSetting> {

   /**
    * One shared instance that both the constructor and the network callback mutate, and that is
    * posted as is.
    */
   private MyHomeLocationSetting myHomeLocationSetting = new MyHomeLocationSetting();
   private LegionPrefsManager prefsManager;
   /**
    * Read once here and compared case-insensitively against each returned location's business id
    * to pick the home entry.
    */
   private String homeBusinessId;


   public MyHomeLocationLiveData(Context context) {
      prefsManager = new LegionPrefsManager(context);
         homeBusinessId = prefsManager.get("businessId");
         myHomeLocationSetting.setImageUrl(prefsManager.get("business_profile_pic"));
         myHomeLocationSetting.setTitle(prefsManager.get("businessName"));
         myHomeLocationSetting.setAddress(prefsManager.get("adress"));

        // These bounds stay in effect unless the matching entry carries a non-null subscription.
        myHomeLocationSetting.setPreferredShiftLengthMin(2);
        myHomeLocationSetting.setPreferredShiftLengthMax(8);

         // Seven flags, all set to true, so every day stays preferred until a subscription's
         // Monday-first array replaces the whole array.
         boolean[] weeks = new boolean[7];
         for (int i = 0; i < weeks.length; i++) {
            weeks[i] = true;
         }
         myHomeLocationSetting.setPreferredDays(weeks);

         CompositeDisposable compositeDisposable = new CompositeDisposable();
         // Work is subscribed on the io scheduler and observed on a new thread, so onNext never
         // runs on the main thread; that is why the result goes out through postValue rather than
         // setValue.
         compositeDisposable.add(LegionService.getInstance()
               .getLocations(prefsManager.get("workerBusinessEnterpriseId"))
               .subscribeOn(Schedulers.io())
               .observeOn(Schedulers.newThread())
               .subscribeWith(new DisposableObserver<LocationRest>() {
                  @Override
                  public void onNext(LocationRest locationRest) {
                     // An unsuccessful response is ignored: the defaults are kept and nothing is
                     // posted.
                     if (locationRest.isSuccessful()) {
                        List<LocationSubscription> list = locationRest.getLocationSubscriptionList();
                        for (int i = 0; i < list.size(); i++) {
                           LocationSubscription locationSubscription = list.get(i);
                           // Entries with a null location are skipped. Only the first entry whose
                           // business id matches is applied, because the loop breaks right after
                           // posting.
                           if (locationSubscription.getLocation() != null && locationSubscription.getLocation().getBusinessId().equalsIgnoreCase(homeBusinessId)) {
                              Subscription subscription = locationSubscription.getSubscription();
                              // A null subscription leaves the default shift lengths and days, but
                              // the location fields below are still applied.
                              if (subscription != null) {
                                 Logger.d("loading subscription " + subscription.getMinShiftLength() + " " + subscription.getMaxShiftLength() + " ");
                                 myHomeLocationSetting.setPreferredShiftLengthMin(subscription.getMinShiftLength());
                                 myHomeLocationSetting.setPreferredShiftLengthMax(subscription.getMaxShiftLength());
                                 myHomeLocationSetting.setPreferredDays(subscription.getWeekPreferenceMondayFirst());
                              }
                              Location location = locationSubscription.getLocation();
                              if (location != null) {
                                 Logger.d("loading location " + location.getName());
                                 // The preference image is replaced only when at least one photo
                                 // exists, and then by the first one. Title and address are
                                 // overwritten unconditionally, even with null.
                                 if (location.getPhotoList() != null && location.getPhotoList().size() > 0) {
                                    myHomeLocationSetting.setImageUrl(location.getPhotoList().get((0)));
                                 }
                                 myHomeLocationSetting.setTitle(location.getDisplayName());
                                 myHomeLocationSetting.setAddress(location.getAddress());
                              }
                              // postValue hands the value to the main thread, which setValue from
                              // this background thread could not do.
                              postValue(myHomeLocationSetting);
                              break;
                           }
                        }
                     }
                  }

                  @Override
                  public void onError(Throwable e) {
                     // A failure is only logged, so observers never receive a value from this
                     // instance.
                     Logger.e("error occur " + e);
                  }

                  @Override
                  public void onComplete() {
                  }
               })
         );
   }
}
