/*
 * Shows a bottom-sheet dialog where the user completes an address. It prefills fields from the
 * Address it was given and lets the user pick a home, work or other type. On confirm it copies the
 * typed text back into that same Address and validates it; if no error remains, it dismisses and
 * hands the Address to the callback. Resource booleans decide which field groups appear and which
 * fields get copied. The static helpers take the fragment and reach into its binding and address,
 * so they only work after onCreateView has set the binding and while address is non-null.
 */
package app.address.create;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import app.search.ViewClickListener;
import ui.FragmentClickListener;

import com.dravirel.module.core.base.fragment.RoundedBottomSheetDialogFragment;
import com.dravirel.module.databinding.AddressDetailsPopupBinding;
import com.dravirel.module.pojos.Address;
import com.dravirel.module.utils.AppUtils;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import uk.co.dranora.R;

public final class AddressDetailsDialogFragment extends RoundedBottomSheetDialogFragment{
    public static final int DEFAULT = 0;
    private AddressDetailsPopupBinding binding;
    /**
     * Edited in place by the confirm handler and the type helpers, then passed unchanged to the
     * callback; getAddress returns this same object.
     */
    private Address address;
    /**
     * Called once with the address after validation passes; the wildcard lets callers pass a
     * function over any supertype of Address.
     */
    private Function1<? super Address,Unit> clickListener;
    public AddressDetailsDialogFragment(Address address,Function1<? super Address,Unit> clickListener){
        this.address = address;
        this.clickListener = clickListener;
    }

