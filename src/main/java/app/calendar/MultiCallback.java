/*
 * Bundles unrelated callbacks into one object: the constructor stores a target and a kind, and
 * each interface method casts the target to the type it expects. b, onChanged and onResponse
 * switch on kind, while then, onErrorResponse, onFailure and onResult ignore it, so the caller
 * must pair each kind and target with the interface it registers. Behaviours include matching
 * selected calendar days and checking whether cached campaign data is still fresh. Others react to
 * network and order-list changes, reconcile the cart with inventory, delete a sent crash report
 * file, and report failures to the user.
 */
package app.calendar;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dravirel.module.MainActivity;
import com.dravirel.module.api.Api;
import com.dravirel.module.core.base.activity.MyAppCompatActivity;
import com.dravirel.module.databinding.HomeFragmentBinding;
import com.dravirel.module.databinding.MainActivityBinding;
import com.dravirel.module.pojos.InventoryResponse;
import com.dravirel.module.pojos.MissingItem;
import com.dravirel.module.pojos.services.CalculateBasketResponseBean;
import com.dravirel.module.pojos.services.MenuItemObject;
import com.dravirel.module.pojos.services.PurchaseOrderObject;
import com.dravirel.module.presentation.home.HomeFragment;
import com.dravirel.module.presentation.order.OrderDetailsFragment;
import com.dravirel.module.presentation.order.RecentOrdersFragment;
import com.dravirel.module.presentation.profile.AccountInfoSheet;
import com.dravirel.module.ui.model.EventManager;
import com.dravirel.module.ui.model.ServicesModel;
import com.dravirel.module.ui.model.TooltipsManager;
import com.freshchat.consumer.sdk.FreshchatCallbackStatus;
import com.freshchat.consumer.sdk.UnreadCountCallback;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import app.ui.SelectedDay;

import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;

import ti.h_2;

import uk.co.dranora.R;

import app.util.ServicesLoader;

import timber.log.Timber;

