/*
 * Two constants; their declaration order fixes ordinal and compareTo order.
 */
package tabs.schedule.view.utils.multirole.models

/**
 * The kind of a break within a shift: a meal break or a rest break.
 */
enum class BreakType {
    MealBreak,
    RestBreak
}
