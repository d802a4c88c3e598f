/*
 * Read by the picker view: only Week draws the background behind the page that holds the selected
 * date.
 */
package co.velrevel.client.ui.views.calendar.weekdaypicker

/**
 * What a tap in the week day picker selects: one day, or the whole week (the shift offers tab).
 */
enum class SelectionLevel {
    Day,
    Week
}
