/*
 * Dialog button handler shared by two dialogs and picked by type. Type 0 passes the clicked index
 * to AccountInfoSheet's gender selection, and any other type rebuilds a DeviceAuthDialog's view
 * and restarts its login request.
 */
package app.profile.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.dravirel.module.presentation.profile.AccountInfoSheet;
import app.facebook.DeviceAuthDialog;
import com.facebook.login.LoginClient;

import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int type;
    public final DialogFragment fragment;
    public DialogClickListener(DialogFragment fragment, int type){
        this.type = type;
        this.fragment = fragment;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The fragment is cast to match type, so type 0 with a fragment that is not an
        // AccountInfoSheet, or another type with one that is not a DeviceAuthDialog, fails with
        // ClassCastException on click.
        switch(type) {
            case 0:
                AccountInfoSheet.onGenderSelected((AccountInfoSheet) fragment, i);
                return;
            default:
                DeviceAuthDialog deviceAuthDialog = (DeviceAuthDialog) fragment;
                DeviceAuthDialog.Companion companion = DeviceAuthDialog.Companion;
                Intrinsics.checkNotNullParameter(deviceAuthDialog, "this$0");

                // The content view is rebuilt and swapped into the live dialog before login
                // restarts; if the stored request is null, only the view is reset.
                View view = deviceAuthDialog.initializeContentView(false);
                Dialog dialog = deviceAuthDialog.getDialog();
                if (dialog != null) {
                    dialog.setContentView(view);
                }
                LoginClient.Request request = deviceAuthDialog.request;
                if (request != null) {
                    deviceAuthDialog.startLogin(request);
                }
                return;
        }

    }

}
