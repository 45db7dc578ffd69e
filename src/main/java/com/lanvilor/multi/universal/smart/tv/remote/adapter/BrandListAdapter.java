/*
 * Backs a RecyclerView list of brand rows, each showing a NamedIndex label and its index, and also
 * serves as a Filterable source and an alphabetical SectionIndexer over the same data. The brands
 * list drives every count, bind, click lookup and section scan. allBrands begins as the very same
 * list reference. Taps on a row's name hand control to AdManager together with a callback that
 * holds the tapped ViewHolder, while openBrandActivity maps the label at a position to an Activity
 * launch or a toast. getSections must run before getPositionForSection, because it builds the
 * position table that the latter reads.
 */
package com.lanvilor.multi.universal.smart.tv.remote.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.SectionIndexer;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.multi.universal.smart.tv.remote.ALBA_MODELS;
import com.lanvilor.multi.universal.smart.tv.remote.AOC_MODELS;
import com.lanvilor.multi.universal.smart.tv.remote.Akai_Models;
import com.lanvilor.multi.universal.smart.tv.remote.Apex_Models;
import com.lanvilor.multi.universal.smart.tv.remote.Atlanta_DTH_STB_Models;
import com.lanvilor.multi.universal.smart.tv.remote.Bauhn_Models;
import com.lanvilor.multi.universal.smart.tv.remote.Changhong_Models;
import com.lanvilor.multi.universal.smart.tv.remote.DURA_BRAND_Models;
import com.lanvilor.multi.universal.smart.tv.remote.Daewoo_Models;
import com.lanvilor.multi.universal.smart.tv.remote.Dick_Smith_Models;
import com.lanvilor.multi.universal.smart.tv.remote.Dynex_Models;
import com.lanvilor.multi.universal.smart.tv.remote.Elements_Models;
import com.lanvilor.multi.universal.smart.tv.remote.Emerson_Models;
import com.lanvilor.multi.universal.smart.tv.remote.Funai_Models;
import com.lanvilor.multi.universal.smart.tv.remote.GOLD_MASTER_STB_Models;
import com.lanvilor.multi.universal.smart.tv.remote.GOLD_STAR_MODELS;
import com.lanvilor.multi.universal.smart.tv.remote.Grundig_Models;
import com.lanvilor.multi.universal.smart.tv.remote.Haier_Models;
import com.lanvilor.multi.universal.smart.tv.remote.Hyundai_Models;
import com.lanvilor.multi.universal.smart.tv.remote.Jensen_Models;
import com.lanvilor.multi.universal.smart.tv.remote.Logik_Models;
import com.lanvilor.multi.universal.smart.tv.remote.MainAct;
import com.lanvilor.multi.universal.smart.tv.remote.Mascom_Models;
import com.lanvilor.multi.universal.smart.tv.remote.Medion_TV_Models;
import com.lanvilor.multi.universal.smart.tv.remote.Mitsubishi_TV;
import com.lanvilor.multi.universal.smart.tv.remote.NEC_Models;
import com.lanvilor.multi.universal.smart.tv.remote.Next_STB_Models;
import com.lanvilor.multi.universal.smart.tv.remote.Nexus_TV_Models;
import com.lanvilor.multi.universal.smart.tv.remote.Niko_TV_Models;
import com.lanvilor.multi.universal.smart.tv.remote.Olevia_TV_Models;
import com.lanvilor.multi.universal.smart.tv.remote.Orion_Models;
import com.lanvilor.multi.universal.smart.tv.remote.PHILCO_MODELS;
import com.lanvilor.multi.universal.smart.tv.remote.POLAROID_Models;
import com.lanvilor.multi.universal.smart.tv.remote.PRIMA_MODELS;
import com.lanvilor.multi.universal.smart.tv.remote.Palsonic_Models;
import com.lanvilor.multi.universal.smart.tv.remote.Pioneer_Models;
import com.lanvilor.multi.universal.smart.tv.remote.R;
import com.lanvilor.multi.universal.smart.tv.remote.RCA_Models;
import com.lanvilor.multi.universal.smart.tv.remote.SEG_MODELS;
import com.lanvilor.multi.universal.smart.tv.remote.SINOTEC_MODELS;
import com.lanvilor.multi.universal.smart.tv.remote.SONIQ_MODELS;
import com.lanvilor.multi.universal.smart.tv.remote.SUPRA_MODELS;
import com.lanvilor.multi.universal.smart.tv.remote.SYLVANIA_MODELS;
import com.lanvilor.multi.universal.smart.tv.remote.TECHNIKA_MODELS;
import com.lanvilor.multi.universal.smart.tv.remote.VIDEOCON_STB_MODELS;
import com.lanvilor.multi.universal.smart.tv.remote.VIORE_MODELS;
import com.lanvilor.multi.universal.smart.tv.remote.WESTING_HOUSE_MODELS;
import com.lanvilor.multi.universal.smart.tv.remote.WHAR_FEDALE_MODELS;
import com.lanvilor.multi.universal.smart.tv.remote.ZENITH_MODELS;
import com.lanvilor.multi.universal.smart.tv.remote.ir.ads.AdManager;
import com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The adapter is its own SectionIndexer, so section lookups are always computed over the current
 * brands list rather than a separate index structure.
 */
