/*
 * Maps an availability chunk's item type to Android color and drawable resource IDs and to pixel
 * stroke widths, using the mode's color theme, three-color setting and onboarding default. Every
 * function is a lookup with no side effects: the extension functions read their inputs from the
 * AvailabilityMode receiver, and none keep state between calls. Three-color mode picks the
 * include_preference palette, where Preferred and Available get different colors; otherwise the
 * availability_only palette gives both the same preferred color. Types with no mapping fall back
 * to a transparent color or to 0, the ID that names no resource.
 */
package co.velrevel.client.ui.components.availability.view.chunks.extensions

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.Px
import co.velrevel.client.R
import co.velrevel.client.account.repositories.model.availability.AvailabilityColorTheme
import co.velrevel.client.account.repositories.model.availability.AvailabilityMode
import co.velrevel.client.account.repositories.model.availability.EmployeeOnboardingDefault
import co.velrevel.client.features.availability.widget.repository.ChunkingModel
import co.velrevel.client.ui.components.availability.view.chunks.models.AvailabilityItemType
import utils.AndroidUtils.IAndroidPlatformUtils

/**
 * Returns the stroke color for a chunk from the onboarding default rather than from an item type.
 * For example, with chunking enforced, three-color mode off, LegionModern and an Unavailable
 * default, it returns the availability_only modern unavailable color.
 */
@ColorRes
internal fun AvailabilityMode.getDefaultChunkColor(chunkingModel: ChunkingModel): Int {
    if (chunkingModel.isChunkingEnforced) {
        if (this.isThreeColorsMode()) {
            // This when is used as a value and has no else branch, so it must list every theme and
            // onboarding default. A new value stops compilation until it is mapped here and in the
            // fallback block below.
            return when (this.availabilityColorTheme) {
                AvailabilityColorTheme.LegionClassic -> {
                    when (this.employeeOnboardingDefault) {
                        EmployeeOnboardingDefault.Available -> R.color.chunk_stroke_include_preference_legion_classic_available
                        EmployeeOnboardingDefault.Unavailable -> R.color.chunk_stroke_include_preference_legion_classic_unavailable
                    }
                }
                AvailabilityColorTheme.LegionModern -> {
                    when (employeeOnboardingDefault) {
                        EmployeeOnboardingDefault.Available -> R.color.chunk_stroke_include_preference_legion_modern_available
                        EmployeeOnboardingDefault.Unavailable -> R.color.chunk_stroke_include_preference_legion_modern_unavailable
                    }
                }
            }
        }

        return when (this.availabilityColorTheme) {
            AvailabilityColorTheme.LegionClassic -> {
                when (this.employeeOnboardingDefault) {
                    // An Available onboarding default takes the preferred resource in this
                    // palette, the same merge that getChunkColor makes for the Available type.
                    EmployeeOnboardingDefault.Available -> R.color.chunk_stroke_availability_only_legion_classic_preferred
                    EmployeeOnboardingDefault.Unavailable -> R.color.chunk_stroke_availability_only_legion_classic_unavailable
                }
            }
            AvailabilityColorTheme.LegionModern -> {
                when (employeeOnboardingDefault) {
                    EmployeeOnboardingDefault.Available -> R.color.chunk_stroke_availability_only_legion_modern_preferred
                    EmployeeOnboardingDefault.Unavailable -> R.color.chunk_stroke_availability_only_legion_modern_unavailable
                }
            }
        }
    }

   // Reached only when chunking isn't enforced, because both enforced paths return before this
   // line.
   return R.color.chunk_stroke_default_color
}

/**
 * Returns the stroke color for a chunk of the given type. For example, Available under
 * LegionModern gives the include_preference modern available color in three-color mode, but the
 * availability_only modern preferred color otherwise.
 */
