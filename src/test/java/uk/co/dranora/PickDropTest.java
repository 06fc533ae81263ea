/*
 * Runs the courier pick-and-drop flow end to end under Robolectric against a running backend. Each
 * test creates an account over HTTP, saves two addresses for it, signs in, opens the courier
 * store, and then drives the screen by tapping views and dialogs. The helpers build on each other
 * in a fixed order: post serves openCourier, openCourier uses pick and tapStore, and priced sets
 * both points on top of it. Results are read from the views, the map fragment's markers, the
 * ServicesModel singleton and, for uploads, the backend's admin document endpoint. The Microphone
 * shadow keeps a static reference to the last recorder, so the voice test can write audio into
 * that recorder's file.
 */
package uk.co.dranora;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaRecorder;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.dravirel.module.MainActivity;
import com.dravirel.module.presentation.pick_drop.PickDropFragment;
import com.dravirel.module.ui.model.ServicesModel;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pick and drop on the seed's courier store, as a signed-in user with two saved addresses. */
@RunWith(AppTestRunner.class)
public class PickDropTest {

    /**
     * Sends a JSON POST and returns the response body as UTF-8 text; HttpURLConnection throws from
     * getInputStream on an error status, so a failed call fails the test.
     */
    private static String post(String path, String token, String body) throws Exception {
        // The path is appended directly to the app.baseUrl system property, so that property must
        // end with a slash because the paths here have none.
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("app.baseUrl") + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        // A null token sends the request without an Authorization header, which the public
        // authenticate call needs.
        if (token != null) {
            connection.setRequestProperty("Authorization", "Bearer " + token);
        }
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** The user saved two addresses on another device, signs in here and opens the courier store from the home row. */
    private static Activity openCourier(String phone) throws Exception {
        // The phone is concatenated into the JSON unescaped, so it must contain no quotes or
        // backslashes.
        String account = post("api/market/app/public/authenticate", null, "{\"e164\":\"" + phone + "\"}");
        // The jwtToken from the authenticate response authorises the two saveAddress calls that
        // follow.
        String token = com.google.gson.JsonParser.parseString(account).getAsJsonObject().get("jwtToken").getAsString();
        // Both addresses are saved on the server before the app signs in, so the app finds them
        // already on the account.
        post("api/market/app/saveAddress", token, "{\"lat\":51.5101,\"lon\":-0.134,\"locality\":\"Pickup Street\"}");
        post("api/market/app/saveAddress", token, "{\"lat\":51.5033,\"lon\":-0.1195,\"locality\":\"Drop Lane\"}");
        Activity main = AppHost.signInToMain(phone, false, 4000).get();
        // Sets the home location to the first saved address before a store is tapped.
        pick(main, R.id.changeLocationLayout, "Pickup Street");
        AppHost.settle(1000);
        tapStore(main, "Quick Courier");
        AppHost.settle(2500);
        // The screen dump is the failure message, so a wrong destination shows what was on screen
        // instead.
        assertEquals(AppHost.dump(AppHost.screen(main)), R.id.pickDropFragment,
                Navigation.findNavController(main, R.id.nav_host_fragment).getCurrentDestination().getId());
        return main;
    }

    /** Scrolls the home's store row to the store called {@code name} and taps it. */
    private static void tapStore(Activity main, String name) {
        // The store row is a list nested inside the home list, found only once the outer list has
        // been laid out.
        RecyclerView stores = CheckoutTest.laidOut(main.findViewById(R.id.recyclerView)).findViewById(R.id.list);
        if (stores == null) throw new AssertionError(AppHost.dump(AppHost.screen(main)));
        // RecyclerView binds only the rows it shows, so each position is scrolled to and laid out
        // again before its view holder is looked up.
        for (int i = 0; i < stores.getAdapter().getItemCount(); i++) {
            stores.scrollToPosition(i);
            CheckoutTest.laidOut(main.findViewById(R.id.recyclerView));
            RecyclerView.ViewHolder row = stores.findViewHolderForAdapterPosition(i);
            // A row matches when any text in its dump contains the name, and the first match is
            // clicked.
            if (row != null && AppHost.dump(row.itemView).contains(name)) {
                row.itemView.performClick();
                return;
            }
        }
        // Reached only when no row matched; the message lists what the row held.
        throw new AssertionError(name + " not in\n" + AppHost.dump(stores));
    }

    /** Taps a location field and picks the saved address labelled {@code label} from the popup. */
    private static String pick(Activity main, int field, String label) {
        // The field opens a popup of saved addresses, which becomes the latest dialog.
        main.findViewById(field).performClick();
        AppHost.settle(500);
        Dialog popup = ShadowDialog.getLatestDialog();
        // The popup is dumped before a choice is made, so callers can check what it offered.
        String shown = AppHost.dump(popup.getWindow().getDecorView());
        RecyclerView rows = (RecyclerView) CheckoutTest.laidOut(popup.findViewById(R.id.list));
        // Only rows that are laid out as children are searched, and every one whose text contains
        // the label is clicked.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (AppHost.dump(rows.getChildAt(i)).contains(label)) {
                rows.getChildAt(i).performClick();
            }
        }
        AppHost.settle(1500);
        return shown;
    }

    /**
     * Assumes the view with this id is a TextView; any other view throws ClassCastException.
     */
    private static String text(Activity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** The map of the pick and drop screen, as the stand-in map fragment hands it out. */
    private static GoogleMap map(Activity main) {
        // A one-element array holds the map, because the async callback's lambda cannot assign a
        // local variable.
        GoogleMap[] map = new GoogleMap[1];
        // The primary navigation fragment is the nav host, and the current screen fragment is
        // among its child fragments.
        for (Fragment host : ((FragmentActivity) main).getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getFragments()) {
            if (host instanceof PickDropFragment) {
                ((SupportMapFragment) host.getChildFragmentManager().findFragmentById(R.id.dravirelMap)).getMapAsync(m -> map[0] = m);
            }
        }
        // The settle lets getMapAsync deliver the map; if no PickDropFragment was found, or the
        // callback has not run, the result is null.
        AppHost.settle(200);
        return map[0];
    }

    @Test
    public void pickupAndDropOffAreSetFromTheSavedAddressesAndMarkedOnTheMap() throws Exception {
        // Each test signs in with its own number, so each works on its own account.
        Activity main = openCourier("+447700900131");
        assertEquals("Select pick up location", text(main, R.id.pickupLocation));
        String popup = pick(main, R.id.pickupLocation, "Pickup Street");
        // The popup must show its title and both saved addresses, including the one not picked.
        assertTrue(popup, popup.contains("Select pick up location") && popup.contains("Drop Lane"));
        assertEquals("Pickup Street", text(main, R.id.pickupLocation));
        // One marker after only the pickup is chosen; the delivery adds the second.
        assertEquals(1, map(main).getMarkers().size());
        pick(main, R.id.deliveryLocation, "Drop Lane");
        assertEquals("Drop Lane", text(main, R.id.deliveryLocation));
        GoogleMap map = map(main);
        // Markers are counted on a newly fetched map, which must now hold both points.
        assertEquals(2, map.getMarkers().size());
        // The second marker sits at the drop address's latitude, so markers are added in the order
        // the points were picked.
        assertEquals(51.5033, map.getMarkers().get(1).getPosition().latitude, 1e-6);
    }

    /** Both points set: the stand-in prices the 1.26 km between them. */
    private static Activity priced(String phone) throws Exception {
        Activity main = openCourier(phone);
        pick(main, R.id.pickupLocation, "Pickup Street");
        pick(main, R.id.deliveryLocation, "Drop Lane");
        return main;
    }

    @Test
    public void bothPointsArePricedAndTheTripIsPutInTheBasket() throws Exception {
        Activity main = priced("+447700900132");
        // 4.00 + 1.26 km x 1.20 on the stand-in
        assertEquals("1.3 km", text(main, R.id.etaLabel));
        assertEquals("5 min", text(main, R.id.etaTime));
        // Worked through: 1.26 × 1.20 = 1.512, plus 4.00 gives 5.512, shown to two places as 5.51;
        // the distance label rounds 1.26 to one place, 1.3 km.
        assertEquals("5.51 GBP", text(main, R.id.deliveryChargePrice));
        assertEquals(View.VISIBLE, main.findViewById(R.id.confirmButton).getVisibility());
        // ServicesModel is a shared singleton, so pricing alone has already put the trip in its
        // cart.
        ServicesModel model = ServicesModel.instance();
        assertEquals(1, model.getCart().size());
        assertEquals("single_trip", model.getCart().get(0).sku);
        assertEquals(5.51, model.deliveryPrice);
    }

    /**
     * Returns the latest dialog after the tap, which is the confirmation sheet only when every
     * point check passed; otherwise only a toast appears.
     */
    private static Dialog confirm(Activity main) {
        main.findViewById(R.id.confirmButton).performClick();
        AppHost.settle(500);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void confirmingRefusesAMissingPointTheSamePointAMissingConsentAndAMissingNote() throws Exception {
        Activity main = openCourier("+447700900133");
        // The checks fire in order: pickup first, then delivery, then the same point chosen twice.
        confirm(main);
        assertEquals(main.getString(R.string.please_select_pickup), ShadowToast.getTextOfLatestToast());
        pick(main, R.id.pickupLocation, "Pickup Street");
        confirm(main);
        assertEquals(main.getString(R.string.please_select_delivery), ShadowToast.getTextOfLatestToast());
        // Choosing the pickup address as the delivery too triggers the same-point refusal.
        pick(main, R.id.deliveryLocation, "Pickup Street");
        confirm(main);
        assertEquals(main.getString(R.string.same_pickup_and_delivery), ShadowToast.getTextOfLatestToast());
        pick(main, R.id.deliveryLocation, "Drop Lane");
        // With two different points the sheet opens; its own confirm button then checks consent
        // and the note.
        Dialog sheet = confirm(main);
        sheet.findViewById(R.id.confirmButton).performClick();
        AppHost.settle(300);
        assertEquals(main.getString(R.string.must_accept_consent), ShadowToast.getTextOfLatestToast());
        sheet.findViewById(R.id.consentText).performClick();
        sheet.findViewById(R.id.confirmButton).performClick();
        AppHost.settle(300);
        // The note message is searched for in a dump of the whole screen, which includes the open
        // sheet.
        String screen = AppHost.dump(AppHost.screen(main));
        assertTrue(screen, screen.contains(main.getString(R.string.delivery_note_mandatory)));
        assertTrue(sheet.isShowing());
        assertEquals(R.id.pickDropFragment, Navigation.findNavController(main, R.id.nav_host_fragment).getCurrentDestination().getId());
        // Recreating the activity, as when the device turns, leaves no dialog open.
        assertEquals("[]", AppHost.dialogs(AppHost.recreate(main)).toString()); // turned while the sheet shows: it closes
    }

    /** Native graphics: the photo is shown through ImageDecoder from a file descriptor, which the legacy graphics shadows leave null. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theNotesTheConsentAndAPhotoAreTakenAndTheTripGoesToCheckout() throws Exception {
        Activity main = priced("+447700900134");
        Dialog sheet = confirm(main);
        ((TextView) sheet.findViewById(R.id.notes)).setText("Fragile parcel");
        sheet.findViewById(R.id.consentText).performClick();
        // a photo: the sheet's picture dialog, the camera (granted), which saves a 40 x 30 picture where the intent tells it
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        sheet.findViewById(R.id.layoutImage).performClick();
        AppHost.settle(300);
        Dialog pictures = ShadowDialog.getLatestDialog();
        pictures.findViewById(R.id.image).performClick();
        // No camera runs in the test; the started intent is captured so the test can answer it.
        ShadowActivity.IntentForResult camera = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The app names the file URI itself, and the test writes the picture there as the camera
        // would.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = main.getContentResolver().openOutputStream(output)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries no data because the picture is already at the output URI.
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertEquals(40, ((ImageView) pictures.findViewById(R.id.image)).getDrawable().getIntrinsicWidth());
        // sent two seconds after it is shown
        AppHost.settle(3000);
        // opened again, the dialog offers Update, which takes a new picture
        sheet.findViewById(R.id.layoutImage).performClick();
        // The settle lets the reopened picture dialog show before its Update button is tapped.
        AppHost.settle(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.update).performClick();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(main).getNextStartedActivityForResult().intent.getAction());
        // The second capture is never answered; the dialog is closed and the first picture stays.
        ShadowDialog.getLatestDialog().dismiss();
        sheet.findViewById(R.id.confirmButton).performClick();
        AppHost.settle(1500);
        ServicesModel model = ServicesModel.instance();
        assertEquals("Fragile parcel", model.notes);
        // the server holds a picture (Robolectric's MediaStore hands the app a blank 100 x 100 one for any photo)
        String sent = com.google.gson.JsonParser.parseString(AppHost.admin("document/" + Uri.parse(model.orderImage).getLastPathSegment())).getAsString();
        // The admin endpoint returns the upload as a Base64 string inside JSON.
        byte[] png = android.util.Base64.decode(sent, android.util.Base64.DEFAULT);
        // The check is the width of the decoded picture, 100 rather than the 40 written earlier.
        assertEquals(100, android.graphics.BitmapFactory.decodeByteArray(png, 0, png.length).getWidth());
        assertEquals(R.id.checkoutFragment, Navigation.findNavController(main, R.id.nav_host_fragment).getCurrentDestination().getId());
        assertEquals("single_trip", model.getCart().get(0).sku);
    }

    /** The microphone: Robolectric's recorder, which records nothing; the last one the app set an output file on is kept for the test to record into. */
    @Implements(MediaRecorder.class)
    public static class Microphone extends ShadowMediaRecorder {
        /**
         * Static and overwritten on every setOutputFile call, so it always points at the most
         * recently configured recorder.
         */
        static Microphone last;

        @Implementation
        @Override
        protected void setOutputFile(String path) {
            // The superclass call keeps the recorded path that the test later reads through
            // getOutputPath.
            super.setOutputFile(path);
            last = this;
        }
    }

    private static void touch(View view, int action) {
        // A zero down time, event time and position are enough; only the action matters to the
        // record button.
        MotionEvent event = MotionEvent.obtain(0, 0, action, 0, 0, 0);
        view.dispatchTouchEvent(event);
        // Returns the obtained event to the pool once it has been dispatched.
        event.recycle();
    }

    @Test
    @Config(shadows = Microphone.class)
    public void aVoiceNoteIsRecordedSentAsAudioAndTheTripGoesToCheckout() throws Exception {
        // This shadow applies only to this test, through its Config annotation.
        Activity main = priced("+447700900135");
        Dialog sheet = confirm(main);
        ((TextView) sheet.findViewById(R.id.notes)).setText("Ring twice");
        sheet.findViewById(R.id.consentText).performClick();
        sheet.findViewById(R.id.layoutVoiceNote).performClick();
        AppHost.settle(300);
        Dialog recorder = ShadowDialog.getLatestDialog();
        // held a little over a second, while the microphone writes the note where the recorder was told to
        View record = recorder.findViewById(R.id.imageViewStartRecording);
        // Pressing the button starts a recorder, which sets Microphone.last through setOutputFile.
        touch(record, MotionEvent.ACTION_DOWN);
        byte[] voice = "a short voice note".getBytes(StandardCharsets.UTF_8);
        // The recorder writes nothing itself, so the test puts known bytes in its file to compare
        // after the upload.
        Files.write(Paths.get(Microphone.last.getOutputPath()), voice);
        AppHost.settle(1200);
        touch(record, MotionEvent.ACTION_UP);
        assertEquals(View.VISIBLE, recorder.findViewById(R.id.textViewSubmitRecording).getVisibility());
        // The submit button shows only after a long enough hold; tapping it uploads the note.
        recorder.findViewById(R.id.textViewSubmitRecording).performClick();
        AppHost.settle(1500);
        sheet.findViewById(R.id.confirmButton).performClick();
        AppHost.settle(1500);
        ServicesModel model = ServicesModel.instance();
        assertEquals("Ring twice", model.notes);
        // sent as audio: the server keeps it under an audio name, with the recorded bytes
        assertTrue(model.orderVoiceNote, model.orderVoiceNote.endsWith(".m4a"));
        // The file is fetched back by the last segment of its URI, as for the photo.
        String sent = com.google.gson.JsonParser.parseString(AppHost.admin("document/" + Uri.parse(model.orderVoiceNote).getLastPathSegment())).getAsString();
        // The decoded upload must equal exactly the bytes written into the recorder's file.
        assertArrayEquals(voice, android.util.Base64.decode(sent, android.util.Base64.DEFAULT));
        assertEquals(R.id.checkoutFragment, Navigation.findNavController(main, R.id.nav_host_fragment).getCurrentDestination().getId());
    }
}
