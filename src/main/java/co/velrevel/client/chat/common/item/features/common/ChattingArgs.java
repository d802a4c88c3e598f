/*
 * Holds the launch state of one conversation screen: the chat id, which may arrive later, the
 * contacts picked while composing, and a flag saying creation is finished. The contacts live in a
 * LiveData so screens can observe the picks, and each change replaces the list with a new one.
 */
package co.velrevel.client.chat.common.item.features.common;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import co.velrevel.client.chat.models.ChatContact;

import java.util.ArrayList;
import java.util.List;

/**
 * What a conversation screen was opened with: the chat's id (set once a new chat is created), the
 * contacts picked for a new one, whether its participant was given (a colleague's chat), and
 * whether creating it is over (the chat is open, or something was sent to it).
 */
public class ChattingArgs {

    public final boolean mIsParticipantPredefined;
    private final MutableLiveData<List<ChatContact>> contacts = new MutableLiveData<>(new ArrayList<>());
    private String chatId;
    /**
     * This is a boxed Boolean, but the constructor always sets it and terminateCreation sets only
     * true, so getChatCreationTermination never returns null.
     */
    private Boolean chatCreationTermination;

    /**
     * For example, new ChattingArgs(null, true) starts unfinished, and a later setChatId call
     * finishes it because the participant was given; with false, only terminateCreation finishes
     * it.
     */
    public ChattingArgs(String chatId, boolean isParticipantPredefined) {
        this.chatId = chatId;
        this.mIsParticipantPredefined = isParticipantPredefined;
        // An existing chat is not being created.
        this.chatCreationTermination = chatId != null;
    }

    public String getChatId() {
        return chatId;
    }

    /** A colleague's (or group's) chat is open once found or created: there is nobody left to pick. */
    public void setChatId(String chatId) {
        this.chatId = chatId;
        if (mIsParticipantPredefined) {
            terminateCreation();
        }
    }

    public Boolean getChatCreationTermination() {
        return chatCreationTermination;
    }

    public void terminateCreation() {
        chatCreationTermination = true;
    }

    public LiveData<List<ChatContact>> getContacts() {
        return contacts;
    }

    public void add(ChatContact contact) {
        // Copies the current list, which is never null, so observers holding the old list never
        // see it change; LiveData requires setValue to be called on the main thread.
        final List<ChatContact> list = new ArrayList<>(contacts.getValue());
        list.add(contact);
        contacts.setValue(list);
    }

    public void removeLastAdded() {
        final List<ChatContact> list = new ArrayList<>(contacts.getValue());
        if (!list.isEmpty()) {
            // On an empty list nothing is removed, but setValue still runs, so observers are
            // notified anyway.
            list.remove(list.size() - 1);
        }
        contacts.setValue(list);
    }
}
