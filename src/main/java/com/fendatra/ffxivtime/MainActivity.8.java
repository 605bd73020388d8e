package com.fendatra.ffxivtime;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.text.Html;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import app.data.nodes.GatheringItem;
import app.data.nodes.GatheringJob;
import app.data.nodes.ItemRarity;
import app.data.nodes.Zone;

import app.data.schedule.HeaderRow;
import app.data.schedule.TimeRow;

import app.data.tiers.GameClock;
import app.data.tiers.TimeListener;
import timing.TimeSlot;

public class MainActivity extends Activity implements TimeListener, CompoundButton.OnCheckedChangeListener {
    private static final String CHANNEL_ID = "FFXIV Time";
    private GameClock filterState;
    private LinearLayout container;
    private EditText searchBox;

    // *************************************************CheckBox*************************************************
    private CheckBox dawnBox, repeatBox, notifyBox, arrFilterCheckBox, hwFilterCheckBox, ewFilterCheckBox, botFilterCheckBox,
            uFilterCheckBox, eFilterCheckBox, lFilterCheckBox, groupSettingCheckBox, posSettingCheckBox;

    // *************************************************ToggleButton*************************************************
    private ToggleButton alarmToggle, notifyToggle, repeatToggle, colorEffectToggle;
    private CheckBox notificationCheckBox, alarmCheckBox, showDayBox, audioCheckBox, sectionCheckBox;
    private Resources resources;
    private SoundPool soundPool;
    private int activeSoundId, alarmMinutes;
    private float volume;

    private List<TimeRow> nodes;
    private SharedPreferences preferences;
    private List<String> entryNames, alertNodes;
    private TimeRow placeholderNode;
    private long currentHour;
    private boolean alarmEnabled;
    private Button alarmButton, permissionButton;

    private AlarmManager alarmManager;
    private PendingIntent alarmIntent;

