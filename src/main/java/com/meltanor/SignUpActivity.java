/*
 * Runs the sign-up screen: the user enters an account name, a password twice and car stats, and
 * picks a car photo. A tap on the submit layout checks the form and builds a ParseUser; signupuser
 * then registers it, uploads the photo as a JPEG and creates a linked "variables" record before
 * opening MainActivity. A picked gallery photo is also sent to Clarifai's general model, and an
 * alert appears when no "car" concept comes back. isImageSet and the bitmap shown in stImage are
 * set in onActivityResult and read at submit time, so a photo must be picked before sign-up can
 * start. unbeldatashown lets the implausible-data warning appear once per screen.
 */
package com.meltanor;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import clarifai2.api.ClarifaiClient;
import clarifai2.api.ClarifaiResponse;
import clarifai2.dto.input.ClarifaiImage;
import clarifai2.dto.input.ClarifaiInput;
import clarifai2.dto.model.output.ClarifaiOutput;
import clarifai2.dto.prediction.Concept;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseUser;
import com.parse.SignUpCallback;

import dmax.dialog.SpotsDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class SignUpActivity extends AppCompatActivity {

    EditText username;
    EditText password;
    EditText password2;
    EditText carname;
    EditText maxspeed;
    EditText acceleration;
    EditText horsepower;
    EditText consumption;
    EditText weight;
    EditText engine;
    ImageView stImage;
    LinearLayout submitButton;
    LinearLayout image;
    SpotsDialog pd, pdimage;
    TextView cardatainfo;
    TextView extraconinfo;
    TextView newaccounttext, cardatatext, submitText, uploadimagetext;
    private FirebaseAnalytics mFirebaseAnalytics;

    Permission permission = new Permission(this);
    /**
     * Set after the implausible-data dialog has been shown. From then on, a submit with an image
     * skips the plausibility check and signs up even if the values are unchanged.
     */
    boolean unbeldatashown = false;
    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult to tell
     * a camera result from a gallery result.
     */
    int CAMERA = 0, GALLERY = 1;
    /**
     * Only onActivityResult sets this, after an OK result. The submit handler refuses to sign up
     * while it is still 0.
     */
    int isImageSet = 0; //0-none 1-set


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);

        pd = new SpotsDialog(this, R.style.CustomAD);
        pdimage = new SpotsDialog(this, R.style.CheckingImage);

        // String.format("%.1f") in the submit handler uses the default locale. With US the decimal
        // separator is '.', so Double.parseDouble can read the formatted text back. A
        // comma-decimal locale would make that parse throw.
        Locale.setDefault(Locale.US);
        Typeface type = Typeface.createFromAsset(getAssets(), "heavy.ttf");
        Typeface type2 = Typeface.createFromAsset(getAssets(), "roadgeek.ttf");

        username = (EditText) findViewById(R.id.usernameField);
        username.setTypeface(type2);
        password = (EditText) findViewById(R.id.passwordField);
        password.setTypeface(type2);
        password2 = (EditText) findViewById(R.id.password2Field);
        password2.setTypeface(type2);
        carname = (EditText) findViewById(R.id.carNameField);
        carname.setTypeface(type2);
        maxspeed = (EditText) findViewById(R.id.maxSpeedField);
        maxspeed.setTypeface(type2);
        acceleration = (EditText) findViewById(R.id.accelerationField);
        acceleration.setTypeface(type2);
        horsepower = (EditText) findViewById(R.id.horsepowerField);
        horsepower.setTypeface(type2);
        consumption = (EditText) findViewById(R.id.consumptionField);
        consumption.setTypeface(type2);
        weight = (EditText) findViewById(R.id.weightField);
        weight.setTypeface(type2);
        engine = (EditText) findViewById(R.id.engineField);
        engine.setTypeface(type2);
        stImage = (ImageView) findViewById(R.id.pickedImageView);

        cardatainfo = (TextView) findViewById(R.id.cardatainfo);
        cardatainfo.setTypeface(type);
        extraconinfo = (TextView) findViewById(R.id.extracoininfo);
        extraconinfo.setTypeface(type);
        cardatainfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SignUpActivity.this, BrowserActivity.class);
                startActivity(intent);
            }
        });

        newaccounttext = (TextView) findViewById(R.id.newaccounttext);
        newaccounttext.setTypeface(type);
        cardatatext = (TextView) findViewById(R.id.cardatatext);
        cardatatext.setTypeface(type);
        submitText = (TextView) findViewById(R.id.submittext);
        submitText.setTypeface(type);
        uploadimagetext = (TextView) findViewById(R.id.uploadimagetext);
        uploadimagetext.setTypeface(type);

        image = (LinearLayout) findViewById(R.id.imageUploadLayout);
        submitButton = (LinearLayout) findViewById(R.id.submitButton);

        // The upload area is wired to the gallery-only flow; setImage's camera/gallery dialog is
        // not attached here.
        setImage2();

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any NumberFormatException from an empty or non-numeric field lands in the catch
                // below. The user then sees the same "Please fill all data!" toast as for an empty
                // text field.
                try {
                    String usernameText = username.getText().toString();
                    String passwordText = password.getText().toString();
                    String password2Text = password2.getText().toString();
                    String carnameText = carname.getText().toString();
                    int weightInt = Integer.parseInt(weight.getText().toString());
                    int maxspeedInt = Integer.parseInt(maxspeed.getText().toString());
                    int horsepowerInt = Integer.parseInt(horsepower.getText().toString());
                    int engineInt = Integer.parseInt(engine.getText().toString());
                    String accelerationString = acceleration.getText().toString();
                    String consumptionString = consumption.getText().toString();
                    // Rounds to one decimal by formatting and parsing back, e.g. "3.27" → "3.3" →
                    // 3.3. An input like "0.04" becomes 0.0 and is then rejected by the zero check
                    // below.
                    double accelerationDouble = Double.parseDouble(String.format("%.1f", Double.parseDouble(accelerationString)));
                    String accelerationFinalString = String.valueOf(accelerationDouble);
                    double consumptionDouble = Double.parseDouble(String.format("%.1f", Double.parseDouble(consumptionString)));
                    String consumptionFinalString = String.valueOf(consumptionDouble);

                    // These parse the just-built strings again, so they hold the same values as
                    // accelerationDouble and consumptionDouble.
                    double accelerationDecimal = Double.parseDouble(accelerationFinalString);
                    double consumptionDecimal = Double.parseDouble(consumptionFinalString);

                    // A numeric zero counts as missing, but negative numbers pass this check.
                    if (TextUtils.isEmpty(usernameText) || TextUtils.isEmpty(passwordText) || TextUtils.isEmpty(password2Text) || TextUtils.isEmpty(carnameText) || weightInt == 0 ||
                            maxspeedInt == 0 || horsepowerInt == 0 || accelerationDecimal == 0 || engineInt == 0 || consumptionDecimal == 0) {
                        Toast.makeText(getApplicationContext(), "Please fill all data!", Toast.LENGTH_LONG).show();
                    } else if (!passwordText.equals(password2Text)) {
                        Toast.makeText(getApplicationContext(), "Passwords don't match!", Toast.LENGTH_LONG).show();
                    } else {
                        ParseUser user = new ParseUser();
                        user.setUsername(usernameText);
                        user.setPassword(passwordText);
                        user.put("carname", carnameText);
                        user.put("maxspeed", maxspeedInt);
                        user.put("acceleration", accelerationDecimal);
                        user.put("horsepower", horsepowerInt);
                        user.put("engine", engineInt);
                        user.put("consumption", consumptionDecimal);
                        user.put("weight", weightInt);
                        // Every new account starts with 100 coins.
                        user.put("coins", 100);

                        if (isImageSet == 1) {
                            if (unbeldatashown) {
                                signupuser(user);
                            } else {
                                // Out-of-range values show the warning once instead of signing up.
                                // For example, maxspeed 450 shows the dialog and sets the flag,
                                // and a second submit with 450 goes straight to signupuser.
                                if (maxspeedInt >400 || engineInt>10000 || horsepowerInt>1000 || consumptionDecimal<1 || accelerationDecimal<2 || weightInt<500) {
                                    datacheck();
                                    unbeldatashown = true;
                                }
                                else {
                                    signupuser(user);
                                }
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), "Please upload an image of your car!", Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Please fill all data!", Toast.LENGTH_LONG).show();
                }
            }
        });

    }


    /**
     * Callers must already have set an image, because the success path casts stImage's drawable to
     * BitmapDrawable. That holds after setImageBitmap in onActivityResult. The progress dialog
     * stays up until the sign-up callback runs.
     */
    private void signupuser(final ParseUser user) {
        pd.show();
        user.signUpInBackground(new SignUpCallback() {
            @Override
            public void done(ParseException e) {
                if (e == null) {

                    // The image is encoded only after sign-up succeeds, so the photo is attached
                    // to an account that already exists.
                    Bitmap bmap = ((BitmapDrawable) stImage.getDrawable()).getBitmap();
                    byte[] bytes = null;
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    int bwidth = bmap.getWidth();
                    int bheight = bmap.getHeight();
                    // Wider images are scaled down to 600 px wide with the aspect ratio kept. For
                    // example, 1200x900 gives a ratio of 2.0, so the result is 600x450. Images 600
                    // px wide or less keep their size. Both branches encode as JPEG at quality 60.
                    if (bwidth > 600) {
                        float ratio = (float) bwidth / (float) 600;

                        int finalwidth = 600;
                        int finalheight = Math.round((float) bheight / ratio);

                        Bitmap bitmap2 = Bitmap.createScaledBitmap(bmap, finalwidth, finalheight, false);
                        bitmap2.compress(Bitmap.CompressFormat.JPEG, 60, stream);
                        bytes = stream.toByteArray();
                        ParseFile parseFile = new ParseFile("car.jpg", bytes);
                        user.put("carimage", parseFile);
                    } else {
                        bmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
                        bytes = stream.toByteArray();
                        ParseFile parseFile = new ParseFile("car.jpg", bytes);
                        user.put("carimage", parseFile);
                    }
                    // A second save is needed to store carimage on the signed-up user. It has no
                    // callback, so the dialog closes and the screen moves on without waiting for
                    // the upload.
                    user.saveInBackground();
                    pd.dismiss();

                    //START setup variables----------
                    ParseObject variablesObject = new ParseObject("variables");
                    // Each new user gets one "variables" row with won/lost/draw/flags counters at
                    // zero, and "relation" points back to the user.
                    variablesObject.put("won", 0);
                    variablesObject.put("lost", 0);
                    variablesObject.put("draw", 0);
                    variablesObject.put("flags", 0);
                    variablesObject.put("relation", user);
                    variablesObject.saveInBackground();
                    //END setup variables----------

                    startActivity(new Intent(SignUpActivity.this, MainActivity.class).putExtra("newuser", "yes"));
                } else {
                    pd.dismiss();
                    // Every ParseException, whatever its cause, produces this same username
                    // message.
                    Toast.makeText(getApplicationContext(), "Sign up error. Please try a different username!", Toast.LENGTH_LONG).show();
                }
            }
        });
    }


    /**
     * Offers "Take photo" (item 0) and "Open gallery" (item 1). Choosing an item only checks and,
     * if needed, requests the camera or external-storage permission through the Permission helper.
     */
    void setImage() {
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AlertDialog.Builder alertDialog = new AlertDialog.Builder(SignUpActivity.this);
                CharSequence[] dialogItem = {"Take photo", "Open gallery"};

                alertDialog.setTitle("Choose image source")
                        .setItems(dialogItem, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                switch (i) {
                                    case 0:
                                        if (!permission.checkPermissionForCamera()) {
                                            permission.requestPermissionForCamera();
                                        }
                                        break;
                                    case 1:
                                        if (!permission.checkPermissionForExternalStorage()) {
                                            permission.requestPermissionForExternalStorage();
                                        }
                                        break;
                                }
                            }
                        });

                AlertDialog alert = alertDialog.create();
                alert.show();
            }
        });
    }

    /**
     * If the storage permission is missing, this tap only requests it, and the user must tap again
     * after granting to reach openGallery.
     */
    void setImage2() {
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!permission.checkPermissionForExternalStorage()) {
                    permission.requestPermissionForExternalStorage();
                }
                else{
                    openGallery();
                }
            }
        });
    }

    /**
     * ACTION_IMAGE_CAPTURE without an output URI returns a small bitmap in the "data" extra, and
     * onActivityResult reads it from there.
     */
    public void openCamera() {
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA);
    }

    /**
     * The chosen image's content URI comes back through getData() in onActivityResult under the
     * GALLERY request code.
     */
    public void openGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, getString(R.string.choose_image)), GALLERY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageData) {
        super.onActivityResult(requestCode, resultCode, imageData);
        Bitmap image = null;

        // A cancelled pick leaves isImageSet and the preview as they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == CAMERA) {
                image = (Bitmap) imageData.getExtras().get("data");
                ClarifaiUtil.retrieveSelectedImage(this, imageData);
            } else if (requestCode == GALLERY) {
                try {
                    image = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), imageData.getData());

                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    int bwidth = image.getWidth();
                    int bheight = image.getHeight();
                    byte[] byteArray;
                    if (bwidth > 600) {
                        float ratio = (float) bwidth / (float) 600;

                        int finalwidth = 600;
                        int finalheight = Math.round((float) bheight / ratio);

                        Bitmap bitmap2 = Bitmap.createScaledBitmap(image, finalwidth, finalheight, false);
                        bitmap2.compress(Bitmap.CompressFormat.JPEG, 60, stream);
                        byteArray = stream.toByteArray();
                    } else {
                        image.compress(Bitmap.CompressFormat.JPEG, 60, stream);
                        byteArray = stream.toByteArray();

                    }
                    // The Clarifai check runs asynchronously. Whatever its outcome, the lines
                    // after this block still mark the image as set and show it.
                    checkImageWithClarify(byteArray);
                } catch (IOException e) {
                    e.printStackTrace();
                    // Returning here skips setting isImageSet, so a previously picked image, if
                    // any, stays in place.
                    return;
                }
            }
            // This runs for both camera and gallery results, unless the gallery's picture can't be
            // read.
            isImageSet = 1;
            stImage.setImageBitmap(image);
        }
    }


    /**
     * Shows the implausible-data warning with the app's fonts and colours. The dialog has only a
     * positive button with a null listener, so OK just closes it, and the submit handler has
     * already set unbeldatashown.
     */
    private void datacheck() {
        AlertDialog alertDialog = new AlertDialog.Builder(SignUpActivity.this)
                .setMessage("Hmm...some of your car data seems unbelievable :) Can you please check again?")
                .setPositiveButton("OK", null).create();

        alertDialog.setTitle("Car Cards");
        alertDialog.setIcon(R.mipmap.cards_icon);
        // setCanceledOnTouchOutside(false) means only the OK button closes the dialog.
        alertDialog.getWindow().setBackgroundDrawableResource(R.color.white);
        alertDialog.setCanceledOnTouchOutside(false);

        // show() must come before the lookups below, because the message, button and title views
        // only exist once the dialog window is built.
        alertDialog.show();
        TextView messageText = (TextView) alertDialog.getWindow().findViewById(android.R.id.message);
        Button btn1 = (Button) alertDialog.getWindow().findViewById(android.R.id.button1);
        Button btn2 = (Button) alertDialog.getWindow().findViewById(android.R.id.button2);
        // alertTitle is the AppCompat dialog layout's title view id, looked up in the window like
        // the platform ids above.
        TextView title = (TextView) alertDialog.getWindow().findViewById(R.id.alertTitle);
        Typeface texttype = Typeface.createFromAsset(getAssets(), "heavy.ttf");
        messageText.setTypeface(texttype);
        messageText.setTextColor(getResources().getColor(R.color.darkblue));
        // Padding is given in raw pixels, so the visible spacing changes with screen density.
        messageText.setPadding(100, 50, 50, 0);
        title.setTypeface(texttype);
        title.setTextColor(getResources().getColor(R.color.darkblue));
        btn1.setTypeface(texttype);
        btn1.setTextSize(20);
        btn1.setTextColor(getResources().getColor(R.color.redstatus));
    }



        /**
         * Shows the checking dialog, then calls Clarifai's general model synchronously on the
         * AsyncTask's background thread. The result is handled in onPostExecute on the UI thread.
         * The data bytes are the scaled JPEG built in onActivityResult.
         */
        private void checkImageWithClarify(final byte[] data) {
        pdimage.show();
        new AsyncTask<Void, Void, ClarifaiResponse<List<ClarifaiOutput<Concept>>>>() {
            @Override
            protected ClarifaiResponse<List<ClarifaiOutput<Concept>>> doInBackground(Void... params) {                         //interaction with Clarifai
                // The client comes from the application object, so every check shares one
                // configured ClarifaiClient.
                ClarifaiClient clarifaiClient = CarCarsApplication.get().clarifaiClient();
                return clarifaiClient.getDefaultModels().generalModel().predict()
                        .withInputs(ClarifaiInput.forImage(ClarifaiImage.of(data)))
                        .executeSync();
            }

            @Override
            protected void onPostExecute(ClarifaiResponse<List<ClarifaiOutput<Concept>>> response) {
                pdimage.dismiss();
                // A failed request or an empty prediction list ends the check quietly, with no
                // alert and the image still accepted.
                if (!response.isSuccessful()) {
                    return;
                }
                List<ClarifaiOutput<Concept>> predictions = response.get();
                if (predictions.isEmpty()) {
                    return;
                }
                Log.w("Clarifai response", predictions.toString());

                // The match is a substring search on the predictions' text form. Any concept whose
                // name starts with "car" (for example "cart") also counts as a car.
                if (!predictions.toString().contains("name=car")) {
                    imageNotCorrectAlert();
                    }

            }
        }.execute();
    }

    /**
     * Warns that the picked photo shows no car, styled the same way as datacheck's dialog. OK only
     * closes the dialog. isImageSet and the preview are left as onActivityResult set them.
     */
    private void imageNotCorrectAlert() {
        AlertDialog alertDialog = new AlertDialog.Builder(SignUpActivity.this)
                .setMessage("The image does not seem to contain any car. Please select a different one!")
                .setPositiveButton("OK", null).create();

        alertDialog.setTitle("Car Cards");
        alertDialog.setIcon(R.mipmap.cards_icon);
        alertDialog.getWindow().setBackgroundDrawableResource(R.color.white);
        alertDialog.setCanceledOnTouchOutside(false);

        // The window's child views are only available after show(), so the lookups below must
        // follow it.
        alertDialog.show();
        TextView messageText = (TextView) alertDialog.getWindow().findViewById(android.R.id.message);
        Button btn1 = (Button) alertDialog.getWindow().findViewById(android.R.id.button1);
        Button btn2 = (Button) alertDialog.getWindow().findViewById(android.R.id.button2);
        TextView title = (TextView) alertDialog.getWindow().findViewById(R.id.alertTitle);
        // The typeface is created again from assets on every alert rather than reused from
        // onCreate.
        Typeface texttype = Typeface.createFromAsset(getAssets(), "heavy.ttf");
        messageText.setTypeface(texttype);
        messageText.setTextColor(getResources().getColor(R.color.darkblue));
        messageText.setPadding(100, 50, 50, 0);
        title.setTypeface(texttype);
        title.setTextColor(getResources().getColor(R.color.darkblue));
        btn1.setTypeface(texttype);
        btn1.setTextSize(20);
        btn1.setTextColor(getResources().getColor(R.color.redstatus));
    }

}
