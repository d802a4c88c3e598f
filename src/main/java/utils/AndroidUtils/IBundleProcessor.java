package utils.AndroidUtils;

import android.os.Bundle;
import android.os.Parcelable;

/**
 * Reads values out of bundles.
 */
public interface IBundleProcessor {

    <P extends Parcelable> P getParcelable(Bundle bundle, String key, Class<P> cls);
}
