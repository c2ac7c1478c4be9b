/*
 * Lets the user style a single quote and then save or share it as an image. onCreateView inflates
 * the layout and starts a chain of setup methods, from manageSideMenuIcon through to
 * applyDragAndDrop, where each step calls the next. Later steps depend on views that earlier steps
 * found through parentView. A drawer menu offers text size, style, colour, theme, save and share,
 * and choices made in the dialogs come back through getDialogUtilsCallback, keyed by request code.
 * The fields tf, the bold and italic flags and the selected indexes hold the current styling, so
 * fontDesignOnTextQuote can reapply the typeface and the style together.
 */
package com.zaldavik.holiapp.fragments;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.zaldavik.holiapp.R;
import com.zaldavik.holiapp.activities.MainActivity;
import com.zaldavik.holiapp.application_class.Holi;
import com.zaldavik.holiapp.constants.FragmentConstants;
import com.zaldavik.holiapp.data_class.ThemesHoli;
import com.zaldavik.holiapp.utils.DialogUtils;
import com.zaldavik.holiapp.utils.LogUtils;
import com.zaldavik.holiapp.utils.PermissionUtils;
import com.zaldavik.holiapp.utils.ShareUtils;
import com.zaldavik.holiapp.utils.StorageHelperUtils;

import java.util.HashMap;

public class QuotesDesignFragment extends BaseFragment implements DialogUtils.DialogListner {
    /**
     * The quote to display. It is copied into txtviewGMMsg only once, during onCreateView, so
     * setQuoteMSG must be called before the view is created. If it is never set, the text stays
     * blank.
     */
    String quoteMSG = "";
    MainActivity homeActivity;
    private InterstitialAd mInterstitialAd;

    public String getQuoteMSG() {
        return quoteMSG;
    }

    public void setQuoteMSG(String quoteMSG) {
        this.quoteMSG = quoteMSG;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException unless the inherited activity is a MainActivity.
        // Every later call to the host activity goes through this field.
        homeActivity = (MainActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_quotes_design, container, false);
        // Starts the setup chain. It must run after parentView is assigned, because every
        // findViewById in the chain searches parentView.
        manageSideMenuIcon();
        return parentView;
    }

    Button title_bar_left_menu;

