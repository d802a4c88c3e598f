/*
 * Wraps the segment list of a split shift; the list stays null when the payload has none.
 */
package models;

import java.io.Serializable;
import java.util.List;

/**
 * The role segments of a shift that is split between several roles.
 */
public class MultiRoleApi implements Serializable {
    private List<RoleInfoRest> segments;

    public List<RoleInfoRest> getSegments() {
        return segments;
    }
}
