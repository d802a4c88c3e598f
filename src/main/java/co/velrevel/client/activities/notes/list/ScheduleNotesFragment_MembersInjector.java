/*
 * Injects the fields of a ScheduleNotesFragment that is already created, from seven providers that
 * Dagger passes to create. injectMembers first fills the fields declared by the fragment's base
 * classes, using their own injectors' static helpers. It then sets the fragment's own view model
 * factory. A provider is read only when injectMembers runs, so each injection gets whatever value
 * the provider supplies at that moment.
 */
package co.velrevel.client.activities.notes.list;

import android.content.Context;

import base.BaseViewModelFragment_MembersInjector;

import co.velrevel.client.chat.business.ISigningOutUseCase;
import co.velrevel.client.chat.common.item.base.navigation.ISoftKeyboardHandler;
import co.velrevel.client.chat.common.item.features.common.AbstractDaggerFragment_MembersInjector;
import co.velrevel.client.usecases.IFastLogger;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import helpers.LegionPrefsManager;

import javax.inject.Provider;

/**
 * Used where the platform, not Dagger, constructs the object, which is the case for Android
 * fragments.
 */
public final class ScheduleNotesFragment_MembersInjector
		implements MembersInjector<ScheduleNotesFragment> {
	private final Provider<LegionPrefsManager> prefsManagerProvider;

	private final Provider<ISoftKeyboardHandler> softKeyboardHandlerProvider;

	private final Provider<Context> contextProvider;

	private final Provider<IFastLogger> fastLoggerProvider;

	private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

	private final Provider<ISigningOutUseCase> signingOutUseCaseProvider;

	private final Provider<ScheduleNotesViewModel.Factory> factoryProvider;

	/**
	 * Only stores the providers; nothing is resolved until injectMembers.
	 */
	public ScheduleNotesFragment_MembersInjector(Provider<LegionPrefsManager> prefsManagerProvider,
			Provider<ISoftKeyboardHandler> softKeyboardHandlerProvider,
			Provider<Context> contextProvider, Provider<IFastLogger> fastLoggerProvider,
			Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
			Provider<ISigningOutUseCase> signingOutUseCaseProvider,
			Provider<ScheduleNotesViewModel.Factory> factoryProvider) {
		this.prefsManagerProvider = prefsManagerProvider;
		this.softKeyboardHandlerProvider = softKeyboardHandlerProvider;
		this.contextProvider = contextProvider;
		this.fastLoggerProvider = fastLoggerProvider;
		this.fragmentInjectorProvider = fragmentInjectorProvider;
		this.signingOutUseCaseProvider = signingOutUseCaseProvider;
		this.factoryProvider = factoryProvider;
	}

	/**
	 * Returns the interface type so the component depends only on MembersInjector.
	 */
	public static MembersInjector<ScheduleNotesFragment> create(
			Provider<LegionPrefsManager> prefsManagerProvider,
			Provider<ISoftKeyboardHandler> softKeyboardHandlerProvider,
			Provider<Context> contextProvider, Provider<IFastLogger> fastLoggerProvider,
			Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
			Provider<ISigningOutUseCase> signingOutUseCaseProvider,
			Provider<ScheduleNotesViewModel.Factory> factoryProvider) {
		return new ScheduleNotesFragment_MembersInjector(prefsManagerProvider,
				softKeyboardHandlerProvider, contextProvider, fastLoggerProvider,
				fragmentInjectorProvider, signingOutUseCaseProvider, factoryProvider);
	}

	/**
	 * The fragment must not read these fields before this method has run, typically during its
	 * attach step. The base class fields are filled before the subclass field, in inheritance
	 * order.
	 */
	@Override
	public void injectMembers(ScheduleNotesFragment instance) {
		AbstractDaggerFragment_MembersInjector.injectPrefsManager(instance,
				prefsManagerProvider.get());
		AbstractDaggerFragment_MembersInjector.injectSoftKeyboardHandler(instance,
				softKeyboardHandlerProvider.get());
		AbstractDaggerFragment_MembersInjector.injectContext(instance, contextProvider.get());
		AbstractDaggerFragment_MembersInjector.injectFastLogger(instance,
				fastLoggerProvider.get());
		AbstractDaggerFragment_MembersInjector.injectFragmentInjector(instance,
				fragmentInjectorProvider.get());
		// The signing-out use case belongs to the intermediate view model fragment class, so its
		// injector helper is used rather than a local one.
		BaseViewModelFragment_MembersInjector.injectSigningOutUseCase(instance,
				signingOutUseCaseProvider.get());
		injectFactory(instance, factoryProvider.get());
	}

	/**
	 * Static and public so that injectors of subclasses of ScheduleNotesFragment can reuse it, the
	 * same way this class reuses the base class helpers.
	 */
	public static void injectFactory(ScheduleNotesFragment instance,
			ScheduleNotesViewModel.Factory factory) {
		// Writes the field directly, so factory must stay visible to this package; making it
		// private would stop this line from compiling.
		instance.factory = factory;
	}
}
