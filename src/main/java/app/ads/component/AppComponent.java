package app.ads.component;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.internal.overlay.zzp;
import com.google.android.gms.internal.ads.zzbed;
import com.google.android.gms.internal.ads.zzbmb;
import com.google.android.gms.internal.ads.zzbmg;
import com.google.android.gms.internal.ads.zzbms;
import com.google.android.gms.internal.ads.zzbmt;
import com.google.android.gms.internal.ads.zzbnm;
import com.google.android.gms.internal.ads.zzbnv;
import com.google.android.gms.internal.ads.zzbom;
import com.google.android.gms.internal.ads.zzboz;
import com.google.android.gms.internal.ads.zzbph;
import com.google.android.gms.internal.ads.zzbqc;
import com.google.android.gms.internal.ads.zzbqh;
import com.google.android.gms.internal.ads.zzbss;
import com.google.android.gms.internal.ads.zzcbh;
import com.google.android.gms.internal.ads.zzcwr;
import com.google.android.gms.internal.ads.zzdvv;
import com.google.android.gms.internal.ads.zzpl;
import com.google.android.gms.internal.ads.zzth;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * The parent component that AdComponent reads: the providers and modules every ad request shares.
 * Its own listener fills every listener, source and dependency slot; its sets are empty, save the
 * three event handler sets its modules build.
 */
public final class AppComponent {

    /**
     * The shared component's providers: the request, the version and the executors.
     */
    public static final class SharedComponent {
        public final zzbed versionModule = new zzbed();
        public final zzdvv<AdRequest> adRequestProvider = () -> new AdRequest.Builder().build();
        public final zzdvv<Integer> versionProvider = () -> zzbed.zzb(versionModule);
        public final zzdvv<Executor> executorProvider = zzcwr.zzanh();
        public final zzdvv<Executor> callbackExecutorProvider = zzcwr.zzanh();
        public final zzdvv<Executor> pageLoaderExecutorProvider = zzcwr.zzanh();
    }

    /**
     * The parent's own listener, registered under each kind the ad component gathers.
     */
    public static final class Listener implements zzbmg, zzth, zzbmt, zzbnm, zzbom {
    }

    public final Listener listener = new Listener();
    public final SharedComponent sharedComponent = new SharedComponent();

    public final zzcbh eventHandlerModule = new zzcbh();
    public final zzbph listenerModule = new zzbph(listener);
    public final zzbmb mediationModule = new zzbmb(new Bundle());
    public final zzbss userActionModule = new zzbss();

    public final zzdvv<Context> contextProvider;
    public final zzdvv<Context> applicationContextProvider;
    public final zzdvv<DisplayMetrics> deviceInfoProvider;
    public final zzdvv<Bundle> requestConfigProvider = () -> zzbmb.zzl(mediationModule);
    public final zzdvv<Handler> uiProvider = () -> zzbss.zze(userActionModule);

    public final zzdvv<Listener> eventSourceProvider = () -> listener;
    public final zzdvv<Listener> adEventSourceProvider = () -> listener;
    public final zzdvv<Listener> observerSourceProvider = () -> listener;
    public final zzdvv<Listener> mediatorDependencyProvider = () -> listener;
    public final zzdvv<zzbnm> eventHandlerDependencyProvider = () -> listener;

