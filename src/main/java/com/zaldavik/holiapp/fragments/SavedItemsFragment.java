/*
 * Shows the files of one external-storage folder as a grid of thumbnails and lets the user open
 * and delete them. onCreateView shows a loader and starts GetAllSavedImages. Its onPreExecute
 * lists the folder into savedImages on the main thread, its doInBackground builds 50 by 50 bitmaps
 * into resizedImage, and its onPostExecute binds the grid and hides the loader. Tapping a cell
 * opens DialogUtils.showSavedPicInZoom with this fragment as listener. The dialog's delete button
 * calls back into getDialogUtilsCallback, which deletes the file after a delay. savedImages and
 * resizedImage are parallel lists that are kept index-aligned throughout.
 */
package com.zaldavik.holiapp.fragments;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.zaldavik.holiapp.R;
import com.zaldavik.holiapp.activities.MainActivity;
import com.zaldavik.holiapp.adapters.SavedPicturesAdapter;
import com.zaldavik.holiapp.constants.FragmentConstants;
import com.zaldavik.holiapp.custom_lib.ui_controls.CustomTextView;
import com.zaldavik.holiapp.utils.DialogUtils;
import com.zaldavik.holiapp.utils.ImageUtils;
import com.zaldavik.holiapp.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * <p>
 *     Binds all the saved items in the grid view.
 * </p>
 */

public class SavedItemsFragment extends BaseFragment implements DialogUtils.DialogListner {

    View parentView;
    MainActivity homeActivity;
    CustomTextView txtviewNoPic;

    GridView gridviewSavedPictures;
    SavedPicturesAdapter savedPicturesAdapter;
    /**
     * Absolute paths of the folder's entries, in listFiles order; the grid position passed to
     * showPicInZoomInDialog is used directly as an index into this list.
     */
    List<String> savedImages;
    /**
     * Thumbnails built from savedImages in the same order, so entry i is the bitmap of path i;
     * filled off the main thread by resizeImages.
     */
    List<Bitmap> resizedImage;

    /**
     * Owns the loader dialog shown in onCreateView and hidden in bindGridView; the same instance
     * must be used for both calls so that hideLoader finds that dialog.
     */
    DialogUtils dialogUtils;


