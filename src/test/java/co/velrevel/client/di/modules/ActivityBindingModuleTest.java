/*
 * Starts LegionApplication under Robolectric, reads the factory map out of its
 * DispatchingAndroidInjector by reflection, and checks that each type named by an
 * ActivityBindingModule method has an entry. The module's methods are read only for their return
 * types and are never called.
 */
package co.velrevel.client.di.modules;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.LegionApplication;
import dagger.android.DispatchingAndroidInjector;

/**
 * Starts the app's component and asks its injector for each class ActivityBindingModule names: a
 * class left out of the injector map fails here, naming it.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityBindingModuleTest {

    @Test
    public void theInjectorHasAFactoryForEachClassTheModuleNames() throws Exception {
        LegionApplication application = (LegionApplication) RuntimeEnvironment.getApplication();
        Object injector = application.androidInjector();
        Map<?, ?> factories = null;
        // The map is located by type rather than by field name; if several Map fields exist, the
        // last one declared wins.
        for (Field field : DispatchingAndroidInjector.class.getDeclaredFields()) {
            if (Map.class.isAssignableFrom(field.getType())) {
                field.setAccessible(true);
                factories = (Map<?, ?>) field.get(injector);
            }
        }
        // Each declared method's return type is the class it contributes an injector for;
        // assertTrue(length > 0) keeps an empty module from passing.
        Method[] methods = ActivityBindingModule.class.getDeclaredMethods();
        assertTrue(methods.length > 0);
        for (Method method : methods) {
            String name = method.getReturnType().getName();
            // The map is keyed by class name strings, so the return type's binary name is used as
            // the key.
            assertTrue(name + " has no injector", factories.containsKey(name));
        }
    }
}