    // Sets up all the current nodes
    private void rebuildNodeLayouts(View mainLayout) {

        // Grab the various holders and currently active headers
        LinearLayout stickyHolder = mainLayout.findViewById(R.id.stickyHolder);
        LinearLayout activeTimeHolder = mainLayout.findViewById(R.id.timeHolder);
        LinearLayout fadingTimeHolder = mainLayout.findViewById(R.id.fadingTimeHolder);
        LinearLayout preactiveTimeHolder = mainLayout.findViewById(R.id.preactiveTimeHolder);
        LinearLayout inactiveTimeHolder = mainLayout.findViewById(R.id.inactiveTimeHolder);

        // Clear everything out
        stickyHolder.removeAllViews();
        activeTimeHolder.removeAllViews();
        fadingTimeHolder.removeAllViews();
        preactiveTimeHolder.removeAllViews();
        inactiveTimeHolder.removeAllViews();

        //set theme color
        if (isColorEffectEnabled()) {
            stickyHolder.setBackgroundColor(Color.BLACK);
            activeTimeHolder.setBackgroundColor(Color.BLACK);
            fadingTimeHolder.setBackgroundColor(Color.BLACK);
            preactiveTimeHolder.setBackgroundColor(Color.BLACK);
            inactiveTimeHolder.setBackgroundColor(Color.BLACK);

            stickyHolder.setDividerDrawable(resources.getDrawable(R.drawable.divider_sticky));
            activeTimeHolder.setDividerDrawable(resources.getDrawable(R.drawable.divider_active));
            fadingTimeHolder.setDividerDrawable(resources.getDrawable(R.drawable.divider_fading));
            preactiveTimeHolder.setDividerDrawable(resources.getDrawable(R.drawable.divider_preactive));
            inactiveTimeHolder.setDividerDrawable(resources.getDrawable(R.drawable.divider_inactive));
        } else {
            stickyHolder.setBackgroundColor(Color.parseColor("#525176"));
            activeTimeHolder.setBackgroundColor(Color.parseColor("#548A61"));
            fadingTimeHolder.setBackgroundColor(Color.parseColor("#776655"));
            preactiveTimeHolder.setBackgroundColor(Color.parseColor("#AA5888"));
            inactiveTimeHolder.setBackgroundColor(Color.parseColor("#7c3436"));

            stickyHolder.setDividerDrawable(resources.getDrawable(R.drawable.divider));
            activeTimeHolder.setDividerDrawable(resources.getDrawable(R.drawable.divider));
            fadingTimeHolder.setDividerDrawable(resources.getDrawable(R.drawable.divider));
            preactiveTimeHolder.setDividerDrawable(resources.getDrawable(R.drawable.divider));
            inactiveTimeHolder.setDividerDrawable(resources.getDrawable(R.drawable.divider));
        }

        // Collect the names of the active and pre-active nodes
        List<String> activeCategories = new ArrayList<>();
        List<String> preActiveCategories = new ArrayList<>();
        boolean activeAlert = false;
        boolean preActiveAlert = false;

        // For each TimeRow...
        for (TimeRow node : nodes) {

            // If this is the special placeholder TimeRow...
            if (node == placeholderNode) {
                // Just add it to the sticky layout and move along
                stickyHolder.addView(node.rowView);
                continue;
            }

            // Find out if this node is in the time schedule
            boolean inGameSchedule = isInSchedule(node.time, node.item, node.weather, node.zone, Integer.parseInt(node.coordX), Integer.parseInt(node.coordY));
            // If this node isn't already visible but is in the schedule, then unhide it
            if (!node.isVisible()) {
                // This only ever unhides; scheduled nodes are forced visible even if a filter hid
                // them.
                if (inGameSchedule) node.rowView.setVisibility(View.VISIBLE);
            }

            // The previous highlight is cleared first so a node that has moved to another state
            // keeps no stale mark.
            node.clearHighlight();

            // If the node is sticky...
            if (isActiveNow(node.time, node.item, node.weather, node.zone, Integer.parseInt(node.coordX), Integer.parseInt(node.coordY))) {
                //sticky node
                stickyHolder.addView(node.rowView);

                // Sticky nodes stay in the sticky holder whatever their state; only the highlight
                // and icon color change with the hour.
                if (node.startMinutes == currentHour) {
                    node.markActive();
                    node.setIconColor("#548A61");
                    if (inGameSchedule) {
                        activeCategories.add(node.itemName);
                        activeAlert = true;
                    }
                } else if (node.startMinutes - 1 == currentHour || (node.startMinutes == 0 && currentHour == 23)) {
                    if (inGameSchedule) {
                        preActiveCategories.add(node.itemName);
                        preActiveAlert = true;
                    }
                    node.markAlerted();
                    node.setIconColor("#AA5888");
                } else if (currentHour > node.startMinutes && currentHour < node.hour ||
                        (node.startMinutes > node.hour && (currentHour > node.startMinutes || currentHour < node.hour))) {
                    node.markPending();
                    node.setIconColor("#776655");
                } else {
                    node.setIconColor("#525176");
                }
            } else {
                // Non-sticky nodes are placed in exactly one holder, tested in the order active,
                // fading, pre-active, inactive.
                if (node.startMinutes == currentHour) {
                    activeTimeHolder.addView(node.rowView);
                    node.setIconColor("#548A61");
                    if (inGameSchedule) {
                        activeCategories.add(node.itemName);
                        activeAlert = true;
                    }
                } else if (currentHour > node.startMinutes && currentHour < node.hour ||
                        (node.startMinutes > node.hour && (currentHour > node.startMinutes || currentHour < node.hour))) {
                    fadingTimeHolder.addView(node.rowView);
                    node.setIconColor("#776655");
                } else if (node.startMinutes - 1 == currentHour || (node.startMinutes == 0 && currentHour == 23)) {
                    preactiveTimeHolder.addView(node.rowView);
                    node.setIconColor("#AA5888");
                    if (inGameSchedule) {
                        preActiveCategories.add(node.itemName);
                        preActiveAlert = true;
                    }
                } else {
                    inactiveTimeHolder.addView(node.rowView);
                    node.setIconColor("#7c3436");
                }
            }

            // Show whether this node is in the schedule
            node.setAlertVisible(inGameSchedule);
            // With the color effect off, the per-state icon color set above is cleared, so icons
            // only carry state colors in the color-effect theme.
            if (!isColorEffectEnabled()) {
                node.setIconColor(null);
            }
        }

        // Build the appropriate headers
        if (isSectionEnabled()) {
            // Headers are inserted at index 0 after the rows, so each one ends up above its rows.
            stickyHolder.addView(new HeaderRow(this, "Sticky Nodes", !isColorEffectEnabled() ? null : "#525176").view, 0);
            activeTimeHolder.addView(new HeaderRow(this, "Active Nodes", !isColorEffectEnabled() ? null : "#548A61").view, 0);
            fadingTimeHolder.addView(new HeaderRow(this, "Fading Nodes", !isColorEffectEnabled() ? null : "#776655").view, 0);
            preactiveTimeHolder.addView(new HeaderRow(this, "Pre-Active Nodes", !isColorEffectEnabled() ? null : "#AA5888").view, 0);
            inactiveTimeHolder.addView(new HeaderRow(this, "Inactive Nodes", !isColorEffectEnabled() ? null : "#7c3436").view, 0);
        }

        // If there are any schedule node to notify for and we haven't sounded off yet, do something
        scheduleAlarm();
        // An active alert takes precedence; the pre-active alert is only raised when no scheduled
        // node is active this hour.
        if (activeAlert) {
            onActiveAlert(activeCategories, preActiveCategories);
        } else if (preActiveAlert) {
            onPreActiveAlert(activeCategories, preActiveCategories);
        }
    }

