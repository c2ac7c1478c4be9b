/*
 * Builds the app's dialogs on top of android.app.Dialog. The loader is the only instance state:
 * one Dialog kept in a field, created on the first showLoader and then shown and dismissed again
 * on later calls. The static methods build a new Dialog on each call. Those given a DialogListner
 * report the user's choice as a HashMap holding the caller's requestCode under "req_code" plus one
 * result entry, "pic_path", "color_val" or "index". Callers compare req_code to tell their
 * requests apart.
 */
package com.zaldavik.holiapp.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.github.danielnilsson9.colorpickerview.view.ColorPanelView;
import com.github.danielnilsson9.colorpickerview.view.ColorPickerView;
import com.zaldavik.holiapp.R;
import com.zaldavik.holiapp.adapters.ThemeListingAdapter;

import java.util.HashMap;

/**
 * 
 * <p>
 *  This class is responsible to show various dialogs throughout the application.
 * </p>
 *
 */

public class DialogUtils {
	/**
	 * Null until the first showLoader; afterwards the same Dialog, bound to the Context of that
	 * first call, is reused.
	 */
	Dialog dialogLoader = null;
	
	/**
	 * This method will show a loader dialog which can be used in different processes.
	 * @param mContext
	 */
	public void showLoader(Context mContext) {
		// Later calls ignore mContext and just show the existing dialog again.
		if (dialogLoader == null) {
			dialogLoader = new Dialog(mContext);
			dialogLoader.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialogLoader.setContentView(R.layout.custom_loader_dialog_layout);
			// Not cancelable by back press or outside touch, so only hideLoader removes it.
			dialogLoader.setCancelable(false);
			dialogLoader.getWindow().getAttributes().windowAnimations =R.style.LoaderDiaogAnim;
			dialogLoader.setCanceledOnTouchOutside(false);
			dialogLoader.getWindow().setBackgroundDrawableResource(  android.R.color.transparent);
		}
		dialogLoader.show();
	}
	
	/**
	 * This method is responsible to hide the above loader dialog.
	 */
	public void hideLoader() {
		// Does nothing if showLoader was never called or the loader is not currently showing.
		if (dialogLoader != null && dialogLoader.isShowing()) {
			// dismiss() releases its window; the next showLoader shows the same dialog again.
			dialogLoader.dismiss();
		}
	}
	
