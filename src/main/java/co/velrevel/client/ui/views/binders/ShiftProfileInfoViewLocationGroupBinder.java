/*
 * Fills one row of a shift profile view from one of four models: a scheduled worker shift, another
 * worker, a shift offer or an activity shift. initViews first puts the row's views back to a
 * baseline, then picks a bind overload by the runtime type of the content. Each overload either
 * shows an assigned worker through bindWorkerName and bindWorkerPhoto, which mask the name and
 * photo under the privacy settings, or switches the row to the open-shift look. The views live in
 * final fields, so a later initViews on the same binder refills the same views, and the baseline
 * reset keeps the previous item's state out of the row.
 */
package co.velrevel.client.ui.views.binders;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.view.ViewCompat;

import app.LegionApplication;

import co.velrevel.client.R;
import co.velrevel.client.models.ActivityShift;
import co.velrevel.client.usecases.IUserIdResolver;
import co.velrevel.client.utils.Log;

import de.hdodenhof.circleimageview.CircleImageView;

import helpers.permissions.IPermissionResolver;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import models.BusinessKey;
import models.OtherWorker;
import models.ScheduleWorkerShift;
import models.ShiftOffer;
import models.WorkerKey;

import utils.LegionUtils;
import utils.RemoteImageUrlFixTool;

/**
 * Depends on fields and helpers of ShiftProfileInfoViewBinder: profileConstraintLayout,
 * isManagerView, swapOfferSettings, loggedInWorkerId, userIdResolver, getContext and log.
 */
public class ShiftProfileInfoViewLocationGroupBinder extends ShiftProfileInfoViewBinder{
    // Workspace specific views
    private final TextView timeTextView;
    private final ImageView availabilityImageView;
    /**
     * Gets its rounded orange background in initViews. Its visibility is never changed in this
     * class.
     */
    private final LinearLayout cancelLayout;

    /**
     * Each shift-based bind gives this view a new background: a small rectangle in the role color.
     */
    private final View flRoleColor;
    private final TextView roleTextView;
    private final TextView nameTextView;
    private final TextView jobTextView;
    private final TextView shiftOpenTextView;
    /**
     * Takes the row click listener for scheduled shifts and offers. The other-worker overload
     * clears it.
     */
    private final View shiftConstraintLayout;

    private final CircleImageView profileCircleImage;
    private final TextView profileTextView;

    private final TextView locationTextView;
    private final ImageView locationImageView;
    /**
     * initViews sets this to the middle on every call, and the other-worker overload moves it to
     * the end.
     */
    private final Guideline guideLineCenter;

    /**
     * c'tor
     * @param view -- binder root view
     * @param permissionResolver -- roles holder
     */
    public ShiftProfileInfoViewLocationGroupBinder(View view, IPermissionResolver permissionResolver, IUserIdResolver userIdResolver) {
        // Every id looked up below must exist under view, because the fields are used later
        // without null checks.
        super(view, permissionResolver, userIdResolver);
        cancelLayout = view.findViewById(R.id.cancelBgLayout);
        profileTextView = view.findViewById(R.id.tvProfile);
        profileCircleImage = view.findViewById(R.id.ivWorkerImage);
        nameTextView = view.findViewById(R.id.tvWorkerName);
        jobTextView = view.findViewById(R.id.tvWorkerJob);
        timeTextView = view.findViewById(R.id.timeTV);
        roleTextView = view.findViewById(R.id.roleTV);
        shiftOpenTextView = view.findViewById(R.id.tvShiftOpen);
        flRoleColor = view.findViewById(R.id.flRoleColor);
        availabilityImageView = view.findViewById(R.id.ivAvailability);
        shiftConstraintLayout = view.findViewById(R.id.clShift);
        locationTextView = view.findViewById(R.id.tvLocation);
        locationImageView = view.findViewById(R.id.location_name_icon);
        guideLineCenter = view.findViewById(R.id.center);
    }

