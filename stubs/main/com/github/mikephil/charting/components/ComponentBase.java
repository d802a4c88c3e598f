// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.ComponentBase (not served
// here): the on/off switch every chart part has.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
  protected boolean mEnabled = true;

  public void setEnabled(boolean enabled) {
    mEnabled = enabled;
  }

  public boolean isEnabled() {
    return mEnabled;
  }
}
