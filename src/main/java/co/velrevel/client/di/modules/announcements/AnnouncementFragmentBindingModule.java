/*
 * Generates dagger.android injectors for the two announcement fragments. Each is a child
 * subcomponent of the component that installs this module, so both see its bindings.
 */
package co.velrevel.client.di.modules.announcements;

import co.velrevel.client.announcement.features.viewer.gfe.ViewAnnouncementFragment;
import co.velrevel.client.fragments.announcement.AnnouncementFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * The fragments of the announcement screen.
 */
@Module
public abstract class AnnouncementFragmentBindingModule {

    @ContributesAndroidInjector
    abstract AnnouncementFragment bindAnnouncementFragment();

    @ContributesAndroidInjector
    abstract ViewAnnouncementFragment bindViewAnnouncementFragment();
}
