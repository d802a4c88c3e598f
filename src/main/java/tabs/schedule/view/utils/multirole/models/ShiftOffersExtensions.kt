/*
 * Turns shift offers from the server into the view models that the schedule's multi-role offer
 * screens render. Every path starts by classifying an offer with getShiftOfferType, which decides
 * which shift payload to read: staffingShift for Open and Cover offers, and shiftOffered or
 * shiftRequested for Swap offers. Payloads become ScheduleWorkerShift instances through a
 * serializer round trip. They are then mapped to week-day render data, simple shift models or
 * paired swap models. Status strings are compared case-insensitively throughout to choose labels,
 * swipe actions and expiry text. Anything that is not a Swap, Open or Cover offer throws.
 */
package tabs.schedule.view.utils.multirole.models

import android.graphics.Color

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import app.LegionApplication

import co.velrevel.client.R
import co.velrevel.client.account.repositories.PayNowConfigRepository
import co.velrevel.client.activities.supporting.common.SimpleShiftModel
import co.velrevel.client.base.interfaces.IStringResourcesResolver
import co.velrevel.client.chat.common.item.features.chatting.viewholders.ICalendarProvider
import co.velrevel.client.models.rest.schedule.ScheduleRoleConfigRest
import co.velrevel.client.mvp.presenters.AvailabilityUtils
import co.velrevel.client.repository.settings.shiftswapoffer.SwapOfferSettings
import co.velrevel.client.timeoff.models.TimeOffUtils
import co.velrevel.client.ui.shift.models.SingleShift
import co.velrevel.client.ui.shift.models.WeekDayArray
import co.velrevel.client.ui.shift.models.WeekDaySchedule
import co.velrevel.client.ui.shift.models.atom.MultiRoleItemModel
import co.velrevel.client.usecases.ICalendarWeekMapper
import co.velrevel.client.usecases.IUserIdResolver
import co.velrevel.client.utils.constants.Constants

import models.BusinessKey
import models.ScheduleWorkerShift
import models.Shift
import models.ShiftOffer
import models.ShiftOfferedRequested
import models.StaffingShift
import models.WorkerKey

import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit

import tabs.schedule.offers.RecommendableShiftOffer
import tabs.schedule.view.multirole.common.MultiRoleShiftOffer
import tabs.schedule.view.multirole.common.MultiRoleShiftOfferMeta
import tabs.schedule.view.multirole.common.MultiRoleShiftOfferSwipeMenu
import tabs.schedule.view.multirole.common.ShiftOfferSwipeMenuItem
import tabs.schedule.view.multirole.common.ShiftOfferType

import utils.LegionUtils
import utils.wrappers.ISerializer

/**
 * Each offer yields one meta block plus three render slots. The three render helpers return null
 * unless the offer has their own type, so exactly one of the open, cover and swap slots is filled.
 * The offer type is read through getShiftOfferType, so one offer with an unknown offerType throws
 * and aborts mapping of the whole list. Work-role settings are requested from
 * workRoleSettingsProvider separately for each slot.
 */
fun List<ShiftOffer>.mapShiftOffersToMultiRoleShiftOffers(
  isRenderForOfferCreator: Boolean,
  serializer: ISerializer,
  workRoleSettingsProvider: WorkRoleSettingsProvider,
  calendarWeekMapper: ICalendarWeekMapper,
  swapOfferSettings: SwapOfferSettings,
  stringResourcesResolver: IStringResourcesResolver,
  calendarProvider: ICalendarProvider,
  userIdResolver: IUserIdResolver,
  payNowConfigRepository: PayNowConfigRepository
): List<MultiRoleShiftOffer> = map { offer ->
  val meta = MultiRoleShiftOfferMeta(
    metaDataContainerBackground = metaDataContainerBackground(offer),
    offerTypeIcon = getOfferIcon(offer),
    offerTypeLabel = offer.getOfferTypeLabel(),
    isOfferNotesIconVisible = hasNotes(offer),
    offerExpirationLabel = offer.getShiftOfferExpirationLabel(
      calendarProvider,
      stringResourcesResolver
    ),
    shiftOfferType = offer.getShiftOfferType(),
    shiftOfferRestObject = offer,
    swipeMenu = getSwipeMenu(offer),
    recommendable = offer is RecommendableShiftOffer,
    currentAvailabilityRequested = offer.offerStatus?.lowercase() == "Proposed".lowercase(),
    isPayNowOpenShiftEnabled = payNowConfigRepository.isPayNowEnabled()
  )

  // Building all three slots keeps the calls uniform; only the helper whose type matches does any
  // work, and the others stop at their type check and return null.
  MultiRoleShiftOffer(
    offerMeta = meta,
    openShiftRenderData = getOpenShiftRenderData(
      offer = offer,
      serializer = serializer,
      scheduleRoleConfigRest = workRoleSettingsProvider.provide(offer),
      calendarWeekMapper = calendarWeekMapper,
      stringResourcesResolver = stringResourcesResolver
    ),
    coverShiftRenderData = getCoverShiftRenderData(
      offer = offer,
      serializer = serializer,
      calendarWeekMapper = calendarWeekMapper,
      scheduleRoleConfigRest = workRoleSettingsProvider.provide(offer),
      swapOfferSettings = swapOfferSettings,
      stringResourcesResolver = stringResourcesResolver
    ),
    swapShiftRenderData = getSwapShiftRenderData(
      offer = offer,
      serializer = serializer,
      userIdResolver = userIdResolver,
      calendarWeekMapper = calendarWeekMapper,
      scheduleRoleConfigRest = workRoleSettingsProvider.provide(offer),
      swapOfferSettings = swapOfferSettings,
      stringResourcesResolver = stringResourcesResolver,
      isRenderForOfferCreator = isRenderForOfferCreator
    )
  )
}

