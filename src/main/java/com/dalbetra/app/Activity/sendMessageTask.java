package com.dalbetra.app.Activity;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.Helpers.Requester;
import com.dalbetra.app.R;

import org.json.JSONObject;

/**
 * Posts a line to global chat and shows a local echo line while the request runs.
 */
class sendMessageTask extends AsyncTask<String, Void, String>
{
    private Context ctx;
    private String Message;
    private EditText mb;
    private TextView tvm;
    private int processRes;
    private String Msg;

    public sendMessageTask(Context ctx, String Msg, EditText mb)
    {
        this.ctx = ctx;
        this.Msg = Msg;
        this.mb = mb;
    }

    @Override
    protected void onPreExecute()
    {
        // Message must be non-empty, because charAt(0) below throws on an empty string.
        Message = Msg;

        mb.setText("");
        mb.setEnabled(false);

        LinearLayout llView = (LinearLayout)BaseActivity.chatView;
        tvm = new TextView(ctx);
        tvm.setId(R.id.chatMessage);
        LinearLayout.LayoutParams par = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        par.weight = 1.0f;
        tvm.setLayoutParams(par);
        tvm.setTextColor(tvm.getResources().getColor(R.color.gray));
        tvm.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvm.getResources().getDimension(R.dimen.text_size_default));
        String Text;
        // The network tag is left out when UserNetwork is null or "NONE".
        if(GlitchGlobals.UserNetwork != null && !GlitchGlobals.UserNetwork.equals("NONE"))
        {
            Text = "[Sent] " + GlitchGlobals.PrefUsername + " [" + GlitchGlobals.UserNetwork + "]: " + Message;
        }
        else
        {
            Text = "[Sent] " + GlitchGlobals.PrefUsername + ": " + Message;
        }
        tvm.setText(Text);

        // A leading '+' marks a private message. It replaces the prefix and uses a fixed colour
        // that overrides the user's chat colour.
        if(String.valueOf(Message.charAt(0)).equals("+"))
        {
            Text = "[PRIVATE] " + GlitchGlobals.PrefUsername + ": " + Message;
            tvm.setText(Text);
            tvm.setTextColor(Color.parseColor("#F154EE"));
        }
        else if(GlitchGlobals.UserChatColor != 0)
        {
            tvm.setTextColor(GlitchGlobals.UserChatColor);
        }
        else
        {
            tvm.setTextColor(Color.parseColor("#FFFFFF"));
        }
        llView.addView(tvm);
    }

    @Override
    protected String doInBackground(String... arg0)
    {
        // The request thread is raised to maximum priority.
        Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
        try
        {
            JSONObject json = new JSONObject();
            json.put("Username", GlitchGlobals.PrefUsername);
            json.put("Session", GlitchGlobals.PrefKey);
            json.put("Message", Message);
            Requester req = new Requester();
            req.Request("GlobalChat/SendMessage", json);
            processRes = req.ResponseCode;
        }
        catch (Exception ignored)
        {

        }
        return null;
    }

    @Override
    protected void onPostExecute(String result)
    {
        if(processRes == 200)
        {
            BaseActivity.chatBox.fullScroll(ScrollView.FOCUS_DOWN);
        }
        else if(processRes == 211)
        {
            GlitchGlobals.intentChanger(ctx, LoginActivity.class);
        }
        mb.setText(processRes == 200 ? "" : Message);
        mb.setEnabled(true);
        // The echo line is hidden on every outcome, so it appears only while the request is
        // pending.
        tvm.setVisibility(View.GONE);
    }
}