public class BrandListAdapter extends RecyclerView.Adapter<BrandListAdapter.BrandViewHolder> implements Filterable, SectionIndexer {

    /**
     * Used as the source for startActivity and Toast in openBrandActivity; binding and inflation
     * use the parent view's context instead.
     */
    Context context;
    /**
     * The list every adapter method reads: getItemCount, onBindViewHolder, openBrandActivity and
     * getSections all index into it, so whatever it holds is what the user sees and taps.
     */
    ArrayList<NamedIndex> brands;
    /**
     * Set to the same reference as brands in the constructor and not reassigned anywhere in this
     * class, so any mutation through either field shows up in both until brands is pointed at
     * another list.
     */
    ArrayList<NamedIndex> allBrands;
    /**
     * Start position in brands for each section, in the same order as the array getSections
     * returns; it stays null until getSections has run once.
     */
    private ArrayList<Integer> sectionPositions;
    /**
     * The activity that interstitial ads are shown against in onClick, kept separately from
     * context even when both are the same object.
     */
    AppCompatActivity activity;
    /**
     * Fixed for the adapter's lifetime; it picks which callback type and which final argument
     * onClick passes to AdManager.
     */
    boolean interstitialMode;

    /**
     * The caller's list is stored, not copied, so later changes the caller makes to it change this
     * adapter's rows too; notify the adapter after such changes.
     */
    public BrandListAdapter(Context context, ArrayList<NamedIndex> brands,
                            AppCompatActivity activity, boolean interstitialMode) {
        // Both fields share one reference from here on; nothing in this class copies the list
        // before filtering.
        this.allBrands = brands;
        this.brands = brands;
        LayoutInflater.from(context);
        this.context = context;
        this.activity = activity;
        this.interstitialMode = interstitialMode;
    }

