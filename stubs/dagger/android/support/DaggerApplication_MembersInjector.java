// Stand-in for dagger-android-support 2.17 DaggerApplication_MembersInjector (generated), against androidx.
package dagger.android.support;

import androidx.fragment.app.Fragment;
import dagger.android.DispatchingAndroidInjector;

/**
 * Keeps only the static setter; Dagger's generated class also implements MembersInjector.
 */
public final class DaggerApplication_MembersInjector {
    private DaggerApplication_MembersInjector() {}

    public static void injectSupportFragmentInjector(DaggerApplication instance, DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
        instance.supportFragmentInjector = supportFragmentInjector;
    }
}
