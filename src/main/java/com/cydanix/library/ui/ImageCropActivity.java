package com.cydanix.library.ui;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;
import android.widget.ViewAnimator;

import com.edmodo.cropper.CropImageView;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.cydanix.commons.utils.FileUtils;
import com.cydanix.library.R;
import com.cydanix.tracker.logger.CrashlyticsLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Displays image and allows it to be cropped with
 * an already specified ratio. Upon user request
 * output image is saved to file and onActivityForResult
 * is called with Activity#RESULT_OK, if there is
 * a problem with image loading/saving canceled code
 * is set.
 *
 * It's up to developer to register this activity in
 * application's AndroidManifest.
 */
public class ImageCropActivity extends AppCompatActivity {

    public static final String TAG = ImageCropActivity.class.getSimpleName();

    private static final int VA_IMAGE_VIEW = 1;

    private static final int ROTATE_CLOCKWISE = 90;
    private static final int ROTATE_COUNTERCLOCKWISE = -90;

    public static final String KEY_INPUT_URI = "inputUri";
    public static final String KEY_OUTPUT_FILENAME = "outputFilename";

    public static final int REQUEST_CODE = 87;

    CropImageView cropImageView;

    private String outputFilename;


    /**
     * Target for image load with Picasso. If load is successful the image is shown
     * to the user, if unsuccessful error is shown to user and close is called.
     */
    private Target loadTarget = new Target() {
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            displayCropper(bitmap);
        }

        @Override
        public void onBitmapFailed(Drawable errorDrawable) {
            Toast.makeText(getBaseContext(), getString(R.string.image_load_fail), Toast.LENGTH_LONG).show();
            closeCropper();
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_crop);

        Bundle extras = getIntent().getExtras();
        // Both extras are required; starting without them fails at once instead of failing later
        // at load or save.
        if (extras == null || !extras.containsKey(KEY_INPUT_URI) || !extras.containsKey
                (KEY_OUTPUT_FILENAME)) {
            throw new IllegalArgumentException("Activity requires input and output image name");
        }

        loadImage(extras);
    }

    /**
     * Loads image from provided input Uri.
     */
    private void loadImage(Bundle extras) {
        Uri inputUri = Uri.parse(extras.getString(KEY_INPUT_URI));
        outputFilename = extras.getString(KEY_OUTPUT_FILENAME);

        // The image is scaled to fit within the screen size, keeping its aspect ratio, which
        // limits the bitmap's memory use.
        Point size = new Point();
        getWindowManager().getDefaultDisplay().getSize(size);

        Picasso.with(getBaseContext())
                .load(inputUri)
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .centerInside()
                .resize(size.x, size.y)
                .into(loadTarget);
    }

    /**
     * Displays cropper on a bitmap.
     *
     * @param bitmap : bitmap to crop
     */
    final void displayCropper(Bitmap bitmap) {
        // Buttons are wired only after the bitmap loads, so they cannot act on a null
        // cropImageView.
        findViewById(R.id.crop_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveResult();
            }
        });
        findViewById(R.id.crop_rotate_clockwise).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cropImageView.rotateImage(ROTATE_CLOCKWISE);
            }
        });
        findViewById(R.id.crop_rotate_counterclockwise).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cropImageView.rotateImage(ROTATE_COUNTERCLOCKWISE);
            }
        });
        findViewById(R.id.crop_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeCropper();
            }
        });

        FrameLayout wrapper = (FrameLayout) findViewById(R.id.crop_image_wrapper);
        cropImageView = new CropImageView(getBaseContext());

        cropImageView.setImageBitmap(bitmap);
        // The fixed ratio is whatever CropImageView uses by default; none is set here.
        cropImageView.setFixedAspectRatio(true);

        wrapper.addView(cropImageView);
        ViewAnimator viewAnimator = (ViewAnimator) findViewById(R.id.image_crop_view_animator);
        // The view animator switches from its first child to the image only once the cropper has
        // been added.
        viewAnimator.setDisplayedChild(VA_IMAGE_VIEW);
    }

    /**
     * Saves cropped image to file and closes cropper.
     */
    final void saveResult() {
        try {
            saveBitmap();
        } catch (IOException e) {
            CrashlyticsLogger.log(TAG, "Couldn't save avatar to bitmap", e);
            Toast.makeText(getBaseContext(), getString(R.string.image_load_fail), Toast.LENGTH_LONG).show();
            // A failed save returns RESULT_CANCELED, the same as a load failure, so the caller
            // never reads a partial file as success.
            closeCropper();
            return;
        }
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Saves cropped image to file that is passed in activity intent.
     */
    private void saveBitmap() throws IOException {
        FileOutputStream croppedImageStream = null;
        try {
            // The name is appended with no separator, so outputFilename must start with a path
            // separator, e.g. "/avatar.png", to end up inside the pictures folder.
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + outputFilename);
            croppedImageStream = new FileOutputStream(file);
            // PNG is lossless, so the quality value of 100 has no effect.
            cropImageView.getCroppedImage().compress(Bitmap.CompressFormat.PNG, 100, croppedImageStream);
            croppedImageStream.flush();
        } finally {
            // The stream is closed even when compress or flush throws; the IOException still
            // reaches saveResult.
            FileUtils.close(croppedImageStream);
        }
    }

    /**
     * Closes activity and returns setResult canceled.
     * This way the application that called intent can
     * use any other image.
     */
    final void closeCropper() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
