/*
 * Hosts the side drawer, built from four ListViews. Three of them map onto one flat position
 * space: mode rows below 3, the connection-settings row 3, and feedback rows 4 and 5. Clicks on
 * those three go through selectItem, which keeps one row checked across the lists, closes the
 * drawer and reports the position to the hosting activity through NavigationDrawerCallbacks. The
 * activity must call setUp once the fragment's view exists; it fills the lists, wires the
 * ActionBarDrawerToggle, and opens the drawer on launch until it has been opened once, a fact kept
 * in shared preferences. remoteMode and bugReportPending, set from outside, decide which rows are
 * enabled.
 */
package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.android.tv.remote;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.lanvilor.multi.universal.smart.tv.remote.R;

public class NavigationDrawerFragment extends Fragment {

  /**
   * Remember the position of the selected item.
   */
  private static final String SELECTED_NAVDRWR_POSITION_KEY = "selected_navigation_drawer_position";

  /**
   * The drawer is shown on launch until the user manually expands it. This shared preference
   * tracks this.
   */
  private static final String PREF_NAVDRWR_LEARNED = "navigation_drawer_learned";

  /**
   * Null until setUp runs, and selectItem skips its checked-state updates while they are null.
   */
  private ListView modeList;
  private ListView settingsList;
  private ListView feedbackList;

  /**
   * Holds the single take-bug-report row, which is shown or hidden through
   * setRemoteActionListVisible.
   */
  public ListView remoteActionList;


  /**
   * Set by setUp; isDrawerOpen and setDrawerOpen dereference it, while selectItem and the
   * bug-report click tolerate null.
   */
  public DrawerLayout drawerLayout;
  /**
   * Created in setUp; onOptionsItemSelected and onConfigurationChanged dereference it, so they
   * rely on setUp having run.
   */
  public androidx.appcompat.app.ActionBarDrawerToggle drawerToggle;
  /**
   * Mirrors PREF_NAVDRWR_LEARNED; while false, setUp opens the drawer on its own.
   */
  public boolean drawerLearned;
  /**
   * True after state restoration, which stops the automatic opening so recreating the fragment
   * does not pop the drawer again.
   */
  private boolean restored;

  private NavigationDrawerCallbacks callbacks;

  private int selectedPosition = 3; // Position 3 is the manage-connection item.

  /**
   * Mode rows are enabled and fully opaque only while this equals 1. Any other value, including
   * the default 7, greys them to 30% alpha and disables clicks.
   */
  public int remoteMode = 7;
  /**
   * While true, the bug-report row is disabled, so a second report cannot be started from it;
   * clearBugReportPending re-enables it.
   */
  public boolean bugReportPending = false;

  @Override
  public void onAttach(Context activity) {
    super.onAttach(activity);
    try {
      // onAttach runs before onCreate, so callbacks is already set when onCreate's selectItem
      // reports the initial position.
      callbacks = (NavigationDrawerCallbacks) activity;
    } catch (ClassCastException e) {
      throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
    drawerLearned = sp.getBoolean(PREF_NAVDRWR_LEARNED, false);

    if (savedInstanceState != null) {
      // Restores the last selection, which onCreate then reports to the activity again.
      selectedPosition = savedInstanceState.getInt(SELECTED_NAVDRWR_POSITION_KEY);
      restored = true;
    }

    // No lists or drawer exist yet, so this only stores the position and notifies the activity;
    // setUp applies the checked state later.
    selectItem(selectedPosition);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // Lets this fragment receive onOptionsItemSelected, where the home item is handed to the
    // drawer toggle.
    setHasOptionsMenu(true);
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Cleared so selectItem stops notifying an activity that is gone.
    callbacks = null;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The toggle consumes the home item to open or close the drawer, and any other item falls to
    // the default handling.
    return drawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Saved so a recreated fragment restores the selection and marks itself restored.
    outState.putInt(SELECTED_NAVDRWR_POSITION_KEY, selectedPosition);
  }

  /**
   * Returns true if the drawer with the app navigation is currently open.
   */
  public boolean isDrawerOpen() {
    return drawerLayout.isDrawerOpen(Gravity.START);
  }

  public void clearBugReportPending() {
    bugReportPending = false;
  }

  public void setRemoteActionListVisible(boolean visible) {
    remoteActionList.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  public void selectItem(int position) {
    // Stored even before the views exist, which is how setUp later learns which row to check.
    selectedPosition = position;

    if (modeList != null) {
      if (settingsList != null) {
        // For example, tapping the settings row gives selectItem(3), which unchecks mode rows 0-2
        // and feedback row 1 and checks settings row 0. Position 4 changes none of these, and
        // feedback row 0 is then unchecked for every position.
        if (position < 3) {
          modeList.setItemChecked(position, true);
          settingsList.setItemChecked(0, false);
          feedbackList.setItemChecked(1, false);
        } else if (position == 3) {
          modeList.setItemChecked(0, false);
          modeList.setItemChecked(1, false);
          modeList.setItemChecked(2, false);
          settingsList.setItemChecked(0, true);
          feedbackList.setItemChecked(1, false);
        } else if (position == 5) {
          modeList.setItemChecked(0, false);
          modeList.setItemChecked(1, false);
          modeList.setItemChecked(2, false);
          settingsList.setItemChecked(0, false);
          feedbackList.setItemChecked(1, true);
        }
        feedbackList.setItemChecked(0, false);
      }

    }
    if (drawerLayout != null) {
      // Every selection closes the drawer once it exists.
      drawerLayout.closeDrawer(Gravity.START);
    }
    if (callbacks != null) {
      // The activity receives the flat position; callbacks is null after onDetach, and then
      // nothing is reported.
      callbacks.onDrawerItemSelected(position);
    }
  }

  public void setDrawerOpen(boolean open) {
    if (open) {
      drawerLayout.openDrawer(Gravity.START);
    } else {
      drawerLayout.closeDrawer(Gravity.START);
    }
  }


  public void setUp(DrawerLayout drawerLayout, androidx.appcompat.app.ActionBar actionBar, boolean isHelpAvailable) {


    // getView() is non-null only after onCreateView, so setUp has to run after the fragment's view
    // is created.
    View fragmentView = getView();

    modeList = (ListView) fragmentView.findViewById(R.id.mode_list);
    modeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectItem(position);
      }
    });