    @Override
    public void initViews(Object contentView, View.OnClickListener profileListener, View.OnClickListener clickListener, boolean isWeeklySchedule) {
        // GradientDrawable reads eight radii as (x, y) pairs for top-left, top-right, bottom-right
        // and bottom-left. That gives 14px rounding on the two left corners and square corners on
        // the right.
        final float[] roundedRadiusArr = new float[8];
        roundedRadiusArr[0] = 14f;
        roundedRadiusArr[1] = 14f;
        roundedRadiusArr[2] = 0f;
        roundedRadiusArr[3] = 0f;
        roundedRadiusArr[4] = 0f;
        roundedRadiusArr[5] = 0f;
        roundedRadiusArr[6] = 14f;
        roundedRadiusArr[7] = 14f;
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setColor(Color.parseColor("#FF7C00"));
        gd.setCornerRadii(roundedRadiusArr);
        // A new drawable is built on each call, so rows never share one background instance.
        ViewCompat.setBackground(cancelLayout, gd);

        // Always make all views visible and let the other logic change the state
        nameTextView.setVisibility(View.VISIBLE);
        jobTextView.setVisibility(View.VISIBLE);
        availabilityImageView.setVisibility(View.VISIBLE);
        timeTextView.setVisibility(View.VISIBLE);
        // Removes the swap icon that a pending swap or drop may have put on the name in an earlier
        // bind.
        nameTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        profileCircleImage.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the open label's space in the layout, so the layout does not shift when
        // an open shift shows it.
        shiftOpenTextView.setVisibility(View.INVISIBLE);
        profileTextView.setVisibility(View.VISIBLE);
        // With a null profileListener, whatever listener the layout already had stays in place.
        if (profileListener!= null) {
            profileConstraintLayout.setOnClickListener(profileListener);
        }

        RemoteImageUrlFixTool.cancel(profileCircleImage);
        // The location views start out GONE. Only binds that have a location to show make them
        // visible again.
        locationTextView.setVisibility(View.GONE);
        locationImageView.setVisibility(View.GONE);

        // Undoes the move to 1f that the other-worker overload makes.
        guideLineCenter.setGuidelinePercent(0.5f);

        // instanceof is false for null, so a null contentView only produces the warning in the
        // last branch.
        if (contentView instanceof ScheduleWorkerShift)
            bind((ScheduleWorkerShift) contentView, clickListener, profileListener, isWeeklySchedule);
        else if (contentView instanceof OtherWorker)
            bind((OtherWorker) contentView , profileListener);
        else if (contentView instanceof ShiftOffer)
            bind((ShiftOffer) contentView, clickListener , profileListener);
        else if (contentView instanceof ActivityShift)
            bind((ActivityShift) contentView);
        else Log.w(getClass().getSimpleName() + "##initViews: unknown object " + contentView);
    }

    /**
     * Returns location display name from workshift's business key or null if it's absent
     * @param workerShift -- worker shift
     */
    private String getLocationDisplayName(ScheduleWorkerShift workerShift) {
        // A null result means there is no location name. Callers use that to hide or drop the
        // location text.
        final BusinessKey shiftBusinessKey = workerShift.getBusinessKey();
        if (shiftBusinessKey == null) {
            log("getLocationDisplayName", "businessKey == null for shiftId=" + workerShift.getShiftId());
            return null;
        }
        return shiftBusinessKey.getDisplayName();

    }

    /**
     * Returns location display name from workshift's business key or null if it's absent
     * @param activityShift -- activity shift
     */
    private String getLocationDisplayName(ActivityShift activityShift) {
        // Same rule as the scheduled-shift version, but it reads the activity shift's business
        // key.
        final BusinessKey shiftBusinessKey = activityShift.getBusinessKey();
        if (shiftBusinessKey == null) {
            log("getLocationDisplayName", "businessKey == null for shiftId=" + activityShift.getShiftId());
            return null;
        }
        return shiftBusinessKey.getDisplayName();
    }

