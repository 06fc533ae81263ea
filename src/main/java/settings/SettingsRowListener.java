package settings;

import android.view.View;

import com.dravirel.module.presentation.setting.SettingsFragment;
import com.dravirel.module.ui.model.ServicesModel;
import com.dravirel.module.ui.model.ViewRouter;

/**
 * Settings rows. Kind 1 opens the business information form; any other kind opens the help page
 * (the FAQ link) in the in-app web view.
 */
public final class SettingsRowListener implements View.OnClickListener {
    public final SettingsFragment fragment;
    public final int kind;

    public SettingsRowListener(SettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            fragment.openBusinessInfo();
            return;
        }
        String url = ServicesModel.Companion.instance().faqUrl;
        if (url != null && !url.isEmpty()) {
            ViewRouter.Companion.getInstance().loadWebview(fragment.requireActivity(), url);
        }
    }
}
