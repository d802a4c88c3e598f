/*
 * Loads the accrued time-off balances shown in the time-off list and turns them into
 * AccruedTimeOffData, either from the service for the current user or from the balances embedded
 * in one Activity. The no-argument getData reads the user id, calls getDataImpl, and converts any
 * failure into a LegionError. getData(Activity) relies on parse to turn the activity's loosely
 * typed accrued payload into Accrual objects and keeps only the one whose type matches the time
 * off. Service results get localized labels through getTypeLabel, while activity results keep the
 * raw type string.
 */
package co.velrevel.client.timeoff.features.legacy.list;

import co.velrevel.client.R;
import co.velrevel.client.base.LegionError;
import co.velrevel.client.base.interfaces.ILegionErrorGenerator;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.models.Activity;
import co.velrevel.client.models.ApprovableTimeOff;
import co.velrevel.client.models.rest.AccruedTimeOffDataRest;
import co.velrevel.client.models.rest.timeoff.Accrual;
import co.velrevel.client.services.LegionService;
import co.velrevel.client.timeoff.models.AccruedTimeOffData;
import co.velrevel.client.usecases.IFastLogger;
import co.velrevel.client.usecases.IUserIdResolver;
import co.velrevel.client.utils.Log;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONObject;

import utils.wrappers.ISerializer;

public class AccruedTimeOffDataRepository implements IAccruedTimeOffDataRepository {
  private final IUserIdResolver userIdResolver;
  private final IStringResourcesResolver stringResourcesResolver;
  private final ILegionErrorGenerator legionErrorGenerator;
  private final LegionService legionService;
  private final ISerializer serializer;
  private final IFastLogger fastLogger;


  @Inject
  AccruedTimeOffDataRepository(final LegionService legionService,
                               final ILegionErrorGenerator legionErrorGenerator,
                               final IUserIdResolver userIdResolver,
                               final IStringResourcesResolver stringResourcesResolver,
                               final ISerializer serializer,
                               final IFastLogger fastLogger) {
    super();
    this.legionService = legionService;
    this.legionErrorGenerator = legionErrorGenerator;
    this.userIdResolver = userIdResolver;
    this.stringResourcesResolver = stringResourcesResolver;
    this.serializer = serializer;
    this.fastLogger = fastLogger.with(this);
  }


  @Override
  public Single<AccruedTimeOffData> getData() {
    // Deferring makes the user id get read at subscription time, not when the Single is built, so
    // each subscription sees the current user.
    return Single.defer(() -> {
      this.fastLogger.log("getData");
      final String userId = this.userIdResolver.getUserId();
      // With no user id, the service is never called, and the error is returned directly without
      // passing through legionErrorGenerator.
      if (userId == null || userId.isEmpty()) {
        final LegionError error = new LegionError.Builder(100)
          .get();
        return Single.error(error);
      }
      return getDataImpl(userId)
        .onErrorResumeNext(e -> {
          final LegionError error = this.legionErrorGenerator.generate(e);
          return Single.error(error);
        });
    });
  }


  @Override
  public Single<AccruedTimeOffData> getData(final Activity activity) {
    return Single.defer(() -> {
      this.fastLogger.log("getData with " + activity);
      final AccruedTimeOffData.Builder dataBuilder = new AccruedTimeOffData.Builder();
      // The cast assumes the activity's approvable is an ApprovableTimeOff; any other type fails
      // inside the deferred Single and reaches the subscriber as an error.
      final ApprovableTimeOff data = (ApprovableTimeOff) activity.getApprovable();
      this.fastLogger.log("getData... " + (data.getAccrued() == null ? null : data.getAccrued().getClass()));
      // Only the first balance whose type equals the time off's type is kept, and then the loop
      // stops. If none match, the builder is built with no title and no items.
      for (final Accrual balance : parse(activity)) {
        this.fastLogger.log("getData... CHECKING " + balance);
        if (balance != null && balance.getType() != null && balance.getType().equals(data.getType())) {
          final String title = this.stringResourcesResolver.getString(R.string.accrued);
          dataBuilder.addTitle(title);
          final String type = balance.getType();
          dataBuilder.addItem(type, balance.getMinutes());
          break;
        }
      }

      final AccruedTimeOffData accruedData = dataBuilder.build();
      return Single.just(accruedData);
    });
  }


