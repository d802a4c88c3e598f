/*
 * An AutoValue value class; the generated subclass supplies equals, hashCode and toString and
 * rejects a null message.
 */
package co.velrevel.client.ui.dialogs;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

/**
 * What the simple "great" dialog shows: an optional title and a message.
 */
@AutoValue
public abstract class SimpleGreatDialogArguments {
	/**
	 * title may be null; a null message makes the generated constructor throw.
	 */
	public static SimpleGreatDialogArguments create(@Nullable String title, String message) {
		return new AutoValue_SimpleGreatDialogArguments(title, message);
	}

	/**
	 * Message-only form, with a null title.
	 */
	public static SimpleGreatDialogArguments create(String message) {
		return create(null, message);
	}

	@Nullable
	public abstract String getTitle();

	public abstract String getMessage();
}
