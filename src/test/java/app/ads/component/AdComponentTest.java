package app.ads.component;

import android.content.Context;
import android.view.View;

import com.google.android.gms.internal.ads.zzbhy;
import com.google.android.gms.internal.ads.zzbib;
import com.google.android.gms.internal.ads.zzbkk;
import com.google.android.gms.internal.ads.zzclg;
import com.google.android.gms.internal.ads.zzcvb;
import com.google.android.gms.internal.ads.zzcvj;
import com.google.android.gms.internal.ads.zzdqd;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

/** The ad request's component, wired on the app's parent component. */
@RunWith(RobolectricTestRunner.class)
public class AdComponentTest {

    @Test
    public void componentResolvesEveryAccessor() {
        Context context = RuntimeEnvironment.getApplication();
        AdComponent ad = new AdComponent(new AppComponent(context),
                new zzbkk(new zzcvb(new JSONObject()), new zzcvj(), "agent"),
                new zzbib(new View(context)), new AccessMarker());
        // Scoped: built once, the same instance on every call.
        Object[] first = {ad.zzabx(), ad.zzaby(), ad.zzabz(), ad.zzaca(), ad.zzacb(), ad.zzacw(),
                ad.zzact()};
        for (Object o : first) {
            assertNotNull(o);
        }
        assertArrayEquals(first, new Object[] {ad.zzabx(), ad.zzaby(), ad.zzabz(), ad.zzaca(),
                ad.zzacb(), ad.zzacw(), ad.zzact()});
        assertNotNull(ad.zzacx());
        // Built anew on each call.
        assertNotSame(ad.zzacc(), ad.zzacc());
        zzbhy client = ad.zzacv();
        assertNotSame(client, ad.zzacv());
        // The pending task, made empty before its client, resolves through the closed cycle.
        zzclg pending = client.executor.pendingTask.get();
        assertNotNull(pending.client.executor.pendingTask);
        assertSame(context, pending.context);
        assertSame(pending, client.executor.pendingTask.get());
        // Seven single handlers and four one-handler sets.
        assertEquals(11, ad.buildEventDispatcher().listeners.size());
        assertEquals(11, ad.zzacc().dispatcher.listeners.size());
    }

    @Test
    public void ordinalMapNumbersEachErrorType() {
        int[] inCaseOrder = {zzdqd.zzd.zzhkk, zzdqd.zzd.zzhkl, zzdqd.zzd.zzhkj, zzdqd.zzd.zzhkm,
                zzdqd.zzd.zzhkn, zzdqd.zzd.zzhkh, zzdqd.zzd.zzhki};
        assertEquals(inCaseOrder.length, OrdinalMap.errorTypeOrdinals.length);
        for (int i = 0; i < inCaseOrder.length; i++) {
            assertEquals(i + 1, OrdinalMap.errorTypeOrdinals[inCaseOrder[i] - 1]);
        }
    }
}
