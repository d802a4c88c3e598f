/*
 * Places ScheduleNotesFragment directly in the content view, built from the arguments the starting
 * intent carries.
 */
package co.velrevel.client.activities.notes;

import android.os.Bundle;

import androidx.annotation.Nullable;

import base.BaseDaggerActivity;

import co.velrevel.client.activities.notes.list.ScheduleNotesFragment;

/**
 * The notes of a shift or of a schedule week (ShiftNotesFeature), in ScheduleNotesFragment.
 */
public class FeatureShiftNotesActivity extends BaseDaggerActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored screen keeps the fragment the fragment manager restored.
        if (savedInstanceState == null) {
            // Read under the same "arguments" key that ShiftNotesFeature writes. A missing extra
            // gives null, which is passed to newInstance unchanged.
            final FeatureShiftNotesArguments arguments = getIntent().getParcelableExtra("arguments");
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(android.R.id.content, ScheduleNotesFragment.newInstance(arguments))
                    .commit();
        }
    }
}