@ColorRes
internal fun AvailabilityMode.getChunkColor(type: AvailabilityItemType): Int {

    if (this.isThreeColorsMode()) {
        return when(this.availabilityColorTheme) {
            AvailabilityColorTheme.LegionClassic -> {
                // Types not listed here, such as TimeOff, fall to the else branch and get a
                // transparent stroke.
                when(type) {
                    AvailabilityItemType.Preferred -> R.color.chunk_stroke_include_preference_legion_classic_preferred
                    AvailabilityItemType.Unavailable -> R.color.chunk_stroke_include_preference_legion_classic_unavailable
                    AvailabilityItemType.Available -> R.color.chunk_stroke_include_preference_legion_classic_available
                    AvailabilityItemType.CommitedHours -> R.color.chunk_stroke_include_preference_legion_classic_committed_hours
                    else -> R.color.transparentBackground
                }
            }
            AvailabilityColorTheme.LegionModern -> {
                when(type) {
                    AvailabilityItemType.Preferred -> R.color.chunk_stroke_include_preference_legion_modern_preferred
                    AvailabilityItemType.Unavailable -> R.color.chunk_stroke_include_preference_legion_modern_unavailable
                    AvailabilityItemType.Available -> R.color.chunk_stroke_include_preference_legion_modern_available
                    AvailabilityItemType.CommitedHours -> R.color.chunk_stroke_include_preference_legion_modern_committed_hours
                    else -> R.color.transparentBackground
                }
            }
        }
    }

    // Outside three-color mode, Preferred and Available share one stroke color, so the two types
    // cannot be told apart by their outline.
    return when(this.availabilityColorTheme) {
        AvailabilityColorTheme.LegionClassic -> {
            when(type) {
                AvailabilityItemType.Preferred, AvailabilityItemType.Available -> R.color.chunk_stroke_availability_only_legion_classic_preferred
                AvailabilityItemType.Unavailable -> R.color.chunk_stroke_availability_only_legion_classic_unavailable
                AvailabilityItemType.CommitedHours -> R.color.chunk_stroke_availability_only_legion_classic_committed_hours
                else -> R.color.transparentBackground
            }
        }
        AvailabilityColorTheme.LegionModern -> {
            when(type) {
                AvailabilityItemType.Preferred, AvailabilityItemType.Available  -> R.color.chunk_stroke_availability_only_legion_modern_preferred
                AvailabilityItemType.Unavailable -> R.color.chunk_stroke_availability_only_legion_modern_unavailable
                AvailabilityItemType.CommitedHours -> R.color.chunk_stroke_availability_only_legion_modern_committed_hours
                else -> R.color.transparentBackground
            }
        }
    }
}

/**
 * Returns the body fill color, built like getChunkColor but from the chunk_body palette.
 */
@ColorRes
internal fun AvailabilityMode.getAvailabilityColor(type: AvailabilityItemType): Int {
    // TimeOff is checked before the mode and theme. It therefore gets time_off_color in every case
    // instead of the transparent else branch that the stroke lookup gives it.
    if (type == AvailabilityItemType.TimeOff) {
        return R.color.time_off_color
    }

    if (this.isThreeColorsMode()) {
        return when(this.availabilityColorTheme) {
            AvailabilityColorTheme.LegionClassic -> {
                when(type) {
                    AvailabilityItemType.Preferred -> R.color.chunk_body_include_preference_legion_classic_preferred
                    AvailabilityItemType.Unavailable -> R.color.chunk_body_include_preference_legion_classic_unavailable
                    AvailabilityItemType.Available -> R.color.chunk_body_include_preference_legion_classic_available
                    AvailabilityItemType.CommitedHours -> R.color.chunk_body_include_preference_legion_classic_committed_hours
                    else -> R.color.transparentBackground
                }
            }
            AvailabilityColorTheme.LegionModern -> {
                when(type) {
                    AvailabilityItemType.Preferred -> R.color.chunk_body_include_preference_legion_modern_preferred
                    AvailabilityItemType.Unavailable -> R.color.chunk_body_include_preference_legion_modern_unavailable
                    AvailabilityItemType.Available -> R.color.chunk_body_include_preference_legion_modern_available
                    AvailabilityItemType.CommitedHours -> R.color.chunk_body_include_preference_legion_modern_committed_hours
                    else -> R.color.transparentBackground
                }
            }
        }
    }

    // The same merge as the stroke applies here: Preferred and Available both get the preferred
    // body color.
    return when(this.availabilityColorTheme) {
        AvailabilityColorTheme.LegionClassic -> {
            when(type) {
                AvailabilityItemType.Preferred, AvailabilityItemType.Available -> R.color.chunk_body_availability_only_legion_classic_preferred
                AvailabilityItemType.Unavailable -> R.color.chunk_body_availability_only_legion_classic_unavailable
                AvailabilityItemType.CommitedHours -> R.color.chunk_body_availability_only_legion_classic_committed_hours
                else -> R.color.transparentBackground
            }
        }
        AvailabilityColorTheme.LegionModern -> {
            when(type) {
                AvailabilityItemType.Preferred, AvailabilityItemType.Available  -> R.color.chunk_body_availability_only_legion_modern_preferred
                AvailabilityItemType.Unavailable -> R.color.chunk_body_availability_only_legion_modern_unavailable
                AvailabilityItemType.CommitedHours -> R.color.chunk_body_availability_only_legion_modern_committed_hours
                else -> R.color.transparentBackground
            }
        }
    }
}

/**
 * True only for Unavailable, the one type for which getAvailabilityPatternResource returns a
 * drawable other than 0, so the two must change together.
 */
internal fun isPattern(type: AvailabilityItemType): Boolean = type == AvailabilityItemType.Unavailable

/**
 * Returns the fill pattern for Unavailable chunks: red_pattern under LegionClassic and
 * gray_pattern under any other theme. Every other type gets 0.
 */
@DrawableRes
internal fun AvailabilityMode.getAvailabilityPatternResource(type: AvailabilityItemType): Int {
    return when(type) {
        AvailabilityItemType.Unavailable -> {
            if (this.availabilityColorTheme == AvailabilityColorTheme.LegionClassic) {
                R.drawable.red_pattern
            } else {
                R.drawable.gray_pattern
            }
        }
        else ->  0
    }
}

