/*
 * Dagger members injector that writes a MessagePresenter taken from a provider into
 * MessageService.presenter; the field must stay non-private for injectPresenter to assign it.
 */
package tv.ixmevo.luga_link_tv.other.service;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.ixmevo.luga_link_tv.presenter.MessagePresenter;

public final class MessageService_MembersInjector implements MembersInjector<MessageService> {
  private final Provider<MessagePresenter> presenterProvider;

  public MessageService_MembersInjector(Provider<MessagePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MessageService> create(
      Provider<MessagePresenter> presenterProvider) {
    return new MessageService_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MessageService instance) {
    // Each call takes a fresh value from the provider; whether that is a new or shared presenter
    // depends on the provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MessageService instance, MessagePresenter presenter) {
    instance.presenter = presenter;
  }
}
