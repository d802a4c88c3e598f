package co.velrevel.client.managers;

import java.util.List;

/**
 * The backend environment the app talks to.
 */
public interface IBuildTypeManager {

    void setBuildType(String buildTypeEnvName);

    List<String> getAvailableBuildTypes();

    void onDataCenterChanged();
}
