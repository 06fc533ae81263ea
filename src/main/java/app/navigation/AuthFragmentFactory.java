/*
 * Fragment factory for the authentication flow. instantiate compares the requested class name with
 * six known fragment classes and, on a match, builds that fragment with a direct constructor call.
 * Every other name falls through to FragmentFactory's default reflective creation. The
 * ServicesModel passed to the constructor is not stored.
 */
package app.navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.dravirel.module.core.base.fragment.FragmentTypes;
import com.dravirel.module.feature_authentication.presentation.login.LoginFragment;
import com.dravirel.module.feature_authentication.presentation.phone_auth.otp.PhoneOtpFragment;
import com.dravirel.module.feature_authentication.presentation.phone_auth.phone.PhoneAuthFragment;
import com.dravirel.module.feature_authentication.presentation.splash.SplashFragment;
import com.dravirel.module.presentation.buisness.BusinessInformationFragment;
import com.dravirel.module.presentation.profile.UserDetailsSheet;
import com.dravirel.module.ui.model.ServicesModel;

import kotlin.jvm.internal.Intrinsics;

public final class AuthFragmentFactory extends FragmentFactory {
    public AuthFragmentFactory(ServicesModel model) {
    }

    @Override
    public final Fragment instantiate(ClassLoader classLoader, String className) {
        Intrinsics.checkNotNullParameter(classLoader, "classLoader");
        Intrinsics.checkNotNullParameter(className, "className");
        Fragment fragment;
        // Names are matched exactly against fully qualified class names, so a subclass of a listed
        // fragment goes to the default branch.
        if (Intrinsics.areEqual(className, SplashFragment.class.getName())) {
            SplashFragment.Companion companion = SplashFragment.Companion;
            // SplashFragment is the only one built with an argument, FragmentTypes.SPLASH. Default
            // reflective creation calls the no-argument constructor and could not supply it.
            fragment = new SplashFragment(FragmentTypes.SPLASH);
        } else if (Intrinsics.areEqual(className, LoginFragment.class.getName())) {
            LoginFragment.Companion companion2 = LoginFragment.Companion;
            fragment = new LoginFragment();
        } else if (Intrinsics.areEqual(className, PhoneAuthFragment.class.getName())) {
            PhoneAuthFragment.Companion companion3 = PhoneAuthFragment.Companion;
            fragment = new PhoneAuthFragment();
        } else if (Intrinsics.areEqual(className, PhoneOtpFragment.class.getName())) {
            PhoneOtpFragment.Companion companion4 = PhoneOtpFragment.Companion;
            fragment = new PhoneOtpFragment();
        } else if (Intrinsics.areEqual(className, UserDetailsSheet.class.getName())) {
            fragment = new UserDetailsSheet();
        } else if (Intrinsics.areEqual(className, BusinessInformationFragment.class.getName())) {
            fragment = new BusinessInformationFragment();
        } else {
            // For unlisted classes the base factory loads the class by name and calls its
            // no-argument constructor. The check turns a null result into an exception instead of
            // returning null.
            fragment = super.instantiate(classLoader, className);
            Intrinsics.checkNotNullExpressionValue(fragment, "super.instantiate(classLoader, className)");
        }
        return fragment;
    }
}
