package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.Base64;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;

/**
 * The profile picture: kept and sent as Base64 PNG text, shown square in the account screen and
 * round in the drawer. A missing picture (null) passes through as null.
 */
public class ImageZoomHelper {

    /**
     * The centre square of the picture.
     */
    public static Bitmap prepareImage(Bitmap bitmap) {
        if (bitmap == null)
            return null;
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2, (bitmap.getHeight() - size) / 2, size, size);
    }

    /**
     * Null when the text holds no picture.
     */
    public static Bitmap decodeImage(String encodedImage) {
        try {
            byte[] bytes = Base64.decode(encodedImage, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static String encodeToString(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    public static Bitmap rotate(Bitmap bitmap, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * The centre square cut to a circle, transparent outside.
     */
    public static Bitmap toAvatarBitmap(Bitmap bitmap) {
        Bitmap square = prepareImage(bitmap);
        if (square == null)
            return null;
        int size = square.getWidth();
        Bitmap avatar = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(avatar).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return avatar;
    }

    /**
     * The zoom animation now running, so that the next zoom can cancel it; null when none runs.
     */
    public static Animator activeAnimator;
    /**
     * Length of a zoom in milliseconds, set by the screen before it zooms.
     */
    public static int animDuration;

    /**
     * Forgets the zoom once it has ended or was cancelled.
     */
    public static class ZoomAnimatorListener extends AnimatorListenerAdapter {
        @Override
        public void onAnimationEnd(Animator animation) {
            activeAnimator = null;
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            activeAnimator = null;
        }
    }

    /**
     * Zooms the expanded image back to the thumbnail's bounds and scale, then shows the thumbnail
     * again and hides the expanded image.
     */
    public static class ZoomOutClickListener implements View.OnClickListener {
        private final ImageView expandedImage;
        private final Rect startBounds;
        private final float startScale;
        private final View thumbView;

        public ZoomOutClickListener(ImageView expandedImage, Rect startBounds, float startScale, View thumbView) {
            this.expandedImage = expandedImage;
            this.startBounds = startBounds;
            this.startScale = startScale;
            this.thumbView = thumbView;
        }

        @Override
        public void onClick(View view) {
            if (activeAnimator != null) {
                activeAnimator.cancel();
            }
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(ObjectAnimator.ofFloat(expandedImage, View.X, startBounds.left))
                    .with(ObjectAnimator.ofFloat(expandedImage, View.Y, startBounds.top))
                    .with(ObjectAnimator.ofFloat(expandedImage, View.SCALE_X, startScale))
                    .with(ObjectAnimator.ofFloat(expandedImage, View.SCALE_Y, startScale));
            animatorSet.setDuration(animDuration);
            animatorSet.setInterpolator(new DecelerateInterpolator());
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    zoomedOut();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    zoomedOut();
                }
            });
            animatorSet.start();
            activeAnimator = animatorSet;
        }

        private void zoomedOut() {
            thumbView.setAlpha(1f);
            expandedImage.setVisibility(View.GONE);
            activeAnimator = null;
        }
    }
}
