// Stand-in for the sign-in screens the served Google Sign-In and Facebook Login libraries hand over to (Google Play
// services' account picker, the Facebook app or its web dialog), which can't run here. The host starts it with the
// sign-in intent the app sent; it asks for an account name, and "Sign in" answers the app's request in the form the
// served library reads back (Google: googleSignInStatus + googleSignInAccount; Facebook: the LoginClient result with an
// access token), so the app's own result handling and login call run with an account of that input. Cancel answers
// RESULT_CANCELED (for Google with its sign-in-cancelled status).
package stub.signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginClient;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.Status;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Date;

public class SignInStandInActivity extends Activity {
    /** The app's sign-in intent for the Facebook login screen carries the request under this key. */
    private static final String FACEBOOK_REQUEST = "com.facebook.LoginFragment:Request";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        EditText name = new EditText(this);
        name.setId(android.R.id.input);
        name.setHint(isFacebook() ? "Facebook account" : "Google account");
        Button signIn = new Button(this);
        signIn.setId(android.R.id.button1);
        signIn.setText("Sign in");
        signIn.setOnClickListener(v -> answer(name.getText().toString().trim()));
        Button cancel = new Button(this);
        cancel.setId(android.R.id.button2);
        cancel.setText("Cancel");
        cancel.setOnClickListener(v -> {
            // Google's sign-in screen reports a cancel with its status; Facebook's with the result code alone
            setResult(RESULT_CANCELED, isFacebook() ? null
                    : new Intent().putExtra("googleSignInStatus", new Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED)));
            finish();
        });
        root.addView(name);
        root.addView(signIn);
        root.addView(cancel);
        setContentView(root);
    }

    private boolean isFacebook() {
        return getIntent().hasExtra(FACEBOOK_REQUEST);
    }

    private void answer(String account) {
        if (account.isEmpty()) {
            return;
        }
        Intent data = new Intent();
        try {
            if (isFacebook()) {
                Bundle extra = getIntent().getBundleExtra(FACEBOOK_REQUEST);
                extra.setClassLoader(LoginClient.Request.class.getClassLoader());
                LoginClient.Request request = extra.getParcelable("request");
                AccessToken token = new AccessToken("fb-token-" + account, FacebookSdk.getApplicationId(),
                        "fb-" + account, new ArrayList<>(request.getPermissions()), null, null,
                        AccessTokenSource.WEB_VIEW, new Date(System.currentTimeMillis() + 3600_000L), new Date(), null);
                data.putExtra("com.facebook.LoginFragment:Result", LoginClient.Result.createTokenResult(request, token));
            } else {
                JSONObject json = new JSONObject().put("id", "g-" + account).put("tokenId", "g-token-" + account)
                        .put("email", account).put("displayName", account).put("obfuscatedIdentifier", account)
                        .put("expirationTime", System.currentTimeMillis() / 1000 + 3600).put("grantedScopes", new org.json.JSONArray());
                data.putExtra("googleSignInStatus", new Status(0));
                data.putExtra("googleSignInAccount", GoogleSignInAccount.zab(json.toString()));
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        setResult(RESULT_OK, data);
        finish();
    }
}