    /**
     * Processes whether or not the shift's business key matches with that of the given worker
     * @param workerShift -- worker shift
     * @param workerKey -- worker
     */
    private boolean getIsHomeLocation(ScheduleWorkerShift workerShift, WorkerKey workerKey) {
        // Compares business ids. A shift with businessId "B1" and a worker with businessId "B1"
        // gives true. A missing key, a missing id or a worker id that differs gives false.
        // workerKey must not be null, and the only caller checks that first.
        final BusinessKey shiftBusinessKey = workerShift.getBusinessKey();
        if (shiftBusinessKey == null) {
            log("getIsHomeLocation", "businessKey == null for shiftId=" + workerShift.getShiftId());
            return false;
        }
        final String shiftBusinessId = shiftBusinessKey.getBusinessId();
        if (shiftBusinessId == null) {
            log("getIsHomeLocation", "businessId == null for shiftId=" + workerShift.getShiftId());
            return false;
        }
        return shiftBusinessId.equals(workerKey.getBusinessId());
    }

    /**
     * Fill fields with data from workspace shift
     */
    private void bind(ScheduleWorkerShift workspaceShift,
                      View.OnClickListener clickListener,
                      View.OnClickListener profileListener,
                      boolean isWeeklySchedule) {
        // With a null clickListener, the listener set by an earlier bind stays on the layout.
        if (clickListener != null) {
            shiftConstraintLayout.setOnClickListener(clickListener);
        }
        final String shiftType = workspaceShift.getType();
        final WorkerKey worker = workspaceShift.getWorkerKey();
        String locationDisplayName = getLocationDisplayName(workspaceShift);
        // A missing location is only logged. Binding goes on, and the location is left blank or
        // hidden below.
        if (locationDisplayName == null)
            log("bind ScheduleWorkerShift", "locationDisplayName == null for " + shiftType + " SHIFT WITH ID=" + workspaceShift.getShiftId() + ", Worker is " + (worker == null ? "nobody" : worker.getDisplayName()));
        // The assigned-worker branch needs a type other than "Open" (case-insensitive) and a
        // worker. A shift of any other type that has no worker also gets the open layout.
        if (!"Open".equalsIgnoreCase(shiftType) && worker != null){

            final boolean isHomeLocation = getIsHomeLocation(workspaceShift, worker);

            // The location icon shows only when a name exists, the shift is at the worker's own
            // business and the view is not weekly.
            if (locationDisplayName != null && isHomeLocation && !isWeeklySchedule){
                locationImageView.setVisibility(View.VISIBLE);
            } else {
                locationImageView.setVisibility(View.GONE);
            }
            // In the daily view the location text becomes visible even when the name is null, and
            // setText(null) then shows empty text.
            if (!isWeeklySchedule) {
                locationTextView.setVisibility(View.VISIBLE);
                locationTextView.setText(locationDisplayName);
            }

            addProfileListener(profileListener, worker);
            bindWorkerName(worker);
            bindWorkerPhoto(worker);

            jobTextView.setText(worker.getLocalizedRole());
            // A pending swap or drop adds a trailing swap icon to the name. Otherwise the icon
            // stays cleared, as initViews left it.
            if ( "SwapPending".equalsIgnoreCase(workspaceShift.getOfferStatus()) ||
                    "DropPending".equalsIgnoreCase(workspaceShift.getOfferStatus()) ) {
                nameTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.shift_swap_new, 0);
            }
        } else {
            // Open-shift look: the name and job are hidden but keep their space, the open label
            // and placeholder image appear, and the profile can no longer be clicked.
            nameTextView.setVisibility(View.INVISIBLE);
            jobTextView.setVisibility(View.INVISIBLE);
            shiftOpenTextView.setVisibility(View.VISIBLE);
            profileCircleImage.setImageResource(R.drawable.ic_open_offer_profile);
            availabilityImageView.setVisibility(View.INVISIBLE);

            profileTextView.setVisibility(View.INVISIBLE);
            profileConstraintLayout.setOnClickListener(null);
            // Here the location appears only when a name exists and the view is daily. The icon
            // stays hidden because no worker owns the shift.
            if (locationDisplayName != null && !isWeeklySchedule){
                locationTextView.setVisibility(View.VISIBLE);
                locationTextView.setText(locationDisplayName);
                locationImageView.setVisibility(View.GONE);
            }
        }

