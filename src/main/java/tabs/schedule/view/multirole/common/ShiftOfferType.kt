/*
 * Each offer row's meta is tagged with one of these kinds.
 */
package tabs.schedule.view.multirole.common

/**
 * The kinds of shift offer: a swap between two workers, an open shift, or a cover request.
 */
enum class ShiftOfferType {
    Swap,
    Open,
    Cover
}
