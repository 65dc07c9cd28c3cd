// Stand-in for the ads SDK's internal set builder.
package com.google.android.gms.internal.ads;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/** Collects single values (zzab) and whole collections (zze); zzaoq hands on the set. */
public final class zzdaq<E> {
    private final Set<E> values;

    zzdaq(int size) {
        values = new LinkedHashSet<>(size);
    }

    public zzdaq<E> zzab(E value) {
        values.add(value);
        return this;
    }

    public zzdaq<E> zze(Collection<? extends E> more) {
        values.addAll(more);
        return this;
    }

    public Set<E> zzaoq() {
        return values;
    }
}