    // Notification id, incremented for each posted notification
    private int requestCode = 234;

    private void cancelAlarm() {
        if (alarmIntent == null) return;
        // This cancels the sent node alerts by cancelling the intents
        alarmManager.cancel(alarmIntent);

    }

    // Checks to see if any nodes are visible. If none are, the "None" message is displayed
    private void updateEmptyNotice() {
        boolean foundNode = false;
        for (TimeRow node : nodes) {
            // The placeholder was hidden by applyFilters, so it never counts as a found node here.
            if (node.isVisible()) {
                foundNode = true;
                break;
            }
        }
        // The placeholder is only ever shown here, never hidden; applyFilters hides it on its next
        // run.
        if (!foundNode) {
            placeholderNode.rowView.setVisibility(View.VISIBLE);
        }
    }

    // Initialize notification channel
    private void createNotificationChannel2() {
        // Create the NotificationChannel, but only on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "FFXIVTime";
            String description = "FFXIVTime";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
            channel.setDescription(description);
            // Register the channel with the system
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    private void onActiveAlert(List<String> activeNode, List<String> preActiveNode) {
        // Don't repeat if something is already alerting
        if (alarmEnabled) return;

        // Play sound if applicable
        if (isAudioEnabled())
            soundPool.play(activeSoundId, volume, volume, 1, 0, 1f);
        // Vibrate if applicable
        if (isVibrationEnabled())
            buzzPattern(new long[]{0, 100, 50, 100, 50, 400});
        // Notify if applicable
        if (isNotificationEnabled())
            postAlertNotification(activeNode, preActiveNode);

        // Keep any other nodes from alerting
        alarmEnabled = true;
    }

    // Notify the user on their notification panel
    private void postAlertNotification(List<String> activeNodes, List<String> preActiveNodes) {
        // Creating a channel that already exists has no effect, so calling this before every
        // notification is harmless.
        createNotificationChannel2();
        // Set up the title and content
        String title = "Active: <b>" + activeNodes.size() + "</b> nodes. <br>PreActive: <b>" + preActiveNodes.size() + "</b> nodes.";
        StringBuilder categoryBuilder = new StringBuilder();
        if (!activeNodes.isEmpty()) {
            categoryBuilder.append("<b><u>Active</u></b>:");
            for (String activeNode : activeNodes) {
                categoryBuilder.append(" ");
                categoryBuilder.append(activeNode);
                categoryBuilder.append(",");
            }
            // Drops the trailing comma left by the last name; the list is known to be non-empty
            // here, so length is at least one.
            categoryBuilder.delete(categoryBuilder.length() - 1, categoryBuilder.length());
            categoryBuilder.append("<br>");
        }
        if (!preActiveNodes.isEmpty()) {
            categoryBuilder.append("<b><u>PreActive</u></b>:");
            for (String preActiveNode : preActiveNodes) {
                categoryBuilder.append(" ");
                categoryBuilder.append(preActiveNode);
                categoryBuilder.append(",");
            }
            // Same trailing-comma trim for the pre-active list.
            categoryBuilder.delete(categoryBuilder.length() - 1, categoryBuilder.length());
        }
        // Try opening the main activity when a node is clicked
        Intent openAppIntent = new Intent(this, MainActivity.class);
        openAppIntent.setAction(Intent.ACTION_MAIN);
        openAppIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        openAppIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_IMMUTABLE requires API level 23+
        PendingIntent contentIntent = null;
        // Below API 23 FLAG_IMMUTABLE does not exist, so the PendingIntent is created without
        // flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            contentIntent = PendingIntent.getActivity(this, 0, openAppIntent, 0 | PendingIntent.FLAG_IMMUTABLE);
        } else {
            contentIntent = PendingIntent.getActivity(this, 0, openAppIntent, 0);
        }
        // Setup the notification
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .j(R.drawable.botmin)
                .g("FFXIV Time")
                .f(Html.fromHtml(title))
                .setStyle(new NotificationCompat.b_2()
                        .g(Html.fromHtml(categoryBuilder.toString())))
                .i(0)
                .l(175020L).e(contentIntent).d(true);
        // Send the message

        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(this);
        // The id is incremented on every post so each notification gets its own id and stays
        // listed beside earlier ones, starting at 234.
        notificationManagerCompat.notify(requestCode++, notificationBuilder.a());
    }

