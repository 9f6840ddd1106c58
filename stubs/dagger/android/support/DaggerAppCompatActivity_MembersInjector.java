// Stand-in for dagger-android-support 2.17 DaggerAppCompatActivity_MembersInjector (generated), against androidx.
package dagger.android.support;

import androidx.fragment.app.Fragment;
import dagger.android.DispatchingAndroidInjector;

/**
 * Dagger's generated class implements MembersInjector; this stub has only static setters.
 */
public final class DaggerAppCompatActivity_MembersInjector {
    private DaggerAppCompatActivity_MembersInjector() {}

    public static void injectSupportFragmentInjector(DaggerAppCompatActivity instance, DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
        instance.supportFragmentInjector = supportFragmentInjector;
    }

    public static void injectFrameworkFragmentInjector(DaggerAppCompatActivity instance, DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector) {
        instance.frameworkFragmentInjector = frameworkFragmentInjector;
    }
}
