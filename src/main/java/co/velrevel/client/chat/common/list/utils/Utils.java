/*
 * Helpers for the chat lists.
 */
package co.velrevel.client.chat.common.list.utils;

import co.velrevel.client.chat.models.Person;

/**
 * Small helpers of the chat lists.
 */
public final class Utils {

    private Utils() {
    }

    /** The first letters of the person's first two names ("Marc Dubois" gives "MD"). */
    public static String getInitials(Person person) {
        final StringBuilder initials = new StringBuilder();
        // A null person or nickname becomes an empty string, and splitting that gives one empty
        // part, so the result is empty; trimming first keeps a leading space from creating an
        // empty first part.
        for (String part : (person == null || person.nickname == null ? "" : person.nickname.trim()).split("\\s+")) {
            // Stops after two letters, so the nickname "ann bo lee" gives "ab".
            if (!part.isEmpty() && initials.length() < 2) {
                initials.append(part.charAt(0));
            }
        }
        return initials.toString();
    }
}
