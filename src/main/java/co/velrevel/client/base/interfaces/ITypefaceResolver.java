/*
 * The @FontRes annotation lets lint flag ids that are not font resources.
 */
package co.velrevel.client.base.interfaces;

import android.graphics.Typeface;

import androidx.annotation.FontRes;

/**
 * Loads one of the app's font resources.
 */
public interface ITypefaceResolver {

    Typeface get(@FontRes int fontResId);
}
