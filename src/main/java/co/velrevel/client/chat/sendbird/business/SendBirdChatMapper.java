/*
 * Turns SendBird group channels into the app's Chat models, copying channel fields, the inviter,
 * each member and the last message, which goes through the injected message mapper. Both map
 * overloads and append go through mapFrom, which catches any exception from the conversion and
 * returns null; the list versions drop those nulls. Channel data text has escaped JSON quoting
 * removed before it is stored. In non-production builds each converted user is serialized through
 * a private snapshot class and logged, along with any non-empty channel data.
 */
package co.velrevel.client.chat.sendbird.business;

import co.velrevel.client.chat.models.Chat;
import co.velrevel.client.chat.models.ChatMember;
import co.velrevel.client.chat.models.ChatUser;
import co.velrevel.client.chat.sendbird.IChatMapper;
import co.velrevel.client.chat.sendbird.ISendBirdMessageMapper;
import co.velrevel.client.utils.Log;

import com.sendbird.android.GroupChannel;
import com.sendbird.android.Member;
import com.sendbird.android.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import utils.wrappers.ISerializer;

public class SendBirdChatMapper implements IChatMapper {

    /**
     * True in any non-production build; it is the only gate on the debug logging in mapFrom and
     * logUser.
     */
    private final boolean mIsDebug;

    private final ISerializer serializer;
    private final ISendBirdMessageMapper mSendBirdMessageMapper;

    @Inject
    SendBirdChatMapper(@Named("IS_PROD") boolean isProd,
                       ISendBirdMessageMapper sendBirdMessageMapper,
                       ISerializer serializer) {

        mIsDebug = !isProd;
        mSendBirdMessageMapper = sendBirdMessageMapper;

        this.serializer = serializer;
    }

    @Override
    public List<Chat> map(List<GroupChannel> groupChannels) {
        // Sized to the input, but a channel whose conversion fails yields null and is skipped, so
        // the result can be shorter than the input; an empty input gives an empty list.
        List<Chat> chats = new ArrayList<>(groupChannels.size());
        for (GroupChannel groupChannel : groupChannels) {
            Chat item = mapFrom(groupChannel);
            if (item != null) {
                chats.add(item);
            }
        }
        return chats;
    }

    private Chat mapFrom(GroupChannel groupChannel) {
        try {
            // Cleaned first so the same text is both stored on the Chat and logged below; null or
            // empty channel data becomes null.
            String data = extractData(groupChannel.getData());
            String chatId = groupChannel.getUrl();
            // The channel URL serves as the chat id. Inviter, members and last message are
            // converted inside this try, so an exception from any of them discards the whole chat
            // rather than just that field.
            Chat chat = new Chat.Builder()
                    .setId(chatId)
                    .setName(groupChannel.getName())
                    .setCreatedAt(groupChannel.getCreatedAt())
                    .setMemberCount(groupChannel.getMemberCount())
                    .setInviter(from(groupChannel.getInviter()))
                    .setMembers(from(groupChannel.getMembers()))
                    .setLastMessage(mSendBirdMessageMapper.map(groupChannel.getLastMessage()))
                    .setUnreadMessageCount(groupChannel.getUnreadMessageCount())
                    .setData(data)
                    .build();
            // Logged only in debug builds and only when there is data to show.
            if (mIsDebug && data != null && !data.isEmpty()) {
                Log.d("SendBirdChatMapper#mapFrom " + chatId + ": DATA IS [" + data + "]");
            }
            return chat;
        } catch (Exception e) {
            if (mIsDebug) {
                Log.d("SendBirdChatMapper#mapFrom " + e);
                e.printStackTrace();
                Log.e(e);
            }
        }
        return null;
    }

    /**
     * Unwraps JSON objects and arrays that were stored as quoted strings. For {"a":"{\"b\":1}"}
     * the first two replacements give {"a":{\"b\":1}}, and removing every backslash then gives
     * {"a":{"b":1}}; the last two replacements do the same for quoted [ and ]. The backslash step
     * removes every backslash in the text.
     */
    private String extractData(String data) {
        if (data != null && !data.isEmpty()) {
            return data
                    .replaceAll("\"\\{", "{")
                    .replaceAll("}\"", "}")
                    .replaceAll("\\\\", "")
                    // List fix
                    .replaceAll("\"\\[", "[")
                    .replaceAll("]\"", "]")
                    ;
        }
        // Null and empty input both come back as null.
        return null;
    }

    @Override
    public List<Chat> append(List<Chat> chats, List<GroupChannel> groupChannels) {
        // Builds a fresh list holding the existing chats followed by the newly mapped ones;
        // neither input list is changed, and channels that fail to convert are dropped as in
        // map(List).
        List<Chat> list = new ArrayList<>();
        list.addAll(chats);
        list.addAll(map(groupChannels));
        return list;
    }

    @Override
    public Chat map(GroupChannel groupChannel) {
        // Returns null instead of throwing when conversion fails, so callers must check the
        // result.
        return mapFrom(groupChannel);
    }

