package co.velrevel.client.chat.business.bitmap;

import javax.inject.Inject;

/**
 * Whether messages' pictures may be downloaded as they list: they may (the message download
 * setting is not read here yet).
 */
public class BusinessPermission implements IContract.IBusinessPermission {

    @Inject
    BusinessPermission() {
    }

    @Override
    public boolean isLoadDenied() {
        return false;
    }
}
