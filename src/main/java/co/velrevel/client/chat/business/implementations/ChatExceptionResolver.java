/*
 * Classifies chat errors by Java type: IOException for network trouble and
 * MaxParticipantsAmountException for a full chat. It also turns an error into text for the user.
 */
package co.velrevel.client.chat.business.implementations;

import co.velrevel.client.R;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.chat.business.conversation.IChatExceptionResolver;
import co.velrevel.client.chat.models.MaxParticipantsAmountException;

import java.io.IOException;

import javax.inject.Inject;

/**
 * Network failures are IOExceptions; other errors are explained by their message, or as "Chat is
 * not available" when they have none.
 */
public class ChatExceptionResolver implements IChatExceptionResolver {

    private final IStringResourcesResolver stringResourcesResolver;

    @Inject
    ChatExceptionResolver(IStringResourcesResolver stringResourcesResolver) {
        this.stringResourcesResolver = stringResourcesResolver;
    }

    @Override
    public boolean isNetworkException(Throwable throwable) {
        // instanceof matches subclasses too, so every IOException subtype counts as a network
        // failure, and null gives false.
        return throwable instanceof IOException;
    }

    @Override
    public boolean isMaxParticipantException(Throwable throwable) {
        return throwable instanceof MaxParticipantsAmountException;
    }

    @Override
    public String explain(Throwable throwable) {
        // The throwable must not be null, since getMessage is called on it; only a null message
        // falls back to the string resource.
        return throwable.getMessage() != null ? throwable.getMessage() : stringResourcesResolver.getString(R.string.chat_not_available);
    }
}
