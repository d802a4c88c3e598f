/*
 * Immutable value holding the acknowledge widget's state, built through Builder and compared by
 * value, so an unchanged state equals the one before it. A caller changes a field by copying
 * through toBuilder and building a new instance.
 */
package tabs.schedule.model;

import androidx.annotation.StringRes;

import co.velrevel.client.R;

import com.google.auto.value.AutoValue;

/**
 * State of the widget that asks the user to acknowledge their week's schedule: whether it shows,
 * whether it has begun to disappear, its button and progress, its prompt and whether the schedule
 * is acknowledged.
 */
@AutoValue
public abstract class ItemAcknowledgeScheduleModel {
	/**
	 * The builder has no defaults: build throws unless all six properties are set, as getDefault
	 * does.
	 */
	public static Builder getBuilder() {
		return new AutoValue_ItemAcknowledgeScheduleModel.Builder();
	}

	/**
	 * A hidden widget with the acknowledge prompt, for weeks with nothing to acknowledge yet.
	 */
	public static ItemAcknowledgeScheduleModel getDefault() {
		return getBuilder()
				.widgetVisible(false)
				.widgetDisappearStart(false)
				.actionButtonVisible(false)
				.progressVisible(false)
				.promptLabel(R.string.acknowledge_prompt)
				.acknowledged(false)
				.build();
	}

	public abstract boolean widgetVisible();

	public abstract boolean widgetDisappearStart();

	public abstract boolean actionButtonVisible();

	public abstract boolean progressVisible();

	/**
	 * Holds a string resource id rather than text.
	 */
	@StringRes
	public abstract int promptLabel();

	public abstract boolean acknowledged();

	/**
	 * Copies every property into a new builder; this is the way to change one field of an existing
	 * state.
	 */
	public abstract Builder toBuilder();

	@AutoValue.Builder
	public static abstract class Builder {
		public abstract Builder widgetVisible(boolean widgetVisible);
		public abstract Builder widgetDisappearStart(boolean widgetDisappearStart);
		public abstract Builder actionButtonVisible(boolean actionButtonVisible);
		public abstract Builder progressVisible(boolean progressVisible);
		public abstract Builder promptLabel(@StringRes int promptLabel);
		public abstract Builder acknowledged(boolean acknowledged);

		public abstract ItemAcknowledgeScheduleModel build();
	}
}
