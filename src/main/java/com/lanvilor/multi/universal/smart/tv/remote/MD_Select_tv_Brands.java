/*
 * Shows a searchable, alphabet-indexed list of TV and set-top-box brands, plus a popup menu of
 * store, share, feedback, rating and privacy actions, a native ad slot and an in-app update check.
 * onCreate wires everything in a fixed order: layout, window flags, the shared fade animations,
 * the ad, the brand list, then the search watcher and Wi-Fi remote button, and last the update
 * check. The search watcher needs the searchBox and adapter that setupBrandList assigns, and
 * onResume needs the updateManager that checkForUpdate assigns, so those setup calls must stay
 * ahead of their users. Both email paths build their chooser through createEmailChooser, which
 * narrows a send intent to the installed mail apps.
 */
package com.lanvilor.multi.universal.smart.tv.remote;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.android.tv.remote.MD_RemoteActivity;
import com.lanvilor.multi.universal.smart.tv.remote.adapter.BrandListAdapter;
import com.lanvilor.multi.universal.smart.tv.remote.application.MyApp;
import com.lanvilor.multi.universal.smart.tv.remote.ir.AdHelper;
import com.lanvilor.multi.universal.smart.tv.remote.ir.WindowHelper;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.BaseActivity;

import com.google.android.play.core.appupdate.AppUpdateInfo;

import fastscroll.app.fastscrollalphabetindex.AlphabetIndexFastScrollRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * The activity is its own View.OnClickListener so the menu button can register it directly;
 * onClick reacts only to the menu button id, and any other view passed in is ignored.
 */
public class MD_Select_tv_Brands extends BaseActivity implements View.OnClickListener {
    /**
     * Null until setupBrandList creates it; the search box's text watcher calls its filter on
     * every text change, so the watcher must not be attached before this field is set.
     */
    BrandListAdapter adapter;
    AlphabetIndexFastScrollRecyclerView brandList;
    private FrameLayout adContainer;
    EditText searchBox;
    /**
     * Assigned only in checkForUpdate, the last step of onCreate; onResume reads it with no null
     * check and relies on onCreate having run first in the activity lifecycle.
     */
    com.google.android.play.core.appupdate.AppUpdateManager updateManager;
    LinearLayoutManager layoutManager;
    /**
     * Static and reloaded in every onCreate, so each new instance of this activity replaces the
     * pair shared by all instances.
     */
    public static Animation fadeInAnimation, fadeOutAnimation;
    /**
     * Final list that only setupBrandList fills; each call appends the whole set again, so a
     * second call on the same instance would show every brand twice.
     */
    private final ArrayList<com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex> brands = new ArrayList<>();
    ImageView menuButton;
    TextView wifiRemoteButton;

    /**
     * Builds the manager from the application context and asks for update info asynchronously, so
     * this method returns before any update flow starts and the decision is made later in the
     * listener. Only a success listener is attached; a failed info request gets no handling here.
     */
    private void checkForUpdate() {
        updateManager = com.google.android.play.core.appupdate.AppUpdateManagerFactory.create(getApplicationContext());

        // start the update flow when an update is reported as available
        updateManager.getAppUpdateInfo().addOnSuccessListener(new com.google.android.gms.tasks.OnSuccessListener<AppUpdateInfo>(){
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {
                // Only this status value with isUpdateTypeAllowed(1) true starts the flow. Any other result is
                // ignored, and a failure to launch is only printed.
                if(appUpdateInfo.updateAvailability() == 2) {
                    if(appUpdateInfo.isUpdateTypeAllowed(1))
                        try {
                            // The activity passed here receives the flow's outcome under request
                            // code 120, the same code and update type 1 that onResume uses when it
                            // restarts the flow.
                            updateManager.startUpdateFlowForResult(appUpdateInfo, 1, MD_Select_tv_Brands.this, 120);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        }
                }
            }
        });
    }

