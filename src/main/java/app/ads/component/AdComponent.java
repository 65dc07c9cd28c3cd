/*
 * Builds, in its constructor, a graph of zzdvv providers for one ad scope. The graph draws on the
 * AppComponent passed in, on the zzbkk and zzbib modules, and on four objects the constructor
 * creates itself. Each provider field is made from fields assigned before it, many of them wrapped
 * by zzdvj.zzan, and zzdvr builders merge contributions from the parent and from this component
 * into set providers. The @Override methods are the outputs: most return get() of one field, while
 * zzacc, zzacx and zzacv combine several fields on each call. buildEventDispatcher and zzacv
 * rebuild parts of the graph through direct static calls instead of reading the matching fields.
 * pendingTaskProvider is the one field filled after its dependents exist, which closes a cycle
 * between taskExecutorProvider and clientProvider.
 */
package app.ads.component;

import android.view.View;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.internal.overlay.zzp;
import com.google.android.gms.ads.internal.zza;
import com.google.android.gms.internal.ads.zzaim;
import com.google.android.gms.internal.ads.zzaro;
import com.google.android.gms.internal.ads.zzars;
import com.google.android.gms.internal.ads.zzbbc;
import com.google.android.gms.internal.ads.zzbed;
import com.google.android.gms.internal.ads.zzbgj;
import com.google.android.gms.internal.ads.zzbgl;
import com.google.android.gms.internal.ads.zzbgm;
import com.google.android.gms.internal.ads.zzbgr;
import com.google.android.gms.internal.ads.zzbgs;
import com.google.android.gms.internal.ads.zzbgu;
import com.google.android.gms.internal.ads.zzbgv;
import com.google.android.gms.internal.ads.zzbgx;
import com.google.android.gms.internal.ads.zzbgy;
import com.google.android.gms.internal.ads.zzbgz;
import com.google.android.gms.internal.ads.zzbha;
import com.google.android.gms.internal.ads.zzbhb;
import com.google.android.gms.internal.ads.zzbhc;
import com.google.android.gms.internal.ads.zzbhi;
import com.google.android.gms.internal.ads.zzbhx;
import com.google.android.gms.internal.ads.zzbhy;
import com.google.android.gms.internal.ads.zzbib;
import com.google.android.gms.internal.ads.zzbic;
import com.google.android.gms.internal.ads.zzbif;
import com.google.android.gms.internal.ads.zzbig;
import com.google.android.gms.internal.ads.zzbih;
import com.google.android.gms.internal.ads.zzbii;
import com.google.android.gms.internal.ads.zzbij;
import com.google.android.gms.internal.ads.zzbik;
import com.google.android.gms.internal.ads.zzbil;
import com.google.android.gms.internal.ads.zzbim;
import com.google.android.gms.internal.ads.zzbin;
import com.google.android.gms.internal.ads.zzbio;
import com.google.android.gms.internal.ads.zzbip;
import com.google.android.gms.internal.ads.zzbiq;
import com.google.android.gms.internal.ads.zzbir;
import com.google.android.gms.internal.ads.zzbis;
import com.google.android.gms.internal.ads.zzbja;
import com.google.android.gms.internal.ads.zzbjj;
import com.google.android.gms.internal.ads.zzbjl;
import com.google.android.gms.internal.ads.zzbjm;
import com.google.android.gms.internal.ads.zzbjo;
import com.google.android.gms.internal.ads.zzbjp;
import com.google.android.gms.internal.ads.zzbjr;
import com.google.android.gms.internal.ads.zzbjs;
import com.google.android.gms.internal.ads.zzbjt;
import com.google.android.gms.internal.ads.zzbkj;
import com.google.android.gms.internal.ads.zzbkk;
import com.google.android.gms.internal.ads.zzbkl;
import com.google.android.gms.internal.ads.zzbkm;
import com.google.android.gms.internal.ads.zzbkn;
import com.google.android.gms.internal.ads.zzbko;
import com.google.android.gms.internal.ads.zzbkz;
import com.google.android.gms.internal.ads.zzblb;
import com.google.android.gms.internal.ads.zzblc;
import com.google.android.gms.internal.ads.zzbld;
import com.google.android.gms.internal.ads.zzble;
import com.google.android.gms.internal.ads.zzblf;
import com.google.android.gms.internal.ads.zzblg;
import com.google.android.gms.internal.ads.zzblh;
import com.google.android.gms.internal.ads.zzbli;
import com.google.android.gms.internal.ads.zzblk;
import com.google.android.gms.internal.ads.zzbmb;
import com.google.android.gms.internal.ads.zzbmc;
import com.google.android.gms.internal.ads.zzbmd;
import com.google.android.gms.internal.ads.zzbmf;
import com.google.android.gms.internal.ads.zzbmg;
import com.google.android.gms.internal.ads.zzbmh;
import com.google.android.gms.internal.ads.zzbmo;
import com.google.android.gms.internal.ads.zzbmq;
import com.google.android.gms.internal.ads.zzbms;
import com.google.android.gms.internal.ads.zzbmt;
import com.google.android.gms.internal.ads.zzbmv;
import com.google.android.gms.internal.ads.zzbmy;
import com.google.android.gms.internal.ads.zzbnb;
import com.google.android.gms.internal.ads.zzbng;
import com.google.android.gms.internal.ads.zzbnl;
import com.google.android.gms.internal.ads.zzbnm;
import com.google.android.gms.internal.ads.zzbnq;
import com.google.android.gms.internal.ads.zzbns;
import com.google.android.gms.internal.ads.zzbnu;
import com.google.android.gms.internal.ads.zzbnv;
import com.google.android.gms.internal.ads.zzbob;
import com.google.android.gms.internal.ads.zzbol;
import com.google.android.gms.internal.ads.zzbom;
import com.google.android.gms.internal.ads.zzbon;
import com.google.android.gms.internal.ads.zzboz;
import com.google.android.gms.internal.ads.zzbph;
import com.google.android.gms.internal.ads.zzbqb;
import com.google.android.gms.internal.ads.zzbqc;
import com.google.android.gms.internal.ads.zzbqd;
import com.google.android.gms.internal.ads.zzbqg;
import com.google.android.gms.internal.ads.zzbqh;
import com.google.android.gms.internal.ads.zzbqi;
import com.google.android.gms.internal.ads.zzbqj;
import com.google.android.gms.internal.ads.zzbqk;
import com.google.android.gms.internal.ads.zzbqr;
import com.google.android.gms.internal.ads.zzbqx;
import com.google.android.gms.internal.ads.zzbss;
import com.google.android.gms.internal.ads.zzbyt;
import com.google.android.gms.internal.ads.zzbzg;
import com.google.android.gms.internal.ads.zzbzj;
import com.google.android.gms.internal.ads.zzbzk;
import com.google.android.gms.internal.ads.zzbzl;
import com.google.android.gms.internal.ads.zzbzm;
import com.google.android.gms.internal.ads.zzcbh;
import com.google.android.gms.internal.ads.zzcjz;
import com.google.android.gms.internal.ads.zzckf;
import com.google.android.gms.internal.ads.zzckg;
import com.google.android.gms.internal.ads.zzclf;
import com.google.android.gms.internal.ads.zzclg;
import com.google.android.gms.internal.ads.zzcva;
import com.google.android.gms.internal.ads.zzcvb;
import com.google.android.gms.internal.ads.zzcvj;
import com.google.android.gms.internal.ads.zzcwr;
import com.google.android.gms.internal.ads.zzdan;
import com.google.android.gms.internal.ads.zzdvg;
import com.google.android.gms.internal.ads.zzdvj;
import com.google.android.gms.internal.ads.zzdvr;
import com.google.android.gms.internal.ads.zzdvv;
import com.google.android.gms.internal.ads.zzpf;
import com.google.android.gms.internal.ads.zzpl;
import com.google.android.gms.internal.ads.zzth;

