/*
 * Waits on a connect screen, asks a server for room data, and starts SSGCallActivity with call
 * settings taken from preferences or from the launch intent. onCreate loads preference key names
 * and posts roomLookupRunnable on np_customHandler for 5 s later. The runnable checks the
 * record-audio permission and a stored video-call flag before it calls getroom. getroom sends an
 * asynchronous Retrofit request, turns each hex room id in the reply into JSON through decodeHex,
 * copies its fields into SSGStaticVar, then calls connectToRoom and finishes. connectToRoom walks
 * nested branches on resolution, fps and bitrate settings and can launch the call from several of
 * them, each behind validateUrl.
 */
package com.ixrotec.randomgirls.livvideocall.Real_Call;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ixrotec.randomgirls.livvideocall.R;
import com.google.gson.Gson;

import app.ads.NativeAdController;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class SSGConnectActivity extends Activity{
  /**
   * Log tag for the bad-setting message in sharedPrefGetInteger; the other log calls in this class
   * pass tags of their own.
   */
  private static final String TAG ="RIVCConnectActivity";
   public static String M_Title="m_title";
                        public   static String Title="title";
  /**
   * Request code passed to every startActivityForResult in connectToRoom; onActivityResult acts
   * only on results that carry it.
   */
  private static final int CONNECTION_REQUEST = 1;
  private static final int REMOVE_FAVORITE_INDEX = 0;
  /**
   * Static, so one value is shared by all instances of this activity. connectToRoom sets it from
   * its isCommandLineRun argument and also sends it as the CMDLINE extra, and onActivityResult
   * reads it and clears it after use. getroom passes false, so on that path it stays false.
   */
  private static boolean commandLineRun;

  /**
   * Default preferences, assigned in onCreate. connectToRoom and the three sharedPrefGet helpers
   * read it, so none of them may run before onCreate has set it; the delayed room lookup keeps
   * that order.
   */
  private SharedPreferences sharedPref;
  /**
   * Like the other np_keypref fields, this key name is loaded from a string resource in onCreate
   * and used as a SharedPreferences key in connectToRoom, here for resolution text such as "1280 x
   * 720".
   */
  private String np_keyprefResolution;
  private String np_keyprefFps;
  private String np_keyprefVideoBitrateType;
  private String np_keyprefVideoBitrateValue;
  private String np_keyprefAudioBitrateType;
  private String np_keyprefAudioBitrateValue;
  private String np_keyprefRoomServerUrl;
  private String np_keyprefRoom;
  private String np_keyprefRoomList;
  private ArrayList<String> np_roomList;
  private ArrayAdapter<String> adapter;
  /**
   * Created when the activity object is built, so it posts to that thread's looper. It carries
   * roomLookupRunnable, and the stop listener, onBackPressed and the runnable itself remove it
   * only from this handler, not from the separate handlers created elsewhere in this class.
   */
  public Handler np_customHandler = new Handler();
  /**
   * Sent as the third argument of getPost. It starts empty, and no method in this class assigns
   * it.
   */
  public String np_phoneno = "";
  /**
   * Set from SystemClock.uptimeMillis in onCreate, and roomLookupRunnable measures elapsed time
   * from it. Uptime pauses while the device is in deep sleep, unlike wall-clock time.
   */
  public long np_startTime = 0L;
  /**
   * Holds the decoded text of the last room id that getroom's response handled. The initial "0"
   * stays until a reply with at least one element has been decoded.
   */
  public String roomJson="0";
  /**
   * Written by roomLookupRunnable on each run. timeSwapBuff stays 0 in this class, so updatedTime
   * equals timeInMilliseconds: a run 5000 ms after onCreate stores 5000 in both.
   */
  public long timeInMilliseconds = 0L;
  public long timeSwapBuff = 0L;
  public long updatedTime = 0L;

  @Override
  public void onBackPressed() {
    // As with the stop listener below, the pending room lookup is removed first.
    np_customHandler.removeCallbacks(roomLookupRunnable);
    finish();
  }
  /**
   * Attached to the stop view in onCreate. Removing the pending lookup before finish keeps getroom
   * from starting after the user leaves. It does not cancel a request that getroom has already
   * enqueued, nor the delayed no-user message.
   */
  private final View.OnClickListener stops = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      np_customHandler.removeCallbacks(roomLookupRunnable);
      finish();
    }
  };


  /**
   * Runs 5 s after onCreate on np_customHandler. Each pass records the elapsed time and reposts
   * itself. It then either asks for the record-audio permission, calls getroom, or schedules the
   * no-user message and finish.
   */
  public Runnable roomLookupRunnable = new Runnable() {

    public void run() {

      // Time since onCreate in uptime milliseconds, stored in the public timing fields before any
      // branch runs.
      timeInMilliseconds = SystemClock.uptimeMillis() - np_startTime;

      updatedTime = timeSwapBuff + timeInMilliseconds;

      int secs = (int) (updatedTime / 1000);
      int mins = secs / 60;
      secs = secs % 60;
      // The repost comes before the work, so an exception in the block below leaves a retry queued
      // for 5 s later. When the block completes, the removeCallbacks at its end cancels this
      // repost, so a normal pass runs only once.
      np_customHandler.postDelayed(this, 5000);


      try {

        // getroom runs only after the record-audio permission has been granted; otherwise this
        // pass asks for the permission and makes no request.
        if (ContextCompat.checkSelfPermission(SSGConnectActivity.this,
                Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
          // Shows the system permission prompt with request code 123. The block then ends and the
          // removeCallbacks below still cancels the repost, so this pass does not schedule another
          // lookup.
          ActivityCompat.requestPermissions(SSGConnectActivity.this,
                  new String[]{Manifest.permission.RECORD_AUDIO},
                  123);

        }
        else {
          // Reads a flag from a private preferences file that is separate from the default
          // preferences used by connectToRoom. A missing flag counts as false and takes the
          // no-user path.
          final SharedPreferences prefs = getSharedPreferences("BytesOfCode", Context.MODE_PRIVATE);
          boolean isVideoCall = prefs.getBoolean("isVideoCall", false);
          if (isVideoCall){

            // Starts the server request; the call returns at once and the result arrives through
            // the Retrofit callbacks.
            getroom();
          }
          else
          {

            // A separate Handler posts the message and finish after 2 s. Because it is not
            // np_customHandler, pressing stop or back during that window does not remove it, and
            // the toast still appears.
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
              @Override
              public void run() {
                Toast.makeText(SSGConnectActivity.this, "No user found.", Toast.LENGTH_SHORT).show();
                finish();
              }
            }, 2000);
          }

        }
        // Cancels the repost queued at the top of run, which ends the cycle after one pass that
        // completes.
        np_customHandler.removeCallbacks(roomLookupRunnable);
      } catch (Exception e) {
        // Any exception lands here after the repost but before the removeCallbacks, so the lookup
        // runs again 5 s later.
        e.printStackTrace();
      }


    }
  };

  /**
   * Returns the bytes decoded from the hex string hash. The length is hash.length() / 2: eight hex
   * digits give four bytes, and an empty hash gives an empty array. The returned bytes depend only
   * on hash. The key argument only feeds SSGStaticVar.encriptedkey, which every call overwrites,
   * so that field always reflects the most recent call.
   */
  public byte[] decodeHex(String key, String hash) {
    // This is the byte[] we are going produce.
    byte[] result = new byte[hash.length() / 2];

    // Now I show the type of hashKey that this should parse, for this example
    // it is a even number of hex digits concatenated.
    // e.g., "f0560fd3" is a byte array [0xf0, 0x56, 0x0f, 0xd3]

    // First we iterator through the hash.
    int i = 0, j = 0;
    // Each pair of characters becomes one byte: "f0" gives (15 << 4) + 0 = 240, stored as the
    // signed byte -16. Character.digit returns -1 for a non-hex character, so "zz" gives -16 + -1
    // = -17 with no error. An odd-length hash throws StringIndexOutOfBoundsException when charAt(i
    // + 1) reads past the end, and decodeHex does not catch it.
    for (; i < hash.length(); i += 2, j++)
      // Building the string 2 positions at the time, with the 2 first
      // hex values.
      result[j] = (byte) ((Character.digit(hash.charAt(i), 16) << 4)
              + Character.digit(hash.charAt(i + 1), 16));
    // Derive the key and append a character chosen by its sixth character.
    // The static field is written before the suffix is chosen. If the switch throws, the field
    // keeps the value without a suffix.
    SSGStaticVar.encriptedkey = key + "";


    try {
      // Case-folds the sixth character of the stored key, so "sample" and "SAMPLE" both reach case
      // 'e' and append '+'. A key shorter than six characters makes charAt throw, and the empty
      // catch below absorbs that.
      switch (Character.toLowerCase(SSGStaticVar.encriptedkey.charAt(5))) {
        case 'a':
          SSGStaticVar.encriptedkey= SSGStaticVar.encriptedkey+"{";
          break;
        case 'b':
          SSGStaticVar.encriptedkey= SSGStaticVar.encriptedkey+"}";
          break;
        case 'c':
          SSGStaticVar.encriptedkey= SSGStaticVar.encriptedkey+"#";
          break;
        case 'd':
          SSGStaticVar.encriptedkey= SSGStaticVar.encriptedkey+"~";
          break;
        case 'e':
          SSGStaticVar.encriptedkey= SSGStaticVar.encriptedkey+"+";
          break;
        case 'f':
          SSGStaticVar.encriptedkey= SSGStaticVar.encriptedkey+"-";
          break;
        case 'g':
          SSGStaticVar.encriptedkey= SSGStaticVar.encriptedkey+"*";
          break;
        case 'h':
          SSGStaticVar.encriptedkey= SSGStaticVar.encriptedkey+"@";
          break;
        case 'i':
          SSGStaticVar.encriptedkey= SSGStaticVar.encriptedkey+"/";
          break;
        case 'j':
          SSGStaticVar.encriptedkey= SSGStaticVar.encriptedkey+"\\";
          break;
        case 'k':
          SSGStaticVar.encriptedkey= SSGStaticVar.encriptedkey+"?";
          break;
        case 'l':
          SSGStaticVar.encriptedkey= SSGStaticVar.encriptedkey+"$";
          break;
        case 'm':
          SSGStaticVar.encriptedkey= SSGStaticVar.encriptedkey+"!";
          break;
        case 'n':
          SSGStaticVar.encriptedkey= SSGStaticVar.encriptedkey+"^";
          break;
        case 'o':
          SSGStaticVar.encriptedkey= SSGStaticVar.encriptedkey+"(";
          break;
        case 'p':
          SSGStaticVar.encriptedkey= SSGStaticVar.encriptedkey+")";
          break;
        case 'q':
          SSGStaticVar.encriptedkey= SSGStaticVar.encriptedkey+"<";
          break;
        case 'r':
          SSGStaticVar.encriptedkey= SSGStaticVar.encriptedkey+">";
          break;
        case 's':
          SSGStaticVar.encriptedkey= SSGStaticVar.encriptedkey+"=";
          break;
        case 't':
          SSGStaticVar.encriptedkey= SSGStaticVar.encriptedkey+";";
          break;
        case 'u':
          SSGStaticVar.encriptedkey= SSGStaticVar.encriptedkey+",";
          break;
        case 'v':
          SSGStaticVar.encriptedkey= SSGStaticVar.encriptedkey+"_";
          break;
        case 'w':
          SSGStaticVar.encriptedkey= SSGStaticVar.encriptedkey+"[";
          break;
        case 'x':
          SSGStaticVar.encriptedkey= SSGStaticVar.encriptedkey+"]";
          break;
        case 'y':
          SSGStaticVar.encriptedkey= SSGStaticVar.encriptedkey+":";
          break;
        case 'z':
          SSGStaticVar.encriptedkey= SSGStaticVar.encriptedkey+"\"";
          break;
        // Java jumps to the matching label wherever it sits, so putting default before the digit
        // and punctuation labels does not hide them. Default only handles characters that have no
        // label of their own, and appends '0' for them. Every branch appends exactly one
        // character, so when the switch runs the stored key ends up one character longer than the
        // key passed in.
        default:
          SSGStaticVar.encriptedkey= SSGStaticVar.encriptedkey+"0";
          break;

        // Digits map to letters: a sixth character '0' appends 'z' and a '3' appends 'b'.
        case '0':
          SSGStaticVar.encriptedkey= SSGStaticVar.encriptedkey+"z";
          break;
        case '1':
          SSGStaticVar.encriptedkey= SSGStaticVar.encriptedkey+"r";
          break;
        case '2':
          SSGStaticVar.encriptedkey= SSGStaticVar.encriptedkey+"k";
          break;
        case '3':
          SSGStaticVar.encriptedkey= SSGStaticVar.encriptedkey+"b";
          break;
        case '4':
          SSGStaticVar.encriptedkey= SSGStaticVar.encriptedkey+"e";
          break;
        case '5':
          SSGStaticVar.encriptedkey= SSGStaticVar.encriptedkey+"q";
          break;
        case '6':
          SSGStaticVar.encriptedkey= SSGStaticVar.encriptedkey+"h";
          break;
        case '7':
          SSGStaticVar.encriptedkey= SSGStaticVar.encriptedkey+"u";
          break;
        case '8':
          SSGStaticVar.encriptedkey= SSGStaticVar.encriptedkey+"y";
          break;
        case '9':
          SSGStaticVar.encriptedkey= SSGStaticVar.encriptedkey+"w";
          break;
        // toLowerCase leaves these punctuation labels unchanged, so they match the key's character
        // directly; a sixth character '?' appends '2'.
        case '"':
          SSGStaticVar.encriptedkey= SSGStaticVar.encriptedkey+"5";
          break;
        case '%':
          SSGStaticVar.encriptedkey= SSGStaticVar.encriptedkey+"9";
          break;
        case '(':
          SSGStaticVar.encriptedkey= SSGStaticVar.encriptedkey+"4";
          break;
        case '-':
          SSGStaticVar.encriptedkey= SSGStaticVar.encriptedkey+"6";
          break;
        case '.':
          SSGStaticVar.encriptedkey= SSGStaticVar.encriptedkey+"3";
          break;
        case ')':
          SSGStaticVar.encriptedkey= SSGStaticVar.encriptedkey+"7";
          break;
        case ',':
          SSGStaticVar.encriptedkey= SSGStaticVar.encriptedkey+"1";
          break;
        case '?':
          SSGStaticVar.encriptedkey= SSGStaticVar.encriptedkey+"2";
          break;
        case '!':
          SSGStaticVar.encriptedkey= SSGStaticVar.encriptedkey+"8";
          break;
        // A space maps to itself, so the stored key gains a trailing space.
        case ' ':
          SSGStaticVar.encriptedkey= SSGStaticVar.encriptedkey+" ";
          break;
      }
    }
    catch (Exception e){

    }


    // Reached even when the switch threw, because that exception is caught above.
    return result;
  }
  /**
   * Sends the room request and, from the reply, fills SSGStaticVar and hands the room id to
   * connectToRoom. It returns before the reply arrives. Everything after enqueue runs in the
   * callbacks, which Retrofit on Android delivers on the main thread, and each handled outcome
   * calls finish.
   */
  public void getroom() {
    // Reads the device's ANDROID_ID into the shared static field before the call is built, so the
    // request and the two log lines below use it.
    SSGStaticVar.deviceid = Settings.Secure.getString(this.getContentResolver(),
            Settings.Secure.ANDROID_ID);
    // Fixes the version sent with each request and replaces any earlier value in
    // SSGStaticVar.version.
    SSGStaticVar.version = "1.0";

    Retrofit retrofit = SSGRetrofitClient.getInstance();
    final SSGCall_interface api = retrofit.create(SSGCall_interface.class);
    // The request carries SSGStaticVar.iid, which a previous successful reply may have
    // overwritten, together with the device id, np_phoneno and the version set above.
    Call<List<SSGCall_model>> call = api.getPost(SSGStaticVar.iid, SSGStaticVar.deviceid, np_phoneno, SSGStaticVar.version);

    Log.d("hostreport_deviceid", SSGStaticVar.deviceid);

    Log.d("hostreport_version", SSGStaticVar.version);
    // enqueue runs the request off the main thread, and exactly one of onResponse or onFailure
    // follows.
    call.enqueue(new Callback<List<SSGCall_model>>() {
      @Override
      public void onResponse(Call<List<SSGCall_model>> call, Response<List<SSGCall_model>> response) {
        Log.e("onResponse","onResponse");
        Gson gson = new Gson();
        String jsonString = gson.toJson(response.body());

        // Gson writes a null body, as Retrofit gives for an HTTP error status, as the four
        // characters "null". It writes an empty list as the two characters "[]". Both fail this
        // length test: no room is joined and the activity closes, as on a failure.
        if (jsonString.length() > 5) {
          try {
            // Gson's output of the list is parsed back into a JSONArray so that each element can
            // be read by key as a JSONObject.
            JSONArray rooms = new JSONArray(jsonString);

            // Handles each element in turn. Every element overwrites the SSGStaticVar fields and
            // calls connectToRoom and finish, so with several elements the values of the last one
            // stay in SSGStaticVar.
            for (int i = 0; i < rooms.length(); i++) {

              JSONObject room = rooms.getJSONObject(i);
              // getString throws JSONException when an element has no id, which ends the loop in
              // the catch below.
              String id = room.getString("id");
              // Together the three reverse-and-trim steps reverse the trimmed id once: " c3d4"
              // becomes "4d3c", then "c3d4", then "4d3c", which is then decoded.
              StringBuffer sb1 = new StringBuffer(new StringBuffer(id).reverse().toString().trim());
              sb1 = new StringBuffer(sb1.reverse().toString().trim());
              sb1 = new StringBuffer(sb1.reverse().toString().trim());
              // Builds a String from the decoded bytes with the platform default charset, which is
              // UTF-8 on Android.
              roomJson = new String(decodeHex("YOUR_KEY_HERE", sb1.toString()));

              // The decoded text must be a JSON object; otherwise a JSONException sends control to
              // the catch below and the activity closes.
              JSONObject obj = new JSONObject(roomJson);

              // Each getString or getBoolean throws JSONException when its key is missing, so a
              // room object must carry all fifteen keys read here, and fields assigned before a
              // missing key keep their new values. The id stored here replaces SSGStaticVar.iid,
              // which the next getroom request sends.
              SSGStaticVar.iid = obj.getString("id");
              SSGStaticVar.hosts = obj.getString("host");
              SSGStaticVar.user = obj.getString("user");
              SSGStaticVar.pass = obj.getString("pass");
              SSGStaticVar.wsUrl = obj.getString("wsUrl");
              SSGStaticVar.turn = obj.getString("turn");
              // getBoolean accepts a JSON boolean or the strings "true" or "false" in any case;
              // any other value throws JSONException.
              SSGStaticVar.initiatorcheck= obj.getBoolean("offer");
              SSGStaticVar.serverme= obj.getBoolean("serverme");
              // block and update are trimmed, so surrounding spaces in the reply are dropped; the
              // other strings are stored as received.
              SSGStaticVar.block = obj.getString("block").trim();
              SSGStaticVar.updates = obj.getString("update").trim();
              SSGStaticVar.notice = obj.getString("notice");
              SSGStaticVar.msg = obj.getString("msg");
              SSGStaticVar.mediaurl = obj.getString("video");
              SSGStaticVar.intad = obj.getString("intad");
              SSGStaticVar.ads = obj.getBoolean("ads");

              Log.e("onResponse","connectToRoom");
              // Passes useValuesFromIntent as false, so connectToRoom takes its settings from
              // preferences, except where a branch reads this activity's launch intent exactly in
              // that mode. With loopback false, iid stays the room name.
              connectToRoom(SSGStaticVar.iid, false, false, false, 0);
              // first is set after connectToRoom returns, so it becomes true whether or not a call
              // activity was started.
              SSGStaticVar.first=true;
              // This activity closes right after each connectToRoom call.
              finish();
            }

          } catch (JSONException ex) {
            // A JSON error stops handling of the remaining elements and, like onFailure, closes the
            // activity.
            Log.d("hostreport_id", "json error");

            ex.printStackTrace();
            finish();
          }
        } else {
          finish();
        }

      }

      @Override
      public void onFailure(Call<List<SSGCall_model>> call, Throwable t) {
        // A network error, or a reply Retrofit cannot convert, lands here. The activity closes and
        // SSGStaticVar keeps only the deviceid and version set before the request.
        Log.e("onResponse","onFailure");

        finish();
      }
    });


  }




  /**
   * Reads a boolean from the launch intent when useFromIntent is set, otherwise from the default
   * preferences under the key named by attributeId. The default comes from the string resource
   * defaultId through Boolean.parseBoolean, so only "true" in any case gives true and "yes" gives
   * false.
   */
  private boolean sharedPrefGetBoolean(
          int attributeId, String intentName, int defaultId, boolean useFromIntent) {
    boolean defaultValue = Boolean.parseBoolean(getString(defaultId));
    if (useFromIntent) {
      // A missing extra yields the resource default, not the stored preference.
      return getIntent().getBooleanExtra(intentName, defaultValue);
    } else {
      String attributeName = getString(attributeId);
      // If a value of another type is stored under this key, getBoolean throws ClassCastException.
      return sharedPref.getBoolean(attributeName, defaultValue);
    }
  }

  /**
   * Integer settings are stored as strings in preferences and parsed here. The default resource
   * must itself be numeric, because its parseInt has no guard.
   */
  private int sharedPrefGetInteger(
          int attributeId, String intentName, int defaultId, boolean useFromIntent) {
    String defaultString = getString(defaultId);
    int defaultValue = Integer.parseInt(defaultString);
    if (useFromIntent) {
      // On the intent path the extra must be an int; if the extra is missing, the parsed default
      // is returned.
      return getIntent().getIntExtra(intentName, defaultValue);
    } else {
      String attributeName = getString(attributeId);
      String value = sharedPref.getString(attributeName, defaultString);
      try {
        // A stored "500" gives 500; a stored "abc" is logged and the default is returned instead.
        return Integer.parseInt(value);
      } catch (NumberFormatException e) {
        Log.e(TAG, "Wrong setting for: " + attributeName + ":" + value);
        return defaultValue;
      }
    }
  }

  /**
   * Returns the intent's string extra, or the resource default when the extra is absent; otherwise
   * it returns the preference under the key named by attributeId, with the same default.
   */
  private String sharedPrefGetString(
          int attributeId, String intentName, int defaultId, boolean useFromIntent) {
    String defaultValue = getString(defaultId);
    if (useFromIntent) {
      // getStringExtra returns null both for a missing extra and for one that is not a string, and
      // either case falls back to the default.
      String value = getIntent().getStringExtra(intentName);
      if (value != null) {
        return value;
      }
      return defaultValue;
    } else {
      String attributeName = getString(attributeId);
      return sharedPref.getString(attributeName, defaultValue);
    }
  }

  private boolean validateUrl(String url) {
    if (URLUtil.isHttpsUrl(url) || URLUtil.isHttpUrl(url)) {
      return true;
    }

    new AlertDialog.Builder(this)
            .setTitle(getText(R.string.invalid_url_title))
            .setMessage(getString(R.string.invalid_url_text, url))
            .setCancelable(false)
            .setNeutralButton(R.string.ok,
                    new DialogInterface.OnClickListener() {
                      public void onClick(DialogInterface dialog, int id) {
                        // OK is the only way to close the dialog, because setCancelable(false)
                        // blocks both back and outside taps.
                        dialog.cancel();
                      }
                    }).create().show();
    return false;
  }

  /**
   * Gathers call settings and starts SSGCallActivity with them as extras. useValuesFromIntent
   * makes the sharedPrefGet helpers prefer the launch intent, but several bitrate checks below
   * read the intent only when it is false. Control descends through resolution, fps and bitrate
   * branches. Each launch site sits behind validateUrl and is followed by return, and paths that
   * launch nothing end after one or more URL checks.
   */
  public void connectToRoom(String roomName, boolean isCommandLineRun, boolean loopback,
          boolean useValuesFromIntent, int runTimeMs) {
    // Stored in the static field so that onActivityResult, which runs in a later callback, can
    // tell whether to pass the result on.
    SSGConnectActivity.commandLineRun = isCommandLineRun;

    if (loopback) {
      // In loopback mode rename this room to a unique name to avoid conflicts with other peers
      // connecting to the same room.
      roomName = Integer.toString((new Random()).nextInt(100000000));
    }

    // Get room name (random for loopback) and server url.
    String roomUrl =
            sharedPref.getString(np_keyprefRoomServerUrl, getString(R.string.pref_room_server_url_default));

    // roomUrl is the room server URL from preferences, or the resource default when none is
    // stored. It is logged here and checked by validateUrl at each launch site.
    Log.e("RoomUrl",roomUrl);
    Log.e("RoomUrlID",roomName);

    // These settings are read once at the start and reused by every launch site; the blank-key
    // branches further down may reset them to false.
    boolean videoCallEnabled = sharedPrefGetBoolean(R.string.pref_videocall_key,
            "org.appspot.apprtc.VIDEO_CALL", R.string.pref_videocall_default, useValuesFromIntent);
    boolean screencaptureEnabled = sharedPrefGetBoolean(R.string.pref_screencapture_key,
            "org.appspot.apprtc.SCREENCAPTURE", R.string.pref_screencapture_default, useValuesFromIntent);
    boolean useCamera2 = sharedPrefGetBoolean(R.string.pref_camera2_key, "org.appspot.apprtc.CAMERA2",
            R.string.pref_camera2_default, useValuesFromIntent);

    // Get default codecs.
    String videoCodec = sharedPrefGetString(R.string.pref_videocodec_key,
            "org.appspot.apprtc.VIDEOCODEC", R.string.pref_videocodec_default, useValuesFromIntent);
    String audioCodec = sharedPrefGetString(R.string.pref_audiocodec_key,
            "org.appspot.apprtc.AUDIOCODEC", R.string.pref_audiocodec_default, useValuesFromIntent);
    boolean hwCodec = sharedPrefGetBoolean(R.string.pref_hwcodec_key,
            "org.appspot.apprtc.HWCODEC", R.string.pref_hwcodec_default, useValuesFromIntent);
    boolean captureToTexture = sharedPrefGetBoolean(R.string.pref_capturetotexture_key,
            "org.appspot.apprtc.CAPTURETOTEXTURE", R.string.pref_capturetotexture_default,
            useValuesFromIntent);
    boolean flexfecEnabled = sharedPrefGetBoolean(R.string.pref_flexfec_key,
            "org.appspot.apprtc.FLEXFEC", R.string.pref_flexfec_default, useValuesFromIntent);
    boolean noAudioProcessing = sharedPrefGetBoolean(R.string.pref_noaudioprocessing_key,
            "org.appspot.apprtc.NOAUDIOPROCESSING", R.string.pref_noaudioprocessing_default,
            useValuesFromIntent);
    boolean aecDump = sharedPrefGetBoolean(
            R.string.pref_aecdump_key, "org.appspot.apprtc.AECDUMP", R.string.pref_aecdump_default,
            useValuesFromIntent);
    boolean useOpenSLES = sharedPrefGetBoolean(R.string.pref_opensles_key,
            "org.appspot.apprtc.OPENSLES", R.string.pref_opensles_default, useValuesFromIntent);
    boolean disableBuiltInAEC = sharedPrefGetBoolean(R.string.pref_disable_built_in_aec_key,
            "org.appspot.apprtc.DISABLE_BUILT_IN_AEC", R.string.pref_disable_built_in_aec_default,
            useValuesFromIntent);
    boolean disableBuiltInAGC = sharedPrefGetBoolean(R.string.pref_disable_built_in_agc_key,
            "org.appspot.apprtc.DISABLE_BUILT_IN_AGC", R.string.pref_disable_built_in_agc_default,
            useValuesFromIntent);
    boolean disableBuiltInNS = sharedPrefGetBoolean(R.string.pref_disable_built_in_ns_key,
            "org.appspot.apprtc.DISABLE_BUILT_IN_NS", R.string.pref_disable_built_in_ns_default,
            useValuesFromIntent);
    boolean enableLevelControl = sharedPrefGetBoolean(R.string.pref_enable_level_control_key,
            "org.appspot.apprtc.ENABLE_LEVEL_CONTROL", R.string.pref_enable_level_control_default,
            useValuesFromIntent);
    boolean disableWebRtcAGCAndHPF = sharedPrefGetBoolean(R.string.pref_disable_webrtc_agc_and_hpf_key,
            "org.appspot.apprtc.DISABLE_WEBRTC_GAIN_CONTROL", R.string.pref_disable_webrtc_agc_and_hpf_default,
            useValuesFromIntent);

    // Get video resolution from settings.
    int videoWidth = 0;
    int videoHeight = 0;
    // Only the intent can supply a size at this point. Outside intent mode the size stays 0 by 0
    // and is taken from the resolution setting below.
    if (useValuesFromIntent) {
      videoWidth = getIntent().getIntExtra("org.appspot.apprtc.VIDEO_WIDTH", 0);
      videoHeight = getIntent().getIntExtra("org.appspot.apprtc.VIDEO_HEIGHT", 0);
    }

    // Extra keys used by the final connection attempt; left empty when no settings were read.
    String keyDataChannelEnabled;
    String keyMaxRetransmits;
    String keyCaptureQualitySlider;
    String keyNegotiated;
    String keyVideoBitrate;
    String keyAudioBitrate;
    String keyAecDump;
    String keyOpenSles;
    String keyDisableBuiltInAec;
    String keyDisableBuiltInAgc;
    String keyDisableBuiltInNs;
    String keyEnableLevelControl;
    String keyDisableWebRtcGainControl;
    String keyVideoWidth;
    String keyVideoHeight;
    String keyNoAudioProcessing;
    String keyFlexfec;
    String keyCaptureToTexture;
    String keyHwCodec;
    String keyAudioCodec;
    String keyVideoCodec;
    String keyCamera2;
    String keyScreencapture;
    int cameraFps;
    // A size of 0 by 0 means none was given, so the resolution preference is consulted. A nonzero
    // intent size goes instead to the last else branch before the final attempt.
    if (videoWidth == 0 && videoHeight == 0) {
      String resolution =
              sharedPref.getString(np_keyprefResolution, getString(R.string.pref_resolution_default));
      // Splits on runs of spaces and 'x'. Both "1280 x 720" and "1280x720" give ["1280", "720"],
      // while a single word gives one element, which leaves the size at 0 by 0.
      String[] dimensions = resolution.split("[ x]+");
      Log.d("sam", String.valueOf(dimensions.length));
      // Two tokens or fewer go on to parsing. Three or more, such as "1280 x 720 x 3", go to the
      // branch that zeroes the size.
      if (dimensions.length <= 2) {

        try

        {
          // For "1280x720" this sets width 1280 and height 720.
          videoWidth = Integer.parseInt(dimensions[0]);
          videoHeight = Integer.parseInt(dimensions[1]);
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
          // On a non-numeric or single-number size the URL check runs for its dialog, then the size
          // falls back to 0 by 0.
          Log.e("", "Wrong video resolution setting: " + resolution);
          // Each helper call in this catch returns a value that is dropped, so these reads change
          // nothing unless one throws, for example on a non-numeric default resource in
          // sharedPrefGetInteger.
          sharedPrefGetBoolean(R.string.pref_capturequalityslider_key, "",
                  R.string.pref_capturequalityslider_default, false);
          sharedPrefGetBoolean(R.string.pref_capturequalityslider_key, "",
                  R.string.pref_capturequalityslider_default, false);
          sharedPrefGetBoolean(R.string.pref_displayhud_key, "", R.string.pref_displayhud_default, false);
          sharedPrefGetBoolean(R.string.pref_tracing_key, "", R.string.pref_tracing_default, false);
          sharedPrefGetBoolean(R.string.pref_enable_datachannel_key, "",
                  R.string.pref_enable_datachannel_default, false);
          sharedPrefGetBoolean(R.string.pref_ordered_key, "", R.string.pref_ordered_default, false);
          sharedPrefGetBoolean(R.string.pref_negotiated_key, "", R.string.pref_negotiated_default, false);
          sharedPrefGetInteger(R.string.pref_max_retransmit_time_ms_key,
                  "org.appspot.apprtc.MAX_RETRANSMITS_MS", R.string.pref_max_retransmit_time_ms_default, false);
          sharedPrefGetInteger(R.string.pref_max_retransmits_key, "", R.string.pref_max_retransmits_default,
                  false);
          sharedPrefGetInteger(R.string.pref_data_id_key, "", R.string.pref_data_id_default, false);
          sharedPrefGetString(R.string.pref_data_protocol_key, "", R.string.pref_data_protocol_default, false);
          Log.d("str138", "Connecting to room  at URL " + roomUrl);
          validateUrl(roomUrl);
          videoWidth = 0;
          videoHeight = 0;
        }

        // Get camera fps from settings.
        if (useValuesFromIntent) {
          // Only the intent can supply a frame rate directly. A nonzero value skips the fps
          // preference, and because it also means intent mode is on, control later reaches the
          // blank-key branch.
          cameraFps = getIntent().getIntExtra("org.appspot.apprtc.VIDEO_FPS", 0);
        } else {
          cameraFps = 0;
        }
        // Zero means no frame rate yet. The fps preference is read, and only a value of one token
        // can lead to a launch inside this block.
        if (cameraFps == 0) {
          String fps = sharedPref.getString(np_keyprefFps, getString(R.string.pref_fps_default));
          // Splits like the resolution: "30" gives one token and is parsed below, while "30 fps"
          // gives two and skips this block entirely.
          String[] fpsValues = fps.split("[ x]+");
          if (fpsValues.length == 1) {
            int parsedFps;
            try {
              // A single non-numeric token such as "auto" is caught below.
              parsedFps = Integer.parseInt(fpsValues[0]);
            } catch (NumberFormatException e) {
              Log.e("", "Wrong camera fps setting: " + fps);
              sharedPrefGetBoolean(R.string.pref_capturequalityslider_key,
                      "org.appsopt.apprtc.VIDEO_CAPTUREQUALITYSLIDER",
                      R.string.pref_capturequalityslider_default, useValuesFromIntent);
              if (!useValuesFromIntent) {
                getIntent().getIntExtra("org.appspot.apprtc.VIDEO_BITRATE", 0);
              }
              sharedPrefGetBoolean(R.string.pref_displayhud_key, "", R.string.pref_displayhud_default, false);
              sharedPrefGetBoolean(R.string.pref_tracing_key, "org.appspot.apprtc.TRACING",
                      R.string.pref_tracing_default, false);
              sharedPrefGetBoolean(R.string.pref_enable_datachannel_key, "",
                      R.string.pref_enable_datachannel_default, false);
              sharedPrefGetBoolean(R.string.pref_ordered_key, "org.appspot.apprtc.ORDERED",
                      R.string.pref_ordered_default, false);
              sharedPrefGetBoolean(R.string.pref_negotiated_key, "", R.string.pref_negotiated_default, false);
              sharedPrefGetInteger(R.string.pref_max_retransmit_time_ms_key,
                      "org.appspot.apprtc.MAX_RETRANSMITS_MS", R.string.pref_max_retransmit_time_ms_default,
                      false);
              sharedPrefGetInteger(R.string.pref_max_retransmits_key, "",
                      R.string.pref_max_retransmits_default, false);
              sharedPrefGetInteger(R.string.pref_data_id_key, "", R.string.pref_data_id_default, false);
              sharedPrefGetString(R.string.pref_data_protocol_key, "",
                      R.string.pref_data_protocol_default, false);
              Log.d("", "Connecting to room  at URL " + roomUrl);
              validateUrl(roomUrl);
              // With parsedFps at 0 the block goes on and can still launch, sending a frame rate
              // of 0.
              parsedFps = 0;
            }

            // Check capture quality slider flag.
            boolean captureQualitySlider = sharedPrefGetBoolean(R.string.pref_capturequalityslider_key,
                    "org.appsopt.apprtc.VIDEO_CAPTUREQUALITYSLIDER",
                    R.string.pref_capturequalityslider_default, useValuesFromIntent);
            // Get video and audio start bitrate.
            int videoBitrateExtra;
            // The intent's VIDEO_BITRATE extra is read only when useValuesFromIntent is false; in
            // intent mode it counts as 0. getroom's call passes false, so a launch intent without
            // that extra also gives 0, and both start bitrates become 0 below.
            if (!useValuesFromIntent) {
              videoBitrateExtra = getIntent().getIntExtra("org.appspot.apprtc.VIDEO_BITRATE", 0);
            } else {
              videoBitrateExtra = 0;
            }
            int videoStartBitrate;
            int audioStartBitrate;
            // A nonzero extra only opens the preference checks; the extra's own number is not used
            // as the bitrate.
            if (videoBitrateExtra != 0) {
              String bitrateTypeDefault =
                      getString(R.string.pref_maxvideobitrate_default);
              // Custom bitrates apply only when the stored video type differs from the default
              // type string. If it equals the default, or nothing is stored, both start bitrates
              // become 0.
              if (!sharedPref.getString(np_keyprefVideoBitrateType, bitrateTypeDefault).equals(bitrateTypeDefault)) {
                // The stored value is parsed with no guard, so a non-numeric value throws
                // NumberFormatException out of connectToRoom.
                videoStartBitrate = Integer.parseInt(sharedPref.getString(
                        np_keyprefVideoBitrateValue, getString(R.string.pref_maxvideobitratevalue_default)));
                if (!useValuesFromIntent) {
                  // As with the video extra, the intent's AUDIO_BITRATE is read only when
                  // useValuesFromIntent is false.
                  audioStartBitrate = getIntent().getIntExtra("org.appspot.apprtc.AUDIO_BITRATE", 0);
                } else {
                  audioStartBitrate = 0;
                }
                // The stored audio value is sent only when the audio extra is nonzero and the
                // audio type is not the default. Otherwise control drops to the launch site below,
                // which sends the extra itself.
                if (audioStartBitrate != 0) {
                  String audioBitrateTypeDefault =
                          getString(R.string.pref_startaudiobitrate_default);
                  if (!sharedPref.getString(np_keyprefAudioBitrateType, audioBitrateTypeDefault)
                          .equals(audioBitrateTypeDefault)) {
                    int audioBitrateValue = Integer.parseInt(sharedPref.getString(
                            np_keyprefAudioBitrateValue, getString(R.string.pref_startaudiobitratevalue_default)));
                    boolean displayHud = sharedPrefGetBoolean(R.string.pref_displayhud_key,
                            "org.appspot.apprtc.DISPLAY_HUD", R.string.pref_displayhud_default, useValuesFromIntent);
                    boolean tracing = sharedPrefGetBoolean(R.string.pref_tracing_key, "org.appspot.apprtc.TRACING",
                            R.string.pref_tracing_default, useValuesFromIntent);
                    boolean dataChannelEnabled = sharedPrefGetBoolean(R.string.pref_enable_datachannel_key,
                            "org.appspot.apprtc.DATA_CHANNEL_ENABLED", R.string.pref_enable_datachannel_default,
                            useValuesFromIntent);
                    boolean ordered = sharedPrefGetBoolean(R.string.pref_ordered_key, "org.appspot.apprtc.ORDERED",
                            R.string.pref_ordered_default, useValuesFromIntent);
                    boolean negotiated = sharedPrefGetBoolean(R.string.pref_negotiated_key,
                            "org.appspot.apprtc.NEGOTIATED", R.string.pref_negotiated_default, useValuesFromIntent);
                    int maxRetrMs = sharedPrefGetInteger(R.string.pref_max_retransmit_time_ms_key,
                            "org.appspot.apprtc.MAX_RETRANSMITS_MS", R.string.pref_max_retransmit_time_ms_default,
                            useValuesFromIntent);
                    int maxRetr =
                            sharedPrefGetInteger(R.string.pref_max_retransmits_key, "org.appspot.apprtc.MAX_RETRANSMITS",
                                    R.string.pref_max_retransmits_default, useValuesFromIntent);
                    int id = sharedPrefGetInteger(
                            R.string.pref_data_id_key, "org.appspot.apprtc.ID", R.string.pref_data_id_default, useValuesFromIntent);
                    String protocol = sharedPrefGetString(R.string.pref_data_protocol_key,
                            "org.appspot.apprtc.PROTOCOL", R.string.pref_data_protocol_default, useValuesFromIntent);
                    Log.d("", "Connecting to room " + roomName + " at URL " + roomUrl);
                    // First launch site. It sends the parsed size, parsedFps, the stored video
                    // bitrate and the stored audio value.
                    if (validateUrl(roomUrl)) {
                      Uri uri = Uri.parse(roomUrl);
                      Intent intent = new Intent(this, SSGCallActivity.class);
                      intent.setData(uri);
                      intent.putExtra("org.appspot.apprtc.ROOMID", roomName);
                      intent.putExtra("org.appspot.apprtc.LOOPBACK", loopback);
                      intent.putExtra("org.appspot.apprtc.VIDEO_CALL", videoCallEnabled);
                      intent.putExtra("org.appspot.apprtc.SCREENCAPTURE", screencaptureEnabled);
                      intent.putExtra("org.appspot.apprtc.CAMERA2", useCamera2);
                      intent.putExtra("org.appspot.apprtc.VIDEO_WIDTH", videoWidth);
                      intent.putExtra("org.appspot.apprtc.VIDEO_HEIGHT", videoHeight);
                      intent.putExtra("org.appspot.apprtc.VIDEO_FPS", parsedFps);
                      intent.putExtra("org.appsopt.apprtc.VIDEO_CAPTUREQUALITYSLIDER", captureQualitySlider);
                      intent.putExtra("org.appspot.apprtc.VIDEO_BITRATE", videoStartBitrate);
                      intent.putExtra("org.appspot.apprtc.VIDEOCODEC", videoCodec);
                      intent.putExtra("org.appspot.apprtc.HWCODEC", hwCodec);
                      intent.putExtra("org.appspot.apprtc.CAPTURETOTEXTURE", captureToTexture);
                      intent.putExtra("org.appspot.apprtc.FLEXFEC", flexfecEnabled);
                      intent.putExtra("org.appspot.apprtc.NOAUDIOPROCESSING", noAudioProcessing);
                      intent.putExtra("org.appspot.apprtc.AECDUMP", aecDump);
                      intent.putExtra("org.appspot.apprtc.OPENSLES", useOpenSLES);
                      intent.putExtra("org.appspot.apprtc.DISABLE_BUILT_IN_AEC", disableBuiltInAEC);
                      intent.putExtra("org.appspot.apprtc.DISABLE_BUILT_IN_AGC", disableBuiltInAGC);
                      intent.putExtra("org.appspot.apprtc.DISABLE_BUILT_IN_NS", disableBuiltInNS);
                      intent.putExtra("org.appspot.apprtc.ENABLE_LEVEL_CONTROL", enableLevelControl);
                      intent.putExtra("org.appspot.apprtc.DISABLE_WEBRTC_GAIN_CONTROL", disableWebRtcAGCAndHPF);
                      // Sends the stored audio value, not the intent extra: an extra of 32 with a
                      // custom type and a stored value "64" sends 64.
                      intent.putExtra("org.appspot.apprtc.AUDIO_BITRATE", audioBitrateValue);
                      intent.putExtra("org.appspot.apprtc.AUDIOCODEC", audioCodec);
                      intent.putExtra("org.appspot.apprtc.DISPLAY_HUD", displayHud);
                      intent.putExtra("org.appspot.apprtc.TRACING", tracing);
                      intent.putExtra("org.appspot.apprtc.CMDLINE", commandLineRun);
                      intent.putExtra("org.appspot.apprtc.RUNTIME", runTimeMs);
                      intent.putExtra("org.appspot.apprtc.DATA_CHANNEL_ENABLED", dataChannelEnabled);
                      // Data-channel details are added only when the channel is enabled; otherwise
                      // only the enabled flag is sent.
                      if (dataChannelEnabled) {
                        intent.putExtra("org.appspot.apprtc.ORDERED", ordered);
                        intent.putExtra("org.appspot.apprtc.MAX_RETRANSMITS_MS", maxRetrMs);
                        intent.putExtra("org.appspot.apprtc.MAX_RETRANSMITS", maxRetr);
                        intent.putExtra("org.appspot.apprtc.PROTOCOL", protocol);
                        intent.putExtra("org.appspot.apprtc.NEGOTIATED", negotiated);
                        intent.putExtra("org.appspot.apprtc.ID", id);
                      }
                      // File-related extras are copied from the launch intent only in intent mode
                      // and only when present, so absent keys stay absent in the call intent.
                      if (useValuesFromIntent) {
                        if (getIntent().hasExtra("org.appspot.apprtc.VIDEO_FILE_AS_CAMERA")) {
                          intent.putExtra("org.appspot.apprtc.VIDEO_FILE_AS_CAMERA",
                                  getIntent().getStringExtra("org.appspot.apprtc.VIDEO_FILE_AS_CAMERA"));
                        }
                        if (getIntent().hasExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE")) {
                          intent.putExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE",
                                  getIntent().getStringExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE"));
                        }
                        if (getIntent().hasExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE_WIDTH")) {
                          intent.putExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE_WIDTH",
                                  getIntent().getIntExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE_WIDTH", 0));
                        }
                        if (getIntent().hasExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE_HEIGHT")) {
                          intent.putExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE_HEIGHT",
                                  getIntent().getIntExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE_HEIGHT", 0));
                        }
                      }
                      // The result comes back to onActivityResult under CONNECTION_REQUEST.
                      startActivityForResult(intent, CONNECTION_REQUEST);
                    }
                    // Returns even when validateUrl rejected the URL, so nothing after this point
                    // runs on that path.
                    return;
                  }
                }
                // Reached when the audio extra is 0 or the audio type is the default. The
                // remaining settings are read again for the second launch site.
                boolean displayHud = sharedPrefGetBoolean(R.string.pref_displayhud_key,
                        "org.appspot.apprtc.DISPLAY_HUD", R.string.pref_displayhud_default, useValuesFromIntent);
                boolean tracing = sharedPrefGetBoolean(R.string.pref_tracing_key, "org.appspot.apprtc.TRACING",
                        R.string.pref_tracing_default, useValuesFromIntent);
                boolean dataChannelEnabled = sharedPrefGetBoolean(R.string.pref_enable_datachannel_key,
                        "org.appspot.apprtc.DATA_CHANNEL_ENABLED", R.string.pref_enable_datachannel_default,
                        useValuesFromIntent);
                boolean ordered = sharedPrefGetBoolean(R.string.pref_ordered_key, "org.appspot.apprtc.ORDERED",
                        R.string.pref_ordered_default, useValuesFromIntent);
                boolean negotiated = sharedPrefGetBoolean(R.string.pref_negotiated_key,
                        "org.appspot.apprtc.NEGOTIATED", R.string.pref_negotiated_default, useValuesFromIntent);
                int maxRetrMs = sharedPrefGetInteger(R.string.pref_max_retransmit_time_ms_key,
                        "org.appspot.apprtc.MAX_RETRANSMITS_MS", R.string.pref_max_retransmit_time_ms_default,
                        useValuesFromIntent);
                int maxRetr =
                        sharedPrefGetInteger(R.string.pref_max_retransmits_key, "org.appspot.apprtc.MAX_RETRANSMITS",
                                R.string.pref_max_retransmits_default, useValuesFromIntent);
                int id = sharedPrefGetInteger(
                        R.string.pref_data_id_key, "org.appspot.apprtc.ID", R.string.pref_data_id_default, useValuesFromIntent);
                String protocol = sharedPrefGetString(R.string.pref_data_protocol_key,
                        "org.appspot.apprtc.PROTOCOL", R.string.pref_data_protocol_default, useValuesFromIntent);
                Log.d("", "Connecting to room " + roomName + " at URL " + roomUrl);
                // On a rejected URL this site does not return. Control leaves the bitrate branches
                // and reaches the next launch site, which checks the URL again and can show a
                // second dialog.
                if (validateUrl(roomUrl)) {
                  Uri uri = Uri.parse(roomUrl);
                  Intent intent = new Intent(this, SSGCallActivity.class);
                  intent.setData(uri);
                  intent.putExtra("org.appspot.apprtc.ROOMID", roomName);
                  intent.putExtra("org.appspot.apprtc.LOOPBACK", loopback);
                  intent.putExtra("org.appspot.apprtc.VIDEO_CALL", videoCallEnabled);
                  intent.putExtra("org.appspot.apprtc.SCREENCAPTURE", screencaptureEnabled);
                  intent.putExtra("org.appspot.apprtc.CAMERA2", useCamera2);
                  intent.putExtra("org.appspot.apprtc.VIDEO_WIDTH", videoWidth);
                  intent.putExtra("org.appspot.apprtc.VIDEO_HEIGHT", videoHeight);
                  intent.putExtra("org.appspot.apprtc.VIDEO_FPS", parsedFps);
                  intent.putExtra("org.appsopt.apprtc.VIDEO_CAPTUREQUALITYSLIDER", captureQualitySlider);
                  intent.putExtra("org.appspot.apprtc.VIDEO_BITRATE", videoStartBitrate);
                  intent.putExtra("org.appspot.apprtc.VIDEOCODEC", videoCodec);
                  intent.putExtra("org.appspot.apprtc.HWCODEC", hwCodec);
                  intent.putExtra("org.appspot.apprtc.CAPTURETOTEXTURE", captureToTexture);
                  intent.putExtra("org.appspot.apprtc.FLEXFEC", flexfecEnabled);
                  intent.putExtra("org.appspot.apprtc.NOAUDIOPROCESSING", noAudioProcessing);
                  intent.putExtra("org.appspot.apprtc.AECDUMP", aecDump);
                  intent.putExtra("org.appspot.apprtc.OPENSLES", useOpenSLES);
                  intent.putExtra("org.appspot.apprtc.DISABLE_BUILT_IN_AEC", disableBuiltInAEC);
                  intent.putExtra("org.appspot.apprtc.DISABLE_BUILT_IN_AGC", disableBuiltInAGC);
                  intent.putExtra("org.appspot.apprtc.DISABLE_BUILT_IN_NS", disableBuiltInNS);
                  intent.putExtra("org.appspot.apprtc.ENABLE_LEVEL_CONTROL", enableLevelControl);
                  intent.putExtra("org.appspot.apprtc.DISABLE_WEBRTC_GAIN_CONTROL", disableWebRtcAGCAndHPF);
                  // Sends the audio extra itself: an extra of 32 with a default audio type sends
                  // 32, and an absent extra sends 0.
                  intent.putExtra("org.appspot.apprtc.AUDIO_BITRATE", audioStartBitrate);
                  intent.putExtra("org.appspot.apprtc.AUDIOCODEC", audioCodec);
                  intent.putExtra("org.appspot.apprtc.DISPLAY_HUD", displayHud);
                  intent.putExtra("org.appspot.apprtc.TRACING", tracing);
                  intent.putExtra("org.appspot.apprtc.CMDLINE", commandLineRun);
                  intent.putExtra("org.appspot.apprtc.RUNTIME", runTimeMs);
                  intent.putExtra("org.appspot.apprtc.DATA_CHANNEL_ENABLED", dataChannelEnabled);
                  if (dataChannelEnabled) {
                    intent.putExtra("org.appspot.apprtc.ORDERED", ordered);
                    intent.putExtra("org.appspot.apprtc.MAX_RETRANSMITS_MS", maxRetrMs);
                    intent.putExtra("org.appspot.apprtc.MAX_RETRANSMITS", maxRetr);
                    intent.putExtra("org.appspot.apprtc.PROTOCOL", protocol);
                    intent.putExtra("org.appspot.apprtc.NEGOTIATED", negotiated);
                    intent.putExtra("org.appspot.apprtc.ID", id);
                  }
                  if (useValuesFromIntent) {
                    if (getIntent().hasExtra("org.appspot.apprtc.VIDEO_FILE_AS_CAMERA")) {
                      intent.putExtra("org.appspot.apprtc.VIDEO_FILE_AS_CAMERA",
                              getIntent().getStringExtra("org.appspot.apprtc.VIDEO_FILE_AS_CAMERA"));
                    }
                    if (getIntent().hasExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE")) {
                      intent.putExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE",
                              getIntent().getStringExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE"));
                    }
                    if (getIntent().hasExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE_WIDTH")) {
                      intent.putExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE_WIDTH",
                              getIntent().getIntExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE_WIDTH", 0));
                    }
                    if (getIntent().hasExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE_HEIGHT")) {
                      intent.putExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE_HEIGHT",
                              getIntent().getIntExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE_HEIGHT", 0));
                    }
                  }
                  startActivityForResult(intent, CONNECTION_REQUEST);
                  return;
                }
              } else {
                // The stored video type equals the default, so no custom bitrates apply.
                audioStartBitrate = 0;
                videoStartBitrate = 0;
              }
            } else {
              // The video extra was 0, so the launch below uses 0 for both start bitrates.
              audioStartBitrate = 0;
              videoStartBitrate = 0;
            }
            // Third launch site in this block. The zero-bitrate paths reach it, and so does a URL
            // rejected at the site above.
            boolean displayHud = sharedPrefGetBoolean(R.string.pref_displayhud_key,
                    "org.appspot.apprtc.DISPLAY_HUD", R.string.pref_displayhud_default, useValuesFromIntent);
            boolean tracing = sharedPrefGetBoolean(R.string.pref_tracing_key, "org.appspot.apprtc.TRACING",
                    R.string.pref_tracing_default, useValuesFromIntent);
            boolean dataChannelEnabled = sharedPrefGetBoolean(R.string.pref_enable_datachannel_key,
                    "org.appspot.apprtc.DATA_CHANNEL_ENABLED", R.string.pref_enable_datachannel_default,
                    useValuesFromIntent);
            boolean ordered = sharedPrefGetBoolean(R.string.pref_ordered_key, "org.appspot.apprtc.ORDERED",
                    R.string.pref_ordered_default, useValuesFromIntent);
            boolean negotiated = sharedPrefGetBoolean(R.string.pref_negotiated_key,
                    "org.appspot.apprtc.NEGOTIATED", R.string.pref_negotiated_default, useValuesFromIntent);
            int maxRetrMs = sharedPrefGetInteger(R.string.pref_max_retransmit_time_ms_key,
                    "org.appspot.apprtc.MAX_RETRANSMITS_MS", R.string.pref_max_retransmit_time_ms_default,
                    useValuesFromIntent);
            int maxRetr =
                    sharedPrefGetInteger(R.string.pref_max_retransmits_key, "org.appspot.apprtc.MAX_RETRANSMITS",
                            R.string.pref_max_retransmits_default, useValuesFromIntent);
            int id = sharedPrefGetInteger(
                    R.string.pref_data_id_key, "org.appspot.apprtc.ID", R.string.pref_data_id_default, useValuesFromIntent);
            String protocol = sharedPrefGetString(R.string.pref_data_protocol_key,
                    "org.appspot.apprtc.PROTOCOL", R.string.pref_data_protocol_default, useValuesFromIntent);
            Log.d("", "Connecting to room " + roomName + " at URL " + roomUrl);
            // If the URL is rejected here as well, control leaves the fps block and reaches the
            // fallback code after it.
            if (validateUrl(roomUrl)) {
              Uri uri = Uri.parse(roomUrl);
              Intent intent = new Intent(this, SSGCallActivity.class);
              intent.setData(uri);
              intent.putExtra("org.appspot.apprtc.ROOMID", roomName);
              intent.putExtra("org.appspot.apprtc.LOOPBACK", loopback);
              intent.putExtra("org.appspot.apprtc.VIDEO_CALL", videoCallEnabled);
              intent.putExtra("org.appspot.apprtc.SCREENCAPTURE", screencaptureEnabled);
              intent.putExtra("org.appspot.apprtc.CAMERA2", useCamera2);
              intent.putExtra("org.appspot.apprtc.VIDEO_WIDTH", videoWidth);
              intent.putExtra("org.appspot.apprtc.VIDEO_HEIGHT", videoHeight);
              // parsedFps exists only inside this block; the launch sites after it send cameraFps
              // instead.
              intent.putExtra("org.appspot.apprtc.VIDEO_FPS", parsedFps);
              intent.putExtra("org.appsopt.apprtc.VIDEO_CAPTUREQUALITYSLIDER", captureQualitySlider);
              intent.putExtra("org.appspot.apprtc.VIDEO_BITRATE", videoStartBitrate);
              intent.putExtra("org.appspot.apprtc.VIDEOCODEC", videoCodec);
              intent.putExtra("org.appspot.apprtc.HWCODEC", hwCodec);
              intent.putExtra("org.appspot.apprtc.CAPTURETOTEXTURE", captureToTexture);
              intent.putExtra("org.appspot.apprtc.FLEXFEC", flexfecEnabled);
              intent.putExtra("org.appspot.apprtc.NOAUDIOPROCESSING", noAudioProcessing);
              intent.putExtra("org.appspot.apprtc.AECDUMP", aecDump);
              intent.putExtra("org.appspot.apprtc.OPENSLES", useOpenSLES);
              intent.putExtra("org.appspot.apprtc.DISABLE_BUILT_IN_AEC", disableBuiltInAEC);
              intent.putExtra("org.appspot.apprtc.DISABLE_BUILT_IN_AGC", disableBuiltInAGC);
              intent.putExtra("org.appspot.apprtc.DISABLE_BUILT_IN_NS", disableBuiltInNS);
              intent.putExtra("org.appspot.apprtc.ENABLE_LEVEL_CONTROL", enableLevelControl);
              intent.putExtra("org.appspot.apprtc.DISABLE_WEBRTC_GAIN_CONTROL", disableWebRtcAGCAndHPF);
              intent.putExtra("org.appspot.apprtc.AUDIO_BITRATE", audioStartBitrate);
              intent.putExtra("org.appspot.apprtc.AUDIOCODEC", audioCodec);
              intent.putExtra("org.appspot.apprtc.DISPLAY_HUD", displayHud);
              intent.putExtra("org.appspot.apprtc.TRACING", tracing);
              intent.putExtra("org.appspot.apprtc.CMDLINE", commandLineRun);
              intent.putExtra("org.appspot.apprtc.RUNTIME", runTimeMs);
              intent.putExtra("org.appspot.apprtc.DATA_CHANNEL_ENABLED", dataChannelEnabled);
              if (dataChannelEnabled) {
                intent.putExtra("org.appspot.apprtc.ORDERED", ordered);
                intent.putExtra("org.appspot.apprtc.MAX_RETRANSMITS_MS", maxRetrMs);
                intent.putExtra("org.appspot.apprtc.MAX_RETRANSMITS", maxRetr);
                intent.putExtra("org.appspot.apprtc.PROTOCOL", protocol);
                intent.putExtra("org.appspot.apprtc.NEGOTIATED", negotiated);
                intent.putExtra("org.appspot.apprtc.ID", id);
              }
              if (useValuesFromIntent) {
                if (getIntent().hasExtra("org.appspot.apprtc.VIDEO_FILE_AS_CAMERA")) {
                  intent.putExtra("org.appspot.apprtc.VIDEO_FILE_AS_CAMERA",
                          getIntent().getStringExtra("org.appspot.apprtc.VIDEO_FILE_AS_CAMERA"));
                }
                if (getIntent().hasExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE")) {
                  intent.putExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE",
                          getIntent().getStringExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE"));
                }
                if (getIntent().hasExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE_WIDTH")) {
                  intent.putExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE_WIDTH",
                          getIntent().getIntExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE_WIDTH", 0));
                }
                if (getIntent().hasExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE_HEIGHT")) {
                  intent.putExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE_HEIGHT",
                          getIntent().getIntExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE_HEIGHT", 0));
                }
              }
              startActivityForResult(intent, CONNECTION_REQUEST);
              return;
            }
          }
        }

        // Reached when the fps could not be used above or the URL was rejected.
        sharedPrefGetBoolean(R.string.pref_capturequalityslider_key,
                "org.appsopt.apprtc.VIDEO_CAPTUREQUALITYSLIDER", R.string.pref_capturequalityslider_default,
                useValuesFromIntent);
        if (!useValuesFromIntent) {
          getIntent().getIntExtra("org.appspot.apprtc.VIDEO_BITRATE", 0);
        }
        boolean captureQualitySlider = sharedPrefGetBoolean(R.string.pref_capturequalityslider_key,
                "org.appsopt.apprtc.VIDEO_CAPTUREQUALITYSLIDER", R.string.pref_capturequalityslider_default,
                useValuesFromIntent);
        // Reads the intent's VIDEO_BITRATE only when useValuesFromIntent is false and tests 0
        // otherwise, so in intent mode this is false and the blank-key branch runs. Outside intent
        // mode, an absent extra gives 0 and leads to the same branch.
        if ((!useValuesFromIntent ? getIntent().getIntExtra("org.appspot.apprtc.VIDEO_BITRATE", 0) : 0) != 0) {
          String bitrateTypeDefault =
                  getString(R.string.pref_maxvideobitrate_default);
          // A stored video type equal to the default leads to the other blank-key branch.
          if (!sharedPref.getString(np_keyprefVideoBitrateType, bitrateTypeDefault).equals(bitrateTypeDefault)) {
            // Parsed with no guard, like the earlier bitrate value; a non-numeric setting throws
            // NumberFormatException.
            int videoStartBitrate = Integer.parseInt(sharedPref.getString(
                    np_keyprefVideoBitrateValue, getString(R.string.pref_maxvideobitratevalue_default)));
            int audioStartBitrate;
            if (!useValuesFromIntent) {
              audioStartBitrate = getIntent().getIntExtra("org.appspot.apprtc.AUDIO_BITRATE", 0);
            } else {
              audioStartBitrate = 0;
            }
            if (audioStartBitrate != 0) {
              String audioBitrateTypeDefault =
                      getString(R.string.pref_startaudiobitrate_default);
              if (!sharedPref.getString(np_keyprefAudioBitrateType, audioBitrateTypeDefault)
                      .equals(audioBitrateTypeDefault)) {
                int audioBitrateValue = Integer.parseInt(sharedPref.getString(
                        np_keyprefAudioBitrateValue, getString(R.string.pref_startaudiobitratevalue_default)));
                boolean displayHud = sharedPrefGetBoolean(R.string.pref_displayhud_key,
                        "org.appspot.apprtc.DISPLAY_HUD", R.string.pref_displayhud_default, useValuesFromIntent);
                boolean tracing = sharedPrefGetBoolean(R.string.pref_tracing_key, "org.appspot.apprtc.TRACING",
                        R.string.pref_tracing_default, useValuesFromIntent);
                boolean dataChannelEnabled = sharedPrefGetBoolean(R.string.pref_enable_datachannel_key,
                        "org.appspot.apprtc.DATA_CHANNEL_ENABLED", R.string.pref_enable_datachannel_default,
                        useValuesFromIntent);
                boolean ordered = sharedPrefGetBoolean(R.string.pref_ordered_key, "org.appspot.apprtc.ORDERED",
                        R.string.pref_ordered_default, useValuesFromIntent);
                boolean negotiated = sharedPrefGetBoolean(R.string.pref_negotiated_key,
                        "org.appspot.apprtc.NEGOTIATED", R.string.pref_negotiated_default, useValuesFromIntent);
                int maxRetrMs = sharedPrefGetInteger(R.string.pref_max_retransmit_time_ms_key,
                        "org.appspot.apprtc.MAX_RETRANSMITS_MS", R.string.pref_max_retransmit_time_ms_default,
                        useValuesFromIntent);
                int maxRetr =
                        sharedPrefGetInteger(R.string.pref_max_retransmits_key, "org.appspot.apprtc.MAX_RETRANSMITS",
                                R.string.pref_max_retransmits_default, useValuesFromIntent);
                int id = sharedPrefGetInteger(
                        R.string.pref_data_id_key, "org.appspot.apprtc.ID", R.string.pref_data_id_default, useValuesFromIntent);
                String protocol = sharedPrefGetString(R.string.pref_data_protocol_key,
                        "org.appspot.apprtc.PROTOCOL", R.string.pref_data_protocol_default, useValuesFromIntent);
                Log.d("", "Connecting to room " + roomName + " at URL " + roomUrl);
                if (validateUrl(roomUrl)) {
                  Uri uri = Uri.parse(roomUrl);
                  Intent intent = new Intent(this, SSGCallActivity.class);
                  intent.setData(uri);
                  intent.putExtra("org.appspot.apprtc.ROOMID", roomName);
                  intent.putExtra("org.appspot.apprtc.LOOPBACK", loopback);
                  intent.putExtra("org.appspot.apprtc.VIDEO_CALL", videoCallEnabled);
                  intent.putExtra("org.appspot.apprtc.SCREENCAPTURE", screencaptureEnabled);
                  intent.putExtra("org.appspot.apprtc.CAMERA2", useCamera2);
                  intent.putExtra("org.appspot.apprtc.VIDEO_WIDTH", videoWidth);
                  intent.putExtra("org.appspot.apprtc.VIDEO_HEIGHT", videoHeight);
                  // Only calls outside intent mode reach this branch, so cameraFps is 0 here and
                  // the call gets a frame rate of 0.
                  intent.putExtra("org.appspot.apprtc.VIDEO_FPS", cameraFps);
                  intent.putExtra("org.appsopt.apprtc.VIDEO_CAPTUREQUALITYSLIDER", captureQualitySlider);
                  intent.putExtra("org.appspot.apprtc.VIDEO_BITRATE", videoStartBitrate);
                  intent.putExtra("org.appspot.apprtc.VIDEOCODEC", videoCodec);
                  intent.putExtra("org.appspot.apprtc.HWCODEC", hwCodec);
                  intent.putExtra("org.appspot.apprtc.CAPTURETOTEXTURE", captureToTexture);
                  intent.putExtra("org.appspot.apprtc.FLEXFEC", flexfecEnabled);
                  intent.putExtra("org.appspot.apprtc.NOAUDIOPROCESSING", noAudioProcessing);
                  intent.putExtra("org.appspot.apprtc.AECDUMP", aecDump);
                  intent.putExtra("org.appspot.apprtc.OPENSLES", useOpenSLES);
                  intent.putExtra("org.appspot.apprtc.DISABLE_BUILT_IN_AEC", disableBuiltInAEC);
                  intent.putExtra("org.appspot.apprtc.DISABLE_BUILT_IN_AGC", disableBuiltInAGC);
                  intent.putExtra("org.appspot.apprtc.DISABLE_BUILT_IN_NS", disableBuiltInNS);
                  intent.putExtra("org.appspot.apprtc.ENABLE_LEVEL_CONTROL", enableLevelControl);
                  intent.putExtra("org.appspot.apprtc.DISABLE_WEBRTC_GAIN_CONTROL", disableWebRtcAGCAndHPF);
                  // As in the fps block, the stored audio value is sent when both audio conditions
                  // hold.
                  intent.putExtra("org.appspot.apprtc.AUDIO_BITRATE", audioBitrateValue);
                  intent.putExtra("org.appspot.apprtc.AUDIOCODEC", audioCodec);
                  intent.putExtra("org.appspot.apprtc.DISPLAY_HUD", displayHud);
                  intent.putExtra("org.appspot.apprtc.TRACING", tracing);
                  intent.putExtra("org.appspot.apprtc.CMDLINE", commandLineRun);
                  intent.putExtra("org.appspot.apprtc.RUNTIME", runTimeMs);
                  intent.putExtra("org.appspot.apprtc.DATA_CHANNEL_ENABLED", dataChannelEnabled);
                  if (dataChannelEnabled) {
                    intent.putExtra("org.appspot.apprtc.ORDERED", ordered);
                    intent.putExtra("org.appspot.apprtc.MAX_RETRANSMITS_MS", maxRetrMs);
                    intent.putExtra("org.appspot.apprtc.MAX_RETRANSMITS", maxRetr);
                    intent.putExtra("org.appspot.apprtc.PROTOCOL", protocol);
                    intent.putExtra("org.appspot.apprtc.NEGOTIATED", negotiated);
                    intent.putExtra("org.appspot.apprtc.ID", id);
                  }
                  if (useValuesFromIntent) {
                    if (getIntent().hasExtra("org.appspot.apprtc.VIDEO_FILE_AS_CAMERA")) {
                      intent.putExtra("org.appspot.apprtc.VIDEO_FILE_AS_CAMERA",
                              getIntent().getStringExtra("org.appspot.apprtc.VIDEO_FILE_AS_CAMERA"));
                    }
                    if (getIntent().hasExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE")) {
                      intent.putExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE",
                              getIntent().getStringExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE"));
                    }
                    if (getIntent().hasExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE_WIDTH")) {
                      intent.putExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE_WIDTH",
                              getIntent().getIntExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE_WIDTH", 0));
                    }
                    if (getIntent().hasExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE_HEIGHT")) {
                      intent.putExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE_HEIGHT",
                              getIntent().getIntExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE_HEIGHT", 0));
                    }
                  }
                  startActivityForResult(intent, CONNECTION_REQUEST);
                }
                // Returns whether or not the URL passed.
                return;
              }
            }
            // Reached when the audio extra is 0 or the audio type is the default. The settings are
            // read again, and the launch below sends audioStartBitrate, which is the extra itself.
            boolean displayHud = sharedPrefGetBoolean(R.string.pref_displayhud_key,
                    "org.appspot.apprtc.DISPLAY_HUD", R.string.pref_displayhud_default, useValuesFromIntent);
            boolean tracing = sharedPrefGetBoolean(R.string.pref_tracing_key, "org.appspot.apprtc.TRACING",
                    R.string.pref_tracing_default, useValuesFromIntent);
            boolean dataChannelEnabled = sharedPrefGetBoolean(R.string.pref_enable_datachannel_key,
                    "org.appspot.apprtc.DATA_CHANNEL_ENABLED", R.string.pref_enable_datachannel_default,
                    useValuesFromIntent);
            boolean ordered = sharedPrefGetBoolean(R.string.pref_ordered_key, "org.appspot.apprtc.ORDERED",
                    R.string.pref_ordered_default, useValuesFromIntent);
            boolean negotiated = sharedPrefGetBoolean(R.string.pref_negotiated_key,
                    "org.appspot.apprtc.NEGOTIATED", R.string.pref_negotiated_default, useValuesFromIntent);
            // keyNegotiated must hold its real name on this path before the final attempt, which
            // sends the negotiated flag under this name.
            keyNegotiated = "org.appspot.apprtc.NEGOTIATED";
            int maxRetrMs = sharedPrefGetInteger(R.string.pref_max_retransmit_time_ms_key,
                    "org.appspot.apprtc.MAX_RETRANSMITS_MS", R.string.pref_max_retransmit_time_ms_default,
                    useValuesFromIntent);
            int maxRetr =
                    sharedPrefGetInteger(R.string.pref_max_retransmits_key, "org.appspot.apprtc.MAX_RETRANSMITS",
                            R.string.pref_max_retransmits_default, useValuesFromIntent);
            int id = sharedPrefGetInteger(
                    R.string.pref_data_id_key, "org.appspot.apprtc.ID", R.string.pref_data_id_default, useValuesFromIntent);
            String protocol = sharedPrefGetString(R.string.pref_data_protocol_key,
                    "org.appspot.apprtc.PROTOCOL", R.string.pref_data_protocol_default, useValuesFromIntent);
            Log.d("", "Connecting to room " + roomName + " at URL " + roomUrl);
            // Returns on success; after a rejected URL a second, identical attempt follows.
            if (validateUrl(roomUrl)) {
              Uri uri = Uri.parse(roomUrl);
              Intent intent = new Intent(this, SSGCallActivity.class);
              intent.setData(uri);
              intent.putExtra("org.appspot.apprtc.ROOMID", roomName);
              intent.putExtra("org.appspot.apprtc.LOOPBACK", loopback);
              intent.putExtra("org.appspot.apprtc.VIDEO_CALL", videoCallEnabled);
              intent.putExtra("org.appspot.apprtc.SCREENCAPTURE", screencaptureEnabled);
              intent.putExtra("org.appspot.apprtc.CAMERA2", useCamera2);
              intent.putExtra("org.appspot.apprtc.VIDEO_WIDTH", videoWidth);
              intent.putExtra("org.appspot.apprtc.VIDEO_HEIGHT", videoHeight);
              intent.putExtra("org.appspot.apprtc.VIDEO_FPS", cameraFps);
              intent.putExtra("org.appsopt.apprtc.VIDEO_CAPTUREQUALITYSLIDER", captureQualitySlider);
              intent.putExtra("org.appspot.apprtc.VIDEO_BITRATE", videoStartBitrate);
              intent.putExtra("org.appspot.apprtc.VIDEOCODEC", videoCodec);
              intent.putExtra("org.appspot.apprtc.HWCODEC", hwCodec);
              intent.putExtra("org.appspot.apprtc.CAPTURETOTEXTURE", captureToTexture);
              intent.putExtra("org.appspot.apprtc.FLEXFEC", flexfecEnabled);
              intent.putExtra("org.appspot.apprtc.NOAUDIOPROCESSING", noAudioProcessing);
              intent.putExtra("org.appspot.apprtc.AECDUMP", aecDump);
              intent.putExtra("org.appspot.apprtc.OPENSLES", useOpenSLES);
              intent.putExtra("org.appspot.apprtc.DISABLE_BUILT_IN_AEC", disableBuiltInAEC);
              intent.putExtra("org.appspot.apprtc.DISABLE_BUILT_IN_AGC", disableBuiltInAGC);
              intent.putExtra("org.appspot.apprtc.DISABLE_BUILT_IN_NS", disableBuiltInNS);
              intent.putExtra("org.appspot.apprtc.ENABLE_LEVEL_CONTROL", enableLevelControl);
              intent.putExtra("org.appspot.apprtc.DISABLE_WEBRTC_GAIN_CONTROL", disableWebRtcAGCAndHPF);
              intent.putExtra("org.appspot.apprtc.AUDIO_BITRATE", audioStartBitrate);
              intent.putExtra("org.appspot.apprtc.AUDIOCODEC", audioCodec);
              intent.putExtra("org.appspot.apprtc.DISPLAY_HUD", displayHud);
              intent.putExtra("org.appspot.apprtc.TRACING", tracing);
              intent.putExtra("org.appspot.apprtc.CMDLINE", commandLineRun);
              intent.putExtra("org.appspot.apprtc.RUNTIME", runTimeMs);
              intent.putExtra("org.appspot.apprtc.DATA_CHANNEL_ENABLED", dataChannelEnabled);
              if (dataChannelEnabled) {
                intent.putExtra("org.appspot.apprtc.ORDERED", ordered);
                intent.putExtra("org.appspot.apprtc.MAX_RETRANSMITS_MS", maxRetrMs);
                intent.putExtra("org.appspot.apprtc.MAX_RETRANSMITS", maxRetr);
                intent.putExtra("org.appspot.apprtc.PROTOCOL", protocol);
                intent.putExtra("org.appspot.apprtc.NEGOTIATED", negotiated);
                intent.putExtra("org.appspot.apprtc.ID", id);
              }
              if (useValuesFromIntent) {
                if (getIntent().hasExtra("org.appspot.apprtc.VIDEO_FILE_AS_CAMERA")) {
                  intent.putExtra("org.appspot.apprtc.VIDEO_FILE_AS_CAMERA",
                          getIntent().getStringExtra("org.appspot.apprtc.VIDEO_FILE_AS_CAMERA"));
                }
                if (getIntent().hasExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE")) {
                  intent.putExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE",
                          getIntent().getStringExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE"));
                }
                if (getIntent().hasExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE_WIDTH")) {
                  intent.putExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE_WIDTH",
                          getIntent().getIntExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE_WIDTH", 0));
                }
                if (getIntent().hasExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE_HEIGHT")) {
                  intent.putExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE_HEIGHT",
                          getIntent().getIntExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE_HEIGHT", 0));
                }
              }
              startActivityForResult(intent, CONNECTION_REQUEST);
              return;
            }
            // Second attempt with freshly read settings. validateUrl runs again, and a second
            // rejection shows another dialog.
            boolean displayHud2 = sharedPrefGetBoolean(R.string.pref_displayhud_key,
                    "org.appspot.apprtc.DISPLAY_HUD", R.string.pref_displayhud_default, useValuesFromIntent);
            boolean tracing2 = sharedPrefGetBoolean(R.string.pref_tracing_key, "org.appspot.apprtc.TRACING",
                    R.string.pref_tracing_default, useValuesFromIntent);
            boolean dataChannelEnabled2 = sharedPrefGetBoolean(R.string.pref_enable_datachannel_key,
                    "org.appspot.apprtc.DATA_CHANNEL_ENABLED", R.string.pref_enable_datachannel_default,
                    useValuesFromIntent);
            boolean ordered2 = sharedPrefGetBoolean(R.string.pref_ordered_key, "org.appspot.apprtc.ORDERED",
                    R.string.pref_ordered_default, useValuesFromIntent);
            boolean negotiated2 = sharedPrefGetBoolean(R.string.pref_negotiated_key,
                    "org.appspot.apprtc.NEGOTIATED", R.string.pref_negotiated_default, useValuesFromIntent);
            int maxRetrMs2 = sharedPrefGetInteger(R.string.pref_max_retransmit_time_ms_key,
                    "org.appspot.apprtc.MAX_RETRANSMITS_MS", R.string.pref_max_retransmit_time_ms_default,
                    useValuesFromIntent);
            int maxRetr2 =
                    sharedPrefGetInteger(R.string.pref_max_retransmits_key, "org.appspot.apprtc.MAX_RETRANSMITS",
                            R.string.pref_max_retransmits_default, useValuesFromIntent);
            int id2 = sharedPrefGetInteger(
                    R.string.pref_data_id_key, "org.appspot.apprtc.ID", R.string.pref_data_id_default, useValuesFromIntent);
            String protocol2 = sharedPrefGetString(R.string.pref_data_protocol_key,
                    "org.appspot.apprtc.PROTOCOL", R.string.pref_data_protocol_default, useValuesFromIntent);
            Log.d("", "Connecting to room " + roomName + " at URL " + roomUrl);
            if (validateUrl(roomUrl)) {
              Uri uri = Uri.parse(roomUrl);
              Intent intent = new Intent(this, SSGCallActivity.class);
              intent.setData(uri);
              intent.putExtra("org.appspot.apprtc.ROOMID", roomName);
              intent.putExtra("org.appspot.apprtc.LOOPBACK", loopback);
              intent.putExtra("org.appspot.apprtc.VIDEO_CALL", videoCallEnabled);
              intent.putExtra("org.appspot.apprtc.SCREENCAPTURE", screencaptureEnabled);
              intent.putExtra("org.appspot.apprtc.CAMERA2", useCamera2);
              intent.putExtra("org.appspot.apprtc.VIDEO_WIDTH", videoWidth);
              intent.putExtra("org.appspot.apprtc.VIDEO_HEIGHT", videoHeight);
              intent.putExtra("org.appspot.apprtc.VIDEO_FPS", cameraFps);
              intent.putExtra("org.appsopt.apprtc.VIDEO_CAPTUREQUALITYSLIDER", captureQualitySlider);
              intent.putExtra("org.appspot.apprtc.VIDEO_BITRATE", videoStartBitrate);
              intent.putExtra("org.appspot.apprtc.VIDEOCODEC", videoCodec);
              intent.putExtra("org.appspot.apprtc.HWCODEC", hwCodec);
              intent.putExtra("org.appspot.apprtc.CAPTURETOTEXTURE", captureToTexture);
              intent.putExtra("org.appspot.apprtc.FLEXFEC", flexfecEnabled);
              intent.putExtra("org.appspot.apprtc.NOAUDIOPROCESSING", noAudioProcessing);
              intent.putExtra("org.appspot.apprtc.AECDUMP", aecDump);
              intent.putExtra("org.appspot.apprtc.OPENSLES", useOpenSLES);
              intent.putExtra("org.appspot.apprtc.DISABLE_BUILT_IN_AEC", disableBuiltInAEC);
              intent.putExtra("org.appspot.apprtc.DISABLE_BUILT_IN_AGC", disableBuiltInAGC);
              intent.putExtra("org.appspot.apprtc.DISABLE_BUILT_IN_NS", disableBuiltInNS);
              intent.putExtra("org.appspot.apprtc.ENABLE_LEVEL_CONTROL", enableLevelControl);
              intent.putExtra("org.appspot.apprtc.DISABLE_WEBRTC_GAIN_CONTROL", disableWebRtcAGCAndHPF);
              intent.putExtra("org.appspot.apprtc.AUDIO_BITRATE", audioStartBitrate);
              intent.putExtra("org.appspot.apprtc.AUDIOCODEC", audioCodec);
              intent.putExtra("org.appspot.apprtc.DISPLAY_HUD", displayHud2);
              intent.putExtra("org.appspot.apprtc.TRACING", tracing2);
              intent.putExtra("org.appspot.apprtc.CMDLINE", commandLineRun);
              intent.putExtra("org.appspot.apprtc.RUNTIME", runTimeMs);
              intent.putExtra("org.appspot.apprtc.DATA_CHANNEL_ENABLED", dataChannelEnabled2);
              if (dataChannelEnabled2) {
                intent.putExtra("org.appspot.apprtc.ORDERED", ordered2);
                intent.putExtra("org.appspot.apprtc.MAX_RETRANSMITS_MS", maxRetrMs2);
                intent.putExtra("org.appspot.apprtc.MAX_RETRANSMITS", maxRetr2);
                intent.putExtra("org.appspot.apprtc.PROTOCOL", protocol2);
                intent.putExtra("org.appspot.apprtc.NEGOTIATED", negotiated2);
                intent.putExtra("org.appspot.apprtc.ID", id2);
              }
              if (useValuesFromIntent) {
                if (getIntent().hasExtra("org.appspot.apprtc.VIDEO_FILE_AS_CAMERA")) {
                  intent.putExtra("org.appspot.apprtc.VIDEO_FILE_AS_CAMERA",
                          getIntent().getStringExtra("org.appspot.apprtc.VIDEO_FILE_AS_CAMERA"));
                }
                if (getIntent().hasExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE")) {
                  intent.putExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE",
                          getIntent().getStringExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE"));
                }
                if (getIntent().hasExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE_WIDTH")) {
                  intent.putExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE_WIDTH",
                          getIntent().getIntExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE_WIDTH", 0));
                }
                if (getIntent().hasExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE_HEIGHT")) {
                  intent.putExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE_HEIGHT",
                          getIntent().getIntExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE_HEIGHT", 0));
                }
              }
              startActivityForResult(intent, CONNECTION_REQUEST);
              return;
            }
            // After two rejected URLs the key names receive their real values. Control continues
            // to the fallback reads and then to the final attempt at the end of the method, which
            // checks the URL again.
            keyScreencapture = "org.appspot.apprtc.SCREENCAPTURE";
            keyVideoCodec = "org.appspot.apprtc.VIDEOCODEC";
            keyCaptureQualitySlider = "org.appsopt.apprtc.VIDEO_CAPTUREQUALITYSLIDER";
            keyVideoBitrate = "org.appspot.apprtc.VIDEO_BITRATE";
            keyAudioBitrate = "org.appspot.apprtc.AUDIO_BITRATE";
            keyMaxRetransmits = "org.appspot.apprtc.MAX_RETRANSMITS";
            keyDataChannelEnabled = "org.appspot.apprtc.DATA_CHANNEL_ENABLED";
            keyVideoWidth = "org.appspot.apprtc.VIDEO_WIDTH";
            keyAudioCodec = "org.appspot.apprtc.AUDIOCODEC";
            keyCamera2 = "org.appspot.apprtc.CAMERA2";
            keyHwCodec = "org.appspot.apprtc.HWCODEC";
            keyCaptureToTexture = "org.appspot.apprtc.CAPTURETOTEXTURE";
            keyFlexfec = "org.appspot.apprtc.FLEXFEC";
            keyNoAudioProcessing = "org.appspot.apprtc.NOAUDIOPROCESSING";
            keyAecDump = "org.appspot.apprtc.AECDUMP";
            keyOpenSles = "org.appspot.apprtc.OPENSLES";
            keyDisableBuiltInAec = "org.appspot.apprtc.DISABLE_BUILT_IN_AEC";
            keyDisableBuiltInAgc = "org.appspot.apprtc.DISABLE_BUILT_IN_AGC";
            keyDisableBuiltInNs = "org.appspot.apprtc.DISABLE_BUILT_IN_NS";
            keyEnableLevelControl = "org.appspot.apprtc.ENABLE_LEVEL_CONTROL";
            keyDisableWebRtcGainControl = "org.appspot.apprtc.DISABLE_WEBRTC_GAIN_CONTROL";
            keyVideoHeight = "org.appspot.apprtc.VIDEO_HEIGHT";
          } else {
            // Blank branch for a default video type. Codecs, key names and flags are emptied and
            // the size and frame rate set to zero, so the final attempt has no named settings.
            videoCodec = "";
            audioCodec = "";
            keyScreencapture = "";
            keyVideoCodec = "";
            keyDataChannelEnabled = "";
            keyNegotiated = "";
            keyMaxRetransmits = "";
            keyCaptureQualitySlider = "";
            keyVideoBitrate = "";
            keyAudioBitrate = "";
            keyVideoWidth = "";
            keyAudioCodec = "";
            keyCamera2 = "";
            keyHwCodec = "";
            keyCaptureToTexture = "";
            keyFlexfec = "";
            keyNoAudioProcessing = "";
            keyAecDump = "";
            keyOpenSles = "";
            keyDisableBuiltInAec = "";
            keyDisableBuiltInAgc = "";
            keyDisableBuiltInNs = "";
            keyEnableLevelControl = "";
            keyDisableWebRtcGainControl = "";
            keyVideoHeight = "";
            screencaptureEnabled = false;
            useCamera2 = false;
            hwCodec = false;
            captureToTexture = false;
            flexfecEnabled = false;
            noAudioProcessing = false;
            aecDump = false;
            useOpenSLES = false;
            disableBuiltInAEC = false;
            disableBuiltInAGC = false;
            disableBuiltInNS = false;
            enableLevelControl = false;
            disableWebRtcAGCAndHPF = false;
            videoHeight = 0;
            cameraFps = 0;
            videoWidth = 0;
          }
        } else {
          // The same clearing runs when the bitrate condition above is false. That covers every
          // intent-mode call, and any other call whose launch intent lacks a nonzero
          // VIDEO_BITRATE.
          videoCodec = "";
          audioCodec = "";
          keyScreencapture = "";
          keyVideoCodec = "";
          keyDataChannelEnabled = "";
          keyNegotiated = "";
          keyMaxRetransmits = "";
          keyCaptureQualitySlider = "";
          keyVideoBitrate = "";
          keyAudioBitrate = "";
          keyVideoWidth = "";
          keyAudioCodec = "";
          keyCamera2 = "";
          keyHwCodec = "";
          keyCaptureToTexture = "";
          keyFlexfec = "";
          keyNoAudioProcessing = "";
          keyAecDump = "";
          keyOpenSles = "";
          keyDisableBuiltInAec = "";
          keyDisableBuiltInAgc = "";
          keyDisableBuiltInNs = "";
          keyEnableLevelControl = "";
          keyDisableWebRtcGainControl = "";
          keyVideoHeight = "";
          screencaptureEnabled = false;
          useCamera2 = false;
          hwCodec = false;
          captureToTexture = false;
          flexfecEnabled = false;
          noAudioProcessing = false;
          aecDump = false;
          useOpenSLES = false;
          disableBuiltInAEC = false;
          disableBuiltInAGC = false;
          disableBuiltInNS = false;
          enableLevelControl = false;
          disableWebRtcAGCAndHPF = false;
          videoHeight = 0;
          cameraFps = 0;
          videoWidth = 0;
        }
        // These values are discarded. The only effects before the final attempt are the log line
        // and a possible dialog from validateUrl.
        sharedPrefGetBoolean(R.string.pref_displayhud_key, "org.appspot.apprtc.DISPLAY_HUD",
                R.string.pref_displayhud_default, useValuesFromIntent);
        sharedPrefGetBoolean(R.string.pref_tracing_key, "org.appspot.apprtc.TRACING",
                R.string.pref_tracing_default, useValuesFromIntent);
        sharedPrefGetBoolean(R.string.pref_enable_datachannel_key, "org.appspot.apprtc.DATA_CHANNEL_ENABLED",
                R.string.pref_enable_datachannel_default, useValuesFromIntent);
        sharedPrefGetBoolean(R.string.pref_ordered_key, "org.appspot.apprtc.ORDERED",
                R.string.pref_ordered_default, useValuesFromIntent);
        sharedPrefGetBoolean(R.string.pref_negotiated_key, "org.appspot.apprtc.NEGOTIATED",
                R.string.pref_negotiated_default, useValuesFromIntent);
        sharedPrefGetInteger(R.string.pref_max_retransmit_time_ms_key, "org.appspot.apprtc.MAX_RETRANSMITS_MS",
                R.string.pref_max_retransmit_time_ms_default, useValuesFromIntent);
        sharedPrefGetInteger(R.string.pref_max_retransmits_key, "org.appspot.apprtc.MAX_RETRANSMITS",
                R.string.pref_max_retransmits_default, useValuesFromIntent);
        sharedPrefGetInteger(R.string.pref_data_id_key, "org.appspot.apprtc.ID", R.string.pref_data_id_default,
                useValuesFromIntent);
        sharedPrefGetString(R.string.pref_data_protocol_key, "org.appspot.apprtc.PROTOCOL",
                R.string.pref_data_protocol_default, useValuesFromIntent);
        Log.d("", "Connecting to room " + roomName + " at URL " + roomUrl);
        validateUrl(roomUrl);
      } else {
        // Reached when the resolution splits into more than two tokens. The key names are set and
        // width, height and fps become 0, so the final attempt sends a zero size.
        keyScreencapture = "org.appspot.apprtc.SCREENCAPTURE";
        keyAudioCodec = "org.appspot.apprtc.AUDIOCODEC";
        keyHwCodec = "org.appspot.apprtc.HWCODEC";
        keyCaptureToTexture = "org.appspot.apprtc.CAPTURETOTEXTURE";
        keyFlexfec = "org.appspot.apprtc.FLEXFEC";
        keyNoAudioProcessing = "org.appspot.apprtc.NOAUDIOPROCESSING";
        keyAecDump = "org.appspot.apprtc.AECDUMP";
        keyOpenSles = "org.appspot.apprtc.OPENSLES";
        keyDisableBuiltInAec = "org.appspot.apprtc.DISABLE_BUILT_IN_AEC";
        keyDisableBuiltInAgc = "org.appspot.apprtc.DISABLE_BUILT_IN_AGC";
        keyDisableBuiltInNs = "org.appspot.apprtc.DISABLE_BUILT_IN_NS";
        keyEnableLevelControl = "org.appspot.apprtc.ENABLE_LEVEL_CONTROL";
        keyDisableWebRtcGainControl = "org.appspot.apprtc.DISABLE_WEBRTC_GAIN_CONTROL";
        keyVideoHeight = "org.appspot.apprtc.VIDEO_HEIGHT";
        keyVideoWidth = "org.appspot.apprtc.VIDEO_WIDTH";
        keyCamera2 = "org.appspot.apprtc.CAMERA2";
        keyVideoBitrate = "org.appspot.apprtc.VIDEO_BITRATE";
        keyAudioBitrate = "org.appspot.apprtc.AUDIO_BITRATE";
        keyCaptureQualitySlider = "org.appsopt.apprtc.VIDEO_CAPTUREQUALITYSLIDER";
        keyDataChannelEnabled = "org.appspot.apprtc.DATA_CHANNEL_ENABLED";
        keyNegotiated = "org.appspot.apprtc.NEGOTIATED";
        keyMaxRetransmits = "org.appspot.apprtc.MAX_RETRANSMITS";
        keyVideoCodec = "org.appspot.apprtc.VIDEOCODEC";
        videoHeight = 0;
        cameraFps = 0;
        videoWidth = 0;
      }
    } else {
      // Reached only in intent mode with a nonzero VIDEO_WIDTH or VIDEO_HEIGHT extra. The key
      // names are set but the size is reset below, so an intent size of 640 by 480 ends up as 0 by
      // 0 for the final attempt.
      keyScreencapture = "org.appspot.apprtc.SCREENCAPTURE";
      keyVideoCodec = "org.appspot.apprtc.VIDEOCODEC";
      keyDataChannelEnabled = "org.appspot.apprtc.DATA_CHANNEL_ENABLED";
      keyNegotiated = "org.appspot.apprtc.NEGOTIATED";
      keyMaxRetransmits = "org.appspot.apprtc.MAX_RETRANSMITS";
      keyVideoBitrate = "org.appspot.apprtc.VIDEO_BITRATE";
      keyAudioBitrate = "org.appspot.apprtc.AUDIO_BITRATE";
      keyVideoWidth = "org.appspot.apprtc.VIDEO_WIDTH";
      keyAudioCodec = "org.appspot.apprtc.AUDIOCODEC";
      keyCamera2 = "org.appspot.apprtc.CAMERA2";
      keyHwCodec = "org.appspot.apprtc.HWCODEC";
      keyCaptureToTexture = "org.appspot.apprtc.CAPTURETOTEXTURE";
      keyFlexfec = "org.appspot.apprtc.FLEXFEC";
      keyNoAudioProcessing = "org.appspot.apprtc.NOAUDIOPROCESSING";
      keyAecDump = "org.appspot.apprtc.AECDUMP";
      keyOpenSles = "org.appspot.apprtc.OPENSLES";
      keyDisableBuiltInAec = "org.appspot.apprtc.DISABLE_BUILT_IN_AEC";
      keyDisableBuiltInAgc = "org.appspot.apprtc.DISABLE_BUILT_IN_AGC";
      keyDisableBuiltInNs = "org.appspot.apprtc.DISABLE_BUILT_IN_NS";
      keyEnableLevelControl = "org.appspot.apprtc.ENABLE_LEVEL_CONTROL";
      keyDisableWebRtcGainControl = "org.appspot.apprtc.DISABLE_WEBRTC_GAIN_CONTROL";
      keyVideoHeight = "org.appspot.apprtc.VIDEO_HEIGHT";
      videoWidth = 0;
      cameraFps = 0;
      videoHeight = 0;
      keyCaptureQualitySlider = "org.appsopt.apprtc.VIDEO_CAPTUREQUALITYSLIDER";
    }

    // Final connection attempt using the extra keys chosen above.
    boolean captureQualitySlider = sharedPrefGetBoolean(R.string.pref_capturequalityslider_key,
            keyCaptureQualitySlider, R.string.pref_capturequalityslider_default, useValuesFromIntent);
    int videoBitrateExtra;
    // Unlike the checks above, this one reads the intent's VIDEO_BITRATE in intent mode and uses 0
    // otherwise.
    if (useValuesFromIntent) {
      videoBitrateExtra = getIntent().getIntExtra(keyVideoBitrate, 0);
    } else {
      videoBitrateExtra = 0;
    }
    // A zero value enters the launch paths, which is the case for getroom's call. A nonzero intent
    // extra skips to the closing reads, and no call is started.
    if (videoBitrateExtra == 0) {
      String bitrateTypeDefault =
              getString(R.string.pref_maxvideobitrate_default);
      // With a default or absent stored video type, control also skips to the closing reads, and
      // nothing is launched.
      if (!sharedPref.getString(np_keyprefVideoBitrateType, bitrateTypeDefault).equals(bitrateTypeDefault)) {
        int videoStartBitrate = Integer.parseInt(sharedPref.getString(
                np_keyprefVideoBitrateValue, getString(R.string.pref_maxvideobitratevalue_default)));
        int audioStartBitrate;
        if (!useValuesFromIntent) {
          // As before, the audio extra is read only outside intent mode.
          audioStartBitrate = getIntent().getIntExtra(keyAudioBitrate, 0);
        } else {
          audioStartBitrate = 0;
        }
        if (audioStartBitrate != 0) {
          String audioBitrateTypeDefault =
                  getString(R.string.pref_startaudiobitrate_default);
          if (!sharedPref.getString(np_keyprefAudioBitrateType, audioBitrateTypeDefault)
                  .equals(audioBitrateTypeDefault)) {
            int audioBitrateValue = Integer.parseInt(sharedPref.getString(
                    np_keyprefAudioBitrateValue, getString(R.string.pref_startaudiobitratevalue_default)));
            boolean displayHud = sharedPrefGetBoolean(R.string.pref_displayhud_key,
                    "org.appspot.apprtc.DISPLAY_HUD", R.string.pref_displayhud_default, useValuesFromIntent);
            boolean tracing = sharedPrefGetBoolean(R.string.pref_tracing_key, "org.appspot.apprtc.TRACING",
                    R.string.pref_tracing_default, useValuesFromIntent);
            boolean dataChannelEnabled = sharedPrefGetBoolean(R.string.pref_enable_datachannel_key,
                    keyDataChannelEnabled, R.string.pref_enable_datachannel_default, useValuesFromIntent);
            boolean ordered = sharedPrefGetBoolean(R.string.pref_ordered_key, "org.appspot.apprtc.ORDERED",
                    R.string.pref_ordered_default, useValuesFromIntent);
            boolean negotiated = sharedPrefGetBoolean(R.string.pref_negotiated_key,
                    keyNegotiated, R.string.pref_negotiated_default, useValuesFromIntent);
            int maxRetrMs = sharedPrefGetInteger(R.string.pref_max_retransmit_time_ms_key,
                    "org.appspot.apprtc.MAX_RETRANSMITS_MS", R.string.pref_max_retransmit_time_ms_default,
                    useValuesFromIntent);
            int maxRetr =
                    sharedPrefGetInteger(R.string.pref_max_retransmits_key, keyMaxRetransmits,
                            R.string.pref_max_retransmits_default, useValuesFromIntent);
            int id = sharedPrefGetInteger(
                    R.string.pref_data_id_key, "org.appspot.apprtc.ID", R.string.pref_data_id_default, useValuesFromIntent);
            String protocol = sharedPrefGetString(R.string.pref_data_protocol_key,
                    "org.appspot.apprtc.PROTOCOL", R.string.pref_data_protocol_default, useValuesFromIntent);
            Log.d("str3", "Connecting to room " + roomName + " at URL " + roomUrl);
            // Final-attempt launch with the stored audio value; the return after it runs whether
            // or not the URL passed.
            if (validateUrl(roomUrl)) {
              Uri uri = Uri.parse(roomUrl);
              Intent intent = new Intent(this, SSGCallActivity.class);
              intent.setData(uri);
              intent.putExtra("org.appspot.apprtc.ROOMID", roomName);
              intent.putExtra("org.appspot.apprtc.LOOPBACK", loopback);
              intent.putExtra("org.appspot.apprtc.VIDEO_CALL", videoCallEnabled);
              // Extras from here on use the key-name variables, so on the blank-key paths they are
              // put under empty names with false or zero values.
              intent.putExtra(keyScreencapture, screencaptureEnabled);
              intent.putExtra(keyCamera2, useCamera2);
              intent.putExtra(keyVideoWidth, videoWidth);
              intent.putExtra(keyVideoHeight, videoHeight);
              intent.putExtra("org.appspot.apprtc.VIDEO_FPS", cameraFps);
              intent.putExtra(keyCaptureQualitySlider, captureQualitySlider);
              intent.putExtra(keyVideoBitrate, videoStartBitrate);
              intent.putExtra(keyVideoCodec, videoCodec);
              intent.putExtra(keyHwCodec, hwCodec);
              intent.putExtra(keyCaptureToTexture, captureToTexture);
              intent.putExtra(keyFlexfec, flexfecEnabled);
              intent.putExtra(keyNoAudioProcessing, noAudioProcessing);
              intent.putExtra(keyAecDump, aecDump);
              intent.putExtra(keyOpenSles, useOpenSLES);
              intent.putExtra(keyDisableBuiltInAec, disableBuiltInAEC);
              intent.putExtra(keyDisableBuiltInAgc, disableBuiltInAGC);
              intent.putExtra(keyDisableBuiltInNs, disableBuiltInNS);
              intent.putExtra(keyEnableLevelControl, enableLevelControl);
              intent.putExtra(keyDisableWebRtcGainControl, disableWebRtcAGCAndHPF);
              // Sends the stored audio value, as at the earlier sites where both audio conditions
              // were met.
              intent.putExtra(keyAudioBitrate, audioBitrateValue);
              intent.putExtra(keyAudioCodec, audioCodec);
              intent.putExtra("org.appspot.apprtc.DISPLAY_HUD", displayHud);
              intent.putExtra("org.appspot.apprtc.TRACING", tracing);
              intent.putExtra("org.appspot.apprtc.CMDLINE", commandLineRun);
              intent.putExtra("org.appspot.apprtc.RUNTIME", runTimeMs);
              intent.putExtra(keyDataChannelEnabled, dataChannelEnabled);
              if (dataChannelEnabled) {
                intent.putExtra("org.appspot.apprtc.ORDERED", ordered);
                intent.putExtra("org.appspot.apprtc.MAX_RETRANSMITS_MS", maxRetrMs);
                intent.putExtra(keyMaxRetransmits, maxRetr);
                intent.putExtra("org.appspot.apprtc.PROTOCOL", protocol);
                intent.putExtra(keyNegotiated, negotiated);
                intent.putExtra("org.appspot.apprtc.ID", id);
              }
              if (useValuesFromIntent) {
                if (getIntent().hasExtra("org.appspot.apprtc.VIDEO_FILE_AS_CAMERA")) {
                  intent.putExtra("org.appspot.apprtc.VIDEO_FILE_AS_CAMERA",
                          getIntent().getStringExtra("org.appspot.apprtc.VIDEO_FILE_AS_CAMERA"));
                }
                if (getIntent().hasExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE")) {
                  intent.putExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE",
                          getIntent().getStringExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE"));
                }
                if (getIntent().hasExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE_WIDTH")) {
                  intent.putExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE_WIDTH",
                          getIntent().getIntExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE_WIDTH", 0));
                }
                if (getIntent().hasExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE_HEIGHT")) {
                  intent.putExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE_HEIGHT",
                          getIntent().getIntExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE_HEIGHT", 0));
                }
              }
              startActivityForResult(intent, CONNECTION_REQUEST);
            }
            return;
          }
        }
        // Reached when the audio extra is 0 or the audio type is the default; the launch below
        // sends audioStartBitrate.
        boolean displayHud = sharedPrefGetBoolean(R.string.pref_displayhud_key,
                "org.appspot.apprtc.DISPLAY_HUD", R.string.pref_displayhud_default, useValuesFromIntent);
        boolean tracing = sharedPrefGetBoolean(R.string.pref_tracing_key, "org.appspot.apprtc.TRACING",
                R.string.pref_tracing_default, useValuesFromIntent);
        boolean dataChannelEnabled = sharedPrefGetBoolean(R.string.pref_enable_datachannel_key,
                keyDataChannelEnabled, R.string.pref_enable_datachannel_default, useValuesFromIntent);
        boolean ordered = sharedPrefGetBoolean(R.string.pref_ordered_key, "org.appspot.apprtc.ORDERED",
                R.string.pref_ordered_default, useValuesFromIntent);
        boolean negotiated = sharedPrefGetBoolean(R.string.pref_negotiated_key,
                keyNegotiated, R.string.pref_negotiated_default, useValuesFromIntent);
        int maxRetrMs = sharedPrefGetInteger(R.string.pref_max_retransmit_time_ms_key,
                "org.appspot.apprtc.MAX_RETRANSMITS_MS", R.string.pref_max_retransmit_time_ms_default,
                useValuesFromIntent);
        int maxRetr =
                sharedPrefGetInteger(R.string.pref_max_retransmits_key, keyMaxRetransmits,
                        R.string.pref_max_retransmits_default, useValuesFromIntent);
        int id = sharedPrefGetInteger(
                R.string.pref_data_id_key, "org.appspot.apprtc.ID", R.string.pref_data_id_default, useValuesFromIntent);
        String protocol = sharedPrefGetString(R.string.pref_data_protocol_key,
                "org.appspot.apprtc.PROTOCOL", R.string.pref_data_protocol_default, useValuesFromIntent);
        Log.d("", "Connecting to room " + roomName + " at URL " + roomUrl);
        // Returns on success; a rejected URL falls through to one more attempt.
        if (validateUrl(roomUrl)) {
          Uri uri = Uri.parse(roomUrl);
          Intent intent = new Intent(this, SSGCallActivity.class);
          intent.setData(uri);
          intent.putExtra("org.appspot.apprtc.ROOMID", roomName);
          intent.putExtra("org.appspot.apprtc.LOOPBACK", loopback);
          intent.putExtra("org.appspot.apprtc.VIDEO_CALL", videoCallEnabled);
          intent.putExtra(keyScreencapture, screencaptureEnabled);
          intent.putExtra(keyCamera2, useCamera2);
          intent.putExtra(keyVideoWidth, videoWidth);
          intent.putExtra(keyVideoHeight, videoHeight);
          intent.putExtra("org.appspot.apprtc.VIDEO_FPS", cameraFps);
          intent.putExtra(keyCaptureQualitySlider, captureQualitySlider);
          intent.putExtra(keyVideoBitrate, videoStartBitrate);
          intent.putExtra(keyVideoCodec, videoCodec);
          intent.putExtra(keyHwCodec, hwCodec);
          intent.putExtra(keyCaptureToTexture, captureToTexture);
          intent.putExtra(keyFlexfec, flexfecEnabled);
          intent.putExtra(keyNoAudioProcessing, noAudioProcessing);
          intent.putExtra(keyAecDump, aecDump);
          intent.putExtra(keyOpenSles, useOpenSLES);
          intent.putExtra(keyDisableBuiltInAec, disableBuiltInAEC);
          intent.putExtra(keyDisableBuiltInAgc, disableBuiltInAGC);
          intent.putExtra(keyDisableBuiltInNs, disableBuiltInNS);
          intent.putExtra(keyEnableLevelControl, enableLevelControl);
          intent.putExtra(keyDisableWebRtcGainControl, disableWebRtcAGCAndHPF);
          intent.putExtra(keyAudioBitrate, audioStartBitrate);
          intent.putExtra(keyAudioCodec, audioCodec);
          intent.putExtra("org.appspot.apprtc.DISPLAY_HUD", displayHud);
          intent.putExtra("org.appspot.apprtc.TRACING", tracing);
          intent.putExtra("org.appspot.apprtc.CMDLINE", commandLineRun);
          intent.putExtra("org.appspot.apprtc.RUNTIME", runTimeMs);
          intent.putExtra(keyDataChannelEnabled, dataChannelEnabled);
          if (dataChannelEnabled) {
            intent.putExtra("org.appspot.apprtc.ORDERED", ordered);
            intent.putExtra("org.appspot.apprtc.MAX_RETRANSMITS_MS", maxRetrMs);
            intent.putExtra(keyMaxRetransmits, maxRetr);
            intent.putExtra("org.appspot.apprtc.PROTOCOL", protocol);
            intent.putExtra(keyNegotiated, negotiated);
            intent.putExtra("org.appspot.apprtc.ID", id);
          }
          if (useValuesFromIntent) {
            if (getIntent().hasExtra("org.appspot.apprtc.VIDEO_FILE_AS_CAMERA")) {
              intent.putExtra("org.appspot.apprtc.VIDEO_FILE_AS_CAMERA",
                      getIntent().getStringExtra("org.appspot.apprtc.VIDEO_FILE_AS_CAMERA"));
            }
            if (getIntent().hasExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE")) {
              intent.putExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE",
                      getIntent().getStringExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE"));
            }
            if (getIntent().hasExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE_WIDTH")) {
              intent.putExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE_WIDTH",
                      getIntent().getIntExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE_WIDTH", 0));
            }
            if (getIntent().hasExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE_HEIGHT")) {
              intent.putExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE_HEIGHT",
                      getIntent().getIntExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE_HEIGHT", 0));
            }
          }
          startActivityForResult(intent, CONNECTION_REQUEST);
          return;
        }
        // Last attempt, with the settings read again; the return after it runs whether or not this
        // launch happened.
        boolean displayHud2 = sharedPrefGetBoolean(R.string.pref_displayhud_key,
                "org.appspot.apprtc.DISPLAY_HUD", R.string.pref_displayhud_default, useValuesFromIntent);
        boolean tracing2 = sharedPrefGetBoolean(R.string.pref_tracing_key, "org.appspot.apprtc.TRACING",
                R.string.pref_tracing_default, useValuesFromIntent);
        boolean dataChannelEnabled2 = sharedPrefGetBoolean(R.string.pref_enable_datachannel_key,
                keyDataChannelEnabled, R.string.pref_enable_datachannel_default, useValuesFromIntent);
        boolean ordered2 = sharedPrefGetBoolean(R.string.pref_ordered_key, "org.appspot.apprtc.ORDERED",
                R.string.pref_ordered_default, useValuesFromIntent);
        boolean negotiated2 = sharedPrefGetBoolean(R.string.pref_negotiated_key,
                keyNegotiated, R.string.pref_negotiated_default, useValuesFromIntent);
        int maxRetrMs2 = sharedPrefGetInteger(R.string.pref_max_retransmit_time_ms_key,
                "org.appspot.apprtc.MAX_RETRANSMITS_MS", R.string.pref_max_retransmit_time_ms_default,
                useValuesFromIntent);
        int maxRetr2 =
                sharedPrefGetInteger(R.string.pref_max_retransmits_key, keyMaxRetransmits,
                        R.string.pref_max_retransmits_default, useValuesFromIntent);
        int id2 = sharedPrefGetInteger(
                R.string.pref_data_id_key, "org.appspot.apprtc.ID", R.string.pref_data_id_default, useValuesFromIntent);
        String protocol2 = sharedPrefGetString(R.string.pref_data_protocol_key,
                "org.appspot.apprtc.PROTOCOL", R.string.pref_data_protocol_default, useValuesFromIntent);
        Log.d("", "Connecting to room " + roomName + " at URL " + roomUrl);
        if (validateUrl(roomUrl)) {
          Uri uri = Uri.parse(roomUrl);
          Intent intent = new Intent(this, SSGCallActivity.class);
          intent.setData(uri);
          intent.putExtra("org.appspot.apprtc.ROOMID", roomName);
          intent.putExtra("org.appspot.apprtc.LOOPBACK", loopback);
          intent.putExtra("org.appspot.apprtc.VIDEO_CALL", videoCallEnabled);
          intent.putExtra(keyScreencapture, screencaptureEnabled);
          intent.putExtra(keyCamera2, useCamera2);
          intent.putExtra(keyVideoWidth, videoWidth);
          intent.putExtra(keyVideoHeight, videoHeight);
          intent.putExtra("org.appspot.apprtc.VIDEO_FPS", cameraFps);
          intent.putExtra(keyCaptureQualitySlider, captureQualitySlider);
          intent.putExtra(keyVideoBitrate, videoStartBitrate);
          intent.putExtra(keyVideoCodec, videoCodec);
          intent.putExtra(keyHwCodec, hwCodec);
          intent.putExtra(keyCaptureToTexture, captureToTexture);
          intent.putExtra(keyFlexfec, flexfecEnabled);
          intent.putExtra(keyNoAudioProcessing, noAudioProcessing);
          intent.putExtra(keyAecDump, aecDump);
          intent.putExtra(keyOpenSles, useOpenSLES);
          intent.putExtra(keyDisableBuiltInAec, disableBuiltInAEC);
          intent.putExtra(keyDisableBuiltInAgc, disableBuiltInAGC);
          intent.putExtra(keyDisableBuiltInNs, disableBuiltInNS);
          intent.putExtra(keyEnableLevelControl, enableLevelControl);
          intent.putExtra(keyDisableWebRtcGainControl, disableWebRtcAGCAndHPF);
          intent.putExtra(keyAudioBitrate, audioStartBitrate);
          intent.putExtra(keyAudioCodec, audioCodec);
          intent.putExtra("org.appspot.apprtc.DISPLAY_HUD", displayHud2);
          intent.putExtra("org.appspot.apprtc.TRACING", tracing2);
          intent.putExtra("org.appspot.apprtc.CMDLINE", commandLineRun);
          intent.putExtra("org.appspot.apprtc.RUNTIME", runTimeMs);
          intent.putExtra(keyDataChannelEnabled, dataChannelEnabled2);
          if (dataChannelEnabled2) {
            intent.putExtra("org.appspot.apprtc.ORDERED", ordered2);
            intent.putExtra("org.appspot.apprtc.MAX_RETRANSMITS_MS", maxRetrMs2);
            intent.putExtra(keyMaxRetransmits, maxRetr2);
            intent.putExtra("org.appspot.apprtc.PROTOCOL", protocol2);
            intent.putExtra(keyNegotiated, negotiated2);
            intent.putExtra("org.appspot.apprtc.ID", id2);
          }
          if (useValuesFromIntent) {
            if (getIntent().hasExtra("org.appspot.apprtc.VIDEO_FILE_AS_CAMERA")) {
              intent.putExtra("org.appspot.apprtc.VIDEO_FILE_AS_CAMERA",
                      getIntent().getStringExtra("org.appspot.apprtc.VIDEO_FILE_AS_CAMERA"));
            }
            if (getIntent().hasExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE")) {
              intent.putExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE",
                      getIntent().getStringExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE"));
            }
            if (getIntent().hasExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE_WIDTH")) {
              intent.putExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE_WIDTH",
                      getIntent().getIntExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE_WIDTH", 0));
            }
            if (getIntent().hasExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE_HEIGHT")) {
              intent.putExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE_HEIGHT",
                      getIntent().getIntExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE_HEIGHT", 0));
            }
          }
          startActivityForResult(intent, CONNECTION_REQUEST);
        }
        return;
      }
    }
    // Reached when the final bitrate checks fail. These reads are dropped and nothing is launched,
    // though validateUrl may still show its dialog.
    sharedPrefGetBoolean(R.string.pref_displayhud_key, "org.appspot.apprtc.DISPLAY_HUD",
            R.string.pref_displayhud_default, useValuesFromIntent);
    sharedPrefGetBoolean(R.string.pref_tracing_key, "org.appspot.apprtc.TRACING", R.string.pref_tracing_default,
            useValuesFromIntent);
    sharedPrefGetBoolean(R.string.pref_enable_datachannel_key, keyDataChannelEnabled,
            R.string.pref_enable_datachannel_default, useValuesFromIntent);
    sharedPrefGetBoolean(R.string.pref_ordered_key, "org.appspot.apprtc.ORDERED", R.string.pref_ordered_default,
            useValuesFromIntent);
    sharedPrefGetBoolean(R.string.pref_negotiated_key, keyNegotiated, R.string.pref_negotiated_default,
            useValuesFromIntent);
    sharedPrefGetInteger(R.string.pref_max_retransmit_time_ms_key, "org.appspot.apprtc.MAX_RETRANSMITS_MS",
            R.string.pref_max_retransmit_time_ms_default, useValuesFromIntent);
    sharedPrefGetInteger(R.string.pref_max_retransmits_key, keyMaxRetransmits, R.string.pref_max_retransmits_default,
            useValuesFromIntent);
    sharedPrefGetInteger(R.string.pref_data_id_key, "org.appspot.apprtc.ID", R.string.pref_data_id_default,
            useValuesFromIntent);
    sharedPrefGetString(R.string.pref_data_protocol_key, "org.appspot.apprtc.PROTOCOL",
            R.string.pref_data_protocol_default, useValuesFromIntent);
    Log.d("", "Connecting to room " + roomName + " at URL " + roomUrl);
    validateUrl(roomUrl);
  }

  /**
   * Handles only results for CONNECTION_REQUEST while commandLineRun is set. It copies the result
   * code to this activity's caller, clears the flag so later results are ignored, and closes the
   * activity. getroom's call leaves the flag false, so on that path results are ignored.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == CONNECTION_REQUEST && commandLineRun) {
      setResult(resultCode);
      commandLineRun = false;
      finish();
    }
  }

  /**
   * Sets up preferences and the view, then schedules the room lookup. The preference keys are
   * loaded before roomLookupRunnable is posted because connectToRoom reads them.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // With readAgain false, default values from R.xml.preferences are written only the first time,
    // so settings the user has changed keep their values.
    PreferenceManager.setDefaultValues(this, R.xml.preferences, false);
    sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
    // Key names are read from string resources once here and reused by connectToRoom on every
    // call.
    np_keyprefResolution = getString(R.string.pref_resolution_key);
    np_keyprefFps = getString(R.string.pref_fps_key);
    np_keyprefVideoBitrateType = getString(R.string.pref_maxvideobitrate_key);
    np_keyprefVideoBitrateValue = getString(R.string.pref_maxvideobitratevalue_key);
    np_keyprefAudioBitrateType = getString(R.string.pref_startaudiobitrate_key);
    np_keyprefAudioBitrateValue = getString(R.string.pref_startaudiobitratevalue_key);
    np_keyprefRoomServerUrl = getString(R.string.pref_room_server_url_key);
    np_keyprefRoom = getString(R.string.pref_room_key);
    np_keyprefRoomList = getString(R.string.pref_room_list_key);


    setContentView(R.layout.abc_activity_connect);
    // Binds the stop view to the listener that cancels the lookup and closes the activity.
    findViewById(R.id.stop).setOnClickListener(stops);
    NativeAdController.start(this, (ViewGroup) findViewById(R.id.llNativeAds));

    // Timing baseline for roomLookupRunnable. It is set just before the lookup is scheduled, so
    // the first run sees about 5000 ms elapsed.
    np_startTime = SystemClock.uptimeMillis();

    // Logged before getroom runs, so it shows whatever SSGStaticVar.version already held, not the
    // value getroom sets.
    Log.d("hostreport_version", SSGStaticVar.version);

    // The room lookup starts 5 s after creation unless stop or back cancels it first.
    np_customHandler.postDelayed(roomLookupRunnable, 5000);


  Intent intent = getIntent();
    Intent.ACTION_VIEW.equals(intent.getAction());


    // A second Handler runs a task at once and then every 2 s; the isDestroyed check stops the
    // reposting once the activity is destroyed.
    Handler handler = new Handler();
    //Define the random function
    Random myRand = new Random();

    handler.post(new Runnable() {
      @Override
      public void run() {
        //Create a new random number
        String randomNumberString = Integer.toString(myRand.nextInt(10000));
        //Start the handler again until the activity is destroyed
        if (!isDestroyed()) handler.postDelayed(this, 2000);
      }
    });

  }








}