/**
 * Every offer must be a Swap offer, because both shift getters throw otherwise. One
 * scheduleRoleConfigRest is shared by all offers. The shifts are always rendered from the
 * creator's side (isRenderForOfferCreator = true) and never as a candidate, so the status label is
 * shown and the icon is hidden.
 */
fun List<ShiftOffer>.mapOffersToShiftSwaps(
  userIdResolver: IUserIdResolver,
  scheduleRoleConfigRest: ScheduleRoleConfigRest,
  calendarWeekMapper: ICalendarWeekMapper,
  hideTMNames: Boolean,
  stringResourcesResolver: IStringResourcesResolver,
  serializer: ISerializer
): List<SwapShiftsModel> = map { offer ->

  fun ShiftOffer.getStatus(): Int = when (offerStatus?.lowercase() ?: "") {
    "Proposed".lowercase() -> R.string.message_status_pending
    "Claimed".lowercase() -> R.string.offer_accepted
    "Accepted".lowercase() -> R.string.offer_approved
    "Declined".lowercase() -> R.string.offer_declined
    else -> R.string.empty_string
  }

  // The other worker's shift is the receiver and the logged-in worker's shift goes in as
  // myShiftRest, which matches the swapped/swapping roles in mapSingleShiftToShiftSwap. A null
  // status maps to empty_string.
  offer.getOthersShiftFromSwapOffer(
    serializer = serializer,
    userIdResolver = userIdResolver
  ).mapSingleShiftToShiftSwap(
    isOfferCandidate = false,
    isRenderForOfferCreator = true,
    myShiftRest = offer.getMyShiftFromSwapOffer(
      serializer = serializer,
      userIdResolver = userIdResolver
    ),
    scheduleRoleConfigRest = scheduleRoleConfigRest,
    calendarWeekMapper = calendarWeekMapper,
    hideTMNames = hideTMNames,
    stringResourcesResolver = stringResourcesResolver,
    offerStatus = offer.getStatus()
  )
}

/**
 * The receiver is the other worker's shift and myShiftRest is the logged-in worker's shift. Each
 * is mapped to week render data once. That render data feeds both the week column and the roles
 * list that toMeta uses for the role text. The logged-in side fills the swapped fields and the
 * receiver fills the swapping fields. The isLoggedInWorker flag passed to toMeta controls labels
 * and anonymity.
 */
fun ScheduleWorkerShift.mapSingleShiftToShiftSwap(
  isOfferCandidate: Boolean,
  isRenderForOfferCreator: Boolean,
  myShiftRest: ScheduleWorkerShift,
  scheduleRoleConfigRest: ScheduleRoleConfigRest,
  calendarWeekMapper: ICalendarWeekMapper,
  hideTMNames: Boolean,
  stringResourcesResolver: IStringResourcesResolver,
  offerStatus: Int = R.string.empty_string
): SwapShiftsModel {
  val firstRenderData = myShiftRest.map(
    scheduleRoleConfigRest = scheduleRoleConfigRest,
    calendarWeekMapper = calendarWeekMapper,
    stringResourcesResolver = stringResourcesResolver
  )

  val secondRenderData = this.map(
    scheduleRoleConfigRest = scheduleRoleConfigRest,
    calendarWeekMapper = calendarWeekMapper,
    stringResourcesResolver = stringResourcesResolver
  )

  // isRightLabelVisible and isRightIconVisible are always opposite, both derived from
  // isOfferCandidate.
  return SwapShiftsModel(
    offerMeta = OfferMeta(
      rightLabel = offerStatus,
      isRightLabelVisible = !isOfferCandidate,
      isRightIconVisible = isOfferCandidate
    ),
    swappedShiftsWeekMeta = firstRenderData,
    swappedShiftsMeta = myShiftRest.toMeta(
      isRenderForOfferCreator = isRenderForOfferCreator,
      isLoggedInWorker = true,
      roles = firstRenderData.getRoles(),
      hideTMNames = hideTMNames,
      stringResourcesResolver = stringResourcesResolver
    ),
    swappingShiftsWeekMeta = secondRenderData,
    swappingShiftsMeta = toMeta(
      isRenderForOfferCreator = isRenderForOfferCreator,
      isLoggedInWorker = false,
      roles = secondRenderData.getRoles(),
      hideTMNames = hideTMNames,
      stringResourcesResolver = stringResourcesResolver
    )
  )
}

