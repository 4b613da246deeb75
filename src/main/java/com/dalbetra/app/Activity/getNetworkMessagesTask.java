/*
 * Polls the server for network chat messages newer than NetworkChatActivity.lastChatID and appends
 * each one as a text line to NetworkChatActivity.chatView. doInBackground posts the stored
 * username, the session key, the chat filter setting and the last seen id, and keeps the HTTP code
 * and body in fields. onPostExecute, on the UI thread, parses the body as a JSON array and
 * advances lastChatID for each appended row, so the next poll starts after it. It can also scroll
 * the chat to the bottom. Code 211 ends the session, 219 is ignored, and any other non-200 code
 * shows an error toast.
 */
package com.dalbetra.app.Activity;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.Helpers.Requester;
import com.dalbetra.app.R;

import org.json.JSONArray;
import org.json.JSONObject;

class getNetworkMessagesTask extends AsyncTask<String,Void,String> {

    private Context ctx;
    //API Results
    private String Result;
    /**
     * Stays 0 if Request throws before the code is read, which onPostExecute reports as the toast
     * Error 0.
     */
    private int processRes;

    public getNetworkMessagesTask(Context context) {
        ctx = context;
    }

    protected void onPreExecute() {

    }

    /**
     * Runs off the UI thread. It reads the filter setting and lastChatID at call time, so
     * CurrentID carries the latest value of lastChatID, which onPostExecute advances.
     */
    protected String doInBackground(String... args) {

        try {
            JSONObject postData = new JSONObject();
            postData.put("Username", GlitchGlobals.PrefUsername);
            postData.put("Session", GlitchGlobals.PrefKey);
            // The filter setting is sent as its string form through the empty-string
            // concatenation.
            postData.put("Filter",""+SettingsActivity.SettingChatFilterOn);
            postData.put("CurrentID", NetworkChatActivity.lastChatID);


            //Perform Requester
            Requester apiRequester = new Requester();
            apiRequester.Request("Network/GetMessages", postData);

            //Set responses
            processRes = apiRequester.ResponseCode;
            if(apiRequester.ResponseCode == 200) {
                Result = apiRequester.Result;
            }

	    } catch (Exception e) {
		    //not important
	    }

        return Result;
    }

    @Override
    protected void onPostExecute(String feed) {
        if(processRes == 200) {
            System.out.println("Chat: " + Result);
            try {

                //Init new json parser
                JSONArray json = new JSONArray(Result);

                //Try to parse and create our chat
                LinearLayout chatBox = (LinearLayout) NetworkChatActivity.chatView;

                for(int i = 0; i < json.length(); i++) {
                    TextView chatTimestamp = new TextView(ctx);
                    TextView chatName = new TextView(ctx);
                    TextView chatMessage = new TextView(ctx);
                    TextView chatDate = new TextView(ctx);

                    //Lets add some IDs :)
                    chatTimestamp.setId(R.id.chatTimestamp);
                    chatName.setId(R.id.chatName);
                    chatMessage.setId(R.id.chatMessage);
                    chatDate.setId(R.id.chatDate);

                    //Layout Params
                    LinearLayout.LayoutParams chatTimestampParams =
                            new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                            );

                    LinearLayout.LayoutParams chatNameParams =
                            new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                            );

                    LinearLayout.LayoutParams chatMessageParams =
                            new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                            );

                    LinearLayout.LayoutParams chatDateParams =
                            new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                            );

                    //Apply params to Timestamp Object
                    chatTimestampParams.weight = 1.0f;
                    chatTimestamp.setLayoutParams(chatTimestampParams);
                    chatTimestamp.setTextColor(chatTimestamp.getResources().getColor(R.color.gray));
                    chatTimestamp.setTextSize(0, chatTimestamp.getResources().getDimension(R.dimen.text_size_default));

                    //Apply params to Name Object
                    chatNameParams.weight = 1.0f;
                    chatName.setLayoutParams(chatNameParams);
                    chatName.setTextColor(chatName.getResources().getColor(R.color.white));
                    chatName.setTextSize(0, chatTimestamp.getResources().getDimension(R.dimen.text_size_default));

                    //Apply params to Message Object
                    chatMessageParams.weight = 1.0f;
                    chatMessage.setLayoutParams(chatMessageParams);
                    chatMessage.setTextColor(chatMessage.getResources().getColor(R.color.gray));
                    chatMessage.setTextSize(0, chatTimestamp.getResources().getDimension(R.dimen.text_size_default));

                    //Apply params to Date Object
                    chatDateParams.weight = 1.0f;
                    chatDate.setLayoutParams(chatDateParams);

                    //Apply text size to the date
                    chatDate.setTextSize(0, chatTimestamp.getResources().getDimension(R.dimen.text_size_default));

                    //Init row object
                    JSONObject row = json.getJSONObject(i);

                    //Get Values
                    int cid = row.getInt("CID");
                    String timestamp = row.getString("Timestamp");
                    String name = row.getString("Username");
                    String message = row.getString("Message");
                    String color = row.getString("ChatColor");
                    // An empty ChatColor falls back to white so that Color.parseColor below gets a
                    // valid value. Any other color string it cannot parse throws and ends in the
                    // Error parsing chat toast.
                    if(color.equals("")) {
                        color = "#FFFFFF";
                    }

                    //Check for own chat
                    if(name.equals(GlitchGlobals.PrefUsername) && Color.parseColor(color) != Color.parseColor("#F154EE")) {
                        GlitchGlobals.UserChatColor = Color.parseColor(color);
                    }

                    //Do not have mutliple duplicate messages
                    if(cid <= NetworkChatActivity.lastChatID) {
                        return;
                    }
                    // Because the id advances for each appended row, a later poll that returns the
                    // same rows stops at the first one.
                    NetworkChatActivity.lastChatID = cid;

                    //Add the message
                    chatBox.addView(chatMessage);
                    chatMessage.setText("[" + timestamp + "] " + name + ": " + message);
                    chatMessage.setTextColor(Color.parseColor(color));
                }
            } catch (Exception e) {
                // Rows appended before the failing row stay in the chat, and lastChatID keeps the
                // CID of the last one appended.
                Toast.makeText(ctx, "Error parsing chat.", Toast.LENGTH_LONG).show();
            }

            // Also reached after the parse error toast. post queues the scroll on the view's
            // message queue, so it runs after this method returns rather than right away.
            if(SettingsActivity.SettingAutoScrollOn) {

                final ScrollView Chat = (ScrollView) NetworkChatActivity.asyncView.findViewById(R.id.nChatBox);
                Chat.post(new Runnable() {
                    public void run() {
                        Chat.fullScroll(View.FOCUS_DOWN);
                    }
                });
            }

        } else if(processRes == 211) {
            // 211 hands the context to GlitchGlobals.invalidSession and skips parsing.
            GlitchGlobals.invalidSession(ctx);
        } else if(processRes == 219) {
            //No error toast for this response code
        } else {
            // Any other code becomes a toast: for example 500 gives Error 500, and a request that
            // threw gives Error 0.
            GlitchGlobals.Toast(ctx, "Error " + processRes);
        }
    }

}
