// Stand-in for firebase-iid's component registrar: Google's token service can't be reached here.
// Registered as the real one is (a ComponentDiscoveryService meta-data entry), it gives Firebase
// Messaging the FirebaseInstanceIdInternal it takes its tokens from; the token is made from this
// installation's own id, made once and kept in the app's storage.
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

/** Registers the instance id stand-in with the default Firebase app. */
public final class Registrar implements ComponentRegistrar {

    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(Component.builder(FirebaseInstanceIdInternal.class)
                .add(Dependency.required(Context.class))
                .factory(container -> new InstanceId(container.get(Context.class)))
                .build());
    }

    /** The installation's id and the push token made from it. */
    static final class InstanceId implements FirebaseInstanceIdInternal {
        private final SharedPreferences store;

        InstanceId(Context context) {
            store = context.getSharedPreferences("com.google.firebase.iid.standin", Context.MODE_PRIVATE);
        }

        @Override
        public synchronized String getId() {
            String id = store.getString("id", null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                store.edit().putString("id", id).apply();
            }
            return id;
        }

        @Override
        public String getToken() {
            return "fcm-" + getId();
        }

        @Override
        public Task<String> getTokenTask() {
            return Tasks.forResult(getToken());
        }

        @Override
        public void deleteToken(String senderId, String scope) {
            store.edit().remove("id").apply();
        }

        @Override
        public void addNewTokenListener(NewTokenListener listener) {
        }
    }
}
