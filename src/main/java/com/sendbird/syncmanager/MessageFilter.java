/*
 * Decides which messages a message collection shows, by message type, custom type and a set of
 * sender ids, where an empty custom type, an empty sender list or the ALL type puts no limit on
 * that criterion. A filter is saved as JSON by toJson and read back by the package-private string
 * constructor; both use the keys message_type_filter, custom_type and senderUserIds.
 * isValidMessage applies all three criteria to one message. isParent reports a filter with no
 * limit at all. equals and hashCode compare filters by value.
 */
package com.sendbird.syncmanager;

import com.sendbird.android.AdminMessage;
import com.sendbird.android.BaseChannel;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.FileMessage;
import com.sendbird.android.UserMessage;
import com.sendbird.android.shadow.com.google.gson.JsonArray;
import com.sendbird.android.shadow.com.google.gson.JsonObject;
import com.sendbird.android.shadow.com.google.gson.JsonParser;
import com.sendbird.android.shadow.com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

public class MessageFilter {
    private BaseChannel.MessageTypeFilter mMessageTypeFilter;
    private String mCustomType;
    private List<String> mSenderUserIds;

    /**
     * A null custom type becomes "" and a null sender list becomes an empty list, so later checks
     * read both as "no limit", and equals can call mCustomType.equals without a null check.
     */
    public MessageFilter(BaseChannel.MessageTypeFilter messageTypeFilter, String customType, List<String> senderUserIds) {
        mMessageTypeFilter = messageTypeFilter;
        mCustomType = customType;
        mSenderUserIds = senderUserIds;

        if (customType == null) {
            mCustomType = "";
        }

        if (senderUserIds == null) {
            mSenderUserIds = new ArrayList<>();
        }
    }

    /**
     * Reads the format written by toJson; the type string goes through toMessageTypeFilter, so an
     * unknown value becomes ALL, and sender ids are added in array order; JsonSyntaxException and
     * UnsupportedOperationException are caught here and not rethrown.
     */
    MessageFilter(String jsonObject) {
        JsonParser parser = new JsonParser();
        try {
            JsonObject object = parser.parse(jsonObject).getAsJsonObject();

            mMessageTypeFilter = toMessageTypeFilter(object.get("message_type_filter").getAsString());
            mCustomType = object.get("custom_type").getAsString();
            mSenderUserIds = new ArrayList<>();

            JsonArray senderUserIdsArray = object.get("senderUserIds").getAsJsonArray();
            for (int i = 0; i < senderUserIdsArray.size(); i++) {
                mSenderUserIds.add(senderUserIdsArray.get(i).getAsString());
            }
        } catch (JsonSyntaxException | UnsupportedOperationException e) {
        }
    }

    public BaseChannel.MessageTypeFilter getMessageTypeFilter() {
        return mMessageTypeFilter;
    }

    public String getCustomType() {
        return mCustomType;
    }

    public List<String> getSenderUserIds() {
        return mSenderUserIds;
    }

    /**
     * ALL and any other value both map to "all", the same strings toMessageTypeFilter accepts, so
     * a filter written by toJson reads back with the same type.
     */
    private String getMessageTypeFilterAsString() {
        switch (mMessageTypeFilter) {
            case FILE:
                return "file";
            case ADMIN:
                return "admin";
            case USER:
                return "user";
            case ALL:
            default:
                return "all";
        }
    }

    private BaseChannel.MessageTypeFilter toMessageTypeFilter(String filter) {
        switch (filter) {
            case "file":
                return BaseChannel.MessageTypeFilter.FILE;
            case "admin":
                return BaseChannel.MessageTypeFilter.ADMIN;
            case "user":
                return BaseChannel.MessageTypeFilter.USER;
            case "all":
            default:
                return BaseChannel.MessageTypeFilter.ALL;
        }
    }

    /**
     * Example: type USER, custom type "notice" and senders [u1, u2] give
     * {"message_type_filter":"user","custom_type":"notice","senderUserIds":["u1","u2"]}.
     */
    String toJson() {
        JsonObject object = new JsonObject();
        object.addProperty("message_type_filter", getMessageTypeFilterAsString());
        object.addProperty("custom_type", mCustomType);

        JsonArray senderUserIds = new JsonArray();
        if (mSenderUserIds != null) {
            for (String userId : mSenderUserIds) {
                senderUserIds.add(userId);
            }
        }

        object.add("senderUserIds", senderUserIds);
        return object.toString();
    }

    @Override
    public int hashCode() {
        return HashUtils.generateHashCode(mMessageTypeFilter, mCustomType, mSenderUserIds);
    }

    /**
     * Sender ids are compared without regard to order: the sizes must match and each id here must
     * be found in the other list, so [a, b] equals [b, a].
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (!(obj instanceof MessageFilter))
            return false;

        MessageFilter data = (MessageFilter) obj;

        if (mMessageTypeFilter != data.getMessageTypeFilter())
            return false;

        if (!mCustomType.equals(data.getCustomType()))
            return false;

        if (mSenderUserIds.size() != data.getSenderUserIds().size())
            return false;

        for (String userId : mSenderUserIds) {
            if (!data.getSenderUserIds().contains(userId))
                return false;
        }

        return true;
    }

    /**
     * True only for type ALL with a null or empty custom type and a null or empty sender list,
     * i.e. a filter that accepts every message.
     */
    boolean isParent() {
        if (mMessageTypeFilter == BaseChannel.MessageTypeFilter.ALL
                && (mCustomType == null || mCustomType.isEmpty())
                && (mSenderUserIds == null || mSenderUserIds.isEmpty())) {
            return true;
        }

        return false;
    }

    /**
     * Checks run in order: custom type, then sender, then message type; the first failure returns
     * false. Example: with custom "notice", senders [u1] and type USER, a UserMessage from u1 with
     * custom type "notice" passes.
     */
    boolean isValidMessage(BaseMessage message) {
        String customType = mCustomType;
        if (customType != null && !customType.isEmpty()) {
            if (!mCustomType.equals(message.getCustomType())) {
                return false;
            }
        }

        // Only UserMessage and FileMessage yield a sender id here, so when senders are set, any
        // other message, such as an AdminMessage, leaves senderId null and is rejected.
        if (mSenderUserIds != null && mSenderUserIds.size() != 0) {
            String senderId = null;
            if (message instanceof UserMessage) {
                senderId = ((UserMessage) message).getSender().getUserId();
            } else if (message instanceof FileMessage) {
                senderId = ((FileMessage) message).getSender().getUserId();
            }

            if (senderId == null) {
                return false;
            }

            boolean matched = false;
            for (String userId : mSenderUserIds) {
                if (userId.equals(senderId)) {
                    matched = true;
                    break;
                }
            }

            if (!matched) {
                return false;
            }
        }

        // ALL matches none of these three checks, so it accepts every message type.
        if (mMessageTypeFilter == BaseChannel.MessageTypeFilter.USER && !(message instanceof UserMessage)) {
            return false;
        }
        if (mMessageTypeFilter == BaseChannel.MessageTypeFilter.FILE && !(message instanceof FileMessage)) {
            return false;
        }
        if (mMessageTypeFilter == BaseChannel.MessageTypeFilter.ADMIN && !(message instanceof AdminMessage)) {
            return false;
        }

        return true;
    }
}