    public AddressDetailsDialogFragment() {
        this(null, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored after a recreation without the callback and data it was built with, so it closes.
        if (savedInstanceState != null) dismiss();
    }

    /**
     * Stores the typed locality and returns it prefixed with the selected address type.
     */
    public static String formatAddress(AddressDetailsDialogFragment fragment) {
        String finalAddress = "";
        // Copies the locality field into the address before the type check, so the address holds
        // the raw typed locality even when no prefix is returned.
        fragment.address.setLocality(fragment.binding.localityField.getText().toString());
        Address.AddressType addressType = null;
        addressType = fragment.address.getAddressType();
        // Without a chosen type the result is empty and carries no locality at all.
        if (addressType == null)
            return finalAddress;
        // Example: type WORK with the locality field holding "Baker St" gives the work label, a
        // comma and a space, then "Baker St".
        switch (addressType) {
            case HOME:
                return (fragment.getResources().getString(R.string.home)) + ", " + fragment.address.getLocality();
            case WORK:
                return (fragment.getResources().getString(R.string.work)) + ", " + fragment.address.getLocality();
            case OTHER: {
                // For OTHER the prefix is the user's own text from addressOther rather than a
                // string resource.
                Editable other = fragment.binding.addressOther.getText();
                String locality = fragment.address.getLocality();
                return (other + ", " + locality);
            }
            default:
                return finalAddress;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            // Makes the dialog window resize when the soft keyboard opens instead of being covered
            // by it.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        dialog.setOnShowListener(new DialogShowListener(dialog));

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = AddressDetailsPopupBinding.inflate(inflater, container, false);
        // Every other method and static helper reads the binding set here, so none of them may run
        // before this.
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        boolean additionalInfoIsRequired = requireActivity().getResources().getBoolean(R.bool.additionalInfoIsRequired);
        // When extra info is mandatory by configuration, only the label changes, gaining an
        // asterisk as the required marker.
        if (additionalInfoIsRequired)
            binding.additionalInfoLabel.setText(getResources().getString(R.string.additional_info) + "*");

        String locality = address.getLocality();
        // Prefills only a non-blank locality, so a whitespace-only value leaves the field empty.
        if (!(locality == null || StringsKt.isBlank(locality)))
            binding.localityField.setText(address.getLocality());

        boolean showAddressString = requireActivity().getResources().getBoolean(R.bool.showAddressString);
        // The type icons appear only with this flag; the same flag later preselects home and
        // decides which confirm branch can run.
        if (showAddressString) {
            binding.layoutAddressTypes.setVisibility(View.VISIBLE);
        }


        boolean showPostalCode = getResources().getBoolean(R.bool.showPostalCode);
        if (showPostalCode) {
            binding.clPostalCode.setVisibility(View.VISIBLE);
            CharSequence unit = address.getPostalCode();
            // A null or empty postal code clears the field rather than leaving any earlier text in
            // it.
            if (unit == null || unit.length() == 0) {
                binding.postalCodeField.setText("");
            } else
                binding.postalCodeField.setText(address.getPostalCode());
        }

        binding.confirmButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onClicked(View v) {
                String error = null;

                address.setNotes((binding.notesField.getText().toString()));
                // Branch one covers no type chosen with the type selector hidden, so the plain
                // text fields are the address; the final else covers a visible selector with
                // nothing picked and reports the address_type string as the error.
                if (address.getAddressType() == null && !requireContext().getResources().getBoolean(R.bool.showAddressString)) {
                    // With detailed fields on, zone fills locality and floor fills unit; otherwise
                    // only the single locality field is used.
                    if (!getResources().getBoolean(R.bool.showMoreAddressDetails)) {
                        address.setLocality((binding.localityField.getText().toString()));
                    } else {
                        address.setLocality((binding.zoneField.getText().toString()));
                        address.setStreet((binding.streetField.getText().toString()));
                        address.setBuilding((binding.buildingField.getText().toString()));
                        address.setUnit((binding.floorField.getText().toString()));
                    }

                    error = address.validate(Objects.requireNonNull(getContext()));
                } else if (address.getAddressType() != null) {
                    address.setLocality(formatAddress(AddressDetailsDialogFragment.this));
                    error = address.validate(Objects.requireNonNull(getContext()));
                    // An empty other-type field replaces any validation error, but only while that
                    // field is visible, which the selectors tie to OTHER.
                    if (address.getAddressType() == Address.AddressType.OTHER) {
                        if ((binding.addressOther.getText().toString()).isEmpty()) {
                            if (binding.addressOther.getVisibility() == View.VISIBLE) {
                                error = getString(R.string.msg_other_type_required);
                            }
                        }
                    }
                } else
                    error = (getResources().getString(R.string.address_type));

                // The postal code check runs after the branches and returns early with its own
                // alert, so a blank code hides any error found above.
                if (getResources().getBoolean(R.bool.showPostalCode)) {
                    if ((StringsKt.isBlank(binding.postalCodeField.getText().toString()))) {
                        String message = (getResources().getString(R.string.postal_code_is_required));
                        AppUtils appUtils = AppUtils.INSTANCE;
                        appUtils.showAlert(getResources().getString(R.string.validation_error),message);
                        return;
                    }
                    // The postal code is stored in the unit field, overwriting any floor text
                    // copied in branch one.
                    address.setUnit((binding.postalCodeField.getText().toString()));
                }

                // Only an error-free pass dismisses; otherwise the dialog stays open behind the
                // alert.
                if (error != null) {
                    AppUtils appUtils = AppUtils.INSTANCE;
                    appUtils.showAlert(getResources().getString(R.string.validation_error),error);
                } else {
                    // dismissAllowingStateLoss avoids an exception when the host state is already
                    // saved; the callback then receives the same edited address.
                    dismissAllowingStateLoss();
                    getClickListener().invoke(getAddress());
                }
            }
        });


        // Posting defers the focus choice to a later message on this thread's looper, after the
        // setup in this method returns.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                requestInitialFocus(AddressDetailsDialogFragment.this);
            }
        });
        // Each type icon gets its own listener object built with this fragment and a distinct
        // integer.
        binding.imageViewHome.setOnClickListener(new app.image.ClickHandler(this, 2));
        binding.imageViewWork.setOnClickListener(new FragmentClickListener(this, 1));
        binding.imageViewOther.setOnClickListener(new ClickDispatcher(this, 0));
        if (showAddressString) {
            // Runs the listener attached just above as if the user had tapped home, so it must
            // come after the listeners are set.
            binding.imageViewHome.performClick();
        }
        boolean showMoreAddressDetails = getResources().getBoolean(R.bool.showMoreAddressDetails);
        // Detailed mode swaps the single locality and notes inputs for the street and zone layout;
        // the hidden notes field is still copied into the address on confirm.
        if (showMoreAddressDetails) {
            binding.additionalInfoLabel.setVisibility(View.GONE);
            binding.notesField.setVisibility(View.GONE);
            binding.localityTitle.setVisibility(View.GONE);
            binding.localityField.setVisibility(View.GONE);
            binding.layoutMoreAddressInfo.setVisibility(View.VISIBLE);
            String street = address.getStreet();
            binding.streetField.setText(street == null ? "" : street);
            // The zone field shows the stored locality, matching how confirm writes zone back into
            // locality.
            String zone = address.getLocality();
            binding.zoneField.setText(zone != null ? zone : "");
        }
    }

    public Address getAddress() {
        return this.address;
    }

    @SuppressWarnings("unchecked")
    public Function1<Address,Unit> getClickListener() {
        // The cast only narrows the wildcard; a function that accepts some supertype of Address
        // also accepts an Address.
        return (Function1<Address, Unit>) this.clickListener;
    }

    /**
     * Each selector sets the type, shows addressOther only for OTHER and gives exactly one icon
     * the highlighted background, the other two grey.
     */
    public static void selectHome(AddressDetailsDialogFragment fragment) {
        fragment.address.setAddressType(Address.AddressType.HOME);
        (fragment.binding.addressOther).setVisibility(View.GONE);
        (fragment.binding.imageViewHome).setBackgroundResource(R.drawable.circle_secondary);
        (fragment.binding.imageViewWork).setBackgroundResource(R.drawable.circle_grey);
        (fragment.binding.imageViewOther).setBackgroundResource(R.drawable.circle_grey);
    }

    public static void selectWork(AddressDetailsDialogFragment fragment) {
        fragment.address.setAddressType(Address.AddressType.WORK);
        (fragment.binding.addressOther).setVisibility(View.GONE);
        (fragment.binding.imageViewHome).setBackgroundResource(R.drawable.circle_grey);
        (fragment.binding.imageViewWork).setBackgroundResource(R.drawable.circle_secondary);
        (fragment.binding.imageViewOther).setBackgroundResource(R.drawable.circle_grey);
    }

    /**
     * The only selector that reveals addressOther, which the confirm handler then requires to be
     * non-empty.
     */
    public static void selectOther(AddressDetailsDialogFragment fragment) {
        fragment.address.setAddressType(Address.AddressType.OTHER);
        (fragment.binding.addressOther).setVisibility(View.VISIBLE);
        (fragment.binding.imageViewHome).setBackgroundResource(R.drawable.circle_grey);
        (fragment.binding.imageViewWork).setBackgroundResource(R.drawable.circle_grey);
        (fragment.binding.imageViewOther).setBackgroundResource(R.drawable.circle_secondary);
    }

    /**
     * Focuses the locality field while it is blank, otherwise the notes field.
     */
    public static void requestInitialFocus(AddressDetailsDialogFragment fragment) {
        Editable text = fragment.binding.localityField.getText();
        if (text == null || StringsKt.isBlank(text)) {
            fragment.binding.localityField.requestFocus();
        } else {
            fragment.binding.notesField.requestFocus();
        }
    }
}