    @Override
    public BrandViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; attaching
        // here as well would add the view twice.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_row_layout, parent, false);
        return new BrandViewHolder(view);
    }

    /**
     * Position is an index into the current brands list, so after filtering it refers to the
     * filtered row, not the original one; an out-of-range position makes ArrayList.get throw
     * IndexOutOfBoundsException.
     */
    final void openBrandActivity(int position) {
        // Java switches on a String by comparing with equals, so matching is exact and
        // case-sensitive, including spaces and punctuation; a null label throws
        // NullPointerException before any case is tried. The compiler rejects duplicate case
        // labels, so each label maps to at most one branch.
        switch (brands.get(position).label) {
            // Many labels start the same MainAct class, so the brand_name extra is the only thing
            // in those Intents that tells the brands apart. Labels with a dedicated model class
            // still get the extra.
            case "EchoStar STB":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "EchoStar STB"));
                break;
            // Labels ending in " STB" are routed like any other label: some go to a dedicated
            // class and others to MainAct, with the label text passed through unchanged.
            case "NEXT STB":
                context.startActivity(new Intent(context, Next_STB_Models.class)
                        .putExtra("brand_name", "NEXT STB"));
                break;
            case "Jensen":
                context.startActivity(new Intent(context, Jensen_Models.class)
                        .putExtra("brand_name", "Jensen"));
                break;
            case "Venturer":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "Venturer"));
                break;
            case "Mascom":
                context.startActivity(new Intent(context, Mascom_Models.class)
                        .putExtra("brand_name", "Mascom"));
                break;
            case "Mitsai":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "Mitsai"));
                break;
            case "Noblex":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "Noblex"));
                break;
            case "Olevia":
                context.startActivity(new Intent(context, Olevia_TV_Models.class)
                        .putExtra("brand_name", "Olevia"));
                break;
            case "Philco":
                context.startActivity(new Intent(context, PHILCO_MODELS.class)
                        .putExtra("brand_name", "Philco"));
                break;
            case "Promac":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "Promac"));
                break;
            case "Sansui":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "Sansui"));
                break;
            case "Singer":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "Singer"));
                break;
            case "Vestel":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "Vestel"));
                break;
            case "HiSense":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "HiSense"));
                break;
            // This label and the one below that adds " 2" are separate cases because matching is
            // exact; each carries its own text as the extra.
            case "SAMSUNG":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "SAMSUNG"));
                break;
            case "Hitachi":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "Hitachi"));
                break;
            case "Zenith":
                context.startActivity(new Intent(context, ZENITH_MODELS.class)
                        .putExtra("brand_name", "Zenith"));
                break;
            case "Skywirth":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "Skywirth"));
                break;
            case "Micromax":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "Micromax"));
                break;
            case "TataSKY STB":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "TataSKY STB"));
                break;
            case "Technika":
                context.startActivity(new Intent(context, TECHNIKA_MODELS.class)
                        .putExtra("brand_name", "Technika"));
                break;
            case "Isymphony":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "Isymphony"));
                break;
            case "Hyundai":
                context.startActivity(new Intent(context, Hyundai_Models.class)
                        .putExtra("brand_name", "Hyundai"));
                break;
            case "Mystery":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "Mystery"));
                break;
            case "Changhong":
                context.startActivity(new Intent(context, Changhong_Models.class)
                        .putExtra("brand_name", "Changhong"));
                break;
            case "AudioSonic":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "AudioSonic"));
                break;
            case "Videocon STB":
                context.startActivity(new Intent(context, VIDEOCON_STB_MODELS.class)
                        .putExtra("brand_name", "Videocon STB"));
                break;
            case "Reliance STB":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "Reliance STB"));
                break;
            case "Shivaki":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "Shivaki"));
                break;
            case "Sinotec":
                context.startActivity(new Intent(context, SINOTEC_MODELS.class)
                        .putExtra("brand_name", "Sinotec"));
                break;
            case "Blaupunkt":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "Blaupunkt"));
                break;
            case "Mitsubishi":
                context.startActivity(new Intent(context, Mitsubishi_TV.class)
                        .putExtra("brand_name", "Mitsubishi"));
                break;
            case "SAMSUNG 2":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "SAMSUNG 2"));
                break;
            // This label with the " STB" suffix and the shorter label further down that shares its
            // first word are matched separately, and they send different brand_name values.
            case "Chanllenger STB":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "Chanllenger STB"));
                break;
            case "Medion TV":
                context.startActivity(new Intent(context, Medion_TV_Models.class)
                        .putExtra("brand_name", "Medion TV"));
                break;
            case "Magnavox":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "Magnavox"));
                break;
            case "LG":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "LG"));
                break;
            case "VU":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "VU"));
                break;
            case "AOC":
                context.startActivity(new Intent(context, AOC_MODELS.class)
                        .putExtra("brand_name", "AOC"));
                break;
            case "BBK":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "BBK"));
                break;
            case "BGH":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "BGH"));
                break;
            case "CCE":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "CCE"));
                break;
            case "Ilo":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "Ilo"));
                break;
            case "JVC":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "JVC"));
                break;
            case "NEC":
                context.startActivity(new Intent(context, NEC_Models.class)
                        .putExtra("brand_name", "NEC"));
                break;
            case "OKI":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "OKI"));
                break;
            case "RCA":
                context.startActivity(new Intent(context, RCA_Models.class)
                        .putExtra("brand_name", "RCA"));
                break;
            case "SEG":
                context.startActivity(new Intent(context, SEG_MODELS.class)
                        .putExtra("brand_name", "SEG"));
                break;
            case "TCL":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "TCL"));
                break;
            case "UMC":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "UMC"));
                break;
            case "Element":
                context.startActivity(new Intent(context, Elements_Models.class)
                        .putExtra("brand_name", "Element"));
                break;
            case "ASUS":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "ASUS"));
                break;
            case "Acer":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "Acer"));
                break;
            case "Aiwa":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "Aiwa"));
                break;
            case "Akai":
                context.startActivity(new Intent(context, Akai_Models.class)
                        .putExtra("brand_name", "Akai"));
                break;
            case "Alba":
                context.startActivity(new Intent(context, ALBA_MODELS.class)
                        .putExtra("brand_name", "Alba"));
                break;
            case "Apex":
                context.startActivity(new Intent(context, Apex_Models.class)
                        .putExtra("brand_name", "Apex"));
                break;
            case "Atec":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "Atec"));
                break;
            case "Beko":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "Beko"));
                break;
            case "Bush":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "Bush"));
                break;
            case "DEXP":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "DEXP"));
                break;
            case "Dell":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "Dell"));
                break;
            case "Ecco":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "Ecco"));
                break;
            case "Niko":
                context.startActivity(new Intent(context, Niko_TV_Models.class)
                        .putExtra("brand_name", "Niko"));
                break;
            case "SONY":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "SONY"));
                break;
            case "Saba":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "Saba"));
                break;
            case "Teac":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "Teac"));
                break;
            case "Veon":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "Veon"));
                break;
            case "Emerson":
                context.startActivity(new Intent(context, Emerson_Models.class)
                        .putExtra("brand_name", "Emerson"));
                break;
            case "Bauhn":
                context.startActivity(new Intent(context, Bauhn_Models.class)
                        .putExtra("brand_name", "Bauhn"));
                break;
            case "Colby":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "Colby"));
                break;
            case "Denon":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "Denon"));
                break;
            case "Dynex":
                context.startActivity(new Intent(context, Dynex_Models.class)
                        .putExtra("brand_name", "Dynex"));
                break;
            case "Funai":
                context.startActivity(new Intent(context, Funai_Models.class)
                        .putExtra("brand_name", "Funai"));
                break;
            case "Haier":
                context.startActivity(new Intent(context, Haier_Models.class)
                        .putExtra("brand_name", "Haier"));
                break;
            case "Humax":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "Humax"));
                break;
            case "Kendo":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "Kendo"));
                break;
            case "Kogan":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "Kogan"));
                break;
            case "Kolin":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "Kolin"));
                break;
            case "Konka":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "Konka"));
                break;
            case "Loewe":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "Loewe"));
                break;
            case "Logik":
                context.startActivity(new Intent(context, Logik_Models.class)
                        .putExtra("brand_name", "Logik"));
                break;
            case "Nexus":
                context.startActivity(new Intent(context, Nexus_TV_Models.class)
                        .putExtra("brand_name", "Nexus"));
                break;
            case "Nikai":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "Nikai"));
                break;
            case "Onida":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "Onida"));
                break;
            case "Orion":
                context.startActivity(new Intent(context, Orion_Models.class)
                        .putExtra("brand_name", "Orion"));
                break;
            case "Prima":
                context.startActivity(new Intent(context, PRIMA_MODELS.class)
                        .putExtra("brand_name", "Prima"));
                break;
            case "SHARP":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "SHARP"));
                break;
            case "Rubin":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "Rubin"));
                break;
            case "Sanyo":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "Sanyo"));
                break;
            case "Scott":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "Scott"));
                break;
            case "Seiki":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "Seiki"));
                break;
            case "Soniq":
                context.startActivity(new Intent(context, SONIQ_MODELS.class)
                        .putExtra("brand_name", "Soniq"));
                break;
            case "Supra":
                context.startActivity(new Intent(context, SUPRA_MODELS.class)
                        .putExtra("brand_name", "Supra"));
                break;
            case "Viore":
                context.startActivity(new Intent(context, VIORE_MODELS.class)
                        .putExtra("brand_name", "Viore"));
                break;
            case "Vivax":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "Vivax"));
                break;
            case "Vizio":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "Vizio"));
                break;
            case "Wansa":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "Wansa"));
                break;
            case "Comcast STB":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "Comcast STB"));
                break;
            case "PHILIPS":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "PHILIPS"));
                break;
            case "NFusion STB":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "NFusion STB"));
                break;
            case "Telefunken":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "Telefunken"));
                break;
            case "Thomson":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "Thomson"));
                break;
            // The one case whose extra differs from its label: " TV" is appended, so the receiver
            // sees a value that matches neither this label nor the STB label above.
            case "Chanllenger":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "Chanllenger TV"));
                break;
            case "Durabrand":
                context.startActivity(new Intent(context, DURA_BRAND_Models.class)
                        .putExtra("brand_name", "Durabrand"));
                break;
            case "Panasonic":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "Panasonic"));
                break;
            case "Continental":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "Continental"));
                break;
            case "Admiral":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "Admiral"));
                break;
            case "Toshiba":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "Toshiba"));
                break;
            case "Polaroid":
                context.startActivity(new Intent(context, POLAROID_Models.class)
                        .putExtra("brand_name", "Polaroid"));
                break;
            case "Insignia":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "Insignia"));
                break;
            case "Polytron":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "Polytron"));
                break;
            case "Broksonic":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "Broksonic"));
                break;
            // The slash and internal spaces are part of the label that must match exactly; the
            // same text goes into the extra.
            case "Atlanta DTH/STB":
                context.startActivity(new Intent(context, Atlanta_DTH_STB_Models.class)
                        .putExtra("brand_name", "Atlanta DTH/STB"));
                break;
            case "ELENBERG":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "ELENBERG"));
                break;
            case "Telstra STB":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "Telstra STB"));
                break;
            case "Orange STB":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "Orange STB"));
                break;
            case "Arcelik":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "Arcelik"));
                break;
            case "Dick Smith":
                context.startActivity(new Intent(context, Dick_Smith_Models.class)
                        .putExtra("brand_name", "Dick Smith"));
                break;
            case "AudioVox":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "AudioVox"));
                break;
            case "Palsonic":
                context.startActivity(new Intent(context, Palsonic_Models.class)
                        .putExtra("brand_name", "Palsonic"));
                break;
            case "Pioneer":
                context.startActivity(new Intent(context, Pioneer_Models.class)
                        .putExtra("brand_name", "Pioneer"));
                break;
            case "Fujitsu":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "Fujitsu"));
                break;
            case "Proscan":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "Proscan"));
                break;
            case "Westinghouse":
                context.startActivity(new Intent(context, WESTING_HOUSE_MODELS.class)
                        .putExtra("brand_name", "Westinghouse"));
                break;
            case "Horizon STB":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "Horizon STB"));
                break;
            // The only label in this switch starting with a lowercase letter; it matches only in
            // that exact lowercase form, while getSections still files it under the upper-case
            // letter.
            case "wharfedale":
                context.startActivity(new Intent(context, WHAR_FEDALE_MODELS.class)
                        .putExtra("brand_name", "wharfedale"));
                break;
            case "Sylvania":
                context.startActivity(new Intent(context, SYLVANIA_MODELS.class)
                        .putExtra("brand_name", "Sylvania"));
                break;
            case "GoldMaster STB":
                context.startActivity(new Intent(context, GOLD_MASTER_STB_Models.class)
                        .putExtra("brand_name", "GoldMaster STB"));
                break;
            case "Grundig":
                context.startActivity(new Intent(context, Grundig_Models.class)
                        .putExtra("brand_name", "Grundig"));
                break;
            case "Symphonic":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "Symphonic"));
                break;
            case "Condor":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "Condor"));
                break;
            case "Daewoo":
                context.startActivity(new Intent(context, Daewoo_Models.class)
                        .putExtra("brand_name", "Daewoo"));
                break;
            case "Elekta":
                context.startActivity(new Intent(context, MainAct.class)
                        .putExtra("brand_name", "Elekta"));
                break;
            case "GoldStar":
                context.startActivity(new Intent(context, GOLD_STAR_MODELS.class)
                        .putExtra("brand_name", "GoldStar"));
                break;
            // Any label not listed above, including one that differs only in case or spacing,
            // falls through to this toast instead of starting an Activity.
            default:
                // The label is read again from brands at the same position, so the toast names
                // exactly the row that was chosen.
                Toast.makeText(context, brands.get(position).label + " Comming Soon", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBindViewHolder(BrandViewHolder holder, int position) {
        Random rnd = new Random();
        int color = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
        // The row text comes straight from the label at this position of the current brands list;
        // there is no separate display name.
        holder.nameView.setText(brands.get(position).label);

        // String concatenation turns index into text, so the CharSequence overload of setText is
        // used; a bare int would select the overload that expects a string resource id.
        holder.priceView.setText(brands.get(position).index + "");

    }

    @Override
    public int getItemCount() {
        // Counts the current brands list, so the RecyclerView shows only what that list holds at
        // this moment.
        return brands.size();
    }

    /**
     * Package-private hook that redraws every row after brands has been changed or replaced; it
     * does no finer-grained diffing.
     */
    void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        // A new BrandFilter bound to this adapter is built on every call, so no filter state
        // survives between calls here.
        return new BrandFilter(this);
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Reads the table that getSections filled; calling this first throws NullPointerException,
        // and a sectionIndex outside the returned sections throws IndexOutOfBoundsException. With
        // sections [A, B] at positions [0, 2], section 1 gives 2.
        return sectionPositions.get(sectionIndex);
    }

    @Override
    public int getSectionForPosition(int position) {
        // Every position reports section 0 whatever its first letter, so a fast-scroll indicator
        // driven by this method shows the first section throughout.
        return 0;
    }

    // One section per distinct upper-cased first letter, remembering where each starts.
    @Override
    public Object[] getSections() {
        // Both lists are rebuilt from scratch on every call, so the sections reflect the brands
        // list as it is now, filtered or not.
        List<String> sections = new ArrayList<>();
        sectionPositions = new ArrayList<>();
        // Size is captured once; the list must not change while the scan runs.
        for (int i = 0, size = brands.size(); i < size; i++) {
            // Upper-casing merges first letters that differ only in case into one section. An
            // empty label makes charAt(0) throw StringIndexOutOfBoundsException.
            String section = String.valueOf(brands.get(i).getLabel().charAt(0)).toUpperCase();
            // Only the first time a letter is met creates a section. With labels alpha, Axe, beta
            // the result is sections [A, B] and positions [0, 2]; if the list is not sorted, a
            // letter seen again later gets no second entry and points at its first occurrence.
            if (!sections.contains(section)) {
                sections.add(section);
                // Added together with the section so the two lists stay aligned index for index.
                sectionPositions.add(i);
            }
        }
        // An empty brands list yields an empty array and an empty position table.
        return sections.toArray(new String[0]);
    }

    @Override
    public long getItemId(int position) {
        // The id equals the adapter position, so after filtering or any list change the same id
        // can stand for a different brand.
        return position;
    }

    /**
     * Inner, non-static class, so each holder keeps a reference to its adapter and reads its
     * fields such as interstitialMode and activity directly.
     */
    class BrandViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * The second view is named for a price but is filled with the brand's index in
         * onBindViewHolder.
         */
        TextView nameView, priceView;
        /**
         * Exposes the enclosing adapter to whatever holds this holder, such as the callbacks built
         * with it in onClick.
         */
        final BrandListAdapter adapter = BrandListAdapter.this;

        public BrandViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tvName);
            priceView = (TextView) itemView.findViewById(R.id.tvPrice);
            // The listener is set once per holder, not per bind, so a recycled holder keeps it;
            // only the name text is clickable, and taps elsewhere in the row reach no listener set
            // here.
            nameView.setOnClickListener(this);
        }

        /**
         * A tap never opens the brand directly. It always goes to AdManager.showInterstitialByCount with a callback
         * that wraps this holder. The mode chosen in the constructor selects both the callback
         * type and the last argument, 1 or 3; the tag "adapter" is the same in both modes.
         */
        @Override
        public void onClick(View view) {
            if (interstitialMode) {
                // activity is the AppCompatActivity passed in at construction; the ad is shown against it rather
                // than against context.
                AdManager.getInstance().showInterstitialByCount(activity, new ResultCallback(this), "adapter", 1);
            } else {
                // Same tag and activity as the other branch; only the callback class and the final
                // argument change.
                AdManager.getInstance().showInterstitialByCount(activity, new ResultCallbackTwo(this), "adapter", 3);
            }
        }

    }
}
