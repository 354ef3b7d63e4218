/*
 * Runs a portrait photo app that lays a chosen six-pack picture over a photo and saves and shares
 * the result. Button start begins a permission chain (camera, write, read) that ends in the source
 * dialog, and the camera or gallery result fills currentPhoto before the tab screen opens.
 * Clicking a tab item opens the viewer through showSixPack, and confirm captures the viewer layout
 * into resultPhoto, saves it as a JPEG and opens the share panel. The screens are views in one
 * layout, switched by visibility. Clicks and back presses raise a static counter that decides when
 * an ad shows, and when one does, its close listener finishes the pending screen change. Locked
 * items open after a Unity video completes, which is stored through DataKeeper under the lock
 * layout id.
 */
package com.solritia.sixpack;

import android.Manifest;
import android.app.DialogFragment;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.Toast;

import com.solritia.appacheads.AdsDialog;
import com.solritia.appacheads.AdsIcon;
import com.solritia.appacheads.SolriTiaAdsListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.android.IUnityAdsListener;
import com.unity3d.ads.android.UnityAds;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * One activity serves as the Unity ads listener, the touch listener for the ad icon and the click
 * listener for every button registered in initListeners, so each callback branches on the view id
 * or on the shared fields below.
 */
public class MainActivity extends AppCompatActivity implements IUnityAdsListener, View.OnTouchListener, View.OnClickListener {
    private static final String TAG = MainActivity.class.getSimpleName();

    //Интер
    public InterstitialAd interstitial;
    //Google реклама
    public GoogleAd googleAd;
    /**
     * Raised by onClick and onBackPressed and set back to 0 only in showMixInterstitial when an ad
     * is actually shown.
     */
    static int actionCounter = 0;//Счетчик для показа реклам
    //Флаг показа рекламы Solritia
    static boolean isInnerAds = false;
    //Массивы с рисунками
    int[] sixPackImageId;//Не перевернутые
    int[] sixPackFlippedImageId;//Перевернутые

    /**
     * Drawable now in sixPackImage; showSixPack sets it and flipImage swaps it between the two
     * members of a pair.
     */
    int currentSixPackImageId;
    /**
     * Set when the lock dialog opens, so that onVideoCompleted knows which overlay to remove and
     * which key to store.
     */
    int currentLockLayoutId;
    //Слои приложения
    RelativeLayout viewerLayout;
    /**
     * Built around sixPackImage in onCreate and reset with a new drawable each time a picture is
     * opened.
     */
    MultiTouch multiTouch;
    ImageView sixPackImage;
    //
    private HelpDialog helpDialog;
    // Ads dialog, ads icon
    AdsDialog dial;
    AdsIcon solritiaIcon;
    /**
     * handler and run form the polling loop from iconInitialize, which puts the ad icon's bitmap
     * into adsIconImage once it is loaded; onDestroy removes run.
     */
    Handler handler;
    Runnable run;
    Bitmap iconImage;
    ImageView adsIconImage;
    /**
     * Lock dialog, shown by showSixPack when a locked item is clicked.
     */
    private Dialog dialog;

    /**
     * Last step of the permission chain: it is shown once camera, write and read storage are all
     * granted.
     */
    SourceSelectionDialog sourceSelectionDialog;
    private TabHost tabHost;

    /**
     * Sound played by btn_send; created in onCreate and released in onDestroy.
     */
    private MediaPlayer send;
    /**
     * Request codes passed to startActivityForResult; onActivityResult switches on these same
     * values, so they must stay distinct.
     */
    public static final int PHOTO_INTENT_REQUEST_CODE = 100;
    public static final int GALLERY_INTENT_REQUEST_CODE = 200;

    /**
     * Codes for the three permission requests; onRequestPermissionsResult uses them to pick the
     * next step of the chain.
     */
    public static final int MY_PERMISSIONS_REQUEST_CAMERA = 69;
    public static final int MY_PERMISSIONS_REQUEST_STORAGE = 96;
    public static final int MY_PERMISSIONS_REQUEST_STORAGE_READ = 196;

    /**
     * Target Uri for the camera, from generateFileUri; the camera writes the picture to the file
     * it names.
     */
    Uri mUri;
    /**
     * Pictures folder chosen by generateFileUri; shareResultPhoto writes its temporary file here.
     */
    File path;
    File resultFile;

    //Текущее фото
    Bitmap currentPhoto;
    /**
     * Bitmap of the viewer layout captured in confirm; saveResult and shareResultPhoto both
     * compress it.
     */
    Bitmap resultPhoto;
    /**
     * Path of the latest timestamped file name from generateFileUri; the camera result is decoded
     * from it and saveResult derives the result name from it.
     */
    String currentPath;
    //Каунтеры для открытия экрана оценки ресурса
    int rate_count = 0;
    /**
     * Either "forward" or "back"; the ad close listeners read it to know which screen change to
     * complete once an ad is dismissed.
     */
    String move = "forward";

    /**
     * Becomes true once the icon bitmap is placed, so the polling loop sets it only once.
     */
    boolean bitmapSet;

    /**
     * Stores unlock flags under the string form of each lock layout id, plus the "tip" key read in
     * showSixPack.
     */
    DataKeeper dataKeeper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so these calls come
        // before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        // Portrait is forced, so the activity keeps one layout.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // for restrict screen orientation



        viewerLayout = findViewById(R.id.viewer_layout);

        sixPackImage = findViewById(R.id.six_pack);
        // The overlay image must be found before MultiTouch is built on it.
        multiTouch = new MultiTouch(sixPackImage);

        // Adsicon
        adsIconImage = findViewById(R.id.imageViewIcon);
        // Touches on the icon reach onTouch, which shows the AdsIcon if it has loaded.
        adsIconImage.setOnTouchListener(this);
        // Icon for solritia ads
        solritiaIcon = new AdsIcon();

        send = MediaPlayer.create(this,R.raw.send);

        // The icon load is started before the polling loop begins, so the loop has something to
        // wait for.
        requestNewSolritiaIcon();
        iconInitialize();

