package com.sendbird.android;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * The SendBird stand-in's service side for the backend stand-in: starts it afresh with the
 * channels of the data file's "chats" (name, member ids, messages with sender and text, or with
 * a picture's "file", a path from the project folder, kept as its file: url); the users'
 * nicknames are the data file's users' names.
 */
public final class ChatSeed {

    private ChatSeed() {
    }

    @SuppressWarnings("unchecked")
    public static void seed(List<Map<String, Object>> chats, List<Map<String, Object>> users) {
        synchronized (GroupChannel.channels) {
            GroupChannel.channels.clear();
            SendBird.currentUser = null;
            for (Map<String, Object> user : users) {
                SendBird.user((String) user.get("userId")).nickname = user.get("firstName") + " " + user.get("lastName");
            }
            for (Map<String, Object> chat : chats) {
                GroupChannel channel = new GroupChannel("sendbird_group_channel_" + (GroupChannel.channels.size() + 1),
                        (String) chat.get("name"), null, (List<String>) chat.get("members"));
                GroupChannel.channels.put(channel.getUrl(), channel);
                for (Map<String, Object> message : (List<Map<String, Object>>) chat.get("messages")) {
                    User sender = SendBird.user((String) message.get("sender"));
                    channel.messages.add(message.containsKey("file")
                            ? new FileMessage(channel.getUrl(), sender, new File((String) message.get("file")).toURI().toString())
                            : new UserMessage(channel.getUrl(), sender, (String) message.get("text")));
                }
            }
        }
    }
}
