/*
 * Takes no arguments and has no default body to inherit.
 */
package tabs.schedule.view.utils.multirole

/**
 * Told when the user taps the button that acknowledges the week's schedule.
 */
interface MyWeeklyScheduleAcknowledgementCallback {

    fun onAcknowledgeClicked()
}