    int occurance = 0;
    /**
     * Position of the last tapped cell.
     */
    int selectedIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on the inherited activity reference being a MainActivity; the cast throws
        // ClassCastException otherwise.
        homeActivity = (MainActivity) activity;
        dialogUtils = new DialogUtils();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        parentView = inflater.inflate(R.layout.fragment_saved_items, container, false);
        // The loader stays up until bindGridView runs from onPostExecute.
        dialogUtils.showLoader(homeActivity);
        initializeUI();
        return parentView;
    }

    void initializeUI() {
        gridviewSavedPictures = (GridView) parentView.findViewById(R.id.gridviewSavedPictures);
        txtviewNoPic = (CustomTextView) parentView.findViewById(R.id.txtviewNoPic);

        syncStoredImages();
    }

    void syncStoredImages() {
		/*
		 * Following AsyncTask retrieves each saved image and resizes all of them.
		 */
        GetAllSavedImages getAllImgs = new GetAllSavedImages();
        // AsyncTask.execute runs onPreExecute synchronously on the calling thread before
        // returning, so the folder is listed while onCreateView is still running.
        getAllImgs.execute();
    }


    /**
     * Fills savedImages from the folder named by the directory_subpath string under external
     * storage. A missing folder leaves the list empty and shows a toast, and an empty folder shows
     * the no-pictures text. Any exception, such as listFiles returning null, also shows that text.
     * Every entry is added, subfolders included.
     */
    void getAllSavedImages() {
        try {
            // A new list is made on each call, so a rerun does not append duplicates.
            savedImages = new ArrayList<>();
            String dirSubPath = homeActivity.getResources().getString(R.string.directory_subpath);
            File dir = new File(Environment.getExternalStorageDirectory() + File.separator + dirSubPath);
            File[] file;
            if (!dir.exists()) {
                Toast.makeText(homeActivity, "No Saved Items found...!", Toast.LENGTH_SHORT).show();

            } else {

                file = dir.listFiles();
                LogUtils.logError("Total Images: ", "" + file.length);

                if (file.length == 0) {
                    txtviewNoPic.setVisibility(View.VISIBLE);
                } else {
                    txtviewNoPic.setVisibility(View.GONE);
                    for (File eachFile : file) {
                        LogUtils.logError("Path: ", "" + eachFile);
                        savedImages.add(eachFile.getAbsolutePath());

                    }
                }
            }
            LogUtils.logError("Image Array Length: ", "" + savedImages.size());
        } catch (Exception e) {
            txtviewNoPic.setVisibility(View.VISIBLE);
        }
    }

    /*
     * Method to resize each saved image
     */
    void resizeImages() {
        // Runs in doInBackground, after onPreExecute has filled savedImages; thumbnail i is made
        // from path i, which keeps both lists aligned.
        resizedImage = new ArrayList<>();
        for (int i = 0; i < savedImages.size(); i++) {
            resizedImage.add(ImageUtils.resizeBitmap(savedImages.get(i), 50, 50));
        }
    }

    void bindGridView() {

        // Either list being non-empty counts as available; the adapter and click listener are set
        // only in that case.
        if (isSavedItemAvailable()) {
            savedPicturesAdapter = new SavedPicturesAdapter(homeActivity, resizedImage);
            gridviewSavedPictures.setAdapter(savedPicturesAdapter);
            gridviewSavedPictures.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // selectedIndex is recorded before the dialog opens. The position also picks
                    // the dialog's animation.
                    occurance++;
                    selectedIndex = position;
                    showPicInZoomInDialog(position);
                }
            });

        } else txtviewNoPic.setVisibility(View.VISIBLE);

        // Reached on both branches, so the loader is always hidden once binding finishes.
        dialogUtils.hideLoader();
    }

    /**
     * savedImages.get(index) gives the absolute path that the dialog decodes and later hands back
     * as pic_path.
     */
    void showPicInZoomInDialog(int index) {
        // REQ_DELETE_PIC is the only code getDialogUtilsCallback acts on.
        DialogUtils.showSavedPicInZoom(homeActivity, savedImages.get(index), index, this, FragmentConstants.REQ_DELETE_PIC);
    }

    /**
     * Rebuilds the path from the same directory string used by getAllSavedImages plus the bare
     * file name, so it can be looked up in savedImages by absolute path. Does nothing if the file
     * no longer exists.
     */
    void doDeleteOperation(String imgNmToDelete) {
        String dirSubPath = homeActivity.getResources().getString(R.string.directory_subpath);
        File file2Dele = new File(Environment.getExternalStorageDirectory() + File.separator + dirSubPath + "/" + imgNmToDelete);
        if (file2Dele.exists()) {
            LogUtils.logError("IMG-FOUND", "Image found to delete");
            boolean isDeleted = file2Dele.delete();
            if (isDeleted) {
                Toast.makeText(homeActivity, "Selected photo has been deleted.", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(homeActivity, "Some error occured to delete.", Toast.LENGTH_SHORT).show();
            }
            // Runs whenever the file existed, even if delete() returned false. Both lists shrink
            // together to stay index-aligned with the adapter, at the deleted file's own index.
            int index = savedImages.indexOf(file2Dele.getAbsolutePath());
            savedImages.remove(index);
            resizedImage.remove(index);
            savedPicturesAdapter.notifyDataSetChanged();
            // Shows the no-pictures text once the last item has been removed.
            checkForPhotoAvilability();
        }

    }

    void checkForPhotoAvilability() {
        // The text appears only when both lists are empty.
        if ((savedImages.size() == 0) && (resizedImage.size() == 0)) {
            txtviewNoPic.setVisibility(View.VISIBLE);
        } else {
            txtviewNoPic.setVisibility(View.GONE);
        }
    }

    boolean isSavedItemAvailable() {
        return ((savedImages.size() != 0) || (resizedImage.size() != 0)) ? true : false;
    }

    /**
     * Lists files on the main thread, resizes them in the background, then binds the grid back on
     * the main thread. The three steps share the fragment's lists and depend on this order.
     */
    public class GetAllSavedImages extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            getAllSavedImages();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            resizeImages();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            bindGridView();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applied on each resume, so the activity title matches this screen whenever the user
        // returns to it.
        homeActivity.setScreenTitle(R.string.title_saved_item);
    }

    @Override
    public void getDialogUtilsCallback(HashMap<String, Object> objectHashMap) {
        try {
            // Requests with any other code are ignored. A missing or non-Integer req_code throws,
            // and the catch below swallows it.
            if (((Integer) objectHashMap.get("req_code")) == FragmentConstants.REQ_DELETE_PIC) {
                final String selectedSavedPicToDelete = objectHashMap.get("pic_path").toString();
                LogUtils.logError("Pic 2 Del: ", selectedSavedPicToDelete);

                // Keeps the text after the last slash, e.g. a/b/pic.jpg gives pic.jpg; with no
                // slash, lastIndexOf is -1, so the whole string is kept.
                final String nmOfPic = selectedSavedPicToDelete.substring(selectedSavedPicToDelete.lastIndexOf("/") + 1, selectedSavedPicToDelete.length());
                LogUtils.logError("Image Nm 2 Delete: ", nmOfPic);
                /*
                	Following Handler waits 450 milliseconds before deleting.
                */

                Handler h = new Handler();
                // The Handler is bound to the calling thread's looper. The dialog's delete click
                // arrives on the main thread, so the deletion also runs there 450 ms later, after
                // showSavedPicInZoom has already dismissed the dialog.
                h.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doDeleteOperation(nmOfPic);
                    }
                }, 450);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