import java.util.Set;

import org.json.JSONObject;

/**
 * Component that wires the providers of one ad request on top of the parent component.
 */
public final class AdComponent extends zzbhx {

	/**
	 * Supplies the parent-side providers used by the constructor, buildEventDispatcher, zzacc and
	 * zzacv. They are read as its fields, through its sharedComponent, or through static
	 * AppComponent methods that take it as their argument.
	 */
	public final AppComponent parentComponent;

	/**
	 * Passed as first argument to the zzbir, zzbil, zzbim, zzbio, zzbij, zzbig, zzbii, zzbif,
	 * zzbih, zzbik, zzbin, zzbiq, zzbip and zzbis providers. It is also passed to the static calls
	 * on those classes in buildEventDispatcher and zzacv, and zzacv calls module.zzaek() directly.
	 */
	public final zzbib module;

	/**
	 * Read through zzbkj, zzbkl and zzbkm. The constructor uses them to make settingsProvider,
	 * clockProvider and userAgentProvider, and buildEventDispatcher and zzacv use them through
	 * zzbkj.zzb, zzbkl.zzd and zzbkm.zzf.
	 */
	public final zzbkk dataModule;

    /**
     * Created per component, and each of these four is handed to exactly one call: zzbzl.zza,
     * zzblk.zza, zzbli.zza and zzbmc.zza respectively.
     */
    public final zzbzm interceptorModule;
    public final zzblh holderFactory;
    public final zzblf signalFactory;
    public final zzbmd requestFactory;
    /**
     * Provider fields are set once, in the constructor. They are not final, so replacing one later
     * would change what the accessor methods read, while providers already built from it keep the
     * old instance.
     */
    public zzdvv<zzaim> adRequestProvider;
    public zzdvv<zzcvb> settingsProvider;
    public zzdvv<JSONObject> jsonProvider;
    public zzdvv<zzpf> optionsProvider;
    public zzdvv<zzbgs> cacheProvider;
    public zzdvv<zzbgl> loaderProvider;
    public zzdvv<zzbgu> sessionProvider;
    public zzdvv<Set<zzbqc<zzbms>>> primaryInterceptorSetProvider;
    public zzdvv<zzbbc> bridgeProvider;
    public zzdvv<zzbzk> schedulerProvider;
    public zzdvv<zzbqc<zzbms>> interceptorProvider;
    public zzdvv<Set<zzbqc<zzbms>>> secondaryInterceptorSetProvider;
    public zzdvv<zzbmv> viewabilityProvider;
    public zzdvv<zzcvj> clockProvider;
    public zzdvv<zzbgj> networkProvider;
    public zzdvv<zzbqc<zzbmg>> networkInterceptorProvider;
    public zzdvv<Set<zzbqc<zzbmg>>> networkInterceptorSetProvider;
    public zzdvv<zzbnb> webViewProvider;
    public zzdvv<zzbqc<zzth>> listenerProvider;
    public zzdvv<Set<zzbqc<zzth>>> listenerSetProvider;
    public zzdvv<zzbmf> overlayProvider;
    public zzdvv<zzbjj> rendererProvider;
    public zzdvv<zzbqc<zzbmt>> trackerProvider;
    public zzdvv<zzbqc<zzbmt>> secondaryTrackerProvider;
    public zzdvv<Set<zzbqc<zzbmt>>> trackerSetProvider;
    public zzdvv<Set<zzbqc<zzbmt>>> secondaryTrackerSetProvider;
    public zzdvv<zzbmo> eventProvider;
    public zzdvv<zzbqk> cookieProvider;
    public zzdvv<zzbqc<zzbqh>> bridgeInterceptorProvider;
    public zzdvv<Set<zzbqc<zzbqh>>> bridgeInterceptorSetProvider;
    public zzdvv<zzbqg> jsBridgeProvider;
    public zzdvv<Set<zzbqc<zzbnv>>> clientSetProvider;
    public zzdvv<zzbnq> loggerProvider;
    public zzdvv<zzbjl> formatProvider;
    public zzdvv<zzbko> cacheStoreProvider;
    public zzdvv<zzbqc<zzp>> overlayListenerProvider;
    public zzdvv<Set<zzbqc<zzp>>> overlayListenerSetProvider;
    public zzdvv<zzbnu> adViewProvider;
    public zzdvv<Set<zzbqc<VideoController.VideoLifecycleCallbacks>>> videoCallbackSetProvider;
    public zzdvv<zzbqr> sessionStoreProvider;
    public zzdvv<Set<zzbqc<zzbnm>>> eventHandlerSetProvider;
    public zzdvv<zzbqc<zzbnm>> eventHandlerProvider;
    public zzdvv<zzbqc<zzbnm>> asyncEventHandlerProvider;
    public zzdvv<zzbqc<zzbnm>> deferredEventHandlerProvider;
    public zzdvv<Set<zzbqc<zzbnm>>> deferredEventHandlerSetProvider;
    public zzdvv<zzbnl> eventDispatcherProvider;
    public zzdvv<String> userAgentProvider;
    public zzdvv<zzbjt> requestBuilderProvider;
    public zzdvv<zzcva> sdkViewProvider;
    public zzdvv<View> rootViewProvider;
    public zzdvv<zzbjr> viewStateProvider;
    public zzdvv<zzclg> pendingTaskProvider;
    public zzdvv taskExecutorProvider;
    public zzdvv<zzbhy> clientProvider;
    public zzdvv<Set<zzbqc<zzpl>>> pluginSetProvider;
    public zzdvv<zzars> storageProvider;
    public zzdvv<zzbjp> handlerProvider;
    public zzdvv<zzbqc<zzpl>> pluginProvider;
    public zzdvv<Set<zzbqc<zzpl>>> pluginChainProvider;
    public zzdvv<Set<zzbqc<zzpl>>> extraPluginSetProvider;
    public zzdvv<zzbqb> adLoaderProvider;
    public zzdvv<zzaro> pageLoaderProvider;
    public zzdvv<zza> adManagerProvider;
    public zzdvv<zzbqc<zzbom>> observerProvider;
    public zzdvv<Set<zzbqc<zzbom>>> observerSetProvider;
    public zzdvv<zzbol> reporterProvider;
    public zzdvv<zzbyt> mediatorProvider;

