/*
 * Holds the profile nested as workerProfile, then engagement, then workerKey, and workerKey holds
 * the member id, name, picture url, e-mail and phone. Nothing in this class sets the fields; it
 * only reads them.
 */
package co.velrevel.client.activities.profile;

import java.util.Collections;
import java.util.List;

/** A colleague's profile as the server sends it: their engagement's worker and their badges. */
public class TeamMemberProfile {

    private WorkerProfile workerProfile;
    private List<Object> badges;

    public WorkerProfile getWorkerProfile() {
        return workerProfile;
    }

    /**
     * An absent badges list reads as empty, so callers can iterate without a null check; the
     * nested getters have no such default.
     */
    public List<Object> getBadges() {
        return badges == null ? Collections.emptyList() : badges;
    }

    public static class WorkerProfile {
        private Engagement engagement;

        public Engagement getEngagement() {
            return engagement;
        }
    }

    public static class Engagement {
        private WorkerKey workerKey;

        public WorkerKey getWorkerKey() {
            return workerKey;
        }
    }

    public static class WorkerKey {
        private String memberId;
        private String name;
        private String pictureUrl;
        private String email;
        private String phoneNumber;

        public String getMemberId() {
            return memberId;
        }

        public String getName() {
            return name;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public String getEmail() {
            return email;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }
    }
}
