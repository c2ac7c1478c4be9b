/*
 * Reports external storage state and free space, and saves a designed-quote layout as a JPEG in a
 * folder under external storage named by the directory_subpath string resource. Each read or write
 * check first calls checkStorage, which refreshes two static flags from
 * Environment.getExternalStorageState, so a result reflects the state at the moment of the call.
 */
package com.zaldavik.holiapp.utils;

import android.graphics.Bitmap;
import android.os.Environment;
import android.os.StatFs;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.zaldavik.holiapp.R;
import com.zaldavik.holiapp.activities.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

/**
 * This class is use to check External Storage Availability
 * and get the information of the Storage 
 */
@SuppressWarnings("unused")
public class StorageHelperUtils {
	
	private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
	
	public static boolean isExternalStorageReadable() 
	{
		checkStorage();
	    return externalStorageReadable;
	  }
	private	static boolean externalStorageReadable;
	public static boolean isExternalStorageWritable() {
		checkStorage();
	    return externalStorageWritable;
	  }
	
	private static boolean	externalStorageWritable;
	
	
	public static boolean isExternalStorageReadableAndWritable()
	{
		checkStorage();
		return externalStorageReadable && externalStorageWritable;
	}
	
	/**
	 * MEDIA_MOUNTED sets both flags, MEDIA_MOUNTED_READ_ONLY sets only the readable flag, and any
	 * other state, such as removed or unmounted, clears both.
	 */
	private static void checkStorage()
	{
	String state = Environment.getExternalStorageState();
    if (state.equals(Environment.MEDIA_MOUNTED)) {
    	externalStorageWritable = true;
    	externalStorageReadable = true;
    } else if (state.equals(Environment.MEDIA_MOUNTED) ||
  		      state.equals(Environment.MEDIA_MOUNTED_READ_ONLY)) {
  		    	externalStorageReadable = true;
  		    	externalStorageWritable = false;
  		    } else {
  		    	externalStorageWritable = false;
  		    	externalStorageReadable = false;
  		    }
	}


	/**
	 * Free bytes are available blocks times block size, each cast to long before multiplying so
	 * large volumes do not overflow int; the division truncates, e.g. 1,572,864,000 bytes gives
	 * 1500 MB.
	 */
	public static long getAvailableSpaceInMB()
	{
		   final long SIZE_KB = 1024L;
		    final long SIZE_MB = SIZE_KB * SIZE_KB;
		    long availableSpace = -1L;
		    StatFs stat = new StatFs(Environment.getExternalStorageDirectory()
		                                        .getPath());
		    availableSpace = (long) stat.getAvailableBlocks() * (long) stat.getBlockSize();
		    long sizeInMB = availableSpace/SIZE_MB;
		    return sizeInMB;
	
	}

	/**
	 * Looks for a GCM folder at the storage root, which is a different path from the
	 * directory_subpath folder the save methods use.
	 */
	public static boolean checkStorageDirectoryIsExist() {

		String root = Environment.getExternalStorageDirectory().toString();
		File myDir = new File(root + "/GCM");
		return myDir.exists();
	}


	/**
	 * Creates the folder if needed, writes the layout's drawing cache to a new file whose unique
	 * name starts with image and ends in .jpg, then shows a toast; any exception is only printed,
	 * so the caller gets no sign of failure.
	 */
	public static void saveDesignedPhoto(MainActivity homeMainActivity, RelativeLayout rLayoutDesignedQuote) {

		try {

			String directorySubPath = homeMainActivity.getResources().getString(R.string.directory_subpath);
			File dir = new File(Environment.getExternalStorageDirectory() + File.separator + directorySubPath);
			if (!dir.exists()) {
				dir.mkdirs();

			} else {
				LogUtils.logError("Q-Design:", "Directory is already created");
			}

			File file = File.createTempFile("image", ".jpg", dir);
			if (!dir.exists()) {
				dir.mkdirs();
			} else {
				LogUtils.logError("DIR.CREATION", "Directory is already created");

			}

			// The drawing cache has to be enabled before getDrawingCache returns a bitmap of the
			// layout.
			rLayoutDesignedQuote.setDrawingCacheEnabled(true);

			Bitmap bitmap = Bitmap.createBitmap(rLayoutDesignedQuote.getDrawingCache());

			FileOutputStream stream = new FileOutputStream(file);
			try {
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream); //save image

				stream.flush();
			} finally {
				// Closed in finally so the file handle is released even when compress or flush
				// throws.
				stream.close();
			}
			rLayoutDesignedQuote.setDrawingCacheEnabled(false);
			Toast.makeText(homeMainActivity, "Photo has been saved...", Toast.LENGTH_SHORT).show();
		}

		catch (Exception e) {
			e.printStackTrace();

		}

	}



	/**
	 * Uses the same folder as saveDesignedPhoto; mkdirs also creates missing parent folders, and a
	 * folder that already exists is only logged.
	 */
	public static void createDirectoryToSavePhoto(MainActivity homeMainActivity)
	{
		String directorySubPath = homeMainActivity.getResources().getString(R.string.directory_subpath);

		File dir = new File(Environment.getExternalStorageDirectory() + File.separator+ directorySubPath);
		if (!dir.exists()) {
			dir.mkdirs();
		}

		else
		{
			LogUtils.logError("Q-Design:","Directory is already created");
		}
	}

			
	
}
