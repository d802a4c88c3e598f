package co.velrevel.client.di.modules.settings.notifications;

import androidx.lifecycle.ViewModel;

import co.velrevel.client.activities.settings.viewmodel.NotificationUpdateSettingsViewModel;
import co.velrevel.client.chat.business.conversation.IWhetherChatConnectionRequiredResolver;
import co.velrevel.client.chat.business.conversation.WhetherChatConnectionRequiredResolver;
import co.velrevel.client.di.modules.ViewModelKey;
import co.velrevel.client.notification.IPushNotificationsSettingsRepository;
import co.velrevel.client.notification.PushNotificationsSettingsRepository;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

/** The notification settings screen's view model and where the fetched settings are passed on. */
@Module
public abstract class NotificationSettingsModule {

    @Binds
    @IntoMap
    @ViewModelKey(NotificationUpdateSettingsViewModel.class)
    abstract ViewModel bindViewModel(NotificationUpdateSettingsViewModel viewModel);

    @Binds
    abstract IPushNotificationsSettingsRepository bindPushNotificationsSettingsRepository(PushNotificationsSettingsRepository repository);

    @Binds
    abstract IWhetherChatConnectionRequiredResolver bindWhetherChatConnectionRequiredResolver(WhetherChatConnectionRequiredResolver resolver);
}
