/*
 * Lets the user pick which device calendar the schedule syncs into. CalendarHelper returns the
 * device's calendars as a name-to-id table, and the names are sorted for the list. Each row shows
 * a check when its id equals the one stored under SELECTED_CALENDAR_ID. Tapping a row stores the
 * id and the name, redraws the rows so the check moves, and launches the calendar synchronization
 * worker, replacing any launch still pending. The pending launch is disposed when the screen is
 * destroyed.
 */
package co.velrevel.client.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.BaseDaggerActivity;

import co.velrevel.client.R;
import co.velrevel.client.databinding.ActivitySelectCalendarBinding;
import co.velrevel.client.databinding.RowCalendarSettingsBinding;
import co.velrevel.client.managers.IWorkersLauncher;
import co.velrevel.client.rx.CustomSilentSingleDisposableObserver;
import co.velrevel.client.rx.Extensions;
import co.velrevel.client.usecases.impl.CalendarSyncAllowanceResolver;
import co.velrevel.client.workers.calendar.CalendarSynchronizationWorker;

import helpers.CalendarHelper;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;

import javax.inject.Inject;

/**
 * The device calendar the schedule is copied into: the device's calendars, the chosen one checked.
 * Choosing one stores it and syncs the schedule into it.
 */
public class CalendarSettingsActivity extends BaseDaggerActivity {

    @Inject
    IWorkersLauncher workersLauncher;

    /**
     * The adapter reads this same list, so it is filled and sorted before the adapter is built.
     */
    private final List<String> names = new ArrayList<>();
    /**
     * Calendar name to calendar id; null when the helper finds none, and the list then stays
     * empty.
     */
    private Hashtable<String, String> calendars;
    private ArrayAdapter<String> adapter;
    private Disposable syncDisposable;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySelectCalendarBinding binding = ActivitySelectCalendarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(R.string.settings_calendar);
        calendars = CalendarHelper.listCalendarId(this);
        // With a null table no names are added, so getView never runs and never looks anything up
        // in it.
        if (calendars != null) {
            names.addAll(calendars.keySet());
            Collections.sort(names);
        }
        // Resource 0 is passed because getView inflates or rebinds every row itself and never uses
        // ArrayAdapter's own row inflation.
        adapter = new ArrayAdapter<String>(this, 0, names) {
            @NonNull
            @Override
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                // A recycled row is rebound instead of inflated again.
                RowCalendarSettingsBinding row = convertView == null
                        ? RowCalendarSettingsBinding.inflate(getLayoutInflater(), parent, false)
                        : RowCalendarSettingsBinding.bind(convertView);
                String name = names.get(position);
                row.calendarTv.setText(name);
                row.selectedIv.setVisibility(calendars.get(name).equals(mPrefsManager.get(CalendarSyncAllowanceResolver.SELECTED_CALENDAR_ID))
                        ? View.VISIBLE : View.INVISIBLE);
                // The listener is set on every bind, so a recycled row always chooses the name now
                // at its position.
                row.parentLayout.setOnClickListener(v -> choose(name));
                return row.getRoot();
            }
        };
        binding.selectCalendarLv.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        Extensions.disposeIt(syncDisposable);
        super.onDestroy();
    }

    private void choose(String name) {
        mPrefsManager.save(CalendarSyncAllowanceResolver.SELECTED_CALENDAR_ID, calendars.get(name));
        mPrefsManager.save("calendar_name", name);
        // The redraw reads the id just saved, so the check moves to the chosen row.
        adapter.notifyDataSetChanged();
        // A new choice cancels the previous launch's subscription before starting another.
        Extensions.disposeIt(syncDisposable);
        // The worker arguments are built with false. The result goes to
        // CustomSilentSingleDisposableObserver.deaf(), and only the Disposable is kept so the
        // launch can be cancelled.
        syncDisposable = workersLauncher.launchWorker(CalendarSynchronizationWorker.createCalendarSyncWorkerArguments(false))
                .subscribeOn(Schedulers.io())
                .subscribeWith(CustomSilentSingleDisposableObserver.deaf());
    }
}
