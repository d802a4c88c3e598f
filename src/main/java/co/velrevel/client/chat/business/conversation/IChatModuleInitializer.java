/*
 * Takes the build type manager rather than a build type, so the implementation reads the current
 * type itself on each call.
 */
package co.velrevel.client.chat.business.conversation;

import co.velrevel.client.managers.IBuildTypeManager;

/**
 * Sets the chat module up for the current build type (its SendBird application).
 */
public interface IChatModuleInitializer {

    void init(IBuildTypeManager buildTypeManager);
}
