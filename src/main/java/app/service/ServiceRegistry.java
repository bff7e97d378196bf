/*
 * Builds and caches one instance per requested service class, with createService choosing the
 * implementation. It also lazily creates two PersistentStore instances. Every instance is built
 * with the application context held at the time it is created, so setContext has to run before the
 * first lookup.
 */
package app.service;

import android.content.Context;

import app.data.LazyStringStore;
import app.data.UserInfoRepository;
import app.message.CustomMessage;
import app.provider.AccountInfo;
import app.provider.ContactChangedEvent;
import app.provider.RecentContactProvider;
import app.provider.StoreProvider;
import app.store.PersistentStore;

import com.pridarix.lib.common.service.imp.AccountManagerProviderImp;
import com.pridarix.lib.common.service.imp.RecentContactProviderImp;
import com.pridarix.lib.common.service.imp.UploadServiceImpl;
import com.pridarix.lib.common.service.provider.UploadService;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class ServiceRegistry {

    private static Context context;

    /**
     * Cache keyed by the requested class. An entry is added only after createService returns a
     * non-null instance.
     */
    private static Map<Class<?>, Object> services = new HashMap<>();

    private static PersistentStore<Boolean> loginState = null;

    private static PersistentStore<CustomMessage> sessionSource = null;

    /**
     * Maps each supported key class to its implementation, for example StoreProvider to
     * LazyStringStore. Any other class yields null.
     */
    private static Object createService(Class<?> classType) {
        Object service = null;
        if (classType == StoreProvider.class) {
            service = new LazyStringStore(context);
        } else if (classType == RecentContactProvider.class) {
            service = new RecentContactProviderImp(context);
        } else if (classType == ContactChangedEvent.class) {
            service = new UserInfoRepository(context);
        } else if (classType == UploadService.class) {
            service = new UploadServiceImpl();
        } else if (classType == AccountInfo.class) {
            service = new AccountManagerProviderImp(context);
        }
        return service;
    }

    public static PersistentStore<CustomMessage> getSessionSource() {
        // Created on the first call and returned on every later call. It is a separate object from
        // the loginState store, even though both wrap the same context.
        if (sessionSource == null) {
            sessionSource = new PersistentStore<>(ServiceRegistry.context);
        }
        return sessionSource;
    }

    public static PersistentStore<Boolean> getLoginState() {
        if (loginState == null) {
            loginState = new PersistentStore<>(ServiceRegistry.context);
        }
        return loginState;
    }

    /**
     * Synchronized on the class, so concurrent first requests for one class build a single
     * instance. For example, the first getService(UploadService.class) creates an
     * UploadServiceImpl, and later calls return that same object.
     */
    public synchronized static <T> T getService(Class<T> classType) {
        if (services == null) {
            services = new HashMap<>();
        }
        T service = null;
        if (services.containsKey(classType)) {
            service = (T) services.get(classType);
        } else {
            service = (T) createService(classType);
            if (service == null) {
                // Unsupported classes throw here and are never cached, so every later request for
                // them throws again.
                throw new NullPointerException("Service not found");
            }
            services.put(classType, service);
        }
        return service;
    }

    public static void setContext(Context context) {
        ServiceRegistry.context = Objects.requireNonNull(context, "Cannot are null of  context").getApplicationContext();
    }
}
