/*
 * Opens a provider popup for the grid fragment's active service whenever the bound view is
 * clicked.
 */
package app.gridfragment;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dravirel.module.pojos.services.ServiceObject;
import com.dravirel.module.presentation.final_grid_fragment.FinalGridFragment;

import app.popup.ProviderPopup;
import app.search.ViewClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class FinalGridClickListener extends ViewClickListener {
   public final FinalGridFragment fragment;

   public FinalGridClickListener(FinalGridFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onViewClicked(View v) {
      Intrinsics.checkNotNullParameter(v, "v");
      // Both the activity and activeService are checked as non-null, so a click after the fragment
      // detaches or before a service is set throws NullPointerException instead of showing a
      // popup.
      FragmentActivity activity = this.fragment.getActivity();
      Intrinsics.checkNotNull(activity);
      ServiceObject service = this.fragment.activeService;
      Intrinsics.checkNotNull(service);
      (new ProviderPopup(activity, service)).show();
   }
}
