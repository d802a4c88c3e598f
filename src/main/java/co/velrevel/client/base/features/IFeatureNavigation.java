/*
 * There is one overload per kind of destination. An activity feature, possibly null, can start
 * from an activity or from a fragment. A fragment destination goes through a NavController, and an
 * external app goes behind a permission flow handler. A drawer feature goes to its consumer.
 * Callers pick the overload that fits the feature's type.
 */
package co.velrevel.client.base.features;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import co.velrevel.client.base.features.permissions.IPermissionsConsumer;

public interface IFeatureNavigation {

    void navigate(Activity fromActivity, @Nullable IFeature feature);

    void navigate(Activity activity, Fragment fragment, IFeature feature);

    void navigate(NavController navController, IFragmentFeature feature);

    void navigateExternalApp(IExternalAppFeature.IGetPermissionFlowHandler getPermissionFlowHandler, IExternalAppFeature externalAppFeature);

    void navigate(IDrawerFragmentFeatureConsumer drawerFragmentFeatureConsumer, @Nullable IDrawerFragmentFeature feature);

    /**
     * Asks for the consumer's runtime permissions and reports the outcome to it.
     */
    void navigate(IPermissionsConsumer permissionsConsumer, Context context);
}