/**
 * Builds a before/after pair for a changed shift and requires changeReason to be non-null. The new
 * column renders a copy of the shift with changeReason cleared. The old column is either a
 * placeholder (for a brand-new shift) or a second copy moved back to the previous start and end
 * dates. Both offer meta and both shift metas are stubs.
 */
fun ScheduleWorkerShift.mapToScheduleChangeModel(
  scheduleRoleConfigRest: ScheduleRoleConfigRest,
  calendarWeekMapper: ICalendarWeekMapper,
  stringResourcesResolver: IStringResourcesResolver
): SwapShiftsModel {
  // This is a precondition: a shift without a change reason throws before any work starts.
  val changeReason = changeReason ?: throw IllegalArgumentException()

  val serializer = LegionApplication.sGetDependenciesResolver().provideSerializer()
  // A serialize/deserialize round trip gives an independent copy, so clearing changeReason and
  // editing dates below never touch the receiver.
  val origShiftJson = serializer.serialize(ScheduleWorkerShift::class.java, this)

  val shiftCopy =
    serializer.deserialize(ScheduleWorkerShift::class.java, origShiftJson) as ScheduleWorkerShift
  shiftCopy.changeReason = null

  val newRenderData = shiftCopy.map(
    scheduleRoleConfigRest = scheduleRoleConfigRest,
    calendarWeekMapper = calendarWeekMapper,
    stringResourcesResolver = stringResourcesResolver
  )

  // For a brand-new shift there is nothing earlier to show, so the old column reuses the new
  // column's date header with a dash-filled placeholder shift.
  val isNewShift = isBrandNewShift()

  val oldRenderData: WeekDayArray
  if (isNewShift) {
    // When the business adds a shift that does not exist in the schedule.
    oldRenderData = newRenderData.getStubWeekDayArray()
  } else {
    // For this case, we just render the old shift.
    val deletedShift =
      serializer.deserialize(ScheduleWorkerShift::class.java, origShiftJson) as ScheduleWorkerShift
    // deletedShift is a second copy deserialized from the original JSON, independent of shiftCopy,
    // so these edits stay out of the new column.
    deletedShift.unpaidBreakMinutes = Integer.MAX_VALUE

    // The previous dates are parsed in the business time zone and written back in the ISO format
    // that the shift's own date fields use.
    val oldShiftStartDate =
      TimeOffUtils.parseIsoDateTimeFormat(changeReason.previousStartDate, businessKey.timeZone)

    val oldShiftEndDate =
      TimeOffUtils.parseIsoDateTimeFormat(changeReason.previousEndDate, businessKey.timeZone)

    deletedShift.shiftStartDate = oldShiftStartDate.format(Constants.ISO_DATE_TIME_FORMATTER)
    deletedShift.shiftEndDate = oldShiftEndDate.format(Constants.ISO_DATE_TIME_FORMATTER)

    // The weekday is recomputed from the old start date relative to the business's first day of
    // week, because a moved shift can fall on a different weekday than the current one.
    deletedShift.dayOfTheWeek = AvailabilityUtils.getLogicalDayOfWeek(
      businessKey.firstDayOfWeek,
      AvailabilityUtils.map(oldShiftStartDate.dayOfWeek)
    ).toString()

    oldRenderData = deletedShift.map(
      scheduleRoleConfigRest = scheduleRoleConfigRest,
      calendarWeekMapper = calendarWeekMapper,
      stringResourcesResolver = stringResourcesResolver
    )
  }

  // Only the two week columns carry data; the surrounding meta is placeholders.
  return SwapShiftsModel(
    offerMeta = getStubOfferMeta(),
    swappedShiftsWeekMeta = oldRenderData,
    swappedShiftsMeta = getStubShiftMeta(),
    swappingShiftsWeekMeta = newRenderData,
    swappingShiftsMeta = getStubShiftMeta()
  )
}

/**
 * The business time zone ID of the offer's shift.
 */
val ShiftOffer.shiftBusinessTimeZone: String
  get() = getShift().businessKey.timeZone

/**
 * For Swap offers isOffered chooses the offered side (the default) or the requested side. Open and
 * Cover offers always read staffingShift and ignore the flag.
 */
