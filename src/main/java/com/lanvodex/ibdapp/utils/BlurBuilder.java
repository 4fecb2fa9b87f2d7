package com.lanvodex.ibdapp.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.renderscript.Allocation;
import android.renderscript.Float4;
import android.renderscript.RenderScript;
import android.view.View;

import com.lanvodex.ibdapp.ScriptC_avgblur;

/**
 * This class makes the ad blurring look more subtle and blended
 */
public class BlurBuilder {

    /**
     * Calculates a bitmap image, blurs it, and then blends it.
     * @param view - view to snapshot
     * @return Snapshot blurred bitmap in white
     */
    public static Bitmap blurWhite(View view){
       // Unlike the overload taking a percent, this one lets exceptions propagate. It always
       // blends halfway toward white.
       return blur_blend_internal(view.getContext(), getScreenshot(view), 0.5f, new Float4(255f, 255f, 255f, 255f), view);
    }

    /**
     * Calculates a bitmap image, blurs it, and then blends it with white at a specific percentage.
     * @param view    - view to snapshot
     * @param percent - value between 0 and 1.  The higher the value the lighter the background.
     * @return Snapshot blurred bitmap in white, or null if it fails
     */
    public static Bitmap blurWhite(View view, float percent){
        Bitmap img = null;
        try {
            img = getScreenshot(view);
            // Any failure while capturing or blurring yields null instead of an exception.
            img = blur_blend_internal(view.getContext(), img, percent, new Float4(255f, 255f, 255f, 255f), view);
        }catch (Exception e){
            e.printStackTrace();
            img = null;
        }
        return img;
    }

    /**
     * Makes the blurring look more subtle and blended
     * @param context          context passed in
     * @param img              Bitmap of the current screen
     * @param percent          Float between 0 and 1.
     * @param backgroundColor  Float4 shift to a certain color.
     * @param snapshot         snapshot reference to the screen
     * @return blurred bitmap image
     */
    private static Bitmap blur_blend_internal(Context context, Bitmap img, float percent, Float4 backgroundColor, View snapshot){
        //Set this at 40%, the "unshrinking" will even out the result.
        float blurriness = 0.4f;
        // The blur works at 40% size, so a 1000x500 image becomes 400x200. The returned bitmap
        // keeps this reduced size, and the caller scales it back up.
        int width = Math.round(img.getWidth() * blurriness);
        int height = Math.round(img.getHeight() * blurriness);
        Bitmap bitmap = Bitmap.createScaledBitmap(img, width, height, false);
        Bitmap outputBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        RenderScript renderScript = RenderScript.create(context);
        AllocationWrapper allocationWrapper = null;
        ScriptC_avgblur mScript = null;
        try {
            allocationWrapper = new AllocationWrapper(renderScript, bitmap);
            mScript = new ScriptC_avgblur(renderScript);
            mScript.set_width(width);
            mScript.set_height(height);

            allocationWrapper.setScript(mScript, percent, backgroundColor);
            // avg() swaps the allocations, so _currentInput now holds the kernel result that copyTo
            // reads. destroy then releases both allocations.
            allocationWrapper.avg().copyTo(outputBitmap);
        } finally {
            if (allocationWrapper != null)
                allocationWrapper.destroy();
            // A new RenderScript context is created and released on every call.
            if (mScript != null)
                mScript.destroy();
            renderScript.destroy();
        }
        // The snapshot is null for blurScreenColor, where no view was captured.
        if(snapshot != null)
            snapshot.setDrawingCacheEnabled(false);
        return outputBitmap;
    }

    /**
     * wrapper class for the input and output allocations.
     */
    private static class AllocationWrapper{
        /**
         * Both allocations share one type, so they can swap roles after each pass.
         */
        private Allocation _currentInput, _currentOutput;
        private ScriptC_avgblur _script;
        private Float4 _blendColor;
        private float _blendFactor;

        /**
         * Standard constructor
         */
        public AllocationWrapper(RenderScript rs, Bitmap bitmap){
            Allocation input    = Allocation.createFromBitmap(rs, bitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
            Allocation output   = Allocation.createTyped(rs, input.getType());
            _currentInput = input;
            _currentOutput = output;
        }

        /**
         * Set script for the calculation
         * @param script
         * @param blendFactor
         * @param blendColor
         */
        public void setScript(ScriptC_avgblur script, float blendFactor, Float4 blendColor){
            _script = script;
            _blendColor = blendColor;
            _blendFactor = blendFactor;
        }

        /**
         * initial settings and finish calculating the blur
         */
        public AllocationWrapper avg(){
            // If setScript was never called, nothing runs and copyTo returns the unblurred input.
            if(_script != null){
                _script.set_in(_currentInput);
                _script.set_blend_factor(_blendFactor);
                _script.set_blend_color(_blendColor);
                // The input is passed as a script global, so the kernel is launched over the
                // output allocation only.
                _script.forEach_root(_currentOutput);
                changeState();
            }
            return this;
        }

        private void changeState(){
            Allocation temp = _currentInput;
            _currentInput = _currentOutput;
            _currentOutput = temp;
        }

        public AllocationWrapper copyTo(Bitmap bitmap){
            _currentInput.copyTo(bitmap);
            return this;
        }

        public void destroy(){
            // Both allocations are released, and the wrapper cannot be used afterward.
            _currentOutput.destroy();
            _currentInput.destroy();
        }
    }

    /**
     * Take a screenshot of a view
     * @param view - view to snapshot
     * @return Snapshot bitmap
     */
    private static Bitmap getScreenshot(View view){
        view.setDrawingCacheEnabled(true);
        // The view's current size is used. A zero width or height makes createBitmap throw.
        Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        // The view is laid out at its current bounds before drawing.
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        view.draw(c);
        view.setDrawingCacheEnabled(false);
        return b;
    }

	/**
	 * Takes a bitmap, blurs it and blends the screen color (R:32,G:45,B:60,A:255) on it.
	 * @param context Current activity
	 * @param img the Screenshot or Bitmap to blur.
	 * @param factor blend factor of the screen color
	 * @return return the blurred bitmap
	 */
	public static Bitmap blurScreenColor(Context context, Bitmap img, float factor) {
		// No view was captured, so null is passed. The blend moves toward the color (32, 45, 60).
		return blur_blend_internal(context, img, factor, new Float4(32f, 45f, 60f, 255f), null);
	}
}
