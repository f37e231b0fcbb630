package com.galsalix.go2pay.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;

import java.io.File;

/**
 * Screen without a view that gets one picture: IMAGE_ACTION 101 takes a photo with the camera,
 * 102 picks one from the gallery. RESULT_OK carries the picture's file path as "picturePath";
 * a cancelled or empty pick returns RESULT_CANCELED.
 */
public class ImageSelectorActivity extends AppCompatActivity {

    private String photoPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated screen is already waiting for the camera or gallery.
        if (savedInstanceState != null) {
            photoPath = savedInstanceState.getString("photo_path");
            return;
        }
        switch (getIntent().getIntExtra("IMAGE_ACTION", 0)) {
            case 101:
                // The camera writes the full-size photo to this file.
                File photoFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "IMG_" + System.currentTimeMillis() + ".jpg");
                photoPath = photoFile.getAbsolutePath();
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                startActivityForResult(cameraIntent, 101);
                break;
            case 102:
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 102);
                break;
            default:
                setResult(RESULT_CANCELED);
                finish();
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photo_path", photoPath);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String picturePath = null;
        if (resultCode == RESULT_OK) {
            if (requestCode == 101) {
                picturePath = photoPath;
            } else if (requestCode == 102 && data != null && data.getData() != null) {
                picturePath = getPicturePath(data.getData());
            }
        }
        if (picturePath != null) {
            Intent intent = new Intent();
            intent.putExtra("picturePath", picturePath);
            setResult(RESULT_OK, intent);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    /**
     * A file Uri is its own path; a gallery Uri is looked up in the media store.
     */
    private String getPicturePath(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}
