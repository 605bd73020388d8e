package com.fendatra.ffxivtime;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import app.data.nodes.GatheringItem;
import app.data.nodes.GatheringJob;
import app.data.nodes.ItemRarity;
import app.data.nodes.SpawnWindow;
import app.data.nodes.Zone;

import app.data.schedule.TimeRow;

import app.data.tiers.ClockHour;
import app.data.tiers.GameClock;
import app.data.tiers.TimeListener;

import util.DrawableUtil;

public class MainActivity extends Activity implements TimeListener, CompoundButton.OnCheckedChangeListener {

    private GameClock filterState;
    private LinearLayout container;
    private List<TimeRow> nodes; // Containing all given nodes
    private long currentHour;
    private TimeRow placeholderNode;

    private List<String> entryNames; //list with keys of nodes to add to sticky filter
    private List<String> alertNodes; //And for onEnter & onLeave alerts

    private ToggleButton repeatToggle, alarmToggle, colorEffectToggle, notifyToggle;
    private CheckBox arrFilterCheckBox, hwFilterCheckBox, notifyBox, shbFilterCheckBox, ewFilterCheckBox,
            botFilterCheckBox, uFilterCheckBox, lFilterCheckBox, eFilterCheckBox, dawnBox, groupSettingCheckBox,
            posSettingCheckBox, showDayBox, audioCheckBox, notificationCheckBox, sectionCheckBox, alarmCheckBox;
    private Button resetButton, alarmButton, permissionButton;

    //Preferences
    private SharedPreferences preferences;

    // Sounds and vibration
    private SoundPool soundPool;
    private int alarmMinutes, activeSoundId;
    private float volume;
    private Vibrator vibrator;

    private Resources resources;

    private AlarmManager alarmManager;
    private PendingIntent alarmIntent;

    private EditText searchInput; //search box

    private int requestCode = 234;
    private boolean alarmEnabled;

