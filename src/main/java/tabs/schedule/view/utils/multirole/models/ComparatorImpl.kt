/*
 * Sorting with it puts smaller offsets first; equal offsets compare as equal.
 */
package tabs.schedule.view.utils.multirole.models

/**
 * Orders the role segments of a shift by their offset from the shift start.
 */
class ComparatorImpl : Comparator<RoleInfo> {
    override fun compare(o1: RoleInfo, o2: RoleInfo): Int = o1.offset.compareTo(o2.offset)
}
