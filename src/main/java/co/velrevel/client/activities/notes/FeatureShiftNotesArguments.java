/*
 * Parcelable holder that carries a notes model, its UI context and an optional filter to the notes
 * screen in an intent extra. writeToParcel and the Parcel constructor must keep the same field
 * order, and the context travels as its enum name.
 */
package co.velrevel.client.activities.notes;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.velrevel.client.ui.notes.models.NotesUIContext;
import co.velrevel.client.ui.notes.models.UniversalNotesModel;

/**
 * What the shift notes screen opens with: the notes already shown by the caller, the screen they
 * were shown on, and an optional filter of the notes (the callers pass none so far).
 */
public class FeatureShiftNotesArguments implements Parcelable {

    private final UniversalNotesModel universalNotesModel;
    private final NotesUIContext notesUIContext;
    @Nullable
    private final String filter;

    public FeatureShiftNotesArguments(@NonNull UniversalNotesModel universalNotesModel,
                                      @NonNull NotesUIContext notesUIContext) {
        this(universalNotesModel, notesUIContext, null);
    }

    public FeatureShiftNotesArguments(@NonNull UniversalNotesModel universalNotesModel,
                                      @NonNull NotesUIContext notesUIContext,
                                      @Nullable String filter) {
        this.universalNotesModel = universalNotesModel;
        this.notesUIContext = notesUIContext;
        this.filter = filter;
    }

    protected FeatureShiftNotesArguments(Parcel in) {
        // Read in the order writeToParcel writes: model, context name, filter. Changing one side
        // alone misreads every field after it.
        universalNotesModel = in.readParcelable(UniversalNotesModel.class.getClassLoader());
        // valueOf throws IllegalArgumentException for a name that is not a NotesUIContext
        // constant, and NullPointerException for a null name.
        notesUIContext = NotesUIContext.valueOf(in.readString());
        // A null filter written with writeString comes back as null.
        filter = in.readString();
    }

    @NonNull
    public UniversalNotesModel getUniversalNotesModel() {
        return universalNotesModel;
    }

    @NonNull
    public NotesUIContext getNotesUIContext() {
        return notesUIContext;
    }

    @Nullable
    public String getFilter() {
        return filter;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(universalNotesModel, flags);
        // Written by name rather than ordinal, so reordering the constants does not change what is
        // read back. A null context would throw here.
        dest.writeString(notesUIContext.name());
        dest.writeString(filter);
    }

    @Override
    public int describeContents() {
        // The contents hold no file descriptors, hence 0.
        return 0;
    }

    /**
     * Android uses this CREATOR to rebuild instances, for example in getParcelableExtra in
     * FeatureShiftNotesActivity.
     */
    public static final Creator<FeatureShiftNotesArguments> CREATOR = new Creator<FeatureShiftNotesArguments>() {
        @Override
        public FeatureShiftNotesArguments createFromParcel(Parcel in) {
            return new FeatureShiftNotesArguments(in);
        }

        @Override
        public FeatureShiftNotesArguments[] newArray(int size) {
            return new FeatureShiftNotesArguments[size];
        }
    };

    @NonNull
    @Override
    public String toString() {
        // Shows only the context and the shift id, not the notes or the filter.
        return "FeatureShiftNotesArguments{" + notesUIContext + ", shift " + universalNotesModel.getContextShiftId() + "}";
    }
}