  @Override
  public List<Accrual> parse(final Activity activity) {
    final List<Accrual> list = new ArrayList<>();
    final ApprovableTimeOff data = (ApprovableTimeOff) activity.getApprovable();
    final Object balance = data.getAccrued();
    // accrued is an untyped Object; a List of Maps yields Accrual entries, and anything else
    // yields an empty list.
    if (balance instanceof List) {
      final List<?> state = (List<?>) balance;
      try {
        for (final Object o : state) {
          if (o instanceof Map) {
            final Map<?, ?> map = (Map<?, ?>) o;
            // Each Map is round-tripped through JSON text so the shared serializer can build an
            // Accrual from it.
            final JSONObject jsonObject = new JSONObject(map);
            final Accrual serializable = this.serializer.deserialize(Accrual.class, jsonObject.toString());
            // A null from the serializer drops just that entry, and the remaining entries are
            // still read.
            if (serializable == null) continue;
            list.add(serializable);
          } else {
            this.fastLogger.log("getData unknown object " + o);
          }
        }
      } catch (final Exception e) {
        this.fastLogger.log("parse " + e);
      }
    } else {
      this.fastLogger.log("parse... NO BALANCE");
    }

    return list;
  }


  /**
   * Maps the service response into display data. A null record or null accrued list logs a warning
   * and gives empty data with no title. Items with a null or empty type are logged and skipped,
   * and each other item is added under its localized label with its minutes, which may be null.
   */
  private Single<AccruedTimeOffData> getDataImpl(final String userId) {
    return this.legionService.getAccruedTimeOffData(userId)
      .flatMap(response -> {
        final AccruedTimeOffDataRest.RecordRest record = response.getData();
        final AccruedTimeOffData.Builder dataBuilder = new AccruedTimeOffData.Builder();

        if (record != null) {
          final List<AccruedTimeOffDataRest.RecordRest.Accrued> list = record.getAccrued();
          if (list != null) {
            final String title = this.stringResourcesResolver.getString(R.string.accrued);
            dataBuilder.addTitle(title);
            for (final AccruedTimeOffDataRest.RecordRest.Accrued balance : list) {
              final String type = balance.getType();
              final Double minutes = balance.getMinutes();
              if (type == null || type.isEmpty()) {
                Log.w("AccruedTimeOffDataRepository##getDataImpl: userId=" + userId +
                  ". Response contains Accrued item with illegal type: " + type);
              } else {
                dataBuilder.addItem(getTypeLabel(type), minutes);
              }
            }

            final AccruedTimeOffData data = dataBuilder.build();
            return Single.just(data);
          }
        }

        Log.w("AccruedTimeOffDataRepository##getDataImpl: userId=" + userId +
          ". Response contains no records");
        final AccruedTimeOffData data = dataBuilder.build();
        return Single.just(data);
      });
  }


  /**
   * Callers must pass a non-null type, since switching on null throws. Both "Undefined" and any
   * unrecognized string, such as "Holiday", fall through to the unpaid label.
   */
  private String getTypeLabel(final String type) {
    String timeOffReason;
    switch (type) {
      case "Vacation":
        timeOffReason = this.stringResourcesResolver.getString(R.string.accrued_create_time_off_vacation);
        break;
      case "Sick":
        timeOffReason = this.stringResourcesResolver.getString(R.string.accrued_create_time_off_sick_leave);
        break;
      case "Bereavement":
        timeOffReason = this.stringResourcesResolver.getString(R
          .string.accrued_time_off_reason_label_bereavement);
        break;
      case "FloatingHoliday":
        timeOffReason = this.stringResourcesResolver.getString(R.string.accrued_time_off_reason_label_floating_holiday);
        break;
      case "FamilyEmergency":
        timeOffReason = this.stringResourcesResolver.getString(R.string.accrued_create_time_off_family_emergency);
        break;
      case "PersonalEmergency":
        timeOffReason = this.stringResourcesResolver.getString(R.string.accrued_create_time_off_personal_emergency);
        break;
      case "JuryDuty":
        timeOffReason = this.stringResourcesResolver.getString(R.string.accrued_create_time_off_jury_duty);
        break;
      case "Undefined":
      default:
        timeOffReason = this.stringResourcesResolver.getString(R.string.accrued_time_off_reason_label_unpaid);
    }
    return timeOffReason;
  }
}
