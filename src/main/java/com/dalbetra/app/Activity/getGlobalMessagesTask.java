/*
 * Polls the global chat and appends new messages to the shared chat view held by BaseActivity.
 * onPreExecute runs on the UI thread and arranges the staff and online panels by UserManager.Role.
 * doInBackground posts the username, session key, filter setting and the static
 * BaseActivity.lastChatID to GlobalChat/GetMessages. onPostExecute parses the reply and raises
 * that same lastChatID as it adds entries. Because the ID check runs on the UI thread when the
 * reply is applied, an overlapping reply only adds entries newer than the newest one already
 * shown.
 */
package com.dalbetra.app.Activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.Helpers.Requester;
import com.dalbetra.app.R;
import com.dalbetra.app.UserManager;

import org.json.JSONArray;
import org.json.JSONObject;

import static com.dalbetra.app.Activity.SettingsActivity.SettingAutoScrollOn;
import static com.dalbetra.app.Activity.SettingsActivity.SettingChatFilterOn;

/**
 * One-shot task: each poll needs a new instance, because an AsyncTask can be executed only once.
 */
class getGlobalMessagesTask extends AsyncTask<String, Void, String> {
    /**
     * Stays 0 if the request throws, which lands in the final else branch and shows the toast
     * "Error: 0".
     */
    private int processRes;
    /**
     * Holds the reply body only for status 200, otherwise it stays null.
     */
    private String Result;
    private Activity act;
    private Context ctx;
    private int lastChatIdSnapshot;
    private RelativeLayout loadingPanel;
    private TextView numOnline;

    public getGlobalMessagesTask(Context ctx, Activity act){
       this.ctx = ctx;
       this.act = act;
    }

