/*
 * Handles the outcome of an MSAL sign-in for the CloudLoginActivity held in the FeatureFlags
 * session. On cancel or error it shows a toast, and errors are logged first. On success it stores
 * the account on the session and saves the access token under "auth_token_key". It then builds a
 * Graph client from the result. If the token is non-empty it queues a GraphMeRequest, whose
 * response goes to an ActionHandler2 holding the session and result and whose errors go to a
 * DismissAction2.
 */
package unnamed;

import android.util.Log;
import android.widget.Toast;

import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.cloudsystem.CloudLoginActivity;
import com.microsoft.identity.client.AuthenticationCallback;
import com.microsoft.identity.client.IAccount;
import com.microsoft.identity.client.IAuthenticationResult;
import com.microsoft.identity.client.exception.MsalException;

import org.json.JSONObject;

public final class MsalAuthCallback implements AuthenticationCallback {
   public final FeatureFlags session;

   public MsalAuthCallback(FeatureFlags http) {
      this.session = http;
   }

   @Override
   public void onCancel() {
      // session.activity must be a CloudLoginActivity in every callback, or the cast throws.
      Toast.makeText((CloudLoginActivity)this.session.activity, "Login cancelled", Toast.LENGTH_SHORT).show();
   }

   @Override
   public void onError(MsalException exception) {
      ErrorLogger.log((Throwable)exception);
      Toast.makeText((CloudLoginActivity)this.session.activity, "Authentication failed: " + exception.getMessage(), Toast.LENGTH_LONG).show();
   }

   @Override
   public void onSuccess(IAuthenticationResult authenticationResult) {
      IAccount account = authenticationResult.getAccount();
      FeatureFlags http = this.session;
      http.account = account;
      CloudLoginActivity loginActivity = (CloudLoginActivity)http.activity;
      // The token is saved before the client is built, so it stays stored even if that build
      // fails.
      ModuleAppConfig.instance.getPreferenceHelper().putString("auth_token_key", authenticationResult.getAccessToken());

      try {
         GraphAuthProvider authProvider = new GraphAuthProvider(authenticationResult, 1);
         GraphClientFactory clientBuilder = new GraphClientFactory();
         clientBuilder.authProvider = authProvider;
         // A failure here is logged and shown as a toast but does not stop the request below.
         clientBuilder.build();
      } catch (Exception e) {
         // error reporting
         ErrorLogger.log((Throwable)e);
         Toast.makeText(loginActivity, "Error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
      }

     String accessToken = authenticationResult.getAccessToken();
      // Start the volley request
      ActionHandler2 responseHandler = new ActionHandler2(25, http, authenticationResult);
      DismissAction2 errorListener = new DismissAction2(10);
      int ver = CipherBase.version;
      Log.d("nq", "Starting volley request to graph");
      // A null or empty token skips the request entirely, with no message to the user.
      if (accessToken != null && accessToken.length() != 0) {
         PassportSizeUtils requestQueue = FocusUtils.newRequestQueue(loginActivity);
         JSONObject parameters = new JSONObject();

         try {
            parameters.put("key", "value");
         } catch (Exception e) {
            Log.d("nq", "Failed to put parameters: " + e.toString());
         }

         BaseVolleyRequest jsonObjectRequest = new GraphMeRequest(parameters, responseHandler, errorListener, accessToken);
         Log.d("nq", "Adding HTTP GET to Queue, Request: " + jsonObjectRequest.toString());
         // The retry policy is set before the request is added, so the queue uses it from the
         // first attempt.
         jsonObjectRequest.retryPolicy = new ImageSize2(3000, 1);
         requestQueue.add(jsonObjectRequest);
      }
   }
}
