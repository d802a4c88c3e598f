package co.velrevel.client.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import base.BaseDaggerActivity;

import co.velrevel.client.R;
import co.velrevel.client.repository.shift.IUserRoleResolver;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import javax.inject.Inject;

import tabs.home.manager.view.HomeTabManagerFragment;
import tabs.home.teammember.models.HomeTabWidgetArguments;
import tabs.home.teammember.view.HomeTabWidgetFragment;
import tabs.schedule.model.ScheduleMainArguments;
import tabs.schedule.view.ScheduleMainFragment;

/**
 * The home screen: the tab the bottom bar selects, shown in the fragment container. The first
 * tab is the user's home: the manager's widgets for a manager, the team member's otherwise;
 * the schedule tab shows the schedule.
 */
public class HomeActivity extends BaseDaggerActivity {

    @Inject
    IUserRoleResolver userRoleResolver;

    public static Intent createIntent(Context context) {
        return new Intent(context, HomeActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        final BottomNavigationView bottomNavigation = findViewById(R.id.home_bottom_navigation);
        bottomNavigation.setOnItemSelectedListener(item -> {
            showTab(item.getItemId());
            return true;
        });
        bottomNavigation.setOnItemReselectedListener(item -> { });

        // A restored screen keeps the fragment the fragment manager restored.
        if (savedInstanceState == null) {
            showTab(bottomNavigation.getSelectedItemId());
        }
    }

    private void showTab(@IdRes int tabId) {
        fastLogger.log("showTab " + getResources().getResourceEntryName(tabId));
        final Fragment fragment = tabId == R.id.home_tab_schedule
                ? ScheduleMainFragment.newInstance(new ScheduleMainArguments(null, null, null))
                : userRoleResolver.isManagerRole()
                ? HomeTabManagerFragment.newInstance()
                : HomeTabWidgetFragment.newInstance(new HomeTabWidgetArguments(false));
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.home_fragment_container, fragment)
                .commit();
    }
}
