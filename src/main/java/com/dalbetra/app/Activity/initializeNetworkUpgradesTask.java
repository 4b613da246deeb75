/*
 * Fetches the four network upgrade levels for the logged-in user from Network/GetLevels, shows
 * them on NetworkUpgradesActivity.asyncView and also stores each one as an int in GlitchGlobals.
 * Views are looked up in onPreExecute, the request runs in doInBackground, and onPostExecute acts
 * on the saved status and body.
 */
package com.dalbetra.app.Activity;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.TextView;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.Helpers.Requester;
import com.dalbetra.app.R;

import org.json.JSONObject;

class initializeNetworkUpgradesTask extends AsyncTask<String, Void, String> {
  private String Result;
  private Context ctx;
  private int processRes;
  private TextView ServerLevel;
  private TextView BankLevel;
  private TextView OffenseLevel;
  private TextView DefenseLevel;
  
  public initializeNetworkUpgradesTask(Context ctx) {
    this.ctx = ctx;
  }
  
  @Override
  protected void onPreExecute() {
    ServerLevel = (TextView) NetworkUpgradesActivity.asyncView.findViewById(R.id.servlevel);
    BankLevel = (TextView) NetworkUpgradesActivity.asyncView.findViewById(R.id.nbanklevel);
    OffenseLevel = (TextView) NetworkUpgradesActivity.asyncView.findViewById(R.id.nofflevel);
    DefenseLevel = (TextView) NetworkUpgradesActivity.asyncView.findViewById(R.id.ndeflevel);
  }
  
  @Override
  protected String doInBackground(String... params) {
    try {
      JSONObject obj = new JSONObject();
      obj.put("Username", GlitchGlobals.PrefUsername);
      obj.put("Session", GlitchGlobals.PrefKey);
      Requester r = new Requester();
      r.Request("Network/GetLevels", obj);
      // The status is kept for onPostExecute; it stays 0 if the request throws, and then no view
      // changes.
      processRes = r.ResponseCode;
      if (r.ResponseCode == 200) {
        Result = r.Result;
      }
    } catch (Exception e) { }
    return Result;
  }
  
  @Override
  protected void onPostExecute(String result) {
    if (processRes == 200) {
      try {
        // Each label is set before its value is parsed, so a non-numeric level leaves the earlier
        // GlitchGlobals levels updated, after which the catch sets all four labels to ERROR.
        JSONObject result_object = new JSONObject(Result);
        String ClanServerLevel = result_object.getString("NetworkServerLevel");
        String ClanBankLevel = result_object.getString("NetworkBankLevel");
        String ClanOffenseLevel = result_object.getString("NetworkOffenseLevel");
        String ClanDefenseLevel = result_object.getString("NetworkDefenseLevel");
        ServerLevel.setText(ClanServerLevel);
        GlitchGlobals.LevelNServer = Integer.parseInt(ClanServerLevel);
        BankLevel.setText(ClanBankLevel);
        GlitchGlobals.LevelNBank = Integer.parseInt(ClanBankLevel);
        OffenseLevel.setText(ClanOffenseLevel);
        GlitchGlobals.LevelNOffense = Integer.parseInt(ClanOffenseLevel);
        DefenseLevel.setText(ClanDefenseLevel);
        GlitchGlobals.LevelNDefense = Integer.parseInt(ClanDefenseLevel);
      } catch (Exception e) {
            ServerLevel.setText("ERROR");
            BankLevel.setText("ERROR");
            OffenseLevel.setText("ERROR");
            DefenseLevel.setText("ERROR");
      }
    } else if (processRes == 211) {
      // A 211 status goes to GlitchGlobals.invalidSession, and any other non-200 code leaves the
      // labels as they were.
      GlitchGlobals.invalidSession(ctx);
    }
  }
}
