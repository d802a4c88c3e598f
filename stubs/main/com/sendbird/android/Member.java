package com.sendbird.android;

/** Stand-in for the SendBird SDK's channel member (the SDK is not served): a joined user. */
public class Member extends User {

    public enum MemberState { NONE, INVITED, JOINED }

    Member(String userId) {
        super(userId);
    }

    @Override
    public String getNickname() {
        return SendBird.user(getUserId()).getNickname();
    }

    public boolean isBlockedByMe() {
        return false;
    }

    public boolean isBlockingMe() {
        return false;
    }

    public MemberState getMemberState() {
        // Always JOINED here; the SDK reports INVITED for a pending invitation.
        return MemberState.JOINED;
    }
}
