/*
 * Adds the stored token as the Authorization header and the stored channel as the channel-type
 * header to each outgoing OkHttp request. A request carrying a No-Authentication header, or any
 * request while the token is empty, goes on unchanged.
 */
package app.network;

import app.resources.PrefHelper;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthHeaderInterceptor implements Interceptor {
   public final PrefHelper prefHelper;

   public AuthHeaderInterceptor(PrefHelper prefHelper) {
      this.prefHelper = prefHelper;
   }

   @Override
   public Response intercept(Interceptor.Chain chain) throws IOException {
      Request original = chain.request();
      // Requests marked "No-Authentication" are sent without the auth headers.
      if (original.header("No-Authentication") == null && this.prefHelper.getToken().length() > 0) {
         String authenticationToken = this.prefHelper.getToken();
         String channeType = String.valueOf(this.prefHelper.getChannel());
         // addHeader appends rather than replaces, so a request that already has an Authorization
         // header ends up with both values.
         original = original.newBuilder().addHeader("Authorization", authenticationToken).addHeader("channel-type", channeType).build();
      }

      return chain.proceed(original);
   }
}
