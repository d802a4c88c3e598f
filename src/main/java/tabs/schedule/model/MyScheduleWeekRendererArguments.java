/*
 * Immutable AutoValue holder that groups the inputs for one rendered week: a date, the role
 * configuration, an optional worker shift summary, an acknowledgment flag, the shift list, two
 * slot lists and a notes model. Callers fill it through the builder from getBuilder() and read it
 * back through the getters.
 */
package tabs.schedule.model;

import androidx.annotation.Nullable;

import co.velrevel.client.models.rest.schedule.ScheduleRoleConfigRest;
import co.velrevel.client.ui.notes.models.UniversalNotesModel;

import com.google.auto.value.AutoValue;

import java.util.List;

import models.ScheduleWorkerShift;
import models.Slot;
import models.WorkerShiftSummary;

import org.threeten.bp.LocalDate;

@AutoValue
public abstract class MyScheduleWeekRendererArguments {
	public static Builder getBuilder() {
		return new AutoValue_MyScheduleWeekRendererArguments.Builder();
	}

	public abstract LocalDate getLocalDate();

	public abstract ScheduleRoleConfigRest getScheduleRoleConfigRest();

	/**
	 * This is the only property allowed to be null; AutoValue rejects null for every other
	 * reference property, so those builder setters throw on null.
	 */
	@Nullable
	public abstract WorkerShiftSummary getWorkerShiftSummary();

	public abstract boolean isAcknowledged();

	public abstract List<ScheduleWorkerShift> getScheduleWorkerShiftList();

	public abstract List<Slot> getMyTimeOffRequests();

	public abstract List<Slot> getPaidTimeOff();

	public abstract UniversalNotesModel getUniversalNotesModel();

	/**
	 * Starts a builder from this instance's values, so a caller can change one field without
	 * restating the rest.
	 */
	public abstract Builder toBuilder();

	@AutoValue.Builder
	public static abstract class Builder {
		public abstract Builder localDate(LocalDate localDate);
		public abstract Builder scheduleRoleConfigRest(ScheduleRoleConfigRest scheduleRoleConfigRest);
		public abstract Builder workerShiftSummary(WorkerShiftSummary workerShiftSummary);
		public abstract Builder acknowledged(boolean acknowledged);
		public abstract Builder scheduleWorkerShiftList(List<ScheduleWorkerShift> scheduleWorkerShiftList);
		public abstract Builder myTimeOffRequests(List<Slot> myTimeOffRequests);
		public abstract Builder paidTimeOff(List<Slot> paidTimeOff);
		public abstract Builder universalNotesModel(UniversalNotesModel universalNotesModel);

		/**
		 * Throws if any property other than workerShiftSummary was never set; that includes the
		 * primitive acknowledged flag, which has no default.
		 */
		public abstract MyScheduleWeekRendererArguments build();
	}
}
