// Stand-in for Firebase Cloud Messaging's client, FirebaseMessaging, whose token lives in Google Play
// services and a Firebase project, neither of which can be had here. A Robolectric shadow: tests that
// deliver pushes name it (@Config(shadows = FirebaseMessagingStandIn.class)). It keeps the device's
// push token and completes each call at once, as the service does when it succeeds; the library's own
// set-up does not run.
package standin.host;

import com.google.android.datatransport.TransportFactory;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.events.Subscriber;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.messaging.FirebaseMessaging;

import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.concurrent.Executor;

@Implements(FirebaseMessaging.class)
public class FirebaseMessagingStandIn {
    /** The device's push token; null once deleted. */
    public static String token = "standin-push-token";
    private static FirebaseMessaging instance;

    @Resetter
    public static void reset() {
        token = "standin-push-token";
        instance = null;
    }

    @Implementation
    protected static FirebaseMessaging getInstance() throws ClassNotFoundException {
        if (instance == null) {
            instance = ReflectionHelpers.callConstructor(FirebaseMessaging.class,
                    ClassParameter.from(FirebaseApp.class, null), ClassParameter.from(FirebaseInstanceIdInternal.class, null),
                    ClassParameter.from(FirebaseInstallationsApi.class, null), ClassParameter.from(TransportFactory.class, null),
                    ClassParameter.from(Subscriber.class, null),
                    ClassParameter.from(Class.forName("com.google.firebase.messaging.Metadata"), null),
                    ClassParameter.from(Class.forName("com.google.firebase.messaging.GmsRpc"), null),
                    ClassParameter.from(Executor.class, null), ClassParameter.from(Executor.class, null));
        }
        return instance;
    }

    /** No Firebase app behind it: nothing to set up. */
    @Implementation
    protected void __constructor__(FirebaseApp app, FirebaseInstanceIdInternal iid, FirebaseInstallationsApi installations,
                                   TransportFactory transport, Subscriber subscriber,
                                   @ClassName("com.google.firebase.messaging.Metadata") Object metadata,
                                   @ClassName("com.google.firebase.messaging.GmsRpc") Object rpc,
                                   Executor taskExecutor, Executor fileIoExecutor) {
    }

    @Implementation
    protected Task<Void> deleteToken() {
        token = null;
        return Tasks.forResult(null);
    }
}