    private void onPreActiveAlert(List<String> activeNode, List<String> preActiveNode) {
        // Don't repeat if something is already alerting
        if (alarmEnabled) return;

        // Play sound if applicable
        if (isAudioEnabled())
            soundPool.play(alarmMinutes, volume, volume, 1, 0, 1f);
        // Vibrate if applicable
        if (isVibrationEnabled())
            buzzPattern(new long[]{0, 100, 50, 100});
        // Notify if applicable
        if (isNotificationEnabled())
            postAlertNotification(activeNode, preActiveNode);

        // Keep any other nodes from alerting
        alarmEnabled = true;
    }

    // Pull changes from UI to the shared preferences
    private void saveSettings() {
        saveSettings(false);
    }

    // Pull changes from UI to the shared preferences
    private void saveSettings(Boolean syncToDisk) {
        // The sticky and alert lists are saved as JSON array strings and read back with JSONArray
        // in restoreAlerts.
        SharedPreferences.Editor editor = preferences.edit();

        // Store the sticky and alert nodes
        JSONArray alarmList = new JSONArray(entryNames);
        editor.putString("sticky", alarmList.toString());
        JSONArray alertList = new JSONArray(alertNodes);
        editor.putString("alert", alertList.toString());
        editor.putBoolean("color_effect", colorEffectToggle.isChecked());
        // Several preference keys do not match the widget that feeds them; the key names must stay
        // as they are to keep stored settings readable.
        editor.putBoolean("vibration_setting", showDayBox.isChecked());
        editor.putBoolean("audio_setting", audioCheckBox.isChecked());
        editor.putBoolean("section_setting", sectionCheckBox.isChecked());
        editor.putBoolean("notification_setting", notificationCheckBox.isChecked());
        editor.putBoolean("keepScreenOn_setting", alarmCheckBox.isChecked());
        // Store visibility settings for filters
        editor.putBoolean("arr_filter", arrFilterCheckBox.isChecked());
        editor.putBoolean("hw_filter", hwFilterCheckBox.isChecked());
        editor.putBoolean("sb_filter", notifyBox.isChecked());
        editor.putBoolean("shb_filter", repeatBox.isChecked());
        editor.putBoolean("ew_filter", ewFilterCheckBox.isChecked());
        editor.putBoolean("u_filter", uFilterCheckBox.isChecked());
        editor.putBoolean("l_filter", lFilterCheckBox.isChecked());
        editor.putBoolean("e_filter", eFilterCheckBox.isChecked());
        editor.putBoolean("min_filter", dawnBox.isChecked());
        editor.putBoolean("bot_filter", botFilterCheckBox.isChecked());
        editor.putBoolean("time_setting", repeatToggle.isChecked());
        editor.putBoolean("group_setting", groupSettingCheckBox.isChecked());
        editor.putBoolean("namesort_setting", alarmToggle.isChecked());
        editor.putBoolean("pos_setting", posSettingCheckBox.isChecked());
        editor.putBoolean("zone_setting", notifyToggle.isChecked());

        // Apply asynchronously if asked, otherwise commit synchronously
        if (syncToDisk) {
            editor.apply();
        } else {
            editor.commit();
        }
    }

