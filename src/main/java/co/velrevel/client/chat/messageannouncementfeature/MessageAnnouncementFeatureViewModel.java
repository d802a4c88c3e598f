/*
 * Picks which message announcement feature to show from the launch arguments and exposes it as a
 * one-shot event through LiveData. The constructor resolves the start feature right away, and
 * getFeatureLiveData lets the screen observe it. quit replaces that value with the feature the
 * factory returns for leaving.
 */
package co.velrevel.client.chat.messageannouncementfeature;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;
import base.SingleEvent;

import co.velrevel.client.base.CustomViewModelFactory;
import co.velrevel.client.base.features.IFeature;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.chat.messageannouncementfeature.models.MessageAnnouncementFeatureArguments;
import co.velrevel.client.chat.messageannouncementfeature.models.MessageAnnouncementFeatureType;
import co.velrevel.client.chat.messageannouncementfeature.models.MessageAnnouncementsViewerArguments;
import co.velrevel.client.chat.messageannouncementfeature.navigation.IMessageAnnouncementFeatureFactory;

import dagger.assisted.Assisted;
import dagger.assisted.AssistedFactory;
import dagger.assisted.AssistedInject;

import helpers.LegionPrefsManager;

import java.util.Objects;

public class MessageAnnouncementFeatureViewModel extends BaseViewModel {
  private final IMessageAnnouncementFeatureFactory factory;

  private final MutableLiveData<SingleEvent<IFeature>> featureLiveData;

  @AssistedInject
  public MessageAnnouncementFeatureViewModel(@Assisted MessageAnnouncementFeatureArguments args,
      IStringResourcesResolver stringResourcesResolver, LegionPrefsManager legionPrefsManager,
      IMessageAnnouncementFeatureFactory factory) {
    super(stringResourcesResolver, legionPrefsManager);
    this.factory = factory;
    IFeature feature;MessageAnnouncementFeatureType type = args.getType();
    // Create and CreatePoll both go to factory.create with the type. Any other type opens the
    // viewer, which needs an id, so a null id throws NullPointerException here.
    if ((type == MessageAnnouncementFeatureType.Create) || (type == MessageAnnouncementFeatureType.CreatePoll))
    {
      // feature create
      feature = factory.create(type);
    } else
    {
      // feature viewer
      feature = factory.open(MessageAnnouncementsViewerArguments.create(Objects.requireNonNull(args.getId())));
    }
    // Seeded with the start feature so that an observer receives it as soon as it subscribes.
    featureLiveData = new MutableLiveData<>(SingleEvent.unit(feature));
  }

  public LiveData<SingleEvent<IFeature>> getFeatureLiveData() {
    return featureLiveData;
  }

  public void quit() {
    // setValue must run on the main thread, and a background caller would throw.
    featureLiveData.setValue(SingleEvent.unit(factory.quit()));
  }

  /**
   * Callers pass only the arguments, and Dagger fills the other constructor parameters.
   */
  @AssistedFactory
  public interface Factory extends CustomViewModelFactory<MessageAnnouncementFeatureViewModel, MessageAnnouncementFeatureArguments> {
    MessageAnnouncementFeatureViewModel create(MessageAnnouncementFeatureArguments args);
  }
}
