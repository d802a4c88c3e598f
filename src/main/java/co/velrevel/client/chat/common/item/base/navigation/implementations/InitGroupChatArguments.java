/*
 * Carries a group chat's name as a Parcelable; the constructor is private, so instances come only
 * from create or from a parcel.
 */
package co.velrevel.client.chat.common.item.base.navigation.implementations;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Starts a group chat by the group's name.
 */
public class InitGroupChatArguments implements Parcelable {

    private final String groupName;

    private InitGroupChatArguments(String groupName) {
        this.groupName = groupName;
    }

    public static InitGroupChatArguments create(String groupName) {
        return new InitGroupChatArguments(groupName);
    }

    public String getGroupName() {
        return groupName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The one string written here is the one string createFromParcel reads back.
        dest.writeString(groupName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "InitGroupChatArguments{groupName=" + groupName + "}";
    }

    public static final Creator<InitGroupChatArguments> CREATOR = new Creator<InitGroupChatArguments>() {
        @Override
        public InitGroupChatArguments createFromParcel(Parcel in) {
            // Calls the private constructor directly, which this nested class is allowed to do, so
            // parceling does not go through create.
            return new InitGroupChatArguments(in.readString());
        }

        @Override
        public InitGroupChatArguments[] newArray(int size) {
            return new InitGroupChatArguments[size];
        }
    };
}
