// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Description (not served
// here). The stand-in chart draws no description text; it is only switched on or off.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
