/*
 * Runs the preferences screen, which is built inside BaseActivity's frame and drawer. Two colour
 * slots live in the static fields color1 and color2. Each button opens a colour picker at the
 * slot's current value, and on OK the new value is shown as hex and sent through updateColorTask
 * with its slot number, 1 or 2. intentManager routes the screen's buttons to other activities or
 * to the system image picker. onActivityResult then loads the chosen picture from its file path
 * and sets it as the background of the container view.
 */
package com.dalbetra.app.Activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbetra.app.AmbilWarnaDialog;
import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.R;

public class preferenceActivity extends BaseActivity
{

    TextView text1;
    TextView text2;
    /**
     * Public and static so code outside this activity can reach the inflated screen. It is set in
     * onCreate.
     */
    public static View asyncView;
    public static TextView s1;
    public static ImageButton s2;
    public static TextView s3;

    /**
     * Never assigned in this class, so it keeps the default value 0. The same value is sent with
     * startActivityForResult and compared in onActivityResult, and that match is what links the
     * picker's reply to this request.
     */
    private static int RESULT_LOAD_IMAGE;



    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Because a parent is passed, inflate attaches the layout to BaseActivity's frameLayout
        // and returns that parent. All later findViewById calls then search the view tree that now
        // includes this layout.
        asyncView = getLayoutInflater().inflate(R.layout.preferenceactivity, frameLayout);
        bottomNav = (View) asyncView.findViewById(R.id.chatNotifCtr);
        mDrawerList.setItemChecked(position, true);

        s1 = (TextView) findViewById(R.id.textView26);
        s2 = (ImageButton) findViewById(R.id.preferenceBTN);
        s3 = (TextView) findViewById(R.id.prefheader);
        // The three views bound just above are handed to updateSkin in a single call.
        updateSkin(s1, s2, s3);
        TextView uname = (TextView)findViewById(R.id.textView32);
        uname.setText(GlitchGlobals.PrefUsername + "'s ");


        View btn1 = findViewById(R.id.primecolorBTN);
        View btn2 = findViewById(R.id.secondcolorBTN);
        text1 = (TextView) findViewById(R.id.text1);
        text2 = (TextView) findViewById(R.id.text2);
        /**Display color first time*/
        displayColor(false);
        /**Display color first time*/
        displayColor2(false);


        // The openDialog and openDialog2 methods are passed false, so the picker is shown without
        // an alpha control.
        btn1.setOnClickListener(new View.OnClickListener()
                                {
                                    @Override
                                    public void onClick(View v) {
                                        openDialog(false);
                                    }
                                }
        );
        btn2.setOnClickListener(new View.OnClickListener()
                                {
                                    @Override
                                    public void onClick(View v) {
                                        openDialog2(false);
                                    }
                                }
        );
    }

    /**
     * Static, so the chosen colours outlive this activity instance and are shown again by
     * displayColor on the next onCreate. Both slots start at the same value.
     */
    public static int color1 = 0xFFFFFF00,
            color2 = 0xFFFFFF00;

    /**
     * The dialog opens at the current color1. OK stores the chosen value and calls displayColor
     * with true, which also starts the server update. Cancel only shows a toast and leaves color1
     * unchanged.
     */
    void openDialog(boolean supportsAlpha) {
        AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, color1, supportsAlpha, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                color1 = color;
                displayColor(true);
            }

            @Override
            public void onCancel(AmbilWarnaDialog dialog) {
                Toast.makeText(getApplicationContext(), "cancel", Toast.LENGTH_SHORT).show();
            }
        });
        dialog.show();
    }

    /**
     * Same as openDialog, but for color2 and displayColor2, so the update is sent as slot 2.
     */
    void openDialog2(boolean supportsAlpha) {
        AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, color2, supportsAlpha, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                color2 = color;
                displayColor2(true);
            }

            @Override
            public void onCancel(AmbilWarnaDialog dialog) {
                Toast.makeText(getApplicationContext(), "cancel", Toast.LENGTH_SHORT).show();
            }
        });
        dialog.show();
    }

    void displayColor(boolean isClick) {

        text1.setTextColor(color1);
        // The mask drops the alpha byte, and %06X pads to six hex digits. For example, 0xFF0000FF
        // gives "#0000FF", and 0x8012AB34 gives "#12AB34".
        String myColorAsHEX = String.format("#%06X",0xFFFFFF & color1);
        text1.setText("Current Color: " + myColorAsHEX);

        // Only a user choice (isClick true) starts updateColorTask for slot 1, which refreshes the
        // skinned header views once the new theme is set. The call from onCreate only displays
        // the stored colour.
        if(isClick == true)
        {
            updateColorTask updateColor = new updateColorTask(this, 1, myColorAsHEX);
            updateColor.execute();
        }
    }

    void displayColor2(boolean isClick) {

        text2.setTextColor(color2);

        String myColorAsHEX = String.format("#%06X",0xFFFFFF & color2);
        text2.setText("Secondary Color: " + myColorAsHEX);

        // As with slot 1, only a choice confirmed in the dialog sends the value. The call from
        // onCreate passes false and only refreshes the label.
        if(isClick == true)
        {
            updateColorTask updateColor = new updateColorTask(this, 2, myColorAsHEX);
            updateColor.execute();
        }
    }

    /**
     * Plays the click sound, then branches on the id of the tapped view. The preference button
     * reopens this same activity, the system button only shows progressToast, and any unknown id
     * does nothing.
     */
    public void intentManager(View view)
    {
        clickSound();
        switch(view.getId()) {
            case R.id.statisticBTN:
                GlitchGlobals.intentChanger(this, StatisticsActivity.class);
                break;
            case R.id.preferenceBTN:
                GlitchGlobals.intentChanger(this, preferenceActivity.class);
                break;
            case R.id.systemBTN:
                progressToast();
                break;
            case R.id.profpicBTN:
                // Opens the system picker over external image content. The reply comes back
                // through onActivityResult with the request code RESULT_LOAD_IMAGE.
                Intent i = new Intent(
                                Intent.ACTION_PICK,
                                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);


                startActivityForResult(i, RESULT_LOAD_IMAGE);

                break;
            case R.id.settingsBTN:
                GlitchGlobals.intentChanger(this, SettingsActivity.class);
                break;
            default:
                break;
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Acts only on a successful reply to this screen's own request that carries data. A
        // cancelled pick or any other request code passes through with no change.
        if (requestCode == RESULT_LOAD_IMAGE && resultCode == RESULT_OK && null != data) {
            Uri selectedImage = data.getData();
            // Asks the content provider for the DATA column, which holds the image's file path.
            // That path is then decoded straight from the file system.
            String[] filePathColumn = { MediaStore.Images.Media.DATA };

            Cursor cursor = getContentResolver().query(selectedImage,
                    filePathColumn, null, null, null);
            // A null cursor, an empty result or a missing DATA column all return early and leave
            // the current background in place. The cursor is closed on each path that reaches it.
            if (cursor == null) {
                return;
            }
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            if (!cursor.moveToFirst() || columnIndex < 0) {
                cursor.close();
                return;
            }
            String picturePath = cursor.getString(columnIndex);
            cursor.close();

            RelativeLayout ll = (RelativeLayout) preferenceActivity.this.findViewById(R.id.container);
            // The image is decoded from the path in full size, and the resulting drawable replaces
            // the container's background.
            Drawable d = new BitmapDrawable(getResources(), BitmapFactory.decodeFile(picturePath));
            ll.setBackground(d);
        }
    }

    @Override
    public void onBackPressed()
    {
        // Finishes the activity directly instead of using the default back behaviour.
        finish();
    }


}
