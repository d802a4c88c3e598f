/*
 * Finds every top-level ViewBinding class compiled into this package and inflates each one under a
 * Material theme. Any inflate exception is rethrown as an assertion that names the binding.
 * findBindingClasses scans the package's class path folders, and inflate picks whichever static
 * inflate method the binding offers.
 */
package co.velrevel.client.databinding;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.viewbinding.ViewBinding;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Inflates every binding class of this package through its own inflate, so a layout that stops
 * matching its binding (a missing id, a view of another class) fails here, naming the binding.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // The MaterialComponents theme is needed because Material widgets refuse to inflate under
        // a theme that is not based on it.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        LayoutInflater inflater = LayoutInflater.from(context);

        List<Class<?>> bindings = findBindingClasses();
        // Guards against a scan that finds nothing, which would let the loop pass without
        // inflating anything.
        assertTrue("no binding classes found", bindings.size() > 0);

        for (Class<?> binding : bindings) {
            // A fresh parent per binding keeps merge layouts, which attach their views to the
            // parent, from piling up in one container.
            FrameLayout parent = new FrameLayout(context);
            try {
                inflate(binding, inflater, parent);
            } catch (InvocationTargetException e) {
                // invoke wraps the layout's own exception; its cause is passed on so the failure
                // shows the real inflate error under the binding's name.
                throw new AssertionError(binding.getName() + " failed to inflate", e.getCause());
            }
        }
    }

    /**
     * Calls the binding's inflate(LayoutInflater, ViewGroup, boolean); a binding of a merge layout
     * has only inflate(LayoutInflater, ViewGroup), which adds the views to the parent.
     */
    private static void inflate(Class<?> binding, LayoutInflater inflater, ViewGroup parent)
            throws ReflectiveOperationException {
        try {
            // attachToParent is false, so the parent only supplies layout params and gets no
            // child.
            Method inflate = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            inflate.invoke(null, inflater, parent, false);
        } catch (NoSuchMethodException e) {
            // Only merge-layout bindings lack the three-argument form, and for them this
            // two-argument inflate attaches to the parent.
            Method inflate = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
            inflate.invoke(null, inflater, parent);
        }
    }

    /**
     * Every top-level ViewBinding class of this package, found in the class path folders that
     * hold the package (target/classes; the test's own folder holds no binding).
     */
    private static List<Class<?>> findBindingClasses() throws Exception {
        String packageName = BindingsInflateTest.class.getPackage().getName();
        List<String> names = new ArrayList<>();
        // getResources returns every class path root that holds a folder for this package,
        // covering both the main and the test output folders.
        for (URL folder : Collections.list(BindingsInflateTest.class.getClassLoader()
                .getResources(packageName.replace('.', '/')))) {
            // Each URL is turned into a File, which assumes the package is in a folder on disk
            // rather than inside a jar.
            String[] files = new File(folder.toURI()).list();
            for (String file : files) {
                // Names with '$' are nested or synthetic classes and are skipped; only top-level
                // binding classes are kept.
                if (file.endsWith(".class") && !file.contains("$")) {
                    names.add(file.substring(0, file.length() - ".class".length()));
                }
            }
        }
        // Sorting fixes the inflate order, so a failure shows up on the same binding in every run.
        Collections.sort(names);
        List<Class<?>> bindings = new ArrayList<>();
        for (String name : names) {
            // Class.forName loads each class, and only those that implement ViewBinding are kept,
            // so other classes in the package are ignored.
            Class<?> type = Class.forName(packageName + "." + name);
            if (ViewBinding.class.isAssignableFrom(type)) {
                bindings.add(type);
            }
        }
        return bindings;
    }
}
