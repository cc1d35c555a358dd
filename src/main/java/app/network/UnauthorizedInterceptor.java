/*
 * Passes each request on, then checks the response code. On HTTP 401 it clears the stored
 * preferences and opens the login screen as a fresh task, but still returns the response so the
 * caller sees the failure.
 */
package app.network;

import android.content.Context;
import android.content.Intent;

import app.resources.PrefHelper;
import com.midazo.sbc.screen.login.LoginActivity;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class UnauthorizedInterceptor implements Interceptor {
   /**
    * Context used to start the login screen, which may not be an activity.
    */
   public final Context context;
   public final PrefHelper prefHelper;

   public UnauthorizedInterceptor(Context context, PrefHelper prefHelper) {
      this.context = context;
      this.prefHelper = prefHelper;
   }

   @Override
   public Response intercept(Interceptor.Chain chain) throws IOException {
      Response response = chain.proceed(chain.request());
      if (response.code() == 401) {
         // Unauthorized: clear the stored preferences and return to the login screen.
         this.prefHelper.clear();
         Intent intent = new Intent(this.context, LoginActivity.class);
         // NEW_TASK is required when starting an activity from a non-activity context; CLEAR_TASK
         // drops the existing activities so Back cannot return to signed-in screens.
         intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
         this.context.startActivity(intent);
      }

      return response;
   }
}
