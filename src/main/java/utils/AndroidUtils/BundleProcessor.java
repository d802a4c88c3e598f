/*
 * Reads a Parcelable of a given class from a bundle, using that class's own class loader to
 * unparcel it.
 */
package utils.AndroidUtils;

import android.os.Bundle;
import android.os.Parcelable;

import javax.inject.Inject;

public class BundleProcessor implements IBundleProcessor {

    @Inject
    BundleProcessor() {
    }

    @Override
    public <P extends Parcelable> P getParcelable(Bundle bundle, String key, Class<P> cls) {
        bundle.setClassLoader(cls.getClassLoader());
        // A missing key gives null, and a value of another type throws ClassCastException.
        return cls.cast(bundle.getParcelable(key));
    }
}
