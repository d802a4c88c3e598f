/*
 * Base for binders that show a worker's profile block inside a shift item view. The constructor
 * finds the clProfile view and captures several fixed values for subclasses to read: the cached
 * swap-offer settings and the manager-role flag, both from the application-wide dependency
 * resolver, and the logged-in user ID from the injected userIdResolver. Subclasses implement
 * initViews and call addProfileListener to wire clicks on the profile block.
 */
package co.velrevel.client.ui.views.binders;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.LegionApplication;

import co.velrevel.client.R;
import co.velrevel.client.activities.profile.TeamMemberProfileFeature;
import co.velrevel.client.repository.settings.shiftswapoffer.SwapOfferSettings;
import co.velrevel.client.usecases.IUserIdResolver;
import co.velrevel.client.utils.Log;

import helpers.permissions.IPermissionResolver;
import helpers.permissions.Permission;

import models.WorkerKey;

public abstract class ShiftProfileInfoViewBinder {
	protected final View itemView;
	protected final IPermissionResolver permissionResolver;
	protected final IUserIdResolver userIdResolver;
	protected final SwapOfferSettings swapOfferSettings;
	protected final boolean isManagerView;
	protected final String loggedInWorkerId;

	View profileConstraintLayout;

	protected ShiftProfileInfoViewBinder(
			View itemView,
			IPermissionResolver permissionResolver,
			IUserIdResolver userIdResolver
	) {
		this.itemView = itemView;
		this.permissionResolver = permissionResolver;
		this.userIdResolver = userIdResolver;
		this.profileConstraintLayout = itemView.findViewById(R.id.clProfile);
		// These values are read once here, so later changes to settings or role are not seen by
		// this binder.
		swapOfferSettings = LegionApplication.sGetDependenciesResolver().provideShiftSwapOfferSettingsRepository().getCachedSettings();
		isManagerView = LegionApplication.sGetDependenciesResolver().provideUserRoleResolver().isManagerRole();
		this.loggedInWorkerId = userIdResolver.getUserId();
	}

	/**
	 * A caller-supplied listener always wins. Otherwise a click handler is attached only when the
	 * ViewRoster permission is granted and the worker has a member ID. If neither applies, no
	 * listener is set here.
	 */
	protected void addProfileListener(View.OnClickListener profileClickListener,
									  WorkerKey workerKey) {
		if (profileClickListener == null) {
			boolean allowed = permissionResolver.isAllowed(Permission.ViewRoster);
			String id = workerKey.getMemberId();
			if (allowed && id != null) {
				profileConstraintLayout.setOnClickListener( view -> {
						Context context = view.getContext();
						// Navigation needs an Activity context. Clicks from any other context do
						// nothing.
						if (context instanceof Activity) {
							LegionApplication.sGetDependenciesResolver()
									.provideFeatureNavigation()
									.navigate((Activity)context, new TeamMemberProfileFeature(id));
						}
				});
			}
		} else {
			profileConstraintLayout.setOnClickListener(profileClickListener);
		}
	}

	public abstract void initViews(Object activity,
								   View.OnClickListener profileClickListener,
								   View.OnClickListener swapClaimOnClickListener,
								   boolean clickable);

	protected Context getContext() {
		return itemView.getContext();
	}

	/**
	 * Writes a debug line of the form "ClassName##message: otherMessage". The suffix is omitted
	 * when otherMessage is null.
	 */
	protected void log(String message, String otherMessage) {
		Log.d(this.getClass().getSimpleName() + "##" + message +
				(otherMessage == null ? "" : (": " + otherMessage) ));
	}
}