    class ModeListAdapter extends ArrayAdapter<String> {

      /**
       * The ActionBar serves only as a source of its themed context, so the rows match the action
       * bar theme.
       */
      public ModeListAdapter(androidx.appcompat.app.ActionBar context, int layoutResourceId,
          int textViewResourceId, String[] items) {
        super(context.getThemedContext(), layoutResourceId, textViewResourceId, items);
      }

      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        ImageView icon = (ImageView) view.findViewById(R.id.icon);

        // Icons are chosen by row index.
        switch (position) {
          case 0:
            icon.setImageResource(R.drawable.menu_dpad);
            break;
          case 1:
            icon.setImageResource(R.drawable.menu_trackpad);
            break;
          case 2:
            icon.setImageResource(R.drawable.menu_gamepad);
            break;
          default:
            break;
        }

        View text = view.findViewById(R.id.text);
        // The whole list dims together, because the alpha depends only on remoteMode and not on
        // the row.
        if (remoteMode == 1) {
          icon.setAlpha(1.0f);
          text.setAlpha(1.0f);
        } else {

          icon.setAlpha(0.3f);
          text.setAlpha(0.3f);
        }

        return view;
      }

      /**
       * Returning false while remoteMode is not 1 makes the ListView ignore clicks on every mode
       * row.
       */
      @Override public boolean isEnabled(int position) {
        return remoteMode == 1;
      }
    }

    String[] items = new String[] {
        getString(R.string.dpad_section),
        getString(R.string.touchpad_section)
    };
    modeList.setAdapter(new ModeListAdapter(actionBar, R.layout.drawer_list_item, R.id.text, items));

    remoteActionList = (ListView) fragmentView.findViewById(R.id.remote_action_list);
    remoteActionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only row 0 exists. It sets bugReportPending before asking CoreRemoteActivity for the
        // report, which disables the row through ActionListAdapter.isEnabled.
        if (position == 0) {
          bugReportPending = true;
          ((CoreRemoteActivity) getActivity()).takeBugReport();
          // Unchecked right away so the row acts like a button rather than a lasting selection.
          remoteActionList.setItemChecked(position, false);
          if (NavigationDrawerFragment.this.drawerLayout != null) {
            NavigationDrawerFragment.this.drawerLayout.closeDrawer(Gravity.START);
          }
        }
      }
    });

    class ActionListAdapter extends ArrayAdapter<String> {
      public ActionListAdapter(androidx.appcompat.app.ActionBar context, int layoutResourceId,
                             int textViewResourceId, String[] items) {
        super(context.getThemedContext(), layoutResourceId, textViewResourceId, items);
      }

      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        ImageView icon = (ImageView) view.findViewById(R.id.icon);

        switch (position) {
          case 0:
            icon.setImageResource(R.drawable.ic_bugreport);
            break;
          default:
            break;
        }
        return view;
      }
      @Override
      public boolean isEnabled(int position) {
        return !bugReportPending;
      }
    }

    items = new String[] {
        getString(R.string.take_bug_report)
    };
    remoteActionList.setAdapter(new ActionListAdapter(actionBar, R.layout.drawer_list_item,
        R.id.text, items));

    settingsList = (ListView) fragmentView.findViewById(R.id.setting_list);
    settingsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Settings row 0 becomes flat position 3.
        selectItem(position + 3);
      }
    });

    class SettingsListAdapter extends ArrayAdapter<String> {

      public SettingsListAdapter(androidx.appcompat.app.ActionBar context, int layoutResourceId,
          int textViewResourceId, String[] items) {
        super(context.getThemedContext(), layoutResourceId, textViewResourceId, items);
      }

      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        ImageView icon = (ImageView) view.findViewById(R.id.icon);

        switch (position) {
          case 0:
            icon.setImageResource(R.drawable.menu_manage_connection);
            break;
          default:
            break;
        }
        return view;
      }
    }

    items = new String[] {
        getString(R.string.manage_connection_section)
    };
    settingsList.setAdapter(new SettingsListAdapter(actionBar, R.layout.drawer_list_item,
        R.id.text, items));

    // With help available, the feedback list has one combined help-and-feedback row; without it, a
    // feedback row and an about row.
    int feedbackSectionResId = isHelpAvailable ?
        R.string.help_and_feedback_section : R.string.feedback_section;
    items = ((isHelpAvailable)) ?
        new String[] {
            getString(feedbackSectionResId),
        } :
        new String[] {
          getString(feedbackSectionResId),
          getString(R.string.about_section)
        };


    feedbackList = (ListView) fragmentView.findViewById(R.id.feedback_and_help_list);
    feedbackList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Offset 4, so row 0 is position 4 and the about row is position 5.
        selectItem(position + 4);
      }
    });

    class FeedbackListAdapter extends ArrayAdapter<String> {
      public FeedbackListAdapter(androidx.appcompat.app.ActionBar context, int layoutResourceId,
                                 int textViewResourceId, String[] items) {
        super(context.getThemedContext(), layoutResourceId, textViewResourceId, items);
      }

      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        ImageView icon = (ImageView) view.findViewById(R.id.icon);

        switch (position) {
          case 0:
            icon.setImageResource(R.drawable.ic_feedback);
            break;
          case 1:
            icon.setImageResource(R.drawable.menu_about);
            break;
          default:
            break;
        }
        return view;
      }
    }
    feedbackList.setAdapter(new FeedbackListAdapter(actionBar, R.layout.drawer_list_item,
    R.id.text, items));
    // Applies the checked state that selectItem could not set earlier because the lists were null;
    // position 4 checks nothing.
    if (selectedPosition < 3) {
      modeList.setItemChecked(selectedPosition, true);
    } else if (selectedPosition == 3) {
      settingsList.setItemChecked(0, true);
    } else if (selectedPosition == 5) {
      feedbackList.setItemChecked(1, true);
    }

    // From here on, selectItem and setDrawerOpen can close or open the drawer.
    this.drawerLayout = drawerLayout;

    drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START);

    // Enables the home button on which the drawer toggle draws its indicator.
    actionBar.setDisplayHomeAsUpEnabled(true);
    actionBar.setHomeButtonEnabled(true);

    drawerToggle = new androidx.appcompat.app.ActionBarDrawerToggle(getActivity(), drawerLayout,
        R.string.navigation_drawer_open, R.string.navigation_drawer_close) {

      @Override
      public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        // isAdded guards against a drawer callback arriving after the fragment is detached, when
        // getActivity would be null.
        if (NavigationDrawerFragment.this.isAdded()) {
          if (!drawerLearned) {
            // The first time the drawer reports opened, it is marked learned in memory and in
            // shared preferences, so later launches no longer open it automatically.
            drawerLearned = true;
            SharedPreferences sp =
                PreferenceManager.getDefaultSharedPreferences(NavigationDrawerFragment.this.getActivity());
            sp.edit().putBoolean(PREF_NAVDRWR_LEARNED, true).apply();
          }
          // Rebuilds the options menu so it can reflect whether the drawer is open.
          NavigationDrawerFragment.this.getActivity().supportInvalidateOptionsMenu();
        }
      }

      @Override
      public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        if (NavigationDrawerFragment.this.isAdded()) {
          NavigationDrawerFragment.this.getActivity().supportInvalidateOptionsMenu();
        }
      }
    };

    // Opens automatically only on a fresh start before the drawer has ever been marked learned.
    if (!drawerLearned && !restored) {
      drawerLayout.openDrawer(Gravity.START);
    }

    // syncState is posted so it runs after the drawer has settled its restored open or closed
    // state, keeping the toggle indicator in step.
    drawerLayout.post(new Runnable() {
      @Override
      public void run() {
        drawerToggle.syncState();
      }
    });

    // Registering the toggle as listener makes its onDrawerOpened and onDrawerClosed overrides
    // above run on each change.
    drawerLayout.setDrawerListener(drawerToggle);
  }

  /**
   * Needs setUp first, since modeList is dereferenced. invalidateViews rebuilds the rows so the
   * new alpha and enabled state show at once.
   */
  public void setRemoteMode(int mode) {
    remoteMode = mode;
    modeList.invalidateViews();
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {

    super.onConfigurationChanged(newConfig);

    // Passes the new configuration to the toggle so its indicator follows configuration changes.
    drawerToggle.onConfigurationChanged(newConfig);
  }

  public static interface NavigationDrawerCallbacks {

    /**
     * Receives the flat positions produced by selectItem: 0-2 for modes, 3 for connection
     * settings, 4 and 5 for feedback.
     */
    void onDrawerItemSelected(int position);
  }
}