    /**
     * Maps the three SendBird connection states one to one; any other constant gives null. A null
     * status makes the switch throw a NullPointerException, which mapFrom's catch turns into a
     * skipped chat.
     */
    private ChatUser.ConnectionStatus from(User.ConnectionStatus sendBirdStatus) {
        switch (sendBirdStatus) {
            case ONLINE: {
                return ChatUser.ConnectionStatus.ONLINE;
            }
            case OFFLINE: {
                return ChatUser.ConnectionStatus.OFFLINE;
            }
            case NON_AVAILABLE: {
                return ChatUser.ConnectionStatus.NON_AVAILABLE;
            }
            default: {
                break;
            }
        }
        return null;
    }

    private ChatUser from(User sendBirdUser) {
        // A channel without an inviter keeps a null inviter rather than failing.
        if (sendBirdUser == null) {
            return null;
        }
        // Logging happens first, so in debug builds the raw values appear even when the build
        // below throws.
        logUser(sendBirdUser);
        return new ChatUser.Builder()
                .setUserId(sendBirdUser.getUserId())
                .setProfileUrl(sendBirdUser.getProfileUrl())
                .setNickname(sendBirdUser.getNickname())
                .setMetaData(sendBirdUser.getMetaData())
                .setLastSeenAt(sendBirdUser.getLastSeenAt())
                .setIsActive(sendBirdUser.isActive())
                .setFriendName(sendBirdUser.getFriendName())
                .setFriendDiscoveryKey(sendBirdUser.getFriendDiscoveryKey())
                .setConnectionStatus(from(sendBirdUser.getConnectionStatus()))
                .build();
    }

    /**
     * Copies the same user fields as from(User) plus the two blocking flags and the member state,
     * keeping the input order. A null list or null element throws, which mapFrom turns into a
     * skipped chat.
     */
    private List<ChatMember> from(List<Member> sendBirdMembers) {
        List<ChatMember> result = new ArrayList<>(sendBirdMembers.size());
        for (Member sendBirdMember : sendBirdMembers) {
            logUser(sendBirdMember);
            ChatMember chatMember = new ChatMember.MemberBuilder()
                    .setIsBlockedByMe(sendBirdMember.isBlockedByMe())
                    .setIsBlockingMe(sendBirdMember.isBlockingMe())
                    .setMemberState(from(sendBirdMember.getMemberState()))
                    .setUserId(sendBirdMember.getUserId())
                    .setProfileUrl(sendBirdMember.getProfileUrl())
                    .setNickname(sendBirdMember.getNickname())
                    .setMetaData(sendBirdMember.getMetaData())
                    .setLastSeenAt(sendBirdMember.getLastSeenAt())
                    .setIsActive(sendBirdMember.isActive())
                    .setFriendName(sendBirdMember.getFriendName())
                    .setFriendDiscoveryKey(sendBirdMember.getFriendDiscoveryKey())
                    .setConnectionStatus(from(sendBirdMember.getConnectionStatus()))
                    .build();
            result.add(chatMember);
        }
        return result;
    }

    /**
     * Does nothing in production builds or for a null user, so the serializer is only called in
     * debug builds.
     */
    private void logUser(User user) {
        if (!mIsDebug) {
            return;
        }
        if (user == null) {
            return;
        }
        // The snapshot is serialized instead of the SendBird object, so only the fields copied
        // into it appear in the log.
        InternalUser internalUser =
                InternalUser.from(user);
        Log.d("SendBirdChatMapper: User=" +
                serializer.serialize(InternalUser.class, internalUser));
    }

    /**
     * Plain-field copy of a SendBird user used only for debug logging; preferredLanguages is
     * captured here although the mappers above do not copy it into the chat models.
     */
    private static class InternalUser {

        private String userId;
        private String nickname;
        private String profileUrl;
        private String friendDiscoveryKey;
        private String friendName;
        private Map<String, String> metaData;
        private String connectionStatus;
        private List<String> preferredLanguages;
        private long lastSeenAt;
        private boolean isActive;

        static InternalUser from(User sendBirdUser) {
            InternalUser user = new InternalUser();
            user.userId = sendBirdUser.getUserId();
            user.nickname = sendBirdUser.getNickname();
            user.profileUrl = sendBirdUser.getProfileUrl();
            user.friendDiscoveryKey = sendBirdUser.getFriendDiscoveryKey();
            user.friendName = sendBirdUser.getFriendName();
            user.metaData = sendBirdUser.getMetaData();
            // Stored as the enum name, or the text "null", so a missing status does not throw
            // here.
            user.connectionStatus = sendBirdUser.getConnectionStatus() == null
                    ? "null"
                    : sendBirdUser.getConnectionStatus().name();
            user.preferredLanguages = sendBirdUser.getPreferredLanguages();
            user.lastSeenAt = sendBirdUser.getLastSeenAt();
            user.isActive = sendBirdUser.isActive();
            return user;
        }

    }

    /**
     * Maps the three member states one to one; other constants give null, and a null state throws
     * from the switch, which mapFrom catches.
     */
    private ChatMember.MemberState from(Member.MemberState sendBirdState) {
        switch (sendBirdState) {
            case NONE: {
                return ChatMember.MemberState.NONE;
            }
            case INVITED: {
                return ChatMember.MemberState.INVITED;
            }
            case JOINED: {
                return ChatMember.MemberState.JOINED;
            }
            default: {
                break;
            }
        }
        return null;
    }

}
