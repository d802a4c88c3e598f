/*
 * Extension helpers for the calendar week-range header. setup wires its four clickable views to a
 * callback, bindCalendarWeekRange pushes a model's label and visibility into it, and
 * getWeekDateLabel builds that label text from a business week. A null binding makes both view
 * helpers do nothing.
 */
package co.velrevel.client.fragments.preference.work

import androidx.core.view.isVisible
import co.velrevel.client.R
import co.velrevel.client.base.interfaces.IStringResourcesResolver
import co.velrevel.client.databinding.AvailabilityCalendarWeekRangeBinding
import co.velrevel.client.repository.shift.implementation.IUltimateBusinessWeekResolver
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatterBuilder

/**
 * With a null callback the listeners are still installed but clicks do nothing.
 */
fun AvailabilityCalendarWeekRangeBinding?.setup(callback: CalendarWeekRangeCallback?) {
  this?.previousWeekButton?.setOnClickListener {
    callback?.onPreviousWeekClicked()
  }

  this?.nextWeekButton?.setOnClickListener {
    callback?.onNextWeekClicked()
  }

  this?.lockImage?.setOnClickListener {
    callback?.onLockClicked()
  }

  this?.weekDateLabel?.setOnClickListener {
    callback?.onWeekDateLabelClicked()
  }
}

fun AvailabilityCalendarWeekRangeBinding?.bindCalendarWeekRange(model: CalendarWeekRangeModel?) {
  this?.weekDateLabel?.text = model?.weekDateLabel

  // Comparing with true hides the lock icon and the whole row when the model is null.
  this?.lockImage?.isVisible = model?.isLockIconVisible == true
  this?.root?.isVisible = model?.isVisible == true
}

/**
 * Joins the resolver's week start and end, both formatted with the localized month_date_format
 * pattern, into "start - end".
 */
fun ZonedDateTime.getWeekDateLabel(ultimateBusinessWeekResolver: IUltimateBusinessWeekResolver, stringResourcesResolver: IStringResourcesResolver): String {
  val formatter = DateTimeFormatterBuilder()
    .parseCaseInsensitive()
    .appendPattern(stringResourcesResolver.getString(R.string.month_date_format))
    .toFormatter(stringResourcesResolver.getSelectedLocale())
  val startDateStr = ultimateBusinessWeekResolver.getBusinessWeekStart(this).format(formatter)
  val endDateStr = ultimateBusinessWeekResolver.getBusinessWeekEnd(this).format(formatter)
  return "$startDateStr - $endDateStr"
}
