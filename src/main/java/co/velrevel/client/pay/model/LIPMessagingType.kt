/*
 * A plain enum with no data of its own; LIPMessaging holds one as its optional type.
 */
package co.velrevel.client.pay.model

/**
 * Where an instant pay message is shown: the dashboard widget (before or after a shift is done)
 * or a banner on the shift offers or the timesheet screen.
 */
enum class LIPMessagingType {
    WIDGET,
    SHIFT_DONE_WIDGET,
    OFFER_BANNER,
    TIMESHEET_BANNER
}
