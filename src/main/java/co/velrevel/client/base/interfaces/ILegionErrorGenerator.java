/*
 * The single point where any Throwable is converted into a LegionError.
 */
package co.velrevel.client.base.interfaces;

import co.velrevel.client.base.LegionError;

/**
 * Turns any failure into the LegionError the screens show.
 */
public interface ILegionErrorGenerator {

    LegionError generate(Throwable throwable);
}
