/*
 * Lets the signed-in Parse user edit their car's stats and picture, then saves them back to the
 * user record. onCreate reads the stored values into the edit fields. The submit listener parses
 * and rounds them, rejects blanks and zeros, warns once about implausible numbers and then passes
 * the values to updateuser. Tapping the image area goes through the permission helper to a gallery
 * chooser; the chosen picture is shown in stImage, flagged in isNewImageSet and sent to Clarifai
 * in the background for a car check. updateuser reads that flag to decide whether to re-encode
 * stImage's picture as a JPEG before it starts the background save and opens the main screen.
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

import clarifai2.api.ClarifaiResponse;
import clarifai2.dto.input.ClarifaiImage;
import clarifai2.dto.input.ClarifaiInput;
import clarifai2.dto.model.output.ClarifaiOutput;
import clarifai2.dto.prediction.Concept;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.parse.ParseFile;
import com.parse.ParseUser;

import dmax.dialog.SpotsDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class EditCarActivity extends AppCompatActivity {
    //Bottom buttons
    LinearLayout bonusbutton, tuningbutton, maingame, accountbutton;
    //Data Edit Text Views
    EditText carnameedit, maxspeededit, accelerationedit, horsepoweredit, consumptionedit, weightedit, engineedit;
    //Car variables to store data
    String myCarNameString;
    /**
     * Loaded from the user record in onCreate only to fill the edit fields; submit parses the
     * fields again and never reads these.
     */
    int myMaxSpeedInt, myhorsePowerInt, myEngineInt, myWeightInt;
    Double myAccelerationDouble, myConsumptionDouble;
    //TextViews for changing fonts
    TextView editcardatatext, uploadimagetext, submittext;
    //Submit layout (Linear wit textview and image)
    LinearLayout image, submitButton;
    //Image upload helpers
    Permission permission;
    /**
     * Shows the picked picture. updateuser casts its drawable to BitmapDrawable, so it must hold a
     * bitmap whenever isNewImageSet is nonzero.
     */
    ImageView stImage;
    //Unbelivable data alert shown helper
    boolean unbeldatashown = false;
    //Image loading progress dialog
    SpotsDialog pdimage;

    //Firebase analytics
    private FirebaseAnalytics mFirebaseAnalytics;

    //New image flag and request codes for camera and gallery
    int isNewImageSet, CAMERA, GALLERY;

    /**
     * CAMERA (0) and GALLERY (1) are the request codes that onActivityResult matches.
     * isNewImageSet starts at 0, so saving without picking a picture leaves the stored image
     * alone. Permission receives this activity before onCreate has run.
     */
    public EditCarActivity() {
        this.permission = new Permission(this);
        this.unbeldatashown = false;
        this.isNewImageSet = 0;
        this.CAMERA = 0;
        this.GALLERY = 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_car);

        //Force locale to EN
        Locale.setDefault(Locale.US);

        // Built once and reused by every Clarifai check, which shows it before the request and
        // dismisses it when the answer arrives.
        pdimage = new SpotsDialog(this, R.style.CheckingImage);

        //Fonts
        Typeface roadgeek = Typeface.createFromAsset(getAssets(), "heavy.ttf");
        Typeface roadgeek2 = Typeface.createFromAsset(getAssets(), "roadgeek.ttf");

        //Button assign and listener
        bonusbutton = findViewById(R.id.bonusbutton);
        // Each bottom-bar button starts its screen with a plain intent. This code never finishes
        // the activity, so it stays below the screen it opens.
        bonusbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EditCarActivity.this, BuyExtrasActivity.class);
                startActivity(intent);
            }
        });

        tuningbutton = findViewById(R.id.tuningbutton);
        tuningbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EditCarActivity.this, TuningActivity.class);
                startActivity(intent);
            }
        });

        maingame = findViewById(R.id.maingame);
        maingame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EditCarActivity.this, MainActivity.class);
                startActivity(intent);
            }
        });

        //Button to Account page
        accountbutton = findViewById(R.id.accountbutton);
        accountbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EditCarActivity.this, AccountActivity.class);
                startActivity(intent);
            }
        });

        //Setup Edit Texts
        ParseUser currentUser = ParseUser.getCurrentUser();

        carnameedit = findViewById(R.id.carNameFieldEdit);
        carnameedit.setTypeface(roadgeek2);
        maxspeededit = findViewById(R.id.maxSpeedFieldEdit);
        maxspeededit.setTypeface(roadgeek2);
        accelerationedit = findViewById(R.id.accelerationFieldEdit);
        accelerationedit.setTypeface(roadgeek2);
        horsepoweredit = findViewById(R.id.horsepowerFieldEdit);
        horsepoweredit.setTypeface(roadgeek2);
        consumptionedit = findViewById(R.id.consumptionFieldEdit);
        consumptionedit.setTypeface(roadgeek2);
        weightedit = findViewById(R.id.weightFieldEdit);
        weightedit.setTypeface(roadgeek2);
        engineedit = findViewById(R.id.engineFieldEdit);
        engineedit.setTypeface(roadgeek2);


        //Imageview
        stImage = findViewById(R.id.pickedImageView);

        //Setup TextViews
        editcardatatext = findViewById(R.id.editcardatatext);
        editcardatatext.setTypeface(roadgeek);
        uploadimagetext = findViewById(R.id.uploadimagetext);
        uploadimagetext.setTypeface(roadgeek);
        submittext = findViewById(R.id.submittext);
        submittext.setTypeface(roadgeek);
        //Image upload layout
        image = findViewById(R.id.imageUploadLayout);
        //Image click opens the gallery
        setImage2();
        //Submit button
        submitButton = findViewById(R.id.submitButton);

        //Get current user stored car data
        myCarNameString = currentUser.getString("carname");
        // Parse's getInt and getDouble give 0 for a key the user has never saved, and the submit
        // check then treats that 0 as missing data.
        myMaxSpeedInt = currentUser.getInt("maxspeed");
        myAccelerationDouble = currentUser.getDouble("acceleration");
        myhorsePowerInt = currentUser.getInt("horsepower");
        myEngineInt = currentUser.getInt("engine");
        myConsumptionDouble = currentUser.getDouble("consumption");
        myWeightInt = currentUser.getInt("weight");

        //Add data to Edit texts (current user car data)
        carnameedit.setText(myCarNameString);
        // Numbers are turned into text by concatenation, so an unset int shows as "0" and a double
        // such as 5 shows as "5.0".
        maxspeededit.setText("" + myMaxSpeedInt);
        accelerationedit.setText("" + myAccelerationDouble);
        horsepoweredit.setText("" + myhorsePowerInt);
        engineedit.setText("" + myEngineInt);
        consumptionedit.setText("" + myConsumptionDouble);
        weightedit.setText("" + myWeightInt);

        //Submit button listener
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty or non-numeric value in any of the six numeric fields throws
                // NumberFormatException, and the catch below shows the same toast as for missing
                // data.
                try {

                    //Get Edit Text views information
                    String carname = carnameedit.getText().toString();
                    int weight = Integer.parseInt(weightedit.getText().toString());
                    int maxspeed = Integer.parseInt(maxspeededit.getText().toString());
                    int horsepower = Integer.parseInt(horsepoweredit.getText().toString());
                    int engine = Integer.parseInt(engineedit.getText().toString());
                    double acceleration = Double.parseDouble(accelerationedit.getText().toString());
                    double consumption = Double.parseDouble(consumptionedit.getText().toString());

                    //Round values to one decimal place
                    String formattedAcceleration = String.format("%.1f", acceleration);
                    // String.format uses the default locale, which onCreate set to US, so the text
                    // has a dot that parseDouble accepts. Example: 3.46 becomes "3.5" and then
                    // 3.5, while 0.04 becomes 0.0 and fails the zero check below.
                    double finalFormattedAcceleration = Double.parseDouble(formattedAcceleration);

                    String formattedConsumption = String.format("%.1f", consumption);
                    // After the zero check come the plausibility limits: max speed over 400,
                    // engine over 10000, horsepower over 1000, consumption under 1, acceleration
                    // under 2 or weight under 500. They only warn. The first hit shows datacheck
                    // and sets unbeldatashown, and since nothing clears that flag, every later
                    // submit skips the limits and saves. Example: max speed 450 warns once;
                    // pressing submit again saves 450.
                    double finalFormattedConsumption = Double.parseDouble(formattedConsumption);

                    //Check which values are not null otherwise show alert
                    if ((TextUtils.isEmpty(carname))
                            || (weight == 0)
                            || (maxspeed == 0)
                            || (horsepower == 0)
                            || (finalFormattedAcceleration == 0.0d)
                            || (engine == 0)
                            || (finalFormattedConsumption == 0.0d)
                    ) {
                        // Reached when the name is empty or any number is exactly zero after
                        // rounding; negative numbers pass this particular check.
                        Toast.makeText(getApplicationContext(), "Please fill all data!", Toast.LENGTH_LONG).show();
                    } else {
                        //Check data, alert if any data may be unbelievable
                        if (unbeldatashown) {
                            //If alert was shown second, update user data directly
                            updateuser(carname, weight, maxspeed, horsepower, engine, finalFormattedAcceleration, finalFormattedConsumption, currentUser);
                        } else {
                            //If alert NOT yet shown
                            if ((maxspeed > 400)
                                    || (engine > 10000)
                                    || (horsepower > 1000)
                                    || (finalFormattedConsumption < 1d)
                                    || (finalFormattedAcceleration < 2d)
                                    || (weight < 500)
                            ) {
                                //Show alert informing faults in data
                                datacheck();
                                //Set second try flag
                                unbeldatashown = true;
                            } else {
                                //No unbelivable data detected - update user
                                updateuser(carname, weight, maxspeed, horsepower, engine, finalFormattedAcceleration, finalFormattedConsumption, currentUser);
                            }
                        }
                    }
                } catch (NumberFormatException e) {
                    // Only a field that doesn't parse lands here; other failures show as they are.
                    Toast.makeText(getApplicationContext(), "Please fill all data!", Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    /**
     * Puts the seven values on the user object, adds a new picture if one was picked, starts a
     * background save and opens MainActivity at once. It does not wait for the save to finish and
     * does not report whether it succeeded.
     */
    private void updateuser(String carname, int weight, int maxspeed, int horsepower, int engine, double finalFormattedAcceleration, double finalFormattedConsumption,  ParseUser currentUser) {
        //Updating user data

        //Add text data to parse user
        currentUser.put("carname", carname);
        currentUser.put("maxspeed", maxspeed);
        currentUser.put("acceleration", finalFormattedAcceleration);
        currentUser.put("horsepower", horsepower);
        currentUser.put("engine", engine);
        currentUser.put("consumption", finalFormattedConsumption);
        currentUser.put("weight", weight);

        //If new image was set by user
        if (isNewImageSet != 0) {
            //New imahe was set - upload to Parse

            //Convert imageview picture to bitmap
            Bitmap bitImage = ((BitmapDrawable) stImage.getDrawable()).getBitmap();

            //Convert bitmap to byte array
            ByteArrayOutputStream stream = new ByteArrayOutputStream();

            //Obtain the width and height of the bitmap and compress the image convert to the bitmap to the byte array
            int width = bitImage.getWidth();
            int height = bitImage.getHeight();

            //Scale image down if width > 600
            if (width > 600) {
                // Keeps the aspect ratio at a fixed width of 600, with height divided by width/600
                // and rounded. Example: 1200x900 gives 900 / 2 = 450, so 600x450. Filtering is
                // off.
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitImage, 600, Math.round(height / (width / 600f)), false);
                // The picture is encoded as JPEG at quality 60 into the in-memory stream; unscaled
                // pictures get the same quality below.
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);

                byte[] imageBytes;
                imageBytes = stream.toByteArray();

                //Convert byte array to parse
                final ParseFile parseFile = new ParseFile("car.jpg", imageBytes);

                // Stored under carimage, which replaces the user's earlier picture once the save
                // below completes.
                currentUser.put("carimage", parseFile);

            } else {
                //Upload image in original size
                bitImage.compress(Bitmap.CompressFormat.JPEG, 60, stream);

                byte[] imageBytes;
                imageBytes = stream.toByteArray();

                //Convert byte array to parse
                final ParseFile parseFile = new ParseFile("car.jpg", imageBytes);

                currentUser.put("carimage", parseFile);
            }

        }

        //Save all data to Parse
        currentUser.saveInBackground();
        //Back to main page
        Intent intent = new Intent(EditCarActivity.this, MainActivity.class);
        // Runs right after saveInBackground returns, which can be before the save has completed.
        startActivity(intent);
    }

    /**
     * Offers a two-item chooser: item 0 opens the camera and item 1 the gallery, each behind its
     * own permission check. When the permission is missing, the branch only requests it and opens
     * nothing, so the user has to choose again.
     */
    void setImage() {
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(EditCarActivity.this);
                builder.setTitle("Choose image source")
                        .setItems(new CharSequence[]{"Take photo", "Open gallery"}, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case 0:
                                        if (!permission.checkPermissionForCamera()) {
                                            permission.requestPermissionForCamera();
                                        } else {
                                            openCamera();
                                        }

                                        break;
                                    case 1:
                                        if (!permission.checkPermissionForExternalStorage()) {
                                            permission.requestPermissionForExternalStorage();
                                        } else {
                                            openGallery();
                                        }
                                        break;
                                }
                            }
                        });
                builder.create().show();

            }
        });

    }

    /**
     * Gallery-only handler, used by onCreate. A tap either requests storage permission or opens
     * the gallery; a request on its own opens nothing.
     */
    void setImage2() {
        //Use gallery on image click
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!permission.checkPermissionForExternalStorage()) {
                    permission.requestPermissionForExternalStorage();
                } else {
                    openGallery();
                }
            }
        });
    }

    //Code for selecting image from camera
    public void openCamera() {
        // The camera app's result comes back under request code CAMERA, and onActivityResult then
        // reads the bitmap from the "data" extra.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, CAMERA);
    }

    //Code for selecting image from gallery
    public void openGallery() {

        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // Asks for any image type through a system chooser; the picked content URI comes back to
        // onActivityResult under request code GALLERY.
        startActivityForResult(Intent.createChooser(intent, getString(R.string.choose_image)), GALLERY);

    }

    //Image resize and show in image view
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Canceled results change nothing. A camera result carries only the small bitmap the
        // camera app puts in the "data" extra, while a gallery result loads the full image from
        // the returned URI.
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            Bitmap bitmap = null;
            if (requestCode == CAMERA) {

                bitmap = (Bitmap) data.getExtras().get("data");

            } else if (requestCode == GALLERY) {

                try {
                    // An IOException from loading the content URI leaves the picture and
                    // isNewImageSet as they were.
                    bitmap = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), data.getData());
                    // The gallery picture is re-encoded the same way updateuser does it (width
                    // capped at 600, JPEG quality 60) only to give Clarifai its bytes. Camera
                    // pictures skip this check.
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();


                    //Obtain the width and height of the bitmap and compress the image convert to the bitmap to the byte array
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();

                    //Scale image down if width > 600
                    if (width > 600) {
                        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, 600, Math.round(height / (width / 600f)), false);
                        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);

                        byte[] imageBytes;
                        imageBytes = stream.toByteArray();
                    } else {
                        //Compress image in original size
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);

                        byte[] imageBytes;
                        imageBytes = stream.toByteArray();
                    }
                    // The check runs asynchronously and only warns: the picture below is shown and
                    // flagged whatever Clarifai answers.
                    checkImageWithClarify(stream.toByteArray());

                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
            }
            // Set after a RESULT_OK from either source that gave a picture, which tells updateuser
            // to upload stImage's picture.
            isNewImageSet = 1;
            // setImageBitmap wraps the bitmap in a BitmapDrawable, which is the type the cast in
            // updateuser depends on.
            stImage.setImageBitmap(bitmap);
        }

    }

    //Alert dialog with confirmation button click
    private void datacheck() {
        // OK has no listener, so it only closes the dialog and the user can edit or resubmit.
        // Touching outside the dialog does not close it.
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setMessage("Hmm...some of your car data seems unbelievable :) Can you please check again?")
                .setPositiveButton("OK", null).create();

        alertDialog.setTitle("Car Cards");
        alertDialog.setIcon(R.mipmap.cards_icon);
        alertDialog.getWindow().setBackgroundDrawableResource(R.color.white);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
        // The message, title and buttons are looked up after show(), because the dialog's views
        // exist only once it is shown; fonts and colors are then applied to them.
        TextView textView = (TextView) alertDialog.getWindow().findViewById(android.R.id.message);
        Button okbutton = (Button) alertDialog.getWindow().findViewById(android.R.id.button1);
        Button cancelbutton = (Button) alertDialog.getWindow().findViewById(android.R.id.button2);
        TextView textView2 = (TextView) alertDialog.getWindow().findViewById(R.id.alertTitle);
        Typeface roadgeek = Typeface.createFromAsset(getAssets(), "heavy.ttf");
        textView.setTypeface(roadgeek);
        textView.setTextColor(getResources().getColor(R.color.darkblue));
        textView.setPadding(100, 50, 50, 0);
        textView2.setTypeface(roadgeek);
        textView2.setTextColor(getResources().getColor(R.color.darkblue));
        okbutton.setTypeface(roadgeek);
        okbutton.setTextSize(20);
        okbutton.setTextColor(getResources().getColor(R.color.redstatus));
    }

    //Checks with Clarifai whether the image shows a car
    private void checkImageWithClarify(final byte[] imageBytes) {
        // The spinner covers the wait. onPostExecute dismisses it before looking at the result, so
        // it also closes when the request is unsuccessful.
        pdimage.show();
        new AsyncTask<Void, Void, ClarifaiResponse<List<ClarifaiOutput<Concept>>>>() {
            @Override
            protected ClarifaiResponse<List<ClarifaiOutput<Concept>>> doInBackground(Void... params) {
                // Runs Clarifai's general model on the JPEG bytes with the client held by
                // CarCarsApplication, and blocks the background thread until the prediction
                // returns.
                return CarCarsApplication.get().clarifaiClient().getDefaultModels().generalModel().predict()
                        .withInputs(ClarifaiInput.forImage(
                                ClarifaiImage.of(imageBytes)))
                        .executeSync();
            }

            @Override
            protected void onPostExecute(final ClarifaiResponse<List<ClarifaiOutput<Concept>>> response) {
                pdimage.dismiss();
                // An unsuccessful response or an empty output list returns quietly, so the picture
                // stays accepted with no warning.
                if (!response.isSuccessful()) {
                    return;
                }
                final List<ClarifaiOutput<Concept>> predictions = response.get();
                if (predictions.isEmpty()) {
                    return;
                }
                Log.w("Clarifai response", predictions.toString());
                // Searches the text form of the whole prediction list for name=car. If it is
                // absent the user is warned, but the picture and isNewImageSet stay as they are.
                if (!predictions.toString().contains("name=car")) {
                    imageNotCorrectAlert();
                }

            }
        }.execute();
    }

    /**
     * Same styled dialog as datacheck with a different message. OK just closes it; the picked
     * picture is not cleared, so saving still uploads it.
     */
    private void imageNotCorrectAlert() {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setMessage("The image does not seem to contain any car. Please select a different one!")
                .setPositiveButton("OK", null).create();

        alertDialog.setTitle("Car Cards");
        alertDialog.setIcon(R.mipmap.cards_icon);
        alertDialog.getWindow().setBackgroundDrawableResource(R.color.white);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
        TextView textView = (TextView) alertDialog.getWindow().findViewById(android.R.id.message);
        Button okbutton = (Button) alertDialog.getWindow().findViewById(android.R.id.button1);
        Button cancelbutton = (Button) alertDialog.getWindow().findViewById(android.R.id.button2);
        TextView textView2 = (TextView) alertDialog.getWindow().findViewById(R.id.alertTitle);
        Typeface roadgeek = Typeface.createFromAsset(getAssets(), "heavy.ttf");
        textView.setTypeface(roadgeek);
        textView.setTextColor(getResources().getColor(R.color.darkblue));
        textView.setPadding(100, 50, 50, 0);
        textView2.setTypeface(roadgeek);
        textView2.setTextColor(getResources().getColor(R.color.darkblue));
        okbutton.setTypeface(roadgeek);
        okbutton.setTextSize(20);
        okbutton.setTextColor(getResources().getColor(R.color.redstatus));
    }
}