    /**
     * Looks up the search box, menu button and recycler view, styles the index bar, fills brands,
     * and only then creates and attaches the adapter. It must run after setContentView, because
     * before that findViewById returns null and the later calls would fail. The annotation turns
     * off lint's WrongConstant check for this method.
     */
    @SuppressLint("WrongConstant")
    private void setupBrandList() {
        searchBox = findViewById(R.id.etSearch);
        menuButton = findViewById(R.id.menu_btn);
        brandList = findViewById(R.id.lvProducts);
        // Menu taps go to this activity's onClick, which opens the popup menu.
        menuButton.setOnClickListener(this);


        // A LinearLayoutManager built from a context alone lays items out vertically, one brand
        // per row.
        layoutManager = new LinearLayoutManager(this);
        brandList.setLayoutManager(layoutManager);

        // The index bar takes its colors as hex strings; these three calls set text color, bar
        // color and corner radius before any data is attached.
        brandList.setIndexBarTextColor("#FFFFFF");
        brandList.setIndexBarColor("#273F4B");
        brandList.setIndexBarCornerRadius(3);

        // Entries up to "dexp" read their labels from string resources, so their text follows the
        // resource values; from "Dick Smith" on the labels are fixed literals. The list order is
        // exactly the order of these add calls.
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex(getResources().getString(R.string.Acer)));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex(getResources().getString(R.string.Admiral)));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex(getResources().getString(R.string.aiwa)));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex(getResources().getString(R.string.akai)));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex(getResources().getString(R.string.alba)));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex(getResources().getString(R.string.aoc)));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex(getResources().getString(R.string.apex)));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex(getResources().getString(R.string.arcelik)));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex(getResources().getString(R.string.asus)));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex(getResources().getString(R.string.atec)));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex(getResources().getString(R.string.atlanta_dth_stb)));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex(getResources().getString(R.string.audioSonic)));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex(getResources().getString(R.string.audioVox)));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex(getResources().getString(R.string.bauhn)));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex(getResources().getString(R.string.bbk)));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex(getResources().getString(R.string.beko)));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex(getResources().getString(R.string.bgh)));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex(getResources().getString(R.string.blaupunkt)));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex(getResources().getString(R.string.broksonic)));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex(getResources().getString(R.string.bush)));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex(getResources().getString(R.string.cce)));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex(getResources().getString(R.string.changhong)));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex(getResources().getString(R.string.chanllenger_stb)));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex(getResources().getString(R.string.chanllenger_tv)));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex(getResources().getString(R.string.colby)));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex(getResources().getString(R.string.comcast_stb)));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex(getResources().getString(R.string.condor)));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex(getResources().getString(R.string.continental)));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex(getResources().getString(R.string.daewoo)));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex(getResources().getString(R.string.dell)));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex(getResources().getString(R.string.denon)));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex(getResources().getString(R.string.dexp)));
        // From here every label is a hard-coded string, so changing a brand name means editing
        // this line rather than a resource.
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("Dick Smith"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("Durabrand"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("Dynex"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("Ecco"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("EchoStar STB"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("Elekta"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("Element"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("ELENBERG"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("Emerson"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("Fujitsu"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("Funai"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("GoldMaster STB"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("GoldStar"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("Grundig"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("Haier"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("HiSense"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("Hitachi"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("Horizon STB"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("Humax"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("Hyundai"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("Ilo"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("Insignia"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("Isymphony"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("Jensen"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("JVC"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("Kendo"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("Kogan"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("Kolin"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("Konka"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("LG"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("Logik"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("Loewe"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("Magnavox"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("Mascom"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("Medion TV"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("Micromax"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("Mitsai"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("Mitsubishi"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("Mystery"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("NEC"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("NEXT STB"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("Nexus"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("NFusion STB"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("Nikai"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("Niko"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("Noblex"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("OKI"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("Olevia"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("Onida"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("Orange STB"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("Orion"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("Palsonic"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("Panasonic"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("Philco"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("PHILIPS"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("Pioneer"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("Polaroid"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("Polytron"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("Prima"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("Promac"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("Proscan"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("RCA"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("Reliance STB"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("Rubin"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("Saba"));
        // "SAMSUNG" and "SAMSUNG 2" are two separate entries with different labels, so both rows
        // appear in the list.
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("SAMSUNG"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("SAMSUNG 2"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("Sansui"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("Sanyo"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("Scott"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("SEG"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("Seiki"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("SHARP"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("Shivaki"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("Singer"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("Sinotec"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("Skywirth"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("Soniq"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("SONY"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("Supra"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("Sylvania"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("Symphonic"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("TataSKY STB"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("Telstra STB"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("TCL"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("Teac"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("Technika"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("Telefunken"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("Thomson"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("Toshiba"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("Venturer"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("Veon"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("Vestel"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("Videocon STB"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("Viore"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("Vivax"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("Vizio"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("VU"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("UMC"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("Wansa"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("Westinghouse"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("wharfedale"));
        brands.add(new com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex("Zenith"));


        // Built after the list is complete, from this same brands list object, the activity
        // itself, and the option read from MyApp.appState.
        adapter = new BrandListAdapter(this, brands, this, MyApp.appState.getAdapterOption());
        // Attaching the adapter last means the recycler view gets a fully filled list in one step.
        brandList.setAdapter(adapter);

    }


    /**
     * Finds the ad container and passes it, with this activity and a false third argument, to
     * AdHelper.INSTANCE.loadNativeAd; it needs the layout already set, which onCreate ensures.
     */
    private void loadAdPlaceholder() {
        adContainer = findViewById(R.id.fl_adplaceholder);
        AdHelper.INSTANCE.loadNativeAd(this, adContainer, false);
    }

    /**
     * Opens the privacy policy screen with an explicit intent; no extras are passed.
     */
    private void openPrivacyPolicy() {
        startActivity(new Intent(this, com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.PrivacyPolicyActivity.class));
    }

    /**
     * Builds an ACTION_SEND intent with a wildcard type, the recipient from the account_email
     * resource and a subject of the app name plus " FeedBack"; an app_name of "Remote" gives the
     * subject "Remote FeedBack". The intent is then narrowed to mail apps by createEmailChooser
     * before it starts.
     */
    private void sendFeedbackEmail() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{this.getResources().getString(R.string.account_email)});
        intent.putExtra(Intent.EXTRA_SUBJECT, this.getResources().getString(R.string.app_name) + " FeedBack");
        startActivity(createEmailChooser(intent, "Send via email"));
    }

    /**
     * Shows a five-star dialog whose submit button routes low ratings to a feedback email and
     * higher ratings to the app's store page, and closes the dialog in both cases.
     */
    private void showRatingDialog() {
        final Dialog dialog = new Dialog(this);
        try {
            // A transparent window background leaves only the layout's own drawing visible; any
            // exception here is swallowed so the dialog still opens.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception e) {
        }
        // A window feature has to be requested before setContentView on the next line; requesting
        // it after content is added throws.
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.rating_dialoug);
        Button button = dialog.findViewById(R.id.submit);
        // The cast and the lookup both come from the dialog's own view tree, so the ids must exist
        // in the rating_dialoug layout.
        final RatingBar ratingBar = (RatingBar) dialog.findViewById(R.id.rating_bar);
        ratingBar.setNumStars(5);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The rating is widened to double and compared with 3.0: 2.5 stars takes the email
                // branch, while 3.0 or more opens the store page.
                if (((double) ratingBar.getRating()) < 3.0d) {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("*/*");
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{MD_Select_tv_Brands.this.getResources().getString(R.string.account_email)});
                    intent.putExtra(Intent.EXTRA_SUBJECT, MD_Select_tv_Brands.this.getResources().getString(R.string.app_name) + " FeedBack");
                    // Only this email path catches ActivityNotFoundException and shows a toast;
                    // the dialog is dismissed right after, whether or not the start worked.
                    try {
                        startActivity(createEmailChooser(intent, "Send via email"));
                    } catch (android.content.ActivityNotFoundException ex) {
                        Toast.makeText(MD_Select_tv_Brands.this, "There is no email client installed.", Toast.LENGTH_SHORT).show();
                    }
                    dialog.dismiss();
                } else {
                    String appPackageName = MD_Select_tv_Brands.this.getPackageName();
                    try {
                        // The market scheme is tried first; if no app can handle it, the catch
                        // opens the same package page over http, and that second start has no
                        // catch of its own.
                        startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + appPackageName)));
                    } catch (android.content.ActivityNotFoundException ex) {
                        startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                    }
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    /**
     * Asks the package manager which activities handle an ACTION_SENDTO mailto intent, uses them
     * only for their package names, and pins one copy of the target to each package. The first
     * copy becomes the chooser's main target and the rest go in EXTRA_INITIAL_INTENTS, so the
     * chooser offers just those apps. With mail apps A, B and C, the chooser targets A and lists B
     * and C as extras. With no mail apps, it falls back to a plain chooser over the unmodified
     * target.
     */
    public Intent createEmailChooser(Intent target, CharSequence chooserTitle) {
        // A raw Stack is used here as an ordered list; remove(0) later takes the first-added
        // entry, not the top of the stack.
        Stack targetedShareIntents = new Stack();
        List<ResolveInfo> resInfo = getPackageManager().queryIntentActivities(new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "", null)), 0);
        if (!resInfo.isEmpty()) {
            for (ResolveInfo resInfo2 : resInfo) {
                Intent targeted = new Intent(target);
                targeted.setPackage(resInfo2.activityInfo.packageName);
                targetedShareIntents.add(targeted);
            }
            // Removing the first intent before toArray keeps it from also appearing among the
            // initial intents, which would list that app twice.
            Intent chooserIntent = Intent.createChooser((Intent) targetedShareIntents.remove(0), chooserTitle);
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, (Parcelable[]) targetedShareIntents.toArray(new Parcelable[targetedShareIntents.size()]));
            return chooserIntent;
        }
        // Reached only when no mailto handler exists; every app accepting ACTION_SEND with the
        // target's type can then appear.
        return Intent.createChooser(target, chooserTitle);
    }

    /**
     * Public with a single View parameter, which is the shape a layout onClick attribute needs; it
     * just forwards to the normal back handling.
     */
    public void back_btn_pressed(View view) {
        MD_Select_tv_Brands.this.onBackPressed();
    }


    @Override
    public void onClick(View v) {
        // Any click that is not the menu button falls through and does nothing.
        if (v.getId() == R.id.menu_btn) {
            // Wrapping the context in the YOURSTYLE theme makes the popup take that style; the
            // popup is anchored to menuButton, which setupBrandList assigns.
            ContextThemeWrapper ctw = new ContextThemeWrapper(MD_Select_tv_Brands.this, R.style.YOURSTYLE);
            PopupMenu popup = new PopupMenu(ctw, menuButton);

            MenuInflater inflater = popup.getMenuInflater();

            // The menu is inflated into the popup's own menu before the listener is set and before
            // show, so every item exists when the popup opens.
            inflater.inflate(R.menu.main_activity__new, popup.getMenu());

            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                public boolean onMenuItemClick(MenuItem item) {
                    // Each handled item returns true to mark the click consumed; unknown ids
                    // return false and are left to default handling.
                    switch (item.getItemId()) {
                        case R.id.moreapp1:
                            try {
                                // Searches the store for the publisher named by the account_name
                                // resource, and falls back to the web developer page when no app
                                // handles the market scheme.
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + MD_Select_tv_Brands.this.getResources().getString(R.string.account_name))));
                            } catch (ActivityNotFoundException e) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + MD_Select_tv_Brands.this.getResources().getString(R.string.account_name))));
                            }
                            return true;

                        case R.id.rateus:
                            showRatingDialog();
                            return true;
                        case R.id.shareapp:
                            try {
                                // Shares plain text whose body is a fixed recommendation line plus
                                // a store link built from this package name; any exception while
                                // building or starting the chooser is swallowed.
                                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                shareIntent.setType("text/plain");
                                shareIntent.putExtra(Intent.EXTRA_SUBJECT, MD_Select_tv_Brands.this.getResources().getString(R.string.app_name) + " App");
                                shareIntent.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application\n\n" + "https://play.google.com/store/apps/details?id=" + MD_Select_tv_Brands.this.getPackageName() + "\n\n");
                                startActivity(Intent.createChooser(shareIntent, "choose one"));
                            } catch (Exception ignored) {
                                (ignored).toString();
                            }
                            return true;
                        case R.id.Feedback:
                            sendFeedbackEmail();
                            return true;
                        case R.id.privacy:
                            openPrivacyPolicy();
                            return true;

                        default:
                            return false;
                    }
                }
            });
            popup.show();
        }
    }

    /**
     * Sets up the screen in a fixed order: content view first so the view lookups work, then
     * window settings, animations, ad, brand list, search watcher and Wi-Fi button, and the update
     * check last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_tv__brands);
        try {
            // Keeps the keyboard hidden when the screen opens even though it has a search box; a
            // failure here is ignored.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        } catch (Exception ignored) {
        }
        // The display cutout mode field exists only from API 28, so older versions skip this line.
        if (Build.VERSION.SDK_INT >= 28) {
            getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        WindowHelper.enableFullScreen(this);
        WindowHelper.setStatusBarColor(this,0,false);
        // Both animations load from the application context and are stored in the static fields
        // shared across instances.
        fadeInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in_animation);
        fadeOutAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out_animation);
        loadAdPlaceholder();
        // Must come before the text watcher below, because it assigns both searchBox and adapter,
        // which the watcher uses.
        setupBrandList();
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters with the full current text on every change, not just the typed
                // characters: typing "o" after "S" filters by "So".
                adapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // This button opens MD_RemoteActivity with no extras; this activity stays on the back
        // stack.
        wifiRemoteButton = findViewById(R.id.wifi_remote);
        wifiRemoteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MD_Select_tv_Brands.this, MD_RemoteActivity.class));
            }
        });

        // Runs last and assigns updateManager, which onResume reads; onResume follows onCreate, so
        // the field is set by then.
        checkForUpdate();
    }

    /**
     * Only delegates to the superclass; nothing is released here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    /**
     * Runs after onCreate on first start and again each time the activity returns to the
     * foreground, so the update info query below repeats on every resume.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // resume an update flow that is already in progress
        updateManager
                .getAppUpdateInfo()
                .addOnSuccessListener(
                        new com.google.android.gms.tasks.OnSuccessListener<AppUpdateInfo>() {
                            @Override
                            public void onSuccess(AppUpdateInfo appUpdateInfo) {
                                // Unlike checkForUpdate, this branch omits the isUpdateTypeAllowed(1) check and uses
                                // status 3 rather than 2. This callback runs on every resume, so
                                // the flow is restarted each time the activity returns to the
                                // foreground in this state.
                                if (appUpdateInfo.updateAvailability() == 3) {

                                    try {
                                        // Uses the same update type 1 and request code 120 as
                                        // checkForUpdate, so both flows report back to this
                                        // activity under one request code.
                                        updateManager.startUpdateFlowForResult(
                                                appUpdateInfo,
                                                1,
                                                MD_Select_tv_Brands.this,
                                                120);
                                    } catch (IntentSender.SendIntentException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
    }

}