fun ShiftOffer.getShiftStartDate(isOffered: Boolean = true): String? {
  return when (getShiftOfferType()) {
    ShiftOfferType.Swap -> getSwapShiftStartDate(isOffered)
    ShiftOfferType.Open -> staffingShift?.shiftStartDate
    ShiftOfferType.Cover -> staffingShift?.shiftStartDate
  }
}

fun ShiftOffer.getSwapShiftStartDate(isOffered: Boolean): String? {
  if (isOffered) {
    return shiftOffered?.shiftStartDate
  }
  return shiftRequested?.shiftStartDate
}

/**
 * Returns the side owned by the logged-in user, comparing workerKey.memberId with the resolved
 * user id. The requested shift is checked first, so if both sides match the user, the requested
 * one is returned. If neither side matches, it throws. Non-swap offers throw before any conversion
 * happens.
 */
fun ShiftOffer.getMyShiftFromSwapOffer(
  serializer: ISerializer,
  userIdResolver: IUserIdResolver
): ScheduleWorkerShift {
  if (getShiftOfferType() != ShiftOfferType.Swap) {
    throw RuntimeException("Not applicable for non-swap offers.")
  }

  val authorizedId = userIdResolver.getUserId()
  val myShiftRequested = shiftRequested.toShift(serializer)

  if (myShiftRequested.workerKey?.memberId == authorizedId) {
    return myShiftRequested
  }

  val myShiftOffered = shiftOffered.toShift(serializer)

  if (myShiftOffered.workerKey?.memberId != authorizedId) {
    throw RuntimeException("Not shift found. Coder error!")
  }

  return myShiftOffered
}

/**
 * Mirror of getMyShiftFromSwapOffer: returns the first side not owned by the user, checking
 * requested first. If neither side belongs to the user, the requested shift is returned. If both
 * belong to the user, it throws.
 */
fun ShiftOffer.getOthersShiftFromSwapOffer(
  serializer: ISerializer,
  userIdResolver: IUserIdResolver
): ScheduleWorkerShift {
  if (getShiftOfferType() != ShiftOfferType.Swap) {
    throw RuntimeException("Not applicable for non-swap offers.")
  }

  val authorizedId = userIdResolver.getUserId()
  val myShiftRequested = shiftRequested.toShift(serializer)

  if (myShiftRequested.workerKey?.memberId != authorizedId) {
    return myShiftRequested
  }

  val myShiftOffered = shiftOffered.toShift(serializer)

  if (myShiftOffered.workerKey?.memberId == authorizedId) {
    throw RuntimeException("Not shift found. Coder error!")
  }

  return myShiftOffered
}

/**
 * For Cover offers the converted shift's workerKey is replaced by fromWorker, so it renders as the
 * shift of the worker asking for cover. Swap offers throw.
 */
fun ShiftOffer.getShiftFromOpenShiftOffer(
  serializer: ISerializer
): ScheduleWorkerShift =
  when (getShiftOfferType()) {
    ShiftOfferType.Open -> staffingShift.toShift(serializer)
    ShiftOfferType.Cover -> staffingShift.toShift(serializer, workerKey = fromWorker)
    else -> throw RuntimeException("Not applicable for non-open offers.")
  }

/**
 * Only a Proposed offer gets a live countdown from getExpiryTime, measured in the zone of the
 * offer's shift business. Other known statuses map to fixed strings, case-insensitively, so
 * "CLAIMED" matches "Claimed". An unknown status is returned as it is.
 */
fun ShiftOffer.getShiftOfferExpirationLabel(
  calendarProvider: ICalendarProvider,
  stringResourcesResolver: IStringResourcesResolver
): String {
  if (offerStatus.lowercase() == "Proposed".lowercase()) {
    return getExpiryTime(
      offer = this,
      calendarProvider = calendarProvider,
      stringResourcesResolver = stringResourcesResolver,
      businessKey = getShift().businessKey
    )
  }

  return when (offerStatus.lowercase()) {
    "Claimed".lowercase() -> stringResourcesResolver.getString(R.string.approval_peding)
    "Accepted".lowercase() -> stringResourcesResolver.getString(R.string.offer_approved)
    "Declined".lowercase() -> stringResourcesResolver.getString(R.string.offer_rejected)
    "Expired".lowercase() -> stringResourcesResolver.getString(R.string.expired)
    "Withdrawn".lowercase() -> stringResourcesResolver.getString(R.string.withdrawn)
    else -> offerStatus
  }
}

/**
 * Swap-only: isMyShift chooses the logged-in user's side or the other side, and both getters throw
 * for non-swap offers. The chosen shift is shown in details mode, carrying the offer's message.
 */