    /**
     * Runs on the UI thread before the request, so touching BaseActivity.rightView here is
     * allowed.
     */
    protected void onPreExecute()
    {
        LinearLayout StaffPanel = BaseActivity.rightView.findViewById(R.id.linearLayout20);
        LinearLayout OnlinePanel = BaseActivity.rightView.findViewById(R.id.linearLayout51);
        numOnline =  BaseActivity.rightView.findViewById(R.id.numOnline);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) OnlinePanel.getLayoutParams();
        // Only the exact string "Staff" shows the staff panel; any other role hides it.
        if (UserManager.Role.equals("Staff")) {
            StaffPanel.setVisibility(View.VISIBLE);
            // RelativeLayout.addRule replaces the anchor for the same verb, so repeated polls
            // switch OnlinePanel between the two anchors instead of piling up rules.
            params.addRule(RelativeLayout.ABOVE, R.id.linearLayout20);
        } else {
            StaffPanel.setVisibility(View.GONE);
            params.addRule(RelativeLayout.ABOVE, R.id.linearLayoutTemp);
        }
        // Reassigning the params makes the layout pick up the changed rule.
        OnlinePanel.setLayoutParams(params);
        lastChatIdSnapshot = BaseActivity.lastChatID;
    }


    @Override
    protected String doInBackground(String... strings) {

        // Checked once before the request; a task cancelled after this point still finishes its
        // request.
        if (!isCancelled()) {
            try {
                JSONObject GenObj = new JSONObject();
                GenObj.put("Username", GlitchGlobals.PrefUsername);
                GenObj.put("Session", GlitchGlobals.PrefKey);
                // The setting is sent as its string form, not as a JSON boolean.
                GenObj.put("Filter", SettingChatFilterOn + "");
                // The server is given the newest ID already shown.
                GenObj.put("CurrentID",BaseActivity.lastChatID);
                Requester GMRequester = new Requester();
                GMRequester.Request("GlobalChat/GetMessages", GenObj);
                processRes = GMRequester.ResponseCode;
                if (processRes == 200) Result = GMRequester.Result;
            } catch (Exception e) {
                // ignored
            }
        }
        return Result;
    }

    /**
     * The argument is not used; the outcome is read from processRes and Result.
     */
    protected void onPostExecute(String Null)
    {
        if (processRes == 200) {
            try {
                // Each element must carry CID, Timestamp, Username, Message, ChatColor and NO,
                // read by getInt and getString, which throw when a key is missing.
                JSONArray GMArray = new JSONArray(Result);
                LinearLayout lnrLayout = (LinearLayout) BaseActivity.chatView;
                // Updated only from entries that get added, so if every entry is skipped the label
                // is set to "0".
                String onlineusers = "0";
                for (int i = 0; i < GMArray.length(); i++) {
                    // Set properties here
                    TextView Time = new TextView(ctx);
                    TextView Username = new TextView(ctx);
                    TextView Message = new TextView(ctx);
                    TextView Date = new TextView(ctx);
                    Time.setId(R.id.chatTimestamp);
                    Username.setId(R.id.chatName);
                    Message.setId(R.id.chatMessage);
                    Date.setId(R.id.chatDate);
                    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    LinearLayout.LayoutParams paramsUsername = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params2.weight = 1.0f;
                    paramsUsername.weight = 1.0f;
                    params3.weight = 1.0f;
                    params4.weight = 1.0f;
                    Time.setLayoutParams(params2);
                    Time.setTextColor(Time.getResources().getColor(R.color.gray));
                    Time.setTextSize(TypedValue.COMPLEX_UNIT_PX, Time.getResources().getDimension(R.dimen.text_size_default));
                    Username.setLayoutParams(paramsUsername);
                    Username.setTextColor(Username.getResources().getColor(R.color.white));
                    Username.setTextSize(TypedValue.COMPLEX_UNIT_PX, Time.getResources().getDimension(R.dimen.text_size_default));
                    Message.setLayoutParams(params3);
                    Message.setTextColor(Message.getResources().getColor(R.color.gray));
                    Message.setTextSize(TypedValue.COMPLEX_UNIT_PX, Time.getResources().getDimension(R.dimen.text_size_default));
                    Date.setLayoutParams(params4);
                    Date.setTextSize(TypedValue.COMPLEX_UNIT_PX, Time.getResources().getDimension(R.dimen.text_size_default));
                    // A missing key or bad value throws into the catch below, and any messages
                    // added before that stay on screen.
                    JSONObject Chat = GMArray.getJSONObject(i);
                    int CID = Chat.getInt("CID");
                    String TimeC = Chat.getString("Timestamp");
                    String UserC = Chat.getString("Username");
                    String MessageC = Chat.getString("Message");
                    String ChatColor = Chat.getString("ChatColor");
                    // An empty colour falls back to white; any other string that Color.parseColor
                    // rejects throws into the catch.
                    if (ChatColor.equals("")) ChatColor = "#FFFFFF";
                    // This runs before the CID check, so the user's colour is also refreshed from
                    // messages already shown. Only an exact match with PrefUsername counts, and
                    // #F154EE is never stored as the user's colour.
                    if (UserC.equals(GlitchGlobals.PrefUsername) && Color.parseColor(ChatColor) != Color.parseColor("#F154EE"))
                        GlitchGlobals.UserChatColor = Color.parseColor(ChatColor);
                    // A CID at or below lastChatID was already shown, so only that entry is
                    // skipped and the rest of the array is still processed.
                    if (CID <= BaseActivity.lastChatID) continue;
                    // Raised before the view is added, so later entries compare against it.
                    // Example: lastChatID 40 and CIDs 39, 41, 42 add 41 and 42 and leave
                    // lastChatID at 42. If 42 came before 41, then 41 would be skipped.
                    BaseActivity.lastChatID = CID;
                    // Example: Timestamp "12:01", Username "bob", Message "hi" gives "[12:01] bob:
                    // hi".
                    String formattedMessage = "[" + TimeC + "] " + UserC + ": "+ MessageC;
                    lnrLayout.addView(Message);
                    Message.setText(formattedMessage);
                    Message.setTextColor(Color.parseColor(ChatColor));
                    // All chat lines share the one click listener held by BaseActivity.
                    Message.setOnClickListener(BaseActivity.chatUserListner);
                    // Takes the online count from the last added entry.
                    onlineusers = Chat.getString("NO");
                }
                numOnline.setText(onlineusers);
            } catch (Exception e) {
                // Shown for any parse or colour failure; the scroll below still runs.
                Toast error = Toast.makeText(ctx, "Error parsing chat.", Toast.LENGTH_LONG);
                error.show();
            }
            // Runs for every 200 reply, even when parsing failed. post() delays the scroll until
            // after the views just added have been laid out.
            if (SettingAutoScrollOn) {
                    final ScrollView sv = BaseActivity.rightView.findViewById(R.id.chatDBox);
                    sv.post(new Runnable() {
                        public void run() {
                            sv.fullScroll(View.FOCUS_DOWN);
                        }
                    });
            }
        } else if (processRes == 211){
            GlitchGlobals.intentChanger(ctx,LoginActivity.class);
        } else if (processRes == 219){
            // For status 219 the scroll happens only once, while firstMessage is still true, and
            // it is done directly without post().
            if (SettingAutoScrollOn && BaseActivity.firstMessage){
                BaseActivity.firstMessage = false;
                ScrollView sv = BaseActivity.rightView.findViewById(R.id.chatDBox);
                sv.fullScroll(View.FOCUS_DOWN);
            }
        } else {
            Toast Error = Toast.makeText(ctx, "Error: " + processRes, Toast.LENGTH_LONG);
            Error.show();
        }
    }
}