        // The start and end are minute counts stored as strings. Long.parseLong throws on null or
        // non-numeric text, and nothing here catches it.
        final String shiftMinStart = workspaceShift.getStartMin(); // String format
        final String shiftMinEnd = workspaceShift.getEndMin();

        // replace removes every ":00" from each converted time, so whole-hour values lose their
        // minutes: a text such as "9:00" becomes "9", while "9:30" stays as it is.
        final String shiftTime = LegionUtils.convertMinsToTimeinHrs(Long.parseLong(shiftMinStart)).replace(":00", "") +
                " - " +
                LegionUtils.convertMinsToTimeinHrs(Long.parseLong(shiftMinEnd)).replace(":00", "");

        timeTextView.setText(shiftTime);

        // setSize gives only an intrinsic 6x6 size. As a background, the drawable is stretched to
        // the view's bounds.
        GradientDrawable flRoundRectShape = new GradientDrawable();
        flRoundRectShape.setShape(GradientDrawable.RECTANGLE);
        flRoundRectShape.setSize(6, 6);
        flRoundRectShape.setColor(LegionUtils.getRoleColor(getContext(), workspaceShift.getRoleColor()));

        ViewCompat.setBackground(flRoleColor, flRoundRectShape);

        // "Yes" gives the match icon, "No" the mismatch icon, and any other non-null value the
        // unknown icon, all case-insensitive. With null, the icon is left as an earlier bind set
        // it, because initViews resets only its visibility.
        String availability = workspaceShift.getAvailability();