fun ShiftOffer.mapToShiftOfferDetails(
  serializer: ISerializer,
  stringResourcesResolver: IStringResourcesResolver,
  userIdResolver: IUserIdResolver,
  scheduleRoleConfigRest: ScheduleRoleConfigRest,
  swapOfferSettings: SwapOfferSettings,
  calendarWeekMapper: ICalendarWeekMapper,
  isMyShift: Boolean
) = when (isMyShift) {
  true -> getMyShiftFromSwapOffer(serializer, userIdResolver)
  false -> getOthersShiftFromSwapOffer(serializer, userIdResolver)
}.mapToSimpleShiftModel(
  calendarWeekMapper = calendarWeekMapper,
  scheduleRoleConfigRest = scheduleRoleConfigRest,
  swapOfferSettings = swapOfferSettings,
  stringResourcesResolver = stringResourcesResolver,
  isMyShift = isMyShift,
  isOfferDetailsMode = true,
  offerMessage = message
)

/**
 * The match ignores case. Any other value throws, and that exception reaches every function here
 * that classifies an offer.
 */
fun ShiftOffer.getShiftOfferType(): ShiftOfferType {
  return when (offerType.lowercase()) {
    "ShiftSwap".lowercase() -> ShiftOfferType.Swap
    "Open".lowercase() -> ShiftOfferType.Open
    "Cover".lowercase() -> ShiftOfferType.Cover
    else -> throw RuntimeException()
  }
}

/**
 * expiryTimestamp is read as epoch milliseconds and placed in the business zone before it is
 * compared with the provider's current time. The only caller runs it for Proposed offers, so after
 * expiry the Proposed branch (offer_proposed) is the one reached.
 */
private fun getExpiryTime(
  offer: ShiftOffer,
  calendarProvider: ICalendarProvider,
  stringResourcesResolver: IStringResourcesResolver,
  businessKey: BusinessKey
): String {
  val expiryDateTime = ZonedDateTime.ofInstant(
    /* instant = */ Instant.ofEpochMilli(offer.expiryTimestamp),
    /* zone = */ ZoneId.of(businessKey.timeZone)
  )

  val currentDateTime = calendarProvider.getZonedDateTime()
  // isAfter is strict, so at the exact expiry instant control falls through to the countdown and
  // yields 0 seconds.
  if (currentDateTime.isAfter(expiryDateTime)) {
    return when (offer.offerStatus.lowercase()) {
      "Proposed".lowercase() -> stringResourcesResolver.getString(R.string.offer_proposed)
      "Claimed".lowercase() -> stringResourcesResolver.getString(R.string.offer_accepted)
      "Accepted".lowercase() -> stringResourcesResolver.getString(R.string.offer_approved)
      "Declined".lowercase() -> stringResourcesResolver.getString(R.string.offer_declined)
      else -> offer.offerStatus
    }
  }

  // ChronoUnit.between truncates, and the largest unit that reaches at least one is chosen. For
  // example, 2 days 5 hours gives "2" with days_low, and 0 days 1 hour 40 minutes gives "1" with
  // hr. 45 days gives 45/30 = 1 month, 364 days gives 12 months, and 400 days gives 1 year. The
  // seconds branch has no singular form.
  val days = ChronoUnit.DAYS.between(currentDateTime, expiryDateTime)
  val prefix = stringResourcesResolver.getString(R.string.expires_in)
  var timeValue: String
  var suffix: String
  if (days < 1) {
    val hours = ChronoUnit.HOURS.between(currentDateTime, expiryDateTime)
    if (hours < 1) {
      val minutes = ChronoUnit.MINUTES.between(currentDateTime, expiryDateTime)
      if (minutes < 1) {
        val seconds = ChronoUnit.SECONDS.between(currentDateTime, expiryDateTime)
        timeValue = seconds.toString()
        suffix = stringResourcesResolver.getString(R.string.seconds)
      } else {
        timeValue = minutes.toString()
        if (minutes == 1L) {
          suffix = stringResourcesResolver.getString(R.string.minute_low)
        } else {
          suffix = stringResourcesResolver.getString(R.string.minutes_low)
        }
      }
    } else {
      timeValue = hours.toString()
      if (hours == 1L) {
        suffix = stringResourcesResolver.getString(R.string.hr)
      } else {
        suffix = stringResourcesResolver.getString(R.string.hrs)
      }
    }
  } else if (days <= 30) {
    timeValue = days.toString()
    if (days == 1L) {
      suffix = stringResourcesResolver.getString(R.string.day_low)
    } else {
      suffix = stringResourcesResolver.getString(R.string.days_low)
    }
  } else if (days < 365) {
    // Months are whole 30-day blocks, and this branch starts at 31 days, so it always yields at
    // least 1.
    val months = days/30
    timeValue = months.toString()
    if (months == 1L) {
      suffix = stringResourcesResolver.getString(R.string.month)
    } else {
      suffix = stringResourcesResolver.getString(R.string.months)
    }
  } else {
    val years = days/365
    timeValue = years.toString()
    if (years == 1L) {
      suffix = stringResourcesResolver.getString(R.string.year)
    } else {
      suffix = stringResourcesResolver.getString(R.string.years)
    }
  }

  // The result is built as prefix, value and unit separated by single spaces, for example the
  // expires_in text followed by "3" and the days_low text.
  return "$prefix $timeValue $suffix"
}