    public final zzdvv<zzbqc<zzbmg>> sharedNetworkInterceptorProvider = own(listener);
    public final zzdvv<Set<zzbqc<zzbmg>>> sharedNetworkInterceptorSetProvider =
            Collections::emptySet;
    public final zzdvv<Set<zzbqc<zzbmg>>> extraNetworkInterceptorSetProvider =
            Collections::emptySet;
    public final zzdvv<zzbqc<zzth>> sharedListenerProvider = own(listener);
    public final zzdvv<zzbqc<zzth>> extraListenerProvider = own(listener);
    public final zzdvv<Set<zzbqc<zzth>>> sharedListenerSetProvider = Collections::emptySet;
    public final zzdvv<Set<zzbqc<zzth>>> extraListenerSetProvider = Collections::emptySet;
    public final zzdvv<zzbqc<zzbmt>> sharedTrackerProvider = own(listener);
    public final zzdvv<zzbqc<zzbmt>> extraTrackerProvider = own(listener);
    public final zzdvv<Set<zzbqc<zzbmt>>> sharedTrackerSetProvider = Collections::emptySet;
    public final zzdvv<Set<zzbqc<zzbmt>>> extraTrackerSetProvider = Collections::emptySet;
    public final zzdvv<Set<zzbqc<zzbqh>>> sharedBridgeInterceptorSetProvider =
            Collections::emptySet;
    public final zzdvv<Set<zzbqc<zzbnv>>> sharedClientSetProvider = Collections::emptySet;
    public final zzdvv<Set<zzbqc<zzp>>> sharedOverlayListenerSetProvider = Collections::emptySet;
    public final zzdvv<Set<zzbqc<VideoController.VideoLifecycleCallbacks>>>
            sharedVideoCallbackSetProvider = Collections::emptySet;
    public final zzdvv<Set<zzbqc<zzpl>>> sharedPluginSetProvider = Collections::emptySet;
    public final zzdvv<Set<zzbqc<zzbom>>> sharedObserverSetProvider = Collections::emptySet;
    public final zzdvv<zzbqc<zzbnm>> sharedEventHandlerProvider = own(listener);
    public final zzdvv<zzbqc<zzbnm>> secondaryEventHandlerProvider = own(listener);
    public final zzdvv<zzbqc<zzbnm>> tertiaryEventHandlerProvider = own(listener);
    public final zzdvv<zzbqc<zzbnm>> lateEventHandlerProvider = own(listener);

    // Read through the static accessors below.
    private final zzdvv<Set<zzbqc<zzbms>>> sharedInterceptorSetProvider = Collections::emptySet;
    private final zzdvv<Set<zzbqc<zzbms>>> extraInterceptorSetProvider = Collections::emptySet;
    private final zzdvv<Context> environmentProvider;
    private final zzdvv<Set<zzbqc<zzbnm>>> sharedEventHandlerSetProvider = () -> zzcbh.zza(
            eventHandlerModule, eventHandlerDependencyProvider.get(), zzcwr.zzani());
    private final zzdvv<Set<zzbqc<zzbnm>>> extraEventHandlerSetProvider =
            () -> zzbph.zzp(listenerModule);
    private final zzdvv<Set<zzbqc<zzbnm>>> lateEventHandlerSetProvider =
            () -> zzboz.zzh(listenerModule);
    private final zzdvv<Listener> mediatorSourceProvider = () -> listener;

    public AppComponent(Context context) {
        this.contextProvider = () -> context;
        this.applicationContextProvider = context::getApplicationContext;
        this.deviceInfoProvider = () -> context.getResources().getDisplayMetrics();
        this.environmentProvider = applicationContextProvider;
    }

    // A provider of the parent's listener on the caller's thread.
    private static <T> zzdvv<zzbqc<T>> own(T listener) {
        return () -> new zzbqc<>(listener, zzcwr.zzani());
    }

    public static zzdvv<Set<zzbqc<zzbms>>> sharedInterceptorSetProvider(AppComponent c) {
        return c.sharedInterceptorSetProvider;
    }

    public static zzdvv<Set<zzbqc<zzbms>>> extraInterceptorSetProvider(AppComponent c) {
        return c.extraInterceptorSetProvider;
    }

    public static zzdvv<Context> environmentProvider(AppComponent c) {
        return c.environmentProvider;
    }

    public static zzdvv<Set<zzbqc<zzbnm>>> sharedEventHandlerSetProvider(AppComponent c) {
        return c.sharedEventHandlerSetProvider;
    }

    public static zzdvv<Set<zzbqc<zzbnm>>> extraEventHandlerSetProvider(AppComponent c) {
        return c.extraEventHandlerSetProvider;
    }

    public static zzdvv<Set<zzbqc<zzbnm>>> lateEventHandlerSetProvider(AppComponent c) {
        return c.lateEventHandlerSetProvider;
    }

    public static zzdvv<Listener> mediatorSourceProvider(AppComponent c) {
        return c.mediatorSourceProvider;
    }
}
