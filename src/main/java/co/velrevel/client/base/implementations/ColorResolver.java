/*
 * Resolves a colour resource id to a colour int through ContextCompat.getColor on the injected
 * Context, so the value is resolved against that context's resources and theme.
 */
package co.velrevel.client.base.implementations;

import android.content.Context;

import androidx.core.content.ContextCompat;

import co.velrevel.client.base.interfaces.IColorResolver;

import javax.inject.Inject;

public class ColorResolver implements IColorResolver {

    private final Context context;

    @Inject
    public ColorResolver(Context context) {
        this.context = context;
    }

    @Override
    public int getColor(int colorResId) {
        return ContextCompat.getColor(context, colorResId);
    }
}