/**
 * Returns null for anything but an Open offer. That null is what leaves the open slot empty in
 * mapShiftOffersToMultiRoleShiftOffers.
 */
private fun getOpenShiftRenderData(
  offer: ShiftOffer,
  serializer: ISerializer,
  scheduleRoleConfigRest: ScheduleRoleConfigRest,
  calendarWeekMapper: ICalendarWeekMapper,
  stringResourcesResolver: IStringResourcesResolver
): WeekDayArray? {
  if (offer.getShiftOfferType() != ShiftOfferType.Open) {
    return null
  }

  val shift: ScheduleWorkerShift = offer.staffingShift.toShift(serializer)

  return shift.map(
    scheduleRoleConfigRest = scheduleRoleConfigRest,
    calendarWeekMapper = calendarWeekMapper,
    stringResourcesResolver = stringResourcesResolver
  )
}

/**
 * Returns null unless the offer is a Cover offer. The shift is converted with fromWorker as its
 * worker and mapped to a simple model. The assignment label is then replaced by needs_help_cover,
 * filled with the team_member text in anonymous mode or with the requester's first name otherwise.
 */
private fun getCoverShiftRenderData(
  offer: ShiftOffer,
  serializer: ISerializer,
  calendarWeekMapper: ICalendarWeekMapper,
  scheduleRoleConfigRest: ScheduleRoleConfigRest,
  swapOfferSettings: SwapOfferSettings,
  stringResourcesResolver: IStringResourcesResolver
): SimpleShiftModel? {
  if (offer.getShiftOfferType() != ShiftOfferType.Cover) {
    return null
  }

  val shift: ScheduleWorkerShift = offer.staffingShift.toShift(
    serializer = serializer,
    workerKey = offer.fromWorker
  )

  val simpleShiftModel = shift.mapToSimpleShiftModel(
    calendarWeekMapper = calendarWeekMapper,
    scheduleRoleConfigRest = scheduleRoleConfigRest,
    swapOfferSettings = swapOfferSettings,
    stringResourcesResolver = stringResourcesResolver
  )

  return simpleShiftModel.copy(
    assignmentLabel = stringResourcesResolver.getString(
      R.string.needs_help_cover,
      when (simpleShiftModel.isAnonymousMode) {
        true -> stringResourcesResolver.getString(R.string.team_member)
        false -> offer.fromWorker.firstName
      }
    )
  )
}

/**
 * Returns null unless the offer is a Swap offer. It passes on the caller's creator flag, and
 * hideTMNames comes from the swap offer settings.
 */
private fun getSwapShiftRenderData(
  offer: ShiftOffer,
  serializer: ISerializer,
  userIdResolver: IUserIdResolver,
  calendarWeekMapper: ICalendarWeekMapper,
  scheduleRoleConfigRest: ScheduleRoleConfigRest,
  swapOfferSettings: SwapOfferSettings,
  stringResourcesResolver: IStringResourcesResolver,
  isRenderForOfferCreator: Boolean
): SwapShiftsModel? {
  if (offer.getShiftOfferType() != ShiftOfferType.Swap) {
    return null
  }

  // Status resource for the right-hand label, with the same mapping as in mapOffersToShiftSwaps; a
  // null status falls back to empty_string.
  fun ShiftOffer.getStatus(): Int = when (offerStatus?.lowercase() ?: "") {
    "Proposed".lowercase() -> R.string.message_status_pending
    "Claimed".lowercase() -> R.string.offer_accepted
    "Accepted".lowercase() -> R.string.offer_approved
    "Declined".lowercase() -> R.string.offer_declined
    else -> R.string.empty_string
  }

  return offer.getOthersShiftFromSwapOffer(
    serializer = serializer,
    userIdResolver = userIdResolver
  ).mapSingleShiftToShiftSwap(
    isOfferCandidate = false,
    isRenderForOfferCreator = isRenderForOfferCreator,
    myShiftRest = offer.getMyShiftFromSwapOffer(
      serializer = serializer,
      userIdResolver = userIdResolver
    ),
    scheduleRoleConfigRest = scheduleRoleConfigRest,
    calendarWeekMapper = calendarWeekMapper,
    hideTMNames = swapOfferSettings.hideTMNames,
    stringResourcesResolver = stringResourcesResolver,
    offerStatus = offer.getStatus()
  )
}

/**
 * The conversion relies on both types sharing serialized field names: only fields whose names
 * match reach the ScheduleWorkerShift.
 */