  /**
   * Statement order follows the dependency graph: each provider is created only after every field
   * it reads, so moving a statement above a field it uses would pass null into the graph.
   * pendingTaskProvider is the one exception: it is created empty and filled later.
   */
  public AdComponent(AppComponent parentComponent, zzbkk dataModule, zzbib module, AccessMarker marker) {
    this.parentComponent = parentComponent;
    this.module = module;
    this.dataModule = dataModule;
    this.interceptorModule = new zzbzm();
    this.holderFactory = new zzblh();
    this.signalFactory = new zzblf();
    this.requestFactory = new zzbmd();
    this.adRequestProvider = zzdvj.zzan(zzbgz.zzb(parentComponent.sharedComponent.adRequestProvider));
    // settingsProvider feeds jsonProvider, optionsProvider, networkProvider, rendererProvider,
    // cookieProvider, formatProvider, asyncEventHandlerProvider, requestBuilderProvider,
    // adLoaderProvider and pageLoaderProvider. In the per-call builders, zzbkj.zzb reads the same
    // dataModule.
    this.settingsProvider = zzbkj.zza(dataModule);
    this.jsonProvider = zzdvj.zzan(zzbhi.zzc(this.settingsProvider));
    this.optionsProvider = zzdvj.zzan(
        zzbha.zza(this.settingsProvider, parentComponent.sharedComponent.versionProvider, this.jsonProvider, zzbja.zzafc()));
    this.cacheProvider =
        zzdvj.zzan(zzbgr.zza(parentComponent.contextProvider,this.optionsProvider));
    this.loaderProvider =
        zzdvj.zzan(
            zzbgy.zzc(
                this.optionsProvider, this.adRequestProvider, zzcwr.zzanh()));
    // Combines adRequestProvider, cacheProvider and loaderProvider with two sharedComponent
    // executor providers. The result feeds primaryInterceptorSetProvider, trackerSetProvider,
    // pluginChainProvider, mediatorProvider and zzacx.
    this.sessionProvider =
        zzdvj.zzan(
            zzbgv.zza(
                this.adRequestProvider,
                this.cacheProvider,
                parentComponent.sharedComponent.executorProvider,
                this.loaderProvider,
                parentComponent.sharedComponent.callbackExecutorProvider));
    // primaryInterceptorSetProvider, trackerSetProvider and pluginChainProvider take the same
    // three arguments in the same order. Each becomes a set contribution (zzaq) in one of the
    // zzdvr merges below.
    this.primaryInterceptorSetProvider =
        zzdvj.zzan(
            zzbhc.zze(this.sessionProvider, zzcwr.zzanh(), this.jsonProvider));
    // Feeds schedulerProvider, rendererProvider and the fifth argument of taskExecutorProvider. In
    // zzacv, module.zzaek() takes that same fifth slot of zzbic.zza.
    this.bridgeProvider = new zzbir(module);
    this.schedulerProvider = zzbzj.zzy(this.bridgeProvider);
    this.interceptorProvider = zzbzl.zza(this.interceptorModule, this.schedulerProvider);
    // zzdvr.zzar receives the number of zzap calls (single zzbqc providers) and zzaq calls
    // (providers of sets) that follow, here 1 and 3. Every merge in this constructor keeps that
    // match, so adding or removing a contributor means changing both numbers. In each merge,
    // parent contributions come before this component's own.
    this.secondaryInterceptorSetProvider =
        zzdvr.zzar(1, 3)
            .zzaq(AppComponent.sharedInterceptorSetProvider(parentComponent))
            .zzaq(AppComponent.extraInterceptorSetProvider(parentComponent))
            .zzaq(this.primaryInterceptorSetProvider)
            .zzap(this.interceptorProvider)
            .zzbdb();
    // viewabilityProvider feeds requestBuilderProvider and mediatorProvider, is returned by zzabx,
    // and is read again in zzacv.
    this.viewabilityProvider =
        zzdvj.zzan(zzbmy.zzi(this.secondaryInterceptorSetProvider));
    this.clockProvider = zzbkl.zzc(dataModule);
    // networkProvider feeds four single contributions built the same way: zzblb.zzd, zzblc.zze,
    // zzble.zzg and zzbld.zzf, each with zzcwr.zzanh(). Each goes to a different merge, and
    // buildEventDispatcher repeats the zzbld one with zzcwr.zzani().
    this.networkProvider =
        zzdvj.zzan(
            zzbgm.zza(
            		this.clockProvider,
                this.settingsProvider,
                AppComponent.environmentProvider(parentComponent)));
    this.networkInterceptorProvider =
        zzblb.zzd(this.networkProvider, zzcwr.zzanh());
    // Two singles (the parent's sharedNetworkInterceptorProvider and networkInterceptorProvider)
    // and two parent sets, matching zzar(2, 2). webViewProvider is the only reader of the result.
    this.networkInterceptorSetProvider =
        zzdvr.zzar(2, 2)
            .zzap(parentComponent.sharedNetworkInterceptorProvider)
            .zzaq(parentComponent.sharedNetworkInterceptorSetProvider)
            .zzaq(parentComponent.extraNetworkInterceptorSetProvider)
            .zzap(this.networkInterceptorProvider)
            .zzbdb();
    this.webViewProvider = zzdvj.zzan(
    		zzbng.zzj(this.networkInterceptorSetProvider));
    this.listenerProvider =
        zzblc.zze(this.networkProvider, zzcwr.zzanh());
    // Three singles (two parent ones, then listenerProvider) and two parent sets, matching zzar(3,
    // 2). overlayProvider is the only reader of the result.
    this.listenerSetProvider =
        zzdvr.zzar(3, 2)
            .zzap(parentComponent.sharedListenerProvider)
            .zzap(parentComponent.extraListenerProvider)
            .zzaq(parentComponent.sharedListenerSetProvider)
            .zzaq(parentComponent.extraListenerSetProvider)
            .zzap(this.listenerProvider)
            .zzbdb();
    this.overlayProvider =
        zzdvj.zzan(zzbmh.zzg(this.listenerSetProvider));
    // rendererProvider feeds trackerProvider and eventHandlerProvider. buildEventDispatcher reads
    // its get() for the matching zzbio.zza call.
    this.rendererProvider =
        zzdvj.zzan(
            new zzbjm(
            		parentComponent.contextProvider,
                this.bridgeProvider,
                this.settingsProvider,
                parentComponent.sharedComponent.versionProvider));
    this.trackerProvider =
        new zzbil(module, this.rendererProvider);
    this.secondaryTrackerProvider =
        zzble.zzg(this.networkProvider, zzcwr.zzanh());
    this.trackerSetProvider =
        zzdvj.zzan(
            zzbgx.zzb(
                this.sessionProvider, zzcwr.zzanh(), this.jsonProvider));
    // Four singles (two parent ones, trackerProvider, secondaryTrackerProvider) and three sets
    // (two parent ones, trackerSetProvider), matching zzar(4, 3). The result feeds eventProvider,
    // which in turn feeds formatProvider, zzaca, zzacc and zzacx.
    this.secondaryTrackerSetProvider =
        zzdvr.zzar(4, 3)
            .zzap(parentComponent.sharedTrackerProvider)
            .zzap(parentComponent.extraTrackerProvider)
            .zzaq(parentComponent.sharedTrackerSetProvider)
            .zzaq(parentComponent.extraTrackerSetProvider)
            .zzap(this.trackerProvider)
            .zzap(this.secondaryTrackerProvider)
            .zzaq(this.trackerSetProvider)
            .zzbdb();
    this.eventProvider =
        zzdvj.zzan(zzbmq.zzh(this.secondaryTrackerSetProvider));
    // cookieProvider feeds bridgeInterceptorProvider, which joins one parent set in
    // bridgeInterceptorSetProvider, which feeds jsBridgeProvider. taskExecutorProvider, zzacb,
    // zzacx and zzacv read jsBridgeProvider.
    this.cookieProvider =
        zzdvj.zzan(
            zzbqj.zzh(this.settingsProvider, AppComponent.environmentProvider(parentComponent)));
    this.bridgeInterceptorProvider =
        zzbkz.zzb(this.cookieProvider, zzcwr.zzanh());
    this.bridgeInterceptorSetProvider =
        zzdvr.zzar(1, 1)
            .zzaq(parentComponent.sharedBridgeInterceptorSetProvider)
            .zzap(this.bridgeInterceptorProvider)
            .zzbdb();
    this.jsBridgeProvider =
        zzdvj.zzan(zzbqi.zzs(this.bridgeInterceptorSetProvider));
    // With zzar(0, 1) and a single zzaq, clientSetProvider and later videoCallbackSetProvider take
    // only the parent's set provider as contributor.
    this.clientSetProvider =
        zzdvr.zzar(0, 1).zzaq(parentComponent.sharedClientSetProvider).zzbdb();
    this.loggerProvider =
        zzdvj.zzan(zzbns.zzm(this.clientSetProvider));
    // formatProvider feeds eventHandlerSetProvider and pluginSetProvider, both as set
    // contributions. buildEventDispatcher passes its get() to zzbim.zza.
    this.formatProvider =
        zzdvj.zzan(
            zzbjo.zzg(this.settingsProvider, this.eventProvider, this.loggerProvider));
    // cacheStoreProvider reads webViewProvider and feeds overlayListenerProvider. That provider
    // joins the parent's set in a one-and-one merge that feeds adViewProvider.
    this.cacheStoreProvider =
        zzdvj.zzan(zzbkn.zze(this.webViewProvider));
    this.overlayListenerProvider =
        zzblk.zza(this.holderFactory, this.cacheStoreProvider);
    this.overlayListenerSetProvider =
        zzdvr.zzar(1, 1)
            .zzaq(parentComponent.sharedOverlayListenerSetProvider)
            .zzap(this.overlayListenerProvider)
            .zzbdb();
    this.adViewProvider =
        zzdvj.zzan(zzbob.zzn(this.overlayListenerSetProvider));
    this.videoCallbackSetProvider =
        zzdvr.zzar(0, 1).zzaq(parentComponent.sharedVideoCallbackSetProvider).zzbdb();
    // sessionStoreProvider is read only by zzacc.
    this.sessionStoreProvider =
        zzdvj.zzan(zzbqx.zzt(this.videoCallbackSetProvider));
    // eventHandlerSetProvider joins the merge below as a set (zzaq), while eventHandlerProvider,
    // asyncEventHandlerProvider and deferredEventHandlerProvider join as singles (zzap).
    this.eventHandlerSetProvider =
        new zzbim(module, this.formatProvider);
    this.eventHandlerProvider =
        new zzbio(module, this.rendererProvider);
    this.asyncEventHandlerProvider =
        new zzbij(
            module,
            parentComponent.applicationContextProvider,
            parentComponent.sharedComponent.versionProvider,
            this.settingsProvider,
            parentComponent.requestConfigProvider);
    this.deferredEventHandlerProvider =
        zzbld.zzf(this.networkProvider, zzcwr.zzanh());
    // Seven singles (four parent ones, then eventHandlerProvider, asyncEventHandlerProvider,
    // deferredEventHandlerProvider) and four sets (three parent ones, then
    // eventHandlerSetProvider), matching zzar(7, 4). buildEventDispatcher lists its eleven
    // contributors in this same single/set order.
    this.deferredEventHandlerSetProvider =
        zzdvr.zzar(7, 4)
            .zzap(parentComponent.sharedEventHandlerProvider)
            .zzap(parentComponent.secondaryEventHandlerProvider)
            .zzap(parentComponent.tertiaryEventHandlerProvider)
            .zzaq(AppComponent.sharedEventHandlerSetProvider(parentComponent))
            .zzaq(AppComponent.extraEventHandlerSetProvider(parentComponent))
            .zzaq(AppComponent.lateEventHandlerSetProvider(parentComponent))
            .zzap(parentComponent.lateEventHandlerProvider)
            .zzaq(this.eventHandlerSetProvider)
            .zzap(this.eventHandlerProvider)
            .zzap(this.asyncEventHandlerProvider)
            .zzap(this.deferredEventHandlerProvider)
            .zzbdb();
    // Wraps the merge with zzbig and feeds requestBuilderProvider. buildEventDispatcher is the
    // per-call path, which calls zzbig.zza instead.
    this.eventDispatcherProvider =
        new zzbig(module, this.deferredEventHandlerSetProvider);
    this.userAgentProvider =
        zzbkm.zze(dataModule);
    // The arguments run clock, settings, viewability, event dispatcher, user agent. zzacv builds
    // its zzbjt from direct values in the same order.
    this.requestBuilderProvider =
        zzblg.zzb(
            this.clockProvider,
            this.settingsProvider,
            this.viewabilityProvider,
            this.eventDispatcherProvider,
            this.userAgentProvider);
    this.sdkViewProvider = new zzbii(module);
    this.rootViewProvider = new zzbif(module);
    this.viewStateProvider = new zzbih(module);
    // Created empty so that taskExecutorProvider can receive it before its target exists.
    // zzdvg.zzaw fills it below with a zzclf that depends on clientProvider, which in turn depends
    // on taskExecutorProvider.
    this.pendingTaskProvider = new zzdvg<>();
    // zzacv repeats the order of these ten arguments in zzbic.zza. There,
    // zzbss.zze(parentComponent.userActionModule) takes the slot of parentComponent.uiProvider.
    this.taskExecutorProvider =
        new zzbic(this.requestBuilderProvider, parentComponent.applicationContextProvider, this.sdkViewProvider, this.rootViewProvider, this.bridgeProvider, this.viewStateProvider, parentComponent.uiProvider, this.jsBridgeProvider, this.pendingTaskProvider, parentComponent.sharedComponent.executorProvider);
    // Its only reader is the zzclf handed to zzdvg.zzaw on the next statement.
    this.clientProvider = new zzbik(module, this.taskExecutorProvider);
    // Must run after clientProvider is assigned; otherwise zzclf would receive null and the cycle
    // through pendingTaskProvider would not close.
    zzdvg.zzaw(this.pendingTaskProvider,
        new zzclf(parentComponent.applicationContextProvider,parentComponent.deviceInfoProvider,parentComponent.requestConfigProvider, this.clientProvider));
    // pluginSetProvider, pluginProvider (built through storageProvider and handlerProvider) and
    // pluginChainProvider are this component's contributions to extraPluginSetProvider.
    this.pluginSetProvider = new zzbin(module, this.formatProvider);
    this.storageProvider = new zzbiq(
    		module,
    		parentComponent.contextProvider,
			parentComponent.requestConfigProvider);
    this.handlerProvider =
        zzdvj.zzan(new zzbjs(this.storageProvider));
    this.pluginProvider = new zzbip(
    		module,
    		this.handlerProvider,
    		zzcwr.zzanh());
    this.pluginChainProvider =
        zzdvj.zzan(zzbhb.zzd(this.sessionProvider, zzcwr.zzanh(),  this.jsonProvider));
    // One single (pluginProvider) and three sets (the parent's, pluginSetProvider,
    // pluginChainProvider), matching zzar(1, 3). adLoaderProvider is the only reader of the
    // result.
    this.extraPluginSetProvider =
        zzdvr.zzar(1, 3)
            .zzaq(parentComponent.sharedPluginSetProvider)
            .zzaq(this.pluginSetProvider)
            .zzap(this.pluginProvider)
            .zzaq(this.pluginChainProvider)
            .zzbdb();
    this.adLoaderProvider =
        zzdvj.zzan(
            zzbqd.zzi(
                parentComponent.applicationContextProvider, this.extraPluginSetProvider, this.settingsProvider));
    // pageLoaderProvider feeds adManagerProvider and mediatorProvider.
    this.pageLoaderProvider =
        zzdvj.zzan(
            zzbmc.zza(
                this.requestFactory,
                parentComponent.applicationContextProvider,
                parentComponent.sharedComponent.versionProvider,
                this.settingsProvider,
                parentComponent.sharedComponent.pageLoaderExecutorProvider));
    this.adManagerProvider =
        zzdvj.zzan(
            zzbli.zza(
                this.signalFactory,
                parentComponent.applicationContextProvider,
                this.pageLoaderProvider));
    // observerProvider joins the parent's set in a one-and-one merge whose only reader is
    // reporterProvider, which is itself read only by mediatorProvider.
    this.observerProvider = new zzbis(module, parentComponent.observerSourceProvider);
    this.observerSetProvider =
        zzdvr.zzar(1, 1)
            .zzaq(parentComponent.sharedObserverSetProvider)
            .zzap(this.observerProvider)
            .zzbdb();
    this.reporterProvider =
        zzdvj.zzan(zzbon.zzo(this.observerSetProvider));
    // Assigned last because its thirteen arguments include reporterProvider, adManagerProvider and
    // pageLoaderProvider, which are among the last fields set before it. zzact returns its get().
    this.mediatorProvider =
        zzdvj.zzan(
            zzbzg.zza(
				this.overlayProvider,
				this.webViewProvider,
                parentComponent.eventSourceProvider,
                this.adViewProvider,
                AppComponent.mediatorSourceProvider(parentComponent),
                parentComponent.sharedComponent.executorProvider,
                this.adLoaderProvider,
                this.sessionProvider,
                this.adManagerProvider,
                this.viewabilityProvider,
                this.pageLoaderProvider,
				parentComponent.mediatorDependencyProvider,
                this.reporterProvider
            ));
  }