	/**
	 * This method will be in use to show an image in Zoom mode into the dialog.
	 * @param mContext
	 * @param animCounter
	 * @param imgResId
	 */
	public static void showImageInZoomSizeMode(final Activity mContext,final int animCounter,final int imgResId) {
		// Shows a drawable resource in a cancelable dialog with close and share buttons; nothing
		// is reported back to the caller.
		final Dialog dialog = new Dialog(mContext);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.picture_zoom);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);	
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		// Even counters are checked first, so 6 gets DialogAnimation, 9 (odd, divisible by 3) gets
		// DialogAnimationFade and 5 gets CustomAnimations_slide; 0 counts as even.
		if(animCounter%2==0)
			dialog.getWindow().getAttributes().windowAnimations =R.style.DialogAnimation;
		else if(animCounter%3==0) 
			dialog.getWindow().getAttributes().windowAnimations =R.style.DialogAnimationFade;
		else
			dialog.getWindow().getAttributes().windowAnimations =R.style.CustomAnimations_slide;
		
        final ImageView imgGMPictureInZoom = (ImageView) dialog.findViewById(R.id.imgGmBig);
        ImageView imgCloseDialog = (ImageView) dialog.findViewById(R.id.imgCloseDialog);
        ImageView imgShare = (ImageView) dialog.findViewById(R.id.imgShare);
        imgCloseDialog.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				dialog.dismiss();
			}
		});
        
        imgShare.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				ShareUtils shareUtils = new ShareUtils(mContext);
				// Passes the ImageView that holds the picture to ShareUtils, then closes the
				// dialog.
				shareUtils.shareGMPicture(imgGMPictureInZoom);
				dialog.dismiss();
			}
		});
        // The image is set as the view's background drawable rather than its image content.
        imgGMPictureInZoom.setBackgroundResource(imgResId);
		dialog.show();
	}
	
	/**
	 * animCounter chooses the animation by the same even / multiple-of-3 rule as
	 * showImageInZoomSizeMode.
	 * requestCode is passed back unchanged to the listener.
	 */
	public static void showSavedPicInZoom(final Activity activity, final String savedPicDirPath, int animCounter, final DialogListner mDialogListner, final int requestCode) {
		final Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.saved_item_pic_in_zoom);
		dialog.setCanceledOnTouchOutside(true);	
		// With grid positions as counters, position 0 gets DialogAnimation, 3 gets
		// DialogAnimationFade and 1 gets CustomAnimations_slide.
		if(animCounter % 2 == 0)
			dialog.getWindow().getAttributes().windowAnimations =R.style.DialogAnimation;
		else if(animCounter % 3 == 0) 
			dialog.getWindow().getAttributes().windowAnimations =R.style.DialogAnimationFade;
		else
			dialog.getWindow().getAttributes().windowAnimations =R.style.CustomAnimations_slide;
		
	    Window window = dialog.getWindow();
	    // The window fills the screen in both directions; this is set after the content view.
	    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
	    window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
	    // ColorDrawable(0) is fully transparent, so only the layout's own content is visible.
	    window.setBackgroundDrawable(new ColorDrawable(0));
	    final ImageView imgGMPictureInZoom = (ImageView) dialog.findViewById(R.id.imgGmBig);
        ImageView imgCloseDialog = (ImageView) dialog.findViewById(R.id.imgCloseDialog);
        LinearLayout lLayoutShare = (LinearLayout) dialog.findViewById(R.id.lLayoutShare);
        LinearLayout lLayoutDelete = (LinearLayout) dialog.findViewById(R.id.lLayoutDelete);
        imgCloseDialog.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				dialog.dismiss();
			}
		});
        
        lLayoutShare.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				ShareUtils s = new ShareUtils(activity);
				s.shareGMPicture(imgGMPictureInZoom);
				dialog.dismiss();
			}
		});
        
        lLayoutDelete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// pic_path carries the same path string the dialog was opened with, unchanged.
				HashMap<String, Object> hMap = new HashMap<>();
				hMap.put("req_code", requestCode);
				hMap.put("pic_path", savedPicDirPath);
				// The listener runs before dismiss(), so any work it posts with a delay starts
				// after the dialog is gone.
				mDialogListner.getDialogUtilsCallback(hMap);
				dialog.dismiss();
			}
		});
        
        // Decodes the file at full resolution; decodeFile returns null for a missing or
        // undecodable file, which leaves the ImageView empty.
        Bitmap myBitmap = BitmapFactory.decodeFile(savedPicDirPath);
        imgGMPictureInZoom.setImageBitmap(myBitmap);
		dialog.show();
	}
	
	/**
	 * Shows a color picker with old and new swatches; OK reports the picked color as "color_val",
	 * while cancel reports nothing.
	 */
	public static void showColorChooserDialog(final Activity activity,int selectedColor, final DialogListner mDialogListner, final int requestCode){
		final Dialog dialog = new Dialog(activity);
	    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    dialog.setContentView(R.layout.color_picker);
	    dialog.getWindow().getAttributes().windowAnimations =R.style.LoaderDiaogAnim;
	    dialog.getWindow().setBackgroundDrawableResource(  android.R.color.transparent);
	    final ColorPickerView mColorPickerView = (ColorPickerView)dialog.findViewById(R.id.colorpickerview__color_picker_view);
	    final ColorPanelView mOldColorPanelView = (ColorPanelView)dialog.findViewById(R.id.colorpickerview__color_panel_old);
	    final ColorPanelView mNewColorPanelView = (ColorPanelView)dialog.findViewById(R.id.colorpickerview__color_panel_new);
	    final TextView txtviewPreviewColor = (TextView)dialog.findViewById(R.id.txtviewPreviewColor);

	    // Every color change updates the new swatch and the preview text color as the user drags.
	    mColorPickerView.setOnColorChangedListener(new ColorPickerView.OnColorChangedListener(){
	        @Override
	        public void onColorChanged(int newColor) {
	            mNewColorPanelView.setColor(mColorPickerView.getColor());
	            txtviewPreviewColor.setTextColor(mColorPickerView.getColor());
	        }
	    });

	    Button cancelButton = (Button)dialog.findViewById(R.id.cancelButton);
	    cancelButton.setOnClickListener(new View.OnClickListener() {
	        public void onClick(View v) {
	            dialog.dismiss();
	        }
	    });

	    Button okButton = (Button)dialog.findViewById(R.id.okButton);
	    okButton.setOnClickListener(new View.OnClickListener() {

	        public void onClick(View v) {
	            // A null listener is allowed here; OK then just closes the dialog.
	            if(mDialogListner != null){
	            	HashMap<String, Object> hMap = new HashMap<>();
	            	hMap.put("req_code", requestCode);
	            	hMap.put("color_val", mColorPickerView.getColor());
	            	mDialogListner.getDialogUtilsCallback(hMap);
	            }
	            dialog.dismiss();
	        }
	    });

	    dialog.show();
	    
	    // 0 is treated as no previous color, so the picker keeps its default; fully transparent
	    // black, whose value is 0, therefore cannot be preselected.
	    if(selectedColor != 0){
	    	mColorPickerView.setColor(selectedColor, true);
	    	mOldColorPanelView.setColor(selectedColor);
	    }
	    
	}
		
	/**
	 * Shows a bottom sheet of strings with single-choice rows; tapping a row reports its position
	 * as "index" and closes the sheet.
	 */
	public static void showChoiceList(final Activity activity,final DialogListner dialogCallback,final String []listData,final int requestCode,final int selectedIndex){
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// The sheet height is 60% of the display height, truncated, e.g. 1920 px gives 1152 px.
		int height = (int) (metrics.heightPixels * 0.6);
		
		final Dialog dialog = new Dialog(activity, R.style.DialogSheet);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_listview);
		dialog.setCancelable(true);
		
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, height);
        dialog.getWindow().setGravity(Gravity.BOTTOM);  
        
        ListView listviewChoices = (ListView) dialog.findViewById(R.id.listview);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_single_choice ,listData);
        listviewChoices.setAdapter(arrayAdapter);
        listviewChoices.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Pre-checks the caller's current choice so that row shows as selected when the sheet
        // opens.
        listviewChoices.setItemChecked(selectedIndex, true);
        listviewChoices.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				HashMap<String, Object> hmData = new HashMap<String, Object>();
				hmData.put("req_code", requestCode);
				hmData.put("index", position);
				dialogCallback.getDialogUtilsCallback(hmData);
				dialog.dismiss();
			}
		});
        
        // Cancel closes the sheet without calling the listener.
        TextView cancelBtn = (TextView) dialog.findViewById(R.id.cancelBtn);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
        dialog.show();
	}
	
	/**
	 * Single callback shared by these dialogs; every map passed to it holds req_code plus one
	 * result entry that depends on the dialog.
	 */
	public static interface DialogListner{
		void getDialogUtilsCallback(HashMap<String, Object> objectHashMap);
	}
	
	/**
	 * Works like showChoiceList, but the rows come from ThemeListingAdapter, which is also given
	 * selectedIndex.
	 */
	public static void showThemesInList(final Activity activity,final DialogListner dialogCallback,final int requestCode,final int selectedIndex){
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int height = (int) (metrics.heightPixels * 0.6);
		
		final Dialog dialog = new Dialog(activity, R.style.DialogSheet);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_listview);
		dialog.setCancelable(true);
		
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, height);
        dialog.getWindow().setGravity(Gravity.BOTTOM);  
        
        final ListView listviewThemes = (ListView) dialog.findViewById(R.id.listview);
        final ThemeListingAdapter themeAdapter = new ThemeListingAdapter(activity, selectedIndex);
        listviewThemes.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // The checked state is set on the ListView before any adapter is attached.
        listviewThemes.setItemChecked(selectedIndex, true);
        listviewThemes.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				HashMap<String, Object> hmData = new HashMap<String, Object>();
				hmData.put("req_code", requestCode);
				hmData.put("index", position);
				dialogCallback.getDialogUtilsCallback(hmData);
				dialog.dismiss();
			}
		});
        
        TextView cancelBtn = (TextView) dialog.findViewById(R.id.cancelBtn);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
        dialog.show();
        Handler h = new Handler();
        // The adapter is attached 500 ms after show(), so the sheet first appears empty, and rows
        // and row clicks exist only after that delay.
        h.postDelayed(new Runnable() {

			@Override
			public void run() {
				listviewThemes.setAdapter(themeAdapter);
			}
		}, 500);
	}
}
