/*
 * Builds one list row per code in LocaleUtils.LANGUAGES, taking the flag and display name at the
 * same index and checking the row whose code equals the saved language. A tap stores the chosen
 * code through the LanguageManager helper, then starts Choose_tv_type as the root of a fresh task.
 * The back icon only closes the screen.
 */
package com.free.whatsapp.status.saver.downloader.ui.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lanvilor.multi.universal.smart.tv.remote.Choose_tv_type;
import com.lanvilor.multi.universal.smart.tv.remote.R;
import com.lanvilor.multi.universal.smart.tv.remote.application.MyApp;
import com.lanvilor.multi.universal.smart.tv.remote.ir.LanguageManager;
import com.lanvilor.multi.universal.smart.tv.remote.ir.LocaleUtils;
import com.lanvilor.multi.universal.smart.tv.remote.model.LanguageModel;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the app's languages; a pick is saved through LanguageManager and the dashboard is opened
 * again, so every screen is rebuilt in the new language.
 */
public class LanguageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);

        // The helper from the application companion is read once here for the saved code and used
        // again in the click handler, so it is kept in a final local the anonymous listener can
        // capture.
        final LanguageManager languageManager = MyApp.Companion.getHelper();
        String current = languageManager.getSavedLanguage();
        String[] names = getResources().getStringArray(R.array.language_names);
        // Flags, names and codes are matched only by index: the loop reads flags[i] and names[i]
        // for each entry of LocaleUtils.LANGUAGES, so all three must keep the same order. If
        // either array is shorter, the loop throws ArrayIndexOutOfBoundsException; with six flags,
        // a seventh code fails at i = 6.
        int[] flags = {R.drawable.ic_flag_en, R.drawable.ic_flag_hi, R.drawable.ic_flag_es,
                R.drawable.ic_flag_fr, R.drawable.ic_flag_de, R.drawable.ic_flag_pt};
        final List<LanguageModel> languages = new ArrayList<>();
        for (int i = 0; i < LocaleUtils.LANGUAGES.length; i++) {
            String code = LocaleUtils.LANGUAGES[i];
            // Calling equals on the code lets the saved value be null. In that case no row is
            // checked.
            languages.add(new LanguageModel(flags[i], names[i], code.equals(current), code));
        }

        ListView list = findViewById(R.id.rv_languages);
        list.setAdapter(new ArrayAdapter<LanguageModel>(this, R.layout.item_language, languages) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The ListView's recycled row is reused when offered, and item_language is
                // inflated only otherwise. All three child views are rebound on every call, so a
                // reused row never shows the previous item's flag, name or check.
                View row = convertView != null ? convertView
                        : getLayoutInflater().inflate(R.layout.item_language, parent, false);
                LanguageModel model = getItem(position);
                ((ImageView) row.findViewById(R.id.iv_flag)).setImageResource(model.getImageRes());
                ((TextView) row.findViewById(R.id.tv_language)).setText(model.getLanguageName());
                ((RadioButton) row.findViewById(R.id.rb_selected)).setChecked(model.isSelected());
                return row;
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The language is saved before the next screen is started, so Choose_tv_type is
                // created only after setLanguage has run.
                languageManager.setLanguage(LanguageActivity.this, languages.get(position).getLanguageCode());
                // NEW_TASK together with CLEAR_TASK removes every activity already in the task.
                // Screens that were open under the old language are therefore not kept behind the
                // new one.
                startActivity(new Intent(LanguageActivity.this, Choose_tv_type.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