  /**
   * Per-call counterpart of eventDispatcherProvider. It builds eleven contributors from parent
   * providers, modules and this component's fields, then hands them to zzbig.zza with module.
   * zzacc and zzacv call it each time they run.
   */
  public zzbnl buildEventDispatcher() {
    // zzdt(11) matches the seven zzab calls plus the four zze calls (zzcbh.zza, zzbph.zzp,
    // zzboz.zzh, zzbim.zza), mirroring the 7-and-4 shape of deferredEventHandlerSetProvider. zzaoq
    // produces the value passed to zzbig.zza.
    return zzbig.zza(module, zzdan
    	.<zzbqc<zzbnm>>zzdt(11)
    	.zzab(parentComponent.sharedEventHandlerProvider.get())
    	.zzab(parentComponent.secondaryEventHandlerProvider.get())
    	.zzab(parentComponent.tertiaryEventHandlerProvider.get())
    	.zze(zzcbh.zza(parentComponent.eventHandlerModule,
    	parentComponent.eventHandlerDependencyProvider.get(), zzcwr.zzani()))
    	.zze(zzbph.zzp(parentComponent.listenerModule))
    	.zze(zzboz.zzh(parentComponent.listenerModule))
    	.zzab(parentComponent.lateEventHandlerProvider.get())
    	.zze(zzbim.zza(module, this.formatProvider.get()))
    	.zzab(zzbio.zza(module,      this.rendererProvider.get()))
    	.zzab(zzbij.zza(
    			module,
    			parentComponent.applicationContextProvider.get(),
    			zzbed.zzb(parentComponent.sharedComponent.versionModule),
    			zzbkj.zzb(dataModule),
    			zzbmb.zzl(parentComponent.mediationModule)))
    	.zzab(zzbld.zza(this.networkProvider.get(), zzcwr.zzani()))
    	.zzaoq());
  }