    private void applyFilters() {
        // Matching is case-insensitive: both the search text and item names are lowercased before
        // contains().
        String filterText = searchBox.getText().toString().toLowerCase();
        for (TimeRow node : nodes) {
            boolean isVisible = true;

            // Check gathering job filters
            // Miner nodes
            if (node.weather == GatheringJob.M && !dawnBox.isChecked()) isVisible = false;

            // Botanist nodes
            if (node.weather == GatheringJob.B && !botFilterCheckBox.isChecked()) isVisible = false;

            // UnSpoiled(U),Legendary(L), Ephemeral(E)filters
            if (node.category == ItemRarity.U && !uFilterCheckBox.isChecked()) isVisible = false;
            if (node.category == ItemRarity.L && !lFilterCheckBox.isChecked()) isVisible = false;
            if (node.category == ItemRarity.E && !eFilterCheckBox.isChecked()) isVisible = false;

            // Check region filters
            if (node.zoneLevel == 2 && !arrFilterCheckBox.isChecked()) isVisible = false;
            if (node.zoneLevel == 3 && !hwFilterCheckBox.isChecked()) isVisible = false;
            if (node.zoneLevel == 4 && !notifyBox.isChecked()) isVisible = false;
            if (node.zoneLevel == 5 && !repeatBox.isChecked()) isVisible = false;
            if (node.zoneLevel == 6 && !ewFilterCheckBox.isChecked()) isVisible = false;

            // Check for the name search
            if (!filterText.isEmpty() && !node.itemName.toLowerCase().contains(filterText)) isVisible = false;

            // The placeholder row is never shown by the filters
            if (node == placeholderNode) isVisible = false;

            // Nodes in the schedule are always displayed
            if (isInSchedule(node.time, node.item, node.weather, node.zone, Integer.parseInt(node.coordX), Integer.parseInt(node.coordY)))
                isVisible = true;

            // Alright we're done, apply the visibility status
            node.rowView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }

        // Must run after all visibilities are set, since it reads isVisible() on every row.
        updateEmptyNotice();
    }

    private String buildNodeKey(TimeSlot timing, GatheringItem node, GatheringJob area, Zone subArea, int x, int y) {
        String dateText = timing.toString();
        String nodeText = node.toString();
        String packedCategories = area.toString();
        String areaName = subArea.toString();
        // Pull in the position of this TimeRow
        String posName = x + "-" + y;
        // Pack the node's values together with a divider
        return dateText + "_" + nodeText + "_" + packedCategories + "_" + areaName + "_" + posName;
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            // A throwaway View gives a window token so the hide call does not fail on null focus.
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void updateAlarmPermissionPrompt() {
        // Exact alarms need no user grant before API 31, so the prompt is hidden there or once
        // permission is granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager.canScheduleExactAlarms()) {
            container.setVisibility(View.GONE);
            return;
        }
        container.setVisibility(View.VISIBLE);
        Activity host = this;
        permissionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(host)
                        .setTitle("Alarms & Reminders Permission Request")
                        .setMessage("With this disabled, alerts and notifications may be delayed for an unusable amount of time.")
                        .setIcon(android.R.drawable.ic_dialog_info)
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                Intent intent = new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:" + getPackageName()));
                                startActivity(intent);
                                // This runs right after the settings screen is started, so it
                                // usually sees the old permission state.
                                updateAlarmPermissionPrompt();
                            }
                        })
                        .setNegativeButton(android.R.string.no, null).show();
            }
        });
    }

    private void restoreAlerts(final SharedPreferences preferences) {
        // Restore the list of alert categories
        JSONArray jAlertNodesList;
        String alert = preferences.getString("alert", null);
        // A missing key leaves alertNodes unchanged; malformed JSON is logged and skipped the same
        // way.
        if (alert != null) {
            jAlertNodesList = null;
            try {
                jAlertNodesList = new JSONArray(alert);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (jAlertNodesList != null) {
                for (int i = 0; i < jAlertNodesList.length(); i++) {
                    try {
                        // Entries are added to the current list, not replacing it, so calling this
                        // twice repeats entries.
                        alertNodes.add(jAlertNodesList.get(i).toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Set up the purge all alerts button on the panel
        final Activity host = this;
        alarmButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The purge dialog is only shown when at least one alert exists.
                if (!alertNodes.isEmpty()) {
                    new AlertDialog.Builder(host)
                            .setTitle("Purge All Alerts?")
                            .setMessage("Do you really want to purge all alerts?")
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    // Row alerts are cleared before the list so the view and the
                                    // saved list stay in step before the refresh.
                                    for (TimeRow node : nodes) node.clearAlert();
                                    alertNodes.clear();
                                    MainActivity.this.start2();
                                }
                            })
                            .setNegativeButton(android.R.string.no, null).show();
                }
            }
        });
    }
}
