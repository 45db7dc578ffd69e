/*
 * Robolectric tests that build the brand-list activity fully, then drive it the way a user would:
 * typing into the search field, touching the list's index bar, tapping rows, the Wi-Fi link and
 * the overflow menu. Each test checks either the rows shown or the intent the activity started.
 * The main looper is idled after every change, because filtering, layout and clicks settle only
 * when queued work runs. labels() and tapBrand() reach rows through view holders, scrolling each
 * row into place first.
 */
package com.lanvilor.multi.universal.smart.tv.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.PrivacyPolicyActivity;
import com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.android.tv.remote.MD_RemoteActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The IR brand list: search, alphabet index bar, opening a brand, the Wi-Fi link and the overflow menu. */
@RunWith(RobolectricTestRunner.class)
public class BrandListScreenTest {
    private MD_Select_tv_Brands screen;
    private RecyclerView list;

    @Before
    public void start() {
        // setup() takes the activity through create, start and resume, so the list is laid out
        // before any test runs.
        screen = Robolectric.buildActivity(MD_Select_tv_Brands.class).setup().get();
        list = screen.findViewById(R.id.lvProducts);
        // Lets the first layout and any posted work finish, so the adapter's items and the list's
        // size are ready.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> labels() {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // RecyclerView binds only rows that are in view. Scrolling first makes
            // findViewHolderForAdapterPosition return a holder instead of null.
            list.scrollToPosition(i);
            idle();
            labels.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tvName)).getText().toString());
        }
        return labels;
    }

    private Intent tapBrand(String label) {
        ((EditText) screen.findViewById(R.id.etSearch)).setText(label);
        // Filtering by the full label keeps the target among a few rows. Its index is then looked
        // up in the filtered labels, so the label must match a row's text exactly, case included.
        idle();
        list.findViewHolderForAdapterPosition(labels().indexOf(label)).itemView.findViewById(R.id.tvName).performClick();
        idle();
        // Returns the intent of the activity the tap started, taken off the shadow's queue.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void searchKeepsTheBrandsStartingWithThePrefixAndAnEmptyQueryRestoresAll() {
        // 135 is the full brand count, and clearing the search must bring the list back to it.
        assertEquals(135, list.getAdapter().getItemCount());
        ((EditText) screen.findViewById(R.id.etSearch)).setText("ph");
        idle();
        // The prefix match ignores case: both a mixed-case and an all-capital brand starting with
        // those letters are kept, in list order.
        assertEquals(Arrays.asList("Philco", "PHILIPS"), labels());
        ((EditText) screen.findViewById(R.id.etSearch)).setText("");
        idle();
        assertEquals(135, list.getAdapter().getItemCount());
    }

    @Test
    public void touchingALetterOnTheIndexBarScrollsItsFirstBrandToTheTop() {
        SectionIndexer indexer = (SectionIndexer) list.getAdapter();
        List<Object> sections = Arrays.asList(indexer.getSections());
        int s = sections.indexOf("S");
        float density = screen.getResources().getDisplayMetrics().density;
        // The touch point assumes the index bar runs from 4 dp below the top to 4 dp above the
        // bottom, split evenly among the sections, and is touched 16 dp in from the right edge.
        // For example, at density 1 with a height of 808 px and 20 sections, step is 40 px, and
        // section 3 is touched at y = 4 + 120 + 20 = 144, its middle.
        float top = 4 * density, step = (list.getHeight() - 8 * density) / sections.size();
        float x = list.getWidth() - 16 * density, y = top + step * s + step / 2;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point and time make a tap on the bar.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        idle();
        int first = ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
        // The section's first brand must be scrolled to the very top, not merely into view.
        assertEquals(indexer.getPositionForSection(s), first);
        assertEquals("Saba", ((TextView) list.findViewHolderForAdapterPosition(first).itemView.findViewById(R.id.tvName)).getText().toString());
    }

    @Test
    public void tappingABrandOpensItsModelScreenOrTheGenericRemoteWithItsName() {
        // A brand with its own model screen opens that screen directly.
        assertEquals(Akai_Models.class.getName(), tapBrand("Akai").getComponent().getClassName());
        // Query and label are the lower-case string, so the row must show the brand in lower case.
        assertEquals(WHAR_FEDALE_MODELS.class.getName(), tapBrand("wharfedale").getComponent().getClassName());
        Intent generic = tapBrand("Chanllenger");
        assertEquals(MainAct.class.getName(), generic.getComponent().getClassName());
        // A brand without its own screen opens the generic remote, which receives the brand's
        // label plus " TV" in brand_name.
        assertEquals("Chanllenger TV", generic.getStringExtra("brand_name"));
        assertEquals(Orion_Models.class.getName(), tapBrand("Orion").getComponent().getClassName());
    }

    @Test
    public void wifiLinkOpensTheSmartTvRemote() {
        screen.findViewById(R.id.wifi_remote).performClick();
        assertEquals(MD_RemoteActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void menuButtonOpensTheOverflowMenuWhoseItemsWork() {
        screen.findViewById(R.id.menu_btn).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertNotNull(popup);
        // The listener is called directly with each item. getNextStartedActivity removes each
        // intent from the queue, so every check sees only the intent of the item just clicked.
        PopupMenu.OnMenuItemClickListener items = shadowOf(popup).getOnMenuItemClickListener();

        items.onMenuItemClick(popup.getMenu().findItem(R.id.privacy));
        assertEquals(PrivacyPolicyActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        items.onMenuItemClick(popup.getMenu().findItem(R.id.moreapp1));
        // More apps opens a store search URI built from the account_name string.
        assertEquals("market://search?q=pub:" + screen.getString(R.string.account_name), shadowOf(screen).getNextStartedActivity().getDataString());

        items.onMenuItemClick(popup.getMenu().findItem(R.id.shareapp));
        // The started intent wraps the share intent in EXTRA_INTENT, as a chooser does, and the
        // wrapped one is checked.
        Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + screen.getPackageName()));

        items.onMenuItemClick(popup.getMenu().findItem(R.id.Feedback));
        Intent mail = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The first recipient must be the account_email string.
        assertEquals(screen.getString(R.string.account_email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        items.onMenuItemClick(popup.getMenu().findItem(R.id.rateus));
        // Rate us starts no activity; it shows a dialog, and the check is that this dialog has a
        // rating bar.
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.rating_bar);
        assertNotNull(dialog);
    }
}
