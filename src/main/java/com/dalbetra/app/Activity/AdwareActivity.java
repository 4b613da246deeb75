/*
 * Lists up to 50 adware target slots, each a button showing a target IP and the cash taken from
 * it, and lets the user open a dialog for a slot or start removal of infections. onCreate inflates
 * the layout, keeps it in the static asyncView, styles the header through updateSkin and starts
 * getTargetsTask. The static refreshAdware rebuilds the slot buttons from a JSONArray through
 * asyncView, and stores each slot's IP in the static IP1..IP50 fields that openDialog later reads.
 * The infection count and the last parsed target JSON are also kept in static fields, so all this
 * state is shared across instances and outlives the activity.
 */
package com.dalbetra.app.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbetra.app.Dialogs.adwareDialog;
import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdwareActivity extends BaseActivity
{
    /**
     * Static so the static refreshAdware can reach the views. It holds the view from the most
     * recent onCreate and stays null until then.
     */
    @SuppressLint("StaticFieldLeak")
    public static View asyncView;
    /**
     * Checked by removeAdwareInfections, where a value of 0 stops the removal task from starting.
     * It is not assigned anywhere in this class.
     */
    public static int adwareInfections;
    /**
     * Holds the JSON text of the last array that refreshAdware parsed in full, and is left
     * unchanged when parsing fails.
     */
    public static String adTargets;

    /**
     * One field per slot, indexed by the "Counter" value from the server data. refreshAdware never
     * clears them, so a slot missing from a newer array keeps its earlier IP, and a slot that was
     * never filled stays null.
     */
    public static String IP1, IP2, IP3, IP4, IP5, IP6, IP7, IP8, IP9, IP10, IP11, IP12, IP13, IP14, IP15, IP16, IP17, IP18, IP19,
            IP20, IP21, IP22, IP23, IP24, IP25, IP26, IP27, IP28, IP29, IP30, IP31, IP32, IP33, IP34, IP35, IP36, IP37, IP38,
            IP39, IP40, IP41, IP42, IP43, IP44, IP45, IP46, IP47, IP48, IP49, IP50;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Because a root view is passed, inflate attaches the layout to frameLayout and returns
        // frameLayout itself, so asyncView lookups search the inflated content inside it.
        asyncView = getLayoutInflater().inflate(R.layout.adwareactivity, frameLayout);
        bottomNav = asyncView.findViewById(R.id.chatNotifCtr);
        mDrawerList.setItemChecked(position, true);

        ImageButton spywareBTN = (ImageButton)findViewById(R.id.spywareBTN);
        ImageButton adwareBTN = (ImageButton)findViewById(R.id.adwareBTN);
        TextView adwareTitle = (TextView)findViewById(R.id.connect);
        updateSkin(spywareBTN, adwareBTN, adwareTitle);

        // The task is created with this activity. refreshAdware depends on asyncView, which is
        // assigned above, so the view must exist before any refresh.
        new getTargetsTask(AdwareActivity.this).execute();
    }

    /**
     * Both spyware button ids lead to the same screen, and an id not listed here is ignored.
     */
    public void intentManager(final View v)
    {
        clickSound();
        switch (v.getId())
        {
            case R.id.deflogsBTN:
                GlitchGlobals.intentChanger(AdwareActivity.this, HackinglogActivity.class);
                break;
            case R.id.spywareBTN2:
            case R.id.spywareBTN:
                GlitchGlobals.intentChanger(AdwareActivity.this, SpywareActivity.class);
                break;
            case R.id.bankBTN:
                GlitchGlobals.intentChanger(AdwareActivity.this, BankActivity.class);
                break;
            case R.id.ipconsoleBTN:
                GlitchGlobals.intentChanger(AdwareActivity.this, NotepadActivity.class);
                break;
        }
    }

    /**
     * Builds the dialog, sets as its title the IP stored for the clicked slot button and shows it.
     * A slot whose IP field was never filled passes null to setTitle.
     */
    public void openDialog(final View v)
    {
        clickSound();
        adwareDialog startDagger = new adwareDialog();
        // Manager must be set before the show call at the end, which passes it back in.
        startDagger.Manager = getFragmentManager();

        // The button id picks the IP field with the same number, so adware7 maps to IP7. An id
        // outside adware1..adware50 leaves the title unset.
        switch (v.getId())
        {
            case R.id.adware1:
                startDagger.setTitle(AdwareActivity.IP1);
                break;
            case R.id.adware2:
                startDagger.setTitle(AdwareActivity.IP2);
                break;
            case R.id.adware3:
                startDagger.setTitle(AdwareActivity.IP3);
                break;
            case R.id.adware4:
                startDagger.setTitle(AdwareActivity.IP4);
                break;
            case R.id.adware5:
                startDagger.setTitle(AdwareActivity.IP5);
                break;
            case R.id.adware6:
                startDagger.setTitle(AdwareActivity.IP6);
                break;
            case R.id.adware7:
                startDagger.setTitle(AdwareActivity.IP7);
                break;
            case R.id.adware8:
                startDagger.setTitle(AdwareActivity.IP8);
                break;
            case R.id.adware9:
                startDagger.setTitle(AdwareActivity.IP9);
                break;
            case R.id.adware10:
                startDagger.setTitle(AdwareActivity.IP10);
                break;
            case R.id.adware11:
                startDagger.setTitle(AdwareActivity.IP11);
                break;
            case R.id.adware12:
                startDagger.setTitle(AdwareActivity.IP12);
                break;
            case R.id.adware13:
                startDagger.setTitle(AdwareActivity.IP13);
                break;
            case R.id.adware14:
                startDagger.setTitle(AdwareActivity.IP14);
                break;
            case R.id.adware15:
                startDagger.setTitle(AdwareActivity.IP15);
                break;
            case R.id.adware16:
                startDagger.setTitle(AdwareActivity.IP16);
                break;
            case R.id.adware17:
                startDagger.setTitle(AdwareActivity.IP17);
                break;
            case R.id.adware18:
                startDagger.setTitle(AdwareActivity.IP18);
                break;
            case R.id.adware19:
                startDagger.setTitle(AdwareActivity.IP19);
                break;
            case R.id.adware20:
                startDagger.setTitle(AdwareActivity.IP20);
                break;
            case R.id.adware21:
                startDagger.setTitle(AdwareActivity.IP21);
                break;
            case R.id.adware22:
                startDagger.setTitle(AdwareActivity.IP22);
                break;
            case R.id.adware23:
                startDagger.setTitle(AdwareActivity.IP23);
                break;
            case R.id.adware24:
                startDagger.setTitle(AdwareActivity.IP24);
                break;
            case R.id.adware25:
                startDagger.setTitle(AdwareActivity.IP25);
                break;
            case R.id.adware26:
                startDagger.setTitle(AdwareActivity.IP26);
                break;
            case R.id.adware27:
                startDagger.setTitle(AdwareActivity.IP27);
                break;
            case R.id.adware28:
                startDagger.setTitle(AdwareActivity.IP28);
                break;
            case R.id.adware29:
                startDagger.setTitle(AdwareActivity.IP29);
                break;
            case R.id.adware30:
                startDagger.setTitle(AdwareActivity.IP30);
                break;
            case R.id.adware31:
                startDagger.setTitle(AdwareActivity.IP31);
                break;
            case R.id.adware32:
                startDagger.setTitle(AdwareActivity.IP32);
                break;
            case R.id.adware33:
                startDagger.setTitle(AdwareActivity.IP33);
                break;
            case R.id.adware34:
                startDagger.setTitle(AdwareActivity.IP34);
                break;
            case R.id.adware35:
                startDagger.setTitle(AdwareActivity.IP35);
                break;
            case R.id.adware36:
                startDagger.setTitle(AdwareActivity.IP36);
                break;
            case R.id.adware37:
                startDagger.setTitle(AdwareActivity.IP37);
                break;
            case R.id.adware38:
                startDagger.setTitle(AdwareActivity.IP38);
                break;
            case R.id.adware39:
                startDagger.setTitle(AdwareActivity.IP39);
                break;
            case R.id.adware40:
                startDagger.setTitle(AdwareActivity.IP40);
                break;
            case R.id.adware41:
                startDagger.setTitle(AdwareActivity.IP41);
                break;
            case R.id.adware42:
                startDagger.setTitle(AdwareActivity.IP42);
                break;
            case R.id.adware43:
                startDagger.setTitle(AdwareActivity.IP43);
                break;
            case R.id.adware44:
                startDagger.setTitle(AdwareActivity.IP44);
                break;
            case R.id.adware45:
                startDagger.setTitle(AdwareActivity.IP45);
                break;
            case R.id.adware46:
                startDagger.setTitle(AdwareActivity.IP46);
                break;
            case R.id.adware47:
                startDagger.setTitle(AdwareActivity.IP47);
                break;
            case R.id.adware48:
                startDagger.setTitle(AdwareActivity.IP48);
                break;
            case R.id.adware49:
                startDagger.setTitle(AdwareActivity.IP49);
                break;
            case R.id.adware50:
                startDagger.setTitle(AdwareActivity.IP50);
                break;
        }
        // The dialog is shown with an empty tag.
        startDagger.show(startDagger.Manager, "");
    }

    /**
     * Refuses with a toast when adwareInfections is 0, and otherwise starts removeAdwareTask for
     * this activity.
     */
    public void removeAdwareInfections(final View v)
    {
        clickSound();

        if(adwareInfections == 0)
        {
            Toast.makeText(AdwareActivity.this, "There are no infections to remove.", Toast.LENGTH_LONG).show();
            return;
        }

        new removeAdwareTask(AdwareActivity.this).execute();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Rebuilds every slot button from the array. Each element needs the keys "Counter" (int slot
     * number), "IP" and "AmountStolen". asyncView must already be set by onCreate, otherwise the
     * first lookup fails before the try block.
     */
    @SuppressLint("SetTextI18n")
    public static void refreshAdware(Context ctx, JSONArray AdwareArray)
    {
        RelativeLayout loadingPanel = asyncView.findViewById(R.id.loadingPanel);
        // The loading panel is hidden again only after the whole array parses. After an error it
        // stays visible.
        loadingPanel.setVisibility(View.VISIBLE);

        // Looks up all 50 slot buttons by id. Each id must exist in the adware layout, or the
        // setVisibility calls below fail on null.
        Button adware1 = (Button)asyncView.findViewById(R.id.adware1), adware2 = (Button)asyncView.findViewById(R.id.adware2),
                adware3 = (Button)asyncView.findViewById(R.id.adware3), adware4 = (Button)asyncView.findViewById(R.id.adware4),
                adware5 = (Button)asyncView.findViewById(R.id.adware5), adware6 = (Button)asyncView.findViewById(R.id.adware6),
                adware7 = (Button)asyncView.findViewById(R.id.adware7), adware8 = (Button)asyncView.findViewById(R.id.adware8),
                adware9 = (Button)asyncView.findViewById(R.id.adware9), adware10 = (Button)asyncView.findViewById(R.id.adware10),
                adware11 = (Button)asyncView.findViewById(R.id.adware11), adware12 = (Button)asyncView.findViewById(R.id.adware12),
                adware13 = (Button)asyncView.findViewById(R.id.adware13), adware14 = (Button)asyncView.findViewById(R.id.adware14),
                adware15 = (Button)asyncView.findViewById(R.id.adware15), adware16 = (Button)asyncView.findViewById(R.id.adware16),
                adware17 = (Button)asyncView.findViewById(R.id.adware17), adware18 = (Button)asyncView.findViewById(R.id.adware18),
                adware19 = (Button)asyncView.findViewById(R.id.adware19), adware20 = (Button)asyncView.findViewById(R.id.adware20),
                adware21 = (Button)asyncView.findViewById(R.id.adware21), adware22 = (Button)asyncView.findViewById(R.id.adware22),
                adware23 = (Button)asyncView.findViewById(R.id.adware23), adware24 = (Button)asyncView.findViewById(R.id.adware24),
                adware25 = (Button)asyncView.findViewById(R.id.adware25), adware26 = (Button)asyncView.findViewById(R.id.adware26),
                adware27 = (Button)asyncView.findViewById(R.id.adware27), adware28 = (Button)asyncView.findViewById(R.id.adware28),
                adware29 = (Button)asyncView.findViewById(R.id.adware29), adware30 = (Button)asyncView.findViewById(R.id.adware30),
                adware31 = (Button)asyncView.findViewById(R.id.adware31), adware32 = (Button)asyncView.findViewById(R.id.adware32),
                adware33 = (Button)asyncView.findViewById(R.id.adware33), adware34 = (Button)asyncView.findViewById(R.id.adware34),
                adware35 = (Button)asyncView.findViewById(R.id.adware35), adware36 = (Button)asyncView.findViewById(R.id.adware36),
                adware37 = (Button)asyncView.findViewById(R.id.adware37), adware38 = (Button)asyncView.findViewById(R.id.adware38),
                adware39 = (Button)asyncView.findViewById(R.id.adware39), adware40 = (Button)asyncView.findViewById(R.id.adware40),
                adware41 = (Button)asyncView.findViewById(R.id.adware41), adware42 = (Button)asyncView.findViewById(R.id.adware42),
                adware43 = (Button)asyncView.findViewById(R.id.adware43), adware44 = (Button)asyncView.findViewById(R.id.adware44),
                adware45 = (Button)asyncView.findViewById(R.id.adware45), adware46 = (Button)asyncView.findViewById(R.id.adware46),
                adware47 = (Button)asyncView.findViewById(R.id.adware47), adware48 = (Button)asyncView.findViewById(R.id.adware48),
                adware49 = (Button)asyncView.findViewById(R.id.adware49), adware50 = (Button)asyncView.findViewById(R.id.adware50);

        // Every slot is hidden first, so a slot not named in the array stays hidden and old text
        // is never shown for it.
        adware1.setVisibility(View.GONE);
        adware2.setVisibility(View.GONE);
        adware3.setVisibility(View.GONE);
        adware4.setVisibility(View.GONE);
        adware5.setVisibility(View.GONE);
        adware6.setVisibility(View.GONE);
        adware7.setVisibility(View.GONE);
        adware8.setVisibility(View.GONE);
        adware9.setVisibility(View.GONE);
        adware10.setVisibility(View.GONE);
        adware11.setVisibility(View.GONE);
        adware12.setVisibility(View.GONE);
        adware13.setVisibility(View.GONE);
        adware14.setVisibility(View.GONE);
        adware15.setVisibility(View.GONE);
        adware16.setVisibility(View.GONE);
        adware17.setVisibility(View.GONE);
        adware18.setVisibility(View.GONE);
        adware19.setVisibility(View.GONE);
        adware20.setVisibility(View.GONE);
        adware21.setVisibility(View.GONE);
        adware22.setVisibility(View.GONE);
        adware23.setVisibility(View.GONE);
        adware24.setVisibility(View.GONE);
        adware25.setVisibility(View.GONE);
        adware26.setVisibility(View.GONE);
        adware27.setVisibility(View.GONE);
        adware28.setVisibility(View.GONE);
        adware29.setVisibility(View.GONE);
        adware30.setVisibility(View.GONE);
        adware31.setVisibility(View.GONE);
        adware32.setVisibility(View.GONE);
        adware33.setVisibility(View.GONE);
        adware34.setVisibility(View.GONE);
        adware35.setVisibility(View.GONE);
        adware36.setVisibility(View.GONE);
        adware37.setVisibility(View.GONE);
        adware38.setVisibility(View.GONE);
        adware39.setVisibility(View.GONE);
        adware40.setVisibility(View.GONE);
        adware41.setVisibility(View.GONE);
        adware42.setVisibility(View.GONE);
        adware43.setVisibility(View.GONE);
        adware44.setVisibility(View.GONE);
        adware45.setVisibility(View.GONE);
        adware46.setVisibility(View.GONE);
        adware47.setVisibility(View.GONE);
        adware48.setVisibility(View.GONE);
        adware49.setVisibility(View.GONE);
        adware50.setVisibility(View.GONE);

        // Display index starting at 1, separate from the slot number. Entries are numbered in
        // array order, whatever slot they fill.
        int counter = 1;

        try
        {
            for(int inc = 0; inc < AdwareArray.length(); inc++)
            {
                // getJSONObject, getInt and getString throw on a missing key or wrong type, which
                // jumps to the catch block and leaves the rest of the slots hidden.
                JSONObject jsonobject = AdwareArray.getJSONObject(inc);
                int slotnum = jsonobject.getInt("Counter");
                String IP = jsonobject.getString("IP");
                String AmountStolen = jsonobject.getString("AmountStolen");
                // The label has the form "1) Target: <IP>\nCash Stolen: <short money>\n\n". The
                // amount goes through moneyShortFormat as a string.
                String prefix = Long.toString(counter) + ") Target: " + IP + "\nCash Stolen: " +
                        GlitchGlobals.moneyShortFormat(AmountStolen) + "\n\n";

                // Picks the button and IP field matching the slot number. For example, an array
                // with entries of Counter 3 and 7 puts label "1) ..." on adware3 and "2) ..." on
                // adware7, and sets IP3 and IP7. If two entries share a slot, the later one
                // overwrites the text and IP. A slot number outside 1..50 matches no branch.
                if(slotnum == 1)
                {
                    updateGUI(prefix, adware1);
                    IP1 = IP;
                }
                else if(slotnum == 2)
                {
                    updateGUI(prefix, adware2);
                    IP2 = IP;
                }
                else if(slotnum == 3)
                {
                    updateGUI(prefix, adware3);
                    IP3 = IP;
                }
                else if(slotnum == 4)
                {
                    updateGUI(prefix, adware4);
                    IP4 = IP;
                }
                else if(slotnum == 5)
                {
                    updateGUI(prefix, adware5);
                    IP5 = IP;
                }
                else if(slotnum == 6)
                {
                    updateGUI(prefix, adware6);
                    IP6 = IP;
                }
                else if(slotnum == 7)
                {
                    updateGUI(prefix, adware7);
                    IP7 = IP;
                }
                else if(slotnum == 8)
                {
                    updateGUI(prefix, adware8);
                    IP8 = IP;
                }
                else if(slotnum == 9)
                {
                    updateGUI(prefix, adware9);
                    IP9 = IP;
                }
                else if(slotnum == 10)
                {
                    updateGUI(prefix, adware10);
                    IP10 = IP;
                }
                else if(slotnum == 11)
                {
                    updateGUI(prefix, adware11);
                    IP11 = IP;
                }
                else if(slotnum == 12)
                {
                    updateGUI(prefix, adware12);
                    IP12 = IP;
                }
                else if(slotnum == 13)
                {
                    updateGUI(prefix, adware13);
                    IP13 = IP;
                }
                else if(slotnum == 14)
                {
                    updateGUI(prefix, adware14);
                    IP14 = IP;
                }
                else if(slotnum == 15)
                {
                    updateGUI(prefix, adware15);
                    IP15 = IP;
                }
                else if(slotnum == 16)
                {
                    updateGUI(prefix, adware16);
                    IP16 = IP;
                }
                else if(slotnum == 17)
                {
                    updateGUI(prefix, adware17);
                    IP17 = IP;
                }
                else if(slotnum == 18)
                {
                    updateGUI(prefix, adware18);
                    IP18 = IP;
                }
                else if(slotnum == 19)
                {
                    updateGUI(prefix, adware19);
                    IP19 = IP;
                }
                else if(slotnum == 20)
                {
                    updateGUI(prefix, adware20);
                    IP20 = IP;
                }
                else if(slotnum == 21)
                {
                    updateGUI(prefix, adware21);
                    IP21 = IP;
                }
                else if(slotnum == 22)
                {
                    updateGUI(prefix, adware22);
                    IP22 = IP;
                }
                else if(slotnum == 23)
                {
                    updateGUI(prefix, adware23);
                    IP23 = IP;
                }
                else if(slotnum == 24)
                {
                    updateGUI(prefix, adware24);
                    IP24 = IP;
                }
                else if(slotnum == 25)
                {
                    updateGUI(prefix, adware25);
                    IP25 = IP;
                }
                else if(slotnum == 26)
                {
                    updateGUI(prefix, adware26);
                    IP26 = IP;
                }
                else if(slotnum == 27)
                {
                    updateGUI(prefix, adware27);
                    IP27 = IP;
                }
                else if(slotnum == 28)
                {
                    updateGUI(prefix, adware28);
                    IP28 = IP;
                }
                else if(slotnum == 29)
                {
                    updateGUI(prefix, adware29);
                    IP29 = IP;
                }
                else if(slotnum == 30)
                {
                    updateGUI(prefix, adware30);
                    IP30 = IP;
                }
                else if(slotnum == 31)
                {
                    updateGUI(prefix, adware31);
                    IP31 = IP;
                }
                else if(slotnum == 32)
                {
                    updateGUI(prefix, adware32);
                    IP32 = IP;
                }
                else if(slotnum == 33)
                {
                    updateGUI(prefix, adware33);
                    IP33 = IP;
                }
                else if(slotnum == 34)
                {
                    updateGUI(prefix, adware34);
                    IP34 = IP;
                }
                else if(slotnum == 35)
                {
                    updateGUI(prefix, adware35);
                    IP35 = IP;
                }
                else if(slotnum == 36)
                {
                    updateGUI(prefix, adware36);
                    IP36 = IP;
                }
                else if(slotnum == 37)
                {
                    updateGUI(prefix, adware37);
                    IP37 = IP;
                }
                else if(slotnum == 38)
                {
                    updateGUI(prefix, adware38);
                    IP38 = IP;
                }
                else if(slotnum == 39)
                {
                    updateGUI(prefix, adware39);
                    IP39 = IP;
                }
                else if(slotnum == 40)
                {
                    updateGUI(prefix, adware40);
                    IP40 = IP;
                }
                else if(slotnum == 41)
                {
                    updateGUI(prefix, adware41);
                    IP41 = IP;
                }
                else if(slotnum == 42)
                {
                    updateGUI(prefix, adware42);
                    IP42 = IP;
                }
                else if(slotnum == 43)
                {
                    updateGUI(prefix, adware43);
                    IP43 = IP;
                }
                else if(slotnum == 44)
                {
                    updateGUI(prefix, adware44);
                    IP44 = IP;
                }
                else if(slotnum == 45)
                {
                    updateGUI(prefix, adware45);
                    IP45 = IP;
                }
                else if(slotnum == 46)
                {
                    updateGUI(prefix, adware46);
                    IP46 = IP;
                }
                else if(slotnum == 47)
                {
                    updateGUI(prefix, adware47);
                    IP47 = IP;
                }
                else if(slotnum == 48)
                {
                    updateGUI(prefix, adware48);
                    IP48 = IP;
                }
                else if(slotnum == 49)
                {
                    updateGUI(prefix, adware49);
                    IP49 = IP;
                }
                else if(slotnum == 50)
                {
                    updateGUI(prefix, adware50);
                    IP50 = IP;
                }
                // The counter rises for every entry, including one whose slot number matched no
                // button, so the slot count shown below equals the array length.
                counter++;
            }

            TextView adwareSlots = (TextView)asyncView.findViewById(R.id.adware);

            // counter - 1 is the number of entries read. For example, three entries leave counter
            // at 4 and show "Adware Slots 3/50" for premium users or "3/25" otherwise.
            if(GlitchGlobals.UserIsPremium)
                adwareSlots.setText("Adware Slots " + (counter - 1) + "/50");
            else
                adwareSlots.setText("Adware Slots " + (counter - 1) + "/25");

            loadingPanel.setVisibility(View.GONE);
            adTargets = AdwareArray.toString();
        }
        catch (Exception e)
        {
            // Any failure while parsing ends here. It shows a toast and prints the exception,
            // leaving the panel visible and adTargets unchanged.
            Toast.makeText(ctx, "Error parsing Adware targets.", Toast.LENGTH_LONG).show();
            System.out.println("Error: " + e);
        }
    }

    /**
     * Fills and reveals one slot button, but only for a non-null, non-empty label. A null or empty
     * label leaves the button as it was, hidden after refreshAdware's reset.
     */
    public static void updateGUI(String prefix, Button adwareSlot)
    {
        if(prefix != null && !prefix.equals(""))
        {
            adwareSlot.setText(prefix);
            // 0x00000000 is fully transparent in ARGB, so the button's background is cleared.
            adwareSlot.setBackgroundColor(0x00000000);
            adwareSlot.setVisibility(View.VISIBLE);
        }
    }
}
