// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Legend (not served here).
// The stand-in chart draws no legend; it is only switched on or off.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
