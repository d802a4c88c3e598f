/*
 * Loads a font resource through ResourcesCompat.getFont on the injected Context, which handles
 * font resources on every API level AndroidX supports. The call is synchronous and returns only
 * once the font is loaded.
 */
package co.velrevel.client.base.implementations;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import co.velrevel.client.base.interfaces.ITypefaceResolver;

import javax.inject.Inject;

public class TypefaceResolver implements ITypefaceResolver {

    private final Context context;

    @Inject
    public TypefaceResolver(Context context) {
        this.context = context;
    }

    @Override
    public Typeface get(int fontResId) {
        return ResourcesCompat.getFont(context, fontResId);
    }
}
