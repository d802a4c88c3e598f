/*
 * A value object for a chosen person, keyed on userId alone.
 */
package co.velrevel.client.chat.models;

import java.io.Serializable;
import java.util.Objects;

/**
 * A person the user picks: a worker's id, name and picture. Two persons are the same person when
 * their ids are equal.
 */
public class Person implements Serializable {

    public final String userId;
    public final String nickname;
    public final String profileUrl;

    public Person(String id, String nickname, String pictureUrl) {
        this.userId = id;
        this.nickname = nickname;
        this.profileUrl = pictureUrl;
    }

    @Override
    public boolean equals(Object o) {
        // Nickname and picture are ignored. Because Objects.equals is used, two persons with null
        // ids are equal.
        return o instanceof Person && Objects.equals(userId, ((Person) o).userId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(userId);
    }

    @Override
    public String toString() {
        // Leaves out profileUrl.
        return "Person{" + userId + ", " + nickname + "}";
    }
}