  /**
   * zzabx, zzaby, zzabz, zzaca, zzacb, zzacw and zzact each return get() of one field, while
   * zzacc, zzacx and zzacv combine several fields on each call.
   */
  @Override
  public zzbmv zzabx() {
    return this.viewabilityProvider.get();
  }

  @Override
  public zzbnb zzaby() {
    return this.webViewProvider.get();
  }

  @Override
  public zzbmf zzabz() {
    return this.overlayProvider.get();
  }

  @Override
  public zzbmo zzaca() {
    return this.eventProvider.get();
  }

  @Override
  public zzbqg zzacb() {
    return this.jsBridgeProvider.get();
  }

  /**
   * Builds a new zzcjz on each call and runs buildEventDispatcher each time. sessionStoreProvider
   * and parentComponent.adEventSourceProvider are read nowhere else.
   */
  @Override
  public zzcjz zzacc() {
    return new zzcjz(
        this.overlayProvider.get(),
        this.eventProvider.get(),
        this.webViewProvider.get(),
        buildEventDispatcher(),
        parentComponent.adEventSourceProvider.get(),
        adViewProvider.get(),
        sessionStoreProvider.get()
        );
  }



  @Override
  public zzbqb zzacw() {
    return this.adLoaderProvider.get();
  }

  /**
   * Passes the current values of five fields to zzckf.zza; unlike zzacc, it rebuilds nothing.
   */
  @Override
  public zzckg zzacx() {
    return zzckf.zza(
        this.overlayProvider.get(),
        this.eventProvider.get(),
        this.jsBridgeProvider.get(),
        this.adLoaderProvider.get(),
        this.sessionProvider.get()
        );
  }