private fun ShiftOfferedRequested.toShift(serializer: ISerializer): ScheduleWorkerShift {
  val jsonObject = serializer.serialize(ShiftOfferedRequested::class.java, this)
  return serializer.deserialize(ScheduleWorkerShift::class.java, jsonObject) as ScheduleWorkerShift
}

/**
 * workerKey replaces the deserialized one only when it is given; otherwise the staffing shift's
 * own value stays.
 */
private fun StaffingShift.toShift(
  serializer: ISerializer,
  workerKey: WorkerKey? = null
): ScheduleWorkerShift {
  val jsonObject = serializer.serialize(StaffingShift::class.java, this)
  val shift = serializer.deserialize(ScheduleWorkerShift::class.java, jsonObject) as ScheduleWorkerShift
  if (workerKey != null) shift.workerKey = workerKey
  return shift
}

/**
 * String resource naming the offer kind, shown as the type label in the offer meta.
 */
@StringRes
fun ShiftOffer.getOfferTypeLabel(): Int =
  when (getShiftOfferType()) {
    ShiftOfferType.Swap -> R.string.shift_swap
    ShiftOfferType.Open -> R.string.open_shift
    ShiftOfferType.Cover -> R.string.cover_request
  }

/**
 * For Swap offers the notes icon depends on the offer message. For Open and Cover offers it
 * depends on the staffing shift's notes, using the LegionUtils null-or-empty check.
 */
private fun hasNotes(offer: ShiftOffer): Boolean {
  return when (offer.getShiftOfferType()) {
    ShiftOfferType.Swap -> !offer.message.isNullOrBlank()
    ShiftOfferType.Open -> !LegionUtils.nullOrEmptyOrNullString(offer.staffingShift.notes)
    ShiftOfferType.Cover -> !LegionUtils.nullOrEmptyOrNullString(offer.staffingShift.notes)
  }
}

/**
 * Swap and Cover offers share one background, and Open offers get their own.
 */
@DrawableRes
private fun metaDataContainerBackground(offer: ShiftOffer): Int =
  when (offer.getShiftOfferType()) {
    ShiftOfferType.Swap, ShiftOfferType.Cover -> R.drawable.bg_violet_top_corners
    ShiftOfferType.Open -> R.drawable.bg_open_shift_offers_top_rounded_corners
  }

/**
 * Cover offers reuse the swap icon, and only Open offers use the open-shift icon.
 */
@DrawableRes
private fun getOfferIcon(offer: ShiftOffer): Int =
  when (offer.getShiftOfferType()) {
    ShiftOfferType.Swap, ShiftOfferType.Cover -> R.drawable.shift_swap
    ShiftOfferType.Open -> R.drawable.ic_open_shift
  }

/**
 * Builds the header for one side of a swap. The logged-in side gets a trade phrase chosen by
 * whether the creator is viewing. The other side names the worker, or uses the team_member text
 * when hideTMNames is set. isAnonymous is true when the photo is invalid, but with hideTMNames
 * only for the logged-in side. So the other side with hideTMNames has isAnonymous false, while
 * isAnonymousMode is true.
 */
private fun ScheduleWorkerShift.toMeta(
  isRenderForOfferCreator: Boolean,
  isLoggedInWorker: Boolean,
  roles: List<MultiRoleItemModel>,
  hideTMNames: Boolean,
  stringResourcesResolver: IStringResourcesResolver
): ShiftMeta {
  val label: String
  if (isLoggedInWorker) {
    label = when (isRenderForOfferCreator) {
      true -> stringResourcesResolver.getString(R.string.i_want_trade)
      false -> stringResourcesResolver.getString(R.string.exchange_for_you)
    }
  } else {
    val firstName = when (hideTMNames) {
      true -> stringResourcesResolver.getString(R.string.team_member)
      false -> workerKey.firstName
    }

    label = when (isRenderForOfferCreator) {
      true -> stringResourcesResolver.getString(R.string.for_tm_name, firstName)
      false -> stringResourcesResolver.getString(R.string.wants_to_trade, firstName)
    }
  }

  val isAnonymous = when (hideTMNames) {
    true ->
      when ((isLoggedInWorker && !workerKey.pictureUrl.isPhotoValid())) {
        true -> true
        else -> false
      }

    false -> when (workerKey.pictureUrl.isPhotoValid()) {
      true -> false
      false -> true
    }
  }

  // Extra roles are collapsed into a count: three roles give " +2", and a single role gives an
  // empty suffix. The role text is then the first role's label followed by a space and this
  // suffix.
  val remainingRoles = if (roles.size > 1) {
    " +${roles.size - 1}" // " +1"
  } else {
    ""
  }

  return ShiftMeta(
    neighbourLabel = label,
    initials = workerKey.initials,
    isAnonymous = isAnonymous,
    isPhotoValid = !isAnonymous,
    isAnonymousMode = hideTMNames && !isLoggedInWorker,
    pictureUrl = workerKey.pictureUrl,
    unitName = businessKey.displayName,
    role = "${roles.firstOrNull()?.workRoleLabel ?: ""} $remainingRoles"
  )
}

