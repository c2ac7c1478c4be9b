/*
 * Turns an on-screen view into a bitmap, adds it to the device gallery through MediaStore and
 * offers it to other apps through a send chooser, while a static helper shares plain text. Both
 * view-sharing methods run the same AsyncTask sequence: onPreExecute shows a loader and renders
 * the view, doInBackground inserts the image and stores its URI in the sharingURI field, and
 * onPostExecute hides the loader and opens the chooser, or shows a toast when the URI is null.
 */
package com.zaldavik.holiapp.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.zaldavik.holiapp.R;

import java.io.ByteArrayOutputStream;

public class ShareUtils {
    Activity activity;
    /**
     * The loader is shown in onPreExecute and hidden in onPostExecute or onCancelled, so each task
     * that starts also hides it when it ends.
     */
    DialogUtils dialogUtil;
    /**
     * Written on the background thread and read in onPostExecute of the same task; both share
     * methods and every task started from this instance use this one field.
     */
    Uri sharingURI;

    public ShareUtils(Activity act) {
        activity = act;
        dialogUtil = new DialogUtils();
    }

    /**
     * Shares the image as currently drawn in the ImageView, at its laid-out size, as a JPEG; the
     * view needs a nonzero width and height, or Bitmap.createBitmap throws.
     */
    public void shareGMPicture(final ImageView imgThumbToShare) {
        try {
            new AsyncTask<Void,Void,Void>(){
                Bitmap b;

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    dialogUtil.showLoader(activity);
                    // The view is drawn here, on the main thread; only the MediaStore insertion
                    // runs in the background.
                    b = getBitmapFromView(imgThumbToShare);
                }

                @Override
                protected void onCancelled(Void result) {
                    super.onCancelled(result);
                    dialogUtil.hideLoader();
                }

                @Override
                protected Void doInBackground(Void... params) {

                    // Runs off the main thread because inserting into MediaStore writes to disk.
                    sharingURI = getImageUri(activity,b);

                    return null;
                }

                @Override
                protected void onPostExecute(Void result) {
                    super.onPostExecute(result);
                    dialogUtil.hideLoader();
                    // A null URI means the gallery insert gave back no path, so there is nothing
                    // to attach.
                    if (sharingURI == null) {
                        Toast.makeText(activity, "Error in sharing Good Morning picture", Toast.LENGTH_LONG).show();
                        return;
                    }

                    // The chooser carries the image stream plus the app's sharing link as text and
                    // the subject string as both subject and title; 121 is the request code the
                    // Activity gets back in onActivityResult.
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("image/jpeg");
                    share.putExtra(Intent.EXTRA_STREAM, sharingURI);
                    share.putExtra(Intent.EXTRA_TEXT, activity.getResources().getString(R.string.app_social_sharing_link));
                    share.putExtra(Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.app_sharing_subject_title));
                    share.putExtra(Intent.EXTRA_TITLE, activity.getResources().getString(R.string.app_sharing_subject_title));
                    activity.startActivityForResult(Intent.createChooser(share, activity.getResources().getString(R.string.share_via_app)), 121);
                }

            }.execute();

        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "Error in sharing Good Morning picture", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Same flow as shareGMPicture, but renders the whole designed-quote layout, so every child
     * view, such as the quote text, ends up in the shared image.
     */
    public void shareDesignedGMQuote(final RelativeLayout designedQuote) {
        try {


            new AsyncTask<Void,Void,Void>(){
                Bitmap b;

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    dialogUtil.showLoader(activity);
                    // Captured before doInBackground starts, so changes made to the layout after
                    // this point do not reach the shared image.
                    b = getBitmapFromView(designedQuote);
                }

                @Override
                protected void onCancelled(Void result) {
                    super.onCancelled(result);
                    dialogUtil.hideLoader();
                }

                @Override
                protected Void doInBackground(Void... params) {


                    sharingURI = getImageUri(activity, b);
                    return null;
                }

                @Override
                protected void onPostExecute(Void result) {
                    super.onPostExecute(result);
                    dialogUtil.hideLoader();
                    if (sharingURI == null) {
                        Toast.makeText(activity, "Error in sharing Good Morning picture", Toast.LENGTH_LONG).show();
                        return;
                    }

                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("image/jpeg");
                    share.putExtra(Intent.EXTRA_STREAM, sharingURI);
                    share.putExtra(Intent.EXTRA_TEXT, activity.getResources().getString(R.string.app_social_sharing_link));
                    share.putExtra(Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.app_sharing_subject_title));
                    share.putExtra(Intent.EXTRA_TITLE, activity.getResources().getString(R.string.app_sharing_subject_title));
                    activity.startActivityForResult(Intent.createChooser(share, activity.getResources().getString(R.string.share_via_app)), 121);
                }

            }.execute();

        } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
            Toast.makeText(activity, "Error in sharing Good Morning picture", Toast.LENGTH_LONG).show();
        }
    }



	/**
	 * Static and independent of any instance state: sends the text as text/plain through a
	 * chooser, with no loader, no gallery insert and no request code.
	 */
	public static void ShareGreetingTextMessage(Context activity,String  textMSG)
	{
		 Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		    sharingIntent.setType("text/plain");
		    sharingIntent.putExtra(Intent.EXTRA_TEXT, textMSG);
		    activity.startActivity(Intent.createChooser(sharingIntent, activity.getResources().getString(R.string.share_via_app)));
		    
	}
	
	

    /**
     * Draws the view into a new ARGB_8888 bitmap sized to its current width and height; a view
     * without a background gets white painted underneath, so see-through areas come out white in
     * the image.
     */
    public static Bitmap getBitmapFromView(View view) {
        //Define a bitmap with the same size as the view
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        //Bind a canvas to it
        Canvas canvas = new Canvas(returnedBitmap);
        //Get the view's background
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null)
            //has background drawable, then draw it on the canvas
            bgDrawable.draw(canvas);
        else
            //does not have background drawable, then draw white background on the canvas
            canvas.drawColor(Color.WHITE);
        // draw the view on the canvas
        view.draw(canvas);
        //return the bitmap
        return returnedBitmap;
    }
	/** Getting Share Image URI **/

		public  Uri getImageUri(Context inContext, Bitmap inImage) {

			
			
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
			// Adds the image to the device gallery under the title "Title" and returns its content
			// URI, or null when the gallery refuses it.
			String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
			// The path string from insertImage is parsed into a content Uri; a null path passes
			// through as null so both callers show their error toast.
			return path == null ? null : Uri.parse(path);
		}

}