  @Override
  public zzbyt zzact() {
    return this.mediatorProvider.get();
  }

  /**
   * Rebuilds the taskExecutorProvider and clientProvider chain by direct calls instead of reading
   * clientProvider. pendingTaskProvider is the one field passed through zzdvj.zzao rather than
   * read with get().
   */
  @Override
  public zzbhy zzacv() {
    // The zzbjt arguments follow the order of requestBuilderProvider, and the zzbic.zza arguments
    // follow the new zzbic call in the constructor. module.zzaek() sits in the bridgeProvider slot
    // and zzbss.zze in the uiProvider slot.
    return  zzbik.zza(
    		module,
    		zzbic.zza(
            new zzbjt(
                zzbkl.zzd(dataModule),
                zzbkj.zzb(dataModule),
				this.viewabilityProvider.get(),
                buildEventDispatcher(),
				zzbkm.zzf(dataModule)
                ),
            parentComponent.applicationContextProvider.get(),
            zzbii.zzc(module),
            zzbif.zza(module),
            module.zzaek(),
            zzbih.zzb(module),
			zzbss.zze(parentComponent.userActionModule),
            jsBridgeProvider.get(),
            zzdvj.zzao(pendingTaskProvider),
            parentComponent.sharedComponent.executorProvider.get()
            ));
  }
}