/**
 * Swipe actions depend only on status, compared case-insensitively, with null treated as empty.
 * Proposed offers get decline on the left and claim on the right. Claimed offers get claim_cancel
 * on the left and a false item on the right. Declined offers get a false item on the left and
 * claim on the right. Any other status gets the default menu.
 */
private fun getSwipeMenu(offer: ShiftOffer): MultiRoleShiftOfferSwipeMenu {
  val offerStatus = offer.offerStatus ?: ""
  return when ("Proposed".lowercase() == offerStatus.lowercase()) {
    true -> MultiRoleShiftOfferSwipeMenu(
      left = ShiftOfferSwipeMenuItem(
        title = R.string.decline_offer
      ),
      right = ShiftOfferSwipeMenuItem(
        title = R.string.claim
      )
    )
    false -> when ("Claimed".lowercase() == offerStatus.lowercase()) {
      true -> MultiRoleShiftOfferSwipeMenu(
        left = ShiftOfferSwipeMenuItem(
          title = R.string.claim_cancel
        ),
        right = ShiftOfferSwipeMenuItem(false)
      )
      false -> when ("Declined".lowercase() == offerStatus.lowercase()) {
        true -> MultiRoleShiftOfferSwipeMenu(
          left = ShiftOfferSwipeMenuItem(false),
          right = ShiftOfferSwipeMenuItem(
            title = R.string.claim
          )
        )
        false -> getDefaultMultiRoleShiftOfferSwipeMenu()
      }
    }
  }
}

/**
 * Both sides are built with false, as for statuses that have no actions.
 */
private fun getDefaultMultiRoleShiftOfferSwipeMenu(): MultiRoleShiftOfferSwipeMenu {
  return MultiRoleShiftOfferSwipeMenu(
    left = ShiftOfferSwipeMenuItem(false),
    right = ShiftOfferSwipeMenuItem(false)
  )
}

/**
 * This is the shift whose businessKey supplies the time zone for expiry and for
 * shiftBusinessTimeZone. Swap offers use the offered side.
 */
private fun ShiftOffer.getShift(): Shift {
  return when (getShiftOfferType()) {
    ShiftOfferType.Swap -> shiftOffered as Shift
    ShiftOfferType.Open -> staffingShift as Shift
    ShiftOfferType.Cover -> staffingShift as Shift
  }
}

fun ShiftOffer.fetchOfferStatus(): String = offerStatus.lowercase() ?: ""

/**
 * Both the label and the icon are hidden, so rightLabel is never displayed.
 */
private fun getStubOfferMeta(): OfferMeta = OfferMeta(
  rightLabel = R.string.shift_swap,
  isRightLabelVisible = false,
  isRightIconVisible = false
)

/**
 * Empty, non-anonymous header used on both sides of a schedule-change model.
 */
private fun getStubShiftMeta(): ShiftMeta = ShiftMeta(
  neighbourLabel = "",
  initials = "",
  isAnonymous = false,
  isPhotoValid = false,
  isAnonymousMode = false,
  role = "",
  pictureUrl = null,
  unitName = ""
)

/**
 * Keeps only the first empty day of the receiver, which must not be empty for first() to succeed,
 * recoloured with the regular-day colour so the date header matches the new column. The days are
 * paired with one schedule entry holding the placeholder shift, with its divider hidden.
 */
private fun WeekDayArray.getStubWeekDayArray(): WeekDayArray {
  val currentEmptyDays = emptyDays.first()

  return WeekDayArray(
    emptyDays = listOf(
      currentEmptyDays.copy(
        color = R.color.team_member_schedule_date_label_regular_day_color,
        monthLabelColor = R.color.team_member_schedule_date_label_regular_day_color
      )
    ),
    scheduledEvent = listOf(
      WeekDaySchedule(
        false,
        listOf(getStubSingleShift()),
        emptyList(),
        false,
        hideDivider = true
      )
    )
  )
}

/**
 * A placeholder shift, so the old-shift column shows dashes instead of data.
 */
private fun getStubSingleShift(): SingleShift = SingleShift(
  null,
  listOf(getSubMultiRoleItemModel()),
  false,
  false,
  false,
  0,
  0,
  0,
  false,
  null,
  ScheduleWorkerShift(),
  ""
)

/**
 * Every text field is a dash or empty, so the placeholder row shows no real times, duration or
 * location.
 */
private fun getSubMultiRoleItemModel(): MultiRoleItemModel =
  MultiRoleItemModel(
    workRoleColor = Color.parseColor("#0048A9"),
    isDefaultMode = true,
    duration = "-",
    locationName = "",
    workRoleLabel = "-",
    startShift = "-", endShift = "-"
  )
