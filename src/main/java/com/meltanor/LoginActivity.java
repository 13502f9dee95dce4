/*
 * Builds the login screen, applies two asset fonts to its fields and labels, and connects four
 * buttons. Help, demo and register open their own activities. Sign-in reads the username and
 * password, shows a spinner and calls Parse's logInInBackground. The callback closes the spinner
 * and either opens MainActivity or shows an error toast. Back is overridden so it sends the app to
 * the background instead of leaving this screen.
 */
package com.meltanor;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.parse.LogInCallback;
import com.parse.ParseException;
import com.parse.ParseUser;

import dmax.dialog.SpotsDialog;

import java.util.Locale;

public class LoginActivity extends AppCompatActivity {

    TextView createaccounttext,signintext,helptext,demotext,carcardstext;
    EditText username,password;
    SpotsDialog pd;
    private FirebaseAnalytics mFirebaseAnalytics;
    LinearLayout signInButton,registerButton,helpButton,demoButton;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);
        // This sets the default locale for the whole app process, not only this screen, so later
        // locale-sensitive formatting anywhere in the app uses US rules.
        Locale.setDefault(Locale.US);


        Typeface textsbold = Typeface.createFromAsset(getAssets(),"heavy.ttf");
        final Typeface englishlight = Typeface.createFromAsset(getAssets(),"roadgeek.ttf");




        // A single spinner is created here and reused for every sign-in attempt; each callback
        // path dismisses it.
        pd = new SpotsDialog(this,R.style.CustomLogin);

        username = (EditText) findViewById(R.id.usernameEditText);
        username.setTypeface(englishlight);
        password = (EditText) findViewById(R.id.passwordEditText);
        password.setTypeface(englishlight);

        createaccounttext = (TextView) findViewById(R.id.createaccounttext);
        createaccounttext.setTypeface(textsbold);

        signintext = (TextView) findViewById(R.id.signintext);
        signintext.setTypeface(textsbold);

        helptext = (TextView) findViewById(R.id.helptext);
        helptext.setTypeface(textsbold);

        demotext = (TextView) findViewById(R.id.demotext);
        demotext.setTypeface(textsbold);

        carcardstext = (TextView) findViewById(R.id.carcardstext);
        carcardstext.setTypeface(textsbold);


        signInButton = (LinearLayout) findViewById(R.id.signInButton);

        registerButton = (LinearLayout) findViewById(R.id.registerButton);

        demoButton = (LinearLayout) findViewById(R.id.demoButton);

        helpButton = (LinearLayout) findViewById(R.id.helpButton);

        helpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, HowitWorksLoginActivity.class);
                startActivity(intent);
            }
        });


        demoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, DemoActivity.class);
                startActivity(intent);
            }
        });


        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pd.show();
                // Unlike the ad screen, a tap outside can close this spinner; the login request
                // itself keeps running and its callback still handles the result.
                pd.setCanceledOnTouchOutside(true);
                // Both fields are read when the button is tapped, not when the screen is created,
                // so the latest typed values are sent.
                ParseUser.logInInBackground(username.getText().toString(), password.getText().toString(), new LogInCallback() {
                    @Override
                    public void done(ParseUser user, ParseException e) {
                        // Success is decided only by a non-null user, and the exception is not
                        // read, so every failure shows the same username/password toast.
                        if (user != null) {
                            pd.dismiss();
                            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                            // LoginActivity is not finished here, so it stays on the back stack
                            // beneath MainActivity.
                            startActivity(intent);


                        } else {
                            pd.dismiss();
                            Toast.makeText(getApplicationContext(), "Login error. Please check your username and password!", Toast.LENGTH_LONG).show();

                        }

                    }
                });


            }
        });


        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this,SignUpActivity.class);
                startActivity(intent);
            }
        });

    }








    @Override
    public void onBackPressed() {
        // moveTaskToBack(true) sends the whole task to the background instead of destroying this
        // activity, so Back never leaves the login screen for an earlier one.
        this.moveTaskToBack(true);

    }
}