    /**
     * Reuses the host activity's top-left button and replaces its click listener, so while this
     * fragment is shown the button opens and closes this fragment's own drawer.
     */
    void manageSideMenuIcon() {
        title_bar_left_menu = homeActivity.getSideMenuTopleftIcon();
        title_bar_left_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSideMenu();
            }
        });
        initializeSideMenu();
    }

    DrawerLayout drawer_layout;
    ActionBarDrawerToggle mDrawerToggle;
    RelativeLayout mainView;

    void initializeSideMenu() {
        drawer_layout = (DrawerLayout) parentView.findViewById(R.id.drawer_layout);
        mainView = (RelativeLayout) parentView.findViewById(R.id.mainView);
        // Both menu invalidations and the content shift below depend on homeActivity and mainView,
        // which are already set when this toggle is built.
        mDrawerToggle = new ActionBarDrawerToggle(homeActivity, drawer_layout, null, R.string.app_name, R.string.app_name) {
            /** Called when a drawer has settled in a completely closed state. */
            public void onDrawerClosed(View view) {
                homeActivity.supportInvalidateOptionsMenu();
            }

            /** Called when a drawer has settled in a completely open state. */
            public void onDrawerOpened(View drawerView) {
                homeActivity.supportInvalidateOptionsMenu();
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);

                // Push the main content along with the sliding drawer
                mainView.setTranslationX(drawerView.getWidth() * slideOffset);
            }
        };
        // Without this registration the toggle never receives open, close or slide callbacks, and
        // the content would not move with the drawer.
        drawer_layout.setDrawerListener(mDrawerToggle);
        initializeSideMenuUI();
    }

    CheckBox chkBold;
    CheckBox chkItalic;
    LinearLayout lLayoutMenuTextSize, lLayoutMenuTextStyle, lLayoutMenuThemes, lLayoutMenuSave, lLayoutMenuShare, lLayoutMenuTextColor;
    TextView txtviewGMMsg;
    SeekBar sb_fontsize;

    void initializeSideMenuUI() {
        chkBold = (CheckBox) parentView.findViewById(R.id.chkBold);
        chkItalic = (CheckBox) parentView.findViewById(R.id.chkItalic);
        lLayoutMenuTextSize = (LinearLayout) parentView.findViewById(R.id.lLayoutMenuTextSize);
        lLayoutMenuTextStyle = (LinearLayout) parentView.findViewById(R.id.lLayoutMenuTextStyle);
        lLayoutMenuTextColor = (LinearLayout) parentView.findViewById(R.id.lLayoutMenuTextColor);
        lLayoutMenuThemes = (LinearLayout) parentView.findViewById(R.id.lLayoutMenuThemes);
        lLayoutMenuSave = (LinearLayout) parentView.findViewById(R.id.lLayoutMenuSave);
        lLayoutMenuShare = (LinearLayout) parentView.findViewById(R.id.lLayoutMenuShare);

        txtviewGMMsg = (TextView) parentView.findViewById(R.id.txtviewGMMsg);
        sb_fontsize = (SeekBar) parentView.findViewById(R.id.sb_font);
        appliedListenersToSideMenuUI();
    }

    void appliedListenersToSideMenuUI() {
        lLayoutMenuTextSize.setOnClickListener(clickEventListener);
        lLayoutMenuTextStyle.setOnClickListener(clickEventListener);
        lLayoutMenuTextColor.setOnClickListener(clickEventListener);
        lLayoutMenuThemes.setOnClickListener(clickEventListener);
        lLayoutMenuSave.setOnClickListener(clickEventListener);
        lLayoutMenuShare.setOnClickListener(clickEventListener);

        // Both checkboxes share one listener, which tells them apart by view id.
        chkBold.setOnCheckedChangeListener(checkboxCheckEventListener);
        chkItalic.setOnCheckedChangeListener(checkboxCheckEventListener);
        sb_fontsize.setOnSeekBarChangeListener(seekbarChangeListener);
        txtviewGMMsg.setText(getQuoteMSG());
        // The listener adds 18 to the progress, so this maximum limits the text size to the range
        // 18 to 31sp.
        sb_fontsize.setMax(13);
        initializeOtherUI();
    }

    void initializeOtherUI() {
        // tf starts as the default typeface, so toggling bold or italic before any font is chosen
        // still has a typeface to apply.
        tf = Typeface.DEFAULT;
        rLayout = (RelativeLayout) parentView.findViewById(R.id.rl_message);
        rLayout.setOnClickListener(clickEventListener);
        intializeResources();
    }

    String[] theme_name;
    String[] fonts;
    String[] fonts_path;

    void intializeResources() {
        themes = new ThemesHoli();
        // The order of this array follows the key-set iteration of the map that getThemes returns.
        // getResourceId treats the theme dialog's index as a position in this array, so this order
        // decides which theme an index selects.
        theme_name = themes.getThemes().keySet().toArray(new String[0]);
        // There are ten paths but eleven font labels, because label 0, "Default", has no file.
        // Choice i > 0 loads fonts_path[i - 1]: for example, "Style - 3" at index 3 loads
        // fonts/font3.ttf, and "Style - 10" at index 10 loads fonts/font13.ttf.
        fonts_path = new String[]{"fonts/font1.ttf", "fonts/font2.ttf",
                "fonts/font3.ttf", "fonts/font4.ttf", "fonts/font5.ttf",
                "fonts/font6.ttf", "fonts/font8.ttf", "fonts/font11.ttf",
                "fonts/font12.ttf", "fonts/font13.ttf"};
        fonts = new String[]{"Default", "Style - 1", "Style - 2",
                "Style - 3", "Style - 4", "Style - 5", "Style - 6", "Style - 7", "Style - 8", "Style - 9", "Style - 10"};
        // The counter is static on Holi and is incremented before loadFullScreenAd reads it, so
        // every setup of this screen counts as one visit.
        Holi.AdDisplayCounter++;
        loadFullScreenAd();
    }


    View parentView;
    ThemesHoli themes;

    /**
     * Opens the START drawer if it is closed and closes it otherwise. Menu items call this to
     * close the drawer, because it is open whenever they are tapped.
     */
    void toggleSideMenu() {
        if (!drawer_layout.isDrawerOpen(Gravity.START)) {
            drawer_layout.openDrawer(Gravity.START);
        } else {
            drawer_layout.closeDrawer(Gravity.START);
        }
    }

    Typeface tf;
    RelativeLayout rLayout;

    boolean isFontBoldChecked = false;
    boolean isFontItalicChecked = false;


    void openTextStyleDialog() {
        // The chosen index comes back through getDialogUtilsCallback under REQ_DIALOG_FONT_STYLE.
        DialogUtils.showChoiceList(homeActivity, this, fonts, FragmentConstants.REQ_DIALOG_FONT_STYLE, selectedFontFamilyIndex);
    }

    void openThemeDialog() {
        DialogUtils.showThemesInList(homeActivity, this, FragmentConstants.REQ_DIALOG_THEME, selectedThemeIndex);
    }

    /**
     * Colour value handed to the chooser. It stays 0 until a colour is picked through
     * REQ_FONT_COLOR_DIALOG.
     */
    int selectedColor = 0;

    void openColorChooserDialog() {
        DialogUtils.showColorChooserDialog(homeActivity, selectedColor, this, FragmentConstants.REQ_FONT_COLOR_DIALOG);
    }


    void hideTextSizeSeekBar() {
        sb_fontsize.setVisibility(View.GONE);
    }

    /**
     * One listener serves all six menu rows and the message area rl_message. A tap on rl_message
     * matches no case, so it only hides the size seek bar.
     */
    View.OnClickListener clickEventListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() != R.id.lLayoutMenuTextSize) {
                hideTextSizeSeekBar();
            }
            // Dialogs open after a short delay so the drawer can close first
            switch (view.getId()) {
                case R.id.lLayoutMenuTextSize:
                    // Text size opens no dialog, so the seek bar is shown right away without
                    // waiting for the drawer to close.
                    toggleSideMenu();
                    sb_fontsize.setVisibility(View.VISIBLE);
                    break;
                case R.id.lLayoutMenuTextStyle:
                    toggleSideMenu();
                    final Handler h1 = new Handler();
                    h1.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            openTextStyleDialog();
                        }
                    }, 450);
                    break;
                case R.id.lLayoutMenuTextColor:
                    toggleSideMenu();
                    final Handler h2 = new Handler();
                    h2.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            openColorChooserDialog();
                        }
                    }, 450);
                    break;
                case R.id.lLayoutMenuThemes:
                    toggleSideMenu();
                    final Handler h3 = new Handler();
                    h3.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            openThemeDialog();
                        }
                    }, 450);
                    break;
                case R.id.lLayoutMenuSave:
                    toggleSideMenu();
                    final Handler h4 = new Handler();
                    h4.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            savePicInLocale();
                        }
                    }, 450);
                    break;
                case R.id.lLayoutMenuShare:
                    toggleSideMenu();
                    final Handler h5 = new Handler();
                    h5.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            shareDesignedPic();
                        }
                    }, 450);
                    break;
            }
        }
    };
    /**
     * Each flag mirrors its checkbox's state, and then the whole style is reapplied, so the two
     * options combine instead of overriding each other.
     */
    CompoundButton.OnCheckedChangeListener checkboxCheckEventListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
            switch (checkBox.getId()) {
                case R.id.chkBold:
                    if (isChecked) {
                        isFontBoldChecked = true;
                    } else {
                        isFontBoldChecked = false;
                    }
                    fontDesignOnTextQuote();
                    break;
                case R.id.chkItalic:
                    if (isChecked) {
                        isFontItalicChecked = true;
                    } else {
                        isFontItalicChecked = false;
                    }
                    fontDesignOnTextQuote();
                    break;
            }
        }
    };
    /**
     * Progress 0 to 13 maps to 18 to 31sp; for example, progress 5 gives 23sp. fromUser is not
     * checked, so the size is applied on every progress change.
     */
    SeekBar.OnSeekBarChangeListener seekbarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Text size starts at 18sp
            txtviewGMMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, progress + 18);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };


    /**
     * Both indexes start at 0, meaning the Default font and the first entry of theme_name. They
     * are passed to the dialogs and updated from their callbacks.
     */
    int selectedFontFamilyIndex = 0;
    int selectedThemeIndex = 0;


    /**
     * The four branches cover every combination of the two flags. Each branch applies tf with the
     * matching style, so changing the font keeps bold and italic, and changing a flag keeps the
     * font.
     */
    void fontDesignOnTextQuote() {
        if (isFontBoldChecked && isFontItalicChecked) {
            txtviewGMMsg.setTypeface(tf, Typeface.BOLD_ITALIC);
        } else if (!isFontBoldChecked && !isFontItalicChecked) {
            txtviewGMMsg.setTypeface(tf, Typeface.NORMAL);
        } else if (isFontBoldChecked && !isFontItalicChecked) {
            txtviewGMMsg.setTypeface(tf, Typeface.BOLD);
        } else if (!isFontBoldChecked && isFontItalicChecked) {
            txtviewGMMsg.setTypeface(tf, Typeface.ITALIC);
        }
    }


    /**
     * Only checks write permission and shows a toast when it is missing. The message area is
     * looked up again and handed to StorageHelperUtils. Any exception is printed and then ignored.
     */
    void savePicInLocale() {
        try {
            if (!PermissionUtils.isWritePermissionGiven(homeActivity)) {
                Toast.makeText(homeActivity, "Please give the permission to save designed quote.", Toast.LENGTH_LONG).show();
            } else {
                rLayout = (RelativeLayout) parentView.findViewById(R.id.rl_message);
                StorageHelperUtils.saveDesignedPhoto(homeActivity, rLayout);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The same permission check as saving, but the share path has no try/catch around it.
     */
    void shareDesignedPic() {
        if (!PermissionUtils.isWritePermissionGiven(homeActivity)) {
            Toast.makeText(homeActivity, "Please give the permission to share designed quote.", Toast.LENGTH_LONG).show();
        } else {
            rLayout = (RelativeLayout) parentView.findViewById(R.id.rl_message);
            ShareUtils share = new ShareUtils(homeActivity);
            share.shareDesignedGMQuote(rLayout);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the screen title on every resume, so the title is restored when returning from
        // other screens.
        homeActivity.setScreenTitle(R.string.title_msg_design);
    }

    @Override
    public void getDialogUtilsCallback(HashMap<String, Object> objectHashMap) {
        // The map must hold an Integer under "req_code", or unboxing throws. The font style and
        // theme codes also need "index", and the font colour code needs "color_val". Any other
        // code is ignored.
        int reqCode = (int) objectHashMap.get("req_code");
        if (reqCode == FragmentConstants.REQ_DIALOG_FONT_STYLE) {
            selectedFontFamilyIndex = (int) objectHashMap.get("index");
            if (selectedFontFamilyIndex == 0) {
                tf = Typeface.DEFAULT;
            } else {
                // Index 0 was handled above, so the index is shifted down by one to skip the
                // "Default" label with no file.
                tf = Typeface.createFromAsset(homeActivity.getAssets(), fonts_path[selectedFontFamilyIndex - 1]);
            }
            // Reapplies the bold and italic flags on top of the new typeface.
            fontDesignOnTextQuote();
        } else if (reqCode == FragmentConstants.REQ_DIALOG_THEME) {
            selectedThemeIndex = (int) objectHashMap.get("index");
            // The theme's drawable is resolved by name at run time. If no drawable has that name,
            // getIdentifier returns 0.
            rLayout.setBackgroundResource(getResourceId(selectedThemeIndex));
        } else if (reqCode == FragmentConstants.REQ_FONT_COLOR_DIALOG) {
            selectedColor = (int) objectHashMap.get("color_val");
            txtviewGMMsg.setTextColor(selectedColor);
        }
    }

    /**
     * Maps a theme position to a name through theme_name, then maps that name through the themes
     * map to a drawable name, and finally looks up that name among this package's drawables.
     */
    int getResourceId(int position) {
        Resources resources = homeActivity.getResources();
        return resources.getIdentifier(
                themes.getThemes().get(theme_name[position]), "drawable",
                homeActivity.getPackageName());
    }


    /**
     * With the modulo check, counter values 3, 6 and 9 request an ad, while 4 only logs. The ad is
     * shown as soon as it loads. The finally block makes sure drag-and-drop is set up whether or
     * not the ad code throws, and it is the only place applyDragAndDrop is called.
     */
    public void loadFullScreenAd() {
        try {
            int cValue = Holi.AdDisplayCounter;
            // Show the interstitial only on every third visit
            if (cValue % 3 == 0) {
                mInterstitialAd = new InterstitialAd(homeActivity);
                mInterstitialAd.setAdUnitId(homeActivity.getResources().getString(R.string.fullscreen_ad_unit_id));
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {

                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        super.onAdFailedToLoad(i);
                    }

                    @Override
                    public void onAdLeftApplication() {
                        super.onAdLeftApplication();
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        // Checks isLoaded before calling show, so show runs only on an ad that has
                        // finished loading.
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }
                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                    }

                    @Override
                    protected Object clone() throws CloneNotSupportedException {
                        return super.clone();
                    }
                });
                AdRequest adRequestFullScreenAd = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequestFullScreenAd);
            } else {
                LogUtils.logError("Ad", "No need to show");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            applyDragAndDrop();
        }

    }

    /**
     * Offset from the finger's raw screen position to the view's position. It is stored on
     * ACTION_DOWN and reused on every ACTION_MOVE.
     */
    float dX, dY;

    /**
     * Drags the quote text with the finger. For example, with the view at x = 100 and the finger
     * at raw x = 250, dX = -150; when the finger moves to 300, the view goes to x = 150. A move is
     * applied only when both truncated target coordinates are positive. Returning true consumes
     * the gesture, so the view keeps receiving MOVE events after DOWN.
     */
    void applyDragAndDrop() {
        txtviewGMMsg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent ev) {
                final int evAct = ev.getAction();
                switch (evAct) {
                    case MotionEvent.ACTION_DOWN:
                        LogUtils.logError("Touch", "Down");
                        dX = view.getX() - ev.getRawX();
                        dY = view.getY() - ev.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float stopX = ev.getRawX() + dX;
                        float stopY = ev.getRawY() + dY;
                        LogUtils.logError("Touch", "Move: X:" + stopX + "    Y: " + stopY);
                        int nowStopX = (int) stopX;
                        int nowStopY = (int) stopY;
                        if (nowStopX > 0 && nowStopY > 0) {
                            // A zero-duration animation moves the view at once to the finger's
                            // position plus the stored offset.
                            view.animate()
                                    .x(ev.getRawX() + dX)
                                    .y(ev.getRawY() + dY)
                                    .setDuration(0)
                                    .start();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        LogUtils.logError("Touch", "Up");
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        LogUtils.logError("Touch", "Cancel");
                        break;
                    default:
                        LogUtils.logError("Touch", "DEfault");
                        break;
                }

                return true;
            }
        });
    }
}