    /**
     * Wires up the filter, search and setting controls and restores their saved state.
     */
    private void setupControls(SharedPreferences preferences, View view) {
        ((Button) view.findViewById(R.id.filterButton)).setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening or closing any panel first hides the inline controls of every row.
                stop();
                ScrollView svScrollView = findViewById(R.id.main_controls);
                svScrollView.setVisibility(svScrollView.isShown() ? View.GONE : View.VISIBLE);
            }
        });

        ((Button) view.findViewById(R.id.close_filters_button)).setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                stop();
                ScrollView svScrollView = findViewById(R.id.main_controls);
                svScrollView.setVisibility(View.GONE);
            }
        });

        Activity activity = this;
        ((Button) view.findViewById(R.id.searchButton)).setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                stop();
                LinearLayout svScrollView = findViewById(R.id.search_controls);
                if (svScrollView.isShown()) {
                    // When the search panel closes, its input loses focus and its text is cleared;
                    // the text change fires the watcher, so the filters reset to show everything.
                    searchInput.setFocusable(false);
                    searchInput.setFocusableInTouchMode(false);
                    searchInput.getText().clear();
                    findViewById(R.id.container).requestFocus();
                    hideKeyboard(activity);
                    svScrollView.setVisibility(View.GONE);
                } else {
                    searchInput.setFocusable(true);
                    searchInput.setFocusableInTouchMode(true);
                    svScrollView.setVisibility(View.VISIBLE);
                }
            }
        });

        ((Button) view.findViewById(R.id.search_clear)).setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchInput.getText().clear();
            }
        });

        // Every filter defaults to shown (true) when no preference exists yet, so a first launch
        // lists all nodes.
        arrFilterCheckBox.setChecked(preferences.getBoolean("arr_filter", true));
        hwFilterCheckBox.setChecked(preferences.getBoolean("hw_filter", true));
        notifyBox.setChecked(preferences.getBoolean("sb_filter", true));
        shbFilterCheckBox.setChecked(preferences.getBoolean("shb_filter", true));
        ewFilterCheckBox.setChecked(preferences.getBoolean("ew_filter", true));
        uFilterCheckBox.setChecked(preferences.getBoolean("u_filter", true));
        lFilterCheckBox.setChecked(preferences.getBoolean("l_filter", true));
        eFilterCheckBox.setChecked(preferences.getBoolean("e_filter", true));
        dawnBox.setChecked(preferences.getBoolean("min_filter", true));
        botFilterCheckBox.setChecked(preferences.getBoolean("bot_filter", true));

        showDayBox.setChecked(preferences.getBoolean("vibration_setting", true));
        audioCheckBox.setChecked(preferences.getBoolean("audio_setting", true));
        sectionCheckBox.setChecked(preferences.getBoolean("section_setting", true));
        notificationCheckBox.setChecked(preferences.getBoolean("notification_setting", false));

        // Listeners are attached after the saved values are restored, so restoring them does not
        // set off applyFilters and saveSettings once per box.
        showDayBox.setOnCheckedChangeListener(this);
        audioCheckBox.setOnCheckedChangeListener(this);
        sectionCheckBox.setOnCheckedChangeListener(this);
        arrFilterCheckBox.setOnCheckedChangeListener(this);
        hwFilterCheckBox.setOnCheckedChangeListener(this);
        notifyBox.setOnCheckedChangeListener(this);
        shbFilterCheckBox.setOnCheckedChangeListener(this);
        ewFilterCheckBox.setOnCheckedChangeListener(this);
        uFilterCheckBox.setOnCheckedChangeListener(this);
        lFilterCheckBox.setOnCheckedChangeListener(this);
        eFilterCheckBox.setOnCheckedChangeListener(this);
        dawnBox.setOnCheckedChangeListener(this);
        botFilterCheckBox.setOnCheckedChangeListener(this);

        // These controls get their own listeners below, and restoring them happens before those
        // listeners are attached for the same reason.
        repeatToggle.setChecked(preferences.getBoolean("time_setting", false));
        groupSettingCheckBox.setChecked(preferences.getBoolean("group_setting", true));
        alarmToggle.setChecked(preferences.getBoolean("namesort_setting", false));
        posSettingCheckBox.setChecked(preferences.getBoolean("pos_setting", false));
        notifyToggle.setChecked(preferences.getBoolean("zone_setting", false));
        colorEffectToggle.setChecked(preferences.getBoolean("color_effect", false));


        notificationCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Unchecking does nothing here, so the setting is not saved when it is turned off,
                // because this listener replaces the shared one set on the other checkboxes.
                if (notificationCheckBox.isChecked()) {
                    // POST_NOTIFICATIONS is requested through the runtime prompt; while permission
                    // is missing this returns before saving, so the box stays checked but unsaved
                    // until the permission result arrives.
                    if (Build.VERSION.SDK_INT >= 23)  // check if Android >= 6.0, if yes show permission popup
                        if (DrawableUtil.checkSelfPermission(MainActivity.this, Manifest.permission.POST_NOTIFICATIONS)
                                != PackageManager.PERMISSION_GRANTED) {
                            // 4273 is the request code that the permission result callback
                            // receives back.
                            requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 4273);
                            return;
                        }

                    // With permission in place, this falls through to the shared handler, which
                    // reapplies the filters and saves.
                    MainActivity.this.onCheckedChanged(compoundButton, b);
                }
            }
        });

        repeatToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                for (TimeRow i : nodes)
                    i.updateTimeText(repeatToggle.isChecked());
                saveSettings(true);
            }
        });

        posSettingCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                for (TimeRow i : nodes)
                    i.updatePosition(posSettingCheckBox.isChecked());
                saveSettings(true);
            }
        });

        notifyToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                for (TimeRow i : nodes)
                    i.updateZoneText(notifyToggle.isChecked());
                saveSettings(true);
            }
        });

        colorEffectToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                for (TimeRow i : nodes)
                    i.updateUnused(colorEffectToggle.isChecked());
                start2();
            }
        });

        groupSettingCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Grouping and name sorting change the order of the list, so the list is rebuilt
                // before the layouts are redrawn by start2.
                refreshNodeList();
                start2();
            }
        });

        alarmToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                refreshNodeList();
                start2();
            }
        });

        sectionCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                start2();
            }
        });

        alarmCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b)
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                else
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        });
        // The listener is attached before the restore on purpose, so a saved "on" value sets
        // FLAG_KEEP_SCREEN_ON straight away.
        alarmCheckBox.setChecked(preferences.getBoolean("keepScreenOn_setting", false));

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Filtering runs after every edit, so clearing the text in the search box shows
                // all rows again.
                applyFilters();
            }

            @Override
            public void beforeTextChanged(CharSequence seq, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence seq, int start, int end, int count) {
            }
        });
    }

    private void setupStickyPurge(SharedPreferences preferences) {

        // A missing "sticky" preference leaves the list empty; bad JSON is logged and skipped, and
        // a bad element is dropped on its own without losing the rest.
        String purges = preferences.getString("sticky", null);
        JSONArray jArray = null;

        if (purges != null) {
            try {
                jArray = new JSONArray(purges);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (jArray != null)
                for (int i = 0; i < jArray.length(); i++)
                    try {
                        entryNames.add(jArray.get(i).toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
        }

        Activity me = this;
        resetButton.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no sticky nodes the confirmation dialog is not shown at all.
                if (entryNames.isEmpty())
                    return;

                new AlertDialog.Builder(me)
                        .setTitle("Purge All Sticky Nodes?")
                        .setMessage("Do you really want to purge all sticky nodes?")
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                // Rows are cleared before the key list is emptied, then start2
                                // saves the empty state and redraws the layouts.
                                for (TimeRow row : nodes) {
                                    row.clearView();
                                }
                                entryNames.clear();
                                start2();
                            }
                        })
                        .setNegativeButton(android.R.string.no, null).show();
            }
        });
    }

    private boolean isAlerted(ClockHour hour, GatheringItem item, GatheringJob job, Zone zone, int x, int y) {
        return alertNodes.contains(buildNodeKey(hour, item, job, zone, x, y));
    }

    //Adds all gathering nodes.
    private void initNodes() {
        //init placeholder
        placeholderNode = new TimeRow(this, GatheringJob.F, SpawnWindow._1H, ClockHour._12A, 0,
                ItemRarity.U, GatheringItem.EMPTYLIST, Zone.MOR_DHONA, -1, -1);
        // The placeholder row goes first in the list and uses -1 coordinates, so it never collides
        // with a real node key.
        nodes.add(placeholderNode);

        // Batches are appended in this fixed order and the list keeps insertion order; moving a
        // call changes where its rows land before any grouping or sorting.
        addBatchOne();
        addBatchThree();
        addBatchFour();
        addBatchTwo();
        addNodeGroupFour();
        populateRarefiedNodes();

        addStormbloodNodes();
        addShadowbringersNodes();

        addHeavenswardNodes();

        populateNodes();
        addStonehardwaterNodes();

        addNodeGroupTwo();
        addNodeGroupThree();
        addNodeGroupOne();
        populateSetFour();
        loadNodesSetB();
        loadNodesSetC();
        loadNodesSetA();

        addEndwalkerNodes();

        addThunderNodes();
        addLochsNodes();
        addDravanianNodes();

        addEarlyNodes();

        populateSetTwo();
        populateSetThree();
        populateSetOne();
    }

    private boolean isSticky(ClockHour hour, GatheringItem item, GatheringJob job, Zone zone, int x, int y) {
        return entryNames.contains(buildNodeKey(hour, item, job, zone, x, y));
    }

    private void addEarlyNodes() {
        nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._4H, ClockHour._8A, 0, ItemRarity.E,
                GatheringItem.EWERCLAY, Zone.LABYRINTHOS,
                10, 34));
        nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._4H, ClockHour._8A, 0, ItemRarity.E,
                GatheringItem.WINDCLUSTER, Zone.LABYRINTHOS,
                10, 34));

        nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._4H, ClockHour._12P, 0, ItemRarity.E,
                GatheringItem.PALMCHIPPINGS, Zone.THAVNAIR,
                26, 15));
        nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._4H, ClockHour._12P, 0, ItemRarity.E,
                GatheringItem.FIRECLUSTER, Zone.THAVNAIR,
                26, 15));
    }

    public boolean isShowDayOn() {
        return showDayBox.isChecked();
    }

    @Override
    public void start2() {
        saveSettings(true);
        rebuildNodeLayouts(findViewById(R.id.container));
    }

    @Override
    public void stop() {
        for (TimeRow node : nodes)
            node.hideControls();
    }

    @Override
    public void onEnter(ClockHour hour, GatheringItem item, GatheringJob job, Zone zone, int x, int y, boolean enabled) {
        // Toggling is remove-then-add, so a key appears at most once in alertNodes no matter how
        // often the row is toggled on.
        String key = buildNodeKey(hour, item, job, zone, x, y);
        alertNodes.remove(key);

        if (enabled)
            alertNodes.add(key);
    }

    @Override
    public void onLeave(ClockHour hour, GatheringItem item, GatheringJob job, Zone zone, int x, int y, boolean enabled) {
        // onLeave maintains the sticky list (entryNames), not the alert list; the same
        // remove-then-add keeps each key unique.
        String key = buildNodeKey(hour, item, job, zone, x, y);
        entryNames.remove(key);

        if (enabled)
            entryNames.add(key);
    }


    @Override
    public boolean canEnter(ClockHour hour, GatheringItem item, GatheringJob job, Zone zone, int x, int y) {
        return isAlerted(hour, item, job, zone, x, y);
    }

    @Override
    public boolean canLeave(ClockHour hour, GatheringItem item, GatheringJob job, Zone zone, int x, int y) {
        return isSticky(hour, item, job, zone, x, y);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        applyFilters();
        saveSettings(true);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater li = getLayoutInflater();

        createNotificationChannel2();
        preferences = getPreferences(Context.MODE_PRIVATE);
        resources = getResources();
        alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);


        View localView = li.inflate(R.layout.activity_main, null, false);
        setContentView(localView);
        colorEffectToggle = findViewById(R.id.color_effect);

        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Up to 10 sounds can play at once on the notification stream; the loaded IDs are stored
        // for later playback.
        soundPool = new SoundPool(10, AudioManager.STREAM_NOTIFICATION, 0);
        activeSoundId = soundPool.load(this, R.raw.featureunlocked, 1);
        alarmMinutes = soundPool.load(this, R.raw.untarget, 1);
        // Volume is a 0–1 fraction of the stream maximum, for example 5 of 15 gives about 0.33; it
        // is read only once, here.
        volume = (float) am.getStreamVolume(AudioManager.STREAM_NOTIFICATION) / am.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION);

        setVolumeControlStream(AudioManager.STREAM_NOTIFICATION);

        filterState = new GameClock(this);
        nodes = new ArrayList<TimeRow>(); //for our nodes
        entryNames = new ArrayList<String>(); //keys of sticky nodes
        alertNodes = new ArrayList<String>();

        resetButton = findViewById(R.id.purgesticky_button);
        alarmButton = findViewById(R.id.purgealert_button);
        permissionButton = findViewById(R.id.exact_alarm_permission_button);
        container = findViewById(R.id.exact_alarm_permission);
        showDayBox = findViewById(R.id.vibrate_setting);
        audioCheckBox = findViewById(R.id.audio_setting);
        sectionCheckBox = findViewById(R.id.section_setting);
        notificationCheckBox = findViewById(R.id.notification_setting);
        alarmCheckBox = findViewById(R.id.keepScreenOn_setting);
        arrFilterCheckBox = findViewById(R.id.arr_filter);
        hwFilterCheckBox = findViewById(R.id.hw_filter);
        notifyBox = findViewById(R.id.sb_filter);
        shbFilterCheckBox = findViewById(R.id.shb_filter);
        ewFilterCheckBox = findViewById(R.id.ew_filter);
        uFilterCheckBox = findViewById(R.id.u_filter);
        lFilterCheckBox = findViewById(R.id.l_filter);
        eFilterCheckBox = findViewById(R.id.e_filter);
        dawnBox = findViewById(R.id.min_filter);
        botFilterCheckBox = findViewById(R.id.bot_filter);
        repeatToggle = findViewById(R.id.time_setting);
        groupSettingCheckBox = findViewById(R.id.group_setting);
        alarmToggle = findViewById(R.id.namesort_setting);
        posSettingCheckBox = findViewById(R.id.pos_setting);
        notifyToggle = findViewById(R.id.zone_setting);
        searchInput = findViewById(R.id.search_input);

        // Prefs saved before settings version 2 lose their "sticky" and "alert" lists once, so
        // keys built under an older scheme never match current rows; the version is written in the
        // same commit so this runs only once per install.
        if (preferences.getInt("settingsVersion", 0) < 2) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("settingsVersion", 2);
            editor.remove("sticky");
            editor.remove("alert");
            editor.commit();
        }

        // Sticky keys must be loaded before setupControls and initNodes, because rows ask
        // canLeave/isSticky while they are built and filtered.
        setupStickyPurge(preferences);
        restoreAlerts(preferences);
        setupControls(preferences, localView);

        currentHour = -1;

        // Nodes are created only after every checkbox reference is set and restored, since the
        // filter and display toggles are read while rows are laid out.
        initNodes(); //initialize our nodes for display
        applyFilters();
        refreshNodeList();

        final View rootView = localView;

        final TextView timeView = findViewById(R.id.timeView);
        //Kick off timer to update time view
        Thread t = new Thread() {
            private void updateClock(TextView v, View container) {
                String str = filterState.formatNow(repeatToggle.isChecked());
                v.setText(str);
                // currentHour starts at -1, so the first tick always rebuilds the layouts; after
                // that a rebuild happens once per change of game hour, and alarmEnabled is reset
                // at the same moment.
                if (currentHour != filterState.getHourOfDay()) {
                    alarmEnabled = false;
                    currentHour = filterState.getHourOfDay();
                    rebuildNodeLayouts(container);
                }
            }

            @Override
            @SuppressLint("NewApi")
            public void run() {
                try {
                    // An interrupt during sleep throws InterruptedException and ends the loop;
                    // nothing in this class interrupts the thread, so it keeps running after the
                    // activity is paused.
                    while (!isInterrupted()) {
                        // The clock text refreshes about every 2.9 seconds of real time; a node
                        // rebuild happens only when the game hour returned by filterState differs
                        // from currentHour.
                        Thread.sleep(2917); //update about every 2.9 seconds
                        // Views may only be touched on the UI thread, so the update is posted
                        // there instead of running on this worker thread.
                        runOnUiThread(() -> updateClock(timeView, rootView));
                    }
                } catch (InterruptedException e) {
                }
            }
        };

        t.start();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        // The keep-screen-on flag is cleared when the activity is paused and set again in onResume
        // if the setting is checked, so it only applies while the activity is in the foreground.
        saveState();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (isAlarmOn())
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        updateAlarmPermissionPrompt();
        super.onResume();
    }

    public boolean isNotifyOn() {
        return notifyToggle.isChecked();
    }

    public boolean isAudioOn() {
        return audioCheckBox.isChecked();
    }

    public boolean isColorEffectOn() {
        return colorEffectToggle.isChecked();
    }

    public boolean isAlarmOn() {
        return alarmCheckBox.isChecked();
    }

    public boolean isNotificationOn() {
        return notificationCheckBox.isChecked();
    }

    public boolean isPosSettingOn() {
        return posSettingCheckBox.isChecked();
    }

    public boolean isSectionOn() {
        return sectionCheckBox.isChecked();
    }

    public boolean isRepeatOn() {
        return repeatToggle.isChecked();
    }

}
