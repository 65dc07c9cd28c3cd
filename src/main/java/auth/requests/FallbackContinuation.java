package auth.requests;

import com.google.android.gms.common.api.UnsupportedApiCallException;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.api.internal.zzap;
import com.google.firebase.auth.api.internal.zzau;

// Continuation that retries through a fallback when the API call is unsupported
public final class FallbackContinuation implements Continuation {

  public final zzau authApi;
  public final zzap request;

  public FallbackContinuation(zzau authApi, zzap request) {

    this.authApi = authApi;
    this.request = request;
  }

  @Override
  public final Object then(Task task) throws Exception {
    // Only an UnsupportedApiCallException leads to the fallback call; any other outcome, success
    // or failure, is returned as the same task.
    if (task.getException() instanceof UnsupportedApiCallException) {
      // try again with the fallback request
      return authApi.zza(request.zzc());
    }
    // The task itself is returned, not its result, so callers get a Task on both paths.
    return task;
  }
}
