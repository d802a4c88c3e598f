/*
 * Lets the app read and switch the server environment it talks to, list the environments it can
 * switch to, and react to a data-center change.
 */
package co.velrevel.client.managers;

import co.velrevel.client.models.AppBuildType;

import java.util.List;

/**
 * The backend environment the app talks to.
 */
public interface IBuildTypeManager {

    /**
     * The current environment (the selected one, else the first), its service URL taken from the
     * data-center variables when they are stored.
     */
    AppBuildType getBuildType();

    void setBuildType(String buildTypeEnvName);

    List<String> getAvailableBuildTypes();

    void onDataCenterChanged();
}
