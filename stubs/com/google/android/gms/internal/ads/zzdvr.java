// Stand-in for the ads SDK's internal set provider.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Merges single providers (zzap) and set providers (zzaq) into one new set on each get. */
public final class zzdvr<T> implements zzdvv<Set<T>> {
    private final List<zzdvv<? extends T>> singles;
    private final List<zzdvv<? extends Collection<? extends T>>> sets;

    private zzdvr(int singles, int sets) {
        this.singles = new ArrayList<>(singles);
        this.sets = new ArrayList<>(sets);
    }

    // Raw, as its callers chain it without naming the element type.
    public static zzdvr zzar(int singles, int sets) {
        return new zzdvr(singles, sets);
    }

    public zzdvr<T> zzap(zzdvv<? extends T> single) {
        singles.add(single);
        return this;
    }

    public zzdvr<T> zzaq(zzdvv<? extends Collection<? extends T>> set) {
        sets.add(set);
        return this;
    }

    public zzdvr<T> zzbdb() {
        return this;
    }

    @Override
    public Set<T> get() {
        Set<T> all = new LinkedHashSet<>();
        for (zzdvv<? extends T> single : singles) {
            all.add(single.get());
        }
        for (zzdvv<? extends Collection<? extends T>> set : sets) {
            all.addAll(set.get());
        }
        return all;
    }
}