        //Инициализация интера
        initInterstitial();
        // создаем ads dialog
        initAd();
        // TabHost
        initTabs();
        //Назначаем листенеры
        initListeners();
        // Lock overlays are added after the listeners, and initDialogs builds the dialogs that
        // showSixPack needs before any item can be clicked.
        initDataKeeper();

        //Создание экранов
        initDialogs();

        //Инициализация массивов с шестипачками
        initSixPackIds();
    }

    /**
     * Adds a LockView over each locked item: items 04 to 12 in the men's tab use lock_layout_04 to
     * lock_layout_12, and items 04 to 12 in the women's tab use lock_layout_16 to lock_layout_24.
     */
    private void initDataKeeper() {
        dataKeeper = new DataKeeper(this);

        // Items 01 to 03 of each tab have no lock layout here and are passed 0 in onClick, so they
        // always open.
        int[] layoutIds = {R.id.lock_layout_04, R.id.lock_layout_05,
                R.id.lock_layout_06, R.id.lock_layout_07, R.id.lock_layout_08,
                R.id.lock_layout_09, R.id.lock_layout_10, R.id.lock_layout_11, R.id.lock_layout_12,
                R.id.lock_layout_16, R.id.lock_layout_17, R.id.lock_layout_18, R.id.lock_layout_19, R.id.lock_layout_20,
                R.id.lock_layout_21, R.id.lock_layout_22, R.id.lock_layout_23, R.id.lock_layout_24};


            for (int i = 0; i < layoutIds.length; i++) {
                // An empty stored value means this item has not been unlocked, so a LockView
                // overlay is added.
                if (dataKeeper.loadText(String.valueOf(layoutIds[i])).equals("")){
                    // The lock layout itself is the container; onVideoCompleted later clears it
                    // with removeAllViews.
                    RelativeLayout lock = findViewById(layoutIds[i]);
                    lock.addView(new LockView(this));
                }
            }
    }

    /**
     * Sets up the Google wrapper, Unity ads with this activity as listener (so onVideoCompleted
     * arrives here) and the AdsDialog shown on back presses.
     */
    private void initAd() {
        googleAd = new GoogleAd(this);
        // initialize unity ads
        UnityAds.init(this, getString(R.string.unity_id),this);
        // change activity to this
        UnityAds.changeActivity(this);

        dial = new AdsDialog();
        // showMixInterstitial shows this dialog only for back moves, so its close handler only
        // finishes a back step.
        dial.setListener(new SolriTiaAdsListener() {
            @Override
            public void onFailed() {
            }
            @Override
            public void onAdLoaded() {

            }
            @Override
            public void onAdClosed() {
                // A fresh ad is requested on each close, so a later back press can show one again.
                dial.LoadAd("YOUR_SOLRITIA_ADS_ID", getApplicationContext());

                // Repeats the back step that showMixInterstitial put off: share panel to tools,
                // tools to tabs, tabs to menu, or else the activity's own back handling through
                // the qualified super, which the anonymous class needs to reach it.
                if (move == "back") {
                    if (findViewById(R.id.share_panel_layout).getVisibility() == View.VISIBLE) {
                        // For a press that started on the share panel, onBackPressed has already
                        // raised rate_count once, so this adds a second step to the same press.
                        rate_count++;
                        if (rate_count > 3) {
                            findViewById(R.id.Rate_wnd).setVisibility(View.VISIBLE);
                            rate_count = 0;
                        }
                        switchShareToTool();
                    } else if (findViewById(R.id.tools_panel_layout).getVisibility() == View.VISIBLE) {
                        switchToolToTabHost();
                    } else if (findViewById(R.id.tabHost).getVisibility() == View.VISIBLE) {
                        switchTabHostToMenu();
                    } else
                        MainActivity.super.onBackPressed();
                }

            }
        });
        // First load, so an ad can already be ready for the first qualifying back press.
        dial.LoadAd("YOUR_SOLRITIA_ADS_ID", this);
    }


    //Показ unity ads блоков. надо вызвать метод
    public void showUnityAd() {

        // Both checks must pass before show is called; otherwise only a toast appears.
        if (UnityAds.canShow() && UnityAds.canShowAds()) {
            UnityAds.show();
        }
        else {
            //Cannot Show UnityAds
            Toast.makeText(getApplicationContext(), getString(R.string.not_download), Toast.LENGTH_SHORT).show();
        }
    }
    //Показ интера/рекламы solritia
    void showMixInterstitial(boolean isOnBack){
        // actionCounter counts every click and every back press and is static, so it is shared by
        // all instances of this activity. Once it passes 1 (for example, a click then a back press
        // makes 2) and an ad is ready, one ad is shown and the count restarts at 0. In that branch
        // the screen change waits for the ad's onAdClosed listener. With no ad ready the screen
        // changes at once and the count stays, so the next action tries again.
        if (actionCounter > 1 && (isOnBack && isInnerAds && dial.isLoaded() || interstitial.isLoaded())) {//Если нажато кнопок больше чем 1 пакетно показываем рекламу
            // The test above groups as actionCounter > 1 && ((isOnBack && isInnerAds && dial
            // loaded) || interstitial loaded), because && binds tighter than ||.
            actionCounter = 0;
            // isInnerAds flips each time an ad is shown, so back presses alternate between the
            // AdsDialog and the interstitial when both are loaded. A forward move (isOnBack false)
            // can only reach the interstitial.
            if(isOnBack&&isInnerAds&&dial.isLoaded()){//Если по кнопке назад, флаг рекламы аппача в true и она загрузилась
                dial.show(getSupportFragmentManager(), "tag");//Показываем
                isInnerAds = false;
                Log.e(TAG,"show inner");
            }else {//Иначе показываем гугловый
                // This branch is reached only when the interstitial is loaded, since the outer
                // test needed that once the AdsDialog case failed. Example: back press, isInnerAds
                // true, dial not loaded, interstitial loaded gives the interstitial, and
                // isInnerAds stays true.
                showInterstitial();
                isInnerAds = true;
                Log.e(TAG,"show google");
            }
        }
        else {
            //No inter, no solritia - go to back or menu
            if(move == "back") {

                // Same order of checks as onBackPressed and the ad close listeners, so the screen
                // change matches whether or not an ad was shown.
                if (findViewById(R.id.share_panel_layout).getVisibility() == View.VISIBLE) {
                    rate_count++;
                    if (rate_count > 3) {
                        findViewById(R.id.Rate_wnd).setVisibility(View.VISIBLE);
                        rate_count = 0;
                    }
                    switchShareToTool();
                } else if (findViewById(R.id.tools_panel_layout).getVisibility() == View.VISIBLE) {
                    switchToolToTabHost();
                } else if (findViewById(R.id.tabHost).getVisibility() == View.VISIBLE) {
                    switchTabHostToMenu();
                } else{
                    super.onBackPressed();
                }
            }
            else if(move=="forward")
            {
                // A forward move only leaves the menu; on any other screen it changes nothing.
                if(findViewById(R.id.menu).getVisibility()==View.VISIBLE) {
                    switchMenuToTabHost();
                }
            }
        }
    }

    //Инициализацм и загрузка интера
    private void initInterstitial()//Всунул это дело в OnCreate
    {
        // Built once in onCreate; the listener below reloads it after each close.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.banner_inter));

        final AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        // The request is built once and reused for every load, so each load carries this test
        // device id.
        adRequestBuilder.addTestDevice(getString(R.string.tester_id));
        final AdRequest adRequest = adRequestBuilder.build();

        // Closing the interstitial finishes whichever move started it, read from move, because
        // showMixInterstitial skips the screen change when it shows an ad.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Reloaded first, so the next qualifying action finds an ad ready.
                interstitial.loadAd(adRequest);
                if (move == "back") {
                    if (findViewById(R.id.share_panel_layout).getVisibility() == View.VISIBLE) {
                        rate_count++;
                        if (rate_count > 3) {
                            findViewById(R.id.Rate_wnd).setVisibility(View.VISIBLE);
                            rate_count = 0;
                        }
                        switchShareToTool();
                    } else if (findViewById(R.id.tools_panel_layout).getVisibility() == View.VISIBLE) {
                        switchToolToTabHost();
                    } else if (findViewById(R.id.tabHost).getVisibility() == View.VISIBLE) {
                        switchTabHostToMenu();
                    } else
                        MainActivity.super.onBackPressed();
                }
                else if (move == "forward"){
                    // Forward moves only leave the menu, as in showMixInterstitial.
                    if(findViewById(R.id.menu).getVisibility()==View.VISIBLE)
                        switchMenuToTabHost();
                }
            }
        });

        interstitial.loadAd(adRequest);
    }
    //Показ интера
    public void showInterstitial()//вызвать в нужном месте чтобы показать интер
    {
        // Does nothing if no ad has loaded yet; the caller's screen change then depends on its own
        // else branch.
        if (interstitial != null && interstitial.isLoaded())
        {
            interstitial.show();
        }
    }

    //Инициализация закладок
    private void initTabs() {
        // A TabHost found by id needs setup() before tabs can be added.
        tabHost = findViewById(R.id.tabHost);
        tabHost.setup();
        TabHost.TabSpec tabSpec;

        //Создание закладок
        tabSpec = tabHost.newTabSpec("tag1");
        tabSpec.setIndicator(getResources().getString(R.string.men));
        tabSpec.setContent(R.id.tabContent1);
        tabHost.addTab(tabSpec);

        tabSpec = tabHost.newTabSpec("tag2");
        tabSpec.setIndicator(getResources().getString(R.string.women));
        tabSpec.setContent(R.id.tabContent2);
        tabHost.addTab(tabSpec);

        // Each tab indicator gets the selector background; the count is 2 after the two addTab
        // calls.
        final int totalTabs = tabHost.getTabWidget().getChildCount();
        for(int i = 0; i < totalTabs; i++){
            tabHost.getTabWidget().getChildAt(i).setBackgroundResource(R.drawable.tab_icon_selector);
        }
    }
    //Инициализация экранов
    private void initDialogs() {
        // Each dialog gets this activity through setActivity, so it can call back into it.
        dialog = new Dialog();
        sourceSelectionDialog = new SourceSelectionDialog();
        helpDialog = new HelpDialog();

        dialog.setActivity(this);
        sourceSelectionDialog.setActivity(this);
        helpDialog.setActivity(this);

        sourceSelectionDialog.setStyle(DialogFragment.STYLE_NO_FRAME,sourceSelectionDialog.getTheme());
        dialog.setStyle(DialogFragment.STYLE_NO_FRAME, dialog.getTheme());

        helpDialog.setStyle(DialogFragment.STYLE_NO_FRAME,dialog.getTheme());

        // setStyle replaces the style and theme given before, so these STYLE_NO_TITLE calls are
        // the ones each dialog keeps.
        dialog.setStyle(DialogFragment.STYLE_NO_TITLE,dialog.getTheme());
        sourceSelectionDialog.setStyle(DialogFragment.STYLE_NO_TITLE,sourceSelectionDialog.getTheme());
        helpDialog.setStyle(DialogFragment.STYLE_NO_TITLE,helpDialog.getTheme());
    }
    //Привязка обработчиков к событиям
    private void initListeners() {
        // Every id registered here is dispatched in onClick by v.getId().
        findViewById(R.id.button_start).setOnClickListener(this);
        findViewById(R.id.button_more).setOnClickListener(this);
        findViewById(R.id.button_rate).setOnClickListener(this);

        findViewById(R.id.man_01).setOnClickListener(this);
        findViewById(R.id.man_02).setOnClickListener(this);
        findViewById(R.id.man_03).setOnClickListener(this);
        findViewById(R.id.man_04).setOnClickListener(this);
        findViewById(R.id.man_05).setOnClickListener(this);
        findViewById(R.id.man_06).setOnClickListener(this);
        findViewById(R.id.man_07).setOnClickListener(this);
        findViewById(R.id.man_08).setOnClickListener(this);
        findViewById(R.id.man_09).setOnClickListener(this);
        findViewById(R.id.man_10).setOnClickListener(this);
        findViewById(R.id.man_11).setOnClickListener(this);
        findViewById(R.id.man_12).setOnClickListener(this);

        findViewById(R.id.woman_01).setOnClickListener(this);
        findViewById(R.id.woman_02).setOnClickListener(this);
        findViewById(R.id.woman_03).setOnClickListener(this);
        findViewById(R.id.woman_04).setOnClickListener(this);
        findViewById(R.id.woman_05).setOnClickListener(this);
        findViewById(R.id.woman_06).setOnClickListener(this);
        findViewById(R.id.woman_07).setOnClickListener(this);
        findViewById(R.id.woman_08).setOnClickListener(this);
        findViewById(R.id.woman_09).setOnClickListener(this);
        findViewById(R.id.woman_10).setOnClickListener(this);
        findViewById(R.id.woman_11).setOnClickListener(this);
        findViewById(R.id.woman_12).setOnClickListener(this);

        findViewById(R.id.undo_button).setOnClickListener(this);
        findViewById(R.id.flip_button).setOnClickListener(this);
        findViewById(R.id.confirm_button).setOnClickListener(this);

        findViewById(R.id.share).setOnClickListener(this);
        findViewById(R.id.undo_share_button).setOnClickListener(this);

    }
    //Инициализация списков рисунков
    private void initSixPackIds() {

        // Indices 0 to 11 are the men's pictures and 12 to 23 the women's. Each flipped picture
        // sits at the same index as its normal one, and flipImage relies on that pairing.
        sixPackImageId = new int[24];
        sixPackFlippedImageId = new int[24];

        // Each pair holds the picture that onClick passes to showSixPack and its flipped version.
        sixPackImageId[0] = R.drawable.man_01_01;
        sixPackFlippedImageId[0] = R.drawable.man_01_01_f;

        sixPackImageId[1] = R.drawable.man_02_01;
        sixPackFlippedImageId[1] = R.drawable.man_02_01_f;

        sixPackImageId[2] = R.drawable.man_03_01;
        sixPackFlippedImageId[2] = R.drawable.man_03_01_f;

        sixPackImageId[3] = R.drawable.man_04_01;
        sixPackFlippedImageId[3] = R.drawable.man_04_01_f;

        sixPackImageId[4] = R.drawable.man_05_01;
        sixPackFlippedImageId[4] = R.drawable.man_05_01_f;

        sixPackImageId[5] = R.drawable.man_06_01;
        sixPackFlippedImageId[5] = R.drawable.man_06_01_f;

        sixPackImageId[6] = R.drawable.man_07_01;
        sixPackFlippedImageId[6] = R.drawable.man_07_01_f;

        sixPackImageId[7] = R.drawable.man_08_01;
        sixPackFlippedImageId[7] = R.drawable.man_08_01_f;

        sixPackImageId[8] = R.drawable.man_09_01;
        sixPackFlippedImageId[8] = R.drawable.man_09_01_f;

        sixPackImageId[9] = R.drawable.man_10_01;
        sixPackFlippedImageId[9] = R.drawable.man_10_01_f;

        sixPackImageId[10] = R.drawable.man_11_01;
        sixPackFlippedImageId[10] = R.drawable.man_11_01_f;

        sixPackImageId[11] = R.drawable.man_12_01;
        sixPackFlippedImageId[11] = R.drawable.man_12_01_f;


        sixPackImageId[12] = R.drawable.woman_01_01;
        sixPackFlippedImageId[12] = R.drawable.woman_01_01_f;

        sixPackImageId[13] = R.drawable.woman_02_01;
        sixPackFlippedImageId[13] = R.drawable.woman_02_01_f;

        sixPackImageId[14] = R.drawable.woman_03_01;
        sixPackFlippedImageId[14] = R.drawable.woman_03_01_f;

        sixPackImageId[15] = R.drawable.woman_04_01;
        sixPackFlippedImageId[15] = R.drawable.woman_04_01_f;

        sixPackImageId[16] = R.drawable.woman_05_01;
        sixPackFlippedImageId[16] = R.drawable.woman_05_01_f;

        sixPackImageId[17] = R.drawable.woman_06_01;
        sixPackFlippedImageId[17] = R.drawable.woman_06_01_f;

        sixPackImageId[18] = R.drawable.woman_07_01;
        sixPackFlippedImageId[18] = R.drawable.woman_07_01_f;

        sixPackImageId[19] = R.drawable.woman_08_01;
        sixPackFlippedImageId[19] = R.drawable.woman_08_01_f;

        sixPackImageId[20] = R.drawable.woman_09_01;
        sixPackFlippedImageId[20] = R.drawable.woman_09_01_f;

        sixPackImageId[21] = R.drawable.woman_10_01;
        sixPackFlippedImageId[21] = R.drawable.woman_10_01_f;

        sixPackImageId[22] = R.drawable.woman_11_01;
        sixPackFlippedImageId[22] = R.drawable.woman_11_01_f;

        sixPackImageId[23] = R.drawable.woman_12_01;
        sixPackFlippedImageId[23] = R.drawable.woman_12_01_f;
    }

    //Обработка кнопок назад
    @Override
    public void onBackPressed()//Кнопка Назад с пропорциональным показом интера
    {
        // Set before any ad can show, so the close listeners take the back branch.
        move = "back";
        // Closing the rating window also counts as an action, though it changes no screen.
        actionCounter++;
        // The rating window is closed first and nothing else happens on that press.
        if (findViewById(R.id.Rate_wnd).getVisibility() == View.VISIBLE) {
            findViewById(R.id.Rate_wnd).setVisibility(View.INVISIBLE);
        } else if (findViewById(R.id.share_panel_layout).getVisibility() == View.VISIBLE) {
            // Example: on the fourth such step rate_count becomes 4, the window shows and the
            // count goes back to 0.
            rate_count++;
            if (rate_count > 3) {
                findViewById(R.id.Rate_wnd).setVisibility(View.VISIBLE);
                rate_count = 0;
            }
            showMixInterstitial(true);
        } else if (findViewById(R.id.tools_panel_layout).getVisibility() == View.VISIBLE) {
            showMixInterstitial(true);
        } else if (findViewById(R.id.tabHost).getVisibility() == View.VISIBLE) {
            showMixInterstitial(true);
        } else {
            // From the menu screen back press goes to the default handling.
            super.onBackPressed();
        }
    }



    /**
     * Create a file Uri for saving an image or video
     */
    Uri generateFileUri() {
        // Stays null unless external storage is mounted and the folder exists or can be made.
        Uri result = null;
        // To be safe, you should check that the SDCard is mounted
        // using Environment.getExternalStorageState() before doing this.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // "Six-Pack Photos" folder under the public pictures directory; the field is set, so
            // shareResultPhoto later uses the same folder.
            path = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Six-Pack Photos");

            // mkdirs runs only when the folder is missing; if it fails, the result stays null and
            // currentPath keeps its old value.
            if (path.exists() || path.mkdirs()) {
                // Milliseconds since the epoch make the name: a clock of 1234 gives 1234.jpg, so
                // calls in different milliseconds get different files.
                String timeStamp = String.valueOf(System.currentTimeMillis());
                File newFile = new File(path.getPath() + File.separator + timeStamp + ".jpg");
                // Side effect that callers depend on: onActivityResult and saveResult read
                // currentPath, not the returned Uri.
                currentPath = newFile.getPath();
                result = Uri.fromFile(newFile);
            }
        }

        return result;
    }

    /**
     * Menu and tab screen switch through these paired visibility changes: the background and
     * content of one show while those of the other hide.
     */
    void switchMenuToTabHost(){
        //Из меню переходим к выбору шестипака
        findViewById(R.id.bg_tabs_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.tabHost).setVisibility(View.VISIBLE);
        findViewById(R.id.bg_start_layout).setVisibility(View.INVISIBLE);
        findViewById(R.id.menu).setVisibility(View.INVISIBLE);
    }

    /**
     * Reverse of switchMenuToTabHost.
     */
    void switchTabHostToMenu(){
        findViewById(R.id.bg_tabs_layout).setVisibility(View.INVISIBLE);
        findViewById(R.id.tabHost).setVisibility(View.INVISIBLE);
        findViewById(R.id.bg_start_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.menu).setVisibility(View.VISIBLE);
    }

    /**
     * Reverse of confirm's view changes: the live photo and overlay return and the captured
     * screenshot is hidden.
     */
    void switchShareToTool(){
        // из share panel возвращаемся обратно
        findViewById(R.id.tools_panel_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.six_pack).setVisibility(View.VISIBLE);
        findViewById(R.id.photo).setVisibility(View.VISIBLE);
        findViewById(R.id.screenshot).setVisibility(View.INVISIBLE);
        findViewById(R.id.share_panel_layout).setVisibility(View.INVISIBLE);
    }

    /**
     * Создание интета для фото и вызов камеры
     */

    void takePhoto() {
        // mUri and currentPath name the same new file, so the result handler can decode the camera
        // output from currentPath.
        mUri = generateFileUri();
        if (mUri == null) {
            Toast.makeText(this, "SD card not available", Toast.LENGTH_LONG).show();
        } else {
            // With EXTRA_OUTPUT the camera writes full size to that file.
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
            startActivityForResult(intent, PHOTO_INTENT_REQUEST_CODE);
        }
    }

    /**
     * Создание интента для выбора изображения из галереи и его вызов
     */

    void pickPhotoFromGallery() {
        // Picks one image from external media; the result Uri comes back in data.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.CONTENT_TYPE);
        startActivityForResult(intent, GALLERY_INTENT_REQUEST_CODE);
    }


    //Обработка результата камеры или галереи
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        Log.e(TAG, "requestCode = " + requestCode);
        Log.e(TAG, "resultCOde = " + resultCode);

        // Если пользователь удачно сделал или выбрал фото
        if (resultCode == RESULT_OK) {

            // A result with RESULT_OK and an unknown request code skips both cases but still
            // reaches switchMenuToTabHost.
            switch (requestCode) {
                case PHOTO_INTENT_REQUEST_CODE: {
                    Log.e(TAG, "requestCode == PHOTO_INTENT_REQUEST_CODE");
                    // Reads the file the camera wrote to the path from takePhoto.
                    currentPhoto = BitmapFactory.decodeFile(currentPath);
                    //Разворачиваем фотку
                    Camera.CameraInfo info = new Camera.CameraInfo();
                    // Uses camera 0's mounting orientation to make the photo upright.
                    Camera.getCameraInfo(0, info);
                    // A sensor at 90 needs no turn; otherwise the bitmap turns by 90 minus that
                    // angle.
                    if (info.orientation != 90) {
                        Matrix matrix = new Matrix();
                        // Example: orientation 0 gives 90 degrees, and orientation 270 gives -90,
                        // which is 90 degrees counterclockwise.
                        matrix.setRotate(90 - info.orientation);
                        currentPhoto = Bitmap.createBitmap(currentPhoto, 0, 0, currentPhoto.getWidth(),
                                currentPhoto.getHeight(), matrix, false);

                    }
                    break;
                }
                case GALLERY_INTENT_REQUEST_CODE: {
                    Log.e(TAG, "requestCode == GALLERY_INTENT_REQUEST_CODE");

                    // Gives currentPath a new timestamped name in the folder, so confirm has a
                    // path to derive the saved result's name from even though the gallery image
                    // has no file here.
                    generateFileUri();

                    // A null data intent or an unreadable image lands in the catch, which says so
                    // and stays in the menu, as a cancelled pick does.
                    try {
                        currentPhoto = MediaStore.Images.Media.getBitmap(
                                getContentResolver(), data.getData());
                    } catch (Exception e) {
                        Log.e(TAG,"Ошибка при загрузке изображения из галереи");
                        Toast.makeText(getApplicationContext(), getString(R.string.image_error), Toast.LENGTH_SHORT).show();
                        super.onActivityResult(requestCode, resultCode, data);
                        return;
                    }

                    break;
                }
                default:
            }

            // Both successful sources lead to the tab screen for choosing a picture.
            switchMenuToTabHost();

        }
        else
        {
            // Cancelled or failed capture or pick: a toast shows and the screen stays.
            Toast.makeText(getApplicationContext(), getString(R.string.image_error), Toast.LENGTH_SHORT).show();

        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    //Сохранение результата
    private boolean saveResult(String path){

        // Drops the last four characters (".jpg") and adds "_result.jpg": "/x/1234.jpg" becomes
        // "/x/1234_result.jpg". The path must be non-null with at least four characters, or
        // substring throws.
        resultFile = new File(path.substring(0, path.length()-4) + "_result.jpg");

        Log.e(TAG, path + " " + path.substring(0, path.length()-4));

        FileOutputStream fos = null;
        boolean saved = false;
        try
        {
            // A failed write is logged and reported to the caller, which then neither scans the
            // file nor says it was saved.
            fos = new FileOutputStream(resultFile);
            // Quality 100; compress returns false if writing fails, and that value becomes the
            // result.
            saved = resultPhoto.compress(Bitmap.CompressFormat.JPEG, 100, fos);

        }
        catch (Exception e)
        {
            Log.e(TAG, "SAVE RESULT: " + e.getMessage());

        }
        finally
        {
            // The stream is closed whether or not compress succeeded; a failed close is only
            // logged and does not change saved.
            try
            {
                if (fos != null)
                {
                    fos.close();
                }
            }
            catch (Exception ex)
            {
                Log.e(TAG,"SAVE RESULT: " + ex.getMessage());

            }
        }
        // Moves currentPath to a new timestamp, so a second confirm writes a new result file
        // rather than overwriting this one.
        generateFileUri();
        return saved;
    }

    //Запись файла в галерею
    private void galleryAddPic() {
        // Asks the media scanner to index the saved file so gallery apps list it.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(resultFile);
        mediaScanIntent.setData(contentUri);
        this.sendBroadcast(mediaScanIntent);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }



    //Unity выкл - вкл
    @Override
    public void onHide() {
    }
    @Override
    public void onShow() {
    }

    @Override
    public void onVideoStarted() {
    }

    @Override
    public void onVideoCompleted(String placementId, boolean skipped) {
        // Stores "true" under the lock layout id, the key showSixPack reads; this runs the same
        // whether or not skipped is set.
        dataKeeper.saveText(String.valueOf(currentLockLayoutId),"true");
        // Removing all children clears the LockView that initDataKeeper added.
        RelativeLayout lock = findViewById(currentLockLayoutId);
        lock.removeAllViews();
    }

    @Override
    public void onFetchCompleted() {
    }

    @Override
    public void onFetchFailed() {
    }

    //Отображение шестипака
    private void showSixPack(int lockLayoutId,int imageId) {
        // Zero marks a free item; any other id opens only if its stored value is exactly "true".
        if (lockLayoutId != 0&&!dataKeeper.loadText(String.valueOf(lockLayoutId)).equals("true"))
        {
            // Remembered for onVideoCompleted once the lock dialog leads to a video.
            currentLockLayoutId = lockLayoutId;
            dialog.show(getFragmentManager(), "LockDialog");

        }
        else
        {
            // Resets the overlay's position and sets the chosen drawable before the viewer is
            // shown.
            multiTouch.reset(sixPackImage,imageId);

            findViewById(R.id.tabHost).setVisibility(View.INVISIBLE);
            ((ImageView) findViewById(R.id.photo)).setImageBitmap(currentPhoto);
            viewerLayout.setVisibility(View.VISIBLE);
            findViewById(R.id.bg_tabs_layout).setVisibility(View.INVISIBLE);
            findViewById(R.id.bg_black).setVisibility(View.VISIBLE);
            findViewById(R.id.tools_panel_layout).setVisibility(View.VISIBLE);

            // Stored so flipImage can find this picture's pair.
            currentSixPackImageId = imageId;

            // Если окно подсказки ни разу не просмотрено
            if (dataKeeper.loadText("tip").equals(""))
            {
                // Shown each time a picture opens until the "tip" key holds a non-empty value.
                helpDialog.show(getFragmentManager(), "HelpDialog");
            }
        }
    }

    //Подтверждение
    private void confirm() {
        //Скрываем текущий макет
        findViewById(R.id.tools_panel_layout).setVisibility(View.INVISIBLE);
        // The tools panel is hidden before the viewer's drawing cache is read into resultPhoto.
        viewerLayout.setDrawingCacheEnabled(true);
        resultPhoto = viewerLayout.getDrawingCache();

        // Live views give way to the captured bitmap, and the share panel opens.
        findViewById(R.id.six_pack).setVisibility(View.INVISIBLE);
        findViewById(R.id.photo).setVisibility(View.INVISIBLE);
        findViewById(R.id.screenshot).setVisibility(View.VISIBLE);
        ((ImageView) findViewById(R.id.screenshot)).setImageBitmap(resultPhoto);
        findViewById(R.id.share_panel_layout).setVisibility(View.VISIBLE);

        // saveResult builds the result name from currentPath and then moves currentPath to a new
        // timestamp.
        boolean saved = saveResult(currentPath);
        if (saved)
            galleryAddPic();

        // One toast reports either outcome.
        Toast.makeText(getApplicationContext(), getString(saved ? R.string.save : R.string.save_error), Toast.LENGTH_SHORT).show();
    }

    /**
     * Методы для обработки разрешений
     */

    //Разрешения
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[],
                                           int[] grantResults) {
        // Each granted step calls the next check: camera, then write storage, then read storage,
        // then the source dialog. A denial, or an empty result from a cancelled request, ends the
        // chain with no message.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CAMERA: {
                // Only the first result is checked, since each request asks for one permission.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    CheckWriteExternalStorage();

                }
                return;
            }

            case MY_PERMISSIONS_REQUEST_STORAGE: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    CheckReadExternalStorage();

                }
                return;
            }

            case MY_PERMISSIONS_REQUEST_STORAGE_READ: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    sourceSelectionDialog.show(getFragmentManager(), "SourceSelectionDialog");

                }
                return;
            }
        }
    }


    //Проверка камеры
    public void CheckCameraAndStart() {
        // If granted, it goes straight to the storage checks; otherwise onRequestPermissionsResult
        // continues the chain.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {


            // No explanation needed, we can request the permission.

            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    MY_PERMISSIONS_REQUEST_CAMERA);
        } else {
            CheckWriteExternalStorage();
        }
    }

    //Проверка вывода изображений
    public void CheckWriteExternalStorage() {
        // Second step; it is reached both directly and from the camera permission result.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            // No explanation needed, we can request the permission.

            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    MY_PERMISSIONS_REQUEST_STORAGE);
        } else {
            CheckReadExternalStorage();
        }
    }



    //Проверка ввода изображений
    public void CheckReadExternalStorage() {
        // Final check before the user picks camera or gallery.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED)
        {
            // No explanation needed, we can request the permission.

            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    MY_PERMISSIONS_REQUEST_STORAGE_READ);
        }
        else
        {
            sourceSelectionDialog.show(getFragmentManager(), "SourceSelectionDialog");

        }
    }

    //Обработчик нажатий
    @Override
    public void onClick(View v) {

        // Built for every click but used only by the fourth and fifth stars.
        Intent browseIntent = new Intent(Intent.ACTION_VIEW);
        // Every click counts toward the ad threshold, rating and flip buttons included.
        actionCounter++;

        switch (v.getId()) {
            case R.id.button_start:
                move = "forward";
                CheckCameraAndStart();

                break;

            case R.id.button_more:
                  moreGames();
                break;

            case R.id.button_rate:
                // Selecting button rate
                findViewById(R.id.Rate_wnd).setVisibility(View.VISIBLE);
                break;

            // Items 01 to 03 pass 0 as their lock id, so showSixPack opens them at once.
            case R.id.man_01:
                showSixPack(0, R.drawable.man_01_01);
                break;

            case R.id.man_02:
                showSixPack(0,R.drawable.man_02_01);
                break;

            case R.id.man_03:
                showSixPack(0,R.drawable.man_03_01);
                break;

            // Each locked men's item passes the lock layout with the same number.
            case R.id.man_04:
                showSixPack(R.id.lock_layout_04,R.drawable.man_04_01);
                break;

            case R.id.man_05:
                showSixPack(R.id.lock_layout_05,R.drawable.man_05_01);
                break;

            case R.id.man_06:
                showSixPack(R.id.lock_layout_06,R.drawable.man_06_01);
                break;

            case R.id.man_07:
                showSixPack(R.id.lock_layout_07,R.drawable.man_07_01);
                break;

            case R.id.man_08:
                showSixPack(R.id.lock_layout_08,R.drawable.man_08_01);
                break;

            case R.id.man_09:
                showSixPack(R.id.lock_layout_09,R.drawable.man_09_01);
                break;

            case R.id.man_10:
                showSixPack(R.id.lock_layout_10,R.drawable.man_10_01);
                break;

            case R.id.man_11:
                showSixPack(R.id.lock_layout_11,R.drawable.man_11_01);
                break;

            case R.id.man_12:
                showSixPack(R.id.lock_layout_12,R.drawable.man_12_01);
                break;

            // Free women's items, as with men's 01 to 03.
            case R.id.woman_01:
                showSixPack(0,R.drawable.woman_01_01);
                break;

            case R.id.woman_02:
                showSixPack(0,R.drawable.woman_02_01);
                break;

            case R.id.woman_03:
                showSixPack(0,R.drawable.woman_03_01);
                break;

            // Women's items 04 to 12 map to lock_layout_16 to lock_layout_24.
            case R.id.woman_04:
                showSixPack(R.id.lock_layout_16,R.drawable.woman_04_01);
                break;

            case R.id.woman_05:
                showSixPack(R.id.lock_layout_17,R.drawable.woman_05_01);
                break;

            case R.id.woman_06:
                showSixPack(R.id.lock_layout_18,R.drawable.woman_06_01);
                break;

            case R.id.woman_07:
                showSixPack(R.id.lock_layout_19,R.drawable.woman_07_01);
                break;

            case R.id.woman_08:
                showSixPack(R.id.lock_layout_20,R.drawable.woman_08_01);
                break;

            case R.id.woman_09:
                showSixPack(R.id.lock_layout_21,R.drawable.woman_09_01);
                break;

            case R.id.woman_10:
                showSixPack(R.id.lock_layout_22,R.drawable.woman_10_01);
                break;

            case R.id.woman_11:
                showSixPack(R.id.lock_layout_23,R.drawable.woman_11_01);
                break;

            case R.id.woman_12:
                showSixPack(R.id.lock_layout_24,R.drawable.woman_12_01);
                break;

            case R.id.undo_button:
                switchToolToTabHost();
                break;

            case R.id.flip_button:
                // Flip button selecting
                flipImage();
                break;

            case R.id.confirm_button:
                confirm();
                break;

            case R.id.undo_share_button:
                switchShareToTool();
                break;

            case R.id.share:
                //Кнока поделиться
                shareResultPhoto();
                break;

            // Stars 1 to 3 fill that many stars and open the feedback field and send button.
            case R.id.btn_star1:
                findViewById(R.id.btn_star1).setBackgroundResource(R.drawable.star1);
                findViewById(R.id.Rate_wnd).setBackgroundResource(R.drawable.screen2);
                findViewById(R.id.Edit_text).setVisibility(View.VISIBLE);
                findViewById(R.id.btn_send).setVisibility(View.VISIBLE);
                break;

            case R.id.btn_star2:
                findViewById(R.id.btn_star1).setBackgroundResource(R.drawable.star1);
                findViewById(R.id.btn_star2).setBackgroundResource(R.drawable.star1);
                findViewById(R.id.Rate_wnd).setBackgroundResource(R.drawable.screen2);
                findViewById(R.id.Edit_text).setVisibility(View.VISIBLE);
                findViewById(R.id.btn_send).setVisibility(View.VISIBLE);
                break;

            case R.id.btn_star3:
                findViewById(R.id.btn_star1).setBackgroundResource(R.drawable.star1);
                findViewById(R.id.btn_star2).setBackgroundResource(R.drawable.star1);
                findViewById(R.id.btn_star3).setBackgroundResource(R.drawable.star1);
                findViewById(R.id.Rate_wnd).setBackgroundResource(R.drawable.screen2);
                findViewById(R.id.Edit_text).setVisibility(View.VISIBLE);
                findViewById(R.id.btn_send).setVisibility(View.VISIBLE);
                break;

            // Stars 4 and 5 close the window and open this package's store page.
            case R.id.btn_star4:
                findViewById(R.id.Rate_wnd).setVisibility(View.INVISIBLE);
                browseIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id="
                        + this.getPackageName()));
                startActivity(browseIntent);
                break;

            case R.id.btn_star5:
                findViewById(R.id.Rate_wnd).setVisibility(View.INVISIBLE);
                browseIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id="
                        + this.getPackageName()));
                startActivity(browseIntent);
                break;

            case R.id.btn_back:
                findViewById(R.id.Rate_wnd).setVisibility(View.INVISIBLE);
                break;

            case R.id.btn_send:
                // Rewinds first so the sound plays from the start on repeat sends; then stars and
                // feedback views reset.
                send.seekTo(0);
                send.start();
                findViewById(R.id.btn_star1).setBackgroundResource(R.drawable.star2);
                findViewById(R.id.btn_star2).setBackgroundResource(R.drawable.star2);
                findViewById(R.id.btn_star3).setBackgroundResource(R.drawable.star2);
                findViewById(R.id.btn_star4).setBackgroundResource(R.drawable.star2);
                findViewById(R.id.btn_star5).setBackgroundResource(R.drawable.star2);
                findViewById(R.id.Edit_text).setVisibility(View.INVISIBLE);
                findViewById(R.id.btn_send).setVisibility(View.INVISIBLE);
                findViewById(R.id.Rate_wnd).setVisibility(View.INVISIBLE);
                Toast.makeText(this,getString(R.string.send),Toast.LENGTH_SHORT).show();
                break;
        }
    }

    //Больше приложений
    private void moreGames() {
        // Opens the developer's page of the store in a browser or store app.
        Intent browseIntent = new Intent(Intent.ACTION_VIEW);
        browseIntent.setData(Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID"));
        startActivity(browseIntent);
    }

    //Функция поделиться
    private void shareResultPhoto()
    {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/jpeg");

        // resultPhoto is compressed again in memory, separate from the file saveResult wrote.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        resultPhoto.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // Same file name in the folder from generateFileUri, so each share overwrites the last
        // one.
        File f = new File(path + File.separator + "share_file.jpg");
        try {
            // createNewFile leaves an existing file in place; the stream below truncates it before
            // writing.
            f.createNewFile();
            FileOutputStream fo = new FileOutputStream(f);
            fo.write(bytes.toByteArray());
            fo.close();
        } catch (IOException e) {
            // A write error is only printed, and the chooser still opens with the file Uri.
            e.printStackTrace();
        }

        // Passed as a file Uri for the receiving app to read.
        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f));

        Log.e(TAG, f.getPath());
        startActivity(Intent.createChooser(share, getResources().getString(R.string.share_photo)));
    }

    //Возвращаемся обратно из экрана созданий шестипака
    private void switchToolToTabHost() {
        // из tools panel возвращаемся в меню выбора шестипака
        findViewById(R.id.tabHost).setVisibility(View.VISIBLE);
        // Undoes showSixPack's view changes and returns to the tab screen.
        viewerLayout.setVisibility(View.INVISIBLE);
        findViewById(R.id.tools_panel_layout).setVisibility(View.INVISIBLE);
        findViewById(R.id.bg_tabs_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.bg_black).setVisibility(View.INVISIBLE);
    }

    //Функция перевернуть
    private void flipImage()
    {
        // Linear search; the normal and flipped arrays share indices. Example: man_03_01 matches
        // index 2 and becomes man_03_01_f; a second flip finds that in the flipped array at index
        // 2 and switches back.
        for (int i = 0; i<sixPackImageId.length; ++i)
        {
            // At each index the normal picture is checked first; the first match breaks the loop,
            // and an id in neither array leaves the image unchanged.
            if (sixPackImageId[i] == currentSixPackImageId)
            {
                currentSixPackImageId = sixPackFlippedImageId[i];
                sixPackImage.setImageResource(currentSixPackImageId);
                break;
            }

            else if (sixPackFlippedImageId[i] == currentSixPackImageId)
            {
                currentSixPackImageId = sixPackImageId[i];
                sixPackImage.setImageResource(currentSixPackImageId);
                break;
            }
        }
    }
    // handlers for ads icon
    // handle touch events on icon
    @Override
    public boolean onTouch(View v, MotionEvent me) {
        // Event for show ads by touch
        switch (me.getAction()&MotionEvent.ACTION_MASK) {
            // swiched through solritia ads slot
            case MotionEvent.ACTION_DOWN:
                // Only a press on the icon's own view opens the ad, and only once it has loaded.
                switch (v.getId()) {
                    // catched at solritia
                    case R.id.imageViewIcon:
                        // if it is done we can show it
                        if (solritiaIcon.isLoaded())
                            solritiaIcon.show(getSupportFragmentManager(), "tag");
                }
        }
        // Returning false leaves the event unconsumed, so later handling still sees it.
        return false;
    }

    private void requestNewSolritiaIcon(){
        // Called once from onCreate; the polling loop waits for this load.
        solritiaIcon.LoadAd("YOUR_SOLRITIA_ADS_ID", getApplicationContext());
    }

    private void iconInitialize() {

        // The callback returns false, so any message goes on to the Handler's default handling;
        // the loop uses only posted Runnables.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                return false;
            }
        });

        // Каждые 500 мс проверяем, загрузилась ли иконка рекламы
        run = new Runnable() {
            @Override
            public void run() {
                // Checks twice per second until the icon is loaded and placed.
                if (solritiaIcon.isLoaded()&&bitmapSet==false){
                    iconImage = solritiaIcon.getImage();
                    // getImage may still return null; the next tick tries again.
                    if (iconImage != null&&bitmapSet==false){
                        adsIconImage.setImageBitmap(iconImage);
                        bitmapSet = true;
                    }
                }
                // Reposts itself after every run, even after the bitmap is set, until onDestroy
                // removes it.
                handler.postDelayed(this, 500);
            }
        };

        // The first check runs on the next pass of the main thread's message loop.
        handler.post(run);
    }

    //====Остановка проверки иконки рекламы

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if(handler!=null){
            // Without this the Runnable keeps reposting itself after the activity is gone.
            handler.removeCallbacks(run);
        }
        // Frees the player created in onCreate.
        send.release();
    }

}
