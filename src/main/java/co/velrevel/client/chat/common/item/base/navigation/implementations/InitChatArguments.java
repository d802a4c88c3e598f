/*
 * Carries the user that a one-to-one chat is started with as a Parcelable, so it can travel in an
 * intent or a bundle; writeToParcel and the parcel constructor must keep the same field order.
 */
package co.velrevel.client.chat.common.item.base.navigation.implementations;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Starts a one-to-one chat with a user: the user's id, name and picture (the picture may be null).
 */
public class InitChatArguments implements Parcelable {

    private final String userId;
    private final String userName;
    private final String userImage;

    public InitChatArguments(String userId, String userName, String userImage) {
        this.userId = userId;
        this.userName = userName;
        this.userImage = userImage;
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them (id, name, picture); changing
     * the order on one side only would put the values in the wrong fields.
     */
    protected InitChatArguments(Parcel in) {
        userId = in.readString();
        userName = in.readString();
        userImage = in.readString();
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserImage() {
        return userImage;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(userName);
        dest.writeString(userImage);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // The picture is left out of the text form.
        return "InitChatArguments{userId=" + userId + ", userName=" + userName + "}";
    }

    /**
     * Android finds this field by name to rebuild instances from a parcel, so it must stay public,
     * static and named CREATOR.
     */
    public static final Creator<InitChatArguments> CREATOR = new Creator<InitChatArguments>() {
        @Override
        public InitChatArguments createFromParcel(Parcel in) {
            return new InitChatArguments(in);
        }

        @Override
        public InitChatArguments[] newArray(int size) {
            return new InitChatArguments[size];
        }
    };
}
