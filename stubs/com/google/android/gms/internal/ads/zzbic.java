// Stand-in for the ads SDK's internal task executor factory.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.view.View;
import java.util.concurrent.Executor;

public final class zzbic implements zzdvv<zzbic.TaskExecutor> {
    private final zzdvv<zzbjt> requestBuilder;
    private final zzdvv<Context> context;
    private final zzdvv<zzcva> sdkView;
    private final zzdvv<View> rootView;
    private final zzdvv<zzbbc> bridge;
    private final zzdvv<zzbjr> viewState;
    private final zzdvv<?> ui;
    private final zzdvv<zzbqg> jsBridge;
    private final zzdvv<zzclg> pendingTask;
    private final zzdvv<Executor> executor;

    public zzbic(zzdvv<zzbjt> requestBuilder, zzdvv<Context> context, zzdvv<zzcva> sdkView,
            zzdvv<View> rootView, zzdvv<zzbbc> bridge, zzdvv<zzbjr> viewState, zzdvv<?> ui,
            zzdvv<zzbqg> jsBridge, zzdvv<zzclg> pendingTask, zzdvv<Executor> executor) {
        this.requestBuilder = requestBuilder;
        this.context = context;
        this.sdkView = sdkView;
        this.rootView = rootView;
        this.bridge = bridge;
        this.viewState = viewState;
        this.ui = ui;
        this.jsBridge = jsBridge;
        this.pendingTask = pendingTask;
        this.executor = executor;
    }

    public static TaskExecutor zza(zzbjt requestBuilder, Context context, zzcva sdkView,
            View rootView, zzbbc bridge, zzbjr viewState, Object ui, zzbqg jsBridge,
            zzdvv<zzclg> pendingTask, Executor executor) {
        return new TaskExecutor(requestBuilder, context, sdkView, rootView, bridge, viewState, ui,
                jsBridge, pendingTask, executor);
    }

    // The pending task is handed on lazily: it is built from the client that wraps this executor.
    @Override
    public TaskExecutor get() {
        return zza(requestBuilder.get(), context.get(), sdkView.get(), rootView.get(), bridge.get(),
                viewState.get(), ui.get(), jsBridge.get(), zzdvj.zzao(pendingTask), executor.get());
    }

    /** The task executor this factory makes, holding what it was made from. */
    public static final class TaskExecutor {
        public final zzbjt requestBuilder;
        public final Context context;
        public final zzcva sdkView;
        public final View rootView;
        public final zzbbc bridge;
        public final zzbjr viewState;
        public final Object ui;
        public final zzbqg jsBridge;
        public final zzdvv<zzclg> pendingTask;
        public final Executor executor;

        public TaskExecutor(zzbjt requestBuilder, Context context, zzcva sdkView, View rootView,
                zzbbc bridge, zzbjr viewState, Object ui, zzbqg jsBridge,
                zzdvv<zzclg> pendingTask, Executor executor) {
            this.requestBuilder = requestBuilder;
            this.context = context;
            this.sdkView = sdkView;
            this.rootView = rootView;
            this.bridge = bridge;
            this.viewState = viewState;
            this.ui = ui;
            this.jsBridge = jsBridge;
            this.pendingTask = pendingTask;
            this.executor = executor;
        }
    }
}