/**
 * Returns the stroke drawable for Unavailable, Preferred and Available chunks. Any theme other
 * than LegionClassic gets the modern variant. CommitedHours, TimeOff and any other type get 0.
 */
@DrawableRes
internal fun AvailabilityMode.getAvailabilityStrokeResource(type: AvailabilityItemType): Int {
    return when(type) {
        AvailabilityItemType.Unavailable -> {
            if (this.availabilityColorTheme == AvailabilityColorTheme.LegionClassic) {
                R.drawable.view_holder_decline_classic_pending
            } else {
                R.drawable.view_holder_decline_modern_pending
            }
        }
        AvailabilityItemType.Preferred -> {
            if (this.availabilityColorTheme == AvailabilityColorTheme.LegionClassic) {
                R.drawable.view_holder_prefer_classic_pending
            } else {
                R.drawable.view_holder_prefer_modern_pending
            }
        }
        AvailabilityItemType.Available -> {
            if (this.availabilityColorTheme == AvailabilityColorTheme.LegionClassic) {
                R.drawable.view_holder_maybe_classic_pending
            } else {
                R.drawable.view_holder_maybe_modern_pending
            }
        }

        else -> 0
    }
}

/**
 * Converts a 2 dp stroke to pixels by multiplying by the display density and truncating toward
 * zero. For example, density 2.625 gives 5.25, so 5 px; a density under 0.5 truncates to 0 px.
 */
@Px
internal fun getAvailabilityStrokeWidth(platformUtils: IAndroidPlatformUtils): Int {
    return (platformUtils.getDisplayDensity() * 2f).toInt()
}

/**
 * Converts a 3 dp stroke the same way, giving a thicker outline than getAvailabilityStrokeWidth.
 * For example, density 2.625 gives 7.875, which truncates to 7 px.
 */
@Px
internal fun getModifyingAvailabilityStrokeWidth(platformUtils: IAndroidPlatformUtils): Int {
    return (platformUtils.getDisplayDensity() * 3f).toInt()
}

/**
 * Returns the border drawable for a chunk being modified. Both theme branches return the same
 * drawable, so the result depends only on the type. The when over themes has no else, so a new
 * theme must still get its own branch. Types other than Unavailable, Preferred and Available get
 * 0.
 */
@DrawableRes
internal fun AvailabilityMode.getModifyingAvailabilityStrokeResource(type: AvailabilityItemType): Int {
    return when(type) {
        AvailabilityItemType.Unavailable -> {
            when(availabilityColorTheme) {
                AvailabilityColorTheme.LegionClassic -> {
                    R.drawable.drag_view_border_unavailable
                }
                AvailabilityColorTheme.LegionModern -> {
                    R.drawable.drag_view_border_unavailable
                }
            }
        }
        AvailabilityItemType.Preferred -> {
            when(availabilityColorTheme) {
                AvailabilityColorTheme.LegionClassic -> {
                    R.drawable.drag_view_border_preferred
                }
                AvailabilityColorTheme.LegionModern -> {
                    R.drawable.drag_view_border_preferred
                }
            }
        }
        AvailabilityItemType.Available -> {
            when(availabilityColorTheme) {
                AvailabilityColorTheme.LegionClassic -> {
                    R.drawable.drag_view_border_maybe
                }
                AvailabilityColorTheme.LegionModern -> {
                    R.drawable.drag_view_border_maybe
                }
            }
        }
        else ->  0
    }
}

/**
 * Returns the handle drawable for a chunk's type, built like
 * getModifyingAvailabilityStrokeResource. Each type has one drawable whatever the theme, and types
 * without a handle get 0.
 */
@DrawableRes
internal fun AvailabilityMode.getHandleResource(type: AvailabilityItemType): Int {
    return when(type) {
        AvailabilityItemType.Unavailable -> {
            when(availabilityColorTheme) {
                AvailabilityColorTheme.LegionClassic -> {
                    R.drawable.drag_bar_unavailable
                }
                AvailabilityColorTheme.LegionModern -> {
                    R.drawable.drag_bar_unavailable
                }
            }
        }
        AvailabilityItemType.Preferred -> {
            when(availabilityColorTheme) {
                AvailabilityColorTheme.LegionClassic -> {
                    R.drawable.drag_bar_preferred
                }
                AvailabilityColorTheme.LegionModern -> {
                    R.drawable.drag_bar_preferred
                }
            }
        }
        AvailabilityItemType.Available -> {
            when(availabilityColorTheme) {
                AvailabilityColorTheme.LegionClassic -> {
                    R.drawable.drag_bar_maybe
                }
                AvailabilityColorTheme.LegionModern -> {
                    R.drawable.drag_bar_maybe
                }
            }
        }
        else ->  0
    }
}
