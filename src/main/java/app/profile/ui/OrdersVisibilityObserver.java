/*
 * Observer that shows the profile's orders section only when the observed list has items, and
 * hides it otherwise.
 */
package app.profile.ui;

import androidx.lifecycle.Observer;

import com.dravirel.module.databinding.ProfileFragmentBinding;
import com.dravirel.module.presentation.profile.ProfileFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OrdersVisibilityObserver implements Observer {
    public final ProfileFragment fragment;
    public OrdersVisibilityObserver(ProfileFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onChanged(Object obj) {
        int initialValue = ProfileFragment.INITIAL_VALUE;
        ProfileFragment fragment = this.fragment;
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ProfileFragmentBinding profileFragmentBinding = fragment.binding;
        if (profileFragmentBinding != null) {
            // A null or empty list gives 0 and so visibility 8 (GONE); a list with one or more
            // items gives 1 and so visibility 0 (VISIBLE).
            profileFragmentBinding.orders.setVisibility((list == null || list.isEmpty() ? 0 : 1) == 0 ? 8 : 0);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