public final class MultiCallback implements h3.c_2, UnreadCountCallback, Response.Listener, OnFailureListener, Response.ErrorListener,
          m3.f_2, Continuation, do_.d_2, Observer {
     /**
      * Selects the branch in the switching methods; any value not listed falls to that switch's
      * default, as kind 9 does for the cache check.
      */
     public final int kind;
     /**
      * Untyped because its real type depends on which callback is used; a wrong pairing fails with
      * ClassCastException at the cast.
      */
     public final Object target;

     public MultiCallback(Object obj, int kind) {
          this.kind = kind;
          this.target = obj;
     }

     @Override
     public boolean b(Object obj) {
          switch (this.kind) {
               case 0:
                    // Compares with Calendar.equals, which checks the instant and calendar
                    // settings, not just the date.
                    return ((SelectedDay) obj).calendar.equals((Calendar) this.target);
               default:
                    h_2 campaignCache = (h_2) this.target;
                    rj.e_2 fetchResponse = (rj.e_2) obj;
                    Objects.requireNonNull(campaignCache);
                    // A nonzero value from A() decides alone: valid only while the current time is
                    // before it, and the file is not consulted.
                    long expiration = fetchResponse.A();
                    long now = campaignCache.c.now();
                    File file = new File(campaignCache.b.getApplicationContext().getFilesDir(), "fiam_eligible_campaigns_cache_file");
                    boolean valid = false;
                    if (expiration != 0) {
                         if (now < expiration) {
                              return true;
                         }
                         return false;
                    }
                    // With a zero value and no cache file yet, the result is treated as valid.
                    if (!file.exists()) {
                         return true;
                    }
                    // Without an expiration, the cache file stays valid for one day.
                    if (now < file.lastModified() + TimeUnit.DAYS.toMillis(1L)) {
                         // Example: a file last modified at 09:00 yesterday is valid up to 08:59
                         // today and invalid from 09:00 on, since the comparison is strict.
                         valid = true;
                    }
                    return valid;
          }
     }

     @Override
     public void onChanged(Object obj) {
          switch (this.kind) {
               case 0:
                    MainActivity mainActivity = (MainActivity) this.target;
                    z4.c_2 networkState = (z4.c_2) obj;
                    int defaultValue = MainActivity.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                    // Only two network state subtypes are handled: a_2 hides the banner, b_2 fills
                    // it with the no-internet text and shows it, and any other state leaves it
                    // unchanged.
                    if (networkState instanceof z4.c_2.a_2) {
                         MainActivityBinding mainActivityBinding = mainActivity.binding;
                         if (mainActivityBinding != null) {
                              mainActivityBinding.internetLayout.setVisibility(View.GONE);
                              return;
                         } else {
                              // A null binding throws UninitializedPropertyAccessException instead
                              // of skipping the update.
                              Intrinsics.throwUninitializedPropertyAccessException("binding");
                              throw null;
                         }
                    } else if (networkState instanceof z4.c_2.b_2) {
                         MainActivityBinding mainActivityBinding2 = mainActivity.binding;
                         if (mainActivityBinding2 == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("binding");
                              throw null;
                         }
                         mainActivityBinding2.internetLayout.setText(mainActivity.getString(R.string.fui_no_internet));
                         MainActivityBinding mainActivityBinding3 = mainActivity.binding;
                         if (mainActivityBinding3 != null) {
                              mainActivityBinding3.internetLayout.setVisibility(View.VISIBLE);
                              return;
                         } else {
                              Intrinsics.throwUninitializedPropertyAccessException("binding");
                              throw null;
                         }
                    } else {
                         return;
                    }
               default:
                    RecentOrdersFragment recentOrdersFragment = (RecentOrdersFragment) this.target;
                    List<PurchaseOrderObject> list = (List) obj;
                    int defaultIndex = RecentOrdersFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(recentOrdersFragment, "this$0");
                    // The list content is not read here; a non-null list only triggers a full
                    // adapter refresh once servicesLoaded() is true, and nothing happens if the
                    // adapter is unset.
                    if (list != null && recentOrdersFragment.getModel().servicesLoaded()) {
                         RecyclerView.Adapter adapter = recentOrdersFragment.adapter;
                         if (adapter != null) {
                              adapter.notifyDataSetChanged();
                              return;
                         }
                         return;
                    }
                    return;
          }
     }

     @Override
     public void onResponse(Object obj) {
          switch (this.kind) {
               case 2:
                    // Kinds 2 and 4 hand the response straight to static handlers with the target
                    // as their first argument.
                    Api.onCalculateBasket((Function1) this.target, (CalculateBasketResponseBean) obj);
                    return;
               case 4:
                    OrderDetailsFragment.onOrderResponse((OrderDetailsFragment) this.target, (PurchaseOrderObject) obj);
                    return;
               default:
                    ServicesLoader servicesLoader = (ServicesLoader) this.target;
                    InventoryResponse inventoryResponse = (InventoryResponse) obj;
                    Intrinsics.checkNotNullParameter(servicesLoader, "this$0");
                    // checkNotNull throws NullPointerException on a null response, before the
                    // model is touched.
                    Intrinsics.checkNotNull(inventoryResponse);
                    ServicesModel servicesModel = servicesLoader.servicesModel;
                    Map<String, Integer> responseInventory = inventoryResponse.getInventory();
                    // Stores a mutable copy of the response map, or null when the response has
                    // none, so later changes by the model do not write into the response object.
                    servicesModel.setInventory(responseInventory == null ? null : kotlin.collections.MapsKt.toMutableMap(responseInventory));
                    Map<String, Integer> inventory = servicesLoader.servicesModel.getInventory();
                    // The cart is only checked when the stored inventory has entries; an empty or
                    // null inventory skips the check but still reaches the callback below.
                    if (inventory != null && !inventory.isEmpty()) {
                         ArrayList arrayList = new ArrayList();
                         for (MenuItemObject menuItemObject : servicesLoader.servicesModel.getCart()) {
                              Map<String, Integer> inventory2 = servicesLoader.servicesModel.getInventory();
                              Intrinsics.checkNotNull(inventory2);
                              Integer num = inventory2.get(menuItemObject.id);
                              // Unknown item ids and negative counts are both treated as zero in
                              // stock.
                              if (num == null) {
                                   num = 0;
                              }
                              if (num.intValue() < 0) {
                                   num = 0;
                              }
                              // Example: 3 ordered with 1 in stock records a MissingItem with 1; 2
                              // ordered with a count of -5 clamps to 0 and records 0; an item in
                              // stock but flagged outOfStock records 0.
                              if (num.intValue() < menuItemObject.itemsOrdered) {
                                   arrayList.add(new MissingItem(menuItemObject.id, menuItemObject.getItemLabel(), menuItemObject.getItemImageUrl(), num.intValue()));
                              } else if (menuItemObject.outOfStock) {
                                   arrayList.add(new MissingItem(menuItemObject.id, menuItemObject.getItemLabel(), menuItemObject.getItemImageUrl(), 0));
                              }
                         }
                         // Called whenever the inventory had entries, even if the list is empty.
                         servicesLoader.servicesModel.displayMissingItems(servicesLoader.fragment, arrayList);
                    }
                    ServicesLoader.LoadCallback<Object> callback = servicesLoader.callback;
                    if (callback != null) {
                         callback.onLoadComplete(inventoryResponse);
                         return;
                    }
                    return;
          }
     }

     @Override
     public Object then(Task task) {
          SessionReportingCoordinator crashReporter = (SessionReportingCoordinator) this.target;
          Objects.requireNonNull(crashReporter);
          // The target must be the crash report coordinator. A failed enqueue task is logged and
          // yields FALSE, and no attempt is made to delete the report file.
          if (!task.isSuccessful()) {
               Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
               return Boolean.FALSE;
          }
          CrashlyticsReportWithSessionId report = (CrashlyticsReportWithSessionId) task.getResult();
          report.getSessionId();
          Log.isLoggable("FirebaseCrashlytics", 3);
          File reportFile = report.getReportFile();
          // Once enqueued, the local report file is deleted; a failed delete only logs a warning
          // and still returns TRUE, so the file may stay on disk.
          if (reportFile.delete()) {
               reportFile.getPath();
               Log.isLoggable("FirebaseCrashlytics", 3);
          } else {
               Log.w("FirebaseCrashlytics",
                         "Crashlytics could not delete report file: " + reportFile.getPath(), null);
          }
          return Boolean.TRUE;
     }

     @Override
     public void onErrorResponse(VolleyError volleyError) {
          AccountInfoSheet accountInfoSheet = (AccountInfoSheet) this.target;
          AccountInfoSheet.Companion companion = AccountInfoSheet.Companion;
          Intrinsics.checkNotNullParameter(accountInfoSheet, "this$0");
          // Logs the Volley error and shows a long toast (duration 1 is Toast.LENGTH_LONG) saying
          // the gender update failed.
          Timber.e(volleyError.toString(), volleyError.getClass());
          Toast.makeText(accountInfoSheet.getContext(), accountInfoSheet.getString(R.string.failed_update_gender), 1).show();
     }

     @Override
     public void onFailure(Exception exc) {
          HomeFragment homeFragment = (HomeFragment) this.target;
          int defaultIndex = HomeFragment.DEFAULT_INDEX;
          Intrinsics.checkNotNullParameter(homeFragment, "this$0");
          // The tooltip text is set on the model before the binding is checked, so it is kept even
          // if a null binding then throws.
          homeFragment.getModel().setChangeLocationTooltip(R.string.tip_location_not_found);
          TooltipsManager tooltipsManager = TooltipsManager.INSTANCE;
          FragmentActivity requireActivity = homeFragment.requireActivity();
          Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
          HomeFragmentBinding homeFragmentBinding = homeFragment.binding;
          if (homeFragmentBinding != null) {
               RelativeLayout changeLocationLayout = homeFragmentBinding.hToolbar.changeLocationLayout;
               tooltipsManager.showTooltip(requireActivity, changeLocationLayout, homeFragment.getModel().getChangeLocationTooltip(), 3, 3);
               // After the location-not-found tooltip is shown on the change-location layout, the
               // home page is reloaded with true.
               homeFragment.reloadHomePage(true);
               return;
          }
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
     }

     @Override
     public void onResult(FreshchatCallbackStatus freshchatCallbackStatus, int unreadCount) {
          MyAppCompatActivity mainActivity = (MainActivity) this.target;
          int defaultValue = MainActivity.DEFAULT_VALUE;
          Intrinsics.checkNotNullParameter(mainActivity, "this$0");
          Intrinsics.checkNotNullParameter(freshchatCallbackStatus, "$noName_0");
          // Stores the unread chat count on the activity's services model, then tells the shared
          // EventManager to update chat; a null status throws before either step.
          mainActivity.servicesModel.setChatUnreadCount(unreadCount);
          EventManager.Companion.getInstance().updateChat();
     }
}