        if(availability != null) {
            if(availability.equalsIgnoreCase("Yes")) {
                availabilityImageView.setImageResource(R.drawable.vector_icon_availability_match);
            } else if(availability.equalsIgnoreCase("No")){
                availabilityImageView.setImageResource(R.drawable.ic_availability_mismatch);
            }else {
                availabilityImageView.setImageResource(R.drawable.vector_icon_availability_unknown);
            }
        }
        // The weekly view shows the localized role in its role color. Color.parseColor throws
        // IllegalArgumentException when the color string cannot be parsed. The daily view hides
        // the role text.
        if (isWeeklySchedule) {
            roleTextView.setTextColor(Color.parseColor(workspaceShift.getRoleColor()));
            roleTextView.setText(workspaceShift.getI18nRole());
            roleTextView.setVisibility(View.VISIBLE);

        }
        else roleTextView.setVisibility(View.GONE);
    }

    /**
     * Fill fields with data from activity shift
     */
    @SuppressLint("SimpleDateFormat")
    private void bind(ActivityShift activityShift) {
        final WorkerKey worker = activityShift.getWorkerKey();
        final String locationDisplayName = getLocationDisplayName(activityShift);
        // Unlike scheduled shifts, an activity shift shows its location whenever a name exists,
        // and the location icon stays hidden.
        if (locationDisplayName != null) {
            locationTextView.setVisibility(View.VISIBLE);
            locationTextView.setText(locationDisplayName);
            locationImageView.setVisibility(View.GONE);
        }
        // Without a worker the row takes the open look. The role text is still filled, but its
        // color and visibility are not changed here.
        if (worker == null) {
            roleTextView.setText(activityShift.getRole());
            nameTextView.setVisibility(View.INVISIBLE);
            jobTextView.setVisibility(View.INVISIBLE);
            shiftOpenTextView.setVisibility(View.VISIBLE);
            profileCircleImage.setImageResource(R.drawable.ic_open_offer_profile);
            availabilityImageView.setVisibility(View.INVISIBLE);
            profileCircleImage.setVisibility(View.VISIBLE);
            profileTextView.setVisibility(View.GONE);
            profileConstraintLayout.setOnClickListener(null);
        } else {
            bindWorkerName(worker);
            bindWorkerPhoto(worker);
            // Same parse rule as in the weekly view: an invalid role color string throws.
            roleTextView.setTextColor(Color.parseColor(activityShift.getRoleColor()));
            roleTextView.setText(activityShift.getRole());
            jobTextView.setVisibility(View.VISIBLE);
            jobTextView.setText(worker.getLocalizedRole());
        }
        // The business key's time zone is used when the key is present. Otherwise the resolver's
        // business time zone id is used. TimeZone.getTimeZone falls back to GMT for an unknown id.
        TimeZone timeZone = activityShift.getBusinessKey() != null ? TimeZone.getTimeZone(activityShift.getBusinessKey().getTimeZone()) : TimeZone.getTimeZone(userIdResolver.getBusinessTimeZoneId());
        Calendar startTime = Calendar.getInstance();
        Calendar endTime = Calendar.getInstance();
        try {
            final String shiftStartDateString = activityShift.getStartDate();
            final String shiftEndDateString = activityShift.getEndDate();
            // If either date is missing, the method returns early. initViews made the time view
            // visible but did not clear it, so it keeps its earlier text.
            if (shiftStartDateString == null || shiftEndDateString == null){
                Log.w(getClass().getSimpleName() + "##initViews: start or end date is null. See " + shiftStartDateString + " and " + shiftEndDateString + ". shiftId=" + activityShift.getShiftId());
                return;
            }
            // A parse failure on either date is caught below and logged, which also leaves the
            // time text unchanged.
            final Date shiftStart = LegionUtils.parseDateFromJsonString(activityShift.getStartDate());
            final Date shiftEnd = LegionUtils.parseDateFromJsonString(activityShift.getEndDate());
            startTime.setTime(shiftStart);
            endTime.setTime(shiftEnd);

            // "h:mma" formats 13:05 as "1:05PM" in an English locale, and it is lowercased to
            // "1:05pm". The two times then fill the from_start_to_end string resource.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("h:mma", Locale.getDefault());
            simpleDateFormat.setTimeZone(timeZone);
            String itemString = getContext().getResources().getString(R.string.from_start_to_end, simpleDateFormat.format(startTime.getTime()).toLowerCase(Locale.getDefault()), simpleDateFormat.format(endTime.getTime()).toLowerCase(Locale.getDefault()));
            timeTextView.setText(itemString);
        } catch (Exception exc) {
            Log.e(exc);
        }
    }

    /**
     * Fill fields with data from  shift offer
     */
    private void bind(ShiftOffer offer, View.OnClickListener clickListener, View.OnClickListener profileListener) {
        final String offerType = offer.getOfferType();
        if (clickListener != null) {
            shiftConstraintLayout.setOnClickListener(clickListener);
        }

        // The open branch is taken when the offer type is "Open" or the offer has no worker. Here
        // the location views are INVISIBLE rather than GONE, so they keep their space.
        if ("Open".equalsIgnoreCase(offerType) || offer.getWorker() == null){
            nameTextView.setVisibility(View.INVISIBLE);
            jobTextView.setVisibility(View.INVISIBLE);
            shiftOpenTextView.setVisibility(View.VISIBLE);
            profileCircleImage.setImageResource(R.drawable.ic_open_offer_profile);
            locationTextView.setVisibility(View.INVISIBLE);
            locationImageView.setVisibility(View.INVISIBLE);
            availabilityImageView.setVisibility(View.INVISIBLE);
            profileCircleImage.setVisibility(View.VISIBLE);
            profileTextView.setVisibility(View.GONE);
            profileConstraintLayout.setOnClickListener(null);

        } else {
            WorkerKey worker = offer.getWorker();

            if (worker != null) {
                // The worker's business id is checked against the "businessKey" preference, which
                // defaults to "". When they match, the location is hidden. When they differ, or
                // the worker id is null, both the location text and the icon are shown.
                if(LegionApplication.sGetDependenciesResolver().provideLegionPrefsManager().get("businessKey", "").equals(worker.getBusinessId())) {
                    locationTextView.setVisibility(View.GONE);
                    locationImageView.setVisibility(View.GONE);
                } else {
                    locationTextView.setVisibility(View.VISIBLE);
                    locationImageView.setVisibility(View.VISIBLE);
                }
                shiftOpenTextView.setVisibility(View.INVISIBLE);
                addProfileListener(profileListener, worker);
                bindWorkerName(worker);
                bindWorkerPhoto(worker);
                // A null worker location becomes empty text, so the visible location view is
                // blanked instead of keeping old text.
                locationTextView.setText(worker.getLocation() != null ? worker.getLocation() : "");
                jobTextView.setText(worker.getLocalizedRole());
            }
            // This branch sets or clears the swap icon explicitly, so the result does not depend
            // on the reset in initViews.
            if ( "SwapPending".equalsIgnoreCase(offer.getOfferStatus()) ||
                    "DropPending".equalsIgnoreCase(offer.getOfferStatus()) ) {
                nameTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.shift_swap_new, 0);
            } else {
                nameTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }

        // getStaffingShift must not be null, since it is called directly. The start and end
        // minutes go through the same parsing and ":00" trimming as scheduled shifts.
        final String shiftMinStart = offer.getStaffingShift().getStartMin(); // String format
        final String shiftMinEnd = offer.getStaffingShift().getEndMin();

        final String shiftTime = LegionUtils.convertMinsToTimeinHrs(Long.parseLong(shiftMinStart)).replace(":00", "") +
                " - " +
                LegionUtils.convertMinsToTimeinHrs(Long.parseLong(shiftMinEnd)).replace(":00", "");

        timeTextView.setText(shiftTime);

        GradientDrawable flRoundRectShape = new GradientDrawable();
        flRoundRectShape.setShape(GradientDrawable.RECTANGLE);
        flRoundRectShape.setSize(6, 6);
        flRoundRectShape.setColor(LegionUtils.getRoleColor(getContext(), offer.getStaffingShift().getRoleColor()));


        // The role text gets its color and text here, but this overload never changes its
        // visibility, so it keeps whatever an earlier bind set.
        roleTextView.setTextColor(Color.parseColor(offer.getStaffingShift().getRoleColor()));
        roleTextView.setText(offer.getStaffingShift().getI18nRole());

        ViewCompat.setBackground(flRoleColor, flRoundRectShape);

        // Uses the same Yes/No/other mapping as scheduled shifts. A null value leaves the previous
        // icon in place.
        String availability = offer.getStaffingShift().getAvailability();

        if(availability != null) {
            if(availability.equalsIgnoreCase("Yes")) {
                availabilityImageView.setImageResource(R.drawable.vector_icon_availability_match);
            } else if(availability.equalsIgnoreCase("No")){
                availabilityImageView.setImageResource(R.drawable.ic_availability_mismatch);
            }else {
                availabilityImageView.setImageResource(R.drawable.vector_icon_availability_unknown);
            }
        }

    }

    /**
     * Fill fields with data from other worker
     */
    private void bind(OtherWorker otherWorker, View.OnClickListener profileListener) {

        // Another worker's row has no availability icon and no row click, only the profile click.
        availabilityImageView.setVisibility(View.INVISIBLE);
        shiftConstraintLayout.setOnClickListener(null);
        WorkerKey worker = otherWorker.getWorker();
        // The rectangle gets a fill color only when a worker shift exists. Otherwise the
        // background set at the end has no color.
        GradientDrawable flRoundRectShape = new GradientDrawable();
        flRoundRectShape.setShape(GradientDrawable.RECTANGLE);
        flRoundRectShape.setSize(6, 6);

        // otherWorker.getWorker() must not be null, because this call chain and the role lookup
        // below use it without a check.
        addProfileListener(profileListener, worker);
        bindWorkerName(worker);
        bindWorkerPhoto(worker);

        // When LegionUtils.nullOrEmptyOrNullString rejects the localized role, the job text falls
        // back to the plain role.
        if (LegionUtils.nullOrEmptyOrNullString(worker.getLocalizedRole())) {
            jobTextView.setText(worker.getRole());
        } else {
            jobTextView.setText(worker.getLocalizedRole());
        }
        // Moving the guideline to 100% changes how any view constrained to it is laid out. The
        // next initViews puts it back at 0.5.
        guideLineCenter.setGuidelinePercent(1f);
        // The first matching case wins: unscheduled hides the time, then time off shows the
        // approved label, then a shift shows its range. If none match, the time keeps its earlier
        // text.
        if (otherWorker.isTMUnscheduled()) {
            timeTextView.setVisibility(View.INVISIBLE);
        } else if (otherWorker.getTimeOff() != null) {
            timeTextView.setText(R.string.approved_timeoff);
        } else if (otherWorker.getWorkerShift() != null) {
            ScheduleWorkerShift workerShift = otherWorker.getWorkerShift();
            // The location suffix is added only when the shift has a business key with a name.
            final String workerLocationName = getLocationDisplayName(workerShift);
            // When the shift has a location name, " @" and the name are appended, so "A - B"
            // becomes "A - B @Downtown".
            String time = LegionUtils.convertMinsToTimeinHrs(Long.parseLong(workerShift.getStartMin())).replace(":00", "") +
                    " - " +
                    LegionUtils.convertMinsToTimeinHrs(Long.parseLong(workerShift.getEndMin())).replace(":00", "") +
                    (workerLocationName != null ? " @" + workerLocationName : "");
            timeTextView.setText(time);
            roleTextView.setText(workerShift.getI18nRole());
            roleTextView.setTextColor(Color.parseColor(workerShift.getRoleColor()));
            flRoundRectShape.setColor(Color.parseColor(workerShift.getRoleColor()));
        }
        ViewCompat.setBackground(flRoleColor, flRoundRectShape);
    }

    /**
     * The name is replaced by the team_member string only when all three hold: this is not a
     * manager view, the swap offer settings hide names, and the worker is not the logged-in user.
     * For example, member "42" seen by user "7" without manager rights is masked. Objects.equals
     * counts two null ids as equal, so such a worker counts as the current user and is shown.
     */
    private void bindWorkerName(WorkerKey worker){
        // Check for privacy and if it's for the manager
        boolean isCurrentWorker = Objects.equals(worker.getMemberId(), loggedInWorkerId);
        if ((!isManagerView && swapOfferSettings.getHideTMNames() && !isCurrentWorker)){
            nameTextView.setText(R.string.team_member);
        } else {
            nameTextView.setText(worker.getDisplayName());
        }
    }

    /**
     * Uses the same privacy rule as bindWorkerName, so a masked name always comes with the
     * anonymous icon. An unmasked worker with an empty or literal "null" picture URL gets their
     * upper-cased initials on a circle instead. Any other URL loads remotely, with a placeholder
     * image.
     */
    private void bindWorkerPhoto(WorkerKey worker){
        // Called before any new image is set on the photo view, since either branch below replaces
        // the image.
        RemoteImageUrlFixTool.cancel(profileCircleImage);
        // Check for privacy and if it's for the manager
        boolean isCurrentWorker = Objects.equals(worker.getMemberId(), loggedInWorkerId);

        if ((!isManagerView && swapOfferSettings.getHideTMNames() && !isCurrentWorker)) {
            profileCircleImage.setVisibility(View.VISIBLE);
            profileTextView.setVisibility(View.INVISIBLE);
            profileCircleImage.setImageResource(R.drawable.vector_icon_anonimous_worker);
        }
        else{
            String photoUrl = worker.getPictureUrl();
            if (LegionUtils.isEmpty(photoUrl) || "null".equalsIgnoreCase(photoUrl)) {
                profileCircleImage.setVisibility(View.INVISIBLE);
                profileTextView.setVisibility(View.VISIBLE);
                // getInitials must not be null, because it is upper-cased directly.
                profileTextView.setText(worker.getInitials().toUpperCase(Locale.getDefault()));
                profileTextView.setBackgroundResource(R.drawable.bg_lite_white_circle_shifts);
            }
            else{
                profileCircleImage.setVisibility(View.VISIBLE);
                profileTextView.setVisibility(View.INVISIBLE);
                RemoteImageUrlFixTool.setImage(profileCircleImage, photoUrl, R.drawable.ic_place_holder_profile);
            }
        }
    }

}
