/*
 * Declares the week-boundary queries over threetenbp dates and date-times. Overloads without a
 * time zone or first-day argument leave those choices to the implementation, while the others take
 * them as a zone id string and an integer weekday index.
 */
package co.velrevel.client.repository.shift.implementation

import org.threeten.bp.LocalDate
import org.threeten.bp.ZonedDateTime

interface IUltimateBusinessWeekResolver {

    fun getBusinessWeekStart(date: ZonedDateTime): ZonedDateTime
    fun getBusinessWeekStart(localDate: LocalDate): ZonedDateTime
    fun getBusinessWeekStart(date: ZonedDateTime, businessTimeZone: String, firstDayOfTheWeek: Int): ZonedDateTime
    fun getBusinessWeekEnd(date: ZonedDateTime): ZonedDateTime
    fun getAdjustedBusinessWeekStart(date: ZonedDateTime, businessTimeZone: String, firstDayOfTheWeek: Int): String
    fun getWeekStartDayOfTheYear(localDate: LocalDate): LocalDate
    fun getWeekStartDayOfTheYear(date: ZonedDateTime): LocalDate
    fun getWeekStartDayOfTheYear(date: ZonedDateTime, businessTimeZone: String, firstDayOfTheWeek: Int): LocalDate
    fun getMonthStartWeekDate(localDate: LocalDate, firstDayOfTheWeek: Int): LocalDate
}
