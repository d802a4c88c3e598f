/*
 * Immutable value holding the id of the open shift to claim, made by create and compared by value.
 */
package tabs.schedule.model;

import com.google.auto.value.AutoValue;

/**
 * What claiming an open shift needs: the shift's id.
 */
@AutoValue
public abstract class ClaimOpenShiftArguments {
	public static ClaimOpenShiftArguments create(String shiftId) {
		return new AutoValue_ClaimOpenShiftArguments(shiftId);
	}

	public abstract String getShiftId();
}
